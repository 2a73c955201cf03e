package unnamed;

import com.mellenex.fib.CardManagement.ChangeResetPin;

/** The PIN change form's logout button: asks whether to log out. */
public class ResetPinLogoutClickListener extends LogoutClickListener {

    public final ChangeResetPin screen;

    public ResetPinLogoutClickListener(ChangeResetPin screen) {
        super(screen);
        this.screen = screen;
    }
}
