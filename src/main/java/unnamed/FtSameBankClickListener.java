package unnamed;

import android.view.View;

import com.mellenex.fib.ui.ServiceTransactions;

/** The service transactions' same bank transfer entry: asks the bank for that service's last transactions. */
public class FtSameBankClickListener implements View.OnClickListener {

    public final ServiceTransactions screen;

    public FtSameBankClickListener(ServiceTransactions screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.serviceType = StringDecryptor.decrypt(-535407143107515L);
        screen.requestStatement();
    }
}
