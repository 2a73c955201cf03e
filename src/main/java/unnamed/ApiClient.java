package unnamed;

import android.content.Context;

public class ApiClient {

    /** The title's text, or the fallback's where the title is empty. */
    public static String resolveTitle(Context context, int titleId, int fallbackId) {
        String title = context.getResources().getString(titleId);
        return title.isEmpty() ? context.getResources().getString(fallbackId) : title;
    }

    /** Puts a field's trimmed text into a request under the key. */
    public static void putText(android.widget.EditText field, java.util.Map<String, Object> params, String key) {
        params.put(key, field.getText().toString().trim());
    }

    public static void send(android.widget.EditText field, java.util.Map<String, Object> params, String key) {
        putText(field, params, key);
    }

    public static void putField(android.widget.EditText field, java.util.Map<String, Object> params, String key) {
        putText(field, params, key);
    }

    /** Gives the text the colour of the resource. */
    public static void setTextColor(Context context, int colorId, android.widget.TextView view) {
        view.setTextColor(androidx.core.content.ContextCompat.getColor(context, colorId));
    }
}
