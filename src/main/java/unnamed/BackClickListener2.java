package unnamed;

import android.view.View;

import com.mellenex.fib.gmppui.GMPPFundTransfer;

/** The wallet transfer menu's back button: goes back. */
public class BackClickListener2 implements View.OnClickListener {

    public final GMPPFundTransfer screen;

    public BackClickListener2(GMPPFundTransfer screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.onBackPressed();
    }
}
