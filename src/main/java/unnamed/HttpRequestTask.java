package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends one request to the bank by HTTP POST off the main thread, shows a progress dialog
 * meanwhile (closed when the answer comes), and hands the answer (or TIMEOUT, or "" on failure) to the listener on the main thread.
 * The server's address is the system property fib.server.
 */
public class HttpRequestTask {

    public static final String TIMEOUT = "TIMEDOUT";
    public static final int TIMEOUT_MILLIS = 30000;

    public ResponseListener listener;
    public ResponseListener responseListener;
    public Activity activity;
    public Context context;
    public ProgressDialog progressDialog;
    public ProgressDialog dialog;
    public ProgressDialog progress;
    public ProgressDialog loadingDialog;

    public static String serverUrl() {
        return System.getProperty("fib.server", "http://127.0.0.1:8480/");
    }

    public void execute(String body) {
        Context owner = activity != null ? activity : context;
        progressDialog = new ProgressDialog(owner);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("…");
        dialog = progress = loadingDialog = progressDialog;
        progressDialog.show();
        ResponseListener target = listener != null ? listener : responseListener;
        Handler main = new Handler(Looper.getMainLooper());
        ProgressDialog shown = progressDialog;
        new Thread(() -> {
            String answer = post(body);
            main.post(() -> {
                try {
                    shown.dismiss();
                } catch (IllegalArgumentException e) {
                    // the dialog's window is already gone
                }
                if (target != null) {
                    target.handleResponse(answer);
                }
            });
        }, "fib-request").start();
    }

    public void send(String body) {
        execute(body);
    }

    public void sendRequest(String body) {
        execute(body);
    }

    public ProgressDialog getDialog() {
        return progressDialog;
    }

    public ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    public static String post(String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl()).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                for (int n; in != null && (n = in.read(chunk)) > 0; ) {
                    buffer.write(chunk, 0, n);
                }
                return buffer.toString("UTF-8");
            }
        } catch (SocketTimeoutException e) {
            return TIMEOUT;
        } catch (Exception e) {
            AppUtils2.logError(e);
            return "";
        }
    }
}
