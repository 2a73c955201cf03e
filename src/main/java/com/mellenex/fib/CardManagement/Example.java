/*
 * Shows a form screen whose visible fields depend on a title passed in the launching intent, and
 * reacts to server responses with dialogs. onCreate reads that title, binds the views and fonts,
 * and hides or shows fields for each known title. For two of those titles it calls
 * populateDropDown, which fills a list of accounts from stored JSON and wires a touch listener.
 * Tapping a list row copies that account's description into the account field and hides the list.
 * The buttons and the account field get listener objects that are handed this activity.
 */
package com.mellenex.fib.CardManagement;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mellenex.fib.ui.AppDropdown.AppSrcDropDownAdapter;
import com.mellenex.fib.ui.R;
import com.mellenex.fib.utility.BaseActivity;

import java.util.ArrayList;

import org.json.JSONArray;

import unnamed.AppConstants;
import unnamed.ExampleAccountClickListener;
import unnamed.ExampleSubmitClickListener;
import unnamed.ExampleCancelClickListener;
import unnamed.BackPressListener;
import unnamed.ExampleLogoutClickListener;
import unnamed.DropDownItem;
import unnamed.ResponseListener;
import unnamed.DialogUtils;
import unnamed.AppUtils2;
import unnamed.StringDecryptor;
import unnamed.KeyboardUtil;
import unnamed.RecyclerTouchListener;

public class Example extends BaseActivity implements ResponseListener {

    public TextView formHeader, submitButton, cancelButton;
    @Nullable
    public Typeface headerFont;
    @Nullable
    public Typeface buttonFont;
    public EditText accountField, voucherField;
    public ImageView backButton, logoutButton;
    public EditText amountField, remarksField, mobileField;
    public RecyclerView dropDownList;
    /**
     * Set once in onCreate from the intent extra and compared against string resources to choose
     * the form variant.
     */
    public String title = null;
    /**
     * Kept as a field so a later populateDropDown call can detach the listener added by an earlier
     * call.
     */
    public RecyclerTouchListener touchListener;
    /**
     * Rebuilt by each populateDropDown call and read by the row click callback, which indexes it
     * by adapter position.
     */
    public ArrayList<DropDownItem> dropDownItems = new ArrayList<>();
    public static final int DEFAULT_VALUE = 0x00000000;

    @Override
    public void onResponse(String response) {
        // The response must not be null, since equalsIgnoreCase is called on it; one specific
        // value shows the timeout dialog.
        if (response.equalsIgnoreCase(StringDecryptor.decrypt(-238083737074619L))) {
            DialogUtils.showTimeoutError(this);
        } else {
            // Any other response ends in the catch block below, so it always produces the
            // connectivity alert.
            try {
                throw null;
            } catch (Exception e) {
                e.getStackTrace();
                DialogUtils.showAlert(getResources().getString(R.string.isInternetConnection), this);
            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public final void populateDropDown() {
        dropDownItems = new ArrayList<>();
        try {
            // Each array element is a string holding a card number and a description joined by a
            // separator, e.g. "1234<sep>Savings" becomes DropDownItem("1234", "Savings").
            JSONArray cardJsonArray = new JSONArray(AppConstants.getAccounts(this));

            for (int i = 0; i < cardJsonArray.length(); i++) {
                String cardString = cardJsonArray.getString(i);
                String[] parts = cardString.split(StringDecryptor.decrypt(-237976362892219L));
                String cardNo = parts[0];
                // An element without the separator throws here; the catch logs it and the adapter
                // is then never set for this call.
                String desc = parts[1];
                dropDownItems.add(new DropDownItem(cardNo, desc));
            }

            dropDownList.setLayoutManager(new LinearLayoutManager(this));
            dropDownList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            dropDownList.setAdapter(new AppSrcDropDownAdapter(dropDownItems, true));
            // Removing the earlier listener keeps repeated calls from stacking click handlers on
            // the same list.
            dropDownList.removeOnItemTouchListener(touchListener);
        } catch (Exception ex) {
            AppUtils2.logError(ex);
        }

        // This code runs even if parsing failed, so the list is still positioned and shown.
        touchListener = new RecyclerTouchListener(this,
                new RecyclerTouchListener.ItemClickCallback() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // The adapter was built from this same list, so the tapped position
                        // indexes the matching item.
                        accountField.setText(dropDownItems.get(position).description);

                        String alias = dropDownItems.get(position).alias;

                        String cardNo = dropDownItems.get(position).number;


                        // Hiding the list after a pick returns the form to its normal layout.
                        dropDownList.setVisibility(View.GONE);
                    }
                });


        dropDownList.addOnItemTouchListener(touchListener);

        KeyboardUtil.hide(this);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) dropDownList.getLayoutParams();

        // Anchors the list directly below the account field; requestLayout applies the changed
        // rule.
        lp.addRule(RelativeLayout.BELOW, R.id.spinneraccount);

        dropDownList.requestLayout();
        dropDownList.setVisibility(View.VISIBLE);
        dropDownList.requestFocus();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before setContentView, so this line stays first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cardlesswithdrawal);
        //Setting fonts
        headerFont = AppUtils2.loadTypeface(AppConstants.fontNames[1], this);
        buttonFont = AppUtils2.loadTypeface(AppConstants.fontNames[5], this);
        AppUtils2.loadTypeface(AppConstants.fontNames[2], this);

        // The launching intent must supply this extra, because title.equals is called on it below
        // and a null title would throw.
        title = getIntent().getStringExtra(StringDecryptor.decrypt(-238023607532475L));

        dropDownList = findViewById(R.id.rv_app_drop_down);

        formHeader = findViewById(R.id.form_header);

        formHeader.setText(title);

        formHeader.setTypeface(headerFont);

        accountField = findViewById(R.id.spinneraccount);
        submitButton = findViewById(R.id.txtvewsubmit);
        cancelButton = findViewById(R.id.txtvewcancel);
        submitButton.setTypeface(buttonFont);
        cancelButton.setTypeface(buttonFont);
        amountField = findViewById(R.id.amount);
        remarksField = findViewById(R.id.remarks);
        mobileField = findViewById(R.id.mobilenumber);


        amountField.setTypeface(buttonFont);
        remarksField.setTypeface(buttonFont);
        mobileField.setTypeface(buttonFont);
        accountField = findViewById(R.id.spinneraccount);
        voucherField = findViewById(R.id.spinnervoucher);

        // The four checks are independent; a title matching none of them leaves the layout's
        // default visibility.
        if (title.equals(getResources().getString(R.string.ATM_Agent))) {
            voucherField.setVisibility(View.GONE);

        }
        // Remittance and generate both fill the account list when the screen opens.
        if (title.equals(getResources().getString(R.string.Remittance))) {
            voucherField.setVisibility(View.GONE);
            populateDropDown();
        }
        if (title.equals(getResources().getString(R.string.generate))) {
            remarksField.setVisibility(View.GONE);
            voucherField.setVisibility(View.GONE);
            accountField.setVisibility(View.VISIBLE);
            mobileField.setVisibility(View.VISIBLE);
            populateDropDown();
        }
        // The view variant shows only the voucher and mobile fields among the inputs.
        if (title.equals(getResources().getString(R.string.view))) {
            remarksField.setVisibility(View.GONE);
            amountField.setVisibility(View.GONE);
            accountField.setVisibility(View.GONE);
            voucherField.setVisibility(View.VISIBLE);

        }
        // Each listener receives this activity so it can read the public fields.
        accountField.setOnClickListener(new ExampleAccountClickListener(this));

        submitButton.setOnClickListener(new ExampleSubmitClickListener(this));
        cancelButton.setOnClickListener(new ExampleCancelClickListener(this));

        backButton = findViewById(R.id.back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new BackPressListener(this));

        logoutButton = findViewById(R.id.logout);
        logoutButton.setVisibility(View.VISIBLE);
        logoutButton.setOnClickListener(new ExampleLogoutClickListener(this));


    }

}
