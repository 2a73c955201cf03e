package unnamed;

import android.app.Activity;
import android.view.WindowManager;

public class WindowUtils {

    public static void applyWindowFlags(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }
}
