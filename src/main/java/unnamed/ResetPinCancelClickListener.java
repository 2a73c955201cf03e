package unnamed;

import android.view.View;

import com.mellenex.fib.CardManagement.ChangeResetPin;

/** The PIN change form's cancel button: closes the form. */
public class ResetPinCancelClickListener implements View.OnClickListener {

    public final ChangeResetPin screen;

    public ResetPinCancelClickListener(ChangeResetPin screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.finish();
    }
}
