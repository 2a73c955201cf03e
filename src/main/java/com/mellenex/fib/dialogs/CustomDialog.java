package com.mellenex.fib.dialogs;

import android.app.Dialog;

import unnamed.ResponseListener;

public class CustomDialog extends Dialog implements ResponseListener {

    protected CustomDialog() {
        super(null);
    }
}
