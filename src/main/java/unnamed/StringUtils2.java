package unnamed;

public class StringUtils2 {

    public static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    public static String nullToEmpty(String value) {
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
}
