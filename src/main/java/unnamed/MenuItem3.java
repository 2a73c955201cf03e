package unnamed;

/** One entry of a menu grid or list. */
public class MenuItem3 {
    public String title;
    public int icon;
    public String color;
    /** The key that the menu's tap handler compares: the entry's name. */
    public String menuKey;

    public MenuItem3(String title, int icon, String color) {
        this.title = title;
        this.icon = icon;
        this.color = color;
        this.menuKey = title;
    }
}
