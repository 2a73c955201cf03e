package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Inflates a list row in its parent's context. */
public class TextAppender {

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attach);
    }

    /** Shows a text after its prefix (a string of the app's table) in a view. */
    public static void append(long prefixId, StringBuilder builder, String text, android.widget.TextView view) {
        view.setText(builder.append(StringDecryptor.decrypt(prefixId)).append(StringUtils2.orEmpty(text)).toString());
    }

    public static void appendText(long id, StringBuilder builder, String value, android.widget.TextView view) {
        append(id, builder, value, view);
    }
}
