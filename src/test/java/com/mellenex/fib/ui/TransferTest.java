package com.mellenex.fib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** Transfers within the bank, same-bank beneficiaries and standing orders, each through the MPIN confirmation. */
public class TransferTest extends BankTestBase {

    /** All that the result screen shows: its message or its table of details. */
    static String result(Activity confirmation) {
        return texts(next(confirmation, ResultActivityNew.class).getWindow().getDecorView());
    }

    /** The own-account transfer form, from the first account to the second, with the amount typed. */
    private BetweenOwnAccount filledOwnAccountForm(String amount) {
        BetweenOwnAccount form = openMenuEntry(FundsTransferMenus.class, 0, BetweenOwnAccount.class);
        pickFromDropDown(form, R.id.spinneraccount, 0);
        pickFromDropDown(form, R.id.spinnertoaccount_dd, 1);
        type(form, R.id.edtamount, amount);
        return form;
    }

    private BetweenOwnAccount ownAccountForm(String amount) {
        BetweenOwnAccount form = filledOwnAccountForm(amount);
        click(form, R.id.txtvewsubmit);
        waitForAnswer();
        return form;
    }

    @Test
    public void ownAccountTransferMovesTheAmount() {
        BetweenOwnAccount form = ownAccountForm("1500");
        assertTrue(result(confirmWithMpin(form, "1234")).contains("FIB100001"));
        assertEquals("3401.64", bank.balance("0011000123457")); // 1500 IQD at the bank's sell rate of USD, 1320
        DashBoardActivity dashboard = loginAsAhmed();
        android.widget.LinearLayout accounts = dashboard.findViewById(R.id.accountsList);
        assertEquals("1248500.00 IQD", ((TextView) accounts.getChildAt(0).findViewById(R.id.accountBalance)).getText().toString());
    }

    @Test
    public void anOfflineSubmitSaysSoAndLeavesTheFormToBeSentAgain() {
        BetweenOwnAccount form = filledOwnAccountForm("1500");
        for (NetworkInfo network : form.getSystemService(ConnectivityManager.class).getAllNetworkInfo()) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        click(form, R.id.txtvewsubmit);
        assertEquals(form.getString(R.string.netWorkErr), dialogText(R.id.message));
        assertTrue(form.findViewById(R.id.txtvewsubmit).isEnabled());
    }

    @Test
    public void wrongMpinIsRefusedAndMovesNothing() {
        Confirmation_MPINActivity confirmation = confirmWithMpin(ownAccountForm("1500"), "9999");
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

    @Test
    public void sameBankTransferToAnotherCustomersCif() {
        FTSamebankActivity transfer = openMenuEntry(FundsTransferMenus.class, 1, FTSamebankActivity.class);
        type(transfer, R.id.edtToAccOrCif, "100235");
        pickFromDropDown(transfer, R.id.spinneraccount, 0);
        click(transfer, R.id.txtvewsubmit);
        waitForAnswer();
        assertEquals("Sara Hassan", text(transfer, R.id.editbenname));
        type(transfer, R.id.edtFtAmt, "25000");
        click(transfer, R.id.txtvewsubmit);
        waitForAnswer();
        assertTrue(result(confirmWithMpin(transfer, "1234")).contains("0011000234567"));
        assertEquals("1225000.00", bank.balance("0011000123456"));
        assertEquals("875000.00", bank.balance("0011000234567"));
    }

    @Test
    public void sameBankTransferToABeneficiary() {
        FTSamebankActivity transfer = openMenuEntry(FundsTransferMenus.class, 1, FTSamebankActivity.class);
        click(transfer, R.id.withoutbene_ll);
        waitForAnswer();
        clickInRow(transfer, R.id.miniitemlist, 0, R.id.currency);
        pickFromDropDown(transfer, R.id.spinneraccount, 1);
        type(transfer, R.id.edtamount, "20");
        click(transfer, R.id.txtvewsubmit);
        waitForAnswer();
        assertTrue(result(confirmWithMpin(transfer, "1234")).contains("FIB100001"));
        assertEquals("3380.50", bank.balance("0011000123457"));
        assertEquals("876200.00", bank.balance("0011000234567")); // 20 USD at the bank's buy rate, 1310 IQD
    }

    /** The names of the same-bank beneficiaries that the Beneficiaries menu lists now. */
    private String beneficiaries() {
        return texts(startScreen(SamebankActivity.class).findViewById(R.id.miniitemlist));
    }

    @Test
    public void sameBankBeneficiariesAreAddedEditedAndDeleted() {
        SamebankActivity list = openMenuEntry(BeneficiaryMenu.class, 0, SamebankActivity.class);
        click(list, R.id.add_bene);
        AddDelBeneForm add = next(list, AddDelBeneForm.class);
        type(add, R.id.editbenname, "Omar Aziz");
        type(add, R.id.editbenacntnum, "0011000345678");
        type(add, R.id.editmobileNum, "07809876543");
        click(add, R.id.txtvewsubmit);
        waitForAnswer();
        result(confirmWithMpin(add, "1234"));
        assertTrue(beneficiaries().contains("Omar Aziz"));

        clickInRow(list, R.id.miniitemlist, 0, R.id.currency);
        waitForAnswer();
        EditBeneForm edit = next(list, EditBeneForm.class);
        type(edit, R.id.editreason, "Sara H.");
        click(edit, R.id.txtvewsubmit);
        result(confirmWithMpin(edit, "1234"));
        assertTrue(beneficiaries().contains("Sara H."));

        clickInRow(list, R.id.miniitemlist, 0, R.id.reason);
        assertEquals("Cancel", dialogText(R.id.denyBtn));
        clickDialog(R.id.acceptBtn);
        result(enterMpin(list, "1234"));
        String now = beneficiaries();
        assertTrue(now.contains("Omar Aziz") && !now.contains("Sara"));
    }

    @Test
    public void standingOrdersAreAddedAndDeleted() {
        AddDelStandingOrder add = openMenuEntry(StandingOrderMenus.class, 0, AddDelStandingOrder.class);
        assertHinted(add, R.id.spinneraccount, R.id.spinnerbeneficiary, R.id.spinnerfrequency, R.id.editOrderName,
                R.id.amount, R.id.txtvewdstart, R.id.txtvewend);
        pickFromDropDown(add, R.id.spinneraccount, 0);
        pickFromDropDown(add, R.id.spinnerbeneficiary, 0);
        click(add, R.id.spinnerfrequency);
        assertEquals("W\nWeekly\nM\nMonthly\nQ\nQuarterly\n", texts(add.findViewById(R.id.rv_app_drop_down)));
        tapItem(add.findViewById(R.id.rv_app_drop_down), 1);
        type(add, R.id.editOrderName, "Rent");
        type(add, R.id.amount, "300000");
        pickDate(add, R.id.txtvewdstart, LocalDate.now().plusDays(1));
        pickDate(add, R.id.txtvewend, LocalDate.now().plusDays(90));
        click(add, R.id.txtvewsubmit);
        waitForAnswer();
        assertTrue(result(confirmWithMpin(add, "1234")).contains("SO2"));

        AddDelStandingOrder delete = openMenuEntry(StandingOrderMenus.class, 1, AddDelStandingOrder.class);
        assertHinted(delete, R.id.spinnerid);
        pickFromDropDown(delete, R.id.spinnerid, 1);
        assertTrue(text(delete, R.id.spinnerid).contains("Monthly 300000.00"));
        pickFromDropDown(delete, R.id.spinnerid, 0);
        click(delete, R.id.txtvewsubmit);
        waitForAnswer();
        result(confirmWithMpin(delete, "1234"));
        delete = openMenuEntry(StandingOrderMenus.class, 1, AddDelStandingOrder.class);
        pickFromDropDown(delete, R.id.spinnerid, 0);
        assertTrue(text(delete, R.id.spinnerid).contains("Monthly 300000.00"));
    }
}
