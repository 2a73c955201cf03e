package unnamed;

import android.view.View;

import com.mellenex.fib.ui.ServiceTransactions;

/** The service transactions' billers payment entry: asks the bank for that service's last transactions. */
public class BillersClickListener implements View.OnClickListener {

    public final ServiceTransactions screen;

    public BillersClickListener(ServiceTransactions screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.serviceType = StringDecryptor.decrypt(-537760785185723L);
        screen.requestStatement();
    }
}
