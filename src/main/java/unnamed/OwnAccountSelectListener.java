package unnamed;

import android.view.View;

import com.mellenex.fib.ui.ftsamebank.withoutbenf.BetweenOwnAccount;

/** Takes the account picked from the list of the customer's accounts into one of the account fields of a transfer between own accounts. */
public abstract class OwnAccountSelectListener implements RecyclerTouchListener.ItemClickCallback {

    public final BetweenOwnAccount screen;

    protected OwnAccountSelectListener(BetweenOwnAccount screen) {
        this.screen = screen;
    }

    /** Shows the account in its field and keeps it. */
    protected abstract void take(String account);

    @Override
    public void onItemClick(View view, int position) {
        if (position < 0 || position >= screen.accountItems.size()) {
            return;
        }
        take(screen.accountItems.get(position).name);
        screen.dropDownList.setVisibility(View.GONE);
    }
}
