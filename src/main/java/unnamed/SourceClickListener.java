package unnamed;

import android.view.View;

import com.mellenex.fib.BillPay.AddBillerForm;

/** The biller form's source account field: opens the list of the customer's accounts. */
public class SourceClickListener implements View.OnClickListener {

    public final AddBillerForm form;

    public SourceClickListener(AddBillerForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        AddBillerForm.returnSourceAccounts(form);
    }
}
