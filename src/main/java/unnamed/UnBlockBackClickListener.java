package unnamed;

import android.view.View;

import com.mellenex.fib.CardManagement.UnBlockatmForm;

/** The card unblock form's back button: goes back. */
public class UnBlockBackClickListener implements View.OnClickListener {

    public final UnBlockatmForm form;

    public UnBlockBackClickListener(UnBlockatmForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        form.onBackPressed();
    }
}
