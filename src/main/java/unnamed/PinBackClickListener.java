package unnamed;

import android.view.View;

import com.mellenex.fib.CardManagement.GeneratenactivatepinForm;

/** The PIN form's back arrow: closes the form. */
public class PinBackClickListener implements View.OnClickListener {

    public final GeneratenactivatepinForm form;

    public PinBackClickListener(GeneratenactivatepinForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        form.onBackPressed();
    }
}
