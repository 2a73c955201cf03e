package unnamed;

import android.widget.EditText;

public class InputValidator {

    public static int getMpinLength(EditText field) {
        return field.getText().toString().trim().length();
    }

    public static int getTextLength(EditText field) {
        return getMpinLength(field);
    }
}
