package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

/** The drawer's toggle: hides the keyboard when the drawer opens. */
public class NavToggle extends ActionBarDrawerToggle {

    public final Activity activity;

    public NavToggle(Activity activity, Activity owner, DrawerLayout drawer, int openText, int closeText) {
        super(activity, drawer, openText, closeText);
        this.activity = owner;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        KeyboardUtil.hideKeyboard(activity);
    }
}
