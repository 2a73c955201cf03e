package unnamed;

/** Keys of intent extras and tags shared by several screens. */
public class IntentKeys {
    /** What the device reset hands the OTP screen: [0] the mobile the code went to, [3] the code's reference. */
    public static final String[] EXTRA_KEYS = {"mobile", "destination", "deviceId", "otpRef"};
    public static final String[] FRAGMENT_TAGS = {"home"};
    /** The entries of the navigation drawer. */
    public static final String[] menuNames = {"Home", "Funds Transfer", "Bill Payment", "Beneficiaries", "QR Payment",
            "Cardless Withdrawal", "Card Management", "More", "Settings", "Logout"};
}
