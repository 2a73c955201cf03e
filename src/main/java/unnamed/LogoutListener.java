package unnamed;

import android.app.Activity;

/** The header's logout button: asks whether to log out. */
public class LogoutListener extends LogoutClickListener {

    public LogoutListener(Activity activity) {
        super(activity);
    }
}
