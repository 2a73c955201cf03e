package unnamed;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps a form's amount field a plain amount while it is typed: a leading point becomes "0." and
 * leading zeros before a digit are dropped.
 */
public class AmountTextWatcher implements TextWatcher {

    public AmountTextWatcher(Activity form) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable amount) {
        if (amount.length() > 0 && amount.charAt(0) == '.') {
            amount.insert(0, "0");
        } else if (amount.length() > 1 && amount.charAt(0) == '0' && Character.isDigit(amount.charAt(1))) {
            amount.delete(0, 1);
        }
    }
}
