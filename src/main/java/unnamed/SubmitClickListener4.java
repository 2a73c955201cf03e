package unnamed;

import android.view.View;

import com.mellenex.fib.ui.Confirmation_MPINActivityMessage;

/**
 * The MPIN confirmation's submit button (the card block and unblock): sends the action, the MPIN and
 * the details that the form before kept, as the other MPIN confirmation does (SubmitClickListener).
 */
public class SubmitClickListener4 implements View.OnClickListener {

    public final Confirmation_MPINActivityMessage screen;

    public SubmitClickListener4(Confirmation_MPINActivityMessage screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        RequestParams params = SubmitClickListener.confirmRequest(screen, screen.enteredPin, screen.transactionType, screen.labels);
        if (params == null) {
            return;
        }
        screen.loadingHelper = new HttpRequestTask();
        screen.loadingHelper.activity = screen;
        screen.loadingHelper.listener = screen;
        screen.loadingHelper.execute(RequestParams.toJson(params));
    }
}
