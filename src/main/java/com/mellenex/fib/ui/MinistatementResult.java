/*
 * Shows the result screen for a finished transaction. onCreate loads fonts and calls initViews,
 * which reads the transaction type and status from the launching intent and sets the status icon
 * and text. For listed success types it also fills a three-column table from two parallel string
 * lists in the intent. When the intent carries a QR extra, that text is Base64-encoded and drawn
 * by createQrBitmap into qrBitmap, which the share button saves to the image store and offers
 * through a chooser. The download button and the share/download layouts send requests through
 * HttpRequestTask with this activity as listener, so replies arrive in handleResponse; on API 23
 * and up, full-statement downloads first pass through checkStoragePermission, whose request code 2
 * is resumed in onRequestPermissionsResult.
 */
package com.mellenex.fib.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.mellenex.fib.utility.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import unnamed.AppConstants;
import unnamed.MessageDialog;
import com.google.zxing.common.BitMatrix;
import unnamed.ServerResponse;
import unnamed.IntentKeys;
import unnamed.RequestParams;
import com.google.zxing.BarcodeFormat;
import unnamed.ResponseListener;
import unnamed.StringUtils2;
import unnamed.DialogUtils;
import com.google.zxing.WriterException;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.IntentHolder;
import unnamed.RequestBuilder2;
import unnamed.HttpRequestTask;
import unnamed.StringDecryptor;
import com.google.zxing.MultiFormatWriter;

/**
 * The activity is the listener for its own HTTP tasks through handleResponse, and a click listener
 * through onClick, which acts only on the shareBtnLay and downloadBtnLay ids and does nothing for
 * any other view.
 */
public class MinistatementResult extends BaseActivity implements ResponseListener, OnClickListener {

    public ImageView backButton;
    public TextView resultText, messageText;
    public TextView okButton;
    public TableLayout transactionTable;
    /**
     * Transaction kind read from the intent in initViews. It is compared against string resources
     * to choose the success table, the logout behaviour and the statement download path, and is
     * null until initViews sets it.
     */
    public String transactionType;
    /**
     * Status text from the intent. Its case-insensitive match against StringDecryptor constants
     * picks the success, incomplete or failure display, and it also picks the cell prefixes inside
     * table rows.
     */
    public String resultStatus;
    public TableLayout resultTable;
    public RelativeLayout imageLayout;
    public ImageView qrImage, downloadButton, shareButton;
    public RelativeLayout textLayout;
    public ImageView statusIcon;

    /**
     * Most recent request task. handleResponse dismisses this task's progressDialog, so it has to
     * be assigned before the reply can arrive; both request paths assign it before calling
     * execute.
     */
    public HttpRequestTask serverRequest;
    /**
     * QR image built in initViews and read later by the share listener. It stays null when the
     * intent has no QR extra, or when encoding fails or is rejected.
     */
    public Bitmap qrBitmap;
    /**
     * Dialog shown only while the QR bitmap is being built in initViews.
     */
    public ProgressDialog progressDialog;

    /**
     * Loaded in onCreate before initViews runs, and applied there to the message text, the OK
     * button and every generated table cell.
     */
    @Nullable
    public Typeface typeface;
    /**
     * Parallel label and value lists taken from the intent. Index i of each list forms one table
     * row, so rightValues must be at least as long as leftValues.
     */
    public ArrayList<String> leftValues, rightValues;

    /**
     * Replaced by the Full_Statement string whenever onClick starts a full-statement download.
     */
    public String statementMode;
    /**
     * Set on every download-button click and then compared to choose which request to build.
     */
    public String pendingAction;

    /**
     * Sets defaults before onCreate runs: no pending action, transaction type or QR bitmap, and
     * statementMode and resultStatus preset from StringDecryptor. initViews later overwrites
     * resultStatus with the intent value, and that value is null when the extra is absent.
     */
    public MinistatementResult() {
        new ArrayList<String>();
        new Handler();
        pendingAction = null;
        StringDecryptor.decrypt(-516174279556027L);
        statementMode = StringDecryptor.decrypt(-516264473869243L);
        transactionType = null;
        resultStatus = StringDecryptor.decrypt(-516268768836539L);
        StringDecryptor.decrypt(-516255883934651L);
        qrBitmap = null;
    }

    /**
     * This method initializes all UI components and their basic properties
     */
    public final void initViews() {
        // Both values come from the launching intent. A missing extra leaves the field null, so
        // the first string comparison inside the try below throws; the catch-all at its end
        // absorbs that exception.
        transactionType = getIntent().getStringExtra(
                IntentKeys.KEYS[7]);
        resultStatus = getIntent().getStringExtra(
                StringDecryptor.decrypt(-516260178901947L));
        // The layout set in onCreate must contain each of these ids. The view calls made before
        // the try block are not covered by its catch.
        resultText = (TextView) findViewById(R.id.resultText);
        messageText = (TextView) findViewById(R.id.txtvew1);
        messageText.setTypeface(typeface);
        transactionTable = (TableLayout) findViewById(R.id.tableresult);

        textLayout = (RelativeLayout) findViewById(R.id.textLayout);
        downloadButton=(ImageView)findViewById(R.id.download);
        resultTable = (TableLayout) findViewById(R.id.resultTable);

        okButton = (TextView) findViewById(R.id.okbutton);
        statusIcon = (ImageView) findViewById(R.id.statusicon);
        backButton = (ImageView) findViewById(R.id.back);
        shareButton = (ImageView) findViewById(R.id.share);

        imageLayout = (RelativeLayout) findViewById(R.id.imageLayout);
        // The back arrow is hidden both here and after the status handling, so this screen has no
        // in-app back control; the OK button leads home instead.
        backButton.setVisibility(View.GONE);
        okButton.setTypeface(typeface);
        // OK opens the home screen through IntentHolder.openHome instead of returning to the
        // previous activity.
        okButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                IntentHolder.openHome(MinistatementResult.this);

            }
        });

        // The download button builds a request from a string resource plus the normalized stored
        // user value, then sends it only when a network is available.
        downloadButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // pendingAction is set to the same constant on every click and then tested against
                // two constants. The first match uses the LOG_OUT_REQ resource and the second uses
                // FIB_DOWNLOAD_STATEMENT; if neither matches, p stays the empty RequestParams
                // created just below.
                pendingAction = StringDecryptor.decrypt(-513970961333179L);
                RequestParams p = new RequestParams();
                RequestBuilder2 delegate = new RequestBuilder2();
                if (pendingAction.equals(StringDecryptor.decrypt(-516642430991291L))) {

                    p = delegate.build(getResources()
                                    .getString(R.string.LOG_OUT_REQ),
                            StringDecryptor.decrypt(-516655315893179L)
                                    + StringUtils2.normalize(AppUtils
                                    .readStringPref(AppConstants.keyUserPref, MinistatementResult.this)));
                } else if (pendingAction.equals(StringDecryptor.decrypt(-516745510206395L))) {

                    p = delegate.build(getResources().getString(R.string.FIB_DOWNLOAD_STATEMENT),
                            StringDecryptor.decrypt(-516715445435323L)
                                    + StringUtils2.normalize(AppUtils.readStringPref(AppConstants.
                                    keyUserPref, MinistatementResult.this)));

                }
                // When DialogUtils reports no network, an info dialog is shown and serverRequest
                // keeps its previous value.
                if (DialogUtils.isNetworkAvailable(MinistatementResult.this)) {
                    HttpRequestTask task = new HttpRequestTask();
                    // serverRequest is stored before execute so handleResponse can reach this
                    // task's progress dialog. activity and listener are set before execute so the
                    // reply is routed to this screen's handleResponse.
                    serverRequest = task;
                    task.activity = MinistatementResult.this;
                    task.listener = MinistatementResult.this;
                    task.execute(RequestParams.serialize(p));
                } else {
                    DialogUtils.showInfoDialog(MinistatementResult.this.getResources().getString(R.string.isInternetConnection), MinistatementResult.this);
                }
            }
        });

        // All of the setup below runs inside one catch-all. Any exception, such as a null extra or
        // a rightValues list shorter than leftValues, stops the rest of this block and is only
        // printed; the two statements after the catch still run.
        try {
            // A success constant shows the success icon and text. A second constant shows
            // INCOMPLETE. Any other value shows FAILURE and gives the OK button the button
            // drawable.
            if (resultStatus.equalsIgnoreCase(StringDecryptor.decrypt
                    (-516238704065467L))) {
                statusIcon.setImageResource(R.drawable.success_svg);
                resultText.setText(getResources().getText(R.string.SUCCESS));
                // Only these transaction types get the key/value table. Any other success type
                // shows an intent message text instead.
                if (transactionType.equals(getResources().getString(R.string.samebankbene))
                        || transactionType
                        .equals(getResources().getString(R.string.Same_Bank_Account))
                        || transactionType
                        .equals(getResources().getString(R.string.generate))
                        || transactionType
                        .equals(getResources()
                                .getString(R.string.Billers_Confirmation))
                        || transactionType
                        .equals(getResources()
                                .getString(R.string.Same_Bank_Account))
                        || transactionType
                        .equals(getResources()
                                .getString(R.string.With_Beneficiary))
                        || transactionType
                        .equals(getResources()
                                .getString(R.string.Without_Beneficiary))
                        || transactionType
                        .equals(getResources()
                                .getString(R.string.Static_QR_Code))
                        || transactionType
                        .equals(getResources()
                                .getString(R.string.Merchant_Customer_Scan_Payment))
                        || transactionType
                        .equals(getResources()
                                .getString(R.string.cardlessatm))) {
                    transactionTable.setVisibility(View.VISIBLE);

                    Intent intent = getIntent();
                    textLayout.setVisibility(View.VISIBLE);
                    leftValues = intent
                            .getStringArrayListExtra(IntentKeys.KEYS[2]);
                    rightValues = intent
                            .getStringArrayListExtra(IntentKeys.KEYS[3]);
                    // When the label list is missing, the message text is shown instead of the
                    // table. Rows are added in list order, one per label.
                    if (leftValues != null) {
                        for (int i = 0; i < leftValues.size(); i++) {
                            TableRow row = new TableRow(this);
                            String leftValue = leftValues.get(i);
                            String rightValue = rightValues.get(i);

                            TableRow.LayoutParams rowParam = new TableRow.LayoutParams(
                                    0, LayoutParams.WRAP_CONTENT, 3.0f);
                            rowParam.setMargins(10, 10, 10, 10);

                            // Cell alignment depends on the stored user preference. When its
                            // normalized value equals a StringDecryptor constant the cells are
                            // left-aligned, otherwise right-aligned. Inside each case resultStatus
                            // is matched again to pick the cell prefixes; if it matches neither
                            // inner constant, the row is built but never added to the table.
                            if (StringUtils2.normalize(AppUtils.readStringPref(AppConstants.keyUserPref, this)).equals(StringDecryptor.decrypt(-516337488313275L))) {
                                if (resultStatus
                                        .equalsIgnoreCase(StringDecryptor
                                                .decrypt(-516346078247867L))) {
                                    // Zero widths with weights 3, 1 and 3 split the row width in
                                    // proportion. On a 700-pixel row, the label and value cells
                                    // get 300 pixels each and the middle cell gets 100.
                                    TextView txtLeft = new TextView(this);
                                    txtLeft.setText(StringDecryptor.decrypt(-516290243673019L) + leftValue);
                                    txtLeft.setTypeface(typeface);
                                    TableRow.LayoutParams txtRparam = new TableRow.LayoutParams(
                                            0, LayoutParams.WRAP_CONTENT, 3.0f);
                                    txtLeft.setLayoutParams(txtRparam);
                                    txtLeft.setTextColor(getResources().getColor(R.color.white));
                                    // Only this branch adds vertical padding (15 on the outer
                                    // cells, 20 on the middle one), so its rows are taller than
                                    // those built by the other three branches.
                                    txtLeft.setPadding(0, 15, 0, 15);
                                    txtLeft.setGravity(Gravity.LEFT);

                                    TextView txtMid = new TextView(this);
                                    txtMid.setText(StringDecryptor.decrypt(-516294538640315L));
                                    txtMid.setTypeface(typeface);
                                    TableRow.LayoutParams txtMidparam = new TableRow.LayoutParams(
                                            0, LayoutParams.WRAP_CONTENT, 1.0f);
                                    txtMid.setLayoutParams(txtMidparam);
                                    txtMid.setTextColor(getResources().getColor(R.color.white));
                                    txtMid.setGravity(Gravity.CENTER);
                                    txtMid.setPadding(0, 20, 0, 20);

                                    TextView txtRight = new TextView(this);
                                    txtRight.setText(StringDecryptor.decrypt(-516316013476795L) + rightValue);
                                    txtRight.setTypeface(typeface);
                                    txtRight.setGravity(Gravity.LEFT);
                                    txtRight.setTextColor(getResources().getColor(R.color.white));
                                    txtRight.setPadding(0, 15, 0, 15);
                                    TableRow.LayoutParams txtRRparam = new TableRow.LayoutParams(
                                            0, LayoutParams.WRAP_CONTENT, 3.0f);
                                    txtRight.setLayoutParams(txtRRparam);

                                    // Each row holds exactly three cells in a fixed order:
                                    // prefixed label, middle text, prefixed value.
                                    row.addView(txtLeft);
                                    row.addView(txtMid);
                                    row.addView(txtRight);
                                    transactionTable.addView(row);
                                } else if (resultStatus
                                        .equalsIgnoreCase(StringDecryptor.decrypt(
                                                -516320308444091L))) {
                                    // Same three-cell, 3:1:3 layout as above, but with different
                                    // prefixes and no padding.
                                    TextView txtLeft = new TextView(this);
                                    txtLeft.setText(StringDecryptor.decrypt(-516401912822715L) + leftValue);
                                    txtLeft.setTypeface(typeface);
                                    txtLeft.setGravity(Gravity.LEFT);
                                    TableRow.LayoutParams txtRparam = new TableRow.LayoutParams(
                                            0, LayoutParams.WRAP_CONTENT, 3.0f);
                                    txtLeft.setLayoutParams(txtRparam);
                                    txtLeft.setTextColor(getResources().getColor(R.color.white));

                                    TextView txtMid = new TextView(this);
                                    txtMid.setText(StringDecryptor.decrypt(-516406207790011L));
                                    txtMid.setTypeface(typeface);
                                    TableRow.LayoutParams txtMidparam = new TableRow.LayoutParams(
                                            0, LayoutParams.WRAP_CONTENT, 1.0f);
                                    txtMid.setLayoutParams(txtMidparam);
                                    txtMid.setTextColor(getResources().getColor(R.color.white));
                                    txtMid.setGravity(Gravity.CENTER);

                                    TextView txtRight = new TextView(this);
                                    txtRight.setText(StringDecryptor.decrypt(-516397617855419L) + rightValue);
                                    txtRight.setTypeface(typeface);
                                    txtRight.setGravity(Gravity.LEFT);
                                    txtRight.setTextColor(getResources().getColor(R.color.white));
                                    TableRow.LayoutParams txtRRparam = new TableRow.LayoutParams(
                                            0, LayoutParams.WRAP_CONTENT, 3.0f);
                                    txtRight.setLayoutParams(txtRRparam);

                                    row.addView(txtLeft);
                                    row.addView(txtMid);
                                    row.addView(txtRight);
                                    transactionTable.addView(row);
                                }
                            } else {
                                // Right-aligned variant used when the preference differs from the
                                // constant. The column weights and cell order match the
                                // left-aligned rows.
                                if (resultStatus
                                        .equalsIgnoreCase(StringDecryptor.decrypt(-516419092691899L))) {
                                    TextView txtLeft = new TextView(this);
                                    txtLeft.setText(StringDecryptor.decrypt(
                                            -516414797724603L) + leftValue);
                                    txtLeft.setTypeface(typeface);
                                    txtLeft.setGravity(Gravity.RIGHT);
                                    TableRow.LayoutParams txtRparam = new TableRow.LayoutParams(
                                            0, LayoutParams.WRAP_CONTENT, 3.0f);
                                    txtLeft.setLayoutParams(txtRparam);
                                    txtLeft.setTextColor(getResources().getColor(R.color.white));

                                    TextView txtMid = new TextView(this);
                                    txtMid.setText(StringDecryptor.decrypt(-516367553084347L));
                                    txtMid.setTypeface(typeface);
                                    TableRow.LayoutParams txtMidparam = new TableRow.LayoutParams(
                                            0, LayoutParams.WRAP_CONTENT, 1.0f);
                                    txtMid.setLayoutParams(txtMidparam);
                                    txtMid.setTextColor(getResources().getColor(R.color.white));
                                    txtMid.setGravity(Gravity.CENTER);

                                    TextView txtRight = new TextView(this);
                                    txtRight.setText(StringDecryptor.decrypt(-516371848051643L) + rightValue);
                                    txtRight.setTypeface(typeface);
                                    txtRight.setGravity(Gravity.RIGHT);
                                    txtRight.setTextColor(getResources().getColor(R.color.white));
                                    TableRow.LayoutParams txtRRparam = new TableRow.LayoutParams(
                                            0, LayoutParams.WRAP_CONTENT, 3.0f);
                                    txtRight.setLayoutParams(txtRRparam);

                                    row.addView(txtLeft);
                                    row.addView(txtMid);
                                    row.addView(txtRight);
                                    transactionTable.addView(row);
                                } else if (resultStatus
                                        .equalsIgnoreCase(StringDecryptor.decrypt(-516358963149755L))) {
                                    TextView txtLeft = new TextView(this);
                                    txtLeft.setText(StringDecryptor.decrypt(-516389027920827L) + leftValue);
                                    txtLeft.setTypeface(typeface);
                                    txtLeft.setGravity(Gravity.RIGHT);
                                    TableRow.LayoutParams txtRparam = new TableRow.LayoutParams(
                                            0, LayoutParams.WRAP_CONTENT, 3.0f);
                                    txtLeft.setLayoutParams(txtRparam);
                                    txtLeft.setTextColor(getResources().getColor(R.color.white));

                                    TextView txtMid = new TextView(this);
                                    txtMid.setText(StringDecryptor.decrypt(-516376143018939L));
                                    txtMid.setTypeface(typeface);
                                    TableRow.LayoutParams txtMidparam = new TableRow.LayoutParams(
                                            0, LayoutParams.WRAP_CONTENT, 1.0f);
                                    txtMid.setLayoutParams(txtMidparam);
                                    txtMid.setTextColor(getResources().getColor(R.color.white));
                                    txtMid.setGravity(Gravity.CENTER);

                                    TextView txtRight = new TextView(this);
                                    txtRight.setText(StringDecryptor.decrypt(-516470632299451L) + rightValue);
                                    txtRight.setTypeface(typeface);
                                    txtRight.setGravity(Gravity.RIGHT);
                                    txtRight.setTextColor(getResources().getColor(R.color.white));
                                    TableRow.LayoutParams txtRRparam = new TableRow.LayoutParams(
                                            0, LayoutParams.WRAP_CONTENT, 3.0f);
                                    txtRight.setLayoutParams(txtRRparam);

                                    row.addView(txtLeft);
                                    row.addView(txtMid);
                                    row.addView(txtRight);
                                    transactionTable.addView(row);
                                }

                            }
                        }
                    } else {
                        // Looks up the same message view again and shows an intent extra as plain
                        // text, since there are no rows to display.
                        messageText = (TextView) findViewById(R.id.txtvew1);
                        messageText.setTypeface(typeface);
                        messageText.setText(getIntent().getStringExtra(StringDecryptor.decrypt(-516474927266747L)));
                    }

                } else {
                    // Success types outside the table list show only the intent message.
                    messageText = (TextView) findViewById(R.id.txtvew1);
                    messageText.setTypeface(typeface);
                    messageText.setText(getIntent().getStringExtra(StringDecryptor.decrypt(-516440567528379L)));
                }

            } else if (resultStatus
                    .equalsIgnoreCase(StringDecryptor.decrypt(-516543646743483L))) {
                // An incomplete result reuses the failed icon but leaves the OK button's
                // background unchanged.
                statusIcon.setImageResource(R.drawable.failed);
                resultText.setText(getResources().getText(R.string.INCOMPLETE));
            } else {
                statusIcon.setImageResource(R.drawable.failed);
                resultText.setText(getResources().getText(R.string.FAILURE));
                okButton.setBackground(ContextCompat
                        .getDrawable(this, R.drawable.button));
            }

            // The QR section is used only when the intent has a particular extra. Without it,
            // imageLayout and shareButton keep their layout visibility and qrBitmap stays null.
            qrImage = (ImageView) findViewById(R.id.image);
            if (getIntent().hasExtra(StringDecryptor.decrypt(-516556531645371L))) {
                // A custom animated progress dialog is shown that cannot be cancelled by touch or
                // by back. The success path and both catch clauses below dismiss it.
                progressDialog = ProgressDialog.show(this, StringDecryptor.decrypt(-516513581972411L), StringDecryptor.decrypt(-516517876939707L));
                progressDialog.setContentView(R.layout.customprogress);
                progressDialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
                progressDialog.getWindow().setGravity(Gravity.CENTER);
                ImageView progressLoad = (ImageView) progressDialog
                        .findViewById(R.id.progressLoad);
                final AnimationDrawable animation = (AnimationDrawable) progressLoad
                        .getDrawable();
                // The animation start is posted to the image view, so it runs after the view has
                // been attached inside the dialog.
                progressLoad.post(new Runnable() {

                    @Override
                    public void run() {
                        animation.start();
                    }
                });
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.show();

                imageLayout.setVisibility(View.VISIBLE);

                shareButton.setVisibility(View.VISIBLE);
                // The extra's text is turned into bytes using a charset named by StringDecryptor
                // and then Base64-encoded, so the QR holds the Base64 form, not the raw text. An
                // unknown charset raises UnsupportedEncodingException, which is handled below.
                String qrString = getIntent().getStringExtra(
                        StringDecryptor.decrypt(-516608071252923L));
                try {
                    String encodedStr = Base64.encodeToString(
                            qrString.getBytes(StringDecryptor.decrypt(-516565121579963L)),
                            Base64.DEFAULT);
                    // createQrBitmap returns null for contents the encoder rejects, and
                    // setImageBitmap(null) then leaves the image view empty.
                    qrBitmap = createQrBitmap(encodedStr);
                    qrImage.setImageBitmap(qrBitmap);

                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (WriterException e) {
                    e.getStackTrace();
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                } catch (UnsupportedEncodingException e) {
                    e.getStackTrace();
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                }

            }

            // Saves qrBitmap into the device image store under a title from StringDecryptor and
            // shares the resulting URI. insertImage returns null when saving fails; the exception
            // that follows from that, like any other here, is swallowed.
            shareButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        String path = MediaStore.Images.Media.insertImage(
                                getContentResolver(), qrBitmap,
                                StringDecryptor.decrypt(-514078335515579L), null);
                        Uri screenshotUri = Uri.parse(path);

                        // The intent's action, MIME type and extra key all come from
                        // StringDecryptor. The chooser title also comes from it.
                        Intent intent = new Intent(
                                StringDecryptor.decrypt(-514052565711803L));
                        intent.setType(StringDecryptor.decrypt(-514168529828795L));
                        intent.putExtra(StringDecryptor.decrypt(-514271609043899L), screenshotUri);
                        startActivity(Intent.createChooser(intent,
                                StringDecryptor.decrypt(-514323148651451L)));
                    } catch (Exception e) {
                        e.getStackTrace();
                    }
                }
            });

            backButton = (ImageView) findViewById(R.id.back);
            backButton.setVisibility(View.GONE);

            // For these wallet transaction types the logout icon shows a closing message dialog.
            // All other types ask for confirmation through AppUtils.showLogoutConfirm.
            if (transactionType.equals(getResources().getString(
                    R.string.GMPP_ChangeLanguage))
                    || transactionType.equals(getResources().getString(
                    R.string.GMPP_Balance_Enquiry))
                    || transactionType.equals(getResources().getString(
                    R.string.GMPP_Mini_Statement))
                    || transactionType.equals(getResources().getString(
                    R.string.GMPP_Change_MPin))
                    || transactionType.equals(getResources().getString(
                    R.string.Wallet_To_Account))) {
                ImageView imgLogout = (ImageView) findViewById(R.id.logout);
                imgLogout.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        String message = getResources().getString(
                                R.string.Thank_you_for_using_FIB_WalletYouhave_successfully_loggedout);
                        getResources().getString(R.string.TAG);
                        String closeText = getResources().getString(R.string.BUTTON_CLOSE);
                        // The dialog uses the first configured font, not the typeface field.
                        Typeface font = AppUtils2.loadTypeface(
                                AppConstants.fontTypefaceKeys[0],
                                MinistatementResult.this);
                        MessageDialog dialog = new MessageDialog(MinistatementResult.this, message,
                                closeText, font, DialogUtils.dialogTag);
                        dialog.show();
                    }
                });

            } else {
                final ImageView imgLogout = (ImageView) findViewById(R.id.logout);
                imgLogout.setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        AppUtils.showLogoutConfirm(MinistatementResult.this);
                    }
                });
            }

        } catch (Exception e1) {
            // The exception is only printed, and control continues to the statements below.
            e1.printStackTrace();
        }

        // Runs after the try whatever happened inside it, and replaces the message text with
        // another intent extra. When that extra is absent, setText receives null and the view
        // shows empty text.
        messageText.setText(getIntent().getStringExtra(StringDecryptor.decrypt(-516676790729659L)));
        resultTable.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // AppUtils.setupActivity is called before super.onCreate. The layout must be set and the
        // typeface loaded before initViews, which looks up the views and applies the typeface to
        // them.
        AppUtils.setupActivity(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_result);

        Typeface normalFrc = AppUtils2.loadTypeface(
                AppConstants.fontTypefaceKeys[1], MinistatementResult.this);
        typeface = AppUtils2.loadTypeface(AppConstants.fontTypefaceKeys[5], MinistatementResult.this);
        Typeface boldfRc = AppUtils2.loadTypeface(
                AppConstants.fontTypefaceKeys[2], MinistatementResult.this);

        initViews();

    }

    /**
     * Encodes contents with ZXing as a 400 by 400 QR matrix and copies it into an ARGB bitmap,
     * black for set modules and white for the rest. Contents rejected with
     * IllegalArgumentException give null; a WriterException passes to the caller.
     */
    public Bitmap createQrBitmap(String contents) throws WriterException {
        final int imageDimension = 400;
        BitMatrix result;
        try {
            MultiFormatWriter util = new MultiFormatWriter();
            result = util.encode(contents, BarcodeFormat.QR_CODE, imageDimension,
                    imageDimension, null);
        } catch (IllegalArgumentException iae) {
            return null;
        }
        int w = result.getWidth();
        int h = result.getHeight();
        int[] pixels = new int[w * h];
        // Pixels are filled row by row at index y*w+x. With w = 400, the module at x = 5, y = 2
        // lands at 2*400+5 = 805.
        for (int y = 0; y < h; y++) {
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = result.get(x, y) ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white);
            }
        }
        Bitmap qrBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        qrBitmap.setPixels(pixels, 0, imageDimension, 0, 0, w, h);
        return qrBitmap;
    }

    /**
     * The first toast appears for every returned result. The second is added only when request
     * code 1 comes back with RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Toast.makeText(getApplicationContext(), StringDecryptor.decrypt(-516702560533435L),
                Toast.LENGTH_SHORT).show();
        if (resultCode == RESULT_OK && requestCode == 1) {
            Toast.makeText(getApplicationContext(), StringDecryptor.decrypt(-514589436623803L),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Defers to the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onClick(View v) {
        try {
            // On API 23 and up, storage access is checked at runtime first. When
            // checkStoragePermission returns false it has just asked for the permissions, and the
            // download resumes in onRequestPermissionsResult under request code 2. Below API 23
            // the download starts directly.
            if (v.getId() == R.id.shareBtnLay) {
                String method = StringDecryptor.decrypt(-518592346143675L);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    // Only the Full_Statement type starts a download and records statementMode.
                    // Every other type goes to handlePermissionError with code 1.
                    if (transactionType.equals(getResources().getString(
                            R.string.Full_Statement))) {
                        statementMode = getResources().getString(
                                R.string.Full_Statement);
                        if (checkStoragePermission()) {
                            downloadFullStatement();
                        }
                    } else {
                        if (checkStoragePermission()) {
                            handlePermissionError(1,
                                    StringDecryptor.decrypt(-518665360587707L));
                        }
                    }
                } else {
                    if (transactionType.equals(getResources().getString(
                            R.string.Full_Statement))) {
                        statementMode = getResources().getString(
                                R.string.Full_Statement);
                        downloadFullStatement();
                    } else {
                        handlePermissionError(1,
                                StringDecryptor.decrypt(-518639590783931L));
                    }

                }
            }
            // The download layout follows exactly the same steps as the share layout above.
            if (v.getId() == R.id.downloadBtnLay) {
                String method2 = StringDecryptor.decrypt(
                        -518648180718523L);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (transactionType.equals(getResources().getString(
                            R.string.Full_Statement))) {
                        statementMode = getResources().getString(
                                R.string.Full_Statement);
                        if (checkStoragePermission()) {
                            downloadFullStatement();
                        }
                    } else {
                        if (checkStoragePermission()) {
                            handlePermissionError(1,
                                    StringDecryptor.decrypt(-518721195162555L));
                        }
                    }
                } else {

                    if (transactionType.equals(getResources().getString(
                            R.string.Full_Statement))) {
                        statementMode = getResources().getString(
                                R.string.Full_Statement);
                        downloadFullStatement();
                    } else {
                        handlePermissionError(1,
                                StringDecryptor.decrypt(-518811389475771L));
                    }

                }
            }
        } catch (Exception e) {
            // Any failure in either branch is passed to AppUtils2.logError and nothing is shown to
            // the user.
            AppUtils2.logError(e);
        }
    }

    /**
     * Builds the full-statement request from the FIB_FULL_STMT_DOWNLOAD resource: a
     * StringDecryptor prefix followed by the stored session id, appended without
     * StringUtils2.normalize. It is sent like the download button's request, and the reply reaches
     * handleResponse.
     */
    public void downloadFullStatement() {
        RequestParams p = new RequestParams();
        RequestBuilder2 delegate = new RequestBuilder2();
        p = delegate.build(getResources().getString(R.string.FIB_FULL_STMT_DOWNLOAD),
                StringDecryptor.decrypt(-517153532099515L)
                        + AppUtils.readStringPref(unnamed.ConfigKeys.sessionIdKey, MinistatementResult.this));
        if (DialogUtils.isNetworkAvailable(MinistatementResult.this)) {
            HttpRequestTask task = new HttpRequestTask();
            serverRequest = task;
            task.activity = MinistatementResult.this;
            task.listener = MinistatementResult.this;
            task.execute(RequestParams.serialize(p));
        } else {
            DialogUtils.showInfoDialog(MinistatementResult.this.getResources()
                    .getString(R.string.isInternetConnection), MinistatementResult.this);
        }
    }

    /**
     * Returns true when both permissions named by StringDecryptor are granted. Otherwise it
     * requests both with code 2 and returns false. An exception during the checks falls through to
     * true.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public final boolean checkStoragePermission() {
        try {
            // On API 24 and up, a public static no-argument StrictMode method, looked up by a name
            // from StringDecryptor, is invoked through reflection before the checks. Lookup or
            // invocation failures are ignored.
            if (Build.VERSION.SDK_INT >= 24) {
                try {
                    Method m = StrictMode.class.getMethod(
                            StringDecryptor.decrypt(-515482789821371L));
                    m.invoke(null);
                } catch (Exception e) {
                    e.getStackTrace();
                }
            }

            if (checkSelfPermission(StringDecryptor.decrypt(-515628818709435L)) !=
                    PackageManager.PERMISSION_GRANTED ||
                    checkSelfPermission(StringDecryptor.decrypt(-518059770198971L)) !=
                            PackageManager.PERMISSION_GRANTED) {
                // Request code 2 is the code onRequestPermissionsResult acts on to resume the
                // download.
                requestPermissions(new String[]{
                                StringDecryptor.decrypt(-518167144381371L),
                                StringDecryptor.decrypt(-518364712876987L)},
                        2);

                return false;
            }

        } catch (Exception e) {
        }


        return true;

    }

    /**
     * Invokes the same reflective StrictMode step as checkStoragePermission and then, depending on
     * the request code, shows a message dialog.
     */
    public final void handlePermissionError(int requestCode, String str) {
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                try {
                    Method m = StrictMode.class.getMethod(
                            StringDecryptor.decrypt(-514954508843963L));
                    m.invoke(null);
                } catch (Exception e) {
                    e.getStackTrace();
                }
            }

            // Codes 0 and 1 execute throw null, which raises a NullPointerException printed by the
            // catch below. Only other codes reach showMessageDialog.
            if (requestCode == 0) {
                throw null;
            }
            if (requestCode - 1 == 0) {
                throw null;
            }
            DialogUtils.showMessageDialog(StringDecryptor.decrypt(-515276631391163L),
                    this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Overall result is granted only when every entry of grantResults is PERMISSION_GRANTED.
        // An empty array leaves the flag true and takes the success branch.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        try {
            boolean permissionFlag = true;
            for (int n : grantResults) {
                if (n != PackageManager.PERMISSION_GRANTED) {
                    permissionFlag = false;
                    break;
                }
            }
            if (!permissionFlag) {
                boolean permDenied = false;
                // For each requested permission: if a rationale should be shown, the permissions
                // are requested again and the method returns at once; otherwise a permission that
                // is still not granted marks a lasting denial.
                for (String permission : permissions) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        if (!(ContextCompat.checkSelfPermission(this, permission) ==
                                PackageManager.PERMISSION_GRANTED)) {
                            permDenied = true;
                        }
                    } else {
                        checkStoragePermission();//ask for permission instead
                        return;
                    }
                }
                if (permDenied) {//this is when you need to deliver the user to the app's settings screen.
                    // A lasting denial shows a non-cancelable dialog. Its positive button opens a
                    // screen for this package, using an intent action and URI scheme from
                    // StringDecryptor with NEW_TASK set; its negative button does nothing.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this)
                            .setTitle(getResources().getString(R.string.apPerDailogTitle))
                            .setMessage(getResources().getString(R.string.apPerDilogMsg))
                            .setPositiveButton(getResources().getString(R.string.apPerOKBtn),
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            Intent intent = new Intent(StringDecryptor.decrypt(
                                                    -514383278193595L));
                                            Uri uri = Uri.fromParts(StringDecryptor.decrypt
                                                    (-512399003302843L), getPackageName(),
                                                    null);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.setData(uri);
                                            startActivity(intent);
                                        }
                                    })
                            .setNegativeButton(getResources().getString(R.string.Cancel),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    })
                            .setCancelable(false);
                    builder.create().show();

                }
            } else {

                // Only code 2, from checkStoragePermission, is handled. It repeats the
                // Full_Statement check made in onClick before starting the download; other codes
                // are ignored.
                switch (requestCode) {

                    case 2:
                        if (transactionType.equals(getResources().getString(R.string.Full_Statement))) {
                            downloadFullStatement();
                        } else {
                            handlePermissionError(1, StringDecryptor.decrypt(-515530034461627L));
                        }
                        break;
                    default:

                        break;
                }
            }
        } catch (Exception e) {
            e.getStackTrace();
        }

    }

    @Override
    public void handleResponse(String result) {
        // result is compared before the try, so it must be non-null. A reply equal to this
        // constant is treated as a timeout and shows the SERVER_TIMEOUT text.
        if (result.equalsIgnoreCase(StringDecryptor.decrypt(-514765530282939L))) {
            serverRequest.progressDialog.dismiss();
            DialogUtils.showInfoDialog(getResources().getString(R.string.SERVER_TIMEOUT), MinistatementResult.this);

        } else {
            try {
                // Dismisses the progress dialog of the task stored when the request was sent,
                // before parsing, so a parse failure leaves no spinner behind.
                serverRequest.progressDialog.dismiss();
                ServerResponse res = new ServerResponse(result);

                String type = res.getType();
                String code = res.getCode();

                // The type is checked before the code. A type equal to this constant shows the
                // session-expired dialog: with the SESSION_EXPIRED resource when the status
                // message equals a constant, and with the server's own status message otherwise.
                if (type.equals(StringDecryptor.decrypt(-514821364857787L))) {

                    if (res.getStatusMessage().equals(StringDecryptor.decrypt(-514817069890491L))) {
                        DialogUtils.showSessionExpired(getResources().
                                getString(R.string.SESSION_EXPIRED), MinistatementResult.this);
                        serverRequest.progressDialog.dismiss();
                    } else {
                        DialogUtils.showSessionExpired(res.getStatusMessage(), MinistatementResult.this);
                        serverRequest.progressDialog.dismiss();
                    }
                } else {
                    if (code.equals(StringDecryptor.decrypt(-514838544726971L))) {
                        // On a matching code whose message contains a marker, the message is split
                        // on a separator and the fourth piece, arr[3], is read. Fewer than four
                        // pieces raise ArrayIndexOutOfBoundsException, which the catch turns into
                        // the generic error dialog.
                        if (res.getResponseMessage().contains(StringDecryptor.decrypt(-514834249759675L))) {
                            String completeDate = res.getResponseMessage();
                            String arr[] = completeDate.split(StringDecryptor.decrypt(-514795595054011L));

                            String date = arr[3];
                            date.replaceAll(StringDecryptor.decrypt(-514890084334523L),
                                    StringDecryptor.decrypt(-514911559171003L));

                            statementMode.equalsIgnoreCase(getResources().
                                    getString(R.string.Full_Statement));

                        }
                    } else {
                        // For any other code, the raw reply text decides: if it contains a marker,
                        // the parsed error message is shown as session expiry; otherwise the
                        // response message is shown as an error.
                        if (result.contains(StringDecryptor.decrypt(-514898674269115L))) {
                            DialogUtils.showSessionExpired(res.getErrorMessage(), MinistatementResult.this);
                            serverRequest.progressDialog.dismiss();
                        } else {
                            DialogUtils.showErrorDialog(res.getResponseMessage(), MinistatementResult.this);
                            serverRequest.progressDialog.dismiss();
                        }
                    }
                }

            } catch (Exception e) {
                // Parsing or field-access failures show the dialog_server_eng_err text.
                e.getStackTrace();
                DialogUtils.showErrorDialog(getResources().getString(R.string.dialog_server_eng_err),
                        MinistatementResult.this);
            }
        }
    }


}
