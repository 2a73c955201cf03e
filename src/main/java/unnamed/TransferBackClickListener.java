package unnamed;

import com.mellenex.fib.gmppui.GMPPTransferForm;

/** The wallet transfer form's back arrow: goes back to the wallet menu. */
public class TransferBackClickListener extends BackClickListener {

    public final GMPPTransferForm form;

    public TransferBackClickListener(GMPPTransferForm form) {
        super(form);
        this.form = form;
    }
}
