/*
 * Builds the "More" menu screen and handles one kind of server reply for it. onCreate inflates the
 * layout and binds views through ButterKnife. It then styles the header and fills the RecyclerView
 * with items made from a string array and an icon table, sending row taps to MenuItemClickHandler.
 * onResponse is the ResponseListener callback. It closes the dialog of the progress task, sorts
 * the body into empty, timeout or parsed reply, and then, using status, sub-code and the mode
 * field, opens History or RaiseDispute or shows an error, message or logout dialog. progress and
 * mode must be assigned before a reply arrives; the constructor leaves mode null.
 */
package com.mellenex.fib.More;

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

import com.mellenex.fib.postlogin.ft.trf.History;
import com.mellenex.fib.ui.R;
import com.mellenex.fib.utility.BaseActivity;

import java.util.ArrayList;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.HttpRequestTask;
import unnamed.IconIds;
import unnamed.IntentHolder;
import unnamed.ItemList;
import unnamed.MenuItemClickHandler;
import unnamed.MenuItem3;
import unnamed.MenuItemFactory;
import unnamed.RecyclerTouchListener;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.ResponseParser;
import unnamed.StringDecryptor;
import unnamed.StringUtils2;

public class MoreMenus extends BaseActivity  implements ResponseListener  {

    /**
     * Header font loaded in onCreate and applied to form_header; it stays null if setup fails
     * before the load.
     */
    @Nullable
    public Typeface typeface;
    /**
     * Request task whose dialog onResponse dismisses first; nothing in this class assigns it.
     */
    public HttpRequestTask progress;
    /**
     * Parser for the latest reply, replaced for each body that is neither empty nor the timeout
     * marker.
     */
    public ResponseParser response;
    /**
     * Starts as a decoded constant; onCreate rebuilds it by appending the localized "More" string.
     */
    @NonNull
    public String title = StringDecryptor.decrypt(-272263086816187L);

    /**
     * These view fields are null until ButterKnife.bind in onCreate fills them through
     * MoreMenus_ViewBinding.
     */
    @BindView(R.id.back)
    public ImageView hdrBack;
    @BindView(R.id.logout)
    public ImageView logout;
    @BindView(R.id.form_header)
    public TextView form_header;
    @BindView(R.id.comRecyList)
    public RecyclerView  comRecyList;
    @BindView(R.id.recentTrxLay)
    public LinearLayout recentTrxLay;

    /**
     * Chooses which success branch of onResponse runs; it is compared by calling methods on it, so
     * it must be non-null once a reply reaches those checks.
     */
    public String mode;

    public MoreMenus() {
        super();
        StringDecryptor.decrypt(-272250201914299L);
        StringDecryptor.decrypt(-272254496881595L);
        StringDecryptor.decrypt(-272207252241339L);
        new ItemList();
        new ItemList();
        mode = null;
        new RequestParams();
        StringDecryptor.decrypt(-272211547208635L);
        StringDecryptor.decrypt(-272198662306747L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so what it configures is in place before the base activity
        // initializes.
        AppUtils.setupActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.postlogincommonrecylistonelay);
        // Must follow setContentView: the binding looks up required views in the inflated layout
        // and throws if one is absent.
        ButterKnife.bind(this, getWindow().getDecorView());

        // Any failure below is logged and the remaining setup is skipped, which can leave the
        // header unstyled or the list empty.
        try {
            typeface = AppUtils2.loadTypeface(AppConstants.FONT_PATHS[1], this);
            final Typeface buttonTypeface = AppUtils2.loadTypeface(AppConstants.FONT_PATHS[5], this);
            final Typeface normalTypeface = AppUtils2.loadTypeface(AppConstants.FONT_PATHS[0], this);
            // The title is a decoded prefix followed by the R.string.More text.
            title = StringDecryptor.decrypt(-272202957274043L) + getResources().getString(R.string.More);

            //My Title form_header
            form_header.setTypeface(typeface);
            form_header.setText(title);

            ImageView headerView = (ImageView) findViewById(R.id.image);
            headerView.setImageResource(R.drawable.setting_w);
            // The labels, the moreIcons array, an icon type and two shadow flags from AppConstants
            // are passed together to MenuItemFactory to build the rows.
            String[] items = getResources().getStringArray(R.array.MoreMenusArray);
            int[] icons = IconIds.moreIcons;
            String iconType = AppConstants.ICON_TYPES[2];
            final boolean moreglassShadow = AppConstants.LAYOUT_FLAGS[1];
            final boolean moreShadow = AppConstants.LAYOUT_FLAGS[0];
            final ArrayList<MenuItem3> items2 = MenuItemFactory.build(items, icons, iconType, moreglassShadow, moreShadow,this);
            final int moreOrientation = AppConstants.ORIENTATIONS[1];
            // The list gets the built rows, the same flags and orientation index 1 from
            // AppConstants.ORIENTATIONS.
            AppUtils.setupRecyclerViewCompact(comRecyList, items2, moreglassShadow, moreShadow, moreShadow, moreOrientation, this);
            // Taps are detected by RecyclerTouchListener and handed to MenuItemClickHandler, which
            // is given this activity.
            comRecyList.addOnItemTouchListener(new RecyclerTouchListener(this, new MenuItemClickHandler(this)));
        } catch (Exception e) {
            AppUtils2.logException(e);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResponse(String responseBody) {
        try {
            progress.dialog.dismiss();

            // orEmpty turns a null body into "", so a null or empty body shows the server error.
            if (StringUtils2.orEmpty(responseBody).isEmpty()
                    || StringUtils2.orEmpty(responseBody).length() == 0) {
                AppUtils.showServerError(this);
            } else if (responseBody.equalsIgnoreCase(StringDecryptor.decrypt(-272391935835067L))) {
                AppUtils.showTimeoutError(this);
            } else {
                response = new ResponseParser(responseBody, this);
                // A reply whose message and error code are both empty is treated as a server
                // error.
                if (StringUtils2.orEmpty(response.getMessage()).length() == 0
                        && StringUtils2.orEmpty(response.getErrorCode()).length() == 0) {
                    AppUtils.showServerError(this);
                } else if (response.getErrorCode().equalsIgnoreCase("V2244")) {
                    // error V2244 shows no message here
                    response.getMessage();
                } else if (!response.getStatus().isEmpty() && response.getSubCode().isEmpty()) {
                    if (response.getData().length() == 0) {
                        AppUtils.showServerError(this);
                    } else if (mode.equalsIgnoreCase(StringDecryptor.decrypt(-272447770409915L))) {
                        if (response.getStatus().equals("00")) {
                            IntentHolder.putAndStart(MoreMenus.this, History.class, StringDecryptor.decrypt(-272413410671547L), response.getData());
                        } else {
                            AppUtils.showDialogMessage(response.getData(), this);
                        }
                    } else {
                        // For every other mode, the dispute and transaction keys are registered on
                        // the parser before the status check.
                        response.addParam(AppConstants.DISPUTE_KEY);
                        response.addParam(AppConstants.TRANSACTION_KEY);
                        if (response.getStatus().equals("00")) {
                            // Only this mode opens RaiseDispute, and it passes the whole raw body,
                            // not just the data. Other modes with status "00" show nothing.
                            if (mode.equals(StringDecryptor.decrypt(-272520784853947L))) {
                                progress.dialog.dismiss();
                                Intent intent = new Intent(MoreMenus.this, RaiseDispute.class);
                                intent.putExtra(StringDecryptor.decrypt(-272585209363387L), responseBody);
                                startActivity(intent);
                            }
                        }
                        else {
                            AppUtils.showDialogMessage(response.getData(), this);
                        }
                    }
                } else if (response.getSubCode().equalsIgnoreCase("98")) {
                    AppUtils.showLogoutDialog(response.getMessage(), this);
                } else {
                    AppUtils.showErrorMessage(response.getMessage(), this);
                }
            }
        } catch (Exception E) {
            E.getStackTrace();
            AppUtils.showServerError(this);
        }
    }

    /**
     * ButterKnife's generated binding routes clicks on these two ids here: back closes the screen,
     * and logout asks for confirmation first.
     */
    @OnClick({R.id.back, R.id.logout})
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.logout:
                    AppUtils.showLogoutConfirm(this);
                    break;
            }
        } catch (Exception e) {
            AppUtils2.logException(e);
        }
    }

}
