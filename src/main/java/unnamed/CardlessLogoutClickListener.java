package unnamed;

import com.mellenex.fib.CardManagement.CardlessWithdrawal;

/** The cardless withdrawal's logout button: asks whether to log out. */
public class CardlessLogoutClickListener extends LogoutClickListener {

    public final CardlessWithdrawal screen;

    public CardlessLogoutClickListener(CardlessWithdrawal screen) {
        super(screen);
        this.screen = screen;
    }
}
