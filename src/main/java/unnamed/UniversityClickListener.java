package unnamed;

import android.view.View;

import com.mellenex.fib.ui.BillersHistory;

/** The billers history's "university" entry: asks the bank for the last university bill payments. */
public class UniversityClickListener implements View.OnClickListener {
    public final BillersHistory history;

    public UniversityClickListener(BillersHistory history) {
        this.history = history;
    }

    @Override
    public void onClick(View view) {
        history.selectedCategory = StringDecryptor.decrypt(-12284421422011L);
        history.requestStatement();
    }
}
