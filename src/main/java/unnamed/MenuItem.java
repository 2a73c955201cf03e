package unnamed;

/** An entry of the navigation drawer; its key is one of IntentKeys.menuNames, its label what the drawer shows. */
public class MenuItem {
    public final String key;
    public final String label;

    public MenuItem(String key, String label) {
        this.key = key;
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
