package unnamed;

import com.mellenex.fib.CardManagement.GenerateVoucher;

/** The voucher form's logout button: asks whether to log out. */
public class LogoutClickListener3 extends LogoutClickListener {

    public final GenerateVoucher form;

    public LogoutClickListener3(GenerateVoucher form) {
        super(form);
        this.form = form;
    }
}
