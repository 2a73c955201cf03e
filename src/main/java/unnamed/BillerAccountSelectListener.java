package unnamed;

import android.view.View;

import com.mellenex.fib.ui.ftsamebank.withoutbenf.BillersWithBeneForm;

/** Takes the account picked from the biller payment form's list of accounts as the account to pay from. */
public class BillerAccountSelectListener implements RecyclerTouchListener.ItemClickCallback {

    public final BillersWithBeneForm form;

    public BillerAccountSelectListener(BillersWithBeneForm form) {
        this.form = form;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (position < 0 || position >= form.dropDownItems.size()) {
            return;
        }
        DropDownItem account = form.dropDownItems.get(position);
        form.accountField.setText(account.name);
        form.selectedAccount = account.name;
        form.dropDownList.setVisibility(View.GONE);
    }
}
