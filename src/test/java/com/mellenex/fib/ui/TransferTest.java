package com.mellenex.fib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mellenex.fib.BankTestBase;
import com.mellenex.fib.postlogin.ft.trf.FundsTransferMenus;
import com.mellenex.fib.ui.ftsamebank.withoutbenf.BetweenOwnAccount;

import org.junit.Test;
import org.robolectric.Robolectric;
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
        assertEquals("1248500.00", bank.balance("0011000123456"));
        assertEquals("4900.50", bank.balance("0011000123457"));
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
}
