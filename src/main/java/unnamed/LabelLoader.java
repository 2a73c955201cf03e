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
}
