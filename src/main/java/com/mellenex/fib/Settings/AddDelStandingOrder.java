/*
 * Runs one Android screen that either creates or deletes a standing order, with the mode taken
 * from a string extra on the launching intent. onCreate loads typefaces and calls initViews, which
 * shows the fields for that mode and wires them. The dropdown fields all fill one shared
 * RecyclerView from stored accounts or from cached server responses. The date labels open a picker
 * that fills fromDate and toDate. Submit checks the form, sets the shared action string to a
 * request type and calls submitRequest, whose HttpRequestTask hands the reply to onResponse. On a
 * proceeding reply, onResponse stores label values and sends the server's key/value pairs to
 * MpinCheck.
 */
package com.mellenex.fib.Settings;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mellenex.fib.ui.AppDropdown.AppDropDownAdapter;
import com.mellenex.fib.ui.AppDropdown.AppSrcDropDownAdapter;
import com.mellenex.fib.ui.MpinCheck;
import com.mellenex.fib.ui.R;
import com.mellenex.fib.utility.BaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.ServerResponse;
import unnamed.IntentKeys;
import unnamed.FieldValidator;
import unnamed.BeneficiarySelectListener;
import unnamed.LabelLoader;
import unnamed.FrequencySelectListener;
import unnamed.RequestParams;
import unnamed.AccountSelectListener;
import unnamed.IdSelectListener;
import unnamed.DropDownItem;
import unnamed.ResponseListener;
import unnamed.StringUtils2;
import unnamed.DialogUtils;
import unnamed.AppUtils;
import unnamed.CommonUtils;
import unnamed.RequestBuilder;
import unnamed.AmountValidator;
import unnamed.HttpRequestTask;
import unnamed.StringDecryptor;
import unnamed.EditTextBinder;
import unnamed.KeyboardUtil;
import unnamed.RecyclerTouchListener;

/**
 * Keeps all form state in public fields and implements ResponseListener so that HttpRequestTask
 * can deliver its raw reply to onResponse. The select listeners are built with this activity as
 * their argument.
 */
public class AddDelStandingOrder extends BaseActivity implements ResponseListener
{
    public TextView submitButton,cancelButton, formHeader;
    public  EditText accountField,beneficiaryField,frequencyField,idField,orderNameField,amountField;
    public   RecyclerView dropDownList;
    public ImageView headerImage , backButton;
    public ServerResponse httpResponse;
    public RecyclerTouchListener dropDownTouchListener;
    public HttpRequestTask httpRequest;
    @Nullable
    public Typeface headerTypeface;
    @Nullable public Typeface regularTypeface;
    public TextView startDateView,endDateView;

    /**
     * Set to the current date each time showDatePicker opens, with the month zero-based as
     * Calendar gives it; validateDates later reads these three values to build currentDate.
     */
    public int selectedYear,selectedMonth,selectedDay;
    public Calendar calendar;
    public DatePickerDialog datePickerDialog;
    /**
     * Starts as the mode title from the intent extra and is reassigned to a request-type constant
     * just before each submitRequest call; submitRequest and onResponse both branch on its current
     * value.
     */
    public String action = null;
    /**
     * Read by the add-mode empty checks, by the add and delete request parameters, and by the
     * label values stored in onResponse.
     */
    public String accountCode,beneficiaryCode,frequencyCode,standingOrderId;
    public static final int DEFAULT_POSITION = 0;
    /**
     * Both stay null until the picker sets them; validateDates stops with a toast while either is
     * still null.
     */
    public String fromDate = null,toDate = null;

    /**
     * Calls StringDecryptor.decrypt on thirteen constants and discards each result; no field is
     * set here.
     */
    public AddDelStandingOrder() {
        StringDecryptor.decrypt(-7804770532283L);
        StringDecryptor.decrypt(-7821950401467L);
        StringDecryptor.decrypt(-7770410793915L);
        StringDecryptor.decrypt(-7787590663099L);
        StringDecryptor.decrypt(-7873490009019L);
        StringDecryptor.decrypt(-7890669878203L);
        StringDecryptor.decrypt(-7839130270651L);
        StringDecryptor.decrypt(-7856310139835L);
        StringDecryptor.decrypt(-7942209485755L);
        StringDecryptor.decrypt(-7959389354939L);
        StringDecryptor.decrypt(-7907849747387L);
        StringDecryptor.decrypt(-7925029616571L);
        StringDecryptor.decrypt(-8010928962491L);
    }

    /**
     * Hides the soft keyboard for the window of the activity's content root. The system service
     * name comes from a decrypted constant. Any exception, such as a failed cast or a null
     * service, is logged and not rethrown, so callers never need a try of their own.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            View view = activity.findViewById(android.R.id.content);
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(StringDecryptor.decrypt(-8032403798971L));
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }

    }

    /**
     * Each dropdown click replaces this with a fresh list before filling it, so entries from one
     * field never mix with those of another; the adapter set in that click takes this list.
     */
    public ArrayList<DropDownItem> dropDownItems = new ArrayList<>();


    /**
     * Receives the raw reply from HttpRequestTask. A reply equal to one constant shows the timeout
     * message. Any other reply is wrapped in ServerResponse: one status value is the error path,
     * where one message constant shows session-expired and any other message is shown as it is.
     * Otherwise the message is parsed as JSON, and the flow goes on only when one of its fields
     * equals a given constant. It then branches on action. Any parse failure, missing key or null
     * action lands in the catch, which shows a generic server error.
     */
    @Override
    public void onResponse(String result){
        if (result.equalsIgnoreCase(StringDecryptor.decrypt(-6705258904507L))) {
            // The progress dialog is dismissed first so the timeout message does not sit under it.
            httpRequest.progressDialog.dismiss();
            httpRequest.progressDialog.dismiss();
            DialogUtils.showMessage(getResources().getString(R.string.SERVER_TIMEOUT), this);

        } else {
            try {
                httpRequest.progressDialog.dismiss();
                ServerResponse serverResponse = new ServerResponse(result);
                // Compares getStatus with equals on its result, so a null status throws and goes
                // to the generic error dialog.
                if (serverResponse.getStatus().equals(StringDecryptor.decrypt(-6692374002619L))) {
                    if (serverResponse.getMessage().equals(StringDecryptor.decrypt(-6688079035323L))) {
                        DialogUtils.showErrorDialog(getResources().getString(R.string.SESSION_EXPIRED), this);
                        httpRequest.progressDialog.dismiss();

                    } else {
                        DialogUtils.showErrorDialog(serverResponse.getMessage(), this);
                        httpRequest.progressDialog.dismiss();
                    }


                } else {
                    JSONObject jsonResponse = new JSONObject(serverResponse.getMessage());
                    if (jsonResponse.getString(StringDecryptor.decrypt(-6778273348539L)).equals(StringDecryptor.decrypt(-6791158250427L))) {

                        // Add branch. It runs only when action still holds the add request type
                        // set in validateDates.
                        if (action.equals(StringDecryptor.decrypt(-6735323675579L))) {
                            // The first response field holds the object whose keys and values are
                            // passed on to the confirmation screen.
                            JSONObject message = jsonResponse.getJSONObject(IntentKeys.RESPONSE_FIELDS[0]);

                            ArrayList<String> parameter = new ArrayList<>();
                            ArrayList<String> value = new ArrayList<>();

                            // Walks exactly message.length() keys. Each key goes into parameter
                            // and its string value goes into value at the same index, so the two
                            // lists stay parallel. Example: {"a":"1","b":"2"} gives parameter [a,
                            // b] and value [1, 2], in the order keys() yields them.
                            Iterator<String> iterator = message.keys();
                            for (int ii = 0; ii < message.length(); ii++) {
                                String key = iterator.next();
                                String setValue = message.getString(key);
                                parameter.add(key);
                                value.add(setValue);
                            }

                            // Nine entries in a fixed order: title, accountCode, frequencyCode,
                            // beneficiary text, beneficiaryCode, frequency text, amount, start
                            // date, end date. The list has no keys, so reordering or inserting
                            // entries changes what each position holds.
                            ArrayList<String> labelValues = new ArrayList<>();
                            labelValues.add(getResources().getString(R.string.Add_Standing_Order));
                            labelValues.add(accountCode);
                            labelValues.add(frequencyCode);
                            labelValues.add(beneficiaryField.getText().toString());
                            labelValues.add(beneficiaryCode);
                            labelValues.add(frequencyField.getText().toString());
                            labelValues.add(amountField.getText().toString());
                            labelValues.add(startDateView.getText().toString());
                            labelValues.add(endDateView.getText().toString());
                            LabelLoader.store(labelValues, StringDecryptor.decrypt(-6851287792571L), this);

                            // MpinCheck gets the add title under INTENT_EXTRAS[4] and the parallel
                            // key and value lists under INTENT_EXTRAS[2] and [3], the same slots
                            // the delete branch uses.
                            Intent intent = new Intent(this, MpinCheck.class);
                            intent.putExtra(IntentKeys.INTENT_EXTRAS[4], getResources().getString(R.string.Add_Standing_Order));

                            intent.putStringArrayListExtra(IntentKeys.INTENT_EXTRAS[2], parameter);
                            intent.putStringArrayListExtra(IntentKeys.INTENT_EXTRAS[3], value);
                            startActivity(intent);


                        }
                        else if (action.equals(StringDecryptor.decrypt(-6834107923387L))) {
                            JSONObject message = jsonResponse.getJSONObject(IntentKeys.RESPONSE_FIELDS[0]);

                            ArrayList<String> parameter = new ArrayList<>();
                            ArrayList<String> value = new ArrayList<>();
                            // Replaces the request-type value with the localized delete title, so
                            // later comparisons of action within this activity see the title, not
                            // the request type.
                            action = getString(R.string.Delete_Standing_Order);

                            Iterator<String> iterator = message.keys();
                            for (int ii = 0; ii < message.length(); ii++) {
                                String key = iterator.next();
                                String setValue = message.getString(key);
                                parameter.add(key);
                                value.add(setValue);
                            }

                            ArrayList<String> labelValues = new ArrayList<>();
                            // For delete only the order id is stored, under a different label
                            // constant from the add branch.
                            labelValues.add(standingOrderId);
                            LabelLoader.store(labelValues, StringDecryptor.decrypt(-6924302236603L), this);
                            Intent intent = null;
                            intent = new Intent(this, MpinCheck.class);
                            intent.putExtra(IntentKeys.INTENT_EXTRAS[4], getResources().getString(R.string.Delete_Standing_Order));
                            // The id is also put on the intent as its own extra, besides its place
                            // in the key/value lists.
                            intent.putExtra(StringDecryptor.decrypt(-6975841844155L),standingOrderId);
                            intent.putStringArrayListExtra(IntentKeys.INTENT_EXTRAS[2], parameter);
                            intent.putStringArrayListExtra(IntentKeys.INTENT_EXTRAS[3], value);
                            startActivity(intent);

                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                DialogUtils.showErrorDialog(getResources().getString(R.string.dialog_server_eng_err), this);
            }

        }
    }

    /**
     * Requires both dates, then builds currentDate from selectedDay, selectedMonth and
     * selectedYear and parses all three strings with one pattern. It rejects a start date after or
     * equal to the end date with a toast. Only a strictly later end date sets action and sends the
     * request.
     */
    public void validateDates()
    {
    try {
        if (fromDate==null || toDate==null){
            Toast.makeText(this, getResources().getString(R.string.emptydate),Toast.LENGTH_SHORT).show();
        }else {

            // Both of these starting values are overwritten in every branch below.
            String month = StringDecryptor.decrypt(-8105418243003L);
            String date1 = StringDecryptor.decrypt(-8092533341115L);
            // Each of day and month+1 gets a constant prefix when it is under 10 and is used as a
            // plain number from 10 up; the four branches cover the combinations. Example: day 5
            // with month index 2 gives prefix+5 and prefix+3, while day 12 with month index 10
            // gives 12 and 11. The +1 is there because Calendar months start at 0.
            if ((selectedDay) < 10 && (selectedMonth + 1) < 10) {
                date1 = StringDecryptor.decrypt(-8096828308411L) + selectedDay;
                month = StringDecryptor.decrypt(-8053878635451L) + (selectedMonth + 1);
            } else if ((selectedDay) < 10) {
                date1 = StringDecryptor.decrypt(-8096828308411L) + selectedDay;
                month = String.valueOf(selectedMonth + 1);
            } else if ((selectedMonth + 1) < 10) {
                date1 = String.valueOf(selectedDay);
                month = StringDecryptor.decrypt(-8053878635451L) + (selectedMonth + 1);
            } else {
                date1 = String.valueOf(selectedDay);
                month = String.valueOf(selectedMonth + 1);
            }
            // Joins day, separator, month, separator and year, the same layout the picker callback
            // uses for fromDate and toDate.
            String currentDate = date1 + StringDecryptor.decrypt(-8045288700859L) + month + StringDecryptor.decrypt(-8071058504635L) + (selectedYear);
            SimpleDateFormat sdf = new SimpleDateFormat(StringDecryptor.decrypt(-8062468570043L));

            try {
                Date day1 = sdf.parse(fromDate);
                Date day2 = sdf.parse(toDate);
                // currentDate is parsed along with the two chosen dates, so a parse failure of any
                // of the three ends in the ParseException catch and no request is sent.
                sdf.parse(currentDate);

                // compareTo greater than 0 means the start is later than the end. Equal to 0 means
                // the same instant, which for these day-only dates means the same day.
                if (day1.compareTo(day2) > 0) {
                    Toast.makeText(AddDelStandingOrder.this, getResources().getString(R.string.datevalidation), Toast.LENGTH_SHORT).show();
                }else if (day1.compareTo(day2)==0){
                    Toast.makeText(AddDelStandingOrder.this, getString(R.string.tofromshldnotsame), Toast.LENGTH_SHORT).show();
                }

                else {
                    // submitRequest reads this value to choose the add request and its seven
                    // parameters.
                    action = StringDecryptor.decrypt(-8109713210299L);
                    submitRequest();
                }
            } catch (ParseException e1) {
                // A parse failure only prints the stack trace; the user sees no message.
                e1.printStackTrace();
            }
        }

    }catch (Exception e)
    {
        CommonUtils.logException(e);
    }
    }

    /**
     * Reads the mode from the intent, binds views, sets the header icon and field visibility for
     * that mode and attaches every click handler. If the extra is absent, action is null and the
     * first action.equals throws. The outer catch then logs it, and no handler after that point is
     * attached.
     */
    public final void initViews()
    {
        try {
            Intent intent = getIntent();
            action = intent.getStringExtra(StringDecryptor.decrypt(-8088238373819L));
            formHeader = findViewById(R.id.form_header);
            formHeader.setText(action);
            formHeader.setTypeface(headerTypeface);
            submitButton = findViewById(R.id.txtvewsubmit);
            cancelButton = findViewById(R.id.txtvewcancel);
            submitButton.setTypeface(regularTypeface);
            cancelButton.setTypeface(regularTypeface);
            dropDownList = findViewById(R.id.rv_app_drop_down);
            headerImage = findViewById(R.id.image);
            // Any action other than the add title gets the delete icon.
            if (action.equals(getResources().getString(R.string.Add_Standing_Order)))
            {
                headerImage.setImageResource(R.drawable.createso_w);

            }
            else {
                headerImage.setImageResource(R.drawable.deleteso_w);

            }



            startDateView = findViewById(R.id.txtvewdstart);
            endDateView = findViewById(R.id.txtvewend);

            startDateView.setTypeface(regularTypeface);
            endDateView.setTypeface(regularTypeface);

            orderNameField = findViewById(R.id.editOrderName);
            amountField = findViewById(R.id.amount);

            orderNameField.setTypeface(regularTypeface);
            amountField.setTypeface(regularTypeface);
            EditTextBinder.bind(new EditText[]{orderNameField, amountField}, this);
            // The amount field only accepts input that passes CommonUtils.amountFilter.
            amountField.setFilters(new InputFilter[]{CommonUtils.amountFilter});

            // Both date labels hide the keyboard and the shared dropdown before the picker opens.
            // The string argument tells the picker callback which date to fill.
            startDateView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard(AddDelStandingOrder.this);
                    dropDownList.setVisibility(View.GONE);
                    showDatePicker(StringDecryptor.decrypt(-5317984467899L));
                }
            });
            endDateView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard(AddDelStandingOrder.this);
                    dropDownList.setVisibility(View.GONE);
                    showDatePicker(StringDecryptor.decrypt(-5429653617595L));
                }
            });
            backButton = findViewById(R.id.back);
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    finish();
                }
            });
            ImageView logout = findViewById(R.id.logout);
            logout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    AppUtils.showLogoutConfirm(AddDelStandingOrder.this);
                }
            });

            ArrayList<String> account_codes = new ArrayList<>();
            ArrayList<String> account_names = new ArrayList<>();

            ArrayList<String> frequency_codes = new ArrayList<>();
            ArrayList<String> frequency_names = new ArrayList<>();

            ArrayList<String> beneficiary_codes = new ArrayList<>();
            ArrayList<String> beneficiary_names = new ArrayList<>();

            ArrayList<String> id_codes = new ArrayList<>();
            ArrayList<String> id_names = new ArrayList<>();

            accountField = findViewById(R.id.spinneraccount);
            beneficiaryField = findViewById(R.id.spinnerbeneficiary);
            frequencyField = findViewById(R.id.spinnerfrequency);
            idField = findViewById(R.id.spinnerid);

            accountField.setTypeface(regularTypeface);
            beneficiaryField.setTypeface(regularTypeface);
            frequencyField.setTypeface(regularTypeface);
            idField.setTypeface(regularTypeface);

            // Delete mode hides every add-only input and shows only the id field. Add mode only
            // forces the account field visible; all other visibility comes from the layout.
            if (action.equals(getResources().getString(R.string.Delete_Standing_Order)))
            {
                accountField.setVisibility(View.GONE);
                beneficiaryField.setVisibility(View.GONE);
                idField.setVisibility(View.VISIBLE);

                startDateView.setVisibility(View.GONE);
                endDateView.setVisibility(View.GONE);
                frequencyField.setVisibility(View.GONE);
                orderNameField.setVisibility(View.GONE);
                amountField.setVisibility(View.GONE);
            } else if (action.equals(getResources().getString(R.string.Add_Standing_Order))) {
                accountField.setVisibility(View.VISIBLE);
            }

            // Account dropdown. Each stored account string is split by a separator into a code
            // (token 0) and a name (token 1). An entry without the separator throws before the
            // adapter is set and is logged. The listener and layout steps sit after the try, so
            // the list still opens with whatever adapter it had.
            accountField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dropDownItems = new ArrayList<>();
                    try {
                        JSONArray array = new JSONArray(AppConstants.loadAccounts(AddDelStandingOrder.this));
                        String code, name;
                        for (int i = 0; i < array.length(); i++) {

                            String[] tokens = array.getString(i).split(StringDecryptor.decrypt(-8650879089595L));
                            code = tokens[0];
                            name = tokens[1];
                            dropDownItems.add(new DropDownItem(code, name));
                        }
                        dropDownList.setLayoutManager(new LinearLayoutManager(AddDelStandingOrder.this));
                        dropDownList.addItemDecoration(new DividerItemDecoration(AddDelStandingOrder.this, DividerItemDecoration.VERTICAL));
                        dropDownList.setAdapter(new AppSrcDropDownAdapter(dropDownItems, true));
                        // The previous select listener is removed here and the new one is added
                        // below, so a tap is handled by the listener for the field now open.
                        dropDownList.removeOnItemTouchListener(dropDownTouchListener);
                    } catch (Exception e) {
                        CommonUtils.logException(e);
                    }

                    dropDownTouchListener = new RecyclerTouchListener(AddDelStandingOrder.this, new AccountSelectListener(AddDelStandingOrder.this));
                    dropDownList.addOnItemTouchListener(dropDownTouchListener);
                    KeyboardUtil.dismissKeyboard(AddDelStandingOrder.this);
                    // One RecyclerView serves all four dropdowns, so each click re-anchors it
                    // below the tapped field before showing it.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dropDownList.getLayoutParams();
                    params.addRule(RelativeLayout.BELOW, R.id.spinneraccount);
                    dropDownList.requestLayout();
                    dropDownList.setVisibility(View.VISIBLE);
                    dropDownList.requestFocus();
                }
            });

            // Id dropdown. It uses the cached CommonUtils.deleteOrderResponse, not a new request.
            // The message object's array is read by key, and each entry is split into two tokens.
            idField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dropDownItems = new ArrayList<>();
                    try {

                        httpResponse = new ServerResponse(CommonUtils.deleteOrderResponse);
                        JSONObject jsonObject = new JSONObject(httpResponse.getMessage());
                        if (jsonObject.getString(StringDecryptor.decrypt(-8642289155003L)).equals(StringDecryptor.decrypt(-8620814318523L))) {
                            JSONObject messageObj = new JSONObject(jsonObject.getString(StringDecryptor.decrypt(-8702418697147L)));
                            JSONArray narrations = new JSONArray(messageObj.getString(StringDecryptor.decrypt(-8668058958779L)));
                            if (narrations.length() != 0) {
                                for (int i = 0; i < narrations.length(); i++)
                                {
                                    String[] tokens = narrations.get(i).toString().split(StringDecryptor.decrypt(-8728188500923L));
                                    String code = tokens[0];
                                    String name = tokens[1];
                                    // For tokens [a, b] the item is built as (b, a), the reverse
                                    // of the account list's (a, b) order.
                                    dropDownItems.add(new DropDownItem(name, code));
                                }
                            }
                            dropDownList.setLayoutManager(new LinearLayoutManager(AddDelStandingOrder.this));
                            dropDownList.addItemDecoration(new DividerItemDecoration(AddDelStandingOrder.this, DividerItemDecoration.VERTICAL));
                            dropDownList.setAdapter(new AppDropDownAdapter(dropDownItems));
                            dropDownList.removeOnItemTouchListener(dropDownTouchListener);
                        }

                    } catch (Exception e) {
                        CommonUtils.logException(e);
                    }

                    dropDownTouchListener = new RecyclerTouchListener(AddDelStandingOrder.this, new IdSelectListener(AddDelStandingOrder.this));
                    dropDownList.addOnItemTouchListener(dropDownTouchListener);
                    KeyboardUtil.dismissKeyboard(AddDelStandingOrder.this);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dropDownList.getLayoutParams();
                    params.addRule(RelativeLayout.BELOW, R.id.spinnerid);
                    dropDownList.requestLayout();
                    dropDownList.setVisibility(View.VISIBLE);
                    dropDownList.requestFocus();
                }
            });

            // Beneficiary dropdown, built from the cached CommonUtils.addOrderResponse. Each entry
            // must split into at least three tokens (code, name, other name); a shorter entry
            // throws and the error is logged.
            beneficiaryField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dropDownItems = new ArrayList<>();
                    try {
                        httpResponse = new ServerResponse(CommonUtils.addOrderResponse);
                        JSONObject jsonObject = new JSONObject(httpResponse.getMessage());
                        if (jsonObject.getString(StringDecryptor.decrypt(-8225677327291L)).equals(StringDecryptor.decrypt(-8187022621627L))) {
                            JSONObject messageObj = null;
                            messageObj = new JSONObject(jsonObject.getString(StringDecryptor.decrypt(-8182727654331L)));
                            JSONArray beneficiary = null;
                            beneficiary = new JSONArray(messageObj.getString(StringDecryptor.decrypt(-8285806869435L)));

                            if (beneficiary.length() != 0) {
                                for (int i = 0; i < beneficiary.length(); i++) {

                                    String[] tokens = beneficiary.get(i).toString().split(StringDecryptor.decrypt(-8418950855611L));
                                    String code = tokens[0];
                                    String name = tokens[1];
                                    String otherName = tokens[2];
                                    dropDownItems.add(new DropDownItem(name, code, otherName));
                                }
                            }
                            dropDownList.setLayoutManager(new LinearLayoutManager(AddDelStandingOrder.this));
                            dropDownList.addItemDecoration(new DividerItemDecoration(AddDelStandingOrder.this, DividerItemDecoration.VERTICAL));
                            dropDownList.setAdapter(new AppDropDownAdapter(dropDownItems));
                            dropDownList.removeOnItemTouchListener(dropDownTouchListener);
                        }

                    } catch (Exception e) {
                        CommonUtils.logException(e);
                    }

                    dropDownTouchListener = new RecyclerTouchListener(AddDelStandingOrder.this, new BeneficiarySelectListener(AddDelStandingOrder.this));
                    dropDownList.addOnItemTouchListener(dropDownTouchListener);
                    KeyboardUtil.dismissKeyboard(AddDelStandingOrder.this);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dropDownList.getLayoutParams();
                    params.addRule(RelativeLayout.BELOW, R.id.spinnerbeneficiary);
                    dropDownList.requestLayout();
                    dropDownList.setVisibility(View.VISIBLE);
                    dropDownList.requestFocus();
                }
            });

            // Frequency dropdown, also built from CommonUtils.addOrderResponse. Unlike the other
            // lists, no divider decoration is added here.
            frequencyField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dropDownItems = new ArrayList<>();
                    try {
                        httpResponse = new ServerResponse(CommonUtils.addOrderResponse);
                        JSONObject jsonObject = new JSONObject(httpResponse.getMessage());
                        if (jsonObject.getString(StringDecryptor.decrypt(-8444720659387L)).equals(StringDecryptor.decrypt(-8388886084539L))) {
                            JSONObject messageObj = null;
                            messageObj = new JSONObject(jsonObject.getString(StringDecryptor.decrypt(-8401770986427L)));
                            JSONArray frequency = null;
                            JSONArray newFrequency = null;
                            // The frequency array is read only when the intent lacks this extra.
                            // If the extra is present, newFrequency is null at the loop and the
                            // exception path is taken.
                            if (getIntent().getStringExtra(StringDecryptor.decrypt(-8504850201531L)) == null) {
                                frequency = new JSONArray(messageObj.getString(StringDecryptor.decrypt(-8470490463163L)));
                                newFrequency = frequency;
                                newFrequency.toString();
                            }


                            for (int i = 0; i < newFrequency.length(); i++) {

                                String[] tokens = newFrequency.get(i).toString().split(StringDecryptor.decrypt(-8547799874491L));
                                String code = tokens[0];
                                String name = tokens[1];
                                // If the cleaned stored bank code matches a constant, ignoring
                                // case, the item is (code, name). For any other bank, both
                                // arguments are the name, so the selection carries the name in
                                // both places.
                                if (StringUtils2.clean(AppUtils.readStringPref(AppConstants.BANK_CODE, AddDelStandingOrder.this)).equalsIgnoreCase(StringDecryptor.decrypt(-8539209939899L)))
                                    dropDownItems.add(new DropDownItem(code, name));
                                else
                                    dropDownItems.add(new DropDownItem(name, name));

                            }

                        }

                        dropDownList.setLayoutManager(new LinearLayoutManager(AddDelStandingOrder.this));
                        dropDownList.setAdapter(new AppSrcDropDownAdapter(dropDownItems, true));
                        dropDownList.removeOnItemTouchListener(dropDownTouchListener);
                    } catch (Exception e) {
                        CommonUtils.logException(e);
                    }
                    dropDownTouchListener = new RecyclerTouchListener(AddDelStandingOrder.this, new FrequencySelectListener(AddDelStandingOrder.this));
                    dropDownList.addOnItemTouchListener(dropDownTouchListener);
                    KeyboardUtil.dismissKeyboard(AddDelStandingOrder.this);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dropDownList.getLayoutParams();
                    params.addRule(RelativeLayout.BELOW, R.id.spinnerfrequency);
                    dropDownList.requestLayout();
                    dropDownList.setVisibility(View.VISIBLE);
                    dropDownList.requestFocus();

                }
            });
            // Routes by the current action. The add title runs the keyboard hide, the empty-field
            // checks, the amount check and then validateDates, which sends the request. The delete
            // title needs a chosen id, then sets the delete request type and sends. Any other
            // value goes straight to validateDates.
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (action.equals(getResources().getString(R.string.Add_Standing_Order))) {
                        try {
                            // getCurrentFocus can be null when no view has focus; the resulting
                            // exception is caught and the checks still run.
                            InputMethodManager imm = (InputMethodManager) getSystemService(StringDecryptor.decrypt(-5459718388667L));
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                    0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The first failing group decides the toast: empty fields first, then an
                        // amount rejected by AmountValidator. Only input that passes both reaches
                        // the date checks.
                        if (FieldValidator.getLength(amountField) == 0 ||
                                FieldValidator.getLength(orderNameField) == 0 ||
                                accountField.getText().toString().isEmpty() ||
                                frequencyCode == null || frequencyCode.isEmpty() ||
                                beneficiaryCode == null || beneficiaryCode.isEmpty() ||
                                startDateView.toString().length() == 0 ||
                                endDateView.toString().length() == 0)

                        { Toast.makeText(AddDelStandingOrder.this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_LONG).show();
                        }else if (!(AmountValidator.isValid(amountField.getText().toString())))
                        {Toast.makeText(AddDelStandingOrder.this,getResources().getString(R.string.amountvalidation), Toast.LENGTH_SHORT).show();}
                        else {
                            validateDates();
                        }


                    }
                    else if (action.equals(getResources().getString(R.string.Delete_Standing_Order))) {
                        if (idField.getText().toString().isEmpty())
                        { Toast.makeText(AddDelStandingOrder.this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_LONG).show();
                        }
                        else {
                            // submitRequest reads this value to pick the delete-confirm request.
                            action = StringDecryptor.decrypt(-7697396349883L);
                            submitRequest();
                        }
                    }
                    else{
                        validateDates();
                    }

                }
            });

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }catch (Exception e)
        {
            CommonUtils.logException(e);
        }

    }

    /**
     * Builds request parameters for one of three action values: a logout request, the add request
     * with seven fields, or the delete confirmation. An action matching none of them sends a bare
     * RequestParams. Each call makes a new HttpRequestTask and stores it in httpRequest, so
     * onResponse dismisses the dialog of the latest task. The reply arrives through onResponse.
     */
    public void submitRequest()
    {
        try
        {
            HashMap params = new RequestParams();

            RequestBuilder requestBuilder = new RequestBuilder();

            if (action.equals(StringDecryptor.decrypt(-8753958304699L)))
            {
                params = requestBuilder.build(getResources().getString(R.string.LOG_OUT_REQ), this);
            } else if (action.equals(StringDecryptor.decrypt(-6636539427771L))){
                params = requestBuilder.build(IntentKeys.REQUEST_FIELDS[0], this);

                // The add request puts REQUEST_FIELDS[1] to [7] in order: account code, order
                // name, beneficiary code, amount, start date, end date and frequency code.
                params.put(IntentKeys.REQUEST_FIELDS[1], accountCode);
                params.put(IntentKeys.REQUEST_FIELDS[2],orderNameField.getText().toString());
                params.put(IntentKeys.REQUEST_FIELDS[3], beneficiaryCode);
                params.put(IntentKeys.REQUEST_FIELDS[4], amountField.getText().toString());
                params.put(IntentKeys.REQUEST_FIELDS[5], fromDate);
                params.put(IntentKeys.REQUEST_FIELDS[6], toDate);
                params.put(IntentKeys.REQUEST_FIELDS[7], frequencyCode);
            } else if (action.equals(StringDecryptor.decrypt(-6597884722107L))){
                params = requestBuilder.build(getResources().getString(R.string.STANDING_ORDER_DELETE_CONF), this);
                // The delete request puts the order id under REQUEST_FIELDS[3], the same key the
                // add request uses for the beneficiary code.
                params.put(IntentKeys.REQUEST_FIELDS[3], standingOrderId);
            }


            // When offline, no task is created and only a message is shown.
            if (DialogUtils.isOnline(this)) {
                httpRequest = new HttpRequestTask();
                httpRequest.listener = this;
                httpRequest.context = this;
                httpRequest.execute(RequestParams.encode(params));
            } else {
                DialogUtils.showMessage(getResources().getString(R.string.isInternetConnection), this);
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }

    }

    /**
     * Resets calendar and the selected date fields to now on each call, so the dialog always opens
     * on today. The chosen date is written as day, separator, month, separator, year. A field
     * string matching the start constant fills fromDate and the start label. Any other value fills
     * toDate and the end label.
     */
    public void showDatePicker(final String field) {
        try {
            calendar = Calendar.getInstance();
            selectedYear = calendar.get(Calendar.YEAR);
            selectedMonth = calendar.get(Calendar.MONTH);
            selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
            datePickerDialog = new DatePickerDialog(AddDelStandingOrder.this,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            String date = StringDecryptor.decrypt(-5408178781115L);
                            // Days under 10 get a constant prefix; days 10 to 31 are used as they
                            // are.
                            if (dayOfMonth < 10)
                                date = StringDecryptor.decrypt(-5395293879227L) + dayOfMonth;
                            else
                                date = String.valueOf(dayOfMonth);

                            String month = StringDecryptor.decrypt(-5421063683003L);
                            // monthOfYear is zero-based, so the test against 9 means a month
                            // number under 10. Example: September is 8, giving prefix+9, while
                            // October is 9, giving 10.
                            if (monthOfYear < 9)
                                month = StringDecryptor.decrypt(-5425358650299L) + (monthOfYear + 1);
                            else
                                month = String.valueOf(monthOfYear + 1);

                            if (field.equalsIgnoreCase(StringDecryptor.decrypt(-5416768715707L))) {
                                fromDate = date + StringDecryptor.decrypt(-5386703944635L) + month + StringDecryptor.decrypt(-5378114010043L) + year;
                                startDateView.setText(fromDate);
                            } else {
                                toDate = date + StringDecryptor.decrypt(-5472603290555L) + month + StringDecryptor.decrypt(-5464013355963L) + year;
                                endDateView.setText(toDate);
                            }

                            datePickerDialog.dismiss();
                        }
                    }, selectedYear, selectedMonth, selectedDay);

            DatePicker picker = datePickerDialog.getDatePicker();
            // The minimum is set one second before now, so earlier days are disabled while today
            // stays selectable.
            picker.setMinDate(System.currentTimeMillis() - 1000);
            datePickerDialog.show();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }
    @Override public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * AppUtils.setupActivity runs before super.onCreate and setContentView. The typefaces are
     * loaded before initViews because initViews applies headerTypeface and regularTypeface to the
     * views it binds. Any exception in this sequence is logged, and the screen is left as far as
     * it got.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        try
        {
            AppUtils.setupActivity(this);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.adddelstandingorder);

            headerTypeface = CommonUtils.loadTypeface(AppConstants.TYPEFACE_PATHS[1], this);
            regularTypeface = CommonUtils.loadTypeface(AppConstants.TYPEFACE_PATHS[5], this);
            CommonUtils.loadTypeface(AppConstants.TYPEFACE_PATHS[2], this);

            initViews();
        } catch (Exception e)
        {
            CommonUtils.logException(e);
        }
    }
}
