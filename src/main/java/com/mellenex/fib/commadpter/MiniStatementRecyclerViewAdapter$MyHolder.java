/*
 * Holds a single ImageView field, trxTypeIcon, which
 * MiniStatementRecyclerViewAdapter$MyHolder_ViewBinding assigns from a row layout.
 */
package com.mellenex.fib.commadpter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

class MiniStatementRecyclerViewAdapter$MyHolder extends RecyclerView.ViewHolder {
    ImageView trxTypeIcon;

    protected MiniStatementRecyclerViewAdapter$MyHolder() {
        super(null);
    }
}
