package unnamed;

import android.view.View;

import com.mellenex.fib.gmppui.GMPPMyAccount;

/** The wallet's mini statement: asks for the wallet's public key first, then for the last transactions. */
public class MiniStatementClickListener implements View.OnClickListener {

    public final GMPPMyAccount screen;

    public MiniStatementClickListener(GMPPMyAccount screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.action = "public";
        screen.requestData();
    }
}
