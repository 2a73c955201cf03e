package unnamed;

import com.mellenex.fib.ui.CardlessHistory;

/** The cardless history's logout button: asks whether to log out. */
public class LogoutClickListener7 extends LogoutClickListener {

    public final CardlessHistory history;

    public LogoutClickListener7(CardlessHistory history) {
        super(history);
        this.history = history;
    }
}
