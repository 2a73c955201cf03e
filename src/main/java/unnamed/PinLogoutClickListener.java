package unnamed;

import com.mellenex.fib.CardManagement.GeneratenactivatepinForm;

/** The PIN form's logout icon: asks whether to log out. */
public class PinLogoutClickListener extends LogoutClickListener {

    public final GeneratenactivatepinForm form;

    public PinLogoutClickListener(GeneratenactivatepinForm form) {
        super(form);
        this.form = form;
    }
}
