package unnamed;

import com.mellenex.fib.gmppui.GMPPChangeMpin;

/** The wallet MPIN change's logout button: asks whether to log out. */
public class LogoutClickListener9 extends LogoutClickListener {

    public final GMPPChangeMpin screen;

    public LogoutClickListener9(GMPPChangeMpin screen) {
        super(screen);
        this.screen = screen;
    }
}
