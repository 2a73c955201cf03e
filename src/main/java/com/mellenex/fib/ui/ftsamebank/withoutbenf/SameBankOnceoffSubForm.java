/*
 * Collects an amount and remarks for a same-bank transfer whose beneficiary details arrive in the
 * launching Intent, shows those details in a confirmation table, checks the amount against a limit
 * read through LabelLoader, and posts the request. onCreate wires the views and fills the table. A
 * submit click validates the input, sets transferType and calls submitRequest, which hands the
 * parameters to an HttpRequestTask that reports back through onServerResponse on this activity.
 * The reply either becomes an error dialog, opens MpinCheck with the forwarded extras plus amount,
 * remarks and an id from the reply, or opens ResultActivity with the transaction id. amountText,
 * remarksText and transferType carry state between these steps, so sending and handling a reply
 * rely on a submit click having set them first.
 */
package com.mellenex.fib.ui.ftsamebank.withoutbenf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mellenex.fib.ui.MpinCheck;
import com.mellenex.fib.ui.R;
import com.mellenex.fib.ui.ResultActivity;
import com.mellenex.fib.utility.BaseActivity;

import org.json.JSONObject;

import unnamed.AmountTextWatcher;
import unnamed.AmountValidator;
import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.RequestKeys;
import unnamed.ConfigKeys;
import unnamed.DialogUtils;
import unnamed.HttpRequestTask;
import unnamed.IntentKeys;
import unnamed.KeyboardUtil;
import unnamed.LabelLoader;
import unnamed.RequestBuilder2;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ServerResponse;
import unnamed.StringDecryptor;
import unnamed.StringUtils2;

public class SameBankOnceoffSubForm extends BaseActivity implements View.OnClickListener,ResponseListener{

	@Nullable
	public Typeface headerFont = null, regularFont = null;
	/**
	 * Created anew on every send in submitRequest; onServerResponse dismisses its progressDialog,
	 * so a reply is only expected after a send has assigned it.
	 */
	public HttpRequestTask serverTask;
	/**
	 * Reassigned on each pass of the table loop, so after populateConfirmTable these hold the
	 * views of the last row only.
	 */
	public TextView labelView, separatorView, valueView,headerTitle;
	public TableRow row;
	public TableRow.LayoutParams wideParams;
	public TextView submitButton, cancelButton;
	public EditText amountInput, remarksInput;
	public ImageView backImage;
	/**
	 * Both are parsed in onClick just before validation, and the limit comparison reads them
	 * there.
	 */
	public double maxAmount,enteredAmount;
	@NonNull
	public String amountText = StringDecryptor.decrypt(-47520333118395L), remarksText = StringDecryptor.decrypt(-47524628085691L);
	public ServerResponse response;
	public TableLayout confirmTable;
	/**
	 * Replaced by requestBuilder.build inside submitRequest; this initial instance is only a
	 * starting value.
	 */
	public RequestParams requestParams = new RequestParams();
	public RequestBuilder2 requestBuilder = new RequestBuilder2();
	/**
	 * Stays null until a submit click passes every check; submitRequest and onServerResponse both
	 * compare it to choose their branch.
	 */
	public String transferType = null;
	/**
	 * Applied to both horizontal sides of every cell in the confirmation table.
	 */
	public int marginLeft = 5, marginRight = 5;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		AppUtils.setupActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.samebankftwithoutbenfsubfrmlay);
		headerFont = AppUtils2.loadTypeface(AppConstants.FONTS[1], this);
		regularFont = AppUtils2.loadTypeface(AppConstants.FONTS[5], this);
		AppUtils2.loadTypeface(AppConstants.FONTS[2], this);
		// An exception anywhere in view setup is logged, and every view after the failing line
		// stays unset.
		try {
		headerTitle = (TextView) findViewById(R.id.txtvewHeader);
		headerTitle.setText(getResources().getString(R.string.Same_Bank_Account));
		headerTitle.setTypeface(headerFont);
		backImage = (ImageView) findViewById(R.id.back);
		backImage.setVisibility(View.VISIBLE);
		backImage.setOnClickListener(this);
		ImageView logoutBtn = (ImageView) findViewById(R.id.logout);
		logoutBtn.setOnClickListener(this);
		confirmTable = (TableLayout) findViewById(R.id.confmTabLay);
		amountInput = (EditText) findViewById(R.id.edtFtAmt);
		amountInput.setTypeface(regularFont);
		amountInput.setFilters(new InputFilter[] { AppUtils2.amountFilter });
		remarksInput = (EditText) findViewById(R.id.edtRemarks);
		remarksInput.setTypeface(regularFont);
		amountInput.addTextChangedListener(new AmountTextWatcher(this));
		submitButton = (TextView) findViewById(R.id.submitBtn);
		cancelButton = (TextView) findViewById(R.id.cancelBtn);
		submitButton.setTypeface(regularFont);
		cancelButton.setTypeface(regularFont);
		submitButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		// Runs after confirmTable is looked up, since it clears and fills that layout.
		populateConfirmTable();
		// The hint joins the max-amount text, a separator string and the limit label, the same
		// label onClick parses as maxAmount, so the hint and the check show one limit.
		amountInput.setHint(getResources().getString(R.string.MAXAMT)+ StringDecryptor.decrypt(-47546102922171L) + LabelLoader.getLabel(RequestKeys.KEYS[0], this));
		} catch (Exception e) {
			AppUtils2.logException(e);
		}
	}

	@Override
	public void onServerResponse(String result) {
		// Dismissed before any branch, so the progress dialog closes on timeout, error and success
		// alike.
		serverTask.progressDialog.dismiss();
		// One reserved result string signals a timeout and is handled before any parsing is tried.
		if (result.equalsIgnoreCase(StringDecryptor.decrypt(-47902585207739L))) {
			DialogUtils.showAlert(getResources().getString(R.string.SERVER_TIMEOUT),this);
		} else {
			try {
				response = new ServerResponse(result);
				// An empty message skips all parsing and shows the generic server error in the
				// else branch.
				if (response.getMessage().length() != 0) {
					// A matching status marks a failure; the message is then either a
					// session-expired marker or text shown to the user as is.
					if (response.getStatus().equals(StringDecryptor.decrypt(-48027139259323L))) {
						if (response.getMessage().equals(StringDecryptor.decrypt(-48022844292027L))) {
							DialogUtils.showErrorDialog(getResources().getString(R.string.SESSION_EXPIRED), this);
							serverTask.progressDialog.dismiss();
						} else {
							DialogUtils.showErrorDialog(response.getMessage(), this);
							serverTask.progressDialog.dismiss();
						}
					} else {
						// Otherwise the message is parsed as JSON, and one of its fields decides
						// between the MPIN step and the direct result screen.
						JSONObject jobj = new JSONObject(response.getMessage());
						if (jobj.getString(StringDecryptor.decrypt(-47975599651771L)).equals(StringDecryptor.decrypt(-47988484553659L))) {
							// MpinCheck opens only when transferType also matches; for any other
							// type this branch starts nothing.
							if (transferType.equalsIgnoreCase(StringDecryptor.decrypt(-48070088932283L))) {
								Intent mpinIntent = new Intent(this,MpinCheck.class);
								mpinIntent.putExtra(IntentKeys.KEYS[4],getResources().getString(R.string.Same_Bank_Account));
								// Six values from this activity's own Intent are copied across
								// under new keys so the MPIN screen can complete the same
								// transfer.
								mpinIntent.putExtra(StringDecryptor.decrypt(-48057204030395L),StringUtils2.safeString(getIntent().getStringExtra(StringDecryptor.decrypt(-48164578212795L))));
								mpinIntent.putExtra(StringDecryptor.decrypt(-48117333572539L),StringUtils2.safeString(getIntent().getStringExtra(StringDecryptor.decrypt(-48220412787643L))));
								mpinIntent.putExtra(StringDecryptor.decrypt(-48186053049275L),StringUtils2.safeString(getIntent().getStringExtra(StringDecryptor.decrypt(-48194642983867L))));
								mpinIntent.putExtra(StringDecryptor.decrypt(-48306312133563L),StringUtils2.safeString(getIntent().getStringExtra(StringDecryptor.decrypt(-48263362460603L))));
								mpinIntent.putExtra(StringDecryptor.decrypt(-48323492002747L),StringUtils2.safeString(getIntent().getStringExtra(StringDecryptor.decrypt(-46218958027707L))));
								mpinIntent.putExtra(StringDecryptor.decrypt(-46210368093115L),StringUtils2.safeString(getIntent().getStringExtra(StringDecryptor.decrypt(-46313447308219L))));
								mpinIntent.putExtra(StringDecryptor.decrypt(-46352102013883L),StringDecryptor.decrypt(-46420821490619L));
								mpinIntent.putExtra(StringDecryptor.decrypt(-46425116457915L), amountText);
								mpinIntent.putExtra(StringDecryptor.decrypt(-46416526523323L), remarksText);
								// The reference the server returned under IntentKeys.KEYS[0]
								// travels to MpinCheck under EXTRA_KEYS[3].
								mpinIntent.putExtra(IntentKeys.EXTRA_KEYS[3],jobj.getString(IntentKeys.KEYS[0]));
								startActivity(mpinIntent);
								}
						} else {
							// A reply without this key throws a JSONException, which the catch
							// below turns into the generic error dialog.
							final String transId = jobj.getString(IntentKeys.KEYS[0]);
							Intent resultIntent = new Intent(this,ResultActivity.class);
							resultIntent.putExtra(IntentKeys.KEYS[6],transId);
							// The result screen title is Own_Account when transferType matches
							// this value and Same_Bank_Account for any other type.
							if(transferType.equals(StringDecryptor.decrypt(-46489540967355L)))
								resultIntent.putExtra(IntentKeys.KEYS[7], getResources().getString(R.string.Own_Account));
							else
								resultIntent.putExtra(IntentKeys.KEYS[7], getResources().getString(R.string.Same_Bank_Account));
							resultIntent.putExtra(StringDecryptor.decrypt(-46485246000059L), StringDecryptor.decrypt(-46532490640315L));
							startActivity(resultIntent);							
						}
					}
				} else {
					DialogUtils.showErrorDialog(getResources().getString(R.string.dialog_server_eng_err), this);

				}
			} catch (Exception e) {
				e.printStackTrace();
				DialogUtils.showErrorDialog(getResources().getString(R.string.dialog_server_eng_err), this);

			}
		}
	}

	/**
	 * The url argument only feeds the default request; the matching-type branch rebuilds against
	 * AppUtils2.transactionUrl whatever was passed.
	 */
	public void submitRequest(String url) {
		try {
			requestParams = requestBuilder.build(url, StringDecryptor.decrypt(-47790916058043L)+ AppUtils2.serviceSuffix);
			if(transferType.equalsIgnoreCase(StringDecryptor.decrypt(-47778031156155L))){
				requestParams = requestBuilder.build( AppUtils2.transactionUrl,StringDecryptor.decrypt(-47833865731003L) + AppUtils2.serviceSuffix);
				// Remarks, amount and two values from the launching Intent fill REQUEST_KEYS 4, 3,
				// 1 and 2 respectively.
				requestParams.put(ConfigKeys.REQUEST_KEYS[4], remarksText);
				requestParams.put(ConfigKeys.REQUEST_KEYS[3], amountText);
				requestParams.put(ConfigKeys.REQUEST_KEYS[1], StringUtils2.safeString(getIntent().getStringExtra(StringDecryptor.decrypt(-47855340567483L))));
				requestParams.put(ConfigKeys.REQUEST_KEYS[2], StringUtils2.safeString(getIntent().getStringExtra(StringDecryptor.decrypt(-47945534880699L))));
			}
			// Connectivity is checked only after the parameters are built; when offline no task is
			// created and an alert is shown instead.
			if (DialogUtils.isNetworkAvailable(this)) {
				serverTask = new HttpRequestTask();
				// Listener and activity are set before send so the reply is delivered to
				// onServerResponse here.
				serverTask.responseListener = this;
				serverTask.activity = this;
				serverTask.send(requestParams.toRequestString(requestParams));
			} else {
				DialogUtils.showAlert(getResources().getString(R.string.isInternetConnection), this);
			}
		} catch (Exception e) {
		}
	}

	public final void populateConfirmTable() {
		try {
		// Clearing first means a repeat call rebuilds the table instead of appending duplicate
		// rows.
		confirmTable.removeAllViews();
		confirmTable.setVisibility(View.VISIBLE);
		// Three Intent values are matched by index to the labels from ft_benf_list.
		String tableData1[] = {StringUtils2.safeString(getIntent().getStringExtra(StringDecryptor.decrypt(-47537512987579L))),StringUtils2.safeString(getIntent().getStringExtra(StringDecryptor.decrypt(-47503153249211L))),StringUtils2.safeString(getIntent().getStringExtra(StringDecryptor.decrypt(-47614822398907L)))};
		String tableData2[] = getResources().getStringArray(R.array.ft_benf_list);
		// Rows pair index i of both arrays, so the label array must hold at most three entries; a
		// fourth would index past the values and end the loop in the catch.
		for (int i = 0; i < tableData2.length; i++) {
			// Cells use zero width with weights 1.2, 0.8 and 0.1, which split the row width
			// roughly 57%, 38% and 5% out of a total weight of 2.1.
			wideParams = new TableRow.LayoutParams(0,TableRow.LayoutParams.MATCH_PARENT, 1.2f);
			wideParams.setMargins(marginLeft, 0, marginRight, 0);
			TableRow.LayoutParams sameParams = new TableRow.LayoutParams(0,TableRow.LayoutParams.MATCH_PARENT, .8f);
			sameParams.setMargins(marginLeft, 0, marginRight, 0);
			TableRow.LayoutParams dependParams = new TableRow.LayoutParams(0,TableRow.LayoutParams.MATCH_PARENT, .1f);
			dependParams.setMargins(marginLeft, 0, marginRight, 0);
			labelView = new TextView(this);
			separatorView = new TextView(this);
			valueView = new TextView(this);
			labelView.setTextColor(getResources().getColor(R.color.black));
			separatorView.setTextColor(getResources().getColor(R.color.black));
			valueView.setTextColor(getResources().getColor(R.color.black));
			// When the stored language preference matches this value, all three cells align right;
			// otherwise they align left.
			if (StringUtils2.safeString(AppUtils.readStringPref(AppConstants.LANGUAGE_KEY, this)).equals(StringDecryptor.decrypt(-47666362006459L))) {
				labelView.setText(StringUtils2.safeString(tableData2[i]));
				valueView.setText(StringUtils2.safeString(tableData1[i]));
				labelView.setTypeface(regularFont);
				valueView.setTypeface(regularFont);
				labelView.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
				valueView.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
				separatorView.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
			} else {
				labelView.setText(StringUtils2.safeString(tableData2[i]));
				valueView.setText(StringUtils2.safeString(tableData1[i]));
				labelView.setTypeface(regularFont);
				valueView.setTypeface(regularFont);
				labelView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
				valueView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
				separatorView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			}
			separatorView.setText(StringDecryptor.decrypt(-47674951941051L));
			separatorView.setTypeface(regularFont);
			separatorView.setPadding(10, 10, 10, 10);
			row = new TableRow(this);
			// This second language check picks which side gets the wide cell: the label when it
			// matches, the value otherwise.
			if (AppUtils2.currentLanguage.equals(StringDecryptor.decrypt(-47632002268091L))) {
				row.addView(labelView, wideParams);
				row.addView(separatorView, dependParams);
				row.addView(valueView, sameParams);
			} else {
				row.addView(labelView, sameParams);
				row.addView(separatorView, dependParams);
				row.addView(valueView, wideParams);
			}
			confirmTable.addView(row);
		}
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();		
	}

	@Override
	public void onClick(View view) {
		try {
		KeyboardUtil.hideKeyboard(this);
		if (view.getId() == R.id.cancelBtn) {
		}
		if (view.getId() == R.id.back) {
		}
		if (view.getId() == R.id.logout){
			AppUtils.showLogoutConfirm(this);
		}
		if (view.getId() == R.id.submitBtn) {
			// Both inputs are trimmed, so an amount of only spaces counts as empty.
			amountText = amountInput.getText().toString().trim();
			remarksText = remarksInput.getText().toString().trim();
			// Parsing happens before the checks; if the limit label or amount is not a number, the
			// exception reaches the outer catch and no toast appears.
			if (amountText.length() != 0&& !amountText.startsWith(StringDecryptor.decrypt(-47640592202683L))) {
				Double.parseDouble(LabelLoader.getLabel(RequestKeys.KEYS[0], this));
				maxAmount = Double.parseDouble(LabelLoader.getLabel(RequestKeys.KEYS[0], this));
				enteredAmount = Double.parseDouble(amountText);
			}
			// Checks run in order and the first failure shows its toast, so the limit is compared
			// only after the empty, prefix and format checks pass.
			if (amountText.length() == 0) {
				Toast.makeText(SameBankOnceoffSubForm.this,getResources().getString(R.string.txtEmpty),Toast.LENGTH_LONG).show();
			} else if (amountText.startsWith(StringDecryptor.decrypt(-47735081483195L))) {
				Toast.makeText(SameBankOnceoffSubForm.this,getResources().getString(R.string.amountvalidation),Toast.LENGTH_SHORT).show();
			} else if (!AmountValidator.isValid(amountInput.getText().toString().trim())) {
				Toast.makeText(SameBankOnceoffSubForm.this,getResources().getString(R.string.amountvalidation),Toast.LENGTH_SHORT).show();
			}else if (enteredAmount > maxAmount){
				Toast.makeText(SameBankOnceoffSubForm.this,getResources().getString(R.string.MAXAMTerr)+StringDecryptor.decrypt(-47726491548603L)+LabelLoader.getLabel(RequestKeys.KEYS[0], this),Toast.LENGTH_SHORT).show();
			} else {
				// transferType is set only here, after every check has passed, so a request is
				// sent only for validated input.
				transferType = StringDecryptor.decrypt(-47752261352379L);
				StringUtils2.safeString(getIntent().getStringExtra(StringDecryptor.decrypt(-47808095927227L)));
				submitRequest(AppUtils2.transactionUrl);
			}
		}
	   }catch (Exception e) {
	   }
	}
}
