package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mellenex.fib.CardManagement.CardlessWithdrawal;
import com.mellenex.fib.ui.AppDropdown.AppSrcDropDownAdapter;
import com.mellenex.fib.ui.R;

import org.json.JSONArray;

import java.util.ArrayList;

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
        screen.dropDownItems = new ArrayList<>();
        try {
            JSONArray accounts = new JSONArray(AppConstants.loadAccounts(screen));
            for (int i = 0; i < accounts.length(); i++) {
                String[] parts = accounts.getString(i).split("~", 2);
                screen.dropDownItems.add(new DropDownItem(parts[0], parts.length > 1 ? parts[1] : ""));
            }
        } catch (Exception e) {
            AppUtils2.logError(e);
        }
        screen.dropDownList.setLayoutManager(new LinearLayoutManager(screen));
        screen.dropDownList.setAdapter(new AppSrcDropDownAdapter(screen.dropDownItems, true));
        screen.dropDownList.removeOnItemTouchListener(screen.touchListener);
        screen.touchListener = new RecyclerTouchListener(screen, this);
        screen.dropDownList.addOnItemTouchListener(screen.touchListener);
        KeyboardUtil.hideKeyboard(screen);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) screen.dropDownList.getLayoutParams();
        params.addRule(RelativeLayout.BELOW, R.id.spinneraccount);
        screen.dropDownList.requestLayout();
        screen.dropDownList.setVisibility(View.VISIBLE);
        screen.dropDownList.requestFocus();
    }

    @Override
    public void onItemClick(View view, int position) {
        DropDownItem account = screen.dropDownItems.get(position);
        screen.accountSpinner.setText(account.name);
        screen.accountNumber = account.name;
        screen.dropDownList.setVisibility(View.GONE);
    }
}
