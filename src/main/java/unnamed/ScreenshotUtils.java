package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.mellenex.fib.ui.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Takes a picture of a result screen, keeps it as a JPEG file, and shares it or puts it in the gallery. */
public class ScreenshotUtils {

    public static final String FOLDER = "FIB";
    public static final String MIME_TYPE = "image/jpeg";

    /** The view drawn on its background into a bitmap of the given size; null while the view has no size. */
    public static Bitmap captureView(View view, int height, int width) {
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = view.getBackground();
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    /** The public pictures folder of the app (Pictures/FIB), made where missing. */
    public static File getStorageDir() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), FOLDER);
        dir.mkdirs();
        return dir;
    }

    /** Writes the bitmap as a JPEG file of that name into the folder. */
    public static File saveToFile(Bitmap bitmap, String fileName, File dir) throws IOException {
        dir.mkdirs();
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /**
     * Puts the bitmap in the gallery (Pictures/FIB, through the media store) and returns the copy kept in the
     * app's own pictures folder, which the screen can share.
     */
    public static File saveToGallery(Bitmap bitmap, String fileName, Activity activity) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, MIME_TYPE);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + FOLDER);
        ContentResolver resolver = activity.getContentResolver();
        try {
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    if (out != null) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    }
                }
            }
        } catch (Exception e) {
            AppUtils2.logError(e);
        }
        return saveToFile(bitmap, fileName, activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    /** Offers the image file to the apps that can send it. */
    public static void shareFile(File file, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(MIME_TYPE);
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.shareVia)));
    }

    /**
     * "Downloads" the saved image: hands it to the media scanner so that the gallery lists it, runs the bar from
     * the given progress up to full, then hides it and shows the message.
     */
    public static void downloadFile(File file, int progress, ProgressBar bar, Handler handler, Activity activity,
                                    String message) {
        MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, new String[]{MIME_TYPE}, null);
        bar.setVisibility(View.VISIBLE);
        bar.setProgress(progress);
        long delay = 0;
        for (int step = progress + 10; step <= 100; step += 10) {
            final int value = step;
            delay += 50;
            handler.postDelayed(() -> bar.setProgress(value), delay);
        }
        handler.postDelayed(() -> {
            bar.setVisibility(View.GONE);
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }, delay + 50);
    }
}
