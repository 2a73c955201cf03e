package unnamed;

import android.view.View;

import com.mellenex.fib.ui.ftsamebank.withoutbenf.BetweenOwnAccount;

/** Takes the account picked from the list of the customer's accounts as the source of a transfer between own accounts. */
public class FromAccountSelectListener implements RecyclerTouchListener.ItemClickCallback {

    public final BetweenOwnAccount screen;

    public FromAccountSelectListener(BetweenOwnAccount screen) {
        this.screen = screen;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (position < 0 || position >= screen.accountItems.size()) {
            return;
        }
        DropDownItem item = screen.accountItems.get(position);
        screen.fromAccountField.setText(item.name);
        screen.fromAccount = item.name;
        screen.dropDownList.setVisibility(View.GONE);
    }
}
