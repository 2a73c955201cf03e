package unnamed;

import com.mellenex.fib.CardManagement.CardlessWithdrawal;

/** The cardless withdrawal's back arrow: goes back. */
public class CardlessBackClickListener extends BackClickListener {

    public final CardlessWithdrawal screen;

    public CardlessBackClickListener(CardlessWithdrawal screen) {
        super(screen);
        this.screen = screen;
    }
}
