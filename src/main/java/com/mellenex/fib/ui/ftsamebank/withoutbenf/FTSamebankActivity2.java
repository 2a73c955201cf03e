/*
 * Shows the account number, name and account type received as intent extras in a table, collects
 * an amount and remarks, and posts a same-bank transfer request. onCreate binds the views and
 * builds the detail rows. It also wires the account dropdown, the cancel and back buttons and the
 * Send handler, which checks the amount against minimum and maximum limits read through
 * LabelLoader before calling submitTransfer. submitTransfer builds the parameter map and runs an
 * HttpRequestTask with this activity as listener, so the reply comes back through onResponse.
 * onResponse closes the task's dialog and turns timeouts, empty replies and error codes into
 * dialogs. On status "00" it hands the challenge data to MpinCheck, and because it reads apiTask,
 * it relies on submitTransfer having run first.
 */
package com.mellenex.fib.ui.ftsamebank.withoutbenf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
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
import unnamed.StringBuilderFactory;
import unnamed.IntentKeys;
import unnamed.AppFlags;
import unnamed.LabelLoader;
import unnamed.ItemClickListener2;
import unnamed.RequestParams;
import unnamed.ResponseParser;
import unnamed.DropDownItem;
import unnamed.ResponseListener;
import unnamed.StringUtils2;
import unnamed.NetworkUtils;
import unnamed.DialogUtils;
import unnamed.AppUtils2;
import unnamed.RequestBuilder;
import unnamed.AmountValidator;
import unnamed.HttpRequestTask;
import unnamed.StringDecryptor;
import unnamed.EditTextBinder;
import unnamed.KeyboardUtil;
import unnamed.RecyclerTouchListener;
import unnamed.TextAppender;

public class FTSamebankActivity2 extends BaseActivity implements ResponseListener {
    /**
     * Row captions for the detail table, paired by index with values; both lists are filled in
     * onCreate in the same order (account number, name, account type), and the row loop reads
     * values.get(i) for every label, so the two must stay the same length.
     */
    public ArrayList<String> labels;
    public ArrayList<String> values;
    /**
     * Set only by the Send handler, and only when the amount text is non-empty and does not start
     * with the checked prefix; the limit checks later in the same click compare these boxed
     * values.
     */
    public Double minAmount, maxAmount, enteredAmount;
    public String accountnumberstring;
    public ImageView backButton;
    public TextView submitText, cancelText;
    public EditText accountSpinner;
    public TextInputEditText amountInput, remarksInput;
    public TextInputLayout amountLayout, remarksLayout;
    public TableLayout resultTable;
    public RecyclerView dropDownList;
    public RecyclerTouchListener touchListener;
    public TextView headerText;
    /**
     * Loaded in onCreate from entries of AppConstants.fontNames; each stays null until its load
     * call runs.
     */
    @Nullable
    public Typeface bnfTypeface, headerTypeface, bodyTypeface;
    /**
     * Created anew on every submitTransfer call; onResponse dismisses its dialog, so a response is
     * expected only after a request was started here.
     */
    public HttpRequestTask apiTask;
    /**
     * Parsed form of the most recent reply, replaced on each onResponse that gets a non-empty,
     * non-timeout result.
     */
    public ResponseParser transferResponse;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUtils.setupActivity(FTSamebankActivity2.this);
        String ver = AppUtils2.version;
        boolean update = AppFlags.getUpdate;
        setContentView(R.layout.ftsamebank_2);
        headerText = findViewById(R.id.form_header);
        headerText.setText(getResources().getString(R.string.samebankacc));
        headerText.setTypeface(headerTypeface);
        amountLayout = findViewById(R.id.edtamount_ll);
        remarksLayout = findViewById(R.id.edtremarks_ll);
        ImageView img = findViewById(R.id.image);
        img.setImageResource(R.drawable.to_same_bank_w);
        backButton = findViewById(R.id.back);
        amountInput = findViewById(R.id.edtamount);
        remarksInput = findViewById(R.id.edtremarks);
        accountSpinner = findViewById(R.id.spinneraccount);
        submitText = findViewById(R.id.txtvewsubmit);
        cancelText = findViewById(R.id.txtvewcancel);
        headerTypeface = AppUtils2.loadTypeface(AppConstants.fontNames[1], this);
        bnfTypeface = AppUtils2.loadTypeface(AppConstants.fontNames[5], this);
        bodyTypeface = AppUtils2.loadTypeface(AppConstants.fontNames[0], this);
        AppUtils2.loadTypeface(AppConstants.fontNames[6], this);
        dropDownList = findViewById(R.id.rv_app_drop_down);
        accountSpinner.setTypeface(bodyTypeface);
        remarksInput.setTypeface(bodyTypeface);
        amountInput.setTypeface(bodyTypeface);
        // The hint ends with the maximum amount read through LabelLoader under the same
        // maxAmounts[0] key that the Send handler later parses as the upper limit.
        amountInput.setFilters(new InputFilter[]{AppUtils2.amountFilter});
        amountInput.setHint(getResources().getString(R.string.MAXAMT) + StringDecryptor.decrypt(-36074245274555L) + LabelLoader.loadLabel(RequestKeys.maxAmounts[0], FTSamebankActivity2.this));
        EditTextBinder.bind(new TextInputEditText[]{amountInput, remarksInput}, this);
        Intent intent = getIntent();
        // The caption order here must match the order of the three extras read into values below,
        // because rows pair them by position.
        labels = new ArrayList<String>();
        labels.add(getString(R.string.Account_Number));
        labels.add(getString(R.string.name));
        labels.add(getString(R.string.Account_Type));
        cancelText.setTypeface(bodyTypeface);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FTSamebankActivity2.this.finish();
            }
        });
        submitText.setTypeface(bodyTypeface);
        submitText.setText(R.string.Send);
        values = new ArrayList<>();
        // Each extra adds one entry even when it is absent, in which case null is added and the
        // row shows whatever TextAppender produces for it.
        values.add(intent.getStringExtra(StringDecryptor.decrypt(-36065655339963L)));
        values.add(intent.getStringExtra(StringDecryptor.decrypt(-36027000634299L)));
        values.add(intent.getStringExtra(StringDecryptor.decrypt(-36117194947515L)));
        amountLayout.setHintEnabled(false);
        remarksLayout.setHintEnabled(false);
        resultTable = findViewById(R.id.tableresult);
        resultTable.setVisibility(View.VISIBLE);
        // Each row gets three cells weighted 3, 1 and 3, so with a total weight of 7 the caption
        // and the value each take 3/7 of the row width and the separator takes 1/7.
        if (labels != null) {
            for (int i = 0; i < labels.size(); i++) {
                TableRow tr = new TableRow(this);
                String key = labels.get(i);
                String value = values.get(i);
                final TableRow.LayoutParams params = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3f);

                params.setMargins(10, 10, 10, 10);
                // When the stored mode preference equals the checked string, the caption is
                // left-aligned and the value right-aligned with extra vertical padding; otherwise
                // the alignment is mirrored (caption right, value left) with no added padding.
                if (StringUtils2.nullToEmpty(DialogUtils.readStringPref(AppConstants.modeKey, FTSamebankActivity2.this)).equals(StringDecryptor.decrypt(-36082835209147L))) {
                    TextView k = new TextView(this);
                    TextAppender.append(-36194504358843L, new StringBuilder(), key, k);
                    StringBuilderFactory.applyTypeface(k, bnfTypeface, 0, TableRow.LayoutParams.WRAP_CONTENT, 3f);
                    k.setTextColor(getResources().getColor(R.color.blueclr));
                    k.setPadding(0, 15, 0, 15);
                    k.setGravity(Gravity.LEFT);
                    TextView dOT = new TextView(this);
                    dOT.setText(StringDecryptor.decrypt(-36181619456955L));
                    StringBuilderFactory.applyTypeface(dOT, bnfTypeface, 0, TableRow.LayoutParams.WRAP_CONTENT, 1f);

                    dOT.setTextColor(getResources().getColor(R.color.blueclr));
                    dOT.setGravity(Gravity.CENTER);
                    dOT.setPadding(0, 20, 0, 20);
                    TextView v = new TextView(this);
                    TextAppender.append(-36185914424251L, new StringBuilder(), value, v);
                    v.setTypeface(bnfTypeface);
                    v.setGravity(Gravity.RIGHT);
                    v.setTextColor(getResources().getColor(R.color.blueclr));
                    v.setPadding(0, 15, 0, 15);
                    v.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3f));

                    tr.addView(k);
                    tr.addView(dOT);
                    tr.addView(v);
                    resultTable.addView(tr);
                } else {
                    TextView k = new TextView(this);
                    TextAppender.append(-36207389260731L, new StringBuilder(), key, k);
                    k.setTypeface(bnfTypeface);
                    k.setGravity(Gravity.RIGHT);
                    k.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3f));

                    k.setTextColor(getResources().getColor(R.color.blueclr));
                    TextView dOT = new TextView(this);
                    dOT.setText(StringDecryptor.decrypt(-36211684228027L));
                    StringBuilderFactory.applyTypeface(dOT, bnfTypeface, 0, TableRow.LayoutParams.WRAP_CONTENT, 1f);
                    dOT.setTextColor(getResources().getColor(R.color.blueclr));
                    dOT.setGravity(Gravity.CENTER);
                    TextView v = new TextView(this);
                    TextAppender.append(-36198799326139L, new StringBuilder(), value, v);
                    v.setTypeface(bnfTypeface);
                    v.setGravity(Gravity.LEFT);
                    v.setTextColor(getResources().getColor(R.color.blueclr));
                    v.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3f));

                    tr.addView(k);
                    tr.addView(dOT);
                    tr.addView(v);
                    resultTable.addView(tr);
                }
            }
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FTSamebankActivity2.this.finish();
            }
        });

        accountSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is rebuilt from the stored accounts on every tap, so the dropdown
                // reflects the current accounts JSON each time it opens.
                dropDownItems = new ArrayList<>();
                try {
                    // Each array entry is a single string split on one separator: the part before
                    // it is the account and the part after it is the type. An entry without the
                    // separator throws ArrayIndexOutOfBoundsException, which the catch below only
                    // logs, and the adapter is then not replaced.
                    JSONArray accountsObject = new JSONArray(AppConstants.getAccountsJson(FTSamebankActivity2.this));
                    for (int i = 0; i < accountsObject.length(); i++) {
                        String data = accountsObject.getString(i);
                        String account = data.split(StringDecryptor.decrypt(-38603981011899L))[0];
                        String type = data.split(StringDecryptor.decrypt(-38603981011899L))[1];
                        dropDownItems.add(new DropDownItem(account, type));
                    }
                    dropDownList.setLayoutManager(new LinearLayoutManager(FTSamebankActivity2.this));
                    dropDownList.addItemDecoration(new DividerItemDecoration(FTSamebankActivity2.this, DividerItemDecoration.VERTICAL));
                    dropDownList.setAdapter(new AppSrcDropDownAdapter(dropDownItems, true));
                    // The listener from the previous open is detached before a new one is attached
                    // after the try block, which keeps a single item handler on the list.
                    dropDownList.removeOnItemTouchListener(touchListener);
                } catch (Exception e) {
                    AppUtils2.logError(e);
                }
                touchListener = new RecyclerTouchListener(FTSamebankActivity2.this, new ItemClickListener2(FTSamebankActivity2.this));
                dropDownList.addOnItemTouchListener(touchListener);
                KeyboardUtil.hideKeyboard(FTSamebankActivity2.this);
                // Anchors the list below the account field; requestLayout is needed so the new
                // rule takes effect before the list is shown.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dropDownList.getLayoutParams();
                layoutParams.addRule(RelativeLayout.BELOW, R.id.spinneraccount);
                dropDownList.requestLayout();
                dropDownList.setVisibility(View.VISIBLE);
                dropDownList.requestFocus();

            }
        });
        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    KeyboardUtil.hideKeyboard(FTSamebankActivity2.this);
                    // The three amounts are parsed only in this branch. Non-numeric text or limit
                    // labels throw NumberFormatException, and the outer catch then just prints the
                    // stack trace with no toast shown.
                    String amt = amountInput.getText().toString().trim();
                    if (amt.length() != 0 && !amt.startsWith(StringDecryptor.decrypt(-35962576124859L))) {
                        minAmount = Double.parseDouble(LabelLoader.loadLabel(RequestKeys.minAmounts[0], FTSamebankActivity2.this));
                        maxAmount = Double.parseDouble(LabelLoader.loadLabel(RequestKeys.maxAmounts[0], FTSamebankActivity2.this));
                        enteredAmount = Double.parseDouble(amt);
                    }
                    // An empty account field or an empty amount stops the flow with the txtEmpty
                    // toast before any limit comparison.
                    if (accountSpinner.getText().toString().trim().length() == 0 || amountInput.getText().toString().trim().length() == 0) {
                        Toast.makeText(FTSamebankActivity2.this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                    } else {
                        if (!AmountValidator.isValid(amountInput.getText().toString())) {
                            Toast.makeText(FTSamebankActivity2.this, R.string.amountvalidation, Toast.LENGTH_SHORT).show();
                        } else {
                            if (!AmountValidator.isValid(amountInput.getText().toString())) {
                                Toast.makeText(FTSamebankActivity2.this, R.string.amountvalidation, Toast.LENGTH_SHORT).show();
                            } else {
                                // For example, with a loaded minimum of 10 and a maximum of 5000,
                                // entering 6000 shows MAXAMTerr followed by 5000, entering 5 shows
                                // MINAMTerr followed by 10, and entering 100 reaches
                                // submitTransfer. Both bounds are inclusive.
                                if (enteredAmount > maxAmount) {
                                    Toast.makeText(FTSamebankActivity2.this, getResources().getString(R.string.MAXAMTerr) + StringDecryptor.decrypt(-36057065405371L) + LabelLoader.loadLabel(RequestKeys.maxAmounts[0], FTSamebankActivity2.this), Toast.LENGTH_SHORT).show();
                                } else {
                                    if (enteredAmount < minAmount) {
                                        Toast.makeText(FTSamebankActivity2.this, getResources().getString(R.string.MINAMTerr) + StringDecryptor.decrypt(-36048475470779L) + LabelLoader.loadLabel(RequestKeys.minAmounts[0], FTSamebankActivity2.this), Toast.LENGTH_SHORT).show();
                                    } else {
                                        KeyboardUtil.hideKeyboard(FTSamebankActivity2.this);
                                        submitTransfer();
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Starts from the base map that RequestBuilder makes for apiPaths[2] and adds four fields: the
     * account string, a beneficiary extra from the launching intent, the remarks and the raw
     * amount text. When the network is unavailable, it shows the network error dialog and sends
     * nothing.
     */
    public void submitTransfer() {

        HashMap<String, String> params = new RequestBuilder().build(RequestKeys.apiPaths[2], FTSamebankActivity2.this);
        params.put(StringDecryptor.decrypt(-36203094293435L), accountnumberstring);
        params.put(StringDecryptor.decrypt(-36254633900987L), getIntent().getStringExtra(StringDecryptor.decrypt(-38543851469755L)));
        params.put(StringDecryptor.decrypt(-38539556502459L), remarksInput.getText().toString());
        params.put(StringDecryptor.decrypt(-38505196764091L), amountInput.getText().toString());

        if (NetworkUtils.isNetworkAvailable(FTSamebankActivity2.this)) {
            apiTask = new HttpRequestTask();
            // Listener and context must be set before execute so that the task can call back into
            // onResponse on this activity.
            apiTask.listener = FTSamebankActivity2.this;
            apiTask.context = FTSamebankActivity2.this;
            apiTask.execute(RequestParams.encode(params));
        } else {
            DialogUtils.showNetworkError(this);
        }
    }

    /**
     * Backing list for the dropdown adapter; replaced with a new list each time the account field
     * is tapped.
     */
    public ArrayList<DropDownItem> dropDownItems = new ArrayList<>();

    /**
     * Every path either shows a dialog or starts MpinCheck. Any exception thrown while reading the
     * reply, such as a missing JSON key, falls to the catch, which shows the server error dialog.
     */
    @Override
    public void onResponse(String result) {
        try {
            // The progress dialog is dismissed first so it closes on every outcome, including the
            // error paths below.
            apiTask.dialog.dismiss();
            if (!StringUtils2.nullToEmpty(result).isEmpty() && StringUtils2.nullToEmpty(result).length() != 0) {
                // A reply equal to the checked string is treated as a timeout and is not parsed.
                if (result.equalsIgnoreCase(StringDecryptor.decrypt(-38561031338939L))) {
                    DialogUtils.showTimeoutError(FTSamebankActivity2.this);
                } else {
                    transferResponse = new ResponseParser(result, this);
                    // A reply where both body and code are empty is treated as a server failure.
                    if (StringUtils2.nullToEmpty(transferResponse.getBody()).length() == 0 && StringUtils2.nullToEmpty(transferResponse.getCode()).length() == 0) {
                        DialogUtils.showServerError(FTSamebankActivity2.this);
                    } else {
                        if (transferResponse.getCode().equalsIgnoreCase("V2244")) {
                            // the body and print settings are read, nothing further is done here
                            String resp = transferResponse.getBody();
                        } else if (transferResponse.getStatus().length() != 0 && transferResponse.getMessage().length() == 0) {
                            // This branch runs when a status is present and the message is empty.
                            // An empty error field means a server error; otherwise the body is
                            // parsed as JSON, and any status other than "00" shows the error text.
                            if (transferResponse.getError().length() == 0) {
                                DialogUtils.showServerError(FTSamebankActivity2.this);
                            } else {
                                JSONObject otpResponse = new JSONObject(transferResponse.getBody());
                                if (!transferResponse.getStatus().equals("00")) {
                                    DialogUtils.showDialogMessage(transferResponse.getError(), FTSamebankActivity2.this);
                                } else {
                                    JSONObject respChallenge = otpResponse.getJSONObject(IntentKeys.responseKeys[0]);
                                    ArrayList<String> challengeKeys = new ArrayList<>();
                                    ArrayList<String> challengeValues = new ArrayList<>();
                                    // The loop runs respChallenge.length() times and calls next()
                                    // once per pass, so it copies each key of the challenge object
                                    // once, with keys and values kept in matching positions.
                                    Iterator<String> chIter = respChallenge.keys();
                                    for (int i = 0; i < respChallenge.length(); i++) {
                                        String key = chIter.next();
                                        String value = respChallenge.getString(key);
                                        challengeKeys.add(key);
                                        challengeValues.add(value);
                                    }
                                    // Five values are saved under one key for the confirmation
                                    // step, in this order: the beneficiary-type label, the
                                    // account, the amount, the remarks and an extra from the
                                    // launching intent.
                                    ArrayList<String> challengeOtpValues = new ArrayList<>();
                                    challengeOtpValues.add(getResources().getString(R.string.samebankbene));
                                    challengeOtpValues.add(accountnumberstring);
                                    challengeOtpValues.add(amountInput.getText().toString());
                                    challengeOtpValues.add(remarksInput.getText().toString());
                                    challengeOtpValues.add(getIntent().getStringExtra(StringDecryptor.decrypt(-38668405521339L)));
                                    LabelLoader.saveLabels(challengeOtpValues, StringDecryptor.decrypt(-38681290423227L), FTSamebankActivity2.this);
                                    // MpinCheck receives the challenge keys and values, the type
                                    // label twice, the extraKeys[0] value taken from the reply
                                    // body, the reply status and two fixed strings.
                                    Intent confirmIntent = new Intent(FTSamebankActivity2.this, MpinCheck.class);
                                    confirmIntent.putStringArrayListExtra(IntentKeys.extraKeys[2], challengeKeys);
                                    confirmIntent.putStringArrayListExtra(IntentKeys.extraKeys[3], challengeValues);
                                    confirmIntent.putExtra(IntentKeys.extraKeys[4], getResources().getString(R.string.samebankbene));
                                    confirmIntent.putExtra(IntentKeys.extraKeys[0], otpResponse.getString(IntentKeys.extraKeys[0]));
                                    confirmIntent.putExtra(IntentKeys.otherExtraKeys[7], transferResponse.getStatus());
                                    confirmIntent.putExtra(IntentKeys.extraKeys[7], getResources().getString(R.string.samebankbene));
                                    confirmIntent.putExtra(IntentKeys.extraKeys[8], StringDecryptor.decrypt(-38732830030779L));
                                    confirmIntent.putExtra(IntentKeys.extraKeys[9], StringDecryptor.decrypt(-38728535063483L));
                                    startActivity(confirmIntent);
                                }
                            }
                        } else {
                            // Any other combination of status and message ends here: message "98"
                            // opens the logout dialog with the body text, and anything else shows
                            // the body as an error.
                            if (transferResponse.getMessage().equalsIgnoreCase("98")) {
                                DialogUtils.showLogoutDialog(transferResponse.getBody(), FTSamebankActivity2.this);
                            } else {
                                DialogUtils.showErrorMessage(transferResponse.getBody(), FTSamebankActivity2.this);
                            }
                        }
                    }
                }
            } else {
                DialogUtils.showServerError(FTSamebankActivity2.this);
            }
        } catch (Exception e) {
            e.getStackTrace();
            DialogUtils.showServerError(FTSamebankActivity2.this);
        }
    }
}
