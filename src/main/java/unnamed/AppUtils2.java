package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

public class AppUtils2 {

    public static String currentLanguage = "";
    public static String TAG = "FIB";
    public static String tag = TAG;
    public static String appTag = TAG;
    public static String localhost = "127.0.0.1";
    // what the login tells of the customer
    public static String loginType = "";
    public static String customerType = "";
    public static String customerCategory = "";
    public static String agreementFlag = "";
    public static String statusFlag = "";

    public static void logError(Exception e) {
        Log.e("FIB", String.valueOf(e.getMessage()), e);
    }

    public static void logException(Exception e) {
        logError(e);
    }

    /** The font from the app's assets, or the default one where the asset is missing. */
    public static Typeface loadTypeface(String path, Context context) {
        try {
            return Typeface.createFromAsset(context.getAssets(), path);
        } catch (Exception e) {
            return Typeface.DEFAULT;
        }
    }

    public static Typeface getTypeface(String path, Context context) {
        return loadTypeface(path, context);
    }

    public static Typeface loadFont(String path, Context context) {
        return loadTypeface(path, context);
    }

    /** A label that the language settings stored, or the key itself. */
    public static String getLabel(String key, Context context) {
        String label = context.getSharedPreferences(LabelLoader.PREFS, 0).getString(key, "");
        return label.isEmpty() ? key : label;
    }

    public static void setLabel(String key, String value, Context context) {
        LabelLoader.saveLabel(key, value, context);
    }

    /** Lets an amount field take digits with at most two decimals. */
    public static final android.text.InputFilter amountFilter = (source, start, end, dest, dstart, dend) -> {
        String next = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        return next.matches("[0-9]*(\\.[0-9]{0,2})?") ? null : "";
    };

    /** The bank's last list of billers, which the biller form reads. */
    public static String billerResponse = "";

    public static String sessionState = "";

    public static String appVersion = "";

    /** requestNames[0]: the customer's cards, which the PIN forms of the card menu need. */
    public static final String[] requestNames = {"cardList"};
    /** Answers that a menu keeps for the screen it opens next. */
    public static String lastResponse = "";
    public static String addOrderResponse = "";
    public static String deleteOrderResponse = "";
    public static String value = "";
    public static String appUtilsValue = value;
    public static String rootsPath = value;

    /** The app's language, as the language setting last applied it. */
    public static String getLanguage() {
        return currentLanguage;
    }

    /** The value that the app keeps for its last screen (read and set aside by the confirmation screens). */
    public static String cachedValue = "";

    /** The wallet's session: the app's id, the customer's mobile (MSISDN) and the wallet server's public key. */
    public static String appId = "";
    public static String msisdn = "";
    public static String publicKey = "";

    /** The wallet's bank and branch lists, which the wallet transfer form reads. */
    public static String bankListResponse = "";
    public static String branchListResponse = "";

    /** Keeps an answer for the screen that shows it next. */
    public static void storeResponse(String response) {
        lastResponse = response;
    }

    public static final android.text.InputFilter inputFilter = amountFilter;

    /** The app's language (the result screens lay their rows left to right for "en"). */
    public static String getBuildType() {
        return getLanguage();
    }

    /** The bank server's address, which the wallet's requests carry as their value. */
    public static String baseUrl = HttpRequestTask.serverUrl();
    public static String sessionValue = baseUrl;

    public static Typeface defaultTypeface = Typeface.DEFAULT;

    /** The reference of the account opening in progress, from the bank's answer to its first step. */
    public static String sessionId = "";

    public static final android.text.InputFilter AMOUNT_FILTER = amountFilter;

    public static String appState = TAG;

    public static String introBgColor = TAG;

    /** The bank's answer with the customer's cards, which the ATM PIN reset offers. */
    public static String cardListResponse = "";

    public static void saveResponse(String response) {
        storeResponse(response);
    }

    public static String logTag = TAG;
    public static String screenName = TAG;
    public static String appName = TAG;
    public static String defaultValue = value;

    public static String version = appVersion;

    /** The service of a same-bank transfer without a beneficiary (the old-style transfer forms send it). */
    public static final String requestUrl = IntentKeys.serviceCodes[4];
    public static final String transactionUrl = requestUrl;

    /** The value that the old-style transfer forms' requests carry (RequestBuilder2): the bank server's address. */
    public static final String serviceSuffix = sessionValue;
    public static final String userData = sessionValue;
}
