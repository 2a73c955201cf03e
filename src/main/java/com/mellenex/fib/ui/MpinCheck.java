/*
 * Shows a PIN entry screen with four single-field inputs, titled and illustrated according to an
 * action string passed in the launching intent. onCreate reads that action once and uses it three
 * times: to choose the header text, to choose the header icon, and to decide whether to fill a
 * result table. The table takes its rows from two parallel string lists in the same intent.
 * Submit, cancel, back and logout taps go to listener objects that are handed this activity. The
 * key handler moves focus backwards through the PIN fields when backspace is pressed in an empty
 * one.
 */
package com.mellenex.fib.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.mellenex.fib.utility.BaseActivity;

import java.util.ArrayList;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.BackClickListener;
import unnamed.CancelClickListener;
import unnamed.IntentKeys;
import unnamed.LogoutClickListener;
import unnamed.MpinClickListener;
import unnamed.OptionMatcher;
import unnamed.StringBuilderFactory;
import unnamed.StringDecryptor;
import unnamed.StringUtils2;
import unnamed.TextAppender;

/**
 * Acts as the key listener for its own PIN fields, so one onKey method serves all four inputs and
 * tells them apart by view id.
 */
public class MpinCheck extends BaseActivity implements View.OnKeyListener {
    /**
     * Read from the launching intent in onCreate. It is compared with equalsIgnoreCase there
     * without a null check, so the launching screen must always supply it.
     */
    public String action = null;
    /**
     * The PIN inputs in entry order. Backspace focus moves from etxtmpin3 to etxtmpin2 to
     * etxtmpin1 to etxtmpin, and stops at etxtmpin.
     */
    public EditText etxtmpin, etxtmpin1, etxtmpin2, etxtmpin3;
    public TextView txtvewSubmit, txtcancel,
            header, formHeader;
    /**
     * imgview shows the icon chosen for the current action. back is the on-screen back arrow,
     * which onCreate makes visible.
     */
    public ImageView imgview, back;
    /**
     * Both typefaces are loaded from the same AppConstants.FONTS entry, so header and body text
     * currently share one font.
     */
    @Nullable
    public Typeface bodyFont, headerFont;

    /**
     * Made visible only for the actions listed in onCreate's second OptionMatcher check. Each row
     * holds a label, a fixed middle text and a value.
     */
    public TableLayout tableresult;
    /**
     * Left-hand labels of the table, read from the intent under IntentKeys.KEYS[2].
     */
    public ArrayList<String> result1;
    /**
     * Values paired with result1 by index and read under IntentKeys.KEYS[3]. Each row i reads
     * result2.get(i), so this list needs at least as many entries as result1.
     */
    public ArrayList<String> result2;

    /**
     * A null field is ignored. Both focusable flags are set before requestFocus, because Android
     * does not give focus to a view that is not focusable.
     */
    public static void focusField(EditText field) {
        if (field == null) return;
        field.setFocusable(true);
        field.setFocusableInTouchMode(true);
        field.requestFocus();
    }

    /**
     * Hardware back keeps the default behaviour. The on-screen arrow is handled separately by
     * BackClickListener.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Views are looked up only after setContentView, because findViewById needs the inflated
     * mpincheck layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyWindowSetup(this);
        setContentView(R.layout.mpincheck);
        imgview = findViewById(R.id.image);
        headerFont = AppUtils2.loadTypeface(AppConstants.FONTS[2], this);
        bodyFont = AppUtils2.loadTypeface(AppConstants.FONTS[2], this);
        // The extra key comes from a constant passed through StringDecryptor, so the sending
        // screen must use the same key.
        action = getIntent().getStringExtra(StringDecryptor.decrypt(-523368349776827L));
        formHeader = findViewById(R.id.form_header);
        header = findViewById(R.id.txtvewHeader);
        tableresult = findViewById(R.id.tableresult);
        txtvewSubmit = findViewById(R.id.txtvewsubmit);
        txtcancel = findViewById(R.id.txtvewcancel);
        etxtmpin = findViewById(R.id.etxtMPin);
        etxtmpin1 = findViewById(R.id.etxtMPin1);
        etxtmpin2 = findViewById(R.id.etxtMPin2);
        etxtmpin3 = findViewById(R.id.etxtMPin3);
        // Focus starts in the first PIN field, where the backspace chain ends.
        focusField(etxtmpin);
        header.setTypeface(headerFont);
        formHeader.setTypeface(headerFont);
        etxtmpin.setTypeface(bodyFont);

        etxtmpin1.setTypeface(bodyFont);
        etxtmpin2.setTypeface(bodyFont);
        etxtmpin3.setTypeface(bodyFont);
        txtvewSubmit.setTypeface(bodyFont);
        txtcancel.setTypeface(bodyFont);
        // Each field shares this activity's onKey, which branches on the field's id.
        etxtmpin.setOnKeyListener(this);
        etxtmpin1.setOnKeyListener(this);
        etxtmpin2.setOnKeyListener(this);
        etxtmpin3.setOnKeyListener(this);

        // Long presses are turned off on all four PIN inputs, so long presses get no response from
        // them.
        etxtmpin.setLongClickable(false);
        etxtmpin1.setLongClickable(false);
        etxtmpin2.setLongClickable(false);
        etxtmpin3.setLongClickable(false);

        // Checked in order, and the first case-insensitive match against a localized string
        // resource wins. For example, an action equal to the Merchant_Customer_Scan_Payment text
        // gets the QRpay title. Any of the four beneficiary actions in the first test gets the
        // Bill_Payments title.
        if (action.equalsIgnoreCase(getResources()
                .getString(R.string.Add_Beneficiary_Same_Bank_Account)) ||
                action.equalsIgnoreCase(getResources().getString(R.string.Biller_Edit_Beneficiary)) ||
                action.equalsIgnoreCase(getResources().getString(R.string.Delete_Beneficiary)) ||
                action.equalsIgnoreCase(getResources().getString(R.string.Edit_Beneficiary))) {
            formHeader.setText(getString(R.string.Bill_Payments));
        } else if (action.equalsIgnoreCase(getResources().getString(R.string.Merchant_Customer_Scan_Payment))) {
            formHeader.setText(getString(R.string.QRpay));
        } else if (action.equalsIgnoreCase(getResources().getString(R.string.Biller_Edit_Beneficiary))) {
            formHeader.setText(getString(R.string.Biller_Payments));
        } else if (action.equalsIgnoreCase(getResources().getString(R.string.Genpinactcard))) {
            formHeader.setText(getString(R.string.Genpinactcard));
            // setTextSize with a plain float is in sp, so this title uses 14sp text.
            formHeader.setTextSize(14.0F);
        } else {
            // No title rule matched, so the action text itself is shown as the title.
            formHeader.setText(action);
        }

        back = findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        ImageView start_logo = findViewById(R.id.logout);
        // Each listener is given this activity, so the click handlers act on this screen's fields
        // and lifecycle.
        back.setOnClickListener(new BackClickListener(this));
        start_logo.setOnClickListener(new LogoutClickListener(this));
        txtcancel.setOnClickListener(new CancelClickListener(this));
        // Submitting the entered PIN is handled entirely by MpinClickListener.
        txtvewSubmit.setOnClickListener(new MpinClickListener(this));
        // The icon is picked by the first OptionMatcher match in this chain, and several actions
        // share one drawable. If nothing matches, the image from the layout stays.
        if (OptionMatcher.matches(this, R.string.cardlessatm, action)) {
            imgview.setImageResource(R.drawable.withdraw_by_atm_w);
        } else if (OptionMatcher.matches(this, R.string.otherbankbene, action)) {
            imgview.setImageResource(R.drawable.othercards_w);
        } else if (OptionMatcher.matches(this, R.string.addBillers, action) ||
                OptionMatcher.matches(this, R.string.Biller_Edit_Beneficiary, action)) {
            imgview.setImageResource(R.drawable.billpay_white);
        } else if (OptionMatcher.matches(this, R.string.Merchant_Customer_Scan_Payment, action)) {
            imgview.setImageResource(R.drawable.qrcode_w);
        } else if (OptionMatcher.matches(this, R.string.Purchase_Transaction, action)) {
            imgview.setImageResource(R.drawable.qrcode_w);
        } else if (OptionMatcher.matches(this, R.string.samebankacc, action)) {
            imgview.setImageResource(R.drawable.to_same_bank_w);
        } else if (OptionMatcher.matches(this, R.string.otherbankCard, action)) {
            imgview.setImageResource(R.drawable.to_another_bank_w);
        } else if (OptionMatcher.matches(this, R.string.otherbankCardwithbene, action)) {
            imgview.setImageResource(R.drawable.to_another_bank_w);
        } else if (OptionMatcher.matches(this, R.string.samebankbene, action)) {
            imgview.setImageResource(R.drawable.to_same_bank_w);
        } else if (OptionMatcher.matches(this, R.string.Delete_Standing_Order, action)) {
            imgview.setImageResource(R.drawable.deleteso_w);
        } else if (OptionMatcher.matches(this, R.string.Add_Standing_Order, action)) {
            imgview.setImageResource(R.drawable.createso_w);
        } else if (OptionMatcher.matches(this, R.string.Static_QR_Code, action)) {
            imgview.setImageResource(R.drawable.dynamicqr_w);
        } else if (OptionMatcher.matches(this, R.string.ATM_Agent, action)) {
            imgview.setImageResource(R.drawable.otp_w);
        } else if (OptionMatcher.matches(this, R.string.btwmyaccounts, action)) {
            imgview.setImageResource(R.drawable.between_my_accounts_);
        } else if (OptionMatcher.matches(this, R.string.Edit_Beneficiary, action)) {
            imgview.setImageResource(R.drawable.bene_w);
        } else if (OptionMatcher.matches(this, R.string.Add_Beneficiary_Same_Bank_Account, action)) {
            imgview.setImageResource(R.drawable.to_same_bank_w);
        } else if (OptionMatcher.matches(this, R.string.Billers_Confirmation, action)) {
            imgview.setImageResource(R.drawable.billpay_white);
        } else if (OptionMatcher.matches(this, R.string.Same_Bank_Account, action)) {
            imgview.setImageResource(R.drawable.withdraw_by_atm_w);
        } else if (OptionMatcher.matches(this, R.string.With_Beneficiary, action)) {
            imgview.setImageResource(R.drawable.withdraw_by_atm_w);
        } else if (OptionMatcher.matches(this, R.string.Without_Beneficiary, action)) {
            imgview.setImageResource(R.drawable.withdraw_by_atm_w);
        } else if (OptionMatcher.matches(this, R.string.Static_QR_Code, action)) {
            imgview.setImageResource(R.drawable.qr_code_w);
        } else if (OptionMatcher.matches(this, R.string.Merchant_Customer_Scan_Payment, action)) {
            imgview.setImageResource(R.drawable.qr_code_w);
        } else if (OptionMatcher.matches(this, R.string.generate, action)) {
            imgview.setImageResource(R.drawable.generate_vochure_w);
        } else if (OptionMatcher.matches(this, R.string.Remittance, action)) {
            imgview.setImageResource(R.drawable.generate_vochure_w);
        }

        // Only these actions get the result table. For every other action, tableresult keeps
        // whatever visibility the layout gives it.
        if (OptionMatcher.matches(this, R.string.cardlessatm, action) ||
                OptionMatcher.matches(this, R.string.Biller_Edit_Beneficiary, action) ||
                OptionMatcher.matches(this, R.string.Remittance, action) ||
                OptionMatcher.matches(this, R.string.generate, action) ||
                OptionMatcher.matches(this, R.string.otherbankbene, action) ||
                OptionMatcher.matches(this, R.string.addBillers, action) ||
                OptionMatcher.matches(this, R.string.samebankacc, action) ||
                OptionMatcher.matches(this, R.string.otherbankCard, action) ||
                OptionMatcher.matches(this, R.string.otherbankCardwithbene, action) ||
                OptionMatcher.matches(this, R.string.samebankbene, action) ||
                OptionMatcher.matches(this, R.string.Delete_Standing_Order, action) ||
                OptionMatcher.matches(this, R.string.Add_Standing_Order, action) ||
                OptionMatcher.matches(this, R.string.Static_QR_Code, action) ||
                OptionMatcher.matches(this, R.string.ATM_Agent, action) ||
                OptionMatcher.matches(this, R.string.btwmyaccounts, action) ||
                OptionMatcher.matches(this, R.string.Edit_Beneficiary, action) ||
                OptionMatcher.matches(this, R.string.Add_Beneficiary_Same_Bank_Account, action) ||
                OptionMatcher.matches(this, R.string.Billers_Confirmation, action) ||
                OptionMatcher.matches(this, R.string.Same_Bank_Account, action) ||
                OptionMatcher.matches(this, R.string.With_Beneficiary, action) ||
                OptionMatcher.matches(this, R.string.Without_Beneficiary, action) ||
                OptionMatcher.matches(this, R.string.Static_QR_Code, action) ||
                OptionMatcher.matches(this, R.string.Merchant_Customer_Scan_Payment, action) ||
                OptionMatcher.matches(this, R.string.cardlessatm, action)) {
            // This is the same intent the action was read from, so the action and the table data
            // come from one caller.
            Intent manIntent = getIntent();
            tableresult.setVisibility(View.VISIBLE);
            result1 = manIntent.getStringArrayListExtra(IntentKeys.KEYS[2]);
            result2 = manIntent.getStringArrayListExtra(IntentKeys.KEYS[3]);
            // A missing label list leaves the table visible but empty.
            if (result1 != null) {
                // One TableRow is built per label. The value is taken from result2 at the same
                // index, so the two lists are paired by position.
                for (int i = 0; i < result1.size(); i++) {
                    TableRow tablerow = new TableRow(this);
                    String dis1 = result1.get(i);
                    String dis2 = result2.get(i);
                    TableRow.LayoutParams param = new TableRow.LayoutParams(
                            0, TableRow.LayoutParams.WRAP_CONTENT, 3);
                    param.setMargins(10, 10, 10, 10);
                    // The stored language preference decides which side each column is aligned to
                    if (StringUtils2.normalize(AppUtils.readStringPref(AppConstants.LANGUAGE_KEY, this)).equals(StringDecryptor.decrypt(-525515833424827L))) {
                        // For the matching language, the label is aligned left and the value
                        // right. The else branch mirrors this, and only this branch adds vertical
                        // padding.
                        TextView Columntextview1 = new TextView(this);
                        // The label text is produced by TextAppender from a constant, a fresh
                        // StringBuilder and dis1, and is applied to this view.
                        TextAppender.append(-523428479318971L, new StringBuilder(), dis1, Columntextview1);
                        // Width 0 with weight 3 lets the row split its width by weight. The three
                        // columns have weights 3, 1 and 3, so label and value each get 3/7 of the
                        // row and the middle column 1/7.
                        StringBuilderFactory.applyTypefaceAndLayout(Columntextview1, bodyFont, 0, TableRow.LayoutParams.WRAP_CONTENT, 3);
                        Columntextview1.setTextColor(getResources().getColor(R.color.blueclr));
                        Columntextview1.setPadding(0, 15, 0, 15);
                        Columntextview1.setGravity(Gravity.LEFT);

                        TextView Columntextview = new TextView(this);
                        // The middle column shows the same decrypted constant on every row and is
                        // centred between label and value.
                        Columntextview.setText(StringDecryptor.decrypt(-523432774286267L));
                        StringBuilderFactory.applyTypefaceAndLayout(Columntextview, bodyFont, 0, TableRow.LayoutParams.WRAP_CONTENT, 1);
                        Columntextview.setTextColor(getResources().getColor(R.color.blueclr));
                        Columntextview.setGravity(Gravity.CENTER);
                        Columntextview.setPadding(0, 20, 0, 20);

                        TextView Columntextview2 = new TextView(this);
                        // The value column is filled the same way as the label, but from dis2
                        // paired by index.
                        TextAppender.append(-523419889384379L, new StringBuilder(), dis2, Columntextview2);
                        Columntextview2.setTypeface(bodyFont);
                        Columntextview2.setGravity(Gravity.RIGHT);
                        Columntextview2.setTextColor(getResources().getColor(R.color.blueclr));
                        Columntextview2.setPadding(0, 15, 0, 15);
                        // Weight 3 matches the label column, so both side columns stay the same
                        // width whatever their text.
                        Columntextview2.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3));


                        // The order of addView sets the columns left to right: label, middle text,
                        // value. The row joins the table only after all three cells are added.
                        tablerow.addView(Columntextview1);
                        tablerow.addView(Columntextview);
                        tablerow.addView(Columntextview2);
                        tableresult.addView(tablerow);
                    } else {

                        // The mirrored layout for other languages: the label is right-aligned and
                        // the value left-aligned, with the same 3, 1, 3 weights.
                        TextView Columntextview1 = new TextView(this);
                        TextAppender.append(-523424184351675L, new StringBuilder(), dis1, Columntextview1);
                        Columntextview1.setTypeface(bodyFont);
                        Columntextview1.setGravity(Gravity.RIGHT);
                        Columntextview1.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3));
                        Columntextview1.setTextColor(getResources().getColor(R.color.blueclr));

                        TextView Columntextview = new TextView(this);
                        // The middle text uses a different constant from the first branch, so each
                        // language layout can show its own separator.
                        Columntextview.setText(StringDecryptor.decrypt(-523376939711419L));
                        StringBuilderFactory.applyTypefaceAndLayout(Columntextview, bodyFont, 0, TableRow.LayoutParams.WRAP_CONTENT, 1);
                        Columntextview.setTextColor(getResources().getColor(R.color.blueclr));
                        Columntextview.setGravity(Gravity.CENTER);

                        TextView Columntextview2 = new TextView(this);
                        TextAppender.append(-523381234678715L, new StringBuilder(), dis2, Columntextview2);
                        Columntextview2.setTypeface(bodyFont);
                        Columntextview2.setGravity(Gravity.LEFT);
                        Columntextview2.setTextColor(getResources().getColor(R.color.blueclr));
                        Columntextview2.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3));

                        tablerow.addView(Columntextview1);
                        tablerow.addView(Columntextview);
                        tablerow.addView(Columntextview2);
                        tableresult.addView(tablerow);
                    }
                }
            }
        }
    }

    /**
     * Only KEYCODE_DEL is inspected, and the action of the key event is not checked. Returning
     * false in every case lets the EditText still apply its own handling to the key.
     */
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            try {
                // Backspace on an empty digit field moves focus to the previous one
                switch (view.getId()) {
                    // etxtmpin has no case, so backspace in the first field has no extra effect
                    // and the chain stops there.
                    case R.id.etxtMPin1:
                        // trim makes a field holding only whitespace count as empty, so focus
                        // still moves back.
                        if (etxtmpin1.getText().toString().trim().isEmpty()) {
                            focusField(etxtmpin);
                        }
                        break;
                    case R.id.etxtMPin2:
                        if (etxtmpin2.getText().toString().trim().isEmpty()) {
                            focusField(etxtmpin1);
                        }
                        break;
                    case R.id.etxtMPin3:
                        if (etxtmpin3.getText().toString().trim().isEmpty()) {
                            focusField(etxtmpin2);
                        }
                        break;
                }
            } catch (Exception e) {
                // Any exception from the view lookups is swallowed here, and the method still
                // returns false.
                e.getStackTrace();
            }
        }
        // The event is never consumed, so backspace keeps its normal effect alongside any focus
        // change made above.
        return false;
    }
}
