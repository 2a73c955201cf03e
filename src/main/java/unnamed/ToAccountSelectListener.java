package unnamed;

import android.view.View;

import com.mellenex.fib.ui.ftsamebank.withoutbenf.BetweenOwnAccount;

/** Takes the account picked from the list of the customer's accounts as the destination of a transfer between own accounts. */
public class ToAccountSelectListener implements RecyclerTouchListener.ItemClickCallback {

    public final BetweenOwnAccount screen;

    public ToAccountSelectListener(BetweenOwnAccount screen) {
        this.screen = screen;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (position < 0 || position >= screen.accountItems.size()) {
            return;
        }
        DropDownItem item = screen.accountItems.get(position);
        screen.toAccountField.setText(item.name);
        screen.toAccount = item.name;
        screen.dropDownList.setVisibility(View.GONE);
    }
}
