package unnamed;

import android.view.View;

import com.mellenex.fib.ui.ServiceTransactions;

/** The service transactions' dynamic QR code payment entry: asks the bank for that service's last transactions. */
public class DynamicQrClickListener implements View.OnClickListener {

    public final ServiceTransactions screen;

    public DynamicQrClickListener(ServiceTransactions screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.serviceType = StringDecryptor.decrypt(-537829504662459L);
        screen.requestStatement();
    }
}
