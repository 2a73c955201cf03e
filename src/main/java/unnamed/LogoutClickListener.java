package unnamed;

import android.app.Activity;
import android.view.View;

/** The header's logout button: asks whether to log out. */
public class LogoutClickListener implements View.OnClickListener {

    public final Activity activity;

    public LogoutClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.showLogoutConfirm(activity);
    }
}
