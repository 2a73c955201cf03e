/*
 * Stand-in for fotoapparat's start operation (Fotoapparat.start, io.fotoapparat), which is not served
 * here, under the name the app uses: opens the camera with the controller's lens and configuration and
 * starts the preview; a failure goes to the controller's error callback.
 */
package unnamed;

import java.util.concurrent.Callable;

public class PreviewStarter implements Callable<Object> {

    public final CameraController controller;

    public PreviewStarter(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public Object call() {
        try {
            controller.frameSource.start(controller.lensSelector, controller.configuration, controller.renderer,
                    controller.scaleMode);
        } catch (RuntimeException e) {
            controller.reportError(e);
        }
        return null;
    }
}
