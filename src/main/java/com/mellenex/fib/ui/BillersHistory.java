/*
 * Shows bill-payment history for four categories: the user picks a category, a request goes to the
 * server through HttpRequestTask, and the reply is drawn as rows of key and value text in a table.
 * The chosen category lives in selectedCategory, which both requestStatement and onServerResponse
 * read. It must therefore be set before a request is sent and keep its value until the reply
 * arrives. requestStatement keeps its task in requestHelper, and onServerResponse later dismisses
 * that task's dialog, so a reply is only handled after requestStatement has run. Two scroll views
 * are the screen's two states, the category menu and the result table, and onBackPressed picks
 * where to go by which one is visible.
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

import com.mellenex.fib.utility.BaseActivity;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AllClickListener;
import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.BackClickListener;
import unnamed.DialogUtils;
import unnamed.ElectricityClickListener;
import unnamed.HttpRequestTask;
import unnamed.IntentKeys;
import unnamed.LogoutClickListener;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ServerResponse;
import unnamed.StringDecryptor;
import unnamed.TelecomClickListener;
import unnamed.UniversityClickListener;

/**
 * Activity that is also the ResponseListener for its own HttpRequestTask, so server replies come
 * back into onServerResponse on this same instance and can touch its views directly.
 */
public class BillersHistory extends BaseActivity implements ResponseListener {
    /**
     * Font for key labels and the header text, loaded in onCreate from FONT_KEYS[1]; the
     * annotation allows it to be null.
     */
    @Nullable
    public Typeface labelTypeface;
    /**
     * Font for value cells and the four category captions, loaded in onCreate from FONT_KEYS[5];
     * the annotation allows it to be null.
     */
    @Nullable
    public Typeface valueTypeface;
    /**
     * Caption views inside the category rows; in this class they are only given valueTypeface in
     * onCreate, their text comes from the layout.
     */
    public TextView electricityTextView;
    public TextView allTextView;
    public TextView universityTextView;
    /**
     * The four tappable category rows; onCreate gives each one its own click listener class, built
     * with this activity.
     */
    public LinearLayout universityLayout;
    public LinearLayout telecomLayout;
    public LinearLayout allLayout;
    public LinearLayout electricityLayout;
    /**
     * Container for the result list; the category branches of onServerResponse make it visible
     * when a reply succeeds.
     */
    public RelativeLayout listLayout;
    /**
     * Category menu scroller. Its visibility is the screen state that onBackPressed checks:
     * VISIBLE means the menu is showing, anything else means results are showing.
     */
    public NestedScrollView mainScrollView;
    /**
     * Result scroller, made visible together with listLayout when a category reply is drawn.
     */
    public NestedScrollView resultScrollView;
    public ImageView backButton;
    public ImageView billerImage;
    /**
     * Task for the most recent request, replaced by each requestStatement call that finds a
     * network; onServerResponse calls getDialog on it, so it has to be non-null before a reply is
     * handled.
     */
    public HttpRequestTask requestHelper;
    /**
     * The user's chosen category, compared with decrypted constants in both requestStatement and
     * onServerResponse. It starts null and is read with equals, so it must be assigned before
     * either method runs.
     */
    public String selectedCategory = null;
    /**
     * Screen title; set in onCreate and changed again when a category reply with at least one
     * entry arrives.
     */
    public TextView headerText;
    /**
     * Receives one TableRow per key/value pair, plus a thin divider after each history entry. Rows
     * are only ever added in this class, never removed, so a fresh table needs a fresh activity.
     */
    public TableLayout resultTable;

    /**
     * Handles the raw reply in layers: first a timeout marker, then the ServerResponse status,
     * then a result field inside the JSON body, and finally selectedCategory, which picks the
     * array key and header for the table. Both top-level paths dismiss the progress dialog before
     * showing anything. Any exception from the body handling that is not caught inside a category
     * branch ends in the generic dialog_server_eng_err message.
     */
    @Override
    public void onServerResponse(String output) {
        String message;
        // The whole output is compared, ignoring case, with a decrypted constant; a match is
        // treated as a timeout and nothing is parsed.
        if (output.equalsIgnoreCase(StringDecryptor.decrypt(-12310191225787L))) {
            requestHelper.getDialog().dismiss();
            DialogUtils.showErrorDialog(getResources().getString(R.string.SERVER_TIMEOUT), this);
        } else {
            try {
                // Dismissed before parsing, so the dialog is already closed if a parse step below
                // throws and the final catch shows its error.
                requestHelper.getDialog().dismiss();
                // ServerResponse splits the raw output into the status and message read below.
                ServerResponse serverResponse = new ServerResponse(output);
                // Any status other than this constant means the message holds a JSON body; the
                // matching status goes to the else branch near the end, where the message is plain
                // text.
                if (!serverResponse.getStatus().equals(StringDecryptor.decrypt(-12417565408187L))) {
                    // A message that is not a JSON object makes this throw JSONException, which
                    // escapes to the outer catch and shows the generic error.
                    JSONObject root = new JSONObject(serverResponse.getMessage());
                    // A body field equal to this constant marks success and leads to rendering;
                    // any other value goes to the error-code handling further down.
                    if (root.getString(StringDecryptor.decrypt(-12434745277371L)).equals(StringDecryptor.decrypt(-12396090571707L))) {
                        final JSONArray zoneIDArray;
                        JSONObject jsonObject;
                        // Four category branches follow with the same rendering steps; they differ
                        // only in the constant compared, the array key read and the header string.
                        // A category matching none of them draws nothing, and since the dialog is
                        // already dismissed the screen stays on the menu.
                        if (selectedCategory.equals(StringDecryptor.decrypt(-12391795604411L))) {
                            requestHelper.getDialog().dismiss();
                            // Switches to the result state: menu hidden, list container and result
                            // scroller shown. onBackPressed relies on this switch to tell the two
                            // states apart.
                            mainScrollView.setVisibility(View.GONE);
                            listLayout.setVisibility(View.VISIBLE);
                            resultScrollView.setVisibility(View.VISIBLE);
                            try {
                                // getJSONArray throws if the key is missing or not an array; the
                                // catch below then stops with the screen already switched to an
                                // empty result view.
                                zoneIDArray = root.getJSONArray(StringDecryptor.decrypt(-12439040244667L));
                                for (int indexOne = 0; indexOne < zoneIDArray.length(); indexOne++) {
                                    jsonObject = zoneIDArray.getJSONObject(indexOne);
                                    // Set inside the loop, so the header only changes when the
                                    // array has at least one entry; an empty array leaves the
                                    // title from onCreate.
                                    headerText.setText(getResources().getString(R.string.All_Payments));
                                    // Each entry object is drawn key by key: the inner loop runs
                                    // length() times and takes one key per pass, so every key is
                                    // visited once, in the object's iteration order.
                                    Iterator<String> iterator = jsonObject.keys();
                                    for (int i = 0; i < jsonObject.length(); i++) {
                                        String key = iterator.next();
                                        // getString returns numbers and booleans as text and
                                        // throws for a missing key.
                                        String value = jsonObject.getString(key);

                                        // The layout depends on the app language. A match with
                                        // this constant gives a label with 10-pixel margins and a
                                        // left-aligned value; any other language right-aligns both
                                        // cells and uses no margins.
                                        if (AppUtils2.getLanguage().equals(StringDecryptor.decrypt(-12542119459771L))) {
                                            final TableRow dataRow = new TableRow(this);


                                            // Width 0 with weight 3 lets the row split space by
                                            // weight: two cells of weight 3 each get 3/(3+3), so
                                            // each takes half the row.
                                            TableRow.LayoutParams params = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3);
                                            params.setMargins(10, 10, 10, 10);

                                            final TextView commandText1 = new TextView(this);
                                            // Label text is a decrypted prefix followed by the
                                            // JSON key.
                                            commandText1.setText(StringDecryptor.decrypt(-12516349655995L) + key);
                                            commandText1.setTypeface(labelTypeface);


                                            // Replaced a few lines down by params, so the label
                                            // ends up with the same width and weight plus a
                                            // 10-pixel margin on every side.
                                            commandText1.setLayoutParams(new TableRow.LayoutParams(0,
                                                            TableRow.LayoutParams.WRAP_CONTENT, 3));

                                            commandText1.setTextColor(getResources().getColor(R.color.blueclr));
                                            commandText1.setLayoutParams(params);

                                            final TextView commandText2 = new TextView(this);

                                            // Value text is a decrypted prefix followed by the
                                            // value read above.
                                            commandText2.setText(StringDecryptor.decrypt(-12520644623291L) + value);
                                            commandText2.setTypeface(valueTypeface);
                                            // LEFT keeps the value next to its label in this
                                            // layout.
                                            commandText2.setGravity(Gravity.LEFT);

                                            commandText2.setTextColor(getResources().getColor(R.color.blueclr));

                                            commandText2.setLayoutParams(new TableRow.LayoutParams(0,
                                                            TableRow.LayoutParams.WRAP_CONTENT, 3));

                                            dataRow.addView(commandText1);
                                            dataRow.addView(commandText2);

                                            // Rows are appended after those of earlier entries: an
                                            // array of two entries with three keys each yields
                                            // three rows, a divider, three rows, a divider.
                                            resultTable.addView(dataRow);
                                        } else {
                                            // Right-aligned variant for the other languages: the
                                            // same two equal cells, both texts pushed to the
                                            // right, and no margins on the label.
                                            final TableRow dataRow = new TableRow(this);


                                            final TextView commandText1 = new TextView(this);
                                            commandText1.setText(StringDecryptor.decrypt(-12507759721403L) + key);
                                            commandText1.setTypeface(labelTypeface);
                                            // RIGHT on the label, together with RIGHT on the value
                                            // below, lines both columns up against the right edges
                                            // of their cells.
                                            commandText1.setGravity(Gravity.RIGHT);


                                            commandText1.setLayoutParams(new TableRow.LayoutParams(0,
                                                            TableRow.LayoutParams.WRAP_CONTENT, 3));

                                            commandText1.setTextColor(getResources().getColor(R.color.blueclr));

                                            final TextView commandText2 = new TextView(this);

                                            commandText2.setText(StringDecryptor.decrypt(-12512054688699L) + value);
                                            commandText2.setTypeface(valueTypeface);
                                            commandText2.setGravity(Gravity.RIGHT);

                                            commandText2.setTextColor(getResources().getColor(R.color.blueclr));


                                            commandText2.setLayoutParams(new TableRow.LayoutParams(0,
                                                            TableRow.LayoutParams.WRAP_CONTENT, 3));

                                            dataRow.addView(commandText1);
                                            dataRow.addView(commandText2);

                                            // One row per key here as well, appended below the
                                            // rows already in the table.
                                            resultTable.addView(dataRow);
                                        }

                                    }
                                    TableLayout.LayoutParams params = new TableLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 3);
                                    params.setMargins(10, 10, 10, 10);

                                    final View lineView = new View(this);
                                    lineView.setLayoutParams(params);

                                    // Divider after each entry: a full-width view 3 pixels tall,
                                    // filled with textcolor, marking where one history entry ends
                                    // and the next begins.
                                    View emptyView = new View(this);
                                    emptyView.setLayoutParams(new TableLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 3));
                                    emptyView.setBackgroundColor(ContextCompat.getColor(this, R.color.textcolor));
                                    resultTable.addView(emptyView);
                                }
                            } catch (JSONException e) {
                                // Rendering stops silently at the first malformed entry
                            }


                        } else if (selectedCategory.equals(StringDecryptor.decrypt(-12533529525179L))) {
                            requestHelper.getDialog().dismiss();
                            mainScrollView.setVisibility(View.GONE);
                            listLayout.setVisibility(View.VISIBLE);
                            resultScrollView.setVisibility(View.VISIBLE);
                            try {
                                // A missing or non-array key ends this branch in its catch,
                                // leaving the result view shown with no rows.
                                zoneIDArray = root.getJSONArray(StringDecryptor.decrypt(-12602249001915L));
                                for (int indexOne = 0; indexOne < zoneIDArray.length(); indexOne++) {
                                    jsonObject = zoneIDArray.getJSONObject(indexOne);
                                    // As in the first branch, only reached when the array is not
                                    // empty.
                                    headerText.setText(getResources().getString(R.string.Electricity_payments));
                                    Iterator<String> iterator = jsonObject.keys();
                                    for (int i = 0; i < jsonObject.length(); i++) {
                                        String key = iterator.next();
                                        String value = jsonObject.getString(key);

                                        // Same language split: a match gives margins and a
                                        // left-aligned value, anything else right-aligns both
                                        // cells.
                                        if (AppUtils2.getLanguage().equals(StringDecryptor.decrypt(-12705328217019L))) {
                                            final TableRow dataRow = new TableRow(this);


                                            TableRow.LayoutParams params = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3);
                                            params.setMargins(10, 10, 10, 10);

                                            final TextView commandText1 = new TextView(this);
                                            // toString on a String returns the same text, so the
                                            // label is built exactly as in the first branch.
                                            commandText1.setText(StringDecryptor.decrypt(-12645198674875L) + key.toString());
                                            commandText1.setTypeface(labelTypeface);


                                            commandText1.setLayoutParams(new TableRow.LayoutParams(0,
                                                            TableRow.LayoutParams.WRAP_CONTENT, 3));

                                            commandText1.setTextColor(getResources().getColor(R.color.blueclr));
                                            commandText1.setLayoutParams(params);

                                            final TextView commandText2 = new TextView(this);

                                            commandText2.setText(StringDecryptor.decrypt(-12649493642171L) + value.toString());
                                            commandText2.setTypeface(valueTypeface);
                                            commandText2.setGravity(Gravity.LEFT);

                                            commandText2.setTextColor(getResources().getColor(R.color.blueclr));

                                            commandText2.setLayoutParams(new TableRow.LayoutParams(0,
                                                            TableRow.LayoutParams.WRAP_CONTENT, 3));

                                            dataRow.addView(commandText1);
                                            dataRow.addView(commandText2);

                                            // Appended below earlier rows; nothing in this class
                                            // removes them.
                                            resultTable.addView(dataRow);
                                        } else {
                                            final TableRow dataRow = new TableRow(this);


                                            final TextView commandText1 = new TextView(this);
                                            commandText1.setText(StringDecryptor.decrypt(-12670968478651L) + key.toString());
                                            commandText1.setTypeface(labelTypeface);
                                            commandText1.setGravity(Gravity.RIGHT);


                                            commandText1.setLayoutParams(new TableRow.LayoutParams(0,
                                                            TableRow.LayoutParams.WRAP_CONTENT, 3));

                                            commandText1.setTextColor(getResources().getColor(R.color.blueclr));

                                            final TextView commandText2 = new TextView(this);

                                            commandText2.setText(StringDecryptor.decrypt(-12675263445947L) + value.toString());
                                            commandText2.setTypeface(valueTypeface);
                                            commandText2.setGravity(Gravity.RIGHT);

                                            commandText2.setTextColor(getResources().getColor(R.color.blueclr));


                                            commandText2.setLayoutParams(new TableRow.LayoutParams(0,
                                                            TableRow.LayoutParams.WRAP_CONTENT, 3));

                                            dataRow.addView(commandText1);
                                            dataRow.addView(commandText2);

                                            resultTable.addView(dataRow);
                                        }

                                    }
                                    TableLayout.LayoutParams params = new TableLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 3);
                                    params.setMargins(10, 10, 10, 10);

                                    final View lineView = new View(this);
                                    lineView.setLayoutParams(params);

                                    View emptyView = new View(this);
                                    emptyView.setLayoutParams(new TableLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 3));
                                    emptyView.setBackgroundColor(ContextCompat.getColor(this, R.color.textcolor));
                                    // Per-entry divider, the same 3-pixel textcolor strip as in
                                    // the first branch.
                                    resultTable.addView(emptyView);
                                }
                            } catch (JSONException e) {
                                // Rendering stops silently at the first malformed entry
                            }


                        } else if (selectedCategory.equals(StringDecryptor.decrypt(-12662378544059L))) {

                            requestHelper.getDialog().dismiss();
                            mainScrollView.setVisibility(View.GONE);
                            listLayout.setVisibility(View.VISIBLE);
                            resultScrollView.setVisibility(View.VISIBLE);
                            try {
                                // Any JSONException from here on ends the branch silently, keeping
                                // the rows already added.
                                zoneIDArray = root.getJSONArray(StringDecryptor.decrypt(-12743982922683L));
                                for (int indexOne = 0; indexOne < zoneIDArray.length(); indexOne++) {
                                    jsonObject = zoneIDArray.getJSONObject(indexOne);
                                    headerText.setText(getResources().getString(R.string.Telecom_Payments));
                                    Iterator<String> iterator = jsonObject.keys();
                                    for (int i = 0; i < jsonObject.length(); i++) {
                                        String key = iterator.next();
                                        String value = jsonObject.getString(key);

                                        // Same language split as the other branches.
                                        if (AppUtils2.getLanguage().equals(StringDecryptor.decrypt(-12847062137787L))) {
                                            final TableRow dataRow = new TableRow(this);


                                            TableRow.LayoutParams params = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3);
                                            params.setMargins(10, 10, 10, 10);

                                            final TextView commandText1 = new TextView(this);
                                            commandText1.setText(StringDecryptor.decrypt(-12786932595643L) + key.toString());
                                            commandText1.setTypeface(labelTypeface);


                                            commandText1.setLayoutParams(new TableRow.LayoutParams(0,
                                                            TableRow.LayoutParams.WRAP_CONTENT, 3));

                                            commandText1.setTextColor(getResources().getColor(R.color.blueclr));
                                            // This second setLayoutParams is the one that holds,
                                            // giving the label its 10-pixel margins.
                                            commandText1.setLayoutParams(params);

                                            final TextView commandText2 = new TextView(this);

                                            commandText2.setText(StringDecryptor.decrypt(-12808407432123L) + value.toString());
                                            commandText2.setTypeface(valueTypeface);
                                            commandText2.setGravity(Gravity.LEFT);

                                            commandText2.setTextColor(getResources().getColor(R.color.blueclr));

                                            commandText2.setLayoutParams(new TableRow.LayoutParams(0,
                                                            TableRow.LayoutParams.WRAP_CONTENT, 3));

                                            dataRow.addView(commandText1);
                                            dataRow.addView(commandText2);

                                            resultTable.addView(dataRow);
                                        } else {
                                            final TableRow dataRow = new TableRow(this);


                                            final TextView commandText1 = new TextView(this);
                                            commandText1.setText(StringDecryptor.decrypt(-12812702399419L) + key.toString());
                                            commandText1.setTypeface(labelTypeface);
                                            commandText1.setGravity(Gravity.RIGHT);


                                            commandText1.setLayoutParams(new TableRow.LayoutParams(0,
                                                            TableRow.LayoutParams.WRAP_CONTENT, 3));

                                            commandText1.setTextColor(getResources().getColor(R.color.blueclr));

                                            final TextView commandText2 = new TextView(this);

                                            commandText2.setText(StringDecryptor.decrypt(-12799817497531L) + value.toString());
                                            commandText2.setTypeface(valueTypeface);
                                            commandText2.setGravity(Gravity.RIGHT);

                                            commandText2.setTextColor(getResources().getColor(R.color.blueclr));


                                            commandText2.setLayoutParams(new TableRow.LayoutParams(0,
                                                            TableRow.LayoutParams.WRAP_CONTENT, 3));

                                            dataRow.addView(commandText1);
                                            dataRow.addView(commandText2);

                                            // One row per key in the right-aligned layout.
                                            resultTable.addView(dataRow);
                                        }

                                    }
                                    TableLayout.LayoutParams params = new TableLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 3);
                                    params.setMargins(10, 10, 10, 10);

                                    final View lineView = new View(this);
                                    lineView.setLayoutParams(params);

                                    View emptyView = new View(this);
                                    emptyView.setLayoutParams(new TableLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 3));
                                    emptyView.setBackgroundColor(ContextCompat.getColor(this, R.color.textcolor));
                                    // Divider after each entry.
                                    resultTable.addView(emptyView);
                                }
                            } catch (JSONException e) {
                                // Rendering stops silently at the first malformed entry
                            }
                        } else if (selectedCategory.equals(StringDecryptor.decrypt(-12804112464827L))) {


                            requestHelper.getDialog().dismiss();
                            mainScrollView.setVisibility(View.GONE);
                            listLayout.setVisibility(View.VISIBLE);
                            resultScrollView.setVisibility(View.VISIBLE);
                            try {
                                // A missing or non-array key leaves the result view empty, through
                                // the catch below.
                                zoneIDArray = root.getJSONArray(StringDecryptor.decrypt(-12967321222075L));
                                for (int indexOne = 0; indexOne < zoneIDArray.length(); indexOne++) {
                                    jsonObject = zoneIDArray.getJSONObject(indexOne);
                                    headerText.setText(getResources().getString(R.string.University_Payments));
                                    Iterator<String> iterator = jsonObject.keys();
                                    for (int i = 0; i < jsonObject.length(); i++) {
                                        String key = iterator.next();
                                        String value = jsonObject.getString(key);

                                        // Same language split as the other branches.
                                        if (AppUtils2.getLanguage().equals(StringDecryptor.decrypt(-12932961483707L))) {
                                            final TableRow dataRow = new TableRow(this);


                                            TableRow.LayoutParams params = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3);
                                            params.setMargins(10, 10, 10, 10);

                                            final TextView commandText1 = new TextView(this);
                                            commandText1.setText(StringDecryptor.decrypt(-12941551418299L) + key.toString());
                                            commandText1.setTypeface(labelTypeface);


                                            commandText1.setLayoutParams(new TableRow.LayoutParams(0,
                                                            TableRow.LayoutParams.WRAP_CONTENT, 3));

                                            commandText1.setTextColor(getResources().getColor(R.color.blueclr));
                                            commandText1.setLayoutParams(params);

                                            final TextView commandText2 = new TextView(this);

                                            commandText2.setText(StringDecryptor.decrypt(-13031745731515L) + value.toString());
                                            commandText2.setTypeface(valueTypeface);
                                            commandText2.setGravity(Gravity.LEFT);

                                            commandText2.setTextColor(getResources().getColor(R.color.blueclr));

                                            commandText2.setLayoutParams(new TableRow.LayoutParams(0,
                                                            TableRow.LayoutParams.WRAP_CONTENT, 3));

                                            dataRow.addView(commandText1);
                                            dataRow.addView(commandText2);

                                            // One row per key in the left-aligned layout.
                                            resultTable.addView(dataRow);
                                        } else {
                                            final TableRow dataRow = new TableRow(this);


                                            final TextView commandText1 = new TextView(this);
                                            commandText1.setText(StringDecryptor.decrypt(-13036040698811L) + key.toString());
                                            commandText1.setTypeface(labelTypeface);
                                            commandText1.setGravity(Gravity.RIGHT);


                                            commandText1.setLayoutParams(new TableRow.LayoutParams(0,
                                                            TableRow.LayoutParams.WRAP_CONTENT, 3));

                                            commandText1.setTextColor(getResources().getColor(R.color.blueclr));

                                            final TextView commandText2 = new TextView(this);

                                            commandText2.setText(StringDecryptor.decrypt(-13023155796923L) + value.toString());
                                            commandText2.setTypeface(valueTypeface);
                                            commandText2.setGravity(Gravity.RIGHT);

                                            commandText2.setTextColor(getResources().getColor(R.color.blueclr));


                                            commandText2.setLayoutParams(new TableRow.LayoutParams(0,
                                                            TableRow.LayoutParams.WRAP_CONTENT, 3));

                                            dataRow.addView(commandText1);
                                            dataRow.addView(commandText2);

                                            // One row per key in the right-aligned layout.
                                            resultTable.addView(dataRow);
                                        }

                                    }
                                    TableLayout.LayoutParams params = new TableLayout.LayoutParams(
                                                    LinearLayout.LayoutParams.MATCH_PARENT, 3);
                                    params.setMargins(10, 10, 10, 10);

                                    final View lineView = new View(this);
                                    lineView.setLayoutParams(params);

                                    View emptyView = new View(this);
                                    emptyView.setLayoutParams(
                                                    new TableLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                                    3));
                                    emptyView.setBackgroundColor(ContextCompat.getColor(this, R.color.textcolor));
                                    // Divider after each entry, so a university reply with N
                                    // entries ends with N dividers.
                                    resultTable.addView(emptyView);
                                }
                            } catch (JSONException e) {
                                // Rendering stops silently at the first malformed entry
                            }


                        }
                    } else {
                        // Error path: another body field is read, and only the code "01" gets a
                        // specific message, taken from the field named by RESPONSE_KEYS[0]; any
                        // other code gets the standard server error from AppUtils. A missing field
                        // throws and ends in the generic error of the outer catch.
                        message = root.getString(StringDecryptor.decrypt(-13027450764219L));
                        if (message.equals("01"))
                            DialogUtils.showErrorDialog(root.getString(IntentKeys.RESPONSE_KEYS[0]), this);
                        else {
                            AppUtils.showServerError(this);
                        }
                    }
                } else {
                    // Here the message is plain text: one decrypted value is swapped for the
                    // localized SESSION_EXPIRED text, and any other message is shown as the server
                    // sent it.
                    message = serverResponse.getMessage();
                    if (message.equals(StringDecryptor.decrypt(-12430450310075L))) {
                        DialogUtils.showErrorMessage(getResources().getString(R.string.SESSION_EXPIRED), this);
                    } else {
                        DialogUtils.showErrorMessage(serverResponse.getMessage(), this);
                    }
                }
            } catch (Exception e) {
                // Covers JSON errors outside the category branches, a null selectedCategory, and
                // failures inside ServerResponse; all of them show the same generic localized
                // message.
                e.printStackTrace();
                DialogUtils.showErrorMessage(getResources().getString(R.string.dialog_server_eng_err), this);
            }
        }


    }

    /**
     * Maps selectedCategory to a string resource that names the request, builds parameters from it
     * with RequestBuilder, and sends them on a new HttpRequestTask when the network is up. The
     * first constant checked leads to LOG_OUT_REQ; the other four lead to FIB_BILLERS_MINISTMT and
     * the electricity, telecom and university variants. If no constant matches, the empty
     * RequestParams made first is encoded and sent as it is.
     */
    public void requestStatement() {
        RequestParams params = new RequestParams();
        RequestBuilder requestBuilder = new RequestBuilder();
        // Checked in order and the first match wins; each branch replaces the empty params with
        // the result of build.
        if (selectedCategory.equals(StringDecryptor.decrypt(-9892124638139L))) {
            params = requestBuilder.build(getResources().getString(R.string.LOG_OUT_REQ), this);
        } else if (selectedCategory.equals(StringDecryptor.decrypt(-9853469932475L))) {
            params = requestBuilder.build(getResources().getString(R.string.FIB_BILLERS_MINISTMT), this);
        } else if (selectedCategory.equals(StringDecryptor.decrypt(-12151277435835L))) {
            params = requestBuilder.build(getResources().getString(R.string.FIB_ELECTRICITY_BILLER_MINISTMT), this);
        } else if (selectedCategory.equals(StringDecryptor.decrypt(-12219996912571L))) {
            params = requestBuilder.build(getResources().getString(R.string.FIB_TELECOM_BILLER_MINISTMT), this);
        } else if (selectedCategory.equals(StringDecryptor.decrypt(-12284421422011L))) {
            params = requestBuilder.build(getResources().getString(R.string.FIB_UNIVERSITY_BILLER_MINISTMT), this);
        }

        // Offline, no task is started and requestHelper keeps its earlier value; the user only
        // sees the isInternetConnection dialog.
        if (DialogUtils.isNetworkAvailable(this)) {
            // A new task for each request; listener is set before execute so the reply reaches
            // onServerResponse on this activity.
            requestHelper = new HttpRequestTask();
            requestHelper.listener = this;
            requestHelper.context = this;
            // Parameters are passed to execute in the form RequestParams.encode gives them.
            requestHelper.execute(RequestParams.encode(params));
        } else {
            DialogUtils.showErrorDialog(getResources().getString(R.string.isInternetConnection),
                            this);
        }
    }


    /**
     * Two-level back: from the category menu it leaves for ServiceTransactions; from the result
     * view it relaunches BillersHistory, which comes back with the menu and an empty table.
     * Calling finish() on both paths keeps this instance off the back stack, so repeated back
     * presses do not stack up copies.
     */
    @Override
    public void onBackPressed() {
        if (mainScrollView.getVisibility() == View.VISIBLE) {
            startActivity(new Intent(this, ServiceTransactions.class));
            finish();
        } else {
            startActivity(new Intent(this, BillersHistory.class));
            finish();
        }
    }

    /**
     * Builds the screen: fonts, view lookups, the first header and image, and click listeners for
     * the four categories, back and logout. AppUtils.setupActivity runs before super.onCreate, and
     * setContentView has to come before any findViewById call, which would otherwise return null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppUtils.setupActivity(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.billershistory);
        // Index 1 gives the label font and index 5 the value font; both fields are used by
        // onServerResponse when it builds rows.
        labelTypeface = AppUtils2.loadFont(AppConstants.FONT_KEYS[1], this);
        valueTypeface = AppUtils2.loadFont(AppConstants.FONT_KEYS[5], this);
        AppUtils2.loadFont(AppConstants.FONT_KEYS[5], this);
        AppUtils2.loadFont(AppConstants.FONT_KEYS[6], this);
        // headerText and resultTable are looked up before they are styled just below; an id
        // missing from the layout would give null here.
        headerText = (TextView) findViewById(R.id.form_header);
        resultTable = findViewById(R.id.result);

        headerText.setTypeface(labelTypeface);

        allLayout = (LinearLayout) findViewById(R.id.allllyt);
        electricityLayout = (LinearLayout) findViewById(R.id.electricityllyt);
        telecomLayout = (LinearLayout) findViewById(R.id.telecomllyt);
        universityLayout = (LinearLayout) findViewById(R.id.universityllyt);
        electricityTextView = (TextView) findViewById(R.id.txtelectricity);
        allTextView = (TextView) findViewById(R.id.txtvewall);
        universityTextView = (TextView) findViewById(R.id.txtvewuniversity);
        // Local only, since nothing else in the class needs the telecom caption after it is
        // styled.
        TextView telecomTextView = (TextView) findViewById(R.id.txtvewtelecom);
        telecomTextView.setTypeface(valueTypeface);
        universityTextView.setTypeface(valueTypeface);
        allTextView.setTypeface(valueTypeface);
        electricityTextView.setTypeface(valueTypeface);


        // ScrollView01 is the category menu and scrollview the result area; onServerResponse swaps
        // their visibility and onBackPressed reads it.
        mainScrollView = (NestedScrollView) findViewById(R.id.ScrollView01);
        resultScrollView = (NestedScrollView) findViewById(R.id.scrollview);
        listLayout = (RelativeLayout) findViewById(R.id.lis_rel_one);
        final ListView categoryList = (ListView) findViewById(R.id.culist);
        billerImage = (ImageView) findViewById(R.id.image);

        // First title; onServerResponse overwrites it with the category title when a non-empty
        // reply arrives.
        headerText.setText(getString(R.string.Billers_Payments));
        billerImage.setImageResource(R.drawable.billpay_white);

        // The outerborder drawable frames the table that rows are added to later.
        this.resultTable.setBackground(ContextCompat.getDrawable(this, R.drawable.outerborder));
        // Listener setup is wrapped so any exception here is printed and onCreate still returns,
        // leaving the screen open with whatever was wired before the failure.
        try {

            // Each category row gets its own listener class, constructed with this activity.
            allLayout.setOnClickListener(new AllClickListener(this));
            electricityLayout.setOnClickListener(new ElectricityClickListener(this));
            telecomLayout.setOnClickListener(new TelecomClickListener(this));
            universityLayout.setOnClickListener(new UniversityClickListener(this));

            backButton = (ImageView) findViewById(R.id.back);
            // The back image is made visible here and sent to BackClickListener, built with this
            // activity.
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new BackClickListener(this));
            final ImageView logoutButton = (ImageView) findViewById(R.id.logout);
            // Logout gets its own listener, also built with this activity.
            logoutButton.setOnClickListener(new LogoutClickListener(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
