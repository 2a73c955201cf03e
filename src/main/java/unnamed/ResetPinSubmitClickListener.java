package unnamed;

import android.view.View;

import com.mellenex.fib.CardManagement.ChangeResetPin;
import com.mellenex.fib.ui.R;

/**
 * The PIN change form's submit button: checks that a card is chosen and that the new PIN has 4 digits
 * and matches its confirmation, then asks the bank to change the card's PIN; the bank's answer leads
 * to the MPIN confirmation.
 */
public class ResetPinSubmitClickListener implements View.OnClickListener {

    public final ChangeResetPin form;

    public ResetPinSubmitClickListener(ChangeResetPin form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtil.hideKeyboard(form);
        form.dropDownList.setVisibility(View.GONE);
        String newPin = form.newPinField.getText().toString().trim();
        String confirmPin = form.confirmPinField.getText().toString().trim();
        if (SubmitClickListener.checkNewPin(form, form.pendingValue != null, newPin, confirmPin)) {
            form.cardNumber = form.pendingValue;
            form.action = StringDecryptor.decrypt(-237632765508539L);
            form.submitButton.setEnabled(false);
            form.request = new HttpRequestTask();
            SubmitClickListener.sendNewPin(form, form.request, R.string.FIB_CHANGE_RESET_CARD_PIN, form.cardNumber, newPin, confirmPin);
        }
    }
}
