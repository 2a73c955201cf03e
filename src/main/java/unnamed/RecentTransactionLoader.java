package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

/**
 * Fills a menu's recent-transactions strip: asks the bank for the customer's recent transactions of the
 * menu's kind and shows one line each (date, description, amount).
 */
public class RecentTransactionLoader implements ResponseListener {

    public static final String SERVICE = "recentTransactions";

    public LinearLayout layout;
    public Activity activity;
    public HttpRequestTask task;

    public void load(LinearLayout layout, String kind, String code, Activity activity) {
        this.layout = layout;
        this.activity = activity;
        RequestParams params = new RequestBuilder().build(SERVICE, activity);
        params.put("kind", kind);
        params.put("code", code);
        task = new HttpRequestTask();
        task.activity = activity;
        task.listener = this;
        task.execute(RequestParams.toJson(params));
    }

    @Override
    public void onResponse(String response) {
        task.progressDialog.dismiss();
        ResponseParser parser = new ResponseParser(response, activity);
        if (parser.getStatus().equals("98")) {
            AppUtils.showLogoutDialog(parser.getMessage(), activity);
            return;
        }
        layout.removeAllViews();
        for (Object item : parser.getList("transactions")) {
            Map<?, ?> transaction = (Map<?, ?>) item;
            TextView line = new TextView(activity);
            line.setText(transaction.get("date") + "  " + transaction.get("description") + "  "
                    + transaction.get("amount") + " " + transaction.get("currency"));
            layout.addView(line);
        }
    }
}
