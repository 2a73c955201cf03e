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

    public static boolean check(Activity activity) {
        return isGranted(activity);
    }

    public static String[] get() {
        return permissions();
    }

    public static boolean hasPermissions(Activity activity) {
        return isGranted(activity);
    }

    public static String[] getPermissions() {
        return permissions();
    }

    public static boolean hasCameraPermissions(Activity activity) {
        return isGranted(activity);
    }

    public static String[] getCameraPermissions() {
        return permissions();
    }

    /** The permissions that picking a picture from the gallery needs. */
    public static String[] requestedPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static boolean hasStoragePermissions(Activity activity) {
        for (String permission : requestedPermissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
