package unnamed;

import com.mellenex.fib.ui.Confirmation_MPINActivityMessage;

/** The MPIN confirmation's logout button: asks whether to log out. */
public class LogoutClickListener8 extends LogoutClickListener {

    public final Confirmation_MPINActivityMessage screen;

    public LogoutClickListener8(Confirmation_MPINActivityMessage screen) {
        super(screen);
        this.screen = screen;
    }
}
