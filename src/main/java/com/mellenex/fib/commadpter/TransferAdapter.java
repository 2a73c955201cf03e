/*
 * Lists beneficiaries in a RecyclerView, one row per item, and also serves as a ResponseListener
 * for server replies. Each bound row gets a TransferItemListener on its currency view, which
 * passes the item and position to the ItemClickListener given to the constructor. handleResponse
 * screens the raw reply for empty, timeout and blank results, then parses it with ResponseParser.
 * A success code opens EditBeneForm with fields read from the response data; other outcomes show
 * an error, logout or message dialog. The context must be an Activity, and the ViewHolders also
 * cast it to AppCompatActivity.
 */
package com.mellenex.fib.commadpter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.mellenex.fib.ui.ftsamebank.withoutbenf.EditBeneForm;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.BeneficiaryItem;
import unnamed.ResponseListener;
import unnamed.ResponseParser;
import unnamed.StringDecryptor;
import unnamed.StringUtils2;
import unnamed.TextAppender;

public class TransferAdapter extends RecyclerView.Adapter implements ResponseListener {
    public ArrayList<BeneficiaryItem> items;
    public Activity activity;
    public Context context;
    public ItemClickListener listener;
    public ResponseParser response;
    /**
     * Every ViewHolder constructor overwrites this field, so it holds the typeface from the most
     * recently created holder and is null until the first one exists.
     */
    @Nullable
    public Typeface typeface;


    /**
     * The context is cast to Activity here, so a non-Activity context throws ClassCastException at
     * construction.
     */
    public TransferAdapter(Context context, ArrayList<BeneficiaryItem> items,
                           ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.activity = (Activity) context;
        this.listener = listener;
    }

    /**
     * The checks run in order: a null or empty result shows a server error, a result equal to a
     * decrypted marker (ignoring case) shows a timeout, and anything else is parsed.
     */
    @Override
    public void handleResponse(String result) {
        try {
            if (StringUtils2.nullToEmpty(result).isEmpty() || StringUtils2.nullToEmpty(result).length() == 0)
                AppUtils.showServerError((Activity) context);
            else {
                if (result.equalsIgnoreCase(StringDecryptor.decrypt(-211308910951355L)))
                    AppUtils.showTimeoutError(activity);
                else {
                    response = new ResponseParser(result, activity);

                    // A server error is shown only when both the message and the status code are
                    // empty; if either one is present, handling continues.
                    if (StringUtils2.nullToEmpty(response.getMessage()).length() == 0
                            && StringUtils2.nullToEmpty(response.getStatusCode()).length() == 0)// null or blank
                        AppUtils.showServerError(activity);
                    else {
                        // Status code V2244 is checked before the response and error codes, and
                        // this branch shows nothing.
                        if (response.getStatusCode().equalsIgnoreCase("V2244")) {
                            response.getMessage();
                        } else if (response.getResponseCode().length() != 0 && response.getErrorCode().length() == 0) {

                            // This point is reached only with a non-empty response code and an
                            // empty error code. For example, code 00 opens the edit form, while
                            // code 05 shows the response data in a message dialog.
                            if (response.getResponseCode().equals("00")) {
                                // getData must be a JSON object string containing the three keys
                                // read below; a missing key makes getString throw, and the catch
                                // turns that into a server error.
                                JSONObject obj = new JSONObject(response.getData());
                                Intent it = new Intent(context, EditBeneForm.class);

                                // The first extra is set to an explicit null String.
                                it.putExtra(StringDecryptor.decrypt(-211261666311099L), (String) null);
                                it.putExtra(StringDecryptor.decrypt(-211373335460795L), obj.getString(StringDecryptor.decrypt(-211343270689723L)));
                                it.putExtra(StringDecryptor.decrypt(-211411990166459L), obj.getString(StringDecryptor.decrypt(-211515069381563L)));
                                it.putExtra(StringDecryptor.decrypt(-211558019054523L), obj.getString(StringDecryptor.decrypt(-211519364348859L)));
                                it.putExtra(StringDecryptor.decrypt(-211613853629371L), context.getString(R.string.Edit_Beneficiary));

                                context.startActivity(it);
                            } else
                                AppUtils.showDialogMessage(response.getData(), activity);

                        } else {
                            // When an error code is present, 98 shows a logout dialog with the
                            // message and any other code shows it as an error.
                            if (response.getErrorCode().equalsIgnoreCase("98"))
                                AppUtils.showLogoutDialog(response.getMessage(), activity);
                            else
                                AppUtils.showErrorMessage(response.getMessage(), activity);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.getStackTrace();
            // Any parsing or JSON failure above is reported to the user as a server error.
            AppUtils.showServerError(activity);
        }
    }

    @Override
    public int getItemCount() {
        // items must be non-null, since the count is read directly from the list.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder mHolder = (ViewHolder) holder;

        try {
            final BeneficiaryItem item = items.get(position);

            mHolder.tv_detail.setText(item.accountName);
            // The account number is prefixed with the Account_Number label and a decrypted
            // separator.
            mHolder.tv_accountNum.setText(context.getString(R.string.Account_Number) + StringDecryptor.decrypt(-211210126703547L) + item.accountNumber);
            // A new listener is made on every bind, so each tap carries the item and position of
            // this binding.
            mHolder.currency.setOnClickListener(new TransferItemListener(this, item, position));
        } catch (Exception e) {
            AppUtils2.logException(e);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        // Every row uses the transferadptform layout, whatever the view type.
        View itemView = TextAppender.inflate(parent, R.layout.transferadptform, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * The caller implements this, and TransferItemListener invokes it when a row's currency view
     * is tapped.
     */
    public interface ItemClickListener {
        void onItemClick(BeneficiaryItem item, int position);
    }

    /**
     * This is an inner, non-static class, so it can read the adapter's context and write the
     * adapter's typeface field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_detail)
        public TextView tv_detail;
        @BindView(R.id.currency)
        public TextView currency;
        @BindView(R.id.tv_accountNum)
        public TextView tv_accountNum;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // ButterKnife.bind must run first, because it fills the three fields that the
            // setTypeface calls below dereference.
            ButterKnife.bind(this, itemView);
            AppUtils2.getTypeface(AppConstants.fontNames[1], (AppCompatActivity) context);
            // The fontNames[5] typeface is stored on the adapter and applied to all three text
            // views.
            typeface = AppUtils2.getTypeface(AppConstants.fontNames[5], (AppCompatActivity) context);
            AppUtils2.getTypeface(AppConstants.fontNames[2], (AppCompatActivity) context);

            tv_detail.setTypeface(typeface);
            currency.setTypeface(typeface);
            tv_accountNum.setTypeface(typeface);

        }
    }
}
