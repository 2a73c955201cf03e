/*
 * Finds the title, message and two button views in a source view by id, casts each to its widget
 * type and stores it in the matching public field of the logout dialog. unbind later sets those
 * fields to null. Because unbind drops its target reference, only the first call succeeds and a
 * second call throws.
 */
package com.mellenex.fib.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.mellenex.fib.ui.R;

import butterknife.internal.Utils;

public class LogoutConfirmCustomDialog_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public LogoutConfirmCustomDialog target;

    @UiThread
    public LogoutConfirmCustomDialog_ViewBinding(LogoutConfirmCustomDialog target, View source) {
        this.target = target;

        // findRequiredView throws if source lacks the id, so the layout must contain all four ids
        // for the binding to finish.
        target.comDialogTitle = Utils.castView(Utils.findRequiredView(source, R.id.comDialogTitle, "field 'comDialogTitle'"), R.id.comDialogTitle, "field 'comDialogTitle'", TextView.class);
        target.comDialogMsg = Utils.castView(Utils.findRequiredView(source, R.id.comDialogMsg, "field 'comDialogMsg'"), R.id.comDialogMsg, "field 'comDialogMsg'", TextView.class);
        target.acceptBtn = Utils.castView(Utils.findRequiredView(source, R.id.acceptBtn, "field 'acceptBtn'"), R.id.acceptBtn, "field 'acceptBtn'", Button.class);
        target.denyBtn = Utils.castView(Utils.findRequiredView(source, R.id.denyBtn, "field 'denyBtn'"), R.id.denyBtn, "field 'denyBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LogoutConfirmCustomDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the dialog's references to the views while the dialog
        // object itself remains.
        target.comDialogTitle = null;
        target.comDialogMsg = null;
        target.acceptBtn = null;
        target.denyBtn = null;
    }
}
