/*
 * Runs a form for moving money between two of the user's own accounts: the user picks a source and
 * a destination from one shared drop-down list, enters an amount and remarks, and submits. The
 * submit listener checks the inputs, sets action to "submit" and calls sendRequest. sendRequest
 * builds RequestParams and posts them through an HttpRequestTask that has this activity as its
 * listener. The raw reply comes back in handleResponse, which either shows an error or opens
 * MpinCheck with the server's confirmation values. The fromAccount and toAccount fields are read
 * in both places, so they must hold the chosen accounts before submit is pressed.
 */
package com.mellenex.fib.ui.ftsamebank.withoutbenf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mellenex.fib.ui.AppDropdown.AppSrcDropDownAdapter;
import com.mellenex.fib.ui.MpinCheck;
import com.mellenex.fib.ui.R;
import com.mellenex.fib.utility.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.AmountValidator;
import unnamed.RequestKeys;
import unnamed.ConfigKeys;
import unnamed.DialogUtils;
import unnamed.DropDownItem;
import unnamed.EditTextBinder;
import unnamed.FromAccountSelectListener;
import unnamed.HttpRequestTask;
import unnamed.IntentKeys;
import unnamed.KeyboardUtil;
import unnamed.LabelLoader;
import unnamed.RecyclerTouchListener;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ResponseParser;
import unnamed.StringUtils2;
import unnamed.ToAccountSelectListener;

public class BetweenOwnAccount extends BaseActivity implements ResponseListener {

    public ImageView backButton, logoutButton;
    public TextView submitView, cancelView, formHeader;
    public EditText fromAccountField, toAccountField;
    public TextInputLayout amountLayout, remarksLayout;
    public TextInputEditText amountInput, remarksInput;
    /**
     * Holds the task for the latest request; handleResponse dismisses request.dialog, so this must
     * be non-null whenever a reply arrives.
     */
    public HttpRequestTask request;

    public static final int INITIAL_INDEX = 0;

    public RequestParams requestParams;


    /**
     * Operation of the latest request; handleResponse moves to MpinCheck only when this equals
     * "submit" exactly.
     */
    public String action;
    public ResponseParser response;
    public String fromAccount, toAccount;

    @Nullable
    public Typeface headerFont, regularFont;

    /**
     * Replaced with a fresh list on every tap of either account field, so it only ever holds the
     * list most recently opened.
     */
    public ArrayList<DropDownItem> accountItems = new ArrayList<DropDownItem>();

    /**
     * A single RecyclerView serves both account fields; each tap moves it below the tapped field
     * and swaps its adapter and touch listener.
     */
    public RecyclerView dropDownList;
    /**
     * Kept so the previous listener can be removed before a new one is added; otherwise a tap on a
     * row could run both the from-account and the to-account selection listeners.
     */
    public RecyclerTouchListener itemTouchListener;

    /**
     * The limits and the amount are parsed only when submit is pressed and the amount text is
     * non-empty and does not start with "0".
     */
    public double maxAmount;
    public double minAmount;
    public double amount;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Runs when the request finishes, with the raw reply text. It first re-enables submit and
     * closes the progress dialog so that every exit path below leaves the form usable. The checks
     * then run in this order: an empty reply, the timeout sentinel, a parsed reply with neither
     * report message nor status code, the silent status "V2244", and finally the response code and
     * error code.
     */
    @Override
    public void handleResponse(String string) {
        try {
            submitView.setEnabled(true);
            request.dialog.dismiss();

            // nullToEmpty turns a null reply into "", so a null and an empty reply both lead to
            // the generic server error.
            if (StringUtils2.nullToEmpty(string).isEmpty() || StringUtils2.nullToEmpty(string).length() == 0) {
                AppUtils.showServerError(BetweenOwnAccount.this);
                return;
            }

            // "TIMEDOUT" is a marker reply compared without regard to case, and it is shown as a
            // timeout rather than as a server error.
            if (string.equalsIgnoreCase("TIMEDOUT")) {
                AppUtils.showTimeoutError(BetweenOwnAccount.this);
                return;
            }
            response = new ResponseParser(string, BetweenOwnAccount.this);

            String rptmsg = StringUtils2.nullToEmpty(response.getReportMessage());
            String statuscode = StringUtils2.nullToEmpty(response.getStatusCode());

            // A reply is rejected only when both fields are empty; for example, a report message
            // of "{}" with an empty status code still goes on to the checks below.
            if (rptmsg.length() == 0 && statuscode.length() == 0) {
                AppUtils.showServerError(BetweenOwnAccount.this);
                return;
            }
            String paymentstatus = response.getStatusCode();
            if (paymentstatus.equalsIgnoreCase("V2244")) {
                // no further handling for this status
                return;
            }
            // Success needs a response code and no error code; any response code other than "00"
            // shows the server's description.
            if (response.getResponseCode().length() != 0 && response.getErrorCode().length() == 0) {

                if (response.getResponseCode().equals("00")) {

                    // On success the report message is itself a JSON text, which is parsed again
                    // here.
                    JSONObject jsonResponse = new JSONObject(response.getReportMessage());

                    if (action.equals("submit")) {

                        // The object named by the first entry of IntentKeys.responseKeys is
                        // flattened into two parallel lists. The key at each index matches the
                        // value at the same index, in the iterator's order.
                        JSONObject valueSet = jsonResponse
                                .getJSONObject(IntentKeys.responseKeys[0]);
                        ArrayList<String> valueSetKeys = new ArrayList<String>();
                        ArrayList<String> valueSetValues = new ArrayList<String>();
                        Iterator<String> keys = valueSet.keys();
                        // The loop is bounded by valueSet.length(), so keys.next() is called once
                        // per key and never runs past the iterator.
                        for (int i = 0; i < valueSet.length(); i++) {
                            String key = keys.next();
                            String value = valueSet.getString(key);
                            valueSetKeys.add(key);
                            valueSetValues.add(value);
                        }

                        // Saved in a fixed order: service title, from account, to account, amount
                        // text, remarks text.
                        ArrayList<String> formData = new ArrayList<String>();
                        formData.add(getResources().getString(R.string.btwmyaccounts));
                        formData.add(fromAccount);
                        formData.add(toAccount);
                        formData.add(amountInput.getText().toString());
                        formData.add(remarksInput.getText().toString());
                        // store the form values for the confirmation view
                        LabelLoader.saveList(formData, "ServiceName", this);
                        // MpinCheck receives the parallel key and value lists, the service title,
                        // the server's "Message" text and the response code. Two further extras
                        // are fixed to "00".
                        Intent i = new Intent(BetweenOwnAccount.this, MpinCheck.class);
                        i.putStringArrayListExtra(IntentKeys.primaryKeys[2],
                                valueSetKeys);
                        i.putStringArrayListExtra(IntentKeys.primaryKeys[3],
                                valueSetValues);
                        i.putExtra(IntentKeys.primaryKeys[4], getResources().getString(R.string.btwmyaccounts));
                        i.putExtra(IntentKeys.primaryKeys[0], jsonResponse.getString("Message"));
                        i.putExtra(IntentKeys.secondaryKeys[7], response.getResponseCode());
                        i.putExtra(IntentKeys.primaryKeys[8], "00");
                        i.putExtra(IntentKeys.primaryKeys[9], "00");
                        startActivity(i);
                    }
                } else {
                    AppUtils.showDialogMessage(response.getDescription(), BetweenOwnAccount.this);
                }
            } else {
                // Error code "98" shows the report message in a logout dialog; any other error
                // code shows it as a plain error.
                if (response.getErrorCode().equalsIgnoreCase("98")) {
                    AppUtils.showLogoutDialog(response.getReportMessage(), BetweenOwnAccount.this);
                } else {
                    AppUtils.showErrorMessage(response.getReportMessage(), BetweenOwnAccount.this);
                }
            }
        } catch (Exception e) {
            e.getStackTrace();
            // Any exception above, such as a missing "Message" key or a report message that is not
            // JSON, ends in the generic server error.
            AppUtils.showServerError(BetweenOwnAccount.this);
        }
    }

    /**
     * Submit is disabled first so the request cannot be sent twice; handleResponse or the
     * no-network branch turns it back on. The parameter shadows the action field and this method
     * never assigns the field, so callers must set the field before calling, as the submit
     * listener does.
     */
    public void sendRequest(String action) {
        submitView.setEnabled(false);
        RequestBuilder builder = new RequestBuilder();
        // Any action other than "logout" (compared without regard to case) builds the transfer
        // request from serviceIds[0] plus four lookup keys. Those keys carry the from account, the
        // to account, the raw amount text and the remarks text.
        if (!action.equalsIgnoreCase("logout")) {
            requestParams = builder.build(RequestKeys.serviceIds[0], BetweenOwnAccount.this);
            requestParams.put(ConfigKeys.lookupSetX[1], this.fromAccount);
            requestParams.put(ConfigKeys.lookupSetX[2], this.toAccount);
            requestParams.put(ConfigKeys.lookupSetX[3], amountInput.getText().toString());
            requestParams.put(ConfigKeys.lookupSetX[4], remarksInput.getText().toString());
        } else {
            // Logout sends only the request named by the LOG_OUT_REQ string resource, with no form
            // values.
            requestParams = builder.build(getResources().getString(R.string.LOG_OUT_REQ), BetweenOwnAccount.this);
        }
        if (DialogUtils.isNetworkAvailable(BetweenOwnAccount.this)) {
            // A new task is made for each send; activity and listener are set before send so the
            // reply reaches handleResponse on this instance.
            this.request = new HttpRequestTask();
            this.request.activity = BetweenOwnAccount.this;
            this.request.listener = this;
            request.send(RequestParams.serialize(requestParams));
        } else {
            // Without a network no task is created, so request keeps any earlier task, and submit
            // is re-enabled at once.
            submitView.setEnabled(true);
            AppUtils.showNetworkError(BetweenOwnAccount.this);
        }
    }

    // Called when the activity is first created.
    @Override
    public void onCreate(@Nullable Bundle bundle) {

        super.onCreate(bundle);
        // AppUtils.setupActivity runs before setContentView, so any window setup it does is in
        // place before the layout is inflated.
        AppUtils.setupActivity(BetweenOwnAccount.this);
        // create custom fonts for the activity
        headerFont = AppUtils2.getTypeface(AppConstants.fontNames[1], BetweenOwnAccount.this);
        regularFont = AppUtils2.getTypeface(AppConstants.fontNames[5], BetweenOwnAccount.this);
        AppUtils2.getTypeface(AppConstants.fontNames[2], BetweenOwnAccount.this);

        // customize the activity
        setContentView(R.layout.between_own_account);
        // declare UI elements
        formHeader = (TextView) findViewById(R.id.form_header);
        logoutButton = (ImageView) findViewById(R.id.logout);
        backButton = (ImageView) findViewById(R.id.back);

        // setup activity view for spinner views
        fromAccountField = (EditText) findViewById(R.id.spinneraccount);
        toAccountField = (EditText) findViewById(R.id.spinnertoaccount_dd);
        amountInput = (TextInputEditText) findViewById(R.id.edtamount);
        remarksInput = (TextInputEditText) findViewById(R.id.edtremarks);
        submitView = (TextView) findViewById(R.id.txtvewsubmit);
        cancelView = (TextView) findViewById(R.id.txtvewcancel);

        amountLayout = findViewById(R.id.edtamount_ll);
        remarksLayout = findViewById(R.id.edtremarks_ll);

        formHeader.setText(getString(R.string.btwmyaccounts));

        ImageView imageView = (ImageView) findViewById(R.id.image);
        imageView.setImageResource(R.drawable.between_my_accounts_);

        dropDownList = (RecyclerView) findViewById(R.id.rv_app_drop_down);

        remarksInput.clearAnimation();
        amountInput.clearAnimation();
        amountInput.setFilters(new InputFilter[]{AppUtils2.amountFilter});
        // The hint shows the same maximum from LabelLoader (maxAmountKeys[0]) that the submit
        // listener checks against.
        amountInput.setHint(getResources().getString(R.string.MAXAMT) + " " + LabelLoader.getValue(RequestKeys.maxAmountKeys[0], BetweenOwnAccount.this));
        // setup custom fonts
        formHeader.setTypeface(headerFont);
        fromAccountField.setTypeface(regularFont);
        toAccountField.setTypeface(regularFont);
        amountInput.setTypeface(regularFont);
        remarksInput.setTypeface(regularFont);
        remarksInput.setSelection(0);
        cancelView.setTypeface(regularFont);
        submitView.setTypeface(regularFont);

        // With the layouts' own hints turned off, each EditText shows its own hint text, including
        // the maximum amount set above.
        amountLayout.setHintEnabled(false);
        remarksLayout.setHintEnabled(false);

        TextInputEditText[] fields = {amountInput, remarksInput};
        EditTextBinder.bind(fields, BetweenOwnAccount.this);

        // fill spinner view values if available to get the from accounts
        fromAccountField.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each tap rebuilds the list from the JSON array that AppConstants.getFromAccounts
                // returns. Each entry is split on "-" into an id and a name; for example,
                // "1001-Savings" gives id "1001" and name "Savings", while "1001-My-Savings" gives
                // name "My".
                accountItems = new ArrayList<DropDownItem>();
                try {

                    JSONArray accountrecords = new JSONArray(
                            AppConstants.getFromAccounts(BetweenOwnAccount.this));
                    for (int i = 0; i < accountrecords.length(); i++) {
                        // An entry with no "-" has no tokens[1] and throws; the catch below logs
                        // this, and the list is then not shown.
                        String[] tokens = accountrecords.getString(i).split("-");

                        String id = tokens[0];
                        String name = tokens[1];

                        DropDownItem cs = new DropDownItem(id, name);
                        accountItems.add(cs);
                    }

                    // Create a new adapter for the account list
                    dropDownList.setLayoutManager(new LinearLayoutManager(BetweenOwnAccount.this));
                    dropDownList.addItemDecoration(new DividerItemDecoration(BetweenOwnAccount.this, DividerItemDecoration.VERTICAL));
                    AppSrcDropDownAdapter aewin = new AppSrcDropDownAdapter(accountItems, true);
                    dropDownList.setAdapter(aewin);

                    // Drops whichever listener was added last, from either field, so that only the
                    // from-account selection listener is active.
                    dropDownList.removeOnItemTouchListener(itemTouchListener);
                    itemTouchListener = new RecyclerTouchListener(BetweenOwnAccount.this, new FromAccountSelectListener(BetweenOwnAccount.this));
                    dropDownList.addOnItemTouchListener(itemTouchListener);

                    /*Collapse the keyboard before showing the drop down menu*/
                    KeyboardUtil.hideKeyboard(BetweenOwnAccount.this);

                    /*Layout for the RecyclerView, to be added below the From Account*/
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dropDownList.getLayoutParams();
                    // addRule replaces any earlier BELOW rule, so this moves the shared list from
                    // under the to-account field to under this field.
                    layoutParams.addRule(RelativeLayout.BELOW, R.id.spinneraccount);
                    dropDownList.requestLayout();
                    /*Show & request focus for the RecyclerView*/
                    dropDownList.setVisibility(View.VISIBLE);
                    dropDownList.requestFocus();


                } catch (Exception e) {
                    AppUtils2.logException(e);
                }

            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();

            }
        });
        logoutButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AppUtils.showLogoutConfirm(BetweenOwnAccount.this);
            }
        });
        // Works like the from-account listener but reads AppConstants.getToAccounts and attaches a
        // ToAccountSelectListener.
        toAccountField.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                accountItems = new ArrayList<DropDownItem>();
                try {

                    JSONArray accountrecords = new JSONArray(
                            AppConstants.getToAccounts(BetweenOwnAccount.this));

                    /*Populating the accountItems with the received JSON Array*/
                    for (int i = 0; i < accountrecords.length(); i++) {
                        String[] tokens = accountrecords.getString(i).split("-");

                        String id = tokens[0];
                        String name = tokens[1];

                        DropDownItem cs = new DropDownItem(id, name);
                        accountItems.add(cs);
                    }

                    // Create a new adapter for the account list
                    dropDownList.setLayoutManager(new LinearLayoutManager(BetweenOwnAccount.this));
                    dropDownList.addItemDecoration(new DividerItemDecoration(BetweenOwnAccount.this, DividerItemDecoration.VERTICAL));
                    AppSrcDropDownAdapter aewin = new AppSrcDropDownAdapter(accountItems, true);
                    dropDownList.setAdapter(aewin);

                    dropDownList.removeOnItemTouchListener(itemTouchListener);

                } catch (Exception e) {
                    AppUtils2.logException(e);
                }

                // These steps run after the try block, so the list is shown under the to-account
                // field and gets the new listener even when reading the accounts fails.
                itemTouchListener = new RecyclerTouchListener(BetweenOwnAccount.this, new ToAccountSelectListener(BetweenOwnAccount.this));
                dropDownList.addOnItemTouchListener(itemTouchListener);


                /*Collapse the keyboard before showing the drop down menu*/
                KeyboardUtil.hideKeyboard(BetweenOwnAccount.this);

                /*Layout for the RecyclerView, to be added below the To Account*/
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dropDownList.getLayoutParams();
                layoutParams.addRule(RelativeLayout.BELOW, R.id.spinnertoaccount_dd);
                dropDownList.requestLayout();
                /*Show & request focus for the RecyclerView*/
                dropDownList.setVisibility(View.VISIBLE);
                dropDownList.requestFocus();
            }

        });
        // Checks run in a fixed order and only the first failure is reported: missing field, same
        // account on both sides, AmountValidator, then the maximum and the minimum.
        submitView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {

                    KeyboardUtil.hideKeyboard(BetweenOwnAccount.this);

                    String str = amountInput.getText().toString().trim();
                    if (str.length() != 0 && !str.startsWith("0")) {
                        // Both limits come from LabelLoader as text and are parsed here; text that
                        // is not a number throws, and the catch at the end of this listener only
                        // prints it.
                        minAmount = Double.parseDouble(LabelLoader.getValue(RequestKeys.minAmountKeys[0], BetweenOwnAccount.this));
                        maxAmount = Double.parseDouble(LabelLoader.getValue(RequestKeys.maxAmountKeys[0], BetweenOwnAccount.this));
                        amount = Double.parseDouble(str);
                    }

                    // ensure no required input fields missing
                    if (fromAccountField.getText().toString().trim().length() == 0
                            || toAccountField.getText().toString().trim().length() == 0
                            || amountInput.getText().toString().trim().length() == 0
                    ) {
                        Toast.makeText(BetweenOwnAccount.this,
                                BetweenOwnAccount.this.getResources().getString(R.string.txtEmpty)
                                , Toast.LENGTH_SHORT)
                                .show();
                    } else if (fromAccountField.getText().toString().equals(toAccountField.getText().toString())) {
                        // Compares the text shown in the two fields exactly, so two identical
                        // entries count as the same account.
                        Toast.makeText(BetweenOwnAccount.this, R.string.fromandtoaccountvalidation, Toast.LENGTH_SHORT).show();
                    } else if (!AmountValidator.isValid(amountInput.getText().toString())) {
                        Toast.makeText(BetweenOwnAccount.this, R.string.amountvalidation, Toast.LENGTH_SHORT).show();
                    } else if (amount > maxAmount) {
                        // For example, with a minimum of 10 and a maximum of 5000, an amount of
                        // "6000" shows MAXAMTerr followed by 5000, and "5" shows MINAMTerr
                        // followed by 10.
                        Toast.makeText(BetweenOwnAccount.this, getResources().getString(R.string.MAXAMTerr) + " " + LabelLoader.getValue(RequestKeys.maxAmountKeys[0], BetweenOwnAccount.this),
                                Toast.LENGTH_SHORT).show();
                    } else if (amount < minAmount) {
                        Toast.makeText(BetweenOwnAccount.this, getResources().getString(R.string.MINAMTerr) + " " + LabelLoader.getValue(RequestKeys.minAmountKeys[0], BetweenOwnAccount.this),
                                Toast.LENGTH_SHORT).show();
                    } else {

                        // if all inputs provided then send the request for confirmation
                        action = "submit";
                        KeyboardUtil.hideKeyboard(BetweenOwnAccount.this);
                        // action is set just before sending, so handleResponse takes the success
                        // branch for this request.
                        sendRequest(action);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


    }
}
