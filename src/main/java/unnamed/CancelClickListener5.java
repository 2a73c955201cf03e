package unnamed;

import android.view.View;

import com.mellenex.fib.gmppui.GMPPChangeMpin;

/** The wallet MPIN change's cancel button: closes the form. */
public class CancelClickListener5 implements View.OnClickListener {

    public final GMPPChangeMpin screen;

    public CancelClickListener5(GMPPChangeMpin screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.finish();
    }
}
