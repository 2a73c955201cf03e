package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mellenex.fib.CardManagement.CardlessWithdrawal;
import com.mellenex.fib.ui.AppDropdown.AppSrcDropDownAdapter;
import com.mellenex.fib.ui.R;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * The voucher field (shown when the vouchers are viewed): opens the drop-down of the vouchers of the
 * bank's answer that the menu kept (AppUtils2.lastResponse; its data's AppConstants.RESPONSE_FIELD
 * list of "number~description" entries); choosing one puts its number in the field.
 */
public class CardlessVoucherClickListener implements View.OnClickListener, RecyclerTouchListener.ItemClickCallback {

    public final CardlessWithdrawal screen;

    public CardlessVoucherClickListener(CardlessWithdrawal screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.dropDownItems = new ArrayList<>();
        try {
            ItemList vouchers = new ResponseParser(AppUtils2.lastResponse, screen).getList(AppConstants.RESPONSE_FIELD);
            for (Object voucher : vouchers) {
                String[] parts = String.valueOf(voucher).split("~", 2);
                screen.dropDownItems.add(new DropDownItem(parts[0], parts.length > 1 ? parts[1] : ""));
            }
        } catch (Exception e) {
            AppUtils2.logError(e);
        }
        screen.dropDownList.setLayoutManager(new LinearLayoutManager(screen));
        screen.dropDownList.setAdapter(new AppSrcDropDownAdapter(screen.dropDownItems, true));
        screen.dropDownList.removeOnItemTouchListener(screen.touchListener);
        screen.touchListener = new RecyclerTouchListener(screen, this);
        screen.dropDownList.addOnItemTouchListener(screen.touchListener);
        KeyboardUtil.hideKeyboard(screen);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) screen.dropDownList.getLayoutParams();
        params.addRule(RelativeLayout.BELOW, R.id.spinnervoucher);
        screen.dropDownList.requestLayout();
        screen.dropDownList.setVisibility(View.VISIBLE);
        screen.dropDownList.requestFocus();
    }

    @Override
    public void onItemClick(View view, int position) {
        DropDownItem voucher = screen.dropDownItems.get(position);
        screen.voucherSpinner.setText(voucher.name);
        screen.lastValue = voucher.name;
        screen.dropDownList.setVisibility(View.GONE);
    }
}
