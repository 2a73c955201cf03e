package com.mellenex.fib.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.LocalDate;
import java.util.List;

import bank.Cards;

/** Card services, cardless cash and vouchers, QR payments and disputes, driven from the menus as ahmed. */
public class CardsTest extends BankTestBase {

    static final String CARD = "4111111111111111", ACCOUNT = "0011000123456", MERCHANT = "0019000000001";

    /** The rows of a result's table, each cell followed by a space. */
    private static String table(Activity result) {
        return texts(result.findViewById(R.id.tableresult)).replace('\n', ' ');
    }

    /** The PIN form of the Card Management menu's entry, sent with the first card and the PIN typed twice. */
    private static <T extends Activity> T pinForm(int entry, Class<T> screen, String pin, String confirmation) {
        T form = openMenuEntry(CardManagementMenu.class, entry, screen);
        pickFromDropDown(form, R.id.spinneraccount, 0);
        type(form, R.id.editcardnewpin, pin);
        type(form, R.id.editcardconfnewpin, confirmation);
        click(form, R.id.txtvewsubmit);
        return form;
    }

    @Test
    public void generatingAPinGivesTheCardItsPinAndActivatesIt() {
        GeneratenactivatepinForm form = pinForm(0, GeneratenactivatepinForm.class, "4826", "4826");
        waitForAnswer();

        ResultActivityNew result = enterMpin(form, "1234", ResultActivityNew.class);
        assertEquals("The new PIN of card 4111 **** 1111 is set and the card is active.", text(result, R.id.txtvew1));
        assertEquals("4826", Cards.pin(bank, CARD));
        assertTrue(Cards.active(bank, CARD));
    }

    @Test
    public void changingAPinGivesTheCardTheNewPin() {
        ChangeResetPin form = pinForm(1, ChangeResetPin.class, "7310", "7310");
        waitForAnswer();

        enterMpin(form, "1234", ResultActivityNew.class);
        assertEquals("7310", Cards.pin(bank, CARD));
    }

    @Test
    public void mismatchedPinsAreRefusedByTheForm() {
        GeneratenactivatepinForm form = pinForm(0, GeneratenactivatepinForm.class, "4826", "4827");

        assertEquals(form.getString(R.string.pinMismatch), ShadowToast.getTextOfLatestToast());
        assertNull(org.robolectric.Shadows.shadowOf(form).getNextStartedActivity());
        assertNull(Cards.pin(bank, CARD));
    }

    @Test
    public void unblockingTheBlockedCardMakesItUsableAgain() {
        UnBlockatmForm form = openMenuEntry(CardManagementMenu.class, 2, UnBlockatmForm.class);
        pickFromDropDown(form, R.id.spinneraccount, 1);
        click(form, R.id.txtvewsubmit);
        waitForAnswer();

        Confirmation_MPINActivityMessage confirmation = next(form, Confirmation_MPINActivityMessage.class);
        assertEquals("Do you want to unblock card 5500 **** 0004?",
                ((TextView) confirmation.findViewById(R.id.messagetxt)).getText().toString());
        type(confirmation, R.id.txt_pin_entry, "1234");
        click(confirmation, R.id.txtvewsubmit);
        waitForAnswer();
        ResultActivityNew result = next(confirmation, ResultActivityNew.class);
        assertEquals("The card 5500 **** 0004 is unblocked and active again.", text(result, R.id.txtvew1));
        assertTrue(Cards.unblocked(bank, "5500000000000004"));
    }

    @Test
    public void aCashVoucherTakesTheAmountAndIsListedWithTheVouchers() {
        GenerateVoucher form = openMenuEntry(CardlessWithdrawalMenu.class, 0, GenerateVoucher.class);
        pickFromDropDown(form, R.id.spinneraccount, 0);
        type(form, R.id.amount, "25000");
        type(form, R.id.mobilenumber, "07701234567");
        click(form, R.id.txtvewsubmit);
        waitForAnswer();

        ResultActivityNew result = confirmWithMpin(form, "1234", ResultActivityNew.class);
        assertEquals("Your cash voucher 480001 of 25000.00 IQD is ready.", text(result, R.id.txtvew1));
        assertEquals("1225000.00", bank.balance(ACCOUNT));

        // View the Vouchers: the voucher field lists what the bank holds, the new voucher with the seed's
        CardlessWithdrawal vouchers = openEntry(startScreen(FawryMenu.class), 1, CardlessWithdrawal.class);
        assertEquals(android.view.View.GONE, vouchers.findViewById(R.id.amount).getVisibility());
        assertHinted(vouchers, R.id.spinnervoucher, R.id.mobilenumber);
        pickFromDropDown(vouchers, R.id.spinnervoucher, 0);
        assertEquals("480001", text(vouchers, R.id.spinnervoucher));
        String list = texts(vouchers.findViewById(R.id.rv_app_drop_down));
        assertTrue(list, list.contains("558201") && list.contains("480001"));
    }

    @Test
    public void aRemittanceTakesTheAmountAndShowsItsCodeAsAQrCode() {
        Remittance form = openMenuEntry(CardlessWithdrawalMenu.class, 1, Remittance.class);
        pickFromDropDown(form, R.id.spinneraccount, 0);
        type(form, R.id.amount, "2000000"); // above the balance: the bank's message
        click(form, R.id.txtvewsubmit);
        waitForAnswer();
        assertEquals("Insufficient balance", dialogText(R.id.message));
        type(form, R.id.amount, "100000");
        type(form, R.id.remarks, "For my brother");
        click(form, R.id.txtvewsubmit);
        waitForAnswer();

        PayMerchantResult result = confirmWithMpin(form, "1234", PayMerchantResult.class);
        assertEquals("Remittance code 480001: the receiver takes 100000.00 IQD with it.", result.getIntent().getStringExtra("qrData"));
        assertEquals("1150000.00", bank.balance(ACCOUNT));
    }

    /** The cardless ATM withdrawal form of the Cardless Cash menu, sent for the amount from the first account. */
    private CardlessATMForm cardlessAtmForm(String amount) {
        CardlessATMForm form = openMenuEntry(CardlessWithdrawalMenu.class, 2, CardlessATMForm.class);
        pickFromDropDown(form, R.id.spinneraccount, 0);
        type(form, R.id.editmobilenum, "07701234567");
        type(form, R.id.editamount, amount);
        click(form, R.id.txtvewsubmit);
        waitForAnswer();
        return form;
    }

    @Test
    public void aCardlessAtmWithdrawalTakesTheAmountAndGivesACode() {
        CardlessATMForm form = cardlessAtmForm("60000");

        ResultActivityNew result = confirmWithMpin(form, "1234", ResultActivityNew.class);
        assertTrue(table(result), table(result).contains("Amount : 60000.00 IQD Code : 480001 "));
        assertEquals("1190000.00", bank.balance(ACCOUNT));
    }

    @Test
    public void aCardlessAtmWithdrawalAboveTheBalanceShowsTheBanksMessage() {
        CardlessATMForm form = cardlessAtmForm("2000000");

        assertEquals("Insufficient balance", dialogText(R.id.message));
        assertEquals("1250000.00", bank.balance(ACCOUNT));
    }

    @Test
    public void aDisputeIsRecordedAndItsReferenceShown() {
        RaiseDispute form = openMenuEntry(MoreMenus.class, 1, RaiseDispute.class);
        pickFromDropDown(form, R.id.spinnerservice, 0);
        pickDate(form, R.id.txtvewdstart, LocalDate.of(2026, 12, 8));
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
        Merchant merchant = openMenuEntry(MoreMenus.class, 2, Merchant.class);
        merchant.mScannerView.deliver(code);
        pickFromDropDown(merchant, R.id.spinneraccount, 0);
        type(merchant, R.id.editremarks, "Groceries");
        return merchant;
    }

    @Test
    public void aDynamicQrCodePaysTheMerchantItsAmount() {
        Merchant merchant = scan("{\"amount\":\"15000\",\"accountNumber\":\"" + MERCHANT
                + "\",\"reference\":\"INV-7781\",\"name\":\"Baghdad Mart\"}");
        click(merchant, R.id.txtvewsubmit);
        waitForAnswer();

        ResultActivityNew result = confirmWithMpin(merchant, "1234", ResultActivityNew.class);
        assertTrue(table(result), table(result).contains("Merchant : Baghdad Mart Amount : 15000.00 "));
        assertEquals("1235000.00", bank.balance(ACCOUNT));
        assertEquals("15000.00", bank.balance(MERCHANT));
    }

    /** The merchant's static code scanned, the amount typed and sent. */
    private Merchant payByStaticCode(String amount) {
        Merchant merchant = scan("{\"mobile\":\"07700000001\",\"accountNumber\":\"" + MERCHANT
                + "\",\"name\":\"Baghdad Mart\"}");
        type(merchant, R.id.editmeramount1, amount);
        click(merchant, R.id.txtvewsubmit);
        return merchant;
    }

    @Test
    public void aStaticQrCodePaysTheMerchantTheAmountTyped() {
        Merchant merchant = payByStaticCode("8500");
        waitForAnswer();

        confirmWithMpin(merchant, "1234", ResultActivityNew.class);
        assertEquals("1241500.00", bank.balance(ACCOUNT));
        assertEquals("8500.00", bank.balance(MERCHANT));
    }

    @Test
    public void aStaticQrAmountThatTheFormRefusesIsNotSent() {
        Merchant merchant = payByStaticCode(".5");
        assertEquals(merchant.getString(R.string.amountvalidation), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGalleryPermissionRefusedOnceIsAskedAgainAndTheFormKept() {
        Merchant merchant = scan("{\"mobile\":\"07700000001\",\"accountNumber\":\"" + MERCHANT + "\",\"name\":\"Baghdad Mart\"}");
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(merchant.getApplication()).denyPermissions(storage);
        click(merchant, R.id.scanGrallay);
        ShadowActivity.PermissionsRequest asked = shadowOf(merchant).getLastRequestedPermission();
        shadowOf(merchant.getPackageManager()).setShouldShowRequestPermissionRationale(storage[0], true);
        Intent refused = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, storage)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS,
                        new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        ReflectionHelpers.callInstanceMethod(Activity.class, merchant, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, asked.requestCode), ClassParameter.from(Intent.class, refused));

        assertNotSame(asked, shadowOf(merchant).getLastRequestedPermission());
        assertArrayEquals(storage, shadowOf(merchant).getLastRequestedPermission().requestedPermissions);
        assertEquals("Groceries", text(merchant, R.id.editremarks));
    }

    @Test
    public void aQrPaymentFromTheDrawerPaysFromTheChosenAccountConverted() {
        GenerateQRCode form = openAsAhmed(GenerateQRCode.class);
        pickFromDropDown(form, R.id.spinneraccount, 1);
        type(form, R.id.editmerchantacc, MERCHANT);
        type(form, R.id.editmeramount, "6.75");
        type(form, R.id.editmobileNum, "07701234567");
        type(form, R.id.editremarks, "Lunch");
        click(form, R.id.txtvewsubmit);
        waitForAnswer();

        PayMerchantResult result = enterMpin(form, "1234", PayMerchantResult.class);
        assertEquals("Ahmed Karim", result.getIntent().getStringExtra("customerName"));
        assertEquals("3393.75", bank.balance("0011000123457"));
        assertEquals("8842.50", bank.balance(MERCHANT)); // 6.75 USD at the bank's buy rate
    }
}
