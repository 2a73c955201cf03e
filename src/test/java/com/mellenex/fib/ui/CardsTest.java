package com.mellenex.fib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mellenex.fib.BankTestBase;
import com.mellenex.fib.CardManagement.CardManagementMenu;
import com.mellenex.fib.CardManagement.ChangeResetPin;
import com.mellenex.fib.CardManagement.GeneratenactivatepinForm;
import com.mellenex.fib.CardManagement.UnBlockatmForm;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import bank.Cards;

/** Card services, cardless cash and vouchers, QR payments and disputes, driven from the menus as ahmed. */
public class CardsTest extends BankTestBase {

    static final String CARD = "4111111111111111";

    /** A menu as the logged-in customer opens it, once its recent transactions have come. */
    private <T extends Activity> T menu(Class<T> type) {
        next(login("ahmed", "1234"), DashBoardActivity.class);
        T menu = Robolectric.buildActivity(type).setup().get();
        waitForAnswer();
        return menu;
    }

    /** Taps a menu's entry and waits for what it asked the bank, if anything. */
    private static void entry(Activity menu, int position) {
        tapItem(menu.findViewById(R.id.comRecyList), position);
        waitForAnswer();
    }

    /** Opens a drop-down field and picks its entry. */
    private static void choose(Activity form, int field, RecyclerView list, int position) {
        click(form, field);
        tapItem(list, position);
    }

    /** The MPIN confirmation that the screen opened: enters the MPIN and confirms; gives the result screen. */
    private static <T extends Activity> T confirm(Activity from, String mpin, Class<T> result) {
        Confirmation_MPINActivity confirmation = next(from, Confirmation_MPINActivity.class);
        type(confirmation, R.id.txt_pin_entry, mpin);
        click(confirmation, R.id.txtvewsubmit);
        waitForAnswer();
        return next(confirmation, result);
    }

    private static String message(ResultActivityNew result) {
        return ((TextView) result.findViewById(R.id.txtvew1)).getText().toString();
    }

    @Test
    public void generatingAPinGivesTheCardItsPinAndActivatesIt() {
        CardManagementMenu menu = menu(CardManagementMenu.class);
        entry(menu, 0);
        GeneratenactivatepinForm form = next(menu, GeneratenactivatepinForm.class);
        choose(form, R.id.spinneraccount, form.dropDownList, 0);
        type(form, R.id.editcardnewpin, "4826");
        type(form, R.id.editcardconfnewpin, "4826");
        click(form, R.id.txtvewsubmit);
        waitForAnswer();

        ResultActivityNew result = confirm(form, "1234", ResultActivityNew.class);
        assertEquals("The new PIN of card 4111 **** 1111 is set and the card is active.", message(result));
        assertEquals("4826", Cards.pin(bank, CARD));
        assertTrue(Cards.active(bank, CARD));
    }

    @Test
    public void changingAPinGivesTheCardTheNewPin() {
        CardManagementMenu menu = menu(CardManagementMenu.class);
        entry(menu, 1);
        ChangeResetPin form = next(menu, ChangeResetPin.class);
        choose(form, R.id.spinneraccount, form.dropDownList, 0);
        type(form, R.id.editcardnewpin, "7310");
        type(form, R.id.editcardconfnewpin, "7310");
        click(form, R.id.txtvewsubmit);
        waitForAnswer();

        confirm(form, "1234", ResultActivityNew.class);
        assertEquals("7310", Cards.pin(bank, CARD));
    }

    @Test
    public void mismatchedPinsAreRefusedByTheForm() {
        CardManagementMenu menu = menu(CardManagementMenu.class);
        entry(menu, 0);
        GeneratenactivatepinForm form = next(menu, GeneratenactivatepinForm.class);
        choose(form, R.id.spinneraccount, form.dropDownList, 0);
        type(form, R.id.editcardnewpin, "4826");
        type(form, R.id.editcardconfnewpin, "4827");
        click(form, R.id.txtvewsubmit);

        assertEquals(form.getString(R.string.pinMismatch), ShadowToast.getTextOfLatestToast());
        assertNull(org.robolectric.Shadows.shadowOf(form).getNextStartedActivity());
        assertNull(Cards.pin(bank, CARD));
    }

    @Test
    public void unblockingTheBlockedCardMakesItUsableAgain() {
        CardManagementMenu menu = menu(CardManagementMenu.class);
        entry(menu, 2);
        UnBlockatmForm form = next(menu, UnBlockatmForm.class);
        choose(form, R.id.spinneraccount, form.dropDownList, 1);
        click(form, R.id.txtvewsubmit);
        waitForAnswer();

        Confirmation_MPINActivityMessage confirmation = next(form, Confirmation_MPINActivityMessage.class);
        assertEquals("Do you want to unblock card 5500 **** 0004?",
                ((TextView) confirmation.findViewById(R.id.messagetxt)).getText().toString());
        type(confirmation, R.id.txt_pin_entry, "1234");
        click(confirmation, R.id.txtvewsubmit);
        waitForAnswer();
        ResultActivityNew result = next(confirmation, ResultActivityNew.class);
        assertEquals("The card 5500 **** 0004 is unblocked and active again.", message(result));
        assertTrue(Cards.unblocked(bank, "5500000000000004"));
    }
}
