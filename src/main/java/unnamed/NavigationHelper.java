package unnamed;

import android.app.Activity;

/** What a screen does on its way out. */
public class NavigationHelper {

    /** A form is cancelled: the keyboard goes away before the form closes. */
    public static void onCancel(Activity activity) {
        KeyboardUtil.hideKeyboard(activity);
    }
}
