/*
 * Shows the same-bank transfer screen with two tabs that share one container. The beneficiary tab
 * clears the container and shows the add-beneficiary button. The other tab hides that button and
 * the detail text and replaces the container contents with a new SameBankwithoutbeneform fragment.
 * Each tab handler also moves the underline, bold typeface and highlight colour to the chosen tab.
 * Logout, back and add-beneficiary buttons are wired in onCreate.
 */
package com.mellenex.fib.ui.ftsamebank.withoutbenf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mellenex.fib.ui.R;
import com.mellenex.fib.utility.BaseActivity;

import java.util.ArrayList;

import unnamed.AppConstants;
import unnamed.AppFlags;
import unnamed.ResponseListener;
import unnamed.DialogUtils;
import unnamed.AppUtils2;
import unnamed.StringDecryptor;
import unnamed.KeyboardUtil;

public class FTSamebankTab2Activity extends BaseActivity implements ResponseListener {
    public Button addBeneButton;
    public FrameLayout container;
    public TextView detailText, withBeneTab, withoutBeneTab;
    public TextView headerText;
    public ImageView backButton;
    public LinearLayout withBeneLayout, withoutBeneLayout;
    public View withBeneLine, withoutBeneLine;
    @Nullable
    public Typeface headerTypeface, bodyTypeface;

    public FTSamebankTab2Activity() {
        new ArrayList<>();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUtils.setupActivity(this);
        String ver = AppUtils2.version;
        boolean update = AppFlags.getUpdate;
        setContentView(R.layout.ftsamebank_maintab2);
        container = findViewById(R.id.container);
        headerText = findViewById(R.id.form_header);
        backButton = findViewById(R.id.back);
        ImageView img = findViewById(R.id.image);
        img.setImageResource(R.drawable.to_same_bank_w);
        withBeneLayout = findViewById(R.id.withbene_ll);
        withoutBeneLayout = findViewById(R.id.withoutbene_ll);
        headerText.setText(getResources().getString(R.string.samebankacc));
        detailText = findViewById(R.id.tv_detail);

        // Only the header and body typefaces are kept in fields, because the tab handlers swap
        // between these two to mark the selected tab.
        headerTypeface = AppUtils2.loadTypeface(AppConstants.fontNames[1], this);
        AppUtils2.loadTypeface(AppConstants.fontNames[5], this);
        bodyTypeface = AppUtils2.loadTypeface(AppConstants.fontNames[0], this);
        headerText.setTypeface(headerTypeface);
        addBeneButton = findViewById(R.id.add_bene);
        withBeneTab = findViewById(R.id.tv_withbene);
        withoutBeneTab = findViewById(R.id.tv_withoutbene);
        withBeneLine = findViewById(R.id.line_withbene);
        withoutBeneLine = findViewById(R.id.line_withoutbene);

        addBeneButton.setTypeface(bodyTypeface);
        withBeneTab.setTypeface(headerTypeface);
        detailText.setTypeface(headerTypeface);
        withoutBeneTab.setTypeface(headerTypeface);

        ImageView logout = findViewById(R.id.logout);
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unnamed.AppUtils.showLogoutConfirm(FTSamebankTab2Activity.this);
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FTSamebankTab2Activity.this.finish();
            }
        });
        // Opens AddDelBeneForm with two string extras, the same-bank account label and the
        // add-beneficiary label, which tell that form which kind of beneficiary and which action
        // to use.
        addBeneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(FTSamebankTab2Activity.this, AddDelBeneForm.class);
                i.putExtra(StringDecryptor.decrypt(-38896038788027L), getResources().getString(R.string.Same_Bank_Account));
                i.putExtra(StringDecryptor.decrypt(-39029182774203L), getResources().getString(R.string.Add_Beneficiary));
                startActivity(i);
            }
        });
        KeyboardUtil.hideKeyboard(this);
        // Selecting this tab clears every view from the container and shows the add button. It
        // also gives this tab the header typeface and textcolor underline and greys the other tab.
        withBeneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                container.setVisibility(View.VISIBLE);
                container.removeAllViews();
                addBeneButton.setVisibility(View.VISIBLE);
                withBeneLine.setVisibility(View.VISIBLE);
                withoutBeneLine.setVisibility(View.GONE);
                withBeneTab.setTypeface(headerTypeface);
                withoutBeneTab.setTypeface(bodyTypeface);
                withoutBeneTab.setTextColor(ContextCompat.getColor(FTSamebankTab2Activity.this, R.color.grey));
                withBeneTab.setTextColor(ContextCompat.getColor(FTSamebankTab2Activity.this, R.color.textcolor));
                withBeneLine.setBackgroundColor(ContextCompat.getColor(FTSamebankTab2Activity.this, R.color.textcolor));
                withoutBeneLine.setBackgroundColor(ContextCompat.getColor(FTSamebankTab2Activity.this, R.color.grey));
                KeyboardUtil.hideKeyboard(FTSamebankTab2Activity.this);

            }
        });

        // Selecting this tab hides the detail text and the add button and moves the emphasis here.
        // Its colours come from strings passed to Color.parseColor, which throws
        // IllegalArgumentException on text it cannot parse.
        withoutBeneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                container.setVisibility(View.VISIBLE);
                detailText.setVisibility(View.GONE);
                addBeneButton.setVisibility(View.GONE);
                withBeneLine.setVisibility(View.GONE);
                withoutBeneLine.setVisibility(View.VISIBLE);
                withoutBeneTab.setTypeface(headerTypeface);
                withBeneTab.setTypeface(bodyTypeface);
                withBeneTab.setTextColor(Color.parseColor(StringDecryptor.decrypt(-38986233101243L)));
                withoutBeneTab.setTextColor(Color.parseColor(StringDecryptor.decrypt(-39089312316347L)));
                withoutBeneLine.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt(-39054952577979L)));
                withBeneLine.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt(-39158031793083L)));
                KeyboardUtil.hideKeyboard(FTSamebankTab2Activity.this);
                // A new fragment instance is created on each tap, and replace swaps out whatever
                // the container holds under the same tag, so repeated taps do not stack fragments.
                SameBankwithoutbeneform fragment1 = new SameBankwithoutbeneform();
                FragmentManager fragmentManager = getSupportFragmentManager();
                String fragmentName1 = StringDecryptor.decrypt(-39179506629563L);
                FragmentTransaction transaction1 = fragmentManager.beginTransaction();
                transaction1.replace(R.id.container, fragment1, fragmentName1);
                // commit schedules the transaction rather than running it at once, so the fragment
                // is attached on a later pass of the main thread.
                transaction1.commit();
                StringDecryptor.decrypt(-39304060681147L);
            }
        });
    }

    @Override
    public void onResponse(String result) {
        // this screen sends no request of its own, so any response ends in the server error dialog
        try {
            throw null;
        } catch (Exception e) {
            e.getStackTrace();
            DialogUtils.showServerError(FTSamebankTab2Activity.this);
        }
    }
}
