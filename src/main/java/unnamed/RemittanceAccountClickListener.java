package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mellenex.fib.CardManagement.Remittance;
import com.mellenex.fib.ui.AppDropdown.AppSrcDropDownAdapter;
import com.mellenex.fib.ui.R;

import org.json.JSONArray;

import java.util.ArrayList;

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
        screen.itemList = new ArrayList<>();
        try {
            JSONArray accounts = new JSONArray(AppConstants.loadAccounts(screen));
            for (int i = 0; i < accounts.length(); i++) {
                String[] parts = accounts.getString(i).split("~", 2);
                screen.itemList.add(new DropDownItem(parts[0], parts.length > 1 ? parts[1] : ""));
            }
        } catch (Exception e) {
            AppUtils2.logError(e);
        }
        screen.dropDownList.setLayoutManager(new LinearLayoutManager(screen));
        screen.dropDownList.setAdapter(new AppSrcDropDownAdapter(screen.itemList, true));
        screen.dropDownList.removeOnItemTouchListener(screen.loader);
        screen.loader = new RecyclerTouchListener(screen, this);
        screen.dropDownList.addOnItemTouchListener(screen.loader);
        KeyboardUtil.hideKeyboard(screen);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) screen.dropDownList.getLayoutParams();
        params.addRule(RelativeLayout.BELOW, R.id.spinneraccount);
        screen.dropDownList.requestLayout();
        screen.dropDownList.setVisibility(View.VISIBLE);
        screen.dropDownList.requestFocus();
    }

    @Override
    public void onItemClick(View view, int position) {
        DropDownItem account = screen.itemList.get(position);
        screen.accountInput.setText(account.name);
        screen.accountNumber = account.name;
        screen.dropDownList.setVisibility(View.GONE);
    }
}
