/*
 * Looks up the month-name TextView in a row layout and assigns it to the given holder; no
 * reference to the holder is kept.
 */
package com.mellenex.fib.commadpter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.mellenex.fib.ui.R;

import butterknife.internal.Utils;

public class AllTransactionHistoryRecyclerViewAdapter$MyHolder_ViewBinding implements Unbinder {

    @UiThread
    public AllTransactionHistoryRecyclerViewAdapter$MyHolder_ViewBinding(AllTransactionHistoryRecyclerViewAdapter$MyHolder holder, View view) {
        TextView monthName = Utils.castView(Utils.findRequiredView(view, R.id.tvTrxMonthName, "field 'tvTrxMonthName'"), R.id.tvTrxMonthName, "field 'tvTrxMonthName'", TextView.class);
        holder.tvTrxMonthName = monthName;
    }


    @Override
    @CallSuper
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
