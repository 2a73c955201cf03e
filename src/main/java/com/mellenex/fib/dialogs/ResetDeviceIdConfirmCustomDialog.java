/*
 * A modal yes/no dialog that confirms a device-id reset and, on a successful reply, opens
 * LoginOTPActivity with the reset details. The constructor builds and styles the window, binds the
 * views and makes this dialog the click listener for both buttons. Accept calls submitReset, which
 * starts an HttpRequestTask that reports back to onResponse through this dialog. The static
 * pendingRequest links the two: submitReset stores the task, and onResponse later reads it to
 * dismiss its progress dialog. Back presses and taps outside the dialog do not close it.
 */
package com.mellenex.fib.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellenex.fib.application.GlobalClass;
import com.mellenex.fib.ui.LoginOTPActivity;
import com.mellenex.fib.ui.R;

import java.util.Map;

import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.RequestKeys;
import unnamed.DialogUtils;
import unnamed.HttpRequestTask;
import unnamed.IntentKeys;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ResponseParser;
import unnamed.StringDecryptor;
import unnamed.StringUtils2;

public class ResetDeviceIdConfirmCustomDialog extends Dialog implements View.OnClickListener, ResponseListener {

    /**
     * The constructor first sets this from a StringDecryptor key, then replaces it with the
     * argument; if setup throws before then, the earlier value stays. submitReset sends it and
     * onResponse forwards it to the OTP screen.
     */
    @NonNull
    public String deviceId;
    public ResetDeviceIdConfirmCustomDialog dialog;

    @Nullable
    public Typeface typeface, msgTypeface;
    public ResponseParser responseParser;
    /**
     * Declared as Context but always assigned the constructor's Activity, which submitReset casts
     * back to Activity.
     */
    public Context activity;

    static {
        new RequestParams();
    }

    public static final RequestBuilder requestHelper = new RequestBuilder();
    /**
     * Static, so it holds the most recently started request across all instances; onResponse
     * dismisses this task's progress dialog.
     */
    public static HttpRequestTask pendingRequest;


    /**
     * These four fields stay null until ButterKnife.bind runs in the constructor.
     */
    @BindView(R.id.comDialogTitle)
    public TextView comDialogTitle;
    @BindView(R.id.comDialogMsg)
    public TextView comDialogMsg;
    @BindView(R.id.acceptBtn)
    public Button acceptBtn;
    @BindView(R.id.denyBtn)
    public Button denyBtn;



    /**
     * The title is always the app name, message fills the body and the two text arguments label
     * the buttons. All setup shares one try block, so an exception is logged and leaves the dialog
     * partly configured.
     */
    public ResetDeviceIdConfirmCustomDialog(Activity activity, String deviceId, String message, boolean confirm, String acceptText, String denyText) {
        super(activity);
        StringDecryptor.decrypt(-226126548122555L);
        this.deviceId = StringDecryptor.decrypt(-226148022959035L);
        StringDecryptor.decrypt(-226152317926331L);
        try {
            AppUtils.setupActivity(activity);
            GlobalClass globalClass = (GlobalClass) activity.getApplicationContext();
            // onResponse and typeface loading read this global later, so it must be set before
            // them.
            GlobalClass.currentActivity = activity;
            GlobalClass.currentActivity = activity;
            this.activity = activity;
            // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before setContentView or
            // Android throws.
            requestWindowFeature(1);
            dialog = this;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            setContentView(R.layout.commonyesnodialoglay);
            // Binding needs the decor view after setContentView; if it ran earlier, the required
            // views would not be found.
            ButterKnife.bind(this, dialog.getWindow().getDecorView());
            this.deviceId = deviceId;
            String[] keys; 
            String firstKey = (keys = (confirm ? RequestKeys.CONFIRM_KEYS : RequestKeys.CANCEL_KEYS))[0];
            WindowManager.LayoutParams layoutParams = this.dialog.getWindow().getAttributes();
            // A 0.7 dim only takes effect together with FLAG_DIM_BEHIND on the next lines.
            layoutParams.dimAmount = 0.7f;
            this.dialog.getWindow().setAttributes(layoutParams);
            this.dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            this.dialog.getWindow().setGravity(Gravity.CENTER);
            // Together with the empty onBackPressed, this leaves the two buttons as the only way
            // to close the dialog.
            this.setCanceledOnTouchOutside(false);

            AppUtils2.loadTypeface(AppConstants.FONT_PATHS[1], GlobalClass.currentActivity);
            AppUtils2.loadTypeface(AppConstants.FONT_PATHS[5], GlobalClass.currentActivity);
            // Only the font at index 5 is kept, and it styles the title, the message and both
            // buttons.
            typeface = AppUtils2.loadTypeface(AppConstants.FONT_PATHS[5], GlobalClass.currentActivity);
            msgTypeface = AppUtils2.loadTypeface(AppConstants.FONT_PATHS[5], GlobalClass.currentActivity);

            comDialogTitle.setText(GlobalClass.currentActivity.getString(R.string.app_name));
            comDialogTitle.setTypeface(typeface);
            comDialogMsg.setText(message);
            comDialogMsg.setTypeface(msgTypeface);
            acceptBtn.setText(acceptText);
            acceptBtn.setTypeface(typeface);
            acceptBtn.setOnClickListener(this);
            denyBtn.setText(denyText);
            denyBtn.setTypeface(typeface);
            denyBtn.setOnClickListener(this);

            this.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            AppUtils2.logError(e);
        }
    }

    /**
     * The parameters are built before the connectivity check; when offline, an alert is shown and
     * no task starts, so pendingRequest keeps its previous value. pendingRequest is assigned
     * before execute so that onResponse can find the progress dialog.
     */
    private void submitReset() {
        new RequestParams();
        try {
            Map<String, Object> params = requestHelper.build(StringDecryptor.decrypt(-226139433024443L), (Activity) activity);
            params.put(StringDecryptor.decrypt(-226182382697403L), deviceId);
            if (!DialogUtils.isConnected((Activity) activity)) {
                DialogUtils.showAlert(((Activity) activity).getResources().getString(R.string.isInternetConnection), (Activity) activity);
                return;
            }
            pendingRequest = new HttpRequestTask();
            pendingRequest.activity = ((Activity) activity);
            pendingRequest.listener = this;
            pendingRequest.execute(RequestParams.encode(params));
        } catch (Exception e) {
            AppUtils2.logError(e);
        }
    }

    /**
     * The checks run in order: empty reply, timeout sentinel, parsed body and detail both empty,
     * success status with no error code, error code 98, then anything else. For example, status
     * "00" with an empty error code and message "OK" opens the OTP screen. Status "05" shows the
     * message, and error code "98" shows the logout dialog. Any exception, including a null
     * pendingRequest, is logged and reported as a server error.
     */
    @Override
    public void onResponse(String response) {
        try {
            pendingRequest.progressDialog.dismiss();
            if (StringUtils2.normalize(response).isEmpty() || StringUtils2.normalize(response).length() == 0) {
                AppUtils.showServerError(GlobalClass.currentActivity);
            } else if (response.equalsIgnoreCase(StringDecryptor.decrypt(-226276871977915L))) {
                AppUtils.showTimeoutError(GlobalClass.currentActivity);
            } else {
                responseParser = new ResponseParser(response, GlobalClass.currentActivity);
                if (StringUtils2.normalize(responseParser.getBody()).length() == 0 && StringUtils2.normalize(responseParser.getDetail()).length() == 0)
                    AppUtils.showServerError(GlobalClass.currentActivity);
                else if (!responseParser.getStatusCode().isEmpty() && responseParser.getErrorCode().isEmpty()) {
                    if (responseParser.getMessage().length() == 0) {
                        AppUtils.showServerError(GlobalClass.currentActivity);
                    } else {
                        // The body is parsed as JSON before the status is checked, so a non-JSON
                        // body with any status ends in the outer catch as a server error.
                        JSONObject jb = new JSONObject(responseParser.getBody());
                        if (responseParser.getStatusCode().equals("00")) {
                            // Failures while opening the OTP screen are ignored
                            try {
                                Intent intent = new Intent(getContext(), LoginOTPActivity.class);
                                intent.putExtra(StringDecryptor.decrypt(-226246807206843L), deviceId);
                                // jb.getString throws if a field is absent; the inner catch
                                // ignores that, so the dialog and the activity stay as they are.
                                intent.putExtra(IntentKeys.EXTRA_KEYS[3], jb.getString(StringDecryptor.decrypt(-226332706552763L)));
                                intent.putExtra(StringDecryptor.decrypt(-226298346814395L), jb.getString(IntentKeys.EXTRA_KEYS[0]));
                                intent.putExtra(StringDecryptor.decrypt(-226410015964091L), jb.getString(IntentKeys.EXTRA_KEYS[0]));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);
                                ((Activity) activity).finish();
                                dismiss();
                            } catch (Exception ignored) {
                            }
                        } else {
                            AppUtils.showErrorMessage(responseParser.getMessage(), GlobalClass.currentActivity);
                        }
                    }
                } else if (responseParser.getErrorCode().equalsIgnoreCase("98")) {
                    AppUtils.showLogoutDialog(responseParser.getBody(), GlobalClass.currentActivity);
                } else {
                    AppUtils.showErrorMessage(responseParser.getBody(), GlobalClass.currentActivity);
                }
            }
        } catch (Exception e) {
            AppUtils2.logError(e);
            AppUtils.showServerError(GlobalClass.currentActivity);
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored
    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                // The dialog is dismissed as soon as submitReset returns, even when no request was
                // started because the device is offline.
                case R.id.acceptBtn:
                    submitReset();
                    dismiss();
                    break;
                case R.id.denyBtn:
                    dismiss();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            AppUtils2.logError(e);
        }
    }
}
