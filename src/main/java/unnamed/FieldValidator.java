package unnamed;

public class FieldValidator {

    public static String buildPath(String path, String fileName) {
        return path + fileName;
    }

    /** The length of a field's text, spaces around it left out. */
    public static int getLength(android.widget.EditText field) {
        return field.getText().toString().trim().length();
    }

    public static int check(android.widget.EditText field) {
        return getLength(field);
    }
}
