/*
 * Runs the standing-order menu screen. onCreate prepares the activity, binds the views with
 * ButterKnife and calls setUpViews, which fills the header, builds the menu list in comRecyList
 * and loads recent transactions into recentTrxLay. Tapping the first or second menu row stores a
 * value in the shared action field and calls sendRequest, which picks a request template from that
 * value and sends it through a new HttpRequestTask with this activity as the listener. onResponse
 * reads the same action field to choose between opening AddDelStandingOrder in delete or add mode
 * and showing a message, so action must not change between sending a request and its reply.
 */
package com.mellenex.fib.Settings;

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

import com.mellenex.fib.postlogin.ft.trf.FundsTransferMenus;
import com.mellenex.fib.ui.R;
import com.mellenex.fib.utility.BaseActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.ConfigKeys;
import unnamed.ServerResponse;
import unnamed.ItemList;
import unnamed.RecentTransactionLoader;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.DialogUtils;
import unnamed.MenuItem3;
import unnamed.AppUtils;
import unnamed.MenuItemFactory;
import unnamed.IconIds;
import unnamed.AppUtils2;
import unnamed.RequestBuilder;
import unnamed.HttpRequestTask;
import unnamed.StringDecryptor;
import unnamed.RecyclerTouchListener;

/**
 * Acts as its own ResponseListener, so every reply from sendRequest comes back to onResponse on
 * this instance.
 */
public class StandingOrderMenus extends BaseActivity implements ResponseListener {

    @NonNull
    public String title = StringDecryptor.decrypt(-10003793787835L);

    @BindView(R.id.back)
    public ImageView hdrBack;
    @BindView(R.id.image)
    public ImageView image;
    @BindView(R.id.logout)
    public ImageView logout;
    @BindView(R.id.form_header)
    public TextView form_header;
    @BindView(R.id.comRecyList)
    public RecyclerView comRecyList;
    @BindView(R.id.recentTrxLay)
    public LinearLayout recentTrxLay;
    /**
     * Filled in setUpViews from AppConstants.FONTS[1] and applied to form_header.
     */
    @Nullable
    public Typeface typeface;
    String TAG = StringDecryptor.decrypt(-10025268624315L);
    /**
     * sendRequest overwrites this for each of its four known action values. Any other action value
     * sends the request built last, or the empty initial RequestParams if none has been built yet.
     */
    public RequestParams request = new RequestParams();

    /**
     * sendRequest replaces this with a new task on every request sent while the device is online.
     * onResponse dismisses its progressDialog, so a reply is only expected after sendRequest has
     * set it.
     */
    public HttpRequestTask progressHolder;

    ItemList rowItems = new ItemList();
    ItemList rowItems1 = new ItemList();
    RequestParams otherRequest = new RequestParams();
    String flowName = StringDecryptor.decrypt(-10029563591611L);
    String flowCode = StringDecryptor.decrypt(-10016678689723L);

    @Override
    public void onResponse(String str) {
        // A reply equal to one fixed marker is treated as a timeout: the progress dialog is closed
        // and the SERVER_TIMEOUT text is shown without parsing anything.
        if (str.equalsIgnoreCase(StringDecryptor.decrypt(-10300146531259L))) {
            progressHolder.progressDialog.dismiss();
            DialogUtils.showTimeoutDialog(getResources().getString(R.string.SERVER_TIMEOUT), StandingOrderMenus.this);
        } else {
            try {
                progressHolder.progressDialog.dismiss();
                // ServerResponse splits the raw reply into a status and a body. An empty body
                // skips all parsing and goes to the error dialog in the final else branch.
                ServerResponse response = new ServerResponse(str);
                String serverStatus = response.getStatus();
                if (response.getBody().length() != 0) {
                    // One status value marks a failed call. A body equal to a fixed marker is
                    // shown as the localized SESSION_EXPIRED text; any other body is shown as the
                    // error message itself.
                    if (serverStatus.equals(StringDecryptor.decrypt(-10270081760187L))) {
                        progressHolder.progressDialog.dismiss();
                        if (response.getBody().equals(StringDecryptor.decrypt(-10351686138811L))) {
                            DialogUtils.showErrorDialog(getResources().getString(R.string.SESSION_EXPIRED), StandingOrderMenus.this);
                        } else {
                            DialogUtils.showErrorDialog(response.getBody(), StandingOrderMenus.this);
                        }
                    } else {
                        // Any other status means the body is JSON. One key must hold a non-empty
                        // value before anything happens, and the value of a second key chooses
                        // between the success path and the plain-message path.
                        JSONObject jso = new JSONObject(response.getBody());
                        if (jso.get(StringDecryptor.decrypt(-10355981106107L)).toString().length() != 0) {
                            if (jso.getString(StringDecryptor.decrypt(-10317326400443L)).equals(StringDecryptor.decrypt(-10330211302331L))) {
                                // On success, the action saved when the request was sent decides
                                // which screen follows, so this relies on action not having
                                // changed since sendRequest.
                                if (action.equals(StringDecryptor.decrypt(-10411815680955L))) {
                                    progressHolder.progressDialog.dismiss();
                                    // The whole raw reply is stored in the static
                                    // AppUtils2.deleteOrderResponse before AddDelStandingOrder
                                    // starts. The screen is passed the localized
                                    // Delete_Standing_Order title as an extra.
                                    AppUtils2.deleteOrderResponse = str;
                                    Intent intent = new Intent(StandingOrderMenus.this, AddDelStandingOrder.class);
                                    intent.putExtra(StringDecryptor.decrypt(-10497715026875L), getResources().getString(R.string.Delete_Standing_Order));
                                    startActivity(intent);
                                } else if (action.equals(StringDecryptor.decrypt(-10446175419323L))) {
                                    progressHolder.progressDialog.dismiss();

                                    // The reply is stored in AppUtils2.addOrderResponse before the
                                    // arrays are checked, so it is set even when the add screen is
                                    // not opened.
                                    AppUtils2.addOrderResponse = str;

                                    // Any missing key or malformed nested JSON in this block is
                                    // caught here. Handling then stops with the progress dialog
                                    // already closed, and neither a dialog nor a screen is shown.
                                    try {
                                        ServerResponse Response1 = new ServerResponse(str);
                                        // Two nested JSON strings are parsed from the body, and
                                        // the second holds two arrays. For example, arrays [] and
                                        // [] show an info dialog with a message from the reply,
                                        // while [] and one entry open the add screen.
                                        JSONObject jsonObject = new JSONObject(jso.getString(StringDecryptor.decrypt(-10570729470907L)));
                                        JSONObject jsonObject2 = new JSONObject(jso.getString(StringDecryptor.decrypt(-10536369732539L)));
                                        JSONArray jsonArray = new JSONArray(jsonObject2.getString(StringDecryptor.decrypt(-10639448947643L)));
                                        JSONArray jsonArray2 = new JSONArray(jsonObject2.getString(StringDecryptor.decrypt(-10772592933819L)));

                                        if (jsonArray.length() == 0 && jsonArray2.length() == 0) {
                                            progressHolder.progressDialog.dismiss();
                                            DialogUtils.showInfoDialog(jso.getString(StringDecryptor.decrypt(-10798362737595L)), StandingOrderMenus.this);
                                        } else {
                                            Intent intent = new Intent(StandingOrderMenus.this, AddDelStandingOrder.class);
                                            intent.putExtra(StringDecryptor.decrypt(-10849902345147L), getResources().getString(R.string.Add_Standing_Order));
                                            startActivity(intent);
                                        }

                                    } catch (Exception e) {
                                        e.getStackTrace();
                                    }
                                } else {
                                    // A success reply for any other action only shows the server's
                                    // message in an info dialog.
                                    progressHolder.progressDialog.dismiss();
                                    DialogUtils.showInfoDialog(jso.getString(StringDecryptor.decrypt(-10901441952699L)), StandingOrderMenus.this);
                                    progressHolder.progressDialog.dismiss();
                                }
                            } else if (jso.getString(StringDecryptor.decrypt(-10867082214331L)).equals(StringDecryptor.decrypt(-10879967116219L))) {


                                // A second result value shows the message through
                                // AppUtils.showDialogMessage instead of an info dialog.
                                AppUtils.showDialogMessage(jso.getString(StringDecryptor.decrypt(-10961571494843L)), StandingOrderMenus.this);

                            } else {
                                throw null;
                            }
                        }
                    }
                } else {
                    // An empty body means the reply carried only an error, which is shown from
                    // response.getError().
                    progressHolder.progressDialog.dismiss();
                    DialogUtils.showErrorDialog(response.getError(), StandingOrderMenus.this);
                }
            } catch (Exception e) {
                e.getStackTrace();
            }
        }
    }

    /**
     * Builds the screen from views that are already bound, so it must run after ButterKnife.bind.
     * Failures in the first block are logged, and the logout and back listeners below are still
     * attached afterwards.
     */
    public final void setUpViews() {
        try {
            typeface = AppUtils2.getTypeface(AppConstants.FONTS[1], StandingOrderMenus.this);
            Typeface typefaceBold = AppUtils2.getTypeface(AppConstants.FONTS[5], StandingOrderMenus.this);
            Typeface typefaceSemiBold = AppUtils2.getTypeface(AppConstants.FONTS[2], StandingOrderMenus.this);


            title = getResources().getString(R.string.Standing_Order);
            image = findViewById(R.id.image);
            image.setImageResource(R.drawable.standingorder_);
            form_header.setTypeface(typeface);
            form_header.setText(title);
            // Menu names come from a string resource array and icons from
            // IconIds.STANDING_ORDER_ICONS. Both arrays are passed side by side to
            // MenuItemFactory.
            String[] menuItemNames = getResources().getStringArray(
                    R.array.StandingorderMenusArray);
            int[] menuItemIcons = IconIds.STANDING_ORDER_ICONS;
            String itemPressColor= AppConstants.COLORS[2];
            ArrayList<MenuItem3> menuItemList = MenuItemFactory.createMenuItems(menuItemNames,
                    menuItemIcons, itemPressColor, AppConstants.FLAGS[1], AppConstants.FLAGS[0], StandingOrderMenus.this);

            AppUtils.setupRecyclerView(comRecyList,
                    menuItemList, AppConstants.FLAGS[1], AppConstants.FLAGS[0], AppConstants.FLAGS[0],
                    AppConstants.ITEM_NAMES[1],
                    StandingOrderMenus.this);



            // A tap stores its position in the static AppUtils.mode and refreshes the whole
            // adapter. Only positions 0 and 1 set action and send a request; for example, tapping
            // row 1 sets mode to 1, assigns the second action value and calls sendRequest. Taps on
            // any other row only update mode.
            comRecyList.addOnItemTouchListener(new RecyclerTouchListener(
                    StandingOrderMenus.this,
                    new RecyclerTouchListener.ItemClickCallback() {
                        @Override
                        public void onItemClick(View v, int position) {
                            AppUtils.mode = position;
                            comRecyList.getAdapter().notifyDataSetChanged();
                            if (AppUtils.mode == 0) {
                                action = StringDecryptor.decrypt(-7663036611515L);
                                sendRequest();
                            }
                            if (AppUtils.mode == 1) {
                                action = StringDecryptor.decrypt(-7650151709627L);
                                sendRequest();
                            }
                        }
                    }
            ));

            // Recent transactions are loaded into recentTrxLay using the first recent-transaction
            // type and the first service code.
            new RecentTransactionLoader().load(recentTrxLay,
                    AppConstants.RECENT_TRX_TYPES[0],
                    ConfigKeys.SERVICE_CODES[0],
                    StandingOrderMenus.this);
        } catch (Exception e) {
            AppUtils2.logException(e);
        }


        // Logout goes through a confirmation dialog from AppUtils rather than ending the session
        // directly.
        logout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AppUtils.showLogoutConfirm(StandingOrderMenus.this);
            }
        });

        hdrBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The header back arrow starts FundsTransferMenus as a new activity, while the
                // system back key goes through onBackPressed.
                startActivity(new Intent(StandingOrderMenus.this, FundsTransferMenus.class));
            }
        });
    }

    /**
     * Shared state written by the menu tap, read by sendRequest to build the request and read
     * again by onResponse to route the reply.
     */
    public String action = StringDecryptor.decrypt(-10020973657019L);

    /**
     * Compares action against four values to pick a request template by string resource: logout,
     * standing-order dropdown, frequency or beneficiary dropdown. It then sends the request only
     * when the network is connected; when offline it shows a network error and leaves
     * progressHolder as it was.
     */
    public void sendRequest() {
        try {
            RequestBuilder requestBuilder = new RequestBuilder();
            if (action.equals(StringDecryptor.decrypt(-9973729016763L))) {
                request = requestBuilder.build(getResources().getString(R.string.LOG_OUT_REQ), StandingOrderMenus.this);
            } else if (action.equals(StringDecryptor.decrypt(-9986613918651L))) {
                request = requestBuilder.build(getResources().getString(R.string.FIB_STANDING_ORDER_DROPDOWN), StandingOrderMenus.this);
            } else if (action.equals(StringDecryptor.decrypt(-10141232741307L))) {
                request = requestBuilder.build(getResources().getString(R.string.FIB_STANDING_ORDER_FREQUENCY), StandingOrderMenus.this);
            } else if (action.equals(StringDecryptor.decrypt(-10214247185339L))) {
                request = requestBuilder.build(getResources().getString(R.string.FIB_BENEFICIARY_DROPDOWN), StandingOrderMenus.this);
            }

            if (AppUtils.isNetworkConnected(StandingOrderMenus.this)) {
                // A new task is made for each request. activity and listener are set before send
                // so that the reply is delivered to this activity's onResponse.
                progressHolder = new HttpRequestTask();
                progressHolder.activity = StandingOrderMenus.this;
                progressHolder.listener = this;
                progressHolder.send(RequestParams.toPayload(request));
            } else {
                AppUtils.showNetworkError(StandingOrderMenus.this);
            }
        } catch (Exception e) {
            AppUtils2.logException(e);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * AppUtils.setupActivity runs before super.onCreate. The layout is set and ButterKnife.bind
     * runs before setUpViews, because setUpViews uses the bound views. Any exception is logged,
     * leaving the screen partly built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        try {

            AppUtils.setupActivity(StandingOrderMenus.this);

            super.onCreate(savedInstanceState);

            setContentView(R.layout.postlogincommonrecylistonelay);
            ButterKnife.bind(this);

            setUpViews();

        } catch (Exception e) {
            AppUtils2.logException(e);
        }
    }

}
