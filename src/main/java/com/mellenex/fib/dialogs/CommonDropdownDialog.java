package com.mellenex.fib.dialogs;

import android.app.Dialog;

public class CommonDropdownDialog extends Dialog {

    protected CommonDropdownDialog() {
        super(null);
    }
}
