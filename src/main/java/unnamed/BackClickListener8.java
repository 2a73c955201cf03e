package unnamed;

import android.view.View;

import com.mellenex.fib.ui.Confirmation_MPINActivityMessage;

/** The MPIN confirmation's back button: goes back. */
public class BackClickListener8 implements View.OnClickListener {

    public final Confirmation_MPINActivityMessage screen;

    public BackClickListener8(Confirmation_MPINActivityMessage screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.onBackPressed();
    }
}
