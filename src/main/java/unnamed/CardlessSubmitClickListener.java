package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.mellenex.fib.CardManagement.CardlessWithdrawal;
import com.mellenex.fib.ui.R;

/**
 * The cardless withdrawal's submit button: checks that the shown account, voucher and amount fields
 * are filled and the amount is valid, then sends the request.
 */
public class CardlessSubmitClickListener implements View.OnClickListener {

    public final CardlessWithdrawal screen;

    public CardlessSubmitClickListener(CardlessWithdrawal screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtil.hideKeyboard(screen);
        screen.dropDownList.setVisibility(View.GONE);
        if (isMissing(screen.accountSpinner) || isMissing(screen.voucherSpinner) || isMissing(screen.amountField)) {
            Toast.makeText(screen, screen.getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
        } else if (screen.amountField.getVisibility() == View.VISIBLE
                && !AmountValidator.isValid(screen.amountField.getText().toString())) {
            Toast.makeText(screen, screen.getString(R.string.amountvalidation), Toast.LENGTH_SHORT).show();
        } else {
            screen.submitRequest();
        }
    }

    static boolean isMissing(EditText field) {
        return field.getVisibility() == View.VISIBLE && FieldValidator.getLength(field) == 0;
    }
}
