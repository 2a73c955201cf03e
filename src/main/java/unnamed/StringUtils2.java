package unnamed;

public class StringUtils2 {

    public static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    public static String nullToEmpty(String value) {
        return orEmpty(value);
    }

    public static String nonNullString(String value) {
        return orEmpty(value);
    }

    public static String normalize(String value) {
        return orEmpty(value).trim();
    }

    /** The text of a value that the app stored Base64-encoded (DialogUtils.encode). */
    public static String decode(String value) {
        return new String(android.util.Base64.decode(orEmpty(value), android.util.Base64.DEFAULT),
                java.nio.charset.StandardCharsets.UTF_8);
    }

    public static String clean(String value) {
        return normalize(value);
    }

    public static String safeString(String value) {
        return orEmpty(value);
    }

    public static String safeValue(String value) {
        return orEmpty(value);
    }

    /** An intent's extra, or "" where the intent has none. */
    public static String checkExtra(String value) {
        return safeString(value);
    }

    public static String normalizeLanguage(String value) {
        return normalize(value);
    }

    public static String sanitize(String value) {
        return normalize(value);
    }

    /** The current date and time as a file name part, e.g. 20240131_142500. */
    public static String getTimestamp() {
        return new java.text.SimpleDateFormat("yyyyMMdd_HHmmss", java.util.Locale.US).format(new java.util.Date());
    }

    /** The index-th part of a text split at a delimiter, "" where it has fewer parts. */
    public static String getToken(String text, String delimiter, int index) {
        String[] parts = orEmpty(text).split(java.util.regex.Pattern.quote(delimiter), -1);
        return index >= 0 && index < parts.length ? parts[index] : "";
    }

    /** True for no value: null, blank or the text "null". */
    public static boolean isInvalidValue(String value) {
        return normalize(value).isEmpty() || normalize(value).equalsIgnoreCase("null");
    }

    /** The camera's choice of the back lens. */
    public static CameraFeature backFeature() {
        return new FeatureWrapper(io.fotoapparat.characteristic.LensPosition.BACK);
    }

    /** The camera's choice of the front lens. */
    public static CameraFeature frontFeature() {
        return new FeatureWrapper(io.fotoapparat.characteristic.LensPosition.FRONT);
    }
}
