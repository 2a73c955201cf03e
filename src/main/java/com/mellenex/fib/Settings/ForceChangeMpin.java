/*
 * Runs a screen that makes the user replace a four-digit MPIN. setupViews wires the three input
 * fields and the buttons, and the submit handler validates the entries and copies them into
 * fields. sendRequest turns those fields into a request map and starts an HttpRequestTask, which
 * reports back through handleResponse. handleResponse dismisses the task's progress dialog and
 * maps the parsed reply to one of several dialogs. The action field must be set by the submit
 * handler before sendRequest runs, and requestTask must be assigned by sendRequest before any
 * response arrives.
 */
package com.mellenex.fib.Settings;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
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
import unnamed.KeyboardUtil;

/**
 * Implements ResponseListener so that an HttpRequestTask started here can hand its reply to
 * handleResponse.
 */
public class ForceChangeMpin extends BaseActivity implements ResponseListener {
    public TextView submitButton;
    public TextView cancelButton;
    /**
     * Assigned only by sendRequest when a network connection is found; handleResponse reads its
     * progressDialog, so it must be set before a reply is handled.
     */
    public HttpRequestTask requestTask;
    public TextInputEditText currentMpinInput, newMpinInput, confirmMpinInput;
    public TextInputLayout newMpinLayout, confirmMpinLayout, currentMpinLayout;
    /**
     * Stays null until a submit passes validation; sendRequest builds the MPIN-change request only
     * for "submit" and a logout request for any other non-null value.
     */
    public String action = null;
    /**
     * Trimmed copies of the three inputs, taken just before sendRequest, which puts them into the
     * request map.
     */
    public String currentPin, newPin, confirmPin;
    public TextView headerText;
    public ImageView backImage;
    public ResponseParser response;
    @Nullable
    public Typeface headerTypeface, buttonTypeface;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // Everything, including super.onCreate, sits in one try, so a failure is only logged
            // and may leave the screen partly set up.
            super.onCreate(savedInstanceState);
            AppUtils.setupActivity(this);
            setContentView(R.layout.changepasscode);
            headerTypeface = AppUtils2.loadTypeface(AppConstants.fontKeys[1],this);
            buttonTypeface = AppUtils2.loadTypeface(AppConstants.fontKeys[5],this);
            AppUtils2.loadTypeface(AppConstants.fontKeys[2],this);

            // Runs after the typefaces load, because setupViews applies headerTypeface and
            // buttonTypeface to the views.
            setupViews();
        } catch (Exception e) {
            AppUtils2.logError(e);
        }
    }

    public void setupViews() {
        try {
            headerText = (TextView) findViewById(R.id.form_header);
            headerText.setTypeface(headerTypeface);
            headerText.setText(getString(R.string.changepasscode));
            ImageView headerImage = findViewById(R.id.image);
            headerImage.setImageResource(R.drawable.changepasscode_w);

            newMpinLayout = findViewById(R.id.newmpin_ll);
            confirmMpinLayout = findViewById(R.id.confmpin_ll);
            currentMpinLayout = findViewById(R.id.edtPin_ll);
            newMpinLayout.setHintEnabled(false);
            confirmMpinLayout.setHintEnabled(false);
            currentMpinLayout.setHintEnabled(false);

            submitButton = findViewById(R.id.txtvewsubmit);
            cancelButton = findViewById(R.id.txtvewcancel);
            submitButton.setTypeface(buttonTypeface);
            cancelButton.setTypeface(buttonTypeface);

            currentMpinInput = (TextInputEditText) findViewById(R.id.curmpin);
            newMpinInput = (TextInputEditText) findViewById(R.id.newmpin);
            confirmMpinInput = (TextInputEditText) findViewById(R.id.confmpin);

            currentMpinInput.setTypeface(buttonTypeface);
            newMpinInput.setTypeface(buttonTypeface);
            confirmMpinInput.setTypeface(buttonTypeface);

            backImage = (ImageView) findViewById(R.id.back);
            // Hidden with GONE, so the finish listener below has no effect unless the view is made
            // visible again.
            backImage.setVisibility(View.GONE);
            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            ((ImageView) findViewById(R.id.logout)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.showLogoutConfirm(ForceChangeMpin.this);
                }
            });

            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Kept in its own try so that a keyboard failure cannot stop the
                        // validation below.
                        KeyboardUtil.hideKeyboard(ForceChangeMpin.this);
                    } catch (Exception e) {
                        AppUtils2.logError(e);
                    }
                    // The checks run in a fixed order: any empty field, then any length other than
                    // 4, then new differing from confirm, then new equal to current. Only the
                    // first failing check shows a toast. For example, lengths 4, 4 and 0 give the
                    // empty-field toast, not the length toast. Current 1234, new 5678 and confirm
                    // 5678 pass every check.
                    if (InputValidator.getMpinLength(currentMpinInput) != 0 && InputValidator.getMpinLength(newMpinInput) != 0 && InputValidator.getMpinLength(confirmMpinInput) != 0) {
                        if (InputValidator.getMpinLength(currentMpinInput) != 4 || InputValidator.getMpinLength(newMpinInput) != 4 || InputValidator.getMpinLength(confirmMpinInput) != 4) {
                            Toast.makeText(ForceChangeMpin.this, getResources().getString(R.string.MPinvalidation), Toast.LENGTH_LONG).show();
                        } else if (!newMpinInput.getText().toString().equals(confirmMpinInput.getText().toString())) {
                            Toast.makeText(ForceChangeMpin.this, ForceChangeMpin.this.getResources().getString(R.string.mpinconfirm), Toast.LENGTH_LONG).show();
                        } else if (newMpinInput.getText().toString().equals(currentMpinInput.getText().toString())) {
                            Toast.makeText(ForceChangeMpin.this, ForceChangeMpin.this.getResources().getString(R.string.oldpin), Toast.LENGTH_LONG).show();
                        } else {
                            // Must be set before sendRequest, which branches on it.
                            action = "submit";
                            currentPin = currentMpinInput.getText().toString().trim();
                            newPin = newMpinInput.getText().toString().trim();
                            confirmPin = confirmMpinInput.getText().toString().trim();
                            sendRequest();
                        }
                    } else {
                        Toast.makeText(ForceChangeMpin.this, ForceChangeMpin.this.getResources().getString(R.string.txtEmpty), Toast.LENGTH_LONG).show();
                    }
                }
            });

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel closes the screen without sending any request.
                    finish();
                }
            });
        } catch (Exception e) {
            AppUtils2.logError(e);
        }
    }

    /**
     * Builds the request map for the current action and, if a network connection exists, starts
     * the HTTP task with this activity as listener. With no connection it only shows a message,
     * and requestTask keeps its earlier value.
     */
    private void sendRequest() {
        try {
            new RequestParams();
            RequestBuilder requestMapBuilder = new RequestBuilder();
            HashMap<String, String> data;
            if (action.equals("submit")) {
                // The three MPIN values go under the first three lookupSetA keys, in the order
                // current, new, confirm.
                data = requestMapBuilder.build(RequestKeys.submitKey, this);
                data.put(ConfigKeys.lookupSetA[0], currentPin);
                data.put(ConfigKeys.lookupSetA[1], newPin);
                data.put(ConfigKeys.lookupSetA[2], confirmPin);
            } else {
                // Reached for any action other than "submit"; a null action throws at the equals
                // call above, and the catch only logs it.
                data = requestMapBuilder.build(getResources().getString(R.string.LOG_OUT_REQ), this);
            }
            if (DialogUtils.isNetworkConnected(this)) {
                requestTask = new HttpRequestTask();
                // Both fields are set before execute, so the reply is routed to this activity's
                // handleResponse.
                requestTask.listener = this;
                requestTask.activity = this;
                // RequestParams.encode turns the map into the form that the task sends.
                requestTask.execute(RequestParams.encode(data));
            } else {
                DialogUtils.showMessage(getResources().getString(R.string.isInternetConnection), this);
            }
        } catch (Exception e) {
            AppUtils2.logError(e);
        }
    }

    @Override
    public void handleResponse(String serverResponse) {
        try {
            // Dismissed before any branch, so the progress dialog closes on every outcome that
            // reaches this point; this relies on sendRequest having set requestTask.
            requestTask.progressDialog.dismiss();
            // An empty normalized reply counts as a server error; a literal TIMEDOUT, in any
            // letter case, counts as a timeout.
            if (StringUtils2.normalize(serverResponse).isEmpty() || StringUtils2.normalize(serverResponse).length() == 0) {
                AppUtils.showServerError(this);
            } else if (serverResponse.equalsIgnoreCase("TIMEDOUT")) {
                AppUtils.showTimeoutError(this);
            } else {
                this.response = new ResponseParser(serverResponse, this);
                // A parsed reply with neither a message nor a status code is treated as a server
                // error.
                if (StringUtils2.normalize(this.response.getMessage()).length() == 0 && StringUtils2.normalize(this.response.getStatusCode()).length() == 0) {
                    AppUtils.showServerError(this);
                } else if (this.response.getStatusCode().equalsIgnoreCase("V2244")) {
                    // no dialog is shown for this status
                    this.response.getMessage();
                } else if (this.response.getCategory().length() == 0 || this.response.getErrorCode().length() != 0) {
                    // Reached when the category is empty or an error code is present. Code 98
                    // shows the logout dialog with the server message, and any other code shows a
                    // plain error.
                    if (this.response.getErrorCode().equalsIgnoreCase("98")) {
                        AppUtils.showLogoutDialog(this.response.getMessage(), this);
                    } else {
                        AppUtils.showErrorMessage(this.response.getMessage(), this);
                    }
                } else if (this.response.getDetail().length() != 0) {
                    // With a detail present, category 00 shows it in a success dialog and any
                    // other category in a plain dialog; a reply without detail falls through to
                    // the generic server error.
                    if (this.response.getCategory().equals("00")) {
                        String detail = this.response.getDetail();
                        AppUtils.showSuccessDialog(detail, this);
                    } else {
                        AppUtils.showDialogMessage(this.response.getDetail(), this);
                    }
                } else {
                    AppUtils.showServerError(this);
                }
            }
        } catch (Exception e) {
            // Any exception while parsing or reading the reply ends in the generic server error;
            // getStackTrace only reads the trace and logs nothing.
            e.getStackTrace();
            AppUtils.showServerError(this);
        }
    }
}
