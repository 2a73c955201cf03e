/*
 * Dialog tied to its host Activity that also acts as a ResponseListener, holding a package-visible
 * title TextView.
 */
package com.mellenex.fib.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import unnamed.ResponseListener;

public class CustomDialog extends Dialog implements ResponseListener {
    TextView comDialogTitle;

    protected CustomDialog(Activity activity) {
        super(activity);
    }
}
