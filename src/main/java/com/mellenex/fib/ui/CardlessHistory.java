/*
 * Shows the cardless-withdrawal screen and turns a history list sent by the server into a
 * two-column key/value table. fetchHistory picks a request code from requestType and sends it
 * through an HttpRequestTask whose listener is this activity, so the reply arrives in onResponse.
 * onResponse closes the task's progress dialog and sends error statuses to dialogs. On success it
 * hides the menu scroll, shows the result scroll and adds one row per key of each returned entry,
 * with a divider after each entry. requestType is read by both methods, and onBackPressed uses the
 * menu scroll's visibility to tell which view is showing.
 */
package com.mellenex.fib.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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

import unnamed.AppConstants;
import unnamed.ServerResponse;
import unnamed.IntentKeys;
import unnamed.RequestParams;
import unnamed.AtmClickListener;
import unnamed.HistoryClickListener;
import unnamed.ResponseListener;
import unnamed.BackClickListener7;
import unnamed.DialogUtils;
import unnamed.LogoutClickListener7;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.RequestBuilder;
import unnamed.HttpRequestTask;
import unnamed.StringDecryptor;

public class CardlessHistory extends BaseActivity implements ResponseListener {

	public TextView headerText, atmAgentText, remittanceText;
	public LinearLayout atmLayout, remittanceLayout;
	public ImageView headerImage, backButton;
	public NestedScrollView mainScroll, resultScroll;
	/**
	 * Selects both the request code in fetchHistory and the rendering branch in onResponse; it
	 * must be non-null before either runs, because equals is called on it directly.
	 */
	public String requestType = null;
	public RelativeLayout listLayout;
	public TableLayout resultTable;
	/**
	 * Assigned in fetchHistory just before sending; onResponse dismisses this task's dialog, so
	 * the field must refer to the task whose reply is being handled.
	 */
	public HttpRequestTask requestTask;
	/**
	 * Loaded in onCreate and used for the ATM-agent table cells; the remittance cells use the
	 * default typeface instead.
	 */
	@Nullable
	public Typeface labelTypeface, valueTypeface;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Called ahead of super.onCreate, so whatever it configures is in place before the base
		// activity's onCreate runs.
		AppUtils.setupActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cardlesshistory);

		labelTypeface = AppUtils2.loadTypeface(AppConstants.FONTS[1], CardlessHistory.this);
		valueTypeface = AppUtils2.loadTypeface(AppConstants.FONTS[5], CardlessHistory.this);
		// These two loads discard their results; only the FONTS[1] and FONTS[5] typefaces are kept
		// and applied to views.
		AppUtils2.loadTypeface(AppConstants.FONTS[0], CardlessHistory.this);
		AppUtils2.loadTypeface(AppConstants.FONTS[6], CardlessHistory.this);
		headerText = findViewById(R.id.form_header);
		atmAgentText = findViewById(R.id.txtatmagent);
		remittanceText = findViewById(R.id.txtvewremittance);
		atmLayout = findViewById(R.id.atm);
		remittanceLayout = findViewById(R.id.remittance);
		headerImage = findViewById(R.id.image);
		headerText.setText(getString(R.string.Cardless_Withdrawal));
		headerImage.setImageResource(R.drawable.cardless_withdrawal_w);

		resultTable = findViewById(R.id.result);
		// The border drawable frames the table that onResponse later fills with rows.
		Drawable outboxdrawable = ContextCompat.getDrawable(this, R.drawable.outerborder);
		resultTable.setBackground(outboxdrawable);
		headerText.setTypeface(labelTypeface);
		atmAgentText.setTypeface(valueTypeface);
		remittanceText.setTypeface(valueTypeface);
		mainScroll = findViewById(R.id.ScrollView01);
		resultScroll = findViewById(R.id.scrollview);
		listLayout = findViewById(R.id.lis_rel_one);

		ListView listview = findViewById(R.id.culist);

		// Both listeners receive this activity; the result table stays empty until a request sent
		// by fetchHistory gets a reply.
		atmLayout.setOnClickListener(new AtmClickListener(this));
		remittanceLayout.setOnClickListener(new HistoryClickListener(this));


		backButton = findViewById(R.id.back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new BackClickListener7(this));

		ImageView logout = (ImageView) findViewById(R.id.logout);
		logout.setOnClickListener(new LogoutClickListener7(this));
	}

	@Override
	public void onResponse(String result) {

		// A result equal to this constant is treated as a timeout: the dialog is closed and an
		// alert is shown without any parsing.
		if (result.equalsIgnoreCase(StringDecryptor.decrypt(-11004521167803L))) {

			requestTask.getDialog().dismiss();
			DialogUtils.showAlert(getResources().getString(R.string.SERVER_TIMEOUT), CardlessHistory.this);

		} else {

			try {
				requestTask.getDialog().dismiss();
				// ServerResponse splits the raw string into status and body; a status equal to the
				// first constant is an error whose body is either the session-expired marker or a
				// message shown as-is.
				unnamed.ServerResponse serverResponse = new unnamed.ServerResponse(result);

				if (serverResponse.getStatus().equals(StringDecryptor.decrypt(-11111895350203L))) {

					if (serverResponse.getBody().equals(StringDecryptor.decrypt(-11124780252091L))) {
						DialogUtils.showError(getResources().getString(R.string.SESSION_EXPIRED),
								CardlessHistory.this);

					} else {
						DialogUtils.showError(serverResponse.getBody(), CardlessHistory.this);
					}

				} else {
					// Otherwise the body is JSON, and its status field selects success (render the
					// list), "01" (show the message stored under RESPONSE_KEYS[0]) or, for any
					// other value, the generic server error.
					JSONObject jsonObject = new JSONObject(serverResponse.getBody());

					if (jsonObject.getString(StringDecryptor.decrypt(-11129075219387L)).equals(StringDecryptor.decrypt(-11090420513723L))) {

						// requestType selects the ATM-agent array, or the remittance array for any
						// other value; the two branches differ only in header, icon, array key and
						// typefaces.
						if (requestType.equals(StringDecryptor.decrypt(-11086125546427L))) {

							requestTask.getDialog().dismiss();

							// Switches from the menu view to the result list; onBackPressed relies
							// on mainScroll being GONE from this point on.
							mainScroll.setVisibility(View.GONE);
							listLayout.setVisibility(View.VISIBLE);
							resultScroll.setVisibility(View.VISIBLE);

							try {

								JSONArray arr = jsonObject.getJSONArray(StringDecryptor.decrypt(-11141960121275L));

								// Each array entry adds one row per key plus one divider; for
								// example, two entries with three keys each add six rows and two
								// dividers. The header is set again on every pass, always to the
								// same text.
								for (int i = 0; i < arr.length(); i++) {

									JSONObject obj = arr.getJSONObject(i);


									headerText.setText(getResources().getString(R.string.ATM_Agent));
									headerImage.setImageResource(R.drawable.otp_w);
									Iterator<String> keysToCopyIterator = obj.keys();

									// The iterator is advanced exactly obj.length() times, which
									// equals the number of keys, so each key is visited once in
									// iterator order.
									for (int j = 0; j < obj.length(); j++) {

										String key = keysToCopyIterator.next();
										String value = obj.getString(key);
										// When the language matches this constant, value cells are
										// left-aligned and the key cell gets 10px margins; for any
										// other language both cells are right-aligned.
										if (AppUtils2.getLanguage().equals(StringDecryptor.decrypt(-11245039336379L))) {


											TableRow tableRow = null;
											TableRow.LayoutParams colParam = null;

											tableRow = new TableRow(this);
											// Zero width with weight 3 on both cells splits the
											// row into two equal columns.
											colParam = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3);
											colParam.setMargins(10, 10, 10, 10);

											TextView nameLabelTextView = new TextView(this);
											nameLabelTextView.setText(StringDecryptor.decrypt(-11253629270971L) + key);
											nameLabelTextView.setTypeface(labelTypeface);
											nameLabelTextView.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3F));
											nameLabelTextView.setTextColor(getResources().getColor(R.color.blueclr));

											// This replaces the params set two lines above, so the
											// key cell ends up with colParam and its 10px margins.
											nameLabelTextView.setLayoutParams(colParam);
											TextView nameLabelTextViewArabic = new TextView(this);
											nameLabelTextViewArabic.setText(StringDecryptor.decrypt(-11257924238267L) + value);
											nameLabelTextViewArabic.setTypeface(valueTypeface);
											nameLabelTextViewArabic.setGravity(Gravity.LEFT);
											nameLabelTextViewArabic.setTextColor(getResources().getColor(R.color.blueclr));

											nameLabelTextViewArabic.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3F));

											tableRow.addView(nameLabelTextView);
											tableRow.addView(nameLabelTextViewArabic);

											resultTable.addView(tableRow);
										} else {
											TableRow tableRow = null;

											tableRow = new TableRow(this);

											TextView nameLabelTextView = new TextView(this);
											nameLabelTextView.setText(StringDecryptor.decrypt(-11210679598011L) + key);
											nameLabelTextView.setGravity(Gravity.RIGHT);
											nameLabelTextView.setTypeface(labelTypeface);
											nameLabelTextView.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3F));
											nameLabelTextView.setTextColor(getResources().getColor(R.color.blueclr));

											TextView nameLabelTextViewArabic = new TextView(this);
											nameLabelTextViewArabic.setText(StringDecryptor.decrypt(-11214974565307L) + value);
											nameLabelTextViewArabic.setTypeface(valueTypeface);
											nameLabelTextViewArabic.setGravity(Gravity.RIGHT);
											nameLabelTextViewArabic.setTextColor(getResources().getColor(R.color.blueclr));

											nameLabelTextViewArabic.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3F));

											tableRow.addView(nameLabelTextView);
											tableRow.addView(nameLabelTextViewArabic);


											resultTable.addView(tableRow);

										}
									}

									// Each entry ends with a full-width, 3px-high view that uses
									// the textcolor background as a divider.
									TableLayout.LayoutParams tableRowParams = new TableLayout.LayoutParams(
											TableLayout.LayoutParams.MATCH_PARENT, 3);
									tableRowParams.setMargins(10, 10, 10, 10);
									View tableRow = null;
									View lineView;
									tableRow = new View(this);

									lineView = new View(this);
									lineView.setLayoutParams(tableRowParams);
									// This second call replaces tableRowParams, so the divider is
									// added without the 10px margins.
									lineView.setLayoutParams(
											new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
													3));
									lineView.setBackgroundColor(ContextCompat.getColor(CardlessHistory.this, R.color.textcolor));
									resultTable.addView(lineView);
								}

							} catch (JSONException e) {
								// rendering stops at a malformed entry
							}

						} else {

							requestTask.getDialog().dismiss();

							mainScroll.setVisibility(View.GONE);
							listLayout.setVisibility(View.VISIBLE);
							resultScroll.setVisibility(View.VISIBLE);

							try {

								JSONArray arr = jsonObject.getJSONArray(StringDecryptor.decrypt(-11202089663419L));

								for (int i = 0; i < arr.length(); i++) {

									JSONObject obj = arr.getJSONObject(i);


									// Same row layout as the ATM branch, but keys are bold in the
									// default typeface and values use the default typeface.
									headerText.setText(getResources().getString(R.string.Remittance));
									headerImage.setImageResource(R.drawable.generate_vochure_w);
									Iterator<String> keysToCopyIterator = obj.keys();

									for (int j = 0; j < obj.length(); j++) {
										String key = keysToCopyIterator.next();
										String value = obj.getString(key);
										if (AppUtils2.getLanguage().equals(StringDecryptor.decrypt(-11305168878523L))) {


											TableRow tableRow = null;
											TableRow.LayoutParams colParam = null;

											tableRow = new TableRow(this);
											colParam = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3);
											colParam.setMargins(10, 10, 10, 10);
											TextView nameLabelTextView = new TextView(this);
											nameLabelTextView.setText(StringDecryptor.decrypt(-11279399074747L) + key);
											nameLabelTextView.setTypeface(null, Typeface.BOLD);
											nameLabelTextView.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3F));
											nameLabelTextView.setTextColor(getResources().getColor(R.color.blueclr));

											nameLabelTextView.setLayoutParams(colParam);

											TextView nameLabelTextViewArabic = new TextView(this);
											nameLabelTextViewArabic.setText(StringDecryptor.decrypt(-11283694042043L) + value);

											nameLabelTextViewArabic.setTypeface(null);
											nameLabelTextViewArabic.setGravity(Gravity.LEFT);

											nameLabelTextViewArabic.setTextColor(getResources().getColor(R.color.blueclr));

											nameLabelTextViewArabic.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3F));

											tableRow.addView(nameLabelTextView);
											tableRow.addView(nameLabelTextViewArabic);

											resultTable.addView(tableRow);
										} else {


											TableRow tableRow = null;

											tableRow = new TableRow(this);

											TextView nameLabelTextView = new TextView(this);
											nameLabelTextView.setText(StringDecryptor.decrypt(-11270809140155L) + key);
											nameLabelTextView.setTypeface(null, Typeface.BOLD);
											nameLabelTextView.setGravity(Gravity.RIGHT);
											nameLabelTextView.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3F));
											nameLabelTextView.setTextColor(getResources().getColor(R.color.blueclr));

											TextView nameLabelTextViewArabic = new TextView(this);
											nameLabelTextViewArabic.setText(StringDecryptor.decrypt(-11275104107451L) + value);
											nameLabelTextViewArabic.setTypeface(null);
											nameLabelTextViewArabic.setGravity(Gravity.RIGHT);

											nameLabelTextViewArabic.setTextColor(getResources().getColor(R.color.blueclr));

											nameLabelTextViewArabic.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3F));

											tableRow.addView(nameLabelTextView);
											tableRow.addView(nameLabelTextViewArabic);


											resultTable.addView(tableRow);

										}
									}

									TableLayout.LayoutParams tableRowParams = new TableLayout.LayoutParams(
											TableLayout.LayoutParams.MATCH_PARENT, 3);
									tableRowParams.setMargins(10, 10, 10, 10);
									View tableRow = null;
									View lineView;
									tableRow = new View(this);

									lineView = new View(this);
									lineView.setLayoutParams(tableRowParams);
									lineView.setLayoutParams(
											new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
													3));
									lineView.setBackgroundColor(ContextCompat.getColor(CardlessHistory.this, R.color.textcolor));
									resultTable.addView(lineView);
								}

							} catch (JSONException e) {
								// rendering stops at a malformed entry
							}
						}

					} else if (jsonObject.getString(StringDecryptor.decrypt(-11296578943931L)).equals("01")) {
						DialogUtils.showMessage(jsonObject.getString(IntentKeys.RESPONSE_KEYS[0]), CardlessHistory.this);
					} else {
						AppUtils.showServerError(CardlessHistory.this);
					}

				}
			} catch (Exception e) {
				// Any other failure, such as an unparseable body or a missing status field, ends
				// in the generic error dialog; rows already added stay in the table.
				e.printStackTrace();
				DialogUtils.showError(getResources().getString(R.string.dialog_server_eng_err),
						CardlessHistory.this);
			}
		}

	}

	/**
	 * Maps requestType to one of three request codes taken from string resources; if it matches
	 * none of the constants, the default RequestParams is sent unchanged.
	 */
	public void fetchHistory(){
		RequestParams params = new RequestParams();
		RequestBuilder builder = new RequestBuilder();
		if (requestType.equals(StringDecryptor.decrypt(-13173479652283L))) {
			params = builder.build(getResources().getString(R.string.LOG_OUT_REQ),
					CardlessHistory.this);
		} else if (requestType.equals(StringDecryptor.decrypt(-13134824946619L))) {
			params = builder.build(getResources().getString(R.string.FIB_CARDLESS_WITHDRAW_MINISTMT),
					CardlessHistory.this);

		} else if (requestType.equals(StringDecryptor.decrypt(-11043175873467L))) {
			params = builder.build(getResources().getString(R.string.FIB_REMITTANCE_HISTORY_RECORD),
					CardlessHistory.this);
		}

		// When the device is offline no task is created, so requestTask keeps its earlier value
		// and onResponse is not called.
		if (DialogUtils.isConnected(this)) {
			requestTask = new HttpRequestTask();
			// activity and listener are set before send so that the reply is delivered to this
			// activity's onResponse.
			requestTask.activity = this;
			requestTask.listener = this;
			requestTask.send(RequestParams.toJson(params));
		} else {
			DialogUtils.showAlert(getResources().getString(R.string.isInternetConnection),
					CardlessHistory.this);
		}
	}
	/**
	 * A visible menu scroll means no list is showing, so back goes to ServiceTransactions;
	 * otherwise the activity is relaunched, which rebuilds the layout and discards the rendered
	 * rows.
	 */
	@Override
	public void onBackPressed() {
		if (mainScroll.getVisibility() == View.VISIBLE) {
			Intent back = new Intent(CardlessHistory.this, ServiceTransactions.class);
			startActivity(back);
			finish();

		} else {
			startActivity(new Intent(CardlessHistory.this, CardlessHistory.class));
			finish();
		}
	}
}
