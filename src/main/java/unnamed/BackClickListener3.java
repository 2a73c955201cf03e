package unnamed;

import com.mellenex.fib.CardManagement.GenerateVoucher;

/** The voucher form's back button: goes back. */
public class BackClickListener3 extends BackClickListener {

    public final GenerateVoucher form;

    public BackClickListener3(GenerateVoucher form) {
        super(form);
        this.form = form;
    }
}
