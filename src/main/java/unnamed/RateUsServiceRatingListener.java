package unnamed;

import android.view.View;

import com.mellenex.fib.preloginservice.RateUs;
import com.mellenex.fib.ui.R;

/** Rate Us' "service rating": asks the bank for the services to rate; the answer goes to the screen. */
public class RateUsServiceRatingListener implements View.OnClickListener {

    public final RateUs screen;

    public RateUsServiceRatingListener(RateUs screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.ratingType = StringDecryptor.decrypt(-164785825201083L);
        if (!DialogUtils.isNetworkAvailable(screen)) {
            DialogUtils.showErrorDialog(screen.getString(R.string.isInternetConnection), screen);
            return;
        }
        RequestParams params = new RequestBuilder().build(screen.getString(R.string.FIB_SERVICE_LIST), screen);
        screen.serverTask = new HttpRequestTask();
        screen.serverTask.context = screen;
        screen.serverTask.responseListener = screen;
        screen.serverTask.execute(RequestParams.toJson(params));
    }
}
