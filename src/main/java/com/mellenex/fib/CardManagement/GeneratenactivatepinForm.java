/*
 * Shows a PIN-setup form for a card and handles the server reply. onCreate inflates the form, sets
 * the header and fonts, and turns off the floating hints on both PIN layouts. It hands the buttons
 * and the account field to listener classes that hold this activity. onResponse re-enables submit
 * and dismisses the request's progress dialog. It then shows a timeout alert or a server message,
 * or moves on to Confirmation_MPINActivity with the card number and transaction id, or to
 * ResultActivity with the returned notice.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mellenex.fib.ui.Confirmation_MPINActivity;
import com.mellenex.fib.ui.R;
import com.mellenex.fib.ui.ResultActivity;
import com.mellenex.fib.utility.BaseActivity;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.DialogUtils;
import unnamed.DropDownItem;
import unnamed.HttpRequestTask;
import unnamed.IntentKeys;
import unnamed.PinAccountClickListener;
import unnamed.PinBackClickListener;
import unnamed.PinCancelClickListener;
import unnamed.PinLogoutClickListener;
import unnamed.PinSubmitClickListener;
import unnamed.RecyclerTouchListener;
import unnamed.ResponseListener;
import unnamed.ServerResponse;
import unnamed.StringDecryptor;

public class GeneratenactivatepinForm extends BaseActivity implements ResponseListener {

    @Nullable
    public Typeface headerFont, buttonFont;

    public TextInputEditText newPinInput, confirmPinInput;
    public TextInputLayout newPinLayout, confirmPinLayout;

    /**
     * title comes from the launching intent and labels the header. action must be set before a
     * reply arrives, since both success branches call action.equals.
     */
    public String title = null;
    public String action = null;
    public final static int DEFAULT_VALUE = 0;

    /**
     * The request task whose progress dialog onResponse dismisses; it must be assigned before the
     * reply comes back.
     */
    public HttpRequestTask dialog;

    public EditText accountInput;

    public RecyclerView dropDownList;
    public RecyclerTouchListener touchListener;

    public TextView headerText, submitButton, cancelButton;
    public ImageView backButton;

    /**
     * Must hold at least 16 characters when the confirmation branch runs. Otherwise substring
     * throws and the generic error message is shown.
     */
    public String cardNumber = null, selectedValue;

    public ArrayList<DropDownItem> dropDownItems = new ArrayList<>();


    @Override
    public void onResponse(String response) {

        // Re-enabled first so every reply, including errors, lets the user submit again.
        submitButton.setEnabled(true);

        // This check is outside the try, so response must be non-null here. A reply equal to the
        // fixed marker is shown as a server timeout and is never parsed.
        if (response.equalsIgnoreCase(StringDecryptor.decrypt(-240991429934011L))) {
            dialog.progressDialog.dismiss();
            dialog.progressDialog.dismiss();
            DialogUtils.showAlert(getResources().getString(R.string.SERVER_TIMEOUT), GeneratenactivatepinForm.this);

        } else {
            try {

                dialog.progressDialog.dismiss();
                ServerResponse serverresponse = new ServerResponse(response);


                // A status equal to this fixed value means the data carries a message rather than
                // JSON. One fixed data value is shown as session expired; any other text is shown
                // as it is.
                if (serverresponse.getStatus().equals(StringDecryptor.decrypt(-240961365162939L))) {
                    if (serverresponse.getData().equals(StringDecryptor.decrypt(-241042969541563L))) {
                        DialogUtils.showMessage(getResources().getString(R.string.SESSION_EXPIRED), GeneratenactivatepinForm.this);
                        dialog.progressDialog.dismiss();
                    } else {
                        DialogUtils.showMessage(serverresponse.getData(), GeneratenactivatepinForm.this);
                        dialog.progressDialog.dismiss();
                    }

                } else {

                    // Otherwise the data must be valid JSON, or the catch shows the generic error.
                    // One field is compared against two fixed values, and each branch acts only
                    // when action also matches, so other combinations do nothing beyond
                    // re-enabling submit.
                    JSONObject jsonObject = new JSONObject(serverresponse.getData());

                    if (jsonObject.getString(StringDecryptor.decrypt(-241047264508859L)).equals(StringDecryptor.decrypt(-241008609803195L))) {
                        if (action.equals(StringDecryptor.decrypt(-241004314835899L))) {
                            dialog.progressDialog.dismiss();

                            String transid = jsonObject.getString(StringDecryptor.decrypt(-241107394051003L));
                            Intent i = new Intent(GeneratenactivatepinForm.this, Confirmation_MPINActivity.class);
                            i.putExtra(IntentKeys.EXTRAS[4], getResources().getString(R.string.Genpinactcard));
                            // Only the first 16 characters of cardNumber are passed on, together
                            // with the transaction id from the reply.
                            i.putExtra(StringDecryptor.decrypt(-241073034312635L), cardNumber.substring(0, 16));
                            i.putExtra(StringDecryptor.decrypt(-241180408495035L), transid);
                            i.putExtra(IntentKeys.EXTRAS[8], StringDecryptor.decrypt(-241201883331515L));
                            startActivity(i);
                        }

                    } else if (jsonObject.getString(StringDecryptor.decrypt(-241146048756667L)).equals(StringDecryptor.decrypt(-241158933658555L))) {
                        if (action.equals(StringDecryptor.decrypt(-241240538037179L))) {

                            String notice = jsonObject.getString(StringDecryptor.decrypt(-241206178298811L));

                            Intent i = new Intent(GeneratenactivatepinForm.this, ResultActivity.class);
                            i.putExtra(IntentKeys.EXTRAS[6], notice);
                            i.putExtra(IntentKeys.EXTRAS[7], getResources().getString(R.string.Genpinactcard));
                            i.putExtra(IntentKeys.EXTRAS[8], StringDecryptor.decrypt(-241309257513915L));
                            startActivity(i);
                            // finishAffinity also closes the activities below this one in the task
                            // that share its affinity. ResultActivity, started just above, stays
                            // open.
                            finish();
                            finishAffinity();
                        }
                    }
                }
            } catch (Exception ex) {
                // Any parse or lookup failure shows the generic server error from resources.
                ex.printStackTrace();
                DialogUtils.showMessage(getResources().getString(R.string.dialog_server_eng_err), GeneratenactivatepinForm.this);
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
        setContentView(R.layout.cardactform);



        headerFont = AppUtils2.loadFont(AppConstants.FONTS[1], this);
        buttonFont = AppUtils2.loadFont(AppConstants.FONTS[5], this);
        Typeface textfont = AppUtils2.loadFont(AppConstants.FONTS[2], this);


        try {

            headerFont = AppUtils2.loadFont(AppConstants.FONTS[1], this);
            buttonFont = AppUtils2.loadFont(AppConstants.FONTS[5], this);
            AppUtils2.loadFont(AppConstants.FONTS[2], this);
            confirmPinLayout = findViewById(R.id.editcardconfnewpin_ll);
            newPinLayout = findViewById(R.id.editcardnewpin_ll);
            // The intent extra read here supplies the header text. If it is missing, setText
            // receives null.
            title = getIntent().getStringExtra(StringDecryptor.decrypt(-240798156405691L));

            headerText = findViewById(R.id.form_header);

            // setTextSize(float) uses scaled pixels, so 14 follows the user's font-size setting.
            headerText.setTextSize(14);
            headerText.setText(title);
            headerText.setTypeface(headerFont);

            submitButton = findViewById(R.id.txtvewsubmit);
            cancelButton = findViewById(R.id.txtvewcancel);
            accountInput = findViewById(R.id.spinneraccount);

            submitButton.setTypeface(buttonFont);
            cancelButton.setTypeface(buttonFont);
            ImageView imgView = findViewById(R.id.image);
            imgView.setImageResource(R.drawable.generatepin_w);

            confirmPinInput = (TextInputEditText) findViewById(R.id.editcardconfnewpin);
            newPinInput = (TextInputEditText) findViewById(R.id.editcardnewpin);

            dropDownList = findViewById(R.id.rv_app_drop_down);

            newPinInput.clearAnimation();
            confirmPinInput.clearAnimation();

            newPinInput.setTypeface(buttonFont);
            accountInput.setTypeface(buttonFont);
            confirmPinLayout.setTypeface(buttonFont);
            newPinLayout.setTypeface(buttonFont);


            // With the hint disabled the TextInputLayout shows no floating label above the PIN
            // fields.
            confirmPinLayout.setHintEnabled(false);

            newPinLayout.setHintEnabled(false);
            confirmPinInput.setTypeface(buttonFont);


            backButton = findViewById(R.id.back);
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new PinBackClickListener(this));

            // Unlike the back button, logout is not forced visible and keeps the visibility set in
            // the layout.
            ImageView logoutButton = findViewById(R.id.logout);
            logoutButton.setOnClickListener(new PinLogoutClickListener(this));

            // Each listener is constructed with this activity; the taps on the account field,
            // submit and cancel are handled in those classes.
            accountInput.setOnClickListener(new PinAccountClickListener(this));
            submitButton.setOnClickListener(new PinSubmitClickListener(this));
            cancelButton.setOnClickListener(new PinCancelClickListener(this));
        } catch (Exception e1) {
            AppUtils2.logException(e1);
        }
    }


}
