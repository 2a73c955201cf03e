package unnamed;

import android.app.TimePickerDialog;
import android.view.View;

import com.mellenex.fib.More.RaiseDispute;

import java.util.Calendar;
import java.util.Locale;

/** The dispute form's time field: picks the disputed transaction's time, shown as HH:mm. */
public class TimeClickListener implements View.OnClickListener {

    public final RaiseDispute screen;

    public TimeClickListener(RaiseDispute screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtil.hideKeyboard(screen);
        Calendar now = Calendar.getInstance();
        new TimePickerDialog(screen, (picker, hour, minute) ->
                screen.timeField.setText(String.format(Locale.US, "%02d:%02d", hour, minute)),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
    }
}
