package unnamed;

import android.view.View;

import com.mellenex.fib.CardManagement.CardlessWithdrawal;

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
        if (FieldValidator.checkShown(screen, screen.amountField, screen.accountSpinner, screen.voucherSpinner, screen.amountField)) {
            screen.submitRequest();
        }
    }
}
