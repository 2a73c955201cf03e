package unnamed;

import android.app.Activity;
import android.widget.EditText;

/** Ties a form's text fields to its drop-down list, as EditTextBinder.bind does. */
public class InputFilters {

    public static void applyFilters(EditText[] fields, Activity activity) {
        EditTextBinder.bind(fields, activity);
    }
}
