package unnamed;

import android.view.Gravity;
import android.view.View;

import com.mellenex.fib.ui.Navigation;

/** The header's menu button: opens the navigation drawer. */
public class BackClickListener implements View.OnClickListener {

    public final Navigation navigation;

    public BackClickListener(Navigation navigation) {
        this.navigation = navigation;
    }

    @Override
    public void onClick(View view) {
        navigation.drawerLayout.openDrawer(Gravity.LEFT);
    }
}
