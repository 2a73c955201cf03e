package unnamed;

public class StoreHolder {
    public static String storeKey = "deviceStore";
    public static String selectedValue = "FIB";
}
