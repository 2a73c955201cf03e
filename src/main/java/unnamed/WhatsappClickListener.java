package unnamed;

import android.view.View;

import com.mellenex.fib.ui.ContactUSNew;

/** The contact screen's WhatsApp number: opens a WhatsApp chat with it. */
public class WhatsappClickListener implements View.OnClickListener {

    public final ContactUSNew screen;

    public WhatsappClickListener(ContactUSNew screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        AppUtils.openWhatsApp(screen.whatsappInput.getText().toString().trim(), screen);
    }
}
