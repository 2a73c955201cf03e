package unnamed;

import android.view.View;
import android.widget.Toast;

import com.mellenex.fib.ui.R;
import com.mellenex.fib.ui.ftsamebank.withoutbenf.EditBeneCardsForm;

/**
 * The card beneficiary edit form's submit button: to delete, sends the card number (typed in the one field left);
 * to edit, checks the name, the card number (typed twice) and the mobile, then sends the change.
 * The form's answer leads to the MPIN check.
 */
public class EditBeneCardsSubmitListener implements View.OnClickListener {

    /** The services that change and delete a card beneficiary. */
    public static final String EDIT_SERVICE = "editCardBeneficiary";
    public static final String DELETE_SERVICE = "deleteCardBeneficiary";

    public final EditBeneCardsForm form;

    public EditBeneCardsSubmitListener(EditBeneCardsForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtil.hideKeyboard(form);
        String confirm = form.confirmAccountField.getText().toString().trim();
        boolean delete = form.getString(R.string.Delete_Beneficiary).equals(form.headerTitle);
        RequestParams params;
        if (delete) {
            if (confirm.isEmpty()) {
                Toast.makeText(form, form.getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                return;
            }
            params = new RequestBuilder().build(DELETE_SERVICE, form);
            params.put(CardsSubmitListener.CARD, confirm);
        } else {
            String name = form.beneNameField.getText().toString().trim();
            String card = form.accountNumberField.getText().toString().trim();
            String mobile = form.mobileNumberField.getText().toString().trim();
            if (!CardsSubmitListener.checkCard(form, name, card, confirm, mobile)) {
                return;
            }
            params = new RequestBuilder().build(EDIT_SERVICE, form);
            CardsSubmitListener.putCard(params, name, card, confirm, mobile);
        }
        // the mode that the form's answer is read for: the change of a beneficiary
        CardsSubmitListener.send(form, () -> form.mode = StringDecryptor.decrypt(-66100361640891L), params);
    }
}
