package com.mellenex.fib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.mellenex.fib.BankTestBase;
import com.mellenex.fib.More.BeneficiaryMenu;
import com.mellenex.fib.Settings.AddDelStandingOrder;
import com.mellenex.fib.Settings.StandingOrderMenus;
import com.mellenex.fib.postlogin.ft.trf.FundsTransferMenus;
import com.mellenex.fib.ui.ftsamebank.withoutbenf.AddDelBeneForm;
import com.mellenex.fib.ui.ftsamebank.withoutbenf.BetweenOwnAccount;
import com.mellenex.fib.ui.ftsamebank.withoutbenf.EditBeneForm;
import com.mellenex.fib.ui.ftsamebank.withoutbenf.FTSamebankActivity;
import com.mellenex.fib.ui.ftsamebank.withoutbenf.SamebankActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Transfers within the bank, same-bank beneficiaries and standing orders, each through the MPIN confirmation. */
public class TransferTest extends BankTestBase {

    /** Logs in, opens the menu and taps its entry; gives the screen that the entry opened. */
    static <T extends Activity> T open(Class<? extends Activity> menuType, int entry, Class<T> screen) {
        next(login("ahmed", "1234"), DashBoardActivity.class);
        Activity menu = Robolectric.buildActivity(menuType).setup().get();
        waitForAnswer();
        tapItem(menu.findViewById(R.id.comRecyList), entry);
        waitForAnswer();
        return next(menu, screen);
    }

    /** From the MPIN check through the confirmation with this MPIN; gives the confirmation screen. */
    static Confirmation_MPINActivity confirm(Activity form, String mpin) {
        MpinCheck check = next(form, MpinCheck.class);
        click(check, R.id.txtvewsubmit);
        Confirmation_MPINActivity confirmation = next(check, Confirmation_MPINActivity.class);
        confirmation.pinEntry.setText(mpin);
        click(confirmation, R.id.txtvewsubmit);
        waitForAnswer();
        return confirmation;
    }

    /** All that the result screen shows: its message or its table of details. */
    static String result(Activity confirmation) {
        return text(next(confirmation, ResultActivityNew.class).getWindow().getDecorView());
    }

    static String text(View view) {
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    private BetweenOwnAccount ownAccountForm(String amount) {
        BetweenOwnAccount form = open(FundsTransferMenus.class, 0, BetweenOwnAccount.class);
        click(form, R.id.spinneraccount);
        tapItem(form.findViewById(R.id.rv_app_drop_down), 0);
        click(form, R.id.spinnertoaccount_dd);
        tapItem(form.findViewById(R.id.rv_app_drop_down), 1);
        type(form, R.id.edtamount, amount);
        click(form, R.id.txtvewsubmit);
        waitForAnswer();
        return form;
    }

    @Test
    public void ownAccountTransferMovesTheAmount() {
        BetweenOwnAccount form = ownAccountForm("1500");
        assertTrue(result(confirm(form, "1234")).contains("FIB100001"));
        assertEquals("4900.50", bank.balance("0011000123457"));
        DashBoardActivity dashboard = next(login("ahmed", "1234"), DashBoardActivity.class);
        android.widget.LinearLayout accounts = dashboard.findViewById(R.id.accountsList);
        assertEquals("1248500.00 IQD", ((TextView) accounts.getChildAt(0).findViewById(R.id.accountBalance)).getText().toString());
    }

    @Test
    public void wrongMpinIsRefusedAndMovesNothing() {
        Confirmation_MPINActivity confirmation = confirm(ownAccountForm("1500"), "9999");
        assertTrue(dialogText(R.id.message).contains("Invalid MPIN"));
        assertNull(shadowOf(confirmation).getNextStartedActivity());
        assertEquals("1250000.00", bank.balance("0011000123456"));
    }

    @Test
    public void amountAboveTheMaximumGetsTheFormsMessage() {
        BetweenOwnAccount form = ownAccountForm("6000000");
        assertEquals(form.getString(R.string.MAXAMTerr) + " 5000000", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    /** Picks entry {@code position} of the drop-down list that the field opens. */
    static void pick(Activity screen, int field, int position) {
        click(screen, field);
        tapItem(screen.findViewById(R.id.rv_app_drop_down), position);
    }

    /** Clicks a view of a row of a list. */
    static void clickRow(Activity screen, int list, int position, int view) {
        RecyclerView rows = screen.findViewById(list);
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(view).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void sameBankTransferToAnotherCustomersCif() {
        FTSamebankActivity transfer = open(FundsTransferMenus.class, 1, FTSamebankActivity.class);
        type(transfer, R.id.edtToAccOrCif, "100235");
        pick(transfer, R.id.spinneraccount, 0);
        click(transfer, R.id.txtvewsubmit);
        waitForAnswer();
        assertEquals("Sara Hassan", ((TextView) transfer.findViewById(R.id.editbenname)).getText().toString());
        type(transfer, R.id.edtFtAmt, "25000");
        click(transfer, R.id.txtvewsubmit);
        waitForAnswer();
        assertTrue(result(confirm(transfer, "1234")).contains("0011000234567"));
        assertEquals("1225000.00", bank.balance("0011000123456"));
        assertEquals("875000.00", bank.balance("0011000234567"));
    }

    @Test
    public void sameBankTransferToABeneficiary() {
        FTSamebankActivity transfer = open(FundsTransferMenus.class, 1, FTSamebankActivity.class);
        click(transfer, R.id.withoutbene_ll);
        waitForAnswer();
        clickRow(transfer, R.id.miniitemlist, 0, R.id.currency);
        pick(transfer, R.id.spinneraccount, 0);
        type(transfer, R.id.edtamount, "1000");
        click(transfer, R.id.txtvewsubmit);
        waitForAnswer();
        assertTrue(result(confirm(transfer, "1234")).contains("FIB100001"));
        assertEquals("851000.00", bank.balance("0011000234567"));
    }

    /** The names of the same-bank beneficiaries that the Beneficiaries menu lists now. */
    private String beneficiaries() {
        SamebankActivity list = Robolectric.buildActivity(SamebankActivity.class).setup().get();
        waitForAnswer();
        return text(list.findViewById(R.id.miniitemlist));
    }

    @Test
    public void sameBankBeneficiariesAreAddedEditedAndDeleted() {
        SamebankActivity list = open(BeneficiaryMenu.class, 0, SamebankActivity.class);
        click(list, R.id.add_bene);
        AddDelBeneForm add = next(list, AddDelBeneForm.class);
        type(add, R.id.editbenname, "Omar Aziz");
        type(add, R.id.editbenacntnum, "0011000345678");
        type(add, R.id.editmobileNum, "07809876543");
        click(add, R.id.txtvewsubmit);
        waitForAnswer();
        result(confirm(add, "1234"));
        assertTrue(beneficiaries().contains("Omar Aziz"));

        clickRow(list, R.id.miniitemlist, 0, R.id.currency);
        waitForAnswer();
        EditBeneForm edit = next(list, EditBeneForm.class);
        type(edit, R.id.editreason, "Sara H.");
        click(edit, R.id.txtvewsubmit);
        result(confirm(edit, "1234"));
        assertTrue(beneficiaries().contains("Sara H."));

        clickRow(list, R.id.miniitemlist, 0, R.id.reason);
        clickDialog(R.id.acceptBtn);
        Confirmation_MPINActivity confirmation = next(list, Confirmation_MPINActivity.class);
        confirmation.pinEntry.setText("1234");
        click(confirmation, R.id.txtvewsubmit);
        waitForAnswer();
        result(confirmation);
        String now = beneficiaries();
        assertTrue(now.contains("Omar Aziz") && !now.contains("Sara"));
    }

    /** Picks today + {@code days} in the date picker that the view opens. */
    private static void date(Activity form, int view, int days) {
        click(form, view);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        java.time.LocalDate day = java.time.LocalDate.now().plusDays(days);
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void standingOrdersAreAddedAndDeleted() {
        AddDelStandingOrder add = open(StandingOrderMenus.class, 0, AddDelStandingOrder.class);
        pick(add, R.id.spinneraccount, 0);
        pick(add, R.id.spinnerbeneficiary, 0);
        pick(add, R.id.spinnerfrequency, 1);
        type(add, R.id.editOrderName, "Rent");
        type(add, R.id.amount, "300000");
        date(add, R.id.txtvewdstart, 1);
        date(add, R.id.txtvewend, 90);
        click(add, R.id.txtvewsubmit);
        waitForAnswer();
        assertTrue(result(confirm(add, "1234")).contains("SO2"));

        AddDelStandingOrder delete = open(StandingOrderMenus.class, 1, AddDelStandingOrder.class);
        pick(delete, R.id.spinnerid, 1);
        assertTrue(((TextView) delete.findViewById(R.id.spinnerid)).getText().toString().contains("Monthly 300000.00"));
        pick(delete, R.id.spinnerid, 0);
        click(delete, R.id.txtvewsubmit);
        waitForAnswer();
        result(confirm(delete, "1234"));
        delete = open(StandingOrderMenus.class, 1, AddDelStandingOrder.class);
        pick(delete, R.id.spinnerid, 0);
        assertTrue(((TextView) delete.findViewById(R.id.spinnerid)).getText().toString().contains("Monthly 300000.00"));
    }
}
