package unnamed;

import android.content.Intent;
import android.view.View;

import com.mellenex.fib.More.BeneficiaryMenu;
import com.mellenex.fib.ui.ftsamebank.withoutbenf.BillpaymentMainActivity;
import com.mellenex.fib.ui.ftsamebank.withoutbenf.OtherCardsBene;
import com.mellenex.fib.ui.ftsamebank.withoutbenf.SamebankActivity;

/** R.array.benemanage: same bank account, card and biller beneficiaries. */
public class BeneficiaryClickListener implements RecyclerTouchListener.ItemClickCallback {

    public final BeneficiaryMenu menu;

    public BeneficiaryClickListener(BeneficiaryMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onItemClick(View view, int position) {
        AppUtils.mode = position;
        Class<?>[] screens = {SamebankActivity.class, OtherCardsBene.class, BillpaymentMainActivity.class};
        if (position >= 0 && position < screens.length) {
            Intent intent = new Intent(menu, screens[position]);
            if (screens[position] == BillpaymentMainActivity.class) {
                intent.putExtra("mode", "beneList"); // the biller beneficiaries with their edit and delete buttons
            }
            menu.startActivity(intent);
        }
    }
}
