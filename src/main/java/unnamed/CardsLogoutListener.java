package unnamed;

import com.mellenex.fib.ui.ftsamebank.withoutbenf.AddDelBeneCardsForm;

/** The card beneficiary form's logout button: asks whether to log out. */
public class CardsLogoutListener extends LogoutClickListener {

    public CardsLogoutListener(AddDelBeneCardsForm form) {
        super(form);
    }
}
