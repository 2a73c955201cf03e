/*
 * A modal one-button notice: the title and button label come from the arguments, and the body
 * always comes from the relogin string. Its OK button gets an OkClickListener that holds this
 * dialog. As a ResponseListener, onResponse dismisses the progress dialog of the static
 * pendingRequest. It then sends the reply to timeout, server-error, login-redirect or
 * error-message handling. Nothing in this class assigns pendingRequest, so onResponse depends on
 * it being set elsewhere.
 */
package com.mellenex.fib.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellenex.fib.application.GlobalClass;
import com.mellenex.fib.ui.LoginActivity;
import com.mellenex.fib.ui.R;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.DialogUtils;
import unnamed.HttpRequestTask;
import unnamed.OkClickListener;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ResponseParser;
import unnamed.StringDecryptor;
import unnamed.StringUtils2;

public class SingleButCustomDialog extends Dialog implements ResponseListener {

    public SingleButCustomDialog dialog;
    @Nullable
    public Typeface typeface;
    public ResponseParser response;
    public Context activity;
    public static RequestParams utils = new RequestParams();
    public static final RequestBuilder requestHelper = new RequestBuilder();
    /**
     * Static and shared by all instances; onResponse reads its progressDialog, so it must be
     * non-null by then or the catch reports a server error.
     */
    public static HttpRequestTask pendingRequest;

    @BindView(R.id.title)
    public TextView comDialogTitle;
    @BindView(R.id.message)
    public TextView comDialogMsg;
    @BindView(R.id.okBtn)
    public Button acceptBtn;




    /**
     * The message argument becomes the button label, not the body text. Setup sits in one try
     * block that logs any exception and leaves the dialog partly configured.
     */
    public SingleButCustomDialog(Activity activity, String title, String message) {
        super(activity);
        StringDecryptor.decrypt(-226440080735163L);
        try {
            AppUtils.setupActivity(activity);
            GlobalClass globalClass = (GlobalClass) activity.getApplicationContext();
            GlobalClass.currentActivity = activity;
            GlobalClass.currentActivity = activity;
            this.activity = activity;
            // Feature 1 is Window.FEATURE_NO_TITLE and must be requested before setContentView.
            requestWindowFeature(1);
            dialog = this;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            setContentView(R.layout.onebtndialoglay);
            ButterKnife.bind(this, dialog.getWindow().getDecorView());


            activity.getSharedPreferences(DialogUtils.PREFS_NAME, 0);
            WindowManager.LayoutParams layoutParams = this.dialog.getWindow().getAttributes();
            // The 0.7 dim applies only because FLAG_DIM_BEHIND is added below.
            layoutParams.dimAmount = 0.7f;
            this.dialog.getWindow().setAttributes(layoutParams);
            this.dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            this.dialog.getWindow().setGravity(Gravity.CENTER);

            AppUtils2.loadTypeface(AppConstants.FONT_PATHS[1], activity);
            typeface = AppUtils2.loadTypeface(AppConstants.FONT_PATHS[5], activity);
            AppUtils2.loadTypeface(AppConstants.FONT_PATHS[5], activity);

            comDialogTitle.setText(title);
            comDialogTitle.setTypeface(typeface);
            comDialogMsg.setTypeface(typeface);
            comDialogMsg.setText(activity.getResources().getString(R.string.relogin));
            acceptBtn.setText(message);
            acceptBtn.setTypeface(typeface);
            setCanceledOnTouchOutside(false);

            // The listener receives this dialog, so it can act on it when OK is tapped.
            acceptBtn.setOnClickListener(new OkClickListener(SingleButCustomDialog.this));

        } catch (Exception e) {
            AppUtils2.logError(e);
        }
    }


    /**
     * The reply is checked in order: empty, timeout sentinel, body and detail both empty, detail
     * V2244, error code 98, then anything else. Detail is checked before the error code, so a
     * reply with detail V2244 and code 98 takes the V2244 branch. That branch only reads the body
     * and the current activity into locals.
     */
    @Override
    public void onResponse(String result) {
        try {
            pendingRequest.progressDialog.dismiss();
            if (!StringUtils2.normalize(result).isEmpty() && StringUtils2.normalize(result).length() != 0) {
                if (result.equalsIgnoreCase(StringDecryptor.decrypt(-226444375702459L))) {
                    AppUtils.showTimeoutError(GlobalClass.currentActivity);
                }
                else {
                    response = new ResponseParser(result, GlobalClass.currentActivity);
                    if (StringUtils2.normalize(response.getBody()).length() == 0 && StringUtils2.normalize(response.getDetail()).length() == 0) {
                        AppUtils.showServerError(GlobalClass.currentActivity);
                    }
                    else {
                        if (response.getDetail().equalsIgnoreCase("V2244")) {
                            final String userDescription = response.getBody();
                            final Activity currentActivity = GlobalClass.currentActivity;
                        }
                        else if (response.getErrorCode().equalsIgnoreCase("98")) {
                            // The login screen is started from the stored activity, and the global
                            // current activity is then finished.
                            final Intent intent = new Intent(GlobalClass.currentActivity, LoginActivity.class);
                            activity.startActivity(intent);
                            GlobalClass.currentActivity.finish();
                        }
                        else {
                            AppUtils.showErrorMessage(response.getBody(),  GlobalClass.currentActivity);
                        }
                    }
                }
            }
            else {
                AppUtils.showServerError(GlobalClass.currentActivity);
            }
        } catch (Exception e) {
            // Any exception, including a null pendingRequest or a parse failure, is logged and
            // shown as a server error.
            AppUtils2.logError(e);
            AppUtils.showServerError(GlobalClass.currentActivity);
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored
    }
}
