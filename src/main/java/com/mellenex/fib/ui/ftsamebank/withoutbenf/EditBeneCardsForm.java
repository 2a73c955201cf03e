/*
 * Shows a card-beneficiary form. The header text comes from an intent extra, and the name, card
 * number and mobile fields are prefilled from the intent, with the confirm field copied from the
 * card number. Submit, cancel, back and logout clicks go to listener classes that receive this
 * activity. When the requested action equals the delete-beneficiary string, three inputs are
 * hidden. `onResponse` parses the server reply and, on "00" in one particular mode, builds key and
 * value lists from a nested JSON object, saves a summary through `LabelLoader`, and opens
 * `MpinCheck` for PIN entry.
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

import com.mellenex.fib.ui.MpinCheck;
import com.mellenex.fib.ui.R;
import com.mellenex.fib.utility.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.AppFlags2;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.EditTextBinder;
import unnamed.IntentKeys;
import unnamed.LabelLoader;
import unnamed.ResponseListener;
import unnamed.ResponseParser;
import unnamed.StringDecryptor;
import unnamed.StringUtils2;
import unnamed.BackClickListener;
import unnamed.LogoutClickListener;
import unnamed.EditBeneCardsSubmitListener;
import unnamed.CancelClickListener;

public class EditBeneCardsForm extends BaseActivity implements ResponseListener {

    @Nullable public Typeface regularTypeface, boldTypeface;
    public TextView headerText,submitText,cancelText;
    public EditText spinnerAccountField,beneNameField,accountNumberField,confirmAccountField,mobileNumberField;
    public  ImageView backButton;
    public  ResponseParser response;
    /**
     * Not assigned in this activity. `onResponse` calls `equals` on it, so a null `mode` at reply
     * time throws and is caught as a server error.
     */
    public String mode=null;
    public  String headerTitle=null;
    /**
     * Same check order as the other screens, but no loading dialog is dismissed here; any
     * exception ends in the generic server error.
     */
    @Override
    public void onResponse(String adaptercheck) {
        try {
            if(!StringUtils2.nullToEmpty(adaptercheck).isEmpty()) {
                if (StringUtils2.nullToEmpty(adaptercheck).length() != 0) {
                    // A reply equal to this fixed marker counts as a timeout and is not parsed.
                    if (adaptercheck.equalsIgnoreCase(StringDecryptor.decrypt(-65975807589307L))) {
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
                                    JSONObject jsonObject=new JSONObject(response.getDescription());
                                    // Only this mode acts on a "00" reply; under any other mode
                                    // the parsed JSON is left unused and nothing is shown.
                                    if(mode.equals(StringDecryptor.decrypt(-66100361640891L))){
                                        JSONObject materialJsonObject;
                                        ArrayList<String> response1=new ArrayList<>();
                                        ArrayList<String> response2=new ArrayList<>();
                                        materialJsonObject= jsonObject.getJSONObject(IntentKeys.jsonKeys[0]);
                                        Iterator<String> metIterator=materialJsonObject.keys();
                                        // One pass per top-level key of the nested object, pairing
                                        // each key with its string value at the same index in the
                                        // two lists.
                                        for(int i = 0; i<materialJsonObject.length(); i++){

                                            String metKey = metIterator.next();
                                            String metValue=materialJsonObject.getString(metKey);
                                            response1.add(metKey);
                                            response2.add(metValue);

                                        }
                                        // Summary order: a title from resources, name, card
                                        // number, confirm number, mobile. It is saved under a
                                        // fixed key before `MpinCheck` starts.
                                        ArrayList<String> comparedData=new ArrayList<>();
                                        comparedData.add(getResources().getString(R.string.otherbankbene));
                                        comparedData.add(beneNameField.getText().toString());
                                        comparedData.add(accountNumberField.getText().toString());
                                        comparedData.add(confirmAccountField.getText().toString());
                                        comparedData.add(mobileNumberField.getText().toString());
                                        LabelLoader.saveDetails(comparedData, StringDecryptor.decrypt(-66147606281147L),this);
                                        Intent intent = new Intent(this, MpinCheck.class);
                                        intent.putStringArrayListExtra(IntentKeys.mpinExtras[2], response1);
                                        intent.putStringArrayListExtra(IntentKeys.mpinExtras[3], response2);
                                        intent.putExtra(IntentKeys.mpinExtras[4], getResources().getString(R.string.otherbankbene));
                                        // The top-level object must also carry the value named by
                                        // `mpinExtras[0]`, or `getString` throws.
                                        intent.putExtra(IntentKeys.mpinExtras[0], ((JSONObject) jsonObject).getString(IntentKeys.mpinExtras[0]));
                                        intent.putExtra(IntentKeys.commonExtras[7],  response.getResponseCode());
                                        intent.putExtra(IntentKeys.mpinExtras[8], StringDecryptor.decrypt(-66130426411963L));
                                        intent.putExtra(IntentKeys.mpinExtras[9], StringDecryptor.decrypt(-66212030790587L));
                                        startActivity(intent);

                                    }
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Here `super.onCreate` runs before `AppUtils.setupActivity`, the reverse of the other two
        // screens.
        super.onCreate(savedInstanceState);
        AppUtils.setupActivity(this);
        setContentView(R.layout.adddelbeneformcard);
        // The header text comes straight from an extra; a missing extra leaves the header empty.
        headerTitle=getIntent().getStringExtra(StringDecryptor.decrypt(-68076046597051L));
        headerText = findViewById(R.id.form_header);
        headerText.setText(headerTitle);


        // Index 1 is used for the header, index 5 for the buttons and input fields.
        regularTypeface = AppUtils2.getTypeface(AppConstants.fontNames[1],this);
        boldTypeface = AppUtils2.getTypeface(AppConstants.fontNames[5],this);
        Typeface typeface=AppUtils2.getTypeface(AppConstants.fontNames[2],this);
        headerText.setTypeface(regularTypeface);
        submitText = findViewById(R.id.txtvewsubmit);
        cancelText= findViewById(R.id.txtvewcancel);
        spinnerAccountField = findViewById(R.id.spinneraccount);
        confirmAccountField=findViewById(R.id.confirmeditbenacntnum);
        beneNameField=findViewById(R.id.editbenname);
        accountNumberField=findViewById(R.id.editbenacntnum);
        mobileNumberField=findViewById(R.id.editmobileNum);
        confirmAccountField=findViewById(R.id.confirmeditbenacntnum);
        submitText.setTypeface(boldTypeface);
        cancelText.setTypeface(boldTypeface);
        confirmAccountField.setTypeface(boldTypeface);
        beneNameField.setTypeface(boldTypeface);
        accountNumberField.setTypeface(boldTypeface);
        mobileNumberField.setTypeface(boldTypeface);

        // The four visible inputs are passed together to `EditTextBinder` with this activity.
        EditTextBinder.bind(new EditText[]{beneNameField,accountNumberField,mobileNumberField,confirmAccountField},this);
        // what the beneficiary list hands the form (OtherCardBeneAdapter): name, card number and mobile
        beneNameField.setText(getIntent().getStringExtra(StringDecryptor.decrypt(-212468552121275L)));
        accountNumberField.setText(getIntent().getStringExtra(StringDecryptor.decrypt(-212593106172859L)));
        // The confirm field copies the prefilled card number, so both match until the user edits
        // one.
        confirmAccountField.setText(accountNumberField.getText());
        mobileNumberField.setText(getIntent().getStringExtra(StringDecryptor.decrypt(-212670415584187L)));


        backButton = findViewById(R.id.back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new BackClickListener(this));

        ImageView logoutButton = findViewById(R.id.logout);
        logoutButton.setOnClickListener(new LogoutClickListener(this));
        //Hide the input fields when deleting a beneficiary
        if (getIntent().getStringExtra(StringDecryptor.decrypt(-68037391891387L))
                .equals(getResources().getString(R.string.Delete_Beneficiary))) {
            // Only mobile, name and card fields are hidden; the confirm field stays visible. This
            // check needs the action extra: if it is missing, `equals` is called on null and
            // `onCreate` throws.
            mobileNumberField.setVisibility(View.GONE);
            beneNameField.setVisibility(View.GONE);
            accountNumberField.setVisibility(View.GONE);
        }
        //Events
        submitText.setOnClickListener(new EditBeneCardsSubmitListener(this));
        // Back, logout, submit and cancel each use their own listener class built with this
        // activity.
        cancelText.setOnClickListener(new CancelClickListener(this));
    }

}
