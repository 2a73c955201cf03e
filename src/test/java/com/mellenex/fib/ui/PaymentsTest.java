package com.mellenex.fib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.mellenex.fib.BankTestBase;
import com.mellenex.fib.postlogin.ft.trf.FundsTransferMenus;
import com.mellenex.fib.ui.ftsamebank.withoutbenf.FTOtherCardActivity3;
import com.mellenex.fib.ui.ftsamebank.withoutbenf.FTOtherCardsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import bank.Payments;

/** Transfers to other banks' cards, card beneficiaries, bill payment and biller beneficiaries (issue 9). */
public class PaymentsTest extends BankTestBase {

    /** Logs in as ahmed, opens a menu and taps its entry; gives the screen the entry opened. */
    private <T extends Activity> T fromMenu(Class<? extends Activity> menuType, int entry, Class<T> screen) {
        next(login("ahmed", "1234"), DashBoardActivity.class);
        Activity menu = Robolectric.buildActivity(menuType).setup().get();
        waitForAnswer();
        tapItem(menu.findViewById(R.id.comRecyList), entry);
        T opened = next(menu, screen);
        waitForAnswer();
        return opened;
    }

    /** Picks the first of the customer's accounts from a form's drop-down list. */
    private static void pickAccount(Activity form) {
        click(form, R.id.spinneraccount);
        tapItem((RecyclerView) form.findViewById(R.id.rv_app_drop_down), 0);
    }

    /** From the screen that opened the MPIN check: confirms with the MPIN, gives the result screen. */
    private static ResultActivityNew confirm(Activity form, String mpin) {
        MpinCheck check = next(form, MpinCheck.class);
        click(check, R.id.txtvewsubmit);
        Confirmation_MPINActivity confirmation = next(check, Confirmation_MPINActivity.class);
        type(confirmation, R.id.txt_pin_entry, mpin);
        click(confirmation, R.id.txtvewsubmit);
        waitForAnswer();
        return next(confirmation, ResultActivityNew.class);
    }

    @Test
    public void transferToACardWithoutBeneficiary() {
        FTOtherCardsActivity screen = fromMenu(FundsTransferMenus.class, 2, FTOtherCardsActivity.class);
        type(screen, R.id.cardnum, "4111111111111111");
        type(screen, R.id.confirmcardnum, "4111111111111111");
        type(screen, R.id.editmobileNum, "07501112233");
        click(screen, R.id.txtvewsubmit);
        waitForAnswer();
        FTOtherCardActivity3 form = next(screen, FTOtherCardActivity3.class);
        pickAccount(form);
        type(form, R.id.edtamount, "25000");
        type(form, R.id.edtremarks, "rent");
        click(form, R.id.txtvewsubmit);
        waitForAnswer();
        ResultActivityNew result = confirm(form, "1234");
        assertTrue(result.getIntent().getStringExtra("message").contains("4111 **** **** 1111"));
        assertEquals("1225000.00", bank.balance("0011000123456"));
        assertEquals("[D 25000.00 To card 4111 **** **** 1111 (rent)]",
                Payments.transactions(bank, "ahmed", "FIB_FTTOCARD_MINISTATEMENT").toString());
    }
}
