package unnamed;

import android.view.View;

import com.mellenex.fib.ui.ServiceTransactions;

/** The service transactions' merchant payment request entry: asks the bank for that service's last transactions. */
public class MerchantPayClickListener implements View.OnClickListener {

    public final ServiceTransactions screen;

    public MerchantPayClickListener(ServiceTransactions screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.serviceType = StringDecryptor.decrypt(-537893929171899L);
        screen.requestStatement();
    }
}
