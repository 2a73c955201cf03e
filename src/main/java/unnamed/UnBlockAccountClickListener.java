package unnamed;

import android.view.View;

import com.mellenex.fib.CardManagement.UnBlockatmForm;
import com.mellenex.fib.ui.AppDropdown.AppSrcDropDownAdapter;
import com.mellenex.fib.ui.R;

/**
 * The card unblock form's card field: opens the drop-down of the cards that the card menu stored
 * ("number~description" entries); the chosen card fills the field and is the card to unblock.
 */
public class UnBlockAccountClickListener implements View.OnClickListener {

    public final UnBlockatmForm form;

    public UnBlockAccountClickListener(UnBlockatmForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        form.itemList = DropDownHelper.fromJson(() -> LabelLoader.loadStoredList(form));
        form.loader = DropDownHelper.open(form, form.dropDownList, new AppSrcDropDownAdapter(form.itemList, true),
                form.loader, (item, position) -> {
                    if (position >= 0 && position < form.itemList.size()) {
                        form.accountInput.setText(form.itemList.get(position).name);
                        form.selectedValue = form.itemList.get(position).name;
                    }
                    form.dropDownList.setVisibility(View.GONE);
                }, R.id.spinneraccount);
    }
}
