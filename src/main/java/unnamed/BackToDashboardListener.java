/*
 * Click handler for the SettingsMenus screen that opens DashBoardActivity with an explicit intent
 * and then finishes the settings activity, dropping it from the back stack.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.mellenex.fib.Settings.SettingsMenus;
import com.mellenex.fib.ui.DashBoardActivity;

public class BackToDashboardListener implements View.OnClickListener {
    public final SettingsMenus menus;
    public BackToDashboardListener(SettingsMenus menus) {
        this.menus = menus;
    }

  @Override
    public void onClick(View v) {
       Intent thankyou = new Intent(menus, DashBoardActivity.class);
        menus.startActivity(thankyou);
        menus.finish();
    }

}
