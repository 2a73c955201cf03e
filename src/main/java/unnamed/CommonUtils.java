package unnamed;

/** The same helpers as AppUtils2, under the name some callers use. */
public class CommonUtils extends AppUtils2 {

    public static void showAlert(String message, android.app.Activity activity) {
        DialogUtils.showAlert(message, activity);
    }

    public static void showErrorDialog(String message, android.app.Activity activity) {
        DialogUtils.showErrorDialog(message, activity);
    }

    public static void showMessageDialog(String message, android.app.Activity activity) {
        DialogUtils.showMessageDialog(message, activity);
    }

    public static boolean isNetworkAvailable(android.content.Context context) {
        return DialogUtils.isNetworkAvailable(context);
    }

    /** No fingerprint is registered: offers the device's security settings. */
    public static void showFingerprintSettings(android.app.Activity activity) {
        AppUtils.showFingerprintNotRegistered(activity);
    }

    /** The app's preference file, and the flag in it that the login keeps: fingerprint login on. */
    public static final String PREFS_NAME = DialogUtils.prefsName;
    public static final String FINGERPRINT_PREF_KEY = AppConstants.BOOLEAN_KEYS[0];
    /** [0] the service that turns the fingerprint login on or off. */
    public static final String[] REQUEST_TYPES = {"fingerprintLogin"};
    /** Its fields: [0] the device's fingerprint token, [1] on or off (PARAM_VALUES [0] on, [1] off). */
    public static final String[] PARAM_KEYS = {"fingerprintToken", "fingerprintStatus"};
    public static final String[] PARAM_VALUES = {"Y", "N"};
}
