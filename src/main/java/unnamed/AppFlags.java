package unnamed;

public class AppFlags {
    public static boolean enabled = true;
    public static boolean debug = false;
    public static boolean debugMode = debug;
    public static boolean flagEnabled = true;
    public static boolean flag = enabled;
    public static boolean changePin = enabled;
    public static boolean flagValue = enabled;

    public static boolean ENABLE_CAPTURE_IMAGE = enabled;

    /** Set while a scanned QR code is being handled. */
    public static boolean scanning = false;

    public static boolean hasNavBar = enabled;
    public static boolean FLAG = enabled;

    public static boolean getUpdate = enabled;
}
