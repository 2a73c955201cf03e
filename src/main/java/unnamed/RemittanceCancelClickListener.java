package unnamed;

import com.mellenex.fib.CardManagement.Remittance;

/** The remittance's cancel button: closes the form. */
public class RemittanceCancelClickListener extends CancelClickListener {

    public final Remittance screen;

    public RemittanceCancelClickListener(Remittance screen) {
        super(screen);
        this.screen = screen;
    }
}
