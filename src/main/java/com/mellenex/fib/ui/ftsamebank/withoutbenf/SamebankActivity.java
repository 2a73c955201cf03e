/*
 * Loads the user's same-bank account list from the server and shows it, or a server message in its
 * place. onCreate binds the views, applies typefaces, wires the back, logout and add-beneficiary
 * buttons, builds the request and starts an HttpRequestTask with this activity as its listener.
 * The task reports back through handleResponse, which reads the task kept in loader to close its
 * progress dialog, parses the reply into response and decides what to show. So handleResponse
 * expects onCreate to have already created and stored the loader.
 */
package com.mellenex.fib.ui.ftsamebank.withoutbenf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mellenex.fib.ui.R;
import com.mellenex.fib.utility.BaseActivity;

import unnamed.AppConstants;
import unnamed.RequestKeys;
import unnamed.RequestParams;
import unnamed.ResponseParser;
import unnamed.ResponseListener;
import unnamed.StringUtils2;
import unnamed.DialogUtils;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.RequestBuilder;
import unnamed.HttpRequestTask;
import unnamed.StringDecryptor;
import unnamed.KeyboardUtil;

public class SamebankActivity extends BaseActivity  implements ResponseListener {
    /**
     * Set in onCreate from a decrypted constant; comparing it with a second decrypted value picks
     * which request is built.
     */
    public String status;
    /**
     * Created only when the network check in onCreate passes; handleResponse closes its progress
     * dialog.
     */
    public HttpRequestTask loader;
    public FrameLayout container;
    public Button addBeneButton;
    public TextView withBeneText;
    public TextView withoutBeneText;
    public TextView detailText;
    public View withBeneLine;
    public View withoutBeneLine;
    /**
     * Parsed form of the latest server reply, replaced on each call to handleResponse.
     */
    public ResponseParser response;
    public ImageView headerImage;
    public ImageView backButton;
    public ImageView logoutButton;
    public TextView headerText;
    @Nullable
    public Typeface headerTypeface;
    @Nullable
    public Typeface buttonTypeface;

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so this setup happens before the base activity's own
        // creation.
        AppUtils.setupActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.samebank_main);
        headerText = (TextView) findViewById(R.id.form_header);
        headerText.setText(getResources().getString(R.string.BankAccounrs_hint));

        headerTypeface = AppUtils2.loadTypeface(AppConstants.fontKeys[1], this);
        buttonTypeface = AppUtils2.loadTypeface(AppConstants.fontKeys[5], this);
        Typeface filterTypeFace = AppUtils2.loadTypeface(AppConstants.fontKeys[5], this);
        Typeface multiTypeFace = AppUtils2.loadTypeface(AppConstants.fontKeys[6], this);

        headerText.setTypeface(headerTypeface);
        container = (FrameLayout) findViewById(R.id.container);
        LinearLayout bodyContentLayout = (LinearLayout) findViewById(R.id.body_ll);
        // Kept hidden from the start; the response handler later shows either the fragment
        // container or the detail text.
        bodyContentLayout.setVisibility(View.GONE);
        addBeneButton = (Button) findViewById(R.id.add_bene);
        withBeneText = (TextView) findViewById(R.id.tv_withbene);
        detailText = (TextView) findViewById(R.id.tv_detail);
        withoutBeneText = (TextView) findViewById(R.id.tv_withoutbene);
        withBeneLine = findViewById(R.id.line_withbene);
        withoutBeneLine = findViewById(R.id.line_withoutbene);

        addBeneButton.setTypeface(buttonTypeface);
        withBeneText.setTypeface(buttonTypeface);
        withoutBeneText.setTypeface(buttonTypeface);
        detailText.setTypeface(buttonTypeface);

        headerImage = (ImageView) findViewById(R.id.image);
        backButton = (ImageView) findViewById(R.id.back);
        logoutButton = (ImageView) findViewById(R.id.logout);
        headerImage.setImageResource(R.drawable.between_my_accounts_);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });

        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                AppUtils.showLogoutConfirm(SamebankActivity.this);
            }
        });

        addBeneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Opens the add-beneficiary form with two display strings from resources, each
                // stored under a decrypted key.
                Intent intent = new Intent(SamebankActivity.this, AddDelBeneForm.class);
                intent.putExtra(StringDecryptor.decrypt(-41382824852411L), getResources().
                        getString(R.string.Same_Bank_Account));
                intent.putExtra(StringDecryptor.decrypt(-41498788969403L),
                        getResources().getString(R.string.Add_Beneficiary));
                startActivity(intent);
            }
        });

        KeyboardUtil.setupKeyboard(this);
        // Marks the "with" tab as active with the form text colour and greys out the "without" tab
        // and its underline.
        withBeneText.setTextColor(getResources().getColor(R.color.formTextColor));
        withBeneLine.setBackgroundColor(getResources().getColor(R.color.formTextColor));
        withoutBeneText.setTextColor(getResources().getColor(R.color.grey));
        withoutBeneLine.setBackgroundColor(getResources().getColor(R.color.grey));
        status = StringDecryptor.decrypt(-41571803413435L);
        RequestParams requestParams;
        // A match sends the logout request named in resources; otherwise the first key from
        // RequestKeys is used.
        if (status.equalsIgnoreCase(StringDecryptor.decrypt(-41455839296443L))) {
            RequestBuilder builder = new RequestBuilder();
            requestParams = builder.build(getResources().getString(R.string.LOG_OUT_REQ), this);
        } else {
            RequestBuilder builder = new RequestBuilder();
            requestParams = builder.build(RequestKeys.requestKeys[0], this);
        }
        // Without a network no task is created or run, and only the network error is shown.
        if (DialogUtils.isNetworkAvailable(this)) {
            loader = new HttpRequestTask();
            // Setting this activity as listener is what routes the reply into handleResponse; the
            // context is also passed to the task.
            loader.listener = this;
            loader.context = this;
            loader.execute(RequestParams.encode(requestParams));
        } else {
            AppUtils.showNetworkError(this);
        }

    }

    @Override
    public void handleResponse(String responseData) {
        try {
            // Done first, so the dialog closes on every path, including errors and early returns.
            loader.progressDialog.dismiss();
            // A reply that is blank after normalising counts as a server error.
            if (StringUtils2.normalize(responseData).isEmpty() || (StringUtils2.normalize(responseData).length() == 0)) {
                AppUtils.showServerError(this);
            } else if (responseData.equalsIgnoreCase(StringDecryptor.decrypt(-41533148707771L))) {
                AppUtils.showTimeoutError(this);
            } else {
                response = new ResponseParser(responseData, this);
                // A reply whose data and code are both empty after normalising is rejected before
                // any field is used.
                if ((StringUtils2.normalize(response.getData()).length() == 0) && (StringUtils2.normalize(response.getCode()).length() == 0)) {
                    AppUtils.showServerError(this);
                    return;
                }
                String code = response.getCode();
                if (code.equalsIgnoreCase("V2244")) {
                    response.getData();
                } else if (response.getStatus().length() != 0 && response.getErrorCode().length() == 0) {

                    if (response.getMessage().length() == 0) {
                        AppUtils.showServerError(this);
                        return;
                    }

                    // Status "00" shows the list. The raw data goes to SameBankListFragment as an
                    // argument, and replace() swaps out any fragment already in the container, so
                    // a repeated reply does not stack lists.
                    if (response.getStatus().equals("00")) {
                        container.setVisibility(View.VISIBLE);
                        detailText.setVisibility(View.GONE);
                        Bundle data = new Bundle();
                        data.putString(StringDecryptor.decrypt(-41640522890171L), response.getData());
                        Fragment fragment = new SameBankListFragment();
                        fragment.setArguments(data);
                        String TAG = StringDecryptor.decrypt(-41593278249915L);
                        FragmentManager manager = getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = manager.beginTransaction();
                        fragmentTransaction.replace(R.id.container, fragment, TAG);
                        fragmentTransaction.commit();
                    } else {
                        // For any other status the list area is hidden and the server message is
                        // shown as text instead.
                        container.setVisibility(View.GONE);
                        detailText.setVisibility(View.VISIBLE);
                        detailText.setText(response.getMessage());
                    }
                } else if (response.getErrorCode().equalsIgnoreCase("98")) {
                    AppUtils.showLogoutDialog(response.getData(), this);
                } else {
                    // Any other error code shows the reply data as a general error message.
                    AppUtils.showErrorMessage(response.getData(), this);
                }
            }

        } catch (Exception e) {
            // Any exception thrown while parsing or routing the reply ends here and falls back to
            // the generic server error.
            e.getStackTrace();
            AppUtils.showServerError(this);
        }
    }
}
