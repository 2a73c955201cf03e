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
            "fonts/medium.ttf", "fonts/italic.ttf", "fonts/bold.ttf"};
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
}
