/*
 * Looks up the datePickerDialogTitle view in the given layout through ButterKnife's helpers, casts
 * it to a TextView and checks that a target dialog was supplied.
 */
package com.mellenex.fib.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.mellenex.fib.ui.R;

import java.util.Objects;

import butterknife.internal.Utils;

public class CustomDatePickerDialog_ViewBinding implements Unbinder {

    @UiThread
    public CustomDatePickerDialog_ViewBinding(CustomDatePickerDialog target, View view) {
        // findRequiredView throws when the layout lacks datePickerDialogTitle, and castView throws
        // when the found view is not a TextView.
        TextView titleView = Utils.castView(Utils.findRequiredView(view, R.id.datePickerDialogTitle, "field 'datePickerDialogTitle'"), R.id.datePickerDialogTitle, "field 'datePickerDialogTitle'", TextView.class);
        Objects.requireNonNull(target);
        throw null;
    }

    @Override
    @CallSuper
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
