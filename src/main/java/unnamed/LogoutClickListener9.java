package unnamed;

import android.view.View;

import com.mellenex.fib.gmppui.GMPPChangeMpin;

/** The wallet MPIN change's logout button: asks whether to log out. */
public class LogoutClickListener9 implements View.OnClickListener {

    public final GMPPChangeMpin screen;

    public LogoutClickListener9(GMPPChangeMpin screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        AppUtils.showLogoutConfirm(screen);
    }
}
