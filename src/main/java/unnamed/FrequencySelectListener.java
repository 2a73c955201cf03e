package unnamed;

import android.view.View;

import com.mellenex.fib.Settings.AddDelStandingOrder;

/** The standing order's frequency list: shows the chosen frequency's name and keeps its code (the entries are code, name). */
public class FrequencySelectListener implements RecyclerTouchListener.ItemClickCallback {

    public final AddDelStandingOrder form;

    public FrequencySelectListener(AddDelStandingOrder form) {
        this.form = form;
    }

    @Override
    public void onItemClick(View view, int position) {
        DropDownItem item = form.dropDownItems.get(position);
        form.frequencyField.setText(item.description);
        form.frequencyCode = item.name;
        form.dropDownList.setVisibility(View.GONE);
    }
}
