package unnamed;

import android.view.View;

import com.mellenex.fib.ui.BillersHistory;

/** The billers history's "telecom" entry: asks the bank for the last telecom bill payments. */
public class TelecomClickListener implements View.OnClickListener {
    public final BillersHistory history;

    public TelecomClickListener(BillersHistory history) {
        this.history = history;
    }

    @Override
    public void onClick(View view) {
        history.selectedCategory = StringDecryptor.decrypt(-12219996912571L);
        history.requestStatement();
    }
}
