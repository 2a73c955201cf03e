package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import com.mellenex.fib.gmppui.GMPPTransferForm;

import java.util.List;

/**
 * A spinner of the wallet transfer form (banks, branches, account types): its entries in the form's
 * font; the first entry is the "Select ..." prompt, shown grey and not choosable in the list.
 */
public class BankSpinnerAdapter extends PromptSpinnerAdapter {

    public final GMPPTransferForm form;

    public BankSpinnerAdapter(Context context, GMPPTransferForm form, int resource, List<String> names) {
        super(context, resource, names);
        this.form = form;
    }

    @Override
    protected Typeface font() {
        return form.bodyFont;
    }
}
