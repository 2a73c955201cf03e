package unnamed;

import android.view.View;

import com.mellenex.fib.ui.ServiceTransactions;

/** The service transactions' agent cash out entry: asks the bank for that service's last transactions. */
public class AgentCashoutClickListener implements View.OnClickListener {

    public final ServiceTransactions screen;

    public AgentCashoutClickListener(ServiceTransactions screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.serviceType = StringDecryptor.decrypt(-537773670087611L);
        screen.requestStatement();
    }
}
