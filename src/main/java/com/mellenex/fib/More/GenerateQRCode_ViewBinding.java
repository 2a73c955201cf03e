/*
 * Assigns GenerateQRCode's rvAppDropDown from a root view, throwing if the id is missing or is not
 * a RecyclerView; unbind clears that field and the target.
 */
package com.mellenex.fib.More;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mellenex.fib.ui.R;

import butterknife.internal.Utils;

public class GenerateQRCode_ViewBinding implements Unbinder {

    public GenerateQRCode target;

    @UiThread
    public GenerateQRCode_ViewBinding(GenerateQRCode target, View source) {
        this.target = target;

        target.rvAppDropDown = Utils.castView(
                Utils.findRequiredView(source, R.id.rv_app_drop_down, "field 'rvAppDropDown'"),
                R.id.rv_app_drop_down,
                "field 'rvAppDropDown'",
                RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GenerateQRCode tmp = target;
        if (tmp == null) {
            // A second unbind finds the target already null and throws.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;
            tmp.rvAppDropDown = null;
        }
    }
}
