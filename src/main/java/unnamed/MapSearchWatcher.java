package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.mellenex.fib.locateUs.PreLoginMapActivity;

/** The map screen's search field: lists the locations whose name or address holds the text typed. */
public class MapSearchWatcher implements TextWatcher {

    public final PreLoginMapActivity screen;

    public MapSearchWatcher(PreLoginMapActivity screen) {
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
            screen.comRecyList.setVisibility(View.VISIBLE);
            screen.showList(LocationSearchWatcher.filter(screen.locations, text.toString()));
        }
    }
}
