package unnamed;

/** One entry of a menu grid or list. */
public class MenuItem3 {
    public String title;
    public int icon;
    public String color;

    public MenuItem3(String title, int icon, String color) {
        this.title = title;
        this.icon = icon;
        this.color = color;
    }
}
