package unnamed;

public class AmountValidator {
    public static boolean valid;
    public static boolean hasCoordinates;
    public static double latitude;
    /** The limits of a transfer form and the amount typed into it. */
    public static double minAmount;
    public static double maxAmount;
    public static double amount;

    /** True for an amount above zero, with at most two decimals. */
    public static boolean isValid(String amount) {
        String text = StringUtils2.normalize(amount);
        return text.matches("\\d+(\\.\\d{1,2})?") && Double.parseDouble(text) > 0;
    }

    /** True for a mobile number: 10 to 15 digits, with an optional leading +. */
    public static boolean isValidMobile(String mobile) {
        return StringUtils2.normalize(mobile).matches("\\+?[0-9]{10,15}");
    }
}
