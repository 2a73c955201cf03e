package com.mellenex.fib.commadpter;

import androidx.recyclerview.widget.RecyclerView;

class MiniStatementRecyclerViewAdapter$MyHolder extends RecyclerView.ViewHolder {

    protected MiniStatementRecyclerViewAdapter$MyHolder() {
        super(null);
    }
}
