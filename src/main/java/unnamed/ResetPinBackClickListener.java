package unnamed;

import com.mellenex.fib.CardManagement.ChangeResetPin;

/** The PIN change form's back arrow: goes back. */
public class ResetPinBackClickListener extends BackClickListener {

    public final ChangeResetPin screen;

    public ResetPinBackClickListener(ChangeResetPin screen) {
        super(screen);
        this.screen = screen;
    }
}
