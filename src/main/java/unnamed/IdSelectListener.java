package unnamed;

import android.view.View;

import com.mellenex.fib.Settings.AddDelStandingOrder;

/** The standing orders to delete: shows the chosen order's name and keeps its id (the entries are name, id). */
public class IdSelectListener implements RecyclerTouchListener.ItemClickCallback {

    public final AddDelStandingOrder form;

    public IdSelectListener(AddDelStandingOrder form) {
        this.form = form;
    }

    @Override
    public void onItemClick(View view, int position) {
        DropDownItem item = form.dropDownItems.get(position);
        form.idField.setText(item.name);
        form.standingOrderId = item.code;
        form.dropDownList.setVisibility(View.GONE);
    }
}
