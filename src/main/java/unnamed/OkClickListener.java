package unnamed;

import android.app.Activity;
import android.view.View;

import com.mellenex.fib.dialogs.SingleButCustomDialog;

/** The button of the session-ended dialog: back to the login screen. */
public class OkClickListener implements View.OnClickListener {

    public final SingleButCustomDialog dialog;

    public OkClickListener(SingleButCustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        MessageDialog.returnToLogin((Activity) dialog.activity);
    }
}
