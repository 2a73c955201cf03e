/*
 * Collects an amount and a debit account for a bill payment to a chosen biller and sends them as a
 * request. onCreate fills a read-only table from intent extras, styles the inputs and wires four
 * click handlers; the account field opens a drop-down list built from stored data, and the submit
 * button checks the fields before calling submit. submit builds a request map and runs an
 * HttpRequestTask with this activity as listener, whose reply arrives in handleResponse. On status
 * code "00", handleResponse opens BillersConfirmation with the returned schedule details; other
 * outcomes show a dialog.
 */
package com.mellenex.fib.ui.ftsamebank.withoutbenf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mellenex.fib.postlogin.ft.trf.BillersConfirmation;
import com.mellenex.fib.ui.AppDropdown.AppSrcDropDownAdapter;
import com.mellenex.fib.ui.R;
import com.mellenex.fib.utility.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringDecryptor;
import unnamed.PrefKeys;
import unnamed.ConfigKeys;
import unnamed.StringBuilderFactory;
import unnamed.ResponseKeys;
import unnamed.AppFlags;
import unnamed.JsonUtils;
import unnamed.ResponseParser;
import unnamed.DropDownItem;
import unnamed.ResponseListener;
import unnamed.StringUtils2;
import unnamed.NetworkUtils;
import unnamed.DialogUtils;
import unnamed.ViewUtils;
import unnamed.RequestBuilder;
import unnamed.AmountValidator;
import unnamed.BillerAccountSelectListener;
import unnamed.HttpRequestTask;
import unnamed.InputFilters;
import unnamed.KeyboardUtil;
import unnamed.RecyclerTouchListener;

public class BillersWithBeneForm extends BaseActivity implements ResponseListener {
    public ImageView backButton;
    public TextInputEditText amountField, remarksField;
    public TableLayout resultTable;
    /**
     * Sent by submit as the account value; nothing in this class writes it, so it holds whatever
     * was set on it from outside, or null.
     */
    public String selectedAccount;
    /**
     * Parallel lists: labels.get(i) and values.get(i) form row i of the summary table, so both
     * must have the same length.
     */
    public ArrayList<String> labels, values;
    @Nullable
    public Typeface headerFont;
    @Nullable
    public Typeface bodyFont;
    public TextView headerText, submitButton, cancelButton;
    /**
     * The parsed form of the latest reply, replaced on each handleResponse call.
     */
    public ResponseParser response;
    public ArrayList<DropDownItem> dropDownItems = new ArrayList<>();

    /**
     * Kept so the next opening of the drop-down can remove the previous listener before adding a
     * new one.
     */
    public RecyclerTouchListener touchListener;
    public RecyclerView dropDownList;
    /**
     * The task of the latest submit; handleResponse dismisses its progress dialog.
     */
    public HttpRequestTask request;
    public TextInputLayout amountLayout, remarksLayout;
    public static final int zeroIndex = 0;
    public EditText accountField;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        DialogUtils.setupActivity(this);
        super.onCreate(savedInstanceState);
        String T = ViewUtils.defaultTag;
        if (AppFlags.enabled) ;
        setContentView(R.layout.billwithbeneform);
        amountLayout = findViewById(R.id.edtamount_ll);
        remarksLayout = findViewById(R.id.edtremarks_ll);
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(R.drawable.billpay_white);
        backButton = findViewById(R.id.back);
        amountField = findViewById(R.id.edtamount);
        remarksField = findViewById(R.id.edtremarks);
        headerText = findViewById(R.id.form_header);

        accountField = findViewById(R.id.spinneraccount);
        String accId = getIntent().getStringExtra(StringDecryptor.decrypt(-63158309043131L));
        headerText.setText(accId);
        submitButton = findViewById(R.id.txtvewsubmit);
        cancelButton = findViewById(R.id.txtvewcancel);
        headerFont = ViewUtils.loadTypeface(PrefKeys.FONT_NAMES[1], this);
        Typeface formtitlefont = ViewUtils.loadTypeface(PrefKeys.FONT_NAMES[5], this);
        bodyFont = ViewUtils.loadTypeface(PrefKeys.FONT_NAMES[0], this);
        Typeface btnfont = ViewUtils.loadTypeface(PrefKeys.FONT_NAMES[6], this);
        dropDownList = findViewById(R.id.rv_app_drop_down);
        headerText.setTypeface(headerFont);
        accountField.setTypeface(bodyFont);
        remarksField.setTypeface(bodyFont);
        amountField.setTypeface(bodyFont);
        TextInputEditText[] inputFields = {amountField, remarksField};
        InputFilters.applyFilters(inputFields, this);

        // setFilters replaces the amount field's whole filter array, so any filter applyFilters
        // put there is dropped and only amountFilter applies.
        amountField.setFilters(new InputFilter[]{ViewUtils.amountFilter});
        Intent selectedBene = getIntent();
        // Three labels are added here and three values below in the same order (biller name, name,
        // account number), which keeps the index pairing the table loop relies on.
        labels = new ArrayList<>();
        String billerlabel = getString(R.string.billername);
        labels.add(billerlabel);
        labels.add(getString(R.string.name));
        labels.add(getString(R.string.Account_Number));
        cancelButton.setTypeface(bodyFont);
        submitButton.setTypeface(bodyFont);
        values = new ArrayList<>();
        // Extras missing from the intent come back as null; when concatenated below, a null value
        // shows as the text "null".
        String billName = selectedBene.getStringExtra(StringDecryptor.decrypt(-63261388258235L));
        values.add(billName);
        String displayname = selectedBene.getStringExtra(StringDecryptor.decrypt(-63248503356347L));
        values.add(displayname);
        String beneid = selectedBene.getStringExtra(StringDecryptor.decrypt(-63355877538747L));
        values.add(beneid);
        amountLayout.setHintEnabled(false);
        remarksLayout.setHintEnabled(false);
        resultTable = findViewById(R.id.tableresult);
        resultTable.setVisibility(View.VISIBLE);
        if (labels != null) {
            // Each row has three cells: label, separator symbol and value. The value cell gets
            // width 0 and weight 3, and the numbers passed to applyTypefaceAndLayout are 3 for the
            // label and 1 for the symbol; if these act as weights, a 700-pixel row splits into
            // 300, 100 and 300.
            for (int i = 0; i < labels.size(); i++) {
                TableRow tr = new TableRow(this);
                String label = labels.get(i);
                String value = values.get(i);
                TableRow.LayoutParams params = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3);
                params.setMargins(10, 10, 10, 10);

                // The role is read from preferences again on every row; it only chooses between
                // the two layouts below.
                String ROLE_KEY = DialogUtils.readStringPref(PrefKeys.ROLE_KEY, this);
                String userRole = StringUtils2.nullToEmpty(ROLE_KEY);
                // Matching role: cells are left-aligned, with vertical padding of 15 pixels on the
                // text cells and 20 on the symbol.
                if (userRole.equals(StringDecryptor.decrypt(-63317222833083L))) {
                    TextView txtlabel = new TextView(this);
                    String lbl = StringDecryptor.decrypt(-63394532244411L) + label;
                    txtlabel.setText(lbl);
                    StringBuilderFactory.applyTypefaceAndLayout(txtlabel, headerFont, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 3);
                    txtlabel.setTextColor(getResources().getColor(R.color.blueclr));
                    txtlabel.setPadding(0, 15, 0, 15);
                    txtlabel.setGravity(Gravity.LEFT);
                    TextView txtsymbole = new TextView(this);
                    txtsymbole.setText(StringDecryptor.decrypt(-63398827211707L));
                    StringBuilderFactory.applyTypefaceAndLayout(txtsymbole, headerFont, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                    txtsymbole.setTextColor(getResources().getColor(R.color.blueclr));
                    txtsymbole.setGravity(Gravity.CENTER);
                    txtsymbole.setPadding(0, 20, 0, 20);
                    TextView txtvalue = new TextView(this);
                    String val = StringDecryptor.decrypt(-63420302048187L) + value;
                    txtvalue.setText(val);
                    txtvalue.setTypeface(headerFont);
                    txtvalue.setGravity(Gravity.LEFT);
                    txtvalue.setTextColor(getResources().getColor(R.color.blueclr));
                    txtvalue.setPadding(0, 15, 0, 15);
                    TableRow.LayoutParams params1 = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3);
                    txtvalue.setLayoutParams(params1);
                    tr.addView(txtlabel);
                    tr.addView(txtsymbole);
                    tr.addView(txtvalue);
                    resultTable.addView(tr);
                } else {
                    // Any other role: label and value are right-aligned and no padding is set.
                    TextView txtlabel = new TextView(this);
                    String lbl = StringDecryptor.decrypt(-63424597015483L) + label;
                    txtlabel.setText(lbl);
                    txtlabel.setTypeface(headerFont);
                    txtlabel.setGravity(Gravity.RIGHT);
                    TableRow.LayoutParams params1 = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3);

                    txtlabel.setLayoutParams(params1);
                    txtlabel.setTextColor(getResources().getColor(R.color.blueclr));
                    TextView txtsymbole = new TextView(this);
                    txtsymbole.setText(StringDecryptor.decrypt(-63411712113595L));
                    StringBuilderFactory.applyTypefaceAndLayout(txtsymbole, headerFont, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                    txtsymbole.setTextColor(getResources().getColor(R.color.blueclr));
                    txtsymbole.setGravity(Gravity.CENTER);
                    TextView txtvalue = new TextView(this);
                    String val = StringDecryptor.decrypt(-63416007080891L) + value;
                    txtvalue.setText(val);
                    txtvalue.setTypeface(headerFont);
                    txtvalue.setGravity(Gravity.RIGHT);
                    txtvalue.setTextColor(getResources().getColor(R.color.blueclr));
                    TableRow.LayoutParams params2 = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3);
                    txtvalue.setLayoutParams(params2);
                    tr.addView(txtlabel);
                    tr.addView(txtsymbole);
                    tr.addView(txtvalue);
                    resultTable.addView(tr);
                }
            }
        }


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        accountField.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A fresh list on every click, so entries from an earlier opening are not carried
                // over.
                BillersWithBeneForm.this.dropDownItems = new ArrayList<>();
                try {
                    JSONArray jsonArray = new JSONArray(PrefKeys.loadDropDownData(BillersWithBeneForm.this));
                    // Each stored element is one string split on a separator: part 0 becomes the
                    // item name, part 1 its value, and any further parts are ignored. An element
                    // without the separator has only part 0, so details[1] throws, the catch logs
                    // it, and the adapter is not replaced on that click.
                    for (int i = zeroIndex; i < jsonArray.length(); i++) {
                        String object = jsonArray.getString(i);
                        String[] details = object.split(StringDecryptor.decrypt(-63742424595387L));
                        String name = details[0];
                        String value = details[1];
                        dropDownItems.add(new DropDownItem(name, value));
                    }

                    dropDownList.setLayoutManager(new LinearLayoutManager(BillersWithBeneForm.this));
                    DividerItemDecoration itemDecoration = new DividerItemDecoration(BillersWithBeneForm.this, DividerItemDecoration.VERTICAL);
                    dropDownList.addItemDecoration(itemDecoration);
                    AppSrcDropDownAdapter adapter = new AppSrcDropDownAdapter(dropDownItems, true);
                    dropDownList.setAdapter(adapter);
                    // Removes the listener of the previous opening; on the first click
                    // touchListener is still null.
                    dropDownList.removeOnItemTouchListener(touchListener);
                } catch (Exception e) {
                    ViewUtils.logError(e);
                }

                // These steps sit outside the try, so the list is shown and gets a new listener
                // even when reading the stored data failed.
                touchListener = new RecyclerTouchListener(BillersWithBeneForm.this, new BillerAccountSelectListener(BillersWithBeneForm.this));
                dropDownList.addOnItemTouchListener(touchListener);
                KeyboardUtil.hideKeyboard(BillersWithBeneForm.this);
                // The list's existing layout params are changed in place to put it below the
                // account field; requestLayout is needed because editing the params object alone
                // does not trigger a new layout.
                RelativeLayout.LayoutParams w = (RelativeLayout.LayoutParams) dropDownList.getLayoutParams();
                w.addRule(RelativeLayout.BELOW, R.id.spinneraccount);
                dropDownList.requestLayout();
                dropDownList.setVisibility(View.VISIBLE);
                dropDownList.requestFocus();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    KeyboardUtil.hideKeyboard(BillersWithBeneForm.this);
                    // Both fields are trimmed for this check, so "   " counts as empty; the
                    // account check reads the field text, while submit sends selectedAccount.
                    if (accountField.getText().toString().trim().length() == 0 || amountField.getText().toString().trim().length() == 0) {
                        Toast.makeText(BillersWithBeneForm.this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                    } else {
                        // The validator gets the untrimmed amount text, which is also what submit
                        // sends.
                        boolean isValidate = AmountValidator.isValid(amountField.getText().toString());
                        if (!isValidate) {
                            Toast.makeText(BillersWithBeneForm.this, R.string.amountvalidation, Toast.LENGTH_SHORT).show();
                        } else {
                            KeyboardUtil.hideKeyboard(BillersWithBeneForm.this);
                            submit();
                        }
                    }
                } catch (Exception e) {
                    // Exceptions here are only printed; no message is shown.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the request from a base map for the third ConfigKeys.URLS entry, adds five entries
     * taken from selectedAccount, intent extras and the raw amount text, then sends it only when a
     * network is available.
     */
    public void submit() {
        RequestBuilder builder = new RequestBuilder();
        HashMap dataMap = builder.build(ConfigKeys.URLS[2], this);
        String tokenOne = StringDecryptor.decrypt(-63368762440635L);
        dataMap.put(tokenOne, selectedAccount);
        String tokenTwo = StringDecryptor.decrypt(-63489021524923L);
        String extra1 = getIntent().getStringExtra(StringDecryptor.decrypt(-63540561132475L));
        dataMap.put(tokenTwo, extra1);
        String tokenThree = StringDecryptor.decrypt(-63506201394107L);
        String billername = getIntent().getStringExtra(StringDecryptor.decrypt(-63519086295995L));
        dataMap.put(tokenThree, billername);
        String tokenFour = StringDecryptor.decrypt(-63574920870843L);
        String amount = amountField.getText().toString();
        dataMap.put(tokenFour, amount);
        String tokenFive = StringDecryptor.decrypt(-63587805772731L);
        String beneid = getIntent().getStringExtra(StringDecryptor.decrypt(-63639345380283L));
        dataMap.put(tokenFive, beneid);
        // Offline, only a dialog is shown and request keeps its previous value.
        boolean result = NetworkUtils.isNetworkAvailable(this);
        if (!result) {
            DialogUtils.showNetworkError(this);
        } else {
            // A new task per submit, stored in request so handleResponse can dismiss its progress
            // dialog; context and listener are set before execute so the reply reaches this
            // activity.
            request = new HttpRequestTask();
            HttpRequestTask asyncRequest = request;
            asyncRequest.context = this;
            asyncRequest.listener = this;
            String jsonData = JsonUtils.toJson(dataMap);
            asyncRequest.execute(jsonData);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Handles the reply of submit's task. Checks run in order: empty or null reply, a fixed
     * timeout marker, a reply with neither message nor error code, error code V2244, then the
     * status and secondary codes. Any exception, including a JSON parse failure, ends in the
     * server-error dialog.
     */
    @Override
    public void handleResponse(String response) {
        try {
            // Dismissed first so the progress dialog closes on every path; if request is null this
            // throws and the catch shows the server error.
            request.progressDialog.dismiss();
            if (StringUtils2.nullToEmpty(response).isEmpty() || StringUtils2.nullToEmpty(response).length() == 0) {
                DialogUtils.showServerError(this);
            } else if (response.equalsIgnoreCase(StringDecryptor.decrypt(-63768194399163L))) {
                DialogUtils.showTimeoutError(this);
            } else {
                this.response = new ResponseParser(response, this);
                if (StringUtils2.nullToEmpty(this.response.getMessage()).length() == 0 && StringUtils2.nullToEmpty(this.response.getErrorCode()).length() == 0) {
                    DialogUtils.showServerError(this);
                    return;
                }
                // Error code V2244 returns without showing any dialog.
                if (this.response.getErrorCode().equalsIgnoreCase("V2244")) {
                    String reset = this.response.getMessage();
                    return;
                }
                String statusCode = this.response.getStatusCode();
                // Main path: a status code present and no secondary code. A reply that has a
                // secondary code falls to the "98" logout check or the generic error.
                if (statusCode.length() != 0 && this.response.getSecondaryCode().length() == 0) {
                    String message = this.response.getErrorMessage();
                    if (message.length() == 0) {
                        DialogUtils.showServerError(this);
                    } else {
                        // The message is parsed as JSON before the code is checked, so a non-JSON
                        // message ends in the server error even when the code is not "00".
                        JSONObject jsonObject = new JSONObject(this.response.getMessage());
                        String code = this.response.getStatusCode();
                        if (code.equals("00")) {
                            // The payload field holds JSON as a string and is parsed again.
                            JSONObject jsonObject1 = new JSONObject(jsonObject.getString(ResponseKeys.KEYS[0]));
                            JSONObject scheduleDetails = jsonObject1.getJSONObject(StringDecryptor.decrypt(-63720949758907L));
                            String refNumber = jsonObject1.getString(StringDecryptor.decrypt(-61698020162491L));
                            String name = jsonObject1.getString(StringDecryptor.decrypt(-61659365456827L));
                            String spendingAmt = jsonObject1.getString(StringDecryptor.decrypt(-61775329573819L));
                            ArrayList<String> key = new ArrayList<>();
                            ArrayList<String> value = new ArrayList<>();
                            // Walks every key of scheduleDetails once, skipping one fixed key, and
                            // keeps key and value parallel. Example: {A:1, S:2, B:3} with S the
                            // skipped key gives key [A, B] and value [1, 3].
                            Iterator<String> l = scheduleDetails.keys();
                            for (int i = 0; i < scheduleDetails.length(); i++) {
                                String kk = l.next();
                                if (!kk.equals(StringDecryptor.decrypt(-61736674868155L))) {
                                    String vv = scheduleDetails.getString(kk);
                                    key.add(kk);
                                    value.add(vv);
                                }
                            }
                            // Everything the confirmation screen shows travels as extras: the two
                            // parallel lists, the reference number, name, amount, one extra copied
                            // from this activity's intent, and the title string.
                            Intent intent = new Intent(this, BillersConfirmation.class);
                            intent.putStringArrayListExtra(ResponseKeys.KEYS[2], key);
                            intent.putStringArrayListExtra(ResponseKeys.KEYS[3], value);
                            intent.putExtra(ResponseKeys.KEYS[10], refNumber);
                            intent.putExtra(ResponseKeys.KEYS[11], name);
                            intent.putExtra(ResponseKeys.KEYS[12], spendingAmt);
                            intent.putExtra(ResponseKeys.KEYS[13], getIntent().getStringExtra(StringDecryptor.decrypt(-61740969835451L)));
                            String result = getResources().getString(R.string.Billers_Confirmation);
                            intent.putExtra(ResponseKeys.KEYS[14], result);
                            // optString gives an empty string when the key is absent, so the
                            // confirmation receives "" rather than null for either limit.
                            intent.putExtra("minAmount", scheduleDetails.optString("Min Amount")); // the biller's limits, checked at the confirmation
                            intent.putExtra("maxAmount", scheduleDetails.optString("Max Amount"));
                            startActivity(intent);
                        } else {
                            // Any code other than "00" shows the server's error message.
                            DialogUtils.showDialogMessage(this.response.getErrorMessage(), this);
                        }
                    }
                } else if (this.response.getSecondaryCode().equalsIgnoreCase("98")) {
                    DialogUtils.showLogoutDialog(this.response.getMessage(), this);
                } else {
                    DialogUtils.showErrorMessage(this.response.getMessage(), this);
                }
            }
        } catch (Exception e) {
            e.getStackTrace();
            DialogUtils.showServerError(this);
        }


    }

}
