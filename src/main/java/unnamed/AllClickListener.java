package unnamed;

import android.view.View;

import com.mellenex.fib.ui.BillersHistory;

/** The billers history's "all" entry: asks the bank for the last bill payments of every kind. */
public class AllClickListener implements View.OnClickListener {
    public final BillersHistory history;

    public AllClickListener(BillersHistory history) {
        this.history = history;
    }

    @Override
    public void onClick(View view) {
        history.selectedCategory = StringDecryptor.decrypt(-9853469932475L);
        history.requestStatement();
    }
}
