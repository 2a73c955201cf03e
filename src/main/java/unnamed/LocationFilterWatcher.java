package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.List;

/** A location search field: once the text is typed, shows the locations whose name or address holds it. */
public abstract class LocationFilterWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        List<BankLocation> locations = locations();
        if (locations != null) {
            show(LocationSearchWatcher.filter(locations, text.toString()));
        }
    }

    /** All the locations the screen holds (null while they are not loaded). */
    protected abstract List<BankLocation> locations();

    /** Shows the locations found. */
    protected abstract void show(List<BankLocation> found);
}
