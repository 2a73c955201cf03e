package unnamed;

import android.view.View;

import com.mellenex.fib.ui.ftsamebank.withoutbenf.EditBeneBillPay;

/** The logout button of the biller beneficiary's edit form: asks whether to log out. */
public class EditBeneBillPayLogoutListener implements View.OnClickListener {

    public final EditBeneBillPay screen;

    public EditBeneBillPayLogoutListener(EditBeneBillPay screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        AppUtils.showLogoutConfirm(screen);
    }
}
