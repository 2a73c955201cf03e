package unnamed;

import android.app.Activity;

/** A form's cancel button: closes the form. */
public class CancelListener extends CancelClickListener {

    public CancelListener(Activity activity) {
        super(activity);
    }
}
