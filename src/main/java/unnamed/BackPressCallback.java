package unnamed;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.mellenex.fib.More.RaiseDispute;

/** The back key on the dispute form: closes the open drop-down list, else leaves the form. */
public class BackPressCallback extends OnBackPressedCallback {

    public final RaiseDispute screen;

    public BackPressCallback(RaiseDispute screen, boolean enabled) {
        super(enabled);
        this.screen = screen;
    }

    @Override
    public void handleOnBackPressed() {
        if (screen.rvDropDown.getVisibility() == View.VISIBLE) {
            screen.rvDropDown.setVisibility(View.GONE);
        } else {
            screen.finish();
        }
    }
}
