package unnamed;

import android.view.View;

import com.mellenex.fib.ui.Confirmation_MPINActivityMessage;

/** The MPIN confirmation's cancel button: closes the confirmation. */
public class CancelClickListener4 implements View.OnClickListener {

    public final Confirmation_MPINActivityMessage screen;

    public CancelClickListener4(Confirmation_MPINActivityMessage screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.finish();
    }
}
