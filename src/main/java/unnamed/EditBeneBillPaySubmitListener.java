package unnamed;

import android.view.View;
import android.widget.Toast;

import com.mellenex.fib.ui.ftsamebank.withoutbenf.EditBeneBillPay;
import com.mellenex.fib.ui.R;

/** Sends the biller beneficiary's new name (with its id and customer number); the answer goes to the MPIN check. */
public class EditBeneBillPaySubmitListener implements View.OnClickListener {

    public final EditBeneBillPay screen;

    public EditBeneBillPaySubmitListener(EditBeneBillPay screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtil.hideKeyboard(screen);
        String name = screen.reasonInput.getText().toString().trim();
        if (name.isEmpty()) {
            Toast.makeText(screen, screen.getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestBuilder().build(RequestKeys.billerRequestIds[2], screen);
        params.put(IntentKeys.REQUEST_KEYS[10], screen.getIntent().getStringExtra(IntentKeys.ID_KEYS[1]));
        params.put(IntentKeys.REQUEST_KEYS[9], name);
        params.put(IntentKeys.REQUEST_KEYS[3], screen.accountNumberInput.getText().toString().trim());
        if (DialogUtils.isNetworkConnected(screen)) {
            screen.progressDialog = new HttpRequestTask();
            screen.progressDialog.activity = screen;
            screen.progressDialog.listener = screen;
            screen.progressDialog.execute(RequestParams.toJson(params));
        } else {
            AppUtils.showNetworkError(screen);
        }
    }
}
