package unnamed;

import android.view.View;

import com.mellenex.fib.ui.ServiceTransactions;

/** The service transactions' static QR code payment entry: asks the bank for that service's last transactions. */
public class StaticQrClickListener implements View.OnClickListener {

    public final ServiceTransactions screen;

    public StaticQrClickListener(ServiceTransactions screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.serviceType = StringDecryptor.decrypt(-537932583877563L);
        screen.requestStatement();
    }
}
