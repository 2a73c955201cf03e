package unnamed;

public class AmountValidator {
    public static boolean valid;
    public static boolean hasCoordinates;
    public static double latitude;
}
