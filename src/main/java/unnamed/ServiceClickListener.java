package unnamed;

import android.view.View;

import com.mellenex.fib.More.RaiseDispute;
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

    @Override
    public void onClick(View view) {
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
