package unnamed;

import android.view.View;

import com.mellenex.fib.ui.ftsamebank.withoutbenf.SameBankwithoutbeneform;

/** Takes the account picked from the list of the customer's accounts as the source of a same-bank transfer. */
public class SourceAccountSelectListener implements RecyclerTouchListener.ItemClickCallback {

    public final SameBankwithoutbeneform form;

    public SourceAccountSelectListener(SameBankwithoutbeneform form) {
        this.form = form;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (position < 0 || position >= form.spinnerAccounts.size()) {
            return;
        }
        DropDownItem item = form.spinnerAccounts.get(position);
        form.spinneraccount.setText(item.name);
        form.fromAccount = item.name;
        form.rvAppDropDown.setVisibility(View.GONE);
    }
}
