/*
 * Collects the current, new and confirmation PIN fields, sends a change-PIN request, and reports
 * the outcome on ResultActivity. onCreate only wires views and fonts. The submit, cancel, back and
 * logout buttons are handled by separate listener classes that receive this activity. Before
 * sendRequest runs, mode, oldPin, newPin and appUuid must hold values, since the request reads
 * them directly and mode is dereferenced. The HttpRequestTask started there has this activity as
 * its listener, and onResponse dismisses that task's progress dialog and branches on the outer and
 * inner status codes.
 */
package com.mellenex.fib.gmppui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.mellenex.fib.ui.R;
import com.mellenex.fib.ui.ResultActivity;

import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.ApiClient;
import unnamed.BackClickListener9;
import unnamed.CancelClickListener5;
import unnamed.ConfigKeys;
import unnamed.DialogUtils;
import unnamed.HttpRequestTask;
import unnamed.IntentKeys;
import unnamed.LogoutClickListener9;
import unnamed.RequestBuilder2;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ServerResponse;
import unnamed.SubmitClickListener5;

public class GMPPChangeMpin extends AppCompatActivity implements ResponseListener
{
	/**
	 * Kept as a field because onResponse dismisses this task's progress dialog. It stays null
	 * until sendRequest has started a task.
	 */
	public HttpRequestTask requestTask;

	
	public TextView submitButton;
	public TextView cancelButton;
	
	public EditText currentPinField;
	public EditText newPinField;
	public EditText confirmPinField;

	public ImageView backButton;

	/**
	 * Only "gmppchange" builds a payload or leads to a result screen. Calling sendRequest while
	 * this is still null throws a NullPointerException at the first equals.
	 */
	public String mode                      = null;
	public String appUuid;
    
	/**
	 * Copied into the request by sendRequest. This class does not read them from the EditText
	 * fields itself, so they must be assigned before the request is sent.
	 */
	public String oldPin;
	public String newPin;


	
	@Nullable public Typeface headerTypeface;
	@Nullable public Typeface bodyTypeface;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		AppUtils.setupActivity(this);
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.gmppchangempin);
 
		headerTypeface = AppUtils2.loadFont(AppConstants.FONT_FILES[1], this);
		bodyTypeface   = AppUtils2.loadFont(AppConstants.FONT_FILES[5], this);
		
		AppUtils2.loadFont(AppConstants.FONT_FILES[2], this);
		
        // Get a reference to the form header label
        TextView headerText      = (TextView) findViewById(R.id.form_header);

        submitButton          = (TextView) findViewById(R.id.txtvewsubmit);  
        cancelButton         = (TextView) findViewById(R.id.txtvewcancel);

        headerText.setTypeface(headerTypeface);
    	submitButton.setTypeface(bodyTypeface);
    	cancelButton.setTypeface(bodyTypeface);

        
    	currentPinField             = (EditText) findViewById(R.id.curmpin);
    	newPinField            = (EditText) findViewById(R.id.newmpin);
    	confirmPinField         = (EditText) findViewById(R.id.confmpin);

    	currentPinField.setTypeface(bodyTypeface);
    	newPinField.setTypeface(bodyTypeface);
    	confirmPinField.setTypeface(bodyTypeface);
    	
        //
        // Handle clicks on the Back button
        //
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setVisibility(View.VISIBLE);
        // The back, logout, submit and cancel listeners each receive this activity, which exposes
        // its fields and sendRequest publicly.
        backButton.setOnClickListener(new BackClickListener9(GMPPChangeMpin.this));
 		
        //
        // Handle clicks on the Logout button
        //
        ImageView logoutButton = (ImageView) findViewById(R.id.logout);
        logoutButton.setOnClickListener(new LogoutClickListener9(GMPPChangeMpin.this));
 
        submitButton.setOnClickListener(new SubmitClickListener5(GMPPChangeMpin.this));        
        cancelButton.setOnClickListener(new CancelClickListener5(GMPPChangeMpin.this));
        
	}
	
	public void sendRequest()
	{
		// Starts empty, so if mode is not "gmppchange" this empty object is what gets serialized
		// and sent below.
		RequestParams requestParams = new RequestParams();
		RequestBuilder2 requestBuilder = new RequestBuilder2();
		

		if (mode.equals("gmppchange"))
		{

			// Starts from the object buildRequest returns for the FIB_MM_CHANGE_MPIN service
			// string with "0". The PIN, key, UUID and consumer fields are then added on top.
			requestParams = requestBuilder.buildRequest(getResources().getString(R.string.FIB_MM_CHANGE_MPIN), "0");

			requestParams.put("ConsumerMSISDN", null);
			requestParams.put("oldPIN", oldPin);
			requestParams.put("newPIN",newPin);
			requestParams.put("pubKeyValue", AppUtils2.publicKey);
	    	requestParams.put("appUUID",appUuid);  
	    	requestParams.put("isConsumer",true); 
	    	requestParams.put("MBmodel", null);


			String key = ConfigKeys.lookupSetA[2];
			// ApiClient.send receives the confirm field, the filled params and the third entry of
			// ConfigKeys.lookupSetA. It runs before the network check, so it happens even when the
			// request below is not sent.
			ApiClient.send(confirmPinField,requestParams,key);

		}
	

		// Without a network only an info dialog is shown, no task is started, and requestTask
		// keeps whatever value it had before.
		if (DialogUtils.isNetworkAvailable(this))
		{
			// We now have a RequestParams object. Create an HttpRequestTask
			// then set its callback activity and execute it to process our request
			requestTask = new HttpRequestTask();
			requestTask.activity = this;
			requestTask.listener = this;
			// The params are serialized to a JSON string, and the task reports back through
			// onResponse because its listener is this activity.
			requestTask.execute(RequestParams.toJsonString(requestParams));
		}
		else
		{
			// Since the network is not available, we cannot proceed
			DialogUtils.showInfoMessage(getResources().getString(R.string.isInternetConnection),this);
		}
	}
	
	@Override
	public void onResponse(String response)
	{
		// Process response content
		
		// First check to see if this was an asynchronous timeout
		
		 if (response.equalsIgnoreCase("TIMEDOUT"))
		{
			// requestTask is read here, so onResponse depends on sendRequest having created the
			// task first.
			requestTask.progressDialog.dismiss();
			DialogUtils.showInfoMessage(getResources().getString(R.string.SERVER_TIMEOUT), this);
		}
		else
		{
			try
			{
				requestTask.progressDialog.dismiss();
				ServerResponse sresponse = new ServerResponse(response);

				// An outer status of "98" shows the server message, or the SESSION_EXPIRED string
				// when that message is empty, and no result screen opens.
				if (sresponse.getStatusCode().equals("98"))
				{
					String message = sresponse.getMessage();
					if (message.equals(""))
					{
						DialogUtils.showErrorMessage(getResources().getString(R.string.SESSION_EXPIRED), this);
						requestTask.progressDialog.dismiss();
					}
					else
					{
						DialogUtils.showErrorMessage(sresponse.getMessage(), this);
						requestTask.progressDialog.dismiss();
					}
				}
				else
				{
					// For any other outer status, the message itself must be JSON. A parse failure
					// or a missing statusCode or Message key throws JSONException, which is
					// handled by the catch below.
					JSONObject responsemsg = new JSONObject(sresponse.getMessage());
					
					// An inner "00" opens ResultActivity with the server Message, the
					// GMPP_Change_MPin title under two keys, and the "success" marker.
					if (responsemsg.getString("statusCode").equals("00"))
					{
						if (mode.equals("gmppchange"))
						{
							String message = responsemsg.getString("Message");
							Intent in = new Intent(GMPPChangeMpin.this,ResultActivity.class);
							in.putExtra(IntentKeys.RESULT_KEYS[6], message);
							in.putExtra(IntentKeys.RESULT_KEYS[7], getResources().getString(R.string.GMPP_Change_MPin));
							in.putExtra(IntentKeys.RESULT_VALUE_KEYS[6], getResources().getString(R.string.GMPP_Change_MPin));
							in.putExtra(IntentKeys.RESULT_KEYS[8], "success");

							startActivity(in);
						}
					}
					else if (responsemsg.getString("statusCode").equals("01"))
					{
						// An inner "01" opens the same screen with the GMPP_Change_MPin1 title and
						// a "failure" marker. Any other inner code does nothing after the progress
						// dialog is dismissed.
						if (mode.equals("gmppchange"))
						{
							String message = responsemsg.getString("Message");
							Intent in = new Intent(GMPPChangeMpin.this,ResultActivity.class);
							in.putExtra(IntentKeys.RESULT_KEYS[6], message);
							in.putExtra(IntentKeys.RESULT_KEYS[7], getResources().getString(R.string.GMPP_Change_MPin1));
							in.putExtra(IntentKeys.RESULT_KEYS[8], "failure");

							startActivity(in);
						}
					}
				}
			}
	
			catch (Exception e)
			{
				e.printStackTrace();
				DialogUtils.showErrorMessage(GMPPChangeMpin.this.getResources().getString(R.string.dialog_server_eng_err), this);
			}
		}
	}
	
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}

	}
