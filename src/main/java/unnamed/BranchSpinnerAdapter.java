package unnamed;

import android.content.Context;

import com.mellenex.fib.gmppui.GMPPTransferForm;

import java.util.List;

/** The wallet transfer form's spinner of branches: a BankSpinnerAdapter. */
public class BranchSpinnerAdapter extends BankSpinnerAdapter {

    public BranchSpinnerAdapter(Context context, GMPPTransferForm form, int resource, List<String> names) {
        super(context, form, resource, names);
    }
}
