/*
 * Binds FawryMenu's views for ButterKnife. The constructor looks up each required view in source,
 * casts it into the matching target field, and gives the back and logout icons debounced click
 * listeners that call target.onViewClicked. unbind reverses all of this by clearing those fields
 * and listeners, and it may run only once per binding.
 */
package com.mellenex.fib.CardManagement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.mellenex.fib.ui.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FawryMenu_ViewBinding implements Unbinder {
    /**
     * Non-null exactly while the bindings are live. unbind sets it to null and uses it to reject a
     * second call.
     */
    public FawryMenu target;

    /**
     * Kept so that unbind can detach the click listener from the same view it was attached to.
     */
    public View backView;

    public View logoutView;

    @UiThread
    public FawryMenu_ViewBinding(final FawryMenu target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the layout lacks this id, so a
        // missing view fails at bind time instead of later as a null field.
        view = Utils.findRequiredView(source, R.id.back, "field 'hdrBack' and method 'onViewClicked'");
        target.hdrBack = Utils.castView(view, R.id.back, "field 'hdrBack'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first one, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onViewClicked'");
        target.logout = Utils.castView(view, R.id.logout, "field 'logout'", ImageView.class);
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.form_header = Utils.castView(Utils.findRequiredView(source, R.id.form_header, "field 'form_header'"), R.id.form_header, "field 'form_header'", TextView.class);
        target.comRecyList = Utils.castView(Utils.findRequiredView(source, R.id.comRecyList, "field 'comRecyList'"), R.id.comRecyList, "field 'comRecyList'", RecyclerView.class);
        target.recentTrxLay = Utils.castView(Utils.findRequiredView(source, R.id.recentTrxLay, "field 'recentTrxLay'"), R.id.recentTrxLay, "field 'recentTrxLay'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FawryMenu fawryMenu = target;
        // A second call throws here, before any field is touched.
        if (fawryMenu == null)
            throw new IllegalStateException("Bindings already cleared.");
        target = null;
        fawryMenu.hdrBack = null;
        fawryMenu.logout = null;
        fawryMenu.form_header = null;
        fawryMenu.comRecyList = null;
        fawryMenu.recentTrxLay = null;
        // Clearing the listeners drops the anonymous classes that captured target, so the views no
        // longer reference the activity.
        backView.setOnClickListener(null);
        backView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
    }
}
