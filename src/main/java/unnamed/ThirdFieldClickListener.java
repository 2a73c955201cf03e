package unnamed;

import android.widget.EditText;

import com.mellenex.fib.BillPay.AddBillerForm;
import com.mellenex.fib.ui.R;

/** The biller form's third field: lists the options of the biller's choice field (after its label) and takes the one picked. */
public class ThirdFieldClickListener extends BillerFieldClickListener {

    public ThirdFieldClickListener(AddBillerForm form) {
        super(form, R.id.spinnerthird);
    }

    @Override
    protected EditText field() {
        return form.thirdText;
    }
}
