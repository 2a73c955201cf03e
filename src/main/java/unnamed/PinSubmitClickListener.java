package unnamed;

import android.view.View;

import com.mellenex.fib.CardManagement.GeneratenactivatepinForm;
import com.mellenex.fib.ui.R;

/**
 * The PIN form's submit button: checks that a card is chosen and that the new PIN has 4 digits and
 * matches its confirmation, then asks the bank to generate the card's PIN; the bank's answer leads to
 * the MPIN confirmation.
 */
public class PinSubmitClickListener implements View.OnClickListener {

    public final GeneratenactivatepinForm form;

    public PinSubmitClickListener(GeneratenactivatepinForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtil.hideKeyboard(form);
        form.dropDownList.setVisibility(View.GONE);
        String card = form.accountInput.getText().toString().trim();
        String newPin = form.newPinInput.getText().toString().trim();
        String confirmPin = form.confirmPinInput.getText().toString().trim();
        if (SubmitClickListener.checkNewPin(form, !card.isEmpty() && form.cardNumber != null, newPin, confirmPin)) {
            form.action = StringDecryptor.decrypt(-241004314835899L);
            form.submitButton.setEnabled(false);
            form.dialog = new HttpRequestTask();
            SubmitClickListener.sendNewPin(form, form.dialog, R.string.FIB_GENERATE_ACTIVATE_PIN, form.cardNumber, newPin, confirmPin);
        }
    }
}
