/*
 * Builds a bill-payment form at runtime from a field description passed in the launching Intent,
 * sends the entered values as a request, and opens the confirmation screen when a matching reply
 * arrives. onCreate binds the header, buttons and form table, then hands the Intent payload to
 * buildForm, which adds one EditText row or one AutoCompleteTextView row to formTable per
 * described field and wires the submit button. Text fields are tracked in parallel by editFields,
 * editFieldKeys and fieldTypes under editFieldCount; dropdowns are tracked by dropdownFields and
 * three vectors under autoCompleteCount. Touching a dropdown runs populateDropdown, which fills
 * the shared RecyclerView and optionMap from dataCache. Submit validates every field, collects the
 * values into fieldValues, sets pendingAction and calls submitBill, whose HttpRequestTask hands
 * its reply to onResponse.
 */
package com.mellenex.fib.postlogin.ft.trf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mellenex.fib.ui.AppDropdown.AppDropDownAdapter;
import com.mellenex.fib.ui.R;
import com.mellenex.fib.utility.BaseActivity;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.StringUtils2;
import unnamed.JsonParser;
import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import unnamed.DropdownItemClickListener;
import unnamed.ServerResponse;
import unnamed.BackClickListener;
import unnamed.LogoutClickListener;
import unnamed.ServiceClickListener;
import unnamed.CancelClickListener;
import unnamed.IntentKeys;
import unnamed.ItemList;
import unnamed.LabelLoader;
import unnamed.RequestParams;
import unnamed.DropDownItem;
import unnamed.ResponseListener;
import unnamed.DialogUtils;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.RequestBuilder;
import unnamed.HttpRequestTask;
import unnamed.StringDecryptor;
import unnamed.EditTextBinder;
import unnamed.KeyboardUtil;
import unnamed.RecyclerTouchListener;

/**
 * Implements ResponseListener so that the HttpRequestTask created in submitBill can deliver its
 * reply text to onResponse on this same activity.
 */
public class BillerFormFinal extends BaseActivity implements ResponseListener {
    /**
     * Count of dropdowns built so far and also the index the next dropdown takes; buildForm resets
     * it to 0, and being static it is shared by every instance of this screen.
     */
    public static int autoCompleteCount;
    /**
     * Index of the dropdown most recently pressed; the touch listener sets it just before
     * populateDropdown runs for that index.
     */
    public static int focusedDropdownIndex;
    /**
     * Keys of the text fields in build order, so editFieldKeys.get(i) names the value typed into
     * editFields[i] when submit copies it into fieldValues.
     */
    public ArrayList<String> editFieldKeys;
    public TableRow.LayoutParams textLayoutParams;
    /**
     * Recreated for every field in buildForm and applied to each dropdown view, so no two
     * dropdowns share one params instance.
     */
    public TableRow.LayoutParams dropdownLayoutParams;
    /**
     * Kept so populateDropdown can remove the previous item listener before adding a new one;
     * without the removal, a tap on an option would also fire listeners bound to dropdowns opened
     * earlier.
     */
    public RecyclerTouchListener dropdownTouchListener;
    /**
     * Sent as REQUEST_KEYS[3] in the enquiry request built by submitBill.
     */
    public String serviceCode;
    /**
     * dropdownKeys, dropdownLabels and dropdownDataKeys are parallel: element i of each belongs to
     * dropdownFields[i], whose view id is also i.
     */
    public Vector<String> dropdownKeys;
    public Vector<String> dropdownLabels;
    /**
     * Names of the dataCache entries holding each dropdown's options, taken from lastArrayName at
     * the time the dropdown was built.
     */
    public Vector<String> dropdownDataKeys;
    /**
     * The request in flight; onResponse dismisses its progressDialog before handling any reply,
     * including the timeout case.
     */
    public HttpRequestTask serverTask;
    /**
     * Maps an option label to its value for every dropdown opened so far; submit turns each
     * dropdown's shown text back into a value through it, so equal labels in two dropdowns keep
     * the value of the one opened last.
     */
    public Hashtable<String, String> optionMap;
    @Nullable
    public Typeface regularTypeface;
    @Nullable
    public Typeface headerTypeface;
    /**
     * One shared list view shows the options of whichever dropdown was touched last.
     */
    public RecyclerView dropdownList;
    public TextView headerText;
    public TextView formHeader;
    public TextView submitButton;
    public TextView cancelButton;
    public EditText serviceSpinner;
    public ImageView backImage;
    public String pageTitle;
    public TableLayout formTable;
    /**
     * Field types of the text fields, index-aligned with editFields so submit can apply the
     * amount-prefix check to field i.
     */
    public ArrayList<String> fieldTypes;
    public ImageView headerImage;
    /**
     * Submit refuses to go on while this field is empty; it is bound to the same view id as
     * serviceSpinner.
     */
    public EditText serviceField;
    public ImageView logoImage;
    /**
     * Selects the request that submitBill builds and gates the confirmation path in onResponse; it
     * stays null until the first successful validation on submit.
     */
    public String pendingAction;
    /**
     * Source of dropdown option lists, queried by the data key stored in dropdownDataKeys.
     */
    public JsonParser dataCache;
    public ItemList optionsList;
    /**
     * enteredValue, currentKey and inputValid are working state of the submit loop and are
     * overwritten on each field it checks.
     */
    public String enteredValue;
    public String currentKey;
    public boolean inputValid;
    public RequestParams requestData;
    public RequestBuilder requestBuilder;
    /**
     * Accumulates the submitted key and value pairs; it is never cleared, so a later submit
     * overwrites keys with the same name and adds new ones.
     */
    public RequestParams fieldValues;
    public ArrayList<DropDownItem> dropdownItems;
    /**
     * Holds at most 100 text fields; a 101st would throw an index exception, which the catch in
     * buildForm logs, leaving later fields unbuilt and the submit listener unset.
     */
    public final EditText[] editFields;
    public int editFieldCount;
    public final AutoCompleteTextView[] dropdownFields;

    /**
     * Prepares the working objects and fixed-size view arrays before onCreate runs; enteredValue
     * and currentKey start as constant strings from StringDecryptor.
     */
    public BillerFormFinal() {
        StringDecryptor.decrypt(-260877128514491L);
        StringDecryptor.decrypt(-260963027860411L);
        StringDecryptor.decrypt(-260980207729595L);
        StringDecryptor.decrypt(-260928668122043L);
        StringDecryptor.decrypt(-260945847991227L);
        StringDecryptor.decrypt(-261031747337147L);
        StringDecryptor.decrypt(-261048927206331L);
        StringDecryptor.decrypt(-260997387598779L);
        StringDecryptor.decrypt(-261014567467963L);
        StringDecryptor.decrypt(-261100466813883L);
        StringDecryptor.decrypt(-261117646683067L);
        StringDecryptor.decrypt(-261066107075515L);
        // Null until submit validates; onResponse compares it only on the branch that parses the
        // reply as JSON.
        pendingAction = null;
        new RequestParams();
        dataCache = new JsonParser();
        optionsList = new ItemList();
        StringDecryptor.decrypt(-261083286944699L);
        StringDecryptor.decrypt(-261087581911995L);
        StringDecryptor.decrypt(-261177776225211L);
        new ArrayList<>();
        enteredValue = StringDecryptor.decrypt(-261182071192507L);
        currentKey = StringDecryptor.decrypt(-261169186290619L);
        inputValid = false;
        StringDecryptor.decrypt(-261173481257915L);
        requestData = new RequestParams();
        requestBuilder = new RequestBuilder();
        fieldValues = new RequestParams();
        dropdownItems = new ArrayList<>();
        editFields = new EditText[100];
        editFieldCount = 0;
        dropdownFields = new AutoCompleteTextView[100];
    }

    /**
     * Handles the reply to submitBill: a timeout marker, a plain message, or a JSON body that can
     * open the confirmation screen. Any exception while parsing or reading fields ends in a
     * generic server error dialog.
     */
    @Override
    public void onResponse(String transmission) {
        // Re-enables submit, which submitBill disabled to stop duplicate requests, before any
        // branch returns.
        submitButton.setEnabled(true);

        // A reply equal to this constant is treated as a timeout: the progress dialog is closed
        // and the SERVER_TIMEOUT text is shown instead of parsing.
        if (transmission.equalsIgnoreCase(StringDecryptor.decrypt(-262917237980091L))) {
            serverTask.progressDialog.dismiss();
            DialogUtils.showMessageDialog(getResources().getString(R.string.SERVER_TIMEOUT), BillerFormFinal.this);
            return;
        }

        try {
            // Dismissed first so the progress dialog also closes when ServerResponse parsing
            // throws and the catch below runs.
            serverTask.progressDialog.dismiss();
            final ServerResponse serverResponse = new ServerResponse(transmission);
            serverResponse.parse();

            // With no errors reported, the body is only displayed as a message; with errors
            // present, the body is parsed as JSON and can lead to the confirmation screen.
            if (serverResponse.getErrors().length() == 0) {
                if (serverResponse.getBody().length() != 0) {
                    // When the status matches this constant, the body is shown in an error dialog;
                    // both inner branches show the same dialog.
                    if (serverResponse.getStatus().equalsIgnoreCase(StringDecryptor.decrypt(-262869993339835L))) {

                        if (serverResponse.getBody().contains(StringDecryptor.decrypt(-262968777587643L)) ||
                                serverResponse.getBody().contains(StringDecryptor.decrypt(-262934417849275L))) {

                            DialogUtils.showErrorDialog(serverResponse.getBody(), BillerFormFinal.this);
                        } else {
                            DialogUtils.showErrorDialog(serverResponse.getBody(), BillerFormFinal.this);
                        }
                    } else {
                        StringDecryptor.decrypt(-263037497064379L);
                        // A body that, once trimmed, equals this constant is replaced by the
                        // localized timeout text; any other body is shown as it is.
                        String displayMessage = serverResponse.getBody().trim().equals(StringDecryptor.decrypt(-263024612162491L))
                                ? getResources().getString(R.string.SERVER_TIMEOUT)
                                : serverResponse.getBody();

                        DialogUtils.showAlertDialog(displayMessage, BillerFormFinal.this);
                    }
                }
            } else {
                // A body that is not valid JSON throws here and falls to the catch, which shows
                // the generic server error.
                final JSONObject jsonResponse = new JSONObject(serverResponse.getBody());

                if (jsonResponse.getString(StringDecryptor.decrypt(-263028907129787L)).equals(StringDecryptor.decrypt(-262990252424123L))) {

                    // Only these two pending actions move to the confirmation screen; any other
                    // value ends the handling with nothing shown.
                    if (pendingAction.equals(StringDecryptor.decrypt(-263020317195195L)) ||
                            pendingAction.equals(StringDecryptor.decrypt(-263063266868155L))) {

                        // The data member is itself a JSON string and is parsed a second time; its
                        // fields object supplies the rows shown on the confirmation screen.
                        final JSONObject dataObject = new JSONObject(jsonResponse.getString(StringDecryptor.decrypt(-263157756148667L)));
                        final JSONObject fieldsJson = dataObject.getJSONObject(StringDecryptor.decrypt(-263260835363771L));

                        final String transactionRef = dataObject.getString(StringDecryptor.decrypt(-263282310200251L));
                        final String timestamp = dataObject.getString(StringDecryptor.decrypt(-263398274317243L));
                        final String transactionId = dataObject.getString(StringDecryptor.decrypt(-263359619611579L));

                        final ArrayList<String> keys = new ArrayList<>();
                        final ArrayList<String> values = new ArrayList<>();

                        Iterator<String> keyIterator = fieldsJson.keys();

                        // Walks the keys in iterator order and skips one named key, so keys and
                        // values stay index-aligned: with fields {a, b, c} where b is the skipped
                        // key, keys is [a, c] and values holds the values of a and c.
                        for (int i = 0; i < fieldsJson.length(); i++) {
                            String key = keyIterator.next();
                            if (!key.equals(StringDecryptor.decrypt(-263441223990203L))) {
                                keys.add(key);
                                values.add(fieldsJson.getString(key));
                            }
                        }

                        Intent confirmationIntent = new Intent(BillerFormFinal.this, BillersConfirmation.class);
                        confirmationIntent.putStringArrayListExtra(IntentKeys.EXTRA_KEYS[2], keys);
                        confirmationIntent.putStringArrayListExtra(IntentKeys.EXTRA_KEYS[3], values);
                        confirmationIntent.putExtra(IntentKeys.EXTRA_KEYS[10], transactionRef);
                        // optString does not throw when the key is missing, unlike the getString
                        // calls above, so a reply without limits still reaches the confirmation
                        // screen.
                        confirmationIntent.putExtra("minAmount", fieldsJson.optString("Min Amount")); // the biller's limits, checked at the confirmation
                        confirmationIntent.putExtra("maxAmount", fieldsJson.optString("Max Amount"));
                        confirmationIntent.putExtra(StringDecryptor.decrypt(-263462698826683L), timestamp);
                        confirmationIntent.putExtra(StringDecryptor.decrypt(-263419749153723L), transactionId);
                        confirmationIntent.putExtra(StringDecryptor.decrypt(-263479878695867L),
                                getResources().getString(R.string.Billers_Confirmation));

                        // The menu title from the Intent that opened this screen is forwarded
                        // unchanged to the confirmation screen.
                        final String menuTitle = getIntent().getStringExtra(StringDecryptor.decrypt(-263604432747451L));
                        confirmationIntent.putExtra(StringDecryptor.decrypt(-263582957910971L), menuTitle);

                        startActivity(confirmationIntent);
                        // Finishing here means going back from the confirmation screen does not
                        // return to this filled form.
                        finish();
                    }
                } else if (jsonResponse.getString(StringDecryptor.decrypt(-263540008238011L)).equals(StringDecryptor.decrypt(-263655972355003L))) {
                    AppUtils.showDialogMessage(jsonResponse.getString(StringDecryptor.decrypt(-263668857256891L)), BillerFormFinal.this);
                }
            }
        } catch (Exception e) {
            // Covers missing JSON members, bad JSON and dialog failures alike: the cause is logged
            // and the user sees the generic server error text.
            AppUtils2.logError(e);
            DialogUtils.showErrorDialog(getResources().getString(R.string.dialog_server_eng_err), BillerFormFinal.this);
        }
    }

    /**
     * Turns the server field description into form rows and attaches the submit handler. Each
     * array entry becomes a text row or a dropdown row, chosen by its input type, and the handler
     * later reads those views back by index.
     */
    public final void buildForm(String responseData) {
        Vector<String> validationValues = new Vector<String>();
        dropdownKeys = new Vector<String>();
        dropdownLabels = new Vector<String>();
        dropdownDataKeys = new Vector<String>();
        Vector<String> itemLabels = new Vector<String>();
        Vector<String> itemValues = new Vector<String>();
        // Dropdown indices restart at 0 on every build, and optionMap is replaced, so option
        // values from an earlier build are not reused.
        autoCompleteCount = 0;
        optionMap = new Hashtable<>();
        Hashtable<String, String> fieldTypeMap = new Hashtable<>();

        try {
            ServerResponse serverResponse = new ServerResponse(responseData);
            JSONObject jsonResponse = new JSONObject(serverResponse.getBody());

            // Rows are built only when the status matches; the submit listener below is attached
            // either way, since it sits after this block inside the same try.
            if (jsonResponse.getString(StringDecryptor.decrypt(-261164891323323L)).equals(StringDecryptor.decrypt(-261263675571131L))) {
                String fieldsArray = jsonResponse.getString(StringDecryptor.decrypt(-261259380603835L));
                JSONArray fieldsJsonArray = new JSONArray(fieldsArray);
                editFieldKeys = new ArrayList<>();
                ArrayList<String> editFieldLabels = new ArrayList<>();
                Hashtable<String, String> configMap = new Hashtable<>();
                ArrayList<String> configOrder = new ArrayList<>();
                // Replaced only when an entry has the checked key, so an entry without it inherits
                // the value from an earlier entry; a dropdown that comes after a field naming an
                // array reads its options from that array.
                String lastArrayName = StringDecryptor.decrypt(-261225020865467L);

                for (int i = 0; i < fieldsJsonArray.length(); i++) {
                    JSONObject fieldObject = fieldsJsonArray.getJSONObject(i);
                    // getString throws when a member is missing, and the catch at the end of this
                    // method then stops the build, leaving the submit listener unset.
                    String fieldRName = fieldObject.getString(StringDecryptor.decrypt(-261315215178683L));
                    String fieldRequired = fieldObject.getString(StringDecryptor.decrypt(-261401114524603L));
                    String fieldLabel = fieldObject.getString(StringDecryptor.decrypt(-261444064197563L));
                    String fieldHint = fieldObject.getString(StringDecryptor.decrypt(-261525668576187L));
                    String fieldType = fieldObject.getString(StringDecryptor.decrypt(-261585798118331L));
                    String inputType = fieldObject.getString(StringDecryptor.decrypt(-261658812562363L));
                    String fieldValidation = fieldObject.getString(StringDecryptor.decrypt(-261641632693179L));
                    String fieldKey = fieldObject.getString(StringDecryptor.decrypt(-259494149045179L));
                    String fieldCount = fieldObject.getString(StringDecryptor.decrypt(-259588638325691L));

                    if (fieldObject.has(StringDecryptor.decrypt(-259571458456507L))) {
                        lastArrayName = fieldObject.getString(StringDecryptor.decrypt(-259627293031355L));
                    }

                    // New params are created per entry so each view receives its own instance;
                    // sharing one would tie their margins together.
                    textLayoutParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.0F);
                    dropdownLayoutParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.0F);
                    textLayoutParams.setMargins(AppConstants.MARGIN_LEFT + 2, AppConstants.MARGIN_TOP + 98, AppConstants.MARGIN_RIGHT, AppConstants.MARGIN_BOTTOM);
                    dropdownLayoutParams.setMargins(AppConstants.MARGIN_LEFT, AppConstants.MARGIN_TOP + 38, AppConstants.MARGIN_RIGHT, AppConstants.MARGIN_BOTTOM);

                    // Applied to the text field; its height is replaced further down once the
                    // language-dependent dimension is known.
                    TableRow.LayoutParams autoLayoutParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.0F);
                    autoLayoutParams.setMargins(10, 20, 10, AppConstants.MARGIN_BOTTOM);
                    TableRow tableRow = new TableRow(BillerFormFinal.this);
                    getResources();

                    // The input type picks the branch: one value makes an EditText, another an
                    // AutoCompleteTextView, and any other value adds no row at all.
                    if (inputType.equalsIgnoreCase(StringDecryptor.decrypt(-259700307475387L))) {
                        // Added before the view is stored so the key sits at the same index as
                        // editFields[editFieldCount].
                        editFieldKeys.add(fieldKey);
                        editFields[editFieldCount] = new EditText(BillerFormFinal.this);
                        editFields[editFieldCount].setVisibility(View.VISIBLE);
                        editFields[editFieldCount].setLayoutParams(autoLayoutParams);
                        editFields[editFieldCount].setTextColor(getResources().getColor(R.color.colorPrimary));
                        editFields[editFieldCount].setBackgroundDrawable(getResources().getDrawable(R.drawable.edtcommonbg));
                        editFields[editFieldCount].setTypeface(regularTypeface);
                        editFields[editFieldCount].setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        EditText[] editTextArray = { editFields[editFieldCount] };
                        EditTextBinder.bind(editTextArray, BillerFormFinal.this);

                        try {
                            editFields[editFieldCount].setMovementMethod(null);
                            editFields[editFieldCount].setCursorVisible(true);
                        } catch (Exception e) {
                            AppUtils2.logError(e);
                        }

                        // The field's count member caps the typed length; "10" allows at most ten
                        // characters, and a non-numeric count throws NumberFormatException, which
                        // ends the build through the outer catch.
                        InputFilter.LengthFilter amountFilter = new InputFilter.LengthFilter(Integer.parseInt(fieldCount));

                        // Right-aligns the text when the stored language preference matches; the
                        // gravity set further down from AppUtils2.currentLanguage replaces
                        // whatever is set here.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            if (StringUtils2.normalizeLanguage(AppUtils.readStringPref(AppConstants.LANGUAGE_PREF_KEY, BillerFormFinal.this)).equals(StringDecryptor.decrypt(-259691717540795L))) {
                                editFields[editFieldCount].setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                            }
                        } else if (StringUtils2.normalizeLanguage(AppUtils.readStringPref(AppConstants.LANGUAGE_PREF_KEY, BillerFormFinal.this)).equals(StringDecryptor.decrypt(-259803386690491L))) {
                            editFields[editFieldCount].setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                        }

                        // Values in this list get a decimal number keyboard; every other value
                        // gets a text input type with an ASCII-only keyboard. Both keep the length
                        // filter.
                        if (fieldRequired.equalsIgnoreCase(StringDecryptor.decrypt(-259811976625083L)) ||
                                fieldRequired.equalsIgnoreCase(StringDecryptor.decrypt(-259790501788603L)) ||
                                fieldRequired.equalsIgnoreCase(StringDecryptor.decrypt(-259876401134523L)) ||
                                fieldRequired.equalsIgnoreCase(StringDecryptor.decrypt(-259837746428859L)) ||
                                fieldRequired.equalsIgnoreCase(StringDecryptor.decrypt(-259854926298043L)) ||
                                fieldRequired.equalsIgnoreCase(StringDecryptor.decrypt(-259936530676667L)) ||
                                fieldRequired.equalsIgnoreCase(StringDecryptor.decrypt(-259953710545851L)) ||
                                fieldRequired.equalsIgnoreCase(StringDecryptor.decrypt(-259919350807483L))) {
                            editFields[editFieldCount].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                            editFields[editFieldCount].setFilters(new InputFilter[]{amountFilter});
                        } else {
                            editFields[editFieldCount].setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                            editFields[editFieldCount].setImeOptions(EditorInfo.IME_FLAG_FORCE_ASCII);
                            editFields[editFieldCount].setFilters(new InputFilter[]{amountFilter});
                        }

                        // Checked after the block above, so for values in this list the
                        // integer-only input type replaces the earlier choice, and the length
                        // filter is applied again with it.
                        if (fieldRequired.equalsIgnoreCase(StringDecryptor.decrypt(-260022430022587L)) ||
                                fieldRequired.equalsIgnoreCase(StringDecryptor.decrypt(-259970890415035L)) ||
                                fieldRequired.equalsIgnoreCase(StringDecryptor.decrypt(-259988070284219L)) ||
                                fieldRequired.equalsIgnoreCase(StringDecryptor.decrypt(-260073969630139L)) ||
                                fieldRequired.equalsIgnoreCase(StringDecryptor.decrypt(-260039609891771L))) {
                            editFields[editFieldCount].setInputType(InputType.TYPE_CLASS_NUMBER);
                            editFields[editFieldCount].setFilters(new InputFilter[]{amountFilter});
                        }

                        // Appended in step with editFieldKeys, so fieldTypes.get(i) describes
                        // editFields[i] in the submit checks.
                        fieldTypes.add(fieldType);
                        editFields[editFieldCount].setHint(fieldHint);
                        editFields[editFieldCount].setHintTextColor(getResources().getColor(R.color.hintcolor));
                        int heightResId;

                        // Picks a taller height and right gravity for the matching language,
                        // otherwise a shorter height and left gravity; this runs last, so it
                        // decides the final alignment.
                        if (AppUtils2.currentLanguage.equals(StringDecryptor.decrypt(-260142689106875L))) {
                            heightResId = (int) getApplicationContext().getResources().getDimension(R.dimen._35sdp);
                            editFields[editFieldCount].setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                        } else {
                            heightResId = (int) getApplicationContext().getResources().getDimension(R.dimen._30sdp);
                            editFields[editFieldCount].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                        }

                        // These are the params set on the field above, so changing their height
                        // and setting them again resizes only this field.
                        ViewGroup.LayoutParams layoutParams = editFields[editFieldCount].getLayoutParams();
                        layoutParams.height = heightResId;
                        editFields[editFieldCount].setLayoutParams(layoutParams);
                        editFields[editFieldCount].setEnabled(true);
                        editFields[editFieldCount].setSingleLine(true);
                        // Each text field gets a row of its own; the counter is raised only after
                        // the row is added, so it always equals the number of completed text
                        // fields.
                        tableRow.addView(editFields[editFieldCount]);
                        formTable.addView(tableRow);
                        editFieldCount++;
                    } else if (inputType.equalsIgnoreCase(StringDecryptor.decrypt(-260116919303099L))) {
                        // Inserting at autoCompleteCount appends, because the vectors are created
                        // empty in this method and the counter rises by one per dropdown.
                        dropdownKeys.add(autoCompleteCount, fieldKey);
                        dropdownLabels.add(autoCompleteCount, fieldHint);
                        dropdownDataKeys.add(autoCompleteCount, lastArrayName);
                        dropdownFields[autoCompleteCount] = new AutoCompleteTextView(BillerFormFinal.this);
                        dropdownFields[autoCompleteCount].setHintTextColor(getResources().getColor(R.color.hintcolor));
                        dropdownFields[autoCompleteCount].setTextColor(getResources().getColor(R.color.edttextcolor));
                        dropdownFields[autoCompleteCount].setTypeface(regularTypeface);
                        dropdownFields[autoCompleteCount].setIncludeFontPadding(false);
                        // Size is given in raw pixels, so unlike the text fields' 12sp it does not
                        // follow the user's font scale.
                        dropdownFields[autoCompleteCount].setTextSize(TypedValue.COMPLEX_UNIT_PX, 36.0F);
                        dropdownFields[autoCompleteCount].setElevation(getResources().getDimension(R.dimen.filedElevation));

                        // For the matching language the arrow drawable goes on the left and text
                        // is right-aligned; otherwise the arrow goes on the right.
                        if (StringUtils2.normalizeLanguage(AppUtils.readStringPref(AppConstants.LANGUAGE_PREF_KEY, BillerFormFinal.this)).equals(StringDecryptor.decrypt(-260108329368507L))) {
                            dropdownFields[autoCompleteCount].setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                            dropdownFields[autoCompleteCount].setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.downarr_p), null, null, null);
                            dropdownFields[autoCompleteCount].setHint(fieldObject.getString(StringDecryptor.decrypt(-260219998518203L)));
                        } else {
                            dropdownFields[autoCompleteCount].setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.downarr_p), null);
                            dropdownFields[autoCompleteCount].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                            dropdownFields[autoCompleteCount].setHint(fieldObject.getString(StringDecryptor.decrypt(-260250063289275L)));
                        }

                        dropdownFields[autoCompleteCount].setLayoutParams(dropdownLayoutParams);
                        dropdownFields[autoCompleteCount].setId(autoCompleteCount);
                        dropdownFields[autoCompleteCount].setCursorVisible(false);
                        dropdownFields[autoCompleteCount].setBackgroundResource(R.drawable.edtcommonbg);
                        dropdownFields[autoCompleteCount].setId(autoCompleteCount);
                        // TYPE_NULL stops the keyboard from entering text, so the field only shows
                        // what is placed in it through the option list.
                        dropdownFields[autoCompleteCount].setInputType(InputType.TYPE_NULL);
                        // The view id is the dropdown's index, used to look up its option list
                        dropdownFields[autoCompleteCount].setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View view, MotionEvent motionEvent) {
                                // Acts only on ACTION_DOWN and returns true to consume it, so the
                                // default handling of the press does not run; other actions return
                                // false.
                                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                                    KeyboardUtil.hideKeyboard(BillerFormFinal.this);
                                    // The id read back from the touched view is its dropdown
                                    // index, stored in the static field and then used to focus the
                                    // view and load its options.
                                    int currentId = focusedDropdownIndex = ((AutoCompleteTextView) view).getId();
                                    dropdownFields[currentId].requestFocus();
                                    populateDropdown(focusedDropdownIndex);
                                    return true;
                                }
                                return false;
                            }
                        });

                        TableRow tableRow1 = new TableRow(BillerFormFinal.this);
                        tableRow1.addView(dropdownFields[autoCompleteCount]);
                        formTable.addView(tableRow1);
                        autoCompleteCount++;
                    }
                }
            }

            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Hides the keyboard before validation; when nothing has focus
                        // getCurrentFocus returns null, and the exception that follows is caught
                        // and ignored.
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(StringDecryptor.decrypt(-260731099626427L));
                        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception ex) {
                        ex.getStackTrace();
                    }

                    // An empty service field blocks the whole submit with a toast, before any form
                    // field is checked.
                    if (!serviceField.getText().toString().isEmpty()) {
                        inputValid = true;
                        // Checks text fields in order and stops at the first failure; fields that
                        // passed before it are already in fieldValues. With three fields and the
                        // second empty, the first is stored, the loop breaks, and inputValid stays
                        // false.
                        for (int i = 0; i < editFieldCount; i++) {
                            enteredValue = editFields[i].getText().toString();
                            currentKey = editFieldKeys.get(i);

                            if (enteredValue.trim().length() == 0) {
                                inputValid = false;
                                Toast.makeText(BillerFormFinal.this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                                break;
                            } else {
                                // For fields of this type, a value starting with either prefix is
                                // rejected with the amount validation message.
                                if (fieldTypes.get(i).equals(StringDecryptor.decrypt(-260855653678011L))) {
                                    if (enteredValue.startsWith(StringDecryptor.decrypt(-260816998972347L)) ||
                                            enteredValue.startsWith(StringDecryptor.decrypt(-260808409037755L))) {
                                        inputValid = false;
                                        Toast.makeText(BillerFormFinal.this, getResources().getString(R.string.amountvalidation), Toast.LENGTH_SHORT).show();
                                        break;
                                    } else {
                                        inputValid = true;
                                    }
                                } else {
                                    inputValid = true;
                                }
                            }

                            if (inputValid) {
                                enteredValue = editFields[i].getText().toString();
                                currentKey = editFieldKeys.get(i);
                                fieldValues.put(currentKey, enteredValue);
                            }
                        }

                        // Runs even after a text-field failure; it can only set inputValid to
                        // false, so the earlier failure still blocks submission.
                        for (int i = 0; i < autoCompleteCount; i++) {
                            String key = dropdownKeys.elementAt(i);
                            String value = dropdownFields[i].getText().toString();
                            // Turns the shown option label back into its value; text that is not a
                            // known label gives null.
                            String mappedKey = optionMap.get(value);
                            String normalizedValue = StringUtils2.normalize(value);

                            // Only an empty selection is rejected here; the first empty dropdown
                            // shows the toast and stops the loop.
                            if (normalizedValue.isEmpty()) {
                                inputValid = false;
                                Toast.makeText(BillerFormFinal.this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                                break;
                            }

                            fieldValues.put(key, mappedKey);
                        }

                        if (inputValid) {
                            // Set before submitBill because that method builds its request from
                            // this value, and onResponse later checks it again.
                            pendingAction = StringDecryptor.decrypt(-260902898318267L);
                            submitBill();
                        }

                    } else {
                        Toast.makeText(BillerFormFinal.this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            AppUtils2.logError(e);
        }
    }

    /**
     * Builds the request chosen by pendingAction and sends it on a new HttpRequestTask. The button
     * is disabled here and re-enabled on every path that does not start a request, or later by
     * onResponse.
     */
    private void submitBill() {
        try {
            submitButton.setEnabled(false);
            // One action value builds a logout request; another builds the enquiry with two loaded
            // label values, the service code and, added last, every collected field value.
            if (pendingAction.equals(StringDecryptor.decrypt(-260550710999995L))) {
                requestData = requestBuilder.build(getResources().getString(R.string.LOG_OUT_REQ), BillerFormFinal.this);

            } else if (pendingAction.equals(StringDecryptor.decrypt(-260529236163515L))) {
                requestData = requestBuilder.build(getResources().getString(R.string.FIB_BILLERS_DOENQUIRY), BillerFormFinal.this);
                requestData.put(IntentKeys.REQUEST_KEYS[1], LabelLoader.loadLabels(StringDecryptor.decrypt(-262839928568763L), BillerFormFinal.this)[0]);
                requestData.put(IntentKeys.REQUEST_KEYS[2], LabelLoader.loadLabels(StringDecryptor.decrypt(-262801273863099L), BillerFormFinal.this)[1]);
                requestData.put(IntentKeys.REQUEST_KEYS[3], serviceCode);
                requestData.putAll(fieldValues);
            }

            // Without a network, nothing is sent and the button is enabled again so the user can
            // retry.
            if (DialogUtils.isNetworkAvailable(BillerFormFinal.this)) {
                // A fresh task per submission; the listener and context are set before execute so
                // the reply reaches onResponse on this activity.
                serverTask = new HttpRequestTask();
                serverTask.responseListener = BillerFormFinal.this;
                serverTask.context = BillerFormFinal.this;
                serverTask.execute(RequestParams.encode(requestData));
            } else {
                submitButton.setEnabled(true);
                DialogUtils.showMessageDialog(getResources().getString(R.string.isInternetConnection), BillerFormFinal.this);
            }
        } catch (Exception e) {
            submitButton.setEnabled(true);
            AppUtils2.logError(e);
        }
    }

    /**
     * Fills the shared option list for dropdown currentIndex from dataCache and shows it below the
     * form. Items and optionMap are filled first, then the adapter and a click listener bound to
     * this index are installed.
     */
    private void populateDropdown(int currentIndex) {

        try {
            // A new list per call, so options of the previous dropdown are not shown with the
            // current one.
            dropdownItems = new ArrayList<DropDownItem>();
            String label = StringUtils2.normalize(dropdownLabels.elementAt(currentIndex));
            final String dataKey = StringUtils2.normalize(dropdownDataKeys.elementAt(currentIndex));
            // The cast fails with an exception when the cached data is not an ItemList; the catch
            // logs it and no list appears.
            optionsList = (ItemList) dataCache.parse(dataKey);

            // With no options nothing changes on screen; the list keeps whatever state it had.
            if (AppUtils.isNonEmpty(optionsList)) {
                ArrayList<String> data = new ArrayList<String>();
                for (int i = 0; i < optionsList.size(); i++) {
                    String pair = String.valueOf(optionsList.get(i));
                    // Each entry is split on a separator into label and value, so an entry of the
                    // form Label, separator, Value gives the label Label and the value Value. An
                    // entry without the separator has no tokens[1] and throws, ending this call in
                    // the catch.
                    final String[] tokens = pair.split(StringDecryptor.decrypt(-260421861981115L));
                    final String label1 = tokens[0];
                    final String value = tokens[1];
                    dropdownItems.add(new DropDownItem(label1, value));
                    optionMap.put(label1, value);
                }

                KeyboardUtil.hideKeyboard(BillerFormFinal.this);

                dropdownList.setLayoutManager(new LinearLayoutManager(BillerFormFinal.this));
                dropdownList.addItemDecoration(new DividerItemDecoration(BillerFormFinal.this, DividerItemDecoration.VERTICAL));
                dropdownList.setAdapter(new AppDropDownAdapter(dropdownItems));
                // The old listener is removed before the new one is added, so only the listener
                // for the current index handles taps.
                dropdownList.removeOnItemTouchListener(dropdownTouchListener);
                dropdownTouchListener = new RecyclerTouchListener(BillerFormFinal.this, new DropdownItemClickListener(BillerFormFinal.this, currentIndex));
                dropdownList.addOnItemTouchListener(dropdownTouchListener);
                KeyboardUtil.hideKeyboard(BillerFormFinal.this);

                // The cast needs a RelativeLayout parent; the BELOW rule anchors the list under
                // the form table so it appears after the fields.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dropdownList.getLayoutParams();
                int resId = R.id.form_table_layout;
                params.addRule(RelativeLayout.BELOW, resId);
                dropdownList.requestLayout();
                dropdownList.setVisibility(View.VISIBLE);
                dropdownList.requestFocus();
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
        AppUtils.setupActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.billerformfinal);
        headerTypeface = AppUtils2.loadTypeface(AppConstants.FONT_NAMES[1], BillerFormFinal.this);
        regularTypeface = AppUtils2.loadTypeface(AppConstants.FONT_NAMES[1], BillerFormFinal.this);

        try {
            pageTitle = getString(R.string.Bill_Payment);
            dropdownList = this.findViewById(R.id.rv_app_drop_down);
            serviceField = findViewById(R.id.spinnerservice);
            headerText = findViewById(R.id.tv_header);
            headerImage = findViewById(R.id.imageheader);
            submitButton = findViewById(R.id.txtvewsubmit);
            cancelButton = findViewById(R.id.txtvewcancel);
            formTable = findViewById(R.id.form_table_layout);
            ArrayList<String> v = new ArrayList<String>();
            EditText editText = this.findViewById(R.id.edtamount);
            ArrayList<String> maxLengths = new ArrayList<String>();
            fieldTypes = new ArrayList<String>();
            formHeader = this.findViewById(R.id.form_header);
            formHeader.setText(pageTitle);
            formHeader.setTypeface(headerTypeface);
            headerText.setTypeface(headerTypeface);
            cancelButton.setTypeface(regularTypeface);
            serviceField.setTypeface(regularTypeface);
            submitButton.setTypeface(regularTypeface);

            // loadLabels returns an array: index 1 becomes the form header text and index 0 is
            // loaded as the logo image.
            final String[] values = LabelLoader.loadLabels(StringDecryptor.decrypt(-260413272046523L), BillerFormFinal.this);
            formHeader.setText(values[1]);
            LabelLoader.loadLabels(StringDecryptor.decrypt(-260408977079227L), BillerFormFinal.this);
            headerText.setText(getIntent().getStringExtra(StringDecryptor.decrypt(-260503466359739L)));
            ImageView imageView = this.findViewById(R.id.image);
            logoImage = imageView;
            // Tints the logo white with a colour filter.
            int white = ContextCompat.getColor(this.getApplicationContext(), R.color.white);
            imageView.setColorFilter(white);
            // The header image source comes from an Intent extra; both images are requested at 120
            // by 120 pixels.
            com.bumptech.glide.RequestBuilder<Drawable> request = Glide.with(this).load(getIntent().getStringExtra(StringDecryptor.decrypt(-260473401588667L)));
            request = request.override(120, 120);
            request.into(headerImage);
            request = Glide.with(this).load(values[0]);
            request = request.override(120, 120);
            request.into(logoImage);
            LinearLayout scroll = findViewById(R.id.servicentransllyt);
            ArrayList<String> keys = new ArrayList<String>();
            ArrayList<String> maxLengths1 = new ArrayList<String>();
            // Same view id as serviceField, so the field submit checks is the one whose click
            // opens ServiceClickListener.
            serviceSpinner = findViewById(R.id.spinnerservice);
            serviceSpinner.setTypeface(regularTypeface);
            backImage = findViewById(R.id.back);
            backImage.setVisibility(View.VISIBLE);
            backImage.setOnClickListener(new BackClickListener(this));
            ImageView logoutIcon = findViewById(R.id.logout);
            logoutIcon.setOnClickListener(new LogoutClickListener(this));
            serviceSpinner.setOnClickListener(new ServiceClickListener(this));
            cancelButton.setOnClickListener(new CancelClickListener(this));
        } catch (Exception e) {
            AppUtils2.logError(e);
        }
        // Called outside the try, after the views are bound; buildForm relies on formTable and
        // submitButton, and any failure inside it is logged by its own catch.
        buildForm(getIntent().getStringExtra(StringDecryptor.decrypt(-261194956094395L)));
    }
}
