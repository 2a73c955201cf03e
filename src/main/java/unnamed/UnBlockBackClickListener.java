package unnamed;

import com.mellenex.fib.CardManagement.UnBlockatmForm;

/** The card unblock form's back button: goes back. */
public class UnBlockBackClickListener extends BackClickListener {

    public final UnBlockatmForm form;

    public UnBlockBackClickListener(UnBlockatmForm form) {
        super(form);
        this.form = form;
    }
}
