package unnamed;

import android.view.View;

import com.mellenex.fib.Settings.OpenAccountForm2;

/** The account opening's logout button (as the form sets it last): sends the logout request. */
public class SecondLogoutClickListener implements View.OnClickListener {

    public final OpenAccountForm2 form;

    public SecondLogoutClickListener(OpenAccountForm2 form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        form.action = "logout";
        form.sendRequest();
    }
}
