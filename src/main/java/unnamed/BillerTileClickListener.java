package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.mellenex.fib.postlogin.ft.trf.BillerFormFinal;
import com.mellenex.fib.ui.R;

import org.json.JSONObject;

import java.util.Arrays;

/**
 * A biller tile of the bill payment without a beneficiary: keeps the biller (its code and name, which the payment form
 * reads), asks the bank for the biller's payment form and opens it (BillerFormFinal) with the bank's answer.
 */
public class BillerTileClickListener implements View.OnClickListener, ResponseListener {

    public final AppCompatActivity activity;
    public final BeneItem biller;
    public HttpRequestTask task;

    public BillerTileClickListener(AppCompatActivity activity, BeneItem biller) {
        this.activity = activity;
        this.biller = biller;
    }

    @Override
    public void onClick(View view) {
        LabelLoader.saveList(Arrays.asList(biller.value, biller.name), StringDecryptor.decrypt(-262839928568763L), activity);
        RequestParams params = new RequestBuilder().build(activity.getString(R.string.FIB_BILLERS_GETFIELDS), activity);
        params.put(IntentKeys.REQUEST_KEYS[0], biller.value);
        if (!DialogUtils.isNetworkAvailable(activity)) {
            AppUtils.showNetworkError(activity);
            return;
        }
        task = new HttpRequestTask();
        task.activity = activity;
        task.listener = this;
        task.execute(RequestParams.toJson(params));
    }

    @Override
    public void onResponse(String answer) {
        task.progressDialog.dismiss();
        try {
            JSONObject form = new JSONObject(new ServerResponse(answer).getBody());
            if (!form.optString("status").equals("00")) {
                AppUtils.showDialogMessage(form.optString("message"), activity);
                return;
            }
            Intent intent = new Intent(activity, BillerFormFinal.class);
            intent.putExtra(StringDecryptor.decrypt(-261194956094395L), answer);
            intent.putExtra(StringDecryptor.decrypt(-260503466359739L), biller.name);
            activity.startActivity(intent);
        } catch (Exception e) {
            AppUtils2.logError(e);
            AppUtils.showServerError(activity);
        }
    }
}
