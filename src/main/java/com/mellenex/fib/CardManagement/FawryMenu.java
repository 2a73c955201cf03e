/*
 * Shows a post-login menu screen and handles the reply to a request sent elsewhere through the
 * dialog field. onCreate inflates the layout and binds views with ButterKnife. It then fills the
 * header and a RecyclerView of menu items, routes item taps to a GestureCallback, and loads recent
 * transactions into recentTrxLay. onResponse dismisses the request task's progress dialog and
 * parses the reply into response. It then either opens CardlessWithdrawal or shows a timeout,
 * server-error, logout or message dialog. The back and logout icons both go through onViewClicked.
 */
package com.mellenex.fib.CardManagement;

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

import com.mellenex.fib.ui.R;
import com.mellenex.fib.utility.BaseActivity;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.ConfigKeys;
import unnamed.GestureCallback;
import unnamed.HttpRequestTask;
import unnamed.IconIds;
import unnamed.ItemList;
import unnamed.MenuItem3;
import unnamed.MenuItemFactory;
import unnamed.RecentTransactionLoader;
import unnamed.RecyclerTouchListener;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ResponseParser;
import unnamed.StringDecryptor;
import unnamed.StringUtils2;

public class FawryMenu extends BaseActivity implements ResponseListener {

    @NonNull
    public String title = StringDecryptor.decrypt(-238311370341307L);
    public RequestParams requestEncoder;
    /**
     * Must be the task that sent the request before its reply arrives. onResponse dereferences its
     * progressDialog first, so a null value throws inside the try and ends in the server-error
     * dialog.
     */
    public HttpRequestTask dialog;
    public ResponseParser response;
    @BindView(R.id.form_header)
    public TextView form_header;
    @BindView(R.id.back)
    public ImageView hdrBack;
    @BindView(R.id.logout)
    public ImageView logout;
    @BindView(R.id.recentTrxLay)
    public LinearLayout recentTrxLay;
    /**
     * Stays null until onCreate loads it. If font loading throws, the rest of onCreate's setup is
     * skipped and only logged.
     */
    @Nullable
    public Typeface headerFont = null;

    @BindView(R.id.comRecyList)
    public RecyclerView comRecyList;

    public FawryMenu() {
        StringDecryptor.decrypt(-238315665308603L);
        StringDecryptor.decrypt(-238302780406715L);
        StringDecryptor.decrypt(-238307075374011L);
        requestEncoder = new RequestParams();
        new ItemList();
        new ItemList();
        new RequestParams();
        StringDecryptor.decrypt(-238259830733755L);
        StringDecryptor.decrypt(-238264125701051L);
    }


    @Override
    public void onResponse(String jString) {
        try {

            dialog.progressDialog.dismiss();

            // orEmpty maps a null reply to an empty string, so both null and empty replies fall
            // through to the final else and show the server error.
            if (!StringUtils2.orEmpty(jString).isEmpty() && !(StringUtils2.orEmpty(jString).length() == 0)) {

                // A reply equal to this fixed marker is treated as a timeout before any parsing is
                // attempted.
                if (jString.equalsIgnoreCase(StringDecryptor.decrypt(-238319960275899L))) {
                    AppUtils.showTimeoutError(FawryMenu.this);

                } else {

                    response = new ResponseParser(jString, FawryMenu.this);

                    // An empty data part together with an empty status code means the parser found
                    // nothing usable, so this is reported as a server error rather than inspected
                    // further.
                    if (StringUtils2.orEmpty(response.getData()).length() == 0 && StringUtils2.orEmpty(response.getStatusCode()).length() == 0) {
                        AppUtils.showServerError(FawryMenu.this);

                    } else if (response.getStatusCode().equalsIgnoreCase("V2244")) {
                        String encData = response.getData();
                    } else if (response.getResponseCode().length() != 0 && response.getErrorCode().length() == 0) {

                        // The success path needs a response code and no error code, and
                        // additionally a non-empty message; a missing message is reported as a
                        // server error.
                        if (response.getMessage().length() != 0) {

                            response.readField(AppConstants.RESPONSE_FIELD);

                            response.readField(AppConstants.RESPONSE_TAG);


                            // Only the code "00" reads the data as JSON. Any other response code
                            // shows the server's message text in a dialog.
                            if (response.getResponseCode().equals("00")) {
                                JSONObject jsonObject = new JSONObject(response.getData());

                                // The data JSON must contain this field, or getString throws and
                                // the catch shows the server error. A match stores the raw reply
                                // in the shared AppUtils2.lastResponse before CardlessWithdrawal
                                // starts.
                                if (jsonObject.getString(StringDecryptor.decrypt(-238427334458299L)).equals(StringDecryptor.decrypt(-238388679752635L))) {
                                    AppUtils2.lastResponse = jString;

                                    Intent i;

                                    i = new Intent(FawryMenu.this, CardlessWithdrawal.class);
                                    i.putExtra(StringDecryptor.decrypt(-238418744523707L), jsonObject.getString(StringDecryptor.decrypt(-238457399229371L)));
                                    // The second extra carries the "view" string resource, so the
                                    // next screen receives a mode label rather than a field from
                                    // the reply.
                                    i.putExtra(StringDecryptor.decrypt(-238560478444475L), getResources().getString(R.string.view));

                                    startActivity(i);

                                } else {
                                    // Any other value in the checked field is handled as a forced
                                    // logout, using a message taken from the same JSON.
                                    AppUtils.showLogoutDialog(jsonObject.getString(StringDecryptor.decrypt(-238530413673403L)), FawryMenu.this);
                                }
                            } else {
                                AppUtils.showDialogMessage(response.getMessage(), FawryMenu.this);
                            }
                        } else {
                            AppUtils.showServerError(FawryMenu.this);
                        }
                    } else if (response.getErrorCode().equalsIgnoreCase("98")) {
                        AppUtils.showLogoutDialog(response.getData(), FawryMenu.this);
                    } else {
                        AppUtils.showErrorMessage(response.getData(), FawryMenu.this);
                    }
                }

            } else {
                AppUtils.showServerError(FawryMenu.this);
            }

        } catch (Exception e1) {
            e1.getStackTrace();
            // Every exception here, including JSON parse errors and missing keys, ends in the same
            // generic server-error dialog.
            AppUtils.showServerError(FawryMenu.this);
        }
    }


    public String pendingTitle = null;

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppUtils.setupActivity(FawryMenu.this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.postlogincommonrecylistonelay);
        // Must follow setContentView so that FawryMenu_ViewBinding can find the views it requires.
        // This call fills the @BindView fields and wires the back and logout clicks to
        // onViewClicked.
        ButterKnife.bind(this, getWindow().getDecorView());
        try {


            headerFont = AppUtils2.loadTypeface(AppConstants.FONTS[1], this);
            Typeface buttonFont = AppUtils2.loadTypeface(AppConstants.FONTS[5], this);
            Typeface textfont = AppUtils2.loadTypeface(AppConstants.FONTS[2], this);

            title = getResources().getString(R.string.fawrycash);
            ImageView imgView = (ImageView) findViewById(R.id.image);
            imgView.setImageResource(R.drawable.fawry_cash_w);

            form_header.setTypeface(headerFont);
            form_header.setText(title);

            String[] items = getResources().getStringArray(R.array.fawrycash);

            // The labels come from a string array and are handed to MenuItemFactory together with
            // the icon id set. The type and flag constants are passed through unchanged.
            ArrayList<MenuItem3> menuItems = MenuItemFactory.createItems(items, IconIds.FAWRY_ICONS, AppConstants.MENU_TYPES[2], AppConstants.FLAGS[1], AppConstants.FLAGS[0], this);
            AppUtils.setupRecyclerViewCompact(comRecyList, menuItems, AppConstants.FLAGS[1], AppConstants.FLAGS[0], AppConstants.FLAGS[0], AppConstants.LAYOUT_TYPES[1], this);
            // Taps on list rows are detected by RecyclerTouchListener and forwarded to a
            // GestureCallback that holds this activity.
            comRecyList.addOnItemTouchListener(new RecyclerTouchListener(FawryMenu.this, new GestureCallback(this)));
            new RecentTransactionLoader().load(recentTrxLay, AppConstants.RECENT_TYPES[0], ConfigKeys.HISTORY_KEYS[0], this);
        } catch (Exception e1) {
            AppUtils2.logException(e1);
        }
    }

    @OnClick({R.id.back, R.id.logout})
    public void onViewClicked(View view) {
        try {
            // The back icon simply finishes this screen. The logout icon only asks for
            // confirmation through AppUtils instead of logging out directly.
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.logout:
                    AppUtils.showLogoutConfirm(FawryMenu.this);
                    break;

            }
        } catch (Exception e1) {
            AppUtils2.logException(e1);
        }
    }
}
