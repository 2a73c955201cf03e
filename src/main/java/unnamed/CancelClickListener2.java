package unnamed;

import com.mellenex.fib.CardManagement.GenerateVoucher;

/** The voucher form's cancel button: closes the form. */
public class CancelClickListener2 extends CancelClickListener {

    public final GenerateVoucher form;

    public CancelClickListener2(GenerateVoucher form) {
        super(form);
        this.form = form;
    }
}
