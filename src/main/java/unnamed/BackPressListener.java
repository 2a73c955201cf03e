/*
 * Forwards any click on the view it is attached to into the held Example activity's onBackPressed,
 * so a custom button acts like the back key.
 */
package unnamed;

import android.view.View;

import com.mellenex.fib.CardManagement.Example;

public class BackPressListener implements View.OnClickListener {
    public final Example activity;

    public BackPressListener(Example activity) {
        this.activity=activity;
    }

   @Override
    public void onClick(View v) {
        activity.onBackPressed();

    }

}
