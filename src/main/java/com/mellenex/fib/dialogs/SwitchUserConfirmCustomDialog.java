package com.mellenex.fib.dialogs;

import android.app.Dialog;
import android.view.View;

public class SwitchUserConfirmCustomDialog extends Dialog implements View.OnClickListener {

    protected SwitchUserConfirmCustomDialog() {
        super(null);
    }

    @Override
    public void onClick(View view) {
    }
}
