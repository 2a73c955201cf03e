/*
 * Shows the funds-transfer menu. onCreate binds views with ButterKnife and calls setupViews, which
 * logs an analytics event and builds menu items from a string array and icon ids. It then fills
 * the RecyclerView and loads recent transactions. Tapping an item stores its position in
 * AppUtils.mode, refreshes the adapter, and routes the item's menuKey to IntentHolder.openTransfer
 * with one ConfigKeys.lookupSetB entry; disabled items do nothing. The activity field, set in
 * onCreate, is the context the click callback uses.
 */
package com.mellenex.fib.postlogin.ft.trf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellenex.fib.application.GlobalClass;
import com.mellenex.fib.ui.DashBoardActivity;
import com.mellenex.fib.ui.R;
import com.mellenex.fib.utility.BaseActivity;

import java.util.ArrayList;
import java.util.Map;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.ConfigKeys;
import unnamed.IconIds;
import unnamed.IntentHolder;
import unnamed.IntentKeys;
import unnamed.ItemList;
import unnamed.MenuItem3;
import unnamed.MenuItemFactory;
import unnamed.RecentTransactionLoader;
import unnamed.RecyclerTouchListener;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.StringDecryptor;
import unnamed.TransferRequest;

public class FundsTransferMenus extends BaseActivity implements ResponseListener {
    /**
     * Assigned in onCreate right after binding; the item-click callback reads it as its Activity
     * context.
     */
    public FundsTransferMenus activity;
    @BindView(R.id.form_header)
    public TextView form_header;
    @BindView(R.id.back)
    public ImageView hdrBack;
    @BindView(R.id.comRecyList)
    public RecyclerView comRecyList;
    @BindView(R.id.recentTrxLay)
    public LinearLayout recentTrxLay;
    /**
     * Built in setupViews; the click callback indexes it by adapter position, so list order must
     * match the order shown in the grid.
     */
    @Nullable
    public ArrayList<MenuItem3> items;
    @Nullable
    public Typeface headerTypeface;
    @NonNull
    public String title = StringDecryptor.decrypt(-162659816389563L);

    public FundsTransferMenus() {
        StringDecryptor.decrypt(-162664111356859L);
        StringDecryptor.decrypt(-162685586193339L);
        StringDecryptor.decrypt(-162689881160635L);
        new ItemList();
        new ItemList();
        new RequestParams();
        StringDecryptor.decrypt(-162676996258747L);
        StringDecryptor.decrypt(-162681291226043L);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
        AppUtils.setupActivity(this);
        super.onCreate(savedInstanceState);


            setContentView(R.layout.postlogincommonrecylistonelay);
            // Binding must follow setContentView so the @BindView fields resolve, and must precede
            // setupViews, which uses form_header and comRecyList.
            ButterKnife.bind(this, getWindow().getDecorView());
            activity = this;
            setupViews();
        } catch (Exception e) {
            AppUtils2.logException(e);
        }
    }

    public final void setupViews() {
        try {

        headerTypeface = AppUtils2.loadTypeface(AppConstants.fontPaths[1], this);
            AppUtils2.loadTypeface(AppConstants.fontPaths[5], this);
        ImageView imageViewpic = findViewById(R.id.image);
        imageViewpic.setImageResource(R.drawable.fund_transfer_white);
        title = this.getResources().getString(R.string.Fund_Transfer);
        form_header.setTypeface(headerTypeface);
        form_header.setText(title);


            Bundle params = new Bundle();
            // One key/value pair from StringDecryptor is sent as the parameters of the analytics
            // event logged on the next line.
            params.putString(StringDecryptor.decrypt(-160572462283707L), StringDecryptor.decrypt(-160555282414523L));
          GlobalClass.firebaseAnalytics.logEvent(StringDecryptor.decrypt(-160714196204475L), params);


            String[] menuItems = getResources().getStringArray(R.array.ftMenusArray);
        int[] imageNames = IconIds.iconResIds;
        String menuType = AppConstants.menuTypes[2];

        // Menu labels come from R.array.ftMenusArray and icons from IconIds.iconResIds, paired by
        // MenuItemFactory into the items list used for both display and routing.
        items = MenuItemFactory.build(menuItems, imageNames, menuType, AppConstants.flags[1], AppConstants.flags[0], FundsTransferMenus.this);


        AppUtils.setupRecyclerViewCompact(comRecyList, items, AppConstants.flags[1], AppConstants.flags[0], AppConstants.flags[0], AppConstants.spanCounts[1], FundsTransferMenus.this);

        comRecyList.addOnItemTouchListener(new RecyclerTouchListener(FundsTransferMenus.this, new RecyclerTouchListener.ItemClickCallback() {
            @Override
            public void onItemClick(View v, int position1) {
                // The tapped position goes into the static AppUtils.mode, and notifyDataSetChanged
                // rebinds every row after that change.
                AppUtils.mode = position1;
                comRecyList.getAdapter().notifyDataSetChanged();


                TransferRequest request = new TransferRequest();
                String origin = getResources().getString(R.string.Fund_Transfer);
                Activity context = activity;

                try {
                    GlobalClass appContext = (GlobalClass) context.getApplicationContext();
                    GlobalClass.currentActivity = context;

                    request.title = items.get(position1).title;
                    String menuCommandIndentifier = items.get(position1).menuKey;
                    request.menuKey = menuCommandIndentifier;
                    request.menuIds = IntentKeys.menuIds;
                    // A disabled menu key returns before any screen is opened.
                    if (MenuItemFactory.isDisabled(request.menuKey, context)) {

                        return;
                    }


                    // Keys match case-insensitively and the first match wins. menuIds 0 to 2 use
                    // lookupSetB entries 0 to 2, menuIds 3 uses entry 9, and menuIds 5 uses entry
                    // 8; menuIds 4 and unknown keys open nothing.
                    if (request.menuKey.equalsIgnoreCase(request.menuIds[0])) {
                        IntentHolder.openTransfer(origin, request.title, ConfigKeys.lookupSetB[0], request.primaryValue, request.secondaryValue, AppConstants.flags[1], context);
                    } else if (request.menuKey.equalsIgnoreCase(request.menuIds[1])) {
                        IntentHolder.openTransfer(origin, request.title, ConfigKeys.lookupSetB[1], request.primaryValue, request.secondaryValue, AppConstants.flags[1], context);
                    } else if (request.menuKey.equalsIgnoreCase(request.menuIds[2])) {
                        IntentHolder.openTransfer(origin, request.title, ConfigKeys.lookupSetB[2], request.primaryValue, request.secondaryValue, AppConstants.flags[1], context);
                    } else if (request.menuKey.equalsIgnoreCase(request.menuIds[3])) {
                        IntentHolder.openTransfer(origin, request.title, ConfigKeys.lookupSetB[9], request.primaryValue, request.secondaryValue, AppConstants.flags[1], context);
                    } else if (request.menuKey.equalsIgnoreCase(request.menuIds[5])) {
                        IntentHolder.openTransfer(origin, request.title, ConfigKeys.lookupSetB[8], request.primaryValue, request.secondaryValue, AppConstants.flags[1], context);
                    }
                } catch (Exception e) {
                    // Any failure while routing is logged and the user stays on the menu.
                    AppUtils2.logException(e);
                }


                }
        }));


            // Recent transactions use recentTypes[0] with lookupSetB[0], the same entry the first
            // menu item opens.
            new RecentTransactionLoader().load(recentTrxLay, AppConstants.recentTypes[0], ConfigKeys.lookupSetB[0], FundsTransferMenus.this);

    } catch (Exception e) {
        AppUtils2.logException(e);

    }

    }

    /**
     * The header back icon starts DashBoardActivity without finishing this screen, unlike the
     * system back key, which uses the default behaviour.
     */
    @OnClick({R.id.back, R.id.logout})
    public void onViewClicked(View view) {
        try {
            int id = view.getId();
            if (id != R.id.back) {
                if (id == R.id.logout) {
                    AppUtils.showLogoutConfirm(this);
                }
            } else {
                startActivity(new Intent(FundsTransferMenus.this, DashBoardActivity.class));
            }
        } catch (Exception e) {
            AppUtils2.logException(e);
        }
    }

    /**
     * throw null raises a NullPointerException at once, so every reply lands in the catch block
     * and shows the generic server error.
     */
    @Override
    public void onResponse(String s) {
        try {
            throw null;
        } catch (Exception e) {
            e.getStackTrace();
            AppUtils.showServerError(this);
        }
    }
}
