/*
 * Runs a camera screen that takes one photo, lets the user retake or accept it, and on acceptance
 * stores the photo's path in shared preferences before opening OpenAccountForm2. onCreate reads
 * the photo name from the launching intent into the static PhotoName and wires three buttons.
 * onResume checks permissions and calls startCamera, either directly or later from
 * onRequestPermissionsResult once every permission is granted. startCamera builds a new
 * CameraController and starts it, and onPause stops it, so each resume builds a fresh controller.
 * The capture button does nothing until startCamera has set cameraController, and its result flows
 * through a chain that ends in a ResultCallback bound to this activity.
 */
package com.mellenex.fib.Settings;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mellenex.fib.ui.R;
import com.mellenex.fib.utility.BaseActivity;

import io.fotoapparat.view.CameraView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import unnamed.CameraFeature;
import unnamed.StringUtils2;
import unnamed.CameraConfig;
import unnamed.FrameSource;
import unnamed.ResultChannel;
import unnamed.Checks;
import unnamed.FocusMode;
import unnamed.CameraController;
import unnamed.PreviewStarter;
import unnamed.CaptureTask;
import unnamed.FocusStarter;
import unnamed.Logger;
import unnamed.ResultCallback;
import unnamed.CameraSetup;
import unnamed.BitmapDownscaler;
import unnamed.BitmapRotator;
import unnamed.DialogUtils;
import unnamed.Concurrency;
import unnamed.CameraFeatureSet;
import unnamed.CameraRenderer;
import unnamed.FeatureWrapper;
import unnamed.AppUtils2;
import unnamed.SizeTransformer;
import unnamed.CameraProperty;
import unnamed.ResultChain;
import unnamed.CameraParameters;
import unnamed.ChainRunner;

public class CameraNewActivity extends BaseActivity {
    public File outputFile;
    public FloatingActionButton takePictureButton;
    public ImageView capturedImageView;
    public FloatingActionButton retakeButton;
    public FloatingActionButton useButton;
    public RelativeLayout firstLayout, imageLayout;
    /**
     * storageDir, cameraFolder and photoFileName are joined to form the file path that the retake
     * button deletes.
     */
    public File storageDir;
    public String cameraFolder, photoFileName;
    /**
     * Opened in onCreate on the DialogUtils.prefsName file; the use button writes the accepted
     * photo's path through it.
     */
    public SharedPreferences.Editor prefsEditor;

    private static SparseIntArray ORIENTATIONS = new SparseIntArray();

    /**
     * Static, so it is shared by every instance; each onCreate overwrites it with the intent's
     * "photoName" extra.
     */
    public static String PhotoName;
    /**
     * onResume requests whichever of these are not yet granted, using request code 1.
     */
    public String[] requiredPermissions = new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA};
    public CameraController cameraController;
    public CameraConfig cameraConfig;
    public CameraView cameraView;

    /**
     * Builds a CameraSetup around the layout's CameraView, creates the controller from it, queues
     * a preview task and a focus task on the controller's channel, then starts the controller with
     * fresh default parameters.
     */
    public void startCamera(){
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // For example, "CusKyc" gives "CusKyc.JPG". A null PhotoName gives "null.JPG", because
        // Java string concatenation turns null into "null".
        photoFileName = PhotoName+ ".JPG";
        cameraConfig = new CameraConfig();
        cameraConfig.frontFacing = false;
        cameraView = findViewById(R.id.texture);
        CameraSetup setup = new CameraSetup(this);
        CameraView renderer = cameraView;
        // Fails fast on a missing view before it is stored as the setup's renderer.
        Checks.checkNotNullParameter(renderer, "renderer");
        setup.renderer = renderer;
        setup.scaleMode = 1;
        setup.feature = StringUtils2.backFeature();
        // Three wrapped properties, in the order Preferred, Fallback, LastResort, form the feature
        // set merged into the setup's parameters below.
        CameraFeature[] focusOptions = new CameraFeature[3];
        focusOptions[0] = new FeatureWrapper(CameraProperty.Preferred.INSTANCE);
        focusOptions[1] = new FeatureWrapper(CameraProperty.Fallback.INSTANCE);
        focusOptions[2] = new FeatureWrapper(CameraProperty.LastResort.INSTANCE);
        CameraFeatureSet featureSet = new CameraFeatureSet(focusOptions);
        // the trailing int marks which arguments keep their defaults
        setup.parameters = CameraParameters.merge(setup.parameters, null, featureSet, null,
                null, null, null, null, null, null, null, 1021);
        CameraRenderer cameraRenderer = setup.renderer;
        // The controller cannot be built without a renderer, so this stops before the constructor
        // runs.
        if (cameraRenderer == null) {
            throw new IllegalStateException("CameraRenderer is mandatory.");
        }
        cameraController = new CameraController(setup.context, cameraRenderer, null, setup.feature,
                setup.scaleMode, setup.parameters, setup.secondaryFeature, null, setup.logger, 128);
        cameraController.logger.logMethod();
        // The preview task is queued before the focus task below; the two are submitted with
        // opposite boolean flags.
        cameraController.channel.submit(new ResultChannel.Task<>(false, new PreviewStarter(cameraController)));
        CameraParameters parameters = new CameraParameters(null, null,
                null, null, null, null,
                null, null, null, null, 1023);
        // Starts from an all-default parameter set and merges in only the default focus mode,
        // which the focus task then receives.
        CameraParameters focusParams =
                CameraParameters.merge(parameters, new FeatureWrapper(FocusMode.Default.INSTANCE), null,
                         null,null, null,
                          null, null,
                         null, null, null, 1022);
        cameraController.channel.submit(new ResultChannel.Task<>(true, new FocusStarter(cameraController, focusParams)));
        CameraParameters starterParams = new CameraParameters(null, null,
                null, null, null, null, null, null, null, null, 1023);
        // frontFacing is set to false a few lines above, so the back feature is always chosen
        // here.
        if (cameraConfig.frontFacing){
            cameraController.start(StringUtils2.frontFeature(),starterParams);
        }else {
            cameraController.start(StringUtils2.backFeature(),starterParams);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_android_camera_api);
        // Any exception in the block is only logged, and any listeners not yet attached at that
        // point stay unattached.
        try {
            storageDir = Environment.getExternalStorageDirectory();
            cameraFolder = "/DCIM/Camera/";
            CameraView view = (CameraView) findViewById(R.id.texture);
            firstLayout = (RelativeLayout) findViewById(R.id.firstlayout);
            imageLayout = (RelativeLayout) findViewById(R.id.image);
            capturedImageView = (ImageView) findViewById(R.id.captured_imageView);
            useButton = (FloatingActionButton) findViewById(R.id.Use);
            retakeButton = (FloatingActionButton) findViewById(R.id.retake);
            takePictureButton = (FloatingActionButton) findViewById(R.id.btn_takepicture);
            Intent intent = getIntent();
            // photoNumber and the "present" array read below are not used anywhere else in the
            // method.
            PhotoName = intent.getStringExtra("photoName");
            String photoNumber = intent.getStringExtra("photoNumber");
            String[] tmp = intent.getStringArrayExtra("present");
            prefsEditor = getSharedPreferences(DialogUtils.prefsName,Context.MODE_PRIVATE).edit();
            this.retakeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // This deletes the saved photo, then relaunches the activity with the same
                    // photoName extra so the capture starts over.
                    new File(CameraNewActivity.this.storageDir, CameraNewActivity.this.cameraFolder + CameraNewActivity.this.photoFileName).delete();
                    Intent intent = new Intent();
                    intent.setClass(CameraNewActivity.this, CameraNewActivity.class);
                    intent.putExtra("photoName", PhotoName);
                    CameraNewActivity.this.startActivity(intent);
                }
            });
            this.useButton.setOnClickListener(new View.OnClickListener() {
              @Override
              @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
              public void onClick(View v) {
                    // Only three names are matched, ignoring case, and each maps to its own
                    // preference key. Any other name writes nothing, but the commit and the
                    // navigation still run. A null name throws inside the try, which is logged.
                    String currentPhotoName = CameraNewActivity.PhotoName;
                    try{
                        if (currentPhotoName.equalsIgnoreCase("CusSignature")){
                            prefsEditor.putString("signaturephoto", Environment.getExternalStorageDirectory()+"/DCIM/Camera/CusSignature.JPG");
                        }
                        if (currentPhotoName.equalsIgnoreCase("CusKyc")) {
                            prefsEditor.putString("kycphoto", Environment.getExternalStorageDirectory() + "/DCIM/Camera/CusKyc.JPG");
                        }
                        if (currentPhotoName.equalsIgnoreCase("CusAddressProof")) {
                            prefsEditor.putString("kycphotothree", Environment.getExternalStorageDirectory() + "/DCIM/Camera/CusAddressProof.JPG");
                        }
                        // commit writes to disk synchronously, so the paths are saved before the
                        // next activity starts.
                        prefsEditor.commit();
                    } catch (Exception ex){
                        AppUtils2.logException(ex);
                    }
                  // This runs outside the try, so the activity opens even when saving the path
                  // failed.
                  Intent intent = new Intent();
                  intent.putExtra("openAccountKyc", "openAccountKyc");
                  intent.setClass(CameraNewActivity.this.getApplicationContext(), OpenAccountForm2.class);
                  CameraNewActivity.this.startActivity(intent);
              }
            });

            takePictureButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CameraNewActivity activity = CameraNewActivity.this;
                    CameraController controller = activity.cameraController;
                    // cameraController stays null until startCamera has run, for example while
                    // permissions are still pending, so a tap at that stage is ignored.
                    if (controller == null) {
                        return;
                    }
                    controller.logger.logMethod();
                    ResultChannel channel = controller.channel;
                    FrameSource frameSource = controller.frameSource;
                    CaptureTask captureTask = new CaptureTask(frameSource);
                    // Queues a capture task on the controller's channel and wraps the returned
                    // Future in a ResultChain, together with the controller's logger and the
                    // shared result executor.
                    Future future = channel.submit(new ResultChannel.Task<>(true, captureTask));
                    Logger logger = controller.logger;
                    Checks.checkNotNullParameter(logger, "logger");
                    ExecutorService executor = Concurrency.resultExecutor;
                    Checks.checkNotNullExpressionValue(executor, "pendingResultExecutor");
                    ResultChain chain = new ResultChain<>(future, logger, executor);
                    SizeTransformer sizeTransformer = SizeTransformer.INSTANCE;
                    Checks.checkNotNullParameter(sizeTransformer, "sizeTransformer");
                    // Each then call adds a step to the chain: the result first goes through the
                    // downscaler built on SizeTransformer.INSTANCE, then through the rotator,
                    // which is given this activity.
                    ResultChain transformed = chain.then(new BitmapDownscaler(sizeTransformer)).then(new BitmapRotator(activity));
                    ResultCallback callback = new ResultCallback(activity);
                    // The chain runs on its own executor, and the callback is handed the activity
                    // so it can show the final result.
                    transformed.executor.execute(new ChainRunner(transformed, callback));
                }
            });
        }catch (Exception ex){
            AppUtils2.logException(ex);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The controller is null when the camera was never started, for example when permission
        // was denied.
        if (cameraController != null) {
            cameraController.stop();
        }
    }

    @Override
    public void onResume() {
        try{
            super.onResume();
            // From API 23 (M) onward, permissions are granted at runtime. Below that they are
            // granted at install, so the camera starts at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                List<String> listPermissionsNeeded = new ArrayList<>();
                boolean startNow = true;
                for (String p : requiredPermissions) {
                    int result = ContextCompat.checkSelfPermission(this, p);
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        listPermissionsNeeded.add(p);
                    }
                }
                if (!listPermissionsNeeded.isEmpty()) {
                    startNow = false;
                    // The camera does not start here; it starts in onRequestPermissionsResult once
                    // the user has granted everything.
                    ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 1);
                }
                if(startNow) {
                    startCamera();
                }
            }else {
                startCamera();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 1, the one onResume uses, is handled; any other code is ignored.
        switch (requestCode) {
            case 1:
                // If request is cancelled, the result arrays are empty.
                boolean allGranted = grantResults.length > 0;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                    }
                }
                if (allGranted) {
                    startCamera();
                } else {
                    Toast.makeText(this,"Please grant camera permission to proceed", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes every touch event that reaches the activity itself.
        return true;
    }
}
