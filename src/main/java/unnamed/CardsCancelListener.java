package unnamed;

import com.mellenex.fib.ui.ftsamebank.withoutbenf.AddDelBeneCardsForm;

/** The card beneficiary form's cancel button: closes the form. */
public class CardsCancelListener extends CancelClickListener {

    public CardsCancelListener(AddDelBeneCardsForm form) {
        super(form);
    }
}
