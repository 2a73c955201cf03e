/*
 * Shows a bill-payment confirmation screen. It builds a table from parallel label and value lists
 * in the launching intent and pre-fills an editable amount. On submit it checks that amount
 * against minimum and maximum limits read from intent extras before handing off to
 * Confirmation_MPINActivity. Cancel sends a request through HttpRequestTask with this activity as
 * listener. onResponse then dismisses that task's progress dialog and either shows an error or
 * opens the dashboard. The serverRequest field is shared between the cancel handler and
 * onResponse, so a reply is only expected after cancel has created and started the task.
 */
package com.mellenex.fib.postlogin.ft.trf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.mellenex.fib.ui.Confirmation_MPINActivity;
import com.mellenex.fib.ui.DashBoardActivity;
import com.mellenex.fib.ui.R;
import com.mellenex.fib.utility.BaseActivity;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.AppFlags;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.DialogUtils;
import unnamed.EditTextBinder;
import unnamed.FieldValidator;
import unnamed.HttpRequestTask;
import unnamed.IntentKeys;
import unnamed.LabelLoader;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ServerResponse;
import unnamed.StringDecryptor;
import unnamed.StringUtils2;

/**
 * Implements ResponseListener so the HttpRequestTask started by the cancel button can hand its raw
 * reply string back to onResponse.
 */
public class BillersConfirmation extends BaseActivity implements ResponseListener {

    public TextView headerText, titleText;
    public EditText amountField;
    public ImageView backButton;
    public TextView cancelButton, submitButton;
    public HttpRequestTask serverRequest;
    /**
     * Written by the cancel handler with the action string it sends; null until cancel is first
     * pressed.
     */
    public String pendingAction = null;
    /**
     * Parallel lists from the intent: labels.get(x) is shown beside values.get(x) in row x of
     * resultTable.
     */
    public ArrayList<String> labels, values;
    public TableLayout resultTable;
    /**
     * Set while building rows when a label matches a limit constant, then replaced by intent
     * extras when submit is pressed, so the submit check uses the extras.
     */
    public String minAmount, maxAmount;
    @Nullable
    public Typeface headerTypeface, buttonTypeface;

    public NestedScrollView scrollView;

    @Override
    public void onResponse(String serverResponse) {
        // A reply equal, ignoring case, to this StringDecryptor constant is treated as a timeout
        // and never parsed.
        if (serverResponse.equalsIgnoreCase(StringDecryptor.decrypt(-160224569932731L))) {
            // serverRequest must already exist here, which holds because only the cancel handler
            // starts a request with this listener.
            serverRequest.progressDialog.dismiss();
            DialogUtils.showMessage(getResources().getString(R.string.SERVER_TIMEOUT), this);
        } else {
            try {
                serverRequest.progressDialog.dismiss();
                // ServerResponse splits the raw reply into a status and a message; the status
                // decides whether the message is plain error text or a JSON body.
                ServerResponse response = new ServerResponse(serverResponse);


                        // On this status the message is error text; a second constant on the
                        // message selects the localized session-expired text instead of showing
                        // the server's words.
                        if (response.getStatus().equals(StringDecryptor.decrypt(-160211685030843L))) {
                            if (response.getMessage().equals(StringDecryptor.decrypt(-160207390063547L))) {
                                DialogUtils.showErrorMessage(getResources().getString(R.string.SESSION_EXPIRED), this);
                                serverRequest.progressDialog.dismiss();

                            } else {
                                DialogUtils.showErrorMessage(response.getMessage(), this);
                                serverRequest.progressDialog.dismiss();

                            }
                        } else {
                            // Any other status means the message is itself a JSON object whose
                            // status field is read with getString, which throws if the key is
                            // absent.
                            JSONObject jsonObject = new JSONObject(response.getMessage());

                            String status = jsonObject.getString(StringDecryptor.decrypt(-160297584376763L));


                            // On a matching JSON status the user goes to the dashboard; finish
                            // removes this screen so back does not return to it.
                            if (status.equals(StringDecryptor.decrypt(-160310469278651L))) {
                                startActivity(new Intent(this, DashBoardActivity.class));
                                finish();

                            } else {
                                // Any other JSON status shows the server-supplied message field as
                                // a plain dialog.
                                String message = jsonObject.getString(StringDecryptor.decrypt(-160254634703803L));
                                DialogUtils.showMessage(message, this);

                            }
                        }
                    } catch (Exception e) {
                        e.getStackTrace();
                        DialogUtils.showErrorMessage(getResources().getString(R.string.dialog_server_eng_err), this);
                    }
                }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * AppUtils.setupActivity runs before super.onCreate. A failure anywhere is logged and leaves
     * the activity open with whatever was set up before it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {

        AppUtils.setupActivity(this);
        super.onCreate(savedInstanceState);
        boolean params  = AppFlags.enabled ;

            setContentView(R.layout.billersconfirmation);
            setupViews();
        } catch (Exception e) {
            AppUtils2.logException(e);
        }
    }

    /**
     * Must run after setContentView because every view is looked up by id. One outer try means an
     * exception partway stops later steps, including attaching click listeners.
     */
    public final void setupViews() {
        try {

            headerTypeface = AppUtils2.loadTypeface(AppConstants.fontPaths[1], this);
            AppUtils2.loadTypeface(AppConstants.fontPaths[5], this);
            buttonTypeface = AppUtils2.loadTypeface(AppConstants.fontPaths[2], this);
            scrollView = findViewById(R.id.scrollview);
            headerText = findViewById(R.id.form_header);
            titleText = findViewById(R.id.txtvewHeader);
            headerText.setTypeface(headerTypeface);
            titleText.setTypeface(headerTypeface);


            // Header text comes straight from an intent extra; a missing extra gives null and the
            // TextView shows nothing.
            headerText.setText(getIntent().getStringExtra(StringDecryptor.decrypt(-262676719811515L)));


            LabelLoader.loadLabel(StringDecryptor.decrypt(-262749734255547L), this);

            ImageView imageViewpic = findViewById(R.id.image);
            imageViewpic.setImageResource(R.drawable.billpay_white);

            backButton = findViewById(R.id.back);
            cancelButton = findViewById(R.id.txtvewcancel);
            submitButton = findViewById(R.id.txtvewsubmit);
            submitButton.setTypeface(buttonTypeface);
            cancelButton.setTypeface(buttonTypeface);

            amountField = findViewById(R.id.cheqamount);
            amountField.setTypeface(buttonTypeface);
            // bindEditTexts takes an array, so the single amount field is wrapped in a one-element
            // array.
            EditText[] arr = new EditText[1];
            arr[0] = amountField;
            EditTextBinder.bindEditTexts(arr, this);
            // Pre-fills the amount from the intent, then moves the cursor to the end so typing
            // appends. For "250" the selection index is 3.
            amountField.setText(getIntent().getStringExtra(StringDecryptor.decrypt(-262728259419067L)));
            amountField.setSelection(amountField.getText().toString().length());
            Objects.requireNonNull(amountField.getText().toString());
            InputFilter filter = AppUtils2.inputFilter;
            // setFilters replaces the whole filter array, so any filters set in the layout are
            // dropped in favour of AppUtils2.inputFilter.
            amountField.setFilters(new InputFilter[]{filter});


            // Posted so the scroll runs after the layout pass, when getBottom reflects the
            // laid-out height.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, scrollView.getBottom());
                }
            });
            resultTable = findViewById(R.id.result);
            TextView viewTextView = findViewById(R.id.view);
            Intent thisActivityIntent = getIntent();
            // Precondition: the values list is at least as long as labels. Otherwise values.get
            // throws inside the loop, and the outer catch skips all remaining setup.
            labels = thisActivityIntent.getStringArrayListExtra(IntentKeys.intentKeys[2]);
            values = thisActivityIntent.getStringArrayListExtra(IntentKeys.intentKeys[3]);
            // Each pass adds one TableRow of three cells, a label, a separator and a value. They
            // use weights 3, 1 and 3 with zero width, so the row width splits 3:1:3.
            for (int x = 0; x < labels.size(); x++) {
                TableRow row = new TableRow(this);
                String label = labels.get(x);
                String value = values.get(x);
                if (labels != null || values != null) {
                    // The language preference is read again for every row. A match with this
                    // constant uses the left-aligned layout, and any other language uses the
                    // right-aligned branch below.
                    String selectedLanguage = StringUtils2.normalizeLanguage(AppUtils.readStringPref(AppConstants.languageKey, BillersConfirmation.this));
                    if (selectedLanguage.equals(StringDecryptor.decrypt(-159472950655931L))) {

                        TextView labelTxt = new TextView(this);
                        labelTxt.setText((StringDecryptor.decrypt(-159481540590523L)) + label);
                        labelTxt.setTypeface(headerTypeface);
                        labelTxt.setPadding(30, 20, 0, 20);
                        // Width 0 plus a weight lets TableRow share the row width by weight
                        // instead of by text length.
                        TableRow.LayoutParams params = new TableRow.LayoutParams(0, TableLayout.LayoutParams.WRAP_CONTENT, 3f);
                        labelTxt.setLayoutParams(params);
                        labelTxt.setTextColor(getResources().getColor(R.color.colorPrimary));
                        TextView dot = new TextView(this);
                        dot.setText(StringDecryptor.decrypt(-159485835557819L));
                        dot.setTypeface(headerTypeface);
                        TableRow.LayoutParams params1 = new TableRow.LayoutParams(0, TableLayout.LayoutParams.WRAP_CONTENT, 1f);
                        dot.setLayoutParams(params1);
                        dot.setTextColor(getResources().getColor(R.color.colorPrimary));
                        dot.setGravity(Gravity.CENTER);
                        dot.setPadding(0, 20, 0, 20);


                        TextView valueTxt = new TextView(this);
                        valueTxt.setText(StringDecryptor.decrypt(-159438590917563L) + value);
                        valueTxt.setTypeface(headerTypeface);
                        valueTxt.setGravity(Gravity.LEFT);
                        valueTxt.setPadding(0, 20, 0, 20);
                        valueTxt.setTextColor(getResources().getColor(R.color.colorPrimary));
                        TableRow.LayoutParams params2 = new TableRow.LayoutParams(0, TableLayout.LayoutParams.WRAP_CONTENT, 3f);
                        valueTxt.setLayoutParams(params2);
                        // Three label constants mark the minimum-limit row and two mark the
                        // maximum row; the row's value is stored as text without parsing.
                        if (label.equals(StringDecryptor.decrypt(-159442885884859L))||label.equals(StringDecryptor.decrypt(-159511605361595L))||label.equals(StringDecryptor.decrypt(-159576029871035L))) {
                            minAmount = value;

                        }else if (label.equals(StringDecryptor.decrypt(-159691993988027L))||label.equals(StringDecryptor.decrypt(-159756418497467L))) {
                            maxAmount = value;

                        }


                        row.addView(labelTxt);
                        row.addView(dot);
                        row.addView(valueTxt);
                        resultTable.addView(row);
                    } else {


                        // Mirror of the branch above: label and value are right-aligned, and the
                        // label gets 30 px padding on both sides instead of only the left.
                        TextView labelTxt = new TextView(this);
                        labelTxt.setText((StringDecryptor.decrypt(-159825137974203L)) + label);
                        labelTxt.setTypeface(headerTypeface);
                        labelTxt.setGravity(Gravity.RIGHT);
                        labelTxt.setPadding(30, 20, 30, 20);
                        TableRow.LayoutParams params = new TableRow.LayoutParams(0, TableLayout.LayoutParams.WRAP_CONTENT, 3f);
                        labelTxt.setLayoutParams(params);
                        labelTxt.setTextColor(getResources().getColor(R.color.colorPrimary));
                        TextView dot = new TextView(this);
                        dot.setText(StringDecryptor.decrypt(-159829432941499L));
                        dot.setTypeface(headerTypeface);
                        TableRow.LayoutParams params1 = new TableRow.LayoutParams(0, TableLayout.LayoutParams.WRAP_CONTENT, 1f);
                        dot.setLayoutParams(params1);
                        dot.setTextColor(getResources().getColor(R.color.colorPrimary));
                        dot.setGravity(Gravity.CENTER);
                        dot.setPadding(0, 20, 0, 20);


                        TextView valueTxt = new TextView(this);
                        valueTxt.setText(StringDecryptor.decrypt(-159782188301243L) + value);
                        valueTxt.setPadding(0, 20, 0, 20);
                        valueTxt.setTypeface(headerTypeface);
                        valueTxt.setGravity(Gravity.RIGHT);
                        valueTxt.setTextColor(getResources().getColor(R.color.colorPrimary));
                        TableRow.LayoutParams params2 = new TableRow.LayoutParams(0, TableLayout.LayoutParams.WRAP_CONTENT, 3f);
                        valueTxt.setLayoutParams(params2);
                        // Same limit capture as the other language, with its own set of label
                        // constants.
                        if (label.equals(StringDecryptor.decrypt(-159786483268539L))||label.equals(StringDecryptor.decrypt(-159868087647163L))||label.equals(StringDecryptor.decrypt(-159915332287419L))) {
                            minAmount = value;

                        }else if (label.equals(StringDecryptor.decrypt(-159979756796859L))||label.equals(StringDecryptor.decrypt(-160078541044667L))) {
                            maxAmount = value;

                        }


                        row.addView(labelTxt);
                        row.addView(dot);
                        row.addView(valueTxt);
                        resultTable.addView(row);
                    }
                }
            }
            backButton.setVisibility(View.VISIBLE);
            // Back only finishes this activity, returning to whichever screen launched it.
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }


            });
            ImageView logoutButton = findViewById(R.id.logout);

            logoutButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.showLogoutConfirm(BillersConfirmation.this);
                }
            });
            // Submit checks in order: empty field, forbidden leading characters, below minimum,
            // above maximum. Only an amount passing all four moves on to PIN entry.
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Hides the keyboard first. If nothing has focus, getCurrentFocus returns
                        // null, and the resulting exception is swallowed so validation still runs.
                        InputMethodManager imm = (InputMethodManager) getSystemService(StringDecryptor.decrypt(-263823476079547L));
                        imm.hideSoftInputFromWindow(BillersConfirmation.this.getCurrentFocus().getWindowToken(), 0);
                    }catch (Exception e){
                        e.getStackTrace();
                    }

                    if (FieldValidator.getLength(amountField) == 0) {
                        Toast.makeText(BillersConfirmation.this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_LONG).show();

                    } else if (amountField.getText().toString().trim().startsWith(StringDecryptor.decrypt(-261749006875579L)) || (amountField.getText().toString().trim().startsWith(StringDecryptor.decrypt(-261740416940987L))))  {
                        Toast.makeText(BillersConfirmation.this, getResources().getString(R.string.amountvalidation), Toast.LENGTH_SHORT).show();
                    } else {
                        // Limits come from intent extras here, replacing any values captured from
                        // the table rows.
                        minAmount = getIntent().getStringExtra(StringDecryptor.decrypt(-261697467268027L));
                        maxAmount = getIntent().getStringExtra(StringDecryptor.decrypt(-261791956548539L));
                        // Both bounds are inclusive. With min "100" and max "2000", amount 50
                        // shows the minimum message, 5000 shows the maximum message, and 100 or
                        // 2000 proceed.
                        float amount = Float.parseFloat(amountField.getText().toString());
                        float minAmount2 = Float.parseFloat(minAmount);
                        if (amount < minAmount2) {
                            String selectedLanguage = StringUtils2.normalizeLanguage(AppUtils.readStringPref(AppConstants.languageKey, BillersConfirmation.this));
                            // Only two language values get a message. For any other language an
                            // out-of-range amount produces no feedback and the screen stays as is.
                            if (selectedLanguage.equals(StringDecryptor.decrypt(-261783366613947L))) {
                                DialogUtils.showMessage(getResources().getString(R.string.billermin) + StringDecryptor.decrypt(-261860676025275L) + minAmount, BillersConfirmation.this);

                            } else if (selectedLanguage.equals(StringDecryptor.decrypt(-261886445829051L))) {


                                DialogUtils.showMessage(StringDecryptor.decrypt(-261852086090683L) + StringDecryptor.decrypt(-261826316286907L) + minAmount + StringDecryptor.decrypt(-262088309291963L), BillersConfirmation.this);
                            }

                        } else if (amount > Float.parseFloat(maxAmount)) {
                            String selectedLanguage = StringUtils2.normalizeLanguage(AppUtils.readStringPref(AppConstants.languageKey, BillersConfirmation.this));
                            if (selectedLanguage.equals(StringDecryptor.decrypt(-262032474717115L))) {
                                DialogUtils.showMessage(StringDecryptor.decrypt(-262144143866811L) + maxAmount + StringDecryptor.decrypt(-262414726806459L), BillersConfirmation.this);

                            } else if (selectedLanguage.equals(StringDecryptor.decrypt(-262436201642939L))) {


                                DialogUtils.showMessage(StringDecryptor.decrypt(-262401841904571L) + StringDecryptor.decrypt(-262376072100795L) + maxAmount + StringDecryptor.decrypt(-262642360073147L), BillersConfirmation.this);
                            }
                        } else {
                            LabelLoader.saveList(java.util.Arrays.asList(getString(R.string.Billers_Confirmation), getIntent().getStringExtra(IntentKeys.EXTRA_KEYS[10])), "ServiceName", BillersConfirmation.this); // the bill (its reference) to pay
                            // The screen title goes under intentKeys[4] and the amount text,
                            // exactly as typed, under a StringDecryptor key. finish then drops
                            // this screen from the back stack.
                            Intent intent3 = new Intent(BillersConfirmation.this, Confirmation_MPINActivity.class);
                            intent3.putExtra(IntentKeys.intentKeys[4], getResources().getString(R.string.Billers_Confirmation));
                            intent3.putExtra(StringDecryptor.decrypt(-262603705367483L), amountField.getText().toString());

                            startActivity(intent3);
                            finish();

                        }

                    }
                }
            });

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The action is a fixed constant. It is compared with a second constant to
                    // choose between the logout request and the requestNames[4] request.
                    final String action = StringDecryptor.decrypt(-262698194647995L);

                    pendingAction = action;

                    try {
                        RequestParams requestParams = new RequestParams();
                        RequestBuilder parameterBuilder = new RequestBuilder();
                        requestParams =action.equals(StringDecryptor.decrypt(-160142965554107L))? parameterBuilder.build(getResources().getString(R.string.LOG_OUT_REQ), BillersConfirmation.this): parameterBuilder.build(IntentKeys.requestNames[4], BillersConfirmation.this);


                        // The network check runs before any task is created. Context and listener
                        // are set before execute so the reply reaches onResponse and its progress
                        // dialog can be dismissed there.
                        if (DialogUtils.hasNetwork(BillersConfirmation.this)) {
                            serverRequest = new HttpRequestTask();
                            serverRequest.context = BillersConfirmation.this;
                            serverRequest.listener = BillersConfirmation.this;
                            // RequestParams.encode turns the built parameters into the payload
                            // passed to the task.
                            serverRequest.execute(RequestParams.encode(requestParams));
                        } else {
                            DialogUtils.showMessage(getResources().getString(R.string.isInternetConnection), BillersConfirmation.this);
                        }
                    }catch (Exception e) {
                        AppUtils2.logException(e);
                    }
                }
            });

        } catch (Exception e) {
            // Logs any setup failure; views and listeners attached before the failing step keep
            // working.
            AppUtils2.logException(e);
        }
    }
}
