package unnamed;

import android.app.Activity;
import android.content.Context;

/** Whether the device is online, and the message shown when it is not. */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        return AppUtils.isNetworkConnected(context);
    }

    public static void showMessage(String message, Activity activity) {
        DialogUtils.showMessage(message, activity);
    }
}
