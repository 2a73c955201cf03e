package unnamed;

import com.mellenex.fib.Settings.OpenAccountForm2;

/** The account opening's logout button: asks whether to log out. */
public class LogoutClickListener5 extends LogoutClickListener {

    public final OpenAccountForm2 form;

    public LogoutClickListener5(OpenAccountForm2 form) {
        super(form);
        this.form = form;
    }
}
