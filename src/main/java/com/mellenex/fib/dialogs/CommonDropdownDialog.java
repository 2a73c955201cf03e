/*
 * Dialog tied to the Activity passed in, with a package-visible title TextView that other classes
 * in this package can reach.
 */
package com.mellenex.fib.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

public class CommonDropdownDialog extends Dialog {
    TextView comDialogTitle;

    protected CommonDropdownDialog(Activity activity) {
        super(activity);
    }
}
