package unnamed;

import android.view.View;

import com.mellenex.fib.gmppui.GMPPMyAccount;

/** The wallet account screen's back button: goes back. */
public class BackClickListener4 implements View.OnClickListener {

    public final GMPPMyAccount screen;

    public BackClickListener4(GMPPMyAccount screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.onBackPressed();
    }
}
