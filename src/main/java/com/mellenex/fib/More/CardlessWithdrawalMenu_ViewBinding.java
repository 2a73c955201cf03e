/*
 * Attaches a CardlessWithdrawalMenu to its layout. The constructor finds each required view under
 * the root, casts it to the expected type and assigns it to the activity's field. The back and
 * logout views additionally get debouncing click listeners that call onViewClicked, and are kept
 * so they can be detached later. unbind nulls the activity's fields, detaches the two listeners
 * and clears the target, and it refuses to run twice.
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

public class CardlessWithdrawalMenu_ViewBinding implements Unbinder {

    /**
     * Its null state is what marks the bindings as already cleared.
     */
    public CardlessWithdrawalMenu target;

    /**
     * These are retained only so unbind can remove the listeners attached in the constructor.
     */
    public View backView;
    public View logoutView;

    @UiThread
    public CardlessWithdrawalMenu_ViewBinding(CardlessWithdrawalMenu target, View source) {
        this.target = target;

        // If the id is missing, the lookup throws, and this description names the field and method
        // in the message.
        View view =
                Utils.findRequiredView(source, R.id.back, "field 'hdrBack' and method 'onViewClicked'");
        // Throws if the found view is not an ImageView.
        target.hdrBack = Utils.castView(view, R.id.back, "field 'hdrBack'", ImageView.class);
        backView = view;
        // Clicks pass through the debouncing listener, so a rapid second tap is dropped before it
        // reaches onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The local view is reassigned for the logout lookup.
        view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onViewClicked'");
        target.logout = Utils.castView(view, R.id.logout, "field 'logout'", ImageView.class);
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The remaining three views are field-only bindings with no listeners to undo.
        target.form_header = Utils.castView(
                Utils.findRequiredView(source, R.id.form_header, "field 'form_header'"), R.id.form_header, "field 'form_header'", TextView.class
        );

        target.comRecyList = Utils.castView(
                Utils.findRequiredView(source, R.id.comRecyList, "field 'comRecyList'"), R.id.comRecyList, "field 'comRecyList'", RecyclerView.class
        );

        target.recentTrxLay = Utils.castView(
                Utils.findRequiredView(source, R.id.recentTrxLay, "field 'recentTrxLay'"), R.id.recentTrxLay, "field 'recentTrxLay'", LinearLayout.class
        );
    }

    @CallSuper
    @Override
    public void unbind() {
        CardlessWithdrawalMenu tmp = target;
        // Calling unbind a second time throws here.
        if (tmp == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is nulled before the fields so a repeated call is caught by the check
            // above.
            target = null;
            tmp.hdrBack = null;
            tmp.logout = null;
            tmp.form_header = null;
            tmp.comRecyList = null;
            tmp.recentTrxLay = null;

            // Removing the listener keeps clicks from reaching the activity after unbinding.
            backView.setOnClickListener(null);
            backView = null;

            logoutView.setOnClickListener(null);
            logoutView = null;
        }
    }
}
