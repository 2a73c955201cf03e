package unnamed;

import android.view.View;

import com.mellenex.fib.CardManagement.UnBlockatmForm;

/** The card unblock form's cancel button: closes the form. */
public class UnBlockCancelClickListener implements View.OnClickListener {

    public final UnBlockatmForm form;

    public UnBlockCancelClickListener(UnBlockatmForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        form.finish();
    }
}
