package unnamed;

import android.view.View;

import com.mellenex.fib.CardManagement.Example;

/** The voucher form's logout button: asks whether to log out. */
public class ExampleLogoutClickListener implements View.OnClickListener {

    public final Example screen;

    public ExampleLogoutClickListener(Example screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        AppUtils.showLogoutConfirm(screen);
    }
}
