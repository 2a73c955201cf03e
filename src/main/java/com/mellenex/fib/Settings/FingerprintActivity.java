/*
 * Lets the user switch fingerprint sign-in on or off and sends the change to the server. onCreate
 * loads the layout, stores itself in activity and calls initViews. initViews reads the saved flag
 * into fingerprintEnabled, sets the switch and its texts from it, and wires the switch, submit,
 * cancel, back and logout controls. Submit sets requestType and, when the terms checkbox rules
 * pass, calls sendRequest, which builds a parameter map and hands it to an HttpRequestTask with
 * this activity as listener. The task replies through onResponse, which dismisses the task's
 * progress dialog and may save the switch state as the new preference.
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

import androidx.annotation.Nullable;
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
import unnamed.CommonUtils;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ResponseParser;
import unnamed.HttpRequestTask;
import unnamed.StringUtils2;

public class FingerprintActivity extends BaseActivity implements
		ResponseListener, CompoundButton.OnCheckedChangeListener {
	/**
	 * A new task is created on each sendRequest; onResponse dismisses this task's progressDialog,
	 * so it must be the task that delivered the reply.
	 */
	public HttpRequestTask serviceTask;

	public TextView headerText, submitButton, cancelButton, messageText;
	public ImageView backButton, logoutButton;
	public SwitchCompat fingerprintSwitch;
	/**
	 * Set by the submit handler before sendRequest, which compares it to two decrypted values to
	 * choose between the status request and the logout request.
	 */
	public String requestType = null;
	/**
	 * Read once in initViews; onResponse saves the new state to preferences but does not change
	 * this field, so the switch listener and submit checks compare against the state at screen
	 * start.
	 */
	public boolean fingerprintEnabled = false;
	public CheckBox termsCheckBox;
	public @Nullable Typeface boldTypeface, regularTypeface;
	/**
	 * Set in onCreate before initViews so the anonymous switch listener can pass the activity to
	 * AppUtils helpers.
	 */
	public FingerprintActivity activity;

	/**
	 * Callback from HttpRequestTask. A reply matching a decrypted marker shows the server-timeout
	 * alert. Otherwise, an error status shows either the session-expired text or the server's own
	 * data text. A non-empty payload is parsed as JSON, and one field decides whether to save the
	 * switch state and show the success dialog or only show the dialog. Any exception, including
	 * bad JSON, ends in the no-connection dialog.
	 */
	@Override
	public void onResponse(final String paramString) {
		this.serviceTask.progressDialog.dismiss();

		if (paramString.equalsIgnoreCase(StringDecryptor.decrypt(-7035971386299L)))
			CommonUtils.showAlert(getResources().getString(R.string.SERVER_TIMEOUT), this);

		else {
			try {
				ResponseParser parser = new ResponseParser(paramString, FingerprintActivity.this);
				// The result is not used here; the non-empty check below calls getPayload again.
				parser.getPayload();

				if (parser.getStatus().equals(StringDecryptor.decrypt(-7143345568699L))) {

					if (parser.getData().equals(StringDecryptor.decrypt(-7087510993851L)))
						CommonUtils.showErrorDialog(getResources().getString(R.string.SESSION_EXPIRED), this);
					else {
						CommonUtils.showErrorDialog(parser.getData(), this);
					}
				} else if (StringUtils2.safeString(parser.getPayload()).length() != 0) {

					JSONObject localJSONObject = new JSONObject(
							parser.getData());

					if (localJSONObject.getString(StringDecryptor.decrypt(-7091805961147L)).equals(StringDecryptor.decrypt(-7207770078139L))) {

						// Saves isChecked rather than a fixed value, so the preference follows
						// whatever the switch shows when the reply arrives.
						AppConstants.saveBoolean(CommonUtils.FINGERPRINT_PREF_KEY, fingerprintSwitch.isChecked(), this);

						AppUtils.showSuccessDialog(parser.getMessage(), this);

					} else if (localJSONObject.getString(StringDecryptor.decrypt(-7203475110843L)).equals(StringDecryptor.decrypt(-7250719751099L))) {
						AppUtils.showSuccessDialog(parser.getMessage(), this);
					}
				}

			} catch (Exception e1) {
				e1.printStackTrace();
				CommonUtils.showErrorDialog(this.getResources().getString(R.string.isInternetConnection), this);
			}
		}
	}

	/**
	 * Sets up views, fonts and listeners
	 */
	public void initViews() {

		try {
			headerText = findViewById(R.id.form_header);
			// FONT_PATHS index 1 becomes the bold face used for the header, and index 5 the
			// regular face used for every other text view.
			boldTypeface = AppUtils2.loadTypeface(AppConstants.FONT_PATHS[1], this);
			regularTypeface = AppUtils2.loadTypeface(AppConstants.FONT_PATHS[5], this);
			AppUtils2.loadTypeface(AppConstants.FONT_PATHS[2], this);
			headerText.setTypeface(boldTypeface);
			headerText.setText(getString(R.string.fingerprintmen));
			((ImageView)findViewById(R.id.image)).setImageResource(R.drawable.fingerprint_w);
			fingerprintSwitch = findViewById(R.id.fpEnableDisable);
			submitButton = findViewById(R.id.txtvewsubmit);
			cancelButton = findViewById(R.id.txtvewcancel);
			messageText = findViewById(R.id.fpMesg);
			termsCheckBox = findViewById(R.id.fpTcChBox);

			submitButton.setTypeface(regularTypeface);
			cancelButton.setTypeface(regularTypeface);
			fingerprintSwitch.setTypeface(regularTypeface);
			messageText.setTypeface(regularTypeface);
			termsCheckBox.setTypeface(regularTypeface);

			// Runs before the change listener is attached, so the setChecked calls in both
			// branches do not trigger it.
			fingerprintEnabled = AppUtils.readBooleanPref(CommonUtils.FINGERPRINT_PREF_KEY, this);

			if (fingerprintEnabled) {
				fingerprintSwitch.setChecked(true);
				fingerprintSwitch.setText(getResources().getString(R.string.disbfngPrint));
				messageText.setText(getResources().getString(R.string.fpDisbMsg));
			} else {
				fingerprintSwitch.setChecked(false);
				fingerprintSwitch.setText(
						getResources().getString(R.string.enbfngPrint));

				messageText.setText(getResources().getString(R.string.fpEnableMsg));
			}

			// Runs on every check change, including the setChecked(false) calls made inside it,
			// which re-enter with isChecked false and so hide and clear the terms box. Turning the
			// switch on when already enabled re-ticks the box and shows the disable texts. Turning
			// it on when not enabled shows the box only if a fingerprint is enrolled; otherwise it
			// flips the switch back off and shows the not-registered notice.
			fingerprintSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				@RequiresApi(api = Build.VERSION_CODES.M)
				public void onCheckedChanged(CompoundButton button,
											 boolean isChecked) {
					termsCheckBox.setChecked(false);
					try {
						if (isChecked) {
							// Example: enabled at start, the user turns the switch off then on.
							// The box ends ticked but hidden, because the off pass set it GONE, so
							// submit takes the ticked branch and shows the already-enabled toast.
							if (fingerprintEnabled == true) {
								termsCheckBox.setChecked(true);
								fingerprintSwitch.setText(getResources().getString(R.string.disbfngPrint));
								messageText.setText(getResources().getString(R.string.fpDisbMsg));
							} else {
								termsCheckBox.setChecked(false);
								if (AppUtils.hasFingerprintEnrolled(activity)) {
									fingerprintSwitch.setChecked(true);
									fingerprintSwitch.setText(getResources().getString(R.string.enbfngPrint));
									termsCheckBox.setVisibility(View.VISIBLE);
									messageText.setText(getResources().getString(R.string.fpEnableMsg));
								} else {

									fingerprintSwitch.setChecked(false);
									fingerprintSwitch.setText(getResources().getString(R.string.enbfngPrint));
									messageText.setText(getResources().getString(R.string.fpEnableMsg));
									AppUtils.showFingerprintNotRegistered(activity);
								}
							}
						} else {
							termsCheckBox.setChecked(false);
							termsCheckBox.setVisibility(View.GONE);
							if (fingerprintEnabled == true) {

								fingerprintSwitch.setText(getResources().getString(R.string.disbfngPrint));
								messageText.setText(getResources().getString(R.string.fpDisbMsg));
							} else {
								fingerprintSwitch.setText(getResources()
										.getString(R.string.enbfngPrint));

								messageText.setText(getResources().getString(R.string.fpEnableMsg));
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

			backButton = findViewById(R.id.back);

			backButton.setVisibility(View.VISIBLE);
			backButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					finish();
				}
			});
			logoutButton = findViewById(R.id.logout);

			logoutButton.setVisibility(View.VISIBLE);
			logoutButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View paramAnonymousView) {
					AppUtils.showLogoutConfirm(FingerprintActivity.this);
				}
			});

			submitButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View paramAnonymousView) {
					try {
						// Submit rules by terms box: a visible unticked box shows the terms error.
						// A ticked box, visible or hidden, sends only when not already enabled and
						// the switch is on. A hidden unticked box sends only when currently
						// enabled. Example: disabled, fingerprint enrolled, switch on, box ticked,
						// submit reaches sendRequest.
						requestType = StringDecryptor.decrypt(-6954367007675L);

						if((termsCheckBox.getVisibility() == View.VISIBLE && !termsCheckBox.isChecked())){
							Toast.makeText(
									FingerprintActivity.this,
									getResources().getString(
											R.string.tcErr), Toast.LENGTH_SHORT)
									.show();
						}
						else if((termsCheckBox.getVisibility() == View.GONE || termsCheckBox.getVisibility() == View.VISIBLE) && termsCheckBox.isChecked()){
							if (fingerprintEnabled)
								Toast.makeText(
										FingerprintActivity.this,
										getResources().getString(
												R.string.fpAlreEnb), Toast.LENGTH_SHORT)
										.show();
							else if (termsCheckBox.isChecked() && fingerprintSwitch.isChecked()) {
								sendRequest();
							} else {
								Toast.makeText(
										FingerprintActivity.this,
										getResources().getString(
												R.string.changestatus), Toast.LENGTH_SHORT)
										.show();

							}
						}
						else{
							if(!fingerprintEnabled)
								Toast.makeText(
											FingerprintActivity.this,
											getResources().getString(
													R.string.fpAlreDisb),
											Toast.LENGTH_SHORT).show();
							else
								sendRequest();
						}

					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			});

			cancelButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View paramAnonymousView) {
					finish();
				}
			});

		} catch (Exception e1) {
			AppUtils2.logException(e1);
		}

	}

	/**
	 * Builds and sends the fingerprint status or logout request
	 */
	public void sendRequest() {

		try {
			HashMap v = new RequestParams();
			RequestBuilder toProvider = new RequestBuilder();

			// A null requestType throws here and goes to the catch's log call, so no request is
			// sent.
			if (requestType.equals(StringDecryptor.decrypt(-6962956942267L))) {

				v = toProvider.build(CommonUtils.REQUEST_TYPES[0], this);

				// The device id goes under PARAM_KEYS[0]. PARAM_KEYS[1] gets PARAM_VALUES[0] when
				// the switch is on and PARAM_VALUES[1] when it is off.
				v.put(CommonUtils.PARAM_KEYS[0], AppUtils.getDeviceId(this));

				if (fingerprintSwitch.isChecked()) {

					v.put(CommonUtils.PARAM_KEYS[1], CommonUtils.PARAM_VALUES[0]);
				} else {

					v.put(CommonUtils.PARAM_KEYS[1], CommonUtils.PARAM_VALUES[1]);
				}
			} else if (requestType.equals(StringDecryptor.decrypt(-7074626091963L))) {

				v = toProvider.build(getResources().getString(R.string.LOG_OUT_REQ), this);
			}
			// Without a network no new task is created and onResponse is not called for this
			// attempt.
			if (CommonUtils.isNetworkAvailable(this)) {

				serviceTask = new HttpRequestTask();
				// Listener and context are set before send so the reply reaches onResponse on this
				// activity.
				serviceTask.listener = this;
				serviceTask.context = this;

				serviceTask.send(RequestParams.toRequestString(v));

			} else {

				CommonUtils.showAlert(getResources().getString(R.string.isInternetConnection), this);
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
			// Window setup runs before setContentView. activity is assigned before initViews
			// because the listeners it installs use it.
			AppUtils.applyWindowSetup(this);
			super.onCreate(paramBundle);

			setContentView(R.layout.fingerprintlay_new);
			activity = this;
			initViews();
		} catch (Exception e) {
			AppUtils2.logException(e);
		}

	}


}
