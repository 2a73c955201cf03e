package unnamed;

import com.mellenex.fib.gmppui.GMPPMyAccount;

/** The wallet account screen's logout button: asks whether to log out. */
public class LogoutClickListener4 extends LogoutClickListener {

    public final GMPPMyAccount screen;

    public LogoutClickListener4(GMPPMyAccount screen) {
        super(screen);
        this.screen = screen;
    }
}
