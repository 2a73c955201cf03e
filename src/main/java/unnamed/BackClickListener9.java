package unnamed;

import android.view.View;

import com.mellenex.fib.gmppui.GMPPChangeMpin;

/** The wallet MPIN change's back button: goes back. */
public class BackClickListener9 implements View.OnClickListener {

    public final GMPPChangeMpin screen;

    public BackClickListener9(GMPPChangeMpin screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.onBackPressed();
    }
}
