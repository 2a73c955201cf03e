package unnamed;

import android.view.View;

import com.mellenex.fib.postlogin.ft.trf.BillerFormFinal;

/** A biller form's drop-down list: the entry tapped fills the drop-down field it was opened for, and the list closes. */
public class DropdownItemClickListener implements RecyclerTouchListener.ItemClickCallback {
    public final BillerFormFinal form;
    public final int fieldIndex;

    public DropdownItemClickListener(BillerFormFinal form, int fieldIndex) {
        this.form = form;
        this.fieldIndex = fieldIndex;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (position >= 0 && position < form.dropdownItems.size()) {
            form.dropdownFields[fieldIndex].setText(form.dropdownItems.get(position).name);
        }
        form.dropdownList.setVisibility(View.GONE);
    }
}
