/*
 * Drives a card-beneficiary form screen and then handles the server reply to it. onCreate loads
 * the layout, fonts and input fields, and hides three fields when the screen is opened for
 * deletion. It also attaches helper listener objects to the back, logout, submit and cancel
 * controls. handleResponse, the ResponseListener callback, checks a raw reply string for
 * emptiness, a timeout marker and error codes. On result "00" it stores the typed form values with
 * LabelLoader and passes the reply's key/value pairs to MpinCheck.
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

import unnamed.CardsBackListener;
import unnamed.AppConstants;
import unnamed.CardsLogoutListener;
import unnamed.CardsSubmitListener;
import unnamed.CardsCancelListener;
import unnamed.IntentKeys;
import unnamed.LabelLoader;
import unnamed.ResponseParser;
import unnamed.ResponseListener;
import unnamed.StringUtils2;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.StringDecryptor;
import unnamed.EditTextBinder;

public class AddDelBeneCardsForm extends BaseActivity implements ResponseListener {

    public TextView headerView, submitView, cancelView;
    public ImageView backButton;
    public EditText beneNameField, accountField, accountNumberField, mobileField, confirmAccountField;
    @Nullable
    public Typeface headerFont, regularFont;
    /**
     * Read only in handleResponse, which calls mode.equals, so it must be non-null before a reply
     * arrives; a null mode throws there and ends in the catch's server-error dialog.
     */
    public String mode = null;
    /**
     * Replaced with a new parser on each reply that gets past the empty and timeout checks.
     */
    public ResponseParser responseParser;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppUtils.setupActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adddelbeneformcard);
        Intent startIntent = getIntent();
        String formType =startIntent.getStringExtra(StringDecryptor.decrypt(-61131084479419L));
        headerFont = AppUtils2.loadTypeface(AppConstants.fontNames[1],this);
        regularFont = AppUtils2.loadTypeface(AppConstants.fontNames[5],this);
        Typeface semiboldFont = AppUtils2.loadTypeface(AppConstants.fontNames[2],this);
        headerView = (TextView) findViewById(R.id.form_header);
        headerView.setText(getString(R.string.otherbankCard));
        headerView.setTypeface(headerFont);
        submitView = (TextView) findViewById(R.id.txtvewsubmit);
        cancelView = (TextView) findViewById(R.id.txtvewcancel);
        accountField = (EditText) findViewById(R.id.spinneraccount);
        confirmAccountField = (EditText) findViewById(R.id.confirmeditbenacntnum);
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(R.drawable.othercards_w);
        beneNameField = (EditText) findViewById(R.id.editbenname);
        accountNumberField = (EditText) findViewById(R.id.editbenacntnum);
        mobileField = (EditText) findViewById(R.id.editmobileNum);
        confirmAccountField = (EditText) findViewById(R.id.confirmeditbenacntnum);


        submitView.setTypeface(regularFont);
        cancelView.setTypeface(regularFont);
        confirmAccountField.setTypeface(regularFont);
        beneNameField.setTypeface(regularFont);
        accountNumberField.setTypeface(regularFont);
        mobileField.setTypeface(regularFont);
        EditText[] fields = {beneNameField, accountNumberField, mobileField, confirmAccountField};
        EditTextBinder.bindEditTexts(fields, this);

        backButton = (ImageView) findViewById(R.id.back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new CardsBackListener(this));

        ImageView logout = (ImageView) findViewById(R.id.logout);
        logout.setOnClickListener(new CardsLogoutListener(this));

        // getStringExtra returns null when the extra is absent, so the equals call below needs
        // this extra to be present.
        String delbene = getIntent().getStringExtra(StringDecryptor.decrypt(-61109609642939L));
        // In delete mode only the name, account number and mobile fields are hidden;
        // confirmAccountField and accountField stay on screen.
        if (delbene.equals(getResources().getString(R.string.Delete_Beneficiary))) {
            mobileField.setVisibility(View.GONE);
            beneNameField.setVisibility(View.GONE);
            accountNumberField.setVisibility(View.GONE);

        }

        submitView.setOnClickListener(new CardsSubmitListener(this));

        cancelView.setOnClickListener(new CardsCancelListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The checks run in a fixed order: empty reply, timeout marker, unparseable reply, special
     * status, error codes, and finally the result code. Each failure shows one dialog and returns.
     */
    @Override
    public void handleResponse(String response) {
        try {
            if (StringUtils2.nonNullString(response).isEmpty() || StringUtils2.nonNullString(response).length() == 0) {
                AppUtils.showServerError(AddDelBeneCardsForm.this);
                return;
            }
            // A reply equal to this decrypted marker, ignoring case, is a timeout and is never
            // handed to ResponseParser.
            if (response.equalsIgnoreCase(StringDecryptor.decrypt(-61247048596411L))) {
                AppUtils.showTimeoutError(AddDelBeneCardsForm.this);
                return;
            }
            responseParser = new ResponseParser(response, AddDelBeneCardsForm.this);
            // The reply is rejected only when both body and status code are empty; either one
            // alone is enough to continue.
            if (StringUtils2.nonNullString(responseParser.getBody()).length() == 0 && StringUtils2.nonNullString(responseParser.getStatusCode()).length() == 0) {
                AppUtils.showServerError(AddDelBeneCardsForm.this);
                return;
            }
            // Status V2244 is matched before any result or error check, so such a reply shows no
            // dialog and starts no screen.
            if (responseParser.getStatusCode().equalsIgnoreCase("V2244")) {
                responseParser.getBody();
            } else if (responseParser.getResultCode().length() == 0 || responseParser.getErrorCode().length() != 0) {
                if (responseParser.getErrorCode().equalsIgnoreCase("98")) {
                    AppUtils.showLogoutDialog(responseParser.getBody(), AddDelBeneCardsForm.this);
                } else {
                    AppUtils.showErrorMessage(responseParser.getBody(), AddDelBeneCardsForm.this);
                }
            } else {
                // Only result code 00 proceeds; any other result code shows the parser's error
                // message instead of the body.
                if (responseParser.getResultCode().equals("00")) {
                    JSONObject mainObj = new JSONObject(responseParser.getBody());
                    if (mode.equals(StringDecryptor.decrypt(-61354422778811L))) {
                        JSONObject json = mainObj.getJSONObject(IntentKeys.jsonKeys[0]);
                        ArrayList<String> keysArray = new ArrayList<>();
                        ArrayList<String> valuesArray = new ArrayList<>();
                        // The loop runs json.length() times and fills both lists in the same pass,
                        // so index i pairs a key with its value. For example, {"a":"1","b":"2"}
                        // gives keys [a, b] and values [1, 2].
                        Iterator<?> keys = json.keys();
                        for (int i = 0; i < json.length(); i++) {
                            String key = keys.next().toString();
                            String value = json.getString(key);
                            keysArray.add(key);
                            valuesArray.add(value);
                        }
                        // Entries are stored in this fixed order: title, name, account number,
                        // confirmed account number, mobile.
                        ArrayList<String> list = new ArrayList<>();
                        list.add(getResources().getString(R.string.otherbankbene));
                        list.add(beneNameField.getText().toString());
                        list.add(accountNumberField.getText().toString());
                        list.add(confirmAccountField.getText().toString());
                        list.add(mobileField.getText().toString());
                        LabelLoader.storeList(list, StringDecryptor.decrypt(-61418847288251L), this);
                        Intent mpinIntent = new Intent(this, MpinCheck.class);
                        mpinIntent.putStringArrayListExtra(IntentKeys.extraKeys[2], keysArray);
                        mpinIntent.putStringArrayListExtra(IntentKeys.extraKeys[3], valuesArray);
                        mpinIntent.putExtra(IntentKeys.extraKeys[4], getResources().getString(R.string.otherbankbene));
                        // The same constant serves as both the intent extra key and the JSON field
                        // name. A missing field makes getString throw, which ends in the
                        // server-error dialog.
                        mpinIntent.putExtra(IntentKeys.extraKeys[0], mainObj.getString(IntentKeys.extraKeys[0]));
                        mpinIntent.putExtra(IntentKeys.extraKeys2[7], responseParser.getResultCode());
                        mpinIntent.putExtra(IntentKeys.extraKeys[8], StringDecryptor.decrypt(-61470386895803L));
                        mpinIntent.putExtra(IntentKeys.extraKeys[9], StringDecryptor.decrypt(-61500451666875L));
                        startActivity(mpinIntent);
                    }

                } else {
                    AppUtils.showDialogMessage(responseParser.getErrorMessage(), AddDelBeneCardsForm.this);
                    return;
                }
            }

        } catch (Exception e) {
            // Any exception, including JSON parse failures, ends here and shows the generic server
            // error.
            e.getStackTrace();
            AppUtils.showServerError(AddDelBeneCardsForm.this);
        }
    }


}
