package unnamed;

import android.content.Context;

import com.mellenex.fib.ui.ftsamebank.withoutbenf.AddDelBeneForm;

import java.util.List;

/** The account type spinner of the beneficiary form: styled as its branch spinner. */
public class AccountTypeAdapter extends BranchAdapter {

    public AccountTypeAdapter(Context context, AddDelBeneForm form, int resource, List<String> names) {
        super(context, form, resource, names);
    }
}
