/*
 * Connects the six view fields of StandingOrderMenus to views in a given layout. The constructor
 * looks up each id, checks its type and assigns it, keeping the activity as target. unbind clears
 * those fields and the target, so the bindings can be released only once.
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

public class StandingOrderMenus_ViewBinding implements Unbinder {


    @UiThread
    public StandingOrderMenus_ViewBinding(StandingOrderMenus standingOrderMenus, View view) {
        this.target = standingOrderMenus;
        standingOrderMenus.hdrBack = Utils.castView(Utils.findRequiredView(view, R.id.back, "field 'hdrBack'"), R.id.back, "field 'hdrBack'", ImageView.class);
        standingOrderMenus.image = Utils.castView(Utils.findRequiredView(view, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
        standingOrderMenus.logout = Utils.castView(Utils.findRequiredView(view, R.id.logout, "field 'logout'"), R.id.logout, "field 'logout'", ImageView.class);
        standingOrderMenus.form_header = Utils.castView(Utils.findRequiredView(view, R.id.form_header, "field 'form_header'"), R.id.form_header, "field 'form_header'", TextView.class);
        standingOrderMenus.comRecyList = Utils.castView(Utils.findRequiredView(view, R.id.comRecyList, "field 'comRecyList'"), R.id.comRecyList, "field 'comRecyList'", RecyclerView.class);
        standingOrderMenus.recentTrxLay = Utils.castView(Utils.findRequiredView(view, R.id.recentTrxLay, "field 'recentTrxLay'"), R.id.recentTrxLay, "field 'recentTrxLay'", LinearLayout.class);
    }


    /**
     * Non-null only while bound; unbind uses it to detect a second call.
     */
    public StandingOrderMenus target;

    @Override
    @CallSuper
    public void unbind() {
        StandingOrderMenus standingOrderMenus = target;
        // A second unbind finds target already null and throws IllegalStateException instead of
        // clearing the fields again.
        if (standingOrderMenus == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the view fields, so the guard above holds on any later call.
        target = null;
        standingOrderMenus.hdrBack = null;
        standingOrderMenus.image = null;
        standingOrderMenus.logout = null;
        standingOrderMenus.form_header = null;
        standingOrderMenus.comRecyList = null;
        standingOrderMenus.recentTrxLay = null;


    }
}
