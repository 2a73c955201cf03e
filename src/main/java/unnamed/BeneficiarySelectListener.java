package unnamed;

import android.view.View;

import com.mellenex.fib.Settings.AddDelStandingOrder;

/** The standing order's beneficiary list: shows the chosen beneficiary's name and keeps its code (the entries are name, code, other name). */
public class BeneficiarySelectListener implements RecyclerTouchListener.ItemClickCallback {

    public final AddDelStandingOrder form;

    public BeneficiarySelectListener(AddDelStandingOrder form) {
        this.form = form;
    }

    @Override
    public void onItemClick(View view, int position) {
        DropDownItem item = form.dropDownItems.get(position);
        form.beneficiaryField.setText(item.name);
        form.beneficiaryCode = item.ref;
        form.dropDownList.setVisibility(View.GONE);
    }
}
