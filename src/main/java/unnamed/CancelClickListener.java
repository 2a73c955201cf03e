package unnamed;

import android.app.Activity;
import android.view.View;

/** A form's cancel button: closes the form. */
public class CancelClickListener implements View.OnClickListener {

    public final Activity activity;

    public CancelClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
