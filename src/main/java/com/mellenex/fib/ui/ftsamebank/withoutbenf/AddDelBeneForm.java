/*
 * Drives a same-bank beneficiary form and handles the server reply that follows it. When the
 * intent's form type matches the same-bank string, onCreate hides the branch and account-type
 * spinners but still fills them. It builds each spinner from session JSON whose array entries
 * split into a code and a label, stored in parallel lists behind a placeholder at index 0. The two
 * inner selection listeners use the selected position only to colour and align the chosen row.
 * handleResponse follows the same error order as the card form. On result 00 it stores the typed
 * values and starts MpinCheck with the reply's key/value pairs.
 */
package com.mellenex.fib.ui.ftsamebank.withoutbenf;

import android.content.Intent;
import android.graphics.Color;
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

import com.mellenex.fib.ui.MpinCheck;
import com.mellenex.fib.ui.R;
import com.mellenex.fib.utility.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.BackListener;
import unnamed.LogoutListener;
import unnamed.SubmitListener;
import unnamed.CancelListener;
import unnamed.AccountTypeAdapter;
import unnamed.BranchAdapter;
import unnamed.ServerResponse;
import unnamed.IntentKeys;
import unnamed.LabelLoader;
import unnamed.ResponseParser;
import unnamed.ResponseListener;
import unnamed.StringUtils2;
import unnamed.DialogUtils;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.StringDecryptor;
import unnamed.EditTextBinder;

public class AddDelBeneForm extends BaseActivity implements ResponseListener {

    public TextView headerView, submitView, cancelView;
    public Spinner accountSpinner, accountTypeSpinner, branchSpinner;
    public ImageView backButton;
    public EditText beneNameField, accountNumberField, mobileField;
    /**
     * Labels and codes are kept as parallel lists, each starting with the same placeholder. A
     * spinner position therefore indexes both lists directly: position 0 is the placeholder, and
     * position n is the nth parsed entry.
     */
    public ArrayList<String> accountTypeLabels, branchLabels, accountTypeCodes, branchCodes;
    @Nullable
    public Typeface headerFont, regularFont;
    public ResponseParser responseParser;
    /**
     * Rebuilt from scratch in each of the two parsing blocks in onCreate.
     */
    public ServerResponse sessionData;
    /**
     * Taken from the start intent and compared with equals in onCreate, so the extra must be
     * present.
     */
    public String formType = null;
    public String mode = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setupActivity(this);
        setContentView(R.layout.adddelbeneform);
        Intent startIntent = getIntent();
        formType = startIntent.getStringExtra(StringDecryptor.decrypt(-59597781154747L));
        headerView = findViewById(R.id.form_header);
        headerView.setText(getString(R.string.BankAccounrs_hint));
        headerFont = AppUtils2.loadTypeface(AppConstants.fontNames[1],this);
        regularFont = AppUtils2.loadTypeface(AppConstants.fontNames[5],this);
        Typeface semiboldFont = AppUtils2.loadTypeface(AppConstants.fontNames[2],this);
        headerView.setTypeface(headerFont);
        submitView = findViewById(R.id.txtvewsubmit);
        cancelView = findViewById(R.id.txtvewcancel);
        submitView.setTypeface(regularFont);
        cancelView.setTypeface(regularFont);
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(R.drawable.to_same_bank_w);

        beneNameField = findViewById(R.id.editbenname);
        accountNumberField = findViewById(R.id.editbenacntnum);
        mobileField = findViewById(R.id.editmobileNum);
        EditText[] fields = {beneNameField, accountNumberField, mobileField};
        EditTextBinder.bindEditTexts(fields, this);
        beneNameField.setTypeface(regularFont);
        accountNumberField.setTypeface(regularFont);
        mobileField.setTypeface(regularFont);
        backButton = findViewById(R.id.back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new BackListener(this));
        ImageView logout = (ImageView) findViewById(R.id.logout);
        logout.setOnClickListener(new LogoutListener(this));
        new ArrayList<>();
        accountTypeLabels = new ArrayList<>();
        branchLabels = new ArrayList<>();
        new ArrayList<>();
        accountTypeCodes = new ArrayList<>();
        branchCodes = new ArrayList<>();
        accountSpinner = (Spinner) findViewById(R.id.spinneraccount);
        Spinner durationSpinner = (Spinner) findViewById(R.id.spinnerduration);
        branchSpinner = (Spinner) findViewById(R.id.spinnerbranch);
        accountTypeSpinner = (Spinner) findViewById(R.id.spinneraccounttype);
        // Both spinners are hidden in this branch, yet their lists, adapters and listeners are
        // still set up below.
        if (formType.equals(getResources().getString(R.string.Same_Bank_Account))) {
            branchSpinner.setVisibility(View.GONE);
            accountTypeSpinner.setVisibility(View.GONE);
            // The placeholder goes in first so that parsed entries start at index 1 in both lists.
            branchLabels.add(getResources().getString(R.string.Select_Branch_Code));
            branchCodes.add(getResources().getString(R.string.Select_Branch_Code));
            try {
                // The body of this ServerResponse must be a JSON object holding a status field and
                // a nested data string that is itself JSON.
                sessionData = new ServerResponse(null);
                String sessionResp = sessionData.getBody();
                JSONObject json = new JSONObject(sessionResp);
                // When the status differs, a message read from another field of the same JSON is
                // shown and no branch list is built.
                if (json.getString(StringDecryptor.decrypt(-59932788603835L)).equals(StringDecryptor.decrypt(-59945673505723L))) {
                    String mainData = json.getString(StringDecryptor.decrypt(-60027277884347L));
                    JSONObject baseData = new JSONObject(mainData);
                    JSONArray branch = null;
                    // branch is assigned only when this extra matches. If it does not, branch
                    // stays null and the length call below throws NullPointerException, which the
                    // catch logs.
                    String branchStr = getIntent().getStringExtra(StringDecryptor.decrypt(-59992918145979L));
                    if (branchStr.equals(getResources().getString(R.string.Same_Bank_Account))) {
                        String branchData = baseData.getString(StringDecryptor.decrypt(-60126062132155L));
                        branch = new JSONArray(branchData);
                    }
                    if (branch.length() != 0) {
                        for (int i = 0; i < branch.length(); i++) {
                            String branchNames = branch.get(i).toString();
                            // Each entry is split on a decrypted separator: part 0 is the code and
                            // part 1 is the label. An entry splitting into ["101", "Main"] adds
                            // "Main" to branchLabels and "101" to branchCodes at the same index.
                            // An entry without the separator has no part 1, so the throw lands in
                            // the catch.
                            String[] parts = branchNames.split(StringDecryptor.decrypt(-60190486641595L));
                            branchLabels.add(parts[1]);
                            branchCodes.add(parts[0]);
                        }
                        // The adapter shows only the labels; the codes are found later by the same
                        // position.
                        ArrayAdapter<String> spinnerBranchAdapter = new BranchAdapter(this, this, android.R.layout.simple_spinner_item, branchLabels);
                        spinnerBranchAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        branchSpinner.setAdapter(spinnerBranchAdapter);
                        branchSpinner.setOnItemSelectedListener(new BranchSelectListener());
                    } else {
                        // An empty array leaves the spinner without an adapter and shows a fixed
                        // resource message.
                        DialogUtils.showMessage(getResources().getString(R.string.No_BranchCode_found), this);
                    }
                } else {
                    DialogUtils.showMessage(json.getString(StringDecryptor.decrypt(-60181896707003L)), AddDelBeneForm.this);
                }
            } catch (Exception e) {
                AppUtils2.logException(e);
            }
            // The account-type list repeats the branch pattern, with its own placeholder, keys and
            // separator.
            accountTypeLabels.add(getResources().getString(R.string.Select_Account_Type));
            accountTypeCodes.add(getResources().getString(R.string.Select_Account_Type));
            try {
                String sessionResp;
                sessionData = new ServerResponse(null);
                sessionResp = sessionData.getBody();
                JSONObject json = new JSONObject(sessionResp);
                if (json.getString(StringDecryptor.decrypt(-59662205664187L)).equals(StringDecryptor.decrypt(-59760989911995L))) {
                    String mainData = json.getString(StringDecryptor.decrypt(-59756694944699L));
                    JSONObject baseData = new JSONObject(mainData);
                    JSONArray accountTypes1 = null;
                    String accountsStr = getIntent().getStringExtra(StringDecryptor.decrypt(-59722335206331L));
                    if (accountsStr.equals(getResources().getString(R.string.Same_Bank_Account))) {
                        String label = StringDecryptor.decrypt(-59838299323323L);
                        String accountTypeData = baseData.getString(label);
                        accountTypes1 = new JSONArray(accountTypeData);
                    }
                    if (accountTypes1.length() != 0) {
                        for (int i = 0; i < accountTypes1.length(); i++) {
                            String accountTypeNames = accountTypes1.get(i).toString();
                            String[] parts = accountTypeNames.split(StringDecryptor.decrypt(-59907018800059L));
                            accountTypeLabels.add(parts[1]);
                            accountTypeCodes.add(parts[0]);
                        }
                        ArrayAdapter<String> spinnerAccountTypeAdapter = new AccountTypeAdapter(this, this, android.R.layout.simple_spinner_item, accountTypeLabels);
                        spinnerAccountTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        accountTypeSpinner.setAdapter(spinnerAccountTypeAdapter);
                        accountTypeSpinner.setOnItemSelectedListener(new AccountTypeSelectListener());
                    } else {
                        // An empty account-type array shows a message read from the JSON, unlike
                        // the branch case, which uses a resource string.
                        DialogUtils.showMessage(json.getString(StringDecryptor.decrypt(-59864069127099L)), AddDelBeneForm.this);
                    }
                } else {
                    DialogUtils.showMessage(json.getString(StringDecryptor.decrypt(-59967148342203L)), AddDelBeneForm.this);
                }
            } catch (Exception e) {
                AppUtils2.logException(e);
            }

        }

        // These two listeners are attached whatever the form type is.
        submitView.setOnClickListener(new SubmitListener(this));
        cancelView.setOnClickListener(new CancelListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void handleResponse(String response) {
        try {
            if (StringUtils2.nonNullString(response).isEmpty() || StringUtils2.nonNullString(response).length() == 0) {
                AppUtils.showServerError(AddDelBeneForm.this);
                return;
            }
            if (response.equalsIgnoreCase(StringDecryptor.decrypt(-62733107280827L))) {
                AppUtils.showTimeoutError(AddDelBeneForm.this);
                return;
            }
            responseParser = new ResponseParser(response, AddDelBeneForm.this);
            if (StringUtils2.nonNullString(responseParser.getBody()).length() == 0 && StringUtils2.nonNullString(responseParser.getStatusCode()).length() == 0) {
                AppUtils.showServerError(AddDelBeneForm.this);
                return;
            }
            // As in the card form, status V2244 is matched first, so it bypasses all error dialogs
            // and navigation.
            if (responseParser.getStatusCode().equalsIgnoreCase("V2244")) {
                responseParser.getBody();
            } else if (responseParser.getResultCode().length() == 0 || responseParser.getErrorCode().length() != 0) {
                if (responseParser.getErrorCode().equalsIgnoreCase("98")) {
                    AppUtils.showLogoutDialog(responseParser.getBody(), AddDelBeneForm.this);
                } else {
                    AppUtils.showErrorMessage(responseParser.getBody(), AddDelBeneForm.this);
                }
            } else {
                if (responseParser.getResultCode().equals("00")) {
                    JSONObject mainObj = new JSONObject(responseParser.getBody());
                    // mode must be non-null here; a null value throws and ends in the catch's
                    // server-error dialog.
                    if (mode.equals(StringDecryptor.decrypt(-62703042509755L))) {
                        JSONObject json = mainObj.getJSONObject(IntentKeys.jsonKeys[0]);
                        ArrayList<String> keysArray = new ArrayList<>();
                        ArrayList<String> valuesArray = new ArrayList<>();
                        Iterator<?> keys = json.keys();
                        // Keys and values are added in the same pass, so each index pairs a key
                        // with its value for MpinCheck.
                        for (int i = 0; i < json.length(); i++) {
                            String key = keys.next().toString();
                            String value = json.getString(key);
                            keysArray.add(key);
                            valuesArray.add(value);
                        }
                        // The stored list has four entries in this fixed order: title, name,
                        // account number, mobile. There is no confirmation field, unlike the card
                        // form.
                        ArrayList<String> list = new ArrayList<>();
                        list.add(getResources().getString(R.string.Add_Beneficiary_Same_Bank_Account));
                        list.add(beneNameField.getText().toString());
                        list.add(accountNumberField.getText().toString());
                        list.add(mobileField.getText().toString());
                        LabelLoader.storeList(list, StringDecryptor.decrypt(-62767467019195L), this);
                        Intent mpinIntent = new Intent(this, MpinCheck.class);
                        mpinIntent.putStringArrayListExtra(IntentKeys.extraKeys[2], keysArray);
                        mpinIntent.putStringArrayListExtra(IntentKeys.extraKeys[3], valuesArray);
                        mpinIntent.putExtra(IntentKeys.extraKeys[4], getResources().getString(R.string.Add_Beneficiary_Same_Bank_Account));
                        // Here the JSON field name is a decrypted constant, while the intent key
                        // is still extraKeys[0].
                        mpinIntent.putExtra(IntentKeys.extraKeys[0], mainObj.getString(StringDecryptor.decrypt(-62819006626747L)));
                        mpinIntent.putExtra(IntentKeys.extraKeys2[7], responseParser.getResultCode());
                        // A second comparison of mode picks which label is sent under
                        // extraKeys[7]. Any mode that does not match gets the Static_QR_Code
                        // string.
                        if (mode.equals(StringDecryptor.decrypt(-62922085841851L)))
                            mpinIntent.putExtra(IntentKeys.extraKeys[7], getResources().getString(R.string.Merchant_Customer_Scan_Payment));
                        else
                            mpinIntent.putExtra(IntentKeys.extraKeys[7], getResources().getString(R.string.Static_QR_Code));
                        mpinIntent.putExtra(IntentKeys.extraKeys[8], StringDecryptor.decrypt(-62879136168891L));
                        mpinIntent.putExtra(IntentKeys.extraKeys[9], StringDecryptor.decrypt(-62909200939963L));
                        startActivity(mpinIntent);
                    }

                } else {
                    AppUtils.showDialogMessage(responseParser.getErrorMessage(), AddDelBeneForm.this);
                    return;
                }
            }

        } catch (Exception e) {
            e.getStackTrace();
            AppUtils.showServerError(AddDelBeneForm.this);
        }
    }

    /**
     * Colours and aligns the selected branch row. The gravity depends on whether the stored
     * language preference equals a decrypted value.
     */
    public class BranchSelectListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                                   int position, long id) {
            // Both lists are indexed by the spinner position, which is valid only while they stay
            // the same length as the adapter's list.
            String branchID = branchCodes.get(position);
            String branchvalues = branchLabels.get(position);
            // Position 0 is the placeholder and is drawn in gray; real entries are drawn in black.
            if (position == 0) {
                // The view is cast to TextView. This works because the adapter was created with
                // simple_spinner_item, a single-TextView layout.
                if (StringUtils2.nonNullString(AppUtils.readStringPref(AppConstants.languagePrefKey, AddDelBeneForm.this)).equals(StringDecryptor.decrypt(-59614961023931L))) {
                    ((TextView) view).setGravity(Gravity.RIGHT);
                    ((TextView) view).setTextColor(Color.GRAY);
                } else {
                    ((TextView) view).setTextColor(Color.GRAY);
                    ((TextView) view).setGravity(Gravity.LEFT);
                }
            } else {
                if (StringUtils2.nonNullString(AppUtils.readStringPref(AppConstants.languagePrefKey, AddDelBeneForm.this)).equals(StringDecryptor.decrypt(-59589191220155L))) {
                    ((TextView) view).setGravity(Gravity.RIGHT);
                    ((TextView) view).setTextColor(Color.BLACK);

                } else {
                    ((TextView) view).setTextColor(Color.BLACK);
                    ((TextView) view).setGravity(Gravity.LEFT);
                }
            }
        }

        /**
         * Nothing is restyled when the selection is cleared.
         */
        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }

    }

    /**
     * Applies the same gray-placeholder and language-based alignment rules to the account-type
     * spinner, using the account-type lists.
     */
    public class AccountTypeSelectListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                                   int position, long id) {
            // Indexed by position, like the branch lists; position 0 is the placeholder.
            String accountTypeCode = accountTypeCodes.get(position);
            String accountlabels = accountTypeLabels.get(position);
            if (position == 0) {
                if (StringUtils2.nonNullString(AppUtils.readStringPref(AppConstants.languagePrefKey, AddDelBeneForm.this)).equals(StringDecryptor.decrypt(-59563421416379L))) {
                    ((TextView) view).setGravity(Gravity.RIGHT);
                    ((TextView) view).setTextColor(Color.GRAY);
                } else {
                    ((TextView) view).setTextColor(Color.GRAY);
                    ((TextView) view).setGravity(Gravity.LEFT);
                }
            } else {
                if (StringUtils2.nonNullString(AppUtils.readStringPref(AppConstants.languagePrefKey, AddDelBeneForm.this)).equals(StringDecryptor.decrypt(-59537651612603L))) {
                    ((TextView) view).setGravity(Gravity.RIGHT);
                    ((TextView) view).setTextColor(Color.BLACK);

                } else {
                    ((TextView) view).setTextColor(Color.BLACK);
                    ((TextView) view).setGravity(Gravity.LEFT);
                }
            }
        }

        /**
         * Nothing is restyled when the selection is cleared.
         */
        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }

    }


}
