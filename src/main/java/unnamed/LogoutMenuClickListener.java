package unnamed;

import android.app.Activity;
import android.view.View;

/** The logout button of a menu's header: asks to confirm the logout. */
public class LogoutMenuClickListener implements View.OnClickListener {

    public final Activity menu;

    public LogoutMenuClickListener(Activity menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        AppUtils.showLogoutConfirm(menu);
    }
}
