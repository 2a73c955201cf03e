package unnamed;

import com.mellenex.fib.ui.ftsamebank.withoutbenf.EditBeneBillPay;

/** The back button of the biller beneficiary's edit form: goes back. */
public class EditBeneBillPayBackListener extends BackClickListener {

    public final EditBeneBillPay screen;

    public EditBeneBillPayBackListener(EditBeneBillPay screen) {
        super(screen);
        this.screen = screen;
    }
}
