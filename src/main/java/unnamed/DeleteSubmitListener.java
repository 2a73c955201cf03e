package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.mellenex.fib.BillPay.AddBillerForm;
import com.mellenex.fib.ui.Confirmation_MPINActivity;
import com.mellenex.fib.ui.R;

import java.util.ArrayList;

/** Sends the biller picked for deletion to the MPIN confirmation, which deletes it. */
public class DeleteSubmitListener implements View.OnClickListener {

    /** The extra that carries the beneficiary to delete, and the key of the details kept for the confirmation. */
    public static final String BENEFICIARY_KEY = "beneficiaryId";
    public static final String DETAILS_KEY = "ServiceName";

    public final AddBillerForm form;

    public DeleteSubmitListener(AddBillerForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        if (form.billerCode == null || form.beneficiaryList.getText().toString().trim().isEmpty()) {
            Toast.makeText(form, form.getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<String> details = new ArrayList<>();
        details.add(form.billerCode);
        LabelLoader.saveList(details, DETAILS_KEY, form);
        Intent intent = new Intent(form, Confirmation_MPINActivity.class);
        intent.putExtra(IntentKeys.KEYS[4], form.getString(R.string.deleteBillers));
        intent.putExtra(BENEFICIARY_KEY, form.billerCode);
        form.startActivity(intent);
    }
}
