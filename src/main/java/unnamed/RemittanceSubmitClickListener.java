package unnamed;

import android.view.View;

import com.mellenex.fib.CardManagement.Remittance;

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
        if (FieldValidator.checkShown(screen, screen.amountInput, screen.accountInput, screen.voucherInput, screen.amountInput)) {
            screen.sendRequest();
        }
    }
}
