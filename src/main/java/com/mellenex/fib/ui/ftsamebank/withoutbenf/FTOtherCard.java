/*
 * Shows a form for a beneficiary name, account number and mobile number, and turns the server's
 * reply into a hand-off to MpinCheck. onCreate builds the views and hands back, logout, submit and
 * cancel to separate listener classes, so the request is sent elsewhere with this activity as its
 * ResponseListener. onResponse sorts the reply into server error, timeout, silent, success, logout
 * or error-message cases. On success it flattens a nested JSON object into parallel label and
 * value lists, saves the typed field values through LabelLoader and starts MpinCheck with those
 * lists and fixed extras.
 */
package com.mellenex.fib.ui.ftsamebank.withoutbenf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mellenex.fib.ui.MpinCheck;
import com.mellenex.fib.ui.R;
import com.mellenex.fib.utility.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

import unnamed.BackClickListener;
import unnamed.AppConstants;
import unnamed.LogoutClickListener;
import unnamed.SubmitClickListener;
import unnamed.CancelClickListener;
import unnamed.IntentKeys;
import unnamed.LabelLoader;
import unnamed.ResponseParser;
import unnamed.ResponseListener;
import unnamed.StringUtils2;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.StringDecryptor;
import unnamed.EditTextBinder;

public class FTOtherCard extends BaseActivity implements ResponseListener {

    public TextView cancelButton, submitButton,
            formHeader;
    public TextInputLayout mobileNumberLayout, accountNumberLayout, benNameLayout;
    public TextInputEditText mobileNumberInput, accountNumberInput,
            benNameInput;
    public ImageView backButton;

    /**
     * Replaced on every reply that is neither empty nor the timeout marker.
     */
    public ResponseParser response;
    /**
     * Starts null and nothing in this class assigns it; a success reply compares it with equals,
     * so unless it has been set by then the call throws and the catch shows the server error.
     */
    public String scanType = null;
    public String title = null;

    @Nullable
    public Typeface headerTypeface, bodyTypeface;

    /**
     * Checks run in order: empty or null text, the timeout marker, parsed data and code both
     * empty, code V2244, a status with no error code, error code 98, then anything else, which
     * shows the reply data as an error. Any exception along the way ends in the catch and the
     * server error dialog.
     */
    @Override
    public void onResponse(String jsonResponse) {
        ArrayList<String> labelsList, valueList;
        try {

            if (StringUtils2.nullToEmpty(jsonResponse).isEmpty() || StringUtils2.nullToEmpty(jsonResponse).length() == 0) {
                AppUtils.showServerError(FTOtherCard.this);
            } else if (jsonResponse.equalsIgnoreCase(StringDecryptor.decrypt(-68977989729211L))) {
                AppUtils.showTimeoutError(FTOtherCard.this);
            } else {
                response = new ResponseParser(jsonResponse, FTOtherCard.this);
                // Only both empty counts as a server error; either one present is enough to
                // continue.
                if (StringUtils2.nullToEmpty(response.getData()).length() == 0 && StringUtils2.nullToEmpty(response.getCode()).length() == 0) {
                    AppUtils.showServerError(FTOtherCard.this);
                } else {
                    if (response.getCode().equalsIgnoreCase("V2244")) {
                        // This response code shows nothing
                        response.getData();
                    } else if (response.getStatus().length() != 0 && response.getErrorCode().length() == 0) {

                        // A status with no error code goes to MpinCheck only for 00; other
                        // statuses show the reply's message.
                        if (response.getStatus().equals("00")) {
                            JSONObject jsonObject2 = new JSONObject(response.getData());
                            // A missing nested object throws JSONException, which reaches the
                            // catch.
                            JSONObject jsonObject3 = jsonObject2.getJSONObject(IntentKeys.DATA_KEYS[0]);
                            labelsList = new ArrayList<>();
                            valueList = new ArrayList<>();
                            Iterator<String> iterator = jsonObject3.keys();
                            // Calling next() exactly length() times keeps both lists the same size
                            // and aligned by index: a nested object with keys a and b gives labels
                            // [a, b] and their string values in the same order.
                            for (int ind = 0; ind < jsonObject3.length(); ind++) {
                                String key = iterator.next();
                                String value = jsonObject3.getString(key);
                                labelsList.add(key);
                                valueList.add(value);

                            }
                            // Saved in this fixed order: screen title, beneficiary name, account
                            // number, mobile number.
                            ArrayList<String> screenDetailsList = new ArrayList<>();
                            screenDetailsList.add(getResources().getString(R.string.Add_Beneficiary_Same_Bank_Account));
                            screenDetailsList.add(benNameInput.getText().toString());
                            screenDetailsList.add(accountNumberInput.getText().toString());
                            screenDetailsList.add(mobileNumberInput.getText().toString());
                            LabelLoader.saveDetails(screenDetailsList, StringDecryptor.decrypt(-68947924958139L), FTOtherCard.this);
                            Intent nextScreen = new Intent(FTOtherCard.this, MpinCheck.class);
                            nextScreen.putStringArrayListExtra(IntentKeys.EXTRA_KEYS[2], labelsList);
                            nextScreen.putStringArrayListExtra(IntentKeys.EXTRA_KEYS[3], valueList);
                            nextScreen.putExtra(IntentKeys.EXTRA_KEYS[4], getResources().getString(R.string.Add_Beneficiary_Same_Bank_Account));
                            // Read from the outer object, not the nested one; if absent it throws
                            // before startActivity.
                            nextScreen.putExtra(IntentKeys.EXTRA_KEYS[0], jsonObject2.getString(IntentKeys.EXTRA_KEYS[0]));
                            nextScreen.putExtra(IntentKeys.RESULT_KEYS[7], response.getStatus());
                            // One scanType value selects the merchant scan label for
                            // EXTRA_KEYS[7]; every other value selects the static QR label.
                            if (scanType.equals(StringDecryptor.decrypt(-68999464565691L))) {
                                nextScreen.putExtra(IntentKeys.EXTRA_KEYS[7], getResources().getString(R.string.Merchant_Customer_Scan_Payment));
                            } else {
                                nextScreen.putExtra(IntentKeys.EXTRA_KEYS[7], getResources().getString(R.string.Static_QR_Code));
                            }
                            nextScreen.putExtra(IntentKeys.EXTRA_KEYS[8], StringDecryptor.decrypt(-69128313584571L));
                            nextScreen.putExtra(IntentKeys.EXTRA_KEYS[9], StringDecryptor.decrypt(-69072479009723L));
                            startActivity(nextScreen);
                        } else {
                            AppUtils.showDialogMessage(response.getMessage(), FTOtherCard.this);
                        }
                    } else if (response.getErrorCode().equalsIgnoreCase("98")) {
                        AppUtils.showLogoutDialog(response.getData(),FTOtherCard.this);

                    } else {
                        AppUtils.showErrorMessage(response.getData(), FTOtherCard.this);
                    }
                }
            }
        } catch (Exception e1) {
            // getStackTrace only returns the trace and prints nothing, so the user sees just the
            // server error.
            e1.getStackTrace();
            AppUtils.showServerError(FTOtherCard.this);

        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * setupActivity runs before the layout is inflated; every findViewById must follow
     * setContentView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setupActivity(this);
        setContentView(R.layout.fttocard);
        headerTypeface = AppUtils2.loadTypeface(AppConstants.FONT_NAMES[1], this);
        bodyTypeface = AppUtils2.loadTypeface(AppConstants.FONT_NAMES[5], this);
        AppUtils2.loadTypeface(AppConstants.FONT_NAMES[2], this);
        title = getString(R.string.otherbankCard);
        formHeader = findViewById(R.id.form_header);
        formHeader.setText(title);
        formHeader.setTypeface(headerTypeface);
        submitButton = findViewById(R.id.txtvewsubmit);
        cancelButton = findViewById(R.id.txtvewcancel);
        benNameLayout = findViewById(R.id.editbenname_ll);
        accountNumberLayout = findViewById(R.id.editbenacntnum_ll);
        mobileNumberLayout = findViewById(R.id.editmobileNum_ll);
        submitButton.setTypeface(bodyTypeface);
        cancelButton.setTypeface(bodyTypeface);
        benNameInput = findViewById(R.id.editbenname);
        accountNumberInput = findViewById(R.id.editbenacntnum);
        mobileNumberInput = findViewById(R.id.editmobileNum);
        EditTextBinder.bind(new TextInputEditText[]{benNameInput, accountNumberInput, mobileNumberInput}, this);
        mobileNumberLayout.setHintEnabled(false);
        accountNumberLayout.setHintEnabled(false);
        benNameLayout.setHintEnabled(false);
        benNameInput.setTypeface(bodyTypeface);
        accountNumberInput.setTypeface(bodyTypeface);
        mobileNumberInput.setTypeface(bodyTypeface);
        backButton = findViewById(R.id.back);
        backButton.setVisibility(View.VISIBLE);
        // Back, logout, submit and cancel behaviour live in listener classes built with this
        // activity, so none of it is in this file.
        backButton.setOnClickListener(new BackClickListener(this));
        ImageView imageView = findViewById(R.id.logout);
        imageView.setOnClickListener(new LogoutClickListener(this));
        submitButton.setOnClickListener(new SubmitClickListener(this));
        cancelButton.setOnClickListener(new CancelClickListener(this));
    }


}
