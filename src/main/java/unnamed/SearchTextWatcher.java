package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.mellenex.fib.preloginservice.MapFragment;

/** The map tab's search field: lists the locations whose name or address holds the text typed. */
public class SearchTextWatcher implements TextWatcher {

    public final MapFragment fragment;

    public SearchTextWatcher(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        if (fragment.locations != null) {
            fragment.comRecyList.setVisibility(View.VISIBLE);
            fragment.showLocations(LocationSearchWatcher.filter(fragment.locations, text.toString()));
        }
    }
}
