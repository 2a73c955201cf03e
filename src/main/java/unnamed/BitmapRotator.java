/*
 * Turns a BitmapWithRotation into a bitmap drawn upright. It first tells the camera activity's
 * controller that an image was captured. It then makes a scaled copy at the bitmap's own size and
 * draws it through a matrix rotated by the negated stored rotation.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.mellenex.fib.Settings.CameraNewActivity;

public class BitmapRotator implements CameraFeature {
    public final CameraNewActivity cameraActivity;

    public BitmapRotator(CameraNewActivity cameraActivity) {
        this.cameraActivity = cameraActivity;
    }

    @Override
    public Object invoke(Object value) {
        BitmapWithRotation input = (BitmapWithRotation) value;
        cameraActivity.cameraController.onImageCaptured();
        Bitmap bitmap = input.bitmap;
        // The stored rotation is negated so that it is undone; for example, a stored 90 becomes a
        // -90 degree rotation.
        int rotationOffset = -input.rotation;
        Matrix matrix = new Matrix();
        matrix.postRotate(rotationOffset);
        bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
