/*
 * A dialog whose click and response callbacks do nothing; its only state is a title view filled by
 * the matching binding.
 */
package com.mellenex.fib.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import unnamed.ResponseListener;

public class SelfRegConfirmCustomDialog extends Dialog implements View.OnClickListener, ResponseListener {
    TextView comDialogTitle;

    protected SelfRegConfirmCustomDialog() {
        super(null);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onResponse(String response) {
    }
}
