/*
 * Stand-in for QRCodeReaderView (com.dlazaro66.qrcodereaderview, the camera view that reads QR codes),
 * which is not served here. Its members keep the short names that the app calls them by: d the
 * listener, i whether reading is on, h the camera (unnamed.ScannerController), b(on) the torch.
 * There is no camera: the view delivers to its listener the text that is handed to it (deliver).
 */
package com.dlazaro66.qrcodereaderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ScannerController;

public class QRCodeReaderView extends View {

    /** The listener of the codes read (the library's OnQRCodeReadListener). */
    public interface b {
        void handleScannedQr(String text);
    }

    public b d;
    public boolean i;
    public final ScannerController h = new ScannerController();

    public QRCodeReaderView(Context context) {
        super(context);
    }

    public QRCodeReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Turns the torch on or off. */
    public void b(boolean on) {
        h.torchOn = on;
    }

    /** Hands the view a code as if the camera had read it: the listener gets it while reading is on. */
    public void deliver(String text) {
        if (i && d != null && h.previewing) {
            d.handleScannedQr(text);
        }
    }
}
