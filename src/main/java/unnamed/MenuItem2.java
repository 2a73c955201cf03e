package unnamed;

/** One entry of the wallet home's menu: its name, the code its tap handler compares, and its icon. */
public class MenuItem2 {
    public String name;
    public String code;
    public int icon;

    public MenuItem2(String name, String code, int icon) {
        this.name = name;
        this.code = code;
        this.icon = icon;
    }
}
