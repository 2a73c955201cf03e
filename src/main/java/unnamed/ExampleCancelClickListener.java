package unnamed;

import com.mellenex.fib.CardManagement.Example;

/** The voucher form's cancel button: closes the form. */
public class ExampleCancelClickListener extends CancelClickListener {

    public final Example screen;

    public ExampleCancelClickListener(Example screen) {
        super(screen);
        this.screen = screen;
    }
}
