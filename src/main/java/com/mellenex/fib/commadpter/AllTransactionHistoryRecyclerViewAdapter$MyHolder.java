package com.mellenex.fib.commadpter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

abstract class AllTransactionHistoryRecyclerViewAdapter$MyHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener {

    protected AllTransactionHistoryRecyclerViewAdapter$MyHolder() {
        super((View) null);
    }

}
