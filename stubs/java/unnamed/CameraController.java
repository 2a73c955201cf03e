/*
 * Stand-in for fotoapparat's Fotoapparat (io.fotoapparat.Fotoapparat), which is not served here, under
 * the name the app uses: sends the camera's operations to its executor (channel) and keeps the device
 * (frameSource). As in the library's generated constructor, a set bit of the trailing mask gives the
 * argument at that place its default (bit 7: a new executor).
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.fotoapparat.characteristic.LensPosition;

public class CameraController {

    public final Context context;
    public final CameraRenderer renderer;
    public final Object focusView;
    public final CameraFeature lensSelector;
    public final int scaleMode;
    public final CameraParameters configuration;
    public final CameraFeature errorCallback;
    public final ResultChannel channel;
    public final Logger logger;
    public final FrameSource frameSource = new FrameSource();

    public CameraController(Context context, CameraRenderer renderer, Object focusView, CameraFeature lensSelector,
                            int scaleMode, CameraParameters configuration, CameraFeature errorCallback,
                            ResultChannel channel, Logger logger, int defaults) {
        this.context = context;
        this.renderer = renderer;
        this.focusView = (defaults & 4) != 0 ? null : focusView;
        this.lensSelector = (defaults & 8) != 0 ? new FeatureWrapper(LensPosition.BACK) : lensSelector;
        this.scaleMode = (defaults & 16) != 0 ? 0 : scaleMode;
        this.configuration = (defaults & 32) != 0
                ? new CameraParameters(null, null, null, null, null, null, null, null, null, null, 1023)
                : configuration;
        this.errorCallback = (defaults & 64) != 0 ? null : errorCallback;
        this.channel = (defaults & 128) != 0 ? new ResultChannel() : channel;
        this.logger = (defaults & 256) != 0 || logger == null ? new Logger() : logger;
    }

    /** Moves the camera to the lens that lensSelector chooses, with the given configuration (switchTo). */
    public void start(CameraFeature lensSelector, CameraParameters configuration) {
        logger.logMethod();
        channel.submit(new ResultChannel.Task<>(true, () -> {
            try {
                frameSource.switchTo(lensSelector, configuration);
            } catch (RuntimeException e) {
                reportError(e);
            }
            return null;
        }));
    }

    /** A photo was taken: the camera stops, dropping the operations still waiting. */
    public void onImageCaptured() {
        logger.logMethod();
        channel.cancelTasks();
        channel.submit(new ResultChannel.Task<>(false, () -> {
            frameSource.stop();
            return null;
        }));
    }

    /** Stops the camera: the preview ends and the device is closed. */
    public void stop() {
        logger.logMethod();
        channel.submit(new ResultChannel.Task<>(false, () -> {
            frameSource.stop();
            return null;
        }));
    }

    /** Logs a camera failure and hands it to the error callback on the main thread. */
    @SuppressWarnings("unchecked")
    public void reportError(RuntimeException e) {
        logger.log("Camera error: " + e.getMessage());
        if (errorCallback != null) {
            new Handler(Looper.getMainLooper()).post(() -> errorCallback.invoke(e));
        }
    }
}
