package unnamed;

import com.mellenex.fib.gmppui.GMPPChangeMpin;

/** The wallet MPIN change's cancel button: closes the form. */
public class CancelClickListener5 extends CancelClickListener {

    public final GMPPChangeMpin screen;

    public CancelClickListener5(GMPPChangeMpin screen) {
        super(screen);
        this.screen = screen;
    }
}
