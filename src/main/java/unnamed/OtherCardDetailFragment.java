package unnamed;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mellenex.fib.ui.AppDropdown.AppSrcDropDownAdapter;
import com.mellenex.fib.ui.MpinCheck;
import com.mellenex.fib.ui.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The transfer to a card beneficiary that was picked from the list: shows the beneficiary (arguments param1 its id,
 * param2 its card number, param3 its name), takes the account to pay from, the amount and the remarks, and asks the
 * bank for the transfer; the bank's summary goes to the MPIN check.
 */
public class OtherCardDetailFragment extends Fragment implements ResponseListener {

    /** The service of a transfer to a card beneficiary. */
    public static final String SERVICE = "cardBeneficiaryTransfer";
    /** The key of the details that the MPIN check sends with the confirmation. */
    public static final String DETAILS_KEY = "ServiceName";

    public String beneficiaryId, cardNumber, beneficiaryName, sourceAccount;
    public EditText accountSpinner;
    public TextInputEditText amountInput, remarksInput;
    public RecyclerView appDropDown;
    public RecyclerTouchListener itemTouchListener;
    public ArrayList<DropDownItem> accountItems = new ArrayList<>();
    public HttpRequestTask request;
    public ResponseParser response;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            beneficiaryId = getArguments().getString("param1");
            cardNumber = getArguments().getString("param2");
            beneficiaryName = getArguments().getString("param3");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View form = inflater.inflate(R.layout.othercardtransferfrag, container, false);
        Typeface typeface = AppUtils2.loadTypeface(AppConstants.FONTS[5], getActivity());
        accountSpinner = form.findViewById(R.id.spinneraccount);
        amountInput = form.findViewById(R.id.edtamount);
        remarksInput = form.findViewById(R.id.edtremarks);
        appDropDown = form.findViewById(R.id.rv_app_drop_down);
        ((TextInputLayout) form.findViewById(R.id.edtamount_ll)).setHintEnabled(false);
        ((TextInputLayout) form.findViewById(R.id.edtremarks_ll)).setHintEnabled(false);
        accountSpinner.setTypeface(typeface);
        amountInput.setTypeface(typeface);
        remarksInput.setTypeface(typeface);
        amountInput.setFilters(new InputFilter[]{AppUtils2.amountFilter});
        String max = LabelLoader.getValue(RequestKeys.MAX_AMOUNT_KEYS[0], getActivity());
        if (!max.isEmpty()) {
            amountInput.setHint(getString(R.string.MAXAMT) + " " + max);
        }
        EditTextBinder.bind(new TextInputEditText[]{amountInput, remarksInput}, getActivity());

        TableLayout table = form.findViewById(R.id.tableresult);
        table.setVisibility(View.VISIBLE);
        addRow(table, getString(R.string.cardNo_hint), cardNumber, typeface);
        addRow(table, getString(R.string.ben_Name), beneficiaryName, typeface);

        accountSpinner.setOnClickListener(v -> showAccounts());
        TextView cancel = form.findViewById(R.id.txtvewcancel);
        TextView submit = form.findViewById(R.id.txtvewsubmit);
        cancel.setTypeface(typeface);
        submit.setTypeface(typeface);
        submit.setText(getString(R.string.Send));
        cancel.setOnClickListener(v -> getActivity().onBackPressed());
        submit.setOnClickListener(v -> submit());
        return form;
    }

    public void addRow(TableLayout table, String label, String value, Typeface typeface) {
        TableRow row = new TableRow(getActivity());
        TextView key = new TextView(getActivity());
        key.setText(label);
        StringBuilderFactory.applyTypeface(key, typeface, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 3f);
        key.setTextColor(getResources().getColor(R.color.blueclr));
        TextView text = new TextView(getActivity());
        text.setText(StringUtils2.orEmpty(value));
        StringBuilderFactory.applyTypeface(text, typeface, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 3f);
        text.setTextColor(getResources().getColor(R.color.blueclr));
        row.addView(key);
        row.addView(text);
        table.addView(row);
    }

    /** Opens the list of the customer's accounts under the account field. */
    public void showAccounts() {
        accountItems = new ArrayList<>();
        try {
            JSONArray accounts = new JSONArray(AppConstants.loadAccounts(getActivity()));
            for (int i = 0; i < accounts.length(); i++) {
                String[] parts = accounts.getString(i).split("~");
                accountItems.add(new DropDownItem(parts[0], parts.length > 1 ? parts[1] : ""));
            }
        } catch (Exception e) {
            AppUtils2.logException(e);
        }
        itemTouchListener = DropDownHelper.open(getActivity(), appDropDown, new AppSrcDropDownAdapter(accountItems, true),
                itemTouchListener, (view, position) -> {
                    if (position >= 0 && position < accountItems.size()) {
                        sourceAccount = accountItems.get(position).name;
                        accountSpinner.setText(sourceAccount);
                        appDropDown.setVisibility(View.GONE);
                    }
                }, R.id.spinneraccount);
    }

    /** Checks the account and the amount (against the limits that the bank gave, where it gave them), then sends. */
    public void submit() {
        KeyboardUtil.hideKeyboard(getActivity());
        String amount = amountInput.getText().toString().trim();
        if (sourceAccount == null || amount.isEmpty()) {
            Toast.makeText(getActivity(), getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!AmountValidator.isValid(amount)) {
            Toast.makeText(getActivity(), R.string.amountvalidation, Toast.LENGTH_SHORT).show();
            return;
        }
        double value = Double.parseDouble(amount);
        String max = LabelLoader.getValue(RequestKeys.MAX_AMOUNT_KEYS[0], getActivity());
        String min = LabelLoader.getValue(RequestKeys.MIN_AMOUNT_KEYS[0], getActivity());
        if (!max.isEmpty() && value > Double.parseDouble(max)) {
            Toast.makeText(getActivity(), getString(R.string.MAXAMTerr) + " " + max, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!min.isEmpty() && value < Double.parseDouble(min)) {
            Toast.makeText(getActivity(), getString(R.string.MINAMTerr) + " " + min, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!DialogUtils.isNetworkAvailable(getActivity())) {
            AppUtils.showNetworkError(getActivity());
            return;
        }
        RequestParams params = new RequestBuilder().build(SERVICE, getActivity());
        params.put("fromAccount", sourceAccount);
        params.put("beneficiaryId", StringUtils2.orEmpty(beneficiaryId));
        params.put(IntentKeys.DATA_KEYS[1], remarksInput.getText().toString());
        params.put("amount", amount);
        request = new HttpRequestTask();
        request.activity = getActivity();
        request.listener = this;
        request.execute(RequestParams.toJson(params));
    }

    @Override
    public void handleResponse(String result) {
        request.progressDialog.dismiss();
        if (getActivity() == null) {
            return;
        }
        try {
            if (StringUtils2.orEmpty(result).isEmpty()) {
                AppUtils.showServerError(getActivity());
            } else if (result.equalsIgnoreCase(HttpRequestTask.TIMEOUT)) {
                AppUtils.showTimeoutError(getActivity());
            } else {
                response = new ResponseParser(result, getActivity());
                if (response.getStatusCode().length() != 0 && response.getErrorCode().length() == 0) {
                    if (!response.getStatusCode().equals("00")) {
                        AppUtils.showDialogMessage(response.getMessage(), getActivity());
                        return;
                    }
                    JSONObject data = new JSONObject(response.getData());
                    JSONObject summary = data.getJSONObject(IntentKeys.DATA_KEYS[0]);
                    ArrayList<String> labels = new ArrayList<>();
                    ArrayList<String> values = new ArrayList<>();
                    Iterator<String> keys = summary.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        labels.add(key);
                        values.add(summary.getString(key));
                    }
                    ArrayList<String> details = new ArrayList<>();
                    details.add(getString(R.string.otherbankCard));
                    details.add(sourceAccount);
                    details.add(amountInput.getText().toString());
                    details.add(remarksInput.getText().toString());
                    details.add(StringUtils2.orEmpty(beneficiaryId));
                    LabelLoader.saveList(details, DETAILS_KEY, getActivity());
                    Intent intent = new Intent(getActivity(), MpinCheck.class);
                    intent.putStringArrayListExtra(IntentKeys.EXTRA_KEYS[2], labels);
                    intent.putStringArrayListExtra(IntentKeys.EXTRA_KEYS[3], values);
                    intent.putExtra(IntentKeys.EXTRA_KEYS[4], getString(R.string.otherbankCard));
                    intent.putExtra(IntentKeys.EXTRA_KEYS[0], data.optString(IntentKeys.EXTRA_KEYS[0]));
                    intent.putExtra(IntentKeys.EXTRA_KEYS[7], response.getStatusCode());
                    intent.putExtra(IntentKeys.EXTRA_KEYS[8], "00");
                    intent.putExtra(IntentKeys.EXTRA_KEYS[9], "00");
                    startActivity(intent);
                } else if (response.getErrorCode().equalsIgnoreCase("98")) {
                    AppUtils.showLogoutDialog(response.getMessage(), getActivity());
                } else {
                    AppUtils.showErrorMessage(response.getMessage(), getActivity());
                }
            }
        } catch (Exception e) {
            AppUtils2.logException(e);
            AppUtils.showServerError(getActivity());
        }
    }
}
