/*
 * Dialog tied to its host Activity that also serves as a View click listener, so views can pass
 * their taps to it.
 */
package com.mellenex.fib.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class CustomDatePickerDialogOne extends Dialog implements View.OnClickListener {

    protected CustomDatePickerDialogOne(Activity activity) {
        super(activity);
    }

    @Override
    public void onClick(View v) {
    }
}
