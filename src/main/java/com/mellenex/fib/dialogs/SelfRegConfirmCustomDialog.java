/*
 * Dialog owned by an Activity that handles view clicks and string responses itself, with a field
 * for its title view; its protected constructor limits creation to this package and subclasses.
 */
package com.mellenex.fib.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import unnamed.ResponseListener;

public class SelfRegConfirmCustomDialog extends Dialog implements View.OnClickListener, ResponseListener {
    TextView comDialogTitle;

    protected SelfRegConfirmCustomDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onResponse(String response) {
    }
}
