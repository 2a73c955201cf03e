// Part of the bank stand-in, a working replacement for FIB's server (see stubs/bank/README.md).
package bank;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The bank's services for card services, cardless cash and vouchers, QR payments and disputes. */
public final class Cards {
    /** A card PIN that the customer asked for, waiting for the MPIN confirmation (by its checksum). */
    private record PinRequest(String userId, String card, String pin) {
    }

    /** A payment to a merchant that the customer asked for, waiting for the MPIN confirmation (by its reference). */
    private record Purchase(String userId, String account, String merchant, BigDecimal amount, String mobile, String remarks) {
    }

    /** Each bank's card state (tests start one bank each). */
    private static final Map<BankServer, Cards> BANKS = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    private final BankServer b;
    private final Map<String, String> pins = new HashMap<>();   // card number -> PIN
    private final Set<String> active = new HashSet<>();         // card numbers with an active PIN
    private final Set<String> blocked = new HashSet<>();        // card numbers that are blocked
    private final Map<String, PinRequest> pinRequests = new HashMap<>();
    private final Map<String, Purchase> purchases = new HashMap<>();
    private final Map<String, List<String>> disputes = new HashMap<>(); // user id -> "reference~type~date time~reason"
    private int lastCode = 480000;

    private Cards(BankServer b) {
        this.b = b;
    }

    static void install(BankServer b) {
        Cards c = new Cards(b);
        BANKS.put(b, c);
        b.seedLines.put("cardstate", f -> {
            if (f[2].equals("BLOCKED")) c.blocked.add(f[1]);
        });
        b.services.put("FIB_GENERATE_ACTIVATE_PIN", c::pinRequest);
        b.services.put("FIB_CHANGE_RESET_CARD_PIN", c::pinRequest);
        b.actions.put("Generate and Activate PIN", c::setPin);
        b.actions.put("Change/Reset Card PIN", c::setPin);
        b.services.put("unblockCard", c::unblockRequest);
        b.actions.put("Unblock Card", (u, req, details) -> {
            String card = c.card(u, detail(details, 1));
            if (!c.blocked.remove(card)) throw new BankServer.Refused("The card " + mask(card) + " is not blocked.");
            return BankServer.codes("00", "The card " + mask(card) + " is unblocked and active again.", "Status");
        });
        b.services.put("FIB_GET_VOUCHER_CONF", (u, req) -> c.enquiry(u, req, "responseCode", "Please confirm your cash voucher."));
        b.actions.put("Generate Voucher", c::voucher);
        b.services.put("cardlessAgentWithdrawal",
                (u, req) -> c.enquiry(u, req, "status", "Please confirm your cash withdrawal at an agent."));
        b.actions.put("ATM Agent", (u, req, details) -> c.withdrawal(u, details, "FIB_AGENT_CASHOUT_MINISTMT",
                "Cash withdrawal at an agent", "Show the code %s to the agent to take %s."));
        b.services.put("remittance", (u, req) -> {
            try {
                return c.enquiry(u, req, "responseCode", "Please confirm your remittance.");
            } catch (BankServer.Refused r) {
                Map<String, Object> a = BankServer.codes(r.code, r.getMessage(), "status", "responseCode", "code");
                a.put("responseMessage", r.getMessage());
                return a;
            }
        });
        b.actions.put("Remittance", (u, req, details) -> c.withdrawal(u, details, "FIB_REMITTANCE_HISTORY_RECORD",
                "Remittance", "Remittance code %s: the receiver takes %s with it."));
        b.services.put("cardlessAtmWithdrawal", c::atmRequest);
        b.actions.put("Cardless ATM Withdrawal", c::atmWithdrawal);
        b.services.put("FIB_RAISE_DISPUTE", c::dispute);
        b.services.put("dynamicQrPayment", (u, req) -> c.qrRequest(u, req, BankServer.str(req, "transactionRef")));
        b.services.put("staticQrPayment", (u, req) -> c.qrRequest(u, req, ""));
        b.actions.put("Merchant Customer Scan Payment", (u, req, details) -> c.payMerchant(u, detail(details, 0), detail(details, 2),
                detail(details, 1), detail(details, 3), "FIB_MERCHANT_DYNAMIC_QRCODE_PAYMENT_MINISTMT"));
        b.actions.put("Static QR Code", (u, req, details) -> c.payMerchant(u, detail(details, 1), detail(details, 3),
                detail(details, 2), detail(details, 4), "FIB_MERCHANT_STATIC_QRCODE_PAYMENT_MINISTMT"));
        b.services.put("merchantPayment", c::purchaseRequest);
        b.actions.put("Purchase Transaction", c::purchase);
    }

    /** For tests: the PIN the bank holds for a card (null where none), and whether the card is active and not blocked. */
    public static String pin(BankServer b, String card) {
        synchronized (b) { return BANKS.get(b).pins.get(card); }
    }

    public static boolean active(BankServer b, String card) {
        synchronized (b) { return BANKS.get(b).active.contains(card) && !BANKS.get(b).blocked.contains(card); }
    }

    /** For tests: whether a card is not blocked. */
    public static boolean unblocked(BankServer b, String card) {
        synchronized (b) { return !BANKS.get(b).blocked.contains(card); }
    }

    /** For tests: the disputes a customer raised, each "reference~type~date time~reason". */
    public static List<String> disputes(BankServer b, String userId) {
        synchronized (b) { return new ArrayList<>(BANKS.get(b).disputes.getOrDefault(userId, List.of())); }
    }

    /** The form's detail at this place, "" where the form kept fewer. */
    private static String detail(List<String> details, int place) {
        return place < details.size() ? details.get(place) : "";
    }

    static String mask(String card) {
        return card.length() < 8 ? card : card.substring(0, 4) + " **** " + card.substring(card.length() - 4);
    }

    private static boolean owns(BankServer.User u, String card) {
        return u.cards.stream().anyMatch(c -> c.startsWith(card + "~"));
    }

    /** The customer's card with this number, or refused. */
    private String card(BankServer.User u, String number) {
        if (owns(u, number)) return number;
        throw new BankServer.Refused("The card " + mask(number) + " is not yours.");
    }

    /** An answer whose {@code data} is the text of {"Status": status, "Message": message, ...fields}. */
    private static Map<String, Object> form(String status, String message, Object... fields) {
        Map<String, Object> data = BankServer.codes(status, message, "Status");
        data.put("Message", data.remove("message"));
        for (int i = 0; i < fields.length; i += 2) data.put((String) fields[i], fields[i + 1]);
        Map<String, Object> a = BankServer.codes("00", (String) data.get("Message"), "status");
        a.put("data", Json.write(data));
        return a;
    }

    /** FIB_GENERATE_ACTIVATE_PIN, FIB_CHANGE_RESET_CARD_PIN (cardNumber, newPin, confirmPin): keeps the request under a checksum. */
    private Map<String, Object> pinRequest(BankServer.User u, Map<String, Object> req) {
        String card = BankServer.str(req, "cardNumber"), pin = BankServer.str(req, "newPin");
        if (!owns(u, card)) return form("01", "The card " + mask(card) + " is not yours.");
        if (blocked.contains(card)) return form("01", "The card " + mask(card) + " is blocked. Please unblock it first.");
        if (!pin.matches("[0-9]{4}") || !pin.equals(BankServer.str(req, "confirmPin"))) {
            return form("01", "The new PIN must have 4 digits and match its confirmation.");
        }
        String checksum = b.newId();
        pinRequests.put(checksum, new PinRequest(u.id, card, pin));
        return form("00", "Please confirm the new PIN of card " + mask(card) + ".", "checksum", checksum);
    }

    /** The confirmed card PIN (the request of the checksum the confirmation was handed): the card has it and is active. */
    private Map<String, Object> setPin(BankServer.User u, Map<String, Object> req, List<String> details) {
        PinRequest p = pinRequests.remove(BankServer.str(req, "checksum"));
        if (p == null || !p.userId().equals(u.id)) throw new BankServer.Refused("This PIN request is not known.");
        pins.put(p.card(), p.pin());
        active.add(p.card());
        BankServer.record(u, "D", p.card(), BigDecimal.ZERO, "IQD", "card", "", "New PIN of card " + mask(p.card()), b.reference());
        return BankServer.codes("00", "The new PIN of card " + mask(p.card()) + " is set and the card is active.", "Status");
    }

    /** unblockCard (cardNumber): the card must be the customer's and blocked; the MPIN confirmation then unblocks it. */
    private Map<String, Object> unblockRequest(BankServer.User u, Map<String, Object> req) {
        String card = BankServer.str(req, "cardNumber");
        if (!owns(u, card)) return form("01", "The card " + mask(card) + " is not yours.");
        if (!blocked.contains(card)) return form("01", "The card " + mask(card) + " is not blocked.");
        return form("00", "Do you want to unblock card " + mask(card) + "?");
    }

    /** The summary of a cash job (accountNumber, amount, mobile or remarks), once the account can pay the amount. */
    private static Map<String, Object> summary(BankServer.User u, String account, BigDecimal amount) {
        Map<String, Object> from = BankServer.account(u, account);
        if (from == null) throw new BankServer.Refused("The account " + account + " is not yours.");
        if (new BigDecimal((String) from.get("balance")).compareTo(amount) < 0) throw new BankServer.Refused("Insufficient balance");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Account", account);
        data.put("Amount", amount.toPlainString() + " " + from.get("currency"));
        return data;
    }

    /**
     * FIB_GET_VOUCHER_CONF, cardlessAgentWithdrawal, remittance: what the customer confirms next; the answer's
     * {@code code} field is "00" and {@code data} the text of {"Message", "reference", "data": the summary}.
     */
    private Map<String, Object> enquiry(BankServer.User u, Map<String, Object> req, String code, String message) {
        Map<String, Object> data = summary(u, BankServer.str(req, "accountNumber"),
                BankServer.amount(BankServer.str(req, "amount")));
        if (!BankServer.str(req, "mobile").isEmpty()) data.put("Mobile", BankServer.str(req, "mobile"));
        if (!BankServer.str(req, "remarks").isEmpty()) data.put("Remarks", BankServer.str(req, "remarks"));
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("Status", "00");
        content.put("Message", message);
        content.put("reference", message);
        content.put("data", data);
        content.put("mobile", data); // the remittance reads the summary under IntentKeys.RESPONSE_KEYS[0]
        Map<String, Object> a = BankServer.codes("00", message, code, "status");
        a.put("data", Json.write(content));
        return a;
    }

    private String code() {
        return String.valueOf(++lastCode);
    }

    /** Generate Voucher (details: title, account, amount, mobile): the amount leaves the account for a new cash voucher. */
    private Map<String, Object> voucher(BankServer.User u, Map<String, Object> req, List<String> details) {
        BigDecimal amount = BankServer.amount(detail(details, 2));
        String code = code();
        b.debit(u, detail(details, 1), amount, "cardless", "FIB_GENERATE_VOUCHER_MINISTATEMENT", "Cash voucher " + code);
        String currency = (String) BankServer.account(u, detail(details, 1)).get("currency");
        u.vouchers.add(0, code + "~" + amount.toPlainString() + " " + currency + " for " + detail(details, 3));
        return BankServer.codes("00", "Your cash voucher " + code + " of " + amount.toPlainString() + " " + currency
                + " is ready.", "Status");
    }

    /** A confirmed cash job (details: title, account, amount, remarks): the amount leaves the account for a code. */
    private Map<String, Object> withdrawal(BankServer.User u, List<String> details, String service, String what, String message) {
        BigDecimal amount = BankServer.amount(detail(details, 2));
        String code = code();
        String ref = b.debit(u, detail(details, 1), amount, "cardless", service, what + " " + code);
        String currency = (String) BankServer.account(u, detail(details, 1)).get("currency");
        String text = String.format(message, code, amount.toPlainString() + " " + currency);
        Map<String, Object> a = BankServer.codes("00", text, "Status");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Reference", ref);
        data.put("Amount", amount.toPlainString() + " " + currency);
        data.put("Code", code);
        a.put("data", data);
        return a;
    }

    /** cardlessAtmWithdrawal (accountNumber, mobile, amount, remarks): {@code content} is the text of the summary to confirm. */
    private Map<String, Object> atmRequest(BankServer.User u, Map<String, Object> req) {
        Map<String, Object> content = new LinkedHashMap<>();
        Map<String, Object> a;
        try {
            Map<String, Object> data = summary(u, BankServer.str(req, "accountNumber"),
                    BankServer.amount(BankServer.str(req, "amount")));
            data.put("Mobile", BankServer.str(req, "mobile"));
            content.put("Status", "00");
            content.put("Message", "Please confirm your cardless withdrawal at an ATM.");
            content.put("data", data);
            a = BankServer.codes("00", (String) content.get("Message"), "status", "responseCode");
        } catch (BankServer.Refused r) {
            content.put("Status", r.code);
            content.put("Message", r.getMessage());
            a = BankServer.codes(r.code, r.getMessage(), "responseCode");
            a.put("status", "00");
            a.put("data", r.getMessage());
        }
        a.put("content", Json.write(content));
        return a;
    }

    /** Cardless ATM Withdrawal (details: title, account, mobile, amount, remarks): the amount leaves the account for a code. */
    private Map<String, Object> atmWithdrawal(BankServer.User u, Map<String, Object> req, List<String> details) {
        return withdrawal(u, List.of(detail(details, 0), detail(details, 1), detail(details, 3), detail(details, 4)),
                "FIB_CARDLESS_WITHDRAW_MINISTMT", "Cardless ATM withdrawal",
                "Enter the code %s at any FIB ATM within 24 hours to take %s.");
    }

    /** FIB_RAISE_DISPUTE (disputeType, transactionDate, transactionTime, reason): records the dispute under a reference. */
    private Map<String, Object> dispute(BankServer.User u, Map<String, Object> req) {
        String ref = b.reference();
        disputes.computeIfAbsent(u.id, k -> new ArrayList<>()).add(ref + "~" + BankServer.str(req, "disputeType") + "~"
                + BankServer.str(req, "transactionDate") + " " + BankServer.str(req, "transactionTime") + "~"
                + BankServer.str(req, "reason"));
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("Status", "00");
        message.put("Message", "Your dispute is registered with reference " + ref + ".");
        return BankServer.codes("00", Json.write(message), "status", "errorCode");
    }

    /** A merchant's account at the bank, or refused. */
    private Map.Entry<BankServer.User, Map<String, Object>> merchant(String account) {
        Map.Entry<BankServer.User, Map<String, Object>> m = b.findAccount(account);
        if (m == null) throw new BankServer.Refused("The merchant account " + account + " is not known.");
        return m;
    }

    /**
     * dynamicQrPayment, staticQrPayment (amount, remarks, accountNumber, merchantAccount[, transactionRef]): {@code message} is
     * the text of {"statusCode", "mobile": the confirmation text, "data": the summary}.
     */
    private Map<String, Object> qrRequest(BankServer.User u, Map<String, Object> req, String ref) {
        Map<String, Object> message = new LinkedHashMap<>();
        try {
            BigDecimal amount = BankServer.amount(BankServer.str(req, "amount"));
            Map<String, Object> data = summary(u, BankServer.str(req, "accountNumber"), amount);
            Map.Entry<BankServer.User, Map<String, Object>> m = merchant(BankServer.str(req, "merchantAccount"));
            data.put("Merchant", m.getKey().name + " " + BankServer.str(req, "merchantAccount"));
            if (!ref.isEmpty()) data.put("Reference", ref);
            message.put("statusCode", "00");
            message.put("mobile", "Pay " + amount.toPlainString() + " to " + m.getKey().name + "?");
            message.put("data", data);
        } catch (BankServer.Refused r) {
            message.put("statusCode", r.code);
            message.put("mobile", r.getMessage());
        }
        return BankServer.codes("00", Json.write(message), "status");
    }

    /** A confirmed merchant payment: the amount moves from the customer's account to the merchant's. */
    private Map<String, Object> payMerchant(BankServer.User u, String account, String merchantAccount, String amountText,
            String remarks, String service) {
        BigDecimal amount = BankServer.amount(amountText);
        Map.Entry<BankServer.User, Map<String, Object>> m = merchant(merchantAccount);
        String description = "Payment to " + m.getKey().name + (remarks.isEmpty() ? "" : " " + remarks);
        String ref = b.transfer(u, account, merchantAccount, amount, "transfer", service, description, "Payment from " + u.name);
        Map<String, Object> a = BankServer.codes("00", "You paid " + amount.toPlainString() + " to " + m.getKey().name + ".",
                "Status");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Reference", ref);
        data.put("Merchant", m.getKey().name);
        data.put("Amount", amount.toPlainString());
        a.put("data", data);
        return a;
    }

    /**
     * merchantPayment (accountNumber, amount, remarks, mobile, reference: the merchant's account): keeps the payment
     * under a reference; {@code message} is the text of {"statusCode", "reference"} (or the refusal under "mobile").
     */
    private Map<String, Object> purchaseRequest(BankServer.User u, Map<String, Object> req) {
        Map<String, Object> message = new LinkedHashMap<>();
        try {
            BigDecimal amount = BankServer.amount(BankServer.str(req, "amount"));
            String account = BankServer.str(req, "accountNumber");
            summary(u, account, amount);
            merchant(BankServer.str(req, "reference"));
            String ref = b.reference();
            purchases.put(ref, new Purchase(u.id, account, BankServer.str(req, "reference"), amount, BankServer.str(req, "mobile"),
                    BankServer.str(req, "remarks")));
            message.put("statusCode", "00");
            message.put("reference", ref);
        } catch (BankServer.Refused r) {
            message.put("statusCode", r.code);
            message.put("mobile", r.getMessage());
        }
        return BankServer.codes("00", Json.write(message), "status");
    }

    /** Purchase Transaction (the payment kept under the reference the confirmation was handed): pays the merchant. */
    private Map<String, Object> purchase(BankServer.User u, Map<String, Object> req, List<String> details) {
        Purchase p = purchases.remove(BankServer.str(req, "confirmation"));
        if (p == null || !p.userId().equals(u.id)) throw new BankServer.Refused("This payment is not known.");
        Map<String, Object> paid = payMerchant(u, p.account(), p.merchant(), p.amount().toPlainString(), p.remarks(),
                "FIB_MERCHANT_PAYMENT_REQUEST_MINISTMT");
        Map<String, Object> receipt = new LinkedHashMap<>();
        receipt.put("customerName", u.name);
        receipt.put("mobileNumber", p.mobile());
        receipt.put("merchantAccount", p.merchant());
        receipt.put("amount", p.amount().toPlainString());
        receipt.put("reference", ((Map<?, ?>) paid.get("data")).get("Reference"));
        paid.put("message", Json.write(receipt));
        return paid;
    }
}
