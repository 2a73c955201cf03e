/*
 * Opens BillersWithBeneForm for a tapped biller, passing its name, number, type, category code and
 * id as extras under decrypted keys. The adapter only supplies the context used to start the
 * activity; nothing on it is changed.
 */
package com.mellenex.fib.commadpter;

import android.content.Intent;
import android.view.View;

import com.mellenex.fib.ui.ftsamebank.withoutbenf.BillersWithBeneForm;

import unnamed.BillerItem;
import unnamed.StringDecryptor;

public class BillerFormListener implements View.OnClickListener {
    public final BillerItem biller;
    public final BillersWithBeneTransferAdapter adapter;

    public BillerFormListener(BillersWithBeneTransferAdapter adapter, BillerItem biller) {
        this.adapter = adapter;
        this.biller = biller;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, BillersWithBeneForm.class);
        intent.putExtra(StringDecryptor.decrypt(-242696531950523L), biller.name);
        // The biller number is put under two different keys here and on the next line.
        intent.putExtra(StringDecryptor.decrypt(-242649287310267L), biller.number);
        intent.putExtra(StringDecryptor.decrypt(-242756661492667L), biller.number);
        intent.putExtra(StringDecryptor.decrypt(-242718006787003L), biller.type);
        intent.putExtra(StringDecryptor.decrypt(-242821086002107L), biller.categoryCode);
        intent.putExtra(StringDecryptor.decrypt(-242786726263739L), biller.id);

        adapter.context.startActivity(intent);
    }
}
