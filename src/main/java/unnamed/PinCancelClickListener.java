package unnamed;

import android.view.View;

import com.mellenex.fib.CardManagement.GeneratenactivatepinForm;

/** The PIN form's cancel button: leaves the form without sending it. */
public class PinCancelClickListener implements View.OnClickListener {

    public final GeneratenactivatepinForm form;

    public PinCancelClickListener(GeneratenactivatepinForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        form.finish();
    }
}
