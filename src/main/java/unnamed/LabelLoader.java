package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public class LabelLoader {

    public static final String PREFS = "fib_labels";
    public static SharedPreferences.Editor editor;

    public static String getDeviceName(Context context) {
        return StringUtils2.normalize(Build.MANUFACTURER + " " + Build.MODEL);
    }

    public static void saveDeviceToken(Context context, String token) {
        saveLabel("deviceToken", token, context);
    }

    public static void saveLabel(String key, String value, Context context) {
        context.getSharedPreferences(PREFS, 0).edit().putString(key, value).commit();
    }

    /** Keeps a list (JSON text) that a menu hands the screen it opens. */
    public static void storeList(Context context, String list) {
        saveLabel("storedList", list, context);
    }

    /** The list that storeList kept (JSON text), "[]" where there is none. */
    public static String loadStoredList(Context context) {
        String list = context.getSharedPreferences(PREFS, 0).getString("storedList", "");
        return list.isEmpty() ? "[]" : list;
    }

    /** Keeps a list of texts (a confirmation's details) under a key, as a JSON array, for the next screen. */
    public static void saveList(java.util.List<String> values, String key, Context context) {
        saveLabel(key, new org.json.JSONArray(values).toString(), context);
    }

    public static void saveDetails(java.util.List<String> values, String key, Context context) {
        saveList(values, key, context);
    }

    public static void saveLabels(java.util.List<String> values, String key, Context context) {
        saveList(values, key, context);
    }

    /** The list that saveList kept under the key; empty where there is none. */
    public static String[] loadLabels(String key, Context context) {
        try {
            org.json.JSONArray array = new org.json.JSONArray(context.getSharedPreferences(PREFS, 0).getString(key, "[]"));
            String[] values = new String[array.length()];
            for (int i = 0; i < values.length; i++) {
                values[i] = array.optString(i);
            }
            return values;
        } catch (Exception e) {
            return new String[0];
        }
    }

    /** Keeps the bank's message of the last biller list. */
    public static void saveMessage(Context context, String message) {
        saveLabel("billerMessage", message, context);
    }

    public static void store(java.util.List<String> values, String key, Context context) {
        saveList(values, key, context);
    }

    public static void saveValues(java.util.List<String> values, String key, Context context) {
        saveList(values, key, context);
    }

    public static void logTransaction(java.util.List<String> values, String key, Context context) {
        saveList(values, key, context);
    }

    /** The value kept under the key (saveLabel), "" where there is none. */
    public static String getValue(String key, Context context) {
        return context.getSharedPreferences(PREFS, 0).getString(key, "");
    }

    public static String getLabel(String key, Context context) {
        return getValue(key, context);
    }

    public static String getString(String key, Context context) {
        return getValue(key, context);
    }

    /** Keeps the bank's answer to an account look-up (the accounts of the account or CIF found), for its drop-down list. */
    public static void saveAccountData(Context context, String data) {
        saveLabel("accountData", data, context);
    }

    public static String getAccountData(Context context) {
        return getValue("accountData", context);
    }

    public static String load(String key, Context context) {
        return getValue(key, context);
    }

    /** The label kept under the key; empty where there is none. */
    public static String loadLabel(String key, Context context) {
        return context.getSharedPreferences(PREFS, 0).getString(key, "");
    }

    /** The account opening's photos (Base64 JPEG) that OpenAccountForm2 kept, "" where not taken yet. */
    /**
     * The labels of the dialogs (close, OK, message, language) in the app's language, as a language change sets
     * them (AppUtils.showLanguageChangeDialog); the start sets them for the language it starts in.
     */
    public static void saveDialogLabels(android.app.Activity activity) {
        boolean arabic = StringDecryptor.decrypt(-426555491957691L).equalsIgnoreCase(AppUtils.readStringPref(AppConstants.langKey, activity));
        long[] labels = arabic ? new long[]{-424691476151227L, -424876159744955L, -425009303731131L, -425056548371387L}
                : new long[]{-426564081892283L, -424519677459387L, -424588396936123L, -424674296282043L};
        int[] keys = {0, 1, 2, 5};
        for (int i = 0; i < keys.length; i++) {
            saveLabel(AppConstants.dialogKeys[keys[i]], StringDecryptor.decrypt(labels[i]), activity);
        }
    }

    public static String loadPhoto1Path(Context context) {
        return context.getSharedPreferences(StringDecryptor.decrypt(-31238112099259L), 0)
                .getString(StringDecryptor.decrypt(-31212342295483L), "");
    }

    public static String loadPhoto2Path(Context context) {
        return context.getSharedPreferences(StringDecryptor.decrypt(-31470040333243L), 0)
                .getString(StringDecryptor.decrypt(-31409910791099L), "");
    }

    public static String loadPhoto3Path(Context context) {
        return context.getSharedPreferences(StringDecryptor.decrypt(-31543054777275L), 0)
                .getString(StringDecryptor.decrypt(-31654723926971L), "");
    }

    public static void openConfirmation(java.util.List<String> values, String key, Context context) {
        saveList(values, key, context);
    }

    public static void storeList(java.util.List<String> values, String key, Context context) {
        saveList(values, key, context);
    }

    public static String readValue(String key, Context context) {
        return getValue(key, context);
    }

    public static String read(String key, Context context) {
        return getValue(key, context);
    }

    public static void storeValues(java.util.List<String> values, String key, Context context) {
        saveList(values, key, context);
    }
}
