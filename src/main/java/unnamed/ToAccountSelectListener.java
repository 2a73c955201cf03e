package unnamed;

import com.mellenex.fib.ui.ftsamebank.withoutbenf.BetweenOwnAccount;

/** Takes the account picked from the list of the customer's accounts as the destination of a transfer between own accounts. */
public class ToAccountSelectListener extends OwnAccountSelectListener {

    public ToAccountSelectListener(BetweenOwnAccount screen) {
        super(screen);
    }

    @Override
    protected void take(String account) {
        screen.toAccountField.setText(account);
        screen.toAccount = account;
    }
}
