/*
 * Stand-in for fotoapparat's BitmapPhoto (io.fotoapparat.result.BitmapPhoto), which is not served here,
 * under the name the app uses: a decoded picture and the rotation, in degrees, it was taken at.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapWithRotation {

    public final Bitmap bitmap;
    public final int rotation;

    public BitmapWithRotation(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        this.rotation = rotation;
    }
}
