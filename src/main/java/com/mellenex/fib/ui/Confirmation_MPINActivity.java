/*
 * Shows a PIN confirmation screen for many kinds of banking action and, once the server replies,
 * opens a result screen chosen by the action type the screen was launched with. onCreate styles
 * and wires the views, reads the action type and other intent extras, and keeps pinText in step
 * with the PIN field as the user types. The reply comes back through handleServerResponse, which
 * first dismisses the progress dialog of loadingHelper. It then branches in three levels: the
 * parser's result and error code, a status value inside the JSON content, and finally actionType.
 * Most branches start ResultActivityNew with the server message, a label and marker extras; some
 * first flatten a nested JSON object into parallel key and value lists, and two start
 * PayMerchantResult with Base64 text. handleServerResponse needs loadingHelper and actionType set
 * before it runs, and this class assigns only actionType.
 */
package com.mellenex.fib.ui;

import android.app.ProgressDialog;
import android.content.Intent;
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
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.BackClickListener;
import unnamed.CancelClickListener;
import unnamed.DialogUtils;
import unnamed.HttpRequestTask;
import unnamed.IntentKeys;
import unnamed.LabelLoader;
import unnamed.LogoutClickListener;
import unnamed.KeyboardUtil;
import unnamed.ResponseListener;
import unnamed.ResponseParser;
import unnamed.MessageDialog;
import unnamed.ServerResponse;
import unnamed.StringDecryptor;
import unnamed.SubmitClickListener;

public class Confirmation_MPINActivity extends BaseActivity implements ResponseListener {

    /**
     * Labels filled by LabelLoader at the end of onCreate.
     */
    public String[] options;
    @Nullable
    public Typeface subheaderFont;
    @Nullable
    public Typeface buttonFont;
    /**
     * Stays null until onCreate copies it from the launching intent; every routing branch in
     * handleServerResponse calls equals on it, so it must be set by then.
     */
    public String actionType = null;
    /**
     * Wrapper for the latest raw reply; the catch block in handleServerResponse reads its content
     * to choose a message.
     */
    public ServerResponse response;
    public TextView subheaderView, cancelView, submitView;
    /**
     * Created only in the Remittance and Purchase_Transaction branches, where it is shown as a
     * non-cancellable animated loader while PayMerchantResult starts.
     */
    public ProgressDialog progressDialog;
    /**
     * Its progress dialog is the first thing handleServerResponse dismisses, so it has to be
     * non-null by the time a reply arrives.
     */
    public HttpRequestTask loadingHelper;
    public ResponseParser parsedResponse;
    /**
     * Refers back to this activity once onCreate has run.
     */
    public Confirmation_MPINActivity activity;
    /**
     * Also assigned by findViewById in onCreate, so the view is available even without annotation
     * binding.
     */
    @BindView(R.id.txt_pin_entry)
    public PinEntryEditText pinEntry;
    /**
     * Replaced with the whole current text of the PIN field on each change, so it mirrors the
     * field rather than only holding the latest digit.
     */
    @NonNull
    public String pinText = StringDecryptor.decrypt(-11378183322555L);

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before the layout is set, so any window settings it makes
        // are in place before the content view is inflated.
        AppUtils.applyWindowSetup(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.confirmation_lay);
        activity = this;
        // The subheader uses the font at index 1 and both action buttons use index 5; the fields
        // are nullable because the loaded typeface may be null.
        subheaderFont = AppUtils2.loadTypeface(AppConstants.FONTS[1], this);
        buttonFont = AppUtils2.loadTypeface(AppConstants.FONTS[5], this);
        AppUtils2.loadTypeface(AppConstants.FONTS[2], this);
        // The cast requires the layout view with this id to be a PinEntryEditText; a different
        // view type throws ClassCastException here.
        pinEntry = (PinEntryEditText) findViewById(R.id.txt_pin_entry);
        subheaderView = (TextView) findViewById(R.id.txtvewsubheader);
        subheaderView.setTypeface(subheaderFont);
        cancelView = (TextView) findViewById(R.id.txtvewcancel);
        submitView = (TextView) findViewById(R.id.txtvewsubmit);
        cancelView.setTypeface(buttonFont);
        submitView.setTypeface(buttonFont);
        // The submit button text is set in code to the confirm string, whatever the layout gives
        // it.
        submitView.setText(getString(R.string.confirm));
        ImageView backView = (ImageView) findViewById(R.id.back);
        // Each listener receives this activity, so the back, logout, cancel and submit actions act
        // on this screen.
        backView.setOnClickListener(new BackClickListener(this));
        ImageView logoutView = (ImageView) findViewById(R.id.logout);
        logoutView.setOnClickListener(new LogoutClickListener(this));
        cancelView.setOnClickListener(new CancelClickListener(this));
        submitView.setOnClickListener(new SubmitClickListener(this));
        // The launching intent must carry this extra, because getStringExtra returns null when it
        // is missing and calling equalsIgnoreCase on null throws; only for the three card actions
        // compared here, ignoring case, does the subheader take its text from another extra.
        if (getIntent().getStringExtra(StringDecryptor.decrypt(-11399658159035L)).equalsIgnoreCase(getString(R.string.ChangeResetcard)) || getIntent().getStringExtra(StringDecryptor.decrypt(-11356708486075L)).equalsIgnoreCase(getResources().getString(R.string.blockcard)) || getIntent().getStringExtra(StringDecryptor.decrypt(-11416838028219L)).equalsIgnoreCase(getString(R.string.Genpinactcard))) {
            subheaderView.setText(getIntent().getStringExtra(StringDecryptor.decrypt(-11511327308731L)));
        }
        // This value decides which branch handleServerResponse follows and which result screen
        // opens.
        actionType = getIntent().getStringExtra(StringDecryptor.decrypt(-11532802145211L));
        options = LabelLoader.loadLabels(StringDecryptor.decrypt(-11592931687355L), this);
        // The listener is attached only when the field was found, so a layout without it leaves
        // pinText at its initial value.
        if (pinEntry != null) {
            pinEntry.onPinEnteredListener = new PinEntryEditText.OnPinEnteredListener() {
                @Override
                public void onTextChanged(CharSequence str) {
                    // The whole field content is copied each time; typing 1 and then 2 gives
                    // pinText "1" and then "12".
                    pinText = str.toString();
                }
            };
        }
    }
    /**
     * Called with the raw server reply. It hides the loader and keyboard, treats one exact string
     * as a timeout, then parses the reply and either opens a result screen or shows a retry,
     * logout, error or failure dialog. Any exception in the parse-and-route part ends in the catch
     * block, which chooses a dialog from the raw content.
     */
    @Override
    public void handleServerResponse(String response) {
        // Dismissed before any dialog or new screen, so the loader does not remain on top of them.
        loadingHelper.getProgressDialog().dismiss();
        KeyboardUtil.hideKeyboard(this);
        // The reply is matched against one fixed value, ignoring case; on a match a timeout alert
        // is shown and parsing is skipped completely.
        if (response.equalsIgnoreCase(StringDecryptor.decrypt(-16716827671483L))) {
            DialogUtils.showAlert(getResources().getString(R.string.SERVER_TIMEOUT), this);
            return;
        }
        try {
            // response is assigned before the parser is built, so if the parser or JSON work
            // throws, the catch block can still read this reply's content.
            this.response = new ServerResponse(response);
            parsedResponse = new ResponseParser(response, this);
            JSONObject json;
            // Success needs a non-empty result and an empty error code; for example a result of
            // "OK" with error code "" goes down this path, while error code "98" goes to the
            // logout branch further down.
            if (parsedResponse.getResult().length() != 0 && parsedResponse.getErrorCode().length() == 0) {
                String content = this.response.getContent();
                // The content has to be JSON text; otherwise the JSONException goes to the outer
                // catch block.
                json = new JSONObject(content);
                JSONObject temp;
                // First status block: if the JSON has this key, its value is compared with two
                // constants, and any other value clears the PIN and shows a dialog.
                if (json.has(StringDecryptor.decrypt(-17051835120571L))) {
                    // Within this status the actionType tests run in order and the first match
                    // wins; because ATM_Agent is matched here first, the later list-building
                    // branch that also names it is not taken for that action.
                    if (json.getString(StringDecryptor.decrypt(-17064720022459L)).equals(StringDecryptor.decrypt(-17163504270267L))) {
                        Intent i1;
                        // These three beneficiary actions open a result screen with only the
                        // server message, without any key and value lists.
                        if (actionType.equals(getResources().getString(R.string.Add_Beneficiary_Same_Bank_Account)) || actionType.equals(getResources().getString(R.string.Edit_Beneficiary)) || actionType.equals(getResources().getString(R.string.Biller_Edit_Beneficiary))) {
                            i1 = new Intent(Confirmation_MPINActivity.this, ResultActivityNew.class);
                            // The message is read from the JSON under EXTRA_KEYS[0] and passed on
                            // under EXTRA_KEYS[6]; EXTRA_KEYS[7] carries the action type and
                            // EXTRA_KEYS[8] a marker whose value depends on the branch.
                            i1.putExtra(IntentKeys.EXTRA_KEYS[6], json.getString(IntentKeys.EXTRA_KEYS[0]));
                            i1.putExtra(IntentKeys.EXTRA_KEYS[7], actionType);
                            i1.putExtra(IntentKeys.EXTRA_KEYS[8], StringDecryptor.decrypt(-17124849564603L));
                            startActivity(i1);
                        } else if (actionType.equals(StringDecryptor.decrypt(-17137734466491L))) {
                            i1 = new Intent(Confirmation_MPINActivity.this, ResultActivityNew.class);
                            i1.putExtra(IntentKeys.EXTRA_KEYS[6], json.getString(IntentKeys.EXTRA_KEYS[0]));
                            i1.putExtra(IntentKeys.EXTRA_KEYS[7], actionType);
                            i1.putExtra(IntentKeys.EXTRA_KEYS[8], StringDecryptor.decrypt(-17180684139451L));
                            startActivity(i1);
                        } else if (actionType.equals(getResources().getString(R.string.addBillers))) {
                            i1 = new Intent(Confirmation_MPINActivity.this, ResultActivityNew.class);
                            i1.putExtra(IntentKeys.EXTRA_KEYS[6], json.getString(IntentKeys.EXTRA_KEYS[0]));
                            i1.putExtra(IntentKeys.EXTRA_KEYS[7], actionType);
                            i1.putExtra(IntentKeys.EXTRA_KEYS[8], StringDecryptor.decrypt(-17210748910523L));
                            startActivity(i1);
                        } else if (actionType.equals(getResources().getString(R.string.Add_Standing_Order)) || actionType.equals(getResources().getString(R.string.Delete_Standing_Order))) {
                            i1 = new Intent(Confirmation_MPINActivity.this, ResultActivityNew.class);
                            i1.putExtra(IntentKeys.EXTRA_KEYS[6], json.getString(IntentKeys.EXTRA_KEYS[0]));
                            i1.putExtra(IntentKeys.EXTRA_KEYS[7], actionType);
                            i1.putExtra(IntentKeys.EXTRA_KEYS[8], StringDecryptor.decrypt(-17292353289147L));
                            startActivity(i1);
                        } else if (actionType.equals(getResources().getString(R.string.view))) {
                            i1 = new Intent(Confirmation_MPINActivity.this, ResultActivityNew.class);
                            i1.putExtra(IntentKeys.EXTRA_KEYS[6], json.getString(IntentKeys.EXTRA_KEYS[0]));
                            i1.putExtra(IntentKeys.EXTRA_KEYS[7], actionType);
                            i1.putExtra(IntentKeys.EXTRA_KEYS[8], StringDecryptor.decrypt(-17288058321851L));
                            startActivity(i1);
                        } else if (actionType.equals(getResources().getString(R.string.blockcard))) {
                            i1 = new Intent(Confirmation_MPINActivity.this, ResultActivityNew.class);
                            i1.putExtra(IntentKeys.EXTRA_KEYS[6], json.getString(IntentKeys.EXTRA_KEYS[0]));
                            i1.putExtra(IntentKeys.EXTRA_KEYS[7], actionType);
                            i1.putExtra(IntentKeys.EXTRA_KEYS[8], StringDecryptor.decrypt(-17300943223739L));
                            startActivity(i1);
                        } else if (actionType.equals(getResources().getString(R.string.unblockcard))) {
                            i1 = new Intent(Confirmation_MPINActivity.this, ResultActivityNew.class);
                            i1.putExtra(IntentKeys.EXTRA_KEYS[6], json.getString(IntentKeys.EXTRA_KEYS[0]));
                            i1.putExtra(IntentKeys.EXTRA_KEYS[7], actionType);
                            i1.putExtra(IntentKeys.EXTRA_KEYS[8], StringDecryptor.decrypt(-17262288518075L));
                            startActivity(i1);
                        } else if (actionType.equals(getResources().getString(R.string.generate))) {
                            i1 = new Intent(Confirmation_MPINActivity.this, ResultActivityNew.class);
                            i1.putExtra(IntentKeys.EXTRA_KEYS[6], json.getString(IntentKeys.EXTRA_KEYS[0]));
                            i1.putExtra(IntentKeys.EXTRA_KEYS[7], actionType);
                            i1.putExtra(IntentKeys.EXTRA_KEYS[8], StringDecryptor.decrypt(-17275173419963L));
                            startActivity(i1);
                        } else if (actionType.equals(getResources().getString(R.string.ATM_Agent))) {
                            i1 = new Intent(Confirmation_MPINActivity.this, ResultActivityNew.class);
                            i1.putExtra(IntentKeys.EXTRA_KEYS[6], json.getString(IntentKeys.EXTRA_KEYS[0]));
                            i1.putExtra(IntentKeys.EXTRA_KEYS[7], actionType);
                            i1.putExtra(IntentKeys.EXTRA_KEYS[8], StringDecryptor.decrypt(-17270878452667L));
                            startActivity(i1);
                        } else if (getIntent().getStringExtra(StringDecryptor.decrypt(-17352482831291L)).equalsIgnoreCase(getString(R.string.ChangeResetcard)) || getIntent().getStringExtra(StringDecryptor.decrypt(-17343892896699L)).equalsIgnoreCase(getString(R.string.Genpinactcard))) {
                            i1 = new Intent(Confirmation_MPINActivity.this, ResultActivityNew.class);
                            i1.putExtra(IntentKeys.EXTRA_KEYS[6], json.getString(IntentKeys.EXTRA_KEYS[0]));
                            i1.putExtra(IntentKeys.EXTRA_KEYS[7], actionType);
                            i1.putExtra(IntentKeys.EXTRA_KEYS[8], StringDecryptor.decrypt(-17438382177211L));
                            startActivity(i1);
                        } else if (actionType.equals(StringDecryptor.decrypt(-17399727471547L)) || actionType.equals(StringDecryptor.decrypt(-17459857013691L)) || actionType.equals(getString(R.string.otherbankbene))) {
                            i1 = new Intent(Confirmation_MPINActivity.this, ResultActivityNew.class);
                            i1.putExtra(IntentKeys.EXTRA_KEYS[6], json.getString(IntentKeys.EXTRA_KEYS[0]));
                            i1.putExtra(IntentKeys.EXTRA_KEYS[7], actionType);
                            i1.putExtra(IntentKeys.EXTRA_KEYS[8], StringDecryptor.decrypt(-17545756359611L));
                            startActivity(i1);
                        } else if (actionType.equals(getResources().getString(R.string.btwmyaccounts))) {
                            // The nested object under DATA_KEYS[0] is flattened into two lists
                            // that stay aligned by index, in iterator order; for example
                            // {"Amount":"10","Ref":"7"} gives heading [Amount, Ref] and value [10,
                            // 7].
                            temp = json.getJSONObject(IntentKeys.DATA_KEYS[0]);
                            ArrayList<String> heading = new ArrayList();
                            ArrayList<String> value = new ArrayList();
                            Iterator<String> iterator = temp.keys();
                            // The loop runs temp.length() times and moves the key iterator once
                            // per turn, so every key is visited once; the org.json getString call
                            // returns non-string values as text.
                            for (int i = 0; i < temp.length(); i++) {
                                String key = (String) iterator.next();
                                String abc = temp.getString(key);
                                heading.add(key);
                                value.add(abc);
                            }
                            i1 = new Intent(Confirmation_MPINActivity.this, ResultActivityNew.class);
                            i1.putStringArrayListExtra(IntentKeys.EXTRA_KEYS[2], heading);
                            i1.putStringArrayListExtra(IntentKeys.EXTRA_KEYS[3], value);
                            i1.putExtra(IntentKeys.EXTRA_KEYS[6], json.getString(IntentKeys.EXTRA_KEYS[0]));
                            i1.putExtra(IntentKeys.EXTRA_KEYS[7], actionType);
                            i1.putExtra(IntentKeys.EXTRA_KEYS[8], StringDecryptor.decrypt(-15428337482683L));
                            startActivity(i1);
                        } else if (actionType.equalsIgnoreCase(getString(R.string.Static_QR_Code)) || actionType.equalsIgnoreCase(getResources().getString(R.string.Merchant_Customer_Scan_Payment))) {
                            temp = json.getJSONObject(IntentKeys.DATA_KEYS[0]);
                            ArrayList<String> additionalHeadings = new ArrayList();
                            ArrayList<String> additionalValues = new ArrayList();
                            Iterator<String> it2 = temp.keys();
                            for (int i2 = 0; i2 < temp.length(); i2++) {
                                String key = (String) it2.next();
                                String abc = temp.getString(key);
                                additionalHeadings.add(key);
                                additionalValues.add(abc);
                            }
                            Intent i2 = new Intent(Confirmation_MPINActivity.this, ResultActivityNew.class);
                            i2.putStringArrayListExtra(IntentKeys.EXTRA_KEYS[2], additionalHeadings);
                            i2.putStringArrayListExtra(IntentKeys.EXTRA_KEYS[3], additionalValues);
                            i2.putExtra(IntentKeys.EXTRA_KEYS[6], json.getString(IntentKeys.EXTRA_KEYS[0]));
                            // The label test uses exact equals; an action that matched
                            // Merchant_Customer_Scan_Payment above only by ignoring case gets the
                            // Static_QR_Code label here.
                            if (actionType.equals(getResources().getString(R.string.Merchant_Customer_Scan_Payment))) {
                                i2.putExtra(IntentKeys.EXTRA_KEYS[7], getResources().getString(R.string.Merchant_Customer_Scan_Payment));
                            } else {
                                i2.putExtra(IntentKeys.EXTRA_KEYS[7], getResources().getString(R.string.Static_QR_Code));
                            }
                            i2.putExtra(IntentKeys.EXTRA_KEYS[8], StringDecryptor.decrypt(-15458402253755L));
                            // This branch also adds an EXTRA_KEYS[9] marker, which the plain
                            // message-only branches above do not.
                            i2.putExtra(IntentKeys.EXTRA_KEYS[9], StringDecryptor.decrypt(-15402567678907L));
                            startActivity(i2);
                        } else if (actionType.equals(getResources().getString(R.string.Remittance))) {
                            // The loader is dismissed again before this branch shows its own
                            // animated progress dialog.
                            loadingHelper.getProgressDialog().dismiss();
                            try {
                                // The dialog is created with two text strings, and then its
                                // content is replaced with the customprogress layout.
                                progressDialog = ProgressDialog.show(Confirmation_MPINActivity.this, StringDecryptor.decrypt(-15398272711611L), StringDecryptor.decrypt(-15419747548091L));
                                progressDialog.setContentView(R.layout.customprogress);
                                // ColorDrawable(0) is fully transparent, so only the layout's own
                                // views show, centered in the window.
                                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                progressDialog.getWindow().setGravity(Gravity.CENTER);
                                ImageView imageView = (ImageView) progressDialog.findViewById(R.id.progressLoad);
                                // The cast requires the drawable in progressLoad to be an
                                // AnimationDrawable; any other type throws, and the inner catch
                                // takes the exception.
                                final AnimationDrawable frameAnimation = (AnimationDrawable) imageView.getDrawable();
                                // Starting is posted to the view's queue so the animation begins
                                // after the view is attached and can run.
                                imageView.post(new Runnable() {
                                    public void run() {
                                        frameAnimation.start();
                                    }
                                });
                                // Touching outside or pressing back cannot close this loader while
                                // PayMerchantResult is being started.
                                progressDialog.setCanceledOnTouchOutside(false);
                                progressDialog.setCancelable(false);
                                progressDialog.show();
                                // The message is formatted once; the same formatted text is sent
                                // as-is and as Base64.
                                String formatted = DialogUtils.formatResult(json.getString(IntentKeys.EXTRA_KEYS[0]));
                                // Flag 0 is Base64.DEFAULT, which wraps the output with line
                                // breaks every 76 characters, so long messages give multi-line
                                // Base64.
                                String imageType = Base64.encodeToString(formatted.getBytes(StringDecryptor.decrypt(-15424042515387L)), 0);
                                Intent i3 = new Intent(this, PayMerchantResult.class);
                                i3.putExtra(StringDecryptor.decrypt(-15501351926715L), formatted);
                                i3.putExtra(IntentKeys.EXTRA_KEYS[7], getResources().getString(R.string.Remittance));
                                i3.putExtra(StringDecryptor.decrypt(-15492761992123L), imageType);
                                i3.putExtra(IntentKeys.EXTRA_KEYS[8], StringDecryptor.decrypt(-15565776436155L));
                                startActivity(i3);
                            } catch (Exception e) {
                                e.getStackTrace();
                            }
                        } else if (actionType.equalsIgnoreCase(getResources().getString(R.string.Purchase_Transaction))) {
                            loadingHelper.getProgressDialog().dismiss();
                            try {
                                progressDialog = ProgressDialog.show(Confirmation_MPINActivity.this, StringDecryptor.decrypt(-15595841207227L), StringDecryptor.decrypt(-15582956305339L));
                                progressDialog.setContentView(R.layout.customprogress);
                                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                progressDialog.getWindow().setGravity(Gravity.CENTER);
                                ImageView imageView = (ImageView) progressDialog.findViewById(R.id.progressLoad);
                                final AnimationDrawable frameAnimation = (AnimationDrawable) imageView.getDrawable();
                                imageView.post(new Runnable() {
                                    public void run() {
                                        frameAnimation.start();
                                    }
                                });
                                progressDialog.setCanceledOnTouchOutside(false);
                                progressDialog.setCancelable(false);
                                progressDialog.show();
                                // The message is sent raw and also parsed as a JSON object, so in
                                // this branch the server message must itself be JSON text holding
                                // the two fields read below.
                                String str = json.getString(IntentKeys.EXTRA_KEYS[0]);
                                // As in Remittance, flag 0 gives DEFAULT Base64 with line
                                // wrapping, here made from the unformatted message.
                                String imageType = Base64.encodeToString(str.getBytes(StringDecryptor.decrypt(-15587251272635L)), 0);
                                temp = new JSONObject(json.getString(IntentKeys.EXTRA_KEYS[0]));
                                i1 = new Intent(this, PayMerchantResult.class);
                                i1.putExtra(StringDecryptor.decrypt(-15561481468859L), str);
                                i1.putExtra(StringDecryptor.decrypt(-15655970749371L), temp.getString(StringDecryptor.decrypt(-15733280160699L)));
                                i1.putExtra(StringDecryptor.decrypt(-15789114735547L), temp.getString(StringDecryptor.decrypt(-15741870095291L)));
                                i1.putExtra(StringDecryptor.decrypt(-15814884539323L), imageType);
                                i1.putExtra(IntentKeys.EXTRA_KEYS[7], getResources().getString(R.string.Purchase_Transaction));
                                i1.putExtra(IntentKeys.EXTRA_KEYS[8], StringDecryptor.decrypt(-15836359375803L));
                                startActivity(i1);
                            } catch (Exception e2) {
                                e2.getStackTrace();
                            }
                        } else if (actionType.equals(getResources().getString(R.string.Billers_Confirmation))) {
                            // Billers read their nested object and message with keys from
                            // StringDecryptor, not with DATA_KEYS[0] and EXTRA_KEYS[0] like the
                            // other list branches.
                            temp = json.getJSONObject(StringDecryptor.decrypt(-15917963754427L));
                            ArrayList<String> additionalHeadings = new ArrayList();
                            ArrayList<String> additionalValues = new ArrayList();
                            Iterator<String> it = temp.keys();
                            for (int i3 = 0; i3 < temp.length(); i3++) {
                                String key = (String) it.next();
                                String abc = temp.getString(key);
                                additionalHeadings.add(key);
                                additionalValues.add(abc);
                            }
                            Intent i2 = new Intent(Confirmation_MPINActivity.this, ResultActivityNew.class);
                            i2.putStringArrayListExtra(IntentKeys.EXTRA_KEYS[2], additionalHeadings);
                            i2.putStringArrayListExtra(IntentKeys.EXTRA_KEYS[3], additionalValues);
                            i2.putExtra(IntentKeys.EXTRA_KEYS[6], json.getString(StringDecryptor.decrypt(-15982388263867L)));
                            i2.putExtra(IntentKeys.EXTRA_KEYS[7], getResources().getString(R.string.Billers_Confirmation));
                            i2.putExtra(IntentKeys.EXTRA_KEYS[8], StringDecryptor.decrypt(-15969503361979L));
                            i2.putExtra(IntentKeys.EXTRA_KEYS[9], StringDecryptor.decrypt(-15965208394683L));
                            startActivity(i2);
                        } else if (actionType.equals(getResources().getString(R.string.Same_Bank_Account)) || actionType.equals(getString(R.string.samebankbene)) || actionType.equals(getString(R.string.otherbankCardwithbene)) || actionType.equals(getString(R.string.ATM_Agent)) || actionType.equals(getString(R.string.otherbankCard))) {
                            temp = json.getJSONObject(IntentKeys.DATA_KEYS[0]);
                            ArrayList<String> additionalHeadings = new ArrayList();
                            ArrayList<String> additionalValues = new ArrayList();
                            Iterator<String> it = temp.keys();
                            for (int i3 = 0; i3 < temp.length(); i3++) {
                                String key = (String) it.next();
                                String abc = temp.getString(key);
                                additionalHeadings.add(key);
                                additionalValues.add(abc);
                            }
                            Intent i2 = new Intent(Confirmation_MPINActivity.this, ResultActivityNew.class);
                            i2.putStringArrayListExtra(IntentKeys.EXTRA_KEYS[2], additionalHeadings);
                            i2.putStringArrayListExtra(IntentKeys.EXTRA_KEYS[3], additionalValues);
                            i2.putExtra(IntentKeys.EXTRA_KEYS[6], json.getString(IntentKeys.EXTRA_KEYS[0]));
                            // Only some of these tests match the actions admitted above; an
                            // admitted action matched by none of them, such as samebankbene, falls
                            // to the else and is labelled Same_Bank_Account.
                            if (actionType.equals(getResources().getString(R.string.Ft_card_withben))) {
                                i2.putExtra(IntentKeys.EXTRA_KEYS[7], getResources().getString(R.string.With_Beneficiary));
                            } else if (actionType.equals(getResources().getString(R.string.Ft_card_withoutben))) {
                                i2.putExtra(IntentKeys.EXTRA_KEYS[7], getResources().getString(R.string.Without_Beneficiary));
                            } else if (actionType.equals(getResources().getString(R.string.Mobibank))) {
                                i2.putExtra(IntentKeys.EXTRA_KEYS[7], getResources().getString(R.string.Mobibank));
                            } else if (actionType.equals(getResources().getString(R.string.otherbankbene))) {
                                i2.putExtra(IntentKeys.EXTRA_KEYS[7], getResources().getString(R.string.otherbankbene));
                            } else if (actionType.equals(getResources().getString(R.string.otherbankCard))) {
                                i2.putExtra(IntentKeys.EXTRA_KEYS[7], getResources().getString(R.string.otherbankCard));
                            } else if (actionType.equals(getResources().getString(R.string.otherbankCardwithbene))) {
                                i2.putExtra(IntentKeys.EXTRA_KEYS[7], getResources().getString(R.string.otherbankCardwithbene));
                            } else if (actionType.equals(getResources().getString(R.string.ATM_Agent))) {
                                i2.putExtra(IntentKeys.EXTRA_KEYS[7], getResources().getString(R.string.ATM_Agent));
                            } else {
                                i2.putExtra(IntentKeys.EXTRA_KEYS[7], getResources().getString(R.string.Same_Bank_Account));
                            }
                            i2.putExtra(IntentKeys.EXTRA_KEYS[8], StringDecryptor.decrypt(-16046812773307L));
                            i2.putExtra(IntentKeys.EXTRA_KEYS[9], StringDecryptor.decrypt(-16076877544379L));
                            startActivity(i2);
                        } else if (actionType.equals(getResources().getString(R.string.cardlessatm))) {
                            temp = json.getJSONObject(IntentKeys.DATA_KEYS[0]);
                            ArrayList<String> additionalHeadings = new ArrayList();
                            ArrayList<String> additionalValues = new ArrayList();
                            Iterator<String> it3 = temp.keys();
                            for (int i2 = 0; i2 < temp.length(); i2++) {
                                String key = (String) it3.next();
                                String abc = temp.getString(key);
                                additionalHeadings.add(key);
                                additionalValues.add(abc);
                            }
                            i1 = new Intent(Confirmation_MPINActivity.this, ResultActivityNew.class);
                            i1.putStringArrayListExtra(IntentKeys.EXTRA_KEYS[2], additionalHeadings);
                            i1.putStringArrayListExtra(IntentKeys.EXTRA_KEYS[3], additionalValues);
                            i1.putExtra(IntentKeys.EXTRA_KEYS[6], json.getString(IntentKeys.EXTRA_KEYS[0]));
                            i1.putExtra(IntentKeys.EXTRA_KEYS[7], getResources().getString(R.string.cardlessatm));
                            i1.putExtra(IntentKeys.EXTRA_KEYS[8], StringDecryptor.decrypt(-16021042969531L));
                            i1.putExtra(IntentKeys.EXTRA_KEYS[9], StringDecryptor.decrypt(-16016748002235L));
                            startActivity(i1);
                        }
                    } else if (json.getString(StringDecryptor.decrypt(-16029632904123L)).equals(StringDecryptor.decrypt(-16145597021115L))) {
                        if (json.getString(IntentKeys.EXTRA_KEYS[0]).trim().contains(StringDecryptor.decrypt(-16089762446267L)) || json.getString(IntentKeys.EXTRA_KEYS[0]).trim().contains(StringDecryptor.decrypt(-16334575582139L))) {
                            // The PIN view is redrawn and its compound drawables removed before
                            // the retry dialog, so no leftover marks remain when the user tries
                            // again.
                            pinEntry.invalidate();
                            pinEntry.requestLayout();
                            pinEntry.setCompoundDrawables(null, null, null, null);
                            String msg = json.getString(IntentKeys.EXTRA_KEYS[0]).trim();
                            StringDecryptor.decrypt(-16424769895355L);
                            // The dialog shows the server message with a Retry button; the return
                            // keeps this reply out of the second status block below.
                            new MessageDialog(this, msg, getString(R.string.Retry), AppUtils2.loadTypeface(AppConstants.FONTS[0], this), DialogUtils.defaultTitle).show();
                            return;
                        } else if (json.has(IntentKeys.DATA_KEYS[0])) {
                            Intent i1;
                            // For these actions the nested data object is turned into aligned
                            // lists; other actions with a data object get only the message.
                            if (actionType.equals(getResources().getString(R.string.Same_Bank_Account)) || actionType.equals(getResources().getString(R.string.Static_QR_Code)) || actionType.equals(getString(R.string.samebankbene)) || actionType.equals(StringDecryptor.decrypt(-16429064862651L)) || actionType.equals(StringDecryptor.decrypt(-53941309225915L))) {
                                temp = json.getJSONObject(IntentKeys.DATA_KEYS[0]);
                                ArrayList<String> additionalHeadings = new ArrayList();
                                ArrayList<String> additionalValues = new ArrayList();
                                Iterator<String> it4 = temp.keys();
                                for (int i3 = 0; i3 < temp.length(); i3++) {
                                    String key = (String) it4.next();
                                    String abc = temp.getString(key);
                                    additionalHeadings.add(key);
                                    additionalValues.add(abc);
                                }
                                i1 = new Intent(Confirmation_MPINActivity.this, ResultActivityNew.class);
                                i1.putStringArrayListExtra(IntentKeys.EXTRA_KEYS[2], additionalHeadings);
                                i1.putStringArrayListExtra(IntentKeys.EXTRA_KEYS[3], additionalValues);
                                // For this branch the message is read with a key from
                                // StringDecryptor rather than EXTRA_KEYS[0].
                                i1.putExtra(IntentKeys.EXTRA_KEYS[6], json.getString(StringDecryptor.decrypt(-53902654520251L)));
                                if (actionType.equals(getResources().getString(R.string.Ft_card_withben))) {
                                    i1.putExtra(IntentKeys.EXTRA_KEYS[7], getResources().getString(R.string.With_Beneficiary));
                                } else if (actionType.equals(getResources().getString(R.string.Same_Bank_Account))) {
                                    i1.putExtra(IntentKeys.EXTRA_KEYS[7], getResources().getString(R.string.Same_Bank_Account));
                                } else if (actionType.equals(getString(R.string.samebankbene))) {
                                    i1.putExtra(IntentKeys.EXTRA_KEYS[7], getResources().getString(R.string.samebankbene));
                                } else if (actionType.equals(getResources().getString(R.string.Ft_card_withoutben))) {
                                    i1.putExtra(IntentKeys.EXTRA_KEYS[7], getResources().getString(R.string.Without_Beneficiary));
                                } else if (actionType.equals(getResources().getString(R.string.Mobibank))) {
                                    i1.putExtra(IntentKeys.EXTRA_KEYS[7], getResources().getString(R.string.Mobibank));
                                } else if (actionType.equals(getResources().getString(R.string.Static_QR_Code))) {
                                    i1.putExtra(IntentKeys.EXTRA_KEYS[7], getResources().getString(R.string.Static_QR_Code));
                                } else if (actionType.equals(getResources().getString(R.string.Merchant_Customer_Scan_Payment))) {
                                    i1.putExtra(IntentKeys.EXTRA_KEYS[7], getResources().getString(R.string.Merchant_Customer_Scan_Payment));
                                } else if (actionType.equals(getResources().getString(R.string.Static_QR_Code))) {
                                    i1.putExtra(IntentKeys.EXTRA_KEYS[7], getResources().getString(R.string.Static_QR_Code));
                                } else if (actionType.equals(getResources().getString(R.string.cardlessatm))) {
                                    i1.putExtra(IntentKeys.EXTRA_KEYS[7], getResources().getString(R.string.cardlessatm));
                                } else {
                                    i1.putExtra(IntentKeys.EXTRA_KEYS[7], getResources().getString(R.string.Same_Bank_Account));
                                }
                                i1.putExtra(IntentKeys.EXTRA_KEYS[8], StringDecryptor.decrypt(-54005733735355L));
                                i1.putExtra(IntentKeys.EXTRA_KEYS[9], StringDecryptor.decrypt(-54001438768059L));
                                startActivity(i1);
                            } else {
                                i1 = new Intent(Confirmation_MPINActivity.this, ResultActivityNew.class);
                                i1.putExtra(IntentKeys.EXTRA_KEYS[6], json.getString(StringDecryptor.decrypt(-53945604193211L)));
                                i1.putExtra(IntentKeys.EXTRA_KEYS[7], actionType);
                                i1.putExtra(IntentKeys.EXTRA_KEYS[8], StringDecryptor.decrypt(-54048683408315L));
                                startActivity(i1);
                                // finish closes this screen and finishAffinity also closes the
                                // activities below it with the same affinity, so back from the
                                // result screen cannot return into this flow.
                                finish();
                                finishAffinity();
                            }
                        } else {
                            // With no data object a message-only result opens, and only this
                            // activity is finished.
                            Intent i1 = new Intent(Confirmation_MPINActivity.this, ResultActivityNew.class);
                            i1.putExtra(IntentKeys.EXTRA_KEYS[6], json.getString(StringDecryptor.decrypt(-54078748179387L)));
                            i1.putExtra(IntentKeys.EXTRA_KEYS[7], actionType);
                            i1.putExtra(IntentKeys.EXTRA_KEYS[8], StringDecryptor.decrypt(-54044388441019L));
                            i1.putExtra(IntentKeys.EXTRA_KEYS[9], StringDecryptor.decrypt(-54125992819643L));
                            startActivity(i1);
                            finish();
                        }
                    } else {
                        // Any other status value clears the PIN text and background first, so the
                        // user must enter the PIN again whichever dialog follows.
                        pinEntry.setText(null);
                        pinEntry.setBackground(null);
                        if (json.getString(StringDecryptor.decrypt(-54121697852347L)).trim().contains(StringDecryptor.decrypt(-54087338113979L)) || json.getString(StringDecryptor.decrypt(-54349331119035L)).trim().contains(StringDecryptor.decrypt(-54314971380667L))) {
                            pinEntry.setText(null);
                            pinEntry.setBackground(null);
                            String msg = json.getString(StringDecryptor.decrypt(-54559784516539L)).trim();
                            StringDecryptor.decrypt(-54525424778171L);
                            new MessageDialog(this, msg, getString(R.string.Retry), AppUtils2.loadTypeface(AppConstants.FONTS[0], this), DialogUtils.defaultTitle).show();
                            return;
                        } else {
                            // There is no return after this failure dialog, so execution goes on
                            // to the second status block below.
                            DialogUtils.showFailure(json.getString(StringDecryptor.decrypt(-54512539876283L)), this);
                        }
                    }
                }
                // Second status block, keyed by another field; it also runs after branches of the
                // first block that do not return, such as the result screens started there.
                if (json.has(StringDecryptor.decrypt(-54615619091387L))) {
                    if (json.getString(StringDecryptor.decrypt(-54680043600827L)).equals(StringDecryptor.decrypt(-54658568764347L))) {
                        // Only one action value stores the raw reply through
                        // AppUtils2.storeResponse and opens the Account_To_Wallet result; for any
                        // other action this status ends with no visible change.
                        if (actionType.equals(StringDecryptor.decrypt(-54654273797051L))) {
                            AppUtils2.storeResponse(response);
                            Intent i1 = new Intent(Confirmation_MPINActivity.this, ResultActivityNew.class);
                            i1.putExtra(IntentKeys.EXTRA_KEYS[6], json.getString(StringDecryptor.decrypt(-54705813404603L)));
                            i1.putExtra(IntentKeys.EXTRA_KEYS[7], getResources().getString(R.string.Account_To_Wallet));
                            i1.putExtra(IntentKeys.EXTRA_KEYS[8], StringDecryptor.decrypt(-54808892619707L));
                            startActivity(i1);
                            finish();
                            return;
                        }
                        return;
                    } else if (json.getString(StringDecryptor.decrypt(-54821777521595L)).equals(StringDecryptor.decrypt(-54886202031035L))) {
                        pinEntry.setText(null);
                        pinEntry.setBackground(null);
                        Intent i1 = new Intent(Confirmation_MPINActivity.this, ResultActivityNew.class);
                        i1.putExtra(IntentKeys.EXTRA_KEYS[6], json.getString(StringDecryptor.decrypt(-54899086932923L)));
                        i1.putExtra(IntentKeys.EXTRA_KEYS[7], getResources().getString(R.string.Account_To_Wallet));
                        i1.putExtra(IntentKeys.EXTRA_KEYS[8], StringDecryptor.decrypt(-54864727194555L));
                        startActivity(i1);
                        finish();
                        return;
                    } else if (json.getString(StringDecryptor.decrypt(-54860432227259L)).equals(StringDecryptor.decrypt(-54907676867515L))) {
                        // This result passes no EXTRA_KEYS[7] label, unlike the other result
                        // screens, only the message and two marker extras.
                        Intent i1 = new Intent(Confirmation_MPINActivity.this, ResultActivityNew.class);
                        i1.putExtra(IntentKeys.EXTRA_KEYS[6], json.getString(StringDecryptor.decrypt(-54937741638587L)));
                        i1.putExtra(IntentKeys.EXTRA_KEYS[8], StringDecryptor.decrypt(-52841797598139L));
                        i1.putExtra(IntentKeys.EXTRA_KEYS[9], StringDecryptor.decrypt(-52785963023291L));
                        startActivity(i1);
                        finish();
                        return;
                    } else {
                        // Any other value clears the PIN and shows the message as an error.
                        pinEntry.setText(null);
                        pinEntry.setBackground(null);
                        DialogUtils.showError(json.getString(StringDecryptor.decrypt(-52781668055995L)), this);
                        return;
                    }
                }
                return;
            } else if (parsedResponse.getErrorCode().equalsIgnoreCase("98")) {
                AppUtils.showLogoutDialog(parsedResponse.getErrorMessage(), this);
                return;
            } else if (parsedResponse.getErrorMessage().contains(StringDecryptor.decrypt(-16824201853883L)) || parsedResponse.getErrorMessage().equalsIgnoreCase(StringDecryptor.decrypt(-16854266624955L))) {
                pinEntry.setText(null);
                pinEntry.setBackground(null);
                String msg = this.response.getContent();
                StringDecryptor.decrypt(-17099079760827L);
                new MessageDialog(this, msg, getString(R.string.Retry), AppUtils2.loadTypeface(AppConstants.FONTS[0], this), DialogUtils.defaultTitle).show();
            } else {
                // Any other error shows the parser's error message.
                AppUtils.showErrorMessage(parsedResponse.getErrorMessage(), this);
                return;
            }
        } catch (Exception e3) {
            e3.getStackTrace();
            // Raw content containing either fragment is treated as a retry case: the PIN is
            // cleared and the content is shown with a Retry button.
            if (this.response.getContent().trim().contains(StringDecryptor.decrypt(-52884747271099L)) || this.response.getContent().trim().contains(StringDecryptor.decrypt(-53009301322683L))) {
                pinEntry.setText(null);
                pinEntry.setBackground(null);
                String msg = this.response.getContent();
                StringDecryptor.decrypt(-53254114458555L);
                new MessageDialog(this, msg, getString(R.string.Retry), AppUtils2.loadTypeface(AppConstants.FONTS[0], this), DialogUtils.defaultTitle).show();
                return;
            }
            // Otherwise the raw content is shown as an error.
            DialogUtils.showError(this.response.getContent(), this);
        }
    }
}
