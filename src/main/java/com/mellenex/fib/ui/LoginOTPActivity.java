package com.mellenex.fib.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mellenex.fib.utility.BaseActivity;

import unnamed.AppUtils;
import unnamed.HttpRequestTask;
import unnamed.IntentKeys;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ResponseParser;

/** Registers this device: takes the one-time code that the bank sent after a device reset. */
public class LoginOTPActivity extends BaseActivity implements ResponseListener {

    public static final String SERVICE = "verifyOtp";

    public EditText otp;
    public HttpRequestTask task;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_otp);
        ((TextView) findViewById(R.id.otpInfo)).setText(getString(R.string.otpSent, getIntent().getStringExtra(IntentKeys.EXTRA_KEYS[0])));
        otp = findViewById(R.id.otp);
        Button verify = findViewById(R.id.verifyBtn);
        verify.setOnClickListener(v -> verify());
    }

    public void verify() {
        String code = otp.getText().toString().trim();
        if (code.isEmpty()) {
            AppUtils.showErrorMessage(getString(R.string.txtEmpty), this);
            return;
        }
        RequestParams params = new RequestBuilder().build(SERVICE, this);
        params.put("otpRef", getIntent().getStringExtra(IntentKeys.EXTRA_KEYS[3]));
        params.put("otp", code);
        task = new HttpRequestTask();
        task.activity = this;
        task.listener = this;
        task.execute(RequestParams.toJson(params));
    }

    @Override
    public void onResponse(String response) {
        task.progressDialog.dismiss();
        if (response.isEmpty()) {
            AppUtils.showServerError(this);
        } else if (response.equals(HttpRequestTask.TIMEOUT)) {
            AppUtils.showTimeoutError(this);
        } else {
            ResponseParser parser = new ResponseParser(response, this);
            if (parser.getStatusCode().equals("00")) {
                Toast.makeText(this, parser.getMessage(), Toast.LENGTH_LONG).show();
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            } else {
                AppUtils.showErrorMessage(parser.getMessage(), this);
            }
        }
    }
}
