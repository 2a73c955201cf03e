package unnamed;

import android.view.View;

import com.mellenex.fib.gmppui.GMPPChangeMpin;
import com.mellenex.fib.ui.R;

import java.util.UUID;

/** The wallet MPIN change's submit button: checks the three PINs, then sends the change. */
public class SubmitClickListener5 implements View.OnClickListener {

    public final GMPPChangeMpin screen;

    public SubmitClickListener5(GMPPChangeMpin screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        String current = screen.currentPinField.getText().toString().trim();
        String next = screen.newPinField.getText().toString().trim();
        String confirm = screen.confirmPinField.getText().toString().trim();
        if (current.isEmpty() || next.isEmpty() || confirm.isEmpty()) {
            DialogUtils.showInfoMessage(screen.getString(R.string.txtEmpty), screen);
        } else if (!current.matches("[0-9]{4}") || !next.matches("[0-9]{4}")) {
            DialogUtils.showInfoMessage(screen.getString(R.string.MPinvalidation), screen);
        } else if (!next.equals(confirm)) {
            DialogUtils.showInfoMessage(screen.getString(R.string.mpinconfirm), screen);
        } else if (next.equals(current)) {
            DialogUtils.showInfoMessage(screen.getString(R.string.oldpin), screen);
        } else {
            screen.oldPin = current;
            screen.newPin = next;
            screen.appUuid = UUID.randomUUID().toString();
            screen.mode = "gmppchange";
            screen.sendRequest();
        }
    }
}
