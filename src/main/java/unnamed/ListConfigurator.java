package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;

/** Fills the navigation drawer's menu; a tap closes the drawer and opens the entry (MenuNavigator). */
public class ListConfigurator {

    public static void setup(ListView list, DrawerLayout drawer, String menuKey, Activity activity) {
        ArrayList<MenuItem> items = new ArrayList<>();
        for (String name : IntentKeys.menuNames) {
            items.add(new MenuItem(name));
        }
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener((parent, view, position, id) -> {
            drawer.closeDrawer(Gravity.LEFT);
            new MenuNavigator(items, position, activity);
        });
    }
}
