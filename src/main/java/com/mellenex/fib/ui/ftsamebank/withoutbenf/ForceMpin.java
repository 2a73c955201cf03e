/*
 * Lets a user change a PIN on a screen whose mode comes from the launching intent. onCreate sets
 * the header, and in every mode except one it limits each of the three fields to four masked
 * digits. A SubmitClickListener built with this activity starts the change. sendPinChangeRequest
 * builds parameters based on requestType and, when online, runs an HttpRequestTask whose reply
 * comes back to onResponse. The task is kept in request so onResponse can close its progress
 * dialog, and on success the activity passes the server message to ResultActivity and finishes.
 */
package com.mellenex.fib.ui.ftsamebank.withoutbenf;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellenex.fib.ui.R;
import com.mellenex.fib.ui.ResultActivity;
import com.mellenex.fib.utility.BaseActivity;

import org.json.JSONObject;

import unnamed.AppUtils2;
import unnamed.ApiClient;
import unnamed.DialogUtils;
import unnamed.HttpRequestTask;
import unnamed.IntentKeys;
import unnamed.LogoutClickListener;
import unnamed.RequestBuilder2;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ServerResponse;
import unnamed.StringDecryptor;
import unnamed.SubmitClickListener;

public class ForceMpin extends BaseActivity implements ResponseListener {
	public Typeface typeface;
	public TextView headerText, submitText,cancelText;
	public EditText currentPinEdit,newPinEdit,confirmPinEdit;
	public ImageView logoutIcon;
	/**
	 * Chooses the parameters sendPinChangeRequest builds and the branch onResponse takes; it
	 * starts null and equals on null throws, so it must be set before a request is sent.
	 */
	public String requestType = null;
	public String launchMode = null;
	/**
	 * Latest task started by sendPinChangeRequest; onResponse closes this task's progressDialog,
	 * so it must be the task whose reply is being handled.
	 */
	public HttpRequestTask request;
	@Override
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forcempin);
		typeface = AppUtils2.defaultTypeface;


		// If the intent lacks this extra, launchMode is null and the equalsIgnoreCase check below
		// throws during creation.
		launchMode = getIntent().getStringExtra(StringDecryptor.decrypt(-69738198940603L));
		headerText = findViewById(R.id.txtvewheader);
		headerText.setTypeface(typeface, 1);
		submitText = findViewById(R.id.txtvewsubmit);
		cancelText = findViewById(R.id.txtvewcancel);

		submitText.setTypeface(typeface, 1);
		cancelText.setTypeface(typeface, 1);
		currentPinEdit = findViewById(R.id.editcurntpin);
		newPinEdit = findViewById(R.id.editnewpin);
		confirmPinEdit = findViewById(R.id.editconfirmpin);

		currentPinEdit.setTypeface(typeface);
		newPinEdit.setTypeface(typeface);
		confirmPinEdit.setTypeface(typeface);

		if(launchMode.equalsIgnoreCase(StringDecryptor.decrypt(-69703839202235L))) {
			headerText.setText(getResources().getString(R.string.Change_Mpin));

		}else{
			headerText.setText(getResources().getString(R.string.Change_Tpin));
			// Four-digit caps and numeric password input apply only in this branch; in the other
			// mode the fields keep the layout's own settings.
			limitInputLength(4,currentPinEdit);
			limitInputLength(4,newPinEdit);
			limitInputLength(4,confirmPinEdit);
			currentPinEdit.setHint(getResources().getString(R.string.Current_TPin));
			newPinEdit.setHint(getResources().getString(R.string.New_TPin));
			confirmPinEdit.setHint(getResources().getString(R.string.Confirm_TPin));
		}
		logoutIcon=(ImageView)findViewById(R.id.logout);
		logoutIcon.setVisibility(View.VISIBLE);
		logoutIcon.setOnClickListener(new LogoutClickListener(ForceMpin.this));

		// No request is sent from onCreate; submission goes through SubmitClickListener, which
		// receives this activity.
		submitText.setOnClickListener(new SubmitClickListener(ForceMpin.this));
	}


	// This method is used in Mpin change request
	@Override
	public void onResponse(String responseText) {
		// A reply equal to this marker is treated as a timeout: the spinner is closed and
		// SERVER_TIMEOUT is shown without parsing.
		if(responseText.equalsIgnoreCase(StringDecryptor.decrypt(-70339494362043L))){
			request.progressDialog.dismiss();
			DialogUtils.showMessage(getResources().getString(R.string.SERVER_TIMEOUT), this);
		} else {
			try {
				// The dialog is closed before parsing, so a malformed reply caught below still
				// leaves no spinner on screen.
				request.progressDialog.dismiss();
				ServerResponse response;
				JSONObject messageJSON;
				String messageBody, messageStatus;
				response = new ServerResponse(responseText);

				// This status marks a failed call whose body is plain text; one fixed body is
				// shown as the session-expired alert instead of as raw text.
				if (response.getStatus().equals(StringDecryptor.decrypt(-70326609460155L))) {
					if (response.getBody().equals(StringDecryptor.decrypt(-70322314492859L))) {
						DialogUtils.showAlert(getResources().getString(R.string.SESSION_EXPIRED), ForceMpin.this);
						request.progressDialog.dismiss();
					} else {
						DialogUtils.showAlert(response.getBody(), ForceMpin.this);
						request.progressDialog.dismiss();
					}

				} else {
					// Otherwise the body must be JSON; a missing status field throws into the
					// catch and shows the generic server error.
					messageJSON = new JSONObject(response.getBody());
					messageStatus = messageJSON.getString(StringDecryptor.decrypt(-68213485550523L));
					if (messageStatus.equals(StringDecryptor.decrypt(-68226370452411L))) {
						// The two success branches differ only in the title passed to
						// ResultActivity; finish() removes this form, so going back from the
						// result does not return to it.
						if (requestType.equals(StringDecryptor.decrypt(-68170535877563L))) {
							messageBody = messageJSON.getString(IntentKeys.PRIMARY_KEYS[0]);
							Intent resultActivity = new Intent(ForceMpin.this,ResultActivity.class);
							resultActivity.putExtra(IntentKeys.PRIMARY_KEYS[6],messageBody);
							resultActivity.putExtra(IntentKeys.PRIMARY_KEYS[7],getResources().getString(R.string.Change_Mpin));
							resultActivity.putExtra(IntentKeys.SECONDARY_KEYS[6],getResources().getString(R.string.Change_Mpin));
							resultActivity.putExtra(StringDecryptor.decrypt(-68290794961851L),StringDecryptor.decrypt(-68355219471291L));
							startActivity(resultActivity);
							finish();
						}
						else if (requestType.equals(StringDecryptor.decrypt(-68368104373179L))) {
							messageBody = messageJSON.getString(IntentKeys.PRIMARY_KEYS[0]);
							Intent resultActivity = new Intent(ForceMpin.this,ResultActivity.class);
							resultActivity.putExtra(IntentKeys.PRIMARY_KEYS[6],messageBody);
							resultActivity.putExtra(IntentKeys.PRIMARY_KEYS[7],getResources().getString(R.string.Change_Tpin));
							resultActivity.putExtra(IntentKeys.SECONDARY_KEYS[6],getResources().getString(R.string.Change_Tpin));
							resultActivity.putExtra(StringDecryptor.decrypt(-68329449667515L),StringDecryptor.decrypt(-68376694307771L));
							startActivity(resultActivity);
							finish();
						}
					} else if (messageJSON.getString(StringDecryptor.decrypt(-68406759078843L)).equals(StringDecryptor.decrypt(-68505543326651L))
							&& (requestType.equals(StringDecryptor.decrypt(-68501248359355L)) || requestType.equals(StringDecryptor.decrypt(-68552787966907L)))) {
						DialogUtils.showMessage(messageJSON.getString(IntentKeys.PRIMARY_KEYS[0]), ForceMpin.this);
						currentPinEdit.setText(StringDecryptor.decrypt(-68531313130427L));
						newPinEdit.setText(StringDecryptor.decrypt(-68535608097723L));
						confirmPinEdit.setText(StringDecryptor.decrypt(-68625802410939L));
						request.progressDialog.dismiss();
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				DialogUtils.showAlert(getResources().getString(R.string.dialog_server_eng_err), ForceMpin.this);
			}
		}
	}

	public void sendPinChangeRequest(){
		String url;
		RequestParams params = new RequestParams();
		RequestBuilder2 builder = new RequestBuilder2();
		if(requestType.equals(StringDecryptor.decrypt(-69776853646267L))){
			params = builder.build(getResources().getString(R.string.FORCE_CHANGE_MPIN_API),StringDecryptor.decrypt(-69828393253819L)+AppUtils2.baseUrl);
			// The current and new PINs are trimmed before sending; the confirm field is passed to
			// ApiClient.send itself and is not added as a parameter.
			params.put(StringDecryptor.decrypt(-69832688221115L),currentPinEdit.getText().toString().trim());
			params.put(StringDecryptor.decrypt(-69952947305403L),newPinEdit.getText().toString().trim());
			url = StringDecryptor.decrypt(-69918587567035L);
			ApiClient.send(confirmPinEdit,params,url);
		}
		else if(requestType.equals(StringDecryptor.decrypt(-69970127174587L))){
			params = builder.build(StringDecryptor.decrypt(-70086091291579L),StringDecryptor.decrypt(-70094681226171L)+AppUtils2.baseUrl);
			params.put(StringDecryptor.decrypt(-70098976193467L),currentPinEdit.getText().toString().trim());
			params.put(StringDecryptor.decrypt(-70219235277755L),newPinEdit.getText().toString().trim());
			url = StringDecryptor.decrypt(-70184875539387L);
			ApiClient.send(confirmPinEdit,params,url);
		}
		else if(requestType.equals(StringDecryptor.decrypt(-70236415146939L))){
			// This type sends only the parameters from the builder, with no PIN values.
			params = builder.build(getResources().getString(R.string.LOG_OUT_REQ),StringDecryptor.decrypt(-70335199394747L)+AppUtils2.baseUrl);
		}


		// When offline no task is created, so request keeps any earlier task and only a message is
		// shown.
		if (DialogUtils.isOnline(this)) {
			request = new HttpRequestTask();
			request.context = this;
			request.listener = this;
			request.execute(RequestParams.toJson(params));
		} else {
			DialogUtils.showMessage(getResources().getString(R.string.isInternetConnection), this);
		}

	}

	/**
	 * Replaces any existing filters with one length cap and switches to masked numeric input; with
	 * length 4, typing 1234 is accepted and a fifth digit is dropped.
	 */
	public void limitInputLength(int length, EditText mEdittext) {
		mEdittext.setFilters(new InputFilter[] { new InputFilter.LengthFilter(length) });
		mEdittext.setInputType(InputType.TYPE_CLASS_NUMBER| InputType.TYPE_NUMBER_VARIATION_PASSWORD);
	}


	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}

}
