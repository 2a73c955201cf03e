package unnamed;

import android.view.View;
import android.widget.Toast;

import java.util.Arrays;

import com.mellenex.fib.gmppui.GMPPTransferForm;
import com.mellenex.fib.ui.MpinCheck;
import com.mellenex.fib.ui.R;

/**
 * The wallet transfer form's submit button. Wallet to account: checks that a bank, a branch and an account
 * type are chosen and that the account and a valid amount are given, then starts the transfer by asking the
 * wallet for its public key (the form sends the transfer once it has the key). Account to wallet: checks the
 * account and the amount, keeps them with the customer's wallet (mobile) and asks for the MPIN.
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
        boolean toWallet = form.transactionType.equals(form.getString(R.string.Account_To_Wallet));
        if (!toWallet && form.bankSpinner.getSelectedItemPosition() <= 0) {
            Toast.makeText(form, form.getString(R.string.Select_Bank), Toast.LENGTH_SHORT).show();
        } else if (!toWallet && form.branchSpinner.getSelectedItemPosition() <= 0) {
            Toast.makeText(form, form.getString(R.string.Select_Branch), Toast.LENGTH_SHORT).show();
        } else if (!toWallet && form.accountTypeSpinner.getSelectedItemPosition() <= 0) {
            Toast.makeText(form, form.getString(R.string.Select_Account_Type), Toast.LENGTH_SHORT).show();
        } else if (account.isEmpty() || amount.isEmpty()) {
            Toast.makeText(form, form.getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
        } else if (!AmountValidator.isValid(amount)) {
            Toast.makeText(form, form.getString(R.string.amountvalidation), Toast.LENGTH_SHORT).show();
        } else if (toWallet) {
            // the account, the wallet (the customer's mobile) and the amount, for the MPIN confirmation
            LabelLoader.saveList(Arrays.asList(form.transactionType, account, AppUtils2.msisdn, amount), "ServiceName", form);
            IntentHolder.openActivity(form, MpinCheck.class, IntentKeys.EXTRA_KEYS[4], form.transactionType);
        } else {
            form.action = "publickey";
            form.requestData();
        }
    }
}
