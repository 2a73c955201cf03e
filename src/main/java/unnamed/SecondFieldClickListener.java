package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mellenex.fib.BillPay.AddBillerForm;
import com.mellenex.fib.ui.AppDropdown.AppDropDownAdapter;
import com.mellenex.fib.ui.R;

import java.util.ArrayList;

/** The biller form's second field: lists the options of the biller's choice field (after its label) and takes the one picked. */
public class SecondFieldClickListener implements View.OnClickListener {

    public final AddBillerForm form;

    public SecondFieldClickListener(AddBillerForm form) {
        this.form = form;
    }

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
        form.rv_app_drop_down.setLayoutManager(new LinearLayoutManager(form));
        form.rv_app_drop_down.setAdapter(new AppDropDownAdapter(options));
        form.rv_app_drop_down.removeOnItemTouchListener(form.onTouchListenerS);
        form.onTouchListenerS = new RecyclerTouchListener(form, (item, position) -> {
            form.secondText.setText(options.get(position).name);
            form.rv_app_drop_down.setVisibility(View.GONE);
        });
        form.rv_app_drop_down.addOnItemTouchListener(form.onTouchListenerS);
        ((RelativeLayout.LayoutParams) form.rv_app_drop_down.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.spinnersecond);
        form.rv_app_drop_down.requestLayout();
        form.rv_app_drop_down.setVisibility(View.VISIBLE);
    }
}
