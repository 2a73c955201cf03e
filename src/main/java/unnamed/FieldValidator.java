package unnamed;

public class FieldValidator {

    public static String buildPath(String path, String fileName) {
        return path + fileName;
    }
}
