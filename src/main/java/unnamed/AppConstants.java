package unnamed;

import android.content.Context;

public class AppConstants {

    public static final boolean[] flags = {true, false};
    public static final boolean[] BOOLEAN_VALUES = flags;
    public static final boolean[] FLAGS = flags;
    public static final boolean[] FEATURE_FLAGS = flags;
    public static final String[] statusValues = {"Y", "N"};
    public static final int[] gridSizes = {1, 2, 3, 4};

    public static final String[] FONT_PATHS = {"fonts/regular.ttf", "fonts/light.ttf", "fonts/semibold.ttf",
            "fonts/medium.ttf", "fonts/italic.ttf", "fonts/bold.ttf", "fonts/thin.ttf", "fonts/black.ttf"};
    public static final String[] fontKeys = FONT_PATHS;
    public static final String[] FONT_NAMES = FONT_PATHS;
    public static final String[] FONTS = FONT_PATHS;

    public static final String[] dialogKeys = {"dlgClose", "dlgOk", "dlgToast", "dlgTitle", "dlgCancel", "dlgLang"};

    public static final String langKey = "language";
    public static final String langKeyAlt = "languageAlt";
    public static final String flagKeyLang = "languageFlag";
    public static final String[] languageCodes = {"ar", "ku", "tr", "fr", "en"};
    public static final String[] languageNames = languageCodes;
    public static final String fallbackKey = "fallback";

    public static final String primaryModeKey = "modeA";
    public static final String secondaryModeKey = "modeJ";
    public static final String tertiaryModeKey = "modeO";
    public static final String quaternaryModeKey = "modeQ";
    public static final String modeDefault = "J";
    public static final String tertiaryOnlyMode = "O";
    public static final String primarySecondaryMode = "AJ";
    public static final String primaryTertiaryMode = "AO";
    public static final String secondaryTertiaryMode = "JO";
    public static final String tertiaryQuaternaryMode = "OQ";
    public static final String primarySecondaryTertiaryMode = "AJO";

    public static final String sessionPrefix = "FIB";

    // what the login stores: the response's lists, flags and texts under these keys
    public static final String[] LIST_KEYS = {"accounts"};
    public static final String[] EXTRA_LIST_KEYS = {"cards"};
    public static final String KEY_EXTRA_LIST = "beneficiaries";
    public static final String[] BOOLEAN_KEYS = {"fingerprintEnabled"};
    public static final String[] STRING_KEYS = {"customerId"};
    public static final String[] TEXT_KEYS = {"customerName", "mobile", "email"};
    public static final String KEY_LOGIN_FLAG = "loginFlag";
    public static final String KEY_DEVICE_ID = "loginDeviceId";
    public static final String KEY_MULTIPLE_ITEMS = "multipleAccounts";
    public static final String KEY_SESSION_FLAG_PRIMARY = "sessionActive";
    public static final String KEY_SESSION_FLAG_SECONDARY = "sessionStarted";
    public static final String FLAG_KEY = "flag";
    public static final int storeFlag = 0;
    public static PrefStore prefStore;

    public static PrefStore storeFor(String name, Context context) throws PrefStore.StoreException {
        return new PrefStore(context, name, StoreConfig.activeKey, false);
    }

    public static void saveString(String key, String value, Context context) {
        try {
            storeFor(DialogUtils.prefsName, context).putString(key, value);
        } catch (Exception e) {
            AppUtils2.logError(e);
        }
    }

    public static void writeStringPref(String key, String value, Context context) {
        saveString(key, value, context);
    }

    public static void saveSetting(String key, String value, Context context) {
        saveString(key, value, context);
    }

    public static void saveBoolean(String key, boolean value, Context context) {
        try {
            storeFor(DialogUtils.prefsName, context).putBoolean(key, value);
        } catch (Exception e) {
            AppUtils2.logError(e);
        }
    }

    public static final String[] fontNames = FONT_PATHS;

    public static final String[] TYPEFACE_PATHS = FONT_PATHS;

    public static final String LANGUAGE_KEY = langKey;

    /** The accounts that the login stored, as a JSON array of "number~type currency" entries for a drop-down list. */
    public static String loadAccounts(android.app.Activity activity) {
        org.json.JSONArray entries = new org.json.JSONArray();
        try {
            org.json.JSONArray accounts = new org.json.JSONArray(StringUtils2.decode(AppUtils.readStringPref(LIST_KEYS[0], activity)));
            for (int i = 0; i < accounts.length(); i++) {
                org.json.JSONObject account = accounts.getJSONObject(i);
                entries.put(account.optString("accountNumber") + "~" + account.optString("accountType") + " " + account.optString("currency"));
            }
        } catch (Exception e) {
            AppUtils2.logError(e);
        }
        return entries.toString();
    }

    public static String getStoredBillers(android.app.Activity activity) {
        return loadAccounts(activity);
    }

    /** The colour of a menu's chosen entry. */
    public static final String[] menuColors = {"#FFFFFF", "#F2F2F2", "#E0E0E0"};
    public static final String[] menuTags = menuColors;
    public static final String[] menuTypes = menuColors;
    public static final String[] MENU_TYPES = menuColors;
    public static final String[] ICON_TYPES = menuColors;
    public static final String[] labelKeys = menuColors;
    public static final String[] menuKeys = menuColors;
    public static final String[] COLORS = menuColors;

    public static final boolean[] layoutFlags = flags;
    public static final boolean[] flagValues = flags;
    public static final boolean[] menuFlags = flags;
    public static final boolean[] LAYOUT_FLAGS = flags;

    /** The number of columns of a menu's list. */
    public static final int[] spanCounts = {2, 1};
    public static final int[] listSpacings = spanCounts;
    public static final int[] columnCounts = spanCounts;
    public static final int[] listOptions = spanCounts;
    public static final int[] LAYOUT_TYPES = spanCounts;
    public static final int[] ORIENTATIONS = spanCounts;
    public static final int[] ITEM_NAMES = spanCounts;

    /** The kind of the recent transactions that each menu shows. */
    public static final String[] recentTypes = {"transfer"};
    public static final String[] recentKeys = {"card"};
    public static final String[] viewKeys = {"settings"};
    public static final String[] RECENT_TYPES = {"cardless"};
    public static final String[] RECENT_TRX_TYPES = {"standingOrder"};

    public static final String langPrefKey = langKey;
    public static final String[] langValues = languageCodes;

    public static void writePref(String key, String value, Context context) {
        saveString(key, value, context);
    }

    /** While set, the drawer's entries load the bank's data instead of opening their menus. */
    public static final String bootFlagKey = "bootMode";
    public static final String dataKey = "data";
    public static final String listKey = "items";

    /** The fields of a dispute's answer that RaiseDispute reads. */
    public static final String DISPUTE_KEY = "dispute";
    public static final String TRANSACTION_KEY = "transaction";
    public static final String RESPONSE_FIELD = "voucher";
    public static final String RESPONSE_TAG = "reference";

    public static final String[] fontPaths = FONT_PATHS;

    public static final String languagePrefKey = langKey;
    public static final String localeKey = langKey;

    /** The accounts that the login stored, as a JSON array of "number-type currency" entries, for the lists that split at "-". */
    public static String getFromAccounts(android.app.Activity activity) {
        org.json.JSONArray entries = new org.json.JSONArray();
        try {
            org.json.JSONArray accounts = new org.json.JSONArray(loadAccounts(activity));
            for (int i = 0; i < accounts.length(); i++) {
                entries.put(accounts.getString(i).replaceFirst("~", "-"));
            }
        } catch (Exception e) {
            AppUtils2.logError(e);
        }
        return entries.toString();
    }

    public static String getToAccounts(android.app.Activity activity) {
        return getFromAccounts(activity);
    }

    public static String getAccountsJson(android.app.Activity activity) {
        return getFromAccounts(activity);
    }

    public static final String[] FONT_FILES = FONT_PATHS;

    public static final String languageKey = langKey;

    /** The preference of the app's language. */
    public static final String PREF_KEY = langKey;

    public static String getAccountList(android.app.Activity activity) {
        return loadAccounts(activity);
    }

    public static String getAccounts(android.app.Activity activity) {
        return loadAccounts(activity);
    }

    /** The preference that keeps the customer's bank code. */
    public static final String BANK_CODE = "bankCode";

    public static final String LANGUAGE_PREF = langKey;

    public static String getAppListJson(android.app.Activity activity) {
        return loadAccounts(activity);
    }

    public static final String[] fontTypefaceKeys = FONT_PATHS;
    public static final String[] FONT_KEYS = FONT_PATHS;
    public static final String keyUserPref = langKey;
    public static final String LANGUAGE_PREF_KEY = langKey;

    /** The margins (px) round the fields that a biller's form builds. */
    public static final int MARGIN_LEFT = 10;
    public static final int MARGIN_TOP = 10;
    public static final int MARGIN_RIGHT = 10;
    public static final int MARGIN_BOTTOM = 10;

    // the branch and ATM locator: intent extras, filters and location types
    public static final String KEY_TITLE = "title";
    public static final String KEY_MODE = "mode";
    public static final String KEY_LOCATIONS = "locations";
    public static final String KEY_LATITUDE = "latitude";
    public static final String KEY_LONGITUDE = "longitude";
    public static final String KEY_LOCATION_TITLE = "locationTitle";
    public static final String KEY_LOCATION_SNIPPET = "locationSnippet";
    public static final String TITLE_KEY = KEY_TITLE;
    public static final String MODE_KEY = KEY_MODE;
    public static final String MARKER_LAT_KEY = KEY_LATITUDE;
    public static final String MARKER_LNG_KEY = KEY_LONGITUDE;
    public static final String MARKER_TITLE_KEY = KEY_LOCATION_TITLE;
    public static final String MARKER_SNIPPET_KEY = KEY_LOCATION_SNIPPET;
    /** [0..2] and [9] show every location; [3..8] name the types they show. */
    public static final String[] LOCATION_FILTERS = {"ALL", "NEAREST", "LIST", "BRANCH_ATM", "BRANCH_AGENT",
            "ATM_AGENT", "BRANCH", "ATM", "AGENT", "MAP"};
    public static final String[] COUNTRY_CODES = LOCATION_FILTERS;
    public static final String[] LOCATION_TYPES = {"BRANCH", "ATM", "AGENT"};
    public static final String[] COUNTRY_GROUPS = LOCATION_TYPES;
    public static final String[] DISPLAY_MODES = {"list", "map"};
    public static final String[] LOCATION_KEYS = DISPLAY_MODES;
    public static final boolean[] DEFAULT_FLAGS = flags;
    public static final boolean[] MAP_KEYS = flags;

    /** The preference of the app's language, which the transfer forms read to lay their rows out. */
    public static final String modeKey = langKey;
    public static final String PREF_LANGUAGE = langKey;
}
