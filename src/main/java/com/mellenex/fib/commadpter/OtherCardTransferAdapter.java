/*
 * Lists beneficiaries as RecyclerView rows showing each name and a labelled account number. Each
 * bind attaches to the row's currency view a new OtherCardItemListener that receives this adapter,
 * the item and its position. The adapter keeps the caller's OnItemClickListener in a public field.
 * Errors while binding are logged rather than thrown.
 */
package com.mellenex.fib.commadpter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellenex.fib.ui.R;

import java.util.ArrayList;

import unnamed.AppUtils2;
import unnamed.BeneficiaryItem;
import unnamed.PrefKeys;
import unnamed.StringDecryptor;
import unnamed.TextAppender;

public class OtherCardTransferAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<BeneficiaryItem> items;
    @Nullable
    public Typeface typeface;
    /**
     * The listener is stored as given, with no null check.
     */
    public OnItemClickListener listener;
    public OtherCardTransferAdapter(Context context,ArrayList<BeneficiaryItem> beneMobWalletModelList, OnItemClickListener listener ) {
        this.context=context;
        this.items=beneMobWalletModelList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ViewHolder HolderView = (ViewHolder) holder;
        try {
            BeneficiaryItem TransferFTModel = items.get(position);
            HolderView.tv_detail.setText(TransferFTModel.name);
            // Shows the Account_Number string, a decoded separator and the account number, in that
            // order.
            HolderView.tv_accountNum.setText(context.getString(R.string.Account_Number) + StringDecryptor.decrypt(-212769199831995L) + TransferFTModel.accountNumber);

            // The position is fixed at bind time. If items shift without this row being bound
            // again, the listener keeps the old index.
            HolderView.currency.setOnClickListener(new OtherCardItemListener(OtherCardTransferAdapter.this, TransferFTModel, position));
        }catch (Exception e)
        {
            // Any exception, such as an index past the end of items, is only logged, and the row
            // keeps what the recycled views held.
            AppUtils2.logException(e);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = TextAppender.inflate(parent, R.layout.transferadptform, parent, false);
        return new ViewHolder(view);
    }

    public interface OnItemClickListener {
        /**
         * Receives a beneficiary and a position in items.
         */
        void onItemClick(BeneficiaryItem item, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_detail)
        public TextView tv_detail;
        @BindView(R.id.currency)
        public TextView currency;
        @BindView(R.id.tv_accountNum)
        public TextView tv_accountNum;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            AppUtils2.loadTypeface(PrefKeys.fontKeys[1], (AppCompatActivity) context);
            // Here the typeface kept in the adapter's field and applied to all three views is the
            // one for fontKeys[5]. The context must be an AppCompatActivity.
            typeface= AppUtils2.loadTypeface(PrefKeys.fontKeys[5], (AppCompatActivity) context);
            AppUtils2.loadTypeface(PrefKeys.fontKeys[2], (AppCompatActivity) context);
            tv_detail.setTypeface(typeface);
            currency.setTypeface(typeface);
            tv_accountNum.setTypeface(typeface);
        }
    }

}
