package unnamed;

import android.view.View;

import com.mellenex.fib.gmppui.GMPPFundTransfer;

/** Wallet to account: asks the wallet for its banks (then their branches) before the transfer form opens. */
public class WalletToAccountClickListener implements View.OnClickListener {

    public final GMPPFundTransfer screen;

    public WalletToAccountClickListener(GMPPFundTransfer screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.step = "wallettoaccount";
        screen.sendRequest();
    }
}
