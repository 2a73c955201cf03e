package unnamed;

import android.content.Context;

public class ApiClient {

    /** The title's text, or the fallback's where the title is empty. */
    public static String resolveTitle(Context context, int titleId, int fallbackId) {
        String title = context.getResources().getString(titleId);
        return title.isEmpty() ? context.getResources().getString(fallbackId) : title;
    }
}
