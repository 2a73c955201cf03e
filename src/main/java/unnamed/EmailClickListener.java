package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mellenex.fib.ui.ContactUSNew;

/** The contact screen's e-mail address: opens a new mail to it. */
public class EmailClickListener implements View.OnClickListener {

    public final ContactUSNew screen;

    public EmailClickListener(ContactUSNew screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        try {
            screen.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + screen.emailText.getText().toString().trim())));
        } catch (Exception e) {
            AppUtils2.logError(e);
        }
    }
}
