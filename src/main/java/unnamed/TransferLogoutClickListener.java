package unnamed;

import com.mellenex.fib.gmppui.GMPPTransferForm;

/** The wallet transfer form's logout icon: asks whether to log out. */
public class TransferLogoutClickListener extends LogoutClickListener {

    public final GMPPTransferForm form;

    public TransferLogoutClickListener(GMPPTransferForm form) {
        super(form);
        this.form = form;
    }
}
