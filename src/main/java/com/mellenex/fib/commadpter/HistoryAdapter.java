/*
 * Shows transaction history in a RecyclerView, one row per HistoryItem, with detail, reason,
 * account and amount. onCreateViewHolder inflates the row and applies one typeface to all four
 * text views. onBindViewHolder fills the text and colors the amount: green with a credit icon when
 * the item's type matches a fixed value, otherwise red with a debit icon.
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

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.HistoryItem;
import unnamed.StringDecryptor;
import unnamed.TextAppender;

public class HistoryAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<HistoryItem> items;

    public HistoryAdapter(Context context, ArrayList<HistoryItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Inner, not static, so it can reach the adapter's context for the typeface loads.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_detail)
        public TextView tv_detail;
        @BindView(R.id.currency)
        public TextView currency;
        @BindView(R.id.tv_accountNum)
        public TextView tv_accountNum;
        @BindView(R.id.reason)
        public TextView reason;
        @BindView(R.id.imv_group)
        public ImageView imvGroup;
        @Nullable
        public Typeface typeface;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AppUtils2.loadTypeface(AppConstants.FONTS[1], (AppCompatActivity) context);
            AppUtils2.loadTypeface(AppConstants.FONTS[5], (AppCompatActivity) context);
            // The FONTS[2] typeface is kept and applied to every text view; the other two loads
            // keep no result.
            typeface = AppUtils2.loadTypeface(AppConstants.FONTS[2], (AppCompatActivity) context);
            tv_detail.setTypeface(typeface);
            currency.setTypeface(typeface);
            tv_accountNum.setTypeface(typeface);
            reason.setTypeface(typeface);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        // Any exception for a row is logged and not rethrown, so the row may show partly old,
        // recycled content.
        try {
            HistoryItem historyItem = items.get(position);
            vh.tv_detail.setText(historyItem.detail);
            vh.reason.setText(historyItem.reason);
            // The account line is the label, then a fixed separator, then the account value.
            vh.tv_accountNum.setText(context.getString(R.string.Account_Number) + StringDecryptor.decrypt(-244968569650107L) + historyItem.account);
            // The type is compared case-insensitively. Any other value, including an empty one,
            // gets the debit styling, and a null type throws and is logged.
            if (historyItem.type.equalsIgnoreCase(StringDecryptor.decrypt(-244925619977147L))){
                vh.currency.setText(historyItem.amount);
                vh.currency.setTextColor(context.getResources().getColor(R.color.green));
                vh.imvGroup.setImageDrawable(context.getResources().getDrawable(R.drawable.credit));
            }else {
                vh.currency.setText(historyItem.amount);
                vh.currency.setTextColor(context.getResources().getColor(R.color.red));
                vh.imvGroup.setImageDrawable(context.getResources().getDrawable(R.drawable.debit));
            }
        } catch (Exception e) {
            AppUtils2.logError(e);
        }
    }

    /**
     * Every row uses the history_row_item layout whatever viewType is.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = TextAppender.inflate(parent, R.layout.history_row_item, parent, false);
        return new ViewHolder(view);
    }
}
