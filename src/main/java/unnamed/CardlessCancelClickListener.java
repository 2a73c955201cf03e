package unnamed;

import com.mellenex.fib.CardManagement.CardlessWithdrawal;

/** The cardless withdrawal's cancel button: closes the form. */
public class CardlessCancelClickListener extends CancelClickListener {

    public final CardlessWithdrawal screen;

    public CardlessCancelClickListener(CardlessWithdrawal screen) {
        super(screen);
        this.screen = screen;
    }
}
