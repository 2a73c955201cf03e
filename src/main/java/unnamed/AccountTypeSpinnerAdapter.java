package unnamed;

import android.content.Context;

import com.mellenex.fib.gmppui.GMPPTransferForm;

import java.util.List;

/** The wallet transfer form's spinner of account types: a BankSpinnerAdapter. */
public class AccountTypeSpinnerAdapter extends BankSpinnerAdapter {

    public AccountTypeSpinnerAdapter(Context context, GMPPTransferForm form, int resource, List<String> names) {
        super(context, form, resource, names);
    }
}
