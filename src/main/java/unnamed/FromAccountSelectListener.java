package unnamed;

import com.mellenex.fib.ui.ftsamebank.withoutbenf.BetweenOwnAccount;

/** Takes the account picked from the list of the customer's accounts as the source of a transfer between own accounts. */
public class FromAccountSelectListener extends OwnAccountSelectListener {

    public FromAccountSelectListener(BetweenOwnAccount screen) {
        super(screen);
    }

    @Override
    protected void take(String account) {
        screen.fromAccountField.setText(account);
        screen.fromAccount = account;
    }
}
