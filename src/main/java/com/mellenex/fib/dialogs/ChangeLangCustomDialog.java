/*
 * Shows a modal dialog that confirms a language switch. The constructor inflates the layout and
 * lets ButterKnife fill the four view fields. It then dims and centres the window and applies the
 * caller's texts with one shared typeface. Accepting reads the stored language preference, writes
 * one of two language values depending on it, syncs the setting for GlobalClass.currentActivity,
 * shows a follow-up dialog and dismisses; declining only dismisses. The back key is ignored and
 * outside touches do not cancel it.
 */
package com.mellenex.fib.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import unnamed.DialogUtils;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.StringDecryptor;
import unnamed.StringUtils2;

public class ChangeLangCustomDialog extends Dialog implements ResponseListener {

    static {
        new RequestParams();
    }

    /**
     * Filled by ButterKnife.bind from the layout ids of the same names, so they stay null until
     * the constructor reaches that call.
     */
    public TextView comDialogTitle, comDialogMsg;
    public Button acceptBtn, denyBtn;
    /**
     * Self-reference set in the constructor and used for the window attribute calls that follow
     * it.
     */
    public ChangeLangCustomDialog dialog;
    /**
     * Holds whatever loadTypeface returns for fontKeys[5], stored as is and passed to all four
     * views.
     */
    @Nullable
    public Typeface typeface;

    /**
     * Every step sits in one try block, so an exception partway (for example a missing view id) is
     * logged and the steps after it, such as the click listeners, are not done.
     */
    public ChangeLangCustomDialog(Activity activity, String msg, String title, String acceptTxt, String denyTxt) {
        super(activity);
        StringDecryptor.decrypt(-225452238257083L);
        try {
            AppUtils.setupActivity(activity);
            GlobalClass app = (GlobalClass) activity.getApplicationContext();
            // The click handlers below read the activity from this static field, not from the
            // constructor argument.
            GlobalClass.currentActivity = activity;
            GlobalClass.currentActivity = activity;
            // Must come before setContentView, because Android rejects window features requested
            // after the content is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setContentView(R.layout.changelangdialoglay);

            dialog = this;
            // Binds against the decor view, which holds the content set above, so this call must
            // follow setContentView.
            ButterKnife.bind(this, getWindow().getDecorView());

            activity.getSharedPreferences(DialogUtils.prefsName, Context.MODE_PRIVATE);

            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            // 0.7 darkens what lies behind by 70 percent; it only takes effect once
            // FLAG_DIM_BEHIND is added below.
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
            denyBtn.setText(denyTxt);
            denyBtn.setTypeface(typeface);

            setCanceledOnTouchOutside(false);

            acceptBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The comparison below ignores case, and any stored value other than the
                        // one matched leads to langValues[0].
                        String lang = StringUtils2.orEmpty(AppUtils.readStringPref(AppConstants.langPrefKey, GlobalClass.currentActivity));
                        if (lang.equalsIgnoreCase(StringDecryptor.decrypt(-225443648322491L))) {
                            AppConstants.writePref(AppConstants.langPrefKey, AppConstants.langValues[4], GlobalClass.currentActivity);
                            // Each branch calls syncLanguageSetting straight after its write, so
                            // the sync runs with the newly stored value.
                            AppUtils.syncLanguageSetting(GlobalClass.currentActivity);
                        } else {
                            AppConstants.writePref(AppConstants.langPrefKey, AppConstants.langValues[0], GlobalClass.currentActivity);
                            AppUtils.syncLanguageSetting(GlobalClass.currentActivity);
                        }

                        // The follow-up dialog is shown before this one closes; an exception in
                        // either branch skips both steps and is only logged.
                        AppUtils.showLanguageChangeDialog(GlobalClass.currentActivity);
                        dismiss();
                    } catch (Exception e) {
                        AppUtils2.logError(e);
                    }
                }
            });
            denyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Declining leaves the language preference untouched.
                    dismiss();
                }
            });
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

    @Override
    public void onResult(String msg2) {

        // Every response ends up in the server error message.
        try {
            throw null;
        } catch (Exception e) {
            AppUtils.showServerError(GlobalClass.currentActivity);
        }
    }
}
