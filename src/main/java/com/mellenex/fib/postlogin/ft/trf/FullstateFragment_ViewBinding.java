/*
 * Wires FullstateFragment's text views and buttons from a source view by id. Each lookup uses
 * findRequiredView, which fails on a missing id, then casts to the expected widget type. unbind
 * clears the stored target before nulling the fields, so a second unbind sees null and throws
 * IllegalStateException.
 */
package com.mellenex.fib.postlogin.ft.trf;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.mellenex.fib.ui.R;

import butterknife.internal.Utils;

public class FullstateFragment_ViewBinding implements Unbinder {
    public FullstateFragment target;

    @UiThread
    public FullstateFragment_ViewBinding(FullstateFragment target, View source) {
        this.target = target;

        target.txtvewdstart = Utils.castView(Utils.findRequiredView(source, R.id.txtvewdstart, "field 'txtvewdstart'"), R.id.txtvewdstart, "field 'txtvewdstart'", TextView.class);
        target.txtvewend = Utils.castView(Utils.findRequiredView(source, R.id.txtvewend, "field 'txtvewend'"), R.id.txtvewend, "field 'txtvewend'", TextView.class);
        target.denyBtn = Utils.castView(Utils.findRequiredView(source, R.id.denyBtn, "field 'denyBtn'"), R.id.denyBtn, "field 'denyBtn'", Button.class);
        target.acceptBtn = Utils.castView(Utils.findRequiredView(source, R.id.acceptBtn, "field 'acceptBtn'"), R.id.acceptBtn, "field 'acceptBtn'", Button.class);
        target.txtvewcancel = Utils.castView(Utils.findRequiredView(source, R.id.txtvewcancel, "field 'txtvewcancel'"), R.id.txtvewcancel, "field 'txtvewcancel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FullstateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail immediately instead of nulling the
        // fields twice.
        this.target = null;

        target.txtvewdstart = null;
        target.txtvewend = null;
        target.denyBtn = null;
        target.acceptBtn = null;
        target.txtvewcancel = null;
    }
}
