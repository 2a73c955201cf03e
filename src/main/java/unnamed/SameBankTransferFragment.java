/*
 * A form fragment that builds a transfer request carrying an amount, remarks, a source account and
 * a destination account. onCreate reads four string arguments into the account fields.
 * onCreateView builds the form, a read-only table of account details and the click handlers, and
 * the submit handler checks the amount against configured limits before submitTransfer sends the
 * request. The fragment is also that request's ResponseListener, so handleResponse gets the reply,
 * closes the progress dialog, and either shows an error or saves the transfer details and starts
 * MpinCheck.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mellenex.fib.ui.AppDropdown.AppSrcDropDownAdapter;
import com.mellenex.fib.ui.MpinCheck;
import com.mellenex.fib.ui.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class SameBankTransferFragment extends Fragment implements ResponseListener {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * param1 to param4 are read in onCreate as the account number, account name, destination
     * account and account type.
     */
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    public TextView cancelButton,submitButton;
    public TextInputEditText amountInput, remarksInput;
    /**
     * accountNumber, accountName and accountType only feed the details table, while
     * destinationAccount is sent in the request.
     */
    public String accountNumber,accountName,destinationAccount,accountType;
    public EditText accountSpinner;
    public ArrayList<DropDownItem> accountItems = new ArrayList<>();
    /**
     * Kept so the next tap on accountSpinner can remove the listener the previous tap added before
     * a new one is attached.
     */
    public RecyclerTouchListener itemTouchListener;
    public RecyclerView appDropDown;
    public static final int defaultIndex = 0x0;
    public TextInputLayout amountLayout,remarksLayout;
    /**
     * The bounds are parsed from values LabelLoader returns for the minimum and maximum keys, and
     * they are refreshed only inside the submit handler.
     */
    public Double maxAmount,minAmount,enteredAmount;
    @Nullable
    public Typeface fieldTypeface,labelTypeface;
    /**
     * Held so handleResponse can dismiss the progress dialog of the request that produced the
     * reply.
     */
    public HttpRequestTask request;
    public TableLayout resultTable;
    /**
     * Parallel lists: entry i of labels is shown beside entry i of values, so both must keep three
     * entries in the same order.
     */
    public ArrayList<String> labels,values;
    public ResponseParser response;
    /**
     * Sent as SourceAccNo in submitTransfer and saved with the transfer details in handleResponse.
     */
    public String sourceAccount;

    public SameBankTransferFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the four fields stay null, so the table shows the text null for number
        // and name and N/A for the type.
        if (getArguments() != null) {
            accountNumber = getArguments().getString(ARG_PARAM1);
            accountName = getArguments().getString(ARG_PARAM2);
            destinationAccount = getArguments().getString(ARG_PARAM3);
            accountType= getArguments().getString(ARG_PARAM4);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View form = inflater.inflate(R.layout.ft_same_bank_transfer_form_frag1, container, false);
        amountLayout=form.findViewById(R.id.edtamount_ll);
        remarksLayout=form.findViewById(R.id.edtremarks_ll);
        amountInput=form.findViewById(R.id.edtamount);
        remarksInput=form.findViewById(R.id.edtremarks);
        accountSpinner=form.findViewById(R.id.spinneraccount);
        submitButton =form.findViewById(R.id.txtvewsubmit);
        cancelButton =form.findViewById(R.id.txtvewcancel);

        AppUtils2.loadTypeface(AppConstants.fontNames[1], getActivity());
      labelTypeface = AppUtils2.loadTypeface(AppConstants.fontNames[5],getActivity());
      fieldTypeface =AppUtils2.loadTypeface(AppConstants.fontNames[0],getActivity());
      AppUtils2.loadTypeface(AppConstants.fontNames[6], getActivity());
        appDropDown =form.findViewById(R.id.rv_app_drop_down);
        accountSpinner.setTypeface(fieldTypeface);
        remarksInput.setTypeface(fieldTypeface);
        amountInput.setTypeface(fieldTypeface);
        amountInput.setFilters(new InputFilter[]{AppUtils2.amountFilter});
        // The hint shows the maximum from maxAmountKeys[0], which is the same value the submit
        // check uses as the upper bound.
        amountInput.setHint(getResources().getString(R.string.MAXAMT)+" "+LabelLoader.getValue(RequestKeys.maxAmountKeys[0], getActivity()));
        EditTextBinder.bind(new TextInputEditText[]{amountInput, remarksInput}, getActivity());
        getActivity().getIntent();

        labels=new ArrayList<>();
        labels.add(getString(R.string.Account_Number));
        labels.add(getString(R.string.name));
        labels.add(getString(R.string.Account_Type));

        cancelButton.setTypeface(fieldTypeface);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        submitButton.setTypeface(fieldTypeface);
        submitButton.setText(getResources().getString(R.string.Send));
        values=new ArrayList<>();
        values.add(accountNumber);
        values.add(accountName);

        // A null or empty account type is shown as N/A, so values always has an entry to match the
        // third label.
        if(accountType!=null&&!accountType.isEmpty()) {
            values.add(accountType);
        }else{
            values.add("N/A");
        }
        amountLayout.setHintEnabled(false);
        remarksLayout.setHintEnabled(false);
        resultTable=form.findViewById(R.id.tableresult);
        resultTable.setVisibility(View.VISIBLE);

        if (labels != null) {
            for (int i = 0; i < labels.size(); i++) {
                TableRow row = new TableRow(getActivity());
                String k = labels.get(i);
                String v = values.get(i);
                TableRow.LayoutParams tableRowParams = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3f);
                tableRowParams.setMargins(10, 10, 10, 10);
                // The saved locale sets each row's alignment. For en_US the label is left-aligned
                // and the value right-aligned; any other locale, including a missing one read as
                // an empty string, flips both.
                String locale = StringUtils2.nullToEmpty(AppUtils.readStringPref(AppConstants.localeKey, getActivity()));

                if (locale.equals("en_US")) {
                    TextView key = new TextView(getActivity());
                    key.setText("" + k);
                    StringBuilderFactory.applyStyle(key, labelTypeface, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 3f);

                    key.setTextColor(getResources().getColor(R.color.blueclr));
                    key.setPadding(0, 15, 0, 15);
                    key.setGravity(Gravity.LEFT);

                    TextView colin = new TextView(getActivity());
                    colin.setText("");
                    StringBuilderFactory.applyStyle(colin, labelTypeface, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);

                    colin.setTextColor(getResources().getColor(R.color.blueclr));
                    colin.setGravity(Gravity.CENTER);
                    colin.setPadding(0, 20, 0, 20);

                    //value
                    TextView value = new TextView(getActivity());
                    value.setText("" + v);
                    value.setTypeface(labelTypeface);
                    value.setGravity(Gravity.RIGHT);
                    value.setTextColor(getResources().getColor(R.color.blueclr));
                    value.setPadding(0, 15, 0, 15);
                    // Zero width with weight 3 matches the label cell, so label and value split
                    // the row evenly around the narrower empty middle cell.
                    value.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3f));
                    row.addView(key);
                    row.addView(colin);
                    row.addView(value);
                    resultTable.addView(row);

                } else {
                    //labels
                    TextView key = new TextView(getActivity());
                    key.setText("" + k);
                    key.setTypeface(labelTypeface);
                    key.setGravity(Gravity.RIGHT);
                    key.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3f));

                    key.setTextColor(getResources().getColor(R.color.blueclr));

                    //colin
                    TextView colin = new TextView(getActivity());
                    colin.setText("");
                    StringBuilderFactory.applyStyle(colin, labelTypeface, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);

                    colin.setTextColor(getResources().getColor(R.color.blueclr));
                    colin.setGravity(Gravity.CENTER);

                    //value
                    TextView value = new TextView(getActivity());
                    value.setText("" + v);
                    value.setTypeface(labelTypeface);
                    value.setGravity(Gravity.LEFT);
                    value.setTextColor(getResources().getColor(R.color.blueclr));
                    value.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3f));
                    row.addView(key);
                    row.addView(colin);
                    row.addView(value);
                    resultTable.addView(row);

                }


            }
        }


        accountSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accountItems = new ArrayList<>();
                try {
                    // Each entry is split on '-': the part before the first dash is the key and
                    // the next part is the value, so A-B-C gives key A and value B. An entry
                    // without a dash throws, and the catch below logs it, so later entries are not
                    // read.
                    JSONArray json = new JSONArray(AppConstants.getAccountsJson(getActivity()));
                    for (int i = 0; i < json.length(); i++) {
                        String values[] = json.getString(i).split("-");
                        String key = values[0];
                        String value = values[1];
                        accountItems.add(new DropDownItem(key, value));
                    }
                    appDropDown.setLayoutManager(new LinearLayoutManager(getActivity()));
                    DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
                    appDropDown.addItemDecoration(divider);
                    AppSrcDropDownAdapter adapter = new AppSrcDropDownAdapter(accountItems, true);
                    appDropDown.setAdapter(adapter);
                    // Removing the previous tap's listener keeps a single touch listener on the
                    // list; the new one is added after the try, so it is attached even when
                    // parsing fails.
                    appDropDown.removeOnItemTouchListener(itemTouchListener);
                } catch (Exception ex) {
                    AppUtils2.logException(ex);
                }
                itemTouchListener = new RecyclerTouchListener(getActivity(), new ItemSelectListener(SameBankTransferFragment.this));
                appDropDown.addOnItemTouchListener(itemTouchListener);

                KeyboardUtil.hideKeyboard(getActivity());
                // The list is placed below accountSpinner by a RelativeLayout rule and then shown
                // and focused; the cast requires its layout params to be RelativeLayout ones.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) appDropDown.getLayoutParams();

                layoutParams.addRule(RelativeLayout.BELOW, R.id.spinneraccount);
                appDropDown.requestLayout();
                appDropDown.setVisibility(View.VISIBLE);
                appDropDown.requestFocus();

            }
        });


        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    KeyboardUtil.hideKeyboard(getActivity());


                    // The limits and the entered amount are parsed only for text that is non-empty
                    // and does not start with 0; for example 0500 skips parsing, so the
                    // comparisons below see whatever values these fields already hold.
                    String str = amountInput.getText().toString().trim();
                    if (str.length() != 0 && !str.startsWith("0") ) {
                        minAmount = Double.parseDouble(LabelLoader.getValue(RequestKeys.minAmountKeys[0], getActivity()));
                        maxAmount = Double.parseDouble(LabelLoader.getValue(RequestKeys.maxAmountKeys[0], getActivity()));
                        enteredAmount = Double.parseDouble(str);
                    }

                    // The first failing check shows a toast and stops, in this order: empty
                    // account or amount, AmountValidator, upper bound, lower bound. With a minimum
                    // of 10 and a maximum of 1000, 1500 gets the maximum message, 5 gets the
                    // minimum message, and only a value that passes all four reaches
                    // submitTransfer.
                    if (accountSpinner.getText().toString().trim().length() == 0 || amountInput.getText().toString().trim().length() == 0) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();

                    } else if (!AmountValidator.isValid(amountInput.getText().toString())) {
                        Toast.makeText(getActivity(), R.string.amountvalidation, Toast.LENGTH_SHORT).show();

                    }
                    else if (enteredAmount > maxAmount) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.MAXAMTerr)+" "+LabelLoader.getValue(RequestKeys.maxAmountKeys[0], getActivity()), Toast.LENGTH_SHORT).show();

                    }else if (enteredAmount < minAmount) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.MINAMTerr)+" "+LabelLoader.getValue(RequestKeys.minAmountKeys[0], getActivity()), Toast.LENGTH_SHORT).show();
                    }
                    else {
                        KeyboardUtil.hideKeyboard(getActivity());
                        submitTransfer();
                    }


                }catch (Exception ex){
                    ex.printStackTrace();
                }



            }
        });
        return form;
    }
    /**
     * Adds source, destination, remarks and the amount exactly as typed, not the parsed value, to
     * the map for serviceCodes[2]. Without a network it shows an error and sends nothing.
     * Otherwise the task is kept in request with this fragment as its listener, so the reply
     * arrives in handleResponse.
     */
    public void submitTransfer() {

        RequestBuilder obj = new RequestBuilder();
        HashMap<String, String> hpa = obj.build(RequestKeys.serviceCodes[2], getActivity());
        hpa.put("SourceAccNo", sourceAccount);
        hpa.put("DestinationAccNo",destinationAccount);
        hpa.put("Remarks",remarksInput.getText().toString());
        hpa.put("Amount",amountInput.getText().toString());
        if (DialogUtils.isNetworkAvailable(getActivity())) {
            request = new HttpRequestTask();
            request.context = getActivity();
            request.listener = this;
            String params = RequestParams.encode(hpa);
            request.send(params);

        } else {
            AppUtils.showNetworkError(getActivity());
        }


    }

    /**
     * Checks in a fixed order: blank text, then the literal TIMEDOUT in any case, then a parsed
     * reply with neither a response nor an error code, and each shows its own error. Any exception
     * in this method, such as JSON that will not parse, ends in the generic server error.
     */
    @Override
    public void handleResponse(String result) {
        try {
            // Dismissed first so the progress dialog closes on every outcome, error paths
            // included; this depends on request having been set by submitTransfer.
            request.progressDialog.dismiss();
            if (StringUtils2.nullToEmpty(result).isEmpty() || StringUtils2.nullToEmpty(result).length() == 0) {
                AppUtils.showServerError(getActivity());
            } else {
                if (result.equalsIgnoreCase("TIMEDOUT")) {
                    AppUtils.showTimeoutError(getActivity());

                } else {
                    response = new ResponseParser(result, getActivity());


                    if (StringUtils2.nullToEmpty(response.getResponse()).length() == 0 && StringUtils2.nullToEmpty(response.getErrorCode()).length() == 0) {
                        AppUtils.showServerError(getActivity());
                    } else {
                        // Tested before any status code, and this branch ends handling without
                        // showing anything.
                        if (response.getErrorCode().equalsIgnoreCase("V2244")) {
                            // values are read, no further action is taken for this code
                            response.getResponse();
                            getActivity();

                        } else if (response.getStatusCode().length() != 0 && response.getResponseCode().length() == 0) {
                            if (response.getMessage().length() == 0) {
                                AppUtils.showServerError(getActivity());
                            } else {
                                JSONObject data = new JSONObject(response.getResponse());
                                if ((response.getStatusCode().equals("00"))) {
                                    JSONObject mpinResponse = data.getJSONObject(IntentKeys.responseKeys[0]);
                                    ArrayList<String> keyList = new ArrayList<String>();
                                    ArrayList<String> valueList = new ArrayList<String>();
                                    Iterator iterator = mpinResponse.keys();
                                    // Runs once per key, so next is never called past the end, and
                                    // key i and value i land at the same index in the two lists
                                    // passed to MpinCheck.
                                    for (int i = 0; i < mpinResponse.length(); i++) {
                                        String key = (String) iterator.next();
                                        String value = mpinResponse.getString(key);
                                        keyList.add(key);
                                        valueList.add(value);

                                    }



                                    // Five entries in a fixed order: service label, source
                                    // account, amount text, remarks and destination account.
                                    ArrayList<String> serviceParams = new ArrayList<String>();
                                    serviceParams.add(getResources().getString(R.string.samebankbene));
                                    serviceParams.add(sourceAccount);
                                    serviceParams.add(amountInput.getText().toString());
                                    serviceParams.add(remarksInput.getText().toString());
                                    serviceParams.add(destinationAccount);

                                    LabelLoader.saveList(serviceParams, "ServiceName", getActivity());

                                    Intent intent = new Intent(getActivity(), MpinCheck.class);
                                    intent.putStringArrayListExtra(IntentKeys.mpinExtras[2], keyList);
                                    intent.putStringArrayListExtra(IntentKeys.mpinExtras[3],valueList);
                                    intent.putExtra(IntentKeys.mpinExtras[4], getResources().getString(R.string.samebankbene));
                                    intent.putExtra(IntentKeys.mpinExtras[0], data.getString(IntentKeys.mpinExtras[0]));
                                    intent.putExtra(IntentKeys.statusExtras[7], response.getStatusCode());
                                    intent.putExtra(IntentKeys.mpinExtras[7], getResources().getString(R.string.samebankbene));
                                    intent.putExtra(IntentKeys.mpinExtras[8], "00");
                                    intent.putExtra(IntentKeys.mpinExtras[9], "00");
                                    startActivity(intent);

                                } else {
                                    AppUtils.showDialogMessage(response.getMessage(), getActivity());
                                }
                            }

                        } else if (response.getResponseCode().equalsIgnoreCase("98")) {
                            AppUtils.showLogoutDialog(response.getResponse(), getActivity());
                        } else {
                            AppUtils.showErrorMessage(response.getResponse(), getActivity());
                        }

                    }
                }

            }
        } catch (Exception e) {
            e.getStackTrace();
            AppUtils.showServerError(getActivity());
        }
    }

}
