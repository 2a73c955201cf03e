package unnamed;

/** Preference keys that the dashboard reads. */
public class PrefKeys {
    public static final String ACCOUNTS = AppConstants.LIST_KEYS[0];
    public static final String CUSTOMER_NAME = AppConstants.TEXT_KEYS[0];
    public static final String[] FONT_FAMILIES = AppConstants.FONT_PATHS;
    public static final String[] MENU_ITEMS = {"menu", "drawer"};

    public static final String[] FONT_NAMES = AppConstants.FONT_PATHS;

    /** The app's language, which decides the side that a form's labels are aligned to. */
    public static final String ROLE_KEY = AppConstants.langKey;

    public static String loadDropDownData(android.app.Activity activity) {
        return AppConstants.loadAccounts(activity);
    }
    public static final String[] fontKeys = AppConstants.FONT_PATHS;

    public static final String[] FONTS = AppConstants.FONT_PATHS;

    public static final String LANGUAGE = AppConstants.langKey;
}
