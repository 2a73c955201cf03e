package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.mellenex.fib.Settings.CameraNewActivity;

import java.io.File;
import java.io.FileOutputStream;

/** The camera screen's photo: saved as its JPEG file under the camera folder and shown for use or retake. */
public class ResultCallback implements CameraFeature<Bitmap, Object> {
    public final CameraNewActivity activity;

    public ResultCallback(CameraNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(activity.storageDir, activity.cameraFolder + activity.photoFileName);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            AppUtils2.logException(e);
        }
        activity.capturedImageView.setImageBitmap(bitmap);
        activity.firstLayout.setVisibility(View.GONE);
        activity.imageLayout.setVisibility(View.VISIBLE);
        return null;
    }
}
