package com.mellenex.fib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import com.mellenex.fib.BankTestBase;
import com.mellenex.fib.gmppui.GMPPChangeLanguage;
import com.mellenex.fib.gmppui.GMPPChangeMpin;
import com.mellenex.fib.gmppui.GMPPFundTransfer;
import com.mellenex.fib.gmppui.GMPPHomeActivity;
import com.mellenex.fib.gmppui.GMPPMyAccount;
import com.mellenex.fib.gmppui.GMPPTransferForm;
import com.mellenex.fib.postlogin.ft.trf.FundsTransferMenus;

import org.junit.Test;

import java.util.Locale;

import bank.Wallet;
import unnamed.AppConstants;
import unnamed.AppUtils;
import unnamed.MiniStatementItem;

public class WalletTest extends BankTestBase {

    /** The wallet's home, opened from the Funds Transfer menu's wallet entry after logging in as ahmed. */
    private GMPPHomeActivity home() {
        return openMenuEntry(FundsTransferMenus.class, 4, GMPPHomeActivity.class);
    }

    /** Taps an entry of the wallet home and gives the screen it opens. */
    private static <T extends Activity> T entry(GMPPHomeActivity home, int position, Class<T> screen) {
        home.gridView.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
        return next(home, screen);
    }

    /** The wallet transfer form as a tap on one of the wallet transfer screen's buttons opens it. */
    private GMPPTransferForm transferForm(int button) {
        GMPPFundTransfer transfer = entry(home(), 1, GMPPFundTransfer.class);
        click(transfer, button);
        waitForAnswer();
        return next(transfer, GMPPTransferForm.class);
    }

    private static void choose(Activity screen, int spinner, int position) {
        ((Spinner) screen.findViewById(spinner)).setSelection(position, false); // the listener gets the chosen row as a person picks it
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Wallet to account from the form: bank, branch, account type, account and amount. */
    private static void sendToAccount(GMPPTransferForm form, String account, String amount) {
        choose(form, R.id.spinnerbank, 1);
        choose(form, R.id.spinnerbranch, 1);
        choose(form, R.id.spinneraccounttype, 1);
        type(form, R.id.editfibbankacntnum, account);
        type(form, R.id.editamount, amount);
        click(form, R.id.txtvewsubmit);
        waitForAnswer();
    }

    /** Changes the wallet PIN from My Wallet; the result shows the bank's message and the wallet's PIN is then {@code pinAfter}. */
    private ResultActivity changeMpin(String current, String next, String message, String pinAfter) {
        GMPPMyAccount account = entry(home(), 0, GMPPMyAccount.class);
        click(account, R.id.txtchangempin);
        waitForAnswer();
        GMPPChangeMpin form = next(account, GMPPChangeMpin.class);
        type(form, R.id.curmpin, current);
        type(form, R.id.newmpin, next);
        type(form, R.id.confmpin, next);
        click(form, R.id.txtvewsubmit);
        waitForAnswer();
        ResultActivity result = next(form, ResultActivity.class);
        assertEquals(message, text(result, R.id.txtvew1));
        assertEquals(pinAfter, Wallet.pin(bank, "ahmed"));
        return result;
    }

    /** The result screen shows the bank's message; ahmed's wallet and the account hold what the transfer left. */
    private void moved(Activity result, String message, String walletBalance, String account, String accountBalance) {
        assertTrue(text(result, R.id.txtvew1).startsWith(message));
        assertEquals(walletBalance, Wallet.balance(bank, "ahmed"));
        assertEquals(accountBalance, bank.balance(account));
    }

    @Test
    public void walletHomeOpensItsScreens() {
        GMPPHomeActivity home = home();
        assertEquals(3, home.gridView.getAdapter().getCount());
        entry(home, 0, GMPPMyAccount.class);
        entry(home, 1, GMPPFundTransfer.class);
        entry(home, 2, GMPPChangeLanguage.class);
    }

    /** The result screen of My Wallet's balance enquiry. */
    private ResultActivity balance() {
        GMPPMyAccount account = entry(home(), 0, GMPPMyAccount.class);
        click(account, R.id.txtvewbalanceenquiry);
        waitForAnswer();
        return next(account, ResultActivity.class);
    }

    @Test
    public void balanceShows() {
        ResultActivity result = balance();
        assertEquals("Your wallet balance is 25000.00 IQD.", text(result, R.id.txtvew1));
        assertEquals(result.getString(R.string.SUCCESS), text(result, R.id.resultText));
        click(result, R.id.okbutton1);
        next(result, GMPPMyAccount.class);
    }

    @Test
    public void aSharedResultIsOfferedThroughTheAppsFileProvider() {
        ResultActivity result = balance();
        shadowOf(result.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(result, R.id.shareBtnLay);
        Intent share = shadowOf(result).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals("content://com.mellenex.fib.ui.provider", image.getScheme() + "://" + image.getAuthority());
    }

    @Test
    public void miniStatementListsTheLastTransactions() {
        GMPPMyAccount account = entry(home(), 0, GMPPMyAccount.class);
        click(account, R.id.txtvewministmt);
        waitForAnswer();
        assertEquals(View.VISIBLE, account.listLayout.getVisibility());
        assertEquals(2, account.listView.getAdapter().getCount());
        MiniStatementItem first = (MiniStatementItem) account.listView.getAdapter().getItem(0);
        assertEquals("Account to Wallet", first.type);
        assertEquals("10000.00 IQD", first.amount);
    }

    @Test
    public void walletPinChanges() {
        changeMpin("5678", "2468", "Your wallet PIN has been changed.", "2468");
    }

    @Test
    public void wrongOldWalletPinGetsTheBanksMessage() {
        ResultActivity result = changeMpin("1111", "2468", "The current wallet PIN is wrong.", "5678");
        assertEquals(result.getString(R.string.FAILURE), text(result, R.id.resultText));
    }

    @Test
    public void walletToAccountMovesTheAmount() {
        GMPPTransferForm form = transferForm(R.id.txtvewwallettoacc);
        sendToAccount(form, "0011000234567", "5000");
        moved(next(form, ResultActivity.class), "5000.00 IQD have been transferred from your wallet to account 0011000234567.",
                "20000.00", "0011000234567", "855000.00");
    }

    @Test
    public void walletToAccountBeyondTheBalanceShowsTheBanksMessage() {
        GMPPTransferForm form = transferForm(R.id.txtvewwallettoacc);
        sendToAccount(form, "0011000234567", "30000");
        assertEquals("Insufficient balance in your wallet.", dialogText(R.id.message));
        assertEquals("25000.00", Wallet.balance(bank, "ahmed"));
    }

    @Test
    public void accountToWalletMovesTheAmount() {
        GMPPTransferForm form = transferForm(R.id.txtvewacctowallet);
        assertEquals(form.getString(R.string.Account_To_Wallet), text(form, R.id.form_header));
        type(form, R.id.editfibbankacntnum, "0011000123456");
        type(form, R.id.editamount, "10000");
        click(form, R.id.txtvewsubmit);
        moved(confirmWithMpin(form, "1234", ResultActivityNew.class),
                "10000.00 IQD have been transferred from account 0011000123456 to your wallet 07701234567.",
                "35000.00", "0011000123456", "1240000.00");
    }

    @Test
    public void languageIsStoredAsTheAppKeepsItAndReopensTheHome() {
        GMPPHomeActivity home = home();
        for (String language : new String[]{"ar", "en"}) {
            GMPPChangeLanguage change = entry(home, 2, GMPPChangeLanguage.class);
            click(change, R.id.changelanguage);
            clickDialog(R.id.lang);
            assertEquals(language, AppUtils.readStringPref(AppConstants.LANGUAGE_KEY, change));
            assertEquals(language, Locale.getDefault().getLanguage());
            home = next(change, GMPPHomeActivity.class);
            assertEquals(language.equals("ar") ? "\u0645\u062d\u0641\u0638\u062a\u064a" : "My Wallet", home.menuItems.get(0).name);
        }
    }
}
