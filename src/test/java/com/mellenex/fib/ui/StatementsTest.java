package com.mellenex.fib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mellenex.fib.BankTestBase;
import com.mellenex.fib.More.CardlessWithdrawalMenu;
import com.mellenex.fib.More.MoreMenus;
import com.mellenex.fib.postlogin.ft.trf.History;
import com.mellenex.fib.postlogin.ft.trf.Ministatement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.List;

import bank.Statements;
import unnamed.AppUtils2;
import unnamed.CameraPermissions;

public class StatementsTest extends BankTestBase {

    static final String IQD = "0011000123456", USD = "0011000123457";

    /** Logs in and taps the account's row on the dashboard (or its page in the header): its mini statement, once the bank answered. */
    private Ministatement miniStatement(int row, int list) {
        DashBoardActivity dashboard = loginAsAhmed();
        ViewGroup accounts = dashboard.findViewById(list);
        accounts.getChildAt(row).performClick();
        Ministatement statement = next(dashboard, Ministatement.class);
        waitForAnswer();
        return statement;
    }

    private static int rowColor(RecyclerView list, String narration) {
        texts(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(narration)) {
                return ((TextView) row.findViewById(R.id.currency)).getCurrentTextColor();
            }
        }
        throw new AssertionError("no row " + narration);
    }

    @Test
    public void tappingAnAccountShowsItsLastFiveTransactionsAndItsPeriods() {
        Ministatement statement = miniStatement(1, R.id.accountsList);
        RecyclerView list = statement.findViewById(R.id.miniitemlist);
        assertEquals(5, list.getAdapter().getItemCount());
        List<String> all = Statements.statement(bank, USD, 100000);
        String shown = texts(list);
        for (int i = 0; i < all.size(); i++) {
            assertEquals(all.get(i), i < 5, shown.contains(all.get(i)));
        }
        int green = statement.getColor(R.color.green), red = statement.getColor(R.color.red);
        assertEquals(green, rowColor(list, "From 0011000234567 Sara Hassan"));
        assertEquals(red, rowColor(list, "Card payment Amazon"));

        int[] views = {R.id.last7days, R.id.last30days, R.id.last3months};
        int[] days = {7, 30, 90};
        for (int i = 0; i < views.length; i++) {
            click(statement, views[i]);
            waitForAnswer();
            List<String> period = Statements.statement(bank, USD, days[i]);
            TextView failure = statement.findViewById(R.id.failuretext);
            if (period.isEmpty()) {
                assertEquals("There are no transactions in this period.", failure.getText().toString());
            } else {
                assertEquals(period.size(), list.getAdapter().getItemCount());
                assertTrue(texts(list).contains(period.get(0)) && failure.getVisibility() != View.VISIBLE);
            }
        }
    }

    @Test
    public void statementOfAPeriodIsMadeDownloadedAndOpenedAsPdf() throws Exception {
        AppUtils2.baseUrl = bank.url(); // the bank's address is read once a run; this test's bank has its own port
        // as on a device, the public folders (Download) are in the external storage that the FileProvider shares
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Ministatement statement = miniStatement(0, R.id.accountsList);
        click(statement, R.id.setDate);
        pickDate(statement, R.id.txtvewdstart, LocalDate.now().minusDays(60));
        pickDate(statement, R.id.txtvewend, LocalDate.now().minusDays(1));
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "FIB");
        shadowOf(statement.getApplication()).grantPermissions(CameraPermissions.getPermissions());
        for (int button : new int[]{R.id.denyBtn, R.id.acceptBtn}) { // View, then Download
            click(statement, button);
            waitForAnswer();
            waitFor(() -> folder.listFiles() != null && folder.listFiles().length == 1
                    && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            File file = folder.listFiles()[0];
            assertEquals("The statement is saved in " + file, dialogText(R.id.message));
            String pdf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
            assertTrue(pdf.startsWith("%PDF-1.4") && pdf.endsWith("%%EOF\n"));
            assertTrue(pdf.contains("Account " + IQD));
            for (String description : Statements.statement(bank, IQD, 60)) {
                assertTrue(description, pdf.contains(description));
            }
            Intent open = shadowOf(statement).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals("application/pdf", open.getType());
            assertEquals("com.mellenex.fib.ui.provider", open.getData().getAuthority());
            assertTrue(file.delete());
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    @Test
    public void aReversedOrEmptyPeriodGetsTheScreensMessage() {
        Ministatement statement = miniStatement(0, R.id.accDetailsViewPager);
        assertEquals(IQD, unnamed.LabelLoader.loadLabels("ServiceName", statement)[0]);
        String rows = texts(statement.findViewById(R.id.miniitemlist));
        assertTrue(rows, rows.contains("IQD") && !rows.contains("USD")); // the IQD account's rows are in IQD
        click(statement, R.id.setDate);
        click(statement, R.id.denyBtn);
        assertEquals(statement.getString(R.string.txtEmpty), ShadowToast.getTextOfLatestToast());
        pickDate(statement, R.id.txtvewdstart, LocalDate.now().minusDays(2));
        pickDate(statement, R.id.txtvewend, LocalDate.now().minusDays(20));
        click(statement, R.id.denyBtn);
        assertEquals(statement.getString(R.string.datevalidation), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog);
    }

    @Test
    public void transactionHistoryShowsCreditsAsCredits() {
        History history = openMenuEntry(MoreMenus.class, 0, History.class);
        RecyclerView list = history.findViewById(R.id.miniitemlist);
        assertEquals(history.getColor(R.color.green), rowColor(list, "From 0011000234567 Sara Hassan"));
        assertEquals(history.getColor(R.color.red), rowColor(list, "To 0011000345678 Omar Aziz"));
        assertTrue(texts(list).contains(USD));
        String rows = texts(list); // newest first: 2026-12-08, 2026-12-05, 2026-12-01
        assertTrue(rows, rows.indexOf("Sara Hassan") < rows.indexOf("PIN reset") && rows.indexOf("PIN reset") < rows.indexOf("Own accounts"));
    }

    /** The service transactions' entry (its layout) lists the transactions of its service, and only those. */
    @Test
    public void serviceTransactionsListEachServicesTransactions() {
        int[] entries = {R.id.ftsamebankacc, R.id.fttocard, R.id.generatevouchers, R.id.agentcashout, R.id.staticqrpay};
        String[] shown = {"To 0011000345678 Omar Aziz", "To card 6037 **** 4521", "Cash voucher 558201 generated",
                "Agent cash out at agent 17 Erbil", "Static QR payment Family Mall"};
        ServiceTransactions screen = openMenuEntry(MoreMenus.class, 3, ServiceTransactions.class);
        for (int i = 0; i < entries.length; i++) {
            if (i > 0) {
                screen = Robolectric.buildActivity(ServiceTransactions.class).setup().get();
            }
            click(screen, entries[i]);
            waitForAnswer();
            String table = texts(screen.findViewById(R.id.result));
            for (int j = 0; j < shown.length; j++) {
                assertEquals(shown[j], i == j, table.contains(shown[j]));
            }
        }
        click(screen, R.id.cardless);
        next(screen, CardlessHistory.class);
    }

    @Test
    public void cardlessHistoryListsAtmWithdrawalsAndRemittances() {
        CardlessHistory history = openMenuEntry(CardlessWithdrawalMenu.class, 3, CardlessHistory.class);
        click(history, R.id.atm);
        waitForAnswer();
        String table = texts(history.findViewById(R.id.result));
        assertTrue(table.contains("Cardless withdrawal at ATM 0042") && !table.contains("Remittance to Hana Ali"));

        history = Robolectric.buildActivity(CardlessHistory.class).setup().get();
        click(history, R.id.remittance);
        waitForAnswer();
        table = texts(history.findViewById(R.id.result));
        assertTrue(table.contains("Remittance to Hana Ali 07701112233") && !table.contains("Cardless withdrawal"));
    }

    @Test
    public void billPaymentHistoryListsAllPaymentsAndEachCategory() {
        ServiceTransactions services = openMenuEntry(MoreMenus.class, 3, ServiceTransactions.class);
        click(services, R.id.billers);
        BillersHistory history = next(services, BillersHistory.class);
        click(history, R.id.allllyt);
        waitForAnswer();
        String table = texts(history.findViewById(R.id.result));
        assertTrue(table.contains("Electricity bill meter 4471") && table.contains("Korek Telecom 07501234567")
                && table.contains("University of Kurdistan fees"));

        history = Robolectric.buildActivity(BillersHistory.class).setup().get();
        click(history, R.id.telecomllyt);
        waitForAnswer();
        table = texts(history.findViewById(R.id.result));
        assertTrue(table.contains("Korek Telecom 07501234567") && !table.contains("Electricity"));
    }
}
