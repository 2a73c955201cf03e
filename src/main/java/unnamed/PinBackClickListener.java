package unnamed;

import com.mellenex.fib.CardManagement.GeneratenactivatepinForm;

/** The PIN form's back arrow: closes the form. */
public class PinBackClickListener extends BackClickListener {

    public final GeneratenactivatepinForm form;

    public PinBackClickListener(GeneratenactivatepinForm form) {
        super(form);
        this.form = form;
    }
}
