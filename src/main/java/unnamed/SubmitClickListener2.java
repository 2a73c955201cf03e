package unnamed;

import android.view.View;
import android.widget.Toast;

import com.mellenex.fib.CardManagement.GenerateVoucher;
import com.mellenex.fib.ui.R;

/**
 * The voucher form's submit button: checks that an account is chosen and that the amount and a valid
 * mobile number are given, then asks the bank for the voucher's confirmation.
 */
public class SubmitClickListener2 implements View.OnClickListener {

    public final GenerateVoucher form;

    public SubmitClickListener2(GenerateVoucher form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtil.hideKeyboard(form);
        form.dropDownList.setVisibility(View.GONE);
        String amount = form.amountInput.getText().toString().trim();
        String mobile = form.mobileInput.getText().toString().trim();
        if (form.selectedCode == null || amount.isEmpty() || mobile.isEmpty()) {
            Toast.makeText(form, form.getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
        } else if (!AmountValidator.isValid(amount)) {
            Toast.makeText(form, form.getString(R.string.amountvalidation), Toast.LENGTH_SHORT).show();
        } else if (!AmountValidator.isValidMobile(mobile)) {
            Toast.makeText(form, form.getString(R.string.mobilenumbervalidation), Toast.LENGTH_SHORT).show();
        } else {
            form.action = StringDecryptor.decrypt(-241433811565499L);
            form.submitVoucherRequest();
        }
    }
}
