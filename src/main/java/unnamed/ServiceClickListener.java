package unnamed;

import android.view.View;

import com.mellenex.fib.More.RaiseDispute;
import com.mellenex.fib.postlogin.ft.trf.BillerFormFinal;
import com.mellenex.fib.ui.AppDropdown.AppDropDownAdapter;
import com.mellenex.fib.ui.R;

import java.util.ArrayList;

/**
 * The dispute form's service field: opens the drop-down of the services a dispute can be about
 * (R.array.disputeServiceNames, with their codes in R.array.disputeServiceCodes); choosing one
 * shows its name and keeps its code as the dispute's type.
 */
public class ServiceClickListener implements View.OnClickListener, RecyclerTouchListener.ItemClickCallback {

    public final RaiseDispute screen;

    public ServiceClickListener(RaiseDispute screen) {
        this.screen = screen;
    }

    /** What the service field of the other forms does instead. */
    public Runnable open;

    /**
     * A biller's form: opens the drop-down of the biller's services ("code~name" entries of the "services" list in
     * the form's answer that the screen was handed); choosing one shows its name and keeps its code.
     */
    public ServiceClickListener(BillerFormFinal form) {
        this.screen = null;
        this.open = () -> openServices(form);
    }

    public static void openServices(BillerFormFinal form) {
        java.util.ArrayList<DropDownItem> codes = DropDownHelper.fromList(() -> (ItemList) new JsonParser().parse(
                new org.json.JSONObject(new ServerResponse(form.getIntent().getStringExtra(StringDecryptor.decrypt(-261194956094395L)))
                        .getBody()).getJSONArray("services").toString()));
        java.util.ArrayList<DropDownItem> names = new java.util.ArrayList<>();
        for (DropDownItem entry : codes) {
            names.add(new DropDownItem(entry.code, entry.name));
        }
        form.dropdownItems = names;
        form.dropdownTouchListener = DropDownHelper.open(form, form.dropdownList, new AppDropDownAdapter(names),
                form.dropdownTouchListener, (view, position) -> {
                    form.serviceField.setText(names.get(position).name);
                    form.serviceCode = names.get(position).code;
                    form.dropdownList.setVisibility(View.GONE);
                }, R.id.spinnerservice);
    }

    @Override
    public void onClick(View view) {
        if (open != null) {
            open.run();
            return;
        }
        String[] names = screen.getResources().getStringArray(R.array.disputeServiceNames);
        String[] codes = screen.getResources().getStringArray(R.array.disputeServiceCodes);
        screen.list = new ArrayList<>();
        for (int i = 0; i < names.length && i < codes.length; i++) {
            screen.list.add(new DropDownItem(names[i], codes[i]));
        }
        screen.touchListener = DropDownHelper.open(screen, screen.rvDropDown, new AppDropDownAdapter(screen.list),
                screen.touchListener, this, R.id.servicentransllyt);
    }

    @Override
    public void onItemClick(View view, int position) {
        DropDownItem service = screen.list.get(position);
        screen.serviceTextView.setText(service.name);
        screen.selectedItem = service.name;
        screen.reason_type = service.code;
        screen.rvDropDown.setVisibility(View.GONE);
    }
}
