/*
 * Stand-in for fotoapparat's configuration update operation (Fotoapparat.updateConfiguration,
 * io.fotoapparat), which is not served here, under the name the app uses: puts the given settings into
 * the running camera; a failure goes to the controller's error callback.
 */
package unnamed;

import java.util.concurrent.Callable;

public class FocusStarter implements Callable<Object> {

    public final CameraController controller;
    public final CameraParameters update;

    public FocusStarter(CameraController controller, CameraParameters update) {
        this.controller = controller;
        this.update = update;
    }

    @Override
    public Object call() {
        try {
            controller.frameSource.updateConfiguration(update);
        } catch (RuntimeException e) {
            controller.reportError(e);
        }
        return null;
    }
}
