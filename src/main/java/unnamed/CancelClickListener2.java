package unnamed;

import android.view.View;

import com.mellenex.fib.CardManagement.GenerateVoucher;

/** The voucher form's cancel button: closes the form. */
public class CancelClickListener2 implements View.OnClickListener {

    public final GenerateVoucher form;

    public CancelClickListener2(GenerateVoucher form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        form.finish();
    }
}
