package unnamed;

import com.mellenex.fib.ui.ftsamebank.withoutbenf.EditBeneBillPay;

/** The cancel button of the biller beneficiary's edit form: closes the form. */
public class EditBeneBillPayCancelListener extends CancelClickListener {

    public final EditBeneBillPay screen;

    public EditBeneBillPayCancelListener(EditBeneBillPay screen) {
        super(screen);
        this.screen = screen;
    }
}
