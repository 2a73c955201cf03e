/*
 * Stand-in for fotoapparat's FotoapparatBuilder (io.fotoapparat.FotoapparatBuilder), which is not served
 * here, under the name the app uses: what a camera is to be made with, at the library's defaults until
 * set (back lens, the camera's default settings, a log writer).
 */
package unnamed;

import android.content.Context;

import io.fotoapparat.characteristic.LensPosition;

public class CameraSetup {

    public final Context context;
    public CameraRenderer renderer;
    public int scaleMode;
    public CameraFeature feature = new FeatureWrapper(LensPosition.BACK);
    public CameraParameters parameters = new CameraParameters(null, null, null, null, null, null, null, null,
            null, null, 1023);
    public CameraFeature secondaryFeature;
    public Logger logger = new Logger();

    public CameraSetup(Context context) {
        this.context = context;
    }
}
