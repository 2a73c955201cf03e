package unnamed;

import android.view.View;

import com.mellenex.fib.ui.BillersHistory;

/** The billers history's "electricity" entry: asks the bank for the last electricity bill payments. */
public class ElectricityClickListener implements View.OnClickListener {
    public final BillersHistory history;

    public ElectricityClickListener(BillersHistory history) {
        this.history = history;
    }

    @Override
    public void onClick(View view) {
        history.selectedCategory = StringDecryptor.decrypt(-12151277435835L);
        history.requestStatement();
    }
}
