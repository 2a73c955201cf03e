/*
 * Runs a QR payment screen: the camera view or a gallery image yields a QR text, ZXing decodes
 * gallery images, and handleScannedQr sorts the code into dynamic or static mode, fills the form
 * and builds a label/value table. The submit button checks the amount against the limits read
 * through LabelLoader, sets qrType and calls submitRequest, which sends the form fields with
 * HttpRequestTask. The reply comes back in onServerResponse, which saves row details and opens
 * MpinCheck with the server's labels and values. qrMode is set at scan time and qrType at submit
 * time, so a scan must come before a submit for a request to be sent. Camera and storage access go
 * through runtime permission requests whose results return to onRequestPermissionsResult.
 */
package com.mellenex.fib.More;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.mellenex.fib.ui.AppDropdown.AppSrcDropDownAdapter;
import com.mellenex.fib.ui.MpinCheck;
import com.mellenex.fib.ui.R;
import com.mellenex.fib.utility.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.AppFlags;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.AmountValidator;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.BinaryBitmap;
import unnamed.CameraPermissions;
import unnamed.RequestKeys;
import unnamed.ConfigKeys;
import com.google.zxing.DecodeHintType;
import unnamed.DialogUtils;
import unnamed.DropDownItem;
import unnamed.EditTextBinder;
import unnamed.FocusController;
import unnamed.HttpRequestTask;
import unnamed.IntentKeys;
import unnamed.ItemClickListener3;
import unnamed.KeyboardUtil;
import unnamed.LabelLoader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ChecksumException;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import unnamed.RecyclerTouchListener;
import unnamed.RequestBuilder;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import com.google.zxing.Result;
import unnamed.ScannerController;
import unnamed.ServerResponse;
import unnamed.StringDecryptor;
import unnamed.StringUtils2;

/**
 * Activity that acts as the HTTP response listener for its own HttpRequestTask and implements
 * QRCodeReaderView.b; startScanner assigns the activity to the reader view's d field.
 */
public class Merchant extends BaseActivity implements ResponseListener, QRCodeReaderView.b
{

    public static final int NO_INDEX = 0;
    // header text views for all  views
    public TextView submitView, cancelView, titleView;
    /**
     * Form inputs shared by the scan and submit paths. recIdField shows the transaction reference
     * for a dynamic code and the merchant name for a static one, mobileNum holds the static code's
     * phone, and staticAmountField is the only amount field left enabled in static mode.
     */
    public EditText spinnerAccount, merchantAccount, amountField, mobileNum, remarksField, staticAmountField, recIdField;
    /**
     * flashImageView's drawable follows flashOn: it is set to flashon when the flash is switched
     * on and to flashoff wherever turnOffFlash is called from this class.
     */
    public ImageView logoutImageView, backImageView, flashImageView, galleryImageView;
    public Button okButton;
    @Nullable
    public Typeface headerTypeface = null, appTypeface = null;
    /**
     * Null until the submit handler sets it from a constant just before submitRequest;
     * submitRequest and onServerResponse both branch on it to pick the request and the reply
     * handling.
     */
    public String qrType = null;
    /**
     * Starts at a constant and is replaced in handleScannedQr by the Dynamic_QR_Code or
     * Static_QR_Code resource string; the submit handler compares it with those same resource
     * strings to pick its checks.
     */
    public String qrMode = StringDecryptor.decrypt(-270291696827323L), merchantId;
    // global variables for back and forth communication between activity and back end
    public HttpRequestTask serverRequest;
    @BindView(R.id.or)
    public TextView or;
    // layout visibilities of all relative layouts, views
    public RelativeLayout formLayout, scanningLayout;
    // qr scanner related variables
    @BindView(R.id.qrCodeReaderView)
    public QRCodeReaderView mScannerView;
    @BindView(R.id.rv_app_drop_down)
    public RecyclerView rvAppDropDown;
    /**
     * Item touch listener for the account drop-down; the spinner click handler removes the
     * previous one before adding a new one, so one click listener stays attached.
     */
    public RecyclerTouchListener touchListener;

    /**
     * Rebuilt from the app list JSON on each spinner click, one DropDownItem per JSON entry.
     */
    public ArrayList<DropDownItem> appList = new ArrayList<>();
    @BindView(R.id.accountnum)
    public EditText accountnum;
    @BindView(R.id.accountnumlay)
    public LinearLayout accountnumlay;
    // Table Layout.
    public TableLayout resultTable;
    /**
     * Parallel lists: index i of resultLabels is the label for index i of resultValues when
     * handleScannedQr builds the result table rows.
     */
    public ArrayList<String> resultLabels, resultValues;
    /**
     * Holds the trimmed text of whichever amount field the submit handler read last, dynamic or
     * static.
     */
    public String amountText = StringDecryptor.decrypt(-270295991794619L);
    /**
     * Filled from the dynamic QR payload: transactionRef is required for a dynamic code and is
     * sent with the request and saved in the row details, while refId is optional and is shown as
     * the name row.
     */
    public String refId = null, transactionRef = null;
    /**
     * True only after the flash button has switched the flash on; turnOffFlash sets it back to
     * false once the view's b(false) has been called.
     */
    @Nullable
    public Boolean flashOn = false;
    /**
     * Container for the submit and cancel actions, hidden while scanning and made visible by
     * showAmountForm and showStaticForm.
     */
    public FrameLayout buttonLayout;


    /**
     * scannerBar is the view that scanAnimator moves; scannerLayout's position and height set the
     * range of that movement.
     */
    @BindView(R.id.scannerBar)
    public LinearLayout scannerBar;
    @BindView(R.id.scannerLayout)
    public LinearLayout scannerLayout;
    /**
     * Set to null at the start of startScanner and created inside the one-shot layout listener, so
     * it stays null until the scanner layout has been measured.
     */
    @Nullable
    public ObjectAnimator scanAnimator;
    /**
     * Parsed again on each submit click, the limits from LabelLoader and the entered amount from
     * the active amount field; the range checks compare these doubles.
     */
    public double minAmount, maxAmount, enteredAmount;


    /**
     * Handles the HttpRequestTask reply in three layers: a timeout sentinel string, a
     * ServerResponse status that carries an error message, and a JSON message whose result field
     * decides between opening MpinCheck and showing the server's message.
     */
    @Override
    public void onServerResponse(String response)
    {
        ServerResponse serverRes;
        // The raw reply is compared with a constant sentinel, ignoring case, before any parsing,
        // so a timeout never reaches the ServerResponse constructor.
        if (response.equalsIgnoreCase(StringDecryptor.decrypt(-271580187016123L)))
        {
            serverRequest.progressDialog.dismiss();
            DialogUtils.showNetworkError(getResources().getString(R.string.SERVER_TIMEOUT), this);
        }
        else
        {
            try
            {
                serverRequest.progressDialog.dismiss();
                serverRes = new ServerResponse(response);
                // When the status equals this constant, the message is shown in a dialog, with one
                // specific message text replaced by the localized session-expired string.
                if (serverRes.getStatus().equals(StringDecryptor.decrypt(-271687561198523L)))
                {
                    if (serverRes.getMessage().equals(StringDecryptor.decrypt(-271700446100411L)))
                    {
                        DialogUtils.showDialog(getResources().getString(R.string.SESSION_EXPIRED), this);
                        serverRequest.progressDialog.dismiss();
                    }
                    else
                    {
                        DialogUtils.showDialog(serverRes.getMessage(), this);
                        serverRequest.progressDialog.dismiss();
                    }
                }
                else
                {
                    // On the other status the message body is itself JSON; a result field compared
                    // with a constant decides success, and any missing key throws into the catch
                    // below.
                    JSONObject jsonObject = new JSONObject(serverRes.getMessage());
                    if (jsonObject.getString(StringDecryptor.decrypt(-271704741067707L)).equals(StringDecryptor.decrypt(-271666086362043L)))
                    {
                        // This branch handles the request built from the dynamic fields: it saves
                        // merchantId, the dynamic amount, account, remarks and transactionRef as
                        // the row details.
                        if (qrType.equals(StringDecryptor.decrypt(-271764870609851L)))
                        {
                            JSONObject jsonDetails = jsonObject.getJSONObject(IntentKeys.DATA_KEYS[0]);
                            ArrayList<String> labelList = new ArrayList<String>();
                            ArrayList<String> valuesList = new ArrayList<String>();
                            // jsonDetails.length() equals the number of keys, so the loop calls
                            // next exactly once per key and the label and value lists stay the
                            // same length and in iterator order.
                            Iterator<String> iterator = jsonDetails.keys();

                            for (int i = 0; i < jsonDetails.length(); i++)
                            {
                                String key = iterator.next();
                                String value = jsonDetails.getString(key);
                                labelList.add(key);
                                valuesList.add(value);
                            }

                            ArrayList<String> rowValues = new ArrayList<>();

                            rowValues.add(merchantId);
                            rowValues.add(amountField.getText().toString());
                            rowValues.add(merchantAccount.getText().toString().trim());
                            rowValues.add(remarksField.getText().toString());
                            rowValues.add(transactionRef);

                            // Stores the five row values under a constant name for use after the
                            // MPIN check; their order matches the rowValues list built just above.
                            LabelLoader.saveDetails(rowValues, StringDecryptor.decrypt(-271721920936891L), this);

                            // MpinCheck receives a title, the server's label and value lists and
                            // the server's message field; the title resource differs between the
                            // dynamic and static branches.
                            Intent confirmIntent = new Intent(this, MpinCheck.class);
                            confirmIntent.putExtra(IntentKeys.EXTRA_KEYS[4], getResources().getString(R.string.Merchant_Customer_Scan_Payment));
                            confirmIntent.putStringArrayListExtra(IntentKeys.EXTRA_KEYS[2], labelList);
                            confirmIntent.putStringArrayListExtra(IntentKeys.EXTRA_KEYS[3], valuesList);
                            confirmIntent.putExtra(IntentKeys.DATA_KEYS[3], jsonObject.getString(IntentKeys.EXTRA_KEYS[0]));
                            startActivity(confirmIntent);
                        }
                        else if (qrType.equals(StringDecryptor.decrypt(-271842180021179L)))
                        {
                            // Static-code branch: same key/value copy as the dynamic one, but the
                            // saved row starts with the Static_QR_Code title and uses
                            // staticAmountField and has no transaction reference.
                            JSONObject jsonDetails = jsonObject.getJSONObject(IntentKeys.DATA_KEYS[0]);
                            ArrayList<String> labelList = new ArrayList<String>();
                            ArrayList<String> valuesList = new ArrayList<String>();
                            Iterator<String> iterator = jsonDetails.keys();

                            for (int i = 0; i < jsonDetails.length(); i++)
                            {
                                String key = iterator.next();
                                String value = jsonDetails.getString(key);
                                labelList.add(key);
                                valuesList.add(value);
                            }

                            ArrayList<String> rowValues = new ArrayList<>();
                            rowValues.add(getResources().getString(R.string.Static_QR_Code));
                            rowValues.add(merchantId);
                            rowValues.add(staticAmountField.getText().toString());
                            rowValues.add(merchantAccount.getText().toString());
                            rowValues.add(remarksField.getText().toString());
                            LabelLoader.saveDetails(rowValues, StringDecryptor.decrypt(-271898014596027L), this);
                            Intent confirmIntent = new Intent(this, MpinCheck.class);
                            confirmIntent.putExtra(IntentKeys.EXTRA_KEYS[4], getResources().getString(R.string.Static_QR_Code));
                            confirmIntent.putStringArrayListExtra(IntentKeys.EXTRA_KEYS[2], labelList);
                            confirmIntent.putStringArrayListExtra(IntentKeys.EXTRA_KEYS[3], valuesList);
                            confirmIntent.putExtra(IntentKeys.DATA_KEYS[3], jsonObject.getString(IntentKeys.EXTRA_KEYS[0]));
                            startActivity(confirmIntent);
                        }
                    }
                    else
                    {
                        // When the result field does not match, the server's message text is shown
                        // to the user.
                        String message = jsonObject.getString(IntentKeys.EXTRA_KEYS[0]);
                        AppUtils.showDialogMessage(message, this);
                    }
                }
            }
            catch (Exception e)
            {
                // Any failure while parsing or routing the reply, including a missing JSON key,
                // ends here with a generic server error dialog.
                AppUtils2.logException(e);
                DialogUtils.showDialog(getResources().getString(R.string.dialog_server_eng_err), this);
            }
        }
    }


    // To show the layout with Amount label
    public final void showAmountForm()
    {
        try
        {
            if (mScannerView != null)
            {
                mScannerView.h.stop();
            }
            scanningLayout.setVisibility(View.GONE);
            accountnumlay.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.VISIBLE);
            formLayout.setVisibility(View.VISIBLE);
            recIdField.setTextColor(getResources().getColor(R.color.black));
            recIdField.setTypeface(headerTypeface);
            // The language preference is normalized and compared with a constant; a match
            // right-aligns recIdField and any other value left-aligns it.
            if (StringUtils2.normalizeLanguage(AppUtils.readStringPref(AppConstants.LANGUAGE_PREF, Merchant.this)).equals(StringDecryptor.decrypt(-268913012325307L)))
            {
                recIdField.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            }
            else
            {
                recIdField.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            }
            amountField.setTextColor(getResources().getColor(R.color.black));
            amountField.setGravity(66);
        }
        catch (Exception e)
        {
            AppUtils2.logException(e);
        }
    }


    // To show the layout without Amount label
    public final void showStaticForm()
    {
        try
        {
            if (mScannerView != null)
            {
                mScannerView.h.stop();
            }
            scanningLayout.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.VISIBLE);
            formLayout.setVisibility(View.VISIBLE);
            accountnumlay.setVisibility(View.GONE);
            mobileNum.setTypeface(headerTypeface);
            mobileNum.setTextColor(getResources().getColor(R.color.black));


            // setting the visibility, typeface and text color for the receipt id edit field
            recIdField.setVisibility(View.VISIBLE);
            recIdField.setTextColor(getResources().getColor(R.color.black));
            recIdField.setTypeface(headerTypeface);
            // Same language test as in showAmountForm, but here the gravity is only horizontal,
            // without CENTER_VERTICAL.
            if (StringUtils2.normalizeLanguage(AppUtils.readStringPref(AppConstants.LANGUAGE_PREF, Merchant.this)).equals(StringDecryptor.decrypt(-268921602259899L)))
            {
                recIdField.setGravity(Gravity.RIGHT);
            }
            else
            {
                recIdField.setGravity(Gravity.LEFT);
            }
            amountField.setEnabled(false);
            merchantAccount.setEnabled(false);
            staticAmountField.setEnabled(true);
            recIdField.setEnabled(false);
            mobileNum.setEnabled(false);
        }
        catch (Exception e)
        {
            AppUtils2.logException(e);
        }
    }


    //starting the qr scanner services now
    public void startScanner()
    {
        try
        {
            // Clears the shared scanning flag before the view starts delivering results;
            // showInvalidQr clears it the same way after a failed decode.
            AppFlags.scanning = false;
            mScannerView.h.start();
            ScannerController controller = mScannerView.h;
            if (controller != null)
            {
                // The controller and its FocusController, when present, get the same 20000L
                // interval value; both null checks skip the assignment rather than throw.
                controller.autofocusInterval = 20000L;
                FocusController focusController = controller.focusController;
                if (focusController != null)
                {
                    focusController.interval = 20000L;
                }
            }
            mScannerView.d = this;
            mScannerView.i = true;
            mScannerView.b(true);
            ScannerController cameraController = mScannerView.h;
            // cameraId is written while holding the controller's monitor.
            synchronized (cameraController)
            {
                cameraController.cameraId = 0;
            }
            scanAnimator = null;
            // getY and getHeight are zero before layout, so the animation range is computed in a
            // global layout callback, which removes itself on the first call so the animator is
            // built once.
            scannerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
            {
                @Override
                public void onGlobalLayout()
                {
                    scannerLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    // Range example: with getY 300 and height 600, start is 300 - 100 = 200 and
                    // end is 600 - 80 + 200 = 720, so the bar moves from 200 to 720 and back.
                    final float start = scannerLayout.getY() - 100;
                    final float end = scannerLayout.getHeight() - 80 + start;
                    scanAnimator = ObjectAnimator.ofFloat(scannerBar,
                            StringDecryptor.decrypt(-270171437743035L), start, end);
                    // REVERSE with INFINITE repeats plays the 1100 ms pass forward then backward
                    // without end; the property name passed to ofFloat is a constant string.
                    scanAnimator.setRepeatMode(ValueAnimator.REVERSE);
                    scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
                    scanAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    scanAnimator.setDuration(1100L);
                    scanAnimator.start();
                }
            });
        }
        catch (Exception e)
        {
            AppUtils2.logException(e);
        }
    }


    // checking if the user has given camera permissions to the application, if not then
    // ask the same permissions to the user
    public final void checkCameraPermission()
    {
        try
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {

                if (CameraPermissions.hasCameraPermissions(this))
                {
                    // With permission held, the layout is inflated again and initViews rebinds
                    // views, listeners and restarts the scanner on the new views.
                    setContentView(R.layout.merchant);
                    initViews();
                }
                else
                {
                    requestPermissions(CameraPermissions.getCameraPermissions(), 210);
                }
            }
        }
        catch (Exception e)
        {
            AppUtils2.logException(e);
        }
    }


    // checking if the user has given read external storage permissions to the application, if not then
    // ask the same permissions intent
    public final void checkStoragePermission()
    {
        try
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                if (CameraPermissions.hasStoragePermissions(this))
                {
                    openGallery();
                }
                else
                {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    {
                        try
                        {
                            // The permission names are stored in the static
                            // CameraPermissions.requestedPermissions field, so the request below
                            // reads them from there.
                            CameraPermissions.requestedPermissions = new String[]{StringDecryptor.decrypt(-256942938471355L)
                                    , StringDecryptor.decrypt(-257209226443707L)};
                        }
                        catch (Exception e)
                        {
                            AppUtils2.logException(e);
                        }
                    }
                    requestPermissions(CameraPermissions.requestedPermissions, 209);
                }
            }
            else
            {
                openGallery();
            }
        }
        catch (Exception e)
        {
            AppUtils2.logException(e);
        }
    }


    // to get the images from gallery
    public void openGallery()
    {
        try
        {

            Intent galleryIntent = new Intent(StringDecryptor.decrypt(-270403365977019L),
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(galleryIntent, 9);
        }
        catch (Exception e)
        {
            AppUtils2.logException(e);
        }
    }


    // to decode the qr code from the given image file
    public String decodeQrBitmap(Bitmap bitmapImage)
    {
        String qrcodeResult = StringDecryptor.decrypt(-268333191740347L);
        try
        {
            // One int per pixel: a 1000 by 800 image needs an array of 800000 ints, filled row by
            // row with a stride equal to the width.
            int width = bitmapImage.getWidth(), height = bitmapImage.getHeight(), pixels[] = new int[width * height];
            bitmapImage.getPixels(pixels, 0, width, 0, 0, width, height);
            RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
            // HybridBinarizer turns the luminance values into black and white, and TRY_HARDER asks
            // the reader to spend more time searching the image.
            BinaryBitmap binaryImage = new BinaryBitmap(new HybridBinarizer(source));
            Result result = null;
            QRCodeReader reader = new QRCodeReader();
            Hashtable<DecodeHintType, Object> hint = new Hashtable<>();
            hint.put(DecodeHintType.TRY_HARDER, true);
            try
            {
                result = reader.decode(binaryImage, hint);
            }
            catch (NotFoundException notFoundException)
            {
                AppUtils2.logException(notFoundException);
                showInvalidQr();
            }
            catch (ChecksumException checksumException)
            {
                AppUtils2.logException(checksumException);
                showInvalidQr();
            }
            catch (FormatException formatException)
            {
                AppUtils2.logException(formatException);
                showInvalidQr();
            }
            // Only a non-null result is handed on; every decode exception leaves result null, so
            // those cases also end in showInvalidQr here.
            if (result != null)
            {
                qrcodeResult = result.getText();
                handleScannedQr(qrcodeResult);
            }
            else
            {
                showInvalidQr();
            }
        }
        catch (Exception e)
        {
            AppUtils2.logException(e);
            showInvalidQr();
        }
        return qrcodeResult;
    }


    /**
     * Reports a failed scan: clears the scanning flag, switches the flash off if it is on so the
     * icon and state agree, and shows a short invalidQrError toast.
     */
    public final void showInvalidQr()
    {
        AppFlags.scanning = false;
        if (flashOn)
        {
            flashImageView.setImageResource(R.drawable.flashoff);
            turnOffFlash();
        }
        Toast.makeText(this, getResources().getString(R.string.invalidQrError), Toast.LENGTH_SHORT).show();
    }


    // initializing all views in this activity
    public final void initViews()
    {
        try
        {
            ButterKnife.bind(this, this.getWindow().getDecorView());

            ImageView imageView = (ImageView) this.findViewById(R.id.image);
            imageView.setImageResource(R.drawable.qrcode_w);

            // Font index 1 is the header face and index 5 the body face; the index 2 font is
            // loaded but not kept in a field.
            headerTypeface = AppUtils2.loadTypeface(AppConstants.FONT_PATHS[1], this);
            appTypeface = AppUtils2.loadTypeface(AppConstants.FONT_PATHS[5], this);
            AppUtils2.loadTypeface(AppConstants.FONT_PATHS[2], this);

            resultTable = (TableLayout) this.findViewById(R.id.tableresult);
            buttonLayout = (FrameLayout) this.findViewById(R.id.buttonLayout);
            galleryImageView = (ImageView) this.findViewById(R.id.scanGrallay);
            mScannerView = (QRCodeReaderView) this.findViewById(R.id.qrCodeReaderView);
            rvAppDropDown = (RecyclerView) this.findViewById(R.id.rv_app_drop_down);

            titleView = (TextView) this.findViewById(R.id.form_header);
            titleView.setTypeface(headerTypeface);
            titleView.setText(getString(R.string.QRpay));


            submitView = (TextView) findViewById(R.id.txtvewsubmit);
            cancelView = (TextView) findViewById(R.id.txtvewcancel);
            flashImageView = (ImageView) findViewById(R.id.onOffFlash);

            okButton = (Button) findViewById(R.id.okBtn);
            spinnerAccount = (EditText) findViewById(R.id.spinneraccount);
            or = (TextView) findViewById(R.id.or);
            accountnum = (EditText) findViewById(R.id.accountnum);

            spinnerAccount.setTypeface(appTypeface);
            submitView.setTypeface(appTypeface);
            cancelView.setTypeface(appTypeface);

            merchantAccount = (EditText) findViewById(R.id.editmerchantacc);
            amountField = (EditText) findViewById(R.id.editmeramount);
            mobileNum = (EditText) findViewById(R.id.editmobileNum);
            remarksField = (EditText) findViewById(R.id.editremarks);
            recIdField = (EditText) findViewById(R.id.editmerrecid);
            staticAmountField = (EditText) findViewById(R.id.editmeramount1);
            scanningLayout = (RelativeLayout) findViewById(R.id.qr_scanning_layout);
            formLayout = (RelativeLayout) findViewById(R.id.form_layout);
            EditText spinnerAccount = (EditText) findViewById(R.id.spinneraccount);

            logoutImageView = (ImageView) findViewById(R.id.logout);
            backImageView = (ImageView) findViewById(R.id.back);

            okButton.setTypeface(appTypeface);
            or.setTypeface(appTypeface);
            accountnum.setTypeface(appTypeface);
            okButton.setTypeface(appTypeface);
            merchantAccount.setTypeface(appTypeface);
            amountField.setTypeface(appTypeface);
            mobileNum.setTypeface(appTypeface);
            remarksField.setTypeface(appTypeface);
            staticAmountField.setTypeface(appTypeface);

            EditTextBinder.bind(new EditText[]{merchantAccount, amountField, mobileNum, remarksField, staticAmountField, recIdField}, Merchant.this);

            // Both amount hints read MAXAMT, a constant separator and the maximum amount stored
            // under MAX_AMOUNT_KEYS[2]; only amountField also gets the shared amount input filter.
            staticAmountField.setHint(getResources().getString(R.string.MAXAMT) + StringDecryptor.decrypt(-270386186107835L)
                    + LabelLoader.readValue(RequestKeys.MAX_AMOUNT_KEYS[2], Merchant.this));

            amountField.setFilters(new InputFilter[]{AppUtils2.AMOUNT_FILTER});
            amountField.setHint(getResources().getString(R.string.MAXAMT) + StringDecryptor.decrypt(-270377596173243L)
                    + LabelLoader.readValue(RequestKeys.MAX_AMOUNT_KEYS[2], Merchant.this));

            resultLabels = new ArrayList<String>();
            resultValues = new ArrayList<String>();

            if (resultLabels.size() != 0)
                resultLabels.clear();

            if (resultValues.size() != 0)
                resultValues.clear();

            // The scanner starts before the listeners below are attached.
            startScanner();

            // The OK button only shows a comesoon toast; it takes no other action.
            okButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Toast.makeText(Merchant.this, Merchant.this.getString(R.string.comesoon), Toast.LENGTH_SHORT).show();
                }
            });
            backImageView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    finish();
                }
            });

            logoutImageView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    AppUtils.showLogoutConfirm(Merchant.this);
                }
            });
            // Toggles the flash: off goes through turnOffFlash, on calls the view's b(true) only
            // when the device reports the feature named by a constant, and shows flashLightErr
            // otherwise. Exceptions on this path are ignored.
            flashImageView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                @RequiresApi(api = Build.VERSION_CODES.M)
                public void onClick(View v)
                {
                    if (flashOn)
                    {
                        flashImageView.setImageResource(R.drawable.flashoff);
                        turnOffFlash();
                    }
                    else
                    {
                        flashImageView.setImageResource(R.drawable.flashon);
                        // to turn on the flash
                        try
                        {
                            if (getPackageManager().hasSystemFeature(StringDecryptor.decrypt(-269033271409595L)))
                            {
                                if (mScannerView != null)
                                {
                                    mScannerView.b(true);
                                    flashOn = true;
                                }
                            }
                            else
                            {
                                AppUtils.showDialogMessage(getResources().getString(R.string.flashLightErr), Merchant.this);
                            }
                        }
                        catch (Exception e)
                        {
                        }
                    }
                }
            });


            // click listener for open gallery
            galleryImageView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    checkStoragePermission();
                }
            });

            // Validates and submits in two passes: first reads and parses the amount for the
            // current qrMode, then checks required fields and the min/max range before setting
            // qrType and calling submitRequest. A parse failure is caught below, logged, and
            // nothing is sent.
            submitView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    try
                    {
                        KeyboardUtil.hideKeyboard(Merchant.this);
                        if (qrMode.equals(getResources().getString(R.string.Dynamic_QR_Code)))
                        {
                            amountText = amountField.getText().toString().trim();
                            // An empty amount shows txtEmpty and one starting with a constant
                            // prefix shows amountvalidation; both return before any limit is
                            // parsed.
                            if (amountText.length() != 0 && !amountText.startsWith(StringDecryptor.decrypt(-270158552841147L)))
                            {
                                minAmount = Double.parseDouble(LabelLoader.readValue(RequestKeys.MIN_AMOUNT_KEYS[2], Merchant.this));
                                maxAmount = Double.parseDouble(LabelLoader.readValue(RequestKeys.MAX_AMOUNT_KEYS[2], Merchant.this));
                                enteredAmount = Double.parseDouble(amountText);
                            }
                            else
                            {
                                Toast.makeText(Merchant.this, getResources().getString(amountText.length() == 0 ? R.string.txtEmpty : R.string.amountvalidation), Toast.LENGTH_LONG).show();
                                return;
                            }
                        }
                        else
                        {
                            amountText = staticAmountField.getText().toString().trim();
                            if (amountText.length() != 0 && !amountText.startsWith(StringDecryptor.decrypt(-270253042121659L)))
                            {
                                minAmount = Double.parseDouble(LabelLoader.readValue(RequestKeys.MIN_AMOUNT_KEYS[2], Merchant.this));
                                maxAmount = Double.parseDouble(LabelLoader.readValue(RequestKeys.MAX_AMOUNT_KEYS[2], Merchant.this));
                                enteredAmount = Double.parseDouble(amountText);
                            }
                            else
                            {
                                Toast.makeText(Merchant.this, getResources().getString(amountText.length() == 0 ? R.string.txtEmpty : R.string.amountvalidation), Toast.LENGTH_LONG).show();
                                return;
                            }
                        }
                        // When qrMode matches neither resource string, as before any scan, the
                        // amount is parsed but neither branch below runs, so no request is sent.
                        if (qrMode.equals(getResources().getString(R.string.Dynamic_QR_Code)))
                        {

                            if (spinnerAccount.getText().toString().length() == 0)
                            {
                                Toast.makeText(Merchant.this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_LONG).show();
                            }
                            else
                            {

                                if (amountField.getText().toString().length() == 0)
                                {
                                    Toast.makeText(Merchant.this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_LONG).show();
                                }
                                else
                                {
                                    // Range example: with a minimum of 1, a maximum of 500 and 750
                                    // entered, the MAXAMTerr toast names 500; with 0.5 entered,
                                    // the MINAMTerr toast names 1; only values inside both limits
                                    // reach submitRequest.
                                    if (enteredAmount > maxAmount)
                                    {
                                        Toast.makeText(Merchant.this, getResources().getString(R.string.MAXAMTerr) + StringDecryptor.decrypt(-270244452187067L) + LabelLoader.readValue((RequestKeys.MAX_AMOUNT_KEYS[2]), Merchant.this), Toast.LENGTH_SHORT).show();
                                    }
                                    else
                                    {
                                        if (enteredAmount < minAmount)
                                        {
                                            Toast.makeText(Merchant.this, getResources().getString(R.string.MINAMTerr) + StringDecryptor.decrypt(-270270221990843L) + LabelLoader.readValue(RequestKeys.MIN_AMOUNT_KEYS[2], Merchant.this), Toast.LENGTH_SHORT).show();
                                        }
                                        else
                                        {
                                            // qrType is set only after every check passes, so
                                            // submitRequest and the later reply handling see the
                                            // type for this request.
                                            qrType = StringDecryptor.decrypt(-270261632056251L);
                                            submitRequest();
                                        }
                                    }
                                }
                            }
                        }
                        else
                        {
                            if (qrMode.equals(getResources().getString(R.string.Static_QR_Code)))
                            {

                                if (spinnerAccount.getText().toString().length() == 0)
                                {
                                    Toast.makeText(Merchant.this, getResources().getString(R.string.txtEmpty),
                                            Toast.LENGTH_LONG).show();
                                }
                                else
                                {
                                    // Static mode also needs the name in recIdField and the phone
                                    // in mobileNum; the phone must then pass
                                    // AmountValidator.isValidMobile before the range checks run.
                                    if (staticAmountField.getText().toString().length() == 0 || recIdField.getText().toString().length() == 0 || mobileNum.getText().toString().length() == 0)
                                    {
                                        Toast.makeText(Merchant.this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_LONG).show();
                                    }
                                    else
                                    {
                                        if (!AmountValidator.isValidMobile(mobileNum.getText().toString().trim()))
                                            Toast.makeText(Merchant.this, getResources().getString(R.string.mobilenumbervalidation),
                                                    Toast.LENGTH_SHORT).show();
                                        else if (enteredAmount > maxAmount)
                                        {
                                            Toast.makeText(Merchant.this, getResources().getString(R.string.MAXAMTerr) + StringDecryptor.decrypt(-270321761598395L) + LabelLoader.readValue(RequestKeys.MAX_AMOUNT_KEYS[2], Merchant.this), Toast.LENGTH_SHORT).show();
                                        }
                                        else
                                        {
                                            if (enteredAmount < minAmount)
                                            {
                                                Toast.makeText(Merchant.this, getResources().getString(R.string.MINAMTerr) + StringDecryptor.decrypt(-270313171663803L) + LabelLoader.readValue(RequestKeys.MIN_AMOUNT_KEYS[2], Merchant.this), Toast.LENGTH_SHORT).show();
                                            }
                                            else
                                            {
                                                qrType = StringDecryptor.decrypt(-270338941467579L);
                                                submitRequest();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        AppUtils2.logException(e);
                    }
                }
            });

            // Opens the account drop-down: builds DropDownItem pairs from the app list JSON, sets
            // up the RecyclerView, swaps in a fresh touch listener, hides the keyboard and shows
            // the list below the account field.
            spinnerAccount.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // filling the drop down list of accounts
                    appList = new ArrayList<DropDownItem>();

                    try
                    {
                        JSONArray jsonArray = new JSONArray(AppConstants.getAppListJson(Merchant.this));
                        for (int i = 0; i < jsonArray.length(); i++)
                        {
                            // Each JSON entry is split on a constant separator into a first and a
                            // second part; an entry with no separator throws, which skips the
                            // adapter setup for that click.
                            String[] itemParts = jsonArray.getString(i).split(StringDecryptor.decrypt(-271588776950715L));
                            String itemAr = itemParts[0];
                            String itemEn = itemParts[1];
                            appList.add(new DropDownItem(itemAr, itemEn));
                        }
                        rvAppDropDown.setLayoutManager(new LinearLayoutManager(Merchant.this));
                        rvAppDropDown.addItemDecoration(new DividerItemDecoration(Merchant.this, DividerItemDecoration.VERTICAL));
                        rvAppDropDown.setAdapter(new AppSrcDropDownAdapter(appList, true));
                        rvAppDropDown.removeOnItemTouchListener(touchListener);
                    }
                    catch (Exception e)
                    {
                        AppUtils2.logException(e);
                    }
                    touchListener = new RecyclerTouchListener(Merchant.this, new ItemClickListener3(Merchant.this));
                    rvAppDropDown.addOnItemTouchListener(touchListener);
                    KeyboardUtil.hideKeyboard(Merchant.this);
                    // Anchoring the list below the spinneraccount view needs the requestLayout
                    // call before the list is made visible.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rvAppDropDown.getLayoutParams();
                    params.addRule(RelativeLayout.BELOW, R.id.spinneraccount);
                    rvAppDropDown.requestLayout();
                    rvAppDropDown.setVisibility(View.VISIBLE);
                    rvAppDropDown.requestFocus();
                }
            });

            // Cancel closes the activity without sending anything, the same as the back icon.
            cancelView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    finish();
                }
            });


        }
        catch (Exception e)
        {
            AppUtils2.logException(e);
        }
    }


    /**
     * Turns scanned text into form state: picks dynamic or static mode with DialogUtils, decodes
     * the payload to JSON, checks its required fields, fills the inputs, appends label/value rows
     * to resultTable, and switches to the matching form.
     */
    public final void handleScannedQr(String result)
    {
        try
        {
            // Text that is empty after StringUtils2.sanitize is rejected before the dynamic or
            // static test.
            if (StringUtils2.sanitize(result).length() == 0)
            {
                showInvalidQr();
                return;
            }

            accountnumlay.setVisibility(View.GONE);

            // checking whether the result is a dynamic or a static qr code
            if (DialogUtils.isStaticQr(result) == false)
            {
                qrMode = getString(R.string.Dynamic_QR_Code);
                String requestPayloadString = DialogUtils.decodeDynamicQr(result);

                // A decoded payload equal to a constant, ignoring case, or flagged by
                // StringUtils2.isInvalidValue counts as an unreadable code.
                if (requestPayloadString.equalsIgnoreCase(StringDecryptor.decrypt(-268294537034683L)) || StringUtils2.isInvalidValue(requestPayloadString))
                {
                    showInvalidQr();
                    return;
                }
                String amount = null;
                String merchantAccountNo = null;
                // Each key is optional at parse time; a JSON error is only logged, and the null
                // checks below decide whether the code is usable.
                try
                {
                    JSONObject requestPayloadJson = new JSONObject(requestPayloadString);
                    if (requestPayloadJson.has(StringDecryptor.decrypt(-268281652132795L)))
                    {
                        amount = requestPayloadJson.getString(StringDecryptor.decrypt(-268397616249787L)).trim();
                        amountField.setText(amount);
                    }
                    if (requestPayloadJson.has(StringDecryptor.decrypt(-268358961544123L)))
                    {
                        merchantAccountNo = requestPayloadJson.getString(StringDecryptor.decrypt(-268431975988155L)).trim();
                        merchantAccount.setText(merchantAccountNo);
                    }
                    if (requestPayloadJson.has(StringDecryptor.decrypt(-268487810563003L)))
                    {
                        transactionRef = requestPayloadJson.getString(StringDecryptor.decrypt(-268595184745403L)).trim();
                        recIdField.setText(transactionRef);
                    }
                    if (requestPayloadJson.has(StringDecryptor.decrypt(-268582299843515L)))
                    {
                        refId = requestPayloadJson.getString(StringDecryptor.decrypt(-268638134418363L)).trim();
                    }
                }
                catch (Exception e)
                {
                    AppUtils2.logException(e);
                }

                // Amount, transaction reference and account are required for a dynamic code; refId
                // is optional and may be null when the name row is built.
                if (amount == null || transactionRef == null || merchantAccountNo == null)
                {
                    Toast.makeText(this, getResources().getString(R.string.Invalid_QR_code), Toast.LENGTH_SHORT).show();
                }
                else
                {
                    amountField.setText(amount);
                    merchantAccount.setText(merchantAccountNo);
                    recIdField.setText(refId);
                    resultLabels.clear();
                    resultValues.clear();
                    resultLabels.add(getString(R.string.name));
                    resultLabels.add(getString(R.string.Account_Number));
                    resultLabels.add(getString(R.string.Amount));

                    resultValues.add(refId);
                    resultValues.add(merchantAccountNo);
                    resultValues.add(amount);

                    // Each row splits its width with weights 3, 1 and 3: in a 700 px row the label
                    // and value take 300 px each and the separator 100 px.
                    if (resultLabels.size() > 0)
                    {
                        for (int i = 0; i < resultLabels.size(); i++)
                        {
                            TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f);
                            TableRow tableRow = new TableRow(this);

                            String label = resultLabels.get(i);
                            String value = resultValues.get(i);

                            TableRow.LayoutParams params = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f);
                            params.setMargins(10, 10, 10, 10);
                            // For the language matching the constant, label and value are
                            // left-aligned with vertical padding; for any other language they are
                            // right-aligned with no padding set.
                            if (StringUtils2.normalizeLanguage(AppUtils.readStringPref(AppConstants.LANGUAGE_PREF, Merchant.this)).equals(StringDecryptor.decrypt(-268745508600763L)))
                            {

                                TextView label_name = new TextView(this);
                                label_name.setText(StringDecryptor.decrypt(-268719738796987L) + label);
                                label_name.setTypeface(headerTypeface);
                                label_name.setLayoutParams(layoutParams);
                                label_name.setTextColor(getResources().getColor(R.color.blueclr));
                                label_name.setPadding(0, 15, 0, 15);

                                label_name.setGravity(Gravity.LEFT);
                                TextView dots = new TextView(this);
                                dots.setText(StringDecryptor.decrypt(-268724033764283L));
                                dots.setTypeface(headerTypeface);
                                dots.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.0f));
                                dots.setTextColor(getResources().getColor(R.color.blueclr));
                                dots.setGravity(Gravity.CENTER);
                                dots.setPadding(0, 20, 0, 20);
                                TextView tv_label = new TextView(this);
                                tv_label.setText(StringDecryptor.decrypt(-268711148862395L) + value);
                                tv_label.setTypeface(headerTypeface);
                                tv_label.setGravity(Gravity.LEFT);
                                tv_label.setTextColor(getResources().getColor(R.color.blueclr));
                                tv_label.setPadding(0, 15, 0, 15);
                                layoutParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f);
                                tv_label.setLayoutParams(layoutParams);
                                tableRow.addView(label_name);
                                tableRow.addView(dots);
                                tableRow.addView(tv_label);
                                resultTable.addView(tableRow);
                            }
                            else
                            {

                                TextView label_name = new TextView(this);
                                label_name.setText(StringDecryptor.decrypt(-268715443829691L) + label);
                                label_name.setTypeface(headerTypeface);
                                label_name.setGravity(Gravity.RIGHT);
                                label_name.setLayoutParams(layoutParams);
                                label_name.setTextColor(getResources().getColor(R.color.blueclr));
                                TextView dots = new TextView(this);
                                dots.setText(StringDecryptor.decrypt(-268805638142907L));
                                dots.setTypeface(headerTypeface);
                                dots.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.0f));
                                dots.setTextColor(getResources().getColor(R.color.blueclr));
                                dots.setGravity(Gravity.CENTER);
                                TextView tv_label = new TextView(this);
                                tv_label.setText(StringDecryptor.decrypt(-268809933110203L) + value);
                                tv_label.setTypeface(headerTypeface);
                                tv_label.setGravity(Gravity.RIGHT);
                                tv_label.setTextColor(getResources().getColor(R.color.blueclr));
                                layoutParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f);
                                tv_label.setLayoutParams(layoutParams);
                                tableRow.addView(label_name);
                                tableRow.addView(dots);
                                tableRow.addView(tv_label);
                                resultTable.addView(tableRow);
                            }
                        }
                        // to show the layout with amount label
                        showAmountForm();
                    }
                }
            }
            else if (DialogUtils.isStaticQr(result))
            {
                // Static codes carry the merchant phone, account and name; all three are required,
                // and a missing one shows the invalid-code toast.
                qrMode = getString(R.string.Static_QR_Code);
                String requestPayloadString = DialogUtils.decodeStaticQr(result);
                if (requestPayloadString.equalsIgnoreCase(StringDecryptor.decrypt(-268797048208315L)) || StringUtils2.isInvalidValue(requestPayloadString))
                {
                    showInvalidQr();
                    return;
                }
                String merchantPhone = null;
                String merchantName = null;
                String merchantAccountNo = null;
                try
                {
                    JSONObject requestPayloadJson = new JSONObject(requestPayloadString);
                    if (requestPayloadJson.has(StringDecryptor.decrypt(-268801343175611L)))
                    {
                        merchantPhone = requestPayloadJson.getString(StringDecryptor.decrypt(-268818523044795L)).trim();
                        mobileNum.setText(merchantPhone);
                    }
                    if (requestPayloadJson.has(StringDecryptor.decrypt(-268766983437243L)))
                    {
                        merchantAccountNo = requestPayloadJson.getString(StringDecryptor.decrypt(-268784163306427L)).trim();
                        merchantAccount.setText(merchantAccountNo);
                    }
                    if (requestPayloadJson.has(StringDecryptor.decrypt(-268870062652347L)))
                    {
                        merchantName = requestPayloadJson.getString(StringDecryptor.decrypt(-268839997881275L)).trim();
                        recIdField.setText(merchantName);
                    }
                }
                catch (Exception e)
                {
                    AppUtils2.logException(e);
                }

                if (merchantPhone == null || merchantAccountNo == null || merchantName == null)
                {
                    showInvalidQr();
                }
                else
                {
                    mobileNum.setText(merchantPhone);
                    merchantAccount.setText(merchantAccountNo);
                    recIdField.setText(merchantName);
                    resultLabels = new ArrayList<>();
                    resultValues = new ArrayList<>();
                    resultLabels.clear();
                    resultValues.clear();
                    // labels and values shown in the result table
                    resultLabels.add(getString(R.string.name));
                    resultLabels.add(getString(R.string.Account_Number));

                    resultValues.add(merchantName);
                    resultValues.add(merchantAccountNo);
                    resultValues.add(merchantPhone);
                    if (resultLabels.size() > 0)
                    {
                        for (int i = 0; i < resultLabels.size(); i++)
                        {
                            TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f);
                            TableRow tableRow = new TableRow(this);
                            String label = resultLabels.get(i);
                            String value = resultValues.get(i);

                            TableRow.LayoutParams params = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f);
                            params.setMargins(10, 10, 10, 10);

                            // Now adding the fetched labels and values into the table
                            if (StringUtils2.normalizeLanguage(AppUtils.readStringPref(AppConstants.LANGUAGE_PREF, Merchant.this)).equals(StringDecryptor.decrypt(-268861472717755L)))
                            {
                                TextView label_name = new TextView(this);
                                label_name.setText(StringDecryptor.decrypt(-268938782129083L) + label);
                                label_name.setTypeface(headerTypeface);
                                label_name.setLayoutParams(layoutParams);
                                label_name.setTextColor(getResources().getColor(R.color.blueclr));
                                label_name.setPadding(0, 15, 0, 15);
                                label_name.setGravity(Gravity.LEFT);
                                TextView dots = new TextView(this);
                                dots.setText(StringDecryptor.decrypt(-268960256965563L));
                                dots.setTypeface(headerTypeface);
                                dots.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.0f));
                                dots.setTextColor(getResources().getColor(R.color.blueclr));
                                dots.setGravity(Gravity.CENTER);
                                dots.setPadding(0, 20, 0, 20);
                                TextView tv_label = new TextView(this);
                                tv_label.setText(StringDecryptor.decrypt(-268964551932859L) + value);
                                tv_label.setTypeface(headerTypeface);
                                tv_label.setGravity(Gravity.LEFT);
                                tv_label.setTextColor(getResources().getColor(R.color.blueclr));
                                tv_label.setPadding(0, 15, 0, 15);
                                layoutParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f);
                                tv_label.setLayoutParams(layoutParams);
                                tableRow.addView(label_name);
                                tableRow.addView(dots);
                                tableRow.addView(tv_label);
                                resultTable.addView(tableRow);
                            }
                            else
                            {
                                TextView label_name = new TextView(this);
                                label_name.setText(StringDecryptor.decrypt(-268951667030971L) + label);
                                label_name.setTypeface(headerTypeface);
                                label_name.setGravity(Gravity.RIGHT);
                                label_name.setLayoutParams(layoutParams);
                                label_name.setTextColor(getResources().getColor(R.color.blueclr));

                                // Now adding the dots label to show between label and value
                                TextView dots = new TextView(this);
                                dots.setText(StringDecryptor.decrypt(-268955961998267L));
                                dots.setTypeface(headerTypeface);
                                dots.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.0f));
                                dots.setTextColor(getResources().getColor(R.color.blueclr));
                                dots.setGravity(Gravity.CENTER);


                                // Now adding the value label into the table
                                TextView tv_label = new TextView(this);
                                tv_label.setText(StringDecryptor.decrypt(-268908717358011L) + value);
                                tv_label.setTypeface(headerTypeface);
                                tv_label.setGravity(Gravity.RIGHT);
                                tv_label.setTextColor(getResources().getColor(R.color.blueclr));
                                layoutParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 3.0f);
                                tv_label.setLayoutParams(layoutParams);
                                tableRow.addView(label_name);
                                tableRow.addView(dots);
                                tableRow.addView(tv_label);
                                resultTable.addView(tableRow);
                            }
                        }
                        // Runs after the rows are added, switching to the form that leaves only
                        // the amount editable.
                        showStaticForm();
                    }
                }
            }
            else
            {
                showInvalidQr();
            }
        }
        catch (Exception e)
        {
            // Any exception from the helpers or views during scan handling is reported as an
            // invalid code.
            e.printStackTrace();
            showInvalidQr();
        }
    }


    // decodes the qr code from the image picked from the gallery
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent)
    {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        if (requestCode == 9 && resultCode == RESULT_OK && imageReturnedIntent != null)
        {
            try
            {
                Uri selectedImage = imageReturnedIntent.getData();
                String[] filePathColumn = {StringDecryptor.decrypt(-270433430748091L)};
                // A cursor is queried for a column of the picked image; the bitmap below is read
                // through the content resolver from the same Uri.
                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                cursor.getString(columnIndex);
                cursor.close();
                Bitmap decodeBitmap = null;
                try
                {
                    // The file descriptor is opened with a constant mode, decoded by BitmapFactory
                    // and then closed; if decoding fails, the bitmap stays null and the
                    // invalid-code toast is shown.
                    ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(selectedImage, StringDecryptor.decrypt(-268337486707643L));
                    decodeBitmap = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor());
                    parcelFileDescriptor.close();
                }
                catch (Exception e)
                {
                    AppUtils2.logException(e);
                }
                if (decodeBitmap == null)
                {
                    showInvalidQr();
                }
                else
                {
                    decodeQrBitmap(decodeBitmap);
                }
            }
            catch (Exception e)
            {
                AppUtils2.logException(e);
                showInvalidQr();
            }
        }
    }


    // On back pressed...finish the current activity
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }


    //  The code is executed when the activity is first launched
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        AppUtils.setupActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.merchant);
        initViews();
        checkCameraPermission();
    }


    /**
     * Stops the reader view's h controller and switches the flash off when leaving the screen;
     * onResume starts the controller again.
     */
    @Override
    public void onPause()
    {
        try
        {
            super.onPause();
            if (mScannerView != null)
            {
                mScannerView.h.stop();
            }

            if (flashOn)
            {
                flashImageView.setImageResource(R.drawable.flashoff);
                turnOffFlash();
            }
        }
        catch (Exception e)
        {
            e.getStackTrace();
        }
    }


    /**
     * Treats the request as granted only if every grant result is granted. On denial it asks again
     * while the system allows it, using request code 209 for storage and any other code for
     * camera, and shows camAndStoragePermission once permissions can no longer be requested.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        try
        {
            boolean isPermitted = true;
            // An empty grantResults array leaves isPermitted true, so the switch below reruns the
            // matching check, which asks again if the permission is still missing.
            for (int i : grantResults)
            {
                if (i != PackageManager.PERMISSION_GRANTED)
                {
                    isPermitted = false;
                    break;
                }
            }

            if (!isPermitted)
            {
                boolean neverAskAgainPermissionUsed = false;
                for (String permission : permissions)
                {
                    // A permission for which the system still shows a rationale can be asked for
                    // again, so the matching check runs again and the rest of the loop is skipped.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission))
                    {
                        if (requestCode == 209)
                        {
                            checkStoragePermission();
                        }
                        else
                        {
                            checkCameraPermission();
                        }
                        return;
                    }
                    else
                    {
                        // No rationale and still not granted means the request can no longer be
                        // shown, so the user is pointed at the permission dialog instead.
                        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
                        {
                            neverAskAgainPermissionUsed = true;
                        }
                    }
                }
                if (neverAskAgainPermissionUsed)
                {
                    AppUtils.showPermissionDialog(getResources().getString(R.string.camAndStoragePermission), Merchant.this);
                }
            }
            else
            {
                // Once granted, the same check runs again and now takes its granted path:
                // rebuilding the camera screen or opening the gallery.
                switch (requestCode)
                {

                    case 210:
                        checkCameraPermission();
                        break;
                    case 209:
                        checkStoragePermission();
                        break;
                }
            }
        }
        catch (Exception e)
        {
            AppUtils2.logException(e);
        }
    }


    @Override
    public void onRestart()
    {
        try
        {
            super.onRestart();
        }
        catch (Exception e)
        {
            AppUtils2.logException(e);
        }
    }


    /**
     * Starts the reader view's h controller when returning to the screen; exceptions here are
     * ignored.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        try
        {
            if (mScannerView != null)
            {
                mScannerView.h.start();
            }
        }
        catch (Exception e)
        {
        }
    }


    // sends the payment request to the server based on the type of qr scan
    public void submitRequest()
    {
        try
        {
            HashMap requestParameters = new RequestParams();
            RequestBuilder requestBuilder = new RequestBuilder();
            if (qrType.equals(StringDecryptor.decrypt(-269290969447355L)))
                requestParameters = requestBuilder.build(getResources().getString(R.string.LOG_OUT_REQ), this);
            else if (qrType.equals(StringDecryptor.decrypt(-269252314741691L)))
            {
                // The branch that reads amountField and transactionRef fills request keys 0 to 4;
                // the staticAmountField branch below fills keys 0 to 3 and sends no transaction
                // reference.
                requestParameters = requestBuilder.build(IntentKeys.REQUEST_TYPES[0], this);
                requestParameters.put(ConfigKeys.requestKeys[0], amountField.getText().toString());
                requestParameters.put(ConfigKeys.requestKeys[1], remarksField.getText().toString());
                requestParameters.put(ConfigKeys.requestKeys[2], merchantId);
                requestParameters.put(ConfigKeys.requestKeys[3], merchantAccount.getText().toString().trim());
                requestParameters.put(ConfigKeys.requestKeys[4], transactionRef);
            }
            else if (qrType.equals(StringDecryptor.decrypt(-269346804022203L)))
            {
                requestParameters = requestBuilder.build(IntentKeys.REQUEST_TYPES[1], this);
                requestParameters.put(ConfigKeys.requestKeys[0], staticAmountField.getText().toString());
                requestParameters.put(ConfigKeys.requestKeys[1], remarksField.getText().toString());
                requestParameters.put(ConfigKeys.requestKeys[2], merchantId);
                requestParameters.put(ConfigKeys.requestKeys[3], merchantAccount.getText().toString());
            }
            else if (qrType.equals(StringDecryptor.decrypt(-269316739251131L)))
            {
                // The fourth type uses REQUEST_TYPES[2] with keys 5 to 8, taking the phone from
                // mobileNum and putting null under key 8.
                requestParameters = requestBuilder.build(IntentKeys.REQUEST_TYPES[2], this);
                requestParameters.put(ConfigKeys.requestKeys[5], amountField.getText().toString());
                requestParameters.put(ConfigKeys.requestKeys[6], remarksField.getText().toString());
                requestParameters.put(ConfigKeys.requestKeys[7], mobileNum.getText().toString());
                requestParameters.put(ConfigKeys.requestKeys[8], null);
            }
            if (DialogUtils.isOnline(Merchant.this))
            {
                // The activity and listener must be set before execute so the task can show its
                // progress dialog and call onServerResponse.
                serverRequest = new HttpRequestTask();
                serverRequest.activity = Merchant.this;
                serverRequest.listener = Merchant.this;
                serverRequest.execute(RequestParams.encode(requestParameters));
            }
            else
            {
                DialogUtils.showNetworkError(getResources().getString(R.string.isInternetConnection), Merchant.this);
            }
        }
        catch (Exception e)
        {
            AppUtils2.logException(e);
        }
    }


    // to turn off the flash
    public void turnOffFlash()
    {
        try
        {
            if (getPackageManager().hasSystemFeature(StringDecryptor.decrypt(-269144940559291L)))
            {
                if (mScannerView != null)
                {
                    mScannerView.b(false);
                    flashOn = false;

                }
            }
            else
            {
                AppUtils.showDialogMessage(getResources().getString(R.string.flashLightErr), Merchant.this);
            }
        }
        catch (Exception e)
        {
        }
    }


}
