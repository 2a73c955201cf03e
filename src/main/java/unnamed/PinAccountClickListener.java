package unnamed;

import android.view.View;

import com.mellenex.fib.CardManagement.GeneratenactivatepinForm;
import com.mellenex.fib.ui.AppDropdown.AppSrcDropDownAdapter;
import com.mellenex.fib.ui.R;

/**
 * The PIN form's card field: opens the drop-down of the cards that the card menu stored
 * ("number~description" entries); choosing one puts its number in the field.
 */
public class PinAccountClickListener implements View.OnClickListener, RecyclerTouchListener.ItemClickCallback {

    public final GeneratenactivatepinForm form;

    public PinAccountClickListener(GeneratenactivatepinForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        form.dropDownItems = DropDownHelper.fromJson(() -> LabelLoader.loadStoredList(form));
        form.touchListener = DropDownHelper.open(form, form.dropDownList, new AppSrcDropDownAdapter(form.dropDownItems, true),
                form.touchListener, this, R.id.spinneraccount);
    }

    @Override
    public void onItemClick(View view, int position) {
        DropDownItem card = form.dropDownItems.get(position);
        form.accountInput.setText(card.name);
        form.cardNumber = card.name;
        form.selectedValue = card.code;
        form.dropDownList.setVisibility(View.GONE);
    }
}
