package unnamed;

import android.content.Intent;
import android.view.View;

import com.mellenex.fib.CardManagement.CardlessATMForm;
import com.mellenex.fib.CardManagement.GenerateVoucher;
import com.mellenex.fib.CardManagement.Remittance;
import com.mellenex.fib.More.CardlessWithdrawalMenu;
import com.mellenex.fib.ui.CardlessHistory;
import com.mellenex.fib.ui.R;
import com.mellenex.fib.ui.ServiceTransactions;

/**
 * R.array.CardlessWithdrawal: cash at an ATM or agent, remittance, cardless withdrawal at an ATM, history.
 * On the service transactions screen, its cardless entry: opens the cardless withdrawal history.
 */
public class CardlessClickListener implements RecyclerTouchListener.ItemClickCallback, View.OnClickListener {

    public final CardlessWithdrawalMenu menu;
    public final ServiceTransactions history;

    public CardlessClickListener(CardlessWithdrawalMenu menu) {
        this.menu = menu;
        this.history = null;
    }

    public CardlessClickListener(ServiceTransactions history) {
        this.menu = null;
        this.history = history;
    }

    @Override
    public void onClick(View view) {
        history.startActivity(new Intent(history, CardlessHistory.class));
        history.finish();
    }

    /** Each entry's screen, with the title that it acts on (the voucher form R.string.generate, the remittance R.string.ATM_Agent). */
    @Override
    public void onItemClick(View view, int position) {
        AppUtils.mode = position;
        Class<?>[] screens = {GenerateVoucher.class, Remittance.class, CardlessATMForm.class, CardlessHistory.class};
        int[] titles = {R.string.generate, R.string.ATM_Agent, R.string.cardlessatm, R.string.Cardless_Withdrawal};
        if (position >= 0 && position < screens.length) {
            Intent intent = new Intent(menu, screens[position]);
            intent.putExtra(IntentKeys.TITLE_KEY, menu.getString(titles[position]));
            menu.startActivity(intent);
        }
    }
}
