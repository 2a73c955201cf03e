package unnamed;

import android.view.View;

import com.mellenex.fib.ui.ftsamebank.withoutbenf.FTOtherCardActivity3;

/** Takes the account picked from the card transfer's list of accounts as the account the transfer is paid from. */
public class DropDownClickListener implements RecyclerTouchListener.ItemClickCallback {

    public final FTOtherCardActivity3 screen;

    public DropDownClickListener(FTOtherCardActivity3 screen) {
        this.screen = screen;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (position < 0 || position >= screen.accountList.size()) {
            return;
        }
        DropDownItem item = screen.accountList.get(position);
        screen.accountNo = item.name;
        screen.accountSpinner.setText(item.name);
        screen.appDropDown.setVisibility(View.GONE);
    }
}
