package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.mellenex.fib.ui.R;

public class FieldValidator {

    public static String buildPath(String path, String fileName) {
        return path + fileName;
    }

    /** The length of a field's text, spaces around it left out. */
    public static int getLength(EditText field) {
        return field.getText().toString().trim().length();
    }

    public static int check(EditText field) {
        return getLength(field);
    }

    public static int getTrimmedLength(EditText field) {
        return getLength(field);
    }

    /** True where the field is shown and empty (spaces left out). */
    public static boolean isMissing(EditText field) {
        return field.getVisibility() == View.VISIBLE && getLength(field) == 0;
    }

    /**
     * Checks that the shown fields are filled and the shown amount field holds a valid amount; says what
     * is not (a toast) and gives false then.
     */
    public static boolean checkShown(Activity activity, EditText amountField, EditText... fields) {
        for (EditText field : fields) {
            if (isMissing(field)) {
                Toast.makeText(activity, activity.getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        if (amountField.getVisibility() == View.VISIBLE
                && !AmountValidator.isValid(amountField.getText().toString())) {
            Toast.makeText(activity, activity.getString(R.string.amountvalidation), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
