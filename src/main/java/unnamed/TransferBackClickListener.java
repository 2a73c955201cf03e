package unnamed;

import android.view.View;

import com.mellenex.fib.gmppui.GMPPTransferForm;

/** The wallet transfer form's back arrow: goes back to the wallet menu. */
public class TransferBackClickListener implements View.OnClickListener {

    public final GMPPTransferForm form;

    public TransferBackClickListener(GMPPTransferForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        form.onBackPressed();
    }
}
