package unnamed;

import android.view.View;

import com.mellenex.fib.ui.ftsamebank.withoutbenf.SameBankwithoutbeneform;

/** Takes the account picked from the accounts of the looked-up account or CIF as the one a same-bank transfer goes to. */
public class AccountNumberSelectListener implements RecyclerTouchListener.ItemClickCallback {

    public final SameBankwithoutbeneform form;

    public AccountNumberSelectListener(SameBankwithoutbeneform form) {
        this.form = form;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (position < 0 || position >= form.accountNumbers.size()) {
            return;
        }
        DropDownItem item = form.accountNumbers.get(position);
        form.accnumdd.setText(item.text);
        form.selectedAccount = item.text;
        form.rvAppDropDown1.setVisibility(View.GONE);
    }
}
