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
import unnamed.DropDownClickListener;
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
import unnamed.TextAppender;

public class FTOtherCardActivity3 extends BaseActivity implements ResponseListener {
    public static final int DEFAULT_INDEX = 0;
    public TextView headerText, cancelText;
    public TableLayout resultTable;
    public ResponseParser response;
    public RecyclerTouchListener itemTouchListener;
    public HttpRequestTask networkTask;
    public EditText accountSpinner;
    public RecyclerView appDropDown;
    public TextInputEditText amountInput;
    public TextInputEditText remarksInput;
    public TextInputLayout amountLayout, remarksLayout;
    public TextView submitText;
    public ImageView logoutButton;
    public ImageView backButton;
    @Nullable
    public Typeface labelTypeface;
    @Nullable
    public Typeface headerTypeface;
    @Nullable
    public Typeface fieldTypeface;
    public ArrayList<DropDownItem> accountList = new ArrayList<>();
    public ArrayList<String> labels;
    public ArrayList<String> values;
    public String accountNo;


    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        AppUtils.setSecureWindow(this);
        setContentView(R.layout.ftsamebank_2);

        amountLayout = findViewById(R.id.edtamount_ll);
        remarksLayout = findViewById(R.id.edtremarks_ll);
        logoutButton = findViewById(R.id.logout);
        ImageView image = findViewById(R.id.image);
        image.setImageResource(R.drawable.to_another_bank_w);
        backButton = findViewById(R.id.back);
        amountInput = findViewById(R.id.edtamount);
        remarksInput = findViewById(R.id.edtremarks);
        headerText = findViewById(R.id.form_header);
        accountSpinner = findViewById(R.id.spinneraccount);
        headerText.setText(getResources().getString(R.string.otherbankCard));
        submitText = findViewById(R.id.txtvewsubmit);
        cancelText = findViewById(R.id.txtvewcancel);
        headerTypeface = AppUtils2.getTypeface(AppConstants.FONTS[1], this);
        labelTypeface = AppUtils2.getTypeface(AppConstants.FONTS[5], this);
        fieldTypeface = AppUtils2.getTypeface(AppConstants.FONTS[5], this);
        AppUtils2.getTypeface(AppConstants.FONTS[6], this);
        appDropDown = findViewById(R.id.rv_app_drop_down);

        headerText.setTypeface(headerTypeface);
        accountSpinner.setTypeface(fieldTypeface);
        remarksInput.setTypeface(fieldTypeface);
        amountInput.setTypeface(fieldTypeface);
        amountInput.setFilters(new InputFilter[]{AppUtils2.amountFilter});
        amountInput.setHint(getResources().getString(R.string.MAXAMT) + StringDecryptor.decrypt(-36589641350075L) + LabelLoader.getValue(RequestKeys.MAX_AMOUNT_KEYS[1], this));
        TextInputEditText[] editText = {amountInput, remarksInput};
        EditTextBinder.bind(editText, this);
        Intent intent = getIntent();
        labels = new ArrayList<>();
        cancelText.setTypeface(fieldTypeface);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.showLogoutConfirm(FTOtherCardActivity3.this);
            }
        });
        submitText.setTypeface(fieldTypeface);
        values = new ArrayList<>();
        amountLayout.setHintEnabled(false);
        remarksLayout.setHintEnabled(false);
        resultTable = findViewById(R.id.tableresult);
        resultTable.setVisibility(View.VISIBLE);
        labels = intent.getStringArrayListExtra(IntentKeys.EXTRA[2]);
        values = intent.getStringArrayListExtra(IntentKeys.EXTRA[3]);
        if (labels != null) {
            for (int i = 0; i < labels.size(); i++) {
                TableRow row = new TableRow(this);
                String label = labels.get(i);
                String value = values.get(i);
                TableRow.LayoutParams params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3.0f);
                params.setMargins(10, 10, 10, 10);
                if (StringUtils2.nullToEmpty(AppUtils.readStringPref(AppConstants.PREF_KEY, this)).equals(StringDecryptor.decrypt(-36581051415483L))) {
                    TextView labelView = new TextView(this);
                    TextAppender.appendText(-36692720565179L, new StringBuilder(), label, labelView);
                    StringBuilderFactory.applyTypeface(labelView, labelTypeface, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 3.0f);
                    labelView.setTextColor(getResources().getColor(R.color.blueclr));
                    labelView.setPadding(0, 15, 0, 15);
                    labelView.setGravity(Gravity.LEFT);
                    TextView separatorView = new TextView(this);
                    separatorView.setText(StringDecryptor.decrypt(-36679835663291L));
                    StringBuilderFactory.applyTypeface(separatorView, labelTypeface, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                    separatorView.setTextColor(getResources().getColor(R.color.blueclr));
                    separatorView.setGravity(Gravity.CENTER);
                    separatorView.setPadding(0, 20, 0, 20);
                    TextView valueView = new TextView(this);
                    TextAppender.appendText(-36684130630587L, new StringBuilder(), value, valueView);
                    valueView.setTypeface(labelTypeface);
                    valueView.setGravity(Gravity.RIGHT);
                    valueView.setTextColor(getResources().getColor(R.color.blueclr));
                    valueView.setPadding(0, 15, 0, 15);
                    valueView.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3.0f));
                    row.addView(labelView);
                    row.addView(separatorView);
                    row.addView(valueView);
                    resultTable.addView(row);
                } else {
                    TextView labelView = new TextView(this);
                    TextAppender.appendText(-36636885990331L, new StringBuilder(), label, labelView);
                    labelView.setTypeface(labelTypeface);
                    labelView.setGravity(Gravity.RIGHT);
                    labelView.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3.0f));
                    labelView.setTextColor(getResources().getColor(R.color.blueclr));
                    TextView separatorView = new TextView(this);
                    separatorView.setText(StringDecryptor.decrypt(-36641180957627L));
                    StringBuilderFactory.applyTypeface(separatorView, labelTypeface, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                    separatorView.setTextColor(getResources().getColor(R.color.blueclr));
                    separatorView.setGravity(Gravity.CENTER);
                    TextView valueView = new TextView(this);
                    TextAppender.appendText(-36628296055739L, new StringBuilder(), value, valueView);
                    valueView.setTypeface(labelTypeface);
                    valueView.setGravity(Gravity.LEFT);
                    valueView.setTextColor(getResources().getColor(R.color.blueclr));
                    valueView.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3.0f));
                    row.addView(labelView);
                    row.addView(separatorView);
                    row.addView(valueView);
                    resultTable.addView(row);
                }
            }
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        accountSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accountList = new ArrayList<>();
                try {
                    JSONArray accountArray = new JSONArray(AppConstants.getAccountList(FTOtherCardActivity3.this));
                    for (int i = 0; i < accountArray.length(); i++) {
                        String[] parts = accountArray.getString(i).split(StringDecryptor.decrypt(-36774324943803L));
                        String key = parts[0];
                        String value = parts[1];
                        accountList.add(new DropDownItem(key, value));
                    }
                    appDropDown.setLayoutManager(new LinearLayoutManager(FTOtherCardActivity3.this));
                    appDropDown.addItemDecoration(new DividerItemDecoration(FTOtherCardActivity3.this, DividerItemDecoration.VERTICAL));
                    appDropDown.setAdapter(new AppSrcDropDownAdapter(accountList, true));
                    appDropDown.removeOnItemTouchListener(itemTouchListener);
                } catch (Exception e) {
                    AppUtils2.logException(e);
                }
                itemTouchListener = new RecyclerTouchListener(FTOtherCardActivity3.this, new DropDownClickListener(FTOtherCardActivity3.this));
                appDropDown.addOnItemTouchListener(itemTouchListener);
                KeyboardUtil.hideKeyboard(FTOtherCardActivity3.this);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) appDropDown.getLayoutParams();
                params.addRule(RelativeLayout.BELOW, R.id.spinneraccount);
                appDropDown.requestLayout();
                appDropDown.setVisibility(View.VISIBLE);
                appDropDown.requestFocus();
            }

        });
        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    KeyboardUtil.hideKeyboard(FTOtherCardActivity3.this);
                    String amount = amountInput.getText().toString().trim();
                    if (amount.length() != 0)
                        if (!amount.startsWith(StringDecryptor.decrypt(-36615411153851L))) {
                            AmountValidator.minAmount = Double.parseDouble(LabelLoader.getValue(RequestKeys.MIN_AMOUNT_KEYS[1], FTOtherCardActivity3.this));
                            AmountValidator.maxAmount = Double.parseDouble(LabelLoader.getValue(RequestKeys.MAX_AMOUNT_KEYS[1], FTOtherCardActivity3.this));
                            AmountValidator.amount = Double.parseDouble(amount);
                        }
                    if (!accountSpinner.getText().toString().trim().isEmpty() && !amountInput.getText().toString().trim().isEmpty()) {
                        if (!AmountValidator.isValid(amountInput.getText().toString())) {
                            Toast.makeText(FTOtherCardActivity3.this, R.string.amountvalidation, Toast.LENGTH_SHORT).show();
                        } else if (AmountValidator.amount > AmountValidator.maxAmount) {
                            Toast.makeText(FTOtherCardActivity3.this, getResources().getString(R.string.MAXAMTerr) + StringDecryptor.decrypt(-36572461480891L) + LabelLoader.getValue(RequestKeys.MAX_AMOUNT_KEYS[1], FTOtherCardActivity3.this), Toast.LENGTH_SHORT).show();
                        } else if (AmountValidator.amount < AmountValidator.minAmount) {
                            Toast.makeText(FTOtherCardActivity3.this, getResources().getString(R.string.MINAMTerr) + StringDecryptor.decrypt(-36563871546299L) + LabelLoader.getValue(RequestKeys.MIN_AMOUNT_KEYS[1], FTOtherCardActivity3.this), Toast.LENGTH_SHORT).show();
                        } else {
                            KeyboardUtil.hideKeyboard(FTOtherCardActivity3.this);
                            sendRequest();

                        }
                    } else {
                        Toast.makeText(FTOtherCardActivity3.this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void sendRequest() {
        RequestBuilder builder = new RequestBuilder();
        HashMap finalParams = builder.create(RequestKeys.TRANSFER_SERVICES[2], this);
        finalParams.put(StringDecryptor.decrypt(-36632591023035L), accountNo);
        finalParams.put(StringDecryptor.decrypt(-36709900434363L), remarksInput.getText().toString());
        finalParams.put(StringDecryptor.decrypt(-36812979649467L), amountInput.getText().toString());
        String[] card = LabelLoader.loadLabels(StringDecryptor.decrypt(-36873109191611L), this); // the card form's title, mobile, card
        finalParams.put("mobile", card[1]);
        finalParams.put("cardNumber", card[2]);
        if (DialogUtils.isNetworkAvailable(this)) {
            networkTask = new HttpRequestTask();
            networkTask.activity = this;
            networkTask.listener = this;

            networkTask.send(RequestParams.serialize(finalParams));
        } else {
            AppUtils.showNetworkError(this);
        }
    }


    @Override
    public void onResponse(String string) {
        try {
            networkTask.progressDialog.dismiss();
            if (StringUtils2.nullToEmpty(string).isEmpty() || StringUtils2.nullToEmpty(string).length() == 0)
                AppUtils.showServerError(this);
            else {
                if (string.equalsIgnoreCase(StringDecryptor.decrypt(-36765735009211L))) {
                    AppUtils.showTimeoutError(this);
                } else {
                    response = new ResponseParser(string, this);
                    if (StringUtils2.nullToEmpty(response.getData()).length() == 0 && StringUtils2.nullToEmpty(response.getCode()).length() == 0)
                        AppUtils.showServerError(this);
                    else if (response.getCode().equalsIgnoreCase("V2244")) {
                        response.getData();
                    } else if (response.getStatusCode().length() != 0 && response.getErrorCode().length() == 0)
                        if (response.getMessage().length() != 0) {
                            JSONObject secondary = new JSONObject(response.getData());
                            if (response.getStatusCode().equals("00")) {
                                JSONObject resultArray = secondary.getJSONObject(IntentKeys.JSON_KEYS[0]);

                                ArrayList<String> labels = new ArrayList<>();
                                ArrayList<String> values = new ArrayList<>();
                                Iterator<String> keys = resultArray.keys();
                                for (int i = 0; i < resultArray.length(); i++) {
                                    String key = keys.next();
                                    String value = resultArray.getString(key);
                                    labels.add(key);
                                    values.add(value);
                                }
                                ArrayList<String> data2 = new ArrayList<>(java.util.Arrays.asList(LabelLoader.loadLabels(StringDecryptor.decrypt(-36873109191611L), this)));
                                data2.add(accountNo);
                                data2.add(amountInput.getText().toString());
                                data2.add(remarksInput.getText().toString());
                                LabelLoader.saveList(data2, StringDecryptor.decrypt(-36873109191611L), this);
                                Intent intent3 = new Intent(this, MpinCheck.class);
                                intent3.putStringArrayListExtra(IntentKeys.EXTRA[2], labels);
                                intent3.putStringArrayListExtra(IntentKeys.EXTRA[3], values);
                                intent3.putExtra(IntentKeys.EXTRA[4], getResources().getString(R.string.otherbankCardwithbene));
                                intent3.putExtra(IntentKeys.EXTRA[0], secondary.getString(IntentKeys.EXTRA[0]));
                                intent3.putExtra(IntentKeys.EXTRA_CODES[7], response.getStatusCode());
                                intent3.putExtra(IntentKeys.EXTRA[8], StringDecryptor.decrypt(-36855929322427L));
                                intent3.putExtra(IntentKeys.EXTRA[9], StringDecryptor.decrypt(-36937533701051L));
                                startActivity(intent3);
                            } else
                                AppUtils.showDialogMessage(response.getMessage(), this);
                        } else
                            AppUtils.showServerError(this);
                    else if (response.getErrorCode().equalsIgnoreCase("98"))
                        AppUtils.showLogoutDialog(response.getData(), this);
                    else
                        AppUtils.showErrorMessage(response.getData(), this);
                }
            }
        } catch (Exception e) {
            e.getStackTrace();
            AppUtils.showServerError(this);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
