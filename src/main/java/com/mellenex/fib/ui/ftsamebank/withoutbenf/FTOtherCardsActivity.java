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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mellenex.fib.commadpter.OtherCardTransferAdapter;
import com.mellenex.fib.ui.R;
import com.mellenex.fib.utility.BaseActivity;

import unnamed.AppConstants;
import unnamed.BeneficiaryItem;
import unnamed.RequestKeys;
import unnamed.OtherCardDetailFragment;
import unnamed.RequestParams;
import unnamed.ResponseParser;
import unnamed.ResponseListener;
import unnamed.StringUtils2;
import unnamed.DialogUtils;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.RequestBuilder;
import unnamed.HttpRequestTask;
import unnamed.StringDecryptor;
import unnamed.KeyboardUtil;

public class FTOtherCardsActivity extends BaseActivity implements ResponseListener, OtherCardTransferAdapter.OnItemClickListener {
    public FrameLayout container;
    public Button addBeneButton;
    public ImageView backButton;
    public ImageView logoutButton;
    @Nullable
    public Typeface headerTypeface;
    @Nullable
    public Typeface fieldTypeface;
    public ResponseParser response;
    public HttpRequestTask networkTask;
    public LinearLayout withoutBeneLayout;
    public LinearLayout withBeneLayout;
    public TextView headerText;
    public TextView detailText;
    public TextView withBeneTab;
    public TextView withoutBeneTab;
    public View withoutBeneLine;
    public View withBeneLine;
    public String currentTag;


    @Override
    public void onItemClick(BeneficiaryItem model,int position) {
        addBeneButton.setVisibility(View.GONE);
        String id1=model.beneficiaryId;
        String id2=model.accountNumber;
        String name=model.name;
        Fragment fragment=new OtherCardDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param1", id1);
        bundle.putString("param2", id2);
        bundle.putString("param3", name);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.container,fragment, fragment.getClass().getSimpleName()).addToBackStack(null).commit();
    }

    @Override
    public void onResponse(String string) {
        try {
            networkTask.progressDialog.dismiss();
            if (StringUtils2.nullToEmpty(string).isEmpty() || StringUtils2.nullToEmpty(string).length() == 0)
                AppUtils.showServerError(this);
            else {

                if (string.equalsIgnoreCase(StringDecryptor.decrypt(-37375620365243L))) {
                    AppUtils.showTimeoutError(this);
                } else {
                    response = new ResponseParser(string, this);
                    if (StringUtils2.nullToEmpty(response.getData()).length() == 0 && StringUtils2.nullToEmpty(response.getCode()).length() == 0)
                        AppUtils.showServerError(this);
                    else if (response.getCode().equalsIgnoreCase("V2244")) {
                        response.getData();
                    } else if (response.getStatusCode().length() != 0 && response.getErrorCode().length() == 0)
                        if (response.getMessage().length() != 0) {
                            if (response.getStatusCode().equals("00")) {
                                container.setVisibility(View.VISIBLE);
                                detailText.setVisibility(View.GONE);
                                addBeneButton.setVisibility(View.VISIBLE);
                                Bundle bundle = new Bundle();
                                bundle.putString(StringDecryptor.decrypt(-37345555594171L), response.getData());
                                Fragment fragment = new OtherCardFTransferFragment();
                                fragment.setArguments(bundle);
                                String tag = StringDecryptor.decrypt(-35236726651835L);
                                FragmentManager fragmentManager = getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                fragmentTransaction.replace(R.id.container, fragment, tag);
                                fragmentTransaction.commit();
                            } else {
                                container.setVisibility(View.GONE);
                                detailText.setVisibility(View.VISIBLE);
                                detailText.setText(response.getMessage());
                            }
                        } else
                            AppUtils.showServerError(this);
                    else if (response.getErrorCode().equalsIgnoreCase("98"))
                        AppUtils.showLogoutDialog(response.getData(), this);
                    else
                        AppUtils.showErrorMessage(response.getData(), this);
                }
            }
        } catch (Exception e) {
            e.getStackTrace();
            AppUtils.showServerError(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppUtils.setSecureWindow(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ftsamebank_main);
        container = findViewById(R.id.container);
        detailText = findViewById(R.id.tv_detail);
        headerText = findViewById(R.id.form_header);
        logoutButton=findViewById(R.id.logout);
        backButton=findViewById(R.id.back);
        ImageView image = findViewById(R.id.image);
        image.setImageResource(R.drawable.to_another_bank_w);
        withBeneLayout = findViewById(R.id.withbene_ll);
        withoutBeneLayout = findViewById(R.id.withoutbene_ll);
        headerText.setText(getResources().getString(R.string.otherbankCard));
        headerTypeface = AppUtils2.getTypeface(AppConstants.FONTS[1], this);
        AppUtils2.getTypeface(AppConstants.FONTS[5], this);
        fieldTypeface = AppUtils2.getTypeface(AppConstants.FONTS[5], this);
        AppUtils2.getTypeface(AppConstants.FONTS[6], this);
        detailText.setTypeface(fieldTypeface);
        headerText.setTypeface(headerTypeface);
        addBeneButton = findViewById(R.id.add_bene);
        withBeneTab = findViewById(R.id.tv_withbene);
        withoutBeneTab = findViewById(R.id.tv_withoutbene);
        withBeneLine = findViewById(R.id.line_withbene);
        withoutBeneLine = findViewById(R.id.line_withoutbene);
        addBeneButton.setTypeface(fieldTypeface);
        withBeneTab.setTypeface(headerTypeface);
        withBeneTab.setTextColor(ContextCompat.getColor(this, R.color.textcolor));
        withoutBeneTab.setTypeface(headerTypeface);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.showLogoutConfirm(FTOtherCardsActivity.this);
            }
        });
        addBeneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FTOtherCardsActivity.this, AddDelBeneCardsForm.class);
                intent.putExtra(StringDecryptor.decrypt(-36967598472123L), getResources().getString(R.string.otherBankAddBen));
                intent.putExtra(StringDecryptor.decrypt(-37014843112379L), getResources().getString(R.string.Add_Beneficiary));
                startActivity(intent);
            }
        });
        addBeneButton.setVisibility(View.GONE);
        showWithoutBeneForm();
        withoutBeneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                container.removeAllViews();
                withBeneLine.setVisibility(View.GONE);
                withoutBeneLine.setVisibility(View.VISIBLE);
                withoutBeneTab.setTextColor(ContextCompat.getColor(FTOtherCardsActivity.this, R.color.textcolor));
                withBeneTab.setTextColor(ContextCompat.getColor(FTOtherCardsActivity.this, R.color.grey));
                withoutBeneLine.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt(-36971893439419L)));
                KeyboardUtil.hideKeyboard(FTOtherCardsActivity.this);
                RequestParams params = new RequestBuilder().create(RequestKeys.BENE_SERVICES[0], FTOtherCardsActivity.this);
                if (DialogUtils.isNetworkAvailable(FTOtherCardsActivity.this)) {
                    networkTask = new HttpRequestTask();
                    networkTask.activity = FTOtherCardsActivity.this;
                    networkTask.listener = FTOtherCardsActivity.this;
                    networkTask.send(RequestParams.serialize(params));
                } else {
                    AppUtils.showNetworkError(FTOtherCardsActivity.this);
                }
            }
        });
        withBeneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                container.removeAllViews();
                addBeneButton.setVisibility(View.GONE);
                withBeneLine.setVisibility(View.VISIBLE);
                withoutBeneLine.setVisibility(View.GONE);
                withoutBeneTab.setTextColor(ContextCompat.getColor(FTOtherCardsActivity.this, R.color.grey));
                withBeneTab.setTextColor(ContextCompat.getColor(FTOtherCardsActivity.this, R.color.textcolor));
                withBeneLine.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt(-37074972654523L)));
                showWithoutBeneForm();
            }
        });
    }

    public final void showWithoutBeneForm() {
        KeyboardUtil.hideKeyboard(FTOtherCardsActivity.this);
        container.setVisibility(View.VISIBLE);
        detailText.setVisibility(View.GONE);
        Fragment fragment = new OtherBankWithoutBeneFormFrag();
        String tag = StringDecryptor.decrypt(-37178051869627L);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment, tag);
        fragmentTransaction.commit();
        StringDecryptor.decrypt(-37302605921211L);
    }

    @Override
    public void onBackPressed() {
        androidx.fragment.app.Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment != null)
            currentTag = fragment.getTag();
        if (currentTag.equalsIgnoreCase(StringDecryptor.decrypt(-37040612916155L)) || currentTag.equalsIgnoreCase(StringDecryptor.decrypt(-37139397163963L)))
            finish();
        else {
            int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();

            if (backStackEntryCount > 0) {
                addBeneButton.setVisibility(View.VISIBLE);
                getSupportFragmentManager().popBackStack();
            } else {
                finish();
            }
        }
    }
}
