package unnamed;

import com.mellenex.fib.CardManagement.Example;

/** The voucher form's logout button: asks whether to log out. */
public class ExampleLogoutClickListener extends LogoutClickListener {

    public final Example screen;

    public ExampleLogoutClickListener(Example screen) {
        super(screen);
        this.screen = screen;
    }
}
