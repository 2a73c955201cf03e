package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.mellenex.fib.ui.DashBoardActivity;

/** Opens the screens that several others lead to. */
public class IntentHolder {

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
            intent.putExtra("title", title);
            intent.putExtra("mode", mode);
            intent.putExtra("relation", relation);
            intent.putExtra("locations", new org.json.JSONArray().put(location).toString());
            activity.startActivity(intent);
        } catch (Exception e) {
            AppUtils2.logError(e);
        }
    }
}
