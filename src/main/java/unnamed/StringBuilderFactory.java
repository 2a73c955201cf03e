package unnamed;

import android.graphics.Typeface;
import android.widget.TableRow;
import android.widget.TextView;

/** Styles the cells of a table row. */
public class StringBuilderFactory {

    /** Gives a cell its font and its share (weight) of the row's width. */
    public static void applyTypefaceAndLayout(TextView view, Typeface typeface, int width, int height, float weight) {
        view.setTypeface(typeface);
        view.setLayoutParams(new TableRow.LayoutParams(width, height, weight));
    }

    public static void applyTypeface(TextView view, Typeface typeface, int width, int height, float weight) {
        applyTypefaceAndLayout(view, typeface, width, height, weight);
    }

    public static void applyStyle(TextView view, Typeface typeface, int width, int height, float weight) {
        applyTypefaceAndLayout(view, typeface, width, height, weight);
    }

    /** A text builder that starts with the given text. */
    public static StringBuilder create(String text) {
        return new StringBuilder(text);
    }
}
