/*
 * Shows the saved other-bank card beneficiaries. On creation it styles the header and the two
 * beneficiary tabs, then posts one request through HttpRequestTask with itself as the listener.
 * The task hands the raw reply to handleResponse, which parses it with ResponseParser. The result
 * is one of three outcomes: the reply message goes to an OtherCardListFragment placed in the
 * container, a status text is shown in place of the list, or a server, timeout, logout or error
 * dialog is raised. The add button opens AddDelBeneCardsForm, the back icon finishes the screen
 * and the logout icon asks to confirm logout.
 */
package com.mellenex.fib.ui.ftsamebank.withoutbenf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.mellenex.fib.ui.R;
import com.mellenex.fib.utility.BaseActivity;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.RequestKeys;
import unnamed.DialogUtils;
import unnamed.HttpRequestTask;
import unnamed.KeyboardUtil;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ResponseParser;
import unnamed.StringDecryptor;
import unnamed.StringUtils2;

public class OtherCardsBene extends BaseActivity implements ResponseListener {
    public TextView detailText;
    public ImageView backButton;
    public ImageView logoutButton;
    public TextView formHeader;
    public Button addBeneButton;
    public TextView withBeneText;
    public TextView withoutBeneText;
    public View withBeneLine;
    public View withoutBeneLine;
    /**
     * Task of the single list request; handleResponse reads its progressDialog, so the field must
     * be set before a reply can arrive.
     */
    public HttpRequestTask serviceTask;
    /**
     * Parsed form of the latest reply, replaced on each non-empty, non-timeout call to
     * handleResponse.
     */
    public ResponseParser serverResponse;
    public FrameLayout container;
    @Nullable
    public Typeface headerTypeface;
    @Nullable
    public Typeface buttonTypeface;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Wires the views and listeners first and sends the list request last, so the reply always
     * finds the container and detail text already looked up.
     */
    @Override
    public void onCreate(Bundle bundle) {
        AppUtils.setupActivity(this);
        super.onCreate(bundle);
        setContentView(R.layout.samebank_main);
        formHeader = (TextView) findViewById(R.id.form_header);
        formHeader.setText(getResources().getString(R.string.otherbankCard));
        // Only the faces at FONTS[1] and FONTS[5] are kept: the header uses the first, and the
        // button, both tabs and the detail text use the second.
        headerTypeface = AppUtils2.loadTypeface(AppConstants.FONTS[1], OtherCardsBene.this);
        AppUtils2.loadTypeface(AppConstants.FONTS[5], OtherCardsBene.this);
        buttonTypeface = AppUtils2.loadTypeface(AppConstants.FONTS[5], OtherCardsBene.this);
        AppUtils2.loadTypeface(AppConstants.FONTS[6], OtherCardsBene.this);
        detailText = (TextView) findViewById(R.id.tv_detail);
        container = (FrameLayout) findViewById(R.id.container);
        ((ImageView) findViewById(R.id.image)).setImageResource(R.drawable.othercards_w);
        formHeader.setTypeface(headerTypeface);
        addBeneButton = (Button) findViewById(R.id.add_bene);
        backButton = (ImageView) findViewById(R.id.back);
        logoutButton = (ImageView) findViewById(R.id.logout);
        withBeneText = (TextView) findViewById(R.id.tv_withbene);
        withoutBeneText = (TextView) findViewById(R.id.tv_withoutbene);
        withBeneLine = findViewById(R.id.line_withbene);
        withoutBeneLine = findViewById(R.id.line_withoutbene);
        addBeneButton.setTypeface(buttonTypeface);
        withBeneText.setTypeface(buttonTypeface);
        withoutBeneText.setTypeface(buttonTypeface);
        detailText.setTypeface(buttonTypeface);
        addBeneButton.setOnClickListener(new AddBeneClickListener());
        backButton.setOnClickListener(new BackClickListener());
        logoutButton.setOnClickListener(new LogoutClickListener());
        KeyboardUtil.hideKeyboard(this);
        // The with-beneficiary tab gets the form colour and the other tab grey, marking the first
        // tab as the current one.
        withBeneText.setTextColor(getResources().getColor(R.color.formTextColor));
        withBeneLine.setBackgroundColor(getResources().getColor(R.color.formTextColor));
        withoutBeneText.setTextColor(getResources().getColor(R.color.grey));
        withoutBeneLine.setBackgroundColor(getResources().getColor(R.color.grey));
        // The request is built from REQUEST_KEYS[0] and sent at once; without a connection only
        // the network error is shown and the container stays empty.
        RequestParams params = new RequestBuilder().build(RequestKeys.REQUEST_KEYS[0], this);
        if (DialogUtils.isConnected(this)) {
            // A new task is made for the request and given this activity as context and listener,
            // so the reply comes back through handleResponse.
            this.serviceTask = new HttpRequestTask();
            this.serviceTask.context = this;
            this.serviceTask.listener = this;
            this.serviceTask.execute(RequestParams.toJson(params));
            return;
        }
        AppUtils.showNetworkError(this);
    }

    /**
     * Opens the add form with the Same_Bank_Account and Add_Beneficiary strings as its two extras;
     * this screen is not finished and stays under it.
     */
    class AddBeneClickListener implements View.OnClickListener {
        AddBeneClickListener() {
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(OtherCardsBene.this, AddDelBeneCardsForm.class);
            intent.putExtra(StringDecryptor.decrypt(-40755759627195L), OtherCardsBene.this.getResources().getString(R.string.Same_Bank_Account));
            intent.putExtra(StringDecryptor.decrypt(-40871723744187L), OtherCardsBene.this.getResources().getString(R.string.Add_Beneficiary));
            OtherCardsBene.this.startActivity(intent);
        }
    }


    class BackClickListener implements View.OnClickListener {
        BackClickListener() {
        }

        @Override
        public void onClick(View v) {
            OtherCardsBene.this.finish();
        }
    }


    class LogoutClickListener implements View.OnClickListener {
        LogoutClickListener() {
        }

        @Override
        public void onClick(View v) {
            AppUtils.showLogoutConfirm(OtherCardsBene.this);
        }
    }

    /**
     * Receives the raw reply text from the task and decides between the list, a status message and
     * the various dialogs.
     */
    @Override
    public void handleResponse(String output) {
        try {
            // The progress dialog is closed before any branch, so each outcome, error paths
            // included, removes it.
            this.serviceTask.progressDialog.dismiss();
            // nullToEmpty maps a null reply to empty, so null and empty both end in the server
            // error dialog.
            if (StringUtils2.nullToEmpty(output).isEmpty() || StringUtils2.nullToEmpty(output).length() == 0) {
                AppUtils.showServerError(this);
            } else if (output.equalsIgnoreCase(StringDecryptor.decrypt(-40931853286331L))) {
                AppUtils.showTimeoutError(this);
            } else {
                this.serverResponse = new ResponseParser(output, this);
                // A reply counts only if it carries a message or a code; with both empty it falls
                // to the server error further down.
                if (StringUtils2.nullToEmpty(this.serverResponse.getMessage()).length() != 0 || StringUtils2.nullToEmpty(this.serverResponse.getCode()).length() != 0) {
                    if (this.serverResponse.getCode().equalsIgnoreCase("V2244")) {
                        String message = this.serverResponse.getMessage();
                    } else if (this.serverResponse.getStatus().length() != 0 && this.serverResponse.getErrorCode().length() == 0) {
                        if (this.serverResponse.getStatusText().length() == 0) {
                            AppUtils.showServerError(this);
                        } else if (this.serverResponse.getStatus().equals("00")) {
                            this.container.setVisibility(View.VISIBLE);
                            this.detailText.setVisibility(View.GONE);
                            Bundle bundle = new Bundle();
                            bundle.putString(StringDecryptor.decrypt(-40901788515259L), this.serverResponse.getMessage());
                            Fragment fragment = new OtherCardListFragment();
                            fragment.setArguments(bundle);
                            // Using replace with a fixed tag means a repeated success swaps out
                            // the previous list fragment instead of stacking a second one.
                            String fragmentName = StringDecryptor.decrypt(-40991982828475L);
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.container, fragment, fragmentName);
                            transaction.commit();
                        } else {
                            // Any other status hides the list and shows the server's status text
                            // instead.
                            this.container.setVisibility(View.GONE);
                            this.detailText.setVisibility(View.VISIBLE);
                            this.detailText.setText(this.serverResponse.getStatusText());
                        }
                    } else if (this.serverResponse.getErrorCode().equalsIgnoreCase("98")) {
                        AppUtils.showLogoutDialog(this.serverResponse.getMessage(), this);
                    } else {
                        AppUtils.showErrorMessage(this.serverResponse.getMessage(), this);
                    }
                } else {
                    AppUtils.showServerError(this);
                }
            }
        } catch (Exception ex) {
            // Any exception while parsing or updating views ends in the generic server error
            // dialog.
            ex.getStackTrace();
            AppUtils.showServerError(this);
        }
    }
}
