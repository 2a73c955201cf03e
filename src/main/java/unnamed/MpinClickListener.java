/*
 * On click, opens Confirmation_MPINActivity from the MpinCheck screen through
 * IntentHolder.openActivity. It passes a fixed key from StringDecryptor together with the screen's
 * action. Because action is read when the click happens, changes made after the listener was
 * created are picked up.
 */
package unnamed;

import android.view.View;

import com.mellenex.fib.ui.Confirmation_MPINActivity;
import com.mellenex.fib.ui.MpinCheck;

public class MpinClickListener implements View.OnClickListener {
    public final MpinCheck mpinCheck;

    public MpinClickListener(MpinCheck mpinCheck) {
        this.mpinCheck = mpinCheck;
    }

    @Override
    public void onClick(View v) {
        IntentHolder.openActivity(mpinCheck, Confirmation_MPINActivity.class, StringDecryptor.decrypt(-525558783097787L), mpinCheck.action);
    }
}
