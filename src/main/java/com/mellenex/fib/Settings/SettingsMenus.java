/*
 * Shows the settings menu. After ButterKnife binds the header, list and recent-transactions views,
 * onCreate sets the header and builds menu items from the ProfileMenusArray titles and the IconIds
 * icons through MenuItemFactory. The items appear in a RecyclerView whose touches go to
 * MenuItemClickHandler. onCreate also has RecentTransactionLoader fill the recent-transactions
 * layout and wires the logout and back icons. handleResponse never processes a reply and always
 * ends in the generic server-error dialog.
 */
package com.mellenex.fib.Settings;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellenex.fib.ui.R;
import com.mellenex.fib.utility.BaseActivity;

import java.util.ArrayList;

import unnamed.AppConstants;
import unnamed.ConfigKeys;
import unnamed.MenuItemClickHandler;
import unnamed.LogoutMenuClickListener;
import unnamed.BackToDashboardListener;
import unnamed.ItemList;
import unnamed.RecentTransactionLoader;
import unnamed.ResponseListener;
import unnamed.MenuItem3;
import unnamed.AppUtils;
import unnamed.MenuItemFactory;
import unnamed.IconIds;
import unnamed.AppUtils2;
import unnamed.StringDecryptor;
import unnamed.RecyclerTouchListener;

/**
 * Settings menu screen.
 */
public class SettingsMenus extends BaseActivity implements ResponseListener {
    @BindView(R.id.back)
    public ImageView hdrBack;
    @BindView(R.id.logout)
    public ImageView logout;

    // Header
    @BindView(R.id.form_header)
    public TextView form_header;

    // Recycler view for common menu items
    @BindView(R.id.comRecyList)
    public RecyclerView comRecyList;

    /**
     * Starts from a decrypted string and is replaced in onCreate by the Settings resource string
     * before it is shown.
     */
    @NonNull
    public String title = StringDecryptor.decrypt(-7615791971259L);
    /**
     * Found by id in onCreate; it refers to the same back view as the bound hdrBack field.
     */
    public ImageView backImage;
    public ImageView headerImage;
    @Nullable
    public Typeface headerTypeface;

    @BindView(R.id.recentTrxLay)
    public LinearLayout recentTrxLay;

    public SettingsMenus() {
        StringDecryptor.decrypt(-7568547331003L);
        new ItemList();
        new ItemList();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setupActivity runs before super.onCreate, and the layout and binding happen outside the
        // try, so a missing required view throws out of onCreate.
        AppUtils.setupActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.postlogincommonrecylistonelay);
        // Binding must follow setContentView, because the binding class looks up each required
        // view in the inflated decor view.
        ButterKnife.bind(this,this.getWindow().getDecorView());

        try {
            headerTypeface = AppUtils2.loadTypeface(AppConstants.fontKeys[1],this);
            AppUtils2.loadTypeface(AppConstants.fontKeys[5],this);
            AppUtils2.loadTypeface(AppConstants.fontKeys[2],this);

            // Set header title
            title = getResources().getString(R.string.Settings);
            form_header.setTypeface(headerTypeface);
            form_header.setText(title);

            // Set header icon
            this.headerImage = (ImageView) findViewById(R.id.image);
            // Reads again the same view that ButterKnife already bound to logout.
            logout = (ImageView) findViewById(R.id.logout);
            this.backImage = (ImageView) findViewById(R.id.back);
            this.headerImage.setImageResource(R.drawable.settings_w);

            // Load settings menu items from string array
            String[] menuTitles = this.getResources().getStringArray(R.array.ProfileMenusArray);
            int[] menuIcons = IconIds.menuIcons;
            ArrayList<MenuItem3> menuItems = MenuItemFactory.build(
                    menuTitles,
                    menuIcons,
                    AppConstants.labelKeys[2],
                    AppConstants.flagValues[1],
                    AppConstants.flagValues[0],
                    this);

            // Setup RecyclerView
            AppUtils.setupRecyclerViewCompact(
                    this.comRecyList,
                    menuItems,
                    AppConstants.flagValues[1],
                    AppConstants.flagValues[0],
                    AppConstants.flagValues[0],
                    AppConstants.columnCounts[1],
                    this);

            // RecyclerTouchListener turns touches on list rows into item clicks and hands them to
            // MenuItemClickHandler, which holds this activity.
            this.comRecyList.addOnItemTouchListener(
                    new RecyclerTouchListener(this, new MenuItemClickHandler(this)));

            // Fills recentTrxLay, the layout bound by ButterKnife, using the first viewKeys and
            // lookupSetB entries.
            RecentTransactionLoader recentTransLoader = new RecentTransactionLoader();
            recentTransLoader.load(
                    recentTrxLay,
                    AppConstants.viewKeys[0],
                    ConfigKeys.lookupSetB[0],
                    this);

            logout.setOnClickListener(new LogoutMenuClickListener(this));

            this.backImage.setOnClickListener(new BackToDashboardListener(this));

        } catch (Exception e) {
            AppUtils2.logError(e);
        }
    }

    @Override
    public void handleResponse(String serverResponse) {
        try {
            // responses are not handled on this screen; every call ends in the generic error
            throw null;
        } catch (Exception e) {
            // getStackTrace only reads the trace, so nothing is logged, and the server-error
            // dialog is the only visible effect.
            e.getStackTrace();
            AppUtils.showServerError(this);
            return;
        }
    }
}
