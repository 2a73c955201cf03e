package unnamed;

import com.mellenex.fib.gmppui.GMPPTransferForm;

/** The wallet transfer form's cancel button: leaves the form without sending it. */
public class TransferCancelClickListener extends CancelClickListener {

    public final GMPPTransferForm form;

    public TransferCancelClickListener(GMPPTransferForm form) {
        super(form);
        this.form = form;
    }
}
