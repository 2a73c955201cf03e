/*
 * Confirmation screen that collects a PIN and turns the server's reply to a submitted transaction
 * into a result screen or a dialog. onCreate reads the transaction type and other values from the
 * launching intent, binds the views, attaches click listeners that are each built with this
 * activity, and stores each completed PIN in enteredPin. As a ResponseListener, handleResponse
 * receives the raw reply, wraps it in ServerResponse and ResponseParser, and on success reads the
 * body as JSON. A status field and transactionType then select an Intent for ResultActivityNew,
 * which is filled with the message, the type, fixed marker values and sometimes two label lists
 * before this screen usually finishes. A timeout marker, error codes and parse failures end in
 * dialogs instead of navigation.
 */
package com.mellenex.fib.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.mellenex.fib.pin.PinEntryEditText;
import com.mellenex.fib.utility.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.ServerResponse;
import unnamed.IntentKeys;
import unnamed.LabelLoader;
import unnamed.ResponseParser;
import unnamed.ResponseListener;
import unnamed.DialogUtils;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.HttpRequestTask;
import unnamed.SubmitClickListener4;
import unnamed.StringDecryptor;
import unnamed.BackClickListener8;
import unnamed.LogoutClickListener8;
import unnamed.CancelClickListener4;

/**
 * Public fields are shared with the listener classes constructed in onCreate, which all receive
 * this activity. transactionType, set in onCreate, drives nearly every decision in handleResponse,
 * so onCreate must have run before any reply is delivered.
 */
public class Confirmation_MPINActivityMessage extends BaseActivity implements ResponseListener {
    /**
     * Stays null until onCreate copies it from the launching intent. The branch tests in
     * handleResponse call equals and equalsIgnoreCase on it, so it must be set before a reply
     * reaches handleResponse.
     */
    public String transactionType = null;
    /**
     * Both fonts come from AppUtils2.getTypeface in onCreate. primaryFont styles the sub-header,
     * and secondaryFont styles the cancel, submit and message text views.
     */
    @Nullable
    public Typeface primaryFont, secondaryFont;
    /**
     * Carries a view-binding annotation, but onCreate also assigns it with findViewById, so the
     * field is filled by that call regardless.
     */
    @BindView(R.id.txt_pin_entry)
    public PinEntryEditText pinEntry;
    /**
     * All three are assigned in onCreate. cancelButton and submitButton get click listeners built
     * with this activity, and messageText shows a message passed in the intent for card block and
     * unblock requests.
     */
    public TextView cancelButton, submitButton, messageText;
    /**
     * Filled once in onCreate by LabelLoader.loadLabels; the field is public, so code that holds
     * this activity can read it.
     */
    public String[] labels;
    /**
     * Not assigned in this class. handleResponse calls getDialog().dismiss() on it in the timeout,
     * remittance and purchase paths, so it must be set before a reply arrives on any of them.
     */
    public HttpRequestTask loadingHelper;
    /**
     * Used only in the remittance and purchase paths, where it replaces the loading dialog with a
     * non-cancelable custom progress dialog while the result screen is launched.
     */
    public ProgressDialog progressDialog;
    /**
     * Rebuilt from each raw reply. Its body is parsed as JSON on the success path and is also the
     * text shown by the catch block in handleResponse.
     */
    public ServerResponse serverResponse;
    /**
     * Rebuilt from each raw reply. Its response data and error code decide between the success
     * path, the logout dialog for code 98, and a plain error message.
     */
    public ResponseParser responseParser;
    /**
     * Begins with the value set in the constructor and is replaced by the PIN text each time the
     * pin field reports a complete entry. Because it is marked NonNull, the constructor gives it a
     * value before any listener can run.
     */
    @NonNull
    public String enteredPin;

    /**
     * Runs before onCreate. The results of the first four decrypt calls are not stored; only the
     * fifth is kept, as the starting value of enteredPin.
     */
    public Confirmation_MPINActivityMessage() {
        StringDecryptor.decrypt(-53241229556667L);
        StringDecryptor.decrypt(-53245524523963L);
        StringDecryptor.decrypt(-53198279883707L);
        StringDecryptor.decrypt(-53202574851003L);
        enteredPin = StringDecryptor.decrypt(-53189689949115L);
    }

    /**
     * Handles each server reply, checking in this order: the timeout marker, then parser success
     * (non-empty data and an empty error code), then error code 98, then any other error. On
     * success the body is read as JSON and two independent field checks decide where to navigate.
     * Any exception thrown on the success path, such as a missing JSON key, is caught at the end,
     * and the raw body is shown as an error.
     */
    @Override
    public void handleResponse(String response) {
        // The raw text is compared case-insensitively with a fixed marker before any parsing. On a
        // match no wrapper is built: the loading dialog is closed and the SERVER_TIMEOUT resource
        // text is shown.
        if (response.equalsIgnoreCase(StringDecryptor.decrypt(-58798917237691L))) {
            loadingHelper.getDialog().dismiss();
            DialogUtils.showAlert(getResources().getString(R.string.SERVER_TIMEOUT), Confirmation_MPINActivityMessage.this);
        } else {
            try {
                // Both wrappers are built from the same raw text. ServerResponse supplies the body
                // parsed below, and ResponseParser supplies the data, error code and error message
                // that choose the outcome.
                serverResponse = new ServerResponse(response);
                responseParser = new ResponseParser(response, Confirmation_MPINActivityMessage.this);
                // Both conditions must hold. For example, non-empty data with an empty error code
                // continues here; error code 98 goes to the logout dialog; anything else,
                // including empty data with an empty error code, goes to showErrorMessage.
                if (responseParser.getResponseData().length() != 0 && responseParser.getErrorCode().length() == 0) {
                    // Only the body is parsed as JSON, not the whole reply. A malformed body
                    // throws here and reaches the catch block, which shows that body as the error.
                    JSONObject json = new JSONObject(serverResponse.getBody());
                    // First status check. The field is tested and read through decrypted key
                    // strings, and its value chooses among three outcomes: dispatch by
                    // transactionType, a second dispatch further down, or a message dialog.
                    if (json.has(StringDecryptor.decrypt(-58768852466619L))) {
                        String status = json.getString(StringDecryptor.decrypt(-58867636714427L));
                        // On a match, the chain below takes the first branch whose test succeeds,
                        // so the order of the tests matters. Most branches pass three extras: the
                        // JSON message under RESULT_KEYS[0] as RESULT_KEYS[6], the type as
                        // RESULT_KEYS[7], and a fixed decrypted value as RESULT_KEYS[8].
                        if (status.equals(StringDecryptor.decrypt(-58880521616315L))) {

                            // The three beneficiary types share one simple result with no label
                            // lists. These resource strings are compared with equals, so their
                            // case must match exactly.
                            if (transactionType.equals(getResources().getString(R.string.Add_Beneficiary_Same_Bank_Account)) || transactionType.equals(getResources().getString(R.string.Edit_Beneficiary)) || transactionType.equals(getResources().getString(R.string.Biller_Edit_Beneficiary))) {
                                Intent intentBeneficiaryNew = new Intent(Confirmation_MPINActivityMessage.this, ResultActivityNew.class);
                                intentBeneficiaryNew.putExtra(IntentKeys.RESULT_KEYS[6], json.getString(IntentKeys.RESULT_KEYS[0]));
                                intentBeneficiaryNew.putExtra(IntentKeys.RESULT_KEYS[7], transactionType);
                                intentBeneficiaryNew.putExtra(IntentKeys.RESULT_KEYS[8], StringDecryptor.decrypt(-58824687041467L));
                                startActivity(intentBeneficiaryNew);
                                // Finishing removes this screen from the back stack, so pressing
                                // back on the result screen does not return to the PIN entry.
                                Confirmation_MPINActivityMessage.this.finish();
                            } else if (transactionType.equals(StringDecryptor.decrypt(-58854751812539L))) {
                                Intent intentBeneficiaryNew = new Intent(Confirmation_MPINActivityMessage.this, ResultActivityNew.class);
                                intentBeneficiaryNew.putExtra(IntentKeys.RESULT_KEYS[6], json.getString(IntentKeys.RESULT_KEYS[0]));
                                intentBeneficiaryNew.putExtra(IntentKeys.RESULT_KEYS[7], transactionType);
                                intentBeneficiaryNew.putExtra(IntentKeys.RESULT_KEYS[8], StringDecryptor.decrypt(-58897701485499L));
                                startActivity(intentBeneficiaryNew);
                                Confirmation_MPINActivityMessage.this.finish();
                            } else if (transactionType.equals(getResources().getString(R.string.addBillers))) {
                                Intent intentAddBillersNew = new Intent(Confirmation_MPINActivityMessage.this, ResultActivityNew.class);
                                intentAddBillersNew.putExtra(IntentKeys.RESULT_KEYS[6], json.getString(IntentKeys.RESULT_KEYS[0]));
                                intentAddBillersNew.putExtra(IntentKeys.RESULT_KEYS[7], transactionType);
                                intentAddBillersNew.putExtra(IntentKeys.RESULT_KEYS[8], StringDecryptor.decrypt(-58910586387387L));
                                startActivity(intentAddBillersNew);
                                Confirmation_MPINActivityMessage.this.finish();
                            } else if (transactionType.equals(getResources().getString(R.string.Add_Standing_Order)) || transactionType.equals(getResources().getString(R.string.Delete_Standing_Order))) {
                                Intent submitStandingOrders = new Intent(Confirmation_MPINActivityMessage.this, ResultActivityNew.class);
                                submitStandingOrders.putExtra(IntentKeys.RESULT_KEYS[6], json.getString(IntentKeys.RESULT_KEYS[0]));
                                submitStandingOrders.putExtra(IntentKeys.RESULT_KEYS[7], transactionType);
                                submitStandingOrders.putExtra(IntentKeys.RESULT_KEYS[8], StringDecryptor.decrypt(-59009370635195L));
                                startActivity(submitStandingOrders);
                                Confirmation_MPINActivityMessage.this.finish();
                            } else if (transactionType.equals(getResources().getString(R.string.view))) {
                                Intent standingOrdersView = new Intent(Confirmation_MPINActivityMessage.this, ResultActivityNew.class);
                                standingOrdersView.putExtra(IntentKeys.RESULT_KEYS[6], json.getString(IntentKeys.RESULT_KEYS[0]));
                                standingOrdersView.putExtra(IntentKeys.RESULT_KEYS[7], transactionType);
                                standingOrdersView.putExtra(IntentKeys.RESULT_KEYS[8], StringDecryptor.decrypt(-59022255537083L));
                                startActivity(standingOrdersView);
                                Confirmation_MPINActivityMessage.this.finish();
                            } else if (transactionType.equals(getResources().getString(R.string.blockcard))) {
                                Intent cardsettingstartnew = new Intent(Confirmation_MPINActivityMessage.this, ResultActivityNew.class);
                                cardsettingstartnew.putExtra(IntentKeys.RESULT_KEYS[6], json.getString(IntentKeys.RESULT_KEYS[0]));
                                cardsettingstartnew.putExtra(IntentKeys.RESULT_KEYS[7], transactionType);
                                cardsettingstartnew.putExtra(IntentKeys.RESULT_KEYS[8], StringDecryptor.decrypt(-59017960569787L));
                                startActivity(cardsettingstartnew);
                                Confirmation_MPINActivityMessage.this.finish();
                            } else if (transactionType.equals(getResources().getString(R.string.unblockcard))) {
                                Intent cardsettingstartnew = new Intent(Confirmation_MPINActivityMessage.this, ResultActivityNew.class);
                                cardsettingstartnew.putExtra(IntentKeys.RESULT_KEYS[6], json.getString(IntentKeys.RESULT_KEYS[0]));
                                cardsettingstartnew.putExtra(IntentKeys.RESULT_KEYS[7], transactionType);
                                cardsettingstartnew.putExtra(IntentKeys.RESULT_KEYS[8], StringDecryptor.decrypt(-58962125994939L));
                                startActivity(cardsettingstartnew);
                                Confirmation_MPINActivityMessage.this.finish();
                            } else if (getIntent().getStringExtra(StringDecryptor.decrypt(-58992190766011L)).equalsIgnoreCase(getString(R.string.ChangeResetcard)) || getIntent().getStringExtra(StringDecryptor.decrypt(-59086680046523L)).equalsIgnoreCase(getString(R.string.Genpinactcard))) {
                                Intent cardsettingstartnew = new Intent(Confirmation_MPINActivityMessage.this, ResultActivityNew.class);
                                cardsettingstartnew.putExtra(IntentKeys.RESULT_KEYS[6], json.getString(IntentKeys.RESULT_KEYS[0]));
                                cardsettingstartnew.putExtra(IntentKeys.RESULT_KEYS[7], transactionType);
                                cardsettingstartnew.putExtra(IntentKeys.RESULT_KEYS[8], StringDecryptor.decrypt(-59146809588667L));
                                startActivity(cardsettingstartnew);
                                Confirmation_MPINActivityMessage.this.finish();
                            } else if (transactionType.equals(StringDecryptor.decrypt(-59159694490555L))) {
                                Intent billerregis = new Intent(Confirmation_MPINActivityMessage.this, ResultActivityNew.class);
                                billerregis.putExtra(IntentKeys.RESULT_KEYS[6], json.getString(IntentKeys.RESULT_KEYS[0]));
                                billerregis.putExtra(IntentKeys.RESULT_KEYS[7], transactionType);
                                billerregis.putExtra(IntentKeys.RESULT_KEYS[8], StringDecryptor.decrypt(-59237003901883L));
                                startActivity(billerregis);
                                Confirmation_MPINActivityMessage.this.finish();
                            } else if (transactionType.equals(StringDecryptor.decrypt(-59219824032699L))) {
                                Intent billercashout = new Intent(Confirmation_MPINActivityMessage.this, ResultActivityNew.class);
                                billercashout.putExtra(IntentKeys.RESULT_KEYS[6], json.getString(IntentKeys.RESULT_KEYS[0]));
                                billercashout.putExtra(IntentKeys.RESULT_KEYS[7], transactionType);
                                billercashout.putExtra(IntentKeys.RESULT_KEYS[8], StringDecryptor.decrypt(-59237003901883L));
                                startActivity(billercashout);
                                Confirmation_MPINActivityMessage.this.finish();
                            } else if (transactionType.equals(getString(R.string.otherbankbene))) {
                                Intent billercashout = new Intent(Confirmation_MPINActivityMessage.this, ResultActivityNew.class);
                                billercashout.putExtra(IntentKeys.RESULT_KEYS[6], json.getString(IntentKeys.RESULT_KEYS[0]));
                                billercashout.putExtra(IntentKeys.RESULT_KEYS[7], transactionType);
                                billercashout.putExtra(IntentKeys.RESULT_KEYS[8], StringDecryptor.decrypt(-59237003901883L));
                                startActivity(billercashout);
                                Confirmation_MPINActivityMessage.this.finish();
                            } else if (transactionType.equals(getResources().getString(R.string.btwmyaccounts))) {
                                JSONObject contentObj = json.getJSONObject(IntentKeys.CONTENT_KEYS[0]);
                                ArrayList<String> labelList = new ArrayList<String>();
                                ArrayList<String> labelData = new ArrayList<String>();
                                Iterator<String> iterator = contentObj.keys();
                                // Calls the key iterator exactly length() times, adding each key
                                // to labelList and its value to labelData at the same index. For
                                // example, content {A:1, B:2} yields labelList [A, B] and
                                // labelData [1, 2] in the iterator's order, and an empty object
                                // yields two empty lists. getString converts non-string values to
                                // text.
                                for (int j = 0; j < contentObj.length(); j++) {
                                    String key = iterator.next();
                                    String value = contentObj.getString(key);
                                    labelList.add(key);
                                    labelData.add(value);
                                }
                                Intent SameBankAcctNew = new Intent(Confirmation_MPINActivityMessage.this, ResultActivityNew.class);
                                // The key list goes under RESULT_KEYS[2] and the value list under
                                // RESULT_KEYS[3]; because they are filled in the same loop, they
                                // always have equal length.
                                SameBankAcctNew.putStringArrayListExtra(IntentKeys.RESULT_KEYS[2], labelList);
                                SameBankAcctNew.putStringArrayListExtra(IntentKeys.RESULT_KEYS[3], labelData);
                                SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[6], json.getString(IntentKeys.RESULT_KEYS[0]));
                                SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[7], transactionType);
                                SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[8], StringDecryptor.decrypt(-59267068672955L));
                                startActivity(SameBankAcctNew);
                                Confirmation_MPINActivityMessage.this.finish();
                            } else if (transactionType.equalsIgnoreCase(getString(R.string.Static_QR_Code)) || transactionType.equalsIgnoreCase(getResources().getString(R.string.Merchant_Customer_Scan_Payment))) {
                                JSONObject contentObj = json.getJSONObject(IntentKeys.CONTENT_KEYS[0]);
                                ArrayList<String> labelList = new ArrayList<String>();
                                ArrayList<String> labelData = new ArrayList<String>();
                                Iterator<String> iterator = contentObj.keys();
                                for (int j = 0; j < contentObj.length(); j++) {
                                    String key = iterator.next();
                                    String value = contentObj.getString(key);
                                    labelList.add(key);
                                    labelData.add(value);
                                }
                                Intent SameBankAcctNew = new Intent(Confirmation_MPINActivityMessage.this, ResultActivityNew.class);
                                SameBankAcctNew.putStringArrayListExtra(IntentKeys.RESULT_KEYS[2], labelList);
                                SameBankAcctNew.putStringArrayListExtra(IntentKeys.RESULT_KEYS[3], labelData);
                                SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[6], json.getString(IntentKeys.RESULT_KEYS[0]));
                                if (transactionType.equals(getResources().getString(R.string.Merchant_Customer_Scan_Payment)))
                                    SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[7], getResources().getString(R.string.Merchant_Customer_Scan_Payment));
                                else
                                    SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[7], getResources().getString(R.string.Static_QR_Code));
                                SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[8], StringDecryptor.decrypt(-59348673051579L));
                                // This branch also sets RESULT_KEYS[9], which the simpler
                                // three-extra branches above do not.
                                SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[9], StringDecryptor.decrypt(-59344378084283L));
                                startActivity(SameBankAcctNew);
                                Confirmation_MPINActivityMessage.this.finish();
                            } else if (transactionType.equals(StringDecryptor.decrypt(-59357262986171L))) {
                                loadingHelper.getDialog().dismiss();
                                try {
                                    // ProgressDialog.show displays the dialog at once. Its content
                                    // is then replaced with the customprogress layout, its window
                                    // background is made transparent and it is centred, so the
                                    // custom layout takes the place of the default title and
                                    // message views.
                                    progressDialog = ProgressDialog.show(Confirmation_MPINActivityMessage.this, StringDecryptor.decrypt(-57222664240059L), StringDecryptor.decrypt(-57209779338171L));
                                    progressDialog.setContentView(R.layout.customprogress);
                                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    progressDialog.getWindow().setGravity(Gravity.CENTER);
                                    ImageView imageView = progressDialog.findViewById(R.id.progressLoad);
                                    // The cast requires the progressLoad image to hold an
                                    // AnimationDrawable; if it does not, the inner catch receives
                                    // the exception. Start is posted to the view's queue, so it
                                    // runs after the current UI pass instead of during dialog
                                    // setup.
                                    final AnimationDrawable animation = (AnimationDrawable) imageView.getDrawable();
                                    imageView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            animation.start();
                                        }
                                    });
                                    // Neither a touch outside nor the back key can dismiss the
                                    // dialog, so it stays up until the activity goes away.
                                    progressDialog.setCanceledOnTouchOutside(false);
                                    progressDialog.setCancelable(false);
                                    progressDialog.show();
                                    String Data = json.getString(IntentKeys.RESULT_KEYS[0]);

                                    // filterMessage reworks the server message before it is both
                                    // passed as text and encoded. The bytes use a charset named by
                                    // a decrypted string, and Base64.DEFAULT inserts line breaks
                                    // and ends the output with a newline.
                                    String stringBody = DialogUtils.filterMessage(Data);
                                    String encodedUrl = Base64.encodeToString(stringBody.getBytes(StringDecryptor.decrypt(-57214074305467L)), Base64.DEFAULT);

                                    Intent remittancenew = new Intent(Confirmation_MPINActivityMessage.this, ResultActivityNew.class);
                                    // The plain text and its encoded form go under decrypted extra
                                    // keys instead of RESULT_KEYS, next to the Remittance label
                                    // under RESULT_KEYS[7].
                                    remittancenew.putExtra(StringDecryptor.decrypt(-57188304501691L), stringBody);
                                    remittancenew.putExtra(IntentKeys.RESULT_KEYS[7], getResources().getString(R.string.Remittance));
                                    remittancenew.putExtra(StringDecryptor.decrypt(-57282793782203L), encodedUrl);
                                    remittancenew.putExtra(IntentKeys.RESULT_KEYS[8], StringDecryptor.decrypt(-57252729011131L));
                                    startActivity(remittancenew);
                                    Confirmation_MPINActivityMessage.this.finish();
                                } catch (Exception e) {
                                    e.getStackTrace();
                                }

                            } else if (transactionType.equalsIgnoreCase(getResources().getString(R.string.Purchase_Transaction))) {
                                loadingHelper.getDialog().dismiss();
                                try {

                                    progressDialog = ProgressDialog.show(Confirmation_MPINActivityMessage.this, StringDecryptor.decrypt(-57248434043835L), StringDecryptor.decrypt(-57269908880315L));
                                    progressDialog.setContentView(R.layout.customprogress);
                                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    progressDialog.getWindow().setGravity(Gravity.CENTER);
                                    ImageView imageView = progressDialog.findViewById(R.id.progressLoad);
                                    final AnimationDrawable animation = (AnimationDrawable) imageView.getDrawable();
                                    imageView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            animation.start();
                                        }
                                    });
                                    progressDialog.setCanceledOnTouchOutside(false);
                                    progressDialog.setCancelable(false);
                                    progressDialog.show();
                                    String Data = json.getString(IntentKeys.RESULT_KEYS[0]);


                                    // The raw message text is encoded with a charset named by a
                                    // decrypted string; Base64.DEFAULT adds line breaks and a
                                    // trailing newline, as in the remittance path.
                                    String encodedUrl = Base64.encodeToString(Data.getBytes(StringDecryptor.decrypt(-57274203847611L)), Base64.DEFAULT);

                                    Intent Purchasenew = new Intent(Confirmation_MPINActivityMessage.this, ResultActivityNew.class);
                                    Purchasenew.putExtra(StringDecryptor.decrypt(-57351513258939L), Data);
                                    Purchasenew.putExtra(StringDecryptor.decrypt(-57342923324347L), encodedUrl);
                                    Purchasenew.putExtra(IntentKeys.RESULT_KEYS[7], getResources().getString(R.string.Purchase_Transaction));
                                    Purchasenew.putExtra(IntentKeys.RESULT_KEYS[8], StringDecryptor.decrypt(-57415937768379L));
                                    startActivity(Purchasenew);
                                    Confirmation_MPINActivityMessage.this.finish();
                                } catch (Exception e) {
                                    e.getStackTrace();
                                }

                            } else if (transactionType.equals(StringDecryptor.decrypt(-57446002539451L))) {
                                // getString throws if this field is missing, which sends the reply
                                // to the catch block; the value itself is not put into the Intent.
                                String encrytedData = json.getString(StringDecryptor.decrypt(-57501837114299L));
                                JSONObject contentObj = json.getJSONObject(StringDecryptor.decrypt(-57471772343227L));
                                ArrayList<String> labelList = new ArrayList<String>();
                                ArrayList<String> labelData = new ArrayList<String>();
                                Iterator<String> iterator = contentObj.keys();
                                for (int j = 0; j < contentObj.length(); j++) {
                                    String key = iterator.next();
                                    String value = contentObj.getString(key);
                                    labelList.add(key);
                                    labelData.add(value);
                                }
                                Intent Payments = new Intent(Confirmation_MPINActivityMessage.this, ResultActivityNew.class);
                                Payments.putStringArrayListExtra(IntentKeys.RESULT_KEYS[2], labelList);
                                Payments.putStringArrayListExtra(IntentKeys.RESULT_KEYS[3], labelData);
                                Payments.putExtra(IntentKeys.RESULT_KEYS[6], json.getString(StringDecryptor.decrypt(-57622096198587L)));
                                Payments.putExtra(IntentKeys.RESULT_KEYS[7], getResources().getString(R.string.Billers_Confirmation));
                                Payments.putExtra(IntentKeys.RESULT_KEYS[8], StringDecryptor.decrypt(-57592031427515L));
                                Payments.putExtra(IntentKeys.RESULT_KEYS[9], StringDecryptor.decrypt(-57604916329403L));
                                startActivity(Payments);
                                Confirmation_MPINActivityMessage.this.finish();
                            } else if (transactionType.equals(getResources().getString(R.string.Same_Bank_Account)) || transactionType.equals(getString(R.string.samebankbene)) || transactionType.equals(getString(R.string.otherbankCardwithbene)) || transactionType.equals(getString(R.string.ATM_Agent)) || transactionType.equals(getString(R.string.otherbankCard))) {

                                JSONObject contentObj = json.getJSONObject(IntentKeys.CONTENT_KEYS[0]);
                                ArrayList<String> labelList = new ArrayList<String>();
                                ArrayList<String> labelData = new ArrayList<String>();
                                Iterator<String> iterator = contentObj.keys();
                                for (int j = 0; j < contentObj.length(); j++) {
                                    String key = iterator.next();
                                    String value = contentObj.getString(key);
                                    labelList.add(key);
                                    labelData.add(value);
                                }
                                Intent SameBankAcctNew = new Intent(Confirmation_MPINActivityMessage.this, ResultActivityNew.class);
                                SameBankAcctNew.putStringArrayListExtra(IntentKeys.RESULT_KEYS[2], labelList);
                                SameBankAcctNew.putStringArrayListExtra(IntentKeys.RESULT_KEYS[3], labelData);
                                SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[6], json.getString(IntentKeys.RESULT_KEYS[0]));
                                if (transactionType.equals(getResources().getString(R.string.Ft_card_withben)))
                                    SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[7], getResources().getString(R.string.With_Beneficiary));
                                else if (transactionType.equals(getResources().getString(R.string.Ft_card_withoutben)))
                                    SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[7], getResources().getString(R.string.Without_Beneficiary));
                                else if (transactionType.equals(getResources().getString(R.string.Mobibank)))
                                    SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[7], getResources().getString(R.string.Mobibank));
                                else if (transactionType.equals(getResources().getString(R.string.otherbankbene)))
                                    SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[7], getResources().getString(R.string.otherbankbene));
                                else if (transactionType.equals(getResources().getString(R.string.otherbankCard)))
                                    SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[7], getResources().getString(R.string.otherbankCard));
                                else if (transactionType.equals(getResources().getString(R.string.otherbankCardwithbene)))
                                    SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[7], getResources().getString(R.string.otherbankCardwithbene));
                                else if (transactionType.equals(getResources().getString(R.string.ATM_Agent)))
                                    SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[7], getResources().getString(R.string.ATM_Agent));
                                else
                                    SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[7], getResources().getString(R.string.Same_Bank_Account));
                                SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[8], StringDecryptor.decrypt(-57703700577211L));
                                SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[9], StringDecryptor.decrypt(-57716585479099L));
                                startActivity(SameBankAcctNew);
                                Confirmation_MPINActivityMessage.this.finish();
                            } else if (transactionType.equals(getResources().getString(R.string.generate))) {
                                JSONObject contentObj = json.getJSONObject(IntentKeys.CONTENT_KEYS[0]);
                                ArrayList<String> labelList = new ArrayList<String>();
                                ArrayList<String> labelData = new ArrayList<String>();
                                Iterator<String> iterator = contentObj.keys();

                                for (int j = 0; j < contentObj.length(); j++) {
                                    String key = iterator.next();
                                    String value = contentObj.getString(key);
                                    labelList.add(key);
                                    labelData.add(value);
                                }
                                Intent SameBankAcctNew = new Intent(Confirmation_MPINActivityMessage.this, ResultActivityNew.class);
                                SameBankAcctNew.putStringArrayListExtra(IntentKeys.RESULT_KEYS[2], labelList);
                                SameBankAcctNew.putStringArrayListExtra(IntentKeys.RESULT_KEYS[3], labelData);
                                SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[6], json.getString(IntentKeys.RESULT_KEYS[0]));
                                if (transactionType.equals(getResources().getString(R.string.generate)))
                                    SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[7], getResources().getString(R.string.generate));
                                SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[8], StringDecryptor.decrypt(-57712290511803L));
                                SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[9], StringDecryptor.decrypt(-57656455936955L));
                                startActivity(SameBankAcctNew);
                            } else if (transactionType.equals(getResources().getString(R.string.cardlessatm))) {
                                JSONObject contentObj = json.getJSONObject(IntentKeys.CONTENT_KEYS[0]);
                                ArrayList<String> labelList = new ArrayList<String>();
                                ArrayList<String> labelData = new ArrayList<String>();
                                Iterator<String> iterator = contentObj.keys();

                                for (int j = 0; j < contentObj.length(); j++) {
                                    String key = iterator.next();
                                    String value = contentObj.getString(key);
                                    labelList.add(key);
                                    labelData.add(value);
                                }
                                Intent SameBankAcctNew = new Intent(Confirmation_MPINActivityMessage.this, ResultActivityNew.class);
                                SameBankAcctNew.putStringArrayListExtra(IntentKeys.RESULT_KEYS[2], labelList);
                                SameBankAcctNew.putStringArrayListExtra(IntentKeys.RESULT_KEYS[3], labelData);
                                SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[6], json.getString(IntentKeys.RESULT_KEYS[0]));
                                SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[7], getResources().getString(R.string.cardlessatm));
                                SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[8], StringDecryptor.decrypt(-57686520708027L));
                                SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[9], StringDecryptor.decrypt(-57768125086651L));
                                startActivity(SameBankAcctNew);
                                Confirmation_MPINActivityMessage.this.finish();
                                Confirmation_MPINActivityMessage.this.finishAffinity();
                            }
                        } else if (json.getString(StringDecryptor.decrypt(-57763830119355L)).equals(StringDecryptor.decrypt(-57725175413691L))) {
                            if (json.has(IntentKeys.CONTENT_KEYS[0])) {
                                // Two of the five accepted types are decrypted literals; the other
                                // three are resource strings compared with exact equals.
                                if (transactionType.equals(getResources().getString(R.string.Same_Bank_Account)) || transactionType.equals(getResources().getString(R.string.Static_QR_Code)) || transactionType.equals(getString(R.string.samebankbene)) || transactionType.equals(StringDecryptor.decrypt(-57755240184763L)) || transactionType.equals(StringDecryptor.decrypt(-57849729465275L))
                                ) {

                                    JSONObject contentObj = json.getJSONObject(IntentKeys.CONTENT_KEYS[0]);
                                    ArrayList<String> labelList = new ArrayList<String>();
                                    ArrayList<String> labelData = new ArrayList<String>();
                                    Iterator<String> iterator = contentObj.keys();

                                    for (int j = 0; j < contentObj.length(); j++) {
                                        String key = iterator.next();
                                        String value = contentObj.getString(key);
                                        labelList.add(key);
                                        labelData.add(value);
                                    }
                                    Intent SameBankAcctNew = new Intent(Confirmation_MPINActivityMessage.this, ResultActivityNew.class);
                                    SameBankAcctNew.putStringArrayListExtra(IntentKeys.RESULT_KEYS[2], labelList);
                                    SameBankAcctNew.putStringArrayListExtra(IntentKeys.RESULT_KEYS[3], labelData);
                                    SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[6], json.getString(IntentKeys.RESULT_KEYS[0]));
                                    // The first exact match wins, and Same_Bank_Account is the
                                    // fallback. This chain adds the QR, merchant scan and cardless
                                    // types to those handled on the first success path.
                                    if (transactionType.equals(getResources().getString(R.string.Ft_card_withben)))
                                        SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[7], getResources().getString(R.string.With_Beneficiary));
                                    else if (transactionType.equals(getResources().getString(R.string.Same_Bank_Account)))
                                        SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[7], getResources().getString(R.string.Same_Bank_Account));
                                    else if (transactionType.equals(getString(R.string.samebankbene)))
                                        SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[7], getResources().getString(R.string.samebankbene));
                                    else if (transactionType.equals(getResources().getString(R.string.Ft_card_withoutben)))
                                        SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[7], getResources().getString(R.string.Without_Beneficiary));
                                    else if (transactionType.equals(getResources().getString(R.string.Mobibank)))
                                        SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[7], getResources().getString(R.string.Mobibank));
                                    else if (transactionType.equals(getResources().getString(R.string.Static_QR_Code)))
                                        SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[7], getResources().getString(R.string.Static_QR_Code));
                                    else if (transactionType.equals(getResources().getString(R.string.Merchant_Customer_Scan_Payment)))
                                        SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[7], getResources().getString(R.string.Merchant_Customer_Scan_Payment));
                                    else if (transactionType.equals(getResources().getString(R.string.Static_QR_Code)))
                                        SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[7], getResources().getString(R.string.Static_QR_Code));
                                    else if (transactionType.equals(getResources().getString(R.string.cardlessatm)))
                                        SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[7], getResources().getString(R.string.cardlessatm));
                                    else
                                        SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[7], getResources().getString(R.string.Same_Bank_Account));
                                    SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[8], StringDecryptor.decrypt(-57811074759611L));
                                    SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[9], StringDecryptor.decrypt(-57909859007419L));
                                    startActivity(SameBankAcctNew);
                                    Confirmation_MPINActivityMessage.this.finish();
                                    Confirmation_MPINActivityMessage.this.finishAffinity();
                                } else {
                                    Intent SameBankAcctNew = new Intent(Confirmation_MPINActivityMessage.this, ResultActivityNew.class);
                                    SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[6], json.getString(IntentKeys.RESULT_KEYS[0]));
                                    SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[7], transactionType);
                                    SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[8], StringDecryptor.decrypt(-57922743909307L));
                                    startActivity(SameBankAcctNew);
                                    Confirmation_MPINActivityMessage.this.finish();
                                    Confirmation_MPINActivityMessage.this.finishAffinity();
                                }
                            } else {
                                // Without CONTENT_KEYS[0], only the message, type and two markers
                                // are passed, and just this activity is finished.
                                Intent SameBankAcctNew = new Intent(Confirmation_MPINActivityMessage.this, ResultActivityNew.class);
                                SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[6], json.getString(IntentKeys.RESULT_KEYS[0]));
                                SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[7], transactionType);
                                SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[8], StringDecryptor.decrypt(-57918448942011L));
                                SameBankAcctNew.putExtra(IntentKeys.RESULT_KEYS[9], StringDecryptor.decrypt(-57862614367163L));
                                startActivity(SameBankAcctNew);
                                Confirmation_MPINActivityMessage.this.finish();
                            }
                        } else {
                            // Any other status value shows the server's message through
                            // DialogUtils.showMessage and keeps this screen open.
                            DialogUtils.showMessage(json.getString(IntentKeys.RESULT_KEYS[0]), Confirmation_MPINActivityMessage.this);
                        }
                    }
                    // This check is not chained to the status check above, so a body that contains
                    // both fields is processed by both blocks, and each may start its own result
                    // screen.
                    if (json.has(StringDecryptor.decrypt(-57892679138235L))) {
                        String accounttoWalletStatus = json.getString(StringDecryptor.decrypt(-57939923778491L));

                        // The success value navigates only when transactionType equals a decrypted
                        // literal; for any other type this block does nothing.
                        if (accounttoWalletStatus.equals(StringDecryptor.decrypt(-58038708026299L))) {
                            if (transactionType.equals(StringDecryptor.decrypt(-58051592928187L))) {
                                // The whole raw reply, not only the body, is given to
                                // AppUtils2.saveResponse before the result screen starts.
                                AppUtils2.saveResponse(response);
                                Intent acctowallt = new Intent(Confirmation_MPINActivityMessage.this, ResultActivityNew.class);
                                acctowallt.putExtra(IntentKeys.RESULT_KEYS[6], json.getString(IntentKeys.RESULT_KEYS[0]));
                                acctowallt.putExtra(IntentKeys.RESULT_KEYS[7], getResources().getString(R.string.Account_To_Wallet));
                                acctowallt.putExtra(IntentKeys.RESULT_KEYS[8], StringDecryptor.decrypt(-58103132535739L));
                                startActivity(acctowallt);
                                Confirmation_MPINActivityMessage.this.finish();
                            }
                        } else if (json.getString(StringDecryptor.decrypt(-58133197306811L)).equals(StringDecryptor.decrypt(-58180441947067L))) {
                            Intent acctowallt = new Intent(Confirmation_MPINActivityMessage.this, ResultActivityNew.class);
                            acctowallt.putExtra(IntentKeys.RESULT_KEYS[6], json.getString(StringDecryptor.decrypt(-58176146979771L)));
                            acctowallt.putExtra(IntentKeys.RESULT_KEYS[7], getResources().getString(R.string.Account_To_Wallet));
                            acctowallt.putExtra(IntentKeys.RESULT_KEYS[8], StringDecryptor.decrypt(-58141787241403L));
                            startActivity(acctowallt);
                            Confirmation_MPINActivityMessage.this.finish();
                        } else if (json.getString(StringDecryptor.decrypt(-58154672143291L)).equals(StringDecryptor.decrypt(-58219096652731L))) {
                            Intent acctowallt = new Intent(Confirmation_MPINActivityMessage.this, ResultActivityNew.class);
                            acctowallt.putExtra(IntentKeys.RESULT_KEYS[6], json.getString(StringDecryptor.decrypt(-58231981554619L)));
                            acctowallt.putExtra(IntentKeys.RESULT_KEYS[7], transactionType);
                            acctowallt.putExtra(IntentKeys.RESULT_KEYS[8], StringDecryptor.decrypt(-60534084025275L));
                            acctowallt.putExtra(IntentKeys.RESULT_KEYS[9], StringDecryptor.decrypt(-60529789057979L));
                            startActivity(acctowallt);
                            Confirmation_MPINActivityMessage.this.finish();
                        } else {
                            // With no matching value, the message is shown through
                            // DialogUtils.showError and this screen stays open.
                            DialogUtils.showError(json.getString(StringDecryptor.decrypt(-60473954483131L)), Confirmation_MPINActivityMessage.this);
                        }
                    }
                } else if (responseParser.getErrorCode().equalsIgnoreCase("98")) {

                    AppUtils.showLogoutDialog(responseParser.getErrorMessage(), this);
                } else AppUtils.showErrorMessage(responseParser.getErrorMessage(), this);
            } catch (Exception ex) {
                ex.getStackTrace();
                DialogUtils.showError(serverResponse.getBody(), Confirmation_MPINActivityMessage.this);
            }
        }
    }

    /**
     * Only delegates to the default behaviour, which finishes this activity and returns to the
     * screen below it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Sets up the layout, fonts, listeners, transactionType and the PIN callback that
     * handleResponse and the click listeners depend on. AppUtils.setupActivity is called before
     * super.onCreate and before the content view is set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppUtils.setupActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.confirmation_lay);
        // Three typefaces are loaded by index from AppConstants.FONT_NAMES. fontNavBar is kept
        // only as a local variable.
        primaryFont = AppUtils2.getTypeface(AppConstants.FONT_NAMES[1], Confirmation_MPINActivityMessage.this);
        secondaryFont = AppUtils2.getTypeface(AppConstants.FONT_NAMES[5], Confirmation_MPINActivityMessage.this);
        Typeface fontNavBar = AppUtils2.getTypeface(AppConstants.FONT_NAMES[2], Confirmation_MPINActivityMessage.this);
        // findViewById fills the annotated field directly, so the field is populated without a
        // separate binding step in this method.
        pinEntry = findViewById(R.id.txt_pin_entry);
        ((TextView) findViewById(R.id.txtvewsubheader)).setTypeface(primaryFont);
        cancelButton = findViewById(R.id.txtvewcancel);
        submitButton = findViewById(R.id.txtvewsubmit);
        messageText = findViewById(R.id.messagetxt);
        cancelButton.setTypeface(secondaryFont);
        submitButton.setTypeface(secondaryFont);
        messageText.setTypeface(secondaryFont);
        ImageView back = findViewById(R.id.back);
        // Back, logout, cancel and submit each get a listener built with this activity, which
        // gives it access to the public fields such as enteredPin and transactionType.
        back.setOnClickListener(new BackClickListener8(this));
        ImageView logout = findViewById(R.id.logout);
        logout.setOnClickListener(new LogoutClickListener8(this));
        cancelButton.setOnClickListener(new CancelClickListener4(this));
        submitButton.setOnClickListener(new SubmitClickListener4(this));
        // Reads the type extra twice, with separately decrypted keys, and compares it
        // case-insensitively. For block or unblock card, messageText is filled from a third extra.
        // getStringExtra returns null for a missing extra, so the launching intent must include
        // it.
        if (getIntent().getStringExtra(StringDecryptor.decrypt(-53193984916411L)).equalsIgnoreCase(getResources().getString(R.string.blockcard)) || getIntent().getStringExtra(StringDecryptor.decrypt(-53322833935291L)).equalsIgnoreCase(getResources().getString(R.string.unblockcard))) {
            messageText.setText(getIntent().getStringExtra(StringDecryptor.decrypt(-53279884262331L)));
        }
        // transactionType is taken from the intent here; every later branch in handleResponse
        // tests it, so launching intents must supply it.
        transactionType = getIntent().getStringExtra(StringDecryptor.decrypt(-53387258444731L));

        // Labels are loaded through LabelLoader with a decrypted name and this activity as
        // context.
        labels = LabelLoader.loadLabels(StringDecryptor.decrypt(-53344308771771L), this);

        // Copies the field to a local variable; the listener is attached only when findViewById
        // actually found the view.
        PinEntryEditText pinEntry = this.pinEntry;
        if (pinEntry != null) {
            // Each completed entry is stored in enteredPin as a String, replacing the
            // constructor's starting value, and is then available to the submit listener through
            // this activity.
            pinEntry.onPinEnteredListener = new PinEntryEditText.OnPinEnteredListener() {
                @Override
                public void onPinEntered(CharSequence str) {
                    enteredPin = str.toString();
                }
            };
        }
    }
}
