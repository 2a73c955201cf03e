/*
 * Handles a tap on a beneficiary's delete control by showing a yes/no dialog built from the
 * commonyesnodialoglay layout. The dialog and its four views are stored in static fields of
 * BeneficairyAdapter, and the button handlers reach the dialog through that static field rather
 * than the local variable. Confirming dismisses the dialog and starts Confirmation_MPINActivity
 * with the beneficiary id and an action value as extras. Denying only dismisses it. If building
 * the dialog throws, the stack trace is printed and no dialog is shown.
 */
package com.mellenex.fib.commadpter;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.mellenex.fib.ui.Confirmation_MPINActivity;
import com.mellenex.fib.ui.R;

import unnamed.BeneficiaryItem;
import unnamed.IntentKeys;
import unnamed.StringDecryptor;

/**
 * Each instance pairs one beneficiary row's item with the adapter whose activity, context and
 * static dialog fields it uses.
 */
public class BeneficiaryDeleteListener implements View.OnClickListener {
    public final BeneficiaryItem beneficiary;
    public final BeneficairyAdapter adapter;

    public BeneficiaryDeleteListener(BeneficairyAdapter adapter, BeneficiaryItem beneficiary) {
        this.adapter = adapter;
        this.beneficiary = beneficiary;
    }

    @Override
    public void onClick(View v) {
        try {
            final Dialog dialog = new Dialog(adapter.activity);
            // The dialog is stored in a static field before the listeners are attached, because
            // both listeners dismiss whatever dialog this field holds when they are clicked.
            BeneficairyAdapter.dialog = dialog;
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The back key and outside taps cannot close the dialog, so the two buttons are the
            // only way out.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.commonyesnodialoglay);

            BeneficairyAdapter.titleView = (TextView) dialog.findViewById(R.id.comDialogTitle);
            BeneficairyAdapter.subtitleView = (TextView) dialog.findViewById(R.id.comDialogMsg);
            BeneficairyAdapter.positiveButton = (Button) dialog.findViewById(R.id.acceptBtn);
            BeneficairyAdapter.negativeButton = (Button) dialog.findViewById(R.id.denyBtn);

            // The typeface is a static on BeneficairyAdapter, so it must have been set there
            // before this click, or the views keep their default font.
            BeneficairyAdapter.titleView.setTypeface(BeneficairyAdapter.boldTypeface);
            BeneficairyAdapter.subtitleView.setTypeface(BeneficairyAdapter.boldTypeface);
            BeneficairyAdapter.positiveButton.setTypeface(BeneficairyAdapter.boldTypeface);
            BeneficairyAdapter.negativeButton.setTypeface(BeneficairyAdapter.boldTypeface);

            BeneficairyAdapter.positiveButton.setText(adapter.context.getResources().
                    getString(R.string.confirm));
            BeneficairyAdapter.titleView.setText(adapter.context.getResources().getString(R.string.app_name));
            // The message is the DelBene text, a separator from StringDecryptor, the beneficiary
            // name, a second decrypted piece, then the onlybene text.
            BeneficairyAdapter.subtitleView.setText(
                    adapter.context.getResources().getString(R.string.DelBene) +
                            StringDecryptor.decrypt(-243469626063803L) + beneficiary.name +
                            StringDecryptor.decrypt(-243461036129211L) + adapter.activity.getString(R.string.onlybene)
            );

            BeneficairyAdapter.positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BeneficairyAdapter.dialog.dismiss();
                    Intent intent = new Intent(adapter.context,
                            Confirmation_MPINActivity.class);
                    // The id extra's key comes from StringDecryptor, and the second extra carries
                    // a fixed decrypted value under IntentKeys.extraKeys[4].
                    intent.putExtra(StringDecryptor.decrypt(-243297827371963L), beneficiary.beneficiaryId);
                    intent.putExtra(IntentKeys.extraKeys[4],
                            StringDecryptor.decrypt(-243375136783291L));
                    adapter.context.startActivity(intent);
                }
            });


            BeneficairyAdapter.negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BeneficairyAdapter.dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
