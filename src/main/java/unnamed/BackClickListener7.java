package unnamed;

import com.mellenex.fib.ui.CardlessHistory;

/** The cardless history's back arrow: from the results back to the choice, from the choice to the menu. */
public class BackClickListener7 extends BackClickListener {

    public final CardlessHistory history;

    public BackClickListener7(CardlessHistory history) {
        super(history);
        this.history = history;
    }
}
