package unnamed;

import android.view.View;
import android.widget.Toast;

import com.mellenex.fib.BillPay.AddBillerForm;
import com.mellenex.fib.ui.R;

/** Sends the biller form's payment once a source account, a biller and an amount are given. */
public class PaymentSubmitListener implements View.OnClickListener {

    public static final String PAYMENT = "payment";

    public final AddBillerForm form;

    public PaymentSubmitListener(AddBillerForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtil.hideKeyboard(form);
        if (form.accountType == null || form.billerCode == null || form.edtamt.getText().toString().trim().isEmpty()) {
            Toast.makeText(form, form.getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            return;
        }
        form.requestType = PAYMENT;
        form.submitRequest();
    }
}
