package unnamed;

import android.os.CountDownTimer;

import com.mellenex.fib.CardManagement.MainActivity;

import java.util.Locale;

/** The card screen's countdown: shows the time left as mm:ss and keeps it, so a restart goes on from there. */
public class MainCountdownTimer extends CountDownTimer {
    public final MainActivity activity;

    public MainCountdownTimer(MainActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.countdownMillis = millisUntilFinished;
        show(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        activity.countdownMillis = 0;
        show(0);
    }

    public void show(long millis) {
        long seconds = millis / 1000;
        activity.countdownTextView.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }
}
