package unnamed;

import android.view.View;

import com.mellenex.fib.ui.Confirmation_MPINActivityMessage;

/** The MPIN confirmation's logout button: asks whether to log out. */
public class LogoutClickListener8 implements View.OnClickListener {

    public final Confirmation_MPINActivityMessage screen;

    public LogoutClickListener8(Confirmation_MPINActivityMessage screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        AppUtils.showLogoutConfirm(screen);
    }
}
