package com.mellenex.fib.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.mellenex.fib.application.DefaultBaseActivity;
import com.mellenex.fib.application.GlobalClass;
import com.mellenex.fib.locateUs.PreLoginMapActivity;
import com.mellenex.fib.preloginservice.ForexRates;
import com.mellenex.fib.preloginservice.Products;
import com.mellenex.fib.preloginservice.RateUs;
import com.mellenex.fib.preloginservice.SelfRegistrationForm;

import unnamed.AppConstants;

import unnamed.AppUtils;
import unnamed.CommonUtils;
import unnamed.HttpRequestTask;
import unnamed.LabelLoader;
import unnamed.LoginResponseHandler;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ResponseParser;
import unnamed.StringDecryptor;

/** The launcher: the login form (user id, MPIN and the login button; the fingerprint entry where the customer turned
 *  fingerprint login on), and one entry for each pre-login service. */
public class LoginActivity extends DefaultBaseActivity implements ResponseListener {

    public static final String SERVICE = "login";
    /** The pre-login services whose screens read the bank's answer: the contacts and the locations. */
    public static final String CONTACTS = "contactUs", LOCATIONS = "locations";
    /** The login request's field that tells the bank that the fingerprint stands in for the MPIN. */
    public static final String FINGERPRINT = "fingerprint";

    public EditText userId;
    public EditText mpin;
    public Button loginBtn;
    public HttpRequestTask task;
    /** The service of the request in flight. */
    public String service;

    @Override
    public int getLayoutResourceId() {
        return R.layout.login;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalClass.currentActivity = this;
        AppUtils.setupActivity(this);
        LabelLoader.saveDialogLabels(this);
        userId = findViewById(R.id.userId);
        mpin = findViewById(R.id.mpin);
        loginBtn = findViewById(R.id.loginBtn);
        loginBtn.setOnClickListener(v -> login());
        if (AppUtils.readBooleanPref(CommonUtils.FINGERPRINT_PREF_KEY, this) && AppUtils.hasFingerprintEnrolled(this)) {
            findViewById(R.id.fingerprintLogin).setVisibility(View.VISIBLE);
            findViewById(R.id.fingerprintLogin).setOnClickListener(v -> fingerprintLogin());
        }
        open(R.id.forexRates, ForexRates.class);
        open(R.id.products, Products.class);
        open(R.id.rateUs, RateUs.class);
        open(R.id.selfRegistration, SelfRegistrationForm.class);
        findViewById(R.id.contactUs).setOnClickListener(v -> ask(CONTACTS));
        findViewById(R.id.locateUs).setOnClickListener(v -> ask(LOCATIONS));
    }

    /** The entry of a pre-login service that opens its screen at once. */
    public void open(int entry, Class<? extends Activity> screen) {
        findViewById(entry).setOnClickListener(v -> startActivity(new Intent(this, screen)));
    }

    /** Asks the bank for what the screen of a pre-login service shows. */
    public void ask(String service) {
        if (!AppUtils.isNetworkConnected(this)) {
            AppUtils.showNetworkError(this);
            return;
        }
        send(new RequestBuilder().build(service, this));
    }

    public void login() {
        String pin = mpin.getText().toString().trim();
        RequestParams params = loginRequest(pin.isEmpty());
        if (params != null) {
            params.put("mpin", pin);
            send(params);
        }
    }

    /** The login request with the user id typed; null, its message shown, where a field is empty or there is no network. */
    public RequestParams loginRequest(boolean emptyField) {
        String user = userId.getText().toString().trim();
        if (user.isEmpty() || emptyField) {
            AppUtils.showErrorMessage(getString(R.string.txtEmpty), this);
            return null;
        }
        if (!AppUtils.isNetworkConnected(this)) {
            AppUtils.showNetworkError(this);
            return null;
        }
        RequestParams params = new RequestBuilder().build(SERVICE, this);
        params.put("userId", user);
        return params;
    }

    /** The fingerprint entry: the device's sensor checks the finger; a recognised one logs in without the MPIN. */
    public void fingerprintLogin() {
        getSystemService(FingerprintManager.class).authenticate(null, new CancellationSignal(), 0,
                new FingerprintManager.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                        RequestParams params = loginRequest(false);
                        if (params != null) {
                            params.put(FINGERPRINT, "Y");
                            send(params);
                        }
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        Resources device = Resources.getSystem();
                        AppUtils.showErrorMessage(device.getString(
                                device.getIdentifier("fingerprint_error_not_match", "string", "android")), LoginActivity.this);
                    }
                }, null);
    }

    public void send(RequestParams params) {
        service = (String) params.get(RequestBuilder.SERVICE);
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
        } else if (!service.equals(SERVICE)) {
            showService(new ResponseParser(response, this), response);
        } else {
            new LoginResponseHandler().handleResponse(devIdValue, response, () -> mpin.setText(""), this);
        }
    }

    /** Opens the screen of a pre-login service with the bank's answer: the contacts, or the locations on the map. */
    public void showService(ResponseParser answer, String response) {
        if (!answer.isSuccess()) {
            AppUtils.showErrorMessage(answer.getMessage(), this);
        } else if (service.equals(CONTACTS)) {
            startActivity(new Intent(this, ContactUSNew.class).putExtra("response", response));
        } else {
            GlobalClass.locate(this);
            Intent map = new Intent(this, PreLoginMapActivity.class);
            map.putExtra(AppConstants.KEY_TITLE, getString(R.string.Locate_Us));
            map.putExtra(AppConstants.KEY_MODE, AppConstants.DISPLAY_MODES[1]);
            map.putExtra(StringDecryptor.decrypt(-266499240704955L), AppConstants.LOCATION_FILTERS[0]);
            map.putExtra(AppConstants.KEY_LOCATIONS, answer.getData());
            startActivity(map);
        }
    }
}
