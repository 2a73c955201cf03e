package unnamed;

import android.view.View;

import com.mellenex.fib.CardManagement.Example;

/**
 * The voucher form's submit button: closes the drop-down and the keyboard, and checks that the shown
 * account, amount and mobile fields are filled and the amount is valid (the form sends no request).
 */
public class ExampleSubmitClickListener implements View.OnClickListener {

    public final Example form;

    public ExampleSubmitClickListener(Example form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtil.hideKeyboard(form);
        form.dropDownList.setVisibility(View.GONE);
        FieldValidator.checkShown(form, form.amountField, form.accountField, form.amountField, form.mobileField);
    }
}
