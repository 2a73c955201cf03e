/*
 * Shows a yes/no dialog that sends a logout request when accepted and reacts to the server's
 * reply. The constructor sets up the window and views as ChangeLangCustomDialog does, also calling
 * setSecureWindow, and routes both buttons to onClick. Accepting calls logout, which builds
 * request parameters from RequestKeys.keys[0] and, if the network is up, starts an HttpRequestTask
 * with this dialog as listener. onResult, the ResponseListener callback, closes that task's
 * progress dialog and shows a timeout, logout or error message based on the parsed reply. The
 * request, its parameters and the builder are static and shared across instances.
 */
package com.mellenex.fib.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.mellenex.fib.application.GlobalClass;
import com.mellenex.fib.ui.R;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.RequestKeys;
import unnamed.HttpRequestTask;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ResponseParser;
import unnamed.StringDecryptor;
import unnamed.StringUtils2;

public class LogoutConfirmCustomDialog extends Dialog implements View.OnClickListener, ResponseListener {
    /**
     * Replaced on every logout call; because it is static, the latest call's parameters are what
     * every instance sees.
     */
    public static RequestParams session = new RequestParams();
    /**
     * A single builder shared by all instances and used for each logout request.
     */
    public static final RequestBuilder factory = new RequestBuilder();
    public TextView comDialogTitle, comDialogMsg;
    public Button acceptBtn, denyBtn;
    /**
     * Holds the latest parsed reply; it is set only when onResult receives a non-empty result that
     * does not match the timeout value.
     */
    public ResponseParser response;
    public LogoutConfirmCustomDialog dialog;
    @Nullable
    public Typeface typeface;
    /**
     * Static, so onResult closes the progress dialog of the most recent request, even one started
     * by another instance.
     */
    public static HttpRequestTask logoutRequest;

    /**
     * All setup sits in one try block; an exception is logged and leaves later steps, including
     * the click listeners, undone.
     */
    public LogoutConfirmCustomDialog(Activity activity, String msg, String title, String acceptTxt, String denyTxt) {
        super(activity);
        try {
            AppUtils.setupActivity(activity);
            AppUtils.setSecureWindow(activity);
            GlobalClass app = (GlobalClass) activity.getApplicationContext();
            GlobalClass.currentActivity = activity;
            GlobalClass.currentActivity = activity;
            // Must precede setContentView, because Android rejects window features requested after
            // the content is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setContentView(R.layout.commonyesnodialoglay);

            dialog = this;
            // Binds against the decor view that holds the content just set, so it must follow
            // setContentView.
            ButterKnife.bind(this, getWindow().getDecorView());

            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            // 0.7 darkens the activity behind by 70 percent, effective only with FLAG_DIM_BEHIND
            // added below.
            layoutParams.dimAmount = 0.7F;
            dialog.getWindow().setAttributes(layoutParams);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.getWindow().setGravity(Gravity.CENTER);

            AppUtils2.loadTypeface(AppConstants.fontKeys[1], activity);
            typeface = AppUtils2.loadTypeface(AppConstants.fontKeys[5], activity);
            AppUtils2.loadTypeface(AppConstants.fontKeys[5], activity);

            comDialogTitle.setText(title);
            comDialogTitle.setTypeface(typeface);
            comDialogMsg.setTypeface(typeface);
            comDialogMsg.setText(msg);
            acceptBtn.setText(acceptTxt);
            acceptBtn.setTypeface(typeface);
            // Both buttons share this class's onClick, which tells them apart by view id.
            acceptBtn.setOnClickListener(this);
            denyBtn.setText(denyTxt);
            denyBtn.setTypeface(typeface);
            denyBtn.setOnClickListener(this);

            setCanceledOnTouchOutside(false);

        } catch (Exception e) {
            AppUtils2.logError(e);
        }
    }

    /**
     * Left empty so the back key does not close the dialog.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Uses GlobalClass.currentActivity rather than the dialog's own activity for building the
     * request, checking the network and running the task.
     */
    public final void logout() {
        try {
            // Parameters are built before the network check, so the static session is replaced
            // even when no request is sent.
            session = factory.build(RequestKeys.keys[0], GlobalClass.currentActivity);
            if (AppUtils.isNetworkConnected(GlobalClass.currentActivity)) {
                // Each call replaces the static task, and its activity and listener are set before
                // execute starts it.
                logoutRequest = new HttpRequestTask();
                logoutRequest.activity = GlobalClass.currentActivity;
                logoutRequest.listener = this;
                logoutRequest.execute(RequestParams.toJson(session));
            } else {
                // Without a connection no request is made and only the network error is shown.
                AppUtils.showNetworkError(GlobalClass.currentActivity);
            }
        } catch (Exception e) {
            AppUtils2.logError(e);
        }
    }


    /**
     * Relies on logoutRequest from the last logout call; if it or its progress dialog is null, the
     * first line throws and the catch shows the server error.
     */
    @Override
    public void onResult(String result) {
        try {
            logoutRequest.progressDialog.dismiss();
            // An empty result skips parsing and goes straight to the server error.
            if (!StringUtils2.orEmpty(result).isEmpty() && StringUtils2.orEmpty(result).length() != 0) {
                // The raw result is compared, ignoring case, against a fixed value before any
                // parsing; a match shows the timeout error instead.
                if (result.equalsIgnoreCase(StringDecryptor.decrypt(-225924684659643L))) {
                    AppUtils.showTimeoutError(GlobalClass.currentActivity);
                } else {
                    response = new ResponseParser(result, GlobalClass.currentActivity);
                    // A reply counts as usable when either its message or its code is non-empty;
                    // with both empty the server error is shown.
                    if (StringUtils2.orEmpty(response.getMessage()).length() != 0 || StringUtils2.orEmpty(response.getCode()).length() != 0) {
                        // Code V2244 is tested before status, so a reply with that code shows
                        // neither message below; status 98 shows the logout dialog, and any other
                        // reply shows its message as an error.
                        if (response.getCode().equalsIgnoreCase("V2244")) {
                            String msg = response.getMessage();
                        } else if (response.getStatus().equalsIgnoreCase("98")) {
                            AppUtils.showLogoutDialog(response.getMessage(), GlobalClass.currentActivity);
                        } else {
                            AppUtils.showErrorMessage(response.getMessage(), GlobalClass.currentActivity);
                        }
                    } else {
                        AppUtils.showServerError(GlobalClass.currentActivity);
                    }
                }
            } else {
                AppUtils.showServerError(GlobalClass.currentActivity);
            }
        } catch (Exception e) {
            // Any exception, parsing included, is logged and then reported to the user as a server
            // error.
            AppUtils2.logError(e);
            AppUtils.showServerError(GlobalClass.currentActivity);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.acceptBtn: {
                    // The request starts before the dialog closes; onResult touches no dialog
                    // views, so it does not need the dialog to still be showing.
                    logout();
                    dismiss();
                    break;
                }
                // Clicks from any other view id fall through with no effect.
                case R.id.denyBtn: {
                    dismiss();
                    break;
                }
            }
        } catch (Exception e) {
            AppUtils2.logError(e);
        }
    }
}
