package unnamed;

import com.mellenex.fib.gmppui.GMPPFundTransfer;

/** The wallet transfer menu's logout button: asks whether to log out. */
public class LogoutClickListener2 extends LogoutClickListener {

    public final GMPPFundTransfer screen;

    public LogoutClickListener2(GMPPFundTransfer screen) {
        super(screen);
        this.screen = screen;
    }
}
