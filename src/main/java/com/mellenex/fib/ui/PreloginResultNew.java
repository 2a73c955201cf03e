/*
 * Shows the outcome of a transaction made before login: a status icon and text, a table of label
 * and value rows, and optionally a QR code that can be shared as an image. onCreate sets the
 * layout and then calls initViews, which reads fonts, intent extras and views in that order and
 * builds the whole screen inside one try block. onClick handles the views with ids shareBtnLay and
 * downloadBtnLay. It checks storage permissions and, for a full statement, calls requestStatement,
 * whose HTTP reply comes back through onResponse. The fields transactionType, resultStatus,
 * statementType, httpTask and qrBitmap carry state between these paths.
 */
package com.mellenex.fib.ui;

import android.app.Activity;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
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
import unnamed.KeyboardUtil;

/**
 * Implementing ResponseListener lets requestStatement register this activity with HttpRequestTask,
 * so replies arrive in onResponse. The View.OnClickListener part is the onClick method for the
 * share and download layouts.
 */
public class PreloginResultNew extends BaseActivity implements ResponseListener, View.OnClickListener {
    /**
     * These are parallel lists filled from two intent extras in initViews. Entry i of labels and
     * entry i of values make up table row i.
     */
    public ArrayList<String> labels,values;
    /**
     * Created and shown only while the QR bitmap is generated in initViews. It is dismissed on
     * success and on each caught encoding failure.
     */
    public ProgressDialog progressDialog;
    public ImageView statusIcon;
    public TableLayout tableResult;
    public TableLayout resultTable;
    public TextView okButton;
    public TextView messageText;
    public RelativeLayout imageLayout, textLayout;
    public ImageView qrImageView;
    public TextView resultText;
    public ImageView shareButton , backButton;
    /**
     * Stays null until generateQrCode returns a bitmap. The share handler passes whatever is here
     * to MediaStore, so sharing before a successful generation fails inside that handler's catch.
     */
    public Bitmap qrBitmap;
    /**
     * Assigned only in requestStatement. onResponse dismisses this task's progressDialog, so
     * onResponse depends on requestStatement having created the task first.
     */
    public HttpRequestTask httpTask;
    /**
     * Starts with a StringDecryptor constant. onClick sets it to the Full_Statement resource
     * string before calling requestStatement, and onResponse compares against that same string.
     */
    public String statementType;
    /**
     * Null until initViews reads it from intent extra EXTRA_KEYS[7]. initViews, onClick and the
     * logout setup all call equals on it, so an absent extra throws there, and the surrounding
     * catch absorbs it.
     */
    public String transactionType;
    /**
     * The constructor default is replaced in initViews by an intent extra. getStringExtra returns
     * null when that key is absent, and the first equalsIgnoreCase then throws, skipping the rest
     * of the try block.
     */
    public String resultStatus;
    @Nullable
    public Typeface primaryFont;
    @Nullable
    public Typeface titleFont;

    /**
     * Sets field defaults before onCreate runs. transactionType and qrBitmap start null, while
     * statementType and resultStatus start with StringDecryptor constants until initViews or
     * onClick replace them.
     */
    public PreloginResultNew() {
        new ArrayList<>();
        new Handler();
        StringDecryptor.decrypt(-549486045903803L);
        statementType = StringDecryptor.decrypt(-549507520740283L);
        transactionType = null;
        resultStatus = StringDecryptor.decrypt(-549511815707579L);
        StringDecryptor.decrypt(-549498930805691L);
        qrBitmap = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before any view exists.
        AppUtils.applyWindowSetup(this);
        super.onCreate(savedInstanceState);
        String sessionKey = AppUtils.readStringPref(unnamed.ConfigKeys.sessionIdKey, this);
        // The layout must be set before initViews, because every findViewById there looks up ids
        // in activity_result.
        setContentView(R.layout.activity_result);
        initViews();
    }

    /**
     * Receives the raw HTTP reply for requestStatement. A reply equal to one fixed marker is
     * treated as a timeout and gets a notice. Anything else is parsed into a ServerResponse and
     * sent to exactly one dialog, chosen in order by the status, the message and the raw text. Any
     * exception raised while parsing or branching shows the generic server error dialog instead.
     */
    @Override
    public void onResponse(String data) {
        if (data.equalsIgnoreCase(StringDecryptor.decrypt(-548017167088571L))) {
            httpTask.progressDialog.dismiss();
            DialogUtils.showNoticeDialog(getResources().getString(R.string.SERVER_TIMEOUT), this);
        } else {
            try {
                // The dialog is dismissed before parsing, so it closes even when the
                // ServerResponse constructor throws and control jumps to the catch.
                httpTask.progressDialog.dismiss();

                ServerResponse response = new ServerResponse(data);
                String status = response.getStatus();
                String Message = response.getMessage();
                // For an error status, one specific error message gets the localized
                // SESSION_EXPIRED text. Every other error message is shown exactly as the server
                // sent it.
                if (status.equals(StringDecryptor.decrypt(-547969922448315L))) {
                    if (response.getErrorMessage().equals(StringDecryptor.decrypt(-547999987219387L))) {
                        DialogUtils.showAlertDialog(getResources().getString(R.string.SESSION_EXPIRED), this);
                        httpTask.progressDialog.dismiss();
                    } else {
                        DialogUtils.showAlertDialog(response.getErrorMessage(), this);

                        httpTask.progressDialog.dismiss();
                    }
                } else if (Message.equals(StringDecryptor.decrypt(-547987102317499L))) {
                    String Message1 = response.getResponseData();
                    // The response data is split on a separator, and the fourth piece (index 3) is
                    // taken. If there are fewer than four pieces, for example three, the index
                    // fails with ArrayIndexOutOfBoundsException, which the catch turns into the
                    // generic server error dialog.
                    if (Message1.contains(StringDecryptor.decrypt(-548085886565307L))) {
                        String rawfile = response.getResponseData().split(StringDecryptor.decrypt(-548047231859643L))[3]
                                .replaceAll(StringDecryptor.decrypt(-548038641925051L), StringDecryptor.decrypt(-548060116761531L));
                        if (statementType.equalsIgnoreCase(getResources().getString(R.string.Full_Statement))) {

                        }
                    }
                } else if (data.contains(StringDecryptor.decrypt(-548150311074747L))) {
                    DialogUtils.showAlertDialog(response.getAlertMessage(), this);
                    httpTask.progressDialog.dismiss();
                } else {
                    DialogUtils.showErrorDialog(response.getResponseData(), this);
                    httpTask.progressDialog.dismiss();
                }

            } catch (Exception e) {

                e.getStackTrace();

                // The stack trace is only fetched, not printed, so this dialog is the only visible
                // sign of a parse or branch failure.
                DialogUtils.showErrorDialog(getResources().getString(R.string.dialog_server_eng_err), this);
            }
        }
    }

    /**
     * Encodes the text as a 400 by 400 zxing QR matrix with no encoding hints and paints it into
     * an ARGB_8888 bitmap. Set modules become black and clear ones white. Text the encoder rejects
     * with IllegalArgumentException makes the method return null, while a WriterException is
     * passed on to the caller.
     */
    public Bitmap generateQrCode(final String myCodeText) throws WriterException {
        final int width = 400;
        final int height = 400;

        BitMatrix bitMatrix;
        try {
            bitMatrix = new com.google.zxing.qrcode.QRCodeWriter().encode(myCodeText, BarcodeFormat.QR_CODE, width, height, null);

        } catch (IllegalArgumentException e) {
            return null;
        }

        final int matrixWidth = bitMatrix.getWidth();
        final int matrixHeight = bitMatrix.getHeight();
        // The pixels are stored row by row. Pixel (x, y) sits at y * matrixWidth + x, so with a
        // width of 400, pixel (3, 2) lands at index 803.
        final int[] pixels = new int[matrixWidth * matrixHeight];
        int color;

        for (int y = 0; y < matrixHeight; y++) {
            int offset = y * matrixWidth;
            for (int x = 0; x < matrixWidth; x++) {
                // Both colors are resolved from resources for every pixel, which is 160000 lookups
                // for a 400 by 400 matrix.
                color = bitMatrix.get(x, y) ?
                        getResources().getColor(R.color.black) :
                        getResources().getColor(R.color.white);
                pixels[offset + x] = color;
            }
        }

        final Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
        // The row stride passed here is the constant 400, the same width that was requested from
        // the encoder.
        bitmap.setPixels(pixels, 0, 400, 0, 0, matrixWidth, matrixHeight);
        return bitmap;
    }

	/**
	 * Builds the whole screen: fonts, intent extras, views, the OK handler, the status display,
	 * the detail rows, the optional QR code, the share handler and the logout handler, all inside
	 * one try. Because the catch only prints the error, the final message text and the hiding of
	 * resultTable after the try still run when an earlier step throws.
	 */
	public final void initViews() {

        // FONT_NAMES index 1 is the title font and index 5 is the font for body text and buttons.
        titleFont = AppUtils2.getTypeface(AppConstants.FONT_NAMES[1], this);
        primaryFont = AppUtils2.getTypeface(AppConstants.FONT_NAMES[5], this);

       AppUtils2.getTypeface(AppConstants.FONT_NAMES[2], this);


        transactionType = getIntent().getStringExtra(IntentKeys.EXTRA_KEYS[7]);
        // The status key is a StringDecryptor constant, unlike transactionType, which uses the
        // IntentKeys table.
        resultStatus = getIntent().getStringExtra(StringDecryptor.decrypt(-549503225772987L));

        resultText = findViewById(R.id.resultText);
        messageText = findViewById(R.id.txtvew1);
        // This title font is replaced with primaryFont later when the table has no labels.
        messageText.setTypeface(titleFont);
        tableResult = findViewById(R.id.tableresult);
        textLayout = findViewById(R.id.textLayout);
        resultTable = findViewById(R.id.resultTable);
        okButton = findViewById(R.id.okbutton);
        statusIcon = findViewById(R.id.statusicon);

        backButton = findViewById(R.id.back);

        shareButton = findViewById(R.id.share);
        imageLayout = findViewById(R.id.imageLayout);
        backButton.setVisibility(View.GONE);

        okButton.setTypeface(primaryFont);
            // OK takes the user to LoginActivity. It reuses the shared IntentHolder.intent and
            // changes its target class in place, so any extras already on that intent go along
            // with it.
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent mainIntent = IntentHolder.intent;
                    mainIntent.setClass(PreloginResultNew.this, LoginActivity.class);
                    startActivity(mainIntent);
                }
            });


        try {
            // The three-way status check: the first constant shows the success icon, the second
            // shows the failed icon with INCOMPLETE, and any other value shows FAILURE. Only the
            // failure path also changes the OK button background.
            if (resultStatus.equalsIgnoreCase(StringDecryptor.decrypt(-549550470413243L))) {
                statusIcon.setImageResource(R.drawable.success_svg);
                resultText.setText(getResources().getText(R.string.SUCCESS));
            } else if(resultStatus.equalsIgnoreCase(StringDecryptor.decrypt(-549580535184315L))){
                statusIcon.setImageResource(R.drawable.failed);
                resultText.setText(getResources().getText(R.string.INCOMPLETE));
            }else {
                statusIcon.setImageResource(R.drawable.failed);
                resultText.setText(getResources().getText(R.string.FAILURE));

                okButton.setBackground(ContextCompat.getDrawable(this,R.drawable.button));

            }

            // The detail table is built only for the eight transaction types listed here. Other
            // types go straight to the QR section.
            if (transactionType.equals(getResources().getString(R.string.generate)) || transactionType.equals(getResources().getString(R.string.Billers_Confirmation)) ||
                    transactionType.equals(getResources().getString(R.string.Same_Bank_Account))
                    || transactionType.equals(getResources().getString(R.string.With_Beneficiary))
                    || transactionType.equals(getResources().getString(R.string.Without_Beneficiary))
                    || transactionType.equals(getResources().getString(R.string.Static_QR_Code)) || transactionType.equals(getResources().getString(R.string.Merchant_Customer_Scan_Payment)) || transactionType.equals(getResources().getString(R.string.cardlessatm))) {
                Intent in = getIntent();
                textLayout.setVisibility(View.VISIBLE);
                // Rows are created for each index of labels, so values must have at least as many
                // entries as labels. With three labels, for example, values[0] to values[2] are
                // read.
                labels = in.getStringArrayListExtra(IntentKeys.EXTRA_KEYS[2]);
                values = in.getStringArrayListExtra(IntentKeys.EXTRA_KEYS[3]);

                // When the labels extra is missing, the screen shows a single message from another
                // extra instead of rows.
                if (labels != null) {
                    for (int i = 0; i < labels.size(); i++) {
                        TableRow tr = new TableRow(this);
                        String label = labels.get(i);
                        String value = values.get(i);
                        final TableRow.LayoutParams lp2 = new TableRow.LayoutParams(0,
                                TableRow.LayoutParams.WRAP_CONTENT, 3);
                        lp2.setMargins(10, 10, 10, 10);
                        // A stored language preference equal to one constant lays the row text out
                        // with left gravity. Any other or missing preference, which safeValue
                        // passes through before the comparison, uses right gravity in the else
                        // branch.
                        if (StringUtils2.safeValue(AppUtils.readStringPref(AppConstants.LANGUAGE_KEY, this)).equals(StringDecryptor.decrypt(-549662139562939L))) {
                            // Within each language branch only two status values add a row. Any
                            // other status leaves the label out, and the TableRow created for it
                            // is never attached.
                            if (resultStatus.equalsIgnoreCase(StringDecryptor.decrypt(-549670729497531L))) {

                                TextView labelTV = new TextView(this);
                                labelTV.setText(StringDecryptor.decrypt(-549632074791867L) + label);
                                labelTV.setTypeface(primaryFont);
                                // The weights 3, 1 and 3 on zero-width cells split the row width
                                // in sevenths: label and value get 3/7 each and the separator 1/7,
                                // so a 700-pixel row gives 300, 100 and 300.
                                labelTV.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3));
                                labelTV.setTextColor(getResources().getColor(R.color.white));
                                // Vertical padding of 15 for the text cells and 20 for the
                                // separator is set only in this first status branch. The other
                                // three branches use the default padding.
                                labelTV.setPadding(0, 15, 0, 15);
                                labelTV.setGravity(Gravity.LEFT);
                                TextView separator = new TextView(this);
                                separator.setText(StringDecryptor.decrypt(-549619189889979L));
                                separator.setTypeface(primaryFont);
                                TableRow.LayoutParams lp22 = new TableRow.LayoutParams(0,
                                        TableRow.LayoutParams.WRAP_CONTENT, 1);
                                separator.setLayoutParams(lp22);
                                separator.setTextColor(getResources().getColor(R.color.white));
                                separator.setGravity(Gravity.CENTER);
                                separator.setPadding(0, 20, 0, 20);
                                TextView valueTV = new TextView(this);
                                valueTV.setText(StringDecryptor.decrypt(-549623484857275L) + value);
                                valueTV.setTypeface(primaryFont);
                                valueTV.setGravity(Gravity.LEFT);
                                valueTV.setTextColor(getResources().getColor(R.color.white));
                                valueTV.setPadding(0, 15, 0, 15);
                                valueTV.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3));

                                tr.addView(labelTV);
                                tr.addView(separator);
                                tr.addView(valueTV);
                                // Each finished row goes into tableResult. resultTable is a
                                // separate view that is hidden at the end of initViews.
                                tableResult.addView(tr);
                            } else if (resultStatus.equalsIgnoreCase(StringDecryptor.decrypt(-549644959693755L))) {

                                TextView labelTV = new TextView(this);
                                labelTV.setText(StringDecryptor.decrypt(-549640664726459L) + label);
                                labelTV.setTypeface(primaryFont);
                                labelTV.setGravity(Gravity.LEFT);
                                labelTV.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3));
                                labelTV.setTextColor(getResources().getColor(R.color.white));
                                TextView separator = new TextView(this);
                                separator.setText(StringDecryptor.decrypt(-549730859039675L));
                                separator.setTypeface(primaryFont);
                                TableRow.LayoutParams lp22 = new TableRow.LayoutParams(0,
                                        TableRow.LayoutParams.WRAP_CONTENT, 1);
                                separator.setLayoutParams(lp22);
                                separator.setTextColor(getResources().getColor(R.color.white));
                                separator.setGravity(Gravity.CENTER);
                                TextView valueTV = new TextView(this);
                                valueTV.setText(StringDecryptor.decrypt(-549722269105083L) + value);
                                valueTV.setTypeface(primaryFont);
                                valueTV.setGravity(Gravity.LEFT);
                                valueTV.setTextColor(getResources().getColor(R.color.white));
                                valueTV.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3));

                                tr.addView(labelTV);
                                tr.addView(separator);
                                tr.addView(valueTV);
                                tableResult.addView(tr);
                            }
                        } else {
                            if (resultStatus.equalsIgnoreCase(StringDecryptor.decrypt(-549726564072379L))) {

                                TextView labelTV = new TextView(this);
                                labelTV.setText(StringDecryptor.decrypt(-549739448974267L) + label);
                                labelTV.setTypeface(primaryFont);
                                // In this branch the gravity is RIGHT for both text cells, and the
                                // separator stays centred.
                                labelTV.setGravity(Gravity.RIGHT);
                                labelTV.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3));
                                labelTV.setTextColor(getResources().getColor(R.color.white));
                                TextView separator = new TextView(this);
                                separator.setText(StringDecryptor.decrypt(-549743743941563L));
                                separator.setTypeface(primaryFont);
                                TableRow.LayoutParams lp22 = new TableRow.LayoutParams(0,
                                        TableRow.LayoutParams.WRAP_CONTENT, 1);
                                separator.setLayoutParams(lp22);
                                separator.setTextColor(getResources().getColor(R.color.white));
                                separator.setGravity(Gravity.CENTER);
                                TextView valueTV = new TextView(this);
                                valueTV.setText(StringDecryptor.decrypt(-549696499301307L) + value);
                                valueTV.setTypeface(primaryFont);
                                valueTV.setGravity(Gravity.RIGHT);
                                valueTV.setTextColor(getResources().getColor(R.color.white));
                                valueTV.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3));

                                tr.addView(labelTV);
                                tr.addView(separator);
                                tr.addView(valueTV);
                                tableResult.addView(tr);
                            } else if (resultStatus.equalsIgnoreCase(StringDecryptor.decrypt(-549700794268603L))) {

                                TextView labelTV = new TextView(this);
                                labelTV.setText(StringDecryptor.decrypt(-549713679170491L) + label);
                                labelTV.setTypeface(primaryFont);
                                labelTV.setGravity(Gravity.RIGHT);
                                labelTV.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3));
                                labelTV.setTextColor(getResources().getColor(R.color.white));
                                TextView separator = new TextView(this);
                                separator.setText(StringDecryptor.decrypt(-549717974137787L));
                                separator.setTypeface(primaryFont);
                                TableRow.LayoutParams lp22 = new TableRow.LayoutParams(0,
                                        TableRow.LayoutParams.WRAP_CONTENT, 1);
                                separator.setLayoutParams(lp22);
                                separator.setTextColor(getResources().getColor(R.color.white));
                                separator.setGravity(Gravity.CENTER);
                                TextView valueTV = new TextView(this);
                                valueTV.setText(StringDecryptor.decrypt(-549709384203195L) + value);
                                valueTV.setTypeface(primaryFont);
                                valueTV.setGravity(Gravity.RIGHT);
                                valueTV.setTextColor(getResources().getColor(R.color.white));
                                valueTV.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3));

                                tr.addView(labelTV);
                                tr.addView(separator);
                                tr.addView(valueTV);
                                tableResult.addView(tr);
                            }
                        }
                    }
                } else {
                    // This re-fetches the same txtvew1 view already held in messageText and
                    // switches it to primaryFont.
                    messageText = (TextView) findViewById(R.id.txtvew1);
                    messageText.setTypeface(primaryFont);
                    // This text is later replaced by the final setText after the try block, which
                    // reads a different extra key.
                    messageText.setText(getIntent().getStringExtra(StringDecryptor.decrypt(-547600555260859L)));
                    if (transactionType.equals(getResources().getString(R.string.Billers_Confirmation))) {
                        // For Billers_Confirmation, the LoginActivity listener set earlier is
                        // replaced with an empty one, so tapping OK does nothing.
                        okButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    }
                }
            }
            // The QR section runs for every transaction type, but only does work when its extra is
            // present.
            qrImageView = findViewById(R.id.image);
            if (getIntent().hasExtra(StringDecryptor.decrypt(-547566195522491L))) {
                progressDialog = ProgressDialog.show(this, StringDecryptor.decrypt(-547660684803003L),
                        StringDecryptor.decrypt(-547664979770299L));
                // Replacing the dialog's content after show swaps in customprogress, so the next
                // findViewById searches that layout. The cast below requires progressLoad's
                // drawable to be an AnimationDrawable, and a different drawable throws
                // ClassCastException into the outer catch.
                progressDialog.setContentView(R.layout.customprogress);
                progressDialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
                progressDialog.getWindow().setGravity(Gravity.CENTER);
                ImageView imageView = progressDialog.findViewById(R.id.progressLoad);
                final AnimationDrawable frameAnimation = (AnimationDrawable) imageView.getDrawable();
                // Posting to the view queue starts the frame animation on a later pass of the main
                // thread instead of during this setup call.
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        frameAnimation.start();
                    }
                });
                // The dialog cannot be dismissed by the user; only the code after QR generation
                // closes it.
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.show();
                imageLayout.setVisibility(View.VISIBLE);
                shareButton.setVisibility(View.VISIBLE);
                try {
                    // The extra string is turned into bytes with a named charset and then Base64
                    // encoded with DEFAULT flags, which add line breaks. That encoded text, not
                    // the raw extra, goes into the QR code. A null extra throws a
                    // NullPointerException, which skips the two catches here and reaches the outer
                    // catch with the dialog still showing.
                    qrBitmap = generateQrCode(Base64.encodeToString(getIntent().getStringExtra(
                            StringDecryptor.decrypt(-547686454606779L)).getBytes(StringDecryptor.decrypt(-547643504933819L)), Base64.DEFAULT));
                    qrImageView.setImageBitmap(qrBitmap);
                    // Generation is synchronous on the main thread, so the dialog is closed right
                    // after it. If generateQrCode returned null, qrBitmap is null and the image
                    // view is cleared.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                } catch (com.google.zxing.WriterException e) {
                    e.getStackTrace();
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (UnsupportedEncodingException e) {
                    // An unknown charset name passed to getBytes ends up here.
                    e.getStackTrace();
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
            // Sharing writes qrBitmap into the MediaStore image collection, parses the returned
            // location into a Uri, and offers it through a chooser. Any exception, including a
            // failed insert, is swallowed without feedback.
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String path = MediaStore.Images.Media.insertImage(getContentResolver(), qrBitmap, StringDecryptor.decrypt(-546123086511035L), null);
                        Uri imageUri = Uri.parse(path);
                        //set intent and its data
                        Intent shareIntent = new Intent(StringDecryptor.decrypt(-546131676445627L));
                        shareIntent.setType(StringDecryptor.decrypt(-546264820431803L));
                        shareIntent.putExtra(StringDecryptor.decrypt(-546367899646907L), imageUri);
                        startActivity(Intent.createChooser(shareIntent, StringDecryptor.decrypt(-546419439254459L)));
                    } catch (Exception e) {
                        e.getStackTrace();
                    }
                }
            });
            // The back button is looked up and hidden a second time, matching the earlier setup.
            backButton = findViewById(R.id.back);
            backButton.setVisibility(View.GONE);
            // For the GMPP and Wallet_To_Account types, the logout icon shows a MessageDialog with
            // the thank-you title and a close button. Every other type gets the logout
            // confirmation from AppUtils.
            if (!(transactionType.equals(getResources().getString(R.string.GMPP_ChangeLanguage)) ||
                    transactionType.equals(getResources().getString(R.string.GMPP_Balance_Enquiry)) ||
                    transactionType.equals(getResources().getString(R.string.GMPP_Mini_Statement)) ||
                    transactionType.equals(getResources().getString(R.string.GMPP_Change_MPin)) ||
                    transactionType.equals(getResources().getString(R.string.Wallet_To_Account)))) {
                ((ImageView) findViewById(R.id.logout)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils.showLogoutConfirm(PreloginResultNew.this);

                    }
                });
            }else{

                ((ImageView) findViewById(R.id.logout)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        final AppCompatActivity activity = PreloginResultNew.this;
                        String title = activity.getResources().getString(R.string.Thank_you_for_using_FIB_WalletYouhave_successfully_loggedout);
                        String tag = activity.getResources().getString(R.string.TAG);
                        String message = activity.getResources().getString(R.string.BUTTON_CLOSE);
                        // This dialog uses FONT_NAMES index 0, which is not one of the two fonts
                        // cached in fields.
                        Typeface font = AppUtils2.getTypeface(AppConstants.FONT_NAMES[0], PreloginResultNew.this);
                        new MessageDialog(activity, title, message, font, DialogUtils.dialogTag).show();
                    }
                });
            }


        } catch (Exception e) {
            // Errors are only printed, so whatever views were configured before the failure stay
            // as they are.
            e.printStackTrace();

        }

        // This runs whether or not the try completed and overwrites any message set earlier. A
        // missing extra leaves the view empty.
        messageText.setText(getIntent().getStringExtra(StringDecryptor.decrypt(-547755174083515L)));
        resultTable.setVisibility(View.GONE);

    }

    /**
     * Builds the full-statement download request from the FIB_FULL_STMT_DOWNLOAD resource string
     * and a constant prefix joined to the stored session id. When the network is available it
     * sends the request with this activity as the listener, so the reply reaches onResponse.
     * Otherwise it shows a notice and leaves httpTask unchanged.
     */
    public void requestStatement() {

        RequestParams verifyParams1;
        verifyParams1 = new RequestParams();
        // The empty RequestParams created on the line above is replaced here by the builder's
        // result.
        verifyParams1 = new RequestBuilder2().build(getResources()
                .getString(R.string.FIB_FULL_STMT_DOWNLOAD), StringDecryptor.decrypt(-550336449428411L) + AppUtils.readStringPref(unnamed.ConfigKeys.sessionIdKey, this));
        if (DialogUtils.isNetworkAvailable(this)) {
            // A new task is created for each request, and activity and listener are set before
            // sendRequest so the reply has a target.
            httpTask = new HttpRequestTask();
            httpTask.activity = this;
            httpTask.listener = this;
            httpTask.sendRequest(RequestParams.serialize(verifyParams1));
        } else {
            DialogUtils.showNoticeDialog(getResources().getString(R.string.isInternetConnection), this);
        }
    }

    /**
     * On API 24 and above, first calls a static no-argument StrictMode method looked up by name
     * through reflection, ignoring any failure. It then checks two permissions. If either is
     * missing, it requests both with request code 2 and returns false, and the user's answer
     * arrives later in onRequestPermissionsResult. Any exception in the check returns true.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public final boolean checkStoragePermission() {
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                try {
                    Method m = StrictMode.class.getMethod(StringDecryptor.decrypt(-550933449882555L));
                    m.invoke(null);
                } catch (Exception e) {
                    e.getStackTrace();

                }
            }
            if ((checkSelfPermission(StringDecryptor.decrypt(-551113838508987L)) != PackageManager.PERMISSION_GRANTED) ||
                    (checkSelfPermission(StringDecryptor.decrypt(-551311407004603L)) != PackageManager.PERMISSION_GRANTED)) {
                // Request code 2 is the value that the switch in onRequestPermissionsResult
                // handles.
                this.requestPermissions(new String[]{StringDecryptor.decrypt(-551418781187003L), StringDecryptor.decrypt(-551650709420987L)},
                        2);
                return false;
            }
        } catch (Exception ex) {
            return true;
        }
        return true;
    }

    /**
     * Uses the same reflective StrictMode call as checkStoragePermission before the switch on
     * param. Only values other than 0 and 1 reach the message dialog.
     */
    public final void showStorageMessage(int param, String data) {
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                try {
                    Method m = StrictMode.class.getMethod(StringDecryptor.decrypt(-548137426172859L));
                    m.invoke(null);
                } catch (Exception e) {
                    e.getStackTrace();

                }
            }
            // cases 0 and 1 fail with a NullPointerException, handled by the catch below
            switch (param) {
                case 0:
                    throw null;
                case 1:
                    throw null;
                default:
                    DialogUtils.showMessage(StringDecryptor.decrypt(-548528268196795L), this);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A toast is shown for every returned result, and a second one only when request code 1 comes
     * back with RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Toast.makeText(getApplicationContext(), StringDecryptor.decrypt(-547823893560251L), Toast.LENGTH_SHORT).show();
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            Toast.makeText(getApplicationContext(), StringDecryptor.decrypt(-547841073429435L), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Decides what to do after the user answers a permission request. An empty grantResults array
     * leaves allgranted true. For example, [GRANTED, DENIED] sets it false at the second entry and
     * stops the loop. If anything was denied, it either asks again or offers the app settings. If
     * everything was granted and the request code is 2, it calls showStorageMessage.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            boolean allgranted = true;
            if (grantResults.length > 0) {
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        allgranted = false;
                        break;
                    } else {
                        allgranted = true;
                    }
                }
            }
            if (!allgranted) {

                boolean somePermissionsForeverDenied = false;
                // The first permission that still warrants a rationale triggers a fresh
                // checkStoragePermission request and ends the method, so later permissions in the
                // array are not examined.
                for (String permission : permissions) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        //denied
                        checkStoragePermission();

                        return;
                    } else {
                        // A permission that is neither granted nor eligible for a rationale is
                        // counted as permanently denied, which leads to the settings dialog below.
                        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                            //allowed
                        } else {
                            //set to never ask again
                            somePermissionsForeverDenied = true;

                        }
                    }
                }
                if (somePermissionsForeverDenied) {
                    final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                    alertDialogBuilder.setTitle(getResources().getString(R.string.apPerDailogTitle))
                            .setMessage(getResources().getString(R.string.apPerDilogMsg))
                            .setPositiveButton(getResources().getString(R.string.apPerOKBtn), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The intent action and the URI scheme are StringDecryptor
                                    // constants, and the URI carries this app's package name.
                                    // NEW_TASK is added to the launch flags.
                                    Intent intent = new Intent(StringDecryptor.decrypt(-547390101863355L),
                                            Uri.fromParts(StringDecryptor.decrypt(-545405826972603L), getPackageName(), null));

                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            }).setNegativeButton(getResources().getString(R.string.Cancel), new DialogInterface.OnClickListener() {
                        // Cancel only closes the dialog. Because setCancelable(false) is set, the
                        // user has to pick one of the two buttons.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).setCancelable(false).create().show();
                }

            } else {
                switch (requestCode) {
                    case 2:
                        showStorageMessage(1, StringDecryptor.decrypt(-550877615307707L));
                        break;
                }

            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * The share and download ids run the same logic with different message strings. On API 23 and
     * above a Full_Statement transaction sets statementType and calls requestStatement only if
     * checkStoragePermission returns true, and other types show a storage message under the same
     * check. When the permission is missing the click does nothing more here, and
     * onRequestPermissionsResult handles code 2 later. Below API 23 there is no runtime check.
     */
    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.shareBtnLay) {
                String shareBtnString = StringDecryptor.decrypt(-551775263472571L);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (transactionType.equals(getResources().getString(R.string.Full_Statement))) {
                        statementType = getResources().getString(R.string.Full_Statement);
                        if ((checkStoragePermission()) == true) {
                            requestStatement();
                        }
                    } else {
                        if ((checkStoragePermission()) == true) {
                            showStorageMessage(1, StringDecryptor.decrypt(-551848277916603L));
                        }
                    }

                } else {
                    if (transactionType.equals(getResources().getString(R.string.Full_Statement))) {
                        statementType = getResources().getString(R.string.Full_Statement);
                        requestStatement();
                    } else {

                        showStorageMessage(1, StringDecryptor.decrypt(-551925587327931L));
                    }
                }
            }
            // This is a separate if rather than an else, so both branches would run for a view
            // whose id matched both ids.
            if (v.getId() == R.id.downloadBtnLay) {
                String donwloadBtnString = StringDecryptor.decrypt(-551899817524155L);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (transactionType.equals(getResources().getString(R.string.Full_Statement))) {
                        statementType = getResources().getString(R.string.Full_Statement);
                        if ((checkStoragePermission()) == true) {
                            requestStatement();
                        }
                    } else {
                        if ((checkStoragePermission()) == true) {
                            showStorageMessage(1, StringDecryptor.decrypt(-549808168451003L));
                        }
                    }

                } else {
                    if (transactionType.equals(getResources().getString(R.string.Full_Statement))) {
                        statementType = getResources().getString(R.string.Full_Statement);
                        requestStatement();
                    } else {
                        showStorageMessage(1, StringDecryptor.decrypt(-549760923810747L));
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions from either branch go to AppUtils2.logException instead of being shown to
            // the user.
            AppUtils2.logException(e);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
