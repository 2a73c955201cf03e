package unnamed;

import com.mellenex.fib.CardManagement.GeneratenactivatepinForm;

/** The PIN form's cancel button: leaves the form without sending it. */
public class PinCancelClickListener extends CancelClickListener {

    public final GeneratenactivatepinForm form;

    public PinCancelClickListener(GeneratenactivatepinForm form) {
        super(form);
        this.form = form;
    }
}
