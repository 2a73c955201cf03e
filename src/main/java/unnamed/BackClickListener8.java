package unnamed;

import com.mellenex.fib.ui.Confirmation_MPINActivityMessage;

/** The MPIN confirmation's back button: goes back. */
public class BackClickListener8 extends BackClickListener {

    public final Confirmation_MPINActivityMessage screen;

    public BackClickListener8(Confirmation_MPINActivityMessage screen) {
        super(screen);
        this.screen = screen;
    }
}
