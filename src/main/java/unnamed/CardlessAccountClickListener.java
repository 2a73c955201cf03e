package unnamed;

import android.view.View;

import com.mellenex.fib.CardManagement.CardlessWithdrawal;
import com.mellenex.fib.ui.AppDropdown.AppSrcDropDownAdapter;
import com.mellenex.fib.ui.R;

/**
 * The cardless withdrawal's account field: opens the drop-down of the accounts that the login stored
 * ("number~description" entries); choosing one puts its number in the field.
 */
public class CardlessAccountClickListener implements View.OnClickListener, RecyclerTouchListener.ItemClickCallback {

    public final CardlessWithdrawal screen;

    public CardlessAccountClickListener(CardlessWithdrawal screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.dropDownItems = DropDownHelper.fromJson(() -> AppConstants.loadAccounts(screen));
        screen.touchListener = DropDownHelper.open(screen, screen.dropDownList, new AppSrcDropDownAdapter(screen.dropDownItems, true),
                screen.touchListener, this, R.id.spinneraccount);
    }

    @Override
    public void onItemClick(View view, int position) {
        DropDownItem account = screen.dropDownItems.get(position);
        screen.accountSpinner.setText(account.name);
        screen.accountNumber = account.name;
        screen.dropDownList.setVisibility(View.GONE);
    }
}
