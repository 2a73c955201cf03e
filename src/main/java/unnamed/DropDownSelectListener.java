package unnamed;

import android.view.View;

import com.mellenex.fib.Settings.AccountopnActivity;

/** The account opening form's ID type list: the chosen type fills the field, and its code goes with the request. */
public class DropDownSelectListener implements RecyclerTouchListener.ItemClickCallback {

    public final AccountopnActivity form;

    public DropDownSelectListener(AccountopnActivity form) {
        this.form = form;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (position < 0 || position >= form.dropDownItems.size()) {
            return;
        }
        DropDownItem item = form.dropDownItems.get(position);
        form.idTypeField.setText(item.name);
        form.selectedNationality = item.code;
        form.dropDownList.setVisibility(View.GONE);
    }
}
