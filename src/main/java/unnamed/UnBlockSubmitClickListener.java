package unnamed;

import android.view.View;
import android.widget.Toast;

import com.mellenex.fib.CardManagement.UnBlockatmForm;
import com.mellenex.fib.ui.R;

import java.util.Arrays;

/**
 * The card unblock form's submit button: checks that a card is chosen, keeps the card for the MPIN
 * confirmation, then asks the bank to unblock the card; the bank's answer leads to the confirmation.
 */
public class UnBlockSubmitClickListener implements View.OnClickListener {

    /** The service that asks the bank to unblock a card (the MPIN confirmation then confirms it). */
    public static final String SERVICE = "unblockCard";

    public final UnBlockatmForm form;

    public UnBlockSubmitClickListener(UnBlockatmForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtil.hideKeyboard(form);
        form.dropDownList.setVisibility(View.GONE);
        if (form.selectedValue == null) {
            Toast.makeText(form, form.getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
        } else if (!DialogUtils.isNetworkAvailable(form)) {
            DialogUtils.showAlert(form.getString(R.string.isInternetConnection), form);
        } else {
            LabelLoader.saveList(Arrays.asList(form.getString(R.string.unblockcard), form.selectedValue),
                    StringDecryptor.decrypt(-53344308771771L), form);
            form.pendingAction = StringDecryptor.decrypt(-240205450918843L);
            RequestParams params = new RequestBuilder().build(SERVICE, form);
            params.put("cardNumber", form.selectedValue);
            form.submitButton.setEnabled(false);
            form.requestTask = new HttpRequestTask();
            form.requestTask.activity = form;
            form.requestTask.listener = form;
            form.requestTask.execute(RequestParams.toJson(params));
        }
    }
}
