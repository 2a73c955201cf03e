/*
 * Shows history records for one chosen service as a table built at run time. onCreate inflates the
 * screen with its menu of services, attaches a listener to each offered entry, and shows or hides
 * the QR and merchant entries by customer type. requestStatement turns the current serviceType
 * into a request and sends it through an HttpRequestTask that reports back to handleResponse.
 * handleResponse checks the reply's status and, on success, hides the menu, sets the header and
 * adds one label/value row per field of each returned record to resultTable. serviceType and
 * dialogHelper are shared by those two methods, so serviceType must be set, and requestStatement
 * must run, before a reply is handled.
 */
package com.mellenex.fib.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.mellenex.fib.R;
import com.mellenex.fib.More.MoreMenus;
import com.mellenex.fib.utility.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.AgentCashoutClickListener;
import unnamed.BackClickListener;
import unnamed.BillersClickListener;
import unnamed.CardlessClickListener;
import unnamed.DialogUtils;
import unnamed.DynamicQrClickListener;
import unnamed.FtSameBankClickListener;
import unnamed.FtToCardClickListener;
import unnamed.GenerateVouchersClickListener;
import unnamed.HttpRequestTask;
import unnamed.IntentKeys;
import unnamed.LogoutClickListener;
import unnamed.MerchantPayClickListener;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ServerResponse;
import unnamed.StaticQrClickListener;
import unnamed.StringDecryptor;

public class ServiceTransactions extends BaseActivity implements ResponseListener {
    /**
     * Typeface for the key cell of each result row and for the service menu captions. It is
     * static, so every instance of this activity shares it, and it stays null until onCreate
     * assigns it from FONT_PATHS[5].
     */
    @Nullable
    public static Typeface labelTypeface;
    /**
     * Typeface for the value cell of each result row and for formHeader. onCreate loads it from
     * FONT_PATHS[1]; it is static and shared like labelTypeface, and null until onCreate has run.
     */
    @Nullable
    public static Typeface valueTypeface;
    /**
     * Menu captions, one per service entry. onCreate only looks them up and gives them
     * labelTypeface, while clicks are handled on the surrounding layouts.
     */
    public TextView ftSameBankText, generateText, ftToCardText, agentText, billersText, cardlessText,
            dynamicQrText, staticQrText, merchantPayText;
    /**
     * Selects both the request built in requestStatement and the rendering branch in
     * handleResponse. Both call equals on it, so it has to hold a non-null value before either
     * runs; this class only reads it after the null start.
     */
    public String serviceType = null;
    /**
     * mainScrollView holds the service menu and detailScrollView the result table. handleResponse
     * hides the first and shows the second, and onBackPressed uses mainScrollView's visibility to
     * tell which of the two states the screen is in.
     */
    public NestedScrollView mainScrollView, detailScrollView;
    /**
     * Title at the top of the screen. It starts as the History string, and each success branch in
     * handleResponse replaces it with the chosen service's title.
     */
    public TextView formHeader;
    /**
     * Receives the generated rows: one TableRow per key of each record, plus a 3-pixel divider
     * View after each record. This class only adds views here, so an empty table is reached again
     * only when onBackPressed relaunches the activity.
     */
    public TableLayout resultTable;
    /**
     * Container around the result list, which handleResponse makes visible together with
     * detailScrollView.
     */
    public RelativeLayout listLayout;
    /**
     * Clickable menu entries. onCreate attaches a listener built with this activity to each one it
     * wires, and the three QR/merchant entries are shown or hidden by customer type.
     */
    public LinearLayout ftSameBankLayout, staticQrLayout, dynamicQrLayout, merchantPayLayout, ftToCardLayout,
            cardlessLayout, billersLayout, agentCashoutLayout, generateVouchersLayout;
    /**
     * headerImage pairs with formHeader and gets a service-specific drawable in most success
     * branches. backImage is made visible and given BackClickListener in onCreate.
     */
    public ImageView headerImage, backImage;
    /**
     * Request task, created anew by each requestStatement call when the network is available.
     * handleResponse dismisses its progress dialog, so a reply must only arrive after
     * requestStatement has assigned this field.
     */
    public HttpRequestTask dialogHelper;


    /**
     * Receives the raw reply text and decides what to show. It checks, in order, a timeout marker,
     * an error status inside ServerResponse, and the result code inside the JSON body. Only a
     * success code leads to the serviceType branches that fill resultTable. Any exception that
     * escapes the inner JSON blocks, including a missing result-code key, lands in the outer catch
     * and shows the generic server error dialog.
     */
    @Override
    public void handleResponse(String response) {
        // A reply equal, ignoring case, to this decrypted marker counts as a timeout. It never
        // reaches ServerResponse parsing; the progress dialog is closed and the timeout alert is
        // shown.
        if(response.equalsIgnoreCase(StringDecryptor.decrypt(-538052842961851L))){
            dialogHelper.getProgressDialog().dismiss();
            DialogUtils.showAlert(getResources().getString(R.string.SERVER_TIMEOUT),this);
        }
        else {
            // Everything after the timeout check sits in one try, so a failure to parse the
            // envelope or the body ends in the error dialog at the bottom.
            try {
                // The dialog is closed before parsing starts, so every outcome below runs with the
                // spinner already gone.
                dialogHelper.getProgressDialog().dismiss();
                // ServerResponse splits the reply into a status and a body; the status decides
                // between the error path and the JSON path.
                ServerResponse serverResponse = new ServerResponse(response);
                // This status value marks a failed call. The body is then treated as text, not
                // JSON, and is either the session-expiry marker or a message shown to the user as
                // is.
                if (serverResponse.getStatus().equals(StringDecryptor.decrypt(-538005598321595L))) {
                    // A body matching this marker is replaced by the localised SESSION_EXPIRED
                    // text; any other body goes to the error dialog word for word.
                    if (serverResponse.getBody().equals(StringDecryptor.decrypt(-538035663092667L)))
                        DialogUtils.showErrorDialog(getResources().getString(R.string.SESSION_EXPIRED), this);
                    else
                        DialogUtils.showErrorDialog(serverResponse.getBody(), this);
                } else {
                    // For any other status the body must be a JSON object. A non-JSON body throws
                    // JSONException here, and the outer catch reports it.
                    JSONObject reply = new JSONObject(serverResponse.getBody());


                    // The reply's result-code field is compared with the success value, and only
                    // then is serviceType consulted. The same field is read again below for the
                    // "01" case, which shows the reply's message instead of rows.
                    if (reply.getString(StringDecryptor.decrypt(-538022778190779L)).equals(StringDecryptor.decrypt(-538138742307771L))) {
                        // Branch whose header is the Fund_Transfer string. Each success branch
                        // repeats one pattern: set the header, swap the menu for the list, read a
                        // records array under a branch-specific key, then add one row per field
                        // and a divider per record.
                        if (serviceType.equals(StringDecryptor.decrypt(-538082907732923L))) {
                            dialogHelper.getProgressDialog().dismiss();
                            // Hiding the menu and showing the list is what sends onBackPressed
                            // down its relaunch path afterwards.
                            mainScrollView.setVisibility(View.GONE);
                            listLayout.setVisibility(View.VISIBLE);
                            detailScrollView.setVisibility(View.VISIBLE);
                            List<String> inlist = new ArrayList<String>();
                            List<String> outlist = new ArrayList<String>();

                            formHeader.setText(getString(R.string.Fund_Transfer));
                            headerImage.setImageResource(R.drawable.fund_transfer_white);
                            try {
                                // getJSONArray throws when the key is absent or not an array. The
                                // inner catch then ends the branch, leaving the screen already
                                // switched to an empty list.
                                JSONArray jsonarr = reply.getJSONArray(StringDecryptor.decrypt(-538194576882619L));
                                String jsonobjstring = jsonarr.toString();
                                // Each element must be a JSON object. A non-object element throws
                                // at getJSONObject and stops the loop, so rows from earlier
                                // records stay in the table and later records are skipped.
                                for (int i = 0; i < jsonarr.length(); i++) {
                                    JSONObject prototye = jsonarr.getJSONObject(i);
                                    Iterator<String> iter = prototye.keys();
                                    // Counting up to prototye.length() while pulling from the keys
                                    // iterator visits every key once, in the iterator's order. For
                                    // a record with the keys amount, date and status, this adds
                                    // three rows and then one divider: four views per such record.
                                    for (int j = 0; j < prototye.length(); j++) {
                                        String keyl = iter.next();
                                        // getString turns numbers and booleans into text, so every
                                        // value can go into a TextView without type checks.
                                        String value = prototye.getString(keyl);


                                        // The app language picks the cell layout. On a match both
                                        // cells are left-aligned and the label carries 10-pixel
                                        // margins; otherwise both label and value are
                                        // right-aligned and no margins object is built.
                                        if (AppUtils2.getLanguage().equals(StringDecryptor.decrypt(-538160217144251L))) {

                                            TableRow row = new TableRow(this);
                                            // Each cell has width 0 and weight 3.0, so TableRow
                                            // shares the row by weight: 3 of a total 6 gives each
                                            // cell half the row, whatever the text length.
                                            TableRow.LayoutParams lp = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f);
                                            lp.setMargins(10, 10, 10, 10);
                                            TextView label = new TextView(this);
                                            // The decrypted prefix is joined to the JSON key, so
                                            // the key name itself becomes the visible label.
                                            label.setText(StringDecryptor.decrypt(-538271886293947L) + keyl);
                                            label.setTypeface(labelTypeface);
                                            label.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f));
                                            label.setTextColor(getResources().getColor(R.color.blueclr));
                                            // This later call replaces the params set two lines
                                            // up, so the label ends with lp: the same 0-width,
                                            // weight-3 shape plus the margins.
                                            label.setLayoutParams(lp);
                                            TextView output = new TextView(this);
                                            output.setText(StringDecryptor.decrypt(-538276181261243L) + value);

                                            output.setTypeface(valueTypeface);
                                            // LEFT gravity keeps the value flush with the left
                                            // edge of its half of the row in this layout.
                                            output.setGravity(Gravity.LEFT);
                                            output.setTextColor(getResources().getColor(R.color.blueclr));
                                            output.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f));
                                            row.addView(label);
                                            row.addView(output);
                                            resultTable.addView(row);

                                        } else {
                                            // Right-aligned variant for any other language: the
                                            // same weight-3 halves, with Gravity.RIGHT on both
                                            // cells.
                                            TableRow row = new TableRow(this);
                                            TextView label = new TextView(this);
                                            label.setText(StringDecryptor.decrypt(-538263296359355L) + keyl);
                                            label.setTypeface(labelTypeface);
                                            // Absolute RIGHT gravity places the key text against
                                            // the right edge of its cell, matching the value cell
                                            // beside it.
                                            label.setGravity(Gravity.RIGHT);
                                            label.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f));
                                            label.setTextColor(getResources().getColor(R.color.blueclr));
                                            TextView output = new TextView(this);
                                            output.setText(StringDecryptor.decrypt(-538267591326651L) + value);

                                            output.setTypeface(valueTypeface);
                                            output.setGravity(Gravity.RIGHT);
                                            output.setTextColor(getResources().getColor(R.color.blueclr));
                                            output.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f));
                                            row.addView(label);
                                            row.addView(output);
                                            resultTable.addView(row);
                                        }
                                    }
                                    // After the last field of a record a divider follows: a
                                    // full-width View 3 pixels tall, filled with the textcolor
                                    // resource, that marks where one record ends and the next
                                    // begins.
                                    TableLayout.LayoutParams trparams = new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, 3);
                                    trparams.setMargins(10, 10, 10, 10);
                                    View horizontalbar = new View(this);
                                    View border = new View(this);
                                    border.setLayoutParams(trparams);
                                    border.setLayoutParams(new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, 3));
                                    border.setBackgroundColor(ContextCompat.getColor(this, R.color.textcolor));
                                    // The divider is added to resultTable itself, not to a row, so
                                    // it spans the table between record groups.
                                    resultTable.addView(border);
                                }
                            } catch (JSONException e) {
                                // A JSON failure here stops row building without a dialog, and the
                                // rows already added stay visible.
                                e.getStackTrace();
                            }


                        } else if (serviceType.equals(StringDecryptor.decrypt(-538220346686395L))) {

                            // Branch whose header is the generate1 string. It follows the
                            // fund-transfer pattern, except that the header and image are set
                            // before the progress dialog is closed, and it reads the records under
                            // its own key.
                            formHeader.setText(getResources().getString(R.string.generate1));
                            headerImage.setImageResource(R.drawable.generate_vochure_w);
                            dialogHelper.getProgressDialog().dismiss();
                            mainScrollView.setVisibility(View.GONE);
                            listLayout.setVisibility(View.VISIBLE);
                            detailScrollView.setVisibility(View.VISIBLE);

                            try {
                                JSONArray jsonarr = reply.getJSONArray(StringDecryptor.decrypt(-538327720868795L));
                                for (int i = 0; i < jsonarr.length(); i++) {
                                    JSONObject prototye = jsonarr.getJSONObject(i);
                                    Iterator<String> iter = prototye.keys();
                                    // Same per-key loop as the fund-transfer branch: one
                                    // label/value row for each key, in iterator order.
                                    for (int j = 0; j < prototye.length(); j++) {
                                        String keyl = iter.next();
                                        String value = prototye.getString(keyl);


                                        // The same language check picks between the left-aligned,
                                        // margined layout and the right-aligned one.
                                        if (AppUtils2.getLanguage().equals(StringDecryptor.decrypt(-538293361130427L))) {

                                            TableRow row = new TableRow(this);
                                            TableRow.LayoutParams lp = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f);
                                            lp.setMargins(10, 10, 10, 10);
                                            TextView label = new TextView(this);
                                            label.setText(StringDecryptor.decrypt(-538301951065019L) + keyl);
                                            label.setTypeface(labelTypeface);
                                            label.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f));
                                            label.setTextColor(getResources().getColor(R.color.blueclr));
                                            label.setLayoutParams(lp);
                                            TextView output = new TextView(this);
                                            output.setText(StringDecryptor.decrypt(-538392145378235L) + value);

                                            output.setTypeface(valueTypeface);
                                            output.setGravity(Gravity.LEFT);
                                            output.setTextColor(getResources().getColor(R.color.blueclr));
                                            output.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f));
                                            row.addView(label);
                                            row.addView(output);
                                            resultTable.addView(row);

                                        } else {
                                            TableRow row = new TableRow(this);
                                            TextView label = new TextView(this);
                                            label.setText(StringDecryptor.decrypt(-538396440345531L) + keyl);
                                            label.setTypeface(labelTypeface);
                                            label.setGravity(Gravity.RIGHT);
                                            label.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f));
                                            label.setTextColor(getResources().getColor(R.color.blueclr));
                                            TextView output = new TextView(this);
                                            output.setText(StringDecryptor.decrypt(-538383555443643L) + value);

                                            output.setTypeface(valueTypeface);
                                            output.setGravity(Gravity.RIGHT);
                                            output.setTextColor(getResources().getColor(R.color.blueclr));
                                            output.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f));
                                            row.addView(label);
                                            row.addView(output);
                                            resultTable.addView(row);
                                        }
                                    }
                                    TableLayout.LayoutParams trparams = new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, 3);
                                    trparams.setMargins(10, 10, 10, 10);
                                    View horizontalbar = new View(this);
                                    View border = new View(this);
                                    border.setLayoutParams(trparams);
                                    border.setLayoutParams(new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, 3));
                                    border.setBackgroundColor(ContextCompat.getColor(this, R.color.textcolor));
                                    resultTable.addView(border);
                                }
                            } catch (JSONException E) {

                            }


                        } else if (serviceType.equals(StringDecryptor.decrypt(-538387850410939L))) {

                            // Agent cash-out branch. Only the title changes and headerImage is
                            // left alone, so it keeps whatever drawable it last held: the History
                            // icon after a fresh onCreate.
                            formHeader.setText(getResources().getString(R.string.Agent_Cash_Out));
                            dialogHelper.getProgressDialog().dismiss();
                            mainScrollView.setVisibility(View.GONE);
                            listLayout.setVisibility(View.VISIBLE);
                            detailScrollView.setVisibility(View.VISIBLE);

                            try {
                                // If this key is missing, the catch ends the branch with the list
                                // already shown; if the array is empty, the list is shown with no
                                // rows.
                                JSONArray jsonarr = reply.getJSONArray(StringDecryptor.decrypt(-538460864854971L));
                                for (int i = 0; i < jsonarr.length(); i++) {
                                    JSONObject prototye = jsonarr.getJSONObject(i);
                                    Iterator<String> iter = prototye.keys();
                                    for (int j = 0; j < prototye.length(); j++) {
                                        String keyl = iter.next();
                                        String value = prototye.getString(keyl);


                                        // The row construction below matches the fund-transfer
                                        // branch cell for cell, so a layout change has to be
                                        // repeated in every branch.
                                        if (AppUtils2.getLanguage().equals(StringDecryptor.decrypt(-538426505116603L))) {

                                            TableRow row = new TableRow(this);
                                            TableRow.LayoutParams lp = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f);
                                            lp.setMargins(10, 10, 10, 10);
                                            TextView label = new TextView(this);
                                            label.setText(StringDecryptor.decrypt(-538435095051195L) + keyl);
                                            label.setTypeface(labelTypeface);
                                            label.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f));
                                            label.setTextColor(getResources().getColor(R.color.blueclr));
                                            label.setLayoutParams(lp);
                                            TextView output = new TextView(this);
                                            output.setText(StringDecryptor.decrypt(-538439390018491L) + value);

                                            output.setTypeface(valueTypeface);
                                            output.setGravity(Gravity.LEFT);
                                            output.setTextColor(getResources().getColor(R.color.blueclr));
                                            output.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f));
                                            row.addView(label);
                                            row.addView(output);
                                            resultTable.addView(row);

                                        } else {
                                            TableRow row = new TableRow(this);
                                            TextView label = new TextView(this);
                                            label.setText(StringDecryptor.decrypt(-538529584331707L) + keyl);
                                            label.setTypeface(labelTypeface);
                                            label.setGravity(Gravity.RIGHT);
                                            label.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f));
                                            label.setTextColor(getResources().getColor(R.color.blueclr));
                                            TextView output = new TextView(this);
                                            output.setText(StringDecryptor.decrypt(-538533879299003L) + value);

                                            output.setTypeface(valueTypeface);
                                            output.setGravity(Gravity.RIGHT);
                                            output.setTextColor(getResources().getColor(R.color.blueclr));
                                            output.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f));
                                            row.addView(label);
                                            row.addView(output);
                                            resultTable.addView(row);
                                        }
                                    }
                                    TableLayout.LayoutParams trparams = new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, 3);
                                    trparams.setMargins(10, 10, 10, 10);
                                    View horizontalbar = new View(this);
                                    View border = new View(this);
                                    border.setLayoutParams(trparams);
                                    border.setLayoutParams(new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, 3));
                                    border.setBackgroundColor(ContextCompat.getColor(this, R.color.textcolor));
                                    resultTable.addView(border);
                                }
                            } catch (JSONException E) {

                            }


                        } else if (serviceType.equals(StringDecryptor.decrypt(-538520994397115L))) {

                            // Billers branch. It sets the title and the bill-payment icon, then
                            // runs the common row pattern on its own records key.
                            formHeader.setText(getResources().getString(R.string.Billers_Payments));
                            dialogHelper.getProgressDialog().dismiss();
                            headerImage.setImageResource(R.drawable.billpay_white);
                            mainScrollView.setVisibility(View.GONE);
                            listLayout.setVisibility(View.VISIBLE);
                            detailScrollView.setVisibility(View.VISIBLE);

                            try {
                                JSONArray jsonarr = reply.getJSONArray(StringDecryptor.decrypt(-538499519560635L));
                                for (int i = 0; i < jsonarr.length(); i++) {
                                    JSONObject prototye = jsonarr.getJSONObject(i);
                                    Iterator<String> iter = prototye.keys();
                                    for (int j = 0; j < prototye.length(); j++) {
                                        String keyl = iter.next();
                                        String value = prototye.getString(keyl);


                                        // Language decides alignment here as in every other
                                        // branch: left with margins on a match, right without
                                        // margins otherwise.
                                        if (AppUtils2.getLanguage().equals(StringDecryptor.decrypt(-538602598775739L))) {

                                            TableRow row = new TableRow(this);
                                            TableRow.LayoutParams lp = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f);
                                            lp.setMargins(10, 10, 10, 10);
                                            TextView label = new TextView(this);
                                            label.setText(StringDecryptor.decrypt(-538611188710331L) + keyl);
                                            label.setTypeface(labelTypeface);
                                            label.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f));
                                            label.setTextColor(getResources().getColor(R.color.blueclr));
                                            label.setLayoutParams(lp);
                                            TextView output = new TextView(this);
                                            output.setText(StringDecryptor.decrypt(-538563944070075L) + value);

                                            output.setTypeface(valueTypeface);
                                            output.setGravity(Gravity.LEFT);
                                            output.setTextColor(getResources().getColor(R.color.blueclr));
                                            output.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f));
                                            row.addView(label);
                                            row.addView(output);
                                            resultTable.addView(row);

                                        } else {
                                            TableRow row = new TableRow(this);
                                            TextView label = new TextView(this);
                                            label.setText(StringDecryptor.decrypt(-538568239037371L) + keyl);
                                            label.setTypeface(labelTypeface);
                                            label.setGravity(Gravity.RIGHT);
                                            label.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f));
                                            label.setTextColor(getResources().getColor(R.color.blueclr));
                                            TextView output = new TextView(this);
                                            output.setText(StringDecryptor.decrypt(-538555354135483L) + value);

                                            output.setTypeface(valueTypeface);
                                            output.setGravity(Gravity.RIGHT);
                                            output.setTextColor(getResources().getColor(R.color.blueclr));
                                            output.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f));
                                            row.addView(label);
                                            row.addView(output);
                                            resultTable.addView(row);
                                        }
                                    }
                                    TableLayout.LayoutParams trparams = new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, 3);
                                    trparams.setMargins(10, 10, 10, 10);
                                    View horizontalbar = new View(this);
                                    View border = new View(this);
                                    border.setLayoutParams(trparams);
                                    border.setLayoutParams(new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, 3));
                                    border.setBackgroundColor(ContextCompat.getColor(this, R.color.textcolor));
                                    resultTable.addView(border);
                                }
                            } catch (JSONException E) {

                            }


                        } else if (serviceType.equals(StringDecryptor.decrypt(-538559649102779L))) {

                            // Dynamic QR branch. It reuses the generate_vochure_w drawable for the
                            // header icon, then builds rows exactly as the other branches do.
                            formHeader.setText(getResources().getString(R.string.DYNAMIC_QRCODE_PAYMENT));
                            headerImage.setImageResource(R.drawable.generate_vochure_w);
                            dialogHelper.getProgressDialog().dismiss();
                            mainScrollView.setVisibility(View.GONE);
                            listLayout.setVisibility(View.VISIBLE);
                            detailScrollView.setVisibility(View.VISIBLE);

                            try {
                                JSONArray jsonarr = reply.getJSONArray(StringDecryptor.decrypt(-538662728317883L));
                                for (int i = 0; i < jsonarr.length(); i++) {
                                    JSONObject prototye = jsonarr.getJSONObject(i);
                                    Iterator<String> iter = prototye.keys();
                                    for (int j = 0; j < prototye.length(); j++) {
                                        String keyl = iter.next();
                                        String value = prototye.getString(keyl);


                                        // Only the text of these cells differs between records;
                                        // typefaces, colour and weights are fixed for the whole
                                        // table.
                                        if (AppUtils2.getLanguage().equals(StringDecryptor.decrypt(-538628368579515L))) {

                                            TableRow row = new TableRow(this);
                                            TableRow.LayoutParams lp = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f);
                                            lp.setMargins(10, 10, 10, 10);
                                            TextView label = new TextView(this);
                                            label.setText(StringDecryptor.decrypt(-538740037729211L) + keyl);
                                            label.setTypeface(labelTypeface);
                                            label.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f));
                                            label.setTextColor(getResources().getColor(R.color.blueclr));
                                            label.setLayoutParams(lp);
                                            TextView output = new TextView(this);
                                            output.setText(StringDecryptor.decrypt(-538727152827323L) + value);

                                            output.setTypeface(valueTypeface);
                                            output.setGravity(Gravity.LEFT);
                                            output.setTextColor(getResources().getColor(R.color.blueclr));
                                            output.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f));
                                            row.addView(label);
                                            row.addView(output);
                                            resultTable.addView(row);

                                        } else {
                                            TableRow row = new TableRow(this);
                                            TextView label = new TextView(this);
                                            label.setText(StringDecryptor.decrypt(-538731447794619L) + keyl);
                                            label.setTypeface(labelTypeface);
                                            label.setGravity(Gravity.RIGHT);
                                            label.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f));
                                            label.setTextColor(getResources().getColor(R.color.blueclr));
                                            TextView output = new TextView(this);
                                            output.setText(StringDecryptor.decrypt(-538752922631099L) + value);

                                            output.setTypeface(valueTypeface);
                                            output.setGravity(Gravity.RIGHT);
                                            output.setTextColor(getResources().getColor(R.color.blueclr));
                                            output.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f));
                                            row.addView(label);
                                            row.addView(output);
                                            resultTable.addView(row);
                                        }
                                    }
                                    TableLayout.LayoutParams trparams = new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, 3);
                                    trparams.setMargins(10, 10, 10, 10);
                                    View horizontalbar = new View(this);
                                    View border = new View(this);
                                    border.setLayoutParams(trparams);
                                    border.setLayoutParams(new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, 3));
                                    border.setBackgroundColor(ContextCompat.getColor(this, R.color.textcolor));
                                    resultTable.addView(border);
                                }
                            } catch (JSONException e) {

                            }


                        } else if (serviceType.equals(StringDecryptor.decrypt(-538757217598395L))) {

                            // Static QR branch. Like agent cash-out it sets only the title, so
                            // headerImage keeps its current drawable.
                            formHeader.setText(getResources().getString(R.string.STATIC_QRCODE_PAYMENT));
                            dialogHelper.getProgressDialog().dismiss();
                            mainScrollView.setVisibility(View.GONE);
                            listLayout.setVisibility(View.VISIBLE);
                            detailScrollView.setVisibility(View.VISIBLE);

                            try {
                                JSONArray jsonarr = reply.getJSONArray(StringDecryptor.decrypt(-538718562892731L));
                                for (int i = 0; i < jsonarr.length(); i++) {
                                    JSONObject prototye = jsonarr.getJSONObject(i);
                                    Iterator<String> iter = prototye.keys();
                                    for (int j = 0; j < prototye.length(); j++) {
                                        String keyl = iter.next();
                                        String value = prototye.getString(keyl);


                                        // The layout choice is made again for each field, so the
                                        // language is read once per key, not once per reply.
                                        if (AppUtils2.getLanguage().equals(StringDecryptor.decrypt(-536622618852283L))) {

                                            TableRow row = new TableRow(this);
                                            TableRow.LayoutParams lp = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f);
                                            lp.setMargins(10, 10, 10, 10);
                                            TextView label = new TextView(this);
                                            label.setText(StringDecryptor.decrypt(-536562489310139L) + keyl);
                                            label.setTypeface(labelTypeface);
                                            label.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f));
                                            label.setTextColor(getResources().getColor(R.color.blueclr));
                                            label.setLayoutParams(lp);
                                            TextView output = new TextView(this);
                                            output.setText(StringDecryptor.decrypt(-536566784277435L) + value);

                                            output.setTypeface(valueTypeface);
                                            output.setGravity(Gravity.LEFT);
                                            output.setTextColor(getResources().getColor(R.color.blueclr));
                                            output.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f));
                                            row.addView(label);
                                            row.addView(output);
                                            resultTable.addView(row);

                                        } else {
                                            TableRow row = new TableRow(this);
                                            TextView label = new TextView(this);
                                            label.setText(StringDecryptor.decrypt(-536588259113915L) + keyl);
                                            label.setTypeface(labelTypeface);
                                            label.setGravity(Gravity.RIGHT);
                                            label.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f));
                                            label.setTextColor(getResources().getColor(R.color.blueclr));
                                            TextView output = new TextView(this);
                                            output.setText(StringDecryptor.decrypt(-536592554081211L) + value);

                                            output.setTypeface(valueTypeface);
                                            output.setGravity(Gravity.RIGHT);
                                            output.setTextColor(getResources().getColor(R.color.blueclr));
                                            output.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f));
                                            row.addView(label);
                                            row.addView(output);
                                            resultTable.addView(row);
                                        }
                                    }
                                    TableLayout.LayoutParams trparams = new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, 3);
                                    trparams.setMargins(10, 10, 10, 10);
                                    View horizontalbar = new View(this);
                                    View border = new View(this);
                                    border.setLayoutParams(trparams);
                                    border.setLayoutParams(new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, 3));
                                    border.setBackgroundColor(ContextCompat.getColor(this, R.color.textcolor));
                                    resultTable.addView(border);
                                }
                            } catch (JSONException e) {

                            }


                        } else if (serviceType.equals(StringDecryptor.decrypt(-536579669179323L))) {

                            // Merchant payment request branch: the only success branch that checks
                            // for an empty records array before building rows.
                            formHeader.setText(getResources().getString(R.string.MERCHANT_PAYMENT_REQUEST));
                            headerImage.setImageResource(R.drawable.qrcode_white);
                            dialogHelper.getProgressDialog().dismiss();
                            mainScrollView.setVisibility(View.GONE);
                            listLayout.setVisibility(View.VISIBLE);
                            detailScrollView.setVisibility(View.VISIBLE);

                            try {
                                JSONArray jsonarr = reply.getJSONArray(StringDecryptor.decrypt(-536631208786875L));
                                // With zero records, no row or divider is added and the info
                                // dialog below reports that nothing was found. With n greater than
                                // 0 records, the loop matches the other branches.
                                if(jsonarr.length()>0) {
                                    for (int i = 0; i < jsonarr.length(); i++) {
                                        JSONObject prototye = jsonarr.getJSONObject(i);
                                        Iterator<String> iter = prototye.keys();
                                        for (int j = 0; j < prototye.length(); j++) {
                                            String keyl = iter.next();
                                            String value = prototye.getString(keyl);


                                            // The cells here are built as in the other branches,
                                            // one level deeper because of the emptiness check.
                                            if (AppUtils2.getLanguage().equals(StringDecryptor.decrypt(-536871726955451L))) {

                                                TableRow row = new TableRow(this);
                                                TableRow.LayoutParams lp = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f);
                                                lp.setMargins(10, 10, 10, 10);
                                                TextView label = new TextView(this);
                                                label.setText(StringDecryptor.decrypt(-536845957151675L) + keyl);
                                                label.setTypeface(labelTypeface);
                                                label.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f));
                                                label.setTextColor(getResources().getColor(R.color.blueclr));
                                                label.setLayoutParams(lp);
                                                TextView output = new TextView(this);
                                                output.setText(StringDecryptor.decrypt(-536850252118971L) + value);

                                                output.setTypeface(valueTypeface);
                                                output.setGravity(Gravity.LEFT);
                                                output.setTextColor(getResources().getColor(R.color.blueclr));
                                                output.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f));
                                                row.addView(label);
                                                row.addView(output);
                                                resultTable.addView(row);

                                            } else {
                                                TableRow row = new TableRow(this);
                                                TextView label = new TextView(this);
                                                label.setText(StringDecryptor.decrypt(-536837367217083L) + keyl);
                                                label.setTypeface(labelTypeface);
                                                label.setGravity(Gravity.RIGHT);
                                                label.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f));
                                                label.setTextColor(getResources().getColor(R.color.blueclr));
                                                TextView output = new TextView(this);
                                                output.setText(StringDecryptor.decrypt(-536841662184379L) + value);

                                                output.setTypeface(valueTypeface);
                                                output.setGravity(Gravity.RIGHT);
                                                output.setTextColor(getResources().getColor(R.color.blueclr));
                                                output.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f));
                                                row.addView(label);
                                                row.addView(output);
                                                resultTable.addView(row);
                                            }
                                        }
                                        // One divider per record, added after that record's last
                                        // field row.
                                        TableLayout.LayoutParams trparams = new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, 3);
                                        trparams.setMargins(10, 10, 10, 10);
                                        View horizontalbar = new View(this);
                                        View border = new View(this);
                                        border.setLayoutParams(trparams);
                                        border.setLayoutParams(new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, 3));
                                        border.setBackgroundColor(ContextCompat.getColor(this, R.color.textcolor));
                                        resultTable.addView(border);
                                    }
                                }
                                else {
                                    // The list has already been made visible by this point, so the
                                    // dialog appears over an empty table.
                                    DialogUtils.showInfoDialog(getResources().getString(R.string.No_RECORD_found), this);

                                }
                            } catch (JSONException e) {

                            }


                        } else if (serviceType.equals(StringDecryptor.decrypt(-536863137020859L))) {

                            // Fund transfer to card branch, with the between_my_accounts_ drawable
                            // as header image. The rest follows the common pattern, and a
                            // JSONException is caught without a dialog.
                            formHeader.setText(getResources().getString(R.string.Fund_Transfer_card));
                            dialogHelper.getProgressDialog().dismiss();
                            headerImage.setImageResource(R.drawable.between_my_accounts_);
                            mainScrollView.setVisibility(View.GONE);
                            listLayout.setVisibility(View.VISIBLE);
                            detailScrollView.setVisibility(View.VISIBLE);
                            List<String> inlist = new ArrayList<String>();
                            List<String> outlist = new ArrayList<String>();

                            try {
                                JSONArray jsonarr = reply.getJSONArray(StringDecryptor.decrypt(-536970511203259L));
                                String jsonobjstring = jsonarr.toString();
                                for (int i = 0; i < jsonarr.length(); i++) {
                                    JSONObject prototye = jsonarr.getJSONObject(i);
                                    Iterator<String> iter = prototye.keys();
                                    for (int j = 0; j < prototye.length(); j++) {
                                        String keyl = iter.next();
                                        String value = prototye.getString(keyl);


                                        // Left-aligned, margined cells on a language match;
                                        // right-aligned cells otherwise, as in the same-bank
                                        // transfer branch.
                                        if (AppUtils2.getLanguage().equals(StringDecryptor.decrypt(-537073590418363L))) {

                                            TableRow row = new TableRow(this);
                                            TableRow.LayoutParams lp = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f);
                                            lp.setMargins(10, 10, 10, 10);
                                            TextView label = new TextView(this);
                                            label.setText(StringDecryptor.decrypt(-537150899829691L) + keyl);
                                            label.setTypeface(labelTypeface);
                                            label.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f));
                                            label.setTextColor(getResources().getColor(R.color.blueclr));
                                            label.setLayoutParams(lp);
                                            TextView output = new TextView(this);
                                            output.setText(StringDecryptor.decrypt(-537172374666171L) + value);

                                            output.setTypeface(valueTypeface);
                                            output.setGravity(Gravity.LEFT);
                                            output.setTextColor(getResources().getColor(R.color.blueclr));
                                            output.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f));
                                            row.addView(label);
                                            row.addView(output);
                                            resultTable.addView(row);

                                        } else {
                                            TableRow row = new TableRow(this);
                                            TextView label = new TextView(this);
                                            label.setText(StringDecryptor.decrypt(-537176669633467L) + keyl);
                                            label.setTypeface(labelTypeface);
                                            label.setGravity(Gravity.RIGHT);
                                            label.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f));
                                            label.setTextColor(getResources().getColor(R.color.blueclr));
                                            TextView output = new TextView(this);
                                            output.setText(StringDecryptor.decrypt(-537163784731579L) + value);

                                            output.setTypeface(valueTypeface);
                                            output.setGravity(Gravity.RIGHT);
                                            output.setTextColor(getResources().getColor(R.color.blueclr));
                                            output.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f));
                                            row.addView(label);
                                            row.addView(output);
                                            resultTable.addView(row);
                                        }
                                    }
                                    // A divider closes each card-transfer record, just as in the
                                    // other branches.
                                    TableLayout.LayoutParams trparams = new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, 3);
                                    trparams.setMargins(10, 10, 10, 10);
                                    View horizontalbar = new View(this);
                                    View border = new View(this);
                                    border.setLayoutParams(trparams);
                                    border.setLayoutParams(new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, 3));
                                    border.setBackgroundColor(ContextCompat.getColor(this, R.color.textcolor));
                                    resultTable.addView(border);
                                }
                            } catch (JSONException e) {
                                e.getStackTrace();
                            }
                        }
                    } else if (reply.getString(StringDecryptor.decrypt(-537168079698875L)).equals("01"))
                        DialogUtils.showMessageDialog(reply.getString(IntentKeys.RESPONSE_KEYS[0]), this);
                    else
                        AppUtils.showServerError(this);

                }
            } catch (Exception e) {
                // Any other exception raised while parsing or rendering ends here, including a
                // missing result-code key, and the generic server error text is shown.
                e.getStackTrace();
                DialogUtils.showErrorDialog(getResources().getString(R.string.dialog_server_eng_err), this);
            }


        }
    }

    /**
     * Builds the request for the current serviceType and sends it. Each serviceType value maps to
     * one string resource naming the request, which RequestBuilder.build turns into RequestParams,
     * and the first matching value wins. The reply comes back through handleResponse, which reads
     * the same serviceType to pick its rendering branch, so serviceType must keep its value while
     * a request is outstanding.
     */
    public void requestStatement() {


        RequestBuilder reqBuilder = new RequestBuilder();
        // The branches below replace this object only on a match; when no value matches, this
        // unbuilt RequestParams is what gets sent.
        RequestParams req = new RequestParams();

        // The first value maps to the LOG_OUT_REQ resource. The remaining nine each name a
        // statement request for one service.
        if (serviceType.equals(StringDecryptor.decrypt(-535428617943995L)))
            req = reqBuilder.build(getResources().getString(R.string.LOG_OUT_REQ), this);
        else if (serviceType.equals(StringDecryptor.decrypt(-535407143107515L)))
            req = reqBuilder.build(getResources().getString(R.string.FIB_FTSAME_MINISTATEMENT), this);
        else if (serviceType.equals(StringDecryptor.decrypt(-537717835512763L)))
            req = reqBuilder.build(getResources().getString(R.string.FIB_GENERATE_VOUCHER_MINISTATEMENT), this);
        else if (serviceType.equals(StringDecryptor.decrypt(-537773670087611L)))
            req = reqBuilder.build(getResources().getString(R.string.FIB_AGENT_CASHOUT_MINISTMT), this);
        else if (serviceType.equals(StringDecryptor.decrypt(-537760785185723L)))
            req = reqBuilder.build(getResources().getString(R.string.FIB_BILLERS_MINISTMT), this);
        else if (serviceType.equals(StringDecryptor.decrypt(-537859569433531L)))
            req = reqBuilder.build(getResources().getString(R.string.FIB_CARDLESS_WITHDRAW_MINISTMT), this);
        else if (serviceType.equals(StringDecryptor.decrypt(-537829504662459L)))
            req = reqBuilder.build(getResources().getString(R.string.FIB_MERCHANT_DYNAMIC_QRCODE_PAYMENT_MINISTMT), this);
        else if (serviceType.equals(StringDecryptor.decrypt(-537932583877563L)))
            req = reqBuilder.build(getResources().getString(R.string.FIB_MERCHANT_STATIC_QRCODE_PAYMENT_MINISTMT), this);
        else if (serviceType.equals(StringDecryptor.decrypt(-537893929171899L)))
            req = reqBuilder.build(getResources().getString(R.string.FIB_MERCHANT_PAYMENT_REQUEST_MINISTMT), this);
        else if (serviceType.equals(StringDecryptor.decrypt(-537945468779451L)))
            req = reqBuilder.build(getResources().getString(R.string.FIB_FTTOCARD_MINISTATEMENT), this);

        // Connectivity is checked before anything is created. With no connection no task is made
        // for this call, dialogHelper keeps its previous value, and only the connectivity alert
        // appears.
        if (DialogUtils.isNetworkAvailable(this)) {

            // A new task is made for each request. Its listener is this activity, which is how the
            // reply reaches handleResponse.
            dialogHelper = new HttpRequestTask();
            dialogHelper.listener = this;
            dialogHelper.context = this;
            // RequestParams.toPayload serialises the built request. The progress dialog that
            // handleResponse later dismisses is the one held by this task.
            dialogHelper.sendRequest(RequestParams.toPayload(req));
        } else
            DialogUtils.showAlert(getResources().getString(R.string.isInternetConnection), this);

    }

    /**
     * Back handling has two states, keyed on mainScrollView. From the menu it leaves for
     * MoreMenus; from the result list it starts a new ServiceTransactions and finishes this one,
     * which drops the rows added to resultTable.
     */
    @Override
    public void onBackPressed() {
        if (mainScrollView.getVisibility() == View.VISIBLE) {
            // finish() after startActivity takes this screen off the back stack, so pressing back
            // in MoreMenus does not land here again.
            Intent it = new Intent(this, MoreMenus.class);
            startActivity(it);
            finish();
        } else {
            // Relaunching gives a freshly inflated layout and new instance fields, including
            // serviceType back at null, instead of toggling the visibilities back in place.
            Intent it = new Intent(this, ServiceTransactions.class);
            startActivity(it);
            finish();
        }
    }

    /**
     * Inflates the screen, loads the two shared typefaces, looks up views, attaches listeners and
     * shows or hides the QR and merchant entries by customer type. The typefaces must be assigned
     * before the setTypeface calls below and before any reply is rendered.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // This runs ahead of super.onCreate, so whatever it applies to the activity is in place
        // before the base class initialises.
        AppUtils.setupActivity(this);
        super.onCreate(savedInstanceState);

        // This must come before every findViewById below, because those lookups search the
        // inflated servicetransactions layout.
        setContentView(R.layout.servicetransactions);
        // The static typefaces are overwritten on every onCreate: index 1 gives the value font,
        // index 5 the label font.
        valueTypeface = AppUtils2.getTypeface(AppConstants.FONT_PATHS[1], this);
        labelTypeface = AppUtils2.getTypeface(AppConstants.FONT_PATHS[5], this);
        Typeface TableTypeface = AppUtils2.getTypeface(AppConstants.FONT_PATHS[5], this);
        formHeader = (TextView) findViewById(R.id.form_header);
        ftSameBankText = (TextView) findViewById(R.id.txtftsamebankacc);
        generateText = (TextView) findViewById(R.id.txtvewgenerate);
        agentText = (TextView) findViewById(R.id.txtagent);
        billersText = (TextView) findViewById(R.id.txtvewbillers);
        cardlessText = (TextView) findViewById(R.id.txtcardless);
        dynamicQrText = (TextView) findViewById(R.id.txtvewdynamicqrpay);
        staticQrText = (TextView) findViewById(R.id.txtvewstaticqrpay);
        merchantPayText = (TextView) findViewById(R.id.txtvewmerchantpay);
        NestedScrollView cardless;
        TextView txtaccreq;
        cardless = (NestedScrollView) this.findViewById(R.id.cardlessscroll);
        txtaccreq = (TextView) findViewById(R.id.txtatmagent);
        TextView remittance;
        remittance = (TextView) findViewById(R.id.txtvewremittance);
        LinearLayout atmlayout;
        atmlayout = (LinearLayout) findViewById(R.id.atm);
        LinearLayout mritrnsfr;
        mritrnsfr = (LinearLayout) findViewById(R.id.remittance);
        ftToCardLayout= (LinearLayout) findViewById(R.id.fttocard);
        ftToCardText= (TextView) findViewById(R.id.txtvewfttocard);
        headerImage = (ImageView) findViewById(R.id.image);
        // The initial header is the History title and icon; the success branches in handleResponse
        // replace them.
        formHeader.setText(getString(R.string.History));
        headerImage.setImageResource(R.drawable.history_w);

        resultTable = (TableLayout) findViewById(R.id.result);
        // The outerborder drawable frames the table that receives the generated rows.
        resultTable.setBackground(ContextCompat.getDrawable(this, R.drawable.outerborder));
        // The header uses the value font while the menu captions use the label font, the same
        // split the result cells use.
        formHeader.setTypeface(valueTypeface);
        ftSameBankText.setTypeface(labelTypeface);
        generateText.setTypeface(labelTypeface);
        agentText.setTypeface(labelTypeface);
        billersText.setTypeface(labelTypeface);
        cardlessText.setTypeface(labelTypeface);
        merchantPayText.setTypeface(labelTypeface);
        staticQrText.setTypeface(labelTypeface);
        dynamicQrText.setTypeface(labelTypeface);
        ftToCardText.setTypeface(labelTypeface);
        // handleResponse toggles and fills these views, so they must be looked up here before any
        // request is sent.
        mainScrollView = (NestedScrollView) findViewById(R.id.ScrollView01);
        detailScrollView = (NestedScrollView) findViewById(R.id.scrollview);
        listLayout = (RelativeLayout) findViewById(R.id.lis_rel_one);
        ListView wl = (ListView) findViewById(R.id.culist);
        billersLayout = (LinearLayout) findViewById(R.id.billers);
        agentCashoutLayout = (LinearLayout) findViewById(R.id.agentcashout);
        generateVouchersLayout = (LinearLayout) findViewById(R.id.generatevouchers);
        ftSameBankLayout = (LinearLayout) findViewById(R.id.ftsamebankacc);
        cardlessLayout = (LinearLayout) findViewById(R.id.cardless);
        staticQrLayout = (LinearLayout) findViewById(R.id.staticqrpay);
        dynamicQrLayout = (LinearLayout) findViewById(R.id.dynamicqrpay);
        merchantPayLayout = (LinearLayout) findViewById(R.id.merchantpay);
        // Each listener is built with this activity. These six entries are wired whatever the
        // customer type.
        ftToCardLayout.setOnClickListener(new FtToCardClickListener(this));
        ftSameBankLayout.setOnClickListener(new FtSameBankClickListener(this));
        generateVouchersLayout.setOnClickListener(new GenerateVouchersClickListener(this));
        agentCashoutLayout.setOnClickListener(new AgentCashoutClickListener(this));
        billersLayout.setOnClickListener(new BillersClickListener(this));
        cardlessLayout.setOnClickListener(new CardlessClickListener(this));
        // the user type decides which QR / merchant history entries are offered
        if (AppUtils2.customerType.equals(StringDecryptor.decrypt(-535342718598075L))) {
            // For this customer type only the static QR entry is visible. The dynamic QR entry
            // also gets a listener but stays hidden, and the merchant entry gets none.
            dynamicQrLayout.setVisibility(View.GONE);
            staticQrLayout.setVisibility(View.VISIBLE);
            merchantPayLayout.setVisibility(View.GONE);
            dynamicQrLayout.setOnClickListener(new DynamicQrClickListener(this));
            staticQrLayout.setOnClickListener(new StaticQrClickListener(this));
        } else if (AppUtils2.customerType.equals(StringDecryptor.decrypt(-535437207878587L))) {
            // For this customer type only the merchant payment entry is shown and wired. A
            // customer type that matches neither value leaves these three entries as the layout
            // declares them, with no listeners.
            dynamicQrLayout.setVisibility(View.GONE);
            staticQrLayout.setVisibility(View.GONE);
            merchantPayLayout.setVisibility(View.VISIBLE);
            merchantPayLayout.setOnClickListener(new MerchantPayClickListener(this));
        }


        // The back arrow is made visible and handled by BackClickListener, apart from the system
        // back handling in onBackPressed.
        backImage = (ImageView) findViewById(R.id.back);
        backImage.setVisibility(View.VISIBLE);
        backImage.setOnClickListener(new BackClickListener(this));

        // The logout icon is wired to LogoutClickListener, which also receives this activity.
        ImageView logout = (ImageView) findViewById(R.id.logout);
        logout.setOnClickListener(new LogoutClickListener(this));

    }
}
