package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.mellenex.fib.ui.R;

/** Ties a form's text fields to its drop-down list: a field that gets the focus closes the open list. */
public class EditTextBinder {

    public static void bind(EditText[] fields, Activity activity) {
        for (EditText field : fields) {
            field.setOnFocusChangeListener((view, hasFocus) -> {
                View list = activity.findViewById(R.id.rv_app_drop_down);
                if (hasFocus && list != null) {
                    list.setVisibility(View.GONE);
                }
            });
        }
    }

    public static void bindEditTexts(EditText[] fields, Activity activity) {
        bind(fields, activity);
    }

    public static void applyFilters(EditText[] fields, Activity activity) {
        bind(fields, activity);
    }

    public static void bindAll(EditText[] fields, Activity activity) {
        bind(fields, activity);
    }
}
