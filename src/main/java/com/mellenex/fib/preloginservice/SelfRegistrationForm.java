/*
 * Collects a national ID, mobile number, account number and an optional email for registration.
 * The submit click checks the fields, sets registrationType, builds request fields and sends them
 * through an HttpRequestTask kept in serverTask. The reply comes back to onResponse, which closes
 * the task's progress dialog and, on success, opens PreloginResultNew with the server's text.
 * Cancel resets the form by starting a fresh instance of this activity and finishing the current
 * one.
 */
package com.mellenex.fib.preloginservice;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.mellenex.fib.ui.PreloginResultNew;
import com.mellenex.fib.ui.R;
import com.mellenex.fib.utility.BaseActivity;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.DialogUtils;
import unnamed.FieldValidator;
import unnamed.HttpRequestTask;
import unnamed.IntentKeys;
import unnamed.KeyboardUtil;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ServerResponse;
import unnamed.StringDecryptor;

public class SelfRegistrationForm extends BaseActivity
        implements ResponseListener
{
    @Nullable public Typeface bodyTypeface;
    public TextView cancelText;
    public HttpRequestTask serverTask;
    @Nullable public Typeface headerTypeface;
    /**
     * Null until a submit passes validation. onResponse compares it, so it is only matched after
     * that assignment.
     */
    public String registrationType  = null;
    public TextView submitText;
    public TextView formHeader;
    public EditText emailEdit;
    public EditText mobileEdit;
    public EditText accountEdit;
    public EditText nationalIdEdit;
    public ImageView backButton;

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        AppUtils.applyWindowSetup(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register);

        this.headerTypeface = AppUtils2.loadTypeface(AppConstants.FONT_PATHS[1], this);
        this.bodyTypeface = AppUtils2.loadTypeface(AppConstants.FONT_PATHS[5], this);
        AppUtils2.loadTypeface(AppConstants.FONT_PATHS[2], this);

        this.formHeader = ((TextView)findViewById(R.id.form_header));
        this.formHeader.setTypeface(this.headerTypeface);
        this.formHeader.setText(getResources().getString(R.string.Mobile_Registration));

        // The logout icon is only hidden; no listener is attached.
        ImageView logoutButton = (ImageView)findViewById(R.id.logout);
        logoutButton.setVisibility(View.GONE);

        this.submitText = ((TextView)findViewById(R.id.txtvewsubmit));
        this.cancelText = ((TextView)findViewById(R.id.txtvewcancel));

        this.emailEdit = ((EditText)findViewById(R.id.edtemailid));
        this.mobileEdit = ((EditText)findViewById(R.id.editmobilenum));
        this.accountEdit = ((EditText)findViewById(R.id.edtactnnumber));
        this.nationalIdEdit = ((EditText)findViewById(R.id.edtnationalID));
        Spinner branchSpinner = (Spinner)findViewById(R.id.spinnerbranch);
        Spinner accTypeSpinner = (Spinner)findViewById(R.id.spinneraccounttype);

        this.emailEdit.setTypeface(this.bodyTypeface);
        this.mobileEdit.setTypeface(this.bodyTypeface);
        this.accountEdit.setTypeface(this.bodyTypeface);

        ArrayList<String> branchNames = new ArrayList<>();
        ArrayList<String> branchCodes = new ArrayList<>();
        ArrayList<String> accountTypeNames = new ArrayList<>();
        ArrayList<String> accountTypeCodes = new ArrayList<>();
        this.cancelText.setTypeface(this.bodyTypeface);
        this.submitText.setTypeface(this.bodyTypeface);

        this.backButton = ((ImageView)findViewById(R.id.back));
        this.backButton.setVisibility(View.VISIBLE);
        this.backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // The back icon runs the same path as the system back key.
                SelfRegistrationForm.this.onBackPressed();
            }
        });
        this.submitText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    // A failure to hide the keyboard is logged and does not stop validation.
                    KeyboardUtil.hideKeyboard(SelfRegistrationForm.this);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                // The email pattern comes from a fixed value. The matcher uses the untrimmed text,
                // and matches() requires the whole text to fit the pattern.
                String patternEmail = StringDecryptor.decrypt(-166684200745915L);
                Pattern pattern = Pattern.compile(patternEmail);
                Matcher matchEmail = pattern.matcher(SelfRegistrationForm.this.emailEdit.getText().toString());

                // The checks run in order. Any of the three required fields being empty after
                // trimming shows txtEmpty. Next, a trimmed mobile shorter than 12 characters is
                // rejected, so 11 characters fail and 12 pass. Email is checked only if it is
                // non-empty after trimming.
                if ((FieldValidator.getTrimmedLength(SelfRegistrationForm.this.nationalIdEdit) == 0) ||
                        (FieldValidator.getTrimmedLength(SelfRegistrationForm.this.mobileEdit) == 0) ||
                        (FieldValidator.getTrimmedLength(SelfRegistrationForm.this.accountEdit) == 0)) {
                    Toast.makeText(SelfRegistrationForm.this, SelfRegistrationForm.this.getResources().getString(R.string.txtEmpty), Toast.LENGTH_LONG).show();
                }
                else if (FieldValidator.getTrimmedLength(SelfRegistrationForm.this.mobileEdit) < 12) {
                    Toast.makeText(SelfRegistrationForm.this, SelfRegistrationForm.this.getResources().getString(R.string.mobilenumbervalidation), Toast.LENGTH_SHORT).show();
                }
                else {
                    if (FieldValidator.getTrimmedLength(SelfRegistrationForm.this.emailEdit) > 0 && !matchEmail.matches())
                    {
                        Toast.makeText(SelfRegistrationForm.this, SelfRegistrationForm.this.getResources().getString(R.string.Please_enter_your_valid_email_address), Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        // The fields are added only when this value equals the one compared below;
                        // otherwise an empty RequestParams is sent.
                        SelfRegistrationForm.this.registrationType = StringDecryptor.decrypt(-166997733358523L);
                        SelfRegistrationForm.this.getResources().getString(R.string.Self_Registration);

                        RequestParams parameters = new RequestParams();
                        RequestBuilder builder = new RequestBuilder();

                        if (SelfRegistrationForm.this.registrationType.equals(StringDecryptor.decrypt(-167070747802555L)))
                        {
                            parameters = builder.build(StringDecryptor.decrypt(-164927559121851L), SelfRegistrationForm.this);

                            // This length check is on the untrimmed text, so any typed character,
                            // even a space, sends the email through putField. An empty box sends a
                            // fixed value under the key instead.
                            if (SelfRegistrationForm.this.emailEdit.getText().length() > 0) {
                                String param = StringDecryptor.decrypt(-165103652780987L);
                                ApiClient.putField(SelfRegistrationForm.this.emailEdit, parameters, param);
                            }
                            else {
                                parameters.put(StringDecryptor.decrypt(-165069293042619L), StringDecryptor.decrypt(-165172372257723L));
                            }

                            // The national ID and mobile are sent trimmed.
                            parameters.put(StringDecryptor.decrypt(-165193847094203L), SelfRegistrationForm.this.nationalIdEdit.getText().toString().trim());
                            parameters.put(StringDecryptor.decrypt(-165155192388539L), SelfRegistrationForm.this.mobileEdit.getText().toString().trim());
                            String param = StringDecryptor.decrypt(-165331286047675L);
                            // The account number goes through ApiClient.putField under a fixed
                            // key.
                            ApiClient.putField(SelfRegistrationForm.this.accountEdit, parameters, param);
                        }

                        // A new task is created only when the network is available and is stored
                        // in serverTask so that onResponse can close its dialog.
                        if (DialogUtils.isNetworkAvailable(SelfRegistrationForm.this))
                        {
                            SelfRegistrationForm.this.serverTask = new HttpRequestTask();
                            SelfRegistrationForm.this.serverTask.context = SelfRegistrationForm.this;
                            SelfRegistrationForm.this.serverTask.responseListener = SelfRegistrationForm.this;
                            SelfRegistrationForm.this.serverTask.execute(RequestParams.toJson(parameters));
                        }
                        else
                        {
                            DialogUtils.showErrorDialog(SelfRegistrationForm.this.getResources().getString(R.string.isInternetConnection), SelfRegistrationForm.this);
                        }
                    }
                }

            }
        });
        this.cancelText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                try
                {
                    KeyboardUtil.hideKeyboard(SelfRegistrationForm.this);
                }
                catch (Exception localException)
                {
                    localException.printStackTrace();
                }
                Intent intent = new Intent(SelfRegistrationForm.this, SelfRegistrationForm.class);
                SelfRegistrationForm.this.startActivity(intent);
                // Finishing after starting the new instance means Back does not return to the
                // filled-in form.
                SelfRegistrationForm.this.finish();
            }
        });
    }

    @Override
    public void onResponse(String s)
    {
        // A reply equal to this marker, ignoring case, is shown as a server timeout without
        // parsing.
        if (s.equalsIgnoreCase(StringDecryptor.decrypt(-165339875982267L)))
        {
            this.serverTask.progressDialog.dismiss();
            DialogUtils.showErrorDialog(getResources().getString(R.string.SERVER_TIMEOUT), this);
        }
        else
        {
            try
            {
                this.serverTask.progressDialog.dismiss();
                ServerResponse response = new ServerResponse(s);

                String status = response.getStatus();
                // On this error status, one fixed data value maps to the generic server error
                // message rather than to a session message, and any other data text is shown as
                // is.
                if (status.equals(StringDecryptor.decrypt(-165447250164667L)))
                {
                    if (response.getData().equals(StringDecryptor.decrypt(-165460135066555L)))
                    {
                        DialogUtils.showAlertDialog(getResources().getString(R.string.dialog_server_eng_err), this);
                        this.serverTask.progressDialog.dismiss();
                    }
                    else {
                        DialogUtils.showAlertDialog(response.getData(), this);
                        this.serverTask.progressDialog.dismiss();
                    }
                }
                else
                {
                    this.serverTask.progressDialog.dismiss();
                    // Success data is parsed as JSON; a missing key throws and is handled by the
                    // catch below.
                    JSONObject resultResponse = new JSONObject(response.getData());
                    // The two checks are separate ifs, not else-if. If both conditions hold, two
                    // PreloginResultNew screens are started.
                    if ((resultResponse.getString(StringDecryptor.decrypt(-165464430033851L)).equals(StringDecryptor.decrypt(-165425775328187L))) &&
                            (this.registrationType.equals(StringDecryptor.decrypt(-165524559575995L))))
                    {
                        Intent i = new Intent(this, PreloginResultNew.class);
                        // The reply text, the Self_Registration title and a fixed third value are
                        // passed under IntentKeys slots 6, 7 and 8.
                        i.putExtra(IntentKeys.KEYS[6], resultResponse.getString(StringDecryptor.decrypt(-165580394150843L)));
                        i.putExtra(IntentKeys.KEYS[7],
                                getResources().getString(R.string.Self_Registration));
                        i.putExtra(IntentKeys.KEYS[8], StringDecryptor.decrypt(-165546034412475L));
                        startActivity(i);
                    }
                    if ((resultResponse.getString(StringDecryptor.decrypt(-165576099183547L)).equals(StringDecryptor.decrypt(-165674883431355L))) &&
                            (this.registrationType.equals(StringDecryptor.decrypt(-165670588464059L))))
                    {
                        Intent i = new Intent(this, PreloginResultNew.class);
                        i.putExtra(IntentKeys.KEYS[6], resultResponse.getString(StringDecryptor.decrypt(-165692063300539L)));
                        i.putExtra(IntentKeys.KEYS[7],
                                getResources().getString(R.string.Self_Registration));
                        i.putExtra(IntentKeys.KEYS[8], StringDecryptor.decrypt(-165795142515643L));
                        startActivity(i);
                    }
                }
            }
            catch (Exception e)
            {
                // Any parsing or key failure is logged and shown as the generic server error
                // dialog.
                e.printStackTrace();
                DialogUtils.showAlertDialog(getResources().getString(R.string.dialog_server_eng_err), this);
            }
        }
    }
}
