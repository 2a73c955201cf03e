/*
 * Declares a dialog that registers as a click listener, with an onClick that takes no action for
 * any view.
 */
package com.mellenex.fib.dialogs;

import android.app.Dialog;
import android.view.View;

public class CustomDatePickerDialog extends Dialog implements View.OnClickListener {

    protected CustomDatePickerDialog() {
        super(null);
    }

    @Override
    public void onClick(View v) {
    }
}
