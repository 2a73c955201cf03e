/*
 * Shows a transaction history screen: a list built from a JSON array passed in the "response"
 * intent extra, plus tabs linked to a pager. onCreate prepares the activity, inflates the layout,
 * looks up the views, sets the header font and text, and then calls loadTransactions.
 * loadTransactions depends on miniItemList already being assigned by onCreate. After that,
 * onCreate links the tab strip and the pager in both directions and wires the logout and back
 * buttons. onResponse ignores its argument and shows the server error.
 */
package com.mellenex.fib.postlogin.ft.trf;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mellenex.fib.commadpter.HistoryAdapter;
import com.mellenex.fib.ui.R;
import com.mellenex.fib.utility.BaseActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.HistoryPagerAdapter;
import unnamed.ItemOffsetDecoration;
import unnamed.ResponseListener;
import unnamed.HistoryItem;
import unnamed.ViewUtils;

public class History extends BaseActivity implements ResponseListener {

    /**
     * Filled by loadTransactions and handed to the adapter. It is never cleared, so a second call
     * to loadTransactions would append every row again.
     */
    public final ArrayList<HistoryItem> items = new ArrayList<>();
    public RecyclerView miniItemList;
    public ImageView backButton, logoutButton;
    public HistoryAdapter adapter;
    public TextView formHeader;

    public TabLayout tabLayout;
    public ViewPager viewPager;


    @Override
    public void onResponse(String response) {
        try {
            // The response is not used here; the server error is always shown.
            throw new NullPointerException();
        } catch (Exception e) {
            e.getStackTrace();
            AppUtils.showServerError(History.this);
        }
    }



    /**
     * Builds one HistoryItem per array element and shows them in miniItemList. Any parsing failure
     * is caught by the inner catch, and the adapter is still attached to whatever was added before
     * the failure.
     */
    public final void loadTransactions() {
        try {
            String data = getIntent().getStringExtra("response");

            try {
                // The list is made visible before parsing, so it still shows, possibly empty, when
                // the extra is missing or malformed.
                miniItemList.setVisibility(View.VISIBLE);
                JSONArray jsonArray = new JSONArray(data);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);

                    // getString throws if an element lacks any of these five keys. That ends the
                    // loop at that element, and earlier rows are kept.
                    String amount = object.getString("Amount");
                    String tran_date = object.getString("Tran Date");
                    String trxtype = object.getString("trxtype");
                    String remarks = object.getString("remarks");
                    String account_number = object.getString("Account Number");

                    HistoryItem transactionItem = new HistoryItem();
                    transactionItem.amount = amount;
                    transactionItem.type = trxtype;
                    // The transaction date is stored in detail, the trxtype in type, and the
                    // remarks in reason.
                    transactionItem.detail = tran_date;
                    transactionItem.reason = remarks;
                    transactionItem.account = account_number;

                    items.add(transactionItem);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // The adapter gets the same list object that the loop filled.
            adapter = new HistoryAdapter(this, items);
            miniItemList.setLayoutManager(new LinearLayoutManager(this));

            // Spacing between rows comes from the item_offset dimension resource.
            ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(this, R.dimen.item_offset);
            miniItemList.addItemDecoration(itemDecoration);
            // With nested scrolling off, the list does not pass its scroll events to a scrolling
            // parent.
            miniItemList.setNestedScrollingEnabled(false);
            miniItemList.setAdapter(adapter);

        } catch (Exception e) {
            ViewUtils.logError(e);
        }
    }

    /**
     * Static, so it is shared by every History instance. It is null until the first onCreate
     * assigns it.
     */
    @Nullable
    public static Typeface typeface;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            // The setup call runs before super.onCreate, so whatever it configures is already in
            // place when the base activity is created.
            AppUtils.setupActivity(History.this);
            super.onCreate(savedInstanceState);
            String tag = ViewUtils.tag;
            setContentView(R.layout.history);

            backButton = findViewById(R.id.back);
            logoutButton = findViewById(R.id.logout);
            miniItemList = findViewById(R.id.miniitemlist);

            tabLayout = findViewById(R.id.tabLayout);
            viewPager = findViewById(R.id.viewPager);

            // Only the font at index 1 is kept and used for the header.
            typeface = ViewUtils.getTypeface(AppConstants.fontNames[1], this);
            ViewUtils.getTypeface(AppConstants.fontNames[2], this);
            ViewUtils.getTypeface(AppConstants.fontNames[5], this);

            formHeader = findViewById(R.id.form_header);
            formHeader.setTypeface(typeface);
            formHeader.setText(getString(R.string.History));
            ImageView imageView = findViewById(R.id.image);
            imageView.setImageResource(R.drawable.history_w);

            // This must come after miniItemList is looked up. Otherwise its calls on a null list
            // throw and are only logged by the outer catch.
            loadTransactions();

            // Initializing PagerAdapter and passing it Fragment Manager reference & Tabs count
            HistoryPagerAdapter pagerAdapter = new HistoryPagerAdapter(this, getSupportFragmentManager(), tabLayout.getTabCount());

            // Adding adapter to pager
            viewPager.setAdapter(pagerAdapter);

            // Adding onTabSelectedListener to switch fragments as user selects Tabs
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Tab taps move the pager here, and swipes move the tab through the
                    // page-change listener above, so the two stay in step.
                    viewPager.setCurrentItem(tab.getPosition());
                    int index = tab.getPosition();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            logoutButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.showLogoutConfirm(History.this);
                }
            });


            // Onclick listeners
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes the screen in the same way as the system back button.
                    finish();
                }
            });
        } catch (Exception e) {
            // Any failure during setup is logged, and the activity stays open with whatever was
            // set up before the failure.
            ViewUtils.logError(e);
        }




    }
}
