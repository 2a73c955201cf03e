package unnamed;

public class StringTransforms {

    public static String transform(String value) {
        return StringUtils2.normalize(value).toUpperCase();
    }
}
