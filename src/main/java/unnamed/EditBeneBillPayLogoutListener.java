package unnamed;

import com.mellenex.fib.ui.ftsamebank.withoutbenf.EditBeneBillPay;

/** The logout button of the biller beneficiary's edit form: asks whether to log out. */
public class EditBeneBillPayLogoutListener extends LogoutClickListener {

    public final EditBeneBillPay screen;

    public EditBeneBillPayLogoutListener(EditBeneBillPay screen) {
        super(screen);
        this.screen = screen;
    }
}
