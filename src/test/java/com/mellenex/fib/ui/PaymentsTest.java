package com.mellenex.fib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.mellenex.fib.BankTestBase;
import com.mellenex.fib.BillPay.AddBillerForm;
import com.mellenex.fib.More.BeneficiaryMenu;
import com.mellenex.fib.postlogin.ft.trf.BillerFormFinal;
import com.mellenex.fib.postlogin.ft.trf.BillersConfirmation;
import com.mellenex.fib.postlogin.ft.trf.FundsTransferMenus;
import com.mellenex.fib.ui.ftsamebank.withoutbenf.AddDelBeneCardsForm;
import com.mellenex.fib.ui.ftsamebank.withoutbenf.BillersWithBeneForm;
import com.mellenex.fib.ui.ftsamebank.withoutbenf.BillpaymentMainActivity;
import com.mellenex.fib.ui.ftsamebank.withoutbenf.EditBeneBillPay;
import com.mellenex.fib.ui.ftsamebank.withoutbenf.EditBeneCardsForm;
import com.mellenex.fib.ui.ftsamebank.withoutbenf.FTOtherCardActivity3;
import com.mellenex.fib.ui.ftsamebank.withoutbenf.FTOtherCardsActivity;
import com.mellenex.fib.ui.ftsamebank.withoutbenf.OtherCardsBene;

import org.junit.Test;

import bank.Payments;

/** Transfers to other banks' cards, card beneficiaries, bill payment and biller beneficiaries. */
public class PaymentsTest extends BankTestBase {

    @Test
    public void transferToACardWithoutBeneficiary() {
        FTOtherCardsActivity screen = openMenuEntry(FundsTransferMenus.class, 2, FTOtherCardsActivity.class);
        type(screen, R.id.cardnum, "4111111111111111");
        type(screen, R.id.confirmcardnum, "4111111111111111");
        type(screen, R.id.editmobileNum, "07501112233");
        click(screen, R.id.txtvewsubmit);
        waitForAnswer();
        FTOtherCardActivity3 form = next(screen, FTOtherCardActivity3.class);
        pickFromDropDown(form, R.id.spinneraccount, 0);
        type(form, R.id.edtamount, "25000");
        type(form, R.id.edtremarks, "rent");
        click(form, R.id.txtvewsubmit);
        waitForAnswer();
        ResultActivityNew result = confirmWithMpin(form, "1234", ResultActivityNew.class);
        assertTrue(result.getIntent().getStringExtra("message").contains("4111 **** **** 1111"));
        assertEquals("1225000.00", bank.balance("0011000123456"));
        assertEquals("D 25000.00 To card 4111 **** **** 1111 (rent)",
                Payments.transactions(bank, "ahmed", "FIB_FTTOCARD_MINISTATEMENT").get(0));
    }

    @Test
    public void transferToACardBeneficiary() {
        FTOtherCardsActivity screen = openMenuEntry(FundsTransferMenus.class, 2, FTOtherCardsActivity.class);
        click(screen, R.id.withoutbene_ll);
        waitForAnswer();
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.miniitemlist)).getAdapter().getItemCount());
        clickInRow(screen, R.id.miniitemlist, 0, R.id.currency);
        pickFromDropDown(screen, R.id.spinneraccount, 0);
        type(screen, R.id.edtamount, "40000");
        click(screen, R.id.txtvewsubmit);
        waitForAnswer();
        confirmWithMpin(screen, "1234", ResultActivityNew.class);
        assertEquals("1210000.00", bank.balance("0011000123456"));
        assertEquals("D 40000.00 To card 4012 **** **** 1881 Layla Omar",
                Payments.transactions(bank, "ahmed", "FIB_FTTOCARD_MINISTATEMENT").get(0));
    }

    /** The card beneficiaries menu entry's list, once the bank answered. */
    private OtherCardsBene cardBeneficiaries() {
        return openEntry(startScreen(BeneficiaryMenu.class), 1, OtherCardsBene.class);
    }

    @Test
    public void addAndDeleteCardBeneficiaries() {
        OtherCardsBene screen = openMenuEntry(BeneficiaryMenu.class, 1, OtherCardsBene.class);
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.miniitemlist)).getAdapter().getItemCount());
        click(screen, R.id.add_bene);
        AddDelBeneCardsForm form = next(screen, AddDelBeneCardsForm.class);
        type(form, R.id.editbenname, "Karwan Ali");
        type(form, R.id.editbenacntnum, "4111111111111111");
        type(form, R.id.confirmeditbenacntnum, "4111111111111111");
        type(form, R.id.editmobileNum, "07504445566");
        click(form, R.id.txtvewsubmit);
        waitForAnswer();
        confirmWithMpin(form, "1234", ResultActivityNew.class);
        assertEquals("[CB1~Layla Omar~4012888888881881~07711112222, CB101~Karwan Ali~4111111111111111~07504445566]",
                Payments.cardBeneficiaries(bank, "ahmed").toString());

        screen = cardBeneficiaries();
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.miniitemlist)).getAdapter().getItemCount());
        clickInRow(screen, R.id.miniitemlist, 0, R.id.reason);
        clickDialog(R.id.acceptBtn);
        enterMpin(screen, "1234", ResultActivityNew.class);
        assertEquals(1, ((RecyclerView) cardBeneficiaries().findViewById(R.id.miniitemlist)).getAdapter().getItemCount());
        assertEquals("[CB101~Karwan Ali~4111111111111111~07504445566]", Payments.cardBeneficiaries(bank, "ahmed").toString());
    }

    /** Bill Payment's "with beneficiary" tab: the first biller beneficiary's form, its account and amount sent. */
    private BillersConfirmation billToBeneficiary(String amount) {
        BillpaymentMainActivity screen = openAsAhmed(BillpaymentMainActivity.class);
        click(screen, R.id.withbene_ll);
        waitForAnswer();
        clickInRow(screen, R.id.miniitemlist, 0, R.id.currency);
        BillersWithBeneForm form = next(screen, BillersWithBeneForm.class);
        assertEquals("Home electricity", text(form, R.id.form_header));
        pickFromDropDown(form, R.id.spinneraccount, 0);
        type(form, R.id.edtamount, amount);
        click(form, R.id.txtvewsubmit);
        waitForAnswer();
        return next(form, BillersConfirmation.class);
    }

    @Test
    public void payABillToABillerBeneficiary() {
        BillersConfirmation confirmation = billToBeneficiary("45000");
        click(confirmation, R.id.txtvewsubmit);
        ResultActivityNew result = enterMpin(confirmation, "1234", ResultActivityNew.class);
        assertEquals("The bill of Erbil Electricity has been paid.", result.getIntent().getStringExtra("message"));
        assertEquals("1205000.00", bank.balance("0011000123456"));
        assertEquals("0.00", Payments.due(bank, "EL01", "1002003004"));
        assertEquals("D 45000.00 Erbil Electricity (electricity) 1002003004",
                Payments.transactions(bank, "ahmed", "FIB_ELECTRICITY_BILLER_MINISTMT").get(0));
    }

    @Test
    public void anAmountOutsideTheBillersLimitsIsRefusedAndACancelGoesHome() {
        BillersConfirmation confirmation = billToBeneficiary("45000");
        type(confirmation, R.id.cheqamount, "1500000");
        click(confirmation, R.id.txtvewsubmit);
        assertEquals("The amount must not exceed 1000000.", dialogText(R.id.message));
        assertNull(shadowOf(confirmation).getNextStartedActivity());
        click(confirmation, R.id.txtvewcancel);
        waitForAnswer();
        next(confirmation, DashBoardActivity.class);
        assertEquals("1250000.00", bank.balance("0011000123456"));
    }

    /** The Beneficiaries menu's biller beneficiaries (the list with edit and delete), once the bank answered. */
    private BillpaymentMainActivity billerBeneficiaries() {
        return openEntry(startScreen(BeneficiaryMenu.class), 2, BillpaymentMainActivity.class);
    }

    @Test
    public void editAndDeleteABillerBeneficiary() {
        loginAsAhmed();
        BillpaymentMainActivity screen = billerBeneficiaries();
        clickInRow(screen, R.id.miniitemlist, 0, R.id.currency);
        waitForAnswer();
        EditBeneBillPay edit = next(screen, EditBeneBillPay.class);
        assertEquals("1002003004", text(edit, R.id.accnum));
        type(edit, R.id.editreason, "Flat electricity");
        click(edit, R.id.txtvewsubmit);
        waitForAnswer();
        confirmWithMpin(edit, "1234", ResultActivityNew.class);
        assertEquals("[BB1~EL01~1002003004~Flat electricity]", Payments.billerBeneficiaries(bank, "ahmed").toString());

        screen = billerBeneficiaries();
        clickInRow(screen, R.id.miniitemlist, 0, R.id.reason);
        clickDialog(R.id.acceptBtn);
        waitForAnswer();
        enterMpin(screen, "1234", ResultActivityNew.class);
        assertEquals("[]", Payments.billerBeneficiaries(bank, "ahmed").toString());
        assertEquals("No biller beneficiaries found.",
                text(billerBeneficiaries(), R.id.tv_detail));
    }

    @Test
    public void addABillerBeneficiary() {
        BillpaymentMainActivity screen = openAsAhmed(BillpaymentMainActivity.class);
        click(screen, R.id.withbene_ll);
        waitForAnswer();
        click(screen, R.id.add_bene);
        waitForAnswer();
        AddBillerForm form = next(screen, AddBillerForm.class);
        pickFromDropDown(form, R.id.spinnerbillers, 1);
        waitForAnswer();
        assertEquals("Line Type", form.fields[0].getHint().toString());
        pickFromDropDown(form, R.id.spinneraccount, 0);
        type(form, R.id.edtmeterornum, "07701234567");
        type(form, R.id.edtbenname, "My phone");
        form.fields[0].setText("postpaid");
        click(form, R.id.txtvewsubmit);
        waitForAnswer();
        confirmWithMpin(form, "1234", ResultActivityNew.class);
        assertEquals("[BB1~EL01~1002003004~Home electricity, BB101~TC01~07701234567~My phone]",
                Payments.billerBeneficiaries(bank, "ahmed").toString());
    }

    @Test
    public void payABillWithoutBeneficiary() {
        BillpaymentMainActivity screen = openAsAhmed(BillpaymentMainActivity.class);
        RecyclerView tiles = screen.findViewById(R.id.miniitemlist);
        assertEquals(3, tiles.getAdapter().getItemCount());
        tiles.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitForAnswer();
        BillerFormFinal form = next(screen, BillerFormFinal.class);
        assertEquals("Salahaddin University", text(form, R.id.form_header));
        pickFromDropDown(form, R.id.spinnerservice, 0);
        form.editFields[0].setText("20231234");
        form.editFields[1].setText("750000");
        form.editFields[2].setText("Engineering");
        form.dropdownFields[0].dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        tapItem(form.dropdownList, 0);
        click(form, R.id.txtvewsubmit);
        waitForAnswer();
        BillersConfirmation confirmation = next(form, BillersConfirmation.class);
        type(confirmation, R.id.cheqamount, "750000");
        click(confirmation, R.id.txtvewsubmit);
        enterMpin(confirmation, "1234", ResultActivityNew.class);
        assertEquals("500000.00", bank.balance("0011000123456"));
        assertEquals("0.00", Payments.due(bank, "UN01", "20231234"));
        assertEquals("D 750000.00 Salahaddin University (university) 20231234",
                Payments.transactions(bank, "ahmed", "FIB_UNIVERSITY_BILLER_MINISTMT").get(0));
    }

    @Test
    public void editACardBeneficiary() {
        OtherCardsBene screen = openMenuEntry(BeneficiaryMenu.class, 1, OtherCardsBene.class);
        clickInRow(screen, R.id.miniitemlist, 0, R.id.tv_detail);
        waitForAnswer();
        EditBeneCardsForm form = next(screen, EditBeneCardsForm.class);
        assertEquals("Edit Card Beneficiary", text(form, R.id.form_header));
        // the form opens with the beneficiary's details: only the name is changed
        assertEquals("Layla Omar 4012888888881881 4012888888881881 07711112222", text(form, R.id.editbenname) + " "
                + text(form, R.id.editbenacntnum) + " " + text(form, R.id.confirmeditbenacntnum) + " " + text(form, R.id.editmobileNum));
        type(form, R.id.editbenname, "Layla Omar Aziz");
        click(form, R.id.txtvewsubmit);
        waitForAnswer();
        confirmWithMpin(form, "1234", ResultActivityNew.class);
        assertEquals("[CB1~Layla Omar Aziz~4012888888881881~07711112222]", Payments.cardBeneficiaries(bank, "ahmed").toString());
    }
}
