/*
 * Stand-in for fotoapparat's Logger (io.fotoapparat.log.Logger), which is not served here, under the
 * name the app uses: writes the camera's steps to the Android log.
 */
package unnamed;

import android.util.Log;

public class Logger {

    public void log(String message) {
        Log.d("Fotoapparat", message);
    }

    /** Logs the name of the method that calls it. */
    public void logMethod() {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        log(caller.getClassName() + ": " + caller.getMethodName());
    }
}
