/*
 * Runs an account-opening step where the user captures three photos with the camera and submits
 * them. openCamera asks for permissions when needed and starts the capture with request code 0.
 * onActivityResult passes the result to saveCapturedImage, which stores the image Base64-encoded
 * in the preferences slot chosen by the static isPic flags. sendRequest loads the three photo
 * values through LabelLoader, builds a capture, logout or cancel request from the action field and
 * runs an HttpRequestTask, whose reply arrives in handleResponse. onResume reloads the values and
 * unchecks the radio buttons whose photo is empty.
 */
package com.mellenex.fib.Settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.mellenex.fib.ui.R;
import com.mellenex.fib.utility.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.ServerResponse;
import unnamed.IntentKeys;
import unnamed.LabelLoader;
import unnamed.LogoutClickListener5;
import unnamed.BackClickListener5;
import unnamed.Pic1ClickListener;
import unnamed.ResponseListener;
import unnamed.OpenAccountClickListener;
import unnamed.CameraPermissions;
import unnamed.Pic3ClickListener;
import unnamed.DialogUtils;
import unnamed.AppUtils;
import unnamed.CancelClickListener3;
import unnamed.SecondLogoutClickListener;
import unnamed.SubmitClickListener3;
import unnamed.AppUtils2;
import unnamed.RequestBuilder;
import unnamed.HttpRequestTask;
import unnamed.RequestParams;
import unnamed.StringDecryptor;

/**
 * Captures 3 photos from camera for account opening.
 */
public class OpenAccountForm2 extends BaseActivity implements ResponseListener {

    // Stored values of the 3 photos
    public String photo1Path = null;
    public String photo2Path = null;
    public String photo3Path = null;

    public TextView headerText;
    /**
     * Replaced by sendRequest with the map for the current action before encoding; if action
     * matches none of the three values, the previous map, or this initial instance, is what gets
     * sent.
     */
    public RequestParams requestBuilder = new RequestParams();
    public RequestBuilder requestMapBuilder = new RequestBuilder();
    /**
     * Assigned in sendRequest just before execute; handleResponse dismisses its progress dialog,
     * so a reply needs this set first.
     */
    public HttpRequestTask requestTask;

    public TextView submitButton;
    public TextView cancelButton;

    // Action: "capture", "logout", "cancel"
    public String action = null;

    public ImageView backImage;
    public ImageView logoutImage;
    public RadioButton pic1Radio;
    public RadioButton pic2Radio;
    public RadioButton pic3Radio;

    /**
     * Static, so the choice is shared by every instance and survives a recreated activity within
     * the process. saveCapturedImage checks the flags in the order 1, 2, 3 and uses only the first
     * that is true.
     */
    public static boolean isPic1Selected = false;
    public static boolean isPic2Selected = false;
    public static boolean isPic3Selected = false;
    @Nullable
    public Typeface headerTypeface, buttonTypeface;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // AppUtils.setupActivity runs before super.onCreate, and the layout is set outside the
        // try, so a layout failure is not caught here.
        AppUtils.setupActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accopenlaytwo);

        try {
            getSharedPreferences(DialogUtils.prefsName, Context.MODE_PRIVATE);

            headerText = (TextView) findViewById(R.id.form_header);
            headerTypeface = AppUtils2.loadTypeface(AppConstants.fontKeys[1],this);
            buttonTypeface = AppUtils2.loadTypeface(AppConstants.fontKeys[5],this);
            AppUtils2.loadTypeface(AppConstants.fontKeys[2],this);

            ImageView headerImage = findViewById(R.id.image);
            headerImage.setImageResource(R.drawable.history_w);

            headerText.setTypeface(headerTypeface);
            headerText.setText(getString(R.string.openacc));

            backImage = (ImageView) findViewById(R.id.back);
            submitButton = (TextView) findViewById(R.id.txtvewsubmit);
            cancelButton = (TextView) findViewById(R.id.txtvewcancel);

            submitButton.setTypeface(buttonTypeface);
            cancelButton.setTypeface(buttonTypeface);

            pic1Radio = (RadioButton) findViewById(R.id.rdPic1);
            pic2Radio = (RadioButton) findViewById(R.id.rdPic2);
            pic3Radio = (RadioButton) findViewById(R.id.rdPic3);

            pic1Radio.setTypeface(buttonTypeface);
            pic2Radio.setTypeface(buttonTypeface);
            pic3Radio.setTypeface(buttonTypeface);

            logoutImage = findViewById(R.id.logout);
            logoutImage.setVisibility(View.VISIBLE);
            logoutImage.setOnClickListener(new LogoutClickListener5(this));

            backImage.setOnClickListener(new BackClickListener5(this));

            pic1Radio.setOnClickListener(new Pic1ClickListener(this));
            pic2Radio.setOnClickListener(new OpenAccountClickListener(this));
            pic3Radio.setOnClickListener(new Pic3ClickListener(this));

            cancelButton.setOnClickListener(new CancelClickListener3(this));

            logoutImage = findViewById(R.id.logout);
            logoutImage.setVisibility(View.VISIBLE);
            logoutImage.setOnClickListener(new SecondLogoutClickListener(this));

            submitButton.setOnClickListener(new SubmitClickListener3(this));

        } catch (Exception e) {
            AppUtils2.logError(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the code openCamera passes to startActivityForResult; a cancelled
        // capture returns a result other than RESULT_OK and is ignored.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            try {
                saveCapturedImage(data);
            } catch (Exception e) {
                AppUtils2.logError(e);
            }
        }
    }

    /**
     * Turns the camera result into JPEG bytes at quality 100 and stores them Base64-encoded in the
     * preferences slot of the selected picture. It also writes the raw bytes to a new file in
     * internal storage.
     */
    public final void saveCapturedImage(Intent data) {
        try {
            // When the capture intent gives no output location, the camera app returns only a
            // small bitmap in the "data" extra. A missing extra makes this line throw, and the
            // outer catch logs the error.
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            // Base64.DEFAULT inserts line breaks into the encoded text.
            String encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT);

            // If no flag is set, nothing is stored in preferences, but the file below is still
            // written.
            if (isPic1Selected) {
                SharedPreferences.Editor editor = getSharedPreferences(
                        StringDecryptor.decrypt(-31238112099259L), Context.MODE_PRIVATE).edit();
                // apply() queues the write asynchronously, so the value is visible to readers of
                // these preferences at once but may reach disk later.
                editor.putString(StringDecryptor.decrypt(-31212342295483L), encodedImage).apply();
                editor.apply();
            } else if (isPic2Selected) {
                SharedPreferences.Editor editor = getSharedPreferences(
                        StringDecryptor.decrypt(-31470040333243L), Context.MODE_PRIVATE).edit();
                editor.putString(StringDecryptor.decrypt(-31409910791099L), encodedImage).apply();
                editor.apply();
            } else if (isPic3Selected) {
                SharedPreferences.Editor editor = getSharedPreferences(
                        StringDecryptor.decrypt(-31543054777275L), Context.MODE_PRIVATE).edit();
                editor.putString(StringDecryptor.decrypt(-31654723926971L), encodedImage).apply();
                editor.apply();
            }

            // The name is the current time in milliseconds plus .jpg. Two captures within one
            // millisecond share a name; createNewFile then returns false, and the stream
            // overwrites the file.
            File file = new File(getFilesDir(), System.currentTimeMillis() + ".jpg");
            try {
                file.createNewFile();
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                fileOutputStream.write(byteArray);
                fileOutputStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            AppUtils2.logError(e);
        }
    }

    /**
     * Builds and sends the request.
     * - "capture" sends all 3 photos
     * - "logout" sends a logout request
     * - "cancel" sends a cancel request
     */
    public void sendRequest() {
        try {
            // A null action throws here, and the catch shows the server-timeout message instead of
            // sending anything.
            if (action.equals("capture")) {
                this.photo1Path = LabelLoader.loadPhoto1Path(this);
                this.photo2Path = LabelLoader.loadPhoto2Path(this);
                this.photo3Path = LabelLoader.loadPhoto3Path(this);
                // Index 0 of ACCOUNT_PHOTO_KEYS goes to build, index 1 carries
                // AppUtils2.sessionId, and indexes 2 to 4 carry the three photo values in order.
                this.requestBuilder = this.requestMapBuilder.build(IntentKeys.ACCOUNT_PHOTO_KEYS[0], this);

                this.requestBuilder.put(IntentKeys.ACCOUNT_PHOTO_KEYS[1], AppUtils2.sessionId);
                this.requestBuilder.put(IntentKeys.ACCOUNT_PHOTO_KEYS[2], this.photo1Path);
                this.requestBuilder.put(IntentKeys.ACCOUNT_PHOTO_KEYS[3], this.photo2Path);
                this.requestBuilder.put(IntentKeys.ACCOUNT_PHOTO_KEYS[4], this.photo3Path);
            } else if (action.equals("logout")) {
                this.requestBuilder = this.requestMapBuilder.build(getResources().getString(R.string.LOG_OUT_REQ), this);
            } else if (action.equals("cancel")) {
                // The cancel request is built from index 5 and carries only the session id.
                this.requestBuilder = this.requestMapBuilder.build(IntentKeys.ACCOUNT_PHOTO_KEYS[5], this);
                this.requestBuilder.put(IntentKeys.ACCOUNT_PHOTO_KEYS[1], AppUtils2.sessionId);
            }

            // Without a connection only a message is shown, and no task starts.
            if (DialogUtils.isNetworkConnected(this)) {
                this.requestTask = new HttpRequestTask();
                this.requestTask.listener = this;
                this.requestTask.activity = this;
                RequestParams params = this.requestBuilder;
                this.requestTask.execute(RequestParams.encode(params));
            } else {
                DialogUtils.showMessage(
                        this.getResources().getString(R.string.isInternetConnection),
                        this);
            }
        } catch (Exception e) {
            e.printStackTrace();
            DialogUtils.showMessage(this.getResources().getString(R.string.SERVER_TIMEOUT), this);
        }
    }

    /**
     * Opens the camera app, asking for the permissions first where needed.
     */
    public final void openCamera() {
        try {
            // Below API level M, permissions are granted at install time, so the camera starts
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (CameraPermissions.check(this)) {
                    startActivityForResult(
                            new Intent(MediaStore.ACTION_IMAGE_CAPTURE),
                            0);
                } else {
                    // The outcome comes back through onRequestPermissionsResult with request code
                    // 0.
                    this.requestPermissions(CameraPermissions.get(), 0);
                }
            } else {
                startActivityForResult(
                        new Intent(MediaStore.ACTION_IMAGE_CAPTURE),
                        0);
            }
        } catch (Exception e) {
            // Any failure here, such as no app that can handle the capture intent, is only
            // printed.
            e.printStackTrace();
        }
    }

    /**
     * Decides what happens after the system permission dialog. On a full grant it opens the
     * camera; on a denial it either asks again or points the user to the app's settings page.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // Starts true, so an empty grantResults array, which the system can return when the
            // request is interrupted, counts as granted.
            boolean allGranted = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
            if (!allGranted) {
                boolean showRationale = false;
                boolean shouldShowRationale = false;
                // Stops at the first permission that can still show a rationale; any permission
                // before it that remains denied sets shouldShowRationale. For example, with two
                // permissions where the first is denied for good and the second is denied once,
                // both flags end up true, and the rationale branch wins.
                for (String permission : permissions) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        showRationale = true;
                        break;
                    }
                    if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        shouldShowRationale = true;
                    }
                }
                if (showRationale) {
                    // openCamera runs its permission check again and asks again if the check still
                    // fails.
                    openCamera();
                } else if (shouldShowRationale) {
                    // Reached when no permission can show a rationale and at least one is still
                    // denied. The dialog sends the user to this app's system settings page and
                    // cannot be dismissed by tapping outside it.
                    new AlertDialog.Builder(this)
                            .setTitle(getResources().getString(R.string.apPerDailogTitle))
                            .setMessage(getResources().getString(R.string.camAndStoragePermission))
                            .setPositiveButton(
                                    getResources().getString(R.string.apPerOKBtn),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                    Uri.fromParts("package", getPackageName(), null));
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                        }
                                    }
                            )
                            .setNegativeButton(getResources().getString(R.string.Cancel),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }
                            )
                            .setCancelable(false)
                            .create()
                            .show();
                }
            } else if (requestCode == 0) {
                // With every permission granted for request code 0, the capture starts.
                openCamera();
            }
        } catch (Exception e) {
            // Exceptions are swallowed here; getStackTrace only reads the trace.
            e.getStackTrace();
        }
    }

    @Override
    public void handleResponse(String serverResponse) {
        // Checked before any parsing; TIMEDOUT matches in any letter case.
        if (serverResponse.equalsIgnoreCase("TIMEDOUT")) {
            this.requestTask.progressDialog.dismiss();
            DialogUtils.showMessage(this.getResources().getString(R.string.SERVER_TIMEOUT), this);
            return;
        }

        this.requestTask.progressDialog.dismiss();
        ServerResponse response = new ServerResponse(serverResponse);
        String statusCode = response.getStatus();

        try {
            // Status 98 shows the session-expired dialog; an empty server message falls back to
            // the SESSION_EXPIRED string.
            if (statusCode.equals("98")) {
                if (response.getMessage().equals("")) {
                    DialogUtils.showSessionExpired(
                            this.getResources().getString(R.string.SESSION_EXPIRED),
                            this);
                } else {
                    DialogUtils.showSessionExpired(response.getMessage(), this);
                }
            } else {
                // Other statuses carry a JSON object in the message. Invalid JSON or a missing
                // Status key throws, and the catch shows dialog_server_eng_err.
                JSONObject jsonResponse = new JSONObject(response.getMessage());
                // Status 00 closes the screen only for a cancel request and otherwise shows the
                // server message; status 01 closes the screen for any action.
                if (jsonResponse.getString("Status").equals("00")) {
                    if (action.equals("cancel")) {
                        finish();
                    } else {
                        DialogUtils.showInfo(jsonResponse.getString("Message"), this);
                    }
                } else if (jsonResponse.getString("Status").equals("01")) {
                    if (action.equals("cancel")) {
                        finish();
                    } else {
                        finish();
                    }
                } else {
                    // Any other status shows Message when it is present and not JSON null, else
                    // ResultMessage. If neither key exists, getString throws and the catch shows
                    // the generic error.
                    if (!jsonResponse.isNull("Message")) {
                        DialogUtils.showError(jsonResponse.getString("Message"), this);
                    } else {
                        DialogUtils.showError(jsonResponse.getString("ResultMessage"), this);
                    }
                }
            }
        } catch (Exception e) {
            DialogUtils.showMessage(
                    this.getResources().getString(R.string.dialog_server_eng_err),
                    this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reload the stored photos to reflect any changes made while the activity was inactive.
        this.photo1Path = LabelLoader.loadPhoto1Path(this);
        this.photo2Path = LabelLoader.loadPhoto2Path(this);
        this.photo3Path = LabelLoader.loadPhoto3Path(this);

        // Only unchecks buttons whose value is empty; a non-empty value leaves its button
        // unchanged rather than checking it. This needs the radio buttons that onCreate found.
        if (this.photo1Path.isEmpty()) {
            this.pic1Radio.setChecked(false);
        }
        if (this.photo2Path.isEmpty()) {
            this.pic2Radio.setChecked(false);
        }
        if (this.photo3Path.isEmpty()) {
            this.pic3Radio.setChecked(false);
        }
    }
}
