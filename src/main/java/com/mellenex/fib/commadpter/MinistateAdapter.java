/*
 * Shows statement transactions as RecyclerView rows, one per element of the caller's list.
 * onCreateViewHolder inflates a row whose ViewHolder binds its views and sets a typeface.
 * onBindViewHolder then writes the narration, the date and a currency-plus-amount text, and picks
 * the green credit or red debit look from the transaction type. The adapter's context and typeface
 * field are shared by all holders.
 */
package com.mellenex.fib.commadpter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import unnamed.StatementTransaction;
import unnamed.PrefKeys;
import unnamed.StringDecryptor;
import unnamed.TextAppender;

public class MinistateAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * The list is kept by reference, so later changes to the caller's list are what getItemCount
     * and onBindViewHolder read.
     */
    public ArrayList<StatementTransaction> items;
    /**
     * Each ViewHolder constructor overwrites this field, and it is null until the first holder is
     * built.
     */
    @Nullable
    public Typeface typeface;

    public MinistateAdapter(Context context,ArrayList<StatementTransaction> beneMobWalletModelList) {
        this.context=context;
        this.items=beneMobWalletModelList;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only returns this ViewHolder.
        ViewHolder HolderView = (ViewHolder) holder;

        StatementTransaction ministatementModel = items.get(position);
        HolderView.tv_detail.setText(ministatementModel.narration);
        HolderView.tv_accountNum.setText(ministatementModel.date);

        // The type is matched case-insensitively against one decoded constant. A match takes the
        // credit branch and every other value takes the debit branch. A null type throws
        // NullPointerException, and nothing here catches it.
        if(ministatementModel.type.equalsIgnoreCase(StringDecryptor.decrypt(-245110303570875L))){
            // The text is currency, then a decoded separator, then amount. For currency "USD" and
            // amount "25.00" it starts with "USD" and ends with "25.00".
            HolderView.currency.setText(ministatementModel.currency+StringDecryptor.decrypt(-245054468996027L)+ministatementModel.amount);
            HolderView.currency.setTextColor(context.getResources().getColor(R.color.green));
            HolderView.imvGroup.setImageDrawable(context.getResources().getDrawable(R.drawable.credit));

        }else
        {
            // Both branches set text, colour and icon, so a recycled row never keeps the previous
            // item's look.
            HolderView.currency.setText(ministatementModel.currency+StringDecryptor.decrypt(-245080238799803L)+ministatementModel.amount);
            HolderView.currency.setTextColor(context.getResources().getColor(R.color.red));
            HolderView.imvGroup.setImageDrawable(context.getResources().getDrawable(R.drawable.debit));

        }
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = TextAppender.inflate(parent, R.layout.ministatement_row_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_detail)
        public TextView tv_detail;
        @BindView(R.id.currency)
        public TextView currency;
        @BindView(R.id.tv_accountNum)
        public TextView tv_accountNum;
        @BindView(R.id.imv_group)
        public ImageView imvGroup;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The context is cast to AppCompatActivity, so any other context throws
            // ClassCastException. Only the typeface for fontKeys[2] is kept and applied, with font
            // padding turned off on each view.
            AppUtils2.loadTypeface(PrefKeys.fontKeys[1], (AppCompatActivity) context);
            AppUtils2.loadTypeface(PrefKeys.fontKeys[5], (AppCompatActivity) context);
            typeface= AppUtils2.loadTypeface(PrefKeys.fontKeys[2], (AppCompatActivity) context);
            tv_detail.setTypeface(typeface);
            tv_detail.setIncludeFontPadding(false);

            currency.setTypeface(typeface);
            currency.setIncludeFontPadding(false);

            tv_accountNum.setTypeface(typeface);
            tv_accountNum.setIncludeFontPadding(false);
        }
    }
}
