package unnamed;

import android.view.View;

import com.mellenex.fib.gmppui.GMPPTransferForm;

/** The wallet transfer form's cancel button: leaves the form without sending it. */
public class TransferCancelClickListener implements View.OnClickListener {

    public final GMPPTransferForm form;

    public TransferCancelClickListener(GMPPTransferForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        form.finish();
    }
}
