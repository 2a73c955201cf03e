package unnamed;

import android.view.View;

import com.mellenex.fib.ui.ContactUSNew;

/** The contact screen's logout button: asks whether to log out. */
public class LogoutClickListener6 implements View.OnClickListener {

    public final ContactUSNew screen;

    public LogoutClickListener6(ContactUSNew screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        AppUtils.showLogoutConfirm(screen);
    }
}
