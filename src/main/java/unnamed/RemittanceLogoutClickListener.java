package unnamed;

import com.mellenex.fib.CardManagement.Remittance;

/** The remittance's logout button: asks whether to log out. */
public class RemittanceLogoutClickListener extends LogoutClickListener {

    public final Remittance screen;

    public RemittanceLogoutClickListener(Remittance screen) {
        super(screen);
        this.screen = screen;
    }
}
