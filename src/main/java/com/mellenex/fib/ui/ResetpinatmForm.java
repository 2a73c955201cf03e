/*
 * Shows a form for picking a card and typing a new PIN twice, and handles the server's reply to
 * that request. onCreate binds the views, fonts and listeners. It then parses the card-list
 * response already held in AppUtils2.cardListResponse into two parallel lists that feed the card
 * spinner. AccountSpinnerListener records the chosen card's value and styles the selected row by
 * language and position. handleResponse, the ResponseListener callback, dismisses the loader's
 * progress dialog and shows alerts for timeout or failure. On success it starts MpinCheck or
 * ResultActivity, chosen by transactionType. onCreate assigns neither loader nor transactionType,
 * so both must be set before a reply arrives.
 */
package com.mellenex.fib.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.mellenex.fib.utility.BaseActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.ServerResponse;
import unnamed.IntentKeys;
import unnamed.BackClickListener;
import unnamed.LogoutClickListener;
import unnamed.ResponseListener;
import unnamed.StringUtils2;
import unnamed.SubmitClickListener;
import unnamed.CancelClickListener;
import unnamed.DialogUtils;
import unnamed.CardSpinnerAdapter;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.HttpRequestTask;
import unnamed.StringDecryptor;

public class ResetpinatmForm extends BaseActivity implements ResponseListener {

    // UI Components
    public Spinner accountSpinner;
    /**
     * These buttons get their click listeners at the very end of onCreate, after the spinner setup
     * has run.
     */
    public TextView submitButton, cancelButton;
    public ImageView backButton;
    public EditText newPinField, confirmPinField;
    public TextView headerView;

    // Utility and State Variables
    public HttpRequestTask loader;
    public ServerResponse response;
    /**
     * These lists are parallel: index i of each describes the same card, and index 0 of both holds
     * the select-card placeholder, so a spinner position maps straight into accountValues.
     */
    public ArrayList<String> accountLabels, accountValues;
    /**
     * handleResponse calls equals on this value in its success branches, so it must be non-null
     * before such a reply is handled.
     */
    public String transactionType = null;
    public String headerTitle = null;
    /**
     * Set by AccountSpinnerListener to the value half of the chosen entry; at position 0 it holds
     * the placeholder text.
     */
    public String selectedCardNumber = null;
    /**
     * Only handleResponse reads this, and it forwards the first 16 characters, so it must hold at
     * least 16 characters or substring throws, which the catch turns into the generic error alert.
     */
    public String cardNumber = null;

    // Typeface fonts
    @Nullable
    public Typeface headerFont;
    @Nullable
    public Typeface buttonFont;

    /**
     * Receives the raw reply string and sends the user either to an alert or to the next screen.
     */
    @Override
    public void handleResponse(String responseString) {
        // The timeout marker is checked case-insensitively before any parsing, since that reply is
        // not a normal ServerResponse payload.
        if (responseString.equalsIgnoreCase(StringDecryptor.decrypt(-556813260110779L))) {
            // Handle timeout case
            loader.progressDialog.dismiss();
            loader.progressDialog.dismiss();
            DialogUtils.showTimeoutAlert(getResources().getString(R.string.SERVER_TIMEOUT), this);
        } else {
            try {
                loader.progressDialog.dismiss();
                ServerResponse serverResponse = new ServerResponse(responseString);

                // A status matching this constant means failure. Content equal to the session
                // marker shows the localized session-expired text, and any other content is shown
                // to the user as it stands.
                if (serverResponse.getStatus().equals(StringDecryptor.decrypt(-556766015470523L))) {
                    // Handle expired session or server issues
                    if (serverResponse.getContent().equals(StringDecryptor.decrypt(-556796080241595L))) {
                        DialogUtils.showErrorAlert(getResources().getString(R.string.SESSION_EXPIRED), this);
                        loader.progressDialog.dismiss();
                    } else {
                        DialogUtils.showErrorAlert(serverResponse.getContent(), this);
                        loader.progressDialog.dismiss();
                    }
                } else {
                    // Process server response
                    JSONObject jsonResponse = new JSONObject(serverResponse.getContent());
                    // getString throws JSONException if the key is absent, and the catch below
                    // turns that into the generic server-error alert.
                    String operationStatus = jsonResponse.getString(StringDecryptor.decrypt(-556783195339707L));

                    // Handle specific operations based on transaction type
                    if (operationStatus.equals(StringDecryptor.decrypt(-556899159456699L))) {
                        // Only this transactionType leads to MpinCheck; a success reply with any
                        // other type only dismisses the dialog and shows nothing further.
                        if (transactionType.equals(StringDecryptor.decrypt(-556843324881851L))) {
                            loader.progressDialog.dismiss();
                            String message = jsonResponse.getString(IntentKeys.keys[0]);

                            Intent intent = new Intent(this, MpinCheck.class);
                            intent.putExtra(IntentKeys.keys[4], getResources().getString(R.string.ChangeResetcard));
                            // Only the first 16 characters of cardNumber go to MpinCheck.
                            intent.putExtra(StringDecryptor.decrypt(-556946404096955L), cardNumber.substring(0, 16));
                            intent.putExtra(StringDecryptor.decrypt(-556967878933435L), message);
                            intent.putExtra(IntentKeys.keys[8], StringDecryptor.decrypt(-556903454423995L));
                            startActivity(intent);
                        }
                    } else if (jsonResponse.getString(StringDecryptor.decrypt(-556933519195067L)).equals(StringDecryptor.decrypt(-557032303442875L))
                            && transactionType.equals(StringDecryptor.decrypt(-557028008475579L))) {
                        // This branch runs only when the first status test failed but the second
                        // field and transactionType both match; the reply's message is shown on
                        // ResultActivity.
                        String message = jsonResponse.getString(IntentKeys.keys[0]);

                        Intent intent = new Intent(this, ResultActivity.class);
                        intent.putExtra(IntentKeys.keys[6], message);
                        intent.putExtra(IntentKeys.keys[7], getResources().getString(R.string.ChangeResetcard));
                        intent.putExtra(IntentKeys.keys[8], StringDecryptor.decrypt(-556993648737211L));
                        startActivity(intent);
                    }
                }
            } catch (Exception e) {
                // Parse errors, missing keys and a too-short cardNumber all land here, so the user
                // sees one generic server-error message.
                AppUtils2.logException(e);
                DialogUtils.showErrorAlert(getResources().getString(R.string.dialog_server_eng_err), this);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppUtils.setupActivity(this);
        super.onCreate(savedInstanceState);


        // Every ID looked up below must exist in this layout; a missing one makes findViewById
        // return null and the following setter call throw.
        setContentView(R.layout.cardactform);

        // Initialize fonts
        headerFont = AppUtils2.loadTypeface(AppConstants.fontNames[1], this);
        buttonFont = AppUtils2.loadTypeface(AppConstants.fontNames[5], this);
        AppUtils2.loadTypeface(AppConstants.fontNames[2], this);

        // Setup header
        headerTitle = getIntent().getStringExtra(StringDecryptor.decrypt(-556628576517051L));
        // If the extra is absent, setText(null) leaves the header empty.
        headerView = findViewById(R.id.form_header);
        headerView.setText(headerTitle);
        headerView.setTypeface(headerFont);

        // Setup submit and cancel buttons
        submitButton = findViewById(R.id.txtvewsubmit);
        cancelButton = findViewById(R.id.txtvewcancel);
        submitButton.setTypeface(buttonFont);
        cancelButton.setTypeface(buttonFont);

        // Setup PIN input fields
        newPinField = findViewById(R.id.editcardnewpin);
        confirmPinField = findViewById(R.id.editcardconfnewpin);
        newPinField.setTypeface(buttonFont);
        confirmPinField.setTypeface(buttonFont);

        // Setup back and logout buttons
        backButton = findViewById(R.id.back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new BackClickListener(this));

        ImageView logoutButton = findViewById(R.id.logout);
        logoutButton.setOnClickListener(new LogoutClickListener(this));

        // Initialize spinner data
        accountLabels = new ArrayList<>();
        ArrayList<String> accountBranches = new ArrayList<>();
        ArrayList<String> accountNumbers = new ArrayList<>();
        accountValues = new ArrayList<>();
        ArrayList<String> accountTypes = new ArrayList<>();
        ArrayList<String> accountProducts = new ArrayList<>();

        // Setup spinners
        accountSpinner = findViewById(R.id.spinneraccount);
        Spinner durationSpinner = findViewById(R.id.spinnerduration);
        Spinner branchSpinner = findViewById(R.id.spinnerbranch);
        Spinner accountTypeSpinner = findViewById(R.id.spinneraccounttype);

        // Placeholder insertion, parsing and adapter setup share one try. A failure partway leaves
        // the spinner with no adapter or listener, and it is only logged.
        try {
            // Adding the placeholder to both lists first keeps them index-aligned with the
            // spinner.
            accountLabels.add(getResources().getString(R.string.Select_Card_Number));
            accountValues.add(getResources().getString(R.string.Select_Card_Number));

            // Parse the stored card list response
            response = new ServerResponse(AppUtils2.cardListResponse);

            JSONObject jsonObject = new JSONObject(response.getContent());
            String responseCode = jsonObject.getString(StringDecryptor.decrypt(-557075253115835L));

            // The lists are filled only when the response code matches; otherwise the spinner
            // lists just the placeholder.
            if (responseCode.equals(StringDecryptor.decrypt(-557053778279355L))) {
                // The data object is stored as a JSON string under this key and must be parsed
                // again, as must the array inside it.
                JSONObject dataObject = new JSONObject(jsonObject.getString(IntentKeys.keys[0]));
                JSONArray accountArray = new JSONArray(dataObject.getString(StringDecryptor.decrypt(-557066663181243L)));

                if (accountArray.length() != 0) {
                    for (int i = 0; i < accountArray.length(); i++) {
                        // Each entry is split on a separator: part 0 becomes the value and part 1
                        // the label. For example, the first entry, split into ["A","B"], adds
                        // label "B" and value "A" at index 1. An entry with fewer than two parts
                        // throws, the catch below skips the adapter, and entries already added
                        // stay in the lists.
                        String[] accountDetails = accountArray.get(i).toString().split(StringDecryptor.decrypt(-557143972592571L));
                        accountLabels.add(accountDetails[1]);  // Account label
                        accountValues.add(accountDetails[0]);  // Account value
                    }
                } else {
                    // An empty array shows the top-level message as an info alert, and the spinner
                    // still gets the placeholder-only adapter.
                    DialogUtils.showInfoAlert(jsonObject.getString(IntentKeys.keys[0]), this);
                }
            }

            // Set adapter for spinner
            ArrayAdapter<String> adapter = new CardSpinnerAdapter(this, this, android.R.layout.simple_spinner_item, accountLabels);
            // The adapter displays accountLabels, so each position it reports indexes both lists.
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            accountSpinner.setAdapter(adapter);
            accountSpinner.setOnItemSelectedListener(new AccountSpinnerListener());

        } catch (Exception e) {
            AppUtils2.logException(e);
        }

        // Set button click listeners
        submitButton.setOnClickListener(new SubmitClickListener(this));

        cancelButton.setOnClickListener(new CancelClickListener(this));
    }

    /**
     * Applies the selection to state and restyles the selected row each time the card spinner
     * changes.
     */
    public class AccountSpinnerListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
            // Both lists are read at the same position, which is valid only while they stay
            // parallel.
            selectedCardNumber = accountValues.get(position);  // Get selected card number
            final String accountLabel = accountLabels.get(position);  // Friendly label

            // The placeholder row is drawn grey and real cards black. In both cases the text is
            // right-aligned when the stored language preference, after normalizing, matches one
            // constant, and left-aligned otherwise.
            if (position == 0) { // When first item is selected
                if (StringUtils2.normalize(AppUtils.readStringPref(AppConstants.languageKey, ResetpinatmForm.this)).equals(StringDecryptor.decrypt(-556577036909499L))) {
                    // The cast relies on the selected row's view being a TextView, as the
                    // simple_spinner_item layout passed to the adapter is.
                    final TextView tv = (TextView) view;
                    tv.setGravity(Gravity.RIGHT);
                    tv.setTextColor(0xff888888);
                } else {
                    final TextView tv = (TextView) view;
                    tv.setTextColor(0xff888888);
                    tv.setGravity(Gravity.LEFT);
                }
            } else {
                // Same language test as above, applied here to real card rows.
                if (StringUtils2.normalize(AppUtils.readStringPref(AppConstants.languageKey, ResetpinatmForm.this)).equals(StringDecryptor.decrypt(-556688706059195L))) {
                    final TextView tv = (TextView) view;
                    tv.setGravity(Gravity.RIGHT);
                    tv.setTextColor(0xff000000);
                } else {
                    final TextView tv = (TextView) view;
                    tv.setTextColor(0xff000000);
                    tv.setGravity(Gravity.LEFT);
                }
            }
        }

        /**
         * Nothing is reset when the selection clears, so selectedCardNumber keeps its previous
         * value.
         */
        @Override
        public void onNothingSelected(final AdapterView<?> arg0) {
        }
    }}
