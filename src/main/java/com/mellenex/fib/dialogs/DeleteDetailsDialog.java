/*
 * Dialog tied to its host Activity that acts both as a View click listener and as a
 * ResponseListener.
 */
package com.mellenex.fib.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import unnamed.ResponseListener;

public class DeleteDetailsDialog extends Dialog implements View.OnClickListener, ResponseListener {

    protected DeleteDetailsDialog(Activity activity) {
        super(activity);
    }
}
