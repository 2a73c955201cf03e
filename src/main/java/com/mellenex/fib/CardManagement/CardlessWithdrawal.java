/*
 * Collects an account, amount and remarks for a mode passed in the launching intent, sends them to
 * the server and acts on the reply. onCreate reads the mode, shows or hides fields and picks a
 * header image for that mode, and attaches click listeners that are given this activity.
 * submitRequest builds request parameters for the current mode and starts an HttpRequestTask with
 * this activity as its listener. The task calls onResponse with the raw reply, which dismisses the
 * task's progress dialog and then shows an error or notice, or, for the ATM_Agent mode with status
 * "00", logs the transaction and opens MpinCheck. The mode field is shared state that onCreate
 * must set before either method runs, and the submit button stays disabled from submitRequest
 * until onResponse or the no-network path enables it again.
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
import unnamed.ResponseListener;
import unnamed.StringUtils2;
import unnamed.DialogUtils;
import unnamed.AppUtils;
import unnamed.CardlessAccountClickListener;
import unnamed.CardlessVoucherClickListener;
import unnamed.AppUtils2;
import unnamed.CardlessSubmitClickListener;
import unnamed.RequestBuilder;
import unnamed.CardlessCancelClickListener;
import unnamed.CardlessBackClickListener;
import unnamed.HttpRequestTask;
import unnamed.StringDecryptor;
import unnamed.EditTextBinder;
import unnamed.CardlessLogoutClickListener;
import unnamed.RecyclerTouchListener;

public class CardlessWithdrawal extends BaseActivity implements ResponseListener {

    public TextView formHeader, submitButton, cancelButton;
    /**
     * Static, so every instance shares one font; each onCreate loads it again and overwrites the
     * value.
     */
    @Nullable
    public static Typeface headerFont;
    @Nullable
    public static Typeface buttonFont;
    public EditText accountSpinner, voucherSpinner;
    public ImageView backButton, logoutButton, headerImage;
    public EditText amountField, remarksField, mobileField;
    public double amount, fee, maxAmount;
    /**
     * accountNumber goes into the request and the transaction log, but this class never assigns
     * it, so it must be set before submitRequest runs.
     */
    public String accountNumber, lastValue;
    public RecyclerView dropDownList;
    /**
     * Stays null until onCreate reads the intent; submitRequest and onResponse both call
     * mode.equals, so calling them earlier throws.
     */
    public String mode = null;
    public RecyclerTouchListener touchListener;
    /**
     * The task started by the latest submitRequest; onResponse dismisses its progress dialog, so a
     * reply is only handled after submitRequest has created it.
     */
    public HttpRequestTask request;
    public ArrayList<DropDownItem> dropDownItems = new ArrayList<>();
    public ResponseParser parsedResponse;

    /**
     * Checks run in a fixed order: an empty or null reply, then the fixed timeout marker, then the
     * parsed code, status and error code; the first match decides which dialog or screen the user
     * sees.
     */
    @Override
    public void onResponse(String response) {
        // Enabled first, so the button works again on every outcome, including one that ends in
        // the catch below.
        submitButton.setEnabled(true);
        try {
            // If no task was ever created, this throws and the catch shows the generic server
            // error.
            request.progressDialog.dismiss();

            if ((StringUtils2.nullToEmpty(response)).isEmpty() || (StringUtils2.nullToEmpty(response)).length() == 0) {
                AppUtils.showServerError(this);
            } else if (response.equalsIgnoreCase(StringDecryptor.decrypt(-238899780860859L))) {
                /*Server Timeout Response*/
                AppUtils.showTimeoutError(this);
            } else {
                parsedResponse = new ResponseParser(response, this);

                // A reply that parses but has neither data nor code counts as a server error.
                if ((StringUtils2.nullToEmpty(parsedResponse.getData()).length() == 0) &&
                        (StringUtils2.nullToEmpty(parsedResponse.getCode()).length() == 0)) {
                    AppUtils.showServerError(this);
                } else if (parsedResponse.getCode().equalsIgnoreCase("V2244")) {
                    String jsonResponse = parsedResponse.getData();
                } else if ((parsedResponse.getStatus().length() != 0) && (parsedResponse.getErrorCode().length() == 0)) {
                    if ((parsedResponse.getStatus()).equals("00")) {
                        JSONObject responseData = new JSONObject(parsedResponse.getData());

                        // On "00" only the ATM_Agent mode acts; in any other mode a success reply
                        // produces no dialog or screen.
                        if (mode.equals(getResources().getString(R.string.ATM_Agent))) {

                            // Keys of this object become card aliases and its values become card
                            // numbers in two parallel lists, so index i matches in both; for
                            // example {"Main":"1234","Spare":"5678"} gives cardAlias [Main, Spare]
                            // and cardNumbers [1234, 5678], in the key iterator's order.
                            JSONObject ecashCards = responseData.getJSONObject(IntentKeys.responseKeys[0]);
                            ArrayList<String> cardAlias = new ArrayList<>();
                            ArrayList<String> cardNumbers = new ArrayList<>();

                            Iterator<String> iterator = ecashCards.keys();

                            // length() equals the number of keys the iterator yields, so next() is
                            // called exactly once per key.
                            for (int i = 0; i < ecashCards.length(); i++) {
                                String key = iterator.next();
                                String value = ecashCards.getString(key);
                                cardAlias.add(key);
                                cardNumbers.add(value);
                            }

                            // Log entries are built in a fixed order: mode label, account, amount
                            // text, then remarks text.
                            ArrayList<String> logInfo = new ArrayList<String>();
                            logInfo.add(getResources().getString(R.string.ATM_Agent));
                            logInfo.add(accountNumber);
                            logInfo.add(amountField.getText().toString());

                            logInfo.add(remarksField.getText().toString());
                            LabelLoader.logTransaction(logInfo, StringDecryptor.decrypt(-238989975174075L), this);

                            Intent intent = new Intent(this, MpinCheck.class);
                            intent.putStringArrayListExtra(IntentKeys.extraKeys[2], cardAlias);
                            intent.putStringArrayListExtra(IntentKeys.extraKeys[3], cardNumbers);
                            intent.putExtra(IntentKeys.extraKeys[4], getResources().getString(R.string.ATM_Agent));
                            // getString throws if the reply lacks this field; the catch then shows
                            // a server error and MpinCheck is not opened.
                            intent.putExtra(IntentKeys.extraKeys[0], responseData.getString(StringDecryptor.decrypt(-239041514781627L)));
                            intent.putExtra(IntentKeys.resultKeys[7], parsedResponse.getStatus());
                            // Chooses the label put under extraKeys[7]:
                            // Merchant_Customer_Scan_Payment when mode matches the decrypted
                            // constant, otherwise Static_QR_Code.
                            if (mode.equals(StringDecryptor.decrypt(-239007155043259L))) {
                                intent.putExtra(IntentKeys.extraKeys[7], getResources()
                                        .getString(R.string.Merchant_Customer_Scan_Payment));
                            } else {
                                intent.putExtra(IntentKeys.extraKeys[7], getResources().getString(R.string.Static_QR_Code));
                            }
                            intent.putExtra(IntentKeys.extraKeys[8], StringDecryptor.decrypt(-239136004062139L));
                            intent.putExtra(IntentKeys.extraKeys[9], StringDecryptor.decrypt(-239131709094843L));
                            // This form is not finished, so pressing back from MpinCheck returns
                            // to it.
                            startActivity(intent);
                        }

                    } else if ((parsedResponse.getStatus()).equals("01") &&
                            parsedResponse.getMessage().equalsIgnoreCase(StringDecryptor.decrypt(-239075874519995L))) {
                        DialogUtils.showNotice(parsedResponse.getMessage(), this);
                    } else {
                        AppUtils.showDialogMessage(parsedResponse.getMessage(), this);
                    }
                } else if ((parsedResponse.getErrorCode()).equalsIgnoreCase("98")) {
                    AppUtils.showLogoutDialog(parsedResponse.getData(), this);
                } else {
                    AppUtils.showErrorMessage(parsedResponse.getData(), this);
                }

            }
        } catch (Exception ex) {
            ex.getStackTrace();
            AppUtils.showServerError(this);
        }
    }

    /**
     * Builds parameters for the current mode and sends them if the network is available. One
     * decrypted mode builds the LOG_OUT_REQ request, ATM_Agent builds requestCodes[0] plus
     * account, amount and remarks, and any other mode sends the empty RequestParams created first.
     */
    public void submitRequest() {
        try {
            // Disabled before anything else so a second tap cannot start another request while
            // this one is pending.
            submitButton.setEnabled(false);
            HashMap params = new RequestParams();
            RequestBuilder rb = new RequestBuilder();

            if (mode.equals(StringDecryptor.decrypt(-238921255697339L))) {
                params = rb.build(getResources().getString(R.string.LOG_OUT_REQ), this);
            } else if (mode.equals(getResources().getString(R.string.ATM_Agent))
            ) {
                params = rb.build(IntentKeys.requestCodes[0], this);
                params.put(ConfigKeys.requestFields[1], accountNumber);
                params.put(ConfigKeys.requestFields[3], amountField.getText().toString());
                params.put(ConfigKeys.requestFields[4], remarksField.getText().toString());
            }

            // listener and activity are set before execute so the reply comes back to onResponse
            // on this activity.
            if (DialogUtils.isNetworkAvailable(this)) {
                request = new HttpRequestTask();
                request.listener = this;
                request.activity = this;
                request.execute(RequestParams.encode(params));
            } else {
                // No request is sent, so the button must be enabled again here.
                submitButton.setEnabled(true);
                DialogUtils.showAlert(getResources().getString(R.string.isInternetConnection), this);
            }
        } catch (Exception ex) {
            // Exceptions here are only logged; no dialog is shown.
            AppUtils2.logError(ex);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before the layout is set.
        AppUtils.setupActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cardlesswithdrawal);
        try {


            // If the intent has no such extra, mode is null; the first mode.equals below then
            // throws, the catch only logs it, and none of the click listeners are attached.
            mode = getIntent().getStringExtra(StringDecryptor.decrypt(-238693622430651L));

            dropDownList = findViewById(R.id.rv_app_drop_down);
            formHeader = findViewById(R.id.form_header);

            formHeader.setText(mode);

            //Setting fonts
            headerFont = AppUtils2.loadTypeface(AppConstants.fontNames[1], this);
            buttonFont = AppUtils2.loadTypeface(AppConstants.fontNames[5], this);

            formHeader.setTypeface(headerFont);

            accountSpinner = findViewById(R.id.spinneraccount);
            submitButton = findViewById(R.id.txtvewsubmit);
            cancelButton = findViewById(R.id.txtvewcancel);
            submitButton.setTypeface(buttonFont);
            cancelButton.setTypeface(buttonFont);
            amountField = findViewById(R.id.amount);
            remarksField = findViewById(R.id.remarks);
            mobileField = findViewById(R.id.mobilenumber);
            accountSpinner = findViewById(R.id.spinneraccount);
            voucherSpinner = findViewById(R.id.spinnervoucher);
            headerImage = findViewById(R.id.image);
            // Hint is the MAXAMT text, a decrypted separator, then the label LabelLoader returns
            // for limitKeys[2].
            amountField.setHint(getString(R.string.MAXAMT) + StringDecryptor.decrypt(-238783816743867L) +
                    LabelLoader.getLabel(RequestKeys.limitKeys[2], this));
            amountField.setTypeface(buttonFont);
            remarksField.setTypeface(buttonFont);
            mobileField.setTypeface(buttonFont);
            voucherSpinner.setTypeface(buttonFont);
            accountSpinner.setTypeface(buttonFont);
            EditTextBinder.bind(new EditText[]{amountField, remarksField, mobileField}, this);


            // Each mode string sets its own field visibility and header image; a mode matching
            // none of the four keeps the layout's defaults.
            if (mode.equals(getResources().getString(R.string.ATM_Agent))) {
                voucherSpinner.setVisibility(View.GONE);
                headerImage.setImageResource(R.drawable.otp_w);
            }

            if (mode.equals(getResources().getString(R.string.Remittance))) {
                voucherSpinner.setVisibility(View.GONE);
                headerImage.setImageResource(R.drawable.generate_vochure_w);

            }

            if (mode.equals(getResources().getString(R.string.generate))) {
                remarksField.setVisibility(View.GONE);
                headerImage.setImageResource(R.drawable.generate_vochure_w);
                voucherSpinner.setVisibility(View.GONE);
                accountSpinner.setVisibility(View.VISIBLE);
                mobileField.setVisibility(View.VISIBLE);


            }
            if (mode.equals(getResources().getString(R.string.view))) {
                remarksField.setVisibility(View.GONE);
                headerImage.setImageResource(R.drawable.generate_vochure_w);
                amountField.setVisibility(View.GONE);
                accountSpinner.setVisibility(View.GONE);
                voucherSpinner.setVisibility(View.VISIBLE);


            }

            // Each listener is given this activity.
            accountSpinner.setOnClickListener(new CardlessAccountClickListener(this));
            voucherSpinner.setOnClickListener(new CardlessVoucherClickListener(this));


            submitButton.setOnClickListener(new CardlessSubmitClickListener(this));
            cancelButton.setOnClickListener(new CardlessCancelClickListener(this));
            backButton = findViewById(R.id.back);
            backButton.setVisibility(View.VISIBLE);
            // Back and logout are made visible here rather than in the layout.
            backButton.setOnClickListener(new CardlessBackClickListener(this));

            logoutButton = findViewById(R.id.logout);
            logoutButton.setVisibility(View.VISIBLE);
            logoutButton.setOnClickListener(new CardlessLogoutClickListener(this));
        } catch (Exception ex) {
            AppUtils2.logError(ex);
        }
    }
}
