/*
 * Handles a tap on a beneficiary row by writing a message value and the beneficiary id onto the
 * adapter, then sending a request. The adapter is registered as the response listener. Request
 * parameters are built only when that message matches a second decrypted value. The request is
 * sent only if DialogUtils reports an internet connection; otherwise a no-connection message is
 * shown. Exceptions go to AppUtils2.logException.
 */
package com.mellenex.fib.commadpter;

import android.app.Activity;
import android.view.View;

import com.mellenex.fib.ui.R;

import java.util.HashMap;

import unnamed.AppUtils2;
import unnamed.BeneficiaryItem;
import unnamed.RequestKeys;
import unnamed.DialogUtils;
import unnamed.HttpRequestTask;
import unnamed.IntentKeys;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.StringDecryptor;

public class BeneficiarySelectListener implements View.OnClickListener {
    public final BeneficiaryItem beneficiary;
    public final BeneficairyAdapter adapter;

    public BeneficiarySelectListener(BeneficairyAdapter adapter, BeneficiaryItem beneficiary) {
        this.adapter = adapter;
        this.beneficiary = beneficiary;
    }

    @Override
    public void onClick(View v) {
        // Both values are written to adapter fields rather than locals, so they remain on the
        // adapter after this click returns.
        adapter.message = StringDecryptor.decrypt(-243276352535483L);
        adapter.beneficiaryId = beneficiary.beneficiaryId;

        try {
            RequestParams info = new RequestParams();
            RequestBuilder requestBuilder = new RequestBuilder();

            // If this comparison fails, info stays the empty RequestParams created above, and that
            // empty object is what gets sent.
            if (adapter.message.equals(StringDecryptor.decrypt(-243435266325435L))) {
                info = requestBuilder.buildParams(RequestKeys.services[0], (Activity) adapter.context);
                info.put(IntentKeys.requestKeys[10], adapter.beneficiaryId);
            }

            if (DialogUtils.isInternetAvailable(adapter.context)) {
                HttpRequestTask requestTask = new HttpRequestTask();
                requestTask.activity = (Activity) adapter.context;
                // The adapter receives the server reply through this listener field, so it must
                // implement the listener type HttpRequestTask expects.
                requestTask.listener = adapter;
                requestTask.sendRequest(RequestParams.buildRequest(info));
            } else
                DialogUtils.showMessage(adapter.context.getResources().getString(R.string.isInternetConnection), (Activity) adapter.context);

        } catch (Exception e) {
            AppUtils2.logException(e);
        }
    }
}
