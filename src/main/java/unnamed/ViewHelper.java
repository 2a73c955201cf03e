package unnamed;

/** StringBuilderFactory under the name that some screens use; configureCell is its applyTypefaceAndLayout. */
public class ViewHelper extends StringBuilderFactory {

    public static void configureCell(android.widget.TextView view, android.graphics.Typeface typeface, int width, int height, float weight) {
        applyTypefaceAndLayout(view, typeface, width, height, weight);
    }
}
