/*
 * Drives a same-bank fund transfer form in two stages, both sent through submitTransfer and
 * answered in onResponse. In the first stage the user enters only a destination account or CIF and
 * picks a source account, and the request asks the server to resolve it. A successful reply fills
 * and locks the beneficiary name, reveals the amount section and loads any account numbers linked
 * to that beneficiary. The mode field then changes, so the next submit sends a full transfer
 * request with amount, remarks and the chosen linked account. An accepted transfer is passed,
 * together with the returned details, to MpinCheck for PIN confirmation.
 */
package com.mellenex.fib.ui.ftsamebank.withoutbenf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mellenex.fib.ui.AppDropdown.AppDropDownAdapter;
import com.mellenex.fib.ui.AppDropdown.AppSrcDropDownAdapter;
import com.mellenex.fib.ui.MpinCheck;
import com.mellenex.fib.ui.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.RequestKeys;
import unnamed.IntentKeys;
import unnamed.LabelLoader;
import unnamed.RequestParams;
import unnamed.ResponseParser;
import unnamed.SourceAccountSelectListener;
import unnamed.AccountNumberSelectListener;
import unnamed.DropDownItem;
import unnamed.ResponseListener;
import unnamed.StringUtils2;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.RequestBuilder;
import unnamed.AmountValidator;
import unnamed.HttpRequestTask;
import unnamed.StringDecryptor;
import unnamed.KeyboardUtil;
import unnamed.RecyclerTouchListener;

/**
 * Registered as the HttpRequestTask listener in submitTransfer, so each server reply for either
 * stage comes back through onResponse.
 */
public class SameBankwithoutbeneform extends Fragment implements ResponseListener {

    /**
     * Holds the most recent parsed reply, replaced on each non-empty, non-timeout result.
     */
    public ResponseParser response;
    public static final int INITIAL_INDEX = 0;
    /**
     * Source account sent as the debit account in the transfer request and stored in the saved
     * transfer summary.
     */
    public String fromAccount;
    public Unbinder unbinder;
    @BindView(R.id.spinneraccount)
    public EditText spinneraccount;
    @BindView(R.id.rv_app_drop_down)
    public RecyclerView rvAppDropDown;
    @BindView(R.id.rv_app_drop_down1)
    public RecyclerView rvAppDropDown1;
    @BindView(R.id.edtToAccOrCif_ll)
    public TextInputLayout edtToAccOrCif_ll;
    @BindView(R.id.txtvewsubmit)
    public TextView txtvewsubmit;
    @BindView(R.id.txtvewcancel)
    public TextView txtvewcancel;
    @BindView(R.id.edtToAccOrCif)
    public TextInputEditText edtToAccOrCif;
    @BindView(R.id.linearlayout)
    public RelativeLayout linearlayout;
    @BindView(R.id.editbenname)
    public EditText editbenname;
    @BindView(R.id.edtFtAmt)
    public EditText edtFtAmt;
    @BindView(R.id.accnumdd)
    public EditText accnumdd;
    @BindView(R.id.edtRemarks)
    public EditText edtRemarks;
    /**
     * Chooses which request submitTransfer builds and which success branch onResponse takes.
     * onCreateView sets its first value and the lookup success branch in onResponse replaces it.
     */
    public String mode;

    @Nullable
    public Typeface typeface;


    /**
     * Linked account number sent with the transfer, but only while hasAccountNumbers is true;
     * defaults to the first entry of the list.
     */
    public String selectedAccount;

    /**
     * Kept in fields so each listener can be removed by reference before a new one is added, which
     * stops taps firing more than one callback.
     */
    public RecyclerTouchListener dropDownTouchListener;
    public RecyclerTouchListener dropDown1TouchListener;
    /**
     * Each list is rebuilt from scratch on every load, so earlier entries never carry over.
     */
    public ArrayList<DropDownItem> spinnerAccounts = new ArrayList<DropDownItem>();
    public ArrayList<DropDownItem> accountNumbers = new ArrayList<DropDownItem>();
    /**
     * Set only when the lookup data carries the expected marker; it decides both whether the
     * account-number field is shown and whether submitTransfer adds the selected account.
     */
    public boolean hasAccountNumbers = false;


    /**
     * Boxed values that are unboxed in the limit checks, parsed on submit from the typed amount
     * and the stored minimum and maximum.
     */
    public Double minAmount, maxAmount, enteredAmount;

    public SameBankwithoutbeneform() {
        new ArrayList<>();
    }


    public HttpRequestTask serviceTask;


    /**
     * Parses the lookup reply's data. When its marker field matches, every array entry is split
     * into two parts that form a DropDownItem, and the first entry is preselected. Otherwise the
     * account-number field is hidden. Any parse failure, including an entry with no separator
     * (temp[1] out of bounds) or an empty array (get(0) throws), is logged, and the touch listener
     * and list positioning below are then skipped.
     */
    public final void loadAccountNumbers(String json) {
        accountNumbers = new ArrayList<DropDownItem>();
        try {

            accnumdd.setVisibility(View.VISIBLE);
            JSONObject jObject = new JSONObject(json);
            // The case-insensitive match on this field decides whether linked account numbers
            // exist.
            if (jObject.getString(StringDecryptor.decrypt(-46682814495675L)).equalsIgnoreCase(StringDecryptor.decrypt(-46841728285627L))) {

                accnumdd.setVisibility(View.VISIBLE);
                hasAccountNumbers = true;
                JSONArray accounts = new JSONArray(jObject.getString(StringDecryptor.decrypt(-46833138351035L)));
                for (int i = 0; i < accounts.length(); i++) {
                    String item = accounts.getString(i);
                    String temp[] = item.split(StringDecryptor.decrypt(-46914742729659L));
                    String field1 = temp[0];
                    String field2 = temp[1];
                    accountNumbers.add(new DropDownItem(field1, field2));

                }
                // Preselects the first account so a transfer can go out without the user opening
                // the list.
                accnumdd.setText(accountNumbers.get(0).text);
                selectedAccount = accountNumbers.get(0).text;
            } else {
                hasAccountNumbers = false;
                accnumdd.setVisibility(View.GONE);
            }
            // Chooses by position in accountNumbers, so the adapter that the accnumdd click
            // installs later must show the list in the same order.
            dropDown1TouchListener = new RecyclerTouchListener(getActivity(), new RecyclerTouchListener.ItemClickCallback() {
                @Override
                public void onItemClick(View view, int position) {
                    accnumdd.setText(accountNumbers.get(position).text);
                    selectedAccount = accountNumbers.get(position).text;

                    rvAppDropDown1.setVisibility(View.GONE);
                }
            });
            rvAppDropDown1.addOnItemTouchListener(dropDown1TouchListener);
            KeyboardUtil.hideKeyboard(getActivity());
            // Anchors the account list just below the accnumdd field inside the RelativeLayout;
            // requestLayout applies the changed rule.
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) rvAppDropDown1.getLayoutParams();

            p.addRule(RelativeLayout.BELOW, R.id.accnumdd);

            rvAppDropDown1.requestLayout();
            // Stays hidden until the user taps accnumdd.
            rvAppDropDown1.setVisibility(View.GONE);
            rvAppDropDown1.requestFocus();

        } catch (Exception e) {
            AppUtils2.logException(e);

        }
    }


    @Override
    public void onResponse(String result) {
        try {
            // Null is turned into "", so a null or empty result falls to the server-error branch
            // at the end.
            if (!StringUtils2.nullToEmpty(result).isEmpty() && StringUtils2.nullToEmpty(result).length() != 0) {


                // This decoded value marks a timeout instead of a server body, so it is checked
                // before any parsing.
                if (result.equalsIgnoreCase(StringDecryptor.decrypt(-47275519982523L))) {
                    AppUtils.showTimeoutError(getActivity());


                } else {


                    response = new ResponseParser(result, getActivity());


                    // A reply with neither result nor error code is treated as a server error.
                    if (StringUtils2.nullToEmpty(response.getResult()).length() == 0 && StringUtils2.nullToEmpty(response.getErrorCode()).length() == 0) {


                        AppUtils.showServerError(getActivity());

                    } else if (response.getErrorCode().equalsIgnoreCase("V2244")) {


                        result = response.getResult();


                        String filePaths[] = AppUtils.filePaths;

                    } else if (response.getStatus().length() != 0 && response.getResponseCode().length() == 0) {


                        // Status "00" means success. Any other status shows the reply's data as a
                        // dialog message.
                        if (response.getStatus().equals("00")) {
                            // This branch handles the lookup reply. The else branch handles the
                            // transfer reply.
                            if (mode.equals(StringDecryptor.decrypt(-47228275342267L))) {
                                // Beneficiary lookup succeeded: show the name and load the account list
                                edtToAccOrCif_ll.setEnabled(false);

                                JSONObject obj = new JSONObject(response.getData());
                                // Switching mode here makes the next submit send a full transfer
                                // request and not another lookup.
                                mode = StringDecryptor.decrypt(-49483133172667L);
                                editbenname.setText(obj.getString(StringDecryptor.decrypt(-49594802322363L)));
                                editbenname.setEnabled(false);
                                linearlayout.setVisibility(View.VISIBLE);

                                // Saved so that the accnumdd click handler can rebuild the account
                                // list later from the same data.
                                LabelLoader.saveAccountData(getActivity(), response.getData());

                                loadAccountNumbers(response.getData());

                            } else {

                                // Transfer accepted: continue to MPIN confirmation
                                JSONObject jsonObj = new JSONObject(response.getResult());


                                // Every key in this object becomes a label and its value the
                                // matching value, and both go to MpinCheck as parallel lists.
                                JSONObject jsonDataObject = jsonObj.getJSONObject(IntentKeys.dataKeys[0]);
                                ArrayList<String> labels = new ArrayList<String>();
                                ArrayList<String> values = new ArrayList<String>();
                                Iterator<String> iter = jsonDataObject.keys();


                                // Loops exactly length() times, which matches the number of keys
                                // the iterator gives, so next() never runs past the end.
                                for (int i = 0; i < jsonDataObject.length(); i++) {
                                    String key = iter.next();
                                    String value = jsonDataObject.getString(key);


                                    labels.add(key);
                                    values.add(value);
                                }


                                // Summary in fixed order: transfer type label, source account,
                                // destination, amount, remarks.
                                ArrayList<String> data = new ArrayList<String>();

                                data.add(getResources().getString(R.string.samebankacc));
                                data.add(fromAccount);
                                data.add(edtToAccOrCif.getText().toString());
                                data.add(edtFtAmt.getText().toString());
                                data.add(edtRemarks.getText().toString());

                                LabelLoader.saveList(data, StringDecryptor.decrypt(-49663521799099L), getActivity());

                                // Passes the label and value lists, a screen title, a field read
                                // from the result, the reply status and two decoded constants to
                                // the PIN confirmation screen.
                                Intent loginValidate = new Intent(getActivity(), MpinCheck.class);
                                loginValidate.putStringArrayListExtra(IntentKeys.mpinExtras[2], labels);
                                loginValidate.putStringArrayListExtra(IntentKeys.mpinExtras[3], values);
                                loginValidate.putExtra(IntentKeys.mpinExtras[4], getString(R.string.Same_Bank_Account));
                                loginValidate.putExtra(IntentKeys.mpinExtras[0], jsonObj.getString(StringDecryptor.decrypt(-49646341929915L)));
                                loginValidate.putExtra(IntentKeys.extraKeys[7], response.getStatus());
                                loginValidate.putExtra(IntentKeys.mpinExtras[8], StringDecryptor.decrypt(-49749421145019L));
                                loginValidate.putExtra(IntentKeys.mpinExtras[9], StringDecryptor.decrypt(-49693586570171L));
                                startActivity(loginValidate);

                            }


                        } else {


                            AppUtils.showDialogMessage(response.getData(), getActivity());
                        }

                    } else if (response.getResponseCode().equalsIgnoreCase("98")) {


                        // Response code "98" triggers a logout dialog and not a plain error.
                        AppUtils.showLogoutDialog(response.getResult(), getActivity());

                    } else {


                        AppUtils.showErrorMessage(response.getResult(), getActivity());
                    }
                }
            } else {

                AppUtils.showServerError(getActivity());
            }
        } catch (
                Exception ex) {
            // Any parse or lookup failure while handling the reply ends in the generic
            // server-error dialog.
            ex.getStackTrace();
            AppUtils.showServerError(getActivity());

        }
    }

    /**
     * Builds the request for the current mode and sends it asynchronously. The reply arrives later
     * in onResponse, and nothing is sent when there is no network.
     */
    public void submitTransfer() {
        RequestParams parameters = new RequestParams();
        RequestBuilder rq = new RequestBuilder();
        HashMap request = null;
        // Lookup request: only the destination account or CIF goes under service code 3.
        if (mode.equals(StringDecryptor.decrypt(-47060771617723L))) {
            request = rq.createRequest(IntentKeys.serviceCodes[3], getActivity());
            request.put(StringDecryptor.decrypt(-47133786061755L), edtToAccOrCif.getText().toString());


        } else {

            // Transfer request under service code 4, carrying source account, amount, remarks and
            // destination.
            request = rq.createRequest(IntentKeys.serviceCodes[4], getActivity());
            request.put(RequestKeys.transferKeys[0], fromAccount);
            request.put(RequestKeys.transferKeys[2], edtFtAmt.getText().toString());
            request.put(IntentKeys.dataKeys[1], edtRemarks.getText().toString());
            request.put(RequestKeys.transferKeys[4], edtToAccOrCif.getText().toString());


            // The linked account is added only when the lookup returned account numbers, so in
            // that case the key is left out entirely.
            if (hasAccountNumbers) {
                request.put(StringDecryptor.decrypt(-47090836388795L), selectedAccount);

            }

        }
        if (AppUtils.isNetworkConnected(getActivity())) {
            serviceTask = new HttpRequestTask();

            // The task needs the activity for context and this fragment as the callback target for
            // onResponse.
            serviceTask.activity = getActivity();
            serviceTask.listener = this;
            serviceTask.send(RequestParams.buildRequest(request));
        } else {
            AppUtils.showNetworkError(getActivity());

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Binding must happen before any bound field is used below. The returned Unbinder is
        // released in onDestroyView.
        View v = inflater.inflate(R.layout.onceoffserviceform, container, false);
        unbinder = ButterKnife.bind(this, v);
        AppUtils2.getTypeface(AppConstants.fontNames[1], getActivity());
        typeface = AppUtils2.getTypeface(AppConstants.fontNames[5], getActivity());
        AppUtils2.getTypeface(AppConstants.fontNames[7], getActivity());
        AppUtils2.getTypeface(AppConstants.fontNames[6], getActivity());
        edtRemarks.setTypeface(typeface);
        editbenname.setTypeface(typeface);

        edtFtAmt.setTypeface(typeface);
        edtToAccOrCif.setTypeface(typeface);
        spinneraccount.setTypeface(typeface);
        accnumdd.setTypeface(typeface);
        txtvewsubmit.setTypeface(typeface);

        txtvewsubmit.setText(getResources().getString(R.string.Send));
        // Limits what can be typed into the amount field to what AppUtils2.amountFilter accepts.
        edtFtAmt.setFilters(new InputFilter[]{AppUtils2.amountFilter});
        // Hint shows the MAXAMT label, a decoded separator and the stored maximum, e.g. label,
        // separator, then "5000" if that is what is stored.
        edtFtAmt.setHint(getResources().getString(R.string.MAXAMT) + StringDecryptor.decrypt(-46609800051643L) + LabelLoader.getString(RequestKeys.maxAmountKeys[0], getActivity()));
        txtvewcancel.setTypeface(typeface);
        // The layout's floating hint is turned off for the destination field.
        edtToAccOrCif_ll.setHintEnabled(false);
        // Starting mode value. The submit handler and submitTransfer compare against decoded
        // constants to decide between lookup and transfer.
        mode = StringDecryptor.decrypt(-46704289332155L);

        // Rebuilds the source-account list from the stored account list on each tap and shows it
        // below the field. Each entry is split into two parts for a DropDownItem.
        spinneraccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spinnerAccounts = new ArrayList<DropDownItem>();
                try {
                    JSONArray list = new JSONArray(AppConstants.getAccountList(getActivity()));
                    for (int i = 0; i < list.length(); i++) {
                        String item = list.getString(i);

                        String temp[] = item.split(StringDecryptor.decrypt(-46691404430267L));
                        String field1 = temp[0];
                        String field2 = temp[1];
                        spinnerAccounts.add(new DropDownItem(field1, field2));
                    }
                    rvAppDropDown.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rvAppDropDown.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
                    rvAppDropDown.setAdapter(new AppSrcDropDownAdapter(spinnerAccounts, true));
                    rvAppDropDown.removeOnItemTouchListener(dropDownTouchListener);
                } catch (Exception e) {
                    AppUtils2.logException(e);

                }
                // SourceAccountSelectListener receives this fragment so that the selection can be
                // written back into its fields.
                dropDownTouchListener = new RecyclerTouchListener(getActivity(), new SourceAccountSelectListener(SameBankwithoutbeneform.this));
                rvAppDropDown.addOnItemTouchListener(dropDownTouchListener);
                KeyboardUtil.hideKeyboard(getActivity());
                RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) rvAppDropDown.getLayoutParams();

                p.addRule(RelativeLayout.BELOW, R.id.spinneraccount);

                rvAppDropDown.requestLayout();
                rvAppDropDown.setVisibility(View.VISIBLE);
                rvAppDropDown.requestFocus();
            }

        });
        // Cancel closes the whole host activity, not just this fragment.
        txtvewcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        // Rebuilds the linked-account list from the data saved by the lookup reply. It uses the
        // same marker test and split as loadAccountNumbers, and it also resets the selection to
        // the first entry each time the field is tapped.
        accnumdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String json = LabelLoader.getAccountData(getActivity());
                accountNumbers = new ArrayList<DropDownItem>();
                try {

                    accnumdd.setVisibility(View.VISIBLE);
                    JSONObject jObject = new JSONObject(json);
                    if (jObject.getString(StringDecryptor.decrypt(-46906152795067L)).equalsIgnoreCase(StringDecryptor.decrypt(-46996347108283L))) {

                        accnumdd.setVisibility(View.VISIBLE);
                        hasAccountNumbers = true;
                        JSONArray accounts = new JSONArray(jObject.getString(StringDecryptor.decrypt(-46987757173691L)));
                        for (int i = 0; i < accounts.length(); i++) {
                            String item = accounts.getString(i);
                            String temp[] = item.split(StringDecryptor.decrypt(-47069361552315L));
                            String field1 = temp[0];
                            String field2 = temp[1];
                            accountNumbers.add(new DropDownItem(field1, field2));

                        }
                        accnumdd.setText(accountNumbers.get(0).text);
                        selectedAccount = accountNumbers.get(0).text;
                    } else {
                        hasAccountNumbers = false;
                        accnumdd.setVisibility(View.GONE);
                    }

                    rvAppDropDown1.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rvAppDropDown1.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
                    rvAppDropDown1.setAdapter(new AppDropDownAdapter(accountNumbers));
                    // Removes the listener left by loadAccountNumbers or by a previous tap before
                    // adding the AccountNumberSelectListener one, so one tap causes one selection.
                    rvAppDropDown1.removeOnItemTouchListener(dropDown1TouchListener);
                    dropDown1TouchListener = new RecyclerTouchListener(getActivity(), new AccountNumberSelectListener(SameBankwithoutbeneform.this));
                    rvAppDropDown1.addOnItemTouchListener(dropDown1TouchListener);
                    KeyboardUtil.hideKeyboard(getActivity());
                    RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) rvAppDropDown1.getLayoutParams();

                    p.addRule(RelativeLayout.BELOW, R.id.accnumdd);

                    rvAppDropDown1.requestLayout();
                    rvAppDropDown1.setVisibility(View.VISIBLE);
                    rvAppDropDown1.requestFocus();

                } catch (Exception e) {
                    AppUtils2.logException(e);

                }
            }
        });


        // Checks the inputs before calling submitTransfer. In lookup mode only the destination and
        // source are required. In transfer mode the amount must also pass AmountValidator and lie
        // between the stored limits.
        txtvewsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    KeyboardUtil.hideKeyboard(getActivity());
                    String amountinput = edtFtAmt.getText().toString().trim();
                    // Parses the amount and both stored limits only for non-empty input that does
                    // not start with the decoded prefix. A stored limit that is not numeric throws
                    // and reaches the catch below.
                    if (amountinput.length() != 0 && !amountinput.startsWith(StringDecryptor.decrypt(-46528195673019L))) {
                        minAmount = Double.parseDouble(LabelLoader.getString(RequestKeys.minAmountKeys[0], getActivity()));
                        maxAmount = Double.parseDouble(LabelLoader.getString(RequestKeys.maxAmountKeys[0], getActivity()));
                        enteredAmount = Double.parseDouble(amountinput);

                    }


                    if (mode.equals(StringDecryptor.decrypt(-46553965476795L))) {


                        if (!edtToAccOrCif.getText().toString().isEmpty() && !spinneraccount.getText().toString().isEmpty()) {

                            submitTransfer();
                        } else {
                            Toast.makeText(getActivity(), getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        if (!edtToAccOrCif.getText().toString().isEmpty() && !spinneraccount.getText().toString().isEmpty() && !edtFtAmt.getText().toString().isEmpty()) {
                            if (!AmountValidator.isValid(edtFtAmt.getText().toString())) {
                                Toast.makeText(getActivity(), R.string.amountvalidation, Toast.LENGTH_SHORT).show();
                            } else {


                                // With a stored maximum of 5000 and minimum of 50: 6000 shows the
                                // maximum error, 10 shows the minimum error, and 100 submits. Both
                                // ends are inclusive, so exactly 5000 or 50 is accepted.
                                if (enteredAmount > maxAmount) {
                                    Toast.makeText(getActivity(), getResources().getString(R.string.MAXAMTerr) + StringDecryptor.decrypt(-46592620182459L) + LabelLoader.getString(RequestKeys.maxAmountKeys[0], getActivity()), Toast.LENGTH_SHORT).show();
                                } else {
                                    if (enteredAmount < minAmount) {
                                        Toast.makeText(getActivity(), getResources().getString(R.string.MINAMTerr) + StringDecryptor.decrypt(-46618389986235L) + LabelLoader.getString(RequestKeys.minAmountKeys[0], getActivity()), Toast.LENGTH_SHORT).show();
                                    } else {

                                        submitTransfer();

                                    }
                                }
                            }
                        } else {
                            Toast.makeText(getActivity(), getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();

                        }
                    }
                } catch (Exception ex) {
                    AppUtils2.logException(ex);
                    AppUtils.showServerError(getActivity());
                }


            }
        });

        return v;
    }


    /**
     * Releases the bound views once the view is destroyed. unbind throws if it is called a second
     * time.
     */
    @Override
    public void onDestroyView() {

        super.onDestroyView();
        unbinder.unbind();
    }


}
