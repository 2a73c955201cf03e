/*
 * Drives a card PIN change or reset form and routes the server reply. onCreate reads the screen
 * title from the intent, applies fonts, sets up the two PIN fields and the account field, and
 * attaches listeners, each given this activity. onResponse first checks for the fixed timeout
 * marker, then wraps the reply in ServerResponse: one decrypted status means an error, shown as
 * the session-expired text or the server's own data. Otherwise the data is parsed as JSON and,
 * depending on a result field and the action field, either Confirmation_MPINActivity is opened
 * with the card number and a reset checksum, or ResultActivity is opened with the server message
 * and this form is closed. action, cardNumber and request are not set in this class, so they must
 * be set before a reply arrives.
 */
package com.mellenex.fib.CardManagement;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.EditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.mellenex.fib.ui.Confirmation_MPINActivity;
import com.mellenex.fib.ui.R;
import com.mellenex.fib.ui.ResultActivity;
import com.mellenex.fib.utility.BaseActivity;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.ServerResponse;
import unnamed.IntentKeys;
import unnamed.ResetPinBackClickListener;
import unnamed.ResetPinLogoutClickListener;
import unnamed.ResetPinAccountClickListener;
import unnamed.ResetPinSubmitClickListener;
import unnamed.DropDownItem;
import unnamed.ResetPinCancelClickListener;
import unnamed.ResponseListener;
import unnamed.DialogUtils;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.HttpRequestTask;
import unnamed.StringDecryptor;
import unnamed.EditTextBinder;
import unnamed.RecyclerTouchListener;

public class ChangeResetPin extends BaseActivity implements ResponseListener {
    public TextView formHeader, submitButton, cancelButton;
    @Nullable
    public Typeface headerFont;
    @Nullable
    public Typeface buttonFont;
    public EditText newPinField, confirmPinField, accountField;
    public ImageView backButton;
    /**
     * action chooses which success path onResponse takes, and cardNumber is trimmed and forwarded;
     * title only sets the header text.
     */
    public String action = null, title = null, cardNumber = null;
    public TextInputLayout newPinLayout, confirmPinLayout;
    public RecyclerView dropDownList;
    public RecyclerTouchListener touchListener;
    /**
     * Its progress dialog is dismissed in onResponse, so it must be the task that produced the
     * reply.
     */
    public HttpRequestTask request;
    public ArrayList<DropDownItem> dropDownItems = new ArrayList<>();
    public String pendingValue;
    public static final int DEFAULT_VALUE = 0x00000000;

    @Override
    public void onResponse(String response) {
        // Enabled before any branch so the user can retry whatever the outcome.
        submitButton.setEnabled(true);

        // The timeout marker is compared before any parsing, so a timeout reply never reaches
        // ServerResponse.
        if (response.equalsIgnoreCase(StringDecryptor.decrypt(-237602700737467L))) {
            request.progressDialog.dismiss();
            request.progressDialog.dismiss();
            DialogUtils.showAlert(getResources().getString(R.string.SERVER_TIMEOUT), this);
        } else {
            try {
                request.progressDialog.dismiss();
                ServerResponse serverResponse = new ServerResponse(response);

                // This decrypted status marks an error; the data then tells the fixed
                // session-expired value apart from other error text, which is shown as it stands.
                if (serverResponse.getStatus().equals(StringDecryptor.decrypt(-237589815835579L))) {
                    /*Session Expired*/
                    if (serverResponse.getData().equals(StringDecryptor.decrypt(-237585520868283L))) {

                        DialogUtils.showError(getResources().getString(R.string.SESSION_EXPIRED), this);
                        request.progressDialog.dismiss();
                    } else {
                        DialogUtils.showError(serverResponse.getData(), this);
                        request.progressDialog.dismiss();
                    }
                } else {

                    // Every other status is expected to carry a JSON object; a missing field makes
                    // getString throw, which ends in the generic error dialog.
                    JSONObject responseObject = new JSONObject(serverResponse.getData());

                    // Two result values are checked on the same field, and each is further gated
                    // on action; if neither matches, nothing is shown and the form stays open.
                    if ((responseObject.getString(StringDecryptor.decrypt(-237675715181499L)))
                            .equals(StringDecryptor.decrypt(-237688600083387L))) {
                        // A null action throws here and the catch shows the generic error dialog.
                        if (action.equals(StringDecryptor.decrypt(-237632765508539L))) {

                            request.progressDialog.dismiss();

                            String resetPinCheckSum = responseObject.getString(StringDecryptor.decrypt(-237735844723643L));

                            Intent intent = new Intent(this, Confirmation_MPINActivity.class);
                            intent.putExtra(IntentKeys.extraKeys[4], getResources().getString(R.string.ChangeResetcard));
                            intent.putExtra(StringDecryptor.decrypt(-237701484985275L),
                                    cardNumber.substring(0, 16));
                            intent.putExtra(StringDecryptor.decrypt(-237722959821755L),
                                    resetPinCheckSum);
                            intent.putExtra(IntentKeys.extraKeys[8], StringDecryptor.decrypt(-237830334004155L));
                            startActivity(intent);
                        }
                    } else if ((responseObject.getString(StringDecryptor.decrypt(-237826039036859L)))
                            .equals(StringDecryptor.decrypt(-237787384331195L))) {

                        if (action.equals(StringDecryptor.decrypt(-237886168579003L))) {

                            String message = responseObject.getString(StringDecryptor.decrypt(-237851808840635L));

                            Intent intent = new Intent(this, ResultActivity.class);
                            intent.putExtra(IntentKeys.extraKeys[6], message);
                            intent.putExtra(IntentKeys.extraKeys[7], getResources().getString(R.string.ChangeResetcard));
                            intent.putExtra(IntentKeys.extraKeys[8], StringDecryptor.decrypt(-237954888055739L));
                            startActivity(intent);
                            // finish closes this form, so back from the result screen does not
                            // return to it; the confirmation path leaves the form open.
                            finish();
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();

                // Covers parse failures, missing JSON fields and string errors alike with one
                // message.
                DialogUtils.showError(getResources().getString(R.string.dialog_server_eng_err), this);
            }

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Runs before super.onCreate and before the layout is set.
        AppUtils.setupActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cardactform);


        // Shown as the header text only; unlike the other screens, it does not change which fields
        // are visible.
        title = getIntent().getStringExtra(StringDecryptor.decrypt(-239625630333883L));


        //Setting fonts
        headerFont = AppUtils2.loadTypeface(AppConstants.fontNames[1], this);
        buttonFont = AppUtils2.loadTypeface(AppConstants.fontNames[5], this);
        AppUtils2.loadTypeface(AppConstants.fontNames[2], this);


        confirmPinLayout = (TextInputLayout) findViewById(R.id.editcardconfnewpin_ll);
        newPinLayout = (TextInputLayout) findViewById(R.id.editcardnewpin_ll);
        dropDownList = findViewById(R.id.rv_app_drop_down);


        formHeader = (TextView) findViewById(R.id.form_header);

        formHeader.setText(title);

        formHeader.setTypeface(headerFont);
        submitButton = (TextView) findViewById(R.id.txtvewsubmit);
        cancelButton = (TextView) findViewById(R.id.txtvewcancel);
        submitButton.setTypeface(buttonFont);
        cancelButton.setTypeface(buttonFont);
        confirmPinLayout.setTypeface(buttonFont);
        newPinLayout.setTypeface(buttonFont);
        // Hints are turned off on both PIN layouts.
        newPinLayout.setHintEnabled(false);
        confirmPinLayout.setHintEnabled(false);
        ImageView imageView = (ImageView) findViewById(R.id.image);

        imageView.setImageResource(R.drawable.changepin_w);

        newPinField = (EditText) findViewById(R.id.editcardnewpin);
        confirmPinField = (EditText) findViewById(R.id.editcardconfnewpin);

        newPinField.setTypeface(buttonFont);
        confirmPinField.setTypeface(buttonFont);
        accountField = (EditText) findViewById(R.id.spinneraccount);
        accountField.setTypeface(buttonFont);

        newPinField.setTypeface(buttonFont);
        confirmPinField.setTypeface(buttonFont);
        EditTextBinder.bind(new EditText[]{newPinField, confirmPinField}, this);

        backButton = findViewById(R.id.back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ResetPinBackClickListener(this));

        // The logout view is not kept in a field; only its listener is attached.
        findViewById(R.id.logout).setOnClickListener(new ResetPinLogoutClickListener(this));

        // Tapping the account field goes to a listener that is given this activity.
        accountField.setOnClickListener(new ResetPinAccountClickListener(this));

        submitButton.setOnClickListener(new ResetPinSubmitClickListener(this));
        cancelButton.setOnClickListener(new ResetPinCancelClickListener(this));

    }
}
