/*
 * Forwards a tap on a card beneficiary row to the adapter's listener, with the item and the
 * position captured when this listener was created.
 */
package com.mellenex.fib.commadpter;

import android.view.View;

import unnamed.BeneficiaryItem;

public class OtherCardItemListener implements View.OnClickListener {
    public final BeneficiaryItem item;
    /**
     * The position is fixed at bind time, so it can differ from the row's current index if the
     * list changes before the tap.
     */
    public final int position;
    public final OtherCardTransferAdapter adapter;

    public OtherCardItemListener(OtherCardTransferAdapter adapter, BeneficiaryItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(item, position);
    }
}
