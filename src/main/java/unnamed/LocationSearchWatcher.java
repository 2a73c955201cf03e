package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.mellenex.fib.locateUs.PreLoginLocationDetailsActivityNew;

import java.util.ArrayList;
import java.util.List;

/** The location list's search field: shows the locations whose name or address holds the text typed. */
public class LocationSearchWatcher implements TextWatcher {

    public final PreLoginLocationDetailsActivityNew screen;

    public LocationSearchWatcher(PreLoginLocationDetailsActivityNew screen) {
        this.screen = screen;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        if (screen.locations != null) {
            screen.showList(filter(screen.locations, text.toString()));
        }
    }

    /** The locations whose name or address holds the text, case left aside. */
    public static List<MenuEntry> filter(List<MenuEntry> locations, String text) {
        String wanted = text.trim().toLowerCase();
        List<MenuEntry> found = new ArrayList<>();
        for (MenuEntry location : locations) {
            if (StringUtils2.orEmpty(location.name).toLowerCase().contains(wanted)
                    || StringUtils2.orEmpty(location.address).toLowerCase().contains(wanted)) {
                found.add(location);
            }
        }
        return found;
    }
}
