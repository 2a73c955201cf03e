package unnamed;

import android.view.View;
import android.widget.Toast;

import com.mellenex.fib.ui.R;
import com.mellenex.fib.ui.ftsamebank.withoutbenf.AddDelBeneForm;

/** Sends the new same-bank beneficiary (name, account number, mobile); the answer goes to the form, then to the MPIN check. */
public class SubmitListener implements View.OnClickListener {

    /** The service that adds a same-bank beneficiary, and the form's mode while it runs. */
    public static final String SERVICE = "addSameBankBeneficiary";
    public static final String MODE = "add";

    public final AddDelBeneForm form;

    public SubmitListener(AddDelBeneForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtil.hideKeyboard(form);
        String name = form.beneNameField.getText().toString().trim();
        String account = form.accountNumberField.getText().toString().trim();
        String mobile = form.mobileField.getText().toString().trim();
        if (name.isEmpty() || account.isEmpty() || mobile.isEmpty()) {
            Toast.makeText(form, form.getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!DialogUtils.isNetworkAvailable(form)) {
            AppUtils.showNetworkError(form);
            return;
        }
        form.mode = MODE;
        RequestParams params = new RequestBuilder().build(SERVICE, form);
        params.put("beneficiaryName", name);
        params.put("accountNumber", account);
        params.put("mobile", mobile);
        final HttpRequestTask task = new HttpRequestTask();
        task.activity = form;
        task.listener = new ResponseListener() {
            @Override
            public void handleResponse(String response) {
                task.progressDialog.dismiss();
                form.handleResponse(response);
            }
        };
        task.execute(RequestParams.toJson(params));
    }
}
