package unnamed;

import android.view.View;

import com.mellenex.fib.CardManagement.Remittance;

/** The remittance's back arrow: goes back. */
public class RemittanceBackClickListener implements View.OnClickListener {

    public final Remittance screen;

    public RemittanceBackClickListener(Remittance screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.onBackPressed();
    }
}
