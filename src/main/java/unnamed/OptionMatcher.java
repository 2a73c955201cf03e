package unnamed;

import android.app.Activity;

/** Tells whether a screen's action is the one that a string resource names. */
public class OptionMatcher {

    public static boolean matches(Activity activity, int resId, String action) {
        return activity.getResources().getString(resId).equalsIgnoreCase(StringUtils2.orEmpty(action));
    }
}
