/*
 * Handles a tap on a card beneficiary's delete control by showing a yes/no dialog whose instance
 * and views are kept in static fields of OtherCardBeneAdapter. Confirming dismisses the dialog and
 * starts Confirmation_MPINActivity with the beneficiary id under IntentKeys.beneficiaryKeys[1] and
 * a fixed action value under IntentKeys.extraKeys[4]. Denying only dismisses the dialog. The
 * typeface is read from the adapter instance. If any step throws, the stack trace is printed and
 * the dialog is never shown.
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

public class OtherCardDeleteListener implements View.OnClickListener {
    public final BeneficiaryItem beneficiary;
    public final OtherCardBeneAdapter adapter;

    public OtherCardDeleteListener(OtherCardBeneAdapter adapter, BeneficiaryItem beneficiary) {
        this.adapter = adapter;
        this.beneficiary = beneficiary;
    }

    @Override
    public void onClick(View v) {
        try {
            final Dialog dialog = new Dialog(adapter.activity);
            // The handlers dismiss the dialog through this static field, so it must be set before
            // either button can be pressed.
            OtherCardBeneAdapter.dialog = dialog;
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dialog cannot be cancelled, so the accept and deny buttons are its only exits.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.commonyesnodialoglay);

            OtherCardBeneAdapter.titleText = (TextView) dialog.findViewById(R.id.comDialogTitle);
            OtherCardBeneAdapter.messageText = (TextView) dialog.findViewById(R.id.comDialogMsg);
            OtherCardBeneAdapter.positiveButton = (Button) dialog.findViewById(R.id.acceptBtn);
            OtherCardBeneAdapter.negativeButton = (Button) dialog.findViewById(R.id.denyBtn);

            // If adapter.typeface is still null here, the views use their default font.
            OtherCardBeneAdapter.titleText.setTypeface(adapter.typeface);
            OtherCardBeneAdapter.messageText.setTypeface(adapter.typeface);
            OtherCardBeneAdapter.positiveButton.setTypeface(adapter.typeface);
            OtherCardBeneAdapter.negativeButton.setTypeface(adapter.typeface);

            OtherCardBeneAdapter.positiveButton.setText(adapter.context.getResources().
                    getString(R.string.confirm));
            OtherCardBeneAdapter.titleText.setText(adapter.context.getResources().getString(R.string.app_name));
            // The text is DelBene, a decrypted separator, the beneficiary name, a second decrypted
            // piece and onlybene.
            OtherCardBeneAdapter.messageText.setText(adapter.context.getResources().getString(R.string.DelBene) +
                    StringDecryptor.decrypt(-212322523233211L) + beneficiary.name +
                    StringDecryptor.decrypt(-212313933298619L) + adapter.activity.getString(R.string.onlybene)
            );

            OtherCardBeneAdapter.positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OtherCardBeneAdapter.dialog.dismiss();
                    Intent intent = new Intent(adapter.context,
                            Confirmation_MPINActivity.class);
                    // This key comes from IntentKeys, whereas the beneficiary delete listener uses
                    // a decrypted string for the same extra.
                    intent.putExtra(IntentKeys.beneficiaryKeys[1], beneficiary.beneficiaryId);
                    intent.putExtra(IntentKeys.extraKeys[4],
                            StringDecryptor.decrypt(-245153253243835L));
                    adapter.context.startActivity(intent);
                }
            });


            OtherCardBeneAdapter.negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OtherCardBeneAdapter.dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e) {
            // Failures while inflating or looking up views end here, without showing the dialog.
            e.printStackTrace();
        }
    }
}
