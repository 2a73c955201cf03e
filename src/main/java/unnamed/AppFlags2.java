package unnamed;

public class AppFlags2 {
    public static boolean enabled = true;
    public static boolean flag = enabled;
    public static boolean enabledFlag = enabled;
    public static boolean appFlagValue = enabled;
    public static boolean changeMpin = enabled;
    public static boolean debugMode = false;
    public static boolean flagActive = true;
    public static String fallbackDevId = "";
    public static String fallbackStored = "";
    public static final String[] primaryValues = {"A", "B", "C", "D", "E", "F", "G", "FIB"};
    public static final String[] secondaryValues = {"MOB", "AND"};
    public static final String[] storeKeys = {"k0", "k1", "k2", "k3", "k4", "fibKey"};

    public static boolean changeTpin = false;
    public static boolean isFeatureEnabled = true;

    public static boolean printEnabled = enabled;
}
