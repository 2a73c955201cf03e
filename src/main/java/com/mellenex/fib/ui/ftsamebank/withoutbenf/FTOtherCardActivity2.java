/*
 * Shows, under the otherbankCard title, a card number and beneficiary name taken from the
 * launching Intent, lets the user pick a source account from a drop-down list, and takes an amount
 * and remarks. The submit handler checks the amount against minimum and maximum limits from
 * LabelLoader, then submitTransfer builds a parameter map and sends it through HttpRequestTask
 * with this activity as listener. onResponse dismisses that task's progress dialog and, on status
 * 00, saves the entered details and forwards the reply's label and value pairs to MpinCheck.
 * fetchTask and the three amount fields are the state carried between these steps.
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
import com.mellenex.fib.ui.AppDropdown.AppSrcDropDownAdapter;
import com.mellenex.fib.ui.MpinCheck;
import com.mellenex.fib.ui.R;
import com.mellenex.fib.utility.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.RequestKeys;
import unnamed.ItemSelectListener;
import unnamed.StringBuilderFactory;
import unnamed.IntentKeys;
import unnamed.LabelLoader;
import unnamed.RequestParams;
import unnamed.ResponseParser;
import unnamed.DropDownItem;
import unnamed.ResponseListener;
import unnamed.StringUtils2;
import unnamed.DialogUtils;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.RequestBuilder;
import unnamed.AmountValidator;
import unnamed.HttpRequestTask;
import unnamed.StringDecryptor;
import unnamed.EditTextBinder;
import unnamed.KeyboardUtil;
import unnamed.RecyclerTouchListener;

public class FTOtherCardActivity2 extends BaseActivity implements ResponseListener {
    public static final int initialIndex;

    /**
     * Rebuilt from the stored account list on every tap of the account field.
     */
    public ArrayList<DropDownItem> accountItems = new ArrayList<>();

    /**
     * Assigned by submitTransfer; onResponse dismisses its progressDialog first, so a reply
     * arriving while this is null goes to the catch and the server error dialog.
     */
    public HttpRequestTask fetchTask;

    public ImageView backButton;
    @Nullable
    public Typeface headerTypeface, bodyTypeface, labelTypeface;
    /**
     * Sent as a request parameter and saved with the details, but nothing in this class assigns
     * it.
     */
    public String beneficiaryName;

    public TableLayout resultTable;
    /**
     * Two summary rows built in onCreate; onResponse declares locals with the same names that
     * shadow these fields.
     */
    public ArrayList<String> labels, values;
    public RecyclerView appDropDownList;
    public RecyclerTouchListener touchListener;
    public TextView cancelButton, submitButton, formHeader;
    /**
     * Plain EditText used as a drop-down trigger; tapping it shows appDropDownList beneath it.
     */
    public EditText accountSpinner;

    public TextInputEditText amountInput, remarksInput;

    /**
     * minAmount, maxAmount and enteredAmount are filled by the submit handler and keep earlier
     * values, 0.0 at first, when its parse step is skipped.
     */
    public double minAmount;
    public ResponseParser response;
    public double maxAmount, enteredAmount;
    public TextInputLayout remarksLayout, amountLayout;

    /**
     * Handles the reply to submitTransfer. After the progress dialog is dismissed the checks run
     * in order: empty text, the timeout marker, empty data and code, code V2244, a status with no
     * error code, error code 98, then anything else. Inside the status branch an empty message
     * counts as a server error even when the status is set.
     */
    @Override
    public void onResponse(String jsonResponse) {
        JSONObject jsonObject;
        ArrayList<String> labels, values;
        try {
            fetchTask.progressDialog.dismiss();

            if (StringUtils2.nullToEmpty(jsonResponse).isEmpty() || StringUtils2.nullToEmpty(jsonResponse).length() == 0) {
                AppUtils.showServerError(this);
            } else if (jsonResponse.equalsIgnoreCase(StringDecryptor.decrypt(-36435022527419L))) {

                AppUtils.showTimeoutError(this);
            } else {
                response = new ResponseParser(jsonResponse, this);
                if (StringUtils2.nullToEmpty(response.getData()).length() == 0 && StringUtils2.nullToEmpty(response.getCode()).length() == 0) {
                    AppUtils.showServerError(this);
                } else {
                    if (response.getCode().equalsIgnoreCase("V2244")) {
                        // This response code shows nothing
                        response.getData();
                    } else if (response.getStatus().length() != 0 && response.getErrorCode().length() == 0) {

                        if (response.getMessage().length() == 0) {
                            AppUtils.showServerError(this);
                        } else {
                            // The outer data object is parsed before the status test, so malformed
                            // data ends in the server error dialog even for a status other than
                            // 00.
                            jsonObject = new JSONObject(response.getData());
                            if (response.getStatus().equals("00")) {
                                JSONObject jsonObject2 = jsonObject.getJSONObject(IntentKeys.DATA_KEYS[0]);
                                labels = new ArrayList<>();
                                values = new ArrayList<>();
                                Iterator<String> iterator = jsonObject2.keys();
                                // length() calls to next() keep labels and values index-aligned: a
                                // nested object with keys a and b yields labels [a, b] and their
                                // string values in that order.
                                for (int ind = 0; ind < jsonObject2.length(); ind++) {
                                    String key = iterator.next();
                                    String value = jsonObject2.getString(key);
                                    labels.add(key);
                                    values.add(value);
                                }
                                // Saved in this order: screen title, beneficiary name, typed
                                // amount, typed remarks, then an extra from the launching Intent.
                                ArrayList<String> screenDetailsList = new ArrayList<>();
                                screenDetailsList.add(getResources().getString(R.string.samebankbene));
                                screenDetailsList.add(beneficiaryName);
                                screenDetailsList.add(amountInput.getText().toString());
                                screenDetailsList.add(remarksInput.getText().toString());
                                screenDetailsList.add(getIntent().getStringExtra(StringDecryptor.decrypt(-36525216840635L)));
                                LabelLoader.saveDetails(screenDetailsList, StringDecryptor.decrypt(-36555281611707L), this);
                                Intent nextScreen = new Intent(this, MpinCheck.class);
                                nextScreen.putStringArrayListExtra(IntentKeys.EXTRA_KEYS[2], labels);
                                nextScreen.putStringArrayListExtra(IntentKeys.EXTRA_KEYS[3], values);
                                nextScreen.putExtra(IntentKeys.EXTRA_KEYS[4], getResources().getString(R.string.otherbankCard));
                                // Read from the outer object; if absent it throws before
                                // startActivity and the user sees the server error instead.
                                nextScreen.putExtra(IntentKeys.EXTRA_KEYS[0], jsonObject.getString(IntentKeys.EXTRA_KEYS[0]));
                                nextScreen.putExtra(IntentKeys.RESULT_KEYS[7], response.getStatus());
                                nextScreen.putExtra(IntentKeys.EXTRA_KEYS[8], StringDecryptor.decrypt(-36606821219259L));
                                nextScreen.putExtra(IntentKeys.EXTRA_KEYS[9], StringDecryptor.decrypt(-36619706121147L));
                                startActivity(nextScreen);
                            } else {
                                AppUtils.showDialogMessage(response.getMessage(), this);
                            }
                        }
                    } else if (response.getErrorCode().equalsIgnoreCase("98")) {

                        AppUtils.showLogoutDialog(response.getData(), this);

                    } else {
                        AppUtils.showErrorMessage(response.getData(), this);
                    }
                }
            }
        } catch (Exception e1) {
            // getStackTrace prints nothing; only the server error dialog is shown.
            e1.getStackTrace();
            AppUtils.showServerError(this);

        }
    }

    /**
     * Starts from the base parameters of the first service code, then adds beneficiary name, an
     * extra copied from the launching Intent, remarks, and the amount as typed text rather than
     * the parsed enteredAmount. Nothing is sent without a network; the reply comes back to
     * onResponse because this activity is the task's listener.
     */
    public void submitTransfer() {
        RequestBuilder ft = new RequestBuilder();
        HashMap<String, String> params = ft.buildParams(RequestKeys.SERVICE_CODES[0],this);
        params.put(StringDecryptor.decrypt(-69205622995899L), beneficiaryName);
        params.put(StringDecryptor.decrypt(-36297583573947L), getIntent().getStringExtra(StringDecryptor.decrypt(-36417842658235L)));
        params.put(StringDecryptor.decrypt(-36362008083387L), remarksInput.getText().toString());
        params.put(StringDecryptor.decrypt(-36465087298491L), amountInput.getText().toString());

        boolean connected = DialogUtils.isNetworkAvailable(this);
        if (connected) {
            // A new task per submission replaces fetchTask, so onResponse dismisses the dialog of
            // the latest one.
            fetchTask = new HttpRequestTask();
            fetchTask.context = this;
            fetchTask.listener = this;
            // The whole parameter map is encoded into the single string passed to send.
            String url = RequestParams.encode(params);
            fetchTask.send(url);
        } else {
            AppUtils.showNetworkError(this);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * Inflates the layout before any findViewById, fills a two-row summary table from Intent
     * extras, and installs the click handlers for back, account, cancel and submit.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setupActivity(this);
        setContentView(R.layout.ftsamebank_2);

        amountLayout = findViewById(R.id.edtamount_ll);
        remarksLayout = findViewById(R.id.edtremarks_ll);
        ImageView image = findViewById(R.id.image);
        image.setImageResource(R.drawable.to_another_bank_w);

        backButton = findViewById(R.id.back);
        amountInput = findViewById(R.id.edtamount);
        remarksInput = findViewById(R.id.edtremarks);
        formHeader = findViewById(R.id.form_header);

        accountSpinner = findViewById(R.id.spinneraccount);
        formHeader.setText(getResources().getString(R.string.otherbankCard));
        submitButton = findViewById(R.id.txtvewsubmit);
        cancelButton = findViewById(R.id.txtvewcancel);

        headerTypeface = AppUtils2.loadTypeface(AppConstants.FONT_NAMES[1], this);
        bodyTypeface = AppUtils2.loadTypeface(AppConstants.FONT_NAMES[5], this);
        labelTypeface = AppUtils2.loadTypeface(AppConstants.FONT_NAMES[5], this);
        AppUtils2.loadTypeface(AppConstants.FONT_NAMES[6], this);

        appDropDownList = findViewById(R.id.rv_app_drop_down);

        formHeader.setTypeface(headerTypeface);
        accountSpinner.setTypeface(labelTypeface);
        remarksInput.setTypeface(labelTypeface);
        amountInput.setTypeface(labelTypeface);
        // The filter shapes what can be typed; the range checks against the limits happen only on
        // submit.
        amountInput.setFilters(new InputFilter[]{AppUtils2.amountFilter});
        // The hint shows the maximum-amount text, a decrypted separator and the configured maximum
        // value.
        String maxAmt = getResources().getString(R.string.MAXAMT) + StringDecryptor.decrypt(-69179853192123L) + LabelLoader.getValue(RequestKeys.MAX_AMOUNT_KEYS[0], this);
        amountInput.setHint(maxAmt);
        EditTextBinder.bind(new TextInputEditText[]{amountInput, remarksInput}, this);

        Intent intent = getIntent();
        // labels and values are filled in step, so index i of each belongs to the same row: one
        // for the card number and one for the beneficiary name.
        labels = new ArrayList<>();
        labels.add(getResources().getString(R.string.cardNo_hint));
        labels.add(getResources().getString(R.string.ben_Name));
        cancelButton.setTypeface(labelTypeface);
        submitButton.setTypeface(labelTypeface);

        values = new ArrayList<>();
        values.add(intent.getStringExtra(StringDecryptor.decrypt(-69171263257531L)));
        values.add(intent.getStringExtra(StringDecryptor.decrypt(-69132608551867L)));

        amountLayout.setHintEnabled(false);
        remarksLayout.setHintEnabled(false);
        resultTable = findViewById(R.id.tableresult);
        resultTable.setVisibility(View.VISIBLE);
        if (labels != null) {
            for (int ind = 0; ind < labels.size(); ind++) {
                TableRow tableRow = new TableRow(FTOtherCardActivity2.this);
                String label = labels.get(ind);
                String value = values.get(ind);

                TableRow.LayoutParams lp = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3);
                lp.setMargins(10, 10, 10, 10);
                // Read again for each row; null becomes an empty string before the comparison.
                String lang = StringUtils2.nullToEmpty(AppUtils.readStringPref(AppConstants.LANGUAGE_KEY, FTOtherCardActivity2.this));
                // The language picks the row style: here the label is left-aligned and the value
                // right-aligned, while the other branch reverses both, with a separator view
                // between them in each.
                if (lang.equals(StringDecryptor.decrypt(-69154083388347L))) {


                    TextView labelname = new TextView(FTOtherCardActivity2.this);
                    labelname.setText(StringDecryptor.decrypt(-69265752538043L) + label);
                    StringBuilderFactory.applyTypeface(labelname, bodyTypeface, 0, -2, 3);
                    labelname.setTextColor(this.getResources().getColor(R.color.blueclr));
                    labelname.setPadding(0, 15, 0, 15);
                    labelname.setGravity(Gravity.LEFT);

                    TextView textDots = new TextView(FTOtherCardActivity2.this);
                    textDots.setText(StringDecryptor.decrypt(-69252867636155L));
                    StringBuilderFactory.applyTypeface(textDots, bodyTypeface, 0, -2, 1);
                    textDots.setTextColor(this.getResources().getColor(R.color.blueclr));
                    textDots.setGravity(Gravity.CENTER);
                    textDots.setPadding(0, 20, 0, 20);


                    TextView valueData = new TextView(FTOtherCardActivity2.this);
                    valueData.setText(StringDecryptor.decrypt(-69257162603451L) + value);
                    valueData.setTypeface(bodyTypeface);
                    valueData.setGravity(Gravity.RIGHT);
                    valueData.setTextColor(this.getResources().getColor(R.color.blueclr));

                    valueData.setPadding(0, 15, 0, 15);
                    // Zero width with weight 3 lets the value take its share of the row's spare
                    // width by weight.
                    TableRow.LayoutParams lp2 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3);
                    valueData.setLayoutParams(lp2);

                    tableRow.addView(labelname);
                    tableRow.addView(textDots);
                    tableRow.addView(valueData);
                    resultTable.addView(tableRow);

                } else {


                    TextView labelname = new TextView(FTOtherCardActivity2.this);
                    labelname.setText(StringDecryptor.decrypt(-69209917963195L) + label);
                    labelname.setTypeface(bodyTypeface);
                    labelname.setGravity(Gravity.RIGHT);
                    TableRow.LayoutParams lp2 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3);
                    labelname.setLayoutParams(lp2);
                    labelname.setTextColor(this.getResources().getColor(R.color.blueclr));


                    TextView textDots = new TextView(FTOtherCardActivity2.this);
                    textDots.setText(StringDecryptor.decrypt(-69214212930491L));
                    StringBuilderFactory.applyTypeface(textDots, bodyTypeface, 0, -2, 1);
                    textDots.setTextColor(this.getResources().getColor(R.color.blueclr));
                    textDots.setGravity(Gravity.CENTER);

                    TextView valueData = new TextView(FTOtherCardActivity2.this);
                    valueData.setText(StringDecryptor.decrypt(-69201328028603L) + value);
                    valueData.setTypeface(bodyTypeface);
                    valueData.setGravity(Gravity.LEFT);
                    valueData.setTextColor(this.getResources().getColor(R.color.blueclr));
                    lp2 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3);
                    valueData.setLayoutParams(lp2);

                    tableRow.addView(labelname);
                    tableRow.addView(textDots);
                    tableRow.addView(valueData);
                    resultTable.addView(tableRow);

                }

            }
        }

        // Back and cancel both just finish this activity, returning to the previous screen.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each tap rebuilds the items, reattaches layout manager, decoration, adapter and a new
        // touch listener, then shows the list under the account field and focuses it.
        accountSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accountItems = new ArrayList<>();
                try {

                    JSONArray jsonArray = new JSONArray(AppConstants.getAccounts(FTOtherCardActivity2.this));
                    for (int inde = 0; inde < jsonArray.length(); inde++) {
                        String item = jsonArray.getString(inde);
                        // Each stored entry splits into display text and key: for an entry made of
                        // X, the separator, and Y, X is shown and Y kept as the key. An entry
                        // without the separator throws at splitArr[1], skipping the adapter set-up
                        // below; the exception is only logged.
                        String[] splitArr = item.split(StringDecryptor.decrypt(-36477972200379L));
                        item = splitArr[0];
                        String key = splitArr[1];
                        accountItems.add(new DropDownItem(item, key));
                    }

                    appDropDownList.setLayoutManager(new LinearLayoutManager(FTOtherCardActivity2.this));
                    appDropDownList.addItemDecoration(new DividerItemDecoration(FTOtherCardActivity2.this, DividerItemDecoration.VERTICAL));
                    appDropDownList.setAdapter(new AppSrcDropDownAdapter(accountItems, true));
                    // Removing the previous listener before a new one is added after the try keeps
                    // taps from piling up selection handlers, as long as the list builds without
                    // error.
                    appDropDownList.removeOnItemTouchListener(touchListener);

                } catch (Exception e) {
                    AppUtils2.logException(e);
                }

                touchListener = new RecyclerTouchListener(FTOtherCardActivity2.this, new ItemSelectListener(FTOtherCardActivity2.this));
                appDropDownList.addOnItemTouchListener(touchListener);
                KeyboardUtil.hideKeyboard(FTOtherCardActivity2.this);

                // The cast requires RelativeLayout params; the BELOW rule places the list under
                // the account field and requestLayout applies it.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) appDropDownList.getLayoutParams();
                layoutParams.addRule(RelativeLayout.BELOW, R.id.spinneraccount);
                appDropDownList.requestLayout();
                appDropDownList.setVisibility(View.VISIBLE);
                appDropDownList.requestFocus();
            }
        });


        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Order of checks: parse limits and amount, require non-blank account and amount, pass
        // AmountValidator, reject above the maximum, then below the minimum. With limits 10 and
        // 5000, for example, 6000 shows the maximum message, 5 the minimum message, and 100 calls
        // submitTransfer.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    KeyboardUtil.hideKeyboard(FTOtherCardActivity2.this);
                    String amt = amountInput.getText().toString().trim();
                    // Parsing is skipped for an empty amount or one starting with the decrypted
                    // prefix; the fields then hold values from an earlier tap, and AmountValidator
                    // below decides whether such input goes further.
                    if (amt.length() != 0 && !amt.startsWith(StringDecryptor.decrypt(-69068184042427L))) {

                        // A limit or amount that is not a number throws here; the catch only
                        // prints it, so no message appears and nothing is sent.
                        minAmount = Double.parseDouble(LabelLoader.getValue(RequestKeys.MIN_AMOUNT_KEYS[0], FTOtherCardActivity2.this));
                        maxAmount = Double.parseDouble(LabelLoader.getValue(RequestKeys.MAX_AMOUNT_KEYS[0], FTOtherCardActivity2.this));
                        enteredAmount = Double.parseDouble(amt);
                    }

                    if (accountSpinner.getText().toString().trim().length() != 0 && amountInput.getText().toString().trim().length() != 0) {
                        if (AmountValidator.isValid(amountInput.getText().toString())) {

                            if (enteredAmount > maxAmount) {
                                // The message appends the configured maximum after a decrypted
                                // separator, re-read from LabelLoader rather than taken from
                                // maxAmount.
                                Toast.makeText(FTOtherCardActivity2.this, getResources().getString(R.string.MAXAMTerr) + StringDecryptor.decrypt(-69093953846203L) + LabelLoader.getValue(RequestKeys.MAX_AMOUNT_KEYS[0], FTOtherCardActivity2.this), Toast.LENGTH_SHORT).show();
                            } else {
                                if (enteredAmount < minAmount) {
                                    Toast.makeText(FTOtherCardActivity2.this, getResources().getString(R.string.MINAMTerr) + StringDecryptor.decrypt(-69085363911611L) + LabelLoader.getValue(RequestKeys.MIN_AMOUNT_KEYS[0], FTOtherCardActivity2.this), Toast.LENGTH_SHORT).show();
                                } else {
                                    KeyboardUtil.hideKeyboard(FTOtherCardActivity2.this);
                                    submitTransfer();
                                }
                            }

                        } else {
                            Toast.makeText(FTOtherCardActivity2.this, R.string.amountvalidation, Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        Toast.makeText(FTOtherCardActivity2.this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    static {
        // initialIndex is final, so its one value is set here when the class loads.
        initialIndex = 0;
    }


}
