/*
 * Hosts the same-bank transfer screen, where two tab layouts share one fragment container.
 * onCreate sets up the header, fonts and buttons, then shows the SameBankwithoutbeneform fragment.
 * Tapping withoutBeneLayout sends a request through HttpRequestTask, whose reply reaches
 * handleResponse. On a success status, handleResponse swaps in FTSameBankListFragment. Choosing an
 * item from that list calls onItemClick, which pushes SameBankTransferFragment onto the back
 * stack, and onBackPressed either pops that entry or finishes the activity. Tapping withBeneLayout
 * goes back to the form. The field response is written by handleResponse, currentTag by
 * onBackPressed, and the task's progress dialog is created per request and dismissed when its
 * reply arrives.
 */
package com.mellenex.fib.ui.ftsamebank.withoutbenf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.mellenex.fib.commadpter.TransferAdapter;
import com.mellenex.fib.ui.R;
import com.mellenex.fib.utility.BaseActivity;

import unnamed.AppConstants;
import unnamed.BeneficiaryItem;
import unnamed.RequestKeys;
import unnamed.SameBankTransferFragment;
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

/*
 * Manages the activity flow of same bank transfers.
 */

public class FTSamebankActivity extends BaseActivity implements ResponseListener, TransferAdapter.ItemClickListener {

    public TextView withBeneTab;
    public TextView withoutBeneTab;
    public TextView detailText;
    public View withBeneLine;
    public View withoutBeneLine;
    public FrameLayout container;

    public ImageView backButton;
    public LinearLayout withBeneLayout;
    public LinearLayout withoutBeneLayout;
    /**
     * The last parsed server reply, replaced on each call to handleResponse.
     */
    public ResponseParser response;
    public String requestType;
    /**
     * Tag of the fragment in the container at the last back press; if the container is empty it
     * keeps its earlier value.
     */
    public String currentTag;

    public TextView formHeader;
    @Nullable
    public Typeface headerTypeface;
    public Button addBeneButton;
    @Nullable
    public Typeface tabTypeface;
    @Nullable
    public Typeface boldTypeface;

    /**
     * Created for each list request; handleResponse dismisses its progressDialog first, so it must
     * be set before a reply arrives.
     */
    public HttpRequestTask loadingDialog;

    @Override
    public void onItemClick(BeneficiaryItem item, int position) {
        // Hidden while the transfer form is shown; onBackPressed shows it again when it pops back
        // to the list.
        addBeneButton.setVisibility(View.GONE);
        String ftIban = item.iban;
        String ftAccName = item.accountName;
        String ftAccno = item.accountNumber;
        String ftBank = item.bankName;
        Fragment newFragment1 = new SameBankTransferFragment();
        Bundle bundle = new Bundle();
        // The transfer fragment receives the beneficiary as param1 to param4, in the order IBAN,
        // account name, account number, bank name.
        bundle.putString("param1", ftIban);
        bundle.putString("param2", ftAccName);
        bundle.putString("param3", ftAccno);
        bundle.putString("param4", ftBank);
        newFragment1.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Added to the back stack so Back returns to the list rather than closing the activity.
        transaction.replace(R.id.container, newFragment1, newFragment1.getClass().getSimpleName()).addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void handleResponse(String responseString) {
        try {
            // Dismissed before any check, so every outcome below closes the spinner.
            loadingDialog.progressDialog.dismiss();

            if (StringUtils2.nullToEmpty(responseString).isEmpty() || StringUtils2.nullToEmpty(responseString).length() == 0) {
                AppUtils.showServerError(FTSamebankActivity.this);
                return;
            }
            // A reply equal to a fixed marker string is treated as a timeout rather than parsed.
            if (responseString.equalsIgnoreCase(StringDecryptor.decrypt(-35803662334907L))) {
                AppUtils.showTimeoutError(this);
            } else {
                response = new ResponseParser(responseString, FTSamebankActivity.this);

                // A reply is rejected as a server error only when both the data and the response
                // code are empty.
                if (StringUtils2.nullToEmpty(response.getData()).length() == 0 && StringUtils2.nullToEmpty(response.getResponseCode()).length() == 0) {
                    AppUtils.showServerError(FTSamebankActivity.this);
                } else if (response.getResponseCode().equalsIgnoreCase("V2244")) {
                    String data = response.getData();
                } else if (response.getStatus().length() == 0 || response.getErrorCode().length() != 0) {
                    if (response.getErrorCode().equalsIgnoreCase("98")) {
                        AppUtils.showLogoutDialog(response.getData(), this);
                    } else {
                        AppUtils.showErrorMessage(response.getData(), this);
                    }
                } else {
                    // Even a reply with a status needs a non-empty message, because the non-"00"
                    // branch shows that message.
                    if (response.getMessage().length() == 0) {
                        AppUtils.showServerError(FTSamebankActivity.this);
                        return;
                    }
                    if (response.getStatus().equals("00")) {
                        Fragment fragment = null;
                        addBeneButton.setVisibility(View.VISIBLE);
                        Bundle bundle = new Bundle();
                        // FTSameBankListFragment reads this argument under its own decrypted key,
                        // so both keys must decode to the same string.
                        bundle.putString(StringDecryptor.decrypt(-35911036517307L), response.getData());
                        fragment = new FTSameBankListFragment();
                        fragment.setArguments(bundle);
                        String backStateName = StringDecryptor.decrypt(-35898151615419L);
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        // Replaced without adding to the back stack, so Back from the list follows
                        // the tag rules in onBackPressed.
                        ft.replace(R.id.container, fragment, backStateName);
                        ft.commit();
                    } else {
                        // A status other than "00" hides the container and shows the server
                        // message in its place; the withoutBeneLayout click makes the container
                        // visible again.
                        container.setVisibility(View.GONE);
                        detailText.setVisibility(View.VISIBLE);
                        detailText.setText(response.getMessage());
                    }
                }
            }
        } catch (Exception ex) {
            ex.getStackTrace();
            AppUtils.showServerError(FTSamebankActivity.this);
        }
    }

    /**
     * Shows the same bank transfer form without a beneficiary.
     */

    public final void showWithoutBeneForm() {
        // The keyboard is hidden before the fragment swap.
        KeyboardUtil.hideKeyboard(FTSamebankActivity.this);


        SameBankwithoutbeneform myfragmentone = new SameBankwithoutbeneform();
        String backStateName = StringDecryptor.decrypt(-35777892531131L);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Replaces the container without a back-stack entry; it runs from onCreate and from the
        // withBeneLayout click.
        ft.replace(R.id.container, myfragmentone, backStateName);
        ft.commit();
        StringDecryptor.decrypt(-35765007629243L);

    }

    @Override
    public void onBackPressed() {
        Fragment fragment = null;
        fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment != null) {
            currentTag = fragment.getTag();
        }

        // If the top fragment's tag matches either fixed tag, Back closes the activity even when
        // back-stack entries remain.
        if (currentTag.equalsIgnoreCase(StringDecryptor.decrypt(-35584619002811L)) || currentTag.equalsIgnoreCase(StringDecryptor.decrypt(-35597503904699L))) {
            finish();
        } else {
            // Otherwise one entry is popped, for example the transfer form pushed by onItemClick,
            // and the add button is shown again for the list underneath.
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                addBeneButton.setVisibility(View.VISIBLE);
                getSupportFragmentManager().popBackStack();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, and every findViewById below depends on that layout.
        AppUtils.setupActivity(this);
        setContentView(R.layout.ftsamebank_main);
        container = findViewById(R.id.container);
        formHeader = findViewById(R.id.form_header);
        backButton = findViewById(R.id.back);

        ImageView headerStup = findViewById(R.id.image);
        headerStup.setImageResource(R.drawable.to_same_bank_w);

        withBeneLayout = findViewById(R.id.withbene_ll);
        withoutBeneLayout = findViewById(R.id.withoutbene_ll);

        formHeader.setText(getResources().getString(R.string.samebankacc));
        detailText = findViewById(R.id.tv_detail);

        headerTypeface = AppUtils2.getTypeface(AppConstants.FONTS[1], this);
        tabTypeface = AppUtils2.getTypeface(AppConstants.FONTS[5], this);
        boldTypeface = AppUtils2.getTypeface(AppConstants.FONTS[5], this);

        formHeader.setTypeface(headerTypeface);

        addBeneButton = findViewById(R.id.add_bene);
        withBeneTab = findViewById(R.id.tv_withbene);
        withoutBeneTab = findViewById(R.id.tv_withoutbene);
        withBeneLine = findViewById(R.id.line_withbene);
        withoutBeneLine = findViewById(R.id.line_withoutbene);
        addBeneButton.setTypeface(boldTypeface);
        // Stays hidden until a successful list reply shows it.
        addBeneButton.setVisibility(View.GONE);
        withBeneTab.setTypeface(tabTypeface);
        detailText.setTypeface(headerTypeface);
        withoutBeneTab.setTypeface(tabTypeface);

        ImageView logOut = findViewById(R.id.logout);
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.showLogoutConfirm(FTSamebankActivity.this);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header back arrow uses the same tag and back-stack rules as the system Back
                // key.
                onBackPressed();
            }
        });


        addBeneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts AddDelBeneForm with two extras taken from string resources.
                Intent addBeneIntent = new Intent(FTSamebankActivity.this, AddDelBeneForm.class);
                addBeneIntent.putExtra(StringDecryptor.decrypt(-35266791422907L), getResources().getString(R.string.Same_Bank_Account));
                addBeneIntent.putExtra(StringDecryptor.decrypt(-35382755539899L), getResources().getString(R.string.Add_Beneficiary));
                startActivity(addBeneIntent);

            }
        });


        // The form is shown before the tab listeners are attached, so the container is never empty
        // at start.
        showWithoutBeneForm();
        withoutBeneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Undoes the layout left by a failed reply, in which the container is hidden and
                // detailText is shown.
                container.setVisibility(View.VISIBLE);
                detailText.setVisibility(View.GONE);
                withBeneLine.setVisibility(View.GONE);
                withoutBeneLine.setVisibility(View.VISIBLE);
                withoutBeneTab.setTypeface(headerTypeface);
                withBeneTab.setTypeface(boldTypeface);
                withBeneTab.setTextColor(Color.parseColor(StringDecryptor.decrypt(-35339805866939L)));
                withoutBeneTab.setTextColor(Color.parseColor(StringDecryptor.decrypt(-35442885082043L)));
                withoutBeneLine.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt(-35408525343675L)));
                withBeneLine.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt(-35511604558779L)));

                KeyboardUtil.hideKeyboard(FTSamebankActivity.this);


                // requestType is fixed to a decrypted constant and compared with another, so which
                // request name is built depends only on those two constants.
                requestType = StringDecryptor.decrypt(-35722057956283L);
                RequestBuilder request = new RequestBuilder();
                RequestParams requestParams = null;
                if (requestType.equals(StringDecryptor.decrypt(-35477244820411L))) {
                    requestParams = request.build(RequestKeys.REQUEST_NAMES[0], FTSamebankActivity.this);
                } else {
                    requestParams = request.build(getResources().getString(R.string.LOG_OUT_REQ), FTSamebankActivity.this);
                }

                // Without a network, an error is shown and no task or dialog is created, so
                // handleResponse is not called.
                if (DialogUtils.isNetworkAvailable(FTSamebankActivity.this)) {
                    // run the request
                    loadingDialog = new HttpRequestTask();
                    loadingDialog.context = FTSamebankActivity.this;
                    loadingDialog.listener = FTSamebankActivity.this;
                    // Runs asynchronously; the reply comes back through the listener to
                    // handleResponse.
                    loadingDialog.execute(RequestParams.serialize(requestParams));

                } else {
                    AppUtils.showNetworkError(FTSamebankActivity.this);
                }

            }
        });
        withBeneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                container.setVisibility(View.VISIBLE);
                // Clears whatever the container holds, such as the list, before the form fragment
                // replaces it.
                container.removeAllViews();

                // Hidden because adding a beneficiary is offered only alongside the list.
                addBeneButton.setVisibility(View.GONE);
                withBeneLine.setVisibility(View.VISIBLE);
                withoutBeneLine.setVisibility(View.GONE);
                withBeneTab.setTypeface(headerTypeface);
                withoutBeneTab.setTypeface(boldTypeface);
                withoutBeneTab.setTextColor(ContextCompat.getColor(FTSamebankActivity.this, R.color.grey));
                withBeneTab.setTextColor(ContextCompat.getColor(FTSamebankActivity.this, R.color.textcolor));
                withBeneLine.setBackgroundColor(ContextCompat.getColor(FTSamebankActivity.this, R.color.textcolor));
                withoutBeneLine.setBackgroundColor(ContextCompat.getColor(FTSamebankActivity.this, R.color.grey));
                showWithoutBeneForm();
            }
        });
    }

}
