package unnamed;

import com.mellenex.fib.locateUs.PreLoginLocationDetailsActivityNew;

import java.util.ArrayList;
import java.util.List;

/** The location list's search field: shows the locations whose name or address holds the text typed. */
public class LocationSearchWatcher extends LocationFilterWatcher {

    public final PreLoginLocationDetailsActivityNew screen;

    public LocationSearchWatcher(PreLoginLocationDetailsActivityNew screen) {
        this.screen = screen;
    }

    @Override
    protected List<BankLocation> locations() {
        return screen.locations;
    }

    @Override
    protected void show(List<BankLocation> found) {
        screen.showList(found);
    }

    /** The locations whose name or address holds the text, case left aside. */
    public static List<BankLocation> filter(List<BankLocation> locations, String text) {
        String wanted = text.trim().toLowerCase();
        List<BankLocation> found = new ArrayList<>();
        for (BankLocation location : locations) {
            if (StringUtils2.orEmpty(location.name).toLowerCase().contains(wanted)
                    || StringUtils2.orEmpty(location.address).toLowerCase().contains(wanted)) {
                found.add(location);
            }
        }
        return found;
    }
}
