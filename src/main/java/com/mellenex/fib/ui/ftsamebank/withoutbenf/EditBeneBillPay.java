/*
 * Shows a form for editing a bill-payment beneficiary. A reason field and a disabled account field
 * are prefilled from intent extras. Submit, cancel, back and logout clicks go to separate listener
 * classes that receive this activity, so the form's views are public fields they can reach.
 * `onResponse` handles the server reply. On "00" it flattens one nested JSON object from the
 * description into parallel key and value lists, saves a summary list through `LabelLoader`, and
 * opens `MpinCheck` with those lists for PIN confirmation. Errors go through the same `AppUtils`
 * dialogs as the other screens.
 */
package com.mellenex.fib.ui.ftsamebank.withoutbenf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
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
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.AppFlags2;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.HttpRequestTask;
import unnamed.IntentKeys;
import unnamed.EditTextBinder;
import unnamed.LabelLoader;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ResponseParser;
import unnamed.StringDecryptor;
import unnamed.StringUtils2;
import unnamed.EditBeneBillPayBackListener;
import unnamed.EditBeneBillPayLogoutListener;
import unnamed.EditBeneBillPaySubmitListener;
import unnamed.EditBeneBillPayCancelListener;

public class EditBeneBillPay extends BaseActivity implements ResponseListener {

    @Nullable public Typeface regularTypeface, boldTypeface;
    public  TextView submitText,cancelText;
    public  ImageView backButton;
    /**
     * `onResponse` first dismisses this task's loading dialog, so it is expected to hold the task
     * that sent the request.
     */
    public HttpRequestTask progressDialog;
    public TextInputLayout reasonLayout,accountLayout;
    public TextInputEditText accountNumberInput,reasonInput;
    public EditText reasonField;
    public TextView headerText;
    public ResponseParser response;
    public String pendingMode=null;
    public EditBeneBillPay(){
        new RequestParams();
        List<String> beneRemove=new ArrayList<>();
        StringDecryptor.decrypt(-64717382171579L);
        StringDecryptor.decrypt(-64665842564027L);
        StringDecryptor.decrypt(-64683022433211L);
        StringDecryptor.decrypt(-64768921779131L);
        StringDecryptor.decrypt(-64786101648315L);
        StringDecryptor.decrypt(-64734562040763L);
        StringDecryptor.decrypt(-64751741909947L);
        StringDecryptor.decrypt(-64837641255867L);
        StringDecryptor.decrypt(-64854821125051L);
        StringDecryptor.decrypt(-64803281517499L);
        StringDecryptor.decrypt(-64820461386683L);

        StringDecryptor.decrypt(-67105383988155L);
        StringDecryptor.decrypt(-67122563857339L);

    }
    /**
     * Receives the raw reply and applies the same checks, in the same order, as the other screens.
     * Any exception, including a JSON parse or missing-key error, is caught and shown as the
     * generic server error.
     */
    @Override
    public void onResponse(String adaptercheck) {
        try {
            progressDialog.loadingDialog.dismiss();
            if(!StringUtils2.nullToEmpty(adaptercheck).isEmpty()) {
                if (StringUtils2.nullToEmpty(adaptercheck).length() != 0) {
                    // A reply equal to this fixed marker is treated as a timeout and not parsed.
                    if (adaptercheck.equalsIgnoreCase(StringDecryptor.decrypt(-67732449213371L))) {
                        AppUtils.showTimeoutError(this);
                    } else {
                        response = new ResponseParser(adaptercheck, this);
                        String errDec = response.getDescription();
                        String errCode = response.getErrorCode();
                        if (StringUtils2.nullToEmpty(errDec).length()==0 && StringUtils2.nullToEmpty(errCode).length()==0) {
                            AppUtils.showServerError(this);
                        } else {
                            if (response.getErrorCode().equalsIgnoreCase("V2244")) {
                                errDec = response.getDescription();
                               String[] filePaths=AppUtils.filePaths;
                                boolean flag=AppFlags2.enabled;
                            } else if (response.getResponseCode().length()!=0 && response.getErrorStatus().length()==0) {
                                if (response.getResponseCode().equals("00")) {
                                    // On "00" the description must be a JSON object; text that is
                                    // not JSON throws and ends in the server error.
                                    JSONObject jsonObject = new JSONObject(response.getDescription());
                                    JSONObject materialJsonObject;
                                    ArrayList<String> response1 = new ArrayList<>();
                                    ArrayList<String> response2 = new ArrayList<>();
                                    // The nested object under `jsonKeys[0]` must exist, or
                                    // `getJSONObject` throws.
                                    materialJsonObject = jsonObject.getJSONObject(IntentKeys.jsonKeys[0]);
                                    Iterator<String> metIterator = materialJsonObject.keys();
                                    // Iterates `length()` times over the key iterator, so every
                                    // top-level key of the nested object is visited once. Keys and
                                    // their string values land at the same index:
                                    // `{"a":"1","b":2}` gives `["a","b"]` and `["1","2"]`.
                                    for (int i = 0; i < materialJsonObject.length(); i++) {

                                        String metKey = metIterator.next();
                                        String metValue = materialJsonObject.getString(metKey);
                                        response1.add(metKey);
                                        response2.add(metValue);

                                    }
                                    // Summary saved under a fixed key, in this order: a title from
                                    // resources, the reason text, the account text, then one
                                    // intent extra.
                                    ArrayList<String> comparedData = new ArrayList<>();
                                    comparedData.add(getResources().getString(R.string.Edit_Beneficiary));
                                    comparedData.add(reasonInput.getText().toString());
                                    comparedData.add(accountNumberInput.getText().toString());
                                    comparedData.add(getIntent().getStringExtra(StringDecryptor.decrypt(-67702384442299L)));
                                    LabelLoader.saveDetails(comparedData, StringDecryptor.decrypt(-67715269344187L),this);
                                    Intent intent = new Intent(this, MpinCheck.class);
                                    // The key list and value list are passed as two separate
                                    // extras, and `MpinCheck` receives them index-aligned.
                                    intent.putStringArrayListExtra(IntentKeys.mpinExtras[2], response1);
                                    intent.putStringArrayListExtra(IntentKeys.mpinExtras[3], response2);
                                    intent.putExtra(IntentKeys.mpinExtras[4], getResources().getString(R.string.Biller_Edit_Beneficiary));
                                    // The top level must also hold a value under the name in
                                    // `mpinExtras[0]`; a missing key throws and shows the server
                                    // error.
                                    intent.putExtra(IntentKeys.mpinExtras[0], ((JSONObject) jsonObject).getString(IntentKeys.mpinExtras[0]));
                                    intent.putExtra(IntentKeys.commonExtras[7], response.getResponseCode());
                                    intent.putExtra(IntentKeys.mpinExtras[8], StringDecryptor.decrypt(-67766808951739L));
                                    intent.putExtra(IntentKeys.mpinExtras[9], StringDecryptor.decrypt(-67762513984443L));
                                    startActivity(intent);
                                } else {
                                    AppUtils.showDialogMessage(response.getMessage(),this);
                                }
                            } else if (response.getErrorStatus().equalsIgnoreCase("98")) {
                                AppUtils.showLogoutDialog(response.getDescription(),this);

                            } else {
                                AppUtils.showErrorMessage(response.getDescription(),this);
                            }
                        }
                    }
                }
            }else{
                AppUtils.showServerError(this);
            }
        }catch (Exception e){
            e.getStackTrace();
            AppUtils.showServerError(this);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * `setupActivity` runs before `super.onCreate`. Views are bound and prefilled before the click
     * listeners are attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppUtils.setupActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editbene);
        // Index 1 goes to `regularTypeface`, used for the header, and index 5 to `boldTypeface`,
        // used for the buttons, labels and fields.
        regularTypeface = AppUtils2.getTypeface(AppConstants.fontNames[1],this);
        boldTypeface = AppUtils2.getTypeface(AppConstants.fontNames[5],this);
        Typeface typeface=AppUtils2.getTypeface(AppConstants.fontNames[2],this);
        String div = getString(R.string.Edit_Beneficiary);
        RecyclerView detailRecAdapter = findViewById(R.id.rv_app_drop_down);
        //TextInputLayout for Reason and accountnumber
        reasonLayout = findViewById(R.id.editreason_ll);
        accountLayout = findViewById(R.id.accnum_ll);
        // Hints are turned off on both input layouts, so neither field shows a floating label.
        reasonLayout.setHintEnabled(false);
        accountLayout.setHintEnabled(false);
        // Layout initialization and setup
        headerText = findViewById(R.id.form_header);
        headerText.setText(getText(R.string.Bill_Payments));
        headerText.setTypeface(regularTypeface);
        submitText = findViewById(R.id.txtvewsubmit);
        cancelText = findViewById(R.id.txtvewcancel);
        submitText.setTypeface(boldTypeface);
        cancelText.setTypeface(boldTypeface);
        TextView reason = findViewById(R.id.txtvewdstart);
        reason.setTypeface(boldTypeface);
        TextView availableRole = findViewById(R.id.txtvewtime);
        availableRole.setTypeface(boldTypeface);
        accountNumberInput = findViewById(R.id.accnum);
        // The account field is disabled, leaving only the reason editable; `onResponse` still
        // reads its text into the summary.
        accountNumberInput.setEnabled(false);
        accountNumberInput.setTypeface(boldTypeface);
        // `reasonInput` and `reasonField` both point to the view `R.id.editreason`, so setting
        // text or font on either affects the same field.
        reasonInput = findViewById(R.id.editreason);
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(R.drawable.billpay_white);
        reasonField = findViewById(R.id.editreason);
        reasonField.clearAnimation();
        reasonField.clearAnimation();
        reasonField.setTypeface(boldTypeface);
        // Both editable fields are passed together to `EditTextBinder` with this activity.
        EditTextBinder.bind(new EditText[]{reasonField, accountNumberInput},this);
        //Values from intent
        String reasonIntent = getIntent().getStringExtra(StringDecryptor.decrypt(-67126858824635L));
        String accountIntent = getIntent().getStringExtra(StringDecryptor.decrypt(-67204168235963L));
        // The caller must pass this extra. `getStringExtra` gives null when it is absent, and
        // `isEmpty` then throws. When it is empty, both fields stay blank.
        if (!reasonIntent.isEmpty()) {
            reasonInput.setText(accountIntent);
            accountNumberInput.setText(reasonIntent);
        }

        backButton = findViewById(R.id.back);
        backButton.setVisibility(View.VISIBLE);
        // Each listener gets this activity and works through its public fields.
        backButton.setOnClickListener(new EditBeneBillPayBackListener(this));
        ImageView logoutButton = findViewById(R.id.logout);
        logoutButton.setOnClickListener(new EditBeneBillPayLogoutListener(this));
        //events
        submitText.setOnClickListener(new EditBeneBillPaySubmitListener(this));
        cancelText.setOnClickListener(new EditBeneBillPayCancelListener(this));
    }

}
