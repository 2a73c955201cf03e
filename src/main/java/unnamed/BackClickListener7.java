package unnamed;

import android.view.View;

import com.mellenex.fib.ui.CardlessHistory;

/** The cardless history's back arrow: from the results back to the choice, from the choice to the menu. */
public class BackClickListener7 implements View.OnClickListener {

    public final CardlessHistory history;

    public BackClickListener7(CardlessHistory history) {
        this.history = history;
    }

    @Override
    public void onClick(View view) {
        history.onBackPressed();
    }
}
