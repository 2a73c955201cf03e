/*
 * Collects a beneficiary name, a card number typed twice and a mobile number, and sends them in
 * one request built by RequestBuilder. On a successful reply it hands the server's key/value data
 * to MpinCheck. onCreateView binds and styles the views and wires the cancel and submit buttons.
 * Submit checks the four fields and the network, then starts an HttpRequestTask. The task's result
 * comes back to onResponse because the fragment registers itself as the listener, and onResponse
 * sorts it into server error, timeout, message, logout or success. The success path reads the form
 * fields, so it relies on the view still being bound when the reply arrives.
 */
package com.mellenex.fib.ui.ftsamebank.withoutbenf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mellenex.fib.ui.MpinCheck;
import com.mellenex.fib.ui.R;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.ApiClient;
import unnamed.RequestKeys;
import unnamed.DialogUtils;
import unnamed.EditTextBinder;
import unnamed.HttpRequestTask;
import unnamed.IntentKeys;
import unnamed.KeyboardUtil;
import unnamed.LabelLoader;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ResponseParser;
import unnamed.StringDecryptor;
import unnamed.StringUtils2;

public class OtherCardAddBeneFormFrag extends Fragment implements ResponseListener {
    @BindView(R.id.editbenname)
    public EditText editbenname;
    @BindView(R.id.cardnum)
    public TextInputEditText cardnum;
    @BindView(R.id.confirmcardnum)
    public TextInputEditText confirmcardnum;
    @BindView(R.id.editmobileNum)
    public TextInputEditText editmobileNum;
    @BindView(R.id.txtvewcancel)
    public TextView txtvewcancel;
    @BindView(R.id.txtvewsubmit)
    public TextView txtvewsubmit;
    /**
     * One annotation covers all three layouts; OtherCardAddBeneFormFrag_ViewBinding looks each one
     * up by its own id (cardnum_ll, confirmcardnum_ll, editmobileNum_ll).
     */
    @BindView(R.id.cardnum_ll)
    public TextInputLayout cardnum_ll, confirmcardnum_ll, editmobileNum_ll;
    @Nullable
    public Typeface typeface;

    /**
     * Returned by ButterKnife.bind and released in onDestroyView; unbinding twice throws, so it
     * must be unbound exactly once per created view.
     */
    public Unbinder unbinder;
    /**
     * A new task is created on every submit; the field holds only the most recent one.
     */
    public HttpRequestTask submitTask;
    /**
     * Parsed form of the latest reply, replaced on every onResponse call that gets past the empty
     * and timeout checks.
     */
    public ResponseParser response;

    public OtherCardAddBeneFormFrag() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.othercardaddbenefrag, container, false);
        // Binding must come before any view field is touched; ButterKnife uses
        // OtherCardAddBeneFormFrag_ViewBinding, which fills the fields or throws if a required id
        // is missing from the layout.
        unbinder = ButterKnife.bind(this, view);
        AppUtils2.getTypeface(AppConstants.fontNames[1], getActivity());
        // Only this lookup is kept; it supplies the typeface for all six form views below.
        this.typeface = AppUtils2.getTypeface(AppConstants.fontNames[2], getActivity());
        AppUtils2.getTypeface(AppConstants.fontNames[5], getActivity());
        AppUtils2.getTypeface(AppConstants.fontNames[7], getActivity());
        AppUtils2.getTypeface(AppConstants.fontNames[6], getActivity());

        cardnum.setTypeface(typeface);
        confirmcardnum.setTypeface(typeface);
        editmobileNum.setTypeface(typeface);
        txtvewsubmit.setTypeface(typeface);
        txtvewcancel.setTypeface(typeface);
        editbenname.setTypeface(typeface);

        cardnum_ll.setHintEnabled(false);
        confirmcardnum_ll.setHintEnabled(false);
        editmobileNum_ll.setHintEnabled(false);

        EditTextBinder.bind(new EditText[]{cardnum, editmobileNum,confirmcardnum,editbenname}, getActivity());

        txtvewcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel goes through the host activity's back handling; in OtherCardsAddDelBene
                // that is BaseActivity's default.
                getActivity().onBackPressed();
            }
        });

        txtvewsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A failure to hide the keyboard is swallowed so that validation and sending still
                // run.
                try {
                    KeyboardUtil.hideKeyboard(getActivity());

                }catch (Exception e){
                    e.getStackTrace();
                }
                // Emptiness is tested on the untrimmed text, so a field holding only spaces passes
                // here and is then sent as an empty string after trim(). Any empty field stops the
                // submit with a toast.
                if(!editbenname.getText().toString().isEmpty() &&
                        !cardnum.getText().toString().isEmpty() &&
                        !confirmcardnum.getText().toString().isEmpty() &&
                        !editmobileNum.getText().toString().isEmpty()) {
                    new RequestParams();
                    // RequestBuilder creates the parameter set for requestKeys[1], and the four
                    // form values are added to it under requestKeys[2] to requestKeys[5].
                    RequestParams paramsData = new RequestBuilder().create(RequestKeys.requestKeys[1],getActivity());
                    paramsData.put(RequestKeys.requestKeys[2],cardnum.getText().toString().trim());
                    paramsData.put(RequestKeys.requestKeys[3],confirmcardnum.getText().toString().trim());
                    // The beneficiary name goes in through ApiClient.putText, which is handed the
                    // EditText itself rather than its text.
                    ApiClient.putText(editbenname,paramsData,RequestKeys.requestKeys[4]);
                    paramsData.put(RequestKeys.requestKeys[5],editmobileNum.getText().toString().trim());
                    // With no network no task is created and only a dialog is shown, so onResponse
                    // is not called for this submit.
                    if (AppUtils.isNetworkConnected(getActivity())) {
                        submitTask = new HttpRequestTask();
                        submitTask.activity=getActivity();
                        // Registering this fragment as the listener routes the reply into
                        // onResponse below; activity and listener are both set before sendRequest.
                        submitTask.listener= OtherCardAddBeneFormFrag.this;
                        submitTask.sendRequest(RequestParams.serialize(paramsData));
                    } else {
                        DialogUtils.showMessage(getResources().getString(R.string.isInternetConnection), getActivity());

                    }
                }
                else{
                    Toast.makeText(getActivity(), getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                }
            }
        });

        return  view;
    }

    @Override
    public void onResponse(String result) {
        try {
            // nullToEmpty makes a null result count as empty, which gives the server error dialog.
            if (StringUtils2.nullToEmpty(result).isEmpty() || StringUtils2.nullToEmpty(result).length() == 0) {
                AppUtils.showServerError(getActivity());
            } else {
                // A reply equal to this fixed text, ignoring case, is treated as a timeout and
                // never parsed.
                if(result.equalsIgnoreCase(StringDecryptor.decrypt(-37671973108667L)))
                {
                    AppUtils.showTimeoutError(getActivity());
                }
                else {
                    response = new ResponseParser(result,getActivity());
                    // The reply is treated as a server error only when both data and status are
                    // empty; either one being present is enough to continue.
                    if (StringUtils2.nullToEmpty(response.getData()).length() == 0 && StringUtils2.nullToEmpty(response.getStatus()).length() == 0) {
                        AppUtils.showServerError(getActivity());

                    } else {
                        if (response.getStatus().equalsIgnoreCase("V2244"))
                        {
                            // Version-check response: nothing further is shown here
                            response.getData();
                            getActivity();
                        }
                        else if (response.getResponseCode().length() != 0 && response.getErrorCode().length() == 0) {
                            // Only "00" counts as success; any other code shows the server's
                            // message and stops.
                            if (!response.getResponseCode().equals("00") ) {
                                AppUtils.showDialogMessage(response.getMessage(),getActivity());
                            } else {
                                // The data string must itself be a JSON object holding a nested
                                // object under dataKeys[0] and a string under extraKeys[0]. If
                                // either is missing, the JSONException lands in the catch below as
                                // a server error.
                                JSONObject jsonObject = new JSONObject(response.getData());
                                JSONObject jsonArray = jsonObject.getJSONObject(IntentKeys.dataKeys[0]);
                                ArrayList<String> keyset = new ArrayList<>();
                                ArrayList<String> valeuSet = new ArrayList<>();
                                Iterator<String> abc = jsonArray.keys();
                                // Loops length() times, pulling the next key from the iterator, so
                                // keyset and valeuSet stay parallel in iteration order. For
                                // example, {"a":"1","b":"2"} gives [a, b] and [1, 2], and an empty
                                // object gives two empty lists.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    String key = abc.next();
                                    String values = jsonArray.getString(key);
                                    keyset.add(key);
                                    valeuSet.add(values);
                                }

                                ArrayList<String> input= new ArrayList<String>();
                                // Order matters: the label comes first, then name, card number,
                                // confirmation and mobile, read from the fields as they stand when
                                // the reply arrives.
                                input.add(getResources().getString(R.string.otherbankbene));
                                input.add(editbenname.getText().toString());
                                input.add(cardnum.getText().toString());
                                input.add(confirmcardnum.getText().toString());
                                input.add(editmobileNum.getText().toString());

                                // The five-entry list is stored under a fixed name before
                                // MpinCheck is started.
                                LabelLoader.saveList(input, StringDecryptor.decrypt(-37762167421883L),getActivity());

                                // MpinCheck receives the parallel key and value lists, the screen
                                // label, the outer extraKeys[0] string, the response code and two
                                // fixed strings.
                                Intent intent = new Intent(getActivity(), MpinCheck.class);
                                intent.putStringArrayListExtra(IntentKeys.extraKeys[2], keyset);
                                intent.putStringArrayListExtra(IntentKeys.extraKeys[3], valeuSet);
                                intent.putExtra(IntentKeys.extraKeys[4], getResources().getString(R.string.otherbankbene));
                                intent.putExtra(IntentKeys.extraKeys[0], jsonObject.getString(IntentKeys.extraKeys[0]));
                                intent.putExtra(IntentKeys.statusKeys[7], response.getResponseCode());
                                intent.putExtra(IntentKeys.extraKeys[8], StringDecryptor.decrypt(-37744987552699L));
                                intent.putExtra(IntentKeys.extraKeys[9], StringDecryptor.decrypt(-37843771800507L));
                                startActivity(intent);
                            }
                        } else {
                            // Error code "98" opens the logout dialog with the reply's data as its
                            // text; every other error shows that data as an error message.
                            if (response.getErrorCode().equalsIgnoreCase("98")) {
                                AppUtils.showLogoutDialog(response.getData(),getActivity());
                            } else {
                                String resp = response.getData();
                                AppUtils.showErrorMessage(resp,getActivity());
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception in the branches above, including JSON parsing on the success path,
            // ends in the generic server error dialog.
            e.getStackTrace();
            AppUtils.showServerError(getActivity());

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null until the next onCreateView binds them again.
        unbinder.unbind();
    }
}
