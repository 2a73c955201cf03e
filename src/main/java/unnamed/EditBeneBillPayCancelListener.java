package unnamed;

import android.view.View;

import com.mellenex.fib.ui.ftsamebank.withoutbenf.EditBeneBillPay;

/** The cancel button of the biller beneficiary's edit form: closes the form. */
public class EditBeneBillPayCancelListener implements View.OnClickListener {

    public final EditBeneBillPay screen;

    public EditBeneBillPayCancelListener(EditBeneBillPay screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.finish();
    }
}
