package unnamed;

import com.mellenex.fib.Settings.OpenAccountForm2;

/** The account opening's back arrow: goes back. */
public class BackClickListener5 extends BackClickListener {

    public final OpenAccountForm2 form;

    public BackClickListener5(OpenAccountForm2 form) {
        super(form);
        this.form = form;
    }
}
