package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.mellenex.fib.CardManagement.Example;
import com.mellenex.fib.ui.R;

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
        if (isMissing(form.accountField) || isMissing(form.amountField) || isMissing(form.mobileField)) {
            Toast.makeText(form, form.getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
        } else if (form.amountField.getVisibility() == View.VISIBLE
                && !AmountValidator.isValid(form.amountField.getText().toString())) {
            Toast.makeText(form, form.getString(R.string.amountvalidation), Toast.LENGTH_SHORT).show();
        }
    }

    static boolean isMissing(EditText field) {
        return field.getVisibility() == View.VISIBLE && FieldValidator.getLength(field) == 0;
    }
}
