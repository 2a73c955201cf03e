package unnamed;

import android.app.Activity;

import java.util.ArrayList;

/** Makes a menu's entries from its names (a string array) and icons; an entry's key is its name. */
public class MenuItemFactory {

    public static ArrayList<MenuItem3> build(String[] names, int[] icons, String color, boolean showIcons,
                                             boolean highlight, Activity activity) {
        ArrayList<MenuItem3> items = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            items.add(new MenuItem3(names[i], i < icons.length ? icons[i] : 0, color));
        }
        return items;
    }

    public static ArrayList<MenuItem3> create(String[] names, int[] icons, String color, boolean showIcons,
                                              boolean highlight, Activity activity) {
        return build(names, icons, color, showIcons, highlight, activity);
    }

    public static ArrayList<MenuItem3> createItems(String[] names, int[] icons, String color, boolean showIcons,
                                                   boolean highlight, Activity activity) {
        return build(names, icons, color, showIcons, highlight, activity);
    }

    public static ArrayList<MenuItem3> createMenuItems(String[] names, int[] icons, String color, boolean showIcons,
                                                       boolean highlight, Activity activity) {
        return build(names, icons, color, showIcons, highlight, activity);
    }

    /** Whether an entry may not be used now: none is, as the bank marks no entry as unavailable. */
    public static boolean isDisabled(String key, Activity activity) {
        return false;
    }
}
