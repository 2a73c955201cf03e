package unnamed;

import com.mellenex.fib.ui.Confirmation_MPINActivityMessage;

/** The MPIN confirmation's cancel button: closes the confirmation. */
public class CancelClickListener4 extends CancelClickListener {

    public final Confirmation_MPINActivityMessage screen;

    public CancelClickListener4(Confirmation_MPINActivityMessage screen) {
        super(screen);
        this.screen = screen;
    }
}
