package com.mellenex.fib.commadpter;

import androidx.recyclerview.widget.RecyclerView;

public class ForexAdapter$ViewHolder extends RecyclerView.ViewHolder {

    protected ForexAdapter$ViewHolder() {
        super(null);
    }
}
