package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class DialogUtils {
    public static final String prefsName = "fib_prefs";
    public static final String PREFS_NAME = prefsName;
    public static String tagDefault = "dialog";
    public static final String[] values = {"FIB", "MOBILE"};

    public static String encode(String value) {
        return Base64.encodeToString(StringUtils2.orEmpty(value).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static boolean isNetworkConnected(Context context) {
        return AppUtils.isNetworkConnected(context);
    }

    public static boolean isConnected(Activity activity) {
        return isNetworkConnected(activity);
    }

    public static void showMessage(String message, Activity activity) {
        AppUtils.showDialogMessage(message, activity);
    }

    public static void showAlert(String message, Activity activity) {
        showMessage(message, activity);
    }
}
