/*
 * An Android activity screen for bill payments that works in one of three modes, picked in
 * onCreate from intent extras: choosing a biller, deleting a saved biller, or paying a saved
 * biller from a source account. One RecyclerView serves as a shared dropdown; returnSourceAccounts
 * and loadBillers each fill it from the shared items list, attach a touch listener and move it
 * below the field that opened it. submitRequest builds request parameters for the current
 * requestType and runs an HttpRequestTask with this activity as listener. The task calls
 * onResponse, which uses the same requestType to show a message, build the biller's form fields
 * with loadBillerFields, or open MpinCheck with the returned key/value pairs. requestType, the
 * biller selection fields and the dynamic field arrays are shared state, so they must be set
 * before submitRequest reads them.
 */
package com.mellenex.fib.BillPay;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mellenex.fib.ui.AppDropdown.AppDropDownAdapter;
import com.mellenex.fib.ui.AppDropdown.AppSrcDropDownAdapter;
import com.mellenex.fib.ui.MpinCheck;
import com.mellenex.fib.ui.R;
import com.mellenex.fib.utility.BaseActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.ServerResponse;
import unnamed.IntentKeys;
import unnamed.BackClickListener;
import unnamed.BillerClickListener;
import unnamed.CancelClickListener;
import unnamed.DeleteClickListener;
import unnamed.DeleteSubmitListener;
import unnamed.DialogUtils;
import unnamed.DropDownItem;
import unnamed.ItemSelectListener;
import unnamed.LabelLoader;
import unnamed.LogoutClickListener;
import unnamed.PaymentSubmitListener;
import unnamed.RecyclerTouchListener;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SecondFieldClickListener;
import unnamed.SourceClickListener;
import unnamed.StringDecryptor;
import unnamed.StringUtils2;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.HttpRequestTask;
import unnamed.KeyboardUtil;
import unnamed.ThirdFieldClickListener;

public class AddBillerForm extends BaseActivity implements ResponseListener {
    /**
     * Created by submitRequest for each request; onResponse dismisses its progress dialog, so
     * onResponse must only run after submitRequest has started a task.
     */
    public HttpRequestTask requestTask;
    public ImageView imageLogo;
    /**
     * Chooses which request submitRequest builds and how onResponse reads the reply; both compare
     * it with the same fixed constants, so it must be set before submitting.
     */
    public String requestType = null;
    /**
     * Holds the form fields built at runtime, filled from index 0 upward; room for at most 40, and
     * a 41st mandatory field throws inside loadBillerFields, where the exception is logged and no
     * more rows are built.
     */
    public final EditText[] fields = new EditText[40];
    /**
     * Count of slots filled in fields, and so the index of the next one; submitRequest sends
     * fields 0 to countMyViews-1.
     */
    public int countMyViews = 0;
    public TextView headerText;
    public TableLayout tableLayoutForm;
    public TextView buttonSubmit;
    public TextView buttonClear;
    public EditText billerName;
    public EditText secondText;
    public EditText thirdText;
    public String action = null;
    public EditText sourceText;
    /**
     * Backs whichever dropdown was filled last; returnSourceAccounts replaces the list, while
     * loadBillers appends to it without clearing.
     */
    public ArrayList<DropDownItem> items = new ArrayList<>();
    public ArrayList<DropDownItem> billerItems = new ArrayList<>();
    public ArrayList<DropDownItem> billerListItems = new ArrayList<>();
    public ServerResponse serverResponse;
    public String accountType;
    /**
     * Collects the label of every field in the response, whether it is mandatory or not, so its
     * indexes do not line up with fields.
     */
    public ArrayList<String> titlesFields;
    /**
     * Reused as scratch by submitRequest, which overwrites it with each dynamic field's text in
     * turn.
     */
    public String value = StringDecryptor.decrypt(-230296961366971L);
    /**
     * Holds the label of the last field that had options, followed by that field's option display
     * texts; it is rebuilt for each such field.
     */
    public ArrayList<String> labelList;
    /**
     * Maps option display text to option value across all fields; it is not reset per field, so a
     * display text repeated in a later field overwrites the earlier value.
     */
    public Hashtable<String, String> valuesHash;
    /**
     * Server field IDs in the same order as fields, so fieldNames.get(i) is the request key for
     * fields[i].
     */
    public ArrayList<String> fieldNames;
    /**
     * The touch listener currently on the dropdown, kept so it can be removed before a new one is
     * added.
     */
    public RecyclerTouchListener onTouchListenerS;
    public RecyclerView rv_app_drop_down;
    /**
     * Set together with billerRef and billerNameString when a biller is tapped in the list that
     * loadBillers builds, then sent or saved during submit and response handling.
     */
    public String billerCode;
    public String accountTypeCode;
    public String billerRef;
    public String billerNameString;
    public LinearLayout linearLayout2;
    public EditText beneficiaryList;
    public ImageView back;
    public TextInputEditText edtcustnumber, edtbenname, edtamt;
    public TextInputLayout edtcustnumber_ll, edtbenname_ll, edtamt_ll;
    /**
     * May be null if loading fails; TextView.setTypeface(null) falls back to the default typeface.
     */
    @Nullable
    public Typeface headerTypeFace;
    @Nullable
    public Typeface valueTypeFace;

    public AddBillerForm() {
        StringDecryptor.decrypt(-230301256334267L);
        new ArrayList<>();
    }

    /**
     * Static so it can be called from listeners that only hold the activity; it fills the shared
     * dropdown with saved source accounts and shows it.
     */
    public static void returnSourceAccounts(AddBillerForm addBillerFor) {
        Objects.requireNonNull(addBillerFor);
        addBillerFor.items = new ArrayList<>();

        try {
            // Each stored entry is one string holding two parts split on a fixed separator; an
            // entry without the separator makes biller[1] throw, and the catch then skips the
            // adapter setup below.
            JSONArray jsonArray = new JSONArray(AppConstants.getStoredBillers(addBillerFor));
            for (int m = 0; m < jsonArray.length(); m++) {
                String agentS = jsonArray.getString(m);
                String[] biller = agentS.split(StringDecryptor.decrypt(-232989905861563L));
                String biller1 = biller[0];
                String biller2 = biller[1];
                addBillerFor.items.add(new DropDownItem(biller1, biller2));
            }
            addBillerFor.rv_app_drop_down.setLayoutManager(new LinearLayoutManager(addBillerFor));
            addBillerFor.rv_app_drop_down.addItemDecoration(new DividerItemDecoration(addBillerFor, DividerItemDecoration.VERTICAL));
            AppSrcDropDownAdapter appDropDownAdapter = new AppSrcDropDownAdapter(addBillerFor.items, true);
            addBillerFor.rv_app_drop_down.setAdapter(appDropDownAdapter);
            // Removes the previous listener before the new one is made, so taps are not handled
            // twice when the dropdown is refilled.
            addBillerFor.rv_app_drop_down.removeOnItemTouchListener(addBillerFor.onTouchListenerS);
        } catch (Exception e) {
            AppUtils2.logException(e);
        }
        // Runs after the try block, so the new selection listener is attached even if reading the
        // stored accounts failed.
        addBillerFor.onTouchListenerS = new RecyclerTouchListener(addBillerFor, new ItemSelectListener(addBillerFor));
        addBillerFor.rv_app_drop_down.addOnItemTouchListener(addBillerFor.onTouchListenerS);
        KeyboardUtil.hideKeyboard(addBillerFor);

        // The cast needs the dropdown's parent to be a RelativeLayout; the BELOW rule places the
        // list under the source-account field, and requestLayout applies the change.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                addBillerFor.rv_app_drop_down.getLayoutParams();
        params.addRule(RelativeLayout.BELOW, R.id.spinneraccount);
        addBillerFor.rv_app_drop_down.requestLayout();

        addBillerFor.rv_app_drop_down.setVisibility(View.VISIBLE);
        addBillerFor.rv_app_drop_down.requestFocus();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the helper's setup is in place when the activity is
        // created.
        AppUtils.setupActivity(this);
        super.onCreate(savedInstanceState);
        String temp = AppUtils2.appVersion;
        setContentView(R.layout.billersformold);
        try {
            // If this extra is missing, action is null and the equals call below throws; the catch
            // logs it and the remaining setup, including every click listener, is skipped.
            action = getIntent().getStringExtra(StringDecryptor.decrypt(-230391450647483L));
            headerText = (TextView) findViewById(R.id.form_header);
            // The header text is set in up to three places; the mode branch below and the final
            // extra check each overwrite it, so the last one to run wins.
            headerText.setText(getString(R.string.Biller_Payments));
            buttonClear = (TextView) findViewById(R.id.txtvewcancel);
            buttonSubmit = (TextView) findViewById(R.id.txtvewsubmit);
            imageLogo = (ImageView) findViewById(R.id.image);
            ImageView imgViewLogo = (ImageView) findViewById(R.id.headerLogo);
            imageLogo.setImageResource(R.drawable.billpay_white);
            rv_app_drop_down = (RecyclerView) findViewById(R.id.rv_app_drop_down);
            tableLayoutForm = findViewById(R.id.form_table_layout);

            // Typeface indexes refer to the shared path table; the value typeface is applied to
            // every input and button on the form.
            headerTypeFace = AppUtils2.loadTypeface(AppConstants.TYPEFACE_PATHS[1], this);
            valueTypeFace = AppUtils2.loadTypeface(AppConstants.TYPEFACE_PATHS[5], this);
            AppUtils2.loadTypeface(AppConstants.TYPEFACE_PATHS[2], this);
            headerText.setTypeface(headerTypeFace);
            buttonSubmit.setTypeface(valueTypeFace);
            buttonClear.setTypeface(valueTypeFace);

            billerName = (EditText) findViewById(R.id.spinnerbillers);
            secondText = (EditText) findViewById(R.id.spinnersecond);
            thirdText = (EditText) findViewById(R.id.spinnerthird);
            linearLayout2 = (LinearLayout) findViewById(R.id.buttonLayout2);
            sourceText = (EditText) findViewById(R.id.spinneraccount);
            beneficiaryList = (EditText) findViewById(R.id.spnrbeneficiaryList);
            billerName.setTypeface(valueTypeFace);
            secondText.setTypeface(valueTypeFace);
            thirdText.setTypeface(valueTypeFace);
            sourceText.setTypeface(valueTypeFace);
            beneficiaryList.setTypeface(valueTypeFace);
            edtcustnumber = (TextInputEditText) findViewById(R.id.edtmeterornum);
            edtbenname = (TextInputEditText) findViewById(R.id.edtbenname);
            edtamt = (TextInputEditText) findViewById(R.id.edtamount);
            edtamt.setFilters(new InputFilter[]{AppUtils2.amountFilter});
            edtamt.setTypeface(valueTypeFace);
            edtcustnumber.setTypeface(valueTypeFace);
            edtbenname.setTypeface(valueTypeFace);
            edtcustnumber_ll = (TextInputLayout) findViewById(R.id.edtmeterornum_ll);
            edtbenname_ll = (TextInputLayout) findViewById(R.id.edtbenname_ll);
            edtamt_ll = (TextInputLayout) findViewById(R.id.edtamount_ll);
            // Hints are turned off on the TextInputLayouts, so these inputs show no floating
            // label.
            edtcustnumber_ll.setHintEnabled(false);
            edtbenname_ll.setHintEnabled(false);
            edtamt_ll.setHintEnabled(false);
            edtamt.setFilters(new InputFilter[]{AppUtils2.amountFilter});

            this.back = (ImageView) findViewById(R.id.back);
            this.back.setVisibility(View.VISIBLE);
            this.back.setOnClickListener(new BackClickListener(this));
            // Biller-choice mode: only the biller field stays, and tapping it opens the biller
            // picker.
            if (action.equals(getResources().getString(R.string.Billers))) {
                secondText.setVisibility(View.GONE);
                thirdText.setVisibility(View.GONE);
                headerText.setText(getResources().getString(R.string.Bill_Payments));
                billerName.setOnClickListener(new BillerClickListener(this));
            } else if (action.equals(StringDecryptor.decrypt(-230374270778299L))) {
                // Within the second action, the presence of this extra selects delete mode;
                // without it the screen is in payment mode.
                if (getIntent().getStringExtra(StringDecryptor.decrypt(-230425810385851L)) != null) {
                    billerName.setVisibility(View.GONE);
                    secondText.setVisibility(View.GONE);
                    thirdText.setVisibility(View.GONE);
                    sourceText.setVisibility(View.GONE);
                    // Delete mode shows only the saved-beneficiary field and the button row, and
                    // the submit button runs the delete flow.
                    beneficiaryList.setVisibility(View.VISIBLE);
                    linearLayout2.setVisibility(View.VISIBLE);
                    headerText.setText(getResources().getString(R.string.deleteBillers));
                    beneficiaryList.setOnClickListener(new DeleteClickListener(this));
                    buttonSubmit.setOnClickListener(new DeleteSubmitListener(this));
                } else {
                    billerName.setVisibility(View.GONE);
                    secondText.setVisibility(View.GONE);
                    thirdText.setVisibility(View.GONE);
                    sourceText.setVisibility(View.VISIBLE);
                    edtamt.setVisibility(View.VISIBLE);
                    beneficiaryList.setVisibility(View.VISIBLE);
                    linearLayout2.setVisibility(View.VISIBLE);
                    headerText.setText(getResources().getString(R.string.Bill_Payments));
                    // Payment mode fills the dropdown with saved billers at once; the source field
                    // then opens the account list, and submit runs the payment flow.
                    loadBillers();
                    sourceText.setOnClickListener(new SourceClickListener(this));
                    buttonSubmit.setOnClickListener(new PaymentSubmitListener(this));
                }
            }
            // These listeners are attached in every mode, including modes where the fields are
            // hidden.
            secondText.setOnClickListener(new SecondFieldClickListener(this));
            thirdText.setOnClickListener(new ThirdFieldClickListener(this));
            buttonClear.setOnClickListener(new CancelClickListener(this));
            ((ImageView) findViewById(R.id.logout)).setOnClickListener(new LogoutClickListener(this));
            // When this extra is present, the header becomes the add-biller title whatever mode
            // was chosen above.
            if (getIntent().getStringExtra(StringDecryptor.decrypt(-230546069470139L)) != null) {
                headerText.setText(getResources().getString(R.string.addBillers));
            }
        } catch (Exception e) {
            AppUtils2.logException(e);
        }
    }

    /**
     * Reads the cached biller response rather than making a request, so AppUtils2.billerResponse
     * must already hold a reply.
     */
    public void loadBillers() {
        try {
            serverResponse = new ServerResponse(AppUtils2.billerResponse);
            JSONObject res = new JSONObject(serverResponse.getData());
            String status = res.getString(StringDecryptor.decrypt(-230503119797179L));
            if (status.equals(StringDecryptor.decrypt(-230619083914171L))) {
                // The data entry is itself a JSON string, so it is parsed a second time; names and
                // codes are parallel arrays matched by index.
                JSONObject dataObject = new JSONObject(res.getString(IntentKeys.RESPONSE_KEYS[0]));
                JSONArray names = new JSONArray(dataObject.getString(StringDecryptor.decrypt(-230563249339323L)));
                JSONArray codes = new JSONArray(dataObject.getString(StringDecryptor.decrypt(-230662033587131L)));
                for (int i = 0; i < names.length(); i++) {
                    String bill = (String) names.get(i);
                    // Each name string splits into a nickname before the separator and a display
                    // name after it, so "a<sep>b" gives nickName "a" and name "b"; a string
                    // without the separator throws and the catch logs it.
                    String[] parts = bill.split(StringDecryptor.decrypt(-230752227900347L));
                    String name = parts[1];
                    String nickName = parts[0];
                    // codes must be at least as long as names, or get(i) throws and the list stays
                    // partly filled.
                    String code = codes.get(i).toString();
                    items.add(new DropDownItem(name, nickName, code));
                }

                rv_app_drop_down.setLayoutManager(new LinearLayoutManager(this));
                rv_app_drop_down.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
                AppDropDownAdapter appDropDownAdapter = new AppDropDownAdapter(items);
                rv_app_drop_down.setAdapter(appDropDownAdapter);
                rv_app_drop_down.removeOnItemTouchListener(onTouchListenerS);

                onTouchListenerS = new RecyclerTouchListener(this, new RecyclerTouchListener.ItemClickCallback() {
                    @Override
                    public void onItemClick(View view, int pos) {
                        beneficiaryList.setText(items.get(pos).name);
                        billerNameString = items.get(pos).name;
                        billerRef = items.get(pos).ref;
                        billerCode = items.get(pos).code;
                        rv_app_drop_down.setVisibility(View.GONE);
                    }
                });
                rv_app_drop_down.addOnItemTouchListener(onTouchListenerS);

                KeyboardUtil.hideKeyboard(this);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                        rv_app_drop_down.getLayoutParams();
                // Moves the shared dropdown below the beneficiary field instead of the
                // source-account field used by returnSourceAccounts.
                params.addRule(RelativeLayout.BELOW, R.id.spnrbeneficiaryList);
                rv_app_drop_down.requestLayout();

                rv_app_drop_down.setVisibility(View.VISIBLE);
                rv_app_drop_down.requestFocus();

            } else {
                // On a failure status the same key that holds data on success is read as the error
                // message.
                String message = res.getString(IntentKeys.RESPONSE_KEYS[0]);
                DialogUtils.showFailureDialog(message, this);
            }
        } catch (Exception e) {
            AppUtils2.logException(e);
        }
    }

    @Override
    public void onResponse(String result) {

        // Runs before any parsing so the submit button is usable again whatever the reply; the
        // progress dialog belongs to the task made in submitRequest.
        buttonSubmit.setEnabled(true);
        requestTask.progressDialog.dismiss();
        // A fixed sentinel result is treated as a timeout and never parsed as JSON.
        if (result.equalsIgnoreCase(StringDecryptor.decrypt(-229133025229755L))) {
            DialogUtils.showErrorDialog(getResources().getString(R.string.SERVER_TIMEOUT), this);
        } else {
            try {
                ServerResponse serverResponse = new ServerResponse(result);
                // A status match here means a message reply; one specific data value is swapped
                // for the localized session-expired text, and any other data is shown as it is.
                if (serverResponse.getStatus().equals(StringDecryptor.decrypt(-229188859804603L))) {
                    if (serverResponse.getData().equals(StringDecryptor.decrypt(-229184564837307L))) {
                        String sessionExpired = getResources().getString(R.string.SESSION_EXPIRED);
                        DialogUtils.showMessageDialog(sessionExpired, this);
                    } else {
                        DialogUtils.showMessageDialog(serverResponse.getData(), this);
                    }
                } else if (requestType.equals(StringDecryptor.decrypt(-229206039673787L))) {
                    loadBillerFields(result);
                } else {
                    // Other request types carry a JSON object in data whose status field picks
                    // between the success path and the message path below.
                    JSONObject jsonObject = new JSONObject(serverResponse.getData());
                    if ((jsonObject.getString(StringDecryptor.decrypt(-229261874248635L))).equals(StringDecryptor.decrypt(-229360658496443L))) {
                        // The two request types named here take the else branch further down; only
                        // the third value reached inside this test does any work.
                        if (!(requestType.equals(StringDecryptor.decrypt(-229356363529147L))) && !(requestType.equals(StringDecryptor.decrypt(-229433672940475L)))) {
                            if (requestType.equals(StringDecryptor.decrypt(-229515277319099L))) {
                                JSONObject dataObject = jsonObject.getJSONObject(IntentKeys.RESULT_KEYS[0]);
                                ArrayList<String> keyIds = new ArrayList<String>();
                                ArrayList<String> value = new ArrayList<String>();
                                Iterator<String> keys = dataObject.keys();
                                // Loops length() times over the key iterator, so keyIds and value
                                // are filled in the same order and index i of one pairs with index
                                // i of the other.
                                for (int i = 0; i < dataObject.length(); i++) {
                                    String keyId = keys.next();
                                    String valueS = dataObject.getString(keyId);
                                    keyIds.add(keyId);
                                    value.add(valueS);
                                }

                                // The order of these eight entries is fixed, since a later reader
                                // of the saved labels can only tell them apart by position.
                                ArrayList<String> params = new ArrayList<String>();
                                params.add(getResources().getString(R.string.addBillers));
                                params.add(accountType);
                                params.add(edtcustnumber.getText().toString().trim());
                                params.add(edtbenname.getText().toString().trim());
                                params.add(billerNameString);
                                params.add(billerCode);
                                params.add(thirdText.getText().toString());
                                params.add(accountTypeCode);
                                LabelLoader.saveLabels(params, StringDecryptor.decrypt(-229472327646139L), this);
                                // MpinCheck receives the parallel key and value lists plus a flow
                                // label; this activity stays open on this path.
                                Intent goAutho = new Intent(this, MpinCheck.class);
                                goAutho.putStringArrayListExtra(IntentKeys.RESPONSE_KEYS[2], keyIds);
                                goAutho.putStringArrayListExtra(IntentKeys.RESPONSE_KEYS[3], value);
                                goAutho.putExtra(IntentKeys.RESPONSE_KEYS[4], getResources().getString(R.string.addBillers));
                                startActivity(goAutho);
                            }
                        } else {
                            // The data entry is parsed from a string, and its inner object holds
                            // the pairs to confirm.
                            JSONObject dataObject = new JSONObject(jsonObject.getString(IntentKeys.RESPONSE_KEYS[0]));
                            JSONObject tempObj = dataObject.getJSONObject(IntentKeys.RESPONSE_KEYS[1]);
                            // These results are discarded, but getString throws when a key is
                            // missing, so each call also requires the key to be present; a missing
                            // key reaches the catch and shows the server error dialog.
                            dataObject.getString(IntentKeys.RESPONSE_KEYS[2]);
                            dataObject.getString(IntentKeys.RESPONSE_KEYS[3]);
                            dataObject.getString(IntentKeys.RESPONSE_KEYS[4]);
                            ArrayList<String> keyIds = new ArrayList<String>();
                            ArrayList<String> value = new ArrayList<String>();
                            Iterator<String> tempkeys = tempObj.keys();
                            for (int i = 0; i < tempObj.length(); i++) {
                                String keyId = tempkeys.next();
                                // One fixed key is left out of the confirmation lists; the loop
                                // still advances the iterator for it, so every key is visited
                                // once.
                                if (!(keyId.equals(StringDecryptor.decrypt(-229493802482619L)))) {
                                    String valueS = tempObj.getString(keyId);
                                    keyIds.add(keyId);
                                    value.add(valueS);
                                }
                            }

                            Intent gofund = new Intent(this, MpinCheck.class);
                            gofund.putStringArrayListExtra(IntentKeys.RESPONSE_KEYS[2], keyIds);
                            gofund.putStringArrayListExtra(IntentKeys.RESPONSE_KEYS[3], value);
                            gofund.putExtra(IntentKeys.RESPONSE_KEYS[4], getResources().getString(R.string.addBillers));
                            startActivity(gofund);
                            // On this path the activity finishes after starting MpinCheck, so
                            // returning from MpinCheck does not land back on this form.
                            this.finish();
                        }
                    } else if ((jsonObject.getString(StringDecryptor.decrypt(-229523867253691L))).equals(StringDecryptor.decrypt(-229639831370683L))) {
                        AppUtils.showDialogMessage(jsonObject.getString(IntentKeys.RESPONSE_KEYS[0]), this);
                    }
                }
            } catch (Exception e) {
                // Every parse or lookup failure above, including a null requestType, ends here
                // with the generic server error dialog.
                e.getStackTrace();
                DialogUtils.showMessageDialog(getResources().getString(R.string.dialog_server_eng_err), this);
            }
        }
    }

    /**
     * Turns the server's field descriptions for a biller into input rows, one row per mandatory
     * field, added after any rows already in the table.
     */
    public final void loadBillerFields(String result) {
        try {
            String status;
            // Only the source-account field stays visible, and its tap now opens the
            // saved-accounts dropdown.
            sourceText.setVisibility(View.VISIBLE);
            thirdText.setVisibility(View.GONE);
            secondText.setVisibility(View.GONE);
            billerName.setVisibility(View.GONE);
            linearLayout2.setVisibility(View.GONE);
            sourceText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddBillerForm.returnSourceAccounts(AddBillerForm.this);
                }
            });
            ServerResponse serverResponse = new ServerResponse(result);
            JSONObject jsonObject = new JSONObject(serverResponse.getData());
            status = jsonObject.getString(StringDecryptor.decrypt(-229652716272571L));
            if (status.equals(StringDecryptor.decrypt(-229596881697723L))) {
                String data = jsonObject.getString(IntentKeys.RESPONSE_KEYS[0]);
                JSONArray dataArray = new JSONArray(data);
                String options;
                fieldNames = new ArrayList<String>();
                new ArrayList<String>();
                JSONArray labelArray;
                valuesHash = new Hashtable<String, String>();
                titlesFields = new ArrayList<String>();
                StringDecryptor.decrypt(-229609766599611L);
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject obAll = dataArray.getJSONObject(i);
                    // Values read and discarded still need their keys to be present; a missing key
                    // throws and stops building at the current field.
                    obAll.getString(StringDecryptor.decrypt(-229614061566907L));
                    String validation = obAll.getString(StringDecryptor.decrypt(-229768680389563L));
                    obAll.getString(StringDecryptor.decrypt(-232045013056443L));
                    String label = obAll.getString(StringDecryptor.decrypt(-232109437565883L));
                    obAll.getString(StringDecryptor.decrypt(-232169567108027L));
                    String mandatory = obAll.getString(StringDecryptor.decrypt(-232156682206139L));
                    obAll.getString(StringDecryptor.decrypt(-232208221813691L));
                    String fieldID = obAll.getString(StringDecryptor.decrypt(-232328480897979L));
                    String maxLen = obAll.getString(StringDecryptor.decrypt(-232388610440123L));
                    titlesFields.add(label);
                    // A field with options adds its label and option display texts to labelList,
                    // and maps each display text to its value; an option without the separator
                    // throws on parts[1].
                    if (obAll.has(StringDecryptor.decrypt(-232371430570939L))) {
                        options = obAll.getString(StringDecryptor.decrypt(-232410085276603L));

                        labelArray = new JSONArray(options);
                        this.labelList = new ArrayList<String>();
                        labelList.add(label);
                        for (int k = 0; k < labelArray.length(); k++) {
                            String lab = labelArray.get(k).toString();
                            String[] parts = lab.split(StringDecryptor.decrypt(-232534639328187L));
                            labelList.add(parts[0]);
                            valuesHash.put(parts[0], parts[1]);
                        }
                    }
                    TableRow tableRow = new TableRow(this);
                    this.getResources();
                    // Only fields whose mandatory flag matches get an input, and fieldNames grows
                    // at the same step as fields so their indexes stay aligned.
                    if (mandatory.equalsIgnoreCase(StringDecryptor.decrypt(-232491689655227L))) {
                        fieldNames.add(fieldID);
                        // Width 0 with weight 1 makes the input fill its table row.
                        TableRow.LayoutParams layoutparams = new TableRow.LayoutParams(0,
                                TableRow.LayoutParams.WRAP_CONTENT, 1f);
                        layoutparams.setMargins(10, 25, 10, 20);
                        fields[countMyViews] = new EditText(this);
                        fields[countMyViews].setVisibility(View.VISIBLE);
                        fields[countMyViews].setLayoutParams(layoutparams);
                        fields[countMyViews].setTextColor(getResources().getColor(R.color.colorPrimary));
                        fields[countMyViews].setBackgroundDrawable(getResources().getDrawable(R.drawable.focusedit));
                        fields[countMyViews].setTypeface(valueTypeFace);
                        fields[countMyViews].setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

                        // Swap the cursor drawable through reflection; failures are ignored
                        try {
                            Field f = TextView.class.getDeclaredField(StringDecryptor.decrypt(-232483099720635L));
                            f.setAccessible(true);
                            f.set(fields[countMyViews], R.drawable.cursor);
                        } catch (Exception ignored) {
                        }

                        // Clearing the movement method and then showing the cursor leaves the
                        // field editable with a visible cursor.
                        fields[countMyViews].setMovementMethod(null);
                        fields[countMyViews].setCursorVisible(true);

                        InputFilter[] inputFilter = new InputFilter[1];
                        // maxLen must be an integer string; "10" gives LengthFilter(10), which
                        // stops input at 10 characters, while a non-number throws and ends the
                        // loop.
                        inputFilter[0] = new InputFilter.LengthFilter(Integer.parseInt(maxLen));
                        // Both SDK branches read and normalize the same language preference; on a
                        // match the field is right-aligned and centred vertically.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                            if (StringUtils2.normalize(AppUtils.readStringPref(AppConstants.LANGUAGE_KEY, this)).equals(StringDecryptor.decrypt(-232564704099259L))) {
                                fields[countMyViews].setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                            }
                        } else {
                            if (StringUtils2.normalize(AppUtils.readStringPref(AppConstants.LANGUAGE_KEY, this)).equals(StringDecryptor.decrypt(-232676373248955L))) {
                                fields[countMyViews].setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                            }
                        }

                        // Validation types in this group take digits with a decimal point; every
                        // other type gets a name-style ASCII keyboard, and both keep only the
                        // length filter, since setFilters replaces any earlier filters.
                        if (validation.equalsIgnoreCase(StringDecryptor.decrypt(-232616243706811L)) || validation.equalsIgnoreCase(StringDecryptor.decrypt(-232732207823803L)) || validation.equalsIgnoreCase(StringDecryptor.decrypt(-232749387692987L)) || validation.equalsIgnoreCase(StringDecryptor.decrypt(-232710732987323L)) || validation.equalsIgnoreCase(StringDecryptor.decrypt(-232796632333243L)) || validation.equalsIgnoreCase(StringDecryptor.decrypt(-232809517235131L)) || validation.equalsIgnoreCase(StringDecryptor.decrypt(-232757977627579L)) || validation.equalsIgnoreCase(StringDecryptor.decrypt(-232861056842683L))) {
                            fields[countMyViews].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                            fields[countMyViews].setFilters(inputFilter);
                        } else {
                            fields[countMyViews].setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                            fields[countMyViews].setImeOptions(EditorInfo.IME_FLAG_FORCE_ASCII);
                            fields[countMyViews].setFilters(new InputFilter[]{inputFilter[0]});
                        }
                        // This second check runs after the first, so a matching type ends with
                        // plain digits and loses any decimal flag set above.
                        if (validation.equalsIgnoreCase(StringDecryptor.decrypt(-232826697104315L)) || validation.equalsIgnoreCase(StringDecryptor.decrypt(-232843876973499L)) || validation.equalsIgnoreCase(StringDecryptor.decrypt(-232929776319419L)) || validation.equalsIgnoreCase(StringDecryptor.decrypt(-232946956188603L)) || validation.equalsIgnoreCase(StringDecryptor.decrypt(-232912596450235L))) {
                            fields[countMyViews].setInputType(InputType.TYPE_CLASS_NUMBER);
                            fields[countMyViews].setFilters(new InputFilter[]{inputFilter[0]});
                        }

                        fields[countMyViews].setHint(label);
                        fields[countMyViews].setHintTextColor(getResources().getColor(R.color.hintcolor));

                        // This overrides the gravity set above, so the final alignment is plain
                        // right or left, without vertical centring.
                        if (StringUtils2.normalize(AppUtils.readStringPref(AppConstants.LANGUAGE_KEY, this)).equals(StringDecryptor.decrypt(-233015675665339L))) {
                            fields[countMyViews].setGravity(Gravity.RIGHT);
                        } else {
                            fields[countMyViews].setGravity(Gravity.LEFT);
                        }
                        fields[countMyViews].setEnabled(true);
                        fields[countMyViews].setSingleLine(true);
                        tableRow.addView(fields[countMyViews]);
                        tableLayoutForm.addView(tableRow);
                        // Advanced only after the row is added, so countMyViews counts fully built
                        // fields.
                        countMyViews++;
                    }
                }
            }
        } catch (Exception e) {
            AppUtils2.logException(e);
        }
    }

    /**
     * Builds parameters for the current requestType and starts the HTTP task; the submit button
     * stays disabled until onResponse runs.
     */
    public void submitRequest() {

        try {
            // A null requestType throws on the first comparison; the exception is logged, no
            // request is sent and the button stays disabled.
            buttonSubmit.setEnabled(false);
            RequestParams params = new RequestParams();
            RequestBuilder builder = new RequestBuilder();
            // If requestType matches none of the constants, params stays empty and that empty
            // request is still sent.
            if (requestType.equals(StringDecryptor.decrypt(-228793722813371L))) {
                String userId = getResources().getString(R.string.LOG_OUT_REQ);
                params = builder.build(userId, this);
            } else if (requestType.equals(StringDecryptor.decrypt(-228875327191995L))) {
                params = builder.build(getResources().getString(R.string.FIB_BILLERS_GETFIELDS), this);
                // The get-fields request needs billerCode, so a biller must have been tapped in
                // the list first.
                params.put(IntentKeys.REQUEST_KEYS[0], billerCode);
            } else if (requestType.equals(StringDecryptor.decrypt(-228948341636027L))) {

                params = builder.build(StringDecryptor.decrypt(-228905391963067L), this);
                params.put(IntentKeys.REQUEST_KEYS[1], thirdText.getText().toString());
                params.put(IntentKeys.REQUEST_KEYS[2], accountType);
                params.put(IntentKeys.REQUEST_KEYS[3], edtcustnumber.getText().toString().trim());
                params.put(IntentKeys.REQUEST_KEYS[4], edtbenname.getText().toString().trim());
                params.put(IntentKeys.REQUEST_KEYS[5], billerNameString);
                // Sends each dynamic field under the server ID at the same index in fieldNames,
                // which loadBillerFields keeps aligned with fields.
                for (int i = 0; i < countMyViews; i++) {
                    params.put(fieldNames.get(i), fields[i].getText().toString());
                }
            } else if (requestType.equals(StringDecryptor.decrypt(-228995586276283L))) {
                params = builder.build(getResources().getString(R.string.FIB_BILLERS_DOENQUIRY), this);
                params.put(IntentKeys.REQUEST_KEYS[1], thirdText.getText().toString());
                new ArrayList<String>();
                for (int i = 0; i < countMyViews; i++) {
                    // Writes each field's text into the shared value field before adding it, so
                    // value ends holding the last field's text.
                    value = fields[i].getText().toString();
                    params.put(fieldNames.get(i), value);
                }
            } else if (requestType.equals(StringDecryptor.decrypt(-229072895687611L))) {
                // A failure here is swallowed, and the request below is then sent with whatever
                // params already holds.
                try {
                    params = builder.build(getResources().getString(R.string.FIB_BILLERS_DOENQUIRY), this);
                    params.put(IntentKeys.REQUEST_KEYS[6], edtamt.getText().toString().trim());
                } catch (Exception e) {
                    e.getStackTrace();
                }

            }

            // When offline, no task starts, so onResponse never runs and the submit button stays
            // disabled.
            if (DialogUtils.isNetworkConnected(this)) {
                requestTask = new HttpRequestTask();
                // context and listener must be set before execute, since the task reports back
                // through this activity's onResponse.
                requestTask.context = this;
                requestTask.listener = this;
                requestTask.execute(RequestParams.encode(params));
            } else {
                DialogUtils.showErrorDialog(getResources().getString(R.string.isInternetConnection), this);
            }
        } catch (Exception e) {
            AppUtils2.logException(e);
        }
    }
}
