/*
 * Runs the bill-payment screen. A header has back and logout buttons, and two tabs plus an add
 * button each set the `mode` string and call `sendRequest`. `sendRequest` turns `mode` into
 * request parameters and runs an `HttpRequestTask` that reports back to `onResponse`. `onResponse`
 * parses the reply with `ResponseParser`. On code "00" it picks a screen from `mode`: it swaps one
 * of three list fragments into the container, or it starts `AddBillerForm` with the raw reply
 * stored in the static `AppUtils2.billerResponse`. `mode` is the state shared between request and
 * reply, and it is read again when the reply arrives. Other replies become dialogs, or plain text
 * shown in place of the container.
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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mellenex.fib.BillPay.AddBillerForm;
import com.mellenex.fib.ui.R;
import com.mellenex.fib.utility.BaseActivity;

import unnamed.AppConstants;
import unnamed.AppFlags2;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.RequestKeys;
import unnamed.DialogUtils;
import unnamed.HttpRequestTask;
import unnamed.IntentKeys;
import unnamed.KeyboardUtil;
import unnamed.LabelLoader;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ResponseParser;
import unnamed.StringDecryptor;
import unnamed.StringUtils2;

public class BillpaymentMainActivity extends BaseActivity implements ResponseListener   {
    public FrameLayout fragmentContainer;
    public TextView headerText,detailText;

    /**
     * Replaced by a new task on each request that has a network; `onResponse` first dismisses this
     * task's loading dialog.
     */
    public HttpRequestTask progressDialog;
    public  ResponseParser response;
    /**
     * Drives both `sendRequest`, which picks the request, and `onResponse`, which picks the screen
     * on success. `onResponse` reads the value current when the reply arrives, not the one used to
     * send the request.
     */
    public String mode=null;
    public  ImageView backButton,logoutButton;
    public Button addBeneButton;
    public TextView withoutBeneTab, withBeneTab;
    public View withoutBeneLine, withBeneLine;
    public LinearLayout withoutBeneLayout,withBeneLayout;
    @Nullable public Typeface regularTypeface,  boldTypeface;
    /**
     * Filled in `onBackPressed` from the fragment now in the container. When the container is
     * empty it keeps its earlier value, which starts as null.
     */
    public String currentTag;
    /**
     * Called with the raw reply text. Checks run in order: empty reply, a fixed timeout marker, a
     * reply with neither description nor error code, then error code, then response code with
     * error status. Any exception thrown while parsing or dispatching ends in the generic server
     * error.
     */
    @Override
    public void onResponse(String adaptercheck) {
        try {
            // The loading dialog is dismissed before any branch, so it closes on every outcome,
            // errors included.
            progressDialog.loadingDialog.dismiss();
            if(!StringUtils2.nullToEmpty(adaptercheck).isEmpty()) {
                if (StringUtils2.nullToEmpty(adaptercheck).length() != 0) {
                    // A reply equal to this fixed marker means a timeout and is never handed to
                    // `ResponseParser`.
                    if (adaptercheck.equalsIgnoreCase(StringDecryptor.decrypt(-64034482371515L))) {
                        AppUtils.showTimeoutError(this);
                    } else {
                        response = new ResponseParser(adaptercheck, this);
                        String errDec = response.getDescription();
                        String errCode = response.getErrorCode();
                        // When both description and error code come back empty, the reply carries
                        // nothing to show, so the generic server error is used.
                        if (StringUtils2.nullToEmpty(errDec).length()==0 && StringUtils2.nullToEmpty(errCode).length()==0) {
                            AppUtils.showServerError(this);
                        } else {
                            if (response.getErrorCode().equalsIgnoreCase("V2244")) {
                                errDec = response.getDescription();
                                String[] filePaths=AppUtils.filePaths;
                                boolean flag=AppFlags2.enabled;
                            } else if (response.getResponseCode().length()!=0 && response.getErrorStatus().length()==0) {
                                // A success-shaped reply without a message is rejected before its
                                // response code is even checked.
                                if(response.getMessage().length()==0){
                                    AppUtils.showServerError(this);
                                    return;
                                }
                                // On "00" the fragment area is shown and the detail text hidden
                                // before `mode` selects what goes in the container.
                                if (response.getResponseCode().equals("00")) {
                                    fragmentContainer.setVisibility(View.VISIBLE);
                                    detailText.setVisibility(View.GONE);
                                    // This mode makes the add button visible again. The
                                    // description is passed, unparsed, as a fragment argument to
                                    // the transfer list.
                                    if (mode.equalsIgnoreCase(StringDecryptor.decrypt(-64090316946363L))) {
                                        addBeneButton.setVisibility(View.VISIBLE);
                                        Bundle bundle = new Bundle();
                                        bundle.putString(StringDecryptor.decrypt(-64159036423099L), response.getDescription());
                                        Fragment fragment = new BillerWithBeneListTransferFragment();
                                        fragment.setArguments(bundle);
                                        // Each branch uses its own tag, and `onBackPressed` later
                                        // compares the container's tag against fixed tags.
                                        showFragment(fragment, StringDecryptor.decrypt(-64128971652027L));
                                    } else if (mode.equalsIgnoreCase(StringDecryptor.decrypt(-64189101194171L))) {
                                        // Only this mode also stores the reply message through
                                        // `LabelLoader` before showing the image list.
                                        LabelLoader.saveMessage(this,response.getMessage());
                                        Bundle bundle = new Bundle();
                                        bundle.putString(StringDecryptor.decrypt(-64270705572795L), response.getDescription());
                                        Fragment fragment = new BillerWitoutBeneImageList();
                                        fragment.setArguments(bundle);
                                        showFragment(fragment, StringDecryptor.decrypt(-64378079755195L));
                                    } else if (mode.equalsIgnoreCase(StringDecryptor.decrypt(-64403849558971L))) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString(StringDecryptor.decrypt(-64519813675963L), response.getDescription());
                                        Fragment fragment = new BillerWithBeneListFragment();
                                        fragment.setArguments(bundle);
                                        showFragment(fragment, StringDecryptor.decrypt(-64489748904891L));
                                    } else {//Add Biller
                                        // The whole raw reply goes into a static field rather than
                                        // the intent; the intent carries only a title from
                                        // resources and one fixed extra pair.
                                        AppUtils2.billerResponse = adaptercheck;
                                        Intent intent = new Intent(BillpaymentMainActivity.this, AddBillerForm.class);
                                        intent.putExtra(IntentKeys.commonExtras[8], getResources().getString(R.string.Billers));
                                        intent.putExtra(IntentKeys.commonExtras[9], IntentKeys.commonExtras[10]);
                                        startActivity(intent);
                                    }
                                } else {
                                    // A "01" code whose message contains a certain text hides the
                                    // container and shows the message as plain text. Every other
                                    // non-"00" code shows the message in a dialog.
                                    if (response.getResponseCode().equals("01")&&response.getMessage().contains(StringDecryptor.decrypt(-64554173414331L))) {
                                        fragmentContainer.setVisibility(View.GONE);
                                        detailText.setVisibility(View.VISIBLE);
                                        detailText.setText(response.getMessage());
                                    }else{
                                        AppUtils.showDialogMessage(response.getMessage(),this);
                                    }
                                }
                            } else if (response.getErrorStatus().equalsIgnoreCase("98")) {
                                // Error status "98" shows the logout dialog with the reply
                                // description.
                                AppUtils.showLogoutDialog(response.getDescription(),this);

                            } else {
                                AppUtils.showErrorMessage(response.getDescription(),this);
                            }
                        }
                    }
                }
            }else{
                AppUtils.showServerError(this);
            }
        }catch (Exception e){
            e.getStackTrace();
            AppUtils.showServerError(this);
        }
    }



    /**
     * Replaces whatever is in `R.id.container` and commits without adding to the back stack. Each
     * new list takes the place of the previous one, and the tag is what `onBackPressed` later
     * reads.
     */
    public final void showFragment(Fragment fragment, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment, tag);
        fragmentTransaction.commit();
    }
    /**
     * Maps `mode` to a request id. Two modes share `billerRequestIds[1]`, one uses
     * `paymentRequestIds[0]`, one uses the logout request string, and two use
     * `billerRequestIds[0]`. Any other mode leaves `params` null.
     */
    public void sendRequest(){
        RequestParams params;
        RequestBuilder builder=new RequestBuilder();
        if(mode.equalsIgnoreCase(StringDecryptor.decrypt(-65430346742715L)) || mode.equalsIgnoreCase(StringDecryptor.decrypt(-64403849558971L))){
            params=builder.build(RequestKeys.billerRequestIds[1],this);
        }else if(mode.equalsIgnoreCase(StringDecryptor.decrypt(-65546310859707L))){
            params=builder.build(RequestKeys.paymentRequestIds[0],this);
        }else if(mode.equalsIgnoreCase(StringDecryptor.decrypt(-65559195761595L))) {
            params = builder.build(getResources().getString(R.string.LOG_OUT_REQ), this);
        }else if(!mode.equalsIgnoreCase(StringDecryptor.decrypt(-65675159878587L))&&!mode.equalsIgnoreCase(StringDecryptor.decrypt(-65743879355323L))){
            params=null;
        }else{
            params=builder.build(RequestKeys.billerRequestIds[0],this);
        }
        // With no network only the network error is shown: no task is created and `progressDialog`
        // keeps the previous task.
        if(DialogUtils.isNetworkAvailable(this)) {
            progressDialog = new HttpRequestTask();
            // `context` and `listener` are set before `execute`, so the reply comes back to this
            // activity's `onResponse`.
            progressDialog.context = this;
            progressDialog.listener=this;
            progressDialog.execute(RequestParams.serialize(params));
        }
        else{
            AppUtils.showNetworkError(this);
        }
    }

    /**
     * Finishes the activity when the container's tag is null or matches one of three fixed tags.
     * Otherwise it pops the back stack, shows the add button again, or finishes when the stack is
     * empty.
     */
    @Override
    public void onBackPressed() {
        // Reads the fragment now in the container. With no fragment, `currentTag` is left as it
        // was, so the first press before any fragment finds it null and finishes.
        final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment != null) {
            currentTag = fragment.getTag();
        }
        if (currentTag == null || currentTag.equalsIgnoreCase(StringDecryptor.decrypt(-65722404518843L))||currentTag.equalsIgnoreCase(StringDecryptor.decrypt(-65782534060987L))||currentTag.equalsIgnoreCase(StringDecryptor.decrypt(-65864138439611L))) {
            finish();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            addBeneButton.setVisibility(View.VISIBLE);
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    /**
     * `AppUtils.setupActivity` runs before `super.onCreate` and `setContentView`. All views and
     * listeners are bound before the first `sendRequest`, because a reply handler may touch any of
     * them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppUtils.setupActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.billpaymain_lay);
        fragmentContainer =  findViewById(R.id.container);
        detailText =  findViewById(R.id.tv_detail);
        headerText =  findViewById(R.id.form_header);
        backButton =  findViewById(R.id.back);
        ImageView imageView =  findViewById(R.id.image);
        imageView.setImageResource(R.drawable.billpay_white);
        withBeneLayout =  findViewById(R.id.withbene_ll);
        withoutBeneLayout =  findViewById(R.id.withoutbene_ll);
        headerText.setText(getResources().getString(R.string.Bill_Payments));

        // Fonts are picked by index in `AppConstants.fontNames`: index 1 for bold and index 5 for
        // regular. Index 6 loads a local light face.
        boldTypeface = AppUtils2.getTypeface(AppConstants.fontNames[1],this);
        regularTypeface = AppUtils2.getTypeface(AppConstants.fontNames[5],this);
        regularTypeface = AppUtils2.getTypeface(AppConstants.fontNames[5],this);
        Typeface lightTypeface = AppUtils2.getTypeface(AppConstants.fontNames[6],this);
        headerText.setTypeface(boldTypeface);
        addBeneButton = findViewById(R.id.add_bene);
        withBeneTab = findViewById(R.id.tv_withbene);
        withoutBeneTab =  findViewById(R.id.tv_withoutbene);
        withBeneLine = findViewById(R.id.line_withbene);
        withoutBeneLine =  findViewById(R.id.line_withoutbene);
        logoutButton =  findViewById(R.id.logout);
        detailText.setTypeface(regularTypeface);
        addBeneButton.setTypeface(regularTypeface);
        withBeneTab.setTypeface(boldTypeface);
        withoutBeneTab.setTypeface(boldTypeface);
        // Logout goes through a confirmation dialog rather than ending the session directly.
        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.showLogoutConfirm(BillpaymentMainActivity.this);
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header back button always finishes, skipping the tag and back-stack checks
                // in `onBackPressed`.
                finish();
            }
        });
        addBeneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches `mode` and re-requests; the reply is routed by the mode branches in
                // `onResponse`.
                mode=StringDecryptor.decrypt(-65254253083579L);
                sendRequest();
            }
        });
        // When the intent has no "mode" extra, a fixed default mode is used for the first request.
        mode=getIntent().hasExtra("mode") ? getIntent().getStringExtra("mode") : StringDecryptor.decrypt(-65417461840827L); // the Beneficiaries menu asks for "beneList"
        sendRequest();
        // Hidden at start. Only the first success branch of `onResponse`, or a back-stack pop,
        // makes it visible again.
        addBeneButton.setVisibility(View.GONE);
        // Hides the add button, underlines this tab and greys the other, then re-requests under
        // this tab's mode.
        withoutBeneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addBeneButton.setVisibility(View.GONE);
                withBeneLine.setVisibility(View.GONE);
                withoutBeneLine.setVisibility(View.VISIBLE);
                withoutBeneTab.setTextColor(ContextCompat.getColor(BillpaymentMainActivity.this, R.color.textcolor));
                withBeneTab.setTextColor(ContextCompat.getColor(BillpaymentMainActivity.this, R.color.grey));
                mode=StringDecryptor.decrypt(-65318677593019L);
                sendRequest();
            }
        });
        // Colours are set twice. `formTextColor` and grey, applied after hiding the keyboard, are
        // the final tab text and underline colours, and the underline visibility swaps before
        // `mode` changes and a new request is sent.
        withBeneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                withBeneLine.setVisibility(View.VISIBLE);
                withoutBeneLine.setVisibility(View.GONE);
                withoutBeneTab.setTextColor(ContextCompat.getColor(BillpaymentMainActivity.this, R.color.grey));
                withBeneTab.setTextColor(ContextCompat.getColor(BillpaymentMainActivity.this, R.color.textcolor));
                KeyboardUtil.hideKeyboard(BillpaymentMainActivity.this);
                withBeneTab.setTextColor(getResources().getColor(R.color.formTextColor));
                withBeneLine.setBackgroundColor(getResources().getColor(R.color.formTextColor));
                withoutBeneTab.setTextColor(getResources().getColor(R.color.grey));
                withoutBeneLine.setBackgroundColor(getResources().getColor(R.color.grey));
                mode= StringDecryptor.decrypt(-63836913875899L);
                sendRequest();
            }
        });
    }

}
