package unnamed;

import com.mellenex.fib.CardManagement.UnBlockatmForm;

/** The card unblock form's cancel button: closes the form. */
public class UnBlockCancelClickListener extends CancelClickListener {

    public final UnBlockatmForm form;

    public UnBlockCancelClickListener(UnBlockatmForm form) {
        super(form);
        this.form = form;
    }
}
