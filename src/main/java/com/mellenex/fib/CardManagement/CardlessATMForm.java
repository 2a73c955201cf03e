/*
 * Shows a cardless ATM withdrawal form, sends its request and, after a successful reply, starts
 * the MpinCheck screen. onCreate finds the views, sets fonts, puts the maximum-amount limit into
 * the amount hint and attaches listener objects that each receive this activity. submitForm builds
 * either a logout request or a cardless request from accountNumber and the mobile, amount and
 * remarks inputs. It sends the request through an HttpRequestTask whose listener is this activity.
 * onResponse sorts the reply into timeout, error-status and JSON branches. On the success branch
 * it copies a map of fields from the reply into parallel key and value lists, stores the entered
 * values through LabelLoader and passes both lists to MpinCheck. action and accountNumber must
 * hold values before submitForm runs; onResponse reads action again.
 */
package com.mellenex.fib.CardManagement;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mellenex.fib.ui.MpinCheck;
import com.mellenex.fib.ui.R;
import com.mellenex.fib.utility.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.BackClickListener;
import unnamed.CancelClickListener;
import unnamed.AccountClickListener;
import unnamed.RequestKeys;
import unnamed.DialogUtils;
import unnamed.DropDownItem;
import unnamed.EditTextBinder;
import unnamed.HttpRequestTask;
import unnamed.IntentKeys;
import unnamed.LabelLoader;
import unnamed.LogoutClickListener;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ResponseParser;
import unnamed.ServerResponse;
import unnamed.StringDecryptor;
import unnamed.SubmitClickListener;
import unnamed.RecyclerTouchListener;

public class CardlessATMForm extends BaseActivity implements ResponseListener {

    /* Static content values
     */
    public static final int DEFAULT_INDEX = 0;

    /* Activity fields
     */
    public ArrayList<DropDownItem> dropDownItems = new ArrayList<>();
    /**
     * Chooses the request in submitForm and gates the MpinCheck step in onResponse.
     */
    public String action;

    public double availableBalance;
    public double maxAmount;
    public double minAmount;


    public TextView formHeader,submitText, cancelText;
    public ImageView backButton;
    /**
     * Replaced on each submitForm that finds a network; onResponse dismisses its progress dialog.
     */
    public HttpRequestTask requestTask;
    @Nullable public Typeface fontRegular;
    /**
     * Sent as the account parameter and also stored among the values passed on after success.
     */
    public String accountNumber;
    public TextInputEditText amountInput, remarksInput, mobileInput;
    public ResponseParser response;
    @Nullable public Typeface fontHeader;
    public TextInputLayout mobileLayout, amountLayout, remarksLayout;
    public RecyclerTouchListener touchListener;
    public EditText accountSpinner;
    public RecyclerView dropDownList;

    public CardlessATMForm() {
        new RequestParams();
    }


    //To Set appropriate layout values and bind all the activity fields to these values
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Runs before super.onCreate, so its settings are in place before the base activity
        // initialises.
        AppUtils.setupActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cardlessviaatm);

        try {

             getIntent().getStringExtra(StringDecryptor.decrypt(-235923368524731L));
            formHeader = (TextView) findViewById(R.id.form_header);
            formHeader.setText(getResources().getString(R.string.cardlessatm));
            dropDownList = (RecyclerView) findViewById(R.id.rv_app_drop_down);
            ImageView headerImage = (ImageView) findViewById(R.id.image);
            headerImage.setImageResource(R.drawable.withdraw_by_atm_w);
            fontHeader = AppUtils2.loadTypeface(
                    AppConstants.fontNames[1],
                    this);
            fontRegular = AppUtils2.loadTypeface(
                    AppConstants.fontNames[5],
                    this);
            formHeader.setTypeface(fontHeader);

            submitText = (TextView) findViewById(R.id.txtvewsubmit);
            cancelText = (TextView) findViewById(R.id.txtvewcancel);
            accountSpinner = (EditText) findViewById(R.id.spinneraccount);
            mobileLayout = (TextInputLayout) findViewById(R.id.editmobilenum_ll);
            amountLayout = (TextInputLayout) findViewById(R.id.editamount_ll);
            remarksLayout = (TextInputLayout) findViewById(R.id.editremarks_ll);

            submitText.setTypeface(fontRegular);
            cancelText.setTypeface(fontRegular);

            accountSpinner.setTypeface(fontRegular);

            // With the layout hints disabled, each input shows its own hint text, such as the
            // limit hint set on the amount field below.
            mobileLayout.setHintEnabled(false);
            amountLayout.setHintEnabled(false);
            remarksLayout.setHintEnabled(false);

            amountInput = (TextInputEditText) findViewById(R.id.editamount);

            // amountFilter limits what can be typed into the amount field.
            amountInput.setFilters(new InputFilter[]{
                    AppUtils2.amountFilter});

            // The hint joins the MAXAMT label, a fixed decrypted string and the limit stored in
            // LabelLoader under the third limit key.
            amountInput.setHint(getResources().getString(
                    R.string.MAXAMT) + StringDecryptor.decrypt(-236030742707131L)
                    + LabelLoader.getValue(RequestKeys.limitKeys[2], this));

            remarksInput = (TextInputEditText) findViewById(R.id.editremarks);
            mobileInput = (TextInputEditText) findViewById(R.id.editmobilenum);

            remarksInput.clearAnimation();
            amountInput.clearAnimation();
            mobileInput.clearAnimation();

            amountInput.setTypeface(fontRegular);
            remarksInput.setTypeface(fontRegular);
            mobileInput.setTypeface(fontRegular);

            // Applies one EditTextBinder setup to all three inputs together.
            EditTextBinder.bindAll(

                    new TextInputEditText[]{
                            amountInput, remarksInput, mobileInput},
                    this);

            backButton = (ImageView) findViewById(R.id.back);
            backButton.setVisibility(View.VISIBLE);
            // The listener objects each receive this activity, so their handling runs against its
            // fields.
            backButton.setOnClickListener(new BackClickListener(this));

            ImageView logoutImage = (ImageView) findViewById(R.id.logout);
            logoutImage.setOnClickListener(new LogoutClickListener(this));

            accountSpinner.setOnClickListener(new AccountClickListener(this));
            submitText.setOnClickListener(new SubmitClickListener(this));
            cancelText.setOnClickListener(new CancelClickListener(this));

        } catch (Exception e) {

            // A failure here is only logged, so the form can be left partly set up.
            AppUtils2.logException(e);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    //To make an api request and call overridden function
    public void submitForm() {

        try {


           // Starts as an empty map; if action matches neither check below, that empty map is what
           // gets sent.
           HashMap hashMap = new RequestParams();

            RequestBuilder requestBuilder = new RequestBuilder();

            // These are two separate ifs rather than else-if, so each is tested against action.
            if (action.equals(StringDecryptor.decrypt(-236047922576315L))) {

                hashMap = requestBuilder.build(getResources().getString(R.string.LOG_OUT_REQ), this);
            }

            if (action.equals(StringDecryptor.decrypt(-236009267870651L))) {

                // Base fields come from the builder, then four form values are added. Inputs are
                // trimmed, so " 5000 " is sent as "5000".
                hashMap = requestBuilder.build(IntentKeys.cardlessParams[0], this);
                hashMap.put(IntentKeys.cardlessParams[1], accountNumber);
                hashMap.put(IntentKeys.cardlessParams[2], mobileInput.getText().toString().trim());
                hashMap.put(IntentKeys.cardlessParams[3], amountInput.getText().toString().trim());
                hashMap.put(IntentKeys.cardlessParams[4], remarksInput.getText().toString().trim());
            }


            // Without a network only an alert is shown and no task is created.
            if (DialogUtils.isNetworkAvailable(this)) {

                requestTask = new HttpRequestTask();
                requestTask.listener = this;
                requestTask.context = this;
                // The request is sent with this activity already set as listener, so the reply is
                // handled by onResponse below.
                requestTask.send(RequestParams.serialize(hashMap));

            } else {

                DialogUtils.showAlert(getResources().getString(R.string.isInternetConnection), this);
            }

        } catch (Exception e) {

            AppUtils2.logException(e);
        }
    }


    //To handle server response
    @Override
    public void onResponse(String result) {

        // A reply equal, ignoring case, to the fixed timeout marker skips parsing and shows
        // SERVER_TIMEOUT.
        if (result.equalsIgnoreCase(StringDecryptor.decrypt(-236090872249275L))) {

            requestTask.progressDialog.dismiss();

            DialogUtils.showAlert(getResources().getString(R.string.SERVER_TIMEOUT), this);

        } else {

            try {

                requestTask.progressDialog.dismiss();

                // The reply is parsed twice: ServerResponse supplies the status and content, and
                // ResponseParser supplies the code and data used in the fallback branch.
                ServerResponse serverResponse = new ServerResponse(result);
                response = new ResponseParser(result, this);

                // This status sends the reply to the error path; one specific content value is
                // shown as session expired, and any other content is shown as the error text.
                if (serverResponse.getStatus().equals(StringDecryptor.decrypt(-236077987347387L))) {

                    if (serverResponse.getContent().equals(StringDecryptor.decrypt(-236073692380091L))) {

                        DialogUtils.showError(getResources().getString(R.string.SESSION_EXPIRED), this);
                        requestTask.progressDialog.dismiss();

                    } else {

                        DialogUtils.showError(serverResponse.getContent(), this);
                        requestTask.progressDialog.dismiss();
                    }

                } else {

                    // Otherwise the content must be JSON whose flag field, compared with a fixed
                    // decrypted value, selects success.
                    JSONObject jsonObject = new JSONObject(serverResponse.getContent());
                    if (jsonObject.getString(StringDecryptor.decrypt(-236163886693307L)).equals(StringDecryptor.decrypt(-236176771595195L))) {

                        // The success steps run only for this action; for any other action, a
                        // successful reply shows nothing.
                        if (action.equals(StringDecryptor.decrypt(-236120937020347L))) {


                            // Copies every entry of this object into two lists in iterator order,
                            // so index i pairs a key with its value. For example,
                            // {"A":"1","B":"2"} gives keys [A, B] and values [1, 2]. The loop
                            // count comes from length(), which matches the iterator's size.
                            JSONObject pinMaskField = jsonObject.getJSONObject(IntentKeys.jsonKeys[0]);

                            ArrayList<String> keysList = new ArrayList<>();
                            ArrayList<String> valuesList = new ArrayList<>();

                            Iterator<String> keys = pinMaskField.keys();

                            for (int i = 0; i < pinMaskField.length(); i++) {

                                String key = keys.next();

                                String value = pinMaskField.getString(key);

                                keysList.add(key);
                                valuesList.add(value);
                            }

                            // The stored values follow a fixed order: label, account, mobile,
                            // amount, remarks. These are untrimmed, unlike the request fields.
                            ArrayList<String> values = new ArrayList<>();

                            values.add(getResources().getString(R.string.btwmyaccounts));
                            values.add(accountNumber);
                            values.add(mobileInput.getText().toString());
                            values.add(amountInput.getText().toString());
                            values.add(remarksInput.getText().toString());

                            LabelLoader.storeValues(values, StringDecryptor.decrypt(-236236901137339L), this);

                            // MpinCheck receives the paired lists, the form title, one field from
                            // the reply, the response code and two fixed strings.
                            Intent intent = new Intent(this, MpinCheck.class);
                            intent.putStringArrayListExtra(IntentKeys.mpinExtras[2], keysList);
                            intent.putStringArrayListExtra(IntentKeys.mpinExtras[3], valuesList);
                            intent.putExtra(IntentKeys.mpinExtras[4], getResources().getString(R.string.cardlessatm));
                            intent.putExtra(IntentKeys.mpinExtras[0], jsonObject.getString(StringDecryptor.decrypt(-236219721268155L)));
                            intent.putExtra(IntentKeys.extraNames[7], response.getResponseCode());

                            intent.putExtra(IntentKeys.mpinExtras[8], StringDecryptor.decrypt(-236322800483259L));
                            intent.putExtra(IntentKeys.mpinExtras[9], StringDecryptor.decrypt(-236266965908411L));
                            startActivity(intent);
                        }
                    } else {

                        // On the non-success flag, response code "01" with data equal to a fixed
                        // marker is shown as a plain message; anything else is shown as an error.
                        if (response.getResponseCode().equals("01") && response.getData().equalsIgnoreCase(StringDecryptor.decrypt(-236262670941115L))) {

                            DialogUtils.showMessage(

                                    response.getData(),
                                    this);
                        } else {

                            AppUtils.showErrorMessage(response.getData(), this);
                        }
                    }
                }

            } catch (Exception e) {

                e.printStackTrace();

                // Any exception, such as content that is not JSON or a missing key, ends in the
                // dialog_server_eng_err message.
                DialogUtils.showError(getResources().getString(R.string.dialog_server_eng_err), this);
            }
        }
    }
}
