package unnamed;

import android.app.Activity;

/** The app's helpers (AppUtils), under the name the fingerprint screens use. */
public class AppHelper extends AppUtils {

    /** True where the device has a fingerprint registered. */
    public static boolean hasFingerprintSupport(Activity activity) {
        return hasFingerprintEnrolled(activity);
    }
}
