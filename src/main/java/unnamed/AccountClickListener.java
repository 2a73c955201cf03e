package unnamed;

import android.view.View;
import com.mellenex.fib.BillPay.BillersForm;

import com.mellenex.fib.CardManagement.CardlessATMForm;
import com.mellenex.fib.CardManagement.GenerateVoucher;
import com.mellenex.fib.More.GenerateQRCode;
import com.mellenex.fib.ui.AppDropdown.AppSrcDropDownAdapter;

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

    /** The bill payment form: the customer's accounts (BillersForm.loadSourceAccounts); the chosen one fills the field. */
    public AccountClickListener(BillersForm form) {
        this.screen = null;
        this.open = form::loadSourceAccounts;
    }

    @Override
    public void onClick(View view) {
        if (open != null) {
            open.run();
            return;
        }
        screen.items.clear();
        screen.items.addAll(DropDownHelper.fromJson(() -> AppConstants.loadAccounts(screen)));
        screen.itemTouchListener = DropDownHelper.attach(screen, screen.rvAppDropDown, new AppSrcDropDownAdapter(screen.items, true),
                screen.itemTouchListener, (item, position) -> {
                    if (position >= 0 && position < screen.items.size()) {
                        screen.accountInput.setText(screen.items.get(position).number);
                    }
                    screen.rvAppDropDown.setVisibility(View.GONE);
                });
        screen.rvAppDropDown.setVisibility(View.VISIBLE);
        KeyboardUtil.hideKeyboard(screen);
    }

    public static void openAccounts(CardlessATMForm form) {
        form.dropDownItems = DropDownHelper.fromJson(() -> AppConstants.loadAccounts(form));
        form.touchListener = DropDownHelper.attach(form, form.dropDownList, new AppSrcDropDownAdapter(form.dropDownItems, true),
                form.touchListener, (item, position) -> {
                    if (position >= 0 && position < form.dropDownItems.size()) {
                        form.accountSpinner.setText(form.dropDownItems.get(position).name);
                        form.accountNumber = form.dropDownItems.get(position).number;
                    }
                    form.dropDownList.setVisibility(View.GONE);
                });
        KeyboardUtil.hideKeyboard(form);
        form.dropDownList.setVisibility(View.VISIBLE);
        form.dropDownList.requestFocus();
    }
}
