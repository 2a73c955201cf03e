package unnamed;

import android.app.Activity;
import android.os.Build;

public class SecurityUtils {

    public static final Checker checker = new Checker();

    public static class Checker {
        /** True on an emulator image. */
        public boolean check(Activity activity) {
            return Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator")
                    || Build.PRODUCT.contains("sdk_gphone");
        }
    }
}
