package unnamed;

import com.mellenex.fib.gmppui.GMPPMyAccount;

/** The wallet account screen's back button: goes back. */
public class BackClickListener4 extends BackClickListener {

    public final GMPPMyAccount screen;

    public BackClickListener4(GMPPMyAccount screen) {
        super(screen);
        this.screen = screen;
    }
}
