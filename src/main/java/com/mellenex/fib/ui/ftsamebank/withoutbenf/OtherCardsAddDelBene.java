/*
 * Hosts two tab headers above a fragment container: the first tab shows OtherCardAddBeneFormFrag,
 * the second OtherBankWithoutBeneFormFrag. onCreate sets up the header, fonts and tab views,
 * colours the first tab's label and loads its form. Each tab click then swaps the underline
 * visibility and label colours and replaces the container's fragment through replaceFragment. The
 * back arrow goes to FundsTransferMenus and finishes this activity, while the system back key and
 * the form's cancel button use BaseActivity's default handling.
 */
package com.mellenex.fib.ui.ftsamebank.withoutbenf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mellenex.fib.postlogin.ft.trf.FundsTransferMenus;
import com.mellenex.fib.ui.R;
import com.mellenex.fib.utility.BaseActivity;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.KeyboardUtil;
import unnamed.ResponseListener;
import unnamed.StringDecryptor;

public class OtherCardsAddDelBene extends BaseActivity implements ResponseListener {
    /**
     * ================================
     * Variables and Components
     */

    public TextView formHeader, withBeneText, withoutBeneText;
    /**
     * The two layouts act as tab headers; clicking one selects its tab.
     */
    public ImageView backButton;
    public LinearLayout withBeneLayout, withoutBeneLayout;
    /**
     * Underlines of the two tabs; after any tab click exactly one of them is visible.
     */
    public View withBeneLine, withoutBeneLine;
    /**
     * The fontNames[1] typeface used for the header and both tab labels.
     */
    @Nullable
    public Typeface typeface;

    @Override
    public void onResponse(String result) {
        try {
            // Responses are not handled on this screen; every callback ends in the server error
            throw null;
        } catch (Exception e) {
            e.getStackTrace();
            AppUtils.showServerError(OtherCardsAddDelBene.this);

        }

    }

    /**
     * ================================
     * Fragment Replace started here
     */
    public final void replaceFragment(Fragment fragment,String TAG) {

        // replace removes whatever fragment is in R.id.container, so only one form is shown at a
        // time. The transaction is not added to the back stack, so Back does not step between
        // tabs.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment,TAG);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Defers to BaseActivity; OtherCardAddBeneFormFrag's cancel button also lands here.
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppUtils.setupActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ftotheradddel_bene);

        formHeader = (TextView) findViewById(R.id.form_header);
        backButton = (ImageView) findViewById(R.id.back);
        ImageView imageView = (ImageView) findViewById(R.id.image);
        imageView.setImageResource(R.drawable.othercards_w);
        withBeneLayout=(LinearLayout)findViewById(R.id.withbene_ll);
        withoutBeneLayout=(LinearLayout)findViewById(R.id.withoutbene_ll);

        formHeader.setText(getResources().getString(R.string.otherbankCard));
        typeface = AppUtils2.getTypeface(AppConstants.fontNames[1], this);
        AppUtils2.getTypeface(AppConstants.fontNames[5], this);
        AppUtils2.getTypeface(AppConstants.fontNames[0], this);
        AppUtils2.getTypeface(AppConstants.fontNames[6], this);
        formHeader.setTypeface(typeface);

        withBeneText = (TextView) findViewById(R.id.tv_withbene);
        withoutBeneText = (TextView) findViewById(R.id.tv_withoutbene);
        withBeneLine=(View)findViewById(R.id.line_withbene);
        withoutBeneLine=(View)findViewById(R.id.line_withoutbene);

        withBeneText.setTypeface(typeface);
        // Only the first tab's label is coloured here, matching the form loaded below; the second
        // label and both underlines keep their layout values until a tab is clicked.
        withBeneText.setTextColor(ContextCompat.getColor(this, R.color.textcolor));

        withoutBeneText.setTypeface(typeface);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow opens FundsTransferMenus as a new activity and finishes this one
                // rather than returning through the activity stack.
                Intent intent = new Intent(OtherCardsAddDelBene.this, FundsTransferMenus.class);
                startActivity(intent);
                finish();
            }
        });

        KeyboardUtil.hideKeyboard(OtherCardsAddDelBene.this);

        // The first tab's form is loaded at start with the same tag its tab click uses.
        replaceFragment(new OtherCardAddBeneFormFrag(), StringDecryptor.decrypt(-38260383628219L));

        StringDecryptor.decrypt(-38324808137659L);
        // Each click builds a new form fragment, so anything typed into the previous form is
        // dropped, even when the same tab is clicked again.
        withBeneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                withBeneLine.setVisibility(View.VISIBLE);
                withoutBeneLine.setVisibility(View.GONE);
                withoutBeneText.setTextColor(ContextCompat.getColor(OtherCardsAddDelBene.this, R.color.grey));
                withBeneText.setTextColor(ContextCompat.getColor(OtherCardsAddDelBene.this, R.color.textcolor));
                // The underline colour comes from a fixed colour string parsed on every click;
                // Color.parseColor throws IllegalArgumentException on text it cannot read.
                withBeneLine.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt(-38191664151483L)));
                KeyboardUtil.hideKeyboard(OtherCardsAddDelBene.this);
                replaceFragment(new OtherCardAddBeneFormFrag(), StringDecryptor.decrypt(-38260383628219L));
                StringDecryptor.decrypt(-38324808137659L);
            }
        });

        // Mirror of the handler above, with the roles of the two tabs swapped and the second form
        // loaded.
        withoutBeneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                withBeneLine.setVisibility(View.GONE);
                withoutBeneLine.setVisibility(View.VISIBLE);
                withoutBeneText.setTextColor(ContextCompat.getColor(OtherCardsAddDelBene.this, R.color.textcolor));
                withBeneText.setTextColor(ContextCompat.getColor(OtherCardsAddDelBene.this, R.color.grey));
                withoutBeneLine.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt(-38157304413115L)));
                KeyboardUtil.hideKeyboard(OtherCardsAddDelBene.this);
                replaceFragment(new OtherBankWithoutBeneFormFrag(), StringDecryptor.decrypt(-38303333301179L));
                StringDecryptor.decrypt(-38359167876027L);
            }
        });

    }

}
