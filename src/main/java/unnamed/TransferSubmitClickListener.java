package unnamed;

import android.view.View;
import android.widget.Toast;

import com.mellenex.fib.gmppui.GMPPTransferForm;
import com.mellenex.fib.ui.R;

/**
 * The wallet transfer form's submit button: checks that a bank, a branch and an account type are
 * chosen and that the account and a valid amount are given, then starts the transfer by asking the
 * wallet for its public key (the form sends the transfer once it has the key).
 */
public class TransferSubmitClickListener implements View.OnClickListener {

    public final GMPPTransferForm form;

    public TransferSubmitClickListener(GMPPTransferForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtil.hideKeyboard(form);
        String account = form.accountNumberField.getText().toString().trim();
        String amount = form.amountField.getText().toString().trim();
        if (form.bankSpinner.getSelectedItemPosition() <= 0) {
            Toast.makeText(form, form.getString(R.string.Select_Bank), Toast.LENGTH_SHORT).show();
        } else if (form.branchSpinner.getSelectedItemPosition() <= 0) {
            Toast.makeText(form, form.getString(R.string.Select_Branch), Toast.LENGTH_SHORT).show();
        } else if (form.accountTypeSpinner.getSelectedItemPosition() <= 0) {
            Toast.makeText(form, form.getString(R.string.Select_Account_Type), Toast.LENGTH_SHORT).show();
        } else if (account.isEmpty() || amount.isEmpty()) {
            Toast.makeText(form, form.getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
        } else if (!amount.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(amount) <= 0) {
            Toast.makeText(form, form.getString(R.string.amountvalidation), Toast.LENGTH_SHORT).show();
        } else {
            form.action = "publickey";
            form.requestData();
        }
    }
}
