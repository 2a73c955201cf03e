// Part of the bank stand-in, a working replacement for FIB's server (see stubs/bank/README.md).
package bank;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** The bank's services for statements and histories (mini statement, statement by dates, service, cardless and bill histories). */
public final class Statements {
    /** The services that list the customer's transactions recorded with that service. */
    static final List<String> HISTORIES = List.of("FIB_FTSAME_MINISTATEMENT", "FIB_FTTOCARD_MINISTATEMENT",
            "FIB_GENERATE_VOUCHER_MINISTATEMENT", "FIB_AGENT_CASHOUT_MINISTMT", "FIB_CARDLESS_WITHDRAW_MINISTMT",
            "FIB_REMITTANCE_HISTORY_RECORD", "FIB_MERCHANT_DYNAMIC_QRCODE_PAYMENT_MINISTMT",
            "FIB_MERCHANT_STATIC_QRCODE_PAYMENT_MINISTMT", "FIB_MERCHANT_PAYMENT_REQUEST_MINISTMT",
            "FIB_ELECTRICITY_BILLER_MINISTMT", "FIB_TELECOM_BILLER_MINISTMT", "FIB_UNIVERSITY_BILLER_MINISTMT");
    /** Every bill payment: those of a biller category (FIB_<CATEGORY>_BILLER_MINISTMT) and the others. */
    static final String ALL_BILLS = "FIB_BILLERS_MINISTMT";
    static final DateTimeFormatter PICKED = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    private Statements() {
    }

    static void install(BankServer b) {
        b.services.put("miniStatement", (u, req) -> statement(u, BankServer.str(req, "accountNumber"), null));
        b.services.put("statement", (u, req) -> statement(u, BankServer.str(req, "accountNumber"),
                LocalDate.now().minusDays(Long.parseLong(BankServer.str(req, "days")))));
        b.services.put("FIB_FULL_STMT_DOWNLOAD", (u, req) -> statementFile(b, u, req));
        b.services.put("FIB_DOWNLOAD_STATEMENT", (u, req) -> statementFile(b, u, req));
        for (String service : HISTORIES) {
            b.services.put(service, (u, req) -> history(u, t -> service.equals(t.get("service"))));
        }
        b.services.put(ALL_BILLS, (u, req) -> history(u, t -> ALL_BILLS.equals(t.get("service"))
                || String.valueOf(t.get("service")).matches("FIB_[A-Z]+_BILLER_MINISTMT")));
    }

    /** The account's transactions, newest first, from {@code since} on (all where null); null where the account is not the user's. */
    static List<Map<String, Object>> transactions(BankServer.User u, String account, LocalDate since) {
        if (BankServer.account(u, account) == null) return null;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> t : u.transactions) {
            if (account.equals(t.get("account")) && (since == null || !LocalDate.parse((String) t.get("date")).isBefore(since))) {
                list.add(t);
            }
        }
        list.sort(Comparator.comparing((Map<String, Object> t) -> (String) t.get("date")).reversed());
        return list;
    }

    /** For tests: the descriptions of the transactions that the account's statement of the last {@code days} days lists. */
    public static List<String> statement(BankServer b, String account, int days) {
        List<String> descriptions = new ArrayList<>();
        for (Map<String, Object> t : transactions(b.findAccount(account).getKey(), account, LocalDate.now().minusDays(days))) {
            descriptions.add((String) t.get("description"));
        }
        return descriptions;
    }

    /**
     * The mini statement (the last five transactions; {@code since} null) or the statement of the last days, as
     * Ministatement reads it: {@code statuscodep} "" and {@code ResultMessage}, the text of {"Status", "mobile"}: the
     * rows' text (TranAmt, TranDate, TranType C/D, TranCurrency, BalAmt, Narration) or the message.
     */
    static Map<String, Object> statement(BankServer.User u, String account, LocalDate since) {
        List<Map<String, Object>> list = transactions(u, account, since);
        Map<String, Object> result = new LinkedHashMap<>();
        if (list == null || list.isEmpty()) {
            result.put("Status", "01");
            result.put("mobile", list == null ? "The account " + account + " is not yours."
                    : "There are no transactions in this period.");
        } else {
            BigDecimal balance = new BigDecimal((String) BankServer.account(u, account).get("balance"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> t : since == null ? list.subList(0, Math.min(5, list.size())) : list) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("TranAmt", t.get("amount"));
                row.put("TranDate", t.get("date"));
                row.put("TranType", t.get("type"));
                row.put("TranCurrency", t.get("currency"));
                row.put("BalAmt", balance.toPlainString());
                row.put("Narration", t.get("description"));
                rows.add(row);
                BigDecimal amount = new BigDecimal((String) t.get("amount"));
                balance = "C".equals(t.get("type")) ? balance.subtract(amount) : balance.add(amount);
            }
            result.put("Status", "00");
            result.put("mobile", Json.write(rows));
        }
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("statuscodep", "");
        a.put("ResultMessage", Json.write(result));
        return a;
    }

    /**
     * The statement of the account (accountNumber) from fromDate to toDate (dd/MM/yyyy) as a PDF file that the bank
     * serves at its own address: {@code status} "00", {@code data} the file's path; refused: "01", the message in
     * {@code message} and {@code data}.
     */
    static Map<String, Object> statementFile(BankServer b, BankServer.User u, Map<String, Object> req) {
        String account = BankServer.str(req, "accountNumber");
        LocalDate from, to;
        try {
            from = LocalDate.parse(BankServer.str(req, "fromDate"), PICKED);
            to = LocalDate.parse(BankServer.str(req, "toDate"), PICKED);
        } catch (RuntimeException e) {
            return refusal("The period is not valid.");
        }
        List<Map<String, Object>> list = transactions(u, account, from);
        if (list == null) return refusal("The account " + account + " is not yours.");
        if (to.isBefore(from)) return refusal("The period is not valid.");
        List<String> lines = new ArrayList<>();
        lines.add("FIB - First Iraqi Bank: account statement");
        lines.add(u.name + ", customer " + u.customerId);
        lines.add("Account " + account + " (" + BankServer.account(u, account).get("currency") + "), "
                + from.format(PICKED) + " to " + to.format(PICKED));
        lines.add("");
        for (Map<String, Object> t : list) {
            if (LocalDate.parse((String) t.get("date")).isAfter(to)) continue;
            lines.add(t.get("date") + "  " + ("C".equals(t.get("type")) ? "Credit" : "Debit ") + "  "
                    + t.get("amount") + " " + t.get("currency") + "  " + t.get("description"));
        }
        if (lines.size() == 4) lines.add("There are no transactions in this period.");
        String path = "statements/" + b.newId() + ".pdf";
        b.files.put("/" + path, pdf(lines));
        Map<String, Object> a = BankServer.codes("00", "Your statement is ready.", "status");
        a.put("data", path);
        return a;
    }

    private static Map<String, Object> refusal(String message) {
        Map<String, Object> a = BankServer.codes("01", message, "status");
        a.put("data", message);
        return a;
    }

    /** A PDF document of the lines in Helvetica, 50 lines a page. */
    static byte[] pdf(List<String> lines) {
        List<String> pages = new ArrayList<>();
        for (int i = 0; i < Math.max(1, lines.size()); i += 50) {
            StringBuilder text = new StringBuilder("BT /F1 10 Tf 14 TL 40 800 Td\n");
            for (String line : lines.subList(Math.min(i, lines.size()), Math.min(i + 50, lines.size()))) {
                text.append('(').append(line.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\")
                        .replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
            }
            pages.add(text.append("ET").toString());
        }
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        StringBuilder kids = new StringBuilder();
        for (int p = 0; p < pages.size(); p++) kids.append(4 + 2 * p).append(" 0 R ");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int p = 0; p < pages.size(); p++) {
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> "
                    + "/Contents " + (5 + 2 * p) + " 0 R >>");
            objects.add("<< /Length " + pages.get(p).length() + " >>\nstream\n" + pages.get(p) + "\nendstream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(out, "%PDF-1.4\n");
        for (int o = 0; o < objects.size(); o++) {
            offsets.add(out.size());
            write(out, (o + 1) + " 0 obj\n" + objects.get(o) + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder table = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) table.append(String.format("%010d 00000 n \n", offset));
        table.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        write(out, table.toString());
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        out.writeBytes(text.getBytes(StandardCharsets.ISO_8859_1));
    }

    /**
     * The transactions that {@code listed} picks, newest first, as the history screens read them: {@code status} "00",
     * and in {@code body} (ServiceTransactions, CardlessHistory) and {@code message} (BillersHistory) the text of
     * {"Status": "00", "history": rows, "payments": rows}, each row Date, Reference, Account, Amount, Description;
     * where there are none, {"Status": "01", "mobile": the message}.
     */
    static Map<String, Object> history(BankServer.User u, Predicate<Map<String, Object>> listed) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> t : u.transactions) {
            if (!listed.test(t)) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Date", t.get("date"));
            if (t.get("reference") != null) row.put("Reference", t.get("reference"));
            row.put("Account", t.get("account"));
            row.put("Amount", t.get("amount") + " " + t.get("currency"));
            row.put("Description", t.get("description"));
            rows.add(row);
        }
        rows.sort(Comparator.comparing((Map<String, Object> row) -> (String) row.get("Date")).reversed());
        Map<String, Object> content = new LinkedHashMap<>();
        if (rows.isEmpty()) {
            content.put("Status", "01");
            content.put("mobile", "There are no transactions of this service.");
        } else {
            content.put("Status", "00");
            content.put("history", rows);
            content.put("payments", rows);
        }
        Map<String, Object> a = BankServer.codes("00", Json.write(content), "status");
        a.put("body", Json.write(content));
        return a;
    }
}
