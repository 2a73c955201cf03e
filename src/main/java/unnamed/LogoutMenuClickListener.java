package unnamed;

import android.app.Activity;

/** The logout button of a menu's header: asks to confirm the logout. */
public class LogoutMenuClickListener extends LogoutClickListener {

    public final Activity menu;

    public LogoutMenuClickListener(Activity menu) {
        super(menu);
        this.menu = menu;
    }
}
