package unnamed;

import android.app.Activity;

/** A form's back button: goes back. */
public class BackListener extends BackClickListener {

    public BackListener(Activity activity) {
        super(activity);
    }
}
