package unnamed;

import android.widget.EditText;

import com.mellenex.fib.BillPay.AddBillerForm;
import com.mellenex.fib.ui.R;

/** The biller form's second field: lists the options of the biller's choice field (after its label) and takes the one picked. */
public class SecondFieldClickListener extends BillerFieldClickListener {

    public SecondFieldClickListener(AddBillerForm form) {
        super(form, R.id.spinnersecond);
    }

    @Override
    protected EditText field() {
        return form.secondText;
    }
}
