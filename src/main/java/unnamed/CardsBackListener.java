package unnamed;

import com.mellenex.fib.ui.ftsamebank.withoutbenf.AddDelBeneCardsForm;

/** The card beneficiary form's back button: goes back. */
public class CardsBackListener extends BackClickListener {

    public CardsBackListener(AddDelBeneCardsForm form) {
        super(form);
    }
}
