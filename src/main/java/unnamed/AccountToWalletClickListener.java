package unnamed;

import android.view.View;

import com.mellenex.fib.gmppui.GMPPFundTransfer;
import com.mellenex.fib.ui.MpinCheck;
import com.mellenex.fib.ui.R;

/** Account to wallet: a transfer of the bank's own, confirmed with the MPIN (MpinCheck, then the MPIN confirmation). */
public class AccountToWalletClickListener implements View.OnClickListener {

    public final GMPPFundTransfer screen;

    public AccountToWalletClickListener(GMPPFundTransfer screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        IntentHolder.openActivity(screen, MpinCheck.class, IntentKeys.EXTRA_KEYS[4],
                screen.getString(R.string.Account_To_Wallet));
    }
}
