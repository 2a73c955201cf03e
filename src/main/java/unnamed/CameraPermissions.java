package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** The permissions that taking a profile picture needs. */
public class CameraPermissions {

    public static String[] permissions() {
        return new String[]{Manifest.permission.CAMERA};
    }

    public static boolean isGranted(Activity activity) {
        for (String permission : permissions()) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
