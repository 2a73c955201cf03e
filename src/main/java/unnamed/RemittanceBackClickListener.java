package unnamed;

import com.mellenex.fib.CardManagement.Remittance;

/** The remittance's back arrow: goes back. */
public class RemittanceBackClickListener extends BackClickListener {

    public final Remittance screen;

    public RemittanceBackClickListener(Remittance screen) {
        super(screen);
        this.screen = screen;
    }
}
