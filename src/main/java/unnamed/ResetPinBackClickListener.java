package unnamed;

import android.view.View;

import com.mellenex.fib.CardManagement.ChangeResetPin;

/** The PIN change form's back arrow: goes back. */
public class ResetPinBackClickListener implements View.OnClickListener {

    public final ChangeResetPin screen;

    public ResetPinBackClickListener(ChangeResetPin screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.onBackPressed();
    }
}
