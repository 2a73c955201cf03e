package unnamed;

import android.content.Intent;
import android.view.View;

import com.mellenex.fib.gmppui.GMPPChangeMpin;
import com.mellenex.fib.gmppui.GMPPMyAccount;

/** The wallet's MPIN change: opens its form. */
public class ChangeMpinClickListener implements View.OnClickListener {

    public final GMPPMyAccount screen;

    public ChangeMpinClickListener(GMPPMyAccount screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.startActivity(new Intent(screen, GMPPChangeMpin.class));
    }
}
