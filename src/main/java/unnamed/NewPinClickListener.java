package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mellenex.fib.ui.ContactUSNew;

/** The contact screen's second phone number: opens the phone's dialler with it. */
public class NewPinClickListener implements View.OnClickListener {

    public final ContactUSNew screen;

    public NewPinClickListener(ContactUSNew screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        try {
            screen.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + screen.newPinInput.getText().toString().trim())));
        } catch (Exception e) {
            AppUtils2.logError(e);
        }
    }
}
