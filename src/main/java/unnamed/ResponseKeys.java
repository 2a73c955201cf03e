package unnamed;

/** Keys of the bank's answers and of the extras that the biller screens hand on: the same list as IntentKeys.EXTRA_KEYS. */
public class ResponseKeys {
    public static final String[] KEYS = IntentKeys.EXTRA_KEYS;
}
