/*
 * Abstract RecyclerView row holder that keeps one TextView field and leaves onClick for concrete
 * subclasses to implement.
 */
package com.mellenex.fib.commadpter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

abstract class AllTransactionHistoryRecyclerViewAdapter$MyHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener {
    /**
     * The constructor leaves this null, so it must be assigned before any code reads it.
     */
    TextView tvTrxMonthName;

    protected AllTransactionHistoryRecyclerViewAdapter$MyHolder(View itemView) {
        super(itemView);
    }

}
