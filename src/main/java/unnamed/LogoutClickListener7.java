package unnamed;

import android.view.View;

import com.mellenex.fib.ui.CardlessHistory;

/** The cardless history's logout button: asks whether to log out. */
public class LogoutClickListener7 implements View.OnClickListener {

    public final CardlessHistory history;

    public LogoutClickListener7(CardlessHistory history) {
        this.history = history;
    }

    @Override
    public void onClick(View view) {
        AppUtils.showLogoutConfirm(history);
    }
}
