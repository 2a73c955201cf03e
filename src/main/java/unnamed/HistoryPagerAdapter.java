package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/** The pages under the history's tabs, one a tab; the transactions themselves are listed above them. */
public class HistoryPagerAdapter extends FragmentStatePagerAdapter {

    public final Context context;
    public final int tabCount;

    public HistoryPagerAdapter(Context context, FragmentManager manager, int tabCount) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.tabCount = tabCount;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return new Fragment();
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
