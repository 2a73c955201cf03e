package unnamed;

import android.view.View;

import com.mellenex.fib.gmppui.GMPPFundTransfer;
import com.mellenex.fib.gmppui.GMPPTransferForm;
import com.mellenex.fib.ui.R;

/**
 * Account to wallet: opens the wallet transfer form for it (the account and the amount); the form then has the
 * transfer confirmed with the MPIN (MpinCheck, then the MPIN confirmation).
 */
public class AccountToWalletClickListener implements View.OnClickListener {

    public final GMPPFundTransfer screen;

    public AccountToWalletClickListener(GMPPFundTransfer screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        IntentHolder.openActivity(screen, GMPPTransferForm.class, "fundtransfer",
                screen.getString(R.string.Account_To_Wallet));
    }
}
