/*
 * Wraps one RecyclerView row view and carries a package-visible TextView field that classes in
 * this package can set.
 */
package com.mellenex.fib.commadpter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ForexAdapter$ViewHolder extends RecyclerView.ViewHolder {
    TextView tv_detail;

    protected ForexAdapter$ViewHolder(View itemView) {
        super(itemView);
    }
}
