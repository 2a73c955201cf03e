/*
 * Drives a card-unblock form whose header title comes from the launching intent; it starts with an
 * account picker shown and both PIN layouts hidden. onCreate loads typefaces, binds the views and
 * attaches click listeners, each built with this activity. onServerResponse re-enables submit,
 * dismisses the progress dialog of requestTask, then shows an error dialog or reads a status field
 * from the JSON data. Depending on that field it opens either an MPIN confirmation message screen
 * or a result screen that closes this task's stack. pendingAction must hold a value before a reply
 * with the first status arrives.
 */
package com.mellenex.fib.CardManagement;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.mellenex.fib.ui.Confirmation_MPINActivityMessage;
import com.mellenex.fib.ui.R;
import com.mellenex.fib.ui.ResultActivity;
import com.mellenex.fib.utility.BaseActivity;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.ServerResponse;
import unnamed.IntentKeys;
import unnamed.UnBlockBackClickListener;
import unnamed.UnBlockLogoutClickListener;
import unnamed.UnBlockAccountClickListener;
import unnamed.UnBlockSubmitClickListener;
import unnamed.UnBlockCancelClickListener;
import unnamed.DropDownItem;
import unnamed.ResponseListener;
import unnamed.DialogUtils;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.HttpRequestTask;
import unnamed.StringDecryptor;
import unnamed.EditTextBinder;
import unnamed.RecyclerTouchListener;

public class UnBlockatmForm extends BaseActivity implements ResponseListener {
    public static final int defaultValue;
    public EditText accountInput;
    public ImageView backButton;
    public TextInputLayout newPinLayout;
    public TextInputLayout confirmPinLayout;
    /**
     * Compared with equals when the reply status matches the first value. It is not set in this
     * class, so a null here throws, and the catch shows a server error.
     */
    public String pendingAction = null;
    public RecyclerView dropDownList;
    public TextView headerText, submitButton, cancelButton;
    public String headerTitle = null;
    public EditText newPinInput, confirmPinInput;
    public String pinFlowState = null;
    public RecyclerTouchListener loader;
    /**
     * Its progress dialog is dismissed in onServerResponse, so it must be the task that sent the
     * request.
     */
    public HttpRequestTask requestTask;
    public ArrayList<DropDownItem> itemList = new ArrayList<>();
    public String selectedValue = null;
    @Nullable
    public Typeface buttonTypeface;
    @Nullable
    public Typeface headerTypeface;

    static {
        defaultValue = 0;
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }

    @Override
    public void onServerResponse(String serverResponse) {

        // Re-enabled before anything else, whatever the reply turns out to be.
        submitButton.setEnabled(true);

        // A reply equal to a fixed timeout marker, ignoring case, shows the timeout alert. This
        // comparison sits outside the try block below.
        if (serverResponse.equalsIgnoreCase(StringDecryptor.decrypt(-240158206278587L))) {

            requestTask.progressDialog.dismiss();
            DialogUtils.showAlertDialog(getResources().getString(R.string.SERVER_TIMEOUT), this);

        } else {

            try {

                requestTask.progressDialog.dismiss();

                // The raw reply is wrapped first, and its status chooses between an error dialog
                // and parsing the data as JSON.
                ServerResponse Res = new ServerResponse(serverResponse);


                // A status matching a fixed value marks an error. One specific data string means
                // the session expired, and any other data is shown as the error text itself.
                if (Res.getStatus().equals(StringDecryptor.decrypt(-240128141507515L))) {


                    if (Res.getData().equals(StringDecryptor.decrypt(-240209745886139L))) {
                        DialogUtils.showErrorDialog(getResources().getString(R.string.SESSION_EXPIRED), this);
                        requestTask.progressDialog.dismiss();


                    } else {

                        DialogUtils.showErrorDialog(Res.getData(), this);
                        requestTask.progressDialog.dismiss();

                    }

                } else {

                    // Otherwise the data is a JSON object whose status field picks the next
                    // screen. If that field matches neither value, nothing is shown.
                    JSONObject data = new JSONObject(Res.getData());

                    if (data.getString(StringDecryptor.decrypt(-240214040853435L)).equals(StringDecryptor.decrypt(-240175386147771L))) {

                        // The confirmation screen opens only when pendingAction matches a fixed
                        // value. Any other action ends the handler with no message.
                        if (pendingAction.equals(StringDecryptor.decrypt(-240205450918843L))) {

                            requestTask.progressDialog.dismiss();
                            String message = data.getString(StringDecryptor.decrypt(-240308530133947L));
                            // The confirmation screen gets the unblock title, the message from the
                            // data and a fixed flag, and this form stays open beneath it.
                            Intent intent = new Intent(this, Confirmation_MPINActivityMessage.class);
                            intent.putExtra(IntentKeys.EXTRAS[4], getResources().getString(R.string.unblockcard));
                            intent.putExtra(StringDecryptor.decrypt(-240274170395579L), message);
                            intent.putExtra(IntentKeys.EXTRAS[8], StringDecryptor.decrypt(-240347184839611L));
                            startActivity(intent);

                        }
                    } else if (data.getString(StringDecryptor.decrypt(-240377249610683L)).equals(StringDecryptor.decrypt(-240338594905019L))) {


                        String message = data.getString(StringDecryptor.decrypt(-240334299937723L));

                        // The result screen gets the message and the unblock title. finish and
                        // finishAffinity then close this form and the activities below it in the
                        // task, so Back cannot return here.
                        Intent intent = new Intent(this, ResultActivity.class);
                        intent.putExtra(IntentKeys.EXTRAS[6], message);
                        intent.putExtra(IntentKeys.EXTRAS[7], getResources().getString(R.string.unblockcard));
                        intent.putExtra(IntentKeys.EXTRAS[8], StringDecryptor.decrypt(-240437379152827L));
                        startActivity(intent);
                        finish();
                        finishAffinity();

                    }
                }
            } catch (Exception e) {

                e.printStackTrace();

                // Invalid JSON or a missing field ends here as a generic server-error dialog.
                DialogUtils.showErrorDialog(getResources().getString(R.string.dialog_server_eng_err), this);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppUtils.setupActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cardactform);
        headerTypeface = AppUtils2.loadTypeface(AppConstants.FONT_NAMES[1], this);
        buttonTypeface = AppUtils2.loadTypeface(AppConstants.FONT_NAMES[5], this);
        AppUtils2.loadTypeface(AppConstants.FONT_NAMES[2], this);
        try {
            // The header title is taken from an intent extra under a fixed key rather than from a
            // resource.
            headerTitle = getIntent().getStringExtra(StringDecryptor.decrypt(-239999292488635L));
            headerText = findViewById(R.id.form_header);
            headerText.setText(headerTitle);
            headerText.setTypeface(headerTypeface);
            submitButton = findViewById(R.id.txtvewsubmit);
            cancelButton = findViewById(R.id.txtvewcancel);
            newPinLayout = findViewById(R.id.editcardnewpin_ll);
            confirmPinLayout = findViewById(R.id.editcardconfnewpin_ll);
            ImageView balimage = findViewById(R.id.image);
            balimage.setImageResource(R.drawable.unblockcard_w);
            newPinInput = (EditText) findViewById(R.id.editcardnewpin);
            accountInput = (EditText) findViewById(R.id.spinneraccount);
            confirmPinInput = (EditText) findViewById(R.id.editcardconfnewpin);
            submitButton.setTypeface(buttonTypeface);
            cancelButton.setTypeface(buttonTypeface);
            accountInput.setTypeface(buttonTypeface);
            // Both PIN layouts start hidden, so at first only the account picker and the buttons
            // take input.
            newPinLayout.setVisibility(View.GONE);
            confirmPinLayout.setVisibility(View.GONE);
            confirmPinInput = (EditText) findViewById(R.id.editcardconfnewpin);
            dropDownList = findViewById(R.id.rv_app_drop_down);
            newPinInput.clearAnimation();
            confirmPinInput.clearAnimation();
            newPinInput.setTypeface(buttonTypeface);
            confirmPinInput.setTypeface(buttonTypeface);
            // The two PIN inputs are passed together to EditTextBinder along with this activity.
            EditTextBinder.bind(new EditText[]{newPinInput, confirmPinInput}, this);
            backButton = (ImageView) findViewById(R.id.back);
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new UnBlockBackClickListener(this));
            // The logout icon gets a listener, but its visibility is left as the layout defines
            // it, unlike the back icon, which is forced visible.
            ImageView logoutButton = (ImageView) findViewById(R.id.logout);
            logoutButton.setOnClickListener(new UnBlockLogoutClickListener(this));

            // Account, submit and cancel handlers each receive this activity. Any failure before
            // this point skips them, and the catch only logs it.
            accountInput.setOnClickListener(new UnBlockAccountClickListener(this));
            submitButton.setOnClickListener(new UnBlockSubmitClickListener(this));
            cancelButton.setOnClickListener(new UnBlockCancelClickListener(this));


        } catch (Exception e) {

            AppUtils2.logException(e);

        }


    }
}
