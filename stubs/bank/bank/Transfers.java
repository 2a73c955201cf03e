// Part of the bank stand-in, a working replacement for FIB's server (see stubs/bank/README.md).
package bank;

import static bank.BankServer.account;
import static bank.BankServer.amount;
import static bank.BankServer.codes;
import static bank.BankServer.str;

import bank.BankServer.User;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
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
        b.services.put("sameBankAccountLookup", t::lookup);
        b.services.put("sameBankTransfer", t::sameBankEnquiry);
        b.actions.put("Same Bank Account", t::sameBankTransfer);
        b.services.put("sameBankTransferBeneficiaries", t::transferBeneficiaries);
        b.services.put("sameBankBeneficiaryTransfer", t::beneficiaryEnquiry);
        b.actions.put("Same Bank Beneficiary", t::beneficiaryTransfer);
        b.services.put("sameBankBeneficiaryList", t::beneficiaryList);
        b.services.put("beneficiaryDetails", t::beneficiaryDetails);
        b.services.put("addSameBankBeneficiary", t::addBeneficiaryEnquiry);
        b.actions.put("Add Beneficiary Same Bank Account", t::addBeneficiary);
        b.actions.put("Edit Beneficiary", t::editBeneficiary);
        b.actions.put("Delete Beneficiary", t::deleteBeneficiary);
        b.services.put("addStandingOrder", t::addStandingOrderEnquiry);
        b.services.put("STANDING_ORDER_DELETE_CONF", t::deleteStandingOrderEnquiry);
        b.actions.put("Add Standing Order", t::addStandingOrder);
        b.actions.put("Delete Standing Order", t::deleteStandingOrder);
    }

    /** The account that a same-bank transfer to an account or CIF goes to, as the customer picked it at the enquiry. */
    private final Map<String, String> picked = new HashMap<>();

    /** The summary of a transfer to confirm, checked as the transfer will be (accounts, limits, balance). */
    private Map<String, Object> check(User u, String from, String to, String amountText, String remarks) {
        BigDecimal amount = amount(amountText);
        Map<String, Object> source = BankServer.payingAccount(u, from, amount);
        if (b.findAccount(to) == null) throw new BankServer.Refused("The account " + to + " is not known.");
        if (from.equals(to)) throw new BankServer.Refused("The accounts must differ.");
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
        String ref = b.transfer(u, from, to, amount, "transfer", service, description, description);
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

    /** The customer whose CIF (customer id) this is, or who holds this account; null where none. */
    private User customer(String accountOrCif) {
        for (User x : b.users.values()) {
            if (x.customerId.equals(accountOrCif) || account(x, accountOrCif) != null) return x;
        }
        return null;
    }

    /** An answer with {@code code} in {@code status} and the text in each of {@code fields}. */
    private static Map<String, Object> answer(String code, String statusField, String text, String... fields) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put(statusField, code);
        for (String f : fields) a.put(f, text);
        return a;
    }

    /** sameBankAccountLookup (accountOrCif): status "00", result, data the text of {"name", "hasAccounts" Y/N,
     *  "accounts": text of ["number~type currency"]} (the accounts of a CIF; N for an account number). */
    private Map<String, Object> lookup(User u, Map<String, Object> req) {
        String key = str(req, "accountOrCif");
        User x = customer(key);
        if (x == null) return answer("01", "status", "No customer or account " + key + " at the bank.", "result", "data");
        List<String> accounts = new ArrayList<>();
        for (Map<String, Object> a : x.accounts) {
            accounts.add(a.get("accountNumber") + "~" + a.get("accountType") + " " + a.get("currency"));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("name", x.name);
        data.put("hasAccounts", x.customerId.equals(key) ? "Y" : "N");
        data.put("accounts", Json.write(accounts));
        Map<String, Object> a = answer("00", "status", "Found.", "result");
        a.put("data", Json.write(data));
        return a;
    }

    /** sameBankTransfer (fromAccount, amount, remarks, accountOrCif, toAccount where a CIF's account was picked):
     *  status "00", result the text of {"data": {summary}, "message"}; refused: status "01", the reason in data. */
    private Map<String, Object> sameBankEnquiry(User u, Map<String, Object> req) {
        String key = str(req, "accountOrCif");
        String to = req.containsKey("toAccount") ? str(req, "toAccount") : key;
        try {
            Map<String, Object> report = new LinkedHashMap<>();
            report.put("data", check(u, str(req, "fromAccount"), to, str(req, "amount"), str(req, "remarks")));
            report.put("message", "Please confirm the transfer to " + to + ".");
            picked.put(u.id + "~" + key, to);
            Map<String, Object> a = answer("00", "status", "");
            a.put("result", Json.write(report));
            return a;
        } catch (BankServer.Refused r) {
            return answer(r.code, "status", r.getMessage(), "result", "data");
        }
    }

    /** Same Bank Account: details [title, from, account or CIF, amount, remarks]. */
    private Map<String, Object> sameBankTransfer(User u, Map<String, Object> req, List<String> details) {
        String to = picked.getOrDefault(u.id + "~" + details.get(2), details.get(2));
        return move(u, details.get(1), to, details.get(3), details.get(4), "FIB_FTSAME_MINISTATEMENT", "Same bank");
    }

    /** sameBankTransferBeneficiaries: status "00", message, data the text of {"status": "00", "mobile": the text of
     *  {"beneficiaries": ["number~name~IBAN~bank"]}}. */
    private Map<String, Object> transferBeneficiaries(User u, Map<String, Object> req) {
        List<String> rows = new ArrayList<>();
        for (String bene : u.beneficiaries) {
            String[] f = bene.split("~");
            rows.add(f[2] + "~" + f[1] + "~IQ98FIBI" + f[2] + "~FIB");
        }
        return beneficiaries(rows);
    }

    private static Map<String, Object> beneficiaries(List<String> rows) {
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("beneficiaries", rows);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", "00");
        data.put("mobile", Json.write(list));
        Map<String, Object> a = answer("00", "status", rows.isEmpty() ? "You have no beneficiaries." : "Your beneficiaries.", "message");
        a.put("data", Json.write(data));
        return a;
    }

    /** sameBankBeneficiaryTransfer (SourceAccNo, DestinationAccNo, Remarks, Amount): statusCode "00", message, response
     *  the text of {"data": {summary}, "mobile": the message}; refused: statusCode "01", the reason in message. */
    private Map<String, Object> beneficiaryEnquiry(User u, Map<String, Object> req) {
        try {
            Map<String, Object> report = new LinkedHashMap<>();
            report.put("data", check(u, str(req, "SourceAccNo"), str(req, "DestinationAccNo"), str(req, "Amount"),
                    str(req, "Remarks")));
            report.put("mobile", "Please confirm the transfer to your beneficiary.");
            Map<String, Object> a = answer("00", "statusCode", "Please confirm.", "message");
            a.put("response", Json.write(report));
            return a;
        } catch (BankServer.Refused r) {
            return answer(r.code, "statusCode", r.getMessage(), "message", "response");
        }
    }

    /** Same Bank Beneficiary: details [title, source, amount, remarks, destination]. */
    private Map<String, Object> beneficiaryTransfer(User u, Map<String, Object> req, List<String> details) {
        return move(u, details.get(1), details.get(4), details.get(2), details.get(3), "FIB_FTSAME_MINISTATEMENT",
                "To beneficiary");
    }

    /** sameBankBeneficiaryList: as sameBankTransferBeneficiaries, each beneficiary "name~account~bank~id". */
    private Map<String, Object> beneficiaryList(User u, Map<String, Object> req) {
        List<String> rows = new ArrayList<>();
        for (String bene : u.beneficiaries) {
            String[] f = bene.split("~");
            rows.add(f[1] + "~" + f[2] + "~FIB~" + f[0]);
        }
        return beneficiaries(rows);
    }

    /** The entry "code~..." of the list with this code, or refused as no such {@code what}. */
    private static String entry(List<String> entries, String code, String what) {
        for (String entry : entries) if (entry.startsWith(code + "~")) return entry;
        throw new BankServer.Refused("No " + what + " " + code + ".");
    }

    /** The code for a new entry of the list: the prefix and the number after the highest there. */
    private static String nextCode(List<String> entries, String prefix) {
        int next = 1;
        for (String entry : entries) next = Math.max(next, Integer.parseInt(entry.split("~")[0].substring(prefix.length())) + 1);
        return prefix + next;
    }

    /** The user's beneficiary "code~name~account" with this code, or refused. */
    private static String beneficiary(User u, String code) {
        return entry(u.beneficiaries, code, "beneficiary");
    }

    /** beneficiaryDetails (beneficiaryId): statusCode "00", message, data the text of {"name", "accountNumber", "bank"}. */
    private Map<String, Object> beneficiaryDetails(User u, Map<String, Object> req) {
        try {
            String[] f = beneficiary(u, str(req, "beneficiaryId")).split("~");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("name", f[1]);
            data.put("accountNumber", f[2]);
            data.put("bank", "FIB");
            Map<String, Object> a = answer("00", "statusCode", "Your beneficiary.", "message");
            a.put("data", Json.write(data));
            return a;
        } catch (BankServer.Refused r) {
            return answer(r.code, "statusCode", r.getMessage(), "message", "data");
        }
    }

    /** A same-bank account that the user may add as a beneficiary, or refused. */
    private void checkNewBeneficiary(User u, String account) {
        if (b.findAccount(account) == null) throw new BankServer.Refused("The account " + account + " is not known.");
        if (account(u, account) != null) throw new BankServer.Refused("The account " + account + " is yours.");
        for (String bene : u.beneficiaries) {
            if (bene.endsWith("~" + account)) throw new BankServer.Refused("The account " + account + " is a beneficiary already.");
        }
    }

    /** addSameBankBeneficiary (beneficiaryName, accountNumber, mobile): resultCode "00", body the text of
     *  {"data": {summary}, "message"}; refused: resultCode "01", the reason in errorMessage. */
    private Map<String, Object> addBeneficiaryEnquiry(User u, Map<String, Object> req) {
        try {
            checkNewBeneficiary(u, str(req, "accountNumber"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Name", str(req, "beneficiaryName"));
            data.put("Account Number", str(req, "accountNumber"));
            data.put("Mobile", str(req, "mobile"));
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("data", data);
            body.put("message", "Please confirm the new beneficiary.");
            Map<String, Object> a = answer("00", "resultCode", "");
            a.put("body", Json.write(body));
            return a;
        } catch (BankServer.Refused r) {
            return answer(r.code, "resultCode", r.getMessage(), "errorMessage", "body");
        }
    }

    /** Add Beneficiary Same Bank Account: details [title, name, account, mobile]. */
    private Map<String, Object> addBeneficiary(User u, Map<String, Object> req, List<String> details) {
        checkNewBeneficiary(u, details.get(2));
        u.beneficiaries.add(nextCode(u.beneficiaries, "B") + "~" + details.get(1) + "~" + details.get(2));
        return codes("00", details.get(1) + " has been added to your beneficiaries.", "Status");
    }

    /** Edit Beneficiary: details [title, name, account, id]. */
    private Map<String, Object> editBeneficiary(User u, Map<String, Object> req, List<String> details) {
        String old = beneficiary(u, details.get(3));
        String[] f = old.split("~");
        u.beneficiaries.set(u.beneficiaries.indexOf(old), f[0] + "~" + details.get(1) + "~" + f[2]);
        return codes("00", "The beneficiary has been changed.", "Status");
    }

    /** Delete Beneficiary: the beneficiary's id in the request (beneficiaryId). */
    private Map<String, Object> deleteBeneficiary(User u, Map<String, Object> req, List<String> details) {
        String bene = beneficiary(u, str(req, "beneficiaryId"));
        u.beneficiaries.remove(bene);
        return codes("00", bene.split("~")[1] + " has been deleted from your beneficiaries.", "Status");
    }

    /** The answer of the standing order requests: status "00" and message the text of {"Status": "00", "data": {...}};
     *  refused: status "01" and the reason as message. */
    private static Map<String, Object> standingOrderAnswer(Map<String, Object> data) {
        Map<String, Object> message = codes("00", "", "Status");
        message.remove("message");
        message.put("data", data);
        return codes("00", Json.write(message), "status");
    }

    /** The user's frequency code, or refused. */
    private static String frequency(String code) {
        for (String f : BankServer.FREQUENCIES) if (f.startsWith(code + "~")) return f.split("~")[1];
        throw new BankServer.Refused("No frequency " + code + ".");
    }

    /** addStandingOrder (accountNumber, orderName, code: the beneficiary, amount, fromDate, toDate, frequency). */
    private Map<String, Object> addStandingOrderEnquiry(User u, Map<String, Object> req) {
        try {
            String[] bene = beneficiary(u, str(req, "code")).split("~");
            Map<String, Object> data = check(u, str(req, "accountNumber"), bene[2], str(req, "amount"), str(req, "orderName"));
            data.put("Frequency", frequency(str(req, "frequency")));
            data.put("From", str(req, "fromDate"));
            data.put("To", str(req, "toDate"));
            return standingOrderAnswer(data);
        } catch (BankServer.Refused r) {
            return codes(r.code, r.getMessage(), "status");
        }
    }

    /** The user's standing order "code~description" with this code, or refused. */
    private static String standingOrder(User u, String code) {
        return entry(u.standingOrders, code, "standing order");
    }

    /** STANDING_ORDER_DELETE_CONF (code: the standing order). */
    private Map<String, Object> deleteStandingOrderEnquiry(User u, Map<String, Object> req) {
        try {
            String[] order = standingOrder(u, str(req, "code")).split("~");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Standing Order", order[0]);
            data.put("Description", order[1]);
            return standingOrderAnswer(data);
        } catch (BankServer.Refused r) {
            return codes(r.code, r.getMessage(), "status");
        }
    }

    /** Add Standing Order: details [title, account, frequency code, beneficiary's name, beneficiary's code, frequency,
     *  amount, first date, last date]. */
    private Map<String, Object> addStandingOrder(User u, Map<String, Object> req, List<String> details) {
        String[] bene = beneficiary(u, details.get(4)).split("~");
        check(u, details.get(1), bene[2], details.get(6), "");
        String code = nextCode(u.standingOrders, "SO");
        u.standingOrders.add(code + "~" + frequency(details.get(2)) + " " + amount(details.get(6)) + " from "
                + details.get(1) + " to " + bene[2] + " " + bene[1] + ", " + details.get(7) + " to " + details.get(8));
        return codes("00", "Your standing order " + code + " has been added.", "Status");
    }

    /** Delete Standing Order: details [the standing order's code]. */
    private Map<String, Object> deleteStandingOrder(User u, Map<String, Object> req, List<String> details) {
        u.standingOrders.remove(standingOrder(u, details.get(0)));
        return codes("00", "Your standing order " + details.get(0) + " has been deleted.", "Status");
    }
}
