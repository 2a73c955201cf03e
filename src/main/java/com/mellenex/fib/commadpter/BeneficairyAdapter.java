/*
 * Shows a list of beneficiaries in RecyclerView rows. Each row shows the name and account number
 * and gets select and delete listeners that are built with this adapter and the row's
 * BeneficiaryItem. The adapter is also a ResponseListener: onResponse rejects empty and timeout
 * replies, parses the rest with ResponseParser, and on status "00" opens EditBeneForm. That form
 * is given values from the reply's data plus the beneficiaryId field, so that field must hold the
 * right id when the reply arrives.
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
import com.mellenex.fib.ui.ftsamebank.withoutbenf.EditBeneForm;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.BeneficiaryItem;
import unnamed.IntentKeys;
import unnamed.ResponseParser;
import unnamed.ResponseListener;
import unnamed.StringUtils2;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.StringDecryptor;
import unnamed.TextAppender;

public class BeneficairyAdapter extends RecyclerView.Adapter implements ResponseListener {
    /**
     * Static, so one font value is shared by every adapter instance; onBindViewHolder overwrites
     * it on each bind.
     */
    @Nullable
    public static Typeface typeface, boldTypeface;


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_detail)
        public TextView tv_detail;

        @BindView(R.id.currency)
        public TextView currency;

        @BindView(R.id.tv_accountNum)
        public TextView tv_accountNum;

        @BindView(R.id.reason)
        public TextView reason;

        @Nullable
        public Typeface typeface;

        /**
         * Reads the outer adapter's context and casts it to AppCompatActivity. FONTS[5] is applied
         * to tv_detail, reason and currency here, while tv_accountNum gets its font only in
         * onBindViewHolder.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);


            ButterKnife.bind(this, itemView);

            Typeface light = AppUtils2.getTypeface(AppConstants.FONTS[1], (AppCompatActivity) context);
            typeface = AppUtils2.getTypeface(AppConstants.FONTS[5], (AppCompatActivity) context);
            Typeface bold = AppUtils2.getTypeface(AppConstants.FONTS[2], (AppCompatActivity) context);

            tv_detail.setTypeface(typeface);
            reason.setTypeface(typeface);

            reason.setTypeface(typeface);
            currency.setTypeface(typeface);
        }
    }

    public Context context;
    public ArrayList<BeneficiaryItem> beneficiaries;
    public Activity activity;
    @Nullable
    public static TextView titleView;
    @Nullable
    public static TextView subtitleView;
    @Nullable
    public static Button positiveButton;
    @Nullable
    public static Button negativeButton;
    @Nullable
    public static Dialog dialog;
    /**
     * Passed to EditBeneForm as an extra when a "00" reply arrives; onResponse never sets it
     * itself.
     */
    public String beneficiaryId;
    public String message;
    public ResponseParser responseParser;

    /**
     * context is cast to Activity here and to AppCompatActivity elsewhere, so it must be an
     * AppCompatActivity.
     */
    public BeneficairyAdapter(Context context, ArrayList<BeneficiaryItem> beneficiaries) {
        this.context = context;
        this.beneficiaries = beneficiaries;
        this.activity = (Activity) context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = TextAppender.inflate(parent, R.layout.beneficiary_row_item, parent, false);

        return new ViewHolder(view);
    }

    /**
     * Runs for every bind, including recycled rows. Fonts are fetched again and written to the
     * static fields. The account line joins the Account_Number label, a fixed separator and the
     * account number. New listeners are created so a recycled row refers to its current item. A
     * failure is logged and leaves whatever the recycled row last showed.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        try {
            final BeneficiaryItem beneficiary = beneficiaries.get(position);

            Typeface light = AppUtils2.getTypeface(AppConstants.FONTS[1], (AppCompatActivity) context);
            typeface = AppUtils2.getTypeface(AppConstants.FONTS[5], (AppCompatActivity) context);
            boldTypeface = AppUtils2.getTypeface(AppConstants.FONTS[5], (AppCompatActivity) context);

            viewHolder.tv_detail.setTypeface(typeface);
            viewHolder.reason.setTypeface(typeface);
            viewHolder.tv_accountNum.setTypeface(typeface);

            viewHolder.currency.setTypeface(typeface);


            viewHolder.tv_detail.setText(beneficiary.name);
            viewHolder.tv_accountNum.setText(context.getString(R.string.Account_Number) + StringDecryptor.decrypt(-243418086456251L) + beneficiary.accountNumber);
            viewHolder.currency.setOnClickListener(new BeneficiarySelectListener(this, beneficiary));
            viewHolder.reason.setOnClickListener(new BeneficiaryDeleteListener(this, beneficiary));
        } catch (Exception e) {
            AppUtils2.logException(e);
        }

    }

    @Override
    public int getItemCount() {
        // The row count always follows the current size of the beneficiaries list.
        return beneficiaries.size();
    }

    @Override
    public void onResponse(String response) {
        try {
            // A null or empty reply shows a server error without parsing.
            if (StringUtils2.nullToEmpty(response).isEmpty() || StringUtils2.nullToEmpty(response).length() == 0) {

                AppUtils.showServerError((Activity) context);

            } else if (response.equalsIgnoreCase(StringDecryptor.decrypt(-243508280769467L))) {

                AppUtils.showTimeoutError(activity);
            } else {
                // Kept in a field, so it holds the most recently parsed reply.
                responseParser = new ResponseParser(response, activity);

                // A reply with neither a message nor a result code is treated as a server error.
                if (StringUtils2.nullToEmpty(responseParser.getMessage()).length() == 0 &&
                        StringUtils2.nullToEmpty(responseParser.getResultCode()).length() == 0) {

                    AppUtils.showServerError(activity);
                } else if (responseParser.getResultCode().equalsIgnoreCase("V2244")) {
                    // result code V2244 shows no dialog
                    responseParser.getMessage();
                } else if (responseParser.getStatusCode().length() != 0 && responseParser.getErrorCode().length() == 0) {
                    // Reached only when a status code is present and there is no error code. Any
                    // status other than "00" shows the data as a message, and "00" parses the data
                    // as JSON to open the edit form.
                    if (!responseParser.getStatusCode().equals("00")) {
                        AppUtils.showDialogMessage(responseParser.getData(), activity);
                    } else {
                        // Three values are copied from the data JSON into extras using keys from
                        // IntentKeys. A missing key throws JSONException, which the catch at the
                        // end turns into a server error.
                        JSONObject src =
                                new JSONObject(responseParser.getData());
                        Intent intent = new Intent(context, EditBeneForm.class);
                        intent.putExtra(IntentKeys.ID_KEYS[1], beneficiaryId);
                        intent.putExtra(IntentKeys.BENEFICIARY_KEYS[4], src.getString(IntentKeys.BENEFICIARY_KEYS[9]));
                        intent.putExtra(IntentKeys.BENEFICIARY_KEYS[6], src.getString(IntentKeys.FIELD_KEYS[3]));


                        intent.putExtra(IntentKeys.BENEFICIARY_KEYS[7], src.getString(IntentKeys.BENEFICIARY_KEYS[5]));
                        intent.putExtra(IntentKeys.BENEFICIARY_KEYS[8], context.getString(R.string.Edit_Beneficiary));
                        context.startActivity(intent);
                    }
                } else if (responseParser.getErrorCode().equalsIgnoreCase("98")) {
                    // Error code "98" shows the message in a logout dialog; any other error shows
                    // it as a plain error message.
                    AppUtils.showLogoutDialog(responseParser.getMessage(), activity);
                } else {
                    AppUtils.showErrorMessage(responseParser.getMessage(), activity);
                }

            }


        } catch (Exception e) {
            e.getStackTrace();
            // Any exception during parsing or routing ends with the generic server error dialog.
            AppUtils.showServerError(activity);

        }
    }

}
