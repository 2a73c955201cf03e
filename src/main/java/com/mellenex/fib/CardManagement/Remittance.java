/*
 * Runs a remittance-style form whose visible inputs and icon depend on a transaction type passed
 * in the launching intent. sendRequest builds a parameter map for that type, disables submit and
 * hands the serialized map to an HttpRequestTask whose listener is this activity. The reply comes
 * back to onServerResponse, which re-enables submit, closes the task's progress dialog and routes
 * the reply to a timeout, server-error, logout or message dialog. On success for the ATM agent
 * type, it opens MpinCheck with the returned label/value pairs. accountNumber and the amount and
 * remarks inputs feed both the outgoing request and the stored confirmation values.
 */
package com.mellenex.fib.CardManagement;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.mellenex.fib.ui.MpinCheck;
import com.mellenex.fib.ui.R;
import com.mellenex.fib.utility.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.RequestKeys;
import unnamed.ConfigKeys;
import unnamed.IntentKeys;
import unnamed.LabelLoader;
import unnamed.RequestParams;
import unnamed.ResponseParser;
import unnamed.DropDownItem;
import unnamed.RemittanceAccountClickListener;
import unnamed.RemittanceVoucherClickListener;
import unnamed.RemittanceSubmitClickListener;
import unnamed.RemittanceCancelClickListener;
import unnamed.RemittanceBackClickListener;
import unnamed.RemittanceLogoutClickListener;
import unnamed.ResponseListener;
import unnamed.StringUtils2;
import unnamed.DialogUtils;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.RequestBuilder;
import unnamed.HttpRequestTask;
import unnamed.StringDecryptor;
import unnamed.EditTextBinder;
import unnamed.RecyclerTouchListener;

public class Remittance extends BaseActivity implements ResponseListener {
    /**
     * Read from the intent in onCreate and compared with equals in onCreate, sendRequest and
     * onServerResponse, so it must be non-null by then.
     */
    public String transactionType = null;
    public TextView headerText, submitButton, cancelButton;
    @Nullable
    public static Typeface headerTypeface, buttonTypeface;
    public RecyclerView dropDownList;
    public String value;
    public ArrayList<DropDownItem> itemList = new ArrayList<>();
    public ResponseParser response;
    /**
     * This is the task of the request in flight. onServerResponse dismisses its progress dialog,
     * so it must refer to the task that sent the request.
     */
    public HttpRequestTask requestTask;
    public ImageView backButton, logoutButton, voucherImage;
    public RecyclerTouchListener loader;
    public EditText accountInput;
    public double balance, fee;
    public double total;
    /**
     * Nothing in this class assigns it. It is read when building the ATM agent request and again
     * for the confirmation values.
     */
    public String accountNumber;
    public EditText amountInput, remarksInput, mobileInput, voucherInput;


    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }

    @Override
    public void onServerResponse(String serverResponse) {
        // Submit is re-enabled first, whatever the outcome, which undoes the disable in
        // sendRequest and lets the user try again after any error below.
        submitButton.setEnabled(true);
        try {


            // The dialog is dismissed before any checks. If requestTask is null, the exception
            // goes to the catch and a server error is shown.
            requestTask.progressDialog.dismiss();
            // A reply that is empty after safeString is reported as a server error and nothing
            // else runs.
            if (StringUtils2.safeString(serverResponse).isEmpty() || StringUtils2.safeString(serverResponse).length() == 0) {
                AppUtils.showServerError(this);
                return;
            }

            // A reply equal to a fixed timeout marker, compared ignoring case, is reported as a
            // timeout before any parsing is attempted.
            if (serverResponse.equalsIgnoreCase(StringDecryptor.decrypt(-239720119614395L))) {
                AppUtils.showTimeoutError(this);
            } else {
                response = new ResponseParser(serverResponse,this);
                // A parse that yields neither data nor a code counts as a server error.
                if (StringUtils2.safeString(response.getData()).length() == 0 && StringUtils2.safeString(response.getCode()).length() == 0) {
                    AppUtils.showServerError(this);
                } else if (response.getCode().equalsIgnoreCase("V2244")) {
                    // no dialog is shown for this code
                    String decryptedResponse = response.getData();
                } else if ((response.getResponseCode().length() == 0) || response.getErrorStatus().length() != 0) {
                    // Reached when the response code is empty or an error status is present.
                    // Status "98" shows the logout dialog, and any other status shows the data
                    // text as an error.
                    if (response.getErrorStatus().equalsIgnoreCase("98")) {
                        AppUtils.showLogoutDialog(response.getData(), this);
                    } else {
                        AppUtils.showErrorMessage(response.getData(), this);
                    }
                } else if (response.getResponseCode().equals("00")) {
                    // On code "00" the data field is itself JSON and is parsed again here.
                    // Malformed data or a missing key throws, and the catch shows a server error.
                    JSONObject json = new JSONObject(response.getData());

                    // Only the ATM agent type acts on success; for any other type nothing further
                    // happens after parsing.
                    if (transactionType.equals(getResources().getString(R.string.ATM_Agent))) {
                        // The object under the first response key holds the label/value pairs to
                        // show for confirmation.
                        JSONObject array = json.getJSONObject(IntentKeys.RESPONSE_KEYS[0]);
                        ArrayList<String> Labels = new ArrayList<>();
                        ArrayList<String> values = new ArrayList<>();
                        Iterator<String> iterator = array.keys();
                        // Iterates by the object's length and pairs each key with its string
                        // value, so Labels and values keep equal length and matching indexes. For
                        // example, an object with three keys gives two three-element lists.
                        for (int index = 0; index < array.length(); index++) {
                            String key = iterator.next();
                            String value = array.getString(key);
                            Labels.add(key);
                            values.add(value);
                        }
                        // Four values are stored under a fixed key in this order: the Remittance
                        // label, the account number, then the amount and remarks as currently
                        // typed.
                        ArrayList<String> confirmationValues = new ArrayList<>();
                        confirmationValues.add(getResources().getString(R.string.Remittance));
                        confirmationValues.add(accountNumber);
                        confirmationValues.add(amountInput.getText().toString());
                        confirmationValues.add(remarksInput.getText().toString());
                        LabelLoader.saveValues(confirmationValues, StringDecryptor.decrypt(-239827493796795L), this);
                        // The MPIN screen receives the labels and values, the Remittance title,
                        // one field from the parsed data, the response code and two fixed strings.
                        // This activity stays open underneath.
                        Intent intent = new Intent(this, MpinCheck.class);
                        intent.putStringArrayListExtra(IntentKeys.EXTRAS[2], Labels);
                        intent.putStringArrayListExtra(IntentKeys.EXTRAS[3], values);
                        intent.putExtra(IntentKeys.EXTRAS[4], getResources().getString(R.string.Remittance));
                        intent.putExtra(IntentKeys.EXTRAS[0], json.getString(StringDecryptor.decrypt(-239879033404347L)));
                        intent.putExtra(IntentKeys.STATUS_EXTRAS[7], response.getResponseCode());
                        intent.putExtra(IntentKeys.EXTRAS[8], StringDecryptor.decrypt(-239844673665979L));
                        intent.putExtra(IntentKeys.EXTRAS[9], StringDecryptor.decrypt(-239857558567867L));
                        startActivity(intent);
                    }


                } else if (response.getResponseCode().equals("01") && response.getResponseMessage().equalsIgnoreCase(StringDecryptor.decrypt(-239853263600571L))) {

                    // Code "01" whose message matches a fixed string shows it through DialogUtils.
                    // Every other code falls to the generic dialog below.
                    DialogUtils.showMessageDialog(response.getResponseMessage(), this);

                } else {


                    AppUtils.showDialogMessage(response.getResponseMessage(), this);
                }

            }


        } catch (Exception e) {
            e.getStackTrace();
            // Any exception while parsing or routing ends here as a generic server error. Submit
            // was already re-enabled at the top.
            AppUtils.showServerError(this);

        }

    }

    /**
     * Builds the request for the current transaction type and sends it only when a network is
     * available. The result arrives later in onServerResponse.
     */
    public void sendRequest() {

        try {


            // Disabled before anything is built so a second tap cannot send a duplicate. The
            // no-network branch and onServerResponse turn it back on.
            submitButton.setEnabled(false);
            // Starts as an empty RequestParams. If the type matches neither branch below, this
            // empty map is what gets serialized and sent.
            HashMap params = new RequestParams();
            RequestBuilder requestBuilder = new RequestBuilder();
            // One fixed type value builds a logout request instead of a transfer.
            if (transactionType.equals(StringDecryptor.decrypt(-239758774320059L))) {
                params = requestBuilder.build(getResources().getString(R.string.LOG_OUT_REQ), this);
            } else if (transactionType.equals(getResources().getString(R.string.ATM_Agent))) {
                // The ATM agent request adds the account number plus the amount and remarks
                // exactly as typed, with no validation here.
                params = requestBuilder.build(IntentKeys.requestCodes[1], this);
                params.put(IntentKeys.REQUEST_KEYS[2], accountNumber);
                params.put(ConfigKeys.PARAM_KEYS[3], amountInput.getText().toString());
                params.put(ConfigKeys.PARAM_KEYS[4], remarksInput.getText().toString());
            }


            // Without a network nothing is sent, and an alert explains why.
            if (DialogUtils.isNetworkAvailable(this)) {
                // A new task is made for each request. Setting listener routes the reply to this
                // activity, and keeping it in requestTask lets the handler close its progress
                // dialog.
                requestTask = new HttpRequestTask();
                requestTask.context = this;
                requestTask.listener = this;
                requestTask.send(RequestParams.serialize(params));
            } else {
                submitButton.setEnabled(true);
                DialogUtils.showAlertDialog(getResources().getString(R.string.isInternetConnection), this);
            }

        } catch (Exception e) {
            // Failures while building or sending are only logged, with no dialog.
            AppUtils2.logException(e);
        }
    }

    @Override
    public void onCreate(Bundle params) {
        AppUtils.setupActivity(this);
        super.onCreate(params);
        setContentView(R.layout.cardlesswithdrawal);
        try {
            // The type comes from an extra under a fixed key. If it is absent, the first equals
            // below throws, the catch logs it and the remaining listeners are never attached.
            transactionType = getIntent().getStringExtra(StringDecryptor.decrypt(-241712984439739L));

            dropDownList = findViewById(R.id.rv_app_drop_down);

            headerText = findViewById(R.id.form_header);
            headerText.setText(getString(R.string.Remittance));
            headerTypeface = AppUtils2.loadTypeface(AppConstants.FONT_NAMES[1], this);
            buttonTypeface = AppUtils2.loadTypeface(AppConstants.FONT_NAMES[5], this);
            headerText.setTypeface(headerTypeface);

            accountInput = (EditText) findViewById(R.id.spinneraccount);
            submitButton = findViewById(R.id.txtvewsubmit);
            cancelButton = findViewById(R.id.txtvewcancel);
            submitButton.setTypeface(buttonTypeface);
            cancelButton.setTypeface(buttonTypeface);
            amountInput = (EditText) findViewById(R.id.amount);
            remarksInput = (EditText) findViewById(R.id.remarks);
           mobileInput = (EditText) findViewById(R.id.mobilenumber);
            accountInput = (EditText) findViewById(R.id.spinneraccount);
            voucherInput = (EditText) findViewById(R.id.spinnervoucher);
            voucherImage = (ImageView) findViewById(R.id.image);
            // The hint joins the max-amount label, a fixed separator and a stored limit value
            // looked up by key.
            amountInput.setHint(getString(R.string.MAXAMT) + StringDecryptor.decrypt(-241820358622139L) + LabelLoader.getValue(RequestKeys.LIMIT_KEYS[2], this));
            amountInput.setTypeface(buttonTypeface);
            remarksInput.setTypeface(buttonTypeface);
            mobileInput.setTypeface(buttonTypeface);
           voucherInput.setTypeface(buttonTypeface);
            accountInput.setTypeface(buttonTypeface);
            EditTextBinder.bind(new EditText[]{amountInput, remarksInput, mobileInput}, this);


            // These checks are independent, not else-if. The ATM agent and Remittance types give
            // the same layout: voucher field hidden, account, amount, remarks and mobile left as
            // the layout sets them.
            if (transactionType.equals(getResources().getString(R.string.ATM_Agent))) {
                voucherInput.setVisibility(View.GONE);
                voucherImage.setImageResource(R.drawable.generate_vochure_w);

           }

            if (transactionType.equals(getResources().getString(R.string.Remittance))) {
                voucherInput.setVisibility(View.GONE);
                voucherImage.setImageResource(R.drawable.generate_vochure_w);

            }
            // The generate type hides remarks and voucher and forces account and mobile visible.
            if (transactionType.equals(getResources().getString(R.string.generate))) {
                remarksInput.setVisibility(View.GONE);
                voucherImage.setImageResource(R.drawable.generate_vochure_w);
                voucherInput.setVisibility(View.GONE);
                accountInput.setVisibility(View.VISIBLE);
                mobileInput.setVisibility(View.VISIBLE);
            }

            // The view type leaves only the voucher field among these inputs, hiding remarks,
            // amount and account.
            if (transactionType.equals(getResources().getString(R.string.view))) {
                remarksInput.setVisibility(View.GONE);
                voucherImage.setImageResource(R.drawable.generate_vochure_w);
                amountInput.setVisibility(View.GONE);
                accountInput.setVisibility(View.GONE);
                voucherInput.setVisibility(View.VISIBLE);
            }



            // Each click handler is built with this activity, the same pattern used for every
            // listener below.
            accountInput.setOnClickListener(new RemittanceAccountClickListener(this));

          voucherInput.setOnClickListener(new RemittanceVoucherClickListener(this));


            submitButton.setOnClickListener(new RemittanceSubmitClickListener(this));


      cancelButton.setOnClickListener(new RemittanceCancelClickListener(this));

            backButton = (ImageView) findViewById(R.id.back);

            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new RemittanceBackClickListener(this));

            logoutButton = (ImageView) findViewById(R.id.logout);
            logoutButton.setVisibility(View.VISIBLE);
            logoutButton.setOnClickListener(new RemittanceLogoutClickListener(this));


        } catch (Exception e) {
            // Any setup failure, such as a missing view or null type, is logged, and the steps
            // after the failing line do not run.
            AppUtils2.logException(e);
        }
    }


}
