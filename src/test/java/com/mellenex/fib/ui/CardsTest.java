package com.mellenex.fib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mellenex.fib.BankTestBase;
import com.mellenex.fib.More.CardlessWithdrawalMenu;
import com.mellenex.fib.CardManagement.CardManagementMenu;
import com.mellenex.fib.CardManagement.CardlessATMForm;
import com.mellenex.fib.CardManagement.CardlessWithdrawal;
import com.mellenex.fib.CardManagement.ChangeResetPin;
import com.mellenex.fib.CardManagement.FawryMenu;
import com.mellenex.fib.CardManagement.GenerateVoucher;
import com.mellenex.fib.CardManagement.Remittance;
import com.mellenex.fib.CardManagement.GeneratenactivatepinForm;
import com.mellenex.fib.CardManagement.UnBlockatmForm;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import bank.Cards;

/** Card services, cardless cash and vouchers, QR payments and disputes, driven from the menus as ahmed. */
public class CardsTest extends BankTestBase {

    static final String CARD = "4111111111111111", ACCOUNT = "0011000123456";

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

    /** The MPIN confirmation that the screen opened: enters the MPIN and confirms; gives the result screen it opens. */
    private static <T extends Activity> T confirm(Activity from, String mpin, Class<T> result) {
        Confirmation_MPINActivity confirmation = next(from, Confirmation_MPINActivity.class);
        type(confirmation, R.id.txt_pin_entry, mpin);
        click(confirmation, R.id.txtvewsubmit);
        // the screens that show a QR code keep a progress dialog of their own up: wait for the result screen
        waitFor(() -> org.robolectric.Shadows.shadowOf(confirmation).peekNextStartedActivity() != null);
        return next(confirmation, result);
    }

    /** The summary that the MPIN check shows: confirms it, then the MPIN; gives the result screen. */
    private static <T extends Activity> T check(Activity from, Class<T> result) {
        MpinCheck check = next(from, MpinCheck.class);
        click(check, R.id.txtvewsubmit);
        return confirm(check, "1234", result);
    }

    /** The rows of a result's table, each cell followed by a space. */
    private static String table(Activity result) {
        StringBuilder text = new StringBuilder();
        cells(result.findViewById(R.id.tableresult), text);
        return text.toString();
    }

    private static void cells(android.view.View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append(' ');
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                cells(((android.view.ViewGroup) view).getChildAt(i), text);
            }
        }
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

    @Test
    public void aCashVoucherTakesTheAmountAndIsListedWithTheVouchers() {
        CardlessWithdrawalMenu menu = menu(CardlessWithdrawalMenu.class);
        entry(menu, 0);
        GenerateVoucher form = next(menu, GenerateVoucher.class);
        choose(form, R.id.spinneraccount, form.dropDownList, 0);
        type(form, R.id.amount, "25000");
        type(form, R.id.mobilenumber, "07701234567");
        click(form, R.id.txtvewsubmit);
        waitForAnswer();

        ResultActivityNew result = check(form, ResultActivityNew.class);
        assertEquals("Your cash voucher 480001 of 25000.00 IQD is ready.", message(result));
        assertEquals("1225000.00", bank.balance(ACCOUNT));

        FawryMenu cash = Robolectric.buildActivity(FawryMenu.class).setup().get();
        waitForAnswer();
        entry(cash, 1);
        CardlessWithdrawal vouchers = next(cash, CardlessWithdrawal.class);
        assertEquals("2", vouchers.getIntent().getStringExtra("vouchers"));
        click(vouchers, R.id.spinnervoucher);
        assertEquals("480001", vouchers.dropDownItems.get(0).name);
    }

    @Test
    public void cashAtAnAgentTakesTheAmountFromTheAccount() {
        FawryMenu menu = menu(FawryMenu.class);
        entry(menu, 1);
        CardlessWithdrawal form = next(menu, CardlessWithdrawal.class);
        choose(form, R.id.spinneraccount, form.dropDownList, 0);
        type(form, R.id.amount, "40000");
        type(form, R.id.remarks, "Voucher 558201");
        click(form, R.id.txtvewsubmit);
        waitForAnswer();

        ResultActivityNew result = check(form, ResultActivityNew.class);
        assertEquals("Show the code 480001 to the agent to take 40000.00 IQD.", message(result));
        assertEquals("1210000.00", bank.balance(ACCOUNT));
    }

    @Test
    public void aRemittanceTakesTheAmountAndShowsItsCodeAsAQrCode() {
        CardlessWithdrawalMenu menu = menu(CardlessWithdrawalMenu.class);
        entry(menu, 1);
        Remittance form = next(menu, Remittance.class);
        choose(form, R.id.spinneraccount, form.dropDownList, 0);
        type(form, R.id.amount, "100000");
        type(form, R.id.remarks, "For my brother");
        click(form, R.id.txtvewsubmit);
        waitForAnswer();

        PayMerchantResult result = check(form, PayMerchantResult.class);
        assertEquals("Remittance code 480001: the receiver takes 100000.00 IQD with it.", result.getIntent().getStringExtra("qrData"));
        assertEquals("1150000.00", bank.balance(ACCOUNT));
    }

    @Test
    public void aCardlessAtmWithdrawalTakesTheAmountAndGivesACode() {
        CardlessWithdrawalMenu menu = menu(CardlessWithdrawalMenu.class);
        entry(menu, 2);
        CardlessATMForm form = next(menu, CardlessATMForm.class);
        choose(form, R.id.spinneraccount, form.dropDownList, 0);
        type(form, R.id.editmobilenum, "07701234567");
        type(form, R.id.editamount, "60000");
        click(form, R.id.txtvewsubmit);
        waitForAnswer();

        ResultActivityNew result = check(form, ResultActivityNew.class);
        assertTrue(table(result), table(result).contains("Amount : 60000.00 IQD Code : 480001 "));
        assertEquals("1190000.00", bank.balance(ACCOUNT));
    }

    @Test
    public void aCardlessAtmWithdrawalAboveTheBalanceShowsTheBanksMessage() {
        CardlessWithdrawalMenu menu = menu(CardlessWithdrawalMenu.class);
        entry(menu, 2);
        CardlessATMForm form = next(menu, CardlessATMForm.class);
        choose(form, R.id.spinneraccount, form.dropDownList, 0);
        type(form, R.id.editmobilenum, "07701234567");
        type(form, R.id.editamount, "2000000");
        click(form, R.id.txtvewsubmit);
        waitForAnswer();

        assertEquals("Insufficient balance", dialogText(R.id.message));
        assertEquals("1250000.00", bank.balance(ACCOUNT));
    }
}
