/*
 * Stand-in for fotoapparat's take-picture operation (Fotoapparat.takePicture, io.fotoapparat), which is
 * not served here, under the name the app uses: takes a photo with the device.
 */
package unnamed;

import java.util.concurrent.Callable;

public class CaptureTask implements Callable<EncodedImage> {

    public final FrameSource frameSource;

    public CaptureTask(FrameSource frameSource) {
        this.frameSource = frameSource;
    }

    @Override
    public EncodedImage call() {
        return frameSource.takePhoto();
    }
}
