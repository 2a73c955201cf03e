/*
 * Drives a merchant payment form and sends it to the server. onCreate finds the views by id,
 * applies fonts, amount filters and limit hints, and attaches listener objects that receive this
 * activity for back, logout, submit, account and cancel. submitRequest builds a parameter map
 * according to transactionType, disables the submit button and runs an HttpRequestTask that calls
 * back into onServerResponse. onServerResponse re-enables submit, dismisses the task's progress
 * dialog, and either shows a message or opens MpinCheck or Confirmation_MPINActivity depending on
 * transactionType. The request field links the two methods, and transactionType must be set before
 * either one runs.
 */
package com.mellenex.fib.More;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mellenex.fib.ui.Confirmation_MPINActivity;
import com.mellenex.fib.ui.MpinCheck;
import com.mellenex.fib.ui.R;
import com.mellenex.fib.utility.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.BackClickListener;
import unnamed.CancelClickListener;
import unnamed.RequestKeys;
import unnamed.ConfigKeys;
import unnamed.AccountClickListener;
import unnamed.DialogUtils;
import unnamed.DropDownItem;
import unnamed.EditTextBinder;
import unnamed.HttpRequestTask;
import unnamed.IntentKeys;
import unnamed.LabelLoader;
import unnamed.LogoutClickListener;
import unnamed.RecyclerTouchListener;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ServerResponse;
import unnamed.StringDecryptor;
import unnamed.StringUtils2;
import unnamed.SubmitClickListener;

public class GenerateQRCode extends BaseActivity implements ResponseListener {

    public static final int DEFAULT_MODE = 0;
    /**
     * These views are assigned by findViewById in onCreate; their fields are public so the
     * listener classes given this activity can reach them.
     */
    public TextView headerView, submitView, cancelView;
    public ImageView backView;
    private String tag = StringDecryptor.decrypt(-269406933564347L);
    /**
     * transactionType selects both the request shape and the response branch, and reference is
     * sent and stored with the purchase. Neither is assigned within this class, so a null
     * transactionType makes submitRequest and onServerResponse throw, and both catch and log the
     * exception.
     */
    public String label = StringDecryptor.decrypt(-269411228531643L), transactionType = null, reference;
    public EditText merchantAccountInput, amountInput, mobileInput, remarksInput, secondAmountInput, accountInput;
    /**
     * Holds the task from the latest submitRequest that reached the network; onServerResponse
     * dismisses its progress dialog.
     */
    public HttpRequestTask request;
    public double minLimit, maxLimit, totalAmount;
    public ArrayList<DropDownItem> items = new ArrayList<>();
    public RecyclerTouchListener itemTouchListener;
    /**
     * This annotation is paired with GenerateQRCode_ViewBinding, but onCreate assigns the field
     * directly with findViewById.
     */
    @BindView(R.id.rv_app_drop_down)
    public RecyclerView rvAppDropDown;

    /**
     * Loaded from font index 1 and used for the header.
     */
    @Nullable
    public Typeface titleTypeface;
    /**
     * Loaded from font index 5 and used for the buttons and input fields.
     */
    @Nullable
    public Typeface buttonTypeface;


    @Override
    public void onServerResponse(String data) {
        // Re-enabling comes first so every outcome, including timeout and parse failure, lets the
        // user submit again.
        submitView.setEnabled(true);
        // A reply equal to this constant, ignoring case, is treated as a timeout: the timeout
        // error is shown and nothing is parsed.
        if (data.equalsIgnoreCase(StringDecryptor.decrypt(-269613091994555L))) {
            request.progressDialog.dismiss();
            DialogUtils.showError(getResources().getString(R.string.SERVER_TIMEOUT),
                    GenerateQRCode.this);
            return;
        }
        try {
            request.progressDialog.dismiss();
            ServerResponse response = new ServerResponse(data);
            // A status equal to this constant means the message text is for display; it is
            // replaced by the session-expired text when it matches a second constant.
            if (response.getStatus().equals(StringDecryptor.decrypt(-269720466176955L))) {
                if (response.getMessage().equals(StringDecryptor.decrypt(-269664631602107L))) {
                    DialogUtils.showMessage(
                            getResources().getString(R.string.SESSION_EXPIRED), GenerateQRCode.this);
                    request.progressDialog.dismiss();
                } else {

                    DialogUtils.showMessage(response.getMessage(), GenerateQRCode.this);
                    request.progressDialog.dismiss();

                }
            } else {
                // Otherwise the message itself is JSON; a missing key makes getString throw, which
                // leads to the generic error below.
                JSONObject jsonObject = new JSONObject(response.getMessage());

                // Nothing further happens unless this JSON field equals the expected constant.
                if ((jsonObject.getString(StringDecryptor.decrypt(-269668926569403L))).equals(
                        StringDecryptor.decrypt(-269767710817211L))) {



                    // Three transaction types are handled: two open MpinCheck with different
                    // titles, one stores the form and opens Confirmation_MPINActivity, and any
                    // other type opens nothing.
                    if (transactionType.equals(StringDecryptor.decrypt(-269763415849915L))) {

                        Intent intent = new Intent(this, MpinCheck.class);
                        intent.putExtra(IntentKeys.extraKeys[4],
                                getResources().getString(R.string.Merchant_Customer_Scan_Payment));
                        // The value is read from the JSON under the name in extraKeys[0] and
                        // passed on under dataKeys[3].
                        intent.putExtra(IntentKeys.dataKeys[3],
                                jsonObject.getString(IntentKeys.extraKeys[0]));
                        startActivity(intent);
                    } else if (transactionType.equals(StringDecryptor.decrypt(-269754825915323L))) {

                        Intent intent = new Intent(this, MpinCheck.class);
                        intent.putExtra(IntentKeys.extraKeys[4],
                                getResources().getString(R.string.Static_QR_Code));
                        intent.putExtra(IntentKeys.dataKeys[3],
                                jsonObject.getString(IntentKeys.extraKeys[0]));
                        startActivity(intent);
                    } else if (transactionType.equals(StringDecryptor.decrypt(-269845020228539L))) {

                        // The values are stored in this fixed order: amount, remarks, mobile,
                        // reference.
                        ArrayList<String> list = new ArrayList<>();
                        list.add(amountInput.getText().toString());
                        list.add(remarksInput.getText().toString());
                        list.add(mobileInput.getText().toString());
                        list.add(reference);
                        LabelLoader.store(list, StringDecryptor.decrypt(-269900854803387L),
                                this);
                        Intent intent = new Intent(this, Confirmation_MPINActivity.class);
                        intent.putExtra(IntentKeys.extraKeys[4],
                                getResources().getString(R.string.Purchase_Transaction));
                        // The amount is also passed directly in the intent, alongside the stored
                        // list.
                        intent.putExtra(IntentKeys.extraKeys[10],
                                amountInput.getText().toString());
                        intent.putExtra(IntentKeys.dataKeys[3],
                                jsonObject.getString(
                                        StringDecryptor.decrypt(-269883674934203L)));
                        startActivity(intent);
                    }


                }
            }
        } catch (Exception e) {
            // Parse errors, missing keys and a null transactionType all end here as the generic
            // server error.
            AppUtils2.logError(e);
            DialogUtils.showMessage(getResources().getString(R.string.dialog_server_eng_err),
                    GenerateQRCode.this);
        }
    }

    /**
     * Called when the form is submitted; the button stays disabled until onServerResponse runs or
     * the offline branch re-enables it, and an exception thrown in between is only logged.
     */
    public void submitRequest() {
        try {
            submitView.setEnabled(false);

            RequestParams params = new RequestParams();
            RequestBuilder builder = new RequestBuilder();
            HashMap<String, String> param;

            // For this type, the request is built from the LOG_OUT_REQ name with no form fields.
            // Every other type uses a fixed request name and adds amount, remarks, mobile,
            // reference and account under requestKeys 5, 6, 7, 8 and 2.
            if (transactionType.equals(StringDecryptor.decrypt(-269479948008379L))) {
                param = builder.build(getResources().getString(R.string.LOG_OUT_REQ),
                        GenerateQRCode.this);
            } else {
                param = builder.build(StringDecryptor.decrypt(-269578732256187L),
                        GenerateQRCode.this);

                param.put(ConfigKeys.requestKeys[5], amountInput.getText().toString());
                param.put(ConfigKeys.requestKeys[6], remarksInput.getText().toString());
                param.put(ConfigKeys.requestKeys[7], mobileInput.getText().toString());
                param.put(ConfigKeys.requestKeys[8], reference);
                param.put(ConfigKeys.requestKeys[2], accountInput.getText().toString());
            }
            // Without a connection no task is created, the button is re-enabled and an error
            // dialog is shown.
            if (DialogUtils.isNetworkConnected(GenerateQRCode.this)) {
                // A new task is made for each submission and stored in request before execution,
                // so the response handler dismisses the right dialog.
                HttpRequestTask requestTask = new HttpRequestTask();
                request = requestTask;
                requestTask.context = GenerateQRCode.this;
                // Setting this activity as listener routes the reply to onServerResponse.
                requestTask.listener = GenerateQRCode.this;
                requestTask.execute(RequestParams.encode(param));
            } else {
                submitView.setEnabled(true);
                DialogUtils.showError(
                        getResources().getString(R.string.isInternetConnection),
                        GenerateQRCode.this);
            }
        } catch (Exception e) {
            AppUtils2.logError(e);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Runs before super.onCreate, as in the menu screens.
        AppUtils.setupActivity(this);
        super.onCreate(savedInstanceState);


        setContentView(R.layout.generateqrcode);
        Intent intent = getIntent();
        // Checked outside the try, so any exception it raises is not caught here.
        StringUtils2.checkExtra(

                intent.getStringExtra(StringDecryptor.decrypt(-269398343629755L)));


        try {


            // Assigned directly, since onCreate never calls ButterKnife.bind.
            rvAppDropDown = findViewById(R.id.rv_app_drop_down);

            headerView = findViewById(R.id.form_header);
            titleTypeface = AppUtils2.loadTypeface(AppConstants.fontNames[1], this);
            buttonTypeface = AppUtils2.loadTypeface(AppConstants.fontNames[5], this);
            AppUtils2.loadTypeface(AppConstants.fontNames[2], this);

            headerView.setTypeface(titleTypeface);
            headerView.setText(getString(R.string.Pay_Merchant));

            

            submitView = (TextView) findViewById(R.id.txtvewsubmit);
            cancelView = (TextView) findViewById(R.id.txtvewcancel);
            // accountInput is an EditText that later gets its own click listener, and it is sent
            // as the account parameter.
            accountInput = (EditText) findViewById(R.id.spinneraccount);
            submitView.setTypeface(buttonTypeface);
            submitView.setText(getResources().getString(R.string.Send));

            cancelView.setTypeface(buttonTypeface);
            accountInput.setTypeface(buttonTypeface);

            ImageView image = findViewById(R.id.image);
            image.setImageResource(R.drawable.qr_code_w);

            merchantAccountInput = (EditText) findViewById(R.id.editmerchantacc);
            amountInput = (EditText) findViewById(R.id.editmeramount);
            mobileInput = (EditText) findViewById(R.id.editmobileNum);
            remarksInput = (EditText) findViewById(R.id.editremarks);
            EditText merchantReceiverInput = (EditText) findViewById(R.id.editmerrecid);
            secondAmountInput = (EditText) findViewById(R.id.editmeramount1);

            merchantAccountInput.setTypeface(buttonTypeface);
            amountInput.setTypeface(buttonTypeface);
            mobileInput.setTypeface(buttonTypeface);
            remarksInput.setTypeface(buttonTypeface);
            secondAmountInput.setTypeface(buttonTypeface);

            secondAmountInput.setHint(
                    getResources().getString(
                            R.string.MAXAMT)
                            + StringDecryptor.decrypt(-269505717812155L)
                            + LabelLoader.load(RequestKeys.labelKeys[2], this));

            // Only these five inputs are passed to EditTextBinder; accountInput and the merchant
            // receiver field are left out.
            EditText[] etfields = new EditText[]{
                    merchantAccountInput, amountInput, mobileInput, remarksInput,
                    secondAmountInput
            };
            EditTextBinder.bind(etfields, this);

            // Both amount inputs share the same amount filter.
            amountInput.setFilters(new InputFilter[]{AppUtils2.amountFilter});
            secondAmountInput.setFilters(new InputFilter[]{AppUtils2.amountFilter});

            // Each hint is the MAXAMT text, a separator constant and the label stored under
            // labelKeys[2], joined in that order.
            amountInput.setHint(
                    getResources().getString(
                            R.string.MAXAMT)
                            + StringDecryptor.decrypt(-269462768139195L)
                            + LabelLoader.load(RequestKeys.labelKeys[2], this));

            secondAmountInput.setHint(
                    getResources().getString(
                            R.string.MAXAMT)
                            + StringDecryptor.decrypt(-269454178204603L)
                            + LabelLoader.load(RequestKeys.labelKeys[2], this));

            RelativeLayout qrScanningLayout = findViewById(R.id.qr_scanning_layout);
            RelativeLayout layoutForm = findViewById(R.id.form_layout);
            backView = findViewById(R.id.back);
            backView.setVisibility(View.VISIBLE);
            // Each handler object receives this activity and works through its public fields and
            // methods.
            backView.setOnClickListener(new BackClickListener(this));

            ImageView logoutView = (ImageView) findViewById(R.id.logout);
            logoutView.setOnClickListener(new LogoutClickListener(this));

            submitView.setOnClickListener(new SubmitClickListener(this));

            accountInput.setOnClickListener(new AccountClickListener(this));
            cancelView.setOnClickListener(new CancelClickListener(this));

            
        } catch (Exception e) {
            // A failure during setup is only logged, and any listeners not yet attached at that
            // point stay unset.
            AppUtils2.logError(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
