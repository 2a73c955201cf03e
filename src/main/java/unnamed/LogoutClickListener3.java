package unnamed;

import android.view.View;

import com.mellenex.fib.CardManagement.GenerateVoucher;

/** The voucher form's logout button: asks whether to log out. */
public class LogoutClickListener3 implements View.OnClickListener {

    public final GenerateVoucher form;

    public LogoutClickListener3(GenerateVoucher form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        AppUtils.showLogoutConfirm(form);
    }
}
