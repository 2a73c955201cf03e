package unnamed;

import android.view.View;

import com.mellenex.fib.CardManagement.GeneratenactivatepinForm;

/** The PIN form's logout icon: asks whether to log out. */
public class PinLogoutClickListener implements View.OnClickListener {

    public final GeneratenactivatepinForm form;

    public PinLogoutClickListener(GeneratenactivatepinForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        AppUtils.showLogoutConfirm(form);
    }
}
