package unnamed;

import android.view.View;
import android.widget.EditText;

import com.mellenex.fib.BillPay.AddBillerForm;
import com.mellenex.fib.ui.AppDropdown.AppDropDownAdapter;

import java.util.ArrayList;

/**
 * A choice field of the biller form: lists the options of the biller's choice field (after its label),
 * below the field, and puts the one picked in the field.
 */
public abstract class BillerFieldClickListener implements View.OnClickListener {

    public final AddBillerForm form;
    /** The id of the field, which the list opens below. */
    public final int anchorId;

    protected BillerFieldClickListener(AddBillerForm form, int anchorId) {
        this.form = form;
        this.anchorId = anchorId;
    }

    /** The field that shows the option picked. */
    protected abstract EditText field();

    @Override
    public void onClick(View view) {
        if (form.labelList == null) {
            return;
        }
        ArrayList<DropDownItem> options = new ArrayList<>();
        for (int i = 1; i < form.labelList.size(); i++) {
            String option = form.labelList.get(i);
            options.add(new DropDownItem(option, form.valuesHash.get(option)));
        }
        form.onTouchListenerS = DropDownHelper.attach(form, form.rv_app_drop_down, new AppDropDownAdapter(options),
                form.onTouchListenerS, (item, position) -> {
                    field().setText(options.get(position).name);
                    form.rv_app_drop_down.setVisibility(View.GONE);
                });
        DropDownHelper.showBelow(form.rv_app_drop_down, anchorId);
    }
}
