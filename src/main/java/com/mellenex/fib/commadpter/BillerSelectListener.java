/*
 * Handles a tap on a biller row by storing a mode value and the biller id on the adapter, then
 * asking the adapter to submit its biller request for that id.
 */
package com.mellenex.fib.commadpter;

import android.view.View;

import unnamed.BillerItem;
import unnamed.StringDecryptor;

public class BillerSelectListener implements View.OnClickListener {
    public final BillerItem biller;
    public final BillersWithBeneAdapter adapter;

    public BillerSelectListener(BillersWithBeneAdapter adapter, BillerItem biller) {
        this.adapter = adapter;
        this.biller = biller;
    }

    @Override
    public void onClick(View v) {
        // The mode is set before the request is submitted, so the adapter holds it while the
        // request is handled.
        adapter.mode = StringDecryptor.decrypt(-243478215998395L);
        adapter.beneId = biller.id;

        adapter.submitBillerRequest(adapter.beneId);
        StringDecryptor.decrypt(-243559820377019L);
    }
}
