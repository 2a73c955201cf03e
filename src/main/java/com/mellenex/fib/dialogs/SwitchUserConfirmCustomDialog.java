/*
 * Activity-owned dialog that handles view clicks itself; its protected constructor limits creation
 * to this package and subclasses.
 */
package com.mellenex.fib.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

public class SwitchUserConfirmCustomDialog extends Dialog implements View.OnClickListener {
    TextView comDialogTitle;

    protected SwitchUserConfirmCustomDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void onClick(View view) {
    }
}
