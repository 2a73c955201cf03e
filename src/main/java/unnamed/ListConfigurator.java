package unnamed;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;

/** Fills the navigation drawer's menu. */
public class ListConfigurator {

    public static void setup(ListView list, DrawerLayout drawer, String menuKey, Activity activity) {
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, IntentKeys.menuNames));
    }
}
