package unnamed;

import android.view.View;

import com.mellenex.fib.gmppui.GMPPChangeMpin;

/** The wallet MPIN change's submit button: checks the three PINs, then sends the change. */
public class SubmitClickListener5 implements View.OnClickListener {

    public final GMPPChangeMpin screen;

    public SubmitClickListener5(GMPPChangeMpin screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        SubmitClickListener.changeWalletPin(screen, screen.currentPinField, screen.newPinField, screen.confirmPinField,
                (current, next, uuid) -> {
                    screen.oldPin = current;
                    screen.newPin = next;
                    screen.appUuid = uuid;
                    screen.mode = "gmppchange";
                    screen.sendRequest();
                });
    }
}
