package unnamed;

import android.view.View;

import com.mellenex.fib.CardManagement.CardlessWithdrawal;

/** The cardless withdrawal's back arrow: goes back. */
public class CardlessBackClickListener implements View.OnClickListener {

    public final CardlessWithdrawal screen;

    public CardlessBackClickListener(CardlessWithdrawal screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.onBackPressed();
    }
}
