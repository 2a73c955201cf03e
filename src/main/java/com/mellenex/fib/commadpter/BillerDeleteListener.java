/*
 * Handles a tap on a biller's delete control by showing a yes/no dialog that is stored, with its
 * views, in static fields of BillersWithBeneAdapter. Confirming dismisses the dialog, sets the
 * adapter's mode and beneId from this biller, and calls submitBillerRequest with that id. Denying
 * only dismisses the dialog. Unlike the beneficiary version, the typeface comes from the adapter
 * instance, not a static field. Exceptions while building the dialog are printed and the dialog is
 * not shown.
 */
package com.mellenex.fib.commadpter;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.mellenex.fib.ui.R;

import unnamed.BillerItem;
import unnamed.StringDecryptor;

public class BillerDeleteListener implements View.OnClickListener {
    public final BillerItem biller;
    public final BillersWithBeneAdapter adapter;

    public BillerDeleteListener(BillersWithBeneAdapter adapter, BillerItem biller) {
        this.adapter = adapter;
        this.biller = biller;
    }

    @Override
    public void onClick(View v) {
        try {
            final Dialog dialog = new Dialog(adapter.activity);
            // Both button listeners dismiss the dialog through this static field, so it has to be
            // assigned before they run.
            BillersWithBeneAdapter.dialog = dialog;
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Making the dialog non-cancelable means only the accept or deny button can close it.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.commonyesnodialoglay);

            BillersWithBeneAdapter.dialogTitle = (TextView) dialog.findViewById(R.id.comDialogTitle);
            BillersWithBeneAdapter.dialogMessage = (TextView) dialog.findViewById(R.id.comDialogMsg);
            BillersWithBeneAdapter.positiveButton = (Button) dialog.findViewById(R.id.acceptBtn);
            BillersWithBeneAdapter.negativeButton = (Button) dialog.findViewById(R.id.denyBtn);

            BillersWithBeneAdapter.dialogTitle.setTypeface(adapter.boldTypeface);
            BillersWithBeneAdapter.dialogMessage.setTypeface(adapter.boldTypeface);
            BillersWithBeneAdapter.positiveButton.setTypeface(adapter.boldTypeface);
            BillersWithBeneAdapter.negativeButton.setTypeface(adapter.boldTypeface);

            BillersWithBeneAdapter.positiveButton.setText(adapter.context.getResources().
                    getString(R.string.confirm));
            BillersWithBeneAdapter.dialogTitle.setText(adapter.context.getResources().getString(R.string.app_name));
            // The message joins DelBene, a decrypted separator, the biller name, another decrypted
            // piece and onlybene, in the same way as the beneficiary delete prompt.
            BillersWithBeneAdapter.dialogMessage.setText(
                    adapter.context.getResources().getString(R.string.DelBene) +
                            StringDecryptor.decrypt(-243881942924219L) + biller.name +
                            StringDecryptor.decrypt(-243873352989627L) + adapter.activity.getString(R.string.onlybene)
            );

            BillersWithBeneAdapter.positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BillersWithBeneAdapter.dialog.dismiss();
                    // The mode and beneId fields are set before submitBillerRequest, so the
                    // adapter already holds both when the request goes out.
                    adapter.mode = StringDecryptor.decrypt(-243727324101563L);
                    adapter.beneId = biller.id;
                    adapter.submitBillerRequest(adapter.beneId);
                    StringDecryptor.decrypt(-243791748611003L);
                }
            });

            BillersWithBeneAdapter.negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BillersWithBeneAdapter.dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
