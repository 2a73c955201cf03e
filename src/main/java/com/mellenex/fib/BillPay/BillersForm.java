/*
 * Runs a bill-payment screen whose layout and first data come from intent extras: one mode turns
 * an accounts array from a server reply into a tappable drop-down, and the other fills a biller
 * spinner. buildForm takes a field-definition reply and adds text-field and spinner rows to the
 * form table, keeping each field's request key, type, label and option codes in lists that share
 * its index. The submit handler checks those rows, sets the action string and calls submitRequest,
 * which builds parameters for that action and sends them through HttpRequestTask. The reply
 * arrives in onResponse, which branches on the same action field, so action must be set before
 * each request and stays in force until the reply is handled.
 */
package com.mellenex.fib.BillPay;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mellenex.fib.ui.AppDropdown.AppDropDownAdapter;
import com.mellenex.fib.ui.AppDropdown.AppSrcDropDownAdapter;
import com.mellenex.fib.ui.R;
import com.mellenex.fib.utility.BaseActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AmountValidator;
import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.HttpRequestTask;
import unnamed.BackClickListener;
import unnamed.AccountClickListener;
import unnamed.CancelClickListener;
import unnamed.DialogUtils;
import unnamed.DropDownItem;
import unnamed.EditTextBinder;
import unnamed.IntentKeys;
import unnamed.KeyboardUtil;
import unnamed.LogoutClickListener;
import unnamed.MessageDialog;
import unnamed.RecyclerTouchListener;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ServerResponse;
import unnamed.StringDecryptor;
import unnamed.StringUtils2;
import unnamed.SubmitClickListener;
import unnamed.ViewUtils;

/**
 * Implements ResponseListener so that the HttpRequestTask started in submitRequest can hand the
 * server's reply back to onResponse on this activity.
 */
public class BillersForm extends BaseActivity implements ResponseListener {
	public TextView cancelText;
	public TextView headerText;
	public HttpRequestTask requestTask;
	public ServerResponse serverResponse;
	public String formTitle;
	public Typeface typeface;
	/**
	 * spinnerLabels, spinnerCodes and spinnerValues are parallel: index i in each describes the
	 * same biller, and index 0 is the placeholder added first in loadBillerSpinner, so list
	 * positions match spinner positions.
	 */
	public ArrayList<String> spinnerLabels;
	public ArrayList<String> spinnerCodes;
	public ArrayList<String> spinnerValues;
	/**
	 * Holds one type per generated text field, in the same order as editFields and fieldNames; the
	 * submit check reads fieldTypes.get(i) to validate editFields[i].
	 */
	public ArrayList<String> fieldTypes;
	/**
	 * Request key for each generated text field, by index; submitRequest pairs fieldNames.get(i)
	 * with the text of editFields[i].
	 */
	public ArrayList<String> fieldNames;
	/**
	 * Request key for each generated spinner, by index, read as subFieldNames.get(j) for
	 * spinners[j].
	 */
	public ArrayList<String> subFieldNames;
	public static final int initialIndex = 0;
	/**
	 * fieldValue and fieldKey are scratch values that the validation and request loops overwrite
	 * on every pass before they read them.
	 */
	public String fieldValue = StringDecryptor.decrypt(-231332048485307L);
	public String fieldKey = StringDecryptor.decrypt(-231422242798523L);
	/**
	 * Rebuilt for each field definition that carries options, with the field's label as element 0;
	 * the adapter of the next spinner row shows whichever list was built last.
	 */
	public ArrayList<String> subOptionNames;
	/**
	 * Label of every field definition, in order; because each spinner's first item is its label,
	 * the submit check treats a selection equal to any label as nothing chosen.
	 */
	public ArrayList<String> fieldLabels;
	/**
	 * Result of the most recent check in the submit handler; only a true value lets submitRequest
	 * run.
	 */
	public boolean inputValid = false;
	/**
	 * Forty fixed slots, filled from index 0 with editFieldCount as the next free slot; a
	 * forty-first text field would throw ArrayIndexOutOfBoundsException, which ends buildForm
	 * through its catch.
	 */
	public final EditText[] editFields = new EditText[40];
	public int editFieldCount = 0;
	public final TextView[] labelViews = new TextView[40];
	public int spinnerCount = 0;
	public int labelCount = 0;
	/**
	 * Twenty fixed slots; spinnerCount is the next free index, and labelViews with labelCount work
	 * the same way for the label row above each spinner.
	 */
	public final Spinner[] spinners = new Spinner[20];
	public ArrayAdapter<String> subOptionAdapter;
	/**
	 * Maps an option's display name to its code, shared by all spinners; if two option lists use
	 * the same display name, the code put last replaces the earlier one.
	 */
	public Hashtable<String, String> optionValues;
	public FrameLayout buttonLayout;
	public EditText accountInput ;
	public EditText billersInput ;
	public EditText secondInput ;
	public EditText thirdInput ;
	public ImageView backButton;
	/**
	 * Backs the account drop-down; the click callbacks read this field by position, so
	 * loadSourceAccounts replacing it also changes what later clicks see.
	 */
	public ArrayList<DropDownItem> dropDownItems = new ArrayList<DropDownItem>();
	public RecyclerView billersList; 
	public TableLayout formTable;
	public Spinner beneficiarySpinner;
	public EditText meterOrNumberInput;
	public EditText beneficiaryNameInput;
	public EditText amountInput;
	public TextView submitText;
	public ArrayList<String> selectedValues;
	/**
	 * Kept so that each load can remove the previous touch listener before adding a new one, and a
	 * tap is then handled once.
	 */
	public RecyclerTouchListener itemTouchListener;
	/**
	 * Request kind: null until the submit handler sets it, and read by both submitRequest and
	 * onResponse to choose their branch.
	 */
	public String action = null;

	public BillersForm() {
		StringDecryptor.decrypt(-231336343452603L);
		StringDecryptor.decrypt(-231340638419899L);
		StringDecryptor.decrypt(-231327753518011L);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Called when the activity is starting.
	 * 
	 * @param savedInstanceState
	 *            Bundle contains the data it most recently supplied in
	 *            onSaveInstanceState(Bundle).
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		AppUtils.setupActivity(this);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.billersform);

		//Font
		typeface = ViewUtils.appTypeface;

		// Any failure in the setup below is logged, and the screen stays partly set up; for
		// example, a missing title extra leaves formTitle null and formTitle.equals then throws.
		try {

			// The title extra both picks the screen mode below and supplies the initial header
			// text.
			formTitle = getIntent().getStringExtra(StringDecryptor.decrypt(-231426537765819L));
			headerText = (TextView) findViewById(R.id.form_header);
			headerText.setText(formTitle);
			headerText.setTypeface(typeface);
			cancelText = (TextView) findViewById(R.id.txtvewcancel);
			submitText = (TextView) findViewById(R.id.txtvewsubmit);
			submitText.setTypeface(typeface);
			cancelText.setTypeface(typeface);
			billersList = findViewById(R.id.rv_app_drop_down);

			spinnerLabels = new ArrayList<String>();
			new ArrayList<String>();
			spinnerValues = new ArrayList<String>();
			new ArrayList<String>();
			spinnerCodes = new ArrayList<String>();
			new ArrayList<String>();
			new ArrayList<String>();
			new ArrayList<String>();
			fieldTypes = new ArrayList<String>();


			formTable = (TableLayout) findViewById(R.id.form_table_layout);
			accountInput = (EditText) findViewById(R.id.spinneraccount);
			billersInput = (EditText) findViewById(R.id.spinnerbillers);
			secondInput = (EditText) findViewById(R.id.spinnersecond);
			thirdInput = (EditText) findViewById(R.id.spinnerthird);
			buttonLayout = (FrameLayout) findViewById(R.id.buttonLayout);
			accountInput = (EditText) findViewById(R.id.spinneraccount);

			beneficiarySpinner = findViewById(R.id.spnrbeneficiaryList);
			meterOrNumberInput = findViewById(R.id.edtmeterornum);
			beneficiaryNameInput = findViewById(R.id.edtbenname);
			amountInput = findViewById(R.id.edtamount);
			amountInput.setTypeface(typeface);
			// Binds the three payment inputs through EditTextBinder; the amount filter from
			// ViewUtils then limits what can be typed into the amount field.
			EditTextBinder.bind(new EditText[]{meterOrNumberInput, beneficiaryNameInput, amountInput}, this);
			amountInput.setFilters(new InputFilter[] { ViewUtils.amountFilter});

			backButton = findViewById(R.id.back);
			backButton.setVisibility(View.VISIBLE);
			backButton.setOnClickListener(new BackClickListener(this));

			// Accounts mode: only the account and biller inputs stay visible, and the account
			// drop-down is filled from the reply passed in the intent.
			if (formTitle.equals(getResources().getString(R.string.Billers))) {
				secondInput.setVisibility(View.GONE);
				thirdInput.setVisibility(View.GONE);
				headerText.setText(getResources().getString(R.string.Bill_Payments));
				loadAccounts();
			} else if (formTitle.equals(StringDecryptor.decrypt(-231409357896635L))) {
				// Biller mode: shows the account, amount, beneficiary spinner and button bar,
				// fills the spinner, and gives submit to SubmitClickListener. A title that matches
				// neither mode sets no submit listener here.
				billersInput.setVisibility(View.GONE);
				secondInput.setVisibility(View.GONE);
				thirdInput.setVisibility(View.GONE);
				accountInput.setVisibility(View.VISIBLE);
				amountInput.setVisibility(View.VISIBLE);
				beneficiarySpinner.setVisibility(View.VISIBLE);
				buttonLayout.setVisibility(View.VISIBLE);
				headerText.setText(getResources().getString(R.string.Bill_Payments));
				loadBillerSpinner();
				submitText.setOnClickListener(new SubmitClickListener(this));
			}
			cancelText.setOnClickListener(new CancelClickListener(this));
			ImageView logout = (ImageView) findViewById(R.id.logout);
			logout.setOnClickListener(new LogoutClickListener(this));

			// When this extra is present, the header is replaced by the add-billers string,
			// overriding the text set by either mode.
			if(getIntent().getStringExtra(StringDecryptor.decrypt(-231460897504187L)) != null)
				headerText.setText(getResources().getString(R.string.addBillers));

			accountInput.setOnClickListener(new AccountClickListener(this));
		} catch (Exception e) {
			ViewUtils.logError(e);
		}
	}

	/*
	Loading accounts to the drop-down
	 */
	public void loadAccounts() {

		try {
			// The reply handed over as an intent extra is wrapped in ServerResponse, and its
			// message is parsed as a JSON object.
			serverResponse = new ServerResponse(
					getIntent().getStringExtra(
							StringDecryptor.decrypt(-231555386784699L)));

			JSONObject jsonObject = (new JSONObject(serverResponse.getMessage()));

			// A status value other than the compared one sends control to the else branch, which
			// shows the reply's error text in an info dialog.
			if (jsonObject
					.getString(StringDecryptor.decrypt(-231542501882811L)).equals(
							StringDecryptor.decrypt(-231624106261435L))) {

				final JSONArray jsonArray1;


				JSONObject data = new JSONObject(jsonObject.getString(StringDecryptor.decrypt(-231636991163323L)));

				{
					// The accounts array is read only when this extra is absent; otherwise
					// jsonArray1 is null, the loop adds nothing, and an empty list is still shown.
					if(getIntent().getStringExtra(StringDecryptor.decrypt(-231602631424955L))==null)
						jsonArray1 = new JSONArray(data.getString(StringDecryptor.decrypt(-231705710640059L)));
					else
						jsonArray1 = null;
				}

				for (int i=0;jsonArray1 != null && i<jsonArray1.length();i++) {
					// Each element must be a JSON string; any other type throws
					// ClassCastException, which is logged, so items added before it stay but the
					// list is never set up.
					String value = (String) jsonArray1.get(i);
					dropDownItems.add(new DropDownItem(value, ""));
				}


				billersList.setLayoutManager(new LinearLayoutManager(BillersForm.this));
				billersList.addItemDecoration(new DividerItemDecoration(BillersForm.this, DividerItemDecoration.VERTICAL));
				billersList.setAdapter(new AppDropDownAdapter(dropDownItems));
				// On the first load itemTouchListener is still null; on later loads this drops the
				// old listener so that a tap does not fire two callbacks.
				billersList.removeOnItemTouchListener(itemTouchListener);

				// A tap copies the chosen item's name into the account input and hides the list.
				itemTouchListener=new RecyclerTouchListener(BillersForm.this, new RecyclerTouchListener.ItemClickCallback() {
					@Override
					public void onItemClick(View v, int pos) {
						String account;
						accountInput.setText(dropDownItems.get(pos).name);

						account = dropDownItems.get(pos).name;

						billersList.setVisibility(View.GONE);

					}
				});
				billersList.addOnItemTouchListener(itemTouchListener);

				// Hides the keyboard, anchors the list below the account input and shows it; the
				// cast needs the list's parent to be a RelativeLayout, or the resulting exception
				// is logged.
				KeyboardUtil.hideKeyboard(this);
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) billersList.getLayoutParams();
				params.addRule(RelativeLayout.BELOW, R.id.spinneraccount);
				billersList.requestLayout();
				billersList.setVisibility(View.VISIBLE);
				billersList.requestFocus();
			}
			else {
				String error;
				error=jsonObject.getString(StringDecryptor.decrypt(-231774430116795L));
				DialogUtils.showInfo(error, this);
			}
		} catch (Exception e) {
			ViewUtils.logError(e);
		}
	}

	public void loadBillerSpinner() {
		// Placeholder entries go in first, so the real billers start at index 1 in all three lists
		// and in the spinner.
		spinnerLabels.add(getResources().getString(R.string.Select_Billers));
		spinnerCodes.add(getResources().getString(R.string.Select_Billers));
		spinnerValues.add(StringDecryptor.decrypt(-236692167670715L));
		try {
			serverResponse = new ServerResponse(
					getIntent().getStringExtra(
							StringDecryptor.decrypt(-236739412310971L)));

			JSONObject jsonObject = (new JSONObject(
					serverResponse.getMessage()));

			if (jsonObject
					.getString(StringDecryptor.decrypt(-236846786493371L)).equals(
							StringDecryptor.decrypt(-236808131787707L))) {


				JSONObject data = new JSONObject(jsonObject.getString(StringDecryptor.decrypt(-236838196558779L)));

				// Both arrays are read by the same index: an entry of jsonArray1 that splits into
				// ["12", "Water"] adds code 12 and label Water, and jsonArray2.get(i) gives its
				// value.
				final JSONArray jsonArray1 = new JSONArray(data.getString(StringDecryptor.decrypt(-236941275773883L)));
				final JSONArray jsonArray2 = new JSONArray(data.getString(StringDecryptor.decrypt(-236988520414139L)));
				for(int i = 0; i < jsonArray1.length(); i++){
					String value = (String) jsonArray1.get(i);
					// An entry without the separator gives a one-element array, so values[1]
					// throws and the spinner gets no adapter.
					String[] values = value.split(StringDecryptor.decrypt(-237061534858171L));
					spinnerLabels.add(values[1]);
					spinnerCodes.add(values[0]);
					spinnerValues.add(jsonArray2.get(i).toString());
				}

				// Shows dropdown rows in the app typeface on white, and the closed spinner in the
				// hint colour at 16sp.
				ArrayAdapter<String> adapter1 =new ArrayAdapter<String>(BillersForm.this, android.R.layout.simple_spinner_item, spinnerLabels){
					public View getDropDownView(int position, View convertView,
												ViewGroup parent) {
						View v = super.getDropDownView(position, convertView, parent);
						((TextView) v).setTypeface(typeface);
						v.setBackgroundColor(Color.WHITE);
						return v;
					}

					public View getView(int position, View convertView, ViewGroup parent) {
						View v = super.getView(position, convertView, parent);
						TextView valueView = ((TextView) v);
						valueView.setTypeface(typeface);
						valueView.setTextColor(getResources().getColorStateList(R.color.hintcolor));
						valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
						return v;
					}
				};
				adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				beneficiarySpinner.setAdapter(adapter1);
			} else {
				String error;
				error = jsonObject.getString(StringDecryptor.decrypt(-237052944923579L));
				DialogUtils.showInfo(error, this);
			}
		} catch (Exception e) {
			e.getStackTrace();
		}
	}
	/**
	 * Called from onResponse with the whole field-definition reply. The name, label and option
	 * lists are created anew on each call, while rows are appended to formTable.
	 */
	public final void buildForm(final String settingsString) {
		try {
			// From here on, only the account input and the button bar are visible, in place of the
			// biller pickers.
			accountInput.setVisibility(View.VISIBLE);
			thirdInput.setVisibility(View.GONE);
			secondInput.setVisibility(View.GONE);
			billersInput.setVisibility(View.GONE);
			buttonLayout.setVisibility(View.VISIBLE);

			// Runs before the reply is parsed, so the account drop-down is filled and shown even
			// when parsing below fails.
			loadSourceAccounts();
			ServerResponse defaultCurrencyServerResponse = new ServerResponse(settingsString);
			JSONObject defaultCurrencyJSONObj = (new JSONObject(defaultCurrencyServerResponse.getMessage()));

			if (defaultCurrencyJSONObj
					.getString(StringDecryptor.decrypt(-235227583822779L)).equals(
							StringDecryptor.decrypt(-233144524684219L))) {

				// The message field holds the field definitions as JSON array text.
				String responseMessage = defaultCurrencyJSONObj.getString(StringDecryptor.decrypt(-233157409586107L));


				final JSONArray inputFields = new JSONArray(responseMessage);



				fieldNames = new ArrayList<String>();
				subFieldNames = new ArrayList<String>();
				optionValues = new Hashtable<String, String>();
				fieldLabels = new ArrayList<String>();




				String requestType = StringDecryptor.decrypt(-233123049847739L);



				// One definition gives one row, or two for a spinner field; a missing key throws
				// JSONException, which ends the loop, keeps the rows already added, and also skips
				// attaching the submit handler below.
				for (int i = 0; i < inputFields.length(); i++) {
					String fieldId;
					String fieldName;
					String alias;
					String fieldSource;
					String lblType;

					// Of the values read, lbl picks the row kind, lblType becomes the validation
					// type, fieldSource the request key, fieldLabel the hint or placeholder, and
					// visibleFlag the maximum length.
					JSONObject dataObj = inputFields.getJSONObject(i);
					String fieldLabel;
					String lbl;
					String visibleFlag;
					{
						fieldId = dataObj.getString(StringDecryptor.decrypt(-233127344815035L));
						fieldName = dataObj.getString(StringDecryptor.decrypt(-233281963637691L));
						alias = dataObj.getString(StringDecryptor.decrypt(-233256193833915L));
						fieldLabel = dataObj.getString(StringDecryptor.decrypt(-233320618343355L));
						 lblType = dataObj.getString(StringDecryptor.decrypt(-233483827100603L));
						lbl = dataObj.getString(StringDecryptor.decrypt(-233470942198715L));
						String dispName = dataObj.getString(StringDecryptor.decrypt(-233522481806267L));
						fieldSource = dataObj
								.getString(StringDecryptor.decrypt(-233642740890555L));
						visibleFlag = dataObj.getString(StringDecryptor.decrypt(-233599791217595L));
					}
					fieldLabels.add(fieldLabel);


					// For a definition with options, each option string is split into display name
					// and code: "Monthly" with code "M" adds Monthly to the list and maps Monthly
					// to M.
					if(dataObj
							.has(StringDecryptor.decrypt(-233651330825147L))){

						String options = dataObj.getString(StringDecryptor.decrypt(-233724345269179L));
						JSONArray optionsJson = new JSONArray(options);


						subOptionNames  = new ArrayList<String>();
						subOptionNames.add(fieldLabel);

						for(int j = 0; j < optionsJson.length(); j++){
							String curValue = (String) optionsJson.get(j).toString();
							String[] curValues = curValue.split(StringDecryptor.decrypt(-233848899320763L));

							subOptionNames.add(curValues[0]);
							optionValues.put(curValues[0], curValues[1]);
						}

					}




					// Each definition gets a fresh row; the spinner branch adds a second row for
					// the spinner itself.
					TableRow tableRow = new TableRow(this);

					getResources();


					String fieldType =lbl;
					// Text-field branch; the key is appended to fieldNames before the field fills
					// slot editFieldCount, so both use the same index.
					if(fieldType.equalsIgnoreCase(StringDecryptor.decrypt(-233840309386171L)))  {
						fieldNames.add(fieldSource);
						{

									// Width 0 with weight 1 makes the field take the whole row
									// width.
									TableRow.LayoutParams fieldParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.0f);
									fieldParams.setMargins(10,25,10,20);
								editFields[editFieldCount] = new EditText(
										this);
								editFields[editFieldCount].setVisibility(View.VISIBLE);
								editFields[editFieldCount].setLayoutParams(fieldParams);
								editFields[editFieldCount].setTextColor(getResources().getColor(R.color.black));
								editFields[editFieldCount].setBackgroundDrawable(getResources().getDrawable(R.drawable.focusedit));
								editFields[editFieldCount].setTypeface(typeface);
								editFields[editFieldCount].setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
								EditTextBinder.bind(new EditText[]{editFields[editFieldCount]}, this);

								// Sets a private TextView field by reflection to use the app's
								// cursor drawable; any failure is ignored, so cursor styling never
								// stops the form build.
								try {
									Field f = TextView.class.getDeclaredField(StringDecryptor.decrypt(-233797359713211L));
									f.setAccessible(true);
									f.set(editFields[editFieldCount], R.drawable.cursor);
								} catch (Exception ignored) {
								}

								editFields[editFieldCount].setMovementMethod(null);
								editFields[editFieldCount].setCursorVisible(true);

								// visibleFlag must be numeric: "10" limits entry to ten
								// characters, and a non-numeric value throws
								// NumberFormatException, which the outer catch logs.
								int maxLength = Integer.parseInt(visibleFlag);
								InputFilter[] fArray = new InputFilter[1];
								fArray[0] = new InputFilter.LengthFilter(maxLength);
								// Right-aligns the field when the stored language preference,
								// after normalize, equals the compared value.
								if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
									if (StringUtils2.normalize(AppUtils.readStringPref(AppConstants.languageKey, this))
											.equals(StringDecryptor.decrypt(-233878964091835L)))
										editFields[editFieldCount].setGravity(Gravity.RIGHT
												| Gravity.CENTER_VERTICAL);
								} else {
									if (StringUtils2.normalize(AppUtils.readStringPref(AppConstants.languageKey, this))
											.equals(StringDecryptor.decrypt(-233956273503163L)))
										editFields[editFieldCount].setGravity(Gravity.RIGHT
												| Gravity.CENTER_VERTICAL);
								}
								// Field names on this list get a decimal number keyboard; all
								// others get person-name text input with ASCII forced, and both
								// keep the length filter.
								if (fieldName
										.equalsIgnoreCase(StringDecryptor.decrypt(-233930503699387L))
										|| fieldName
										.equalsIgnoreCase(StringDecryptor.decrypt(-233943388601275L))
										|| fieldName
										.equalsIgnoreCase(StringDecryptor.decrypt(-234029287947195L))
										|| fieldName
										.equalsIgnoreCase(StringDecryptor.decrypt(-233990633241531L))
										|| fieldName
										.equalsIgnoreCase(StringDecryptor.decrypt(-234007813110715L))
										|| fieldName
										.equalsIgnoreCase(StringDecryptor.decrypt(-234123777227707L))
										|| fieldName
										.equalsIgnoreCase(StringDecryptor.decrypt(-234072237620155L))
										|| fieldName
										.equalsIgnoreCase(StringDecryptor.decrypt(-234175316835259L)))
								{
									editFields[editFieldCount].setInputType(InputType.TYPE_CLASS_NUMBER
											| InputType.TYPE_NUMBER_FLAG_DECIMAL);
									editFields[editFieldCount].setFilters(fArray);

								} else {

									editFields[editFieldCount].setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
									editFields[editFieldCount].setImeOptions(EditorInfo.IME_FLAG_FORCE_ASCII);
									editFields[editFieldCount].setFilters(fArray);
								}
								// A narrower set of names is switched to whole numbers only,
								// replacing the decimal type set just above.
								if (fieldName
										.equalsIgnoreCase(StringDecryptor.decrypt(-234140957096891L))
										|| fieldName
										.equalsIgnoreCase(StringDecryptor.decrypt(-234158136966075L))
										|| fieldName.equalsIgnoreCase(StringDecryptor.decrypt(-236443059567547L))
										|| fieldName
										.equalsIgnoreCase(StringDecryptor.decrypt(-236460239436731L))
										|| fieldName.equalsIgnoreCase(StringDecryptor.decrypt(-236425879698363L))
								)
								{
									editFields[editFieldCount].setInputType(InputType.TYPE_CLASS_NUMBER);
									editFields[editFieldCount].setFilters(fArray);
								}
								// The type is appended in step with editFields, keeping
								// fieldTypes.get(i) aligned with field i for the submit check.
								fieldTypes.add(lblType);
								editFields[editFieldCount].setHint(fieldLabel);
								editFields[editFieldCount]
										.setHintTextColor(getResources()
												.getColor(R.color.hintcolor));
								// Sets the gravity again, replacing the earlier
								// RIGHT|CENTER_VERTICAL with plain RIGHT or LEFT.
								if (StringUtils2.normalize(AppUtils.readStringPref(AppConstants.languageKey, this))
										.equals(StringDecryptor.decrypt(-236528958913467L))) {
									editFields[editFieldCount].setGravity(Gravity.RIGHT);
								} else {
									editFields[editFieldCount].setGravity(Gravity.LEFT);
								}
								editFields[editFieldCount].setEnabled(true);
								editFields[editFieldCount].setSingleLine(true);
								// The counter is advanced only after the row is added, so
								// editFields and the three per-field lists stay index-aligned.
								tableRow.addView(editFields[editFieldCount]);
								formTable.addView(tableRow);
								editFieldCount++;
							}

					} else if(fieldType.equalsIgnoreCase(StringDecryptor.decrypt(-236468829371323L))) {
						// Spinner branch: a label row is added first, then a separate row for the
						// spinner; the key goes into subFieldNames at the spinner's index.
						subFieldNames.add(fieldSource);
						{
							TableRow.LayoutParams labelParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT, 1.0f);
							// Negative top and bottom margins pull the label row closer to the
							// rows around it.
							labelParams.setMargins(10,-50,5,-50);
							labelViews[labelCount] = new TextView(this);
							labelViews[labelCount].setTextColor(getResources().getColor(R.color.black));
							labelViews[labelCount].setShadowLayer(2,1,1, getResources().getColor(R.color.black) );
							labelViews[labelCount].setLayoutParams(labelParams);
							labelViews[labelCount].setTypeface(typeface);
							if(StringUtils2.normalize(AppUtils.readStringPref(AppConstants.languageKey, this))
									.equals(StringDecryptor.decrypt(-236494599175099L)))
								labelViews[labelCount].setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
							if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
								if(StringUtils2.normalize(AppUtils.readStringPref(AppConstants.languageKey, this))
										.equals(StringDecryptor.decrypt(-236571908586427L)))
									labelViews[labelCount].setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
								else
									labelViews[labelCount].setPadding(25, 25, 25,
											25);

							}else{
								if(StringUtils2.normalize(AppUtils.readStringPref(AppConstants.languageKey, this))
										.equals(StringDecryptor.decrypt(-236546138782651L)))
								{labelViews[labelCount].setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
									labelViews[labelCount].setPadding(15, 15, 15,
											15);
								}
								else labelViews[labelCount].setPadding(15, 15, 15,
										15);
							}
							tableRow.addView(labelViews[labelCount]);
							formTable.addView(tableRow);
							labelCount++;
						}

							// Every branch below builds the same params: width 0, the
							// spinner_height dimension rounded to whole pixels, and weight 1.
							TableRow.LayoutParams spinnerParams = new TableRow.LayoutParams();
							float spinnerHeight = getResources().getDimension(
									R.dimen.spinner_height);
							if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.N)
							{
								if (StringUtils2.normalize(AppUtils.readStringPref(AppConstants.languageKey, this))
										.equals(StringDecryptor.decrypt(-236554728717243L)))
									spinnerParams = new TableRow.LayoutParams(0,
											Math.round(spinnerHeight), 1.0f);
								else {

									spinnerParams = new TableRow.LayoutParams(0,
											Math.round(spinnerHeight), 1.0f);

								}
							}
							else
							{
								if(StringUtils2.normalize(AppUtils.readStringPref(AppConstants.languageKey, this))
										.equals(StringDecryptor.decrypt(-236666397866939L)))
									spinnerParams = new TableRow.LayoutParams(0,
											Math.round(spinnerHeight), 1.0f);
								else {

									spinnerParams = new TableRow.LayoutParams(0,
											Math.round(spinnerHeight), 1.0f);

								}
							}
							spinnerParams.setMargins(15, 0, 15, 20);

							if(StringUtils2.normalize(AppUtils.readStringPref(AppConstants.languageKey, this))
									.equals(StringDecryptor.decrypt(-236606268324795L)))
								spinnerParams.setMargins(15, 25, 15, 20);
							// MODE_DIALOG shows the options in a dialog rather than a dropdown
							// under the spinner.
							spinners[spinnerCount] = new Spinner(this, Spinner.MODE_DIALOG);
							spinners[spinnerCount].setLayoutParams(spinnerParams);
							if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
								if(StringUtils2.normalize(AppUtils.readStringPref(AppConstants.languageKey, this))
										.equals(StringDecryptor.decrypt(-236717937474491L)))
									spinners[spinnerCount].setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
							}else{
								if(StringUtils2.normalize(AppUtils.readStringPref(AppConstants.languageKey, this))
										.equals(StringDecryptor.decrypt(-236726527409083L)))
									spinners[spinnerCount].setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
							}

							// Wraps the option list built most recently, so position 0 is the
							// field's label acting as placeholder.
							subOptionAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, subOptionNames) {
								public View getDropDownView(int position, View convertView,
															ViewGroup parent) {
									View v = super.getDropDownView(position, convertView, parent);
									((TextView) v).setTypeface(typeface);
									v.setBackgroundColor(Color.WHITE);
									return v;
								}

								public View getView(int position, View convertView, ViewGroup parent) {
									View v = super.getView(position, convertView, parent);
									TextView valueView = ((TextView) v);
									valueView.setTypeface(typeface);
									valueView.setTextColor(getResources().getColorStateList(R.color.hintcolor));
									valueView.setGravity(Gravity.CENTER_VERTICAL);
									valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
									return v;
								}
							};

							subOptionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
							spinners[spinnerCount].setAdapter(subOptionAdapter);


							// SelectionColorListener greys the placeholder at position 0 and shows
							// real choices in black.
							spinners[spinnerCount].setOnItemSelectedListener(new SelectionColorListener());
							spinners[spinnerCount].getBackground().setAlpha(100);
							spinners[spinnerCount].setBackgroundDrawable(getResources().getDrawable(R.drawable.dropdown));
							spinners[spinnerCount].getAdapter().getCount();
							TableRow spinnerTableRow = new TableRow(this);
							spinnerTableRow.addView(spinners[spinnerCount]);
							formTable.addView(spinnerTableRow);
							spinnerCount++;


					}



				}
			}
			// Attached only when parsing reached this point. getCurrentFocus may return null, and
			// the resulting exception is caught, so validation still runs without hiding the
			// keyboard.
			submitText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//hide any soft keyboard currently in focus

					try {
						InputMethodManager imm = (InputMethodManager)getSystemService(StringDecryptor.decrypt(-230971271232443L));
						imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
					} catch (Exception e) {
						e.getStackTrace();
					}

					RequestParams requestMap = new RequestParams();

					// An account must be picked before anything else is checked.
					if (accountInput.getText().length() == 0) {
						Toast.makeText(BillersForm.this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
					} else {

						// For each text field, blank text stops with a toast, and an amount-type
						// field must pass AmountValidator. With no text fields the body never
						// runs, inputValid keeps its earlier value (false at first), and nothing
						// is sent.
						for (int i = 0; i < editFieldCount; i++) {
							fieldValue = editFields[i].getText().toString();
							fieldKey = fieldNames.get(i);
							if(fieldValue.trim().length()==0)
							{
								inputValid=false;
								Toast.makeText(BillersForm.this,getResources().getString(R.string.txtEmpty) ,Toast.LENGTH_SHORT).show();
								break;
							}
							if (fieldTypes.get(i).equals(StringDecryptor.decrypt(-231044285676475L))) {
								//currency validation
								inputValid = AmountValidator.isValid(fieldValue);
								if (inputValid) {
									inputValid = true;
								} else {
									inputValid=false;
									Toast.makeText(BillersForm.this, getResources().getString(R.string.amountvalidation), Toast.LENGTH_SHORT).show();

									break;
								}
							} else
								inputValid = true;
							// Every spinner is checked on each pass: a selection equal to any
							// field label means still on its placeholder, which clears inputValid
							// and ends the checks.
							for (int j = 0; j < spinnerCount; j++) {
								String value = (String) spinners[j].getSelectedItem();
								fieldKey = subFieldNames.get(j);
								fieldValue = optionValues.get(value);
								for(String label : fieldLabels){
									if(value.equals(label)){
										inputValid=false;
										Toast.makeText(BillersForm.this,getResources().getString(R.string.txtEmpty) ,Toast.LENGTH_SHORT).show();
										break;
									}
									else
										inputValid = true;
								}
								if (!inputValid)
									break;

							}
						}



						// Sets the action read by submitRequest and later by onResponse, then
						// sends.
						if(inputValid) {
							action=StringDecryptor.decrypt(-231057170578363L);
							submitRequest();
						}else {
							return;
						}



					}
				}


			});


		} catch (Exception e) {
			ViewUtils.logError(e);
		}

	}
	/**
	 * Submits the request to Server
	 */
	public void submitRequest() {
		try {
			// Submit stays disabled until onResponse or the no-network branch re-enables it, so a
			// second tap cannot send a second request.
			submitText.setEnabled(false);
			HashMap params = new RequestParams();

			RequestBuilder b = new RequestBuilder();



			// action must be set before this runs; each branch replaces params with the
			// RequestBuilder map for its request type.
			if (action.equals(StringDecryptor.decrypt(-231740070378427L))) {
				params = b.build(getResources().getString(R.string.LOG_OUT_REQ),
						this);

			} else if (action.equals(StringDecryptor.decrypt(-231856034495419L))) {

				// Both keys are put with null values, so they are present in the map with no
				// value.
				params = b.build(getResources().getString(R.string.FIB_BILLERS_GETFIELDS), this);
				params.put(IntentKeys.billerKeys[1], null);
				params.put(IntentKeys.billerFieldKeys[0], null);

			}else if (action.equals(StringDecryptor.decrypt(-231894689201083L))) {

				// Payment request: the meter or number, amount and beneficiary name are sent
				// trimmed.
				params = b.build(IntentKeys.billerKeys[0], this);
				params.put(IntentKeys.billerKeys[1], null);
				params.put(IntentKeys.billerKeys[2], StringDecryptor.decrypt(-231886099266491L));
				params.put(IntentKeys.billerKeys[3], null);
				params.put(IntentKeys.billerKeys[4], meterOrNumberInput.getText().toString().trim());
				params.put(IntentKeys.billerKeys[5], amountInput.getText().toString().trim());
				params.put(IntentKeys.billerKeys[6], beneficiaryNameInput.getText().toString().trim());

			}
			else if (action.equals(StringDecryptor.decrypt(-231890394233787L))) {

				// Enquiry request: the spinner codes go in first, then the text field values.
				params = b.build(getResources().getString(R.string.FIB_BILLERS_DOENQUIRY), this);
				params.put(IntentKeys.billerKeys[1], null);
				params.put(IntentKeys.billerKeys[2], StringDecryptor.decrypt(-231933343906747L));
				params.put(IntentKeys.billerKeys[7], null);

				selectedValues = new ArrayList<String>();
				// Each spinner's display name is turned into its code through optionValues and put
				// under its subFieldNames key.
				for (int j = 0; j < spinnerCount; j++) {
					String value = (String) spinners[j].getSelectedItem();
					fieldKey = subFieldNames.get(j);
					fieldValue = optionValues.get(value);
					selectedValues.add(fieldValue);
					params.put(fieldKey,fieldValue);
				}
				// Text values are put after the spinner codes, so a key used by both ends up
				// holding the text field value.
				for (int i = 0; i < editFieldCount; i++) {
					fieldValue = editFields[i].getText().toString();
					fieldKey = fieldNames.get(i);
					params.put(fieldKey,fieldValue);

				}


			} else if (action.equals(StringDecryptor.decrypt(-234364295396283L))) {
				{

					try {
						String billerDetails = null;
						JSONObject jsonObject = new JSONObject(billerDetails);

						params = b.build(getResources().getString(R.string.FIB_BILLERS_DOENQUIRY), this);

						params.put(IntentKeys.billerKeys[1], jsonObject.getString(StringDecryptor.decrypt(-234424424938427L)));
						params.put(IntentKeys.billerKeys[2], jsonObject.getString(StringDecryptor.decrypt(-234475964545979L)));
						params.put(IntentKeys.billerKeys[7], null);
						params.put(IntentKeys.billerKeys[4], jsonObject.getString(StringDecryptor.decrypt(-234596223630267L)));
						params.put(IntentKeys.billerKeys[5], amountInput.getText().toString().trim());

					} catch (Exception e){
						e.getStackTrace();
					}
				}

			}
			// With a network, the task is given this activity and listener and sends the
			// serialized params; the reply comes back through onResponse.
			if (DialogUtils.isNetworkAvailable(this)) {
				requestTask = new HttpRequestTask();
				requestTask.activity = this;
				requestTask.listener = this;
				requestTask.send(RequestParams.serialize(params));
			} else {
				// With no network, submit is enabled again at once, since no reply will arrive to
				// do it.
				submitText.setEnabled(true);
				String error;
				error=getResources().getString(R.string.isInternetConnection);
				DialogUtils.showAlert(error, this);
			}
		} catch (Exception e) {
			ViewUtils.logError(e);
		}
	}
	public class SelectionColorListener implements
			AdapterView.OnItemSelectedListener {
		/**
		 * Position 0 is the placeholder label and is shown grey; other positions are shown black,
		 * and alignment follows the stored language preference.
		 */
		@Override
		public void onItemSelected(
				AdapterView<?> parent,
				View view,
				int position,
				long id) {
			if (position == 0) {
				if (StringUtils2.normalize(AppUtils.readStringPref(AppConstants.languageKey, BillersForm.this))
						.equals(StringDecryptor.decrypt(-231353523321787L))) {
					((TextView) view).setGravity(Gravity.RIGHT);
					((TextView) view).setTextColor(Color.GRAY);
				} else {
					((TextView) view).setTextColor(Color.GRAY);
					((TextView) view).setGravity(Gravity.LEFT);
				}
			} else {
				if (StringUtils2.normalize(AppUtils.readStringPref(AppConstants.languageKey, BillersForm.this))
						.equals(StringDecryptor.decrypt(-231362113256379L))) {
					((TextView) view).setGravity(Gravity.RIGHT);
					((TextView) view).setTextColor(Color.BLACK);
				} else {
					((TextView) view).setTextColor(Color.BLACK);
					((TextView) view).setGravity(Gravity.LEFT);
				}
			}
		}

		@Override
		public void onNothingSelected(
				AdapterView<?> parent) {

		}

	}
	/**
	 * Fills the drop-down from stored accounts instead of a server reply; the list is replaced so
	 * entries from an earlier load do not remain.
	 */
	public final void loadSourceAccounts() {
		dropDownItems = new ArrayList<DropDownItem>();
		try {
			// Each stored entry must split into account number and description, such as "1234" and
			// "Savings"; an entry with no separator throws, leaving earlier entries in the list
			// but no adapter set.
			JSONArray jArray = new JSONArray(AppConstants.getAccounts(this));

			for (int i=0;i<jArray.length();i++) {

				String value = jArray.getString(i);
				String[] values = value.split(StringDecryptor.decrypt(-236700757605307L));
				String accountNumber=values[0];
				String desc=values[1];
				dropDownItems.add(new DropDownItem(accountNumber,desc));
			}
			billersList.setLayoutManager(new LinearLayoutManager(BillersForm.this));
			billersList.addItemDecoration(new DividerItemDecoration(BillersForm.this, DividerItemDecoration.VERTICAL));
			billersList.setAdapter(new AppSrcDropDownAdapter(dropDownItems, true));
			billersList.removeOnItemTouchListener(itemTouchListener);

		}catch(Exception e){
			ViewUtils.logError(e);

		}
		// The click listener and the display steps are outside the try, so the list is shown and
		// tappable even when parsing fails.
		itemTouchListener=new RecyclerTouchListener(BillersForm.this, new RecyclerTouchListener.ItemClickCallback() {
			@Override
			public void onItemClick(View v, int pos) {
				String account;
				accountInput.setText(dropDownItems.get(pos).name);

				account = dropDownItems.get(pos).name;
				String number = dropDownItems.get(pos).number;

				billersList.setVisibility(View.GONE);

			}
		});
		billersList.addOnItemTouchListener(itemTouchListener);

		KeyboardUtil.hideKeyboard(this);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) billersList.getLayoutParams();
		params.addRule(RelativeLayout.BELOW, R.id.spinneraccount);
		billersList.requestLayout();
		billersList.setVisibility(View.VISIBLE);
		billersList.requestFocus();
	}

	/**
	 * Handles replies to every request sent by submitRequest, choosing what to do by the action
	 * set before sending.
	 */
	@Override
	public void onResponse(String response) {
		// Re-enables submit and dismisses the sending task's progress dialog before anything else,
		// so the screen is usable again whatever the reply holds.
		submitText.setEnabled(true);
		requestTask.progressDialog.dismiss();
		// The reply is first compared with a fixed marker; a match shows the server timeout alert
		// and stops here.
		if(response.equalsIgnoreCase(StringDecryptor.decrypt(-234647763237819L))){
			DialogUtils.showAlert(getResources().getString(R.string.SERVER_TIMEOUT),this);
			return;
		}
		try {
			// A failure status shows the session-expired text when the message matches the
			// compared value, and otherwise the server's own message.
			ServerResponse serverResponse = new ServerResponse(response);
			if (serverResponse.getStatus().equals(
					StringDecryptor.decrypt(-234634878335931L))) {
				if (serverResponse.getMessage().equals(
						StringDecryptor.decrypt(-234630583368635L)))
					DialogUtils.showError(getResources().getString(R.string.SESSION_EXPIRED), this);
				else
					DialogUtils.showError(serverResponse
							.getMessage(), this);
			}
			else if (action.equals(StringDecryptor.decrypt(-234720777681851L))) {
				// A field-definition reply is passed whole to buildForm, which parses it itself.
				buildForm(response);
			} else if(action.equals(StringDecryptor.decrypt(-234707892779963L))){
				// nothing to handle for this action
			}else {
				// Other replies carry a JSON object in their message, with a status field that
				// picks the branch below.
				String responseMessage = serverResponse.getMessage();

				JSONObject jsonObject = (new JSONObject(responseMessage));
				// On the success status, and only for the two actions compared here, the data
				// object is parsed for biller details.
				if (jsonObject.getString(StringDecryptor.decrypt(-234802382060475L)).equals(
						StringDecryptor.decrypt(-234763727354811L))) {
					if(action.equals(StringDecryptor.decrypt(-234862511602619L)) ||
							action.equals(StringDecryptor.decrypt(-234836741798843L))) {
						String data = jsonObject.getString(StringDecryptor.decrypt(-234999950556091L));
						JSONObject jsonObject1 = new JSONObject(data);
						JSONObject topData = jsonObject1.getJSONObject(StringDecryptor.decrypt(-234965590817723L));
						String billerName = jsonObject1.getString(StringDecryptor.decrypt(-235124504607675L));
						String billerNickName = jsonObject1.getString(StringDecryptor.decrypt(-235103029771195L));
						String customerId = jsonObject1.getString(StringDecryptor.decrypt(-235201814019003L));
						ArrayList<String> fieldLabelKeysList = new ArrayList<>();
						ArrayList<String> fieldLabelValuesList = new ArrayList<>();
						// Loops topData.length() times, so keys() yields each key once; one key is
						// skipped and the rest go into parallel key and value lists.
						Iterator<String> it = topData.keys();
						for (int i = 0; i < topData.length(); i++) {
							String curOption = (String) it.next();
							if (!curOption.equals(StringDecryptor.decrypt(-235214698920891L))) {
								String curValue = topData.getString(curOption);
								fieldLabelKeysList.add(curOption);
								fieldLabelValuesList.add(curValue);

							}
						}
					}



				} else if (jsonObject.getString(StringDecryptor.decrypt(-235167454280635L)).equals(
						StringDecryptor.decrypt(-235180339182523L))) {

					// On this other status, the reply's message is shown in a MessageDialog with
					// the app's first font.
					String responseMessageN = jsonObject.getString(StringDecryptor.decrypt(-235261943561147L));
					getResources().getString(R.string.TAG);
					new MessageDialog(this, responseMessageN, getResources().getString(R.string.Ok1), ViewUtils.getTypeface(AppConstants.fontNames[0], this),DialogUtils.defaultTitle).show();
				}
			}



		} catch (Exception e) {
			// Any parse or lookup failure in the branches above ends in the generic server-error
			// dialog.
			e.getStackTrace();
			DialogUtils.showError(
					getResources()
							.getString(R.string.dialog_server_eng_err), this);
		}

	}
	}
