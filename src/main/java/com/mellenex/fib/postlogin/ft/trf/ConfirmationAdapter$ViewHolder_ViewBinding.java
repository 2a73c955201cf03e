/*
 * Binds the row title: the constructor finds the required R.id.txv_title view in source, casts it
 * to TextView and stores it on the target. unbind throws IllegalStateException on every call and
 * clears no field.
 */
package com.mellenex.fib.postlogin.ft.trf;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.mellenex.fib.ui.R;

import java.util.Objects;

import butterknife.internal.Utils;

public class ConfirmationAdapter$ViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public ConfirmationAdapter$ViewHolder_ViewBinding(ConfirmationAdapter$ViewHolder target, View source) {

        TextView txvTitle = Utils.castView(Utils.findRequiredView(source, R.id.txv_title, "field 'txvTitle'"), R.id.txv_title, "field 'txvTitle'", TextView.class);
        Objects.requireNonNull(target);
        target.txvTitle = txvTitle;
    }

    @Override

    @CallSuper
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
