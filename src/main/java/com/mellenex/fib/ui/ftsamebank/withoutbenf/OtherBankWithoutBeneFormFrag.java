/*
 * Takes a mobile number and a card number entered twice, checks them on the device and posts them
 * to the server. Based on the reply it opens a confirmation and FTOtherCardActivity3. ButterKnife
 * fills the view fields in onCreateView and clears them in onDestroyView, so they can be used only
 * between those calls. The submit listener validates the input and calls sendRequest, which starts
 * an HttpRequestTask with this fragment as listener. onResponse parses the reply with
 * ResponseParser and then either forwards the returned key-value pairs or shows a timeout, logout,
 * error or server-error dialog.
 */
package com.mellenex.fib.ui.ftsamebank.withoutbenf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mellenex.fib.ui.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.IntentKeys;
import unnamed.LabelLoader;
import unnamed.RequestParams;
import unnamed.ResponseParser;
import unnamed.ResponseListener;
import unnamed.StringUtils2;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.RequestBuilder;
import unnamed.AmountValidator;
import unnamed.HttpRequestTask;
import unnamed.StringDecryptor;
import unnamed.EditTextBinder;
import unnamed.KeyboardUtil;
import unnamed.DialogUtils;

public class OtherBankWithoutBeneFormFrag extends Fragment implements ResponseListener {

    @BindView(R.id.confirmcardnum) public TextInputEditText confirmcardnum;
    @BindView(R.id.cardnum) public TextInputEditText cardnum;
    @BindView(R.id.editmobileNum) public TextInputEditText editmobileNum;

    @BindView(R.id.cardnum_ll) public TextInputLayout cardnum_ll;
    @BindView(R.id.confirmcardnum_ll) public TextInputLayout confirmcardnum_ll;
    @BindView(R.id.editmobileNum_ll) public TextInputLayout editmobileNum_ll;

    @BindView(R.id.txtvewcancel) public TextView txtvewcancel;
    @BindView(R.id.txtvewsubmit) public TextView txtvewsubmit;
    public Unbinder unbinder;
    @Nullable
    public Typeface typeface;
    public HttpRequestTask request;
    /**
     * Parsed form of the latest reply, replaced on each onResponse call.
     */
    public ResponseParser response;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle Bundle) {
        View view = inflater.inflate(R.layout.otherbankwithoutbenefrag, container, false);
        // Binding must happen before any bound field is used below; the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        // Only the font at index 2 is kept and applied; the return values of the other
        // loadTypeface calls are discarded.
        AppUtils2.loadTypeface(AppConstants.FONT_NAMES[1], getActivity());
        typeface = AppUtils2.loadTypeface(AppConstants.FONT_NAMES[2], getActivity());
        AppUtils2.loadTypeface(AppConstants.FONT_NAMES[5], getActivity());
        AppUtils2.loadTypeface(AppConstants.FONT_NAMES[7], getActivity());
        AppUtils2.loadTypeface(AppConstants.FONT_NAMES[6], getActivity());

        confirmcardnum.setTypeface(typeface);
        cardnum.setTypeface(typeface);
        editmobileNum.setTypeface(typeface);
        txtvewsubmit.setTypeface(typeface);
        txtvewcancel.setTypeface(typeface);

        // With hints disabled, the layouts show no floating label for these fields.
        cardnum_ll.setHintEnabled(false);
        confirmcardnum_ll.setHintEnabled(false);
        editmobileNum_ll.setHintEnabled(false);
        editmobileNum.clearAnimation();
        confirmcardnum.clearAnimation();
        cardnum.clearAnimation();

        TextInputEditText edits[] = {cardnum, editmobileNum, confirmcardnum};
        EditTextBinder.bind(edits,getActivity());



        txtvewcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });

        txtvewsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                try{
                    // Hiding the keyboard is best effort; a failure is swallowed so validation
                    // still runs.
                    KeyboardUtil.hideKeyboard(getActivity());
                }catch (Exception e){
                    e.getStackTrace();
                }


                // The checks run in order and stop at the first failure: empty fields, then card
                // mismatch, then mobile format. The emptiness test uses untrimmed text, so a field
                // holding only spaces passes it.
                if (cardnum.getText().toString().isEmpty() || confirmcardnum.getText().toString().isEmpty() || editmobileNum.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The comparison is exact and untrimmed, so 1234 and 1234 followed by a space
                    // count as different and show the mismatch toast.
                    if (!cardnum.getText().toString().equals(confirmcardnum.getText().toString())) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.bothcardnumber), Toast.LENGTH_LONG).show();
                    } else {

                        // Only the mobile number is trimmed before validation, and sendRequest
                        // runs only when it is valid.
                        if(AmountValidator.isValid(editmobileNum.getText().toString().trim())) {
                            sendRequest();
                        }else{
                            Toast.makeText(getActivity(), getResources().getString(R.string.mobilenumbervalidation), Toast.LENGTH_SHORT).show();

                        }
                    }

                }


            }
        });


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is destroyed; they stay null until the next
        // onCreateView.
        unbinder.unbind();
    }


    @Override
    public void onResponse(String responseText) {

        try {
            // An empty or blank reply, as judged by StringUtils2.normalize, goes straight to the
            // server-error dialog.
            if (!StringUtils2.normalize(responseText).isEmpty() && StringUtils2.normalize(responseText).length() != 0) {
                if (responseText.equalsIgnoreCase(StringDecryptor.decrypt(-37538829122491L))) {//server timeout error
                    AppUtils.showTimeoutError(getActivity());
                } else {
                    response = new ResponseParser(responseText, getActivity());

                    // A reply counts as normal when its data or its code is non-empty; when both
                    // are empty it is a server error.
                    if (!(StringUtils2.normalize(response.getData()).length() == 0) || !(StringUtils2.normalize(response.getCode()).length() == 0)) {//normal response

                        if (response.getCode().equalsIgnoreCase("V2244")) {

                            String data;
                            data = response.getData();
                            Context context;
                            context = getActivity();

                            String [] sourceFile = AppUtils.filePaths;


                        } else if (!(response.getStatus().length() == 0) && response.getErrorCode().length() == 0) { //status without error code

                            if (response.getStatus().equals("00")) { //code=00

                                JSONObject data = new JSONObject(response.getData());

                                // Each key of this object and its value are copied into al and ap
                                // at the same index, so the lists stay paired; an object holding
                                // A=1 and B=2 gives al [A, B] and ap [1, 2], in iterator order.
                                JSONObject jsonObject =data.getJSONObject(IntentKeys.DATA_KEYS[0]);
                                ArrayList<String> al = new ArrayList<>();
                                ArrayList<String> ap = new ArrayList<>();

                                Iterator x = jsonObject.keys();

                                for (int i =0; i<jsonObject.length();i++) {
                                    String key = (String) x.next();
                                    String values=jsonObject.getString(key);
                                    al.add(key);
                                    ap.add(values);

                                }


                                // Label order is the screen title, mobile number, card number,
                                // then confirmation card number.
                                ArrayList<String> label = new ArrayList<>();
                                label.add(getResources().getString(R.string.otherbankCardwithbene));
                                label.add(editmobileNum.getText().toString());
                                label.add(cardnum.getText().toString());
                                label.add(confirmcardnum.getText().toString());




                                LabelLoader.openConfirmation(label,  StringDecryptor.decrypt(-37646203304891L), getActivity());
                                // REORDER_TO_FRONT brings an existing FTOtherCardActivity3 in the
                                // task forward instead of stacking a new one.
                                Intent intent=new Intent(getActivity(),FTOtherCardActivity3.class);
                                intent.putStringArrayListExtra(IntentKeys.PRIMARY_KEYS[2],al);
                                intent.putStringArrayListExtra(IntentKeys.PRIMARY_KEYS[3],ap);
                                intent.putExtra(IntentKeys.PRIMARY_KEYS[4],getString(R.string.otherbankCardwithbene));
                                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                // A missing key here throws into the outer catch and shows the
                                // server error, after the confirmation has already been opened.
                                intent.putExtra(IntentKeys.PRIMARY_KEYS[0], data.getString(IntentKeys.PRIMARY_KEYS[0]));
                                intent.putExtra(IntentKeys.SECONDARY_KEYS[7], response.getStatus());
                                intent.putExtra(IntentKeys.PRIMARY_KEYS[8], StringDecryptor.decrypt(-37697742912443L));
                                intent.putExtra(IntentKeys.PRIMARY_KEYS[9], StringDecryptor.decrypt(-37710627814331L));

                                startActivity(intent);

                            } else {
                                AppUtils.showDialogMessage(response.getErrorMessage(), getActivity());
                            }

                        } else if (response.getErrorCode().equalsIgnoreCase("98")) { // 98 - error code
                            AppUtils.showLogoutDialog(response.getData(), getActivity());

                        } else {
                            AppUtils.showErrorMessage(response.getData(), getActivity());
                        }
                    } else { //server error
                        AppUtils.showServerError(getActivity());
                    }
                }


            } else { //server error
                AppUtils.showServerError(getActivity());
            }
        } catch (Exception exp) {
            exp.getStackTrace();
            AppUtils.showServerError(getActivity());
        }
    }

    /**
     * Builds the request from the three field values, sent untrimmed, and starts it only when a
     * network is available.
     */
    public void sendRequest() {
        new RequestParams();
        RequestBuilder builder = new RequestBuilder();

        HashMap params = builder.build(StringDecryptor.decrypt(-39501629176763L), getActivity());
        params.put(StringDecryptor.decrypt(-37440044874683L), editmobileNum.getText().toString());
        params.put(StringDecryptor.decrypt(-37500174416827L), cardnum.getText().toString());
        params.put(StringDecryptor.decrypt(-37478699580347L), confirmcardnum.getText().toString());

        if (AppUtils.isNetworkConnected(getActivity())) {
            request = new HttpRequestTask();
            request.context = getActivity();
            // The fragment itself is the listener, so the reply arrives in onResponse.
            request.listener = OtherBankWithoutBeneFormFrag.this;
            request.execute(RequestParams.toJson(params));
        } else {
            DialogUtils.showMessage(getResources().getString(R.string.isInternetConnection), getActivity());
        }
    }
}
