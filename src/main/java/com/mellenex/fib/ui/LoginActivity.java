package com.mellenex.fib.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.mellenex.fib.application.DefaultBaseActivity;
import com.mellenex.fib.application.GlobalClass;

import unnamed.AppUtils;

/** The launcher: the login form (user id, MPIN and the login button). */
public class LoginActivity extends DefaultBaseActivity {

    public EditText userId;
    public EditText mpin;
    public Button loginBtn;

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
    }
}
