package unnamed;

import android.view.View;

import com.mellenex.fib.CardManagement.ChangeResetPin;

/** The PIN change form's logout button: asks whether to log out. */
public class ResetPinLogoutClickListener implements View.OnClickListener {

    public final ChangeResetPin screen;

    public ResetPinLogoutClickListener(ChangeResetPin screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        AppUtils.showLogoutConfirm(screen);
    }
}
