package unnamed;

import android.view.View;

import com.mellenex.fib.ui.CardlessHistory;

/** The cardless history's ATM agent entry: asks the bank for the ATM agent withdrawals. */
public class AtmClickListener implements View.OnClickListener {
    public final CardlessHistory history;

    public AtmClickListener(CardlessHistory history) {
        this.history = history;
    }

    @Override
    public void onClick(View v) {
        history.requestType = StringDecryptor.decrypt(-13134824946619L);
        history.fetchHistory();
    }
}
