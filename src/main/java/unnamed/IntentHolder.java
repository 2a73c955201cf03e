package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.mellenex.fib.Settings.StandingOrderMenus;
import com.mellenex.fib.gmppui.GMPPHomeActivity;
import com.mellenex.fib.ui.DashBoardActivity;
import com.mellenex.fib.ui.ftsamebank.withoutbenf.BetweenOwnAccount;
import com.mellenex.fib.ui.ftsamebank.withoutbenf.FTOtherCardsActivity;
import com.mellenex.fib.ui.ftsamebank.withoutbenf.FTSamebankActivity;

/** Opens the screens that several others lead to. */
public class IntentHolder {

    /** The intent that the menus fill and start. */
    public static final Intent intent = new Intent();

    /** Starts a screen with one extra. */
    public static void openActivity(Activity activity, Class<? extends Activity> screen, String key, String value) {
        Intent start = new Intent(activity, screen);
        start.putExtra(key, value);
        activity.startActivity(start);
    }

    public static void launch(Activity activity, Class<? extends Activity> screen, String key, String value) {
        openActivity(activity, screen, key, value);
    }

    public static void startForm(Activity activity, Class<? extends Activity> screen, String key, String value) {
        openActivity(activity, screen, key, value);
    }

    public static void putAndStart(Activity activity, Class<? extends Activity> screen, String key, String value) {
        openActivity(activity, screen, key, value);
    }

    /**
     * Opens the transfer screen of a funds transfer menu entry: its service code (ConfigKeys.lookupSetB)
     * names the screen; the menu's name, the entry's title and the values go with it.
     */
    public static void openTransfer(String origin, String title, String code, String primary, String secondary,
                                    boolean flag, Activity activity) {
        Class<? extends Activity> screen = code.equals(ConfigKeys.lookupSetB[0]) ? BetweenOwnAccount.class
                : code.equals(ConfigKeys.lookupSetB[1]) ? FTSamebankActivity.class
                : code.equals(ConfigKeys.lookupSetB[2]) ? FTOtherCardsActivity.class
                : code.equals(ConfigKeys.lookupSetB[9]) ? StandingOrderMenus.class
                : GMPPHomeActivity.class;
        Intent start = new Intent(activity, screen);
        start.putExtra(IntentKeys.TRANSFER_KEYS[0], origin);
        start.putExtra(IntentKeys.TRANSFER_KEYS[1], title);
        start.putExtra(IntentKeys.TRANSFER_KEYS[2], code);
        start.putExtra(IntentKeys.TRANSFER_KEYS[3], primary);
        start.putExtra(IntentKeys.TRANSFER_KEYS[4], secondary);
        activity.startActivity(start);
    }

    /** The dashboard, once the customer is logged in. */
    public static void openHome(Activity activity) {
        Intent intent = new Intent(activity, DashBoardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    /** Shows one location on the location details screen. */
    public static void launch(String title, String latitude, String longitude, String name, String address,
                              String mode, String relation, Activity activity) {
        try {
            org.json.JSONObject location = new org.json.JSONObject();
            location.put("name", name).put("address", address).put("latitude", latitude).put("longitude", longitude);
            Intent intent = new Intent().setClassName(activity, "com.mellenex.fib.locateUs.PreLoginLocationDetailsActivityNew");
            intent.putExtra(AppConstants.KEY_TITLE, title);
            intent.putExtra(AppConstants.KEY_MODE, mode);
            intent.putExtra(StringDecryptor.decrypt(-266537895410619L), relation);
            intent.putExtra(AppConstants.KEY_LOCATIONS, new org.json.JSONArray().put(location).toString());
            activity.startActivity(intent);
        } catch (Exception e) {
            AppUtils2.logError(e);
        }
    }

    /** The OK of a result screen: back to the dashboard. */
    public static void proceed(Activity activity) {
        openHome(activity);
    }

    public static void handleOk(Activity activity) {
        openHome(activity);
    }
}
