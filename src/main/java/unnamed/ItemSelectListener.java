package unnamed;

import android.view.View;

import com.mellenex.fib.BillPay.AddBillerForm;
import com.mellenex.fib.ui.ftsamebank.withoutbenf.FTOtherCardActivity2;

/** Takes the account picked from the biller form's list of accounts as the source account; then the form can be sent.
 * On the transfer form to a same-bank beneficiary, the picked account becomes the transfer's source. */
public class ItemSelectListener implements RecyclerTouchListener.ItemClickCallback {

    public final AddBillerForm form;

    public ItemSelectListener(AddBillerForm form) {
        this.form = form;
    }

    /** The transfer form to a same-bank beneficiary, whose picked account becomes the transfer's source. */
    public SameBankTransferFragment transferForm;

    public ItemSelectListener(SameBankTransferFragment transferForm) {
        this.form = null;
        this.transferForm = transferForm;
    }

    /** The transfer form to a card beneficiary, whose picked account becomes the transfer's source. */
    public FTOtherCardActivity2 cardTransferForm;

    public ItemSelectListener(FTOtherCardActivity2 cardTransferForm) {
        this.form = null;
        this.cardTransferForm = cardTransferForm;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (cardTransferForm != null) {
            if (position >= 0 && position < cardTransferForm.accountItems.size()) {
                cardTransferForm.beneficiaryName = cardTransferForm.accountItems.get(position).name;
                cardTransferForm.accountSpinner.setText(cardTransferForm.beneficiaryName);
                cardTransferForm.appDropDownList.setVisibility(View.GONE);
            }
            return;
        }
        if (transferForm != null) {
            if (position >= 0 && position < transferForm.accountItems.size()) {
                transferForm.accountSpinner.setText(transferForm.accountItems.get(position).name);
                transferForm.sourceAccount = transferForm.accountItems.get(position).name;
                transferForm.appDropDown.setVisibility(View.GONE);
            }
            return;
        }
        if (position < 0 || position >= form.items.size()) {
            return;
        }
        DropDownItem item = form.items.get(position);
        form.sourceText.setText(item.name);
        form.accountType = item.name;
        form.accountTypeCode = item.code;
        form.rv_app_drop_down.setVisibility(View.GONE);
        form.linearLayout2.setVisibility(View.VISIBLE);
    }
}
