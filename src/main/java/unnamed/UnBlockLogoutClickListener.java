package unnamed;

import com.mellenex.fib.CardManagement.UnBlockatmForm;

/** The card unblock form's logout button: asks whether to log out. */
public class UnBlockLogoutClickListener extends LogoutClickListener {

    public final UnBlockatmForm form;

    public UnBlockLogoutClickListener(UnBlockatmForm form) {
        super(form);
        this.form = form;
    }
}
