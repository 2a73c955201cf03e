// Part of the bank stand-in, a working replacement for FIB's server (see stubs/bank/README.md).
package bank;

import static bank.BankServer.account;
import static bank.BankServer.amount;
import static bank.BankServer.codes;
import static bank.BankServer.str;

import bank.BankServer.User;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The bank's services for transfers within the bank (own accounts, same bank, same-bank beneficiaries) and
 * standing orders. Each form asks first (the bank checks and answers what to confirm); the MPIN confirmation
 * (confirmTransaction) then carries the transfer or the change out.
 */
final class Transfers {
    private final BankServer b;

    private Transfers(BankServer b) {
        this.b = b;
    }

    static void install(BankServer b) {
        Transfers t = new Transfers(b);
        b.services.put("ownAccountTransfer", t::ownAccountEnquiry);
        b.actions.put("Between My Accounts", t::ownAccountTransfer);
    }

    /** The summary of a transfer to confirm, checked as the transfer will be (accounts, limits, balance). */
    private Map<String, Object> check(User u, String from, String to, String amountText, String remarks) {
        BigDecimal amount = amount(amountText);
        Map<String, Object> source = account(u, from);
        if (source == null) throw new BankServer.Refused("The account " + from + " is not yours.");
        if (b.findAccount(to) == null) throw new BankServer.Refused("The account " + to + " is not known.");
        if (from.equals(to)) throw new BankServer.Refused("The accounts must differ.");
        if (new BigDecimal((String) source.get("balance")).compareTo(amount) < 0) {
            throw new BankServer.Refused("Insufficient balance in account " + from + ".");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("From Account", from);
        data.put("To Account", to);
        data.put("Amount", amount.toPlainString() + " " + source.get("currency"));
        data.put("Remarks", remarks);
        return data;
    }

    /** ownAccountTransfer (fromAccount, toAccount, amount, remarks): responseCode "00" and reportMessage, the text
     *  of {"data": {summary}, "Message": ...}; refused: errorCode "01" and the reason in reportMessage. */
    private Map<String, Object> ownAccountEnquiry(User u, Map<String, Object> req) {
        Map<String, Object> a = new LinkedHashMap<>();
        try {
            String to = str(req, "toAccount");
            if (account(u, to) == null) throw new BankServer.Refused("The account " + to + " is not yours.");
            Map<String, Object> report = new LinkedHashMap<>();
            report.put("data", check(u, str(req, "fromAccount"), to, str(req, "amount"), str(req, "remarks")));
            report.put("Message", "Please confirm the transfer between your accounts.");
            a.put("responseCode", "00");
            a.put("statusCode", "00");
            a.put("reportMessage", Json.write(report));
        } catch (BankServer.Refused r) {
            a.put("statusCode", r.code);
            a.put("errorCode", r.code);
            a.put("reportMessage", r.getMessage());
        }
        return a;
    }

    /** Moves the amount from one account to another and answers what the result screen lists. */
    private Map<String, Object> move(User u, String from, String to, String amountText, String remarks, String service,
            String what) {
        Map<String, Object> data = check(u, from, to, amountText, remarks);
        BigDecimal amount = amount(amountText);
        String description = what + " " + from + " to " + to + (remarks.isEmpty() ? "" : " " + remarks);
        String ref = b.debit(u, from, amount, "transfer", service, description);
        b.credit(to, amount, "transfer", service, description, ref);
        Map<String, Object> content = codes("00", "The amount has been transferred. Reference " + ref + ".", "Status");
        data.put("Reference", ref);
        content.put("data", data);
        return content;
    }

    /** Between My Accounts: details [title, from, to, amount, remarks]. */
    private Map<String, Object> ownAccountTransfer(User u, Map<String, Object> req, List<String> details) {
        return move(u, details.get(1), details.get(2), details.get(3), details.get(4), "FIB_FTOWN_MINISTATEMENT",
                "Own accounts");
    }
}
