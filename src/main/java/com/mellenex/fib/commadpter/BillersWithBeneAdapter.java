/*
 * Shows a list of billers in a RecyclerView and sends a server request for a chosen biller, then
 * acts on the reply. onCreateViewHolder inflates a row, and onBindViewHolder fills in the name and
 * id and attaches a BillerSelectListener and a BillerDeleteListener built from this adapter and
 * the item. submitBillerRequest picks one of two request types by mode and sends it with an
 * HttpRequestTask whose listener is this adapter. onResponse parses the reply and, on success,
 * opens either a confirmation screen or an edit screen, again chosen by mode. mode and beneId are
 * public fields read here but never assigned in this class.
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

import com.mellenex.fib.ui.Confirmation_MPINActivity;
import com.mellenex.fib.ui.R;
import com.mellenex.fib.ui.ftsamebank.withoutbenf.EditBeneBillPay;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.BillerItem;
import unnamed.DialogUtils;
import unnamed.HttpRequestTask;
import unnamed.IntentKeys;
import unnamed.LabelLoader;
import unnamed.NetworkUtils;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ResponseParser;
import unnamed.StringDecryptor;
import unnamed.StringUtils2;
import unnamed.TextAppender;

public class BillersWithBeneAdapter extends RecyclerView.Adapter implements ResponseListener {

    public Context context;
    public ArrayList<BillerItem> items;
    @Nullable
    public static TextView dialogTitle, dialogMessage;
    /**
     * Reassigned on every ViewHolder construction and every bind, so they hold the last loaded
     * typeface, not a per-row value.
     */
    @Nullable
    public Typeface regularTypeface, boldTypeface;
    @Nullable
    public static Button positiveButton, negativeButton;
    @Nullable
    public static Dialog dialog;
    /**
     * Chooses the request type in submitBillerRequest and the success action in onResponse. It is
     * compared case-insensitively with fixed strings, and a null value throws inside both methods'
     * try blocks.
     */
    public String mode;
    /**
     * Sent as an extra in the intents built on success, and stored as a list before the
     * confirmation screen opens.
     */
    public String beneId;
    public Activity activity;
    /**
     * Holds the last parsed reply and is overwritten by each onResponse.
     */
    public ResponseParser response;
    public BillersWithBeneAdapter(Context context, ArrayList<BillerItem> items) {
        this.context = context;
        this.items = items;
         // The cast requires context to be an Activity, and ViewHolder and onBindViewHolder also
         // cast it to AppCompatActivity, so any other Context throws ClassCastException.
         activity = (Activity) context;
    }

    /**
     * Inner, not static, so it can read the adapter's context and write the adapter's typeface
     * fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_detail)
        public TextView tv_detail;
        @BindView(R.id.currency)
        public TextView currency;
        @BindView(R.id.reason)
        public TextView reason;
        @BindView(R.id.tv_accountNum)
        public TextView tv_accountNum;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // bind must run before the setTypeface calls, because it is what fills the four fields
            // they use.
            ButterKnife.bind(this, itemView);
            AppUtils2.loadTypeface(AppConstants.FONTS[1],(AppCompatActivity) context);
            regularTypeface = AppUtils2.loadTypeface(AppConstants.FONTS[5], (AppCompatActivity) context);
            boldTypeface = AppUtils2.loadTypeface(AppConstants.FONTS[2], (AppCompatActivity) context);
            tv_detail.setTypeface(regularTypeface);
            currency.setTypeface(regularTypeface);
            tv_accountNum.setTypeface(regularTypeface);
            reason.setTypeface(regularTypeface);
        }
    }

    public void submitBillerRequest(String cusId) {
        try {
            new RequestParams();
            HashMap<String, Object> requestMap;
            final RequestBuilder requestBuilder = new RequestBuilder();
            // Both branches put cusId under the same key; only the request type given to
            // buildParams depends on mode.
            if (mode.equalsIgnoreCase(StringDecryptor.decrypt(-243830403316667L))) {
                requestMap = requestBuilder.buildParams(StringDecryptor.decrypt(-243894827826107L), (Activity) context);
                requestMap.put(StringDecryptor.decrypt(-241970682477499L), cusId);
            } else {
                requestMap = requestBuilder.buildParams(StringDecryptor.decrypt(-244058036583355L), (Activity) context);
                requestMap.put(StringDecryptor.decrypt(-241970682477499L), cusId);
            }
            // The connectivity check runs after the map is built, so an offline device builds the
            // params, shows the message and sends nothing.
            if (!NetworkUtils.isNetworkAvailable(context)){
                NetworkUtils.showMessage(context.getResources().getString(R.string.isInternetConnection), (Activity) context);
                return;
            }
            final HttpRequestTask task = new HttpRequestTask();
            task.activity = (Activity) context;
            // Setting this adapter as listener is how the task hands its reply to onResponse.
            task.listener = this;
            task.execute(RequestParams.toJson(requestMap));
        }catch (Exception e){
            // Any failure, including a null mode, is only logged, and the caller gets no signal
            // that nothing was sent.
            AppUtils2.logError(e);
        }
    }

    /**
     * Checks run in this order: an empty or null reply shows a server error, and a reply equal to
     * a fixed marker shows a timeout. Otherwise the reply is parsed; if both message and error
     * code are empty, a server error is shown. The later branches pick success, a data message, a
     * logout or an error message.
     */
    @Override
    public void onResponse(String responseData) {
        try {
            if (StringUtils2.nullToEmpty(responseData).isEmpty() || StringUtils2.nullToEmpty(responseData).length() == 0) {
                //show error dialog
                DialogUtils.showServerError((Activity) context);
            } else if (responseData.equalsIgnoreCase(StringDecryptor.decrypt(-242065171758011L))) {
                DialogUtils.showTimeoutError(activity);
            } else {
                response = new ResponseParser(responseData, activity);
                if (StringUtils2.nullToEmpty(response.getMessage()).length() == 0 &&
                        StringUtils2.nullToEmpty(response.getErrorCode()).length() == 0) {
                    //show error dialog
                    DialogUtils.showServerError(activity);
                } else {
                    // A reply with error code V2244 ends here, with no dialog and no navigation.
                    if (response.getErrorCode().equalsIgnoreCase("V2244")){
                        // no dialog is shown for this code
                        response.getMessage();
                    }else {
                        // A non-empty response code with an empty status means a processed
                        // request. Any non-empty status goes to the else branch below and is
                        // handled as an error.
                        if (response.getResponseCode().length() != 0 && response.getStatus().length() == 0) {
                            // Only "00" counts as success; any other code, for example "05", shows
                            // the reply's data as a dialog message.
                            if (response.getResponseCode().equals("00")) {
                                if (mode.equalsIgnoreCase(StringDecryptor.decrypt(-242035106986939L))) {
                                    ArrayList<String> data = new ArrayList<>();
                                    data.add(beneId);
                                    // beneId is saved as a one-element list under a fixed key
                                    // before the MPIN confirmation screen opens.
                                    LabelLoader.saveList(data, StringDecryptor.decrypt(-242099531496379L), activity);
                                    Intent intent = new Intent(activity, Confirmation_MPINActivity.class);
                                    intent.putExtra(IntentKeys.KEYS[4], StringDecryptor.decrypt(-242219790580667L));
                                    intent.putExtra(StringDecryptor.decrypt(-242297099991995L), beneId);
                                    activity.startActivity(intent);
                                    // Finishing the current activity removes it from the back
                                    // stack, so Back from the confirmation screen does not return
                                    // here.
                                    activity.finish();
                                } else if (mode.equalsIgnoreCase(StringDecryptor.decrypt(-242258445286331L))){
                                    // The data part must be a JSON object holding both keys read
                                    // below; a parse error or a missing key goes to the catch and
                                    // shows a server error. If mode matches neither value, a "00"
                                    // reply does nothing.
                                    JSONObject object = new JSONObject(response.getData());
                                    Intent intent = new Intent((Activity)context, EditBeneBillPay.class);
                                    intent.putExtra(StringDecryptor.decrypt(-242408769141691L), beneId);
                                    intent.putExtra(StringDecryptor.decrypt(-242438833912763L), object.getString(StringDecryptor.decrypt(-242507553389499L)));
                                    intent.putExtra(StringDecryptor.decrypt(-242576272866235L), object.getString(StringDecryptor.decrypt(-242619222539195L)));
                                    // Unlike the confirmation branch, the current activity stays
                                    // open here.
                                    context.startActivity(intent);

                                }
                            } else {
                                DialogUtils.showDialogMessage(response.getData(), activity);
                            }
                        } else {
                            //show error dialog
                            if (response.getStatus().equalsIgnoreCase("98")) {
                                // Status "98" shows the logout dialog with the reply's message;
                                // any other non-empty status shows a plain error.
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
            // Any exception in the checks or the navigation, such as a null mode or a missing JSON
            // key, ends in the server error dialog.
            DialogUtils.showServerError(activity);
        }
    }
    /**
     * Reads the caller's list by reference, so later changes to it appear only after a notify
     * call, and a null list throws here.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Each bind reloads the typefaces and replaces both click listeners, so a recycled row never
     * keeps the previous item's handlers.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        BillerItem item = items.get(position);
        AppUtils2.loadTypeface(AppConstants.FONTS[1],(AppCompatActivity) context);
        regularTypeface = AppUtils2.loadTypeface(AppConstants.FONTS[5], (AppCompatActivity) context);
        boldTypeface = AppUtils2.loadTypeface(AppConstants.FONTS[2], (AppCompatActivity) context);
        vh.tv_detail.setText(item.name);
        // The id is appended straight after the Id label; a label "ID: " and id 42 give "ID: 42".
        vh.tv_accountNum.setText(context.getString(R.string.Id)+item.id);
        vh.tv_accountNum.setTypeface(regularTypeface);
        vh.tv_detail.setTypeface(regularTypeface);
        // The currency view serves as the select control and the reason view as the delete
        // control, each bound to this row's item.
        vh.currency.setOnClickListener(new BillerSelectListener(BillersWithBeneAdapter.this,item));
        vh.reason.setOnClickListener(new BillerDeleteListener(BillersWithBeneAdapter.this,item));

    }

    /**
     * Every row uses the same layout whatever viewType is.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = TextAppender.inflate(parent, R.layout.billbeneficiary_row_item, parent, false);
        return new ViewHolder(view);
    }
}
