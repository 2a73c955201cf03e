package unnamed;

import android.view.View;

import com.mellenex.fib.Settings.OpenAccountForm2;

/** The account opening's logout button: asks whether to log out. */
public class LogoutClickListener5 implements View.OnClickListener {

    public final OpenAccountForm2 form;

    public LogoutClickListener5(OpenAccountForm2 form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        AppUtils.showLogoutConfirm(form);
    }
}
