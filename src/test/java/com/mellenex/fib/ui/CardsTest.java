package com.mellenex.fib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mellenex.fib.BankTestBase;
import com.mellenex.fib.More.CardlessWithdrawalMenu;
import com.mellenex.fib.More.GenerateQRCode;
import com.mellenex.fib.More.Merchant;
import com.mellenex.fib.More.MoreMenus;
import com.mellenex.fib.More.RaiseDispute;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import bank.Cards;

/** Card services, cardless cash and vouchers, QR payments and disputes, driven from the menus as ahmed. */
public class CardsTest extends BankTestBase {

    static final String CARD = "4111111111111111", ACCOUNT = "0011000123456", MERCHANT = "0019000000001";

    /** A menu as the logged-in customer opens it, once its recent transactions have come. */
    private <T extends Activity> T menu(Class<T> type) {
        next(login("ahmed", "1234"), DashBoardActivity.class);
        T menu = Robolectric.buildActivity(type).setup().get();
        waitForAnswer();
        return menu;
    }

    /** Opens a menu as ahmed, taps its entry and gives the screen that the entry opened. */
    private <T extends Activity> T open(Class<? extends Activity> menu, int position, Class<T> screen) {
        Activity opened = menu(menu);
        entry(opened, position);
        return next(opened, screen);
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
        GeneratenactivatepinForm form = open(CardManagementMenu.class, 0, GeneratenactivatepinForm.class);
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
        ChangeResetPin form = open(CardManagementMenu.class, 1, ChangeResetPin.class);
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
        GeneratenactivatepinForm form = open(CardManagementMenu.class, 0, GeneratenactivatepinForm.class);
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
        UnBlockatmForm form = open(CardManagementMenu.class, 2, UnBlockatmForm.class);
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
        GenerateVoucher form = open(CardlessWithdrawalMenu.class, 0, GenerateVoucher.class);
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
        // the list that the menu kept from the bank's answer
        assertTrue(unnamed.AppUtils2.lastResponse.contains("480001~25000.00 IQD for 07701234567"));
    }

    @Test
    public void cashAtAnAgentTakesTheAmountFromTheAccount() {
        CardlessWithdrawal form = open(FawryMenu.class, 1, CardlessWithdrawal.class);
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
        Remittance form = open(CardlessWithdrawalMenu.class, 1, Remittance.class);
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
        CardlessATMForm form = open(CardlessWithdrawalMenu.class, 2, CardlessATMForm.class);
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
        CardlessATMForm form = open(CardlessWithdrawalMenu.class, 2, CardlessATMForm.class);
        choose(form, R.id.spinneraccount, form.dropDownList, 0);
        type(form, R.id.editmobilenum, "07701234567");
        type(form, R.id.editamount, "2000000");
        click(form, R.id.txtvewsubmit);
        waitForAnswer();

        assertEquals("Insufficient balance", dialogText(R.id.message));
        assertEquals("1250000.00", bank.balance(ACCOUNT));
    }

    @Test
    public void aDisputeIsRecordedAndItsReferenceShown() {
        RaiseDispute form = open(MoreMenus.class, 1, RaiseDispute.class);
        choose(form, R.id.spinnerservice, form.rvDropDown, 0);
        click(form, R.id.txtvewdstart);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2026, 11, 8);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(form, R.id.txtvewtime);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(14, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        type(form, R.id.editreason, "The ATM gave no cash");
        click(form, R.id.txtvewsubmit);
        waitForAnswer();

        assertEquals("Your dispute is registered with reference FIB100001.", dialogText(R.id.message));
        String type = form.getResources().getStringArray(R.array.disputeServiceCodes)[0];
        assertEquals(List.of("FIB100001~" + type + "~08/12/2026 14:30~The ATM gave no cash"), Cards.disputes(bank, "ahmed"));
    }

    /** The merchant payment screen, its scanner handed the code; the customer chooses the account to pay from. */
    private Merchant scan(String code) {
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Merchant merchant = open(MoreMenus.class, 2, Merchant.class);
        merchant.mScannerView.deliver(code);
        choose(merchant, R.id.spinneraccount, merchant.rvAppDropDown, 0);
        type(merchant, R.id.editremarks, "Groceries");
        return merchant;
    }

    @Test
    public void aDynamicQrCodePaysTheMerchantItsAmount() {
        Merchant merchant = scan("{\"amount\":\"15000\",\"accountNumber\":\"" + MERCHANT
                + "\",\"reference\":\"INV-7781\",\"name\":\"Baghdad Mart\"}");
        click(merchant, R.id.txtvewsubmit);
        waitForAnswer();

        ResultActivityNew result = check(merchant, ResultActivityNew.class);
        assertTrue(table(result), table(result).contains("Merchant : Baghdad Mart Amount : 15000.00 "));
        assertEquals("1235000.00", bank.balance(ACCOUNT));
        assertEquals("15000.00", bank.balance(MERCHANT));
    }

    @Test
    public void aStaticQrCodePaysTheMerchantTheAmountTyped() {
        Merchant merchant = scan("{\"mobile\":\"07700000001\",\"accountNumber\":\"" + MERCHANT
                + "\",\"name\":\"Baghdad Mart\"}");
        type(merchant, R.id.editmeramount1, "8500");
        click(merchant, R.id.txtvewsubmit);
        waitForAnswer();

        check(merchant, ResultActivityNew.class);
        assertEquals("1241500.00", bank.balance(ACCOUNT));
        assertEquals("8500.00", bank.balance(MERCHANT));
    }

    @Test
    public void aQrPaymentFromTheDrawerPaysFromTheChosenAccount() {
        GenerateQRCode form = menu(GenerateQRCode.class);
        choose(form, R.id.spinneraccount, form.rvAppDropDown, 0);
        type(form, R.id.editmerchantacc, MERCHANT);
        type(form, R.id.editmeramount, "12000");
        type(form, R.id.editmobileNum, "07701234567");
        type(form, R.id.editremarks, "Lunch");
        click(form, R.id.txtvewsubmit);
        waitForAnswer();

        PayMerchantResult result = confirm(form, "1234", PayMerchantResult.class);
        assertEquals("Ahmed Karim", result.getIntent().getStringExtra("customerName"));
        assertEquals("1238000.00", bank.balance(ACCOUNT));
        assertEquals("12000.00", bank.balance(MERCHANT));
    }
}
