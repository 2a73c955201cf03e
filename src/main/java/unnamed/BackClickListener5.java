package unnamed;

import android.view.View;

import com.mellenex.fib.Settings.OpenAccountForm2;

/** The account opening's back arrow: goes back. */
public class BackClickListener5 implements View.OnClickListener {

    public final OpenAccountForm2 form;

    public BackClickListener5(OpenAccountForm2 form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        form.onBackPressed();
    }
}
