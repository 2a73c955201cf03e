// Part of the bank stand-in, a working replacement for FIB's server (see stubs/bank/README.md).
package bank;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import javax.crypto.Cipher;

/**
 * The bank's services for the wallet (GMPP, mobile money): one wallet a customer, known by the customer's mobile
 * (MSISDN), with its own PIN, an IQD balance and its transactions. The wallet's requests carry their PINs (and the
 * MSISDN) encrypted with the public half of the wallet's RSA key pair; the bank decrypts them with the private half.
 */
public final class Wallet {
    static final String CURRENCY = "IQD";
    static final List<String> BANKS = List.of("FIB-First Iraqi Bank");
    static final List<String> BRANCHES = List.of("001-Erbil Main Branch", "002-Baghdad Branch");
    static final List<String> ACCOUNT_TYPES = List.of("CURRENT-Current Account", "SAVINGS-Savings Account");
    private static final Map<BankServer, Wallet> INSTALLED = new WeakHashMap<>();

    /** One customer's wallet. */
    private static final class Account {
        String userId, msisdn, pin;
        BigDecimal balance;
        /** Newest first: type, customerPayeeId, amount, status (as the mini statement lists them). */
        final List<Map<String, Object>> transactions = new ArrayList<>();
    }

    private final BankServer bank;
    private final KeyPair keys;
    private final Map<String, Account> byUser = new LinkedHashMap<>();

    private Wallet(BankServer bank) {
        this.bank = bank;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keys = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static void install(BankServer b) {
        Wallet w = new Wallet(b);
        synchronized (INSTALLED) {
            INSTALLED.put(b, w);
        }
        b.seedLines.put("wallet", f -> {
            Account a = new Account();
            a.userId = f[1];
            a.msisdn = b.users.get(f[1]).mobile;
            a.pin = f[2];
            a.balance = new BigDecimal(f[3]).setScale(2, RoundingMode.HALF_UP);
            w.byUser.put(a.userId, a);
        });
        b.seedLines.put("wallettxn", f -> w.byUser.get(f[1]).transactions.add(row(f[2], f[3], new BigDecimal(f[4]), f[5])));
        w.serve("FIB_MM_SERVICE_PUBLIC_KEY", (u, req) ->
                answer("00", "The wallet's public key.", "pubKeyValue", Base64.getEncoder().encodeToString(w.keys.getPublic().getEncoded())));
        w.serve("FIB_MM_GET_WALLET_BAL", (u, req) -> {
            Account a = w.verified(u, req);
            return answer("00", "Your wallet balance is " + a.balance.toPlainString() + " " + CURRENCY + ".");
        });
        w.serve("FIB_MM_LAST_TRANSACTIONS", (u, req) -> {
            Account a = w.verified(u, req);
            return answer("00", a.transactions.subList(0, Math.min(5, a.transactions.size())));
        });
        w.serve("FIB_MM_CHANGE_MPIN", (u, req) -> w.changePin(u, req));
        w.serve("FIB_MM_BANK_NAMES_DROPDOWN", (u, req) -> answer("00", Json.write(Map.of("BankNames", Json.write(BANKS)))));
        w.serve("FIB_MM_BRANCH_ACCOUNT_LIST", (u, req) -> {
            Map<String, Object> lists = new LinkedHashMap<>();
            lists.put("BranchCodeList", Json.write(BRANCHES));
            lists.put("AccountTypeList", Json.write(ACCOUNT_TYPES));
            return answer("00", Json.write(lists));
        });
        w.serve("FIB_MM_TRANSFER_WALLET_TO_ACCOUNT", (u, req) -> w.toAccount(u, req));
        b.actions.put("Account To Wallet", (u, req, details) -> {
            try {
                return w.fromAccount(u, details);
            } catch (BankServer.Refused r) {
                return inner("01", r.getMessage());
            }
        });
    }

    /** Registers a wallet service; a refusal is answered as the wallet's screens read it (statusCode "01", Message). */
    private void serve(String name, BankServer.Service service) {
        bank.services.put(name, (u, req) -> {
            try {
                return service.answer(u, req);
            } catch (BankServer.Refused r) {
                return answer(r.code, r.getMessage());
            }
        });
    }

    /** The customer's wallet, or refused. */
    private Account wallet(BankServer.User u) {
        Account a = byUser.get(u.id);
        if (a == null) throw new BankServer.Refused("You have no wallet.");
        return a;
    }

    /**
     * The customer's wallet where the request proves it: {@code ConsumerMSISDN} is the wallet's and
     * {@code ConsumerPIN} is "appUUID:MSISDN" encrypted with the wallet's public key.
     */
    private Account verified(BankServer.User u, Map<String, Object> req) {
        Account a = wallet(u);
        String msisdn = BankServer.str(req, "ConsumerMSISDN");
        if (!msisdn.equals(a.msisdn)) throw new BankServer.Refused("The wallet " + msisdn + " is not yours.");
        if (!msisdn.equals(decrypt(req, "ConsumerPIN"))) throw new BankServer.Refused("The wallet could not verify your request.");
        return a;
    }

    /** The secret of an encrypted field ("appUUID:secret" in Base64 of RSA/PKCS#1), or null where it is not one for this request. */
    private String decrypt(Map<String, Object> req, String field) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            String text = new String(cipher.doFinal(Base64.getDecoder().decode(BankServer.str(req, field))), StandardCharsets.UTF_8);
            String prefix = BankServer.str(req, "appUUID") + ":";
            return text.startsWith(prefix) ? text.substring(prefix.length()) : null;
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /** FIB_MM_CHANGE_MPIN (oldPIN and newPIN encrypted, confirmMpin): the wallet's PIN becomes the new one. */
    private Map<String, Object> changePin(BankServer.User u, Map<String, Object> req) {
        Account a = wallet(u);
        String old = decrypt(req, "oldPIN"), next = decrypt(req, "newPIN");
        if (!a.pin.equals(old)) throw new BankServer.Refused("The current wallet PIN is wrong.");
        if (next == null || !next.matches("[0-9]{4}") || !next.equals(BankServer.str(req, "confirmMpin"))) {
            throw new BankServer.Refused("The new wallet PIN is not valid.");
        }
        a.pin = next;
        return answer("00", "Your wallet PIN has been changed.");
    }

    /** FIB_MM_TRANSFER_WALLET_TO_ACCOUNT: the amount leaves the wallet for an IQD account at FIB. */
    private Map<String, Object> toAccount(BankServer.User u, Map<String, Object> req) {
        Account a = verified(u, req);
        BigDecimal amount = BankServer.amount(BankServer.str(req, "transactionAmount"));
        String number = BankServer.str(req, "customerAccount");
        if (!BANKS.get(0).startsWith(BankServer.str(req, "bankName") + "-")) {
            throw new BankServer.Refused("Transfers to other banks are not available.");
        }
        Map.Entry<BankServer.User, Map<String, Object>> to = bank.findAccount(number);
        if (to == null) throw new BankServer.Refused("The account " + number + " is not known.");
        if (!to.getValue().get("accountType").equals(BankServer.str(req, "accountType"))) {
            throw new BankServer.Refused("The account " + number + " is not of that type.");
        }
        checkCurrency(to.getValue());
        if (a.balance.compareTo(amount) < 0) throw new BankServer.Refused("Insufficient balance in your wallet.");
        String ref = bank.reference();
        a.balance = a.balance.subtract(amount);
        a.transactions.add(0, row("Wallet to Account", number, amount, "Success"));
        bank.credit(number, amount, "transfer", "FIB_MM_TRANSFER_WALLET_TO_ACCOUNT", "From wallet " + a.msisdn, ref);
        return answer("00", amount.toPlainString() + " " + CURRENCY + " have been transferred from your wallet to account "
                + number + ". Reference " + ref + ".");
    }

    /** The "Account To Wallet" confirmation (details: title, account, wallet MSISDN, amount): account to wallet. */
    private Map<String, Object> fromAccount(BankServer.User u, List<String> details) {
        if (details.size() < 4) throw new BankServer.Refused("The transfer is not complete.");
        String number = details.get(1), msisdn = details.get(2);
        BigDecimal amount = BankServer.amount(details.get(3));
        Account a = byUser.values().stream().filter(x -> x.msisdn.equals(msisdn)).findFirst()
                .orElseThrow(() -> new BankServer.Refused("No wallet is registered for " + msisdn + "."));
        Map<String, Object> from = BankServer.account(u, number);
        if (from != null) checkCurrency(from);
        String ref = bank.debit(u, number, amount, "transfer", "FIB_MM_ACCOUNT_TO_WALLET", "To wallet " + msisdn);
        a.balance = a.balance.add(amount);
        a.transactions.add(0, row("Account to Wallet", number, amount, "Success"));
        return inner("00", amount.toPlainString() + " " + CURRENCY + " have been transferred from account " + number
                + " to your wallet " + msisdn + ". Reference " + ref + ".");
    }

    private static void checkCurrency(Map<String, Object> account) {
        if (!CURRENCY.equals(account.get("currency"))) {
            throw new BankServer.Refused("The wallet takes only " + CURRENCY + " accounts.");
        }
    }

    private static Map<String, Object> row(String type, String payee, BigDecimal amount, String status) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("type", type);
        t.put("customerPayeeId", payee);
        t.put("amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString() + " " + CURRENCY);
        t.put("status", status);
        return t;
    }

    /** What the wallet's screens read: {@code statusCode} and {@code Message} (and more fields, name then value). */
    private static Map<String, Object> inner(String code, Object message, String... more) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("statusCode", code);
        m.put("Message", message);
        for (int i = 0; i + 1 < more.length; i += 2) m.put(more[i], more[i + 1]);
        return m;
    }

    /** A wallet service's answer: {@code status}, {@code statusCode} = code, {@code message} the text of {@link #inner}. */
    private static Map<String, Object> answer(String code, Object message, String... more) {
        return BankServer.codes(code, Json.write(inner(code, message, more)), "status", "statusCode");
    }

    private static Account of(BankServer b, String userId) {
        synchronized (INSTALLED) {
            return INSTALLED.get(b).byUser.get(userId);
        }
    }

    /** The balance of the customer's wallet (for tests), e.g. "25000.00". */
    public static String balance(BankServer b, String userId) {
        synchronized (b) {
            return of(b, userId).balance.toPlainString();
        }
    }

    /** The PIN of the customer's wallet (for tests). */
    public static String pin(BankServer b, String userId) {
        synchronized (b) {
            return of(b, userId).pin;
        }
    }
}
