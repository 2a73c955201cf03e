package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class DialogUtils {
    public static final String prefsName = "fib_prefs";
    public static final String PREFS_NAME = prefsName;
    public static String tagDefault = "dialog";
    public static final String[] values = {"FIB", "MOBILE"};

    public static String encode(String value) {
        return Base64.encodeToString(StringUtils2.orEmpty(value).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static boolean isNetworkConnected(Context context) {
        return AppUtils.isNetworkConnected(context);
    }

    public static boolean isConnected(Activity activity) {
        return isNetworkConnected(activity);
    }

    public static void showMessage(String message, Activity activity) {
        AppUtils.showDialogMessage(message, activity);
    }

    public static void showAlert(String message, Activity activity) {
        showMessage(message, activity);
    }

    public static final String[] messages = AppUtils.filePaths;

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isInternetAvailable(Context context) {
        return isNetworkConnected(context);
    }

    public static void showErrorDialog(String message, Activity activity) {
        AppUtils.showErrorMessage(message, activity);
    }

    public static void showErrorMessage(String message, Activity activity) {
        AppUtils.showErrorMessage(message, activity);
    }

    public static void showFailureDialog(String message, Activity activity) {
        AppUtils.showErrorMessage(message, activity);
    }

    public static void showMessageDialog(String message, Activity activity) {
        showMessage(message, activity);
    }

    public static void showDialogMessage(String message, Activity activity) {
        showMessage(message, activity);
    }

    public static void showLogoutDialog(String message, Activity activity) {
        AppUtils.showLogoutDialog(message, activity);
    }

    public static void showServerError(Activity activity) {
        AppUtils.showServerError(activity);
    }

    public static void showTimeoutError(Activity activity) {
        AppUtils.showTimeoutError(activity);
    }

    public static void showInfoDialog(String message, Activity activity) {
        showMessage(message, activity);
    }

    public static void showTimeoutDialog(String message, Activity activity) {
        AppUtils.showTimeoutError(activity);
    }

    public static String encodeValue(String value) {
        return encode(value);
    }

    public static boolean isOnline(Context context) {
        return isNetworkConnected(context);
    }

    public static void showError(String message, Activity activity) {
        AppUtils.showErrorMessage(message, activity);
    }

    public static void showNotice(String message, Activity activity) {
        showMessage(message, activity);
    }

    public static void showNoticeDialog(String message, Activity activity) {
        showNotice(message, activity);
    }

    /** A message of success (the bank did what was asked). */
    public static void showInfo(String message, Activity activity) {
        AppUtils.showSuccessDialog(message, activity);
    }

    /** The session ended: the message, with the way back to the login. */
    public static void showSessionExpired(String message, Activity activity) {
        AppUtils.showLogoutDialog(message, activity);
    }

    public static void showAlertDialog(String message, Activity activity) {
        showMessage(message, activity);
    }

    public static void showWarning(String message, Activity activity) {
        showMessage(message, activity);
    }

    /**
     * The wallet's PIN as the wallet takes it: "uuid:pin" (pin "" where null) encrypted with the wallet's
     * RSA public key (Base64 X.509), in Base64; "" where the key cannot be used.
     */
    public static String encryptPin(String pin, String publicKey, String uuid) {
        try {
            java.security.PublicKey key = java.security.KeyFactory.getInstance("RSA").generatePublic(
                    new java.security.spec.X509EncodedKeySpec(Base64.decode(StringUtils2.orEmpty(publicKey), Base64.DEFAULT)));
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, key);
            byte[] secret = cipher.doFinal((uuid + ":" + StringUtils2.orEmpty(pin)).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(secret, Base64.NO_WRAP);
        } catch (Exception e) {
            AppUtils2.logError(e);
            return "";
        }
    }

    public static void showNetworkMessage(String message, Activity activity) {
        showMessage(message, activity);
    }

    /** The tag of a plain message dialog, whose button only closes it. */
    public static String defaultTitle = tagDefault;

    public static void showInfoMessage(String message, Activity activity) {
        showMessage(message, activity);
    }

    public static void showFailure(String message, Activity activity) {
        AppUtils.showErrorMessage(message, activity);
    }

    /** A result's message as the result screen shows and shares it: without surrounding blanks. */
    public static String formatResult(String message) {
        return StringUtils2.normalize(message);
    }

    public static String sendEncryptedSession(String pin, String publicKey, String uuid) {
        return encryptPin(pin, publicKey, uuid);
    }

    public static void setupActivity(Activity activity) {
        AppUtils.setupActivity(activity);
    }

    public static String readStringPref(String key, Activity activity) {
        return AppUtils.readStringPref(key, activity);
    }

    public static void showNetworkError(Activity activity) {
        AppUtils.showNetworkError(activity);
    }

    public static void showNetworkError(String message, Activity activity) {
        AppUtils.showErrorMessage(message, activity);
    }

    public static final String[] filePaths = AppUtils.filePaths;

    public static boolean hasNetwork(Context context) {
        return isNetworkConnected(context);
    }

    /** The tag of the wallet's logged-out message: its button returns to the login screen. */
    public static final String dialogType = AppUtils.logoutDialogTag;
    public static final String dialogTag = dialogType;

    public static void showDialog(String message, Activity activity) {
        showMessage(message, activity);
    }

    public static void showErrorAlert(String message, Activity activity) {
        showErrorMessage(message, activity);
    }

    public static void showTimeoutAlert(String message, Activity activity) {
        showMessage(message, activity);
    }

    public static void showInfoAlert(String message, Activity activity) {
        showMessage(message, activity);
    }

    /** A message of the bank as it is shown and shared: trimmed, "" where there is none. */
    public static String filterMessage(String message) {
        return StringUtils2.normalize(message);
    }

    /**
     * A merchant's QR code holds a JSON object: a static code (printed at the merchant) gives the merchant's
     * name, account and mobile; a dynamic one (made for one payment) gives the amount too.
     */
    public static boolean isStaticQr(String text) {
        try {
            return !new org.json.JSONObject(StringUtils2.normalize(text)).has("amount");
        } catch (Exception e) {
            return false;
        }
    }

    /** The JSON text of a dynamic QR code, "" where the code holds none. */
    public static String decodeDynamicQr(String text) {
        try {
            return new org.json.JSONObject(StringUtils2.normalize(text)).toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String decodeStaticQr(String text) {
        return decodeDynamicQr(text);
    }

    /** The wallet home's menu codes; GMPPHomeActivity opens My Wallet (0), Wallet Transfer (1), Change Language (9). */
    public static final String[] menuCodes = {"MYWALLET", "WALLETTRANSFER", "WALLETBALANCE", "WALLETMINISTMT",
            "WALLETCHANGEMPIN", "WALLETREGISTRATION", "ACCOUNTTOWALLET", "WALLETTOACCOUNT", "PAYMERCHANT",
            "CHANGELANGUAGE"};

    /** The wallet home's entries as name_code, in English and in Arabic, with their icons. */
    public static final String[] englishItems = {"My Wallet_" + menuCodes[0], "Wallet Transfer_" + menuCodes[1],
            "Change Language_" + menuCodes[9]};
    public static final String[] arabicItems = {"\u0645\u062d\u0641\u0638\u062a\u064a_" + menuCodes[0],
            "\u062a\u062d\u0648\u064a\u0644 \u0645\u0646 \u0627\u0644\u0645\u062d\u0641\u0638\u0629_" + menuCodes[1],
            "\u062a\u063a\u064a\u064a\u0631 \u0627\u0644\u0644\u063a\u0629_" + menuCodes[9]};
    public static final int[] englishIcons = {com.mellenex.fib.ui.R.drawable.wallet_w,
            com.mellenex.fib.ui.R.drawable.fund_transfer_white, com.mellenex.fib.ui.R.drawable.language_w};
    public static final int[] arabicIcons = englishIcons;
}
