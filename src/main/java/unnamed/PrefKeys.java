package unnamed;

/** Preference keys that the dashboard reads. */
public class PrefKeys {
    public static final String ACCOUNTS = AppConstants.LIST_KEYS[0];
    public static final String CUSTOMER_NAME = AppConstants.TEXT_KEYS[0];
    public static final String[] FONT_FAMILIES = AppConstants.FONT_PATHS;
    public static final String[] MENU_ITEMS = {"menu", "drawer"};
}
