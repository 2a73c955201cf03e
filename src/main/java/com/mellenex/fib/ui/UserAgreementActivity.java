package com.mellenex.fib.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.mellenex.fib.Settings.ForceChangeMpin;
import com.mellenex.fib.utility.BaseActivity;

import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.HttpRequestTask;
import unnamed.IntentHolder;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ResponseParser;
import unnamed.StringDecryptor;

/** Shows the user agreement of a first login; accepting it goes on with the login. */
public class UserAgreementActivity extends BaseActivity implements ResponseListener {

    public static final String SERVICE = "acceptAgreement";

    public HttpRequestTask task;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_agreement);
        ((TextView) findViewById(R.id.agreementText)).setText(getIntent().getStringExtra(StringDecryptor.decrypt(-172340672674747L)));
        findViewById(R.id.agreeBtn).setOnClickListener(v -> accept());
        findViewById(R.id.disagreeBtn).setOnClickListener(v -> AppUtils.showLogoutConfirm(this));
    }

    public void accept() {
        RequestParams params = new RequestBuilder().build(SERVICE, this);
        task = new HttpRequestTask();
        task.activity = this;
        task.listener = this;
        task.execute(RequestParams.toJson(params));
    }

    @Override
    public void onResponse(String response) {
        task.progressDialog.dismiss();
        ResponseParser parser = new ResponseParser(response, this);
        if (parser.getStatusCode().equals("00")) {
            // the same step as LoginResponseHandler's after the agreement
            if (AppUtils2.loginType.equals(StringDecryptor.decrypt(-172310607903675L))) {
                startActivity(new Intent(this, ForceChangeMpin.class));
                finish();
            } else {
                IntentHolder.openHome(this);
            }
        } else if (parser.getStatusCode().equals("98")) {
            AppUtils.showLogoutDialog(parser.getMessage(), this);
        } else if (response.isEmpty() || response.equals(HttpRequestTask.TIMEOUT)) {
            AppUtils.showServerError(this);
        } else {
            AppUtils.showErrorMessage(parser.getMessage(), this);
        }
    }
}
