package unnamed;

import android.view.View;

import com.mellenex.fib.CardManagement.UnBlockatmForm;

/** The card unblock form's logout button: asks whether to log out. */
public class UnBlockLogoutClickListener implements View.OnClickListener {

    public final UnBlockatmForm form;

    public UnBlockLogoutClickListener(UnBlockatmForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        AppUtils.showLogoutConfirm(form);
    }
}
