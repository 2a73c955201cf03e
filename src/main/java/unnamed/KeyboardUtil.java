package unnamed;

import android.os.Debug;

public class KeyboardUtil {

    /** True while a debugger is attached. */
    public static boolean isActive() {
        return Debug.isDebuggerConnected();
    }
}
