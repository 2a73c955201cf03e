package unnamed;

import android.content.Intent;
import android.view.View;

import com.mellenex.fib.ui.BillersHistory;
import com.mellenex.fib.ui.ServiceTransactions;

/** The service transactions' billers payment entry: opens the bill payment history (all payments, each biller category). */
public class BillersClickListener implements View.OnClickListener {

    public final ServiceTransactions screen;

    public BillersClickListener(ServiceTransactions screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.startActivity(new Intent(screen, BillersHistory.class));
        screen.finish();
    }
}
