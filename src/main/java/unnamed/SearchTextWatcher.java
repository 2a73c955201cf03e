package unnamed;

import android.view.View;

import com.mellenex.fib.preloginservice.MapFragment;

import java.util.List;

/** The map tab's search field: lists the locations whose name or address holds the text typed. */
public class SearchTextWatcher extends LocationFilterWatcher {

    public final MapFragment fragment;

    public SearchTextWatcher(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected List<BankLocation> locations() {
        return fragment.locations;
    }

    @Override
    protected void show(List<BankLocation> found) {
        fragment.comRecyList.setVisibility(View.VISIBLE);
        fragment.showLocations(found);
    }
}
