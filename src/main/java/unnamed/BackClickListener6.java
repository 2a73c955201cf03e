package unnamed;

import android.view.View;

import com.mellenex.fib.ui.ContactUSNew;

/** The contact screen's back button: goes back. */
public class BackClickListener6 implements View.OnClickListener {

    public final ContactUSNew screen;

    public BackClickListener6(ContactUSNew screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.onBackPressed();
    }
}
