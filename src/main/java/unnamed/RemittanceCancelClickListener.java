package unnamed;

import android.view.View;

import com.mellenex.fib.CardManagement.Remittance;

/** The remittance's cancel button: closes the form. */
public class RemittanceCancelClickListener implements View.OnClickListener {

    public final Remittance screen;

    public RemittanceCancelClickListener(Remittance screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.finish();
    }
}
