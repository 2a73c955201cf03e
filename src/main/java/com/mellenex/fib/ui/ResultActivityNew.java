/*
 * Shows the outcome of a finished transaction, using the status, transaction type, message and two
 * parallel label/value lists taken from the launching intent. onCreate loads the typefaces and the
 * layout, then calls setupViews. setupViews picks the icon and heading from the status, fills
 * either a table or a message, can render a QR image from an intent extra, and wires up the
 * buttons. The download and share taps store pendingAction and then go through
 * runScreenshotAction, which checks permissions on API 23 and above and hands off to
 * saveScreenshotToGallery or shareScreenshotFile. onRequestPermissionsResult calls it again after
 * a grant, and onResume shows the logout button again after a capture has hidden it.
 */
package com.mellenex.fib.ui;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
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
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import androidx.core.content.FileProvider;

import com.mellenex.fib.R;
import com.mellenex.fib.utility.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Date;

import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.CameraPermissions;
import unnamed.DialogUtils;
import unnamed.IntentHolder;
import unnamed.IntentKeys;
import unnamed.MessageDialog;
import unnamed.ResponseListener;
import unnamed.StringDecryptor;
import unnamed.StringUtils2;
import unnamed.ViewUtils;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Result screen that also answers server-error callbacks through ResponseListener. Its views are
 * public fields filled in by setupViews, so they stay null until onCreate has run.
 */
public class ResultActivityNew extends BaseActivity implements ResponseListener {
    public ImageView statusIcon;
    public TextView resultText, messageText;
    public TableLayout tableResult;
    public RelativeLayout textLayout, imageLayout;
    public TextView okButton;
    public LinearLayout shareDownLayout, screenshotLayout;

    public TableLayout resultTable;
    public ProgressDialog progressDialog;

    /**
     * Both typefaces are loaded in onCreate before setupViews runs, because setupViews applies
     * them to the heading, the message, the button and every table cell it creates.
     */
    @Nullable
    public Typeface typefaceBold, typefaceRegular;
    public ImageView backButton, logoutButton;
    /**
     * Starts with a default from the constructor and is replaced in setupViews by an intent extra.
     * All later checks compare it case-insensitively against fixed strings.
     */
    public String status;

    /**
     * Read from the intent under IntentKeys.KEYS[7]. It decides both the table-or-message layout
     * and which logout behaviour is wired. If the extra is absent, the first equals call throws
     * and the catch in setupViews ends the setup.
     */
    public String transactionType;
    public ImageView qrImage, downloadButton, shareImage;
    /**
     * Null until setupViews renders a QR code. The share button hands this bitmap to MediaStore.
     */
    public Bitmap qrBitmap;
    public ImageView shareButton;
    /**
     * Set by the download and share listeners just before runScreenshotAction. Because it is kept
     * in a field, the permission callback can repeat the same choice after the user grants access.
     */
    public String pendingAction;

    /**
     * Of the fields, only transactionType, status and qrBitmap get values here. status receives a
     * default that setupViews overwrites as soon as the intent is read.
     */
    public ResultActivityNew() {
        // results of these calls are not kept
        new ArrayList<>();
        new Handler();
        StringDecryptor.decrypt(-536274726501307L);
        StringDecryptor.decrypt(-536227481861051L);
        transactionType = null;
        status = StringDecryptor.decrypt(-536231776828347L);
        StringDecryptor.decrypt(-536218891926459L);
        qrBitmap = null;
        StringDecryptor.decrypt(-536223186893755L);
    }

    @Override
    public void showServerError(String data) {
        // Both branches end by showing the same dialog_server_eng_err alert, so the comparison
        // does not change what the user sees. data must not be null, because equalsIgnoreCase is
        // called on it.
        String getres = StringDecryptor.decrypt(-534883157097403L);
        if (data.equalsIgnoreCase(getres)) {
            DialogUtils.showAlert(getResources().getString(R.string.dialog_server_eng_err), ResultActivityNew.this);
        } else {
            try {
                throw null;
            } catch (Exception e) {
                e.getStackTrace();

                DialogUtils.showAlert(getResources().getString(R.string.dialog_server_eng_err), ResultActivityNew.this);

            }

        }
    }


    /**
     * Initializes the layout views and fills them from the intent extras.
     */
    public final void setupViews() {
        // Read before any view lookup, because the success branch and the logout wiring below both
        // branch on it.
        transactionType = getIntent().getStringExtra(IntentKeys.KEYS[7]);

        Intent send = getIntent();
        // The status extra replaces the constructor default. From here on, this field alone
        // selects the success, incomplete or failure presentation.
        status = send.getStringExtra(StringDecryptor.decrypt(-536528129571771L));

        shareDownLayout = findViewById(R.id.sharedown_ll);
        resultText =  findViewById(R.id.resultText);
        messageText = findViewById(R.id.txtvew1);
        tableResult =  findViewById(R.id.tableresult);
        textLayout = findViewById(R.id.textLayout);
        screenshotLayout = findViewById(R.id.ll_screenshot);
        logoutButton = findViewById(R.id.logout);
        resultTable = findViewById(R.id.resultTable);
        okButton = findViewById(R.id.okbutton);
        statusIcon = findViewById(R.id.statusicon);
        backButton = findViewById(R.id.back);
        shareImage = findViewById(R.id.shareimg);
        shareButton = findViewById(R.id.share);
        downloadButton = findViewById(R.id.download);
        imageLayout = findViewById(R.id.imageLayout);


        // Hidden here and again further down. onBackPressed also does nothing, so the only ways
        // off this screen are the OK and logout buttons.
        backButton.setVisibility(View.GONE);

        messageText.setTypeface(typefaceRegular);

        okButton.setTypeface(typefaceRegular);
        resultText.setTypeface(typefaceBold);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Leaving the screen is delegated entirely to IntentHolder.proceed.
                IntentHolder.proceed(ResultActivityNew.this);

            }
        });

        // runScreenshotAction compares pendingAction case-insensitively against a fixed string to
        // choose saving to the gallery. Any value that does not match leads to sharing.
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingAction = StringDecryptor.decrypt(-535853819706299L);

                runScreenshotAction();
            }
        });

        // Same flow as the download button, but pendingAction is given a different string, so the
        // capture path can tell the two taps apart.
        shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingAction = StringDecryptor.decrypt(-535806575066043L);

                runScreenshotAction();
            }
        });

        // Everything up to the logout wiring sits in this try. An exception, such as a null status
        // or transactionType, skips the remaining setup and is only printed. resultTable is still
        // hidden afterwards.
        try {

            if (status.equalsIgnoreCase(StringDecryptor.decrypt(-536523834604475L))) {
                statusIcon.setImageResource(R.drawable.success_svg);
                resultText.setText(getResources().getText(R.string.SUCCESS));

                // Transaction types not in this list only get a message line. Types in the list
                // (for example the btwmyaccounts string) get the two-column detail table.
                // Same_Bank_Account appears twice, which does not change the outcome.
                if (!transactionType.equals(getResources().getString(R.string.otherbankCardwithbene))
                        && !transactionType.equals(getResources().getString(R.string.btwmyaccounts))
                        && !transactionType.equals(getResources().getString(R.string.samebankbene))
                        && !transactionType.equals(getResources().getString(R.string.Same_Bank_Account))
                        && !transactionType.equals(getResources().getString(R.string.otherbankCard))
                        && !transactionType
                        .equals(getResources().getString(R.string.Billers_Confirmation))
                        && !transactionType
                        .equals(getResources().getString(R.string.Same_Bank_Account))
                        && !transactionType
                        .equals(getResources().getString(R.string.With_Beneficiary))
                        && !transactionType
                        .equals(getResources().getString(R.string.Without_Beneficiary))
                        && !transactionType.equals(getResources().getString(R.string.Static_QR_Code))
                        && !transactionType.equals(getResources().getString(R.string.Merchant_Customer_Scan_Payment))
                        && !transactionType.equals(getResources().getString(R.string.cardlessatm))) {
                    messageText =  findViewById(R.id.txtvew1);
                    messageText.setTypeface(typefaceRegular);
                    // The message body comes straight from an intent extra. If that extra is
                    // absent, setText receives null and the view shows no text.
                    messageText.setText(getIntent().getStringExtra(StringDecryptor.decrypt(-534500905008059L)));
                } else {
                    tableResult.setVisibility(View.VISIBLE);

                    Intent get = getIntent();
                    textLayout.setVisibility(View.VISIBLE);
                    // col1 holds labels and col2 holds values; row i pairs col1[i] with col2[i].
                    // col2 therefore must be non-null and at least as long as col1, or get throws
                    // and the outer catch ends the setup.
                    col1 = get.getStringArrayListExtra(IntentKeys.KEYS[2]);
                    col2 = get.getStringArrayListExtra(IntentKeys.KEYS[3]);


                    if (col1 != null) {

                        for (int i = 0; i < col1.size(); i++) {

                            // One TableRow is built per index and appended in order, so the table
                            // follows the order of col1.
                            TableRow tbrow = new TableRow(this);


                            String getl1 = col1.get(i);
                            String getl2 = col2.get(i);

                            TableRow.LayoutParams params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3);

                            params.setMargins(10, 20, 10, 20);

                            // When the stored language preference matches this fixed string,
                            // labels are left-aligned and values right-aligned. The else branch
                            // builds the same three cells with the gravities swapped, so the label
                            // sits on the right.
                            if (StringUtils2.sanitize(AppUtils.readStringPref(AppConstants.LANGUAGE_KEY, ResultActivityNew.this)).equals(StringDecryptor.decrypt(-534406415727547L))) {

                                // The status is checked again against two fixed strings. A row is
                                // added only when one of them matches; any other status leaves the
                                // table empty.
                                if (status.equalsIgnoreCase(StringDecryptor.decrypt(-534415005662139L))) {

                                    TextView stv2 = new TextView(this);
                                    stv2.setText(StringDecryptor.decrypt(-534376350956475L) + getl1);

                                    stv2.setTypeface(typefaceRegular);
                                    // Cell weights are 3, 1 and 3 with a width of 0. The row is
                                    // split in proportion: label 3/7, separator 1/7, value 3/7. On
                                    // a 700 px row that is 300, 100 and 300 px.
                                    stv2.setLayoutParams(new TableRow.LayoutParams(0,
                                            ViewGroup.LayoutParams.WRAP_CONTENT, 3));
                                    stv2.setTextColor(getResources().getColor(R.color.white));
                                    stv2.setPadding(0, 15, 0, 15);
                                    stv2.setGravity(Gravity.LEFT);

                                    TextView stv3 = new TextView(this);
                                    // The middle cell holds only a fixed separator string and is
                                    // centred in its narrow column.
                                    stv3.setText(StringDecryptor.decrypt(-534363466054587L));
                                    stv3.setTypeface(typefaceRegular);
                                    stv3.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                                    stv3.setTextColor(getResources().getColor(R.color.white));
                                    stv3.setGravity(Gravity.CENTER);
                                    stv3.setPadding(0, 20, 0, 20);

                                    TextView stv4 = new TextView(this);
                                    stv4.setText(StringDecryptor.decrypt(-534389235858363L) + getl2);
                                    stv4.setTypeface(typefaceRegular);
                                    stv4.setGravity(Gravity.RIGHT);
                                    stv4.setTextColor(getResources().getColor(R.color.white));
                                    stv4.setPadding(0, 15, 0, 15);
                                    stv4.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3));
                                    tbrow.addView(stv2);
                                    tbrow.addView(stv3);
                                    tbrow.addView(stv4);

                                    tableResult.addView(tbrow);

                                } else if (status.equalsIgnoreCase(StringDecryptor.decrypt(-534393530825659L))) {
                                    // This status variant also hides the share/download strip, so
                                    // no screenshot actions are offered for it.
                                    shareDownLayout.setVisibility(View.GONE);
                                    TextView stv1 = new TextView(this);
                                    stv1.setText(StringDecryptor.decrypt(-534475135204283L) + getl1);
                                    stv1.setTypeface(typefaceRegular);
                                    stv1.setGravity(Gravity.LEFT);
                                    stv1.setLayoutParams(new TableRow.LayoutParams(0,
                                            ViewGroup.LayoutParams.WRAP_CONTENT, 3));
                                    stv1.setTextColor(getResources().getColor(R.color.white));
                                    TextView stv3 = new TextView(ResultActivityNew.this);
                                    stv3.setText(StringDecryptor.decrypt(-534479430171579L));
                                    stv3.setTypeface(typefaceRegular);
                                    stv3.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                                    stv3.setTextColor(getResources().getColor(R.color.white));
                                    stv3.setGravity(Gravity.CENTER);

                                    TextView stv2 = new TextView(ResultActivityNew.this);
                                    stv2.setText(StringDecryptor.decrypt(-534470840236987L) + getl2);
                                    stv2.setTypeface(typefaceRegular);
                                    stv2.setGravity(Gravity.RIGHT);
                                    stv2.setTextColor(getResources().getColor(R.color.white));
                                    stv2.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3));
                                    tbrow.addView(stv1);
                                    tbrow.addView(stv3);
                                    tbrow.addView(stv2);

                                    tableResult.addView(tbrow);


                                }
                            } else {

                                // Mirror of the branch above for the other language setting: the
                                // label gets RIGHT gravity and the value gets LEFT.
                                if (status.equalsIgnoreCase(StringDecryptor.decrypt(-534492315073467L))) {

                                    TextView stv1 = new TextView(this);
                                    stv1.setText(StringDecryptor.decrypt(-534488020106171L) + getl1);
                                    stv1.setTypeface(typefaceRegular);
                                    stv1.setGravity(Gravity.RIGHT);
                                    stv1.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3));
                                    stv1.setTextColor(getResources().getColor(R.color.white));
                                    TextView stv3 = new TextView(this);
                                    stv3.setText(StringDecryptor.decrypt(-534440775465915L));
                                    stv3.setTypeface(typefaceRegular);
                                    stv3.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                                    stv3.setTextColor(getResources().getColor(R.color.white));
                                    stv3.setGravity(Gravity.CENTER);

                                    TextView stv2 = new TextView(this);

                                    stv2.setText(StringDecryptor.decrypt(-534432185531323L) + getl2);
                                    stv2.setTypeface(typefaceRegular);
                                    stv2.setGravity(Gravity.LEFT);
                                    stv2.setTextColor(getResources().getColor(R.color.white));
                                    stv2.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3));
                                    tbrow.addView(stv1);


                                    tbrow.addView(stv3);
                                    tbrow.addView(stv2);

                                    tableResult.addView(tbrow);


                                } else if (status.equalsIgnoreCase(StringDecryptor.decrypt(-534436480498619L))) {
                                    // As in the first language branch, this second status hides
                                    // the share/download strip before building the row.
                                    shareDownLayout.setVisibility(View.GONE);
                                    TextView stv1 = new TextView(this);
                                    stv1.setText(StringDecryptor.decrypt(-534449365400507L) + getl1);
                                    stv1.setTypeface(typefaceRegular);
                                    stv1.setGravity(Gravity.RIGHT);
                                    stv1.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3));
                                    stv1.setTextColor(getResources().getColor(R.color.white));
                                    TextView stv3 = new TextView(this);
                                    stv3.setText(StringDecryptor.decrypt(-534453660367803L));
                                    stv3.setTypeface(typefaceRegular);
                                    stv3.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                                    stv3.setTextColor(getResources().getColor(R.color.white));
                                    stv3.setGravity(Gravity.CENTER);

                                    TextView stv2 = new TextView(this);

                                    stv2.setText(StringDecryptor.decrypt(-534548149648315L) + getl2);
                                    stv2.setTypeface(typefaceRegular);
                                    stv2.setGravity(Gravity.LEFT);
                                    stv2.setTextColor(getResources().getColor(R.color.white));
                                    stv2.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3));
                                    tbrow.addView(stv1);
                                    tbrow.addView(stv3);
                                    tbrow.addView(stv2);

                                    tableResult.addView(tbrow);


                                }
                            }

                        }
                    } else {
                        // When the intent carries no label list, the screen falls back to the
                        // single message line even for table-type transactions.
                        messageText =  findViewById(R.id.txtvew1);
                        messageText.setTypeface(typefaceRegular);
                        messageText.setText(getIntent().getStringExtra(StringDecryptor.decrypt(-534535264746427L)));
                    }

                }

            } else if (status.equalsIgnoreCase(StringDecryptor.decrypt(-534603984223163L))) {
                shareDownLayout.setVisibility(View.GONE);
                statusIcon.setImageResource(R.drawable.failed);
                resultText.setText(getResources().getText(R.string.INCOMPLETE));

            } else {
                shareDownLayout.setVisibility(View.GONE);
                statusIcon.setImageResource(R.drawable.failed);
                resultText.setText(getResources().getText(R.string.FAILURE));

                messageText =  findViewById(R.id.txtvew1);
                messageText.setTypeface(typefaceRegular);
                messageText.setText(getIntent().getStringExtra(StringDecryptor.decrypt(-534634048994235L)));

                okButton.setBackground(ContextCompat.getDrawable(ResultActivityNew.this, R.drawable.button));
            }

            // The QR section runs only when the intent carries this extra, independent of the
            // status branch above.
            qrImage = findViewById(R.id.image);
            if (getIntent().hasExtra(StringDecryptor.decrypt(-534599689255867L))) {
                String getStringResponse = "";
                // ProgressDialog.show already displays the dialog. Its content is then swapped for
                // the customprogress layout on a transparent, centred window.
                progressDialog = ProgressDialog.show(ResultActivityNew.this, StringDecryptor.decrypt(-534694178536379L), StringDecryptor.decrypt(-534646933896123L));
                progressDialog.setContentView(R.layout.customprogress);
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                progressDialog.getWindow().setGravity(Gravity.CENTER);
                ImageView imageLoad = progressDialog.findViewById(R.id.progressLoad);
                // The progressLoad image must hold an AnimationDrawable, or this cast throws into
                // the outer catch. The animation is started in post so that it begins once the
                // view is attached.
                final AnimationDrawable frameAnimation = (AnimationDrawable) imageLoad.getDrawable();
                imageLoad.post(new Runnable() {
                    @Override
                    public void run() {
                        frameAnimation.start();
                    }
                });
                // The dialog cannot be dismissed by touch or back while the bitmap is being built.
                // Only the dismiss calls below close it.
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.show();

                imageLayout.setVisibility(View.VISIBLE);
                shareButton.setVisibility(View.VISIBLE);

                try {
                    // The extra is converted to bytes with the charset named by the decrypted
                    // string, then Base64-encoded with flags 0 (Base64.DEFAULT). That flag adds
                    // padding and line breaks, and the resulting text is what goes into the QR
                    // code.
                    getStringResponse = getIntent().getStringExtra(StringDecryptor.decrypt(-534651228863419L));
                    byte[] src = getStringResponse.getBytes(
                            StringDecryptor.decrypt(-534745718143931L));
                    String encodedString = Base64.encodeToString(src, 0);
                    qrBitmap = generateQrCode(encodedString);
                    qrImage.setImageBitmap(qrBitmap);
                    // The dialog is dismissed on success and in each of the two catch blocks, so
                    // neither encoding failure nor a WriterException leaves it on screen.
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

            // The share button inserts qrBitmap into MediaStore and parses the URI string it
            // returns. It then sends that URI through a chooser. If insertImage yields null or
            // qrBitmap is null, the exception is caught and nothing is shared.
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Uri imageUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), qrBitmap, StringDecryptor.decrypt(-535918244215739L), null));

                        Intent shareIntent = new Intent(StringDecryptor.decrypt(-535926834150331L));
                        shareIntent.setType(StringDecryptor.decrypt(-536059978136507L));
                        shareIntent.putExtra(StringDecryptor.decrypt(-536025618398139L), imageUri);
                        startActivity(Intent.createChooser(shareIntent, StringDecryptor.decrypt(-536214596959163L)));
                    } catch (Exception e) {
                        e.getStackTrace();
                    }
                }
            });

            backButton =  findViewById(R.id.back);
            backButton.setVisibility(View.GONE);


            // The listed wallet transaction types treat logout as already done and only show a
            // thank-you MessageDialog with a close button. Every other type asks for confirmation
            // through AppUtils.showLogoutConfirm.
            if (transactionType.equals(getResources().getString(R.string.GMPP_ChangeLanguage))
                    || transactionType.equals(getResources().getString(R.string.GMPP_Balance_Enquiry))
                    || transactionType.equals(getResources().getString(R.string.GMPP_Mini_Statement))
                    || transactionType.equals(getResources().getString(R.string.GMPP_Change_MPin))
                    || transactionType.equals(getResources().getString(R.string.Wallet_To_Account))) {

                logoutButton = findViewById(R.id.logout);
                logoutButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppCompatActivity appCompatActivity = ResultActivityNew.this;
                        String message = getResources().getString(R.string.Thank_you_for_using_FIB_WalletYouhave_successfully_loggedout);
                        getResources().getString(R.string.TAG);
                        String ok = getResources().getString(R.string.BUTTON_CLOSE);
                        Typeface typeface = ViewUtils.getTypeface(AppConstants.FONTS[0],ResultActivityNew.this);
                        new MessageDialog(appCompatActivity, message, ok, typeface, DialogUtils.dialogType).show();
                    }
                });
            } else {
                logoutButton = findViewById(R.id.logout);
                logoutButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils.showLogoutConfirm(ResultActivityNew.this);
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after the try, so the separate resultTable is hidden whether or not the setup above
        // completed.
        resultTable.setVisibility(View.GONE);

    }

    /**
     * Encodes the text as a 400 by 400 QR matrix. If encode rejects the input with
     * IllegalArgumentException, the method returns null instead of a bitmap. A WriterException is
     * passed on to the caller, which catches it in setupViews.
     */
    public Bitmap generateQrCode(String myCodeText) throws WriterException {
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        BitMatrix matrix;
        try {
            matrix = qrCodeWriter.encode(myCodeText, BarcodeFormat.QR_CODE, 400, 400,null);
        } catch (IllegalArgumentException iae) {
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // Pixels are stored row-major. Module (x, y) lands at index y * width + x; with width 400,
        // module (5, 2) becomes pixel 805. A set module is coloured black, every other one white.
        int[] pixels = new int[width * height];
        int white = getResources().getColor(R.color.white);
        int black = getResources().getColor(R.color.black);
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? black : white;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The pixel array is copied with a row stride of 400, the size requested from the encoder.
        bitmap.setPixels(pixels, 0, 400, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Label and value lists from the intent, paired by index when the detail table is built.
     */
    public ArrayList<String> col1;
    public ArrayList<String> col2;

    /**
     * On API 23 and above, the capture runs only when CameraPermissions.hasPermissions is true.
     * Otherwise the permissions are requested with request code 1, and onRequestPermissionsResult
     * resumes from there. Below API 23, permissions are granted at install time, so the action
     * runs directly.
     */
    public final void runScreenshotAction() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Marshmallow+
                if (CameraPermissions.hasPermissions(this)) {
                    if (pendingAction.equalsIgnoreCase(StringDecryptor.decrypt(-534719948340155L))) {
                        saveScreenshotToGallery();
                    } else {
                        shareScreenshotFile();
                    }
                } else {
                    // Request code 1 is the only code onRequestPermissionsResult acts on after a
                    // grant. Changing it here means changing it there too.
                    requestPermissions(CameraPermissions.getPermissions(), 1);
                }
            } else {
                // Pre-Marshmallow
                if (pendingAction.equalsIgnoreCase(StringDecryptor.decrypt(-534810142653371L))) {
                    saveScreenshotToGallery();
                } else {
                    shareScreenshotFile();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public final void shareScreenshotFile(){
        // The capture area gets the fade_blue background and the logout button is hidden before
        // the snapshot, so the image shows neither the plain background nor the logout control.
        // onResume makes the button visible again.
        screenshotLayout.setBackgroundResource(R.drawable.fade_blue);

        logoutButton.setVisibility(View.GONE);

        String bitmapFile = ViewUtils.defaultValue;
        Date now = new Date();
        DateFormat.format(StringDecryptor.decrypt(-454962405653435L), now);
        try {
            // The file goes into the app's own external DCIM directory. Its name is built from
            // fixed strings around the current Date's toString text.
            String currentDateTimeString = getExternalFilesDir(Environment.DIRECTORY_DCIM)
                    + StringDecryptor.decrypt(-455048304999355L) + now + StringDecryptor.decrypt(-455005355326395L);
            // create bitmap screen capture
            View v1 = getWindow().getDecorView().findViewById(R.id.ll_screenshot);
            // The drawing cache is copied with createBitmap before it is disabled, because
            // disabling the cache releases the bitmap it held.
            v1.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);
            File imageFile = new File(currentDateTimeString);
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            // The screenshot is written as a JPEG at quality 100, and the stream is flushed and
            // closed before the file is shared.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();

            // FileProvider.getUriForFile throws IllegalArgumentException when no provider is
            // configured for this authority or path. The Throwable catch absorbs that, and nothing
            // is shared.
            String authority =  getApplicationContext().getPackageName() + StringDecryptor.decrypt(-455117024476091L);
            Uri uri = FileProvider.getUriForFile(ResultActivityNew.this, authority, imageFile);
            Intent intent = new Intent(StringDecryptor.decrypt(-455177154018235L));
            // The MIME type is guessed from the file name's extension, so the suffix added above
            // determines what the chooser offers.
            intent.setType(URLConnection.guessContentTypeFromName(imageFile.getName()));
            intent.putExtra(StringDecryptor.decrypt(-453025375402939L), uri);
            startActivity(Intent.createChooser(intent, StringDecryptor.decrypt(-453145634487227L)));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    /**
     * Captures the same area as shareScreenshotFile, with the same background change and logout
     * hiding. Instead of a private file, it stores the JPEG as a new MediaStore image and opens it
     * in a viewer.
     */
    public final void saveScreenshotToGallery() {

        screenshotLayout.setBackgroundResource(R.drawable.fade_blue);

        logoutButton.setVisibility(View.GONE);


        String bitmapFile = ViewUtils.defaultValue;
        try {
            // create bitmap screen capture

            View v1 = getWindow().getDecorView().findViewById(R.id.ll_screenshot);
            v1.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);

            // The display name combines a fixed prefix and suffix with the current time in
            // milliseconds, so repeated saves get distinct names.
            String fname = StringDecryptor.decrypt(-453454872132539L)
                    + System.currentTimeMillis() + StringDecryptor.decrypt(-453437692263355L);
            // Save the screenshot to the MediaStore
            ContentValues values = new ContentValues();
            // Column names and the MIME value come from StringDecryptor strings. The timestamp
            // column gets seconds, not milliseconds: 12,345,678 ms becomes 12,345.
            values.put(StringDecryptor.decrypt(-453515001674683L),  fname);
            values.put(StringDecryptor.decrypt(-453592311086011L),
                    StringDecryptor.decrypt(-453549361413051L));
            values.put(StringDecryptor.decrypt(-453682505399227L), System.currentTimeMillis() / 1000);
            values.put(StringDecryptor.decrypt(-453729750039483L), Environment.DIRECTORY_PICTURES);
            ContentResolver resolver = getContentResolver();
            // If the insert returns null, nothing is written, and neither the toast nor the viewer
            // appears.
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {

                OutputStream outputStream = resolver.openOutputStream(uri);
                if (outputStream != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.flush();
                    outputStream.close();
                }
                Toast.makeText(this,getResources().getString(R.string.download_success),Toast.LENGTH_SHORT).show();
                // FLAG_GRANT_READ_URI_PERMISSION lets the app that handles the view intent read
                // the new content URI.
                Intent intent = new Intent(StringDecryptor.decrypt(-453703980235707L))
                        .setDataAndType(uri, StringDecryptor.decrypt(-453837124221883L))
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent);

            }
        } catch (Throwable e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only passes the call up to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * Because super is not called, the activity never finishes from the back key.
     */
    @Override
    public void onBackPressed() {
        // back navigation is disabled on this screen
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // AppUtils.applyWindowSetup runs before super.onCreate. The layout must be set and both
        // typefaces loaded before setupViews, which looks up the views and applies the fonts.
        AppUtils.applyWindowSetup(this);
        super.onCreate(savedInstanceState);

        String checkShowLogout = ViewUtils.defaultValue;


        setContentView(R.layout.activity_result);
        typefaceBold = ViewUtils.getTypeface(AppConstants.FONTS[1], this);
        typefaceRegular = ViewUtils.getTypeface(AppConstants.FONTS[5], this);
        Typeface typefaceItalic = ViewUtils.getTypeface(AppConstants.FONTS[2], this);

        setupViews();

        // The system service fetched here is cast to InputMethodManager. Hiding with flags 0
        // closes any soft keyboard still open on this window.
        View view = this.findViewById(android.R.id.content);
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(StringDecryptor.decrypt(-536489474866107L));
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Handles the answer to the request made in runScreenshotAction and tries the pending capture
     * again when the answer allows it.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {
        try {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Starts as true, so an empty grantResults array is treated as granted and the action
            // is retried. runScreenshotAction checks the permissions again and requests them once
            // more if they are still missing.
            boolean permissionGranted = true;
            if (grantResults.length > 0) {
                // Stops at the first denial. For example, {GRANTED, DENIED} ends with
                // permissionGranted false.
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        permissionGranted = false;
                        break;
                    }
                    permissionGranted = true;
                }
            }
            if (permissionGranted) {
                if (requestCode == 1) {
                    runScreenshotAction();
                }
            } else {
                boolean showRationale = false;
                // If Android would show a rationale for any permission, the action is retried,
                // which asks again, and the method returns. Otherwise a permission that is still
                // denied means the user chose not to be asked again, so the
                // camAndStoragePermission dialog is shown instead.
                for (String permission : permissions) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        runScreenshotAction();
                        return;
                    }
                    if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        showRationale = true;
                    }
                }
                if (showRationale) {
                    AppUtils.showPermissionDialog(getResources().getString(R.string.camAndStoragePermission), this);
                }
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Brings back the logout button that the capture methods hide, for example when the user
        // returns from the share chooser or the image viewer. logoutButton is set in setupViews,
        // which runs during onCreate before the first onResume.
        logoutButton.setVisibility(View.VISIBLE);
    }
}
