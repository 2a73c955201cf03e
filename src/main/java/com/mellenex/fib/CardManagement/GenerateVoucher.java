/*
 * Runs a voucher form whose visible fields depend on the title passed in the launching intent.
 * onCreate finds the views, sets fonts and the amount hint, shows or hides fields per title, and
 * wires listener classes to the buttons. loadDropDown lists the stored accounts and writes the
 * tapped one into accountInput and selectedCode. submitVoucherRequest sends either a voucher
 * request or a logout request through HttpRequestTask. onResponse parses the reply and, for the
 * matching action, saves the entered values and opens MpinCheck.
 */
package com.mellenex.fib.CardManagement;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mellenex.fib.ui.AppDropdown.AppSrcDropDownAdapter;
import com.mellenex.fib.ui.MpinCheck;
import com.mellenex.fib.ui.R;
import com.mellenex.fib.utility.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AccountClickListener;
import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.BackClickListener3;
import unnamed.CancelClickListener2;
import unnamed.RequestKeys;
import unnamed.ConfigKeys;
import unnamed.DialogUtils;
import unnamed.DropDownItem;
import unnamed.EditTextBinder;
import unnamed.HttpRequestTask;
import unnamed.IntentKeys;
import unnamed.KeyboardUtil;
import unnamed.LabelLoader;
import unnamed.LogoutClickListener3;
import unnamed.RecyclerTouchListener;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ResponseParser;
import unnamed.StringDecryptor;
import unnamed.StringUtils2;
import unnamed.SubmitClickListener2;

public class GenerateVoucher extends BaseActivity implements ResponseListener {

    @Nullable
    public Typeface headerFont, buttonFont;
    /**
     * action picks the request built in submitVoucherRequest and the branch taken in onResponse.
     * It must be non-null before either runs, or equals throws and the call ends in its catch.
     * selectedCode holds the account name last tapped in the dropdown.
     */
    public String title, action = null, selectedCode;

    public RecyclerView dropDownList;
    public RecyclerTouchListener dropDownTouchListener;
    public TextView headerText, submitButton, cancelButton;
    public ImageView backButton, logoutButton;
    public EditText accountInput, amountInput, remarksInput, voucherInput, mobileInput;

    /**
     * Replaced by a fresh list on each loadDropDown call. The tap callback reads this field, so it
     * always indexes the current list.
     */
    public ArrayList<DropDownItem> dropDownItems = new ArrayList<>();

    public HttpRequestTask dialog;
    public ResponseParser response;
    public final static int DEFAULT_VALUE = 0;

    @Override
    public void onResponse(String response) {
        // Re-enabled before anything can throw, so every outcome undoes the disabling done in
        // submitVoucherRequest and the user can retry.
        submitButton.setEnabled(true);

        try {

            dialog.progressDialog.dismiss();

            if (!StringUtils2.orEmpty(response).isEmpty() && !(StringUtils2.orEmpty(response).length() == 0)) {

                // A reply equal to this fixed marker is treated as a timeout and is never parsed.
                if (response.equalsIgnoreCase(StringDecryptor.decrypt(-241463876336571L))) {
                    AppUtils.showTimeoutError(this);

                } else {
                    this.response = new ResponseParser(response, this);

                    if (StringUtils2.orEmpty(this.response.getData()).length() == 0 && StringUtils2.orEmpty(this.response.getStatusCode()).length() == 0) {
                        AppUtils.showServerError(this);

                    } else if (this.response.getStatusCode().equalsIgnoreCase("V2244")) {
                        String encData = this.response.getData();
                    } else if (this.response.getResponseCode().length() != 0 && this.response.getErrorCode().length() == 0) {
                        // Only "00" proceeds, and then only the action matching the fixed value
                        // below acts. A successful reply for any other action changes nothing on
                        // screen.
                        if (this.response.getResponseCode().equals("00")) {
                            JSONObject jsonObject = new JSONObject(this.response.getData());

                            if (this.action.equals(StringDecryptor.decrypt(-241433811565499L))) {
                                JSONObject dataObj = jsonObject.getJSONObject(IntentKeys.DATA_KEYS[0]);
                                ArrayList<String> field = new ArrayList<>();
                                ArrayList<String> hint = new ArrayList<>();
                                // dataObj.length() equals the number of keys the iterator yields,
                                // so the loop visits each key once. field and hint stay
                                // index-aligned; for example, {"a":"1","b":"2"} gives field [a, b]
                                // and hint [1, 2] in the iteration order.
                                Iterator keys = dataObj.keys();// get every key in dataObj

                                for (int i = 0; i < dataObj.length(); ++i) {
                                    String key = (String) keys.next();
                                    String value = dataObj.getString(key);

                                    field.add(key);
                                    hint.add(value);
                                }


                                // Saved in a fixed order: the generate label, the selected account
                                // code, the entered amount and the entered mobile number.
                                ArrayList<String> values = new ArrayList<>();
                                values.add(getResources().getString(R.string.generate));
                                values.add(selectedCode);
                                values.add(amountInput.getText().toString());
                                values.add(mobileInput.getText().toString());
                                LabelLoader.store(values, StringDecryptor.decrypt(-241532595813307L), this);

                                Intent i = new Intent(this, MpinCheck.class);

                                // MpinCheck receives the keys and the values as two parallel
                                // lists, plus the label, a transaction field from the JSON, the
                                // response code and two fixed extras.
                                i.putStringArrayListExtra(IntentKeys.EXTRAS[2], field);
                                i.putStringArrayListExtra(IntentKeys.EXTRAS[3], hint);
                                i.putExtra(IntentKeys.EXTRAS[4], getResources().getString(R.string.generate));
                                i.putExtra(IntentKeys.EXTRAS[0], jsonObject.getString(StringDecryptor.decrypt(-241584135420859L)));
                                i.putExtra(IntentKeys.RESULT_EXTRAS[7], this.response.getResponseCode());
                                i.putExtra(IntentKeys.EXTRAS[8], StringDecryptor.decrypt(-241549775682491L));
                                i.putExtra(IntentKeys.EXTRAS[9], StringDecryptor.decrypt(-241579840453563L));
                                startActivity(i);
                            }
                        } else {
                            AppUtils.showDialogMessage(this.response.getMessage(), this);
                        }
                    } else if (this.response.getErrorCode().equalsIgnoreCase("98")) {
                        AppUtils.showLogoutDialog(this.response.getData(), this);
                    } else {
                        AppUtils.showErrorMessage(this.response.getData(), this);
                    }
                }

            } else {
                AppUtils.showServerError(this);
            }
        } catch (Exception ex) {
            ex.getStackTrace();
            // Any exception, including a null action or a missing JSON field, ends in the generic
            // server-error dialog.
            AppUtils.showServerError(this);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppUtils.setupActivity(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.cardlesswithdrawal);
        headerFont = AppUtils2.loadFont(AppConstants.FONTS[1], this);
        buttonFont = AppUtils2.loadFont(AppConstants.FONTS[5], this);
        Typeface textfont = AppUtils2.loadFont(AppConstants.FONTS[2], this);


        try {
            Intent intent = getIntent();
            // The launching intent must supply this title: it drives both the header and the field
            // layout. If it is absent, title.equals below throws and the click wiring after it is
            // skipped.
            title = intent.getStringExtra(StringDecryptor.decrypt(-241377976990651L));

            dropDownList = findViewById(R.id.rv_app_drop_down);
            headerText = findViewById(R.id.form_header);
            headerText.setText(title);
            headerText.setTypeface(headerFont);

            accountInput = findViewById(R.id.spinneraccount);
            submitButton = findViewById(R.id.txtvewsubmit);
            cancelButton = findViewById(R.id.txtvewcancel);

            submitButton.setTypeface(buttonFont);
            cancelButton.setTypeface(buttonFont);

            ImageView imgView = findViewById(R.id.image);
            imgView.setImageResource(R.drawable.generate_vochure_w);

            amountInput = findViewById(R.id.amount);
            remarksInput = findViewById(R.id.remarks);
            mobileInput = findViewById(R.id.mobilenumber);
            // The hint joins the max-amount label, a separator and a limit value read back through
            // LabelLoader.
            amountInput.setHint(getString(R.string.MAXAMT) + StringDecryptor.decrypt(-241347912219579L) + LabelLoader.read(RequestKeys.LIMIT_KEYS[2], this));

            // EditTextBinder gets the amount, remarks and mobile fields; the account field is not
            // included because it is tapped to open the dropdown rather than typed into.
            EditText[] txtcursor = {amountInput, remarksInput, mobileInput};

            EditTextBinder.bind(txtcursor, this);

            amountInput.setTypeface(buttonFont);
            remarksInput.setTypeface(buttonFont);
            mobileInput.setTypeface(buttonFont);
            accountInput.setTypeface(buttonFont);

            accountInput = findViewById(R.id.spinneraccount);
            voucherInput = findViewById(R.id.spinnervoucher);

            // The title picks the form. ATM agent hides the voucher field. Remittance hides it and
            // opens the account list at once. Generate hides remarks and voucher and shows account
            // and mobile. View hides remarks, amount and account and shows voucher. Any other
            // title keeps the layout's defaults.
            if (title.equals(getResources().getString(R.string.ATM_Agent))) {
                voucherInput.setVisibility(View.GONE);
            } else if (title.equals(getResources().getString(R.string.Remittance))) {
                voucherInput.setVisibility(View.GONE);

                loadDropDown();

            } else if (title.equals(getResources().getString(R.string.generate))) {
                remarksInput.setVisibility(View.GONE);
                voucherInput.setVisibility(View.GONE);
                accountInput.setVisibility(View.VISIBLE);
                mobileInput.setVisibility(View.VISIBLE);
            } else if (title.equals(getResources().getString(R.string.view))) {
                remarksInput.setVisibility(View.GONE);
                amountInput.setVisibility(View.GONE);
                accountInput.setVisibility(View.GONE);
                voucherInput.setVisibility(View.VISIBLE);
            }

            // Each listener is constructed with this activity, so the handlers for taps on the
            // account field, submit, cancel, back and logout live in those classes.
            accountInput.setOnClickListener(new AccountClickListener(this));
            submitButton.setOnClickListener(new SubmitClickListener2(this));
            cancelButton.setOnClickListener(new CancelClickListener2(this));

            backButton = findViewById(R.id.back);
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new BackClickListener3(this));

            logoutButton = findViewById(R.id.logout);
            logoutButton.setVisibility(View.VISIBLE);
            logoutButton.setOnClickListener(new LogoutClickListener3(this));


        } catch (Exception e1) {
            AppUtils2.logException(e1);
        }
    }

    /**
     * Rebuilds the account list from the JSON array returned by AppConstants.getAccounts,
     * splitting each string entry on a fixed separator. Piece 0 becomes the key and piece 1 the
     * value. An entry with no separator yields one piece, so valuesArr[1] throws, the error is
     * logged, and the list is never shown.
     */
    public final void loadDropDown() {
        dropDownItems = new ArrayList<>();

        try {
            JSONArray jsonArray = new JSONArray(AppConstants.getAccounts(this));

            for (int i = 0; i < jsonArray.length(); i++) {
                String values = jsonArray.getString(i);
                String[] valuesArr = values.split(StringDecryptor.decrypt(-241373682023355L));

                String key = valuesArr[0];
                String value = valuesArr[1];

                dropDownItems.add(new DropDownItem(key, value));
            }

            dropDownList.setLayoutManager(new LinearLayoutManager(this));
            dropDownList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            AppSrcDropDownAdapter dropDownAdapter = new AppSrcDropDownAdapter(dropDownItems, true);
            dropDownList.setAdapter(dropDownAdapter);

            // Removing the previous listener before adding a new one keeps one tap handler however
            // often the list is reopened. On the first call the field is still null.
            dropDownList.removeOnItemTouchListener(dropDownTouchListener);
            dropDownTouchListener = new RecyclerTouchListener(this, new RecyclerTouchListener.ItemClickCallback() {
                @Override
                public void onItemClick(View view, int position) {
                    // The tapped item's name fills both the visible account field and
                    // selectedCode, which later becomes a request parameter. The list then hides
                    // itself.
                    accountInput.setText(dropDownItems.get(position).name);
                    selectedCode = dropDownItems.get(position).name;

                    String acctype = dropDownItems.get(position).type;

                    dropDownList.setVisibility(View.GONE);
                }
            });

            dropDownList.addOnItemTouchListener(dropDownTouchListener);

            KeyboardUtil.hide(this);
            // The cast requires the dropdown's parent to be a RelativeLayout. The rule anchors the
            // list directly below the account field, and requestLayout applies it.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dropDownList.getLayoutParams();
            params.addRule(RelativeLayout.BELOW, R.id.spinneraccount);
            dropDownList.requestLayout();

            dropDownList.setVisibility(View.VISIBLE);
            dropDownList.requestFocus();
        } catch (Exception e1) {
            AppUtils2.logException(e1);
        }
    }

    /**
     * Disables submit so repeated taps cannot send duplicate requests. onResponse or the offline
     * branch turns it back on.
     */
    public void submitVoucherRequest() {
        try {
            submitButton.setEnabled(false);

            RequestParams enc = new RequestParams();
            RequestBuilder builder = new RequestBuilder();
            HashMap<String, String> map;

            // Any action other than the fixed value builds the voucher confirmation request with
            // selectedCode, the amount and the mobile number. The fixed value builds a logout
            // request instead.
            if (!action.equalsIgnoreCase(StringDecryptor.decrypt(-241365092088763L))) {
                map = builder.build(getString(R.string.FIB_GET_VOUCHER_CONF), this);
                map.put(ConfigKeys.REQUEST_KEYS[1], selectedCode);
                map.put(ConfigKeys.REQUEST_KEYS[3], amountInput.getText().toString());
                map.put(IntentKeys.PARAM_KEYS[5], mobileInput.getText().toString());
            } else {
                map = builder.build(getResources().getString(R.string.LOG_OUT_REQ), this);
            }

            if (DialogUtils.isNetworkAvailable(this)) {
                this.dialog = new HttpRequestTask();
                // The reply comes back to onResponse through listener, and dialog is stored so
                // onResponse can dismiss its progress dialog.
                this.dialog.listener = this;
                this.dialog.context = this;
                String message = RequestParams.encode(map);
                this.dialog.send(message);
            } else {
                // With no network nothing is sent, so the button is re-enabled here because
                // onResponse will never run.
                submitButton.setEnabled(true);
                DialogUtils.showAlert(getResources().getString(R.string.isInternetConnection), this);
            }
        } catch (Exception ex) {
            AppUtils2.logException(ex);
        }
    }
}
