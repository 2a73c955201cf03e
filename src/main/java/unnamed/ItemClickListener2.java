package unnamed;

import android.view.View;

import com.mellenex.fib.ui.ftsamebank.withoutbenf.FTSamebankActivity2;

/** Takes the account picked from the same-bank transfer's list of accounts as the account the transfer is paid from. */
public class ItemClickListener2 implements RecyclerTouchListener.ItemClickCallback {

    public final FTSamebankActivity2 screen;

    public ItemClickListener2(FTSamebankActivity2 screen) {
        this.screen = screen;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (position < 0 || position >= screen.dropDownItems.size()) {
            return;
        }
        DropDownItem item = screen.dropDownItems.get(position);
        screen.accountnumberstring = item.name;
        screen.accountSpinner.setText(item.name);
        screen.dropDownList.setVisibility(View.GONE);
    }
}
