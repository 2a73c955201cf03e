package unnamed;

/** Service names and field names of the bank's requests. */
public class ChangeMpinKeys {
    /** keys[0]: the logout service. */
    public static final String[] keys = {"logout"};
}
