/*
 * Forwards a tap on a TransferAdapter row to the adapter's ItemClickListener, with the item and
 * position captured at bind time.
 */
package com.mellenex.fib.commadpter;

import android.view.View;

import unnamed.BeneficiaryItem;

public class TransferItemListener implements View.OnClickListener {
    public final BeneficiaryItem item;
    public final int position;
    public final TransferAdapter adapter;

    public TransferItemListener(TransferAdapter adapter, BeneficiaryItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // If a null listener was passed to the adapter constructor, this call throws
        // NullPointerException on tap.
        adapter.listener.onItemClick(item, position);
    }
}
