package unnamed;

import android.view.View;

import com.mellenex.fib.CardManagement.Remittance;

/** The remittance's logout button: asks whether to log out. */
public class RemittanceLogoutClickListener implements View.OnClickListener {

    public final Remittance screen;

    public RemittanceLogoutClickListener(Remittance screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        AppUtils.showLogoutConfirm(screen);
    }
}
