/*
 * Builds the cardless withdrawal menu screen. onCreate runs the shared activity setup, inflates
 * the same one-list layout used by BeneficiaryMenu and binds the header views through
 * CardlessWithdrawalMenu_ViewBinding. It then loads fonts, sets the icon and header title, builds
 * menu items from the CardlessWithdrawal string array and the cardless icons, and gives them to
 * the RecyclerView. Row taps are delegated to CardlessClickListener. The back icon finishes the
 * activity and the logout icon asks for confirmation.
 */
package com.mellenex.fib.More;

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

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.CardlessClickListener;
import unnamed.IconIds;
import unnamed.ItemList;
import unnamed.MenuItem3;
import unnamed.MenuItemFactory;
import unnamed.RecyclerTouchListener;
import unnamed.ResponseListener;
import unnamed.StringDecryptor;

/**
 * onServerResponse always logs an exception and shows the server error dialog, the same as in
 * BeneficiaryMenu.
 */
public class CardlessWithdrawalMenu extends BaseActivity implements ResponseListener {

    /**
     * Set in onCreate from font index 1 and used only for the header; it stays null if loading
     * fails.
     */
    @Nullable
    public Typeface headerTypeface;
    /**
     * Replaced in onCreate by the Cardless_Withdrawal string before it is shown.
     */
    @NonNull
    public String title = StringDecryptor.decrypt(-266967392140219L);

    /**
     * Filled by ButterKnife.bind in onCreate and set back to null by unbind.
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
    ItemList drpListItems = new ItemList();
    private ItemList menuTrueFalse = new ItemList();

    @Override
    public void onServerResponse(String resp) {
        try {
            // Responses are not handled on this screen; every call ends in the error path below
            throw new NullPointerException();
        } catch (Exception e) {
            AppUtils2.logError(e);
            AppUtils.showServerError(CardlessWithdrawalMenu.this);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate so its setup precedes the base class's creation logic.
        AppUtils.setupActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.postlogincommonrecylistonelay);
        // This call follows setContentView and is outside the try, so a missing required view
        // aborts onCreate.
        ButterKnife.bind(this, getWindow().getDecorView());
        try {
            headerTypeface = AppUtils2.loadTypeface(AppConstants.fontNames[1], this);
            AppUtils2.loadTypeface(AppConstants.fontNames[5], this);
            AppUtils2.loadTypeface(AppConstants.fontNames[0], this);
            AppUtils2.loadTypeface(AppConstants.fontNames[6], this);
            // A missing image view makes the next call throw, and the catch then skips all
            // remaining menu setup.
            ImageView image = (ImageView) findViewById(R.id.image);
            image.setImageResource(R.drawable.cardless_withdrawal_w);

            title = getResources().getString(R.string.Cardless_Withdrawal);

            form_header.setTypeface(headerTypeface);
            form_header.setText(title); // Header

            // Names and icons go to the factory with tag index 2 and the flags in order 1, 0, the
            // same arguments the beneficiary menu uses.
            String[] pricipleSbNames = getResources().getStringArray(R.array.CardlessWithdrawal);
            int[] cardIcons = IconIds.cardlessIcons;
            String cardInitTag = AppConstants.menuTags[2];
            boolean[] flags = AppConstants.menuFlags;
            ArrayList<MenuItem3> cardItems =
                    MenuItemFactory.create(pricipleSbNames, cardIcons, cardInitTag, flags[1], flags[0], this);

            RecyclerView recyclerView = comRecyList;
            // The recycler uses the same flag values and spacing index 1.
            AppUtils.setupRecyclerViewCompact(recyclerView, cardItems, flags[1], flags[0], flags[0],
                    AppConstants.listSpacings[1], this);

            // Row taps are routed to CardlessClickListener with this activity.
            comRecyList.addOnItemTouchListener(
                    new RecyclerTouchListener(
                            this,
                            new CardlessClickListener(this)
                    )
            );

        } catch (Exception e) {
            // Setup failures are only logged; views configured before the failure keep their
            // state.
            AppUtils2.logError(e);
        }
    }

    @OnClick({R.id.back, R.id.logout})
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.back:
                    // Finishing returns to whatever activity opened this one, rather than starting
                    // the dashboard again.
                    finish();
                    break;
                case R.id.logout:
                    // Logout goes through a confirmation dialog rather than ending the session at
                    // once.
                    AppUtils.showLogoutConfirm(CardlessWithdrawalMenu.this);
                    break;
            }
        } catch (Exception e) {
        }
    }

}
