package unnamed;

import com.mellenex.fib.ui.R;

/** The icons of the menus' entries, in the order of their string arrays (the original art is lost). */
public class IconIds {
    public static final int[] iconResIds = icons(6);
    public static final int[] menuIcons = icons(5);
    public static final int[] moreIcons = icons(5);
    public static final int[] beneficiaryIcons = icons(3);
    public static final int[] cardlessIcons = icons(3);
    public static final int[] FAWRY_ICONS = icons(2);
    public static final int[] STANDING_ORDER_ICONS = icons(2);

    public static int[] icons(int count) {
        int[] ids = new int[count];
        java.util.Arrays.fill(ids, R.drawable.menuicon);
        return ids;
    }
}
