package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/** Fonts and error logging for the screens. */
public class ViewUtils {

    public static String tag = AppUtils2.TAG;

    /** The text a screen starts a value with before it has one. */
    public static final String defaultValue = "";

    public static Typeface getTypeface(String path, Context context) {
        return AppUtils2.loadTypeface(path, context);
    }

    public static void logError(Exception e) {
        AppUtils2.logError(e);
    }

    public static String defaultTag = tag;

    public static Typeface loadTypeface(String path, Context context) {
        return AppUtils2.loadTypeface(path, context);
    }

    public static final android.text.InputFilter amountFilter = AppUtils2.amountFilter;

    public static Typeface appTypeface = AppUtils2.defaultTypeface;

    /** Shows the soft keyboard for the field. */
    public static void showKeyboard(android.widget.EditText field, android.app.Activity activity) {
        android.view.inputmethod.InputMethodManager manager = (android.view.inputmethod.InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(field, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
