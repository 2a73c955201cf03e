/*
 * Holds one RecyclerView row and a package-visible ImageView; the constructor just passes the row
 * to the base class.
 */
package com.mellenex.fib.commadpter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

class MiniStatementRecyclerViewAdapter$MyHolder extends RecyclerView.ViewHolder {
    ImageView trxTypeIcon;

    protected MiniStatementRecyclerViewAdapter$MyHolder(View itemView) {
        super(itemView);
    }
}
