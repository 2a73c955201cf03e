/*
 * Runs the wallet-to-account transfer form, with bank, branch and account-type spinners plus
 * amount and account-number fields. onCreate fills the three spinners from bank and branch list
 * responses already cached in AppUtils2. It puts a placeholder at index 0 of both the name list
 * and the code list, so spinner positions map straight to codes. Each spinner listener stores the
 * chosen code in a field that requestData reads later. Submission is a two-step exchange driven by
 * action: a public-key request, then, from onResponse, the transfer request carrying the encrypted
 * value, key and UUID.
 */
package com.mellenex.fib.gmppui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.mellenex.fib.ui.R;
import com.mellenex.fib.ui.ResultActivity;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.ServerResponse;
import unnamed.IntentKeys;
import unnamed.RequestParams;
import unnamed.TransferBackClickListener;
import unnamed.TransferLogoutClickListener;
import unnamed.ResponseListener;
import unnamed.TransferSubmitClickListener;
import unnamed.AmountTextWatcher;
import unnamed.DialogUtils;
import unnamed.TransferCancelClickListener;
import unnamed.ApiClient;
import unnamed.AccountTypeSpinnerAdapter;
import unnamed.AppUtils;
import unnamed.BranchSpinnerAdapter;
import unnamed.AppUtils2;
import unnamed.BankSpinnerAdapter;
import unnamed.RequestBuilder2;
import unnamed.HttpRequestTask;

/**
 * Acts as its own ResponseListener, so every HttpRequestTask reply for this form comes back to
 * onResponse.
 */
public class GMPPTransferForm extends AppCompatActivity implements ResponseListener
{
	public TextView headerView,submitView,cancelView;
	/**
	 * action selects both the request and the reply branch: publickey fetches the key and wallet
	 * sends the transfer. transactionType is the screen title taken from the launching intent.
	 */
	public String action = null,transactionType = null;
	public ImageView backButton;
	public HttpRequestTask task;
	@Nullable
	public Typeface bodyFont,headerFont;
    /**
     * These are parallel lists. The name at index i is shown in the spinner and the code at the
     * same index is what gets sent, so each name add must be matched by a code add.
     */
    public ArrayList<String> bankNames,branchNames,accountTypeNames;
    public ArrayList<String> bankCodes,branchCodes,accountTypeCodes;
    public ServerResponse response;
	public Spinner bankSpinner,branchSpinner,accountTypeSpinner;
	public EditText amountField,accountNumberField;
    /**
     * Set by the spinner listeners and read by requestData. They stay null if their spinner never
     * received an adapter.
     */
    public String selectedBankCode ,selectedBranchCode,selectedAccountTypeCode = null;
	/**
	 * Filled when the key reply arrives and reused by the transfer request.
	 */
	public String appUuid,consumerPin,publicKeyValue;

	@Override
	public void onResponse(String response)
	{
		// A literal TIMEDOUT reply is matched ignoring case and handled before any parsing.
		if(response.equalsIgnoreCase("TIMEDOUT"))
		{
			task.progressDialog.dismiss();
			DialogUtils.showMessage(getResources().getString(R.string.SERVER_TIMEOUT),GMPPTransferForm.this);
		}
		else
		{
			try 
			{
				task.progressDialog.dismiss();
                ServerResponse resp = new ServerResponse(response);
				
				// Status 98 in the envelope shows the localized session-expired text when the
				// message is empty, and the server message otherwise.
				if (resp.getStatusCode().equals("98"))
				{
					if (resp.getMessage().equals(""))
					{
						DialogUtils.showErrorDialog(getResources().getString(R.string.SESSION_EXPIRED),GMPPTransferForm.this);
						task.progressDialog.dismiss();
					}
					else
					{
						DialogUtils.showErrorDialog(resp.getMessage(),GMPPTransferForm.this);
						task.progressDialog.dismiss();
					}
				}
				else
				{
					JSONObject responseObj = new JSONObject(resp.getMessage());
					// Only inner codes 00 and 01 are acted on; any other code leaves the form as
					// it is.
					if (responseObj.getString("statusCode").equals("00"))
					{
						if (action.equals("publickey"))
						{
							publicKeyValue = responseObj.getString("pubKeyValue");
							appUuid = UUID.randomUUID().toString();
							consumerPin = AppUtils2.msisdn;
							consumerPin = DialogUtils.encryptPin(consumerPin, publicKeyValue, appUuid);
							// Switching to wallet before requestData turns the follow-up into the
							// transfer request, whose reply comes back to the wallet branch below.
							action = "wallet";
							requestData();
						}
						else if (action.equals("wallet"))
						{
							// On success the result screen is opened, but unlike the account menu
							// this form is not finished, so going back returns to it.
							Intent intent = new Intent(GMPPTransferForm.this, ResultActivity.class);
							intent.putExtra(IntentKeys.extraKeys[6],responseObj.getString("Message"));
							intent.putExtra(IntentKeys.extraKeys[7],getResources().getString(R.string.Wallet_To_Account));
							intent.putExtra(IntentKeys.extraKeys[8],"success");
							startActivity(intent);
						}
					}
					else if (responseObj.getString("statusCode").equals("01"))
					{
						// A 01 transfer failure shows the server message over the form, which
						// stays open for another submit. A 01 reply to the key fetch is ignored.
						if (action.equals("wallet"))
						{
							DialogUtils.showErrorDialog(responseObj.getString("Message"),GMPPTransferForm.this);
						}
					}
				}
			}
			catch (Exception exception)
			{
				// Any exception during parsing or encryption shows one generic server-error
				// message.
				exception.printStackTrace();
				DialogUtils.showErrorDialog(getResources().getString(R.string.dialog_server_eng_err),GMPPTransferForm.this);
			}
		}
	}

	/**
	 * Builds the request for action and sends it only when a network is available. With no network
	 * a message is shown and no reply follows. Any action other than publickey or wallet sends an
	 * empty RequestParams.
	 */
	public void requestData()
	{
		RequestParams params = new RequestParams();
		RequestBuilder2 builder = new RequestBuilder2();

		if (action.equals("publickey"))
		{
			params = builder.buildPublicKeyRequest(getResources().getString(R.string.FIB_MM_SERVICE_PUBLIC_KEY),"0");
		}
		else if (action.equals("wallet"))
		{
			params = builder.buildServiceRequest(getResources().getString(R.string.FIB_MM_TRANSFER_WALLET_TO_ACCOUNT), "0");
			// The transfer needs the values stored by a successful key reply. The amount and
			// account number come from the fields at send time through ApiClient.putText. The
			// bank, account-type and branch codes are whatever the spinners last selected, which
			// may be the placeholder text.
			params.put("ConsumerMSISDN",AppUtils2.msisdn);
			params.put("isConsumer",true);
			params.put("appUUID",appUuid);
			params.put("ConsumerPIN",consumerPin);
			params.put("pubKeyValue", publicKeyValue);
			params.put("MBmodel",null);
			ApiClient.putText(amountField,params,"transactionAmount");
			params.put("bankName",selectedBankCode);
			params.put("Code",null);
			ApiClient.putText(accountNumberField,params,"customerAccount");
			params.put("accountType",selectedAccountTypeCode);
			params.put("branchCode",selectedBranchCode);
		}
		
		if(DialogUtils.isNetworkAvailable(GMPPTransferForm.this))
		{
			// A new task is created for each request, with this activity set as its listener
			// before sending.
			task = new HttpRequestTask();
			task.context = this;
			task.listener = this;
			task.sendRequest(RequestParams.toRequestString(params));
		}
		else
		{
			DialogUtils.showMessage(getResources().getString(R.string.isInternetConnection),GMPPTransferForm.this);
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
		AppUtils.setupActivity(GMPPTransferForm.this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gmpptransferform);
		
		headerFont = AppUtils2.getTypeface(AppConstants.fontNames[1],GMPPTransferForm.this);
		bodyFont = AppUtils2.getTypeface(AppConstants.fontNames[5],GMPPTransferForm.this);
		AppUtils2.getTypeface(AppConstants.fontNames[2],GMPPTransferForm.this);
		
		
		// The extra stored under fundtransfer becomes the header text and is compared below to
		// decide whether the spinners are filled.
		transactionType = getIntent().getStringExtra("fundtransfer");
		headerView = (TextView) findViewById(R.id.form_header);
		headerView.setText(transactionType);
		accountNumberField = (EditText) findViewById(R.id.editfibbankacntnum);
		amountField = (EditText) findViewById(R.id.editamount);
		submitView = (TextView) findViewById(R.id.txtvewsubmit);
		submitView.setTypeface(bodyFont);
		cancelView = (TextView) findViewById(R.id.txtvewcancel);
		cancelView.setTypeface(bodyFont);
		bankSpinner = (Spinner) findViewById(R.id.spinnerbank);
		accountTypeSpinner = (Spinner) findViewById(R.id.spinneraccounttype);
		branchSpinner = (Spinner) findViewById(R.id.spinnerbranch);
		bankNames = new ArrayList<String>();
		bankCodes = new ArrayList<String>();
		branchNames = new ArrayList<String>();
		branchCodes = new ArrayList<String>();
		accountTypeNames = new ArrayList<String>();
		accountTypeCodes = new ArrayList<String>();
		
		headerView.setTypeface(headerFont);
		accountNumberField.setTypeface(bodyFont);
		
		amountField.setTypeface(bodyFont);
		amountField.setFilters(new InputFilter[]{AppUtils2.amountFilter});
		
		backButton = (ImageView)findViewById(R.id.back);
		backButton.setVisibility(View.VISIBLE);
		
		backButton.setOnClickListener(new TransferBackClickListener(GMPPTransferForm.this));
		
		((ImageView)findViewById(R.id.logout)).setOnClickListener(new TransferLogoutClickListener(GMPPTransferForm.this));

		// The spinners are populated only when the title equals the Wallet_To_Account string. For
		// any other title they stay empty and their selection fields stay null.
		if (transactionType.equals(getResources().getString(R.string.Wallet_To_Account)))
        {
            // The placeholder goes in at index 0 of both names and codes, which keeps positions
            // aligned. Selecting it stores the placeholder text itself as the bank code.
            bankNames.add(getResources().getString(R.string.Select_Bank));
            bankCodes.add(getResources().getString(R.string.Select_Bank));

            try 
			{
                // Parses the cached bank list through several layers. The envelope message is JSON
                // with a statusCode. Its Message is a JSON string holding an object with
                // BankNames, whose value is again a string parsed as an array.
                response = new ServerResponse(AppUtils2.bankListResponse);
                JSONObject responseObj = new JSONObject(response.getMessage());
                if (responseObj.getString("statusCode").equals("00")) 
                {
                    JSONObject fibtyobj = new JSONObject(responseObj.getString("Message"));
                    JSONArray bankName = new JSONArray(fibtyobj.getString("BankNames"));

                    if (bankName.length() >= 0) 
                    {
						for (int i = 0; i < bankName.length(); i ++)
						{
                            // Each entry is split on hyphens as code and name, and needs at least
                            // one hyphen. For example, an entry of 012-Main Bank puts 012 in
                            // bankCodes and Main Bank in bankNames. Only the text between the
                            // first and second hyphen is kept as the name.
                            String[] keyObj = bankName.get(i).toString().split("-");
                            bankNames.add(keyObj[1]);
                            bankCodes.add(keyObj[0]);
                        }
                        ArrayAdapter<String> adapter = new BankSpinnerAdapter(GMPPTransferForm.this, GMPPTransferForm.this, android.R.layout.simple_spinner_item, bankNames);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        bankSpinner.setAdapter(adapter);
                        bankSpinner.setOnItemSelectedListener(new BankSelectedListener());
                    } 
                    else 
                    {
                        DialogUtils.showInfoDialog(getResources().getString(R.string.No_Bank_Names_found), GMPPTransferForm.this);
                    }
                } 
                else 
                {
                    // A non-00 status shows the server message and leaves the bank spinner without
                    // an adapter.
                    DialogUtils.showInfoDialog(responseObj.getString("Message"),GMPPTransferForm.this);
                }
            } 
            catch (JSONException exception) 
            {
                // A malformed cached list is only logged. The bank spinner then gets no adapter
                // from this block and selectedBankCode stays null.
                exception.printStackTrace();
            }

            branchNames.add(getResources().getString(R.string.Select_Branch));
            branchCodes.add(getResources().getString(R.string.Select_Branch));

            try 
            {
                // The branch list uses the same nesting, with its array under BranchCodeList, and
                // fills branchNames and branchCodes in step.
                response = new ServerResponse(AppUtils2.branchListResponse);
                JSONObject responseObj = new JSONObject(response.getMessage());

                if (responseObj.getString("statusCode").equals("00")) 
                {
                    JSONObject fibtyobj = new JSONObject(responseObj.getString("Message"));
                    JSONArray bnchCd = new JSONArray(fibtyobj.getString("BranchCodeList"));

                    if (bnchCd.length() >= 0) 
                    {
						for (int i = 0; i < bnchCd.length(); i ++)
						{
                            String[] keyObj = bnchCd.get(i).toString().split("-");
                            branchNames.add(keyObj[1]);
                            branchCodes.add(keyObj[0]);
                        }
                        ArrayAdapter<String> adapter = new BranchSpinnerAdapter(GMPPTransferForm.this, GMPPTransferForm.this, android.R.layout.simple_spinner_item, branchNames);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        branchSpinner.setAdapter(adapter);
                        branchSpinner.setOnItemSelectedListener(new BranchSelectedListener());
                    } 
                    else 
                    {
                        DialogUtils.showInfoDialog(getResources().getString(R.string.No_Branches_found), GMPPTransferForm.this);
                    }

                } 
                else 
                {
                    DialogUtils.showInfoDialog(responseObj.getString("Message"), GMPPTransferForm.this);
                }

            } 
            catch (JSONException exception) 
            {
                exception.printStackTrace();
            }
            
            accountTypeNames.add(getResources().getString(R.string.Select_Account_Type));
            accountTypeCodes.add(getResources().getString(R.string.Select_Account_Type));

            try 
            {
                // Account types are read from the same cached branch-list response, under
                // AccountTypeList. The empty and error cases use alert dialogs instead of info
                // dialogs.
                response = new ServerResponse(AppUtils2.branchListResponse);
                JSONObject responseObj = new JSONObject(response.getMessage());

                if (responseObj.getString("statusCode").equals("00")) 
                {
                    JSONObject fibtyobj = new JSONObject(responseObj.getString("Message"));
                    JSONArray bnchCd = new JSONArray(fibtyobj.getString("AccountTypeList"));

                    if (bnchCd.length() >= 0) 
                    {
						for (int i = 0; i < bnchCd.length(); i ++)
						{
                            String[] keyObj = bnchCd.get(i).toString().split("-");
                            accountTypeNames.add(keyObj[1]);
                            accountTypeCodes.add(keyObj[0]);
                        }
						ArrayAdapter<String> adapter = new AccountTypeSpinnerAdapter(GMPPTransferForm.this, GMPPTransferForm.this, android.R.layout.simple_spinner_item, accountTypeNames);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						accountTypeSpinner.setAdapter(adapter);
                        accountTypeSpinner.setOnItemSelectedListener(new AccountTypeSelectedListener());
                    } 
                    else 
                    {
                        DialogUtils.showAlertDialog(getResources().getString(R.string.No_AccountType_found), GMPPTransferForm.this);
                    }

                } 
                else 
                {
                    DialogUtils.showAlertDialog(responseObj.getString("Message"), GMPPTransferForm.this);
                }

            } 
            catch (JSONException exception) 
            {
                exception.printStackTrace();
            }
        }

		// Submit, cancel and the amount watcher are attached for every transaction type, after the
		// spinner setup.
		submitView.setOnClickListener(new TransferSubmitClickListener(GMPPTransferForm.this));

		amountField.addTextChangedListener(new AmountTextWatcher(GMPPTransferForm.this));

        cancelView.setOnClickListener(new TransferCancelClickListener(GMPPTransferForm.this));

	}

    /**
     * Stores the bank code at the selected position and styles the selected row. The placeholder
     * at position 0 is drawn gray and real entries black; rows are right-aligned when the current
     * language is ar and left-aligned otherwise.
     */
    public class BankSelectedListener implements AdapterView.OnItemSelectedListener
    {
        @Override
        public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) 
        {
            // The position indexes bankCodes directly, which works because the adapter shows
            // bankNames, built in step with bankCodes.
            selectedBankCode = bankCodes.get(position);

            if (position == 0) 
            {
                if (AppUtils2.currentLanguage.equals("ar")) 
                {
            		((TextView) view).setGravity(Gravity.RIGHT);
                    ((TextView) view).setTextColor(Color.GRAY);
				}
                else 
                {
                    ((TextView) view).setTextColor(Color.GRAY);
            		((TextView) view).setGravity(Gravity.LEFT);
                }
			} 
			else 
			{
                if (AppUtils2.currentLanguage.equals("ar")) 
                {
                    ((TextView) view).setGravity(Gravity.RIGHT);
                    ((TextView) view).setTextColor(Color.BLACK);
                }
                else 
                {
                    ((TextView) view).setTextColor(Color.BLACK);
                    ((TextView) view).setGravity(Gravity.LEFT);
                }
			}
        }

        /**
         * Left empty, so the last stored bank code is kept when the selection clears.
         */
        @Override
        public void onNothingSelected(AdapterView<?> arg0) 
        {

        }
    }

    /**
     * Follows the same pattern as the bank listener, storing from branchCodes into
     * selectedBranchCode.
     */
    public class BranchSelectedListener implements AdapterView.OnItemSelectedListener
    {

		@Override
		public void onItemSelected(AdapterView<?> adapter, View view, int position, long id)
		{
			selectedBranchCode = branchCodes.get(position);
			if (position == 0) 
            {
                
				if (AppUtils2.currentLanguage.equals("ar")) 
                {
                	((TextView) view).setGravity(Gravity.RIGHT);
                    ((TextView) view).setTextColor(Color.GRAY);
				}
                else 
                {
                    ((TextView) view).setTextColor(Color.GRAY);
                	((TextView) view).setGravity(Gravity.LEFT);
                }
			} 
			else 
			{
                if (AppUtils2.currentLanguage.equals("ar")) 
                {
                    ((TextView) view).setGravity(Gravity.RIGHT);
                    ((TextView) view).setTextColor(Color.BLACK);
                }
                else 
                {
                    ((TextView) view).setTextColor(Color.BLACK);
                    ((TextView) view).setGravity(Gravity.LEFT);
                }
			}

        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0)
        {

        }
    }

    /**
     * Follows the same pattern, storing from accountTypeCodes into selectedAccountTypeCode.
     */
    public class AccountTypeSelectedListener implements AdapterView.OnItemSelectedListener
    {
        @Override
        public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) 
        {
            selectedAccountTypeCode = accountTypeCodes.get(position);

            if (position == 0) 
            {
            	if (AppUtils2.currentLanguage.equals("ar")) 
                {
                	((TextView) view).setGravity(Gravity.RIGHT);
                    ((TextView) view).setTextColor(Color.GRAY);
				}
            	else
            	{
            		((TextView) view).setTextColor(Color.GRAY);
                	((TextView) view).setGravity(Gravity.LEFT);
            	}

            } 
            else
            {
            	if (AppUtils2.currentLanguage.equals("ar")) 
                {
                	((TextView) view).setGravity(Gravity.RIGHT);
                	((TextView) view).setTextColor(Color.BLACK);
				}
            	else
            	{
            		((TextView) view).setTextColor(Color.BLACK);
            		((TextView) view).setGravity(Gravity.LEFT);
            	}
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) 
        {

        }
    }

}
