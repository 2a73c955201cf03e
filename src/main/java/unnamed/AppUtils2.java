package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

public class AppUtils2 {

    public static String currentLanguage = "";
    public static String TAG = "FIB";
    public static String tag = TAG;
    public static String localhost = "127.0.0.1";
    // what the login tells of the customer
    public static String loginType = "";
    public static String customerType = "";
    public static String customerCategory = "";
    public static String agreementFlag = "";
    public static String statusFlag = "";

    public static void logError(Exception e) {
        Log.e("FIB", String.valueOf(e.getMessage()), e);
    }

    public static void logException(Exception e) {
        logError(e);
    }

    /** The font from the app's assets, or the default one where the asset is missing. */
    public static Typeface loadTypeface(String path, Context context) {
        try {
            return Typeface.createFromAsset(context.getAssets(), path);
        } catch (Exception e) {
            return Typeface.DEFAULT;
        }
    }

    public static Typeface getTypeface(String path, Context context) {
        return loadTypeface(path, context);
    }

    /** A label that the language settings stored, or the key itself. */
    public static String getLabel(String key, Context context) {
        String label = context.getSharedPreferences(LabelLoader.PREFS, 0).getString(key, "");
        return label.isEmpty() ? key : label;
    }

    public static void setLabel(String key, String value, Context context) {
        LabelLoader.saveLabel(key, value, context);
    }
}
