package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.mellenex.fib.ui.R;
import com.mellenex.fib.ui.ftsamebank.withoutbenf.AddDelBeneCardsForm;

/**
 * The card beneficiary form's submit button: checks the name, the card number (typed twice) and the mobile,
 * then asks the bank to add the card as a beneficiary; the form's answer leads to the MPIN check.
 */
public class CardsSubmitListener implements View.OnClickListener {

    /** The service that adds a card of another bank as a beneficiary, and its fields. */
    public static final String SERVICE = "addCardBeneficiary";
    public static final String NAME = "beneficiaryName";
    public static final String CARD = "cardNumber";
    public static final String CONFIRM_CARD = "confirmCardNumber";
    public static final String MOBILE = "mobile";

    public final AddDelBeneCardsForm form;

    public CardsSubmitListener(AddDelBeneCardsForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtil.hideKeyboard(form);
        String name = form.beneNameField.getText().toString().trim();
        String card = form.accountNumberField.getText().toString().trim();
        String confirm = form.confirmAccountField.getText().toString().trim();
        String mobile = form.mobileField.getText().toString().trim();
        if (checkCard(form, name, card, confirm, mobile)) {
            RequestParams params = new RequestBuilder().build(SERVICE, form);
            putCard(params, name, card, confirm, mobile);
            // the mode that the form's answer is read for: adding a beneficiary
            send(form, () -> form.mode = StringDecryptor.decrypt(-61354422778811L), params);
        }
    }

    /** Whether the name, the card number (typed twice, the same) and the mobile are given; says what is wrong if not. */
    public static boolean checkCard(Activity form, String name, String card, String confirm, String mobile) {
        if (name.isEmpty() || card.isEmpty() || confirm.isEmpty() || mobile.isEmpty()) {
            Toast.makeText(form, form.getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!card.equals(confirm)) {
            Toast.makeText(form, form.getString(R.string.bothcardnumber), Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /** Puts the card beneficiary's name, card number (twice) and mobile in the request. */
    public static void putCard(RequestParams params, String name, String card, String confirm, String mobile) {
        params.put(NAME, name);
        params.put(CARD, card);
        params.put(CONFIRM_CARD, confirm);
        params.put(MOBILE, mobile);
    }

    /**
     * Sends the request when the network is there (says so when not): the form is first put in the mode its
     * answer is read for, then reads the answer.
     */
    public static <F extends Activity & ResponseListener> void send(F form, Runnable setMode, RequestParams params) {
        if (!DialogUtils.isNetworkAvailable(form)) {
            AppUtils.showNetworkError(form);
            return;
        }
        setMode.run();
        HttpRequestTask task = new HttpRequestTask();
        task.activity = form;
        task.listener = form;
        task.execute(RequestParams.toJson(params));
    }
}
