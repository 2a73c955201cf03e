package com.mellenex.fib.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.mellenex.fib.application.DefaultBaseActivity;
import com.mellenex.fib.application.GlobalClass;

import unnamed.AppUtils;
import unnamed.HttpRequestTask;
import unnamed.LoginResponseHandler;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResponseListener;

/** The launcher: the login form (user id, MPIN and the login button). */
public class LoginActivity extends DefaultBaseActivity implements ResponseListener {

    public static final String SERVICE = "login";

    public EditText userId;
    public EditText mpin;
    public Button loginBtn;
    public HttpRequestTask task;

    @Override
    public int getLayoutResourceId() {
        return R.layout.login;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalClass.currentActivity = this;
        AppUtils.setupActivity(this);
        userId = findViewById(R.id.userId);
        mpin = findViewById(R.id.mpin);
        loginBtn = findViewById(R.id.loginBtn);
        loginBtn.setOnClickListener(v -> login());
    }

    public void login() {
        String user = userId.getText().toString().trim();
        String pin = mpin.getText().toString().trim();
        if (user.isEmpty() || pin.isEmpty()) {
            AppUtils.showErrorMessage(getString(R.string.txtEmpty), this);
            return;
        }
        if (!AppUtils.isNetworkConnected(this)) {
            AppUtils.showNetworkError(this);
            return;
        }
        RequestParams params = new RequestBuilder().build(SERVICE, this);
        params.put("userId", user);
        params.put("mpin", pin);
        task = new HttpRequestTask();
        task.activity = this;
        task.listener = this;
        task.execute(RequestParams.toJson(params));
    }

    @Override
    public void handleResponse(String response) {
        task.progressDialog.dismiss();
        if (response.equals(HttpRequestTask.TIMEOUT)) {
            AppUtils.showTimeoutError(this);
        } else {
            new LoginResponseHandler().handleResponse(devIdValue, response, () -> mpin.setText(""), this);
        }
    }
}
