package unnamed;

import android.view.View;

import com.mellenex.fib.CardManagement.ChangeResetPin;
import com.mellenex.fib.ui.AppDropdown.AppSrcDropDownAdapter;
import com.mellenex.fib.ui.R;

/**
 * The PIN change form's card field: opens the drop-down of the cards that the card menu stored
 * ("number~description" entries); ChangeResetPinItemListener takes the chosen one.
 */
public class ResetPinAccountClickListener implements View.OnClickListener {

    public final ChangeResetPin form;

    public ResetPinAccountClickListener(ChangeResetPin form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        form.dropDownItems = DropDownHelper.fromJson(() -> LabelLoader.loadStoredList(form));
        form.touchListener = DropDownHelper.open(form, form.dropDownList, new AppSrcDropDownAdapter(form.dropDownItems, true),
                form.touchListener, new ChangeResetPinItemListener(form), R.id.spinneraccount);
    }
}
