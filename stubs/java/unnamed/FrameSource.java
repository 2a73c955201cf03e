/*
 * Stand-in for fotoapparat's Device with its camera (io.fotoapparat.hardware.Device / CameraDevice),
 * which are not served here, under the name the app uses. There is no camera: it offers a back and a front
 * lens, a few settings and picture sizes, chooses among them with the configuration's selectors, and a
 * photo taken is a blank white JPEG of the chosen picture size.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import io.fotoapparat.characteristic.LensPosition;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

public class FrameSource {

    public static final List<LensPosition> LENSES = Arrays.asList(LensPosition.values());
    public static final List<Object> FLASH_MODES = Arrays.asList(FocusMode.Default.INSTANCE);
    public static final List<Object> FOCUS_MODES = Arrays.asList(CameraProperty.Preferred.INSTANCE,
            CameraProperty.Fallback.INSTANCE, CameraProperty.LastResort.INSTANCE);
    public static final List<Size> PICTURE_SIZES = Arrays.asList(new Size(1280, 960), new Size(640, 480));

    public CameraParameters configuration = new CameraParameters(null, null, null, null, null, null, null,
            null, null, null, 1023);
    public LensPosition lens;
    public Object flashMode;
    public Object focusMode;
    public Size pictureSize;
    public Size previewSize;
    public CameraRenderer renderer;
    public boolean open;

    /** Opens the chosen lens with the configuration and starts the preview on the renderer. */
    public synchronized void start(CameraFeature lensSelector, CameraParameters configuration,
                                   CameraRenderer renderer, int scaleType) {
        selectLens(lensSelector);
        this.configuration = configuration;
        this.renderer = renderer;
        apply();
        open = true;
        renderer.setScaleType(scaleType);
        renderer.setPreviewResolution(previewSize);
        renderer.setPreviewing(true);
    }

    /** Puts in the settings that update names, keeping the others. */
    public synchronized void updateConfiguration(CameraParameters update) {
        configuration = configuration.updatedWith(update);
        apply();
        if (open) {
            renderer.setPreviewResolution(previewSize);
        }
    }

    /** Moves to another lens with a whole new configuration (restarting the preview if it runs). */
    public synchronized void switchTo(CameraFeature lensSelector, CameraParameters configuration) {
        selectLens(lensSelector);
        this.configuration = configuration;
        apply();
        if (open) {
            renderer.setPreviewResolution(previewSize);
        }
    }

    public synchronized EncodedImage takePhoto() {
        if (!open) {
            throw new IllegalStateException("The camera is not started.");
        }
        Bitmap picture = Bitmap.createBitmap(pictureSize.width, pictureSize.height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        return new EncodedImage(jpeg.toByteArray(), 0);
    }

    public synchronized void stop() {
        if (open) {
            renderer.setPreviewing(false);
        }
        open = false;
    }

    public void selectLens(CameraFeature lensSelector) {
        Object chosen = lensSelector.invoke(LENSES);
        if (chosen == null) {
            throw new IllegalStateException("No camera has the requested lens position.");
        }
        lens = (LensPosition) chosen;
    }

    /** Chooses each setting with its selector; settings without one take the camera's default. */
    public void apply() {
        flashMode = choose(configuration.flashMode, FLASH_MODES, FocusMode.Default.INSTANCE);
        focusMode = choose(configuration.focusMode, FOCUS_MODES, CameraProperty.Preferred.INSTANCE);
        pictureSize = (Size) choose(configuration.pictureResolution, PICTURE_SIZES, PICTURE_SIZES.get(0));
        previewSize = (Size) choose(configuration.previewResolution, PICTURE_SIZES, PICTURE_SIZES.get(0));
    }

    @SuppressWarnings("unchecked")
    public static Object choose(CameraFeature selector, List<?> available, Object fallback) {
        Object chosen = selector == null ? fallback : selector.invoke(available);
        if (chosen == null) {
            throw new IllegalStateException("The camera offers none of the requested settings.");
        }
        return chosen;
    }
}
