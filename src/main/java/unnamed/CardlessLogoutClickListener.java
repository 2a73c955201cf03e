package unnamed;

import android.view.View;

import com.mellenex.fib.CardManagement.CardlessWithdrawal;

/** The cardless withdrawal's logout button: asks whether to log out. */
public class CardlessLogoutClickListener implements View.OnClickListener {

    public final CardlessWithdrawal screen;

    public CardlessLogoutClickListener(CardlessWithdrawal screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        AppUtils.showLogoutConfirm(screen);
    }
}
