/*
 * Lists card beneficiaries as RecyclerView rows and acts on a server reply. onBindViewHolder shows
 * each name and labelled account number, and attaches new click listeners that receive this
 * adapter and the row's item. handleResponse, the ResponseListener callback, sorts a reply into
 * server, timeout, message, logout or error dialogs, or starts EditBeneCardsForm with data from
 * the reply. The context must be an Activity, and it must be an AppCompatActivity once holders are
 * created.
 */
package com.mellenex.fib.commadpter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellenex.fib.ui.R;
import com.mellenex.fib.ui.ftsamebank.withoutbenf.EditBeneCardsForm;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.BeneficiaryItem;
import unnamed.PrefKeys;
import unnamed.ResponseListener;
import unnamed.ResponseParser;
import unnamed.StringDecryptor;
import unnamed.StringUtils2;
import unnamed.TextAppender;

public class OtherCardBeneAdapter extends RecyclerView.Adapter implements ResponseListener {

    public Context context;
    public ArrayList<BeneficiaryItem> items;
    @Nullable
    public Typeface typeface;
    public Activity activity;
    public ResponseParser beneResult;
    @Nullable
    public static TextView titleText, messageText;
    @Nullable
    public static Button positiveButton,negativeButton;
    @Nullable
    public static Dialog dialog;
    public OtherCardBeneAdapter(Context context,ArrayList<BeneficiaryItem> beneMobWalletModelList) {
        this.context=context;
        this.items=beneMobWalletModelList;
        // Throws ClassCastException if context is not an Activity.
        activity = (Activity) context;

    }
    @Override
    public void handleResponse(final String res) {
        try {
            // A null or empty reply shows the server error and stops before parsing.
            if (StringUtils2.nullToEmpty(res).isEmpty()
                    || StringUtils2.nullToEmpty(res).length() == 0) {
                AppUtils.showServerError((Activity) context);
                return;
            } else if (res.equalsIgnoreCase(StringDecryptor.decrypt(-212352588004283L))) {
                AppUtils.showTimeoutError(activity);
                return;
            } else {
                beneResult = new ResponseParser(res, activity);
                // A parsed reply with neither a message nor a code counts as a server error.
                if (StringUtils2.nullToEmpty(beneResult.getMessage()).length() == 0
                        && StringUtils2.nullToEmpty(beneResult.getCode()).length() == 0) {
                    AppUtils.showServerError(activity);
                    return;
                }
                // If getCode returned null while a message was present, this call throws and the
                // catch shows the server error.
                if (beneResult.getCode().equalsIgnoreCase("V2244")) {
                    // the message and flags are only read here, nothing is shown
                    beneResult.getMessage();
                    return;
                }
                // When there is a status and no sub-code, the status alone decides the outcome.
                // Otherwise the sub-code is checked below.
                if (beneResult.getStatus().length() != 0
                        && beneResult.getSubCode().length() == 0) {

                    // Only the exact string "00" counts as success, and any other status shows the
                    // reply's data in a dialog.
                    if (!beneResult.getStatus().equals("00")) {
                        AppUtils.showDialogMessage(beneResult.getData(), activity);
                        return;
                    } else {
                        // The data must be a JSON object holding the three keys read below. A
                        // parse failure or a missing key throws JSONException, which ends in the
                        // server error dialog.
                        JSONObject object = new JSONObject(beneResult.getData());
                        Intent i = new Intent(context, EditBeneCardsForm.class);
                        // The edit screen gets five extras: one explicitly null, three copied from
                        // the JSON data and a title from a string resource.
                        i.putExtra(StringDecryptor.decrypt(-212459962186683L), (String) null);
                        i.putExtra(StringDecryptor.decrypt(-212468552121275L), object.getString(StringDecryptor.decrypt(-212524386696123L)));
                        i.putExtra(StringDecryptor.decrypt(-212593106172859L), object.getString(StringDecryptor.decrypt(-212558746434491L)));
                        i.putExtra(StringDecryptor.decrypt(-212670415584187L), object.getString(StringDecryptor.decrypt(-212648940747707L)));
                        i.putExtra(StringDecryptor.decrypt(-212709070289851L), context.getString(R.string.Other_Edit_Beneficiary));
                        context.startActivity(i);
                    }
                } else if (beneResult.getSubCode().equalsIgnoreCase("98")) {
                    AppUtils.showLogoutDialog(beneResult.getMessage(), activity);
                } else
                    AppUtils.showErrorMessage(beneResult.getMessage(), activity);
            }
        } catch (Exception e) {
            e.getStackTrace();
            // Any exception above, including JSON and null failures, ends here in the server error
            // dialog.
            AppUtils.showServerError(activity);
        }
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ViewHolder HolderView = (ViewHolder) holder;

        BeneficiaryItem BeneModel = items.get(position);
        HolderView.tv_detail.setText(BeneModel.name);
        // The label from the Account_Number string resource is followed by a decoded separator and
        // then the account number.
        HolderView.tv_accountNum.setText(context.getString(R.string.Account_Number) +StringDecryptor.decrypt(-212339703102395L)+BeneModel.accountNumber);


        // Listeners are replaced on every bind, so a recycled row acts on its current item and not
        // on the one it showed before.
        HolderView.reason.setOnClickListener(new OtherCardDeleteListener(OtherCardBeneAdapter.this, BeneModel));
        HolderView.tv_detail.setOnClickListener(new OtherCardEditListener(OtherCardBeneAdapter.this, BeneModel));
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = TextAppender.inflate(parent, R.layout.othercardbene_row_item, parent, false);
        return new ViewHolder(view);
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_detail)
        public TextView tv_detail;
        @BindView(R.id.tv_accountNum)
        public TextView tv_accountNum;
        @BindView(R.id.reason)
        public TextView reason;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            AppUtils2.loadTypeface(PrefKeys.fontKeys[1], (AppCompatActivity) context);
            AppUtils2.loadTypeface(PrefKeys.fontKeys[5], (AppCompatActivity) context);
            // Only the fontKeys[2] result is kept, in the adapter's shared typeface field, and set
            // on all three text views. The context cast requires an AppCompatActivity.
            typeface= AppUtils2.loadTypeface(PrefKeys.fontKeys[2], (AppCompatActivity) context);
            tv_detail.setTypeface(typeface);
            tv_accountNum.setTypeface(typeface);
            reason.setTypeface(typeface);

        }
    }
}
