package unnamed;

import android.view.View;

import com.mellenex.fib.gmppui.GMPPTransferForm;

/** The wallet transfer form's logout icon: asks whether to log out. */
public class TransferLogoutClickListener implements View.OnClickListener {

    public final GMPPTransferForm form;

    public TransferLogoutClickListener(GMPPTransferForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        AppUtils.showLogoutConfirm(form);
    }
}
