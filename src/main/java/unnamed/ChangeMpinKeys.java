package unnamed;

/** Service names and field names of the bank's requests. */
public class ChangeMpinKeys {
    /** keys[0]: the logout service. */
    public static final String[] keys = {"logout"};
    /** The forced MPIN change. */
    public static final String submitKey = "changeMpin";
    public static final String[] CONFIRM_KEYS = {"confirm"};
    public static final String[] CANCEL_KEYS = {"cancel"};
    /** The labels that the login stores from its profile. */
    public static final String[] PRIMARY_KEYS = {"customerName", "customerId", "branch"};
    public static final String[] SECONDARY_KEYS = {"mobile", "email", "address"};
}
