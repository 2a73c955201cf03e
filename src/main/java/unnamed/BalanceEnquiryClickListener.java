package unnamed;

import android.view.View;

import com.mellenex.fib.gmppui.GMPPMyAccount;

/** The wallet's balance: asks for the wallet's public key first, then for the balance. */
public class BalanceEnquiryClickListener implements View.OnClickListener {

    public final GMPPMyAccount screen;

    public BalanceEnquiryClickListener(GMPPMyAccount screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.action = "publickey";
        screen.requestData();
    }
}
