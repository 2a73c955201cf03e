package unnamed;

import android.view.View;

import com.mellenex.fib.CardManagement.CardlessWithdrawal;

/** The cardless withdrawal's cancel button: closes the form. */
public class CardlessCancelClickListener implements View.OnClickListener {

    public final CardlessWithdrawal screen;

    public CardlessCancelClickListener(CardlessWithdrawal screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.finish();
    }
}
