package unnamed;

import android.view.View;

import com.mellenex.fib.gmppui.GMPPMyAccount;

/** The wallet account screen's logout button: asks whether to log out. */
public class LogoutClickListener4 implements View.OnClickListener {

    public final GMPPMyAccount screen;

    public LogoutClickListener4(GMPPMyAccount screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        AppUtils.showLogoutConfirm(screen);
    }
}
