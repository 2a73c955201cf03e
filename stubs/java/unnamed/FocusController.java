/*
 * Stand-in for the auto-focus manager of QRCodeReaderView's camera (com.dlazaro66.qrcodereaderview),
 * which is not served here, under the name the app uses: keeps its interval.
 */
package unnamed;

public class FocusController {

    public long interval;
}
