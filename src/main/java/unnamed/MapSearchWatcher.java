package unnamed;

import android.view.View;

import com.mellenex.fib.locateUs.PreLoginMapActivity;

import java.util.List;

/** The map screen's search field: lists the locations whose name or address holds the text typed. */
public class MapSearchWatcher extends LocationFilterWatcher {

    public final PreLoginMapActivity screen;

    public MapSearchWatcher(PreLoginMapActivity screen) {
        this.screen = screen;
    }

    @Override
    protected List<BankLocation> locations() {
        return screen.locations;
    }

    @Override
    protected void show(List<BankLocation> found) {
        screen.comRecyList.setVisibility(View.VISIBLE);
        screen.showList(found);
    }
}
