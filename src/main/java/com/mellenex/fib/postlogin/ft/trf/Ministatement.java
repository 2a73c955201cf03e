/*
 * Shows an account mini-statement screen in which filter labels choose the most recent
 * transactions ("History"), the last 7, 30 or 90 days, or a custom date range. Each preset click
 * stores a key in selectedFilter and calls fetchStatement, which builds a request payload and runs
 * it on an HttpRequestTask with this activity as the listener. The task hands the raw reply back
 * to handleResponse, which checks the status fields and parses the transaction array. The filter
 * still held in selectedFilter decides which adapter binds the rows to the shared RecyclerView.
 * The date-range label and the fifth tab instead place a FullstateFragment in the container
 * layout.
 */
package com.mellenex.fib.postlogin.ft.trf;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mellenex.fib.application.GlobalClass;
import com.mellenex.fib.commadpter.MinistateAdapter;
import com.mellenex.fib.commadpter.MinistatementAdapter;
import com.mellenex.fib.ui.R;
import com.mellenex.fib.utility.BaseActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.ApiClient;
import unnamed.RequestKeys;
import unnamed.DialogUtils;
import unnamed.HttpRequestTask;
import unnamed.IntentKeys;
import unnamed.LabelLoader;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ItemOffsetDecoration;
import unnamed.StatementTransaction;
import unnamed.StatementTransaction;
import unnamed.StringUtils2;
import unnamed.HistoryPagerAdapter;

/**
 * Activity that also acts as the ResponseListener for its own requests, so the request, the reply
 * and all view updates stay on this one screen.
 */
public class Ministatement extends BaseActivity implements ResponseListener {
    public RequestParams requestParams;
    public RecyclerView itemList;
    /**
     * Filter key compared by both fetchStatement and handleResponse ("History", "last7days",
     * "last30days", "last90days" or "logout"). It is read again when the reply arrives, so the
     * value current at that moment decides how the reply is parsed.
     */
    public String selectedFilter;
    /**
     * Adapter for the History list, rebuilt on each successful History reply.
     */
    public MinistatementAdapter adater;
    /**
     * Adapter for the 7, 30 and 90 day lists, rebuilt on each successful day-range reply.
     */
    public MinistateAdapter dayadapter;
    public ImageView back, logout;
    /**
     * Filter labels. Their text colours, together with the underline views, mark which filter is
     * current.
     */
    public TextView formHeading, last5, last7days, last30days, last3months, setDate, failureTxt;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * Message area shown together with failureTxt when the server returns a non-success Status;
     * fetchStatement hides it again.
     */
    public RelativeLayout txt;
    /**
     * Fonts loaded in onCreate: tf for the heading, tf2 for the filter labels and the failure
     * text.
     */
    @Nullable
    public Typeface tf, tf2;
    /**
     * Indicator views under the five filter labels. Each click handler shows its own indicator and
     * hides the other four.
     */
    public View last5Underline, last7daysUnderline, last30daysUnderline, last3monthsUnderline, setDateUnderline;
    /**
     * Task of the latest request. handleResponse dismisses its progressDialog, so fetchStatement
     * assigns it before calling execute.
     */
    public HttpRequestTask rt;
    /**
     * Hosts FullstateFragment for the date-range view and is hidden for the preset filters.
     */
    public LinearLayout container;
    /**
     * Rows parsed for History. They are cleared in fetchStatement, in the click handlers and again
     * on a successful reply, before new rows are added.
     */
    public final ArrayList<StatementTransaction> transactions = new ArrayList<>();
    /**
     * Rows parsed for the day-range filters, cleared at the start of each parse.
     */
    public final ArrayList<StatementTransaction> daytransaction = new ArrayList<>();

    /**
     * Receives the raw reply to the request started by fetchStatement. Empty or null text and the
     * literal TIMEDOUT each get their own dialog. Otherwise the reply is JSON: a non-empty
     * statuscodep means an error, while an empty one means ResultMessage holds a second JSON text
     * carrying Status and the transaction array. Any exception, such as a missing key, ends in the
     * generic server error.
     */
    @Override
    public void handleResponse(String response) {
        try {
            // Dismissed first, so the progress dialog closes on every path, including the error
            // dialogs below.
            rt.progressDialog.dismiss();
            if ((StringUtils2.nullToEmpty(response)).isEmpty() || StringUtils2.nullToEmpty(response).length() == 0) {
                AppUtils.showServerError(Ministatement.this);
            } else if (response.equalsIgnoreCase("TIMEDOUT")) {
                AppUtils.showTimeoutError(this);
            } else {
                JSONObject respObj = new JSONObject(response);

                // getString throws if statuscodep is absent, which lands in the outer catch. An
                // empty value means the request itself succeeded.
                if (respObj.getString("statuscodep").length() != 0) {
                    // Code 98 shows a dialog that logs the user out; any other non-empty code only
                    // shows ResultMessage.
                    if (respObj.getString("statuscodep").equalsIgnoreCase("98")) {
                        AppUtils.showLogoutDialog(respObj.getString("ResultMessage"), this);
                    } else {
                        AppUtils.showErrorMessage(respObj.getString("ResultMessage"), this);
                    }
                } else {
                    // ResultMessage is JSON text nested inside the outer object, so it is parsed a
                    // second time. Despite the variable name, the result is an object.
                    JSONObject jsonArray = new JSONObject(respObj.getString("ResultMessage"));
                    // The first response key names the payload field. An empty value there counts
                    // as a server error before Status is even checked.
                    if (jsonArray.getString(IntentKeys.RESPONSE_KEYS[0]).length() == 0) {
                        AppUtils.showServerError(Ministatement.this);
                    } else if (jsonArray.getString("Status").equals("00")) {
                        if (transactions.size() > 0) {
                            transactions.clear();
                        }
                        // The filter at reply time picks the parse. History rows, which include
                        // the balance, go to MinistatementAdapter, and day-range rows go to
                        // MinistateAdapter.
                        if (this.selectedFilter.equalsIgnoreCase("History")) {
                            try {
                                itemList.setVisibility(View.VISIBLE);
                                // The payload field holds the array as a string, so it is parsed
                                // again. For example, a payload of two objects gives two
                                // StatementTransaction rows in server order.
                                JSONArray jArr = new JSONArray(jsonArray.getString(IntentKeys.RESPONSE_KEYS[0]));
                                for (int i = 0; i < jArr.length(); i++) {
                                    JSONObject jObj = jArr.getJSONObject(i);
                                    String TranAmt = jObj.getString("TranAmt");
                                    String TranDate = jObj.getString("TranDate");
                                    String TranType = jObj.getString("TranType");
                                    String TranCurrency = jObj.getString("TranCurrency");
                                    String BalAmt = jObj.getString("BalAmt");
                                    String Narration = jObj.getString("Narration");
                                    StatementTransaction obj = new StatementTransaction();
                                    obj.amount = TranAmt;
                                    obj.type = TranType;
                                    obj.date = TranDate;
                                    obj.currency = TranCurrency;
                                    obj.balance = BalAmt;
                                    obj.narration = Narration;
                                    transactions.add(obj);
                                }
                            } catch (Exception e) {
                                // If parsing fails partway, the rows already added are kept, and
                                // the code below still binds them.
                                e.printStackTrace();
                            }
                            // A new adapter is built on every reply rather than updating the old
                            // one, so the list shows the freshly filled rows.
                            adater = new MinistatementAdapter(Ministatement.this, transactions);
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(Ministatement.this);
                            itemList.setLayoutManager(new LinearLayoutManager(Ministatement.this));
                            ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(Ministatement.this, R.dimen.item_offset);
                            // The count guard stops item offsets from stacking each time a reply
                            // is bound, because the same RecyclerView is reused across all
                            // filters.
                            if (itemList.getItemDecorationCount() == 0) {
                                itemList.addItemDecoration(itemDecoration);
                            }
                            itemList.setAdapter(adater);
                        } else if (this.selectedFilter.equalsIgnoreCase("last7days") ||
                                this.selectedFilter.equalsIgnoreCase("last30days") || this.selectedFilter.equalsIgnoreCase("last90days")) {
                            try {
                                // Cleared here rather than in the click handlers, so the previous
                                // day-range rows are dropped only once the new reply is being
                                // parsed.
                                daytransaction.clear();
                                JSONArray jArr = new JSONArray(jsonArray.getString(IntentKeys.RESPONSE_KEYS[0]));
                                for (int i = 0; i < jArr.length(); i++) {
                                    JSONObject jObj = jArr.getJSONObject(i);
                                    String TranAmt = jObj.getString("TranAmt");
                                    String TranDate = jObj.getString("TranDate");
                                    String TranType = jObj.getString("TranType");
                                    String BalAmt = jObj.getString("BalAmt");
                                    String Narration = jObj.getString("Narration");
                                    String TranCurrency = jObj.getString("TranCurrency");
                                    StatementTransaction obj = new StatementTransaction();
                                    obj.amount = TranAmt;
                                    obj.type = TranType;
                                    obj.date = TranDate;
                                    obj.currency = TranCurrency;
                                    obj.narration = Narration;
                                    daytransaction.add(obj);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Day-range rows bind through MinistateAdapter. As with History, a
                            // partial parse still binds whatever was read.
                            dayadapter = new MinistateAdapter(Ministatement.this, daytransaction);
                            itemList.setLayoutManager(new LinearLayoutManager(Ministatement.this));
                            ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(Ministatement.this, R.dimen.item_offset);
                            if (itemList.getItemDecorationCount() == 0) {
                                itemList.addItemDecoration(itemDecoration);
                            }
                            itemList.setAdapter(dayadapter);
                        }
                    } else {
                        // Failure path: shows the message area, hides both the list and the
                        // date-range container, and displays the payload field text as the reason.
                        txt.setVisibility(View.VISIBLE);
                        failureTxt.setVisibility(View.VISIBLE);
                        container.setVisibility(View.GONE);
                        itemList.setVisibility(View.GONE);
                        failureTxt.setText(jsonArray.getString(IntentKeys.RESPONSE_KEYS[0]));
                    }
                }
            }
        } catch (Exception e) {
            e.getStackTrace();
            AppUtils.showServerError(Ministatement.this);
        }
    }

    // Builds the request for the selected filter and sends it when a network is available
    public void fetchStatement() {
        // Clears the History rows and hides the failure area before the request is built, so an
        // earlier failure message does not stay on screen.
        try {
            if (transactions.size() > 0) {
                transactions.clear();
            }
            txt.setVisibility(View.GONE);
            itemList.setVisibility(View.VISIBLE);
            final RequestBuilder requestBuilder = new RequestBuilder();
            // History uses the second request type plus the service name label. The filter
            // comparisons in this method are case-sensitive.
            if (this.selectedFilter.equalsIgnoreCase("History")) {
                requestParams = requestBuilder.XMLPayload(RequestKeys.REQUEST_TYPES[1], this);
                requestParams.put(IntentKeys.statementKeys[1], LabelLoader.loadLabels("ServiceName", this)[0]);
            } else if (this.selectedFilter.equals("logout")) {
                requestParams = requestBuilder.XMLPayload(getResources().getString(R.string.LOG_OUT_REQ), this);
            } else if (this.selectedFilter.equals("last7days") || this.selectedFilter.equals("last30days") || this.selectedFilter.equals("last90days")) {
                requestParams = requestBuilder.XMLPayload(IntentKeys.statementKeys[3], this);
                requestParams.put(IntentKeys.statementKeys[1], LabelLoader.loadLabels("ServiceName", this)[0]);
                if (selectedFilter.equals("last7days")) {
                    requestParams.put(IntentKeys.statementKeys[2], "7");
                } else if (selectedFilter.equals("last30days")) {
                    requestParams.put(IntentKeys.statementKeys[2], "30");
                } else if (selectedFilter.equals("last90days")) {
                    requestParams.put(IntentKeys.statementKeys[2], "90");
                }
            }
            // With no network, the request is built but not sent and only the network error is
            // shown. Otherwise a new task is created, stored in rt and given this activity as both
            // context and listener.
            if (DialogUtils.isNetworkAvailable(this)) {
                rt = new HttpRequestTask();
                rt.context = this;
                rt.listener = this;
                rt.execute(RequestParams.toPayload(requestParams));
            } else {
                AppUtils.showNetworkError(this);
            }
        } catch (Exception e) {
            // Any failure while building, such as a missing label, is logged, and no request is
            // sent.
            AppUtils2.logException(e);

        }
    }

    /**
     * Defers entirely to the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Binds the views, styles the labels, starts the History fetch, and wires the five filter
     * labels, the tabs and the header buttons. Everything runs inside one try, so a failure at any
     * step is logged and the rest of the setup is skipped.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            AppUtils.setupActivity(this);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.ministatement_lay);
            Bundle bundle = new Bundle();
            bundle.putString("item_name", "Statement Service");
            // Logs a select_content analytics event naming this service each time the screen is
            // created.
            GlobalClass.firebaseAnalytics.logEvent("select_content", bundle);
            back = (ImageView) findViewById(R.id.back);
            logout = (ImageView) findViewById(R.id.logout);
            last5Underline = findViewById(R.id.view1);
            last7daysUnderline = findViewById(R.id.view2);
            last30daysUnderline = findViewById(R.id.view3);
            last3monthsUnderline = findViewById(R.id.view4);
            setDateUnderline = findViewById(R.id.view5);

            itemList = (RecyclerView) findViewById(R.id.miniitemlist);
            itemList.setVerticalScrollBarEnabled(true);

            tabLayout = (TabLayout) findViewById(R.id.tabLayout);
            formHeading = (TextView) findViewById(R.id.form_header);
            viewPager = (ViewPager) findViewById(R.id.viewPager);
            last5 = (TextView) findViewById(R.id.last5transaction);
            last7days = (TextView) findViewById(R.id.last7days);
            last30days = (TextView) findViewById(R.id.last30days);
            last3months = (TextView) findViewById(R.id.last3months);
            container = (LinearLayout) findViewById(R.id.container);
            setDate = (TextView) findViewById(R.id.setDate);
            txt = (RelativeLayout) findViewById(R.id.textLayout);
            failureTxt = (TextView) findViewById(R.id.failuretext);
            // The date-range container starts hidden because the first view shown is the History
            // list.
            container.setVisibility(View.GONE);
            tf = AppUtils2.loadTypeface(AppConstants.FONTS[1], Ministatement.this);
            tf2 = AppUtils2.loadTypeface(AppConstants.FONTS[5], Ministatement.this);
            AppUtils2.loadTypeface(AppConstants.FONTS[0], Ministatement.this);
            AppUtils2.loadTypeface(AppConstants.FONTS[6], Ministatement.this);
            formHeading.setTypeface(tf);
            formHeading.setText(getString(R.string.Statement));
            setDate.setTypeface(tf2);
            last5.setTypeface(tf2);
            last7days.setTypeface(tf2);
            last30days.setTypeface(tf2);
            last3months.setTypeface(tf2);
            failureTxt.setTypeface(tf2);
            ImageView mimage = (ImageView) findViewById(R.id.image);
            mimage.setImageResource(R.drawable.statement);
            // The starting selection is History, so only its underline and label colour are set
            // here, matching the filter assigned below.
            last5Underline.setVisibility(View.VISIBLE);
            tabLayout.setTabTextColors(ColorStateList.valueOf(getResources().getColor(R.color.textcolor)));
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.last5transactions)));
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.last7days)));
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.last30days)));
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.last3months)));
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.setdate)));
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            last5.setTextColor(getResources().getColor(R.color.textcolor));
            // Set before fetchStatement because both the request builder and the reply handler
            // branch on it.
            selectedFilter = "History";
            fetchStatement();
            // Empties the date-range container so no fragment view from an earlier state remains.
            container.removeAllViews();
            // Each preset label click follows the same steps: clear rows, empty and hide the
            // container and list, grey every label but the chosen one, show only its underline,
            // set the filter and fetch.
            last7days.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (transactions.size() > 0) {
                        transactions.clear();
                    }
                    container.removeAllViews();
                    itemList.setVisibility(View.GONE);
                    failureTxt.setVisibility(View.GONE);
                    ApiClient.setTextColor(Ministatement.this, R.color.grey, last5);
                    ApiClient.setTextColor(Ministatement.this, R.color.textcolor, last7days);
                    ApiClient.setTextColor(Ministatement.this, R.color.grey, last30days);
                    ApiClient.setTextColor(Ministatement.this, R.color.grey, last3months);
                    ApiClient.setTextColor(Ministatement.this, R.color.grey, setDate);
                    last7daysUnderline.setVisibility(View.VISIBLE);
                    last5Underline.setVisibility(View.GONE);
                    last30daysUnderline.setVisibility(View.GONE);
                    last3monthsUnderline.setVisibility(View.GONE);
                    setDateUnderline.setVisibility(View.GONE);
                    // Set just before fetching, so both the request and the later reply take the
                    // 7-day branch.
                    selectedFilter = "last7days";
                    fetchStatement();
                }
            });
            // Returns to the latest-transactions view, which uses the History filter key.
            last5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (transactions.size() > 0) {
                        transactions.clear();
                    }
                    container.removeAllViews();
                    itemList.setVisibility(View.GONE);
                    ApiClient.setTextColor(Ministatement.this, R.color.textcolor, last5);
                    ApiClient.setTextColor(Ministatement.this, R.color.grey, last7days);
                    ApiClient.setTextColor(Ministatement.this, R.color.grey, last30days);
                    ApiClient.setTextColor(Ministatement.this, R.color.grey, last3months);
                    ApiClient.setTextColor(Ministatement.this, R.color.grey, setDate);
                    failureTxt.setVisibility(View.GONE);
                    container.setVisibility(View.GONE);
                    selectedFilter = "History";
                    last5Underline.setVisibility(View.VISIBLE);
                    last7daysUnderline.setVisibility(View.GONE);
                    last30daysUnderline.setVisibility(View.GONE);
                    last3monthsUnderline.setVisibility(View.GONE);
                    setDateUnderline.setVisibility(View.GONE);
                    fetchStatement();
                }
            });
            last30days.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    container.removeAllViews();
                    failureTxt.setVisibility(View.GONE);
                    itemList.setVisibility(View.GONE);
                    if (transactions.size() > 0) {
                        transactions.clear();
                    }
                    ApiClient.setTextColor(Ministatement.this, R.color.grey, last5);
                    ApiClient.setTextColor(Ministatement.this, R.color.grey, last7days);
                    ApiClient.setTextColor(Ministatement.this, R.color.textcolor, last30days);
                    ApiClient.setTextColor(Ministatement.this, R.color.grey, last3months);
                    ApiClient.setTextColor(Ministatement.this, R.color.grey, setDate);
                    last30daysUnderline.setVisibility(View.VISIBLE);
                    last5Underline.setVisibility(View.GONE);
                    last7daysUnderline.setVisibility(View.GONE);
                    last3monthsUnderline.setVisibility(View.GONE);
                    setDateUnderline.setVisibility(View.GONE);
                    selectedFilter = "last30days";
                    fetchStatement();

                }
            });
            // The label reads three months, but the filter key, and so the request, asks for 90
            // days.
            last3months.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    container.removeAllViews();
                    // Set at the top here; the order only matters in that it must come before
                    // fetchStatement.
                    selectedFilter = "last90days";
                    failureTxt.setVisibility(View.GONE);
                    container.setVisibility(View.GONE);
                    itemList.setVisibility(View.GONE);
                    if (transactions.size() > 0) {
                        transactions.clear();
                    }
                    ApiClient.setTextColor(Ministatement.this, R.color.grey, last5);
                    ApiClient.setTextColor(Ministatement.this, R.color.grey, last7days);
                    ApiClient.setTextColor(Ministatement.this, R.color.grey, last30days);
                    ApiClient.setTextColor(Ministatement.this, R.color.textcolor, last3months);
                    ApiClient.setTextColor(Ministatement.this, R.color.grey, setDate);
                    last3monthsUnderline.setVisibility(View.VISIBLE);
                    last5Underline.setVisibility(View.GONE);
                    last30daysUnderline.setVisibility(View.GONE);
                    last7daysUnderline.setVisibility(View.GONE);
                    setDateUnderline.setVisibility(View.GONE);
                    fetchStatement();
                }
            });

            // The date-range label sends no request. It shows the container and puts a new
            // FullstateFragment in it, replacing any earlier one under the tag FullStatement. The
            // replace is not added to the back stack, so back leaves the screen.
            setDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ApiClient.setTextColor(Ministatement.this, R.color.grey, last5);
                    ApiClient.setTextColor(Ministatement.this, R.color.grey, last7days);
                    ApiClient.setTextColor(Ministatement.this, R.color.grey, last30days);
                    ApiClient.setTextColor(Ministatement.this, R.color.grey, last3months);
                    ApiClient.setTextColor(Ministatement.this, R.color.textcolor, setDate);
                    itemList.setVisibility(View.GONE);
                    if (transactions.size() > 0) {
                        transactions.clear();
                    }
                    failureTxt.setVisibility(View.GONE);
                    setDateUnderline.setVisibility(View.VISIBLE);
                    last5Underline.setVisibility(View.GONE);
                    last30daysUnderline.setVisibility(View.GONE);
                    last3monthsUnderline.setVisibility(View.GONE);
                    last7daysUnderline.setVisibility(View.GONE);
                    container.setVisibility(View.VISIBLE);
                    FullstateFragment fragment = new FullstateFragment();
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.container, fragment, "FullStatement");
                    fragmentTransaction.commit();
                }

            });
            // The pager gets one page per tab, five in all, since every tab was added above.
            HistoryPagerAdapter adapter = new HistoryPagerAdapter
                    (this, getSupportFragmentManager(), tabLayout.getTabCount());
            viewPager.setAdapter(adapter);
            // Page swipes move the tab selection and tab selection moves the pager, keeping the
            // two in step.
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Any tab selection hides the list and shows the container. Only the fifth
                    // tab, at position 4, loads FullstateFragment; the others leave the container
                    // as it is.
                    viewPager.setCurrentItem(tab.getPosition());
                    itemList.setVisibility(View.GONE);
                    container.setVisibility(View.VISIBLE);
                    if (tab.getPosition() == 4) {
                        FullstateFragment fragment = new FullstateFragment();
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.container, fragment, "FullStatement");
                        fragmentTransaction.commit();
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            // Logout asks for confirmation rather than ending the session at once.
            logout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.showLogoutConfirm(Ministatement.this);
                }
            });
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The header back button finishes this activity.
                    Ministatement.this.finish();
                }

            });
        } catch (Exception ex) {
            // A setup failure is only logged. Views bound before it remain, and listeners after it
            // are not attached.
            AppUtils2.logException(ex);
        }
    }
}
