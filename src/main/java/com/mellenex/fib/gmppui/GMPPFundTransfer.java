/*
 * Offers two transfer buttons and runs a chain of requests whose stage is held in step. The
 * wallet-to-account stage fetches a bank list and then a branch list, stores each raw reply in
 * AppUtils2, and opens GMPPTransferForm. The "public" stage fetches a public key, starts an
 * encrypted session under a new random id, and moves on to "gmppminstmt". sendRequest picks the
 * request from step, and onResponse advances step and calls sendRequest again, so the two
 * alternate until a stage opens another screen or shows a dialog.
 */
package com.mellenex.fib.gmppui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.mellenex.fib.ui.R;
import com.mellenex.fib.ui.ResultActivity;

import java.util.UUID;

import org.json.JSONObject;

import unnamed.AccountToWalletClickListener;
import unnamed.AppConstants;
import unnamed.AppUtils2;
import unnamed.BackClickListener2;
import unnamed.DialogUtils;
import unnamed.HttpRequestTask;
import unnamed.IntentKeys;
import unnamed.LogoutClickListener2;
import unnamed.RequestBuilder2;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ServerResponse;
import unnamed.WalletToAccountClickListener;
import unnamed.AppUtils;

public class GMPPFundTransfer extends AppCompatActivity implements ResponseListener
{
	public HttpRequestTask requestTask;
	public ImageView backButton;
	/**
	 * The stage name read by both sendRequest and onResponse. It must be set before sendRequest
	 * runs, since a null value throws at the first equals.
	 */
	public String step                      = null;
	/**
	 * Filled from the pubKeyValue field of a successful "public" reply, then handed to
	 * sendEncryptedSession.
	 */
	public String publicKey                 = null;

	
	public TextView walletToAccountButton;
	public TextView accountToWalletButton;
	
	@Nullable public Typeface headerTypeface;
	@Nullable public Typeface bodyTypeface;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		AppUtils.setupActivity(this);
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.gmppfundtransfer);

		 headerTypeface = AppUtils2.loadFont(AppConstants.FONT_FILES[1], this);
		 bodyTypeface   = AppUtils2.loadFont(AppConstants.FONT_FILES[5], this);

		 AppUtils2.loadFont(AppConstants.FONT_FILES[2], this);
		
		// Get references to the transfer buttons
		walletToAccountButton      = (TextView) findViewById(R.id.txtvewwallettoacc);
		accountToWalletButton         = (TextView) findViewById(R.id.txtvewacctowallet);

		// Get a reference to the form header label
		TextView headerText      = (TextView) findViewById(R.id.form_header);
		
		
		headerText.setTypeface(headerTypeface);
		accountToWalletButton.setTypeface(bodyTypeface);
		walletToAccountButton.setTypeface(bodyTypeface);

        //
        // Handle clicks on the Back button
        //
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new BackClickListener2(GMPPFundTransfer.this));
        //
        // Handle clicks on the Logout button
        //
        ImageView logoutButton = (ImageView) findViewById(R.id.logout);
        logoutButton.setOnClickListener(new LogoutClickListener2(GMPPFundTransfer.this));

		 accountToWalletButton.setOnClickListener(new AccountToWalletClickListener(GMPPFundTransfer.this));
		 walletToAccountButton.setOnClickListener(new WalletToAccountClickListener(GMPPFundTransfer.this));
		
	}
	
	public void sendRequest()
	{
		// Starts empty. Any step value not matched below is sent as this empty object.
		RequestParams requestParams = new RequestParams();
		RequestBuilder2 requestBuilder = new RequestBuilder2();

		if (step.equals("publickey"))
		{
			 // "publickey" and "public" build the same request, but only a "public" reply is acted
			 // on in onResponse.
			 requestParams =  requestBuilder.buildPublicKeyRequest(getResources().getString(R.string.FIB_MM_SERVICE_PUBLIC_KEY),"0");
		}
		else if(step.equals("public")) {
			requestParams =  requestBuilder.buildPublicKeyRequest(getResources().getString(R.string.FIB_MM_SERVICE_PUBLIC_KEY),"0");
		}
		else if (step.equals("wallettoaccount"))
		{
			// The first wallet-to-account leg fetches the bank names list. Its "00" reply sets
			// step to "acctypebranch" and triggers the branch list request.
			requestParams = requestBuilder.buildListRequest(getResources().getString(R.string.FIB_MM_BANK_NAMES_DROPDOWN), "0");
		}
		else if (step.equals("acctypebranch"))
		{
			requestParams = requestBuilder.buildListRequest(getResources().getString(R.string.FIB_MM_BRANCH_ACCOUNT_LIST),"0");
		}

		if (DialogUtils.isNetworkAvailable(this))
		{
			
			requestTask = new HttpRequestTask();
			requestTask.activity = this;
			requestTask.listener = this;
			// The task calls back onResponse because its listener is this activity. step must not
			// change until that reply has been handled.
			requestTask.execute(RequestParams.toJsonString(requestParams));
		} else {
			DialogUtils.showInfoMessage(getResources().getString(R.string.isInternetConnection),this);
		}
	}
	
	


	@Override
	public void onResponse(String response)
	{
		if (response.equalsIgnoreCase("TIMEDOUT"))
		{
			// Reading requestTask here relies on sendRequest having started it.
			requestTask.progressDialog.dismiss();
			DialogUtils.showInfoMessage(getResources().getString(R.string.SERVER_TIMEOUT), this);
		}
		else
		{
			try
			{
				requestTask.progressDialog.dismiss();

				ServerResponse sresponse = new ServerResponse(response);


				// An outer status of "98" shows the server message, or the SERVER_ERROE_EMPTY
				// string when that message is empty.
				if(sresponse.getStatusCode().equals("98"))
				{

					String message = sresponse.getMessage();
					if(message.equals(""))
					{
						DialogUtils.showErrorMessage(getResources().getString(R.string.SERVER_ERROE_EMPTY), this);
						requestTask.progressDialog.dismiss();
					}
					else
					{
						DialogUtils.showErrorMessage(sresponse.getMessage(),this);
						requestTask.progressDialog.dismiss();
					}
				}
				else
				{
					// Any other outer status is parsed as inner JSON. Bad JSON or a missing key
					// throws and is reported by the catch.
					JSONObject responsemsg = new JSONObject(sresponse.getMessage());

					if (responsemsg.getString("statusCode").equals("00"))
					{

						if (step.equals("wallettoaccount"))
						{
							// The whole raw reply, not just the inner message, is kept in the
							// shared AppUtils2 field before the branch-list leg starts.
							AppUtils2.bankListResponse = response;
							step = "acctypebranch";
							sendRequest();
						}
						else if (step.equals("public"))
						{
							publicKey = responsemsg.getString("pubKeyValue");
							// A new random UUID is made each time a key arrives, and it is passed
							// to sendEncryptedSession together with that key.
							String sessionId = UUID.randomUUID().toString();
							DialogUtils.sendEncryptedSession(null, publicKey, sessionId);
							// Moving to "gmppminstmt" and calling sendRequest again continues the
							// chain. That step's reply is only acted on when its inner status is
							// "01".
							step="gmppminstmt";
							sendRequest();
						}
						else if (step.equals("acctypebranch"))
						{
							// With the bank and branch replies both stored, the transfer form is
							// opened with the Wallet_To_Account label under the "fundtransfer"
							// extra.
							AppUtils2.branchListResponse = response;

							Intent in = new Intent(GMPPFundTransfer.this, GMPPTransferForm.class);
							in.putExtra("fundtransfer", getResources().getString(R.string.Wallet_To_Account));
							startActivity(in);
						}
					}
					else if (responsemsg.getString("statusCode").equals("01"))
					{
						// An inner "01" opens ResultActivity with the server Message only for the
						// "balanceenquiry" and "gmppminstmt" steps. Other steps ignore it.
						if (step.equals("balanceenquiry"))
						{
							Intent in = new Intent(this, ResultActivity.class);
							in.putExtra(IntentKeys.RESULT_KEYS[6], responsemsg.getString("Message"));
							in.putExtra(IntentKeys.RESULT_KEYS[7], getResources().getString(R.string.GMPP_Balance_Enquiry));

							startActivity(in);
						}
						else if (step.equals("gmppminstmt"))
						{
							Intent in = new Intent(this, ResultActivity.class);
							in.putExtra(IntentKeys.RESULT_KEYS[6], responsemsg.getString("Message"));
							in.putExtra(IntentKeys.RESULT_KEYS[7], getResources().getString(R.string.GMPP_Mini_Statement));

							startActivity(in);
						}
					}
				}
			}
	
			catch (Exception e)
			{
				e.printStackTrace();
				DialogUtils.showErrorMessage(GMPPFundTransfer.this.getResources().getString(R.string.dialog_server_eng_err), this);
			}
		}
	}
	
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}
}
