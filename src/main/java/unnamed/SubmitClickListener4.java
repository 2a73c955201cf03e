package unnamed;

import android.view.View;

import com.mellenex.fib.ui.Confirmation_MPINActivityMessage;
import com.mellenex.fib.ui.R;

import org.json.JSONArray;

import java.util.Arrays;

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
        String pin = StringUtils2.normalize(screen.enteredPin);
        if (!pin.matches("[0-9]{4}")) {
            DialogUtils.showError(screen.getString(R.string.MPinvalidation), screen);
            return;
        }
        if (!DialogUtils.isNetworkConnected(screen)) {
            DialogUtils.showError(screen.getString(R.string.isInternetConnection), screen);
            return;
        }
        RequestParams params = new RequestBuilder().build(SubmitClickListener.CONFIRM_SERVICE, screen);
        params.put("action", StringUtils2.orEmpty(screen.transactionType));
        params.put("mpin", pin);
        params.put("details", new JSONArray(Arrays.asList(screen.labels)));
        screen.loadingHelper = new HttpRequestTask();
        screen.loadingHelper.activity = screen;
        screen.loadingHelper.listener = screen;
        screen.loadingHelper.execute(RequestParams.toJson(params));
    }
}
