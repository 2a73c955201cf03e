package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import com.mellenex.fib.ui.ftsamebank.withoutbenf.AddDelBeneForm;

import java.util.List;

/**
 * A spinner of the beneficiary form (branches, account types): its entries in the form's font; the first
 * entry is the "Select ..." prompt, shown grey and not choosable in the list.
 */
public class BranchAdapter extends PromptSpinnerAdapter {

    public final AddDelBeneForm form;

    public BranchAdapter(Context context, AddDelBeneForm form, int resource, List<String> names) {
        super(context, resource, names);
        this.form = form;
    }

    @Override
    protected Typeface font() {
        return form.regularFont;
    }
}
