package unnamed;

import android.view.View;

import com.mellenex.fib.CardManagement.Remittance;
import com.mellenex.fib.ui.AppDropdown.AppSrcDropDownAdapter;
import com.mellenex.fib.ui.R;

/**
 * The remittance's account field: opens the drop-down of the accounts that the login stored
 * ("number~description" entries); choosing one puts its number in the field.
 */
public class RemittanceAccountClickListener implements View.OnClickListener, RecyclerTouchListener.ItemClickCallback {

    public final Remittance screen;

    public RemittanceAccountClickListener(Remittance screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.itemList = DropDownHelper.fromJson(() -> AppConstants.loadAccounts(screen));
        screen.loader = DropDownHelper.open(screen, screen.dropDownList, new AppSrcDropDownAdapter(screen.itemList, true),
                screen.loader, this, R.id.spinneraccount);
    }

    @Override
    public void onItemClick(View view, int position) {
        DropDownItem account = screen.itemList.get(position);
        screen.accountInput.setText(account.name);
        screen.accountNumber = account.name;
        screen.dropDownList.setVisibility(View.GONE);
    }
}
