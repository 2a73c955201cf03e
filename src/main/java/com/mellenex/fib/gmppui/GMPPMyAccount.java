/*
 * Runs the wallet account menu, which offers balance enquiry, mini statement and change of MPIN.
 * Each service is a two-step exchange driven by the shared action field. requestData first sends a
 * public-key request. onResponse then takes the key, encrypts a consumer value with it and a fresh
 * UUID, switches action and calls requestData again for the real service. Results go to
 * ResultActivity, or for the mini statement they replace the menu with a list on this same screen.
 * The task field holds the in-flight HttpRequestTask, whose progress dialog onResponse dismisses,
 * so a request must have been sent before a reply is handled.
 */
package com.mellenex.fib.gmppui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.mellenex.fib.ui.R;
import com.mellenex.fib.ui.ResultActivity;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.MiniStatementItem;
import unnamed.ServerResponse;
import unnamed.IntentKeys;
import unnamed.BackClickListener4;
import unnamed.LogoutClickListener4;
import unnamed.BalanceEnquiryClickListener;
import unnamed.RequestParams;
import unnamed.MiniStatementClickListener;
import unnamed.ChangeMpinClickListener;
import unnamed.ResponseListener;
import unnamed.DialogUtils;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.RequestBuilder2;
import unnamed.HttpRequestTask;
import unnamed.MiniStatementAdapter;

/**
 * Acts as the ResponseListener for its own HttpRequestTask, so every network reply for this screen
 * arrives through onResponse.
 */
public class GMPPMyAccount extends AppCompatActivity implements ResponseListener
{
	public TextView headerView,balanceEnquiryView,miniStatementView,changeMpinView;
	/**
	 * Selects both the request that requestData builds and the branch that onResponse takes. The
	 * values handled are publickey, public and publicKey for key fetches, and balanceenquiry and
	 * gmppminstmt for services. Any other value sends an empty RequestParams, and a 00 reply to it
	 * matches no branch.
	 */
	public String action = null;
	public ImageView backButton;
	public HttpRequestTask task;
	@Nullable
	public Typeface bodyFont,headerFont;
	/**
	 * Set when the key-fetch reply arrives and reused by the follow-up service request. appUuid is
	 * a new random UUID for each key fetch, consumerPin holds the encrypted value and
	 * publicKeyValue holds the server key.
	 */
	public String appUuid,consumerPin,publicKeyValue;
	public ScrollView scrollView;
	public RelativeLayout listLayout;
	public ListView listView;
	

	@Override
	public void onResponse(String response)
	{
		// A literal TIMEDOUT reply is matched ignoring case and handled before any parsing, so it
		// never reaches ServerResponse.
		if(response.equalsIgnoreCase("TIMEDOUT"))
		{
			task.progressDialog.dismiss();
			DialogUtils.showMessage(getResources().getString(R.string.SERVER_TIMEOUT),GMPPMyAccount.this);
		}
		else
		{
			try 
			{
				task.progressDialog.dismiss();
                ServerResponse resp = new ServerResponse(response);
				
				// Status 98 comes from the outer envelope. An empty message falls back to the
				// localized session-expired text; otherwise the server text is shown as is.
				if (resp.getStatusCode().equals("98"))
				{
					if (resp.getMessage().equals(""))
					{
						DialogUtils.showErrorDialog(getResources().getString(R.string.SESSION_EXPIRED),GMPPMyAccount.this);
						task.progressDialog.dismiss();
					}
					else
					{
						DialogUtils.showErrorDialog(resp.getMessage(),GMPPMyAccount.this);
						task.progressDialog.dismiss();
					}
				}
				else
				{
					// Any other outer status is expected to carry a JSON object in its message,
					// and that object's own statusCode decides the outcome. Codes other than 00
					// and 01 leave the screen unchanged.
					JSONObject responseObj = new JSONObject(resp.getMessage());
					if (responseObj.getString("statusCode").equals("00"))
					{
						// These comparisons are case-sensitive, so publickey, public and publicKey
						// are three separate key-fetch paths, each leading to a different next
						// step.
						if (action.equals("publickey"))
						{
							publicKeyValue = responseObj.getString("pubKeyValue");
							appUuid = UUID.randomUUID().toString();
							consumerPin = AppUtils2.msisdn;
							consumerPin = DialogUtils.encryptPin(consumerPin, publicKeyValue, appUuid);
							// Switching action before calling requestData turns the second request
							// into a wallet balance call. It carries the key, UUID and encrypted
							// value just stored, and its reply lands in the balanceenquiry branch
							// below.
							action = "balanceenquiry";
							requestData();
						}
						else if (action.equals("public"))
						{
							publicKeyValue = responseObj.getString("pubKeyValue");
							appUuid = UUID.randomUUID().toString();
							consumerPin = AppUtils2.msisdn;
							consumerPin = DialogUtils.encryptPin(consumerPin, publicKeyValue, appUuid);
							// This is the same key exchange as above, but the follow-up request
							// fetches the last transactions.
							action = "gmppminstmt";
							requestData();
						}
						else if (action.equals("publicKey"))
						{
							// For the MPIN flow the key is kept in shared AppUtils2 state, not on
							// this activity, because the next screen is a separate activity and
							// this one is finished.
							AppUtils2.publicKey = responseObj.getString("pubKeyValue");
							Intent intent = new Intent(GMPPMyAccount.this, GMPPChangeMpin.class);
							startActivity(intent);
							finish();
						}
						else if (action.equalsIgnoreCase("balanceenquiry"))
						{
							Intent intent = new Intent(GMPPMyAccount.this, ResultActivity.class);
							intent.putExtra(IntentKeys.extraKeys[6],responseObj.getString("Message"));
							intent.putExtra(IntentKeys.extraKeys[7],getResources().getString(R.string.GMPP_Balance_Enquiry));
							intent.putExtra(IntentKeys.extraKeys[8],"success");
							startActivity(intent);
							finish();
						}
						else if (action.equals("gmppminstmt"))
						{
							// The mini statement is shown in place without leaving this activity:
							// the menu scroll view is hidden, the list container is shown and the
							// header is retitled.
							scrollView.setVisibility(View.GONE);
							listLayout.setVisibility(View.VISIBLE);
							headerView.setText(getResources().getString(R.string.Mini_Statement));
							
							JSONArray ministatement = responseObj.getJSONArray("Message");
							ArrayList<MiniStatementItem> itemList = new ArrayList<MiniStatementItem>();
							MiniStatementAdapter adapter;

							// Each array element must be an object with amount, customerPayeeId,
							// status and type; a missing key throws, and the catch below shows the
							// generic error. For example, a two-element Message array yields two
							// list rows in the same order.
							for (int i = 0; i < ministatement.length(); i ++)
							{
								// Create a new item for each transaction.
								JSONObject transview = ministatement.getJSONObject(i);
								MiniStatementItem item = new MiniStatementItem();
								item.amount = transview.getString("amount");
								item.customerPayeeId = transview.getString("customerPayeeId");
								item.status = transview.getString("status");
								item.type = transview.getString("type");
								itemList.add(item);
							}

							adapter = new MiniStatementAdapter(GMPPMyAccount.this, itemList,AppUtils2.getTypeface(AppConstants.fontNames[0],GMPPMyAccount.this));
							listView.setAdapter(adapter);
						}
					}
					else if (responseObj.getString("statusCode").equals("01"))
					{
						// Status 01 carries a failure message, which is passed to ResultActivity
						// with the failure flag before this screen is finished. A 01 reply to a
						// key fetch matches neither branch and is ignored.
						if(action.equals("balanceenquiry"))
						{
							Intent intent = new Intent(GMPPMyAccount.this, ResultActivity.class);
							intent.putExtra(IntentKeys.extraKeys[6],responseObj.getString("Message"));
							intent.putExtra(IntentKeys.extraKeys[7],getResources().getString(R.string.GMPP_Balance_Enquiry));
							intent.putExtra(IntentKeys.extraKeys[8],"failure");
							startActivity(intent);
							finish();
						}
						else if(action.equals("gmppminstmt"))
						{
							Intent intent = new Intent(GMPPMyAccount.this, ResultActivity.class);
							intent.putExtra(IntentKeys.extraKeys[6],responseObj.getString("Message"));
							intent.putExtra(IntentKeys.extraKeys[7],getResources().getString(R.string.GMPP_Mini_Statement));
							intent.putExtra(IntentKeys.extraKeys[8],"failure");
							startActivity(intent);
							finish();
						}

					}
				}
			}
			catch (Exception exception)
			{
				// Any exception from parsing, a missing key or encryption lands here and shows one
				// generic server-error message. The progress dialog was already dismissed at the
				// top of the try.
				exception.printStackTrace();
				DialogUtils.showErrorDialog(getResources().getString(R.string.dialog_server_eng_err),GMPPMyAccount.this);
			}
		}
	}

    /**
     * Builds the request for the current action and sends it only when a network is available.
     * Otherwise it shows a message and creates no task, so no reply follows.
     */
    public void requestData() {
        RequestParams params = new RequestParams();
        RequestBuilder2 builder = new RequestBuilder2();

        // This check ignores case, so publicKey also builds a public-key request here, while
        // onResponse treats it as its own path.
        if (action.equalsIgnoreCase("publickey")) {
            params = builder.buildPublicKeyRequest(getResources().getString(R.string.FIB_MM_SERVICE_PUBLIC_KEY), "0");
        } else if (action.equals("public")) {
            params = builder.buildPublicKeyRequest(getResources().getString(R.string.FIB_MM_SERVICE_PUBLIC_KEY), "0");
        } else if (action.equals("balanceenquiry")) {
            params = builder.buildServiceRequest(getResources().getString(R.string.FIB_MM_GET_WALLET_BAL), "0");
            // Both service requests send the MSISDN plus the values stored by the key-fetch reply,
            // so they must follow a successful key fetch or those fields are still null.
            params.put("ConsumerMSISDN", AppUtils2.msisdn);
            params.put("isConsumer", true);
            params.put("appUUID", appUuid);
            params.put("ConsumerPIN", consumerPin);
            params.put("pubKeyValue", publicKeyValue);
            params.put("Code", null);
        } else if (action.equals("gmppminstmt")) {
            params = builder.buildServiceRequest(getResources().getString(R.string.FIB_MM_LAST_TRANSACTIONS), "0");
            params.put("ConsumerMSISDN", AppUtils2.msisdn);
            params.put("isConsumer", true);
            params.put("appUUID", appUuid);
            params.put("ConsumerPIN", consumerPin);
            params.put("pubKeyValue", publicKeyValue);
            params.put("MBmodel", null);
            params.put("Code", null);
        }

        if (DialogUtils.isNetworkAvailable(GMPPMyAccount.this)) {
            // A new task is created for each request. Its listener is set to this activity before
            // sendRequest so that the reply is routed to onResponse.
            task = new HttpRequestTask();
			task.context = this;
            task.listener = this;
            task.sendRequest(RequestParams.toRequestString(params));
        } else {
            DialogUtils.showMessage(getResources().getString(R.string.isInternetConnection), GMPPMyAccount.this);
        }
    }
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		AppUtils.setupActivity(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gmppmyaccount);
		
		ProgressDialog dialog = new ProgressDialog(this);
		headerFont = AppUtils2.getTypeface(AppConstants.fontNames[1],GMPPMyAccount.this);
		bodyFont = AppUtils2.getTypeface(AppConstants.fontNames[5],GMPPMyAccount.this);
		AppUtils2.getTypeface(AppConstants.fontNames[2],GMPPMyAccount.this);
		
		balanceEnquiryView = (TextView) findViewById(R.id.txtvewbalanceenquiry);
		miniStatementView = (TextView) findViewById(R.id.txtvewministmt);
		changeMpinView = (TextView) findViewById(R.id.txtchangempin);
		LinearLayout changeMpinLayout = (LinearLayout) findViewById(R.id.changempin);
		findViewById(R.id.headerListrow);
		TextView requestView = (TextView) findViewById(R.id.txtvewrequest);
		headerView = (TextView) findViewById(R.id.form_header);
		listLayout = (RelativeLayout) findViewById(R.id.lis_rel_one);
		scrollView = (ScrollView) findViewById(R.id.ScrollView01);
		listView = (ListView) findViewById(R.id.culist);
		
		headerView.setTypeface(headerFont);
		balanceEnquiryView.setTypeface(bodyFont);
		miniStatementView.setTypeface(bodyFont);
		changeMpinView.setTypeface(bodyFont);
		backButton = (ImageView)findViewById(R.id.back);
		backButton.setVisibility(View.VISIBLE);
		
		// Click handling for back, logout and the three menu items lives in separate listener
		// classes, each given this activity.
		backButton.setOnClickListener(new BackClickListener4(GMPPMyAccount.this));
		
		((ImageView)findViewById(R.id.logout)).setOnClickListener(new LogoutClickListener4(GMPPMyAccount.this));
		
		balanceEnquiryView.setOnClickListener(new BalanceEnquiryClickListener(GMPPMyAccount.this));
		miniStatementView.setOnClickListener(new MiniStatementClickListener(GMPPMyAccount.this));
		changeMpinView.setOnClickListener(new ChangeMpinClickListener(GMPPMyAccount.this));
	}
}
