package unnamed;

import android.view.View;

import com.mellenex.fib.BillPay.AddBillerForm;

/** The biller form's beneficiary field (when deleting): opens the list of the billers to pick the one to delete. */
public class DeleteClickListener implements View.OnClickListener {

    public final AddBillerForm form;

    public DeleteClickListener(AddBillerForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        form.items.clear();
        form.loadBillers();
    }
}
