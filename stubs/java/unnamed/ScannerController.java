/*
 * Stand-in for the camera manager of QRCodeReaderView (com.dlazaro66.qrcodereaderview), which is not
 * served here, under the name the app uses. There is no camera: it keeps what it is told.
 */
package unnamed;

public class ScannerController {

    public long autofocusInterval;
    public final FocusController focusController = new FocusController();
    public int cameraId;
    public boolean previewing;
    public boolean torchOn;

    public synchronized void start() {
        previewing = true;
    }

    public synchronized void stop() {
        previewing = false;
    }
}
