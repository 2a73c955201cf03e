package unnamed;

import android.view.View;

import com.mellenex.fib.ui.ftsamebank.withoutbenf.EditBeneBillPay;

/** The back button of the biller beneficiary's edit form: goes back. */
public class EditBeneBillPayBackListener implements View.OnClickListener {

    public final EditBeneBillPay screen;

    public EditBeneBillPayBackListener(EditBeneBillPay screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.onBackPressed();
    }
}
