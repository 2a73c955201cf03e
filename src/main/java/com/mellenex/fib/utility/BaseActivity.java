package com.mellenex.fib.utility;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mellenex.fib.application.GlobalClass;

import unnamed.AppUtils;

/** The base of the app's screens: keeps the screen in front and applies the language and window settings. */
public class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalClass.currentActivity = this;
        AppUtils.setupActivity(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        GlobalClass.currentActivity = this;
    }
}
