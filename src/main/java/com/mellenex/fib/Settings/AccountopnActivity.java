/*
 * Runs an account-opening form screen. It collects a customer's names, contacts, ID details and
 * two dates, checks them, sends them to the server and, on success, moves to the next form.
 * onCreate inflates the layout and initViews wires every listener. The date picker stores the
 * chosen dates and today's day, month and year in shared fields that the submit check reads later.
 * Submit sets mode and calls submitAccountRequest, which runs an HttpRequestTask with this
 * activity as listener. handleResponse then reads the reply: on success for that mode it clears
 * three preference files, stores the new session id and opens OpenAccountForm2.
 */
package com.mellenex.fib.Settings;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mellenex.fib.ui.AppDropdown.AppDropDownAdapter;
import com.mellenex.fib.ui.R;
import com.mellenex.fib.utility.BaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.DropDownSelectListener;
import unnamed.ServerResponse;
import unnamed.StringBuilderFactory;
import unnamed.IntentKeys;
import unnamed.FieldValidator;
import unnamed.RequestParams;
import unnamed.DropDownItem;
import unnamed.ResponseListener;
import unnamed.StringUtils2;
import unnamed.DialogUtils;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.RequestBuilder;
import unnamed.AmountValidator;
import unnamed.HttpRequestTask;
import unnamed.StringDecryptor;
import unnamed.EditTextBinder;
import unnamed.KeyboardUtil;
import unnamed.RecyclerTouchListener;

/**
 * Implementing ResponseListener is what lets the HttpRequestTask started in submitAccountRequest
 * hand the server reply back to handleResponse.
 */
public class AccountopnActivity extends BaseActivity implements ResponseListener {

    //Layout items for Account Open Form
    public TextView headerText, submitText, cancelText, dobText, idIssueDateText;
    public ImageView backButton, logoutButton;
    /**
     * Static, so its value is shared by every instance and outlives this screen; only validateAge
     * writes it.
     */
    public static boolean isOldEnough;
    public EditText firstNameField, secondNameField, thirdNameField, lastNameField, nidField, mobileField,
            birthPlaceField, addressField, idIssuePlaceField;
    public EditText emailField, nationalNumberField, idTypeField;
    /**
     * Raw list of the ID-type array entries, rebuilt on each click of the ID-type field before
     * being split into DropDownItem objects.
     */
    public ArrayList typeList;
    public ArrayList<DropDownItem> dropDownItems;
    public RecyclerView dropDownList;
    public RecyclerTouchListener dropDownTouchListener;
    /**
     * dateOfBirth and idIssueDate hold the picker's formatted text and stay null until picked;
     * submit refuses to go on until both are set, and sends them unchanged.
     */
    public String selectedNationality, dateOfBirth = null, idIssueDate = null;
    @NonNull
    public String[] idTypeArray;
    public DatePickerDialog datePickerDialog;
    public Calendar calendar;
    /**
     * Filled by showDatePicker with the date at the moment a picker opens, not at submit time;
     * currentMonth is Calendar's zero-based month.
     */
    public int currentYear, currentMonth, currentDay;
    /**
     * Kept so handleResponse can dismiss the progress dialog belonging to the request that
     * produced the reply.
     */
    public HttpRequestTask httpTask;
    /**
     * Decides which request submitAccountRequest builds and whether handleResponse's success
     * branch acts; the submit click sets it just before sending.
     */
    public String mode = null;
    @Nullable
    public Typeface headerTypeface, buttonTypeface;

    public AccountopnActivity() {
        StringDecryptor.decrypt(-4776818588603L);
    }

    //Server Callback
    @Override
    public void handleResponse(String response) {
        //Progressbar Stoped
        httpTask.progressDialog.dismiss();
        // The progress dialog is dismissed first so it closes on every path; a reply equal to a
        // fixed marker string, ignoring case, is shown as the server-timeout message and is not
        // parsed.
        if (response.equalsIgnoreCase(StringDecryptor.decrypt(-4867012901819L)))
            DialogUtils.showMessage(getResources().getString(R.string.SERVER_TIMEOUT), AccountopnActivity.this);
        else
            try {
                //Server Data Retrieved
                ServerResponse objRes = new ServerResponse(response);

                //Status Checking
                if (objRes.getStatus().equals(StringDecryptor.decrypt(-4922847476667L))) {
                    // A status equal to a fixed value marks an error reply; a body equal to
                    // another fixed value maps to the session-expired text, and any other body is
                    // shown as the alert text as-is.
                    if (objRes.getBody().equals(StringDecryptor.decrypt(-4918552509371L)))
                        DialogUtils.showAlert(getResources().getString(R.string.SESSION_EXPIRED), AccountopnActivity.this);
                    else
                        DialogUtils.showAlert(objRes.getBody(), AccountopnActivity.this);
                } else if (StringUtils2.safeString(objRes.getPayload()).length() != 0) {
                    // Reached only when the payload is non-empty after safeString. It is the body,
                    // not the payload, that is parsed as JSON, so bad JSON or a missing key throws
                    // and lands in the catch below.
                    JSONObject objJSON = new JSONObject(objRes.getBody());
                    // One JSON field is compared with two fixed values: the first means success,
                    // the second means show the server's message, and any other value shows
                    // nothing.
                    if (objJSON.getString(StringDecryptor.decrypt(-4940027345851L)).equals(StringDecryptor.decrypt(-4884192771003L))) {
                        // Success only acts when mode matches this value, so a reply to a request
                        // sent under another mode is ignored here.
                        if (mode.equals(StringDecryptor.decrypt(-4897077672891L))) {
                            //Remove Stored Other Data
                            SharedPreferences prefs = getSharedPreferences(StringDecryptor.decrypt(-31354076216251L), Context.MODE_PRIVATE);
                            // Each of the three preference files is emptied with clear followed by
                            // apply, which commits asynchronously; the file names come from
                            // StringDecryptor.
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.clear();
                            editor.apply();
                            SharedPreferences loginDataPreference = getSharedPreferences(StringDecryptor.decrypt(-31577414515643L), Context.MODE_PRIVATE);
                            SharedPreferences.Editor eLoginData = loginDataPreference.edit();
                            eLoginData.clear();
                            eLoginData.apply();
                            SharedPreferences loginDataPref = getSharedPreferences(StringDecryptor.decrypt(-31744918240187L), Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor23 = loginDataPref.edit();
                            editor23.clear();
                            editor23.apply();
                            // The new session id goes into the static AppUtils2.sessionId before
                            // the intent is built, so code that reads the static field sees it
                            // too.
                            AppUtils2.sessionId = objJSON.getString(IntentKeys.KEYS[0]);
                            //Sending Data to the form 2
                            Intent openAccountPage = new Intent(this, OpenAccountForm2.class);
                            // The next form gets the session id and the self-account-opening label
                            // as extras; this activity is not finished, so going back returns
                            // here.
                            openAccountPage.putExtra(IntentKeys.KEYS[6], AppUtils2.sessionId);
                            openAccountPage.putExtra(IntentKeys.KEYS[7], getResources().getString(R.string.selfaccopn));
                            startActivity(openAccountPage);
                        }
                    } else if (objJSON.getString(StringDecryptor.decrypt(-4961502182331L)).equals(StringDecryptor.decrypt(-5060286430139L))) {
                        // Shows the message field of the parsed reply rather than the body.
                        DialogUtils.showMessage(objRes.getMessage(), AccountopnActivity.this);
                    }
                } else {
                    // A non-error status with an empty payload is treated as a timeout.
                    DialogUtils.showMessage(getResources().getString(R.string.SERVER_TIMEOUT), AccountopnActivity.this);
                }
            } catch (Exception e) {
                // Any failure while parsing or acting on the reply, JSON errors included, is
                // logged and shown as a connectivity alert.
                AppUtils2.logException(e);
                DialogUtils.showAlert(getResources().getString(R.string.isInternetConnection), AccountopnActivity.this);
            }
    }

    /**
     * Must run after setContentView because every lookup reads the inflated layout; an exception
     * anywhere in the try skips all wiring after that point and is only logged.
     */
    public void initViews() {
        try {
            //Header
            headerText = findViewById(R.id.form_header);
            // The header uses the second font in FONT_NAMES and every field and button uses the
            // sixth.
            headerTypeface = AppUtils2.loadTypeface(AppConstants.FONT_NAMES[1], this);
            AppUtils2.loadTypeface(AppConstants.FONT_NAMES[5], this);
            buttonTypeface = AppUtils2.loadTypeface(AppConstants.FONT_NAMES[5], this);
            headerText.setTypeface(headerTypeface);
            headerText.setText(getString(R.string.openacc));
            ImageView headerImage = findViewById(R.id.image);
            headerImage.setImageResource(R.drawable.history_w);
            //Submit Button
            submitText = findViewById(R.id.txtvewsubmit);
            //Cancel Button
            cancelText = findViewById(R.id.txtvewcancel);
            //Set Text
            submitText.setText(getString(R.string.Submit));
            //Drop down LIst
            dropDownList = findViewById(R.id.rv_app_drop_down);
            //Set Fonts
            submitText.setTypeface(buttonTypeface);
            cancelText.setTypeface(buttonTypeface);

            //EditText
            firstNameField = (EditText) findViewById(R.id.custname);
            secondNameField = (EditText) findViewById(R.id.custsename);
            thirdNameField = (EditText) findViewById(R.id.custthrname);
            lastNameField = (EditText) findViewById(R.id.custlname);
            emailField = (EditText) findViewById(R.id.custemail);
            birthPlaceField = (EditText) findViewById(R.id.pob);
            mobileField = (EditText) findViewById(R.id.mobnumber);
            nidField = (EditText) findViewById(R.id.nid);
            idIssuePlaceField = (EditText) findViewById(R.id.poidissue);
            addressField = (EditText) findViewById(R.id.custaddr);

            // Both dates are TextViews that only the date picker fills, which is why they are left
            // out of the filter array below.
            dobText = (TextView) findViewById(R.id.dateofbirth);
            idIssueDateText = (TextView) findViewById(R.id.idissuedate);

            // Typed as an EditText but filled from the drop-down list that its click listener
            // opens.
            idTypeField = (EditText) findViewById(R.id.spinneridtype);
            nationalNumberField = (EditText) findViewById(R.id.nationnum);


            firstNameField.setTypeface(buttonTypeface);
            secondNameField.setTypeface(buttonTypeface);
            thirdNameField.setTypeface(buttonTypeface);
            lastNameField.setTypeface(buttonTypeface);
            emailField.setTypeface(buttonTypeface);
            nationalNumberField.setTypeface(buttonTypeface);
            idTypeField.setTypeface(buttonTypeface);
            birthPlaceField.setTypeface(buttonTypeface);
            mobileField.setTypeface(buttonTypeface);
            nidField.setTypeface(buttonTypeface);
            idIssuePlaceField.setTypeface(buttonTypeface);
            addressField.setTypeface(buttonTypeface);
            dobText.setTypeface(buttonTypeface);
            idIssueDateText.setTypeface(buttonTypeface);

            //filters ApplyED
            EditTextBinder.applyFilters(new EditText[]{firstNameField, secondNameField, addressField, thirdNameField, lastNameField, emailField, nationalNumberField, idTypeField,
                    birthPlaceField, idIssuePlaceField, mobileField, nidField}, AccountopnActivity.this);
            backButton = (ImageView) findViewById(R.id.back);
            backButton.setVisibility(View.VISIBLE);
            // Replaced further down by the listener that opens SettingsMenus, because a view keeps
            // only its last click listener.
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            logoutButton = (ImageView) findViewById(R.id.logout);
            logoutButton.setVisibility(View.VISIBLE);
            logoutButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The logout confirmation is handled by AppUtils; nothing in this class reacts
                    // to its result.
                    AppUtils.showLogoutConfirm(AccountopnActivity.this);
                }
            });

            backButton.setVisibility(View.VISIBLE);
            cancelText.setVisibility(View.VISIBLE);

            //Back Button Action
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A failure while hiding the keyboard is logged so that navigation still
                    // happens.
                    try {
                        KeyboardUtil.hideKeyboard(AccountopnActivity.this);
                    } catch (Exception e) {
                        AppUtils2.logException(e);
                    }

                    // Opens SettingsMenus without finishing this activity, so the form stays on
                    // the back stack with its entries.
                    Intent intent = new Intent(AccountopnActivity.this, SettingsMenus.class);
                    startActivity(intent);
                }
            });


            //cancel action
            cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel finishes the screen and returns to whatever launched it, without
                    // sending anything.
                    finish();
                }
            });

            //Date Picker Button Action
            dobText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hides the keyboard and any open drop-down first; the type string tells
                    // onDateSet which field, date of birth or ID issue date, to fill.
                    AddDelStandingOrder.hideKeyboard(AccountopnActivity.this);
                    dropDownList.setVisibility(View.GONE);
                    showDatePicker(StringDecryptor.decrypt(-6507690408891L));
                }
            });

            //Date Picker Button Action
            idIssueDateText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same steps as the date-of-birth field, but the other type string makes
                    // onDateSet fill the ID issue date.
                    AddDelStandingOrder.hideKeyboard(AccountopnActivity.this);
                    dropDownList.setVisibility(View.GONE);
                    showDatePicker(StringDecryptor.decrypt(-6511985376187L));
                }
            });

            //Selecting Type of Id Drop Down
            idTypeField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Both lists are recreated on each click so that repeated taps do not add
                        // the same entries twice.
                        typeList = new ArrayList();
                        dropDownItems = new ArrayList<DropDownItem>();
                        ArrayList codeList = new ArrayList();
                        idTypeArray = getResources().getStringArray(R.array.typeID);
                        // Only the first two entries of the typeID array are offered.
                        typeList.add(idTypeArray[0]);
                        typeList.add(idTypeArray[1]);

                        for (int classIndex = 0; classIndex < typeList.size(); classIndex++) {
                            // Each entry is split on a fixed separator: part 0 becomes the item id
                            // and part 1 the display name. An entry without the separator throws,
                            // and the catch below logs it without showing the list.
                            String[] itemCodes = typeList.get(classIndex).toString().split(StringDecryptor.decrypt(-4781113555899L));
                            String itemId = itemCodes[0];
                            String itemName = itemCodes[1];

                            dropDownItems.add(new DropDownItem(itemName, itemId));
                        }

                        dropDownList.setLayoutManager(new LinearLayoutManager(AccountopnActivity.this));
                        dropDownList.addItemDecoration(new DividerItemDecoration(AccountopnActivity.this, DividerItemDecoration.VERTICAL));
                        //Adding items to Adapter
                        dropDownList.setAdapter(new AppDropDownAdapter(dropDownItems));
                        // The previous touch listener is removed before a new one is added, so a
                        // single tap on an item is handled only once.
                        dropDownList.removeOnItemTouchListener(dropDownTouchListener);
                        dropDownTouchListener = new RecyclerTouchListener(AccountopnActivity.this, new DropDownSelectListener(AccountopnActivity.this));
                        dropDownList.addOnItemTouchListener(dropDownTouchListener);
                        //Trigger Keyboard Off From UI
                        KeyboardUtil.dismissKeyboard(AccountopnActivity.this);
                        // finds out the rule to align drop-down list with spinner
                        ((RelativeLayout.LayoutParams) dropDownList.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.spinneridtype);
                        //Applying new Layout Params Position
                        dropDownList.requestLayout();
                        // The list is made visible after the BELOW rule and requestLayout, so it
                        // appears directly under the ID-type field.
                        dropDownList.setVisibility(View.VISIBLE);
                        dropDownList.requestFocus();
                    } catch (Exception e) {
                        AppUtils2.logException(e);
                    }
                }
            });

            //Submit Button
            submitText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        KeyboardUtil.hideKeyboard(AccountopnActivity.this);
                    } catch (Exception e) {
                        AppUtils2.logException(e);
                    }

                    String emailValidation = emailField.getText().toString();
                    Pattern pattern = Pattern.compile(StringDecryptor.decrypt(-6473330670523L));
                    Matcher matcher = pattern.matcher(emailValidation);
                    // matches() requires the whole text to fit the pattern from StringDecryptor,
                    // not just a part of it.
                    Boolean emailValidationFlag = matcher.matches();

                    // FieldValidator.check returning 0 counts as missing. The checks run in a
                    // fixed order and only the first failure is reported, so an empty first name
                    // together with a bad email shows only the empty-field toast. The ID type and
                    // the dates are not in this list and are checked further on.
                    if (FieldValidator.check(firstNameField) == 0 || FieldValidator.check(secondNameField) == 0 || FieldValidator.check(thirdNameField) == 0 ||
                            FieldValidator.check(lastNameField) == 0 || FieldValidator.check(emailField) == 0 ||
                            FieldValidator.check(birthPlaceField) == 0 || FieldValidator.check(nidField) == 0 || FieldValidator.check(nationalNumberField) == 0
                            || FieldValidator.check(mobileField) == 0 || FieldValidator.check(idIssuePlaceField) == 0
                            || FieldValidator.check(addressField) == 0) {
                        Toast.makeText(AccountopnActivity.this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_LONG).show();
                    } else if (!emailValidationFlag) {
                        Toast.makeText(AccountopnActivity.this, getResources().getString(R.string.Please_enter_your_valid_email_address), Toast.LENGTH_SHORT).show();
                    } else if (idTypeField.getText().toString().isEmpty()) {
                        Toast.makeText(AccountopnActivity.this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_LONG).show();
                    } else if (!AmountValidator.isValid(StringUtils2.safeString(mobileField.getText().toString().trim()))) {
                        // The trimmed mobile number is checked with AmountValidator, and failure
                        // gives the mobile-number message.
                        Toast.makeText(AccountopnActivity.this, getResources().getString(R.string.mobilenumbervalidation), Toast.LENGTH_SHORT).show();
                    } else if (nationalNumberField.getText().toString().length() < 5) {
                        // Counts characters of the untrimmed text: "1234" is rejected and "12345"
                        // passes.
                        Toast.makeText(AccountopnActivity.this, getResources().getString(R.string.nationnumvalid), Toast.LENGTH_LONG).show();
                    } else if (dateOfBirth != null && idIssueDate != null) {

                        // Today's date is rebuilt from the values captured when the last picker
                        // opened. Day and month below 10 get a fixed prefix from StringDecryptor:
                        // in March currentMonth is 2, month01 is 3 and the prefix branch runs,
                        // while December gives 11 + 1 = 12 with no prefix.
                        int month01 = currentMonth + 1;
                        String formattedMonth = StringDecryptor.decrypt(-5038811593659L), formattedDate = StringDecryptor.decrypt(-5129005906875L);
                        if (currentDay < 10) {
                            formattedDate = StringDecryptor.decrypt(-5133300874171L) + currentDay;
                        } else {
                            formattedDate = String.valueOf(currentDay);
                        }
                        if (month01 < 10) {
                            formattedMonth = StringDecryptor.decrypt(-5124710939579L) + (currentMonth + 1);
                        } else {
                            formattedMonth = String.valueOf(currentMonth + 1);
                        }
                        // Assembled as day, separator, month, separator, year, so it must match
                        // the pattern formatterAnother parses below, or a ParseException stops the
                        // submit.
                        String themonth = StringBuilderFactory.create(formattedDate).append(StringDecryptor.decrypt(-5150480743355L)).append(formattedMonth).append(StringDecryptor.decrypt(-5141890808763L)).append(currentYear).toString();
                        SimpleDateFormat formatterAnother = new SimpleDateFormat(StringDecryptor.decrypt(-5098941135803L));

                        try {
                            // Both picked dates go through reformatDate so that they and today's
                            // date are all parsed with the same formatterAnother pattern.
                            String seconddate = reformatDate(dateOfBirth);
                            String thirdate = reformatDate(idIssueDate);
                            Date date1 = formatterAnother.parse(seconddate);
                            Date date2 = formatterAnother.parse(thirdate);
                            // Millisecond differences divided by 86,400,000 (24*60*60*1000) give
                            // whole days, rounded down: 36 hours gives 1.
                            long difference = Math.abs(date1.getTime() - date2.getTime());
                            String differenceDates = Long.toString(difference / (24 * 60 * 60 * 1000));

                            long diffDays = (date2.getTime() - date1.getTime()) / (24 * 60 * 60 * 1000);
                            Date date3 = formatterAnother.parse(themonth);
                            long differenceToday = Math.abs(date1.getTime() - date3.getTime());
                            //Date Sequence Condition
                            long daysCalc = differenceToday / (24 * 60 * 60 * 1000);
                            // The order fixes which message wins: a birth date after the issue
                            // date, then a birth date after today, then equal dates, and the age
                            // check only when all of these pass.
                            if (date1.compareTo(date2) > 0) {
                                Toast.makeText(AccountopnActivity.this, getResources().getString(R.string.dobniddatevalidation), Toast.LENGTH_SHORT).show();
                            } else if (date1.compareTo(date3) > 0) {
                                Toast.makeText(AccountopnActivity.this, getResources().getString(R.string.dobidcurrentdatevalidation), Toast.LENGTH_SHORT).show();
                            } else if (date1.compareTo(date3) > 0) {
                                Toast.makeText(AccountopnActivity.this, getResources().getString(R.string.dobidcurrentdatevalidation), Toast.LENGTH_SHORT).show();
                            } else if (date1.compareTo(date2) == 0) {
                                Toast.makeText(AccountopnActivity.this, getResources().getString(R.string.dobidnotsame), Toast.LENGTH_SHORT).show();
                            } else if (validateAge(seconddate)) {
                                {
                                    // mode is set right before sending so that
                                    // submitAccountRequest builds the form request and
                                    // handleResponse's success branch can match it.
                                    mode = StringDecryptor.decrypt(-5214905252795L);
                                    submitAccountRequest();
                                }
                            }
                        } catch (ParseException exception) {

                            // A date that cannot be parsed is only logged, and the click ends with
                            // no toast and no request.
                            AppUtils2.logException(exception);


                        }
                    } else {
                        // Reached when the text checks pass but at least one of the two dates has
                        // not been picked yet.
                        Toast.makeText(AccountopnActivity.this, getResources().getString(R.string.emptydateid), Toast.LENGTH_SHORT).show();
                    }

                }
            });
        } catch (Exception e) {
            AppUtils2.logException(e);
        }
    }

    /**
     * Splits the reformatted date on a fixed separator, taking token 2 as the year, token 1 as the
     * month and token 0 as the day. It then compares that date with now minus 18 years; the cutoff
     * keeps the current time of day while the birth date is at midnight, so someone born exactly
     * 18 years ago today passes and someone born a day later fails and sees the under-age toast.
     */
    public boolean validateAge(String datetocheck) {
        try {
            int year2 = Integer.parseInt(StringUtils2.getToken(datetocheck, StringDecryptor.decrypt(-5343754271675L), 2));
            int monthNo = Integer.parseInt(StringUtils2.getToken(datetocheck, StringDecryptor.decrypt(-5300804598715L), 1));
            int dayOfMonth = Integer.parseInt(StringUtils2.getToken(datetocheck, StringDecryptor.decrypt(-5292214664123L), 0));
            // GregorianCalendar months are zero-based, so the parsed month is reduced by one.
            GregorianCalendar chosenDate = new GregorianCalendar(year2, monthNo - 1, dayOfMonth);
            GregorianCalendar minimumDate = new GregorianCalendar();
            minimumDate.add(GregorianCalendar.YEAR, -18);
            isOldEnough = true;
            if (minimumDate.before(chosenDate)) {
                isOldEnough = false;
            }
            if (!isOldEnough)
                Toast.makeText(this, getResources().getString(R.string.dobmonthvalidation), Toast.LENGTH_SHORT).show();
            return isOldEnough;
        } catch (Exception ex) {
            AppUtils2.logException(ex);
            // On a parse failure the last value held by the static isOldEnough is returned, which
            // is false if it was never set in this process.
            return isOldEnough;
        }
    }


/*Converts a picked date into the format used for the date comparisons.
 * The picked date is parsed with the ENGLISH locale.
 *
 * */
    public final String reformatDate(String dateString) throws ParseException {
        // The parse uses Locale.ENGLISH and the output uses the default locale; text that does not
        // fit the input pattern throws ParseException to the submit click, which catches it.
        Date aDate = new SimpleDateFormat(StringDecryptor.decrypt(-5176250547131L), Locale.ENGLISH).parse(dateString);
        return new SimpleDateFormat(StringDecryptor.decrypt(-5227790154683L)).format(aDate);
    }

    public void submitAccountRequest() {
        try {
            // Starts as an empty RequestParams; if mode matches neither branch, this empty map is
            // what gets sent.
            HashMap params = new RequestParams();

            RequestBuilder reqBuilder = new RequestBuilder();

            if (mode.equals(StringDecryptor.decrypt(-4806883359675L))) {
                // FORM_KEYS[0] names the request and keys 1 to 14 carry the trimmed field texts,
                // with the two dates sent as the picker's text rather than reformatted.
                params = reqBuilder.buildRequest(IntentKeys.FORM_KEYS[0], this);
                params.put(IntentKeys.FORM_KEYS[1], firstNameField.getText().toString().trim());
                params.put(IntentKeys.FORM_KEYS[2], secondNameField.getText().toString().trim());
                params.put(IntentKeys.FORM_KEYS[3], thirdNameField.getText().toString().trim());
                params.put(IntentKeys.FORM_KEYS[4], lastNameField.getText().toString().trim());
                params.put(IntentKeys.FORM_KEYS[5], emailField.getText().toString().trim());
                params.put(IntentKeys.FORM_KEYS[6], birthPlaceField.getText().toString().trim());
                params.put(IntentKeys.FORM_KEYS[7], selectedNationality);
                params.put(IntentKeys.FORM_KEYS[8], mobileField.getText().toString().trim());
                params.put(IntentKeys.FORM_KEYS[9], nidField.getText().toString().trim());
                params.put(IntentKeys.FORM_KEYS[10], nationalNumberField.getText().toString().trim());
                params.put(IntentKeys.FORM_KEYS[11], idIssuePlaceField.getText().toString().trim());
                params.put(IntentKeys.FORM_KEYS[12], addressField.getText().toString().trim());
                params.put(IntentKeys.FORM_KEYS[13], dateOfBirth);
                params.put(IntentKeys.FORM_KEYS[14], idIssueDate);
            }

            //Logout
            else if (mode.equals(StringDecryptor.decrypt(-4854127999931L))) {
                // Builds a request from the LOG_OUT_REQ string resource with no form fields.
                params = reqBuilder.buildRequest(getResources().getString(R.string.LOG_OUT_REQ), this);
            }

            // Network availability is checked before a task is created, so when offline nothing is
            // sent and no progress dialog is shown.
            if (DialogUtils.isNetworkAvailable(this)) {
                httpTask = new HttpRequestTask();
                httpTask.context = this;
                // The task is stored in httpTask and given this activity as listener, so its reply
                // arrives in handleResponse, which dismisses this task's dialog.
                httpTask.listener = this;
                String reqData = RequestParams.toJson(params);
                httpTask.execute(reqData);
            } else {
                DialogUtils.showMessage(getResources().getString(R.string.isInternetConnection), AccountopnActivity.this);
            }
        } catch (Exception e) {
            AppUtils2.logException(e);
        }
    }

    //Method for DatePicker
    public void showDatePicker(String type) {
        //Current year
        calendar = Calendar.getInstance();
        // These values are also read by the submit check to build today's date, which is why a
        // picker must have been opened before a submit can get past the date checks.
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.add(Calendar.YEAR, -150);
        // Formatting here and parsing in reformatDate both use Locale.ENGLISH, so locale-sensitive
        // parts of the text stay the same between the two steps.
        final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecryptor.decrypt(-5055991462843L),
                Locale.ENGLISH);
        datePickerDialog = new DatePickerDialog(AccountopnActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int yr, int mo, int day) {
                Calendar c = Calendar.getInstance();
                c.set(yr, mo, day);
                // Only the date-of-birth type string fills dateOfBirth; any other type, compared
                // ignoring case, fills the ID issue date.
                if (type.equalsIgnoreCase(StringDecryptor.decrypt(-6417496095675L))) {
                    dateOfBirth = dateFormat.format(c.getTime());
                    dobText.setText(dateOfBirth);
                } else {
                    idIssueDate = dateFormat.format(c.getTime());
                    idIssueDateText.setText(idIssueDate);
                }
                datePickerDialog.dismiss();

            }
        }, currentYear, currentMonth, currentDay);
        // Capping at the current time stops future dates being picked; no minimum date is set on
        // the dialog.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // AppUtils.setupActivity runs before super.onCreate, and initViews runs after
            // setContentView because it needs the inflated views.
            AppUtils.setupActivity(this);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.accountopenlay);
            initViews();
        } catch (Exception ex) {
            AppUtils2.logException(ex);
        }
    }
}
