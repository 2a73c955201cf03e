/*
 * Wraps one RecyclerView row view and carries a package-visible title TextView field.
 */
package com.mellenex.fib.postlogin.ft.trf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ConfirmationAdapter$ViewHolder extends RecyclerView.ViewHolder {
    TextView txvTitle;

    /**
     * Hands the row view to RecyclerView.ViewHolder; this constructor leaves txvTitle null.
     */
    protected ConfirmationAdapter$ViewHolder(View itemView) {
        super(itemView);
    }
}
