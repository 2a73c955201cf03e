package unnamed;

import android.view.View;

import com.mellenex.fib.CardManagement.CardlessWithdrawal;
import com.mellenex.fib.ui.AppDropdown.AppSrcDropDownAdapter;
import com.mellenex.fib.ui.R;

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
        screen.dropDownItems = DropDownHelper.fromList(
                () -> new ResponseParser(AppUtils2.lastResponse, screen).getList(AppConstants.RESPONSE_FIELD));
        screen.touchListener = DropDownHelper.open(screen, screen.dropDownList, new AppSrcDropDownAdapter(screen.dropDownItems, true),
                screen.touchListener, this, R.id.spinnervoucher);
    }

    @Override
    public void onItemClick(View view, int position) {
        DropDownItem voucher = screen.dropDownItems.get(position);
        screen.voucherSpinner.setText(voucher.name);
        screen.lastValue = voucher.name;
        screen.dropDownList.setVisibility(View.GONE);
    }
}
