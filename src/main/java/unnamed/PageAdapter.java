package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.mellenex.fib.ui.Navigation;
import com.mellenex.fib.ui.R;

import java.util.Map;

/** The customer's accounts as the pages of the dashboard's header: number, type and balance; a tap opens its mini statement. */
public class PageAdapter extends PagerAdapter {

    public final Navigation activity;
    public final ItemList accounts;
    public int selectedPage;

    public PageAdapter(Navigation activity, ItemList accounts) {
        this.activity = activity;
        this.accounts = accounts;
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = LayoutInflater.from(activity).inflate(R.layout.account_item, container, false);
        Map<?, ?> account = (Map<?, ?>) accounts.get(position);
        ((TextView) page.findViewById(R.id.accountNumber)).setText(String.valueOf(account.get("accountNumber")));
        ((TextView) page.findViewById(R.id.accountType)).setText(String.valueOf(account.get("accountType")));
        ((TextView) page.findViewById(R.id.accountBalance)).setText(account.get("balance") + " " + account.get("currency"));
        page.setOnClickListener(new StatementClickListener(activity, String.valueOf(account.get("accountNumber"))));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /** Marks the page that the customer turned to. */
    public void notifyPageChanged(int previous) {
        selectedPage = Navigation.currentPage;
        notifyDataSetChanged();
    }
}
