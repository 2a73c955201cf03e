package unnamed;

import com.mellenex.fib.ui.ContactUSNew;

/** The contact screen's back button: goes back. */
public class BackClickListener6 extends BackClickListener {

    public final ContactUSNew screen;

    public BackClickListener6(ContactUSNew screen) {
        super(screen);
        this.screen = screen;
    }
}
