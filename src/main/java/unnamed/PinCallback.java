package unnamed;

/** The screen that holds an MPIN fragment: told the PIN once its four digits are typed. */
public interface PinCallback {
    void onPinComplete(String pin);
}
