package unnamed;

import android.view.View;

import com.mellenex.fib.Settings.AddDelStandingOrder;

/** The standing order's account list: the chosen account (number~description) goes to the account field. */
public class AccountSelectListener implements RecyclerTouchListener.ItemClickCallback {

    public final AddDelStandingOrder form;

    public AccountSelectListener(AddDelStandingOrder form) {
        this.form = form;
    }

    @Override
    public void onItemClick(View view, int position) {
        DropDownItem item = form.dropDownItems.get(position);
        form.accountField.setText(item.name);
        form.accountCode = item.name;
        form.dropDownList.setVisibility(View.GONE);
    }
}
