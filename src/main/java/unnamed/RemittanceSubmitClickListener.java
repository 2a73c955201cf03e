package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.mellenex.fib.CardManagement.Remittance;
import com.mellenex.fib.ui.R;

/**
 * The remittance's submit button: checks that the shown account, voucher and amount fields
 * are filled and the amount is valid, then sends the request.
 */
public class RemittanceSubmitClickListener implements View.OnClickListener {

    public final Remittance screen;

    public RemittanceSubmitClickListener(Remittance screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtil.hideKeyboard(screen);
        screen.dropDownList.setVisibility(View.GONE);
        if (isMissing(screen.accountInput) || isMissing(screen.voucherInput) || isMissing(screen.amountInput)) {
            Toast.makeText(screen, screen.getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
        } else if (screen.amountInput.getVisibility() == View.VISIBLE
                && !AmountValidator.isValid(screen.amountInput.getText().toString())) {
            Toast.makeText(screen, screen.getString(R.string.amountvalidation), Toast.LENGTH_SHORT).show();
        } else {
            screen.sendRequest();
        }
    }

    static boolean isMissing(EditText field) {
        return field.getVisibility() == View.VISIBLE && FieldValidator.getLength(field) == 0;
    }
}
