/*
 * Second fingerprint settings screen with the same switch, terms box, submit and response flow as
 * the other one. Here the typeface comes from AppUtils2.defaultTypeface, the saved flag is read
 * straight from the PREFS_NAME shared preferences, and cancel calls NavigationHelper.onCancel
 * before finishing. onCreate sets activity and typeface, then calls initViews. Submit sets
 * requestType and calls sendRequest, whose HttpRequestTask reports to onResponse. onResponse
 * handles timeout, error status and two JSON reply shapes, saving the switch state on a matching
 * result.
 */
package com.mellenex.fib.Settings;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.SwitchCompat;

import com.mellenex.fib.ui.R;
import com.mellenex.fib.utility.BaseActivity;

import java.util.HashMap;

import org.json.JSONObject;

import unnamed.StringDecryptor;
import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.ServerResponse;
import unnamed.CommonUtils;
import unnamed.NavigationHelper;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.HttpRequestTask;
import unnamed.StringUtils2;

public class FingerprintMenuActivity extends  BaseActivity implements
		ResponseListener, CompoundButton.OnCheckedChangeListener {
	/**
	 * Replaced on each sendRequest; onResponse dismisses its progressDialog first.
	 */
	public HttpRequestTask serviceTask;

	public TextView submitButton, cancelButton, messageText;
	public ImageView backButton, logoutButton;
	public SwitchCompat fingerprintSwitch;
	public String requestType = null;
	public boolean fingerprintEnabled = false;
	public CheckBox termsCheckBox;
	/**
	 * Assigned in onCreate before initViews, because initViews applies it to every text view.
	 */
	public Typeface typeface;
	public FingerprintMenuActivity activity;

	/**
	 * Timeout and error-status handling follow the other fingerprint screen, with ServerResponse
	 * as the parser. The success path splits on whether the payload is empty. The empty branch
	 * shows the reply's message and the non-empty branch shows its data. Each branch first checks
	 * a JSON field from getData and saves the switch state when it matches.
	 */
	@Override
	public void onResponse(String paramString) {

		serviceTask.progressDialog.dismiss();

		if (paramString.equalsIgnoreCase(StringDecryptor.decrypt(-7293669424059L))) {
			CommonUtils.showAlert(getResources().getString(R.string.SERVER_TIMEOUT), this);
		} else {
			try {
				ServerResponse response = new ServerResponse(paramString);

				if (response.getStatus().equals(StringDecryptor.decrypt(-7401043606459L))) {

					if (response.getData().equals(StringDecryptor.decrypt(-7413928508347L)))

						CommonUtils.showErrorDialog(getResources().getString(R.string.SESSION_EXPIRED), this);
					else {
						CommonUtils.showErrorDialog(response.getData(), this);
					}
				} else if (StringUtils2.safeString(response.getPayload()).length() == 0) {
					JSONObject localJSONObject = new JSONObject(
							response.getData());

					if (localJSONObject.getString(StringDecryptor.decrypt(-7435403344827L)).equals(StringDecryptor.decrypt(-7551367461819L))) {
						// Persists the switch state under FINGERPRINT_PREF_KEY so the next
						// initViews reads it back from the same preferences.
						AppConstants.saveBoolean(CommonUtils.FINGERPRINT_PREF_KEY, fingerprintSwitch.isChecked(), this);
						CommonUtils.showMessageDialog(response.getMessage(), this);
					} else if (localJSONObject.getString(StringDecryptor.decrypt(-7547072494523L)).equals(StringDecryptor.decrypt(-7594317134779L))) {
						CommonUtils.showMessageDialog(response.getMessage(), this);
					}
				} else {
					JSONObject localJSONObject = new JSONObject(
							response.getData());

					if (localJSONObject.getString(StringDecryptor.decrypt(-7418223475643L)).equals(StringDecryptor.decrypt(-7379568769979L))) {
						AppConstants.saveBoolean(CommonUtils.FINGERPRINT_PREF_KEY, fingerprintSwitch.isChecked(), this);

						CommonUtils.showMessageDialog(response.getData(), this);
					} else if (localJSONObject.getString(StringDecryptor.decrypt(-7375273802683L)).equals(StringDecryptor.decrypt(-7474058050491L))) {
						CommonUtils.showMessageDialog(response.getData(), this);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				CommonUtils.showErrorDialog(this.getResources().getString(R.string.isInternetConnection), this);
			}
		}
	}

	public void initViews() {

		try {
			((TextView) findViewById(R.id.txtvewheader)).setTypeface(typeface);

			fingerprintSwitch = findViewById(R.id.fpEnableDisable);
			submitButton = findViewById(R.id.txtvewsubmit);
			cancelButton = findViewById(R.id.txtvewcancel);
			messageText = findViewById(R.id.fpMesg);
			termsCheckBox = findViewById(R.id.fpTcChBox);
			submitButton.setTypeface(typeface);
			cancelButton.setTypeface(typeface);
			fingerprintSwitch.setTypeface(typeface);
			messageText.setTypeface(typeface);
			termsCheckBox.setTypeface(typeface);

			// Mode 0 is Context.MODE_PRIVATE. A missing key defaults to false, so a first run
			// starts disabled.
			fingerprintEnabled = getSharedPreferences(CommonUtils.PREFS_NAME, 0).getBoolean(
					CommonUtils.FINGERPRINT_PREF_KEY, false);

			fingerprintSwitch.setChecked(fingerprintEnabled);

			// The terms box is hidden in both cases but ticked when enabled. With no change,
			// submit then shows the already-enabled toast when enabled, and the already-disabled
			// toast when disabled, because the box is unticked and hidden.
			if (fingerprintSwitch.isChecked()) {
				termsCheckBox.setChecked(true);
				fingerprintSwitch.setText(getResources().getString(R.string.disbfngPrint));
				termsCheckBox.setVisibility(View.GONE);
				messageText.setText(getResources().getString(R.string.fpDisbMsg));
			} else {
				termsCheckBox.setChecked(false);
				termsCheckBox.setVisibility(View.GONE);
				fingerprintSwitch.setText(
						getResources().getString(R.string.enbfngPrint));

				messageText.setText(getResources().getString(R.string.fpEnableMsg));
			}

			// Same state machine as the other screen, but this one also hides the terms box in the
			// already-enabled and not-enrolled cases. When no fingerprint is enrolled it calls
			// CommonUtils.showFingerprintSettings.
			fingerprintSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				@RequiresApi(api = Build.VERSION_CODES.M)
				public void onCheckedChanged(CompoundButton button,
											 boolean isChecked) {
					termsCheckBox.setChecked(false);
					try {
						if (isChecked) {
							if (fingerprintEnabled == true) {
								termsCheckBox.setChecked(true);
								fingerprintSwitch.setText(getResources().getString(R.string.disbfngPrint));
								termsCheckBox.setVisibility(View.GONE);
								messageText.setText(getResources().getString(R.string.fpDisbMsg));
							} else {
								termsCheckBox.setChecked(false);
								if (AppUtils.hasFingerprintEnrolled(activity)) {
									fingerprintSwitch.setChecked(true);
									fingerprintSwitch.setText(getResources().getString(R.string.enbfngPrint));
									termsCheckBox.setVisibility(View.VISIBLE);
									messageText.setText(getResources().getString(R.string.fpEnableMsg));
								} else {
									// Re-enters this listener with isChecked false, which clears
									// and hides the terms box again.
									fingerprintSwitch.setChecked(false);
									fingerprintSwitch.setText(getResources().getString(R.string.enbfngPrint));
									termsCheckBox.setVisibility(View.GONE);
									messageText.setText(getResources().getString(R.string.fpEnableMsg));
									CommonUtils.showFingerprintSettings(activity);
								}
							}
						} else {
							termsCheckBox.setChecked(false);
							termsCheckBox.setVisibility(View.GONE);
							if (fingerprintEnabled == true) {

								fingerprintSwitch.setText(getResources().getString(R.string.disbfngPrint));
								messageText.setText(getResources().getString(R.string.fpDisbMsg));
							} else {
								fingerprintSwitch.setText(getResources().getString(R.string.enbfngPrint));

								messageText.setText(getResources().getString(R.string.fpEnableMsg));
							}
						}
					} catch (Exception localException) {
					}
				}
			});

			backButton = findViewById(R.id.back);

			backButton.setVisibility(View.VISIBLE);
			backButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View paramAnonymousView) {
					finish();
				}
			});
			logoutButton = findViewById(R.id.logout);

			logoutButton.setVisibility(View.VISIBLE);
			logoutButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View paramAnonymousView) {
					AppUtils.showLogoutConfirm(FingerprintMenuActivity.this);
				}
			});

			submitButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View paramAnonymousView) {
					try {
						// Unlike the other screen, a ticked box sends whenever fingerprint is not
						// already enabled, without checking the switch. Example: disabled at
						// start, switch on, box ticked, submit calls sendRequest.
						requestType = StringDecryptor
								.decrypt(-7280784522171L);
						if((termsCheckBox.getVisibility() == View.VISIBLE && !termsCheckBox.isChecked())){
							Toast.makeText(
									FingerprintMenuActivity.this,
									getResources().getString(
											R.string.tcErr), Toast.LENGTH_SHORT)
									.show();
						}

						else if((termsCheckBox.getVisibility() == View.GONE || termsCheckBox.getVisibility() == View.VISIBLE) && termsCheckBox.isChecked()){
							if (fingerprintEnabled)
								Toast.makeText(FingerprintMenuActivity.this,getResources().getString(
										R.string.fpAlreEnb), Toast.LENGTH_SHORT).show();
							else sendRequest();
						}
						else{
							if(!fingerprintEnabled)
								Toast.makeText(FingerprintMenuActivity.this,getResources().getString(
										R.string.fpAlreDisb), Toast.LENGTH_SHORT).show();
							else sendRequest();
						}
					} catch (Exception localException) {
					}

				}
			});

			// finish still runs if NavigationHelper.onCancel throws, because the exception is
			// caught first.
			cancelButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View paramAnonymousView) {
					try {
						NavigationHelper
								.onCancel(FingerprintMenuActivity.this);
					} catch (Exception localException) {
						localException.printStackTrace();
					}
					finish();
				}
			});

		} catch (Exception e1) {
			e1.printStackTrace();
		}

	}

	/**
	 * For the status request, PARAM_KEYS[1] takes PARAM_VALUES[0] when the terms box is ticked and
	 * PARAM_VALUES[1] otherwise, so the value follows the box rather than the switch. For example,
	 * disabling leaves the box unticked and sends PARAM_VALUES[1].
	 */
	public void sendRequest() {

		try {
			HashMap v = new RequestParams();
			RequestBuilder toProvider = new RequestBuilder();

			if (requestType.equals(StringDecryptor.decrypt(
					-7220654980027L))) {

				v = toProvider.build(CommonUtils.REQUEST_TYPES[0],
						this);

				String key = CommonUtils.PARAM_KEYS[0];
				v.put(key, null);
					if (termsCheckBox.isChecked()) {
						v.put(CommonUtils.PARAM_KEYS[1], CommonUtils.PARAM_VALUES[0]);
				} else
					v.put(CommonUtils.PARAM_KEYS[1],
							CommonUtils.PARAM_VALUES[1]);
			} else if (requestType.equals(StringDecryptor.decrypt(
					-7332324129723L))) {

				v = toProvider.build(getResources().getString(R.string.LOG_OUT_REQ), this);
			}
			// Without a network no task is started, and only the no-connection alert is shown.
			if (CommonUtils.isNetworkAvailable(this)) {

				serviceTask = new HttpRequestTask();
				// Listener and context must be set before send for the reply to reach onResponse.
				serviceTask.listener = this;
				serviceTask.context = this;

				serviceTask.send(RequestParams.toRequestString(v));

			} else {

				CommonUtils
						.showAlert(this.getResources().getString(R.string.isInternetConnection), this);
			}
		} catch (Exception e) {
			AppUtils2.logException(e);
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			termsCheckBox.setVisibility(View.VISIBLE);
		} else {
			termsCheckBox.setVisibility(View.GONE);
		}
	}

	@Override
	public void onCreate(Bundle paramBundle) {
		try {
			// Requested before super.onCreate and setContentView, since window features must be
			// requested before content is set.
			requestWindowFeature(1);
			super.onCreate(paramBundle);

			setContentView(R.layout.fingerprintlay_new);

			// activity and typeface are set before initViews, which reads both.
			activity = this;
			typeface = AppUtils2.defaultTypeface;

			initViews();
		} catch (Exception e) {
			AppUtils2.logException(e);
		}
	}
}
