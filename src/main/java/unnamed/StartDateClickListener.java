package unnamed;

import android.app.DatePickerDialog;
import android.view.View;

import com.mellenex.fib.More.RaiseDispute;

import java.util.Calendar;
import java.util.Locale;

/** The dispute form's date field: picks the disputed transaction's date (today at the latest), shown as dd/MM/yyyy. */
public class StartDateClickListener implements View.OnClickListener {

    public final RaiseDispute screen;

    public StartDateClickListener(RaiseDispute screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtil.hideKeyboard(screen);
        screen.cal = Calendar.getInstance();
        if (screen.startdateField.getText().length() == 0) {
            screen.startYear = screen.cal.get(Calendar.YEAR);
            screen.startMonth = screen.cal.get(Calendar.MONTH);
            screen.startDay = screen.cal.get(Calendar.DAY_OF_MONTH);
        }
        screen.DatePickerDialog = new DatePickerDialog(screen, (picker, year, month, day) -> {
            screen.startYear = year;
            screen.startMonth = month;
            screen.startDay = day;
            screen.startdateField.setText(String.format(Locale.US, "%02d/%02d/%04d", day, month + 1, year));
        }, screen.startYear, screen.startMonth, screen.startDay);
        screen.DatePickerDialog.getDatePicker().setMaxDate(screen.cal.getTimeInMillis());
        screen.DatePickerDialog.show();
    }
}
