/*
 * Shows the biller-payment beneficiary screen: it loads the saved biller beneficiaries from the
 * server on start and lets the user begin adding a new biller. onCreate wires the views and sets
 * requestType before calling fetchBillers, which builds a request for that type and sends it
 * through an HttpRequestTask with this activity as listener. handleResponse then branches on the
 * status and on requestType. On success, the initial load hosts BillerWithBeneListFragment in the
 * container, while any other type stores the raw reply and opens AddBillerForm. The requestType
 * and task fields carry state from sending a request to handling its reply.
 */
package com.mellenex.fib.postlogin.ft.trf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mellenex.fib.BillPay.AddBillerForm;
import com.mellenex.fib.ui.R;
import com.mellenex.fib.ui.ftsamebank.withoutbenf.BillerWithBeneListFragment;
import com.mellenex.fib.utility.BaseActivity;

import unnamed.AppConstants;
import unnamed.RequestKeys;
import unnamed.IntentKeys;
import unnamed.LabelLoader;
import unnamed.RequestParams;
import unnamed.ResponseParser;
import unnamed.ResponseListener;
import unnamed.StringUtils2;
import unnamed.DialogUtils;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.RequestBuilder;
import unnamed.HttpRequestTask;

public class BillBeneList extends BaseActivity implements ResponseListener {

    @Nullable
    public Typeface buttonTypeface, filterTypeface, headerTypeface;
    public Button addBeneButton;
    public RequestParams request;
    public String requestType;
    public HttpRequestTask task;
    public ImageView logoutButton, backButton;
    public ResponseParser response;
    public TextView last5TransactionText, last7DaysText, last30DaysText, last3MonthsText, setDateText, headerText, detailText;
    public LinearLayout containerLayout;

    /**
     * Receives the reply to the request last sent by fetchBillers and reads the requestType field
     * at the time the reply arrives to decide what to show.
     */
    @Override
    public void handleResponse(String res) {
        try {
            // Relies on task having been assigned by fetchBillers; if it was never set, the
            // exception is caught below and reported as a server error.
            task.progressDialog.dismiss();
            if (!StringUtils2.nullToEmpty(res).isEmpty()
                    && StringUtils2.nullToEmpty(res).length() != 0) {
                // A literal TIMEDOUT reply is treated as a timeout and is not parsed.
                if (res.equalsIgnoreCase("TIMEDOUT")) {
                    AppUtils.showTimeoutError(BillBeneList.this);
                } else {
                    response = new ResponseParser(res, BillBeneList.this);
                    // Only replies with non-empty response data or a non-empty action code are
                    // handled; otherwise no message is shown.
                    if (StringUtils2.nullToEmpty(response.getResponseData()).length() != 0
                            || StringUtils2.nullToEmpty(response.getActionCode()).length() != 0) {
                        if (response.getActionCode().equalsIgnoreCase("V2244")) {
                            response.getResponseData();
                        } else if (response.getStatusCode().length() != 0
                                && response.getErrorCode().length() == 0) {
                            // Reached only when a status code is present and the error code is
                            // empty. With an empty status message nothing further happens.
                            if (response.getStatusMessage().length() != 0) {

                                // Status 00 is success. For example, the load started in onCreate
                                // sets getbillersBenList, so its success replaces the container
                                // with the beneficiary list fragment.
                                if (response.getStatusCode().equals("00")) {

                                    if (requestType.equalsIgnoreCase("getbillersBenList")) {
                                        Bundle bundle = new Bundle();
                                        // Hands the fragment the unparsed response data under the
                                        // key response.
                                        bundle.putString("response", response.getResponseData());
                                        BillerWithBeneListFragment billBeneListFragment = new BillerWithBeneListFragment();
                                        billBeneListFragment.setArguments(bundle);
                                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                        // Uses the same R.id.container that onCreate binds to
                                        // containerLayout, so the fragment fills that layout. The
                                        // tag BillerWithBene lets it be found later.
                                        transaction.replace(R.id.container, billBeneListFragment, "BillerWithBene");
                                        transaction.commit();
                                    } else {
                                        // Covers every other request type, which after the add
                                        // button tap is billersBenList. The full raw reply, not
                                        // just its data, goes into the static
                                        // AppUtils2.lastResponse before AddBillerForm starts.
                                        // Calling finish keeps this screen off the back stack.
                                        containerLayout.setVisibility(View.VISIBLE);
                                        detailText.setVisibility(View.GONE);
                                        AppUtils2.lastResponse = res;
                                        Intent i = new Intent(BillBeneList.this, AddBillerForm.class);
                                        i.putExtra("billersform", getResources().getString(R.string.Billers));
                                        i.putExtra("addbiller","Add Biller");
                                        startActivity(i);
                                        finish();
                                    }
                                } else if (response.getStatusCode().equals("01") && response.getStatusMessage().contains("not found")) {
                                    // Status 01 with a message containing "not found"
                                    // (case-sensitive) replaces the list area with the server's
                                    // message in detailText.
                                    containerLayout.setVisibility(View.GONE);
                                    detailText.setVisibility(View.VISIBLE);
                                    detailText.setText(response.getStatusMessage());
                                } else {
                                    // Any other status code shows its message in a dialog.
                                    AppUtils.showDialogMessage(response.getStatusMessage(), BillBeneList.this);
                                }
                            }
                        } else if (response.getErrorCode().equalsIgnoreCase("98")) {
                            // Error code 98 shows the logout dialog with the response data. Any
                            // other error code shows an error message.
                            AppUtils.showLogoutDialog(response.getResponseData(), BillBeneList.this);
                        } else {
                            AppUtils.showErrorMessage(response.getResponseData(), BillBeneList.this);
                        }
                    }
                }

            } else {
                AppUtils.showServerError(BillBeneList.this);
            }

        } catch (Exception e) {
            e.getStackTrace();
            // Any exception during parsing or UI updates falls back to the generic server error.
            AppUtils.showServerError(BillBeneList.this);
        }
    }

    /**
     * Builds the request matching requestType and sends it if the network is available. The reply
     * arrives asynchronously in handleResponse.
     */
    public void fetchBillers() {
        try {
            RequestBuilder requestObject = new RequestBuilder();

            // Type comparisons ignore case except logout, which must match exactly. History also
            // adds a service-name parameter taken from the first loaded label.
            if (requestType.equalsIgnoreCase("History")) {
                request = requestObject.build(RequestKeys.historyServices[1], BillBeneList.this);
                request.put(IntentKeys.serviceParams[1], LabelLoader.loadLabels("ServiceName", this)[0]);
            } else if (requestType.equals("logout")) {
                request = requestObject.build(getResources().getString(R.string.LOG_OUT_REQ),
                        BillBeneList.this);
            } else if (requestType.equalsIgnoreCase("billersBenList")) {
                request = requestObject.build(RequestKeys.billerServices[1], BillBeneList.this);
            } else if (requestType.equalsIgnoreCase("getbillersBenList")) {
                request = requestObject.build(RequestKeys.billerServices[0], BillBeneList.this);
            }
            // When offline, no new task is created and only the network error is shown, so
            // handleResponse is not triggered by this call.
            if (DialogUtils.isNetworkAvailable(this)) {
                task = new HttpRequestTask();
                // Registering this activity as listener routes the reply to handleResponse.
                task.listener = this;
                task.activity = this;
                task.sendRequest(RequestParams.serialize(request));
            } else {
                AppUtils.showNetworkError(this);
            }
        } catch (Exception e) {
            // Failures such as a null requestType are logged and not rethrown.
            AppUtils2.logException(e);
        }
    }

    /**
     * Keeps the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            // Runs the shared activity setup before super.onCreate and before the layout is
            // inflated.
            AppUtils.setupActivity(this);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.billbenelist);

            backButton = (ImageView) findViewById(R.id.back);
            logoutButton = (ImageView) findViewById(R.id.logout);

            final View view1 = (View) findViewById(R.id.view1);
            final View view2 = (View) findViewById(R.id.view2);
            final View view3 = (View) findViewById(R.id.view3);
            final View view4 = (View) findViewById(R.id.view4);
            final View view5 = (View) findViewById(R.id.view5);

            // The filter and button typefaces both load font index 5, and the header uses index 1.
            headerTypeface = AppUtils2.loadTypeface(AppConstants.fontNames[1], this);
            filterTypeface = AppUtils2.loadTypeface(AppConstants.fontNames[5], this);
            buttonTypeface = AppUtils2.loadTypeface(AppConstants.fontNames[5], this);

            RecyclerView miniItemList = (RecyclerView) findViewById(R.id.miniitemlist);
            TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
            headerText = (TextView) findViewById(R.id.form_header);
            ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);

            last5TransactionText = (TextView) findViewById(R.id.last5transaction);
            last7DaysText = (TextView) findViewById(R.id.last7days);
            last30DaysText = (TextView) findViewById(R.id.last30days);
            last3MonthsText = (TextView) findViewById(R.id.last3months);
            detailText = (TextView) findViewById(R.id.tv_detail);
            // This id is also the fragment host used in handleResponse.
            containerLayout = (LinearLayout) findViewById(R.id.container);
            setDateText = (TextView) findViewById(R.id.setDate);

            addBeneButton = (Button) findViewById(R.id.add_bene);
            addBeneButton.setTypeface(buttonTypeface);
            detailText.setTypeface(buttonTypeface);
            headerText.setTypeface(headerTypeface);
            headerText.setText(getString(R.string.Biller_Payments));
            setDateText.setTypeface(filterTypeface);
            last5TransactionText.setTypeface(filterTypeface);
            last7DaysText.setTypeface(filterTypeface);
            last30DaysText.setTypeface(filterTypeface);
            last3MonthsText.setTypeface(filterTypeface);
            ImageView imageView = (ImageView) findViewById(R.id.image);
            imageView.setImageResource(R.drawable.billpay_white);

            addBeneButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Switching the type before fetching makes a successful reply take the
                    // AddBillerForm branch in handleResponse.
                    requestType = "billersBenList";
                    fetchBillers();
                }
            });

            // The initial load must set requestType first, because both fetchBillers and
            // handleResponse branch on it.
            requestType = "getbillersBenList";
            fetchBillers();

            logoutButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Asks for confirmation before logging out and does not send the logout
                    // request directly.
                    AppUtils.showLogoutConfirm(BillBeneList.this);
                }
            });

            backButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Closes the screen directly and does not go through onBackPressed.
                    finish();
                }
            });

        } catch (Exception e) {
            // Setup failures are only logged, so the activity stays open with whatever views were
            // bound before the exception.
            AppUtils2.logException(e);
        }
    }

}
