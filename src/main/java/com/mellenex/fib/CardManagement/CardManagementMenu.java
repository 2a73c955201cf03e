/*
 * Shows the card-management menu and sends PIN-related requests, then opens the matching PIN form
 * from the server reply. onCreate builds the screen, binds views through ButterKnife and fills a
 * RecyclerView with menu entries whose taps go to a MenuItemClickHandler. submitRequest picks a
 * request by pinAction and sends it through an HttpRequestTask whose listener is this activity, so
 * the reply comes back into onResponse. onResponse runs a fixed chain of checks on the reply. Only
 * a response code of "00" with data present reaches the step that stores a label list and opens a
 * form chosen by pinAction. pinAction is read both when sending and when handling the reply, so it
 * must keep the same value between the two calls.
 */
package com.mellenex.fib.CardManagement;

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

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.ConfigKeys;
import unnamed.DialogUtils;
import unnamed.HttpRequestTask;
import unnamed.IconIds;
import unnamed.IntentHolder;
import unnamed.MenuItemClickHandler;
import unnamed.ItemList;
import unnamed.LabelLoader;
import unnamed.MenuItem3;
import unnamed.MenuItemFactory;
import unnamed.RecentTransactionLoader;
import unnamed.RecyclerTouchListener;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ResponseParser;
import unnamed.StringDecryptor;
import unnamed.StringUtils2;

/**
 * Activity that creates its own HttpRequestTask and acts as that task's ResponseListener.
 */
public class CardManagementMenu extends BaseActivity implements ResponseListener {
    /* Bind layout views
     */
    @BindView(R.id.back)
    public ImageView hdrBack;
    @BindView(R.id.logout)
    public ImageView logout;
    @BindView(R.id.form_header)
    public TextView form_header;
    @BindView(R.id.comRecyList)
    public RecyclerView comRecyList;
    @BindView(R.id.recentTrxLay)
    public LinearLayout recentTrxLay;

    /**
     * Starts as a decrypted default and is replaced in onCreate by the Cardmanage string before it
     * is shown in the header.
     */
    @NonNull
    public String title = StringDecryptor.decrypt(-239329277590459L);

    /**
     * A new task is assigned on each submitRequest that finds a network; onResponse dismisses this
     * task's progress dialog.
     */
    public HttpRequestTask requestTask;
    /**
     * Decides which request submitRequest builds and which form onResponse opens after a
     * successful reply.
     */
    @NonNull public String pinAction;
    public ResponseParser response;
    /**
     * Null until onCreate loads the header font.
     */
    @Nullable public Typeface typeface;

    public CardManagementMenu() {
        new ItemList();
        new ItemList();
        new RequestParams();
        StringDecryptor.decrypt(-239316392688571L);
        StringDecryptor.decrypt(-239320687655867L);
    }


    /**
     * Each check below returns after showing its dialog, so a reply reaches the form-opening step
     * only if it passes every earlier check in this order.
     */
    @Override
    public void onResponse(String result) {
        try {

            // The dialog is dismissed before any check, so every exit path leaves no spinner; a
            // null requestTask throws here and ends in the catch's server error.
            requestTask.progressDialog.dismiss();

            // An empty reply is reported as a server error before any parsing.
            if (StringUtils2.nullToEmpty(result).isEmpty()
                    || StringUtils2.nullToEmpty(result).length() == 0) {

                AppUtils.showServerError(this);
                return;
            }

            // A reply equal, ignoring case, to a fixed decrypted marker is shown as a timeout
            // rather than parsed.
            if (result.equalsIgnoreCase(StringDecryptor.decrypt(-239376522230715L))) {

                AppUtils.showTimeoutError(this);
                return;
            }

            response = new ResponseParser(result, this);

            // The reply is rejected only when both message and error code are empty; either one
            // alone lets handling continue.
            if (StringUtils2.nullToEmpty(response.getMessage()).length() == 0
                    && StringUtils2.nullToEmpty(response.getErrorCode()).length() == 0) {

                AppUtils.showServerError(this);
                return;
            }

            // Error code V2244, compared ignoring case, ends handling here without showing a
            // dialog.
            if (response.getErrorCode().equalsIgnoreCase("V2244")) {

                String responseCd = response.getMessage();


                return;
            }

            // Goes to the error path when the response code is empty or any result code is
            // present. For example, response "00" with result "" passes on; result "98" shows the
            // logout dialog; result "12" shows the message as an error.
            if (response.getResponseCode().length() == 0 || response.getResultCode().length() != 0) {

                if (response.getResultCode().equalsIgnoreCase("98")) {

                    AppUtils.showLogoutDialog(response.getMessage(), this);

                } else {

                    AppUtils.showErrorMessage(response.getMessage(), this);
                }
                return;
            }

            // Even a well-formed code needs data, because the branches below read it.
            if (response.getData().length() == 0) {

                AppUtils.showServerError(this);
                return;
            }

            // Any code other than "00", such as "01", shows the data text itself as a plain dialog
            // message.
            if (!response.getResponseCode().equals("00")) {

                AppUtils.showDialogMessage(response.getData(), this);
                return;
            }

            // The data is a JSON object, one of whose fields holds JSON array text; that text is
            // parsed and re-serialised before LabelLoader stores it, so malformed array text
            // throws into the catch.
            if (pinAction.equals(StringDecryptor.decrypt(-239483896413115L))) {

                JSONObject jsonObject = new JSONObject(response.getData());

                LabelLoader.storeList(this, new JSONArray(jsonObject.getString(StringDecryptor.decrypt(-239445241707451L))).toString());

                // Open the generate and activate PIN form
                 IntentHolder.startForm(this, GeneratenactivatepinForm.class,
                        StringDecryptor.decrypt(-239522551118779L),
                        getResources().getString(R.string.Genpinactcard));

            } else if (pinAction.equals(StringDecryptor.decrypt(-239488191380411L))) {

                // Same storing step as the branch above, under a different field, before opening
                // the change/reset PIN form.
                JSONObject jsonObject = new JSONObject(response.getData());

                LabelLoader.storeList(this, new JSONArray(jsonObject.getString(StringDecryptor.decrypt(-239617040399291L))).toString());

                // Open the change/reset PIN form
                 IntentHolder.startForm(this, ChangeResetPin.class,
                        StringDecryptor.decrypt(-239556910857147L),
                        getResources().getString(R.string.ChangeResetcard));
            }

        } catch (Exception e) {

            e.getStackTrace();

            // Any exception above, such as a JSONException from malformed data, ends in the
            // generic server error.
            AppUtils.showServerError(this);
        }
    }

    /**
     * Builds request parameters by pinAction and sends them; the reply arrives asynchronously in
     * onResponse.
     */
    public void submitRequest() {

        try {

            RequestParams requestParams = new RequestParams();

            RequestBuilder requestBuilder = new RequestBuilder();

            // The logout action uses the LOG_OUT_REQ request name.
            if (pinAction.equals(StringDecryptor.decrypt(-239342162492347L))) {

                requestParams = requestBuilder.build(getResources().getString(R.string.LOG_OUT_REQ), this);

            } else if (pinAction.equals(StringDecryptor.decrypt(-239286327917499L)) ||
                    pinAction.equals(StringDecryptor.decrypt(-239385112165307L))) {

                // Two different actions share the first entry of AppUtils2.requestNames. A
                // pinAction matching none of the three leaves the empty RequestParams to be sent.
                requestParams = requestBuilder.build(AppUtils2.requestNames[0], this);
            }


            // Without a network no task is created, so requestTask keeps whatever value it had
            // before.
            if (AppUtils.isNetworkConnected(this)) {

                requestTask = new HttpRequestTask();

                // The listener is set before send so the reply is routed back to onResponse.
                requestTask.listener = this;

                requestTask.context = this;

                requestTask.send(RequestParams.serialize(requestParams));

            } else {

                DialogUtils.showAlert(getResources().getString(R.string.isInternetConnection), this);
            }

        } catch (Exception e) {

            // Failures are only logged; the user sees no dialog.
            AppUtils2.logException(e);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        // AppUtils.setupActivity runs before super.onCreate, so its settings are in place before
        // the base activity initialises.
        AppUtils.setupActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.postlogincommonrecylistonelay);
        // Fills every @BindView field and wires onViewClicked; the fields are null until this line
        // runs.
        ButterKnife.bind(this, this.getWindow().getDecorView());

        try {

            // Only the typeface from fontNames[1] is kept and applied to the header.
            typeface = AppUtils2.loadTypeface(AppConstants.fontNames[1], this);
            AppUtils2.loadTypeface(AppConstants.fontNames[5], this);
            AppUtils2.loadTypeface(AppConstants.fontNames[2], this);

            title = getResources().getString(R.string.Cardmanage);

            // The header image is looked up directly because it is not one of the bound fields.
            ImageView headerImage = (ImageView) findViewById(R.id.image);
            headerImage.setImageResource(R.drawable.cardmanagement_w);
            form_header.setTypeface(typeface);
            form_header.setText(title);

            String[] mTransferMenu = getResources().getStringArray(R.array.CardManagementArray);

            // One menu item per string in CardManagementArray, paired with IconIds.menuIcons and
            // the shared menu key and layout flags.
            ArrayList<MenuItem3> menuList = MenuItemFactory.createItems(mTransferMenu,
                    IconIds.menuIcons, AppConstants.menuKeys[2],
                    AppConstants.layoutFlags[1],
                    AppConstants.layoutFlags[0],
                    this);

            AppUtils.setupRecyclerViewCompact(comRecyList, menuList,
                    AppConstants.layoutFlags[1],
                    AppConstants.layoutFlags[0],
                    AppConstants.layoutFlags[0],
                    AppConstants.listOptions[1],
                    this);

            // Row taps go through RecyclerTouchListener to a MenuItemClickHandler that holds this
            // activity.
            comRecyList.addOnItemTouchListener(new RecyclerTouchListener(this,
                    new MenuItemClickHandler(this)) );

            // Fills the recent-transactions panel under the first recent key.
            new RecentTransactionLoader().load(
                    recentTrxLay,
                    AppConstants.recentKeys[0],
                    ConfigKeys.lookupSetB[0], this);

        } catch (Exception e) {

            // A failure partway through is only logged, so the screen can be left partly set up.
            AppUtils2.logException(e);
        }
    }

    /**
     * Bound by ButterKnife to both header icons: logout asks for confirmation, and back closes
     * this screen.
     */
    @OnClick({R.id.back, R.id.logout})
    public void onViewClicked(View view) {

        try {

            switch (view.getId()) {

                case R.id.logout:

                    AppUtils.showLogoutConfirm(this);

                    break;

                case R.id.back:

                    // As the last case, this needs no break.
                    finish();
            }

        } catch (Exception e) {

            AppUtils2.logException(e);
        }
    }
}
