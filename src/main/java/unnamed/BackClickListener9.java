package unnamed;

import com.mellenex.fib.gmppui.GMPPChangeMpin;

/** The wallet MPIN change's back button: goes back. */
public class BackClickListener9 extends BackClickListener {

    public final GMPPChangeMpin screen;

    public BackClickListener9(GMPPChangeMpin screen) {
        super(screen);
        this.screen = screen;
    }
}
