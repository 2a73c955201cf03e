package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.mellenex.fib.ui.Navigation;

/** The header's menu button: opens the navigation drawer; on the other screens, the back button: goes back. */
public class BackClickListener implements View.OnClickListener {

    public final Navigation navigation;
    public final Activity activity;

    public BackClickListener(Navigation navigation) {
        this.navigation = navigation;
        this.activity = navigation;
    }

    public BackClickListener(Activity activity) {
        this.navigation = null;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (navigation != null) {
            navigation.drawerLayout.openDrawer(Gravity.LEFT);
        } else {
            activity.onBackPressed();
        }
    }
}
