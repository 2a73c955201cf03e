package unnamed;

import android.view.View;

import com.mellenex.fib.More.Merchant;

/** The merchant payment's account list: the chosen account fills the field and is the account the payment is made from. */
public class ItemClickListener3 implements RecyclerTouchListener.ItemClickCallback {

    public final Merchant screen;

    public ItemClickListener3(Merchant screen) {
        this.screen = screen;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (position < 0 || position >= screen.appList.size()) {
            return;
        }
        screen.spinnerAccount.setText(screen.appList.get(position).name);
        screen.merchantId = screen.appList.get(position).name;
        screen.rvAppDropDown.setVisibility(View.GONE);
    }
}
