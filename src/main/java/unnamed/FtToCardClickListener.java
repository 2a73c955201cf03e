package unnamed;

import android.view.View;

import com.mellenex.fib.ui.ServiceTransactions;

/** The service transactions' transfer to card entry: asks the bank for that service's last transactions. */
public class FtToCardClickListener implements View.OnClickListener {

    public final ServiceTransactions screen;

    public FtToCardClickListener(ServiceTransactions screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.serviceType = StringDecryptor.decrypt(-537945468779451L);
        screen.requestStatement();
    }
}
