package unnamed;

/** An entry of the navigation drawer; its key is one of IntentKeys.menuNames. */
public class MenuItem {
    public final String key;

    public MenuItem(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return key;
    }
}
