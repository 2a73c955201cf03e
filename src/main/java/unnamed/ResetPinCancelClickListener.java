package unnamed;

import com.mellenex.fib.CardManagement.ChangeResetPin;

/** The PIN change form's cancel button: closes the form. */
public class ResetPinCancelClickListener extends CancelClickListener {

    public final ChangeResetPin screen;

    public ResetPinCancelClickListener(ChangeResetPin screen) {
        super(screen);
        this.screen = screen;
    }
}
