package unnamed;

import com.mellenex.fib.ui.ContactUSNew;

/** The contact screen's logout button: asks whether to log out. */
public class LogoutClickListener6 extends LogoutClickListener {

    public final ContactUSNew screen;

    public LogoutClickListener6(ContactUSNew screen) {
        super(screen);
        this.screen = screen;
    }
}
