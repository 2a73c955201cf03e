package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mellenex.fib.CardManagement.Remittance;
import com.mellenex.fib.ui.AppDropdown.AppSrcDropDownAdapter;
import com.mellenex.fib.ui.R;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * The voucher field (shown when the vouchers are viewed): opens the drop-down of the vouchers of the
 * bank's answer that the menu kept (AppUtils2.lastResponse; its data's AppConstants.RESPONSE_FIELD
 * list of "number~description" entries); choosing one puts its number in the field.
 */
public class RemittanceVoucherClickListener implements View.OnClickListener, RecyclerTouchListener.ItemClickCallback {

    public final Remittance screen;

    public RemittanceVoucherClickListener(Remittance screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.itemList = new ArrayList<>();
        try {
            ItemList vouchers = new ResponseParser(AppUtils2.lastResponse, screen).getList(AppConstants.RESPONSE_FIELD);
            for (Object voucher : vouchers) {
                String[] parts = String.valueOf(voucher).split("~", 2);
                screen.itemList.add(new DropDownItem(parts[0], parts.length > 1 ? parts[1] : ""));
            }
        } catch (Exception e) {
            AppUtils2.logError(e);
        }
        screen.dropDownList.setLayoutManager(new LinearLayoutManager(screen));
        screen.dropDownList.setAdapter(new AppSrcDropDownAdapter(screen.itemList, true));
        screen.dropDownList.removeOnItemTouchListener(screen.loader);
        screen.loader = new RecyclerTouchListener(screen, this);
        screen.dropDownList.addOnItemTouchListener(screen.loader);
        KeyboardUtil.hideKeyboard(screen);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) screen.dropDownList.getLayoutParams();
        params.addRule(RelativeLayout.BELOW, R.id.spinnervoucher);
        screen.dropDownList.requestLayout();
        screen.dropDownList.setVisibility(View.VISIBLE);
        screen.dropDownList.requestFocus();
    }

    @Override
    public void onItemClick(View view, int position) {
        DropDownItem voucher = screen.itemList.get(position);
        screen.voucherInput.setText(voucher.name);
        screen.value = voucher.name;
        screen.dropDownList.setVisibility(View.GONE);
    }
}
