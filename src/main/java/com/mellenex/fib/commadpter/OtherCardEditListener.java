package com.mellenex.fib.commadpter;

import android.view.View;

import unnamed.AppUtils;
import unnamed.BeneficiaryItem;
import unnamed.DialogUtils;
import unnamed.HttpRequestTask;
import unnamed.IntentKeys;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResponseListener;

/**
 * A card beneficiary's name in the list: asks the bank for the beneficiary's details; the adapter's answer opens the
 * form that edits it.
 */
public class OtherCardEditListener implements View.OnClickListener, ResponseListener {

    /** The service that gives a card beneficiary's details. */
    public static final String SERVICE = "cardBeneficiaryDetails";

    public final BeneficiaryItem beneficiary;
    public final OtherCardBeneAdapter adapter;
    public HttpRequestTask task;

    public OtherCardEditListener(OtherCardBeneAdapter adapter, BeneficiaryItem beneficiary) {
        this.adapter = adapter;
        this.beneficiary = beneficiary;
    }

    @Override
    public void onClick(View v) {
        if (!DialogUtils.isNetworkAvailable(adapter.activity)) {
            AppUtils.showNetworkError(adapter.activity);
            return;
        }
        RequestParams params = new RequestBuilder().build(SERVICE, adapter.activity);
        params.put(IntentKeys.ID_KEYS[1], beneficiary.beneficiaryId);
        task = new HttpRequestTask();
        task.activity = adapter.activity;
        task.listener = this;
        task.execute(RequestParams.toJson(params));
    }

    @Override
    public void handleResponse(String answer) {
        task.progressDialog.dismiss();
        adapter.handleResponse(answer);
    }
}
