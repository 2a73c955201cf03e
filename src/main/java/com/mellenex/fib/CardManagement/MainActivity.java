/*
 * Shows a countdown screen driven by a MainCountdownTimer that runs for countdownMillis and ticks
 * once per second. onCreate starts a timer. onStart cancels whatever timer the field holds and
 * starts a fresh one, and onStop cancels it, so each return to the foreground restarts the count
 * from the full value.
 */
package com.mellenex.fib.CardManagement;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.mellenex.fib.ui.R;
import com.mellenex.fib.utility.BaseActivity;

import unnamed.MainCountdownTimer;

public class MainActivity extends BaseActivity
{

    public TextView countdownTextView;
    /**
     * 126000 ms is 2 minutes 6 seconds, and every restart counts down from this full value, not
     * from the time that was left.
     */
    public long countdownMillis = 126000;
    public CountDownTimer timer;

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        countdownTextView = (TextView)findViewById(R.id.countdown_text_view);
         timer = new MainCountdownTimer(this, countdownMillis, 1000).start();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // The timer started in onCreate, or by an earlier onStart, is cancelled before the field
        // is replaced, so the old one does not keep ticking alongside the new one.
        if (timer != null)
            timer.cancel();
        timer = new MainCountdownTimer(this, countdownMillis, 1000).start();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        if (timer != null)
            timer.cancel();
    }

}
