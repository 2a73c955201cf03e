/*
 * Stand-in for fotoapparat's originalResolution() size transformer (io.fotoapparat.result.transformer),
 * which is not served here, under the name the app uses: a picture keeps the size it was taken at.
 */
package unnamed;

public class SizeTransformer implements CameraFeature<Size, Size> {

    public static final SizeTransformer INSTANCE = new SizeTransformer();

    @Override
    public Size invoke(Size size) {
        return size;
    }
}
