package unnamed;

import android.view.View;

import com.mellenex.fib.gmppui.GMPPMyAccount;

/** The wallet's MPIN change: asks for the wallet's public key first (the form encrypts the PINs with it), then opens the form. */
public class ChangeMpinClickListener implements View.OnClickListener {

    public final GMPPMyAccount screen;

    public ChangeMpinClickListener(GMPPMyAccount screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.action = "publicKey";
        screen.requestData();
    }
}
