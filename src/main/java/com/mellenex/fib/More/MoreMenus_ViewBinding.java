/*
 * Connects MoreMenus to its layout. The constructor finds each required view in source, casts it
 * to the field's type and stores it on the target. The back and logout views also get click
 * listeners that forward to target.onViewClicked. unbind reverses this by clearing the target's
 * view fields and detaching both listeners. A second unbind throws IllegalStateException, because
 * the first call sets target to null.
 */
package com.mellenex.fib.More;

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

public class MoreMenus_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards, which marks the bindings as cleared.
     */
    public MoreMenus target;

    /**
     * Kept only so unbind can remove the click listeners it added.
     */
    public View backView;
    public View logoutView;

    @UiThread
    public MoreMenus_ViewBinding(final MoreMenus target, View source) {
        this.target = target;

        View view;
        // The description string is used in the exception message if the id is missing from
        // source.
        view = Utils.findRequiredView(source, R.id.back, ("field 'hdrBack' and method 'onViewClicked'"));
        target.hdrBack = Utils.castView(view, R.id.back, ("field 'hdrBack'"), ImageView.class);
        backView = view;
        // ButterKnife's debouncing listener drops a click that arrives while a previous one is
        // still pending, so rapid double taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.logout, ("field 'logout' and method 'onViewClicked'"));
        target.logout = Utils.castView(view, R.id.logout, ("field 'logout'"), ImageView.class);
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The header text, list and recent-transactions layout are bound without listeners.
        target.form_header = Utils.castView(Utils.findRequiredView(source, R.id.form_header, ("field 'form_header'")), R.id.form_header, ("field 'form_header'"), TextView.class);
        target.comRecyList = Utils.castView(Utils.findRequiredView(source, R.id.comRecyList, ("field 'comRecyList'")), R.id.comRecyList, ("field 'comRecyList'"), RecyclerView.class);
        target.recentTrxLay = Utils.castView(Utils.findRequiredView(source, R.id.recentTrxLay, ("field 'recentTrxLay'")), R.id.recentTrxLay, ("field 'recentTrxLay'"), LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreMenus target = this.target;
        // Guards against unbinding twice.
        if (target == null)
            throw new IllegalStateException(("Bindings already cleared."));
        // The field is cleared before the views, so a later call sees null and throws even if
        // detaching below fails.
        this.target = null;
        target.hdrBack = null;
        target.logout = null;
        target.form_header = null;
        target.comRecyList = null;
        target.recentTrxLay = null;

        // Detaching the listeners stops the views from keeping the activity reachable through the
        // forwarding callbacks.
        this.backView.setOnClickListener(null);
        this.backView = null;

        this.logoutView.setOnClickListener(null);
        this.logoutView = null;
    }
}
