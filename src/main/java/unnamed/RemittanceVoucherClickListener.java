package unnamed;

import android.view.View;

import com.mellenex.fib.CardManagement.Remittance;
import com.mellenex.fib.ui.AppDropdown.AppSrcDropDownAdapter;
import com.mellenex.fib.ui.R;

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
        screen.itemList = DropDownHelper.fromList(
                () -> new ResponseParser(AppUtils2.lastResponse, screen).getList(AppConstants.RESPONSE_FIELD));
        screen.loader = DropDownHelper.open(screen, screen.dropDownList, new AppSrcDropDownAdapter(screen.itemList, true),
                screen.loader, this, R.id.spinnervoucher);
    }

    @Override
    public void onItemClick(View view, int position) {
        DropDownItem voucher = screen.itemList.get(position);
        screen.voucherInput.setText(voucher.name);
        screen.value = voucher.name;
        screen.dropDownList.setVisibility(View.GONE);
    }
}
