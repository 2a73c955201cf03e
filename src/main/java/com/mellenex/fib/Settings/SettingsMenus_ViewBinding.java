/*
 * Connects SettingsMenus fields to views for ButterKnife. The constructor finds five required
 * views in the given root, checks their types and stores them on the target, and unbind clears
 * those fields again. An instance binds one target, and unbind may be called only once.
 */
package com.mellenex.fib.Settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mellenex.fib.ui.R;

import butterknife.internal.Utils;

public class SettingsMenus_ViewBinding implements Unbinder {
    public SettingsMenus target;

    @UiThread
    public SettingsMenus_ViewBinding(SettingsMenus target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException naming the field when the id is missing,
        // and castView throws when the view has another type. A layout without these ids therefore
        // fails at bind time, not on first use.
        target.hdrBack = Utils.castView(
                Utils.findRequiredView(source, R.id.back, "field 'hdrBack'"),
                R.id.back,
                "field 'hdrBack'",
                ImageView.class);
        target.logout = Utils.castView(
                Utils.findRequiredView(source, R.id.logout, "field 'logout'"),
                R.id.logout,
                "field 'logout'",
                ImageView.class);
        target.form_header = Utils.castView(
                Utils.findRequiredView(source, R.id.form_header, "field 'form_header'"),
                R.id.form_header,
                "field 'form_header'",
                TextView.class);
        target.comRecyList = Utils.castView(
                Utils.findRequiredView(source, R.id.comRecyList, "field 'comRecyList'"),
                R.id.comRecyList,
                "field 'comRecyList'",
                RecyclerView.class);
        target.recentTrxLay = Utils.castView(
                Utils.findRequiredView(source, R.id.recentTrxLay, "field 'recentTrxLay'"),
                R.id.recentTrxLay,
                "field 'recentTrxLay'",
                LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingsMenus target = this.target;
        // Clearing this.target first makes a second unbind call throw; the local copy is still
        // used to null the five fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hdrBack = null;
        target.logout = null;
        target.form_header = null;
        target.comRecyList = null;
        target.recentTrxLay = null;
    }
}
