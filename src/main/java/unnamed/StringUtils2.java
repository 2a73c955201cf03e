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

    public static String clean(String value) {
        return normalize(value);
    }
}
