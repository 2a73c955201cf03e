/*
 * Shows the outcome screen of a transaction, driven by intent extras. onCreate loads typefaces and
 * calls setupViews, which reads the transaction type and status, fills a three-column title,
 * separator and value table for a fixed set of transaction types, and can encode an extra as
 * Base64 into a 400x400 QR bitmap kept in qrBitmap. The download and share controls store
 * pendingAction and go through checkPermissionAndSave, which either requests permissions (request
 * code 1, resumed in onRequestPermissionsResult) or calls saveQrImage or shareQrImage. Both render
 * a separate layout holding the customer name, mobile number and the stored QR bitmap through
 * renderLayoutToBitmap, then write it through MediaStore on Android 10 and later or to a file on
 * external storage below that. System back is ignored, so the screen is left only through its own
 * buttons.
 */
package com.mellenex.fib.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.mellenex.fib.R;
import com.mellenex.fib.utility.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Objects;

import unnamed.AppUtils;
import unnamed.AppUtils2;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import unnamed.CameraPermissions;
import unnamed.DialogUtils;
import unnamed.IntentHolder;
import unnamed.IntentKeys;
import com.google.zxing.qrcode.QRCodeWriter;
import unnamed.MessageDialog;
import unnamed.PrefKeys;
import com.google.zxing.WriterException;
import unnamed.ResponseListener;
import unnamed.StringDecryptor;
import unnamed.StringUtils2;

/**
 * Implements ResponseListener so that failures reported to onFailure appear as the server error
 * dialog on this screen.
 */
public class PayMerchantResult extends BaseActivity implements ResponseListener {
    public ImageView shareButton;
    public ImageView resultImage;
    public TextView primaryText;
    public TableLayout tableResult;
    public ImageView statusIcon;
    public ImageView backButton;
    public RelativeLayout textLayout;
    public TextView resultText;
    public TextView okButton;
    public LinearLayout buttonsLayout;
    /**
     * Parallel to values: row i of the result table pairs titles.get(i) with values.get(i), so
     * values needs at least as many entries as titles.
     */
    public ArrayList<String> titles;
    public ArrayList<String> values;
    /**
     * Assigned in onCreate before setupViews runs, because setupViews applies it to every label
     * and generated table cell.
     */
    @Nullable
    public Typeface typeface;
    public RelativeLayout imageLayout;
    /**
     * Set only on the pre-Android 10 paths of saveQrImage and shareQrImage, where the JPEG is
     * written to a plain file.
     */
    public File savedFile=null;
    public TableLayout resultTable;
    public LinearLayout shareLayout,downloadLayout;
    public TextView shareLabel,downloadLabel;
    public ProgressDialog progressDialog;
    /**
     * Filled from the intent in setupViews and compared with equals there. A missing extra makes
     * those comparisons throw inside setupViews' try block, which skips the rest of that block.
     */
    public String transactionType =null;
    /**
     * The initial value is replaced in setupViews by an intent extra. Only that extra decides the
     * success, incomplete or failure branch.
     */
    public String resultStatus=StringDecryptor.decrypt(-504805501123515L);
    /**
     * Remains null until setupViews encodes the intent's QR extra. Both the shared and the saved
     * image draw whatever this holds at click time.
     */
    public Bitmap qrBitmap=null;
    /**
     * 0 is Base64.DEFAULT, which wraps the encoded text into lines before it is turned into a QR
     * code.
     */
    public static final int DEFAULT_FLAG=0;
    /**
     * Written by the download and share click handlers just before checkPermissionAndSave. A match
     * with one fixed string selects saving, and any other non-null value selects sharing.
     */
    public String pendingAction;

    public PayMerchantResult() {
        new ArrayList<>();
        new Handler();
        StringDecryptor.decrypt(-504779731319739L);
        StringDecryptor.decrypt(-504784026287035L);
        StringDecryptor.decrypt(-504809796090811L);
        StringDecryptor.decrypt(-504796911188923L);
    }


    /**
     * Inflates layoutId off screen, fills in the name, number and QR image, and draws the result
     * into a new width x height bitmap. For example, a 1080x2340 screen yields a 1080x2340
     * ARGB_8888 bitmap of 1080*2340*4 = 10,108,800 bytes. The context must be an Activity, because
     * it is cast for the typeface and preference lookups.
     */
    public  static Bitmap renderLayoutToBitmap(Context context, int layoutId, int width, int height,
                                               String cusName,String regMobNo, Bitmap qrBMP) {
        Bitmap finalBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(finalBitmap);

        // Inflate the layout using LayoutInflater
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(StringDecryptor.decrypt(-504612227595195L));
        // Inflated with no parent, so the view is never attached to a window. The explicit measure
        // and layout below are the only things that give it a size.
        View layoutView = inflater.inflate(layoutId, null);

        TextView cusNameTV = layoutView.findViewById(R.id.tvCusNamesnap);
        TextView regMobNoTV = layoutView.findViewById(R.id.tvMobileNosnap);
        ImageView qrView = layoutView.findViewById(R.id.qrCodeImagesnap);
        ImageView logoImg = layoutView.findViewById(R.id.imglogosnap);

        Typeface robotoTypeface = AppUtils2.getTypeface(PrefKeys.FONTS[5], (Activity) context);
        String language = StringUtils2.normalize(AppUtils.readStringPref(PrefKeys.LANGUAGE,(Activity) context));
        // The logo follows the stored language: one fixed value selects the English logo, and
        // every other value, including an empty normalized one, selects the Arabic logo.
        if (language.equals(StringDecryptor.decrypt(-506879970327483L))) {

            logoImg.setImageDrawable(context.getResources().getDrawable(R.drawable.logo_english_n));
        }else
            logoImg.setImageDrawable(context.getResources().getDrawable(R.drawable.logo_arabic_n));

        cusNameTV.setText(cusName);
        regMobNoTV.setText(regMobNo);
        cusNameTV.setTypeface(robotoTypeface);
        regMobNoTV.setTypeface(robotoTypeface);

        qrView.setImageBitmap(qrBMP);

        // Drawing cache is enabled before measure and layout so getDrawingCache can build a
        // snapshot. Without the EXACTLY measure the view would have zero size and no usable cache.
        layoutView.setDrawingCacheEnabled(true);
        layoutView.measure(View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(canvas.getHeight(), View.MeasureSpec.EXACTLY));
        layoutView.layout(0, 0, layoutView.getMeasuredWidth(), layoutView.getMeasuredHeight());
        // The cached snapshot is the same size as the canvas, because measure used the canvas
        // dimensions, so drawing it at the origin fills the whole bitmap.
        canvas.drawBitmap(layoutView.getDrawingCache(), 0, 0, new Paint());

        return finalBitmap;
    }

    /**
     * Android 10+ route used by shareQrImage. It inserts a MediaStore image row with a name made
     * of imageName plus a fixed suffix and a relative path DCIM/folderName, writes the bitmap as
     * JPEG at quality 100, and then opens a chooser to share that content Uri. Any exception is
     * logged and swallowed, so the user sees no error.
     */
    public static void saveImageToGallery(String folderName, String imageName,  Bitmap bitmap, Activity activity) {
        try {
            ContentResolver resolver = activity.getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(StringDecryptor.decrypt(-503976572435387L), imageName + StringDecryptor.decrypt(-504053881846715L));
            contentValues.put(StringDecryptor.decrypt(-503989457337275L), StringDecryptor.decrypt(-504118306356155L));
            contentValues.put(StringDecryptor.decrypt(-504079651650491L), Environment.DIRECTORY_DCIM + File.separator + folderName);

            // insert can return null. requireNonNull turns that into an exception, which the catch
            // below logs, so nothing is written or shared.
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            FileOutputStream fos = (FileOutputStream) resolver.openOutputStream(Objects.requireNonNull(imageUri));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            // The stream is closed before the share intent starts, so the receiving app reads a
            // complete JPEG.
            fos.close();

            // Share the saved image
            Intent shareIntent = new Intent(StringDecryptor.decrypt(-504156961061819L));
            shareIntent.setType(StringDecryptor.decrypt(-504272925178811L));
            // Lets the chosen app read the MediaStore Uri without holding storage permission of
            // its own.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra(StringDecryptor.decrypt(-504376004393915L), imageUri);
            activity.startActivity(Intent.createChooser(shareIntent, StringDecryptor.decrypt(-504427544001467L)));
        }
        catch (Exception ex) {
            AppUtils2.logException(ex);
        }
    }

    @Override
    public void onFailure(String failureData) {
        if (failureData.equalsIgnoreCase(StringDecryptor.decrypt(-507214977776571L))) {
            DialogUtils.showErrorDialog(getResources().getString(R.string.dialog_server_eng_err), this);
        } else {
            try {
                throw null;
            } catch (Exception e) {
                e.getStackTrace();
                DialogUtils.showErrorDialog(getResources().getString(R.string.dialog_server_eng_err), this);
            }
        }
    }

    /**
     * On API 23 and above, it dispatches to save or share only when
     * CameraPermissions.hasPermissions passes, and otherwise requests the permissions. The result
     * returns through onRequestPermissionsResult, which calls this method again. Below API 23 it
     * dispatches directly. Any exception, such as pendingAction still being null, is swallowed
     * silently.
     */
    public final void checkPermissionAndSave() {
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                if (CameraPermissions.hasPermissions(PayMerchantResult.this)) {
                    if (pendingAction.equalsIgnoreCase(StringDecryptor.decrypt(-503916442893243L))) {
                        saveQrImage();
                    } else {
                        shareQrImage();
                    }

                } else {
                    // Request code 1 has to match the case handled in onRequestPermissionsResult,
                    // which calls this method again once the permissions are granted.
                    requestPermissions(CameraPermissions.getPermissions(), 1);
                }
            } else {
                if (pendingAction.equalsIgnoreCase(StringDecryptor.decrypt(-503869198252987L))) {
                    saveQrImage();
                } else {
                    shareQrImage();
                }
            }
        } catch (Exception e) {

        }
    }


    /**
     * Renders qrresultlay at full screen size with the customer name and mobile number from intent
     * extras and the current qrBitmap. On Android 10+ it hands the bitmap to
     * AppUtils.saveImageToGallery. Below that it writes a JPEG file under external storage and
     * asks the media scanner to index it. Failures are only logged.
     */
    public final void saveQrImage() {
        try {
            String fname = StringDecryptor.decrypt(-504526328249275L);
            TextView cusnameTV = (TextView) findViewById(R.id.tvCusNamesnap);
            TextView regNoTv = (TextView) findViewById(R.id.tvMobileNosnap);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int deviceWidth = metrics.widthPixels;
            int deviceHeight = metrics.heightPixels;
            Bitmap bitmap = renderLayoutToBitmap(PayMerchantResult.this, R.layout.qrresultlay, deviceWidth, deviceHeight, getIntent().getStringExtra(StringDecryptor.decrypt(-504491968510907L)), getIntent().getStringExtra(StringDecryptor.decrypt(-504599342693307L)), PayMerchantResult.this.qrBitmap);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                String fileDirectory = StringDecryptor.decrypt(-504642292366267L);
                getString(R.string.startDate);
                AppUtils.saveImageToGallery(fileDirectory,fname,bitmap,PayMerchantResult.this);
            }
            else {
                String folder_main = Environment.getExternalStorageDirectory().getAbsolutePath() + StringDecryptor.decrypt(-504659472235451L);
                File f = new File(folder_main);
                // The return value of mkdirs is ignored, so an existing folder is reused, and the
                // file creation below fails if the folder cannot be made.
                f.mkdirs();
                savedFile = new File(f, fname);
                // createNewFile returns false when the file already exists. The FileOutputStream
                // then truncates it, so each save overwrites the same fixed file name.
                savedFile.createNewFile();
                FileOutputStream fos = new FileOutputStream(savedFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                try {
                    String[] paths = {savedFile.toString()};
                    // Scanning makes the new file visible to gallery apps. The completion callback
                    // is empty because nothing waits for the scan.
                    MediaScannerConnection.scanFile(this, paths, null, (path, uri) -> { });
                } catch (Exception ex) {
                    AppUtils2.logException(ex);
                }
            }

        } catch (Throwable th) {
            AppUtils2.logException((Exception) th);
        }
    }

    /**
     * Encodes content into a 400x400 QR BitMatrix and copies it into a bitmap, using the black
     * color resource for set modules and the white one for unset modules. It returns null when the
     * encoder throws, and QRCodeWriter throws IllegalArgumentException for empty content.
     */
    public Bitmap generateQrBitmap(String content) {
        BitMatrix result=null;
        try {
            result = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 400, 400, null);
        } catch (IllegalArgumentException | WriterException iae) {
            return null;
        }
        int w = result.getWidth();
        int h = result.getHeight();
        // Pixels are stored row by row at index y*w+x. For example, with w=400 the pixel at x=5,
        // y=2 lands at 2*400+5 = 805.
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = result.get(x, y) ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The stride of 400 is the row length of the pixel array when the matrix is 400 wide,
        // which matches the requested encode size.
        bitmap.setPixels(pixels, 0, 400, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Builds the same full-screen image as saveQrImage and shares it. On Android 10+ this class's
     * saveImageToGallery inserts and shares it in one step. Below that, the JPEG is written to a
     * file, wrapped in a FileProvider content Uri and sent through a chooser. Write or share
     * errors show a message dialog, and any other Throwable is dropped silently.
     */
    public final void shareQrImage() {
        String fname = StringDecryptor.decrypt(-505428271381435L);
        try {
            TextView cusnameTV = (TextView) findViewById(R.id.tvCusNamesnap);
            TextView regNoTv = (TextView) findViewById(R.id.tvMobileNosnap);
            ImageView qrImg = (ImageView) findViewById(R.id.qrCodeImagesnap);

            View rootView = findViewById(R.id.imageLayout);
            rootView.setDrawingCacheEnabled(true);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int deviceWidth = metrics.widthPixels;
            int deviceHeight = metrics.heightPixels;
            Bitmap bitmap = renderLayoutToBitmap(PayMerchantResult.this, R.layout.qrresultlay, deviceWidth, deviceHeight, getIntent().getStringExtra(StringDecryptor.decrypt(-505393911643067L)), getIntent().getStringExtra(StringDecryptor.decrypt(-505466926087099L)), PayMerchantResult.this.qrBitmap);
            rootView.setDrawingCacheEnabled(false);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                saveImageToGallery(StringDecryptor.decrypt(-505544235498427L), fname, bitmap, PayMerchantResult.this);
            } else {
                String folder_main = Environment.getExternalStorageDirectory().getAbsolutePath() + StringDecryptor.decrypt(-505561415367611L);
                File f = new File(folder_main);
                f.mkdirs();
                // The same fixed file name is reused, so each share overwrites the previous image
                // file.
                savedFile = new File(f, fname);
                savedFile.createNewFile();

                try {
                    FileOutputStream fos = new FileOutputStream(savedFile);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();
                    // FileProvider only serves files under paths declared for this authority in
                    // the manifest. A file outside them throws IllegalArgumentException, which the
                    // catch below turns into the message dialog.
                    Uri fileUri = FileProvider.getUriForFile(PayMerchantResult.this, StringDecryptor.decrypt(-505514170727355L), savedFile);
                    Intent shareIntent = new Intent(StringDecryptor.decrypt(-505703149288379L));
                    shareIntent.setType(StringDecryptor.decrypt(-503620090149819L));
                    // Grants the chosen app read access to the FileProvider Uri, which it could
                    // not open otherwise.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.putExtra(StringDecryptor.decrypt(-503585730411451L), fileUri);
                    startActivity(Intent.createChooser(shareIntent, StringDecryptor.decrypt(-503774708972475L)));
                } catch (Exception ex) {
                    DialogUtils.showMessage(StringDecryptor.decrypt(-503736054266811L), PayMerchantResult.this);
                    AppUtils2.logException(ex);
                }

            }
        } catch (Throwable th) {
        }
    }

    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        Toast.makeText(getApplicationContext(),StringDecryptor.decrypt(-506952984771515L),Toast.LENGTH_SHORT).show();
        if(resultCode==RESULT_OK && requestCode==1){
            Toast.makeText(getApplicationContext(),StringDecryptor.decrypt(-507038884117435L),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // AppUtils.applyWindowSetup runs before super.onCreate and setContentView, so any window
        // configuration it applies is in place before the content view exists.
        AppUtils.applyWindowSetup(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paymeresult);
        Typeface bold=AppUtils2.getTypeface(PrefKeys.FONTS[1], this);
        // The regular typeface must be stored in the field before setupViews, which reads it for
        // every label.
        typeface=AppUtils2.getTypeface(PrefKeys.FONTS[5], this);
        Typeface italic=AppUtils2.getTypeface(PrefKeys.FONTS[2], this);
        setupViews();

    }

    /**
     * Binds the views, then attaches the OK, download and share listeners before the try block, so
     * those three work even if later setup throws. Inside the try, resultStatus picks a success,
     * incomplete or failure presentation, an optional QR code is generated, and the share, back
     * and logout handlers are wired. After the catch, the primary text is set again from an intent
     * extra and resultTable is hidden.
     */
    public final void setupViews() {
        Intent sucessIntent = getIntent();
        transactionType = sucessIntent.getStringExtra(IntentKeys.KEYS[7]);
        resultStatus = sucessIntent.getStringExtra(StringDecryptor.decrypt(-504994479684539L));
        buttonsLayout = findViewById(R.id.buttons);
        resultText = findViewById(R.id.resultText);
        primaryText = findViewById(R.id.txtvew1);
        tableResult = findViewById(R.id.tableresult);
        textLayout=findViewById(R.id.textLayout);
        downloadLayout =findViewById(R.id.download_ll);
        shareLayout=findViewById(R.id.sharell);
        LinearLayout ssll=findViewById(R.id.ll_screenshot);
        resultTable =findViewById(R.id.resultTable);
        okButton = findViewById(R.id.okbutton);
        statusIcon = findViewById(R.id.statusicon);
        backButton = findViewById(R.id.back);
        ImageView shareImg = findViewById(R.id.shareimg);
        shareButton = findViewById(R.id.share);
        ImageView download=findViewById(R.id.download);
        imageLayout = findViewById(R.id.imageLayout);
        downloadLabel=findViewById(R.id.txtdownload);
        shareLabel=findViewById(R.id.txtshare);

        backButton.setVisibility(View.VISIBLE);
        primaryText.setTypeface(typeface);
        downloadLabel.setTypeface(typeface);
        shareLabel.setTypeface(typeface);
        okButton.setTypeface(typeface);
        resultText.setTypeface(typeface);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // IntentHolder.handleOk decides where the OK button leads. This screen does not
                // finish itself here.
                IntentHolder.handleOk(PayMerchantResult.this);

            }
        });


        downloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action must be recorded before checkPermissionAndSave, because that method,
                // and a later permission callback, read pendingAction to choose between save and
                // share.
                pendingAction=StringDecryptor.decrypt(-503538485771195L);
                checkPermissionAndSave();
            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pendingAction=StringDecryptor.decrypt(-501429656828859L);
                checkPermissionAndSave();
            }
        });



        try {


            // A status matching this fixed string is the success path, so it is the only path that
            // shows the buttons and can build the detail table.
            if (resultStatus.equalsIgnoreCase(StringDecryptor.decrypt(-504955824978875L))) {
                // A Remittance transaction shows that label as the result text, and every other
                // type shows the share-QR text.
                if(transactionType.equalsIgnoreCase(getResources().getString(R.string.Remittance))) {
                    resultText.setText(getResources().getString(R.string.Remittance));
                }else {
                    resultText.setText(getResources().getText(R.string.shareqr));
                }

                buttonsLayout.setVisibility(View.VISIBLE);

                // Only these transaction types get the detail table from the title and value
                // extras. Any other type falls through to a single primary text line read from
                // another extra.
                if (transactionType.equals(getResources().getString(R.string.ATM_Agent)) || transactionType.equals(getResources().getString(R.string.otherbankCardwithbene)) || transactionType.equals(getResources().getString(R.string.btwmyaccounts))
                        || transactionType.equals(getResources().getString(R.string.samebankbene)) || transactionType.equals(getResources().getString(R.string.Same_Bank_Account))
                        || transactionType.equals(getResources().getString(R.string.otherbankCard)) || transactionType.equals(getResources().getString(R.string.Billers_Confirmation))
                        || transactionType.equals(getResources().getString(R.string.Same_Bank_Account)) || transactionType.equals(getResources().getString(R.string.With_Beneficiary))
                        || transactionType.equals(getResources().getString(R.string.Without_Beneficiary)) || transactionType.equals(getResources().getString(R.string.Static_QR_Code))
                        || transactionType.equals(getResources().getString(R.string.Merchant_Customer_Scan_Payment)) || transactionType.equals(getResources().getString(R.string.cardlessatm))) {
                    tableResult.setVisibility(View.VISIBLE);
                    Intent intent = getIntent();
                    textLayout.setVisibility(View.VISIBLE);
                    titles = intent.getStringArrayListExtra(IntentKeys.KEYS[2]);
                    values = intent.getStringArrayListExtra(IntentKeys.KEYS[3]);


                    // When there is no titles extra, the table stays empty and the primary text is
                    // used instead. If values is null or shorter than titles, values.get throws,
                    // and the outer catch ends the rest of setup.
                    if (titles != null) {
                        for (int i = 0; i < titles.size(); i++) {
                            TableRow tableRow = new TableRow(this);
                            final String title = titles.get(i);
                            String value = values.get(i);
                            // Each cell uses width 0 with a weight, so the row is split 3:1:3. On
                            // a 700px row, title and value get 300px each and the separator gets
                            // 100px.
                            TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3);
                            layoutParams.setMargins(10, 10, 10, 10);
                            String getLang = StringUtils2.normalize(AppUtils.readStringPref(PrefKeys.LANGUAGE, this));
                            // Language decides alignment. The matching language gets left-aligned
                            // cells, and any other language gets right-aligned cells. Within each
                            // branch the status must match one of the fixed strings, and otherwise
                            // the row is built but never added to the table.
                            if (getLang.equals(StringDecryptor.decrypt(-504968709880763L))) {
                                if (resultStatus.equalsIgnoreCase(StringDecryptor.decrypt(-505080379030459L))) {
                                    TextView titleTv = new TextView(this);
                                    TextView separatorTv = new TextView(this);
                                    TextView valuesTv = new TextView(this);

                                    titleTv.setText(StringDecryptor.decrypt(-505076084063163L) + title);
                                    titleTv.setTypeface(typeface);
                                    titleTv.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3));
                                    titleTv.setTextColor(getResources().getColor(R.color.white));
                                    // Only this status variant adds vertical padding: 15px on the
                                    // title and value and 20px on the separator. The other
                                    // variants use the default TextView padding.
                                    titleTv.setPadding(0, 15, 0, 15);
                                    titleTv.setGravity(Gravity.LEFT);

                                    separatorTv.setText(StringDecryptor.decrypt(-505028839422907L));
                                    separatorTv.setTypeface(typeface);
                                    separatorTv.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                                    separatorTv.setTextColor(getResources().getColor(R.color.white));
                                    separatorTv.setGravity(Gravity.CENTER);
                                    separatorTv.setPadding(0, 20, 0, 20);

                                    valuesTv.setText(StringDecryptor.decrypt(-505033134390203L) + value);
                                    valuesTv.setTypeface(typeface);
                                    valuesTv.setGravity(Gravity.LEFT);
                                    valuesTv.setTextColor(getResources().getColor(R.color.white));
                                    valuesTv.setPadding(0, 15, 0, 15);
                                    valuesTv.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3));

                                    tableRow.addView(titleTv);
                                    tableRow.addView(separatorTv);
                                    tableRow.addView(valuesTv);
                                    // The row is added only after its three cells are attached, so
                                    // the table receives it fully built.
                                    tableResult.addView(tableRow);

                                } else if (resultStatus.equalsIgnoreCase(StringDecryptor.decrypt(-505020249488315L))) {
                                    TextView titleTv = new TextView(this);
                                    titleTv.setText(StringDecryptor.decrypt(-505050314259387L) + title);
                                    titleTv.setTypeface(typeface);
                                    titleTv.setGravity(Gravity.LEFT);
                                    titleTv.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3));
                                    titleTv.setTextColor(getResources().getColor(R.color.white));

                                    TextView separatorTv = new TextView(this);
                                    separatorTv.setText(StringDecryptor.decrypt(-505037429357499L));
                                    separatorTv.setTypeface(typeface);
                                    separatorTv.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                                    separatorTv.setTextColor(getResources().getColor(R.color.white));
                                    separatorTv.setGravity(Gravity.CENTER);

                                    TextView valuesTv = new TextView(this);
                                    valuesTv.setText(StringDecryptor.decrypt(-505131918638011L) + value);
                                    valuesTv.setTypeface(typeface);
                                    valuesTv.setGravity(Gravity.LEFT);
                                    valuesTv.setTextColor(getResources().getColor(R.color.white));
                                    valuesTv.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3));

                                    tableRow.addView(titleTv);
                                    tableRow.addView(separatorTv);
                                    tableRow.addView(valuesTv);
                                    tableResult.addView(tableRow);
                                }
                            } else if (resultStatus.equalsIgnoreCase(StringDecryptor.decrypt(-505136213605307L))) {
                                TextView titleTv = new TextView(this);
                                titleTv.setText(StringDecryptor.decrypt(-505149098507195L) + title);
                                titleTv.setTypeface(typeface);
                                titleTv.setGravity(Gravity.RIGHT);
                                titleTv.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3));
                                titleTv.setTextColor(getResources().getColor(R.color.white));

                                TextView separatorTv = new TextView(this);
                                separatorTv.setText(StringDecryptor.decrypt(-505153393474491L));
                                separatorTv.setTypeface(typeface);
                                separatorTv.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                                separatorTv.setTextColor(getResources().getColor(R.color.white));
                                separatorTv.setGravity(Gravity.CENTER);

                                TextView valuesTv = new TextView(this);
                                valuesTv.setText(StringDecryptor.decrypt(-505140508572603L) + value);
                                valuesTv.setTypeface(typeface);
                                valuesTv.setGravity(Gravity.RIGHT);
                                valuesTv.setTextColor(getResources().getColor(R.color.white));
                                valuesTv.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3));

                                tableRow.addView(titleTv);
                                tableRow.addView(separatorTv);
                                tableRow.addView(valuesTv);
                                tableResult.addView(tableRow);

                            } else if (resultStatus.equalsIgnoreCase(StringDecryptor.decrypt(-505144803539899L))) {
                                TextView titleTv = new TextView(this);
                                titleTv.setText(StringDecryptor.decrypt(-505088968965051L) + title);
                                titleTv.setTypeface(typeface);
                                titleTv.setGravity(Gravity.RIGHT);
                                titleTv.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3));
                                titleTv.setTextColor(getResources().getColor(R.color.white));

                                TextView separatorTv = new TextView(this);
                                separatorTv.setText(StringDecryptor.decrypt(-505093263932347L));
                                separatorTv.setTypeface(typeface);
                                separatorTv.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                                separatorTv.setTextColor(getResources().getColor(R.color.white));
                                separatorTv.setGravity(Gravity.CENTER);

                                TextView valuesTv = new TextView(this);
                                valuesTv.setText(StringDecryptor.decrypt(-505119033736123L) + value);
                                valuesTv.setTypeface(typeface);
                                valuesTv.setGravity(Gravity.RIGHT);
                                valuesTv.setTextColor(getResources().getColor(R.color.white));
                                valuesTv.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3));

                                tableRow.addView(titleTv);
                                tableRow.addView(separatorTv);
                                tableRow.addView(valuesTv);
                                tableResult.addView(tableRow);
                            }


                        }
                    } else {
                        // Fallback when no titles came with the intent: a single text line from an
                        // intent extra replaces the table.
                        primaryText = findViewById(R.id.txtvew1);
                        primaryText.setTypeface(typeface);
                        primaryText.setText(getIntent().getStringExtra(StringDecryptor.decrypt(-505106148834235L)));
                    }


                } else {
                    primaryText = findViewById(R.id.txtvew1);
                    primaryText.setTypeface(typeface);
                    primaryText.setText(getIntent().getStringExtra(StringDecryptor.decrypt(-505209228049339L)));
                }
            } else if(resultStatus.equalsIgnoreCase(StringDecryptor.decrypt(-505174868310971L))){
                // The incomplete status reuses the failure icon and only changes the result text.
                statusIcon.setImageResource(R.drawable.failed);
                resultText.setText(getResources().getText(R.string.INCOMPLETE));
            } else {
                // Any status matching neither fixed string, including an unexpected one, is shown
                // as a failure with a different OK button background.
                statusIcon.setImageResource(R.drawable.failed);
                resultText.setText(getResources().getText(R.string.FAILURE));
                okButton.setBackground(ContextCompat.getDrawable(this, R.drawable.button));
            }

            resultImage = findViewById(R.id.image);
            // A QR code is generated only when this extra is present, and its views are made
            // visible. Without the extra, qrBitmap stays null.
            if(getIntent().hasExtra(StringDecryptor.decrypt(-505273652558779L))) {
                progressDialog = ProgressDialog.show(PayMerchantResult.this,StringDecryptor.decrypt(-505230702885819L),StringDecryptor.decrypt(-505252177722299L));
                progressDialog.setContentView(R.layout.customprogress);
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                progressDialog.getWindow().setGravity(Gravity.CENTER);
                ImageView imageView=progressDialog.findViewById(R.id.progressLoad);
                AnimationDrawable animationDrawable=(AnimationDrawable)imageView.getDrawable();
                // Posted to the view's queue so the frame animation starts after the dialog view
                // is attached, because starting an AnimationDrawable before that has no visible
                // effect.
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        animationDrawable.start();
                    }
                });
                // The dialog cannot be dismissed by the user. It closes only through the dismiss
                // calls in this block.
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.show();
                imageLayout.setVisibility(View.VISIBLE);
                shareButton.setVisibility(View.VISIBLE);
                try {
                    // keeps the checked exception handler below reachable
                    if (false) {
                        throw (WriterException) null;
                    }
                    // The extra is turned into bytes with a named charset, Base64-encoded and then
                    // QR-encoded. For example, 300 bytes become 400 Base64 characters before line
                    // breaks. A missing extra throws outside the two catches below and is handled
                    // by the outer catch.
                    String jsonString = getIntent().getStringExtra(StringDecryptor.decrypt(-505256472689595L));
                    byte[] bytes = jsonString.getBytes(StringDecryptor.decrypt(-505350961970107L));
                    String encodeString = Base64.encodeToString(bytes, DEFAULT_FLAG);

                    // generateQrBitmap returns null on encoder failure. qrBitmap and the image
                    // view then hold null, which leaves the image empty.
                    Bitmap bitmap=generateQrBitmap(encodeString);
                    qrBitmap = bitmap;

                    resultImage.setImageBitmap(bitmap);
                    // Dismissed on success here and in each catch below, so the blocking dialog
                    // closes once encoding ends.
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

            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        Intent shareIntent = new Intent(StringDecryptor.decrypt(-501481196436411L));

                        // insertImage adds a new gallery entry on every tap and returns its Uri as
                        // a string. Any failure during insert, parse or share is swallowed by the
                        // catch below.
                        Uri photoURI = Uri.parse(MediaStore.Images.Media.insertImage(PayMerchantResult.this.getContentResolver(), qrBitmap, StringDecryptor.decrypt(-501403887025083L), null));
                        shareIntent.setType(StringDecryptor.decrypt(-501545620945851L));
                        shareIntent.putExtra(StringDecryptor.decrypt(-501648700160955L), photoURI);
                        startActivity(Intent.createChooser(shareIntent, StringDecryptor.decrypt(-501768959245243L)));

                    } catch (Exception e) {
                        e.getStackTrace();
                    }

                }


            });

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Explicit route back to the dashboard. The activity is finished because
                    // onBackPressed ignores system back.
                    Intent intent = new Intent(PayMerchantResult.this, DashBoardActivity.class);
                    startActivity(intent);
                    finish();
                }
            });


            // For these transaction types, the logout icon shows a message dialog tagged
            // DialogUtils.dialogTag. Every other type asks for confirmation through
            // AppUtils.showLogoutConfirm.
            if(transactionType.equals(getResources().getString(R.string.GMPP_ChangeLanguage)) || transactionType.equals(getResources().getString(R.string.GMPP_Balance_Enquiry)) ||
                    transactionType.equals(getResources().getString(R.string.GMPP_Mini_Statement)) || transactionType.equals(getResources().getString(R.string.GMPP_Change_MPin)) ||
                  transactionType.equals(getResources().getString(R.string.Wallet_To_Account))){
                ImageView logoutBtn = findViewById(R.id.logout);
                logoutBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String message = getResources().getString(R.string.Thank_you_for_using_FIB_WalletYouhave_successfully_loggedout);
                        getResources().getString(R.string.TAG);
                        new MessageDialog(PayMerchantResult.this, message, getResources().getString(R.string.BUTTON_CLOSE),AppUtils2.getTypeface(PrefKeys.FONTS[0], PayMerchantResult.this), DialogUtils.dialogTag).show();
                    }
                });
            }else {
                ImageView logoutBtn = findViewById(R.id.logout);
                logoutBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppUtils.showLogoutConfirm(PayMerchantResult.this);
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when the try block failed, and replaces whatever primary text the branches
        // above set with this extra. A missing extra gives null, which shows empty text.
        primaryText.setText(getIntent().getStringExtra(StringDecryptor.decrypt(-505325192166331L)));

        // Always hidden. The detail rows go into tableResult, a different view that the success
        // branch may make visible.
        resultTable.setVisibility(View.GONE);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult){
        try {
            super.onRequestPermissionsResult(requestCode, permissions, grantResult);
            // When request is cancelled, the results array are empty
            boolean allPermissionsGranted = true;
            if (grantResult.length > 0) {
                for (int result : grantResult) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        allPermissionsGranted = false;
                        break;
                    }
                }
            }
            if (!allPermissionsGranted) {
                boolean somePermissionsForeverDenied = false;
                for (String permission : permissions) {
                    // A permission that can still show a rationale was denied without 'don't ask
                    // again', so the method asks again at once and returns. For example, if
                    // storage is granted and camera is permanently denied, camera shows no
                    // rationale and is not granted, so the flag is set and the settings dialog
                    // appears.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        checkPermissionAndSave();
                        return;
                    } else if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        somePermissionsForeverDenied = true;
                    }
                }
                if (somePermissionsForeverDenied) {
                    AppUtils.showPermissionDialog(getResources().getString(R.string.camAndStoragePermission), this);
                }
            } else {
                switch (requestCode) {

                    // Matches the request code passed to requestPermissions in
                    // checkPermissionAndSave. Other codes are ignored.
                    case 1:
                        checkPermissionAndSave();
                        break;
                }
            }
        } catch (Exception ex){ex.getStackTrace();}
    }

    @Override
    public void onBackPressed() {
        //do not follow super;
    }



}//PayMerchantResult
