package com.mellenex.fib.ui.ftsamebank.withoutbenf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.mellenex.fib.ui.MpinCheck;
import com.mellenex.fib.ui.R;
import com.mellenex.fib.utility.BaseActivity;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.DeleteSubmitListener;
import unnamed.IntentKeys;
import unnamed.LabelLoader;

/**
 * The form to change a beneficiary's name: shows the beneficiary that a list handed it (its id, name, account
 * number and the form's title); the change goes to the MPIN check, which confirms it.
 */
public class EditBeneForm extends BaseActivity {

    public TextInputEditText nameInput, accountInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editbene);
        final String title = getIntent().getStringExtra(IntentKeys.BENEFICIARY_KEYS[8]);
        ((TextView) findViewById(R.id.form_header)).setText(title);
        ((ImageView) findViewById(R.id.image)).setImageResource(R.drawable.bene_w);
        nameInput = findViewById(R.id.editreason);
        accountInput = findViewById(R.id.accnum);
        nameInput.setText(getIntent().getStringExtra(IntentKeys.BENEFICIARY_KEYS[4]));
        accountInput.setText(getIntent().getStringExtra(IntentKeys.BENEFICIARY_KEYS[6]));
        accountInput.setEnabled(false);
        ImageView back = findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(v -> finish());
        findViewById(R.id.logout).setOnClickListener(v -> AppUtils.showLogoutConfirm(this));
        findViewById(R.id.txtvewcancel).setOnClickListener(v -> finish());
        findViewById(R.id.txtvewsubmit).setOnClickListener(v -> {
            String name = nameInput.getText().toString().trim();
            if (name.isEmpty()) {
                Toast.makeText(this, getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                return;
            }
            String account = accountInput.getText().toString().trim();
            ArrayList<String> details = new ArrayList<>();
            details.add(getString(R.string.Edit_Beneficiary));
            details.add(name);
            details.add(account);
            details.add(getIntent().getStringExtra(IntentKeys.ID_KEYS[1]));
            LabelLoader.saveList(details, DeleteSubmitListener.DETAILS_KEY, this);
            ArrayList<String> labels = new ArrayList<>();
            labels.add(getString(R.string.name));
            labels.add(getString(R.string.Account_Number));
            ArrayList<String> values = new ArrayList<>();
            values.add(name);
            values.add(account);
            Intent intent = new Intent(this, MpinCheck.class);
            intent.putStringArrayListExtra(IntentKeys.KEYS[2], labels);
            intent.putStringArrayListExtra(IntentKeys.KEYS[3], values);
            intent.putExtra(IntentKeys.KEYS[4], getString(R.string.Edit_Beneficiary));
            startActivity(intent);
        });
    }
}
