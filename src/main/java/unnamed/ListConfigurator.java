package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.mellenex.fib.ui.R;

import java.util.ArrayList;

/** Fills the navigation drawer's menu (its labels in the app's language); a tap closes the drawer and opens the entry (MenuNavigator). */
public class ListConfigurator {

    public static void setup(ListView list, DrawerLayout drawer, String menuKey, Activity activity) {
        ArrayList<MenuItem> items = new ArrayList<>();
        String[] labels = activity.getResources().getStringArray(R.array.drawerMenuArray);
        for (int i = 0; i < IntentKeys.menuNames.length; i++) {
            items.add(new MenuItem(IntentKeys.menuNames[i], labels[i]));
        }
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener((parent, view, position, id) -> {
            drawer.closeDrawer(Gravity.LEFT);
            new MenuNavigator(items, position, activity);
        });
    }
}
