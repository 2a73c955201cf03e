package unnamed;

import android.view.View;

import com.mellenex.fib.gmppui.GMPPFundTransfer;

/** The wallet transfer menu's logout button: asks whether to log out. */
public class LogoutClickListener2 implements View.OnClickListener {

    public final GMPPFundTransfer screen;

    public LogoutClickListener2(GMPPFundTransfer screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        AppUtils.showLogoutConfirm(screen);
    }
}
