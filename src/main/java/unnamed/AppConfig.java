package unnamed;

import android.content.Context;

/** The app's constants and preference writers (AppConstants), under the name the fingerprint screens use. */
public class AppConfig extends AppConstants {

    public static void putBoolean(String key, boolean value, Context context) {
        saveBoolean(key, value, context);
    }
}
