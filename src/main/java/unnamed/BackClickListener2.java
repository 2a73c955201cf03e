package unnamed;

import com.mellenex.fib.gmppui.GMPPFundTransfer;

/** The wallet transfer menu's back button: goes back. */
public class BackClickListener2 extends BackClickListener {

    public final GMPPFundTransfer screen;

    public BackClickListener2(GMPPFundTransfer screen) {
        super(screen);
        this.screen = screen;
    }
}
