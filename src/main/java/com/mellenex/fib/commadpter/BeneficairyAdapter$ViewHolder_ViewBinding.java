/*
 * Connects the four TextView fields of a BeneficairyAdapter.ViewHolder to views in one row layout.
 * The constructor looks up and type-checks each id, then assigns it and keeps the holder as
 * target. unbind clears the fields and target so that a second call fails.
 */
package com.mellenex.fib.commadpter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.mellenex.fib.ui.R;

import butterknife.internal.Utils;

public class BeneficairyAdapter$ViewHolder_ViewBinding implements Unbinder {


    @UiThread
    public BeneficairyAdapter$ViewHolder_ViewBinding(BeneficairyAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.tv_detail = Utils.castView(Utils.findRequiredView(view, R.id.tv_detail, "field 'tv_detail'"), R.id.tv_detail, "field 'tv_detail'", TextView.class);
        viewHolder.currency = Utils.castView(Utils.findRequiredView(view, R.id.currency, "field 'currency'"), R.id.currency, "field 'currency'", TextView.class);
        viewHolder.tv_accountNum = Utils.castView(Utils.findRequiredView(view, R.id.tv_accountNum, "field 'tv_accountNum'"), R.id.tv_accountNum, "field 'tv_accountNum'", TextView.class);
        viewHolder.reason = Utils.castView(Utils.findRequiredView(view, R.id.reason, "field 'reason'"), R.id.reason, "field 'reason'", TextView.class);
    }


    /**
     * Non-null only while the bindings are active, and checked by unbind.
     */
    public BeneficairyAdapter.ViewHolder target;

    @Override
    @CallSuper
    public void unbind() {
        BeneficairyAdapter.ViewHolder viewHolder = target;
        // A repeated unbind throws IllegalStateException because target was set to null the first
        // time.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        viewHolder.tv_detail = null;
        viewHolder.currency = null;
        viewHolder.tv_accountNum = null;
        viewHolder.reason = null;
    }
}
