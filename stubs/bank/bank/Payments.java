// Part of the bank stand-in, a working replacement for FIB's server (see stubs/bank/README.md).
package bank;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The bank's services for transfers to other banks' cards, card beneficiaries, bill payment and biller beneficiaries. */
public final class Payments {
    /** The statement service that lists the transfers to cards. */
    static final String CARD_STATEMENT = "FIB_FTTOCARD_MINISTATEMENT";

    /** A card of another bank that a customer keeps as a beneficiary. */
    static final class CardBeneficiary {
        String id, name, card, mobile;
    }

    /** A biller that the bank collects payments for. */
    static final class Biller {
        String code, name, category, mode;
        BigDecimal min, max;
        final List<Map<String, Object>> fields = new ArrayList<>();
        /** The amount due by customer number, and the customer's name. */
        final Map<String, BigDecimal> due = new LinkedHashMap<>();
        final Map<String, String> customers = new HashMap<>();
    }

    /** A biller and customer number that a customer keeps as a beneficiary. */
    static final class BillerBeneficiary {
        String id, biller, number, name;
    }

    /** A bill payment that an enquiry prepared and the confirmation carries out (or the cancel drops). */
    static final class PendingBill {
        String user, account, biller, number;
    }

    private final BankServer b;
    private final Map<String, Biller> billers = new LinkedHashMap<>();
    /** The biller beneficiaries by user id. */
    private final Map<String, List<BillerBeneficiary>> billerBeneficiaries = new HashMap<>();
    /** The bill payments enquired but not yet confirmed, by reference. */
    private final Map<String, PendingBill> pendingBills = new HashMap<>();
    /** The card beneficiaries by user id. */
    private final Map<String, List<CardBeneficiary>> cardBeneficiaries = new HashMap<>();
    /** The card beneficiary whose details a user last asked for (to edit it), and the change the edit form sent. */
    private final Map<String, String> editing = new HashMap<>();
    private final Map<String, CardBeneficiary> pendingEdits = new HashMap<>();
    private int ids = 100;
    /** The area's state of each running bank (for the tests' look-ups). */
    private static final Map<BankServer, Payments> STATES = new java.util.WeakHashMap<>();

    private Payments(BankServer b) {
        this.b = b;
    }

    static void install(BankServer b) {
        Payments p = new Payments(b);
        STATES.put(b, p);
        b.seedLines.put("cardbene", f -> p.addCard(f[1], f[2], f[3], f[4], f[5]));
        b.seedLines.put("biller", f -> p.addBiller(f));
        b.seedLines.put("billerfield", f -> p.addBillerField(f));
        b.seedLines.put("bill", f -> {
            p.billers.get(f[1]).due.put(f[2], new BigDecimal(f[4]));
            p.billers.get(f[1]).customers.put(f[2], f[3]);
        });
        b.seedLines.put("billerbene", f -> p.addBillerBeneficiary(f[1], f[2], f[3], f[4], f[5]));
        p.serve("cardBeneficiaryList", p::cardBeneficiaryList);
        p.serve("billerBeneficiaryList", p::billerBeneficiaryList);
        p.serve("billerPaymentEnquiry", p::billerPaymentEnquiry);
        p.serve("cancelBillPayment", p::cancelBillPayment);
        b.actions.put("Billers Confirmation", p::payBill);
        p.serve("billerBeneficiaryDetails", p::billerBeneficiaryDetails);
        p.serve("editBillerBeneficiary", p::editBillerBeneficiary);
        p.serve("deleteBillerBeneficiary", p::deleteBillerBeneficiary);
        b.actions.put("Edit Biller Beneficiary", p::renameBillerBeneficiary);
        b.actions.put("Delete Biller", p::removeBillerBeneficiary);
        p.serve("billerList", p::billerList);
        b.services.put("FIB_BILLERS_GETFIELDS", p::billerForms);
        p.serve("billerPaymentList", p::billerPaymentList);
        b.services.put("FIB_BILLERS_DOENQUIRY", p::billEnquiry);
        b.services.put("addBillerBeneficiary", (u, req) -> inData(() -> p.addBillerBeneficiary(u, req)));
        b.actions.put("Add Biller", p::saveBillerBeneficiary);
        p.serve("cardInquiry", p::cardInquiry);
        p.serve("cardTransfer", p::cardTransfer);
        p.serve("cardBeneficiaryTransfer", p::cardBeneficiaryTransfer);
        p.serve("addCardBeneficiary", p::addCardBeneficiary);
        p.serve("cardBeneficiaryDetails", p::cardBeneficiaryDetails);
        p.serve("editCardBeneficiary", p::editCardBeneficiary);
        b.actions.put("Transfer to Card with Beneficiary", p::transferToCard);
        b.actions.put("Transfer to Card", p::transferToCardBeneficiary);
        b.actions.put("Card Beneficiary", p::saveCardBeneficiary);
        BankServer.Action otherDelete = b.actions.get("Delete Beneficiary");
        b.actions.put("Delete Beneficiary", (u, req, details) -> {
            CardBeneficiary c = findCard(p.cards(u), BankServer.str(req, "beneficiaryId"));
            if (c == null && otherDelete != null) return otherDelete.carryOut(u, req, details);
            if (c == null) throw new BankServer.Refused("The beneficiary is not known.");
            p.cards(u).remove(c);
            return BankServer.codes("00", "The beneficiary " + c.name + " has been deleted.", "Status");
        });
    }

    /** The card beneficiaries of one user (for tests): "id~name~card~mobile". */
    public static List<String> cardBeneficiaries(BankServer bank, String userId) {
        synchronized (bank) {
            List<String> list = new ArrayList<>();
            Payments p = STATES.get(bank);
            for (CardBeneficiary c : p.cardBeneficiaries.getOrDefault(userId, List.of())) {
                list.add(c.id + "~" + c.name + "~" + c.card + "~" + c.mobile);
            }
            return list;
        }
    }

    /** The transactions of one user that a statement service lists (for tests): "type amount description". */
    public static List<String> transactions(BankServer bank, String userId, String service) {
        synchronized (bank) {
            List<String> list = new ArrayList<>();
            for (Map<String, Object> t : bank.users.get(userId).transactions) {
                if (service.equals(t.get("service"))) list.add(t.get("type") + " " + t.get("amount") + " " + t.get("description"));
            }
            return list;
        }
    }

    /** A service whose refusal carries its message in every field that the screens of this area read it from. */
    private void serve(String service, BankServer.Service s) {
        b.services.put(service, (u, req) -> {
            try {
                return s.answer(u, req);
            } catch (BankServer.Refused r) {
                Map<String, Object> a = BankServer.codes(r.code, r.getMessage(), "status", "statusCode", "responseCode",
                        "resultCode", "code");
                for (String f : List.of("errorMessage", "statusText", "statusMessage", "description", "body", "data",
                        "responseData")) {
                    a.put(f, r.getMessage());
                }
                return a;
            }
        });
    }

    private List<CardBeneficiary> cards(BankServer.User u) {
        return cardBeneficiaries.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    private void addCard(String userId, String id, String name, String card, String mobile) {
        CardBeneficiary c = new CardBeneficiary();
        c.id = id;
        c.name = name;
        c.card = card;
        c.mobile = mobile;
        cardBeneficiaries.computeIfAbsent(userId, k -> new ArrayList<>()).add(c);
    }

    private static CardBeneficiary findCard(List<CardBeneficiary> list, String id) {
        for (CardBeneficiary c : list) if (c.id.equals(id)) return c;
        return null;
    }

    /** A card number of 16 digits that passes the Luhn check, or refused. */
    static String card(String number) {
        String n = number.trim();
        int sum = 0;
        for (int i = 0; i < n.length() && n.matches("[0-9]{16}"); i++) {
            int d = n.charAt(n.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        if (!n.matches("[0-9]{16}") || sum % 10 != 0) throw new BankServer.Refused("The card number " + n + " is not valid.");
        return n;
    }

    static String masked(String card) {
        return card.substring(0, 4) + " **** **** " + card.substring(12);
    }

    /** An answer whose {@code data} holds the summary to confirm under "data" and the message under "mobile". */
    private static Map<String, Object> summary(String code, String message, Map<String, Object> summary, String... fields) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", summary);
        data.put("mobile", message);
        Map<String, Object> a = BankServer.codes(code, message, fields);
        a.put("data", data);
        return a;
    }

    /** The amount that the user's account can pay, or refused. */
    private static BigDecimal payable(BankServer.User u, String account, String amountText) {
        BigDecimal amount = BankServer.amount(amountText);
        BankServer.payingAccount(u, account, amount);
        return amount;
    }

    private static Map<String, Object> transferSummary(String account, String card, String name, BigDecimal amount, String remarks) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("From Account", account);
        s.put("Card Number", masked(card));
        if (name != null) s.put("Beneficiary", name);
        s.put("Amount", amount.toPlainString());
        s.put("Remarks", remarks);
        return s;
    }

    // cardBeneficiaryList: read as status/statusText/message (OtherCardsBene) and statusCode/message/data (FTOtherCardsActivity)
    private Map<String, Object> cardBeneficiaryList(BankServer.User u, Map<String, Object> req) {
        List<String> rows = new ArrayList<>();
        for (CardBeneficiary c : cards(u)) rows.add(c.id + "~" + c.name + "~" + c.card);
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("beneficiaries", rows);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", "00");
        data.put("mobile", Json.write(list));
        Map<String, Object> a = BankServer.codes("00", Json.write(data), "status", "statusCode");
        a.put("statusText", "Your card beneficiaries.");
        a.put("data", data);
        return a;
    }

    private Map<String, Object> cardInquiry(BankServer.User u, Map<String, Object> req) {
        String card = card(BankServer.str(req, "cardNumber"));
        if (!card.equals(BankServer.str(req, "confirmCardNumber").trim())) {
            throw new BankServer.Refused("The card numbers differ.");
        }
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("Card Number", masked(card));
        s.put("Mobile Number", BankServer.str(req, "mobile"));
        return summary("00", "Choose the account and the amount to send to the card.", s, "status");
    }

    private Map<String, Object> cardTransfer(BankServer.User u, Map<String, Object> req) {
        String account = BankServer.str(req, "fromAccount");
        BigDecimal amount = payable(u, account, BankServer.str(req, "amount"));
        String card = card(BankServer.str(req, "cardNumber"));
        return summary("00", "Please confirm the transfer to the card.",
                transferSummary(account, card, null, amount, BankServer.str(req, "remarks")), "statusCode");
    }

    private Map<String, Object> cardBeneficiaryTransfer(BankServer.User u, Map<String, Object> req) {
        CardBeneficiary c = findCard(cards(u), BankServer.str(req, "beneficiaryId"));
        if (c == null) throw new BankServer.Refused("The beneficiary is not known.");
        String account = BankServer.str(req, "fromAccount");
        BigDecimal amount = payable(u, account, BankServer.str(req, "amount"));
        return summary("00", "Please confirm the transfer to " + c.name + ".",
                transferSummary(account, c.card, c.name, amount, BankServer.str(req, "remarks")), "statusCode");
    }

    // addCardBeneficiary: read as resultCode and body (AddDelBeneCardsForm)
    private Map<String, Object> addCardBeneficiary(BankServer.User u, Map<String, Object> req) {
        pendingEdits.remove(u.id);
        String name = BankServer.str(req, "beneficiaryName").trim();
        String card = card(BankServer.str(req, "cardNumber"));
        if (!card.equals(BankServer.str(req, "confirmCardNumber").trim())) throw new BankServer.Refused("The card numbers differ.");
        if (name.isEmpty()) throw new BankServer.Refused("The beneficiary's name is missing.");
        for (CardBeneficiary c : cards(u)) {
            if (c.card.equals(card)) throw new BankServer.Refused("The card " + masked(card) + " is already your beneficiary " + c.name + ".");
        }
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("Beneficiary Name", name);
        s.put("Card Number", masked(card));
        s.put("Mobile Number", BankServer.str(req, "mobile"));
        Map<String, Object> a = summary("00", "Please confirm the new card beneficiary.", s, "resultCode");
        a.put("body", Json.write(a.remove("data")));
        return a;
    }

    /** The transfer to a card without a beneficiary; details: title, mobile, card, card again, account, amount, remarks. */
    private Map<String, Object> transferToCard(BankServer.User u, Map<String, Object> req, List<String> details) {
        if (details.size() < 7) throw new BankServer.Refused("The transfer is incomplete.");
        return sendToCard(u, details.get(4), card(details.get(2)), null, details.get(5), details.get(6));
    }

    /** The transfer to a card beneficiary; details: title, account, amount, remarks, beneficiary id. */
    private Map<String, Object> transferToCardBeneficiary(BankServer.User u, Map<String, Object> req, List<String> details) {
        CardBeneficiary c = details.size() < 5 ? null : findCard(cards(u), details.get(4));
        if (c == null) throw new BankServer.Refused("The beneficiary is not known.");
        return sendToCard(u, details.get(1), c.card, c.name, details.get(2), details.get(3));
    }

    private Map<String, Object> sendToCard(BankServer.User u, String account, String card, String name, String amountText,
            String remarks) {
        BigDecimal amount = BankServer.amount(amountText);
        String ref = b.debit(u, account, amount, "transfer", CARD_STATEMENT,
                "To card " + masked(card) + (name == null ? "" : " " + name) + (remarks.isBlank() ? "" : " (" + remarks + ")"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Reference", ref);
        data.putAll(transferSummary(account, card, name, amount, remarks));
        Map<String, Object> a = BankServer.codes("00", "The amount has been sent to the card " + masked(card) + ".", "Status");
        a.put("data", data);
        return a;
    }

    /** Adds a card beneficiary, or makes the change that the edit form sent; details: title, name, card, card again, mobile. */
    private Map<String, Object> saveCardBeneficiary(BankServer.User u, Map<String, Object> req, List<String> details) {
        if (details.size() < 5) throw new BankServer.Refused("The beneficiary is incomplete.");
        String card = card(details.get(2));
        CardBeneficiary edit = pendingEdits.remove(u.id);
        CardBeneficiary old = edit == null ? null : findCard(cards(u), edit.id);
        if (old != null && edit.card.equals(card) && edit.name.equals(details.get(1).trim())) {
            old.name = edit.name;
            old.card = edit.card;
            old.mobile = details.get(4).trim();
            return BankServer.codes("00", "The beneficiary " + old.name + " has been changed.", "Status");
        }
        for (CardBeneficiary c : cards(u)) {
            if (c.card.equals(card)) throw new BankServer.Refused("The card " + masked(card) + " is already your beneficiary.");
        }
        addCard(u.id, "CB" + (++ids), details.get(1).trim(), card, details.get(4).trim());
        return BankServer.codes("00", "The beneficiary " + details.get(1).trim() + " has been added.", "Status");
    }

    // ---- billers and bill payments

    private void addBiller(String[] f) {
        Biller x = new Biller();
        x.code = f[1];
        x.name = f[2];
        x.category = f[3];
        x.min = new BigDecimal(f[4]);
        x.max = new BigDecimal(f[5]);
        x.mode = f[6];
        billers.put(x.code, x);
    }

    private void addBillerField(String[] f) {
        Map<String, Object> field = new LinkedHashMap<>();
        field.put("type", "text");
        field.put("fieldId", f[2]);
        field.put("label", f[3]);
        field.put("hint", f[3]);
        field.put("defaultValue", "");
        field.put("validation", f[4]);
        field.put("mandatory", f[5]);
        field.put("minLength", "1");
        field.put("maxLength", f[6]);
        billers.get(f[1]).fields.add(field);
    }

    private void addBillerBeneficiary(String userId, String id, String biller, String number, String name) {
        BillerBeneficiary x = new BillerBeneficiary();
        x.id = id;
        x.biller = biller;
        x.number = number;
        x.name = name;
        billerBeneficiaries.computeIfAbsent(userId, k -> new ArrayList<>()).add(x);
    }

    private List<BillerBeneficiary> billerBeneficiaries(BankServer.User u) {
        return billerBeneficiaries.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    private BillerBeneficiary findBillerBeneficiary(BankServer.User u, String id) {
        for (BillerBeneficiary x : billerBeneficiaries(u)) if (x.id.equals(id)) return x;
        throw new BankServer.Refused("The biller beneficiary is not known.");
    }

    private Biller biller(String code) {
        Biller x = billers.get(code);
        if (x == null) throw new BankServer.Refused("The biller is not known.");
        return x;
    }

    /** The statement service that lists the payments to billers of this category (as BillersHistory asks for them). */
    static String billStatement(Biller x) {
        return "FIB_" + x.category + "_BILLER_MINISTMT";
    }

    /** The biller beneficiaries of one user (for tests): "id~billerCode~customerNumber~name". */
    public static List<String> billerBeneficiaries(BankServer bank, String userId) {
        synchronized (bank) {
            List<String> list = new ArrayList<>();
            for (BillerBeneficiary x : STATES.get(bank).billerBeneficiaries.getOrDefault(userId, List.of())) {
                list.add(x.id + "~" + x.biller + "~" + x.number + "~" + x.name);
            }
            return list;
        }
    }

    /** What a biller's customer still owes (for tests). */
    public static String due(BankServer bank, String billerCode, String customerNumber) {
        synchronized (bank) {
            return STATES.get(bank).billers.get(billerCode).due.get(customerNumber).setScale(2).toPlainString();
        }
    }

    // billerBeneficiaryList: read as responseCode/message/description (BillpaymentMainActivity) and
    // statusCode/statusMessage/responseData (BillBeneList)
    private Map<String, Object> billerBeneficiaryList(BankServer.User u, Map<String, Object> req) {
        if (billerBeneficiaries(u).isEmpty()) throw new BankServer.Refused("No biller beneficiaries found.");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (BillerBeneficiary x : billerBeneficiaries(u)) {
            Biller biller = biller(x.biller);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", x.id);
            row.put("categoryCode", biller.category);
            row.put("number", x.number);
            row.put("status", "A");
            row.put("mode", biller.mode);
            row.put("type", biller.name);
            row.put("name", x.name);
            row.put("billerCode", biller.code);
            rows.add(row);
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("billers", rows);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "00");
        answer.put("mobile", Json.write(list));
        Map<String, Object> a = BankServer.codes("00", "Your biller beneficiaries.", "responseCode", "statusCode");
        a.put("statusMessage", a.get("message"));
        a.put("description", Json.write(answer));
        a.put("responseData", a.get("description"));
        return a;
    }

    /** The biller's limits, or refused. */
    private static BigDecimal withinLimits(Biller x, String amountText) {
        BigDecimal amount = BankServer.amount(amountText);
        if (amount.compareTo(x.min) < 0 || amount.compareTo(x.max) > 0) {
            throw new BankServer.Refused("The amount for " + x.name + " must be between " + x.min.toPlainString() + " and "
                    + x.max.toPlainString() + ".");
        }
        return amount;
    }

    /** Prepares the payment of a bill: the summary to confirm, under a new reference that the confirmation names. */
    private Map<String, Object> enquire(BankServer.User u, String account, Biller x, String number, String amountText) {
        if (!x.due.containsKey(number)) {
            throw new BankServer.Refused("No bill found for the customer number " + number + " at " + x.name + ".");
        }
        BigDecimal amount = withinLimits(x, amountText);
        payable(u, account, amount.toPlainString());
        PendingBill bill = new PendingBill();
        bill.user = u.id;
        bill.account = account;
        bill.biller = x.code;
        bill.number = number;
        String ref = b.reference();
        pendingBills.put(ref, bill);
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("Biller", x.name);
        details.put("Customer Number", number);
        details.put("Customer Name", x.customers.get(number));
        details.put("Amount Due", x.due.get(number).setScale(2).toPlainString());
        details.put("From Account", account);
        details.put("Min Amount", x.min.toPlainString());
        details.put("Max Amount", x.max.toPlainString());
        details.put("status", "00");
        Map<String, Object> bill0 = new LinkedHashMap<>();
        bill0.put("details", details);
        bill0.put("reference", ref);
        bill0.put("name", x.customers.get(number));
        bill0.put("amount", amount.toPlainString());
        bill0.put("timestamp", java.time.LocalDateTime.now().withNano(0).toString());
        bill0.put("transactionId", ref);
        return bill0;
    }

    // billerPaymentEnquiry (sourceAccount, customerNumber, billerName, amount, beneficiaryId): read as statusCode,
    // errorMessage and message (BillersWithBeneForm)
    private Map<String, Object> billerPaymentEnquiry(BankServer.User u, Map<String, Object> req) {
        BillerBeneficiary x = findBillerBeneficiary(u, BankServer.str(req, "beneficiaryId"));
        Map<String, Object> bill = enquire(u, BankServer.str(req, "sourceAccount"), biller(x.biller), x.number,
                BankServer.str(req, "amount"));
        Map<String, Object> a = BankServer.codes("00", Json.write(Map.of("mobile", Json.write(bill))), "statusCode");
        a.put("errorMessage", "Please confirm the payment.");
        return a;
    }

    // cancelBillPayment: read as status and the text of {"status", "message"} in message (BillersConfirmation)
    private Map<String, Object> cancelBillPayment(BankServer.User u, Map<String, Object> req) {
        pendingBills.values().removeIf(p -> p.user.equals(u.id));
        Map<String, Object> inner = BankServer.codes("00", "The bill payment has been cancelled.", "status");
        return BankServer.codes("00", Json.write(inner), "status");
    }

    /** The bill payment; details: title, reference, customer name, amount; the amount to pay is the request's amount. */
    private Map<String, Object> payBill(BankServer.User u, Map<String, Object> req, List<String> details) {
        PendingBill bill = details.size() < 2 ? null : pendingBills.get(details.get(1));
        if (bill == null || !bill.user.equals(u.id)) throw new BankServer.Refused("The bill payment is not known.");
        Biller x = biller(bill.biller);
        BigDecimal amount = withinLimits(x, BankServer.str(req, "amount"));
        String ref = b.debit(u, bill.account, amount, "bills", billStatement(x),
                x.name + " (" + x.category.toLowerCase() + ") " + bill.number);
        pendingBills.remove(details.get(1));
        x.due.put(bill.number, x.due.get(bill.number).subtract(amount).max(BigDecimal.ZERO));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Reference", ref);
        data.put("Biller", x.name);
        data.put("Customer Number", bill.number);
        data.put("Amount", amount.toPlainString());
        data.put("From Account", bill.account);
        Map<String, Object> a = BankServer.codes("00", "The bill of " + x.name + " has been paid.", "Status");
        a.put("data", data);
        return a;
    }

    // billerBeneficiaryDetails (beneficiaryId): read as responseCode, message and data (BillersWithBeneAdapter)
    private Map<String, Object> billerBeneficiaryDetails(BankServer.User u, Map<String, Object> req) {
        BillerBeneficiary x = findBillerBeneficiary(u, BankServer.str(req, "beneficiaryId"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("accountNumber", x.number);
        data.put("name", x.name);
        data.put("biller", biller(x.biller).name);
        Map<String, Object> a = BankServer.codes("00", "The biller beneficiary " + x.name + ".", "responseCode");
        a.put("data", data);
        return a;
    }

    // editBillerBeneficiary (beneficiaryId, name, customerNumber): read as responseCode and description (EditBeneBillPay)
    private Map<String, Object> editBillerBeneficiary(BankServer.User u, Map<String, Object> req) {
        BillerBeneficiary x = findBillerBeneficiary(u, BankServer.str(req, "beneficiaryId"));
        String name = BankServer.str(req, "name").trim();
        if (name.isEmpty()) throw new BankServer.Refused("The beneficiary's name is missing.");
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("Biller", biller(x.biller).name);
        s.put("Customer Number", x.number);
        s.put("Old Name", x.name);
        s.put("New Name", name);
        Map<String, Object> a = summary("00", "Please confirm the new name of the biller beneficiary.", s, "responseCode");
        a.put("description", Json.write(a.remove("data")));
        return a;
    }

    // deleteBillerBeneficiary (beneficiaryId): read as responseCode and message (BillersWithBeneAdapter)
    private Map<String, Object> deleteBillerBeneficiary(BankServer.User u, Map<String, Object> req) {
        BillerBeneficiary x = findBillerBeneficiary(u, BankServer.str(req, "beneficiaryId"));
        return BankServer.codes("00", "Please confirm the deletion of " + x.name + ".", "responseCode");
    }

    /** Renames a biller beneficiary; details: title, new name, customer number, beneficiary id. */
    private Map<String, Object> renameBillerBeneficiary(BankServer.User u, Map<String, Object> req, List<String> details) {
        if (details.size() < 4 || details.get(1).isBlank()) throw new BankServer.Refused("The change is incomplete.");
        BillerBeneficiary x = findBillerBeneficiary(u, details.get(3));
        x.name = details.get(1).trim();
        return BankServer.codes("00", "The biller beneficiary is now called " + x.name + ".", "Status");
    }

    /** Deletes the biller beneficiary that the confirmation names (its extra beneficiaryId). */
    private Map<String, Object> removeBillerBeneficiary(BankServer.User u, Map<String, Object> req, List<String> details) {
        BillerBeneficiary x = findBillerBeneficiary(u, BankServer.str(req, "beneficiaryId"));
        billerBeneficiaries(u).remove(x);
        return BankServer.codes("00", "The biller beneficiary " + x.name + " has been deleted.", "Status");
    }

    /**
     * An answer whose {@code data} holds {@code status} and, under "mobile", what the form reads (AddBillerForm,
     * which reads its answers from {@code data}); a refusal is status "01" there with the message under "mobile".
     */
    private static Map<String, Object> inData(java.util.function.Supplier<Object> content) {
        Map<String, Object> data = new LinkedHashMap<>();
        try {
            data.put("mobile", content.get());
            data.put("status", "00");
        } catch (BankServer.Refused r) {
            data.put("mobile", r.getMessage());
            data.put("status", "01");
        }
        Map<String, Object> a = BankServer.codes((String) data.get("status"), "Billers.", "status");
        a.put("data", data);
        return a;
    }

    // billerList: the billers one can add ("category~name" entries and their codes), read as responseCode, message and
    // description (BillpaymentMainActivity), then from data (AddBillerForm, BillerClickListener)
    private Map<String, Object> billerList(BankServer.User u, Map<String, Object> req) {
        List<String> names = new ArrayList<>(), codes = new ArrayList<>();
        for (Biller x : billers.values()) {
            names.add(x.category + "~" + x.name);
            codes.add(x.code);
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("names", names);
        list.put("codes", codes);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", "00");
        data.put("mobile", Json.write(list));
        Map<String, Object> a = BankServer.codes("00", "Choose a biller.", "responseCode");
        a.put("description", a.get("message"));
        a.put("data", data);
        return a;
    }

    /**
     * FIB_BILLERS_GETFIELDS (billerId): the biller's fields, as AddBillerForm reads them (in {@code data}), and the
     * biller's payment form, as BillerFormFinal reads it (the text of {"status", "fields", "services"} in {@code body}):
     * the customer number, the amount, the account to pay from (a drop-down of the customer's accounts) and the
     * biller's own fields.
     */
    private Map<String, Object> billerForms(BankServer.User u, Map<String, Object> req) {
        Map<String, Object> a = inData(() -> Json.write(biller(BankServer.str(req, "billerId")).fields));
        a.putAll(inBody(() -> {
            Biller x = biller(BankServer.str(req, "billerId"));
            List<String> accounts = new ArrayList<>();
            for (Map<String, Object> account : u.accounts) accounts.add(account.get("accountNumber") + "~" + account.get("accountNumber"));
            List<Map<String, Object>> fields = new ArrayList<>();
            fields.add(formField("customerNumber", "Customer Number", "numeric", "text", "20", null));
            fields.add(formField("amount", "Amount", "amount", "text", "12", null));
            fields.add(formField("accountNumber", "From Account", "text", "dropdown", "20", Json.write(accounts)));
            for (Map<String, Object> f : x.fields) {
                fields.add(formField((String) f.get("fieldId"), (String) f.get("label"), "text", "text", (String) f.get("maxLength"), null));
            }
            Map<String, Object> form = new LinkedHashMap<>();
            form.put("fields", Json.write(fields));
            form.put("services", List.of(x.mode + "~" + x.mode + " payment"));
            return form;
        }));
        return a;
    }

    private static Map<String, Object> formField(String id, String label, String validation, String inputType, String maxLength,
            String options) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("name", id);
        f.put("fieldId", id);
        f.put("label", label);
        f.put("hint", label);
        f.put("type", validation);
        f.put("validation", validation);
        f.put("inputType", inputType);
        f.put("pattern", "");
        f.put("maxLength", maxLength);
        if (options != null) f.put("options", options);
        return f;
    }

    /**
     * An answer as BillerFormFinal reads it: {@code errors} "00" and {@code body}, the text of the content with
     * {@code status} "00"; a refusal is {@code errors} "01" and a body with {@code status} "01" and the message.
     */
    private static Map<String, Object> inBody(java.util.function.Supplier<Map<String, Object>> content) {
        Map<String, Object> body = new LinkedHashMap<>();
        try {
            body.put("status", "00");
            body.putAll(content.get());
        } catch (BankServer.Refused r) {
            body.put("status", "01");
            body.put("message", r.getMessage());
        }
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("errors", body.get("status"));
        a.put("body", Json.write(body));
        return a;
    }

    // billerPaymentList: the billers as tiles (their names and codes), read as responseCode, message and description
    // (BillpaymentMainActivity, BillerWitoutBeneImageList)
    private Map<String, Object> billerPaymentList(BankServer.User u, Map<String, Object> req) {
        List<String> names = new ArrayList<>(), values = new ArrayList<>();
        for (Biller x : billers.values()) {
            names.add(x.name);
            values.add(x.code);
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("names", names);
        list.put("values", values);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "00");
        answer.put("mobile", Json.write(list));
        Map<String, Object> a = BankServer.codes("00", "Choose a biller.", "responseCode");
        a.put("description", Json.write(answer));
        return a;
    }

    // FIB_BILLERS_DOENQUIRY (billerCode, accountNumber, customerNumber, amount and the biller's fields): the bill to
    // confirm, read as errors and body (BillerFormFinal)
    private Map<String, Object> billEnquiry(BankServer.User u, Map<String, Object> req) {
        return inBody(() -> {
            Biller x = biller(BankServer.str(req, "billerCode"));
            checkFields(x, req);
            return Map.of("data", Json.write(enquire(u, BankServer.str(req, "accountNumber"), x,
                    BankServer.str(req, "customerNumber").trim(), BankServer.str(req, "amount"))));
        });
    }

    /** Checks a biller's mandatory fields in the request. */
    private static void checkFields(Biller x, Map<String, Object> req) {
        for (Map<String, Object> f : x.fields) {
            if ("Y".equals(f.get("mandatory")) && BankServer.str(req, (String) f.get("fieldId")).isBlank()) {
                throw new BankServer.Refused("The field " + f.get("label") + " is missing.");
            }
        }
    }

    // addBillerBeneficiary (billerCode, accountNumber, customerNumber, beneficiaryName, billerName and the biller's fields)
    private Object addBillerBeneficiary(BankServer.User u, Map<String, Object> req) {
        Biller x = biller(BankServer.str(req, "billerCode"));
        String number = BankServer.str(req, "customerNumber").trim();
        if (!x.due.containsKey(number)) throw new BankServer.Refused("No customer " + number + " at " + x.name + ".");
        checkFields(x, req);
        for (BillerBeneficiary y : billerBeneficiaries(u)) {
            if (y.biller.equals(x.code) && y.number.equals(number)) {
                throw new BankServer.Refused("This bill is already your beneficiary " + y.name + ".");
            }
        }
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("Biller", x.name);
        s.put("Customer Number", number);
        s.put("Customer Name", x.customers.get(number));
        s.put("Beneficiary Name", BankServer.str(req, "beneficiaryName"));
        return s;
    }

    /** Adds a biller beneficiary; details: title, account, customer number, name, biller's name, biller's code... */
    private Map<String, Object> saveBillerBeneficiary(BankServer.User u, Map<String, Object> req, List<String> details) {
        if (details.size() < 6 || details.get(3).isBlank()) throw new BankServer.Refused("The beneficiary is incomplete.");
        Biller x = biller(details.get(5));
        String number = details.get(2).trim();
        if (!x.due.containsKey(number)) throw new BankServer.Refused("No customer " + number + " at " + x.name + ".");
        addBillerBeneficiary(u.id, "BB" + (++ids), x.code, number, details.get(3).trim());
        return BankServer.codes("00", "The biller beneficiary " + details.get(3).trim() + " has been added.", "Status");
    }

    // cardBeneficiaryDetails (beneficiaryId): read as status, message and data (OtherCardBeneAdapter)
    private Map<String, Object> cardBeneficiaryDetails(BankServer.User u, Map<String, Object> req) {
        CardBeneficiary c = findCard(cards(u), BankServer.str(req, "beneficiaryId"));
        if (c == null) throw new BankServer.Refused("The beneficiary is not known.");
        editing.put(u.id, c.id);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("name", c.name);
        data.put("accountNumber", c.card);
        data.put("mobile", c.mobile);
        Map<String, Object> a = BankServer.codes("00", "The card beneficiary " + c.name + ".", "status");
        a.put("data", data);
        return a;
    }

    // editCardBeneficiary (beneficiaryName, cardNumber, confirmCardNumber, mobile): the change of the beneficiary whose
    // details were asked for last, read as responseCode and description (EditBeneCardsForm)
    private Map<String, Object> editCardBeneficiary(BankServer.User u, Map<String, Object> req) {
        CardBeneficiary old = findCard(cards(u), editing.getOrDefault(u.id, ""));
        if (old == null) throw new BankServer.Refused("Choose the beneficiary to change from your list.");
        CardBeneficiary edit = new CardBeneficiary();
        edit.id = old.id;
        edit.name = BankServer.str(req, "beneficiaryName").trim();
        edit.card = card(BankServer.str(req, "cardNumber"));
        edit.mobile = BankServer.str(req, "mobile").trim();
        if (!edit.card.equals(BankServer.str(req, "confirmCardNumber").trim())) throw new BankServer.Refused("The card numbers differ.");
        for (CardBeneficiary c : cards(u)) {
            if (c != old && c.card.equals(edit.card)) throw new BankServer.Refused("The card " + masked(edit.card) + " is already your beneficiary " + c.name + ".");
        }
        pendingEdits.put(u.id, edit);
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("Beneficiary Name", edit.name);
        s.put("Card Number", masked(edit.card));
        s.put("Mobile Number", edit.mobile);
        Map<String, Object> a = summary("00", "Please confirm the change of " + old.name + ".", s, "responseCode");
        a.put("description", Json.write(a.remove("data")));
        return a;
    }
}
