package unnamed;

import android.view.View;

import com.mellenex.fib.ui.ServiceTransactions;

/** The service transactions' generate voucher entry: asks the bank for that service's last transactions. */
public class GenerateVouchersClickListener implements View.OnClickListener {

    public final ServiceTransactions screen;

    public GenerateVouchersClickListener(ServiceTransactions screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.serviceType = StringDecryptor.decrypt(-537717835512763L);
        screen.requestStatement();
    }
}
