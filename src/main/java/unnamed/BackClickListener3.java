package unnamed;

import android.view.View;

import com.mellenex.fib.CardManagement.GenerateVoucher;

/** The voucher form's back button: goes back. */
public class BackClickListener3 implements View.OnClickListener {

    public final GenerateVoucher form;

    public BackClickListener3(GenerateVoucher form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        form.onBackPressed();
    }
}
