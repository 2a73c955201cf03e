package unnamed;

import android.content.Intent;
import android.view.View;

import com.mellenex.fib.CardManagement.FawryMenu;
import com.mellenex.fib.CardManagement.GenerateVoucher;
import com.mellenex.fib.ui.R;

/** R.array.fawrycash: generate a cash voucher, view the vouchers (asks the bank first). */
public class GestureCallback implements RecyclerTouchListener.ItemClickCallback {

    public static final String SERVICE = "cashVoucher";

    public final FawryMenu menu;

    public GestureCallback(FawryMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onItemClick(View view, int position) {
        AppUtils.mode = position;
        if (position == 0) {
            Intent intent = new Intent(menu, GenerateVoucher.class);
            intent.putExtra(IntentKeys.TITLE_KEY, menu.getString(R.string.generate));
            menu.startActivity(intent);
        } else if (position == 1) {
            RequestParams params = new RequestBuilder().build(SERVICE, menu);
            menu.dialog = new HttpRequestTask();
            menu.dialog.activity = menu;
            menu.dialog.listener = menu;
            menu.dialog.execute(RequestParams.toJson(params));
        }
    }
}
