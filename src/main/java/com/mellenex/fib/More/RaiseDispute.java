/*
 * Runs the dispute-raising form. onCreate loads fonts, finds views by id, and attaches listener
 * objects, each given this activity, for the start date, time, service picker, submit, cancel,
 * back and logout controls. It also registers a back-press callback. onResponse handles the server
 * reply. It re-enables submit, dismisses the progress dialog, and treats a marker body as a
 * timeout. Otherwise it parses a ServerResponse and shows an info, error or warning dialog based
 * on error code, status and message. For error replies it reads codes from JSON carried in the
 * message. progress and service_status are read in onResponse but never assigned in this class.
 */
package com.mellenex.fib.More;

import android.app.DatePickerDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.mellenex.fib.ui.R;
import com.mellenex.fib.utility.BaseActivity;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.BackPressCallback;
import unnamed.BackClickListener;
import unnamed.CancelClickListener;
import unnamed.DialogUtils;
import unnamed.DropDownItem;
import unnamed.EditTextBinder;
import unnamed.HttpRequestTask;
import unnamed.LogoutClickListener;
import unnamed.RecyclerTouchListener;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ServerResponse;
import unnamed.ServiceClickListener;
import unnamed.StartDateClickListener;
import unnamed.StringDecryptor;
import unnamed.SubmitClickListener;
import unnamed.TimeClickListener;

public class RaiseDispute extends BaseActivity implements ResponseListener {
    public static final int DEFAULT_FLAG = 0;
    public String title;
    public HttpRequestTask progress;
    public ServerResponse response;

    public DatePickerDialog DatePickerDialog;
    public ImageView Back;
    public EditText serviceTextView, reason;
    public TextView form_header, submit, cancel;
    public TextView timeField, startdateField;

    public Calendar cal;
    public int startYear, startMonth, startDay, endYear, endMonth, endDay;
    @Nullable
    public Typeface header, buttons;

    /**
     * Created empty at construction.
     */
    public RequestParams requestParams;

    public String reason_type;
    /**
     * Null after construction; onResponse compares it only in the branch where the error code is
     * set and the message code matches.
     */
    public String service_status;
    public String selectedItem;
    public RecyclerTouchListener touchListener;
    public RecyclerView rvDropDown;
    /**
     * Starts empty.
     */
    public ArrayList<DropDownItem> list;

    public RaiseDispute() {
        super();
        StringDecryptor.decrypt(-271292424207291L);
        StringDecryptor.decrypt(-271240884599739L);
        StringDecryptor.decrypt(-271258064468923L);
        StringDecryptor.decrypt(-271343963814843L);
        StringDecryptor.decrypt(-271361143684027L);
        StringDecryptor.decrypt(-271309604076475L);
        StringDecryptor.decrypt(-271326783945659L);
        StringDecryptor.decrypt(-271412683291579L);
        StringDecryptor.decrypt(-271429863160763L);
        StringDecryptor.decrypt(-271378323553211L);
        StringDecryptor.decrypt(-271395503422395L);
        StringDecryptor.decrypt(-271481402768315L);
        service_status = null;
        requestParams = new RequestParams();
        selectedItem = null;
        StringDecryptor.decrypt(-271498582637499L);
        list = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, matching the order used in MoreMenus.
        AppUtils.setupActivity(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.raisedispute);
        // The fonts load outside the try below, so a failure here is not caught by it.
        header = AppUtils2.loadTypeface(AppConstants.FONT_PATHS[1], this);
        buttons = AppUtils2.loadTypeface(AppConstants.FONT_PATHS[5], this);
        final Typeface textFont = AppUtils2.loadTypeface(AppConstants.FONT_PATHS[2], this);

        // Any missing view or failed cast is logged, and the wiring after that point is skipped.
        try {
            title = getString(R.string.raise_dispute);

            rvDropDown = (RecyclerView) findViewById(R.id.rv_app_drop_down);
            // Turns off the TextInputLayout floating hint for the reason field.
            TextInputLayout editlOutLAY = (TextInputLayout) findViewById(R.id.editreason_ll);
            editlOutLAY.setHintEnabled(false);
            form_header = (TextView) findViewById(R.id.form_header);
            form_header.setText(title);
            form_header.setTypeface(header);
            submit = (TextView) findViewById(R.id.txtvewsubmit);
            cancel = (TextView) findViewById(R.id.txtvewcancel);
            submit.setTypeface(buttons);
            cancel.setTypeface(buttons);
            startdateField = (TextView) findViewById(R.id.txtvewdstart);
            startdateField.setTypeface(buttons);
            timeField = (TextView) findViewById(R.id.txtvewtime);
            timeField.setTypeface(buttons);

            ImageView headerView = (ImageView) findViewById(R.id.image);
            headerView.setImageResource(R.drawable.raise_dispute_w);
            final BackPressCallback onBackPressedCallback = new BackPressCallback(this, true);
            // Registering with this activity as lifecycle owner ties the callback to its
            // lifecycle, so it is removed when the activity is destroyed.
            getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
            LinearLayout servicey = (LinearLayout) findViewById(R.id.servicentransllyt);
            startdateField.setOnClickListener(new StartDateClickListener(this));
            timeField.setOnClickListener(new TimeClickListener(this));
            reason = (EditText) findViewById(R.id.editreason);
            reason.clearAnimation();
            reason.setTypeface(buttons);
            EditText[] editText = {reason};
            // Only the reason field is passed to EditTextBinder.
            EditTextBinder.bind(editText, this);
            final ArrayList<String> reason_val = new ArrayList<>();
            final ArrayList<String> reason_display_val = new ArrayList<>();
            serviceTextView = (EditText) findViewById(R.id.spinnerservice);
            serviceTextView.setTypeface(buttons);
            Back = (ImageView) findViewById(R.id.back);
            Back.setVisibility(View.VISIBLE);
            Back.setOnClickListener(new BackClickListener(this));
            ImageView logoutimg = (ImageView) findViewById(R.id.logout);
            logoutimg.setOnClickListener(new LogoutClickListener(this));
            // Each of these listeners receives the activity, so any state they change lives in its
            // public fields.
            serviceTextView.setOnClickListener(new ServiceClickListener(this));
            submit.setOnClickListener(new SubmitClickListener(this));
            cancel.setOnClickListener(new CancelClickListener(this));
        } catch (final Exception ex) {
            AppUtils2.logException(ex);
        }
    }

    @Override
    public void onResponse(String responseBody) {
        // Submit is re-enabled before any branch, so timeout and error replies also free it again.
        submit.setEnabled(true);
        // The body is checked case-insensitively against a decoded timeout marker before parsing;
        // a match shows the localized SERVER_TIMEOUT text.
        if (responseBody.equalsIgnoreCase(StringDecryptor.decrypt(-274105627786171L))) {
            progress.dialog.dismiss();
            DialogUtils.showInfo((getResources().getString(R.string.SERVER_TIMEOUT)), this);
        } else {
            try {
                progress.dialog.dismiss();
                ServerResponse response = new ServerResponse(responseBody);
                // parse runs before any getter, which the status, message and error-code reads
                // below depend on.
                response.parse();
                String suceesorempty = response.getErrorCode();
                // An empty error code means the reply is handled by status; an empty message in
                // that case shows nothing.
                if (suceesorempty.length() == 0) {
                    if (response.getMessage().length() != 0) {
                        final String serviceStatus = response.getStatus();
                        // A status equal to this decoded value shows the message as an error
                        // dialog.
                        if (serviceStatus.equalsIgnoreCase(StringDecryptor.decrypt(-274075563015099L))) {
                            if (!response.getMessage().contains(StringDecryptor.decrypt(-274157167393723L))
                                    && !response.getMessage().contains(StringDecryptor.decrypt(-274122807655355L))) {
                                DialogUtils.showError(response.getMessage(), this);
                            } else {
                                DialogUtils.showError(response.getMessage(), this);
                            }
                        } else {
                            StringDecryptor.decrypt(-274225886870459L);
                            // For other statuses the message is shown as a warning, except that a
                            // message equal to this decoded value is replaced by the localized
                            // SERVER_TIMEOUT text.
                            if (response.getMessage().trim().equals(StringDecryptor.decrypt(-274230181837755L))) {
                                DialogUtils.showWarning((getResources().getString(R.string.SERVER_TIMEOUT)), this);
                            } else DialogUtils.showWarning(response.getMessage(), this);
                        }
                    }
                } else {
                    // A non-empty error code means the message holds a JSON object. A parse
                    // failure or missing key throws and ends in the generic error dialog.
                    final JSONObject jsonObj = new JSONObject(response.getMessage());
                    final String msagecode = jsonObj.getString(StringDecryptor.decrypt(-274251656674235L));
                    // The warning appears only when both the message code and service_status match
                    // their decoded values; a null service_status throws and is caught below.
                    if (msagecode.equals(StringDecryptor.decrypt(-274195822099387L))) {
                        if (service_status.equals(StringDecryptor.decrypt(-274208707001275L))) {
                            final String errorcode2 = jsonObj.getString(StringDecryptor.decrypt(-274290311379899L));
                            DialogUtils.showWarning(errorcode2, this);
                        }
                    } else {
                        // For other message codes, a dialog with a further field appears only when
                        // this field matches; otherwise nothing is shown.
                        final String errormessag = jsonObj.getString(StringDecryptor.decrypt(-274393390595003L));
                        if (errormessag.equals(StringDecryptor.decrypt(-274354735889339L))) {
                            final String errorkey = jsonObj.getString(StringDecryptor.decrypt(-274350440922043L));
                            AppUtils.showDialogMessage(errorkey, this);
                        }
                    }
                }
            } catch (final Exception e) {
                // Any failure in parsing or dialog display falls back to the localized generic
                // server error dialog.
                e.printStackTrace();
                DialogUtils.showError(getResources().getString(R.string.dialog_server_eng_err), this);
            }
        }
    }

}
