package unnamed;

/** Called back when the login answers that the user is locked. */
public interface Callback {
    void onResult();
}
