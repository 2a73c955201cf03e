package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mellenex.fib.CardManagement.CardlessATMForm;
import com.mellenex.fib.CardManagement.GenerateVoucher;
import com.mellenex.fib.More.GenerateQRCode;
import com.mellenex.fib.ui.AppDropdown.AppSrcDropDownAdapter;

import org.json.JSONArray;

/** The account field of a form: opens the drop-down list of the customer's accounts; a tap fills the field. */
public class AccountClickListener implements View.OnClickListener {

    public final GenerateQRCode screen;

    public AccountClickListener(GenerateQRCode screen) {
        this.screen = screen;
    }

    /** What the account field of the other forms does instead (their own drop-down). */
    public Runnable open;

    /** The voucher form: its own list of the accounts (GenerateVoucher.loadDropDown). */
    public AccountClickListener(GenerateVoucher form) {
        this.screen = null;
        this.open = form::loadDropDown;
    }

    /** The cardless withdrawal at an ATM: the accounts; the chosen one is the account to withdraw from. */
    public AccountClickListener(CardlessATMForm form) {
        this.screen = null;
        this.open = () -> openAccounts(form);
    }

    @Override
    public void onClick(View view) {
        if (open != null) {
            open.run();
            return;
        }
        screen.items.clear();
        try {
            JSONArray accounts = new JSONArray(AppConstants.loadAccounts(screen));
            for (int i = 0; i < accounts.length(); i++) {
                String[] parts = accounts.getString(i).split("~", 2);
                screen.items.add(new DropDownItem(parts[0], parts.length > 1 ? parts[1] : ""));
            }
        } catch (Exception e) {
            AppUtils2.logError(e);
        }
        screen.rvAppDropDown.setLayoutManager(new LinearLayoutManager(screen));
        screen.rvAppDropDown.setAdapter(new AppSrcDropDownAdapter(screen.items, true));
        if (screen.itemTouchListener != null) {
            screen.rvAppDropDown.removeOnItemTouchListener(screen.itemTouchListener);
        }
        screen.itemTouchListener = new RecyclerTouchListener(screen, (item, position) -> {
            if (position >= 0 && position < screen.items.size()) {
                screen.accountInput.setText(screen.items.get(position).number);
            }
            screen.rvAppDropDown.setVisibility(View.GONE);
        });
        screen.rvAppDropDown.addOnItemTouchListener(screen.itemTouchListener);
        screen.rvAppDropDown.setVisibility(View.VISIBLE);
        KeyboardUtil.hideKeyboard(screen);
    }

    public static void openAccounts(CardlessATMForm form) {
        form.dropDownItems = new java.util.ArrayList<>();
        try {
            JSONArray accounts = new JSONArray(AppConstants.loadAccounts(form));
            for (int i = 0; i < accounts.length(); i++) {
                String[] parts = accounts.getString(i).split("~", 2);
                form.dropDownItems.add(new DropDownItem(parts[0], parts.length > 1 ? parts[1] : ""));
            }
        } catch (Exception e) {
            AppUtils2.logError(e);
        }
        form.dropDownList.setLayoutManager(new LinearLayoutManager(form));
        form.dropDownList.setAdapter(new AppSrcDropDownAdapter(form.dropDownItems, true));
        form.dropDownList.removeOnItemTouchListener(form.touchListener);
        form.touchListener = new RecyclerTouchListener(form, (item, position) -> {
            if (position >= 0 && position < form.dropDownItems.size()) {
                form.accountSpinner.setText(form.dropDownItems.get(position).name);
                form.accountNumber = form.dropDownItems.get(position).name;
            }
            form.dropDownList.setVisibility(View.GONE);
        });
        form.dropDownList.addOnItemTouchListener(form.touchListener);
        KeyboardUtil.hideKeyboard(form);
        form.dropDownList.setVisibility(View.VISIBLE);
        form.dropDownList.requestFocus();
    }
}
