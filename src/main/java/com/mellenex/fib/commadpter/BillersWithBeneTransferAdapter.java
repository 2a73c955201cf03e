/*
 * Lists billers in a RecyclerView, one row per BillerItem, showing each name and id. Each bind
 * attaches a BillerFormListener built from this adapter and the item to the row's currency view.
 * The adapter implements ResponseListener with a reply check sequence: empty reply, timeout
 * marker, empty message and code, V2244, response code, then status. No code in this class sends a
 * request itself.
 */
package com.mellenex.fib.commadpter;

import android.app.Activity;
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
import unnamed.BillerItem;
import unnamed.DialogUtils;
import unnamed.ResponseListener;
import unnamed.ResponseParser;
import unnamed.StringDecryptor;
import unnamed.StringUtils2;
import unnamed.TextAppender;

public class BillersWithBeneTransferAdapter extends RecyclerView.Adapter implements ResponseListener {

    /**
     * context must be an Activity for the constructor cast, and an AppCompatActivity for the
     * typeface loads in ViewHolder and onBindViewHolder.
     */
    public Context context;
    public ArrayList<BillerItem> items;
    public Activity activity;
    public ResponseParser response;
    /**
     * Written by every ViewHolder construction and every bind, so it holds the most recently
     * loaded regular typeface.
     */
    @Nullable
    public Typeface regularTypeface;

    public BillersWithBeneTransferAdapter(Context context, ArrayList<BillerItem> items) {
        this.context = context;
        this.items = items;
        this.activity = (Activity) context;
    }

    /**
     * Inner, not static, because it reads the adapter's context and writes the adapter's
     * regularTypeface.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_detail)
        public TextView tv_detail;
        @BindView(R.id.currency)
        public TextView currency;
        @BindView(R.id.tv_accountNum)
        public TextView tv_accountNum;
        @BindView(R.id.imv_group)
        public ImageView imv_group;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding must happen before the three setTypeface calls, which use the bound fields.
            ButterKnife.bind(this, itemView);
            AppUtils2.loadTypeface(AppConstants.FONTS[1],(AppCompatActivity) context);
            regularTypeface = AppUtils2.loadTypeface(AppConstants.FONTS[5], (AppCompatActivity) context);
            AppUtils2.loadTypeface(AppConstants.FONTS[2], (AppCompatActivity) context);
            tv_detail.setTypeface(regularTypeface);
            currency.setTypeface(regularTypeface);
            tv_accountNum.setTypeface(regularTypeface);
        }
    }

    /**
     * An empty or null reply shows a server error, and a reply equal to a fixed marker shows a
     * timeout. A parsed reply with both message and error code empty also shows a server error.
     * Error code V2244 shows nothing.
     */
    @Override
    public void onResponse(String responseData) {

        try {
            if (StringUtils2.nullToEmpty(responseData).isEmpty() || StringUtils2.nullToEmpty(responseData).length() == 0) {
                //show error dialog
                DialogUtils.showServerError((Activity) context);
            } else if (responseData.equalsIgnoreCase(StringDecryptor.decrypt(-245423836183483L))) {
                DialogUtils.showTimeoutError(activity);
            } else {
                response = new ResponseParser(responseData, activity);
                if (StringUtils2.nullToEmpty(response.getMessage()).length() == 0 &&
                        StringUtils2.nullToEmpty(response.getErrorCode()).length() == 0) {
                    //show error dialog
                    DialogUtils.showServerError(activity);
                } else {
                    if (response.getErrorCode().equalsIgnoreCase("V2244")){
                        // no dialog is shown for this code
                        response.getMessage();
                    }else {
                        // A response code with an empty status is a processed request; a non-empty
                        // status goes to the error branch.
                        if (response.getResponseCode().length() != 0 && response.getStatus().length() == 0) {
                            if (response.getResponseCode().equals("00")) {
                                StringDecryptor.decrypt(-245531210365883L);
                                throw null;
                            } else {
                                // Any response code other than "00" shows the reply's data as a
                                // dialog message.
                                DialogUtils.showDialogMessage(response.getData(), activity);
                            }
                        } else {
                            //show error dialog
                            if (response.getStatus().equalsIgnoreCase("98")) {
                                // Status "98" opens the logout dialog; every other non-empty
                                // status shows the message as an error.
                                DialogUtils.showLogoutDialog(response.getMessage(), activity);
                            } else {
                                DialogUtils.showErrorMessage(response.getMessage(), activity);
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
            e.getStackTrace();
            // Any exception raised in the branches above ends in the server error dialog.
            DialogUtils.showServerError(activity);
        }
    }

    @Override
    public int getItemCount() {
        // Uses the list passed to the constructor by reference; a null list throws here.
        return items.size();
    }

    /**
     * An exception for one row is logged and not rethrown, so a recycled row can keep the previous
     * item's text.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        try {
            BillerItem item = items.get(position);
            AppUtils2.loadTypeface(AppConstants.FONTS[1],(AppCompatActivity) context);
            regularTypeface = AppUtils2.loadTypeface(AppConstants.FONTS[5], (AppCompatActivity) context);
            AppUtils2.loadTypeface(AppConstants.FONTS[2], (AppCompatActivity) context);
            vh.tv_detail.setText(item.name);
            // The id follows the Id label directly; label "ID: " and id 7 give "ID: 7".
            vh.tv_accountNum.setText(context.getString(R.string.Id) + item.id);
            vh.tv_accountNum.setTypeface(regularTypeface);
            vh.tv_detail.setTypeface(regularTypeface);
            // The listener is replaced on every bind so that clicks always carry the item now
            // shown.
            vh.currency.setOnClickListener(new BillerFormListener(BillersWithBeneTransferAdapter.this, item));
        }catch (Exception e){
            AppUtils2.logError(e);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever viewType is.
        View view = TextAppender.inflate(parent, R.layout.transferadptformnew, parent, false);
        return new ViewHolder(view);
    }
}
