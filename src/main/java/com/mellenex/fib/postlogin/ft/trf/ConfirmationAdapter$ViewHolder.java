package com.mellenex.fib.postlogin.ft.trf;

import androidx.recyclerview.widget.RecyclerView;

public class ConfirmationAdapter$ViewHolder extends RecyclerView.ViewHolder {
    protected ConfirmationAdapter$ViewHolder() {
        super(null);
    }
}
