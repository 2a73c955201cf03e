/*
 * Lets the user change a four-digit MPIN. onCreate loads typefaces and calls initViews, which
 * binds the form and its buttons. The submit handler checks the three fields, stores their trimmed
 * values and calls sendChangeMpinRequest. That method builds a request map and, if a network is
 * available, sends it as JSON through an HttpRequestTask with this activity as its listener. The
 * reply arrives in handleResponse, which closes the task's progress dialog and chooses a dialog
 * from the parsed error, status and detail fields.
 */
package com.mellenex.fib.Settings;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mellenex.fib.ui.R;
import com.mellenex.fib.utility.BaseActivity;

import java.util.HashMap;

import unnamed.AppConstants;
import unnamed.RequestKeys;
import unnamed.ConfigKeys;
import unnamed.RequestParams;
import unnamed.ResponseParser;
import unnamed.ResponseListener;
import unnamed.StringUtils2;
import unnamed.InputValidator;
import unnamed.DialogUtils;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.RequestBuilder;
import unnamed.HttpRequestTask;
import unnamed.EditTextBinder;
import unnamed.KeyboardUtil;

public class ChangeMpin_New extends BaseActivity implements ResponseListener {

    public TextInputEditText currentMpinInput, confirmMpinInput;

    @Nullable
    public Typeface headerTypeface;
    @Nullable
    public Typeface typeface;
    public String action = null;
    public TextInputEditText newMpinInput;
    public TextView formHeader;
    public TextInputLayout newMpinLayout, confirmMpinLayout, pinLayout;
    public TextView submitButton, cancelButton;
    public ImageView backButton;
    /**
     * These are filled only just before sendChangeMpinRequest("submit"), which copies them into
     * the request map.
     */
    public String currentMpin, newMpin, confirmMpin;
    public ResponseParser serverResponse;
    /**
     * Replaced on every send. handleResponse dismisses this task's progress dialog, so a reply is
     * expected only after a request went out through it.
     */
    public HttpRequestTask requestTask;

    @Override
    public void handleResponse(String response) {
        try{
            requestTask.progressDialog.dismiss();
            if (StringUtils2.normalize(response).isEmpty() || StringUtils2.normalize(response).length() == 0) {
                AppUtils.showServerError(this);
            } else {
                if (response.equalsIgnoreCase("TIMEDOUT")) {
                    AppUtils.showTimeoutError(this);
                } else {
                    serverResponse = new ResponseParser(response, this);
                    if (StringUtils2.normalize(serverResponse.getErrorMessage()).length() == 0 && StringUtils2.normalize(serverResponse.getErrorCode()).length() == 0) {
                        AppUtils.showServerError(this);
                    } else if (serverResponse.getErrorCode().equalsIgnoreCase("V2244")) {
                        String sessionMessage = serverResponse.getErrorMessage();
                    } else if (serverResponse.getStatus().length() == 0 || serverResponse.getStatusCode().length() != 0) {
                        if (serverResponse.getStatusCode().equalsIgnoreCase("98")) {
                            AppUtils.showLogoutDialog(serverResponse.getErrorMessage(), this);
                        } else {
                            AppUtils.showErrorMessage(serverResponse.getErrorMessage(), this);
                        }
                    } else if (serverResponse.getDetail().length() != 0) {
                        // Only status "00" counts as success here. Any other status shows the
                        // detail as a plain message.
                        if (serverResponse.getStatus().equals("00")) {
                            String detail = serverResponse.getDetail();
                            AppUtils.showSuccessDialog(detail, this);
                        } else {
                            AppUtils.showDialogMessage(serverResponse.getDetail(), this);
                        }
                    } else {
                        AppUtils.showServerError(this);
                    }
                }
            }
        }catch (Exception ex){
            // Any exception during parsing or display ends in the generic server error dialog.
            ex.getStackTrace();
            AppUtils.showServerError(this);
        }
    }

    /**
     * Init View
     */
    public void initViews(){
        // Needs the layout set by onCreate, since every lookup targets it. An exception is logged
        // and leaves the listeners after it unbound.
        try{
            formHeader = (TextView)findViewById(R.id.form_header);
            formHeader.setTypeface(headerTypeface);
            formHeader.setText(getString(R.string.changepasscode));
            ((ImageView)findViewById(R.id.image)).setImageResource(R.drawable.changepasscode_w);
            newMpinLayout = (TextInputLayout)findViewById(R.id.newmpin_ll);
            confirmMpinLayout = (TextInputLayout)findViewById(R.id.confmpin_ll);
            pinLayout = (TextInputLayout)findViewById(R.id.edtPin_ll);

            // Hints are turned off on all three layouts, so the fields show no floating labels.
            newMpinLayout.setHintEnabled(false);
            confirmMpinLayout.setHintEnabled(false);
            pinLayout.setHintEnabled(false);

            submitButton = (TextView)findViewById(R.id.txtvewsubmit);
            cancelButton = (TextView)findViewById(R.id.txtvewcancel);
            submitButton.setTypeface(typeface);
            cancelButton.setTypeface(typeface);

            currentMpinInput = (TextInputEditText)findViewById(R.id.curmpin);
            newMpinInput = (TextInputEditText)findViewById(R.id.newmpin);
            confirmMpinInput = (TextInputEditText)findViewById(R.id.confmpin);
            currentMpinInput.setTypeface(typeface);
            newMpinInput.setTypeface(typeface);
            confirmMpinInput.setTypeface(typeface);
            EditTextBinder.bind(new EditText[] {currentMpinInput, newMpinInput, confirmMpinInput},this);

            backButton = (ImageView)findViewById(R.id.back);
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            ImageView logout = ((ImageView)findViewById(R.id.logout));
            logout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.showLogoutConfirm(ChangeMpin_New.this);
                }
            });

            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        // A failure to hide the keyboard is only logged; validation still runs.
                        KeyboardUtil.hideKeyboard(ChangeMpin_New.this);
                    }catch (Exception e){
                        AppUtils2.logException(e);
                    }
                    // Example: current "1234", new "5678", confirm "5679" passes the empty and
                    // length checks but fails the match, so the mpinconfirm toast shows. Current
                    // "1234" with new and confirm both "1234" shows the oldpin toast. Any field
                    // not exactly four long shows MPinvalidation.
                    if(InputValidator.getTextLength(currentMpinInput)!=0 && InputValidator.getTextLength(newMpinInput)!=0 && InputValidator.getTextLength(confirmMpinInput)!=0) {
                        if(InputValidator.getTextLength(currentMpinInput)==4 && InputValidator.getTextLength(newMpinInput)==4 && InputValidator.getTextLength(confirmMpinInput)==4) {
                            // The comparisons use the raw text, while the values stored below are
                            // trimmed.
                            if (!newMpinInput.getText().toString().equals(confirmMpinInput.getText().toString())) {
                                Toast.makeText(ChangeMpin_New.this, getResources().getString(R.string.mpinconfirm), Toast.LENGTH_LONG).show();
                            } else {
                                if(newMpinInput.getText().toString().equals(currentMpinInput.getText().toString())){
                                    Toast.makeText(ChangeMpin_New.this,getResources().getString(R.string.oldpin),Toast.LENGTH_LONG).show();
                                }else {
                                    // The action value picks the change-MPIN request branch in
                                    // sendChangeMpinRequest.
                                    action = "submit";
                                    currentMpin = currentMpinInput.getText().toString().trim();
                                    newMpin = newMpinInput.getText().toString().trim();
                                    confirmMpin = confirmMpinInput.getText().toString().trim();
                                    sendChangeMpinRequest(action);
                                }
                            }
                        }else {
                            Toast.makeText(ChangeMpin_New.this, getResources().getString(R.string.MPinvalidation), Toast.LENGTH_LONG).show();
                        }
                    }
                    else{
                        Toast.makeText(ChangeMpin_New.this,getResources().getString(R.string.txtEmpty),Toast.LENGTH_LONG).show();
                    }
                }
            });

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

        }catch (Exception ex){
            AppUtils2.logException(ex);
        }
    }

    /**
     * "submit" builds the change-MPIN request and adds the current, new and confirm values under
     * changeMpinParams keys 0 to 2. Any other action builds the logout request with no extra
     * fields. With no network, only a message is shown and requestTask keeps its previous value.
     */
    public void sendChangeMpinRequest(String action){
        try{
            new RequestParams();
            RequestBuilder requestBuilder = new RequestBuilder();
            HashMap request;
            if(action.equals("submit")) {
                request = requestBuilder.build(RequestKeys.changeMpinRequest, ChangeMpin_New.this);
                request.put(ConfigKeys.changeMpinParams[0], currentMpin);
                request.put(ConfigKeys.changeMpinParams[1], newMpin);
                request.put(ConfigKeys.changeMpinParams[2], confirmMpin);
            } else{
                request = requestBuilder.build(getResources().getString(R.string.LOG_OUT_REQ), ChangeMpin_New.this);
            }
            if (DialogUtils.isNetworkAvailable(this)) {
                requestTask = new HttpRequestTask();
                // The listener and context must be set before sendRequest so the reply reaches
                // handleResponse.
                requestTask.responseListener = this;
                requestTask.context = this;
                requestTask.sendRequest(RequestParams.toJsonString(request));
            } else DialogUtils.showNetworkMessage(getResources().getString(R.string.isInternetConnection), this);
        } catch (Exception e) {
            AppUtils2.logException(e);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try{
            // AppUtils.setupActivity runs before super.onCreate, so whatever it applies is in
            // place before the layout is inflated.
            AppUtils.setupActivity(this);
            super.onCreate(savedInstanceState);

            setContentView(R.layout.changepasscode);

            // Typefaces must be loaded before initViews, which applies them to the header, buttons
            // and inputs. If loading fails, the catch skips initViews and the form stays unbound.
            headerTypeface = AppUtils2.loadTypeface(AppConstants.fontKeys[1], this);
            typeface = AppUtils2.loadTypeface(AppConstants.fontKeys[5], this);
            Typeface boldTypeface = AppUtils2.loadTypeface(AppConstants.fontKeys[2], this);
            initViews();
        }catch (Exception ex){
            AppUtils2.logException(ex);
        }
    }
}
