// Part of the bank stand-in, a working replacement for FIB's server (see stubs/bank/README.md).
package bank;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The bank stand-in: answers the app's JSON requests from in-memory state seeded from seed.txt. */
public final class BankServer {
    static final String AGREEMENT = "By using FIB mobile banking you agree to keep your MPIN secret and to "
            + "the bank's terms and conditions for electronic banking.";

    static final class User {
        String id, mpin, device, customerId, name, mobile, email, lastLogin = "";
        boolean firstLogin, agreed, locked;
        int wrongMpins;
        final List<Map<String, Object>> accounts = new ArrayList<>();
        /** Newest first: kind, date, description, amount, currency; and for what the bank carried out, type (C credit,
         *  D debit), account and service (the statement service that lists it, e.g. FIB_FTSAME_MINISTATEMENT). */
        final List<Map<String, Object>> transactions = new ArrayList<>();
        final List<String> cards = new ArrayList<>();    // "number~description"
        final List<String> vouchers = new ArrayList<>(); // "code~description"
        final List<String> beneficiaries = new ArrayList<>(); // "code~name~account"
        final List<String> standingOrders = new ArrayList<>(); // "code~description"
    }

    private static final class Otp {
        String userId, device, code, resetSession;
        int wrong;
    }

    /** A service of a logged-in customer: its answer to the request. */
    interface Service {
        Map<String, Object> answer(User u, Map<String, Object> req);
    }

    /** A service that needs no session (pre-login services). */
    interface PublicService {
        Map<String, Object> answer(Map<String, Object> req);
    }

    /**
     * What {@code confirmTransaction} carries out for one action (the title the app confirms, e.g. "Between My Accounts"),
     * once the MPIN is right: the content of the answer ({@code Status}, the message under {@code mobile}, {@code data}),
     * or a {@link Refused} with the bank's message. {@code details} is the list the form kept.
     */
    interface Action {
        Map<String, Object> carryOut(User u, Map<String, Object> req, List<String> details);
    }

    /** The bank refuses a request with its message (status "01" unless given). */
    static final class Refused extends RuntimeException {
        final String code;
        Refused(String message) { this("01", message); }
        Refused(String code, String message) { super(message); this.code = code; }
    }

    /** Reads one kind of seed line (its first field names the kind). */
    interface SeedLine {
        void read(String[] fields);
    }

    final Map<String, Service> services = new HashMap<>();
    final Map<String, PublicService> publicServices = new HashMap<>();
    final Map<String, Action> actions = new HashMap<>();
    final Map<String, SeedLine> seedLines = new HashMap<>();
    /** Files the bank serves by GET at their path (e.g. statement PDFs). */
    final Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<>();

    final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();      // logged-in session -> user id
    private final Map<String, String> resetSessions = new HashMap<>(); // pending reset session -> user id
    private final Map<String, Otp> otps = new HashMap<>();             // otpRef -> issued code
    private final SecureRandom random = new SecureRandom();
    private String lastOtp;
    private HttpServer http;

    /** Starts a server with fresh state on 127.0.0.1 (port 0 = a free port), seeded from system property
     *  {@code bank.seed} or else {@code stubs/bank/seed.txt}. */
    public static BankServer start(int port) {
        BankServer b = new BankServer();
        Transfers.install(b);
        Statements.install(b);
        Payments.install(b);
        Cards.install(b);
        Settings.install(b);
        Wallet.install(b);
        b.seed(Path.of(System.getProperty("bank.seed", "stubs/bank/seed.txt")));
        try {
            b.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        b.http.createContext("/", b::handle);
        b.http.createContext("/products", exchange -> Settings.productsPage(b, exchange));
        b.http.start();
        return b;
    }

    public static void main(String[] args) {
        BankServer b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8480);
        System.out.println("bank stand-in listening on " + b.url());
    }

    public int port() { return http.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { http.stop(0); }

    public synchronized String lastOtp() { return lastOtp; }

    public synchronized String mpin(String userId) { return users.containsKey(userId) ? users.get(userId).mpin : null; }

    public synchronized String registeredDevice(String userId) {
        return users.containsKey(userId) ? users.get(userId).device : null;
    }

    public synchronized boolean agreementAccepted(String userId) { return users.containsKey(userId) && users.get(userId).agreed; }

    public synchronized boolean firstLogin(String userId) { return users.containsKey(userId) && users.get(userId).firstLogin; }

    /** Whether {@code sessionId} is an open logged-in session. */
    public synchronized boolean sessionOpen(String sessionId) { return sessions.containsKey(sessionId); }

    /** How many logged-in sessions of {@code userId} are open. */
    public synchronized int openSessions(String userId) {
        return (int) sessions.values().stream().filter(userId::equals).count();
    }

    private void seed(Path file) {
        List<String> lines;
        try {
            lines = Files.readAllLines(file, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read the bank seed " + file.toAbsolutePath(), e);
        }
        for (String line : lines) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] f = line.trim().split("\\|", -1);
            if (f[0].equals("account")) {
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("accountNumber", f[2]);
                a.put("accountType", f[3]);
                a.put("currency", f[4]);
                a.put("balance", new BigDecimal(f[5]).setScale(2, RoundingMode.HALF_UP).toPlainString());
                users.get(f[1]).accounts.add(a);
            } else if (f[0].equals("card")) {
                users.get(f[1]).cards.add(f[2] + "~" + f[3]);
            } else if (f[0].equals("bene")) {
                users.get(f[1]).beneficiaries.add(f[2] + "~" + f[3] + "~" + f[4]);
            } else if (f[0].equals("so")) {
                users.get(f[1]).standingOrders.add(f[2] + "~" + f[3]);
            } else if (f[0].equals("voucher")) {
                users.get(f[1]).vouchers.add(f[2] + "~" + f[3]);
            } else if (seedLines.containsKey(f[0])) {
                seedLines.get(f[0]).read(f);
            } else if (f[0].equals("txn")) {
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("kind", f[2]);
                t.put("date", f[3]);
                t.put("description", f[4]);
                t.put("amount", new BigDecimal(f[5]).setScale(2, RoundingMode.HALF_UP).toPlainString());
                t.put("currency", f[6]);
                List<Map<String, Object>> own = users.get(f[1]).accounts; // optional: type, account, service
                t.put("type", f.length > 7 ? f[7] : "D");
                t.put("account", f.length > 8 ? f[8] : own.isEmpty() ? "" : own.get(0).get("accountNumber"));
                t.put("service", f.length > 9 ? f[9] : "");
                users.get(f[1]).transactions.add(t);
            } else {
                User u = new User();
                u.id = f[0]; u.mpin = f[1]; u.device = f[2];
                u.firstLogin = f[3].equals("Y"); u.agreed = f[4].equals("Y");
                u.customerId = f[5]; u.name = f[6]; u.mobile = f[7]; u.email = f[8];
                users.put(u.id, u);
            }
        }
        for (User u : users.values()) { // newest first, as every list of them reads them; the bank adds today's first
            u.transactions.sort((x, y) -> ((String) y.get("date")).compareTo((String) x.get("date")));
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            byte[] file = files.get(ex.getRequestURI().getPath());
            if (file != null) {
                ex.getResponseHeaders().set("Content-Type", "application/pdf");
                ex.sendResponseHeaders(200, file.length);
                ex.getResponseBody().write(file);
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, Object> answer;
            synchronized (this) {
                answer = answer(Json.parseObject(body));
            }
            byte[] out = Json.write(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
    }

    private Map<String, Object> answer(Map<String, Object> req) {
        String service = str(req, "service");
        switch (service) {
            case "login": return login(req);
            case "resetDevice": return resetDevice(req);
            case "verifyOtp": return verifyOtp(req);
            case "acceptAgreement": case "changeMpin": case "logout": case "recentTransactions":
            case "transactionHistory": case "disputeTransactions": case "cardList": case "cashVoucher":
            case "FIB_STANDING_ORDER_DROPDOWN": case "FIB_BENEFICIARY_DROPDOWN": case "confirmTransaction": break;
            default:
                if (publicServices.containsKey(service)) return publicServices.get(service).answer(req);
                if (!services.containsKey(service)) {
                    return codes("99", "Unknown service.", "status", "statusCode", "errorCode", "code");
                }
        }
        String sessionId = str(req, "sessionId");
        User u = users.get(sessions.get(sessionId));
        if (u == null) return expired();
        if (services.containsKey(service)) {
            try {
                return services.get(service).answer(u, req);
            } catch (Refused r) {
                return codes(r.code, r.getMessage(), "status", "statusCode", "responseCode", "code");
            }
        }
        if (service.equals("confirmTransaction")) return confirm(u, req);
        if (service.equals("acceptAgreement")) {
            u.agreed = true;
            return codes("00", "Accepted.", "status", "statusCode");
        }
        if (service.equals("recentTransactions")) {
            return recentTransactions(u, str(req, "kind"));
        }
        if (service.equals("transactionHistory") || service.equals("disputeTransactions")) {
            return history(u);
        }
        if (service.startsWith("FIB_")) {
            return standingOrderLists(u);
        }
        if (service.equals("cardList")) {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("cards", u.cards);
            Map<String, Object> a = codes("00", "Your cards.", "responseCode");
            a.put("data", Json.write(data));
            return a;
        }
        if (service.equals("cashVoucher")) {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Status", "00");
            data.put("vouchers", String.valueOf(u.vouchers.size()));
            data.put("voucher", u.vouchers);
            Map<String, Object> a = codes("00", "Your cash vouchers.", "responseCode");
            a.put("data", data);
            return a;
        }
        if (service.equals("logout")) {
            sessions.remove(sessionId);
            return codes("98", "You have been logged out.", "status", "statusCode", "errorCode", "code");
        }
        return changeMpin(u, req);
    }

    private Map<String, Object> login(Map<String, Object> req) {
        User u = users.get(str(req, "userId"));
        if (u == null) return codes("01", "Invalid user ID or MPIN.", "status", "statusCode", "errorCode");
        if (u.locked) return codes("90", "Your account is locked.", "status", "statusCode", "errorCode");
        if (str(req, "fingerprint").equals("Y")) { // the fingerprint stands in for the MPIN
            if (!Settings.fingerprintEnabled(this, u.id) || !u.device.equals(str(req, "deviceId"))) {
                return codes("01", "Fingerprint login is not turned on for this user ID on this device.", "status",
                        "statusCode", "errorCode");
            }
        } else if (!u.mpin.equals(str(req, "mpin"))) {
            if (++u.wrongMpins >= 3) {
                u.locked = true;
                return codes("90", "Your account is locked.", "status", "statusCode", "errorCode");
            }
            return codes("01", "Invalid user ID or MPIN.", "status", "statusCode", "errorCode");
        }
        u.wrongMpins = 0;
        if (!u.device.equals(str(req, "deviceId"))) {
            Map<String, Object> a = codes("96", "This device is not registered for your user ID. Do you want to register it?",
                    "status", "statusCode", "errorCode");
            String reset = newId();
            resetSessions.put(reset, u.id);
            a.put("sessionId", reset);
            return a;
        }
        String sessionId = newId();
        sessions.put(sessionId, u.id);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("accounts", u.accounts);
        data.put("cards", List.of());
        data.put("beneficiaries", List.of());
        data.put("fingerprintEnabled", Settings.fingerprintEnabled(this, u.id));
        data.put("customerId", u.customerId);
        data.put("customerName", u.name);
        data.put("mobile", u.mobile);
        data.put("email", u.email);
        data.put("loginFlag", "Y");
        data.put("profile", Base64.getEncoder().encodeToString(Json.write(profile(u)).getBytes(StandardCharsets.UTF_8)));
        u.lastLogin = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        Map<String, Object> a = codes("00", "Login successful.", "status", "statusCode", "errorCode");
        a.put("sessionId", sessionId);
        a.put("data", data);
        return a;
    }

    /** Money limits of one transfer or payment, in the account's currency (the login's labels maxAmount, minAmount). */
    static final BigDecimal MIN_AMOUNT = new BigDecimal("1"), MAX_AMOUNT = new BigDecimal("5000000");

    private Map<String, Object> profile(User u) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("loginType", u.firstLogin ? "F" : "N");
        p.put("customerName", u.name);
        p.put("customerId", u.customerId);
        p.put("branch", "Erbil Main Branch");
        p.put("mobile", u.mobile);
        p.put("email", u.email);
        p.put("address", "Erbil, Kurdistan Region, Iraq");
        p.put("lastLogin", u.lastLogin);
        p.put("segment", "MASS");
        p.put("city", "Erbil");
        p.put("country", "Iraq");
        p.put("customerType", "RETAIL");
        p.put("customerCategory", "INDIVIDUAL");
        p.put("branchCode", "001");
        p.put("nationality", "Iraqi");
        p.put("agreementFlag", u.agreed ? "N" : "Y");
        p.put("agreementText", AGREEMENT);
        p.put("statusFlag", "A");
        p.put("riskLevel", "LOW");
        p.put("token", newId());
        p.put("deviceToken", "");
        p.put("services", Json.write(List.of("transfer", "bills")));
        p.put("maxAmount", MAX_AMOUNT.toPlainString());
        p.put("minAmount", MIN_AMOUNT.toPlainString());
        p.put("bankCode", "FIB");
        return p;
    }

    private Map<String, Object> resetDevice(Map<String, Object> req) {
        String reset = str(req, "sessionId");
        User u = users.get(resetSessions.get(reset));
        if (u == null) {
            Map<String, Object> a = expired();
            a.put("body", a.get("message"));
            return a;
        }
        Otp otp = new Otp();
        otp.userId = u.id;
        otp.resetSession = reset;
        otp.device = str(req, "resetDeviceId").isEmpty() ? str(req, "deviceId") : str(req, "resetDeviceId");
        otp.code = String.format("%06d", random.nextInt(1_000_000));
        String ref = newId();
        otps.put(ref, otp);
        lastOtp = otp.code;
        System.out.println("SMS to " + u.mobile + ": your FIB code is " + otp.code);
        int keep = Math.min(4, u.mobile.length());
        String masked = "*".repeat(u.mobile.length() - keep) + u.mobile.substring(u.mobile.length() - keep);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("otpRef", ref);
        body.put("mobile", masked);
        Map<String, Object> a = codes("00", "OTP sent.", "status", "statusCode");
        a.put("body", Json.write(body));
        return a;
    }

    private Map<String, Object> verifyOtp(Map<String, Object> req) {
        String ref = str(req, "otpRef");
        Otp otp = otps.get(ref);
        if (otp != null && otp.code.equals(str(req, "otp"))) {
            users.get(otp.userId).device = otp.device;
            otps.remove(ref);
            resetSessions.remove(otp.resetSession);
            return codes("00", "Your device is registered. Please log in.", "status", "statusCode");
        }
        if (otp != null && ++otp.wrong >= 3) otps.remove(ref);
        return codes("01", "The code is wrong.", "status", "statusCode");
    }

    private Map<String, Object> changeMpin(User u, Map<String, Object> req) {
        Map<String, Object> a = new LinkedHashMap<>();
        String next = str(req, "newMpin");
        if (!u.mpin.equals(str(req, "currentMpin"))) {
            a.put("errorCode", "01");
            a.put("category", "01");
            a.put("message", "The current MPIN is wrong.");
        } else if (!next.matches("[0-9]{4}") || !next.equals(str(req, "confirmMpin"))) {
            a.put("errorCode", "02");
            a.put("category", "02");
            a.put("message", "The new MPIN is not valid.");
        } else {
            u.mpin = next;
            u.firstLogin = false;
            a.put("category", "00");
            a.put("detail", "Your MPIN has been changed.");
            a.put("message", "Your MPIN has been changed.");
            a.put("status", "00");
        }
        a.put("errorMessage", a.get("message"));
        return a;
    }

    /** The user's five newest transactions of one kind (transfer, card, cardless, standingOrder...). */
    private static Map<String, Object> recentTransactions(User u, String kind) {
        List<Map<String, Object>> recent = new ArrayList<>();
        for (Map<String, Object> t : u.transactions) {
            if (t.get("kind").equals(kind) && recent.size() < 5) recent.add(t);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("transactions", recent);
        Map<String, Object> a = codes("00", "", "status");
        a.put("data", data);
        return a;
    }

    static final List<String> FREQUENCIES = List.of("W~Weekly", "M~Monthly", "Q~Quarterly");

    /**
     * What the standing order forms choose from: the user's beneficiaries, the frequencies and the user's
     * standing orders. The menu reads them from {@code body}, the form from {@code message}.
     */
    private static Map<String, Object> standingOrderLists(User u) {
        Map<String, Object> lists = new LinkedHashMap<>();
        lists.put("frequencies", Json.write(FREQUENCIES));
        lists.put("standingOrders", Json.write(u.standingOrders));
        Map<String, Object> bene = new LinkedHashMap<>();
        bene.put("beneficiaries", Json.write(u.beneficiaries));
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("Status", "00");
        body.put("Message", "No beneficiaries or standing orders.");
        body.put("beneficiaries", Json.write(bene));
        body.put("lists", Json.write(lists));
        Map<String, Object> all = new LinkedHashMap<>();
        all.put("beneficiaries", u.beneficiaries);
        all.put("frequencies", FREQUENCIES);
        all.put("standingOrders", u.standingOrders);
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("Status", "00");
        message.put("Message", Json.write(all));
        Map<String, Object> a = codes("00", Json.write(message), "status");
        a.put("body", Json.write(body));
        return a;
    }

    /** All of the user's transactions, newest first, as the history screens read them. */
    private static Map<String, Object> history(User u) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> t : u.transactions) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Amount", t.get("amount") + " " + t.get("currency"));
            row.put("Tran Date", t.get("date"));
            row.put("trxtype", t.get("type"));
            row.put("remarks", t.get("description"));
            row.put("Account Number", t.get("account"));
            rows.add(row);
        }
        Map<String, Object> a = codes("00", "Your transactions.", "status");
        a.put("data", Json.write(rows));
        return a;
    }

    /**
     * confirmTransaction (action, mpin, details, and the extras the confirmation screen was handed): checks the MPIN,
     * then carries out the action. The answer: {@code result} "00" and {@code content}, the text of
     * {@code {"Status": "00" or "01", "mobile": <the message>, "data": {...}}}; a wrong MPIN is Status "01",
     * "Invalid MPIN ...", and nothing is carried out.
     */
    private Map<String, Object> confirm(User u, Map<String, Object> req) {
        Map<String, Object> content;
        Action action = actions.get(str(req, "action"));
        if (!u.mpin.equals(str(req, "mpin"))) {
            content = codes("01", "Invalid MPIN. Please try again.", "Status");
        } else if (action == null) {
            content = codes("01", "This transaction is not known to the bank.", "Status");
        } else {
            List<String> details = new ArrayList<>();
            if (req.get("details") instanceof List) {
                for (Object d : (List<?>) req.get("details")) details.add(String.valueOf(d));
            }
            try {
                content = action.carryOut(u, req, details);
            } catch (Refused r) {
                content = codes(r.code, r.getMessage(), "Status");
            }
        }
        if (content.containsKey("message")) content.put("mobile", content.remove("message"));
        Map<String, Object> a = codes("00", "", "result", "status");
        a.put("content", Json.write(content));
        a.put("responseData", "00"); // Confirmation_MPINActivityMessage reads these two
        a.put("body", a.get("content"));
        return a;
    }

    /** The user's account with this number, or null. */
    static Map<String, Object> account(User u, String number) {
        for (Map<String, Object> a : u.accounts) if (a.get("accountNumber").equals(number)) return a;
        return null;
    }

    /** The account with this number at the bank, whoever holds it, with its holder; null where none. */
    Map.Entry<User, Map<String, Object>> findAccount(String number) {
        for (User x : users.values()) {
            Map<String, Object> a = account(x, number);
            if (a != null) return Map.entry(x, a);
        }
        return null;
    }

    /** A positive amount within the limits, or refused. */
    static BigDecimal amount(String text) {
        BigDecimal v;
        try {
            v = new BigDecimal(text.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            throw new Refused("The amount is not valid.");
        }
        if (v.compareTo(MIN_AMOUNT) < 0) throw new Refused("The amount is below the minimum of " + MIN_AMOUNT + ".");
        if (v.compareTo(MAX_AMOUNT) > 0) throw new Refused("The amount is above the maximum of " + MAX_AMOUNT + ".");
        return v;
    }

    /** The user's account that holds at least the amount, or refused: not theirs, or too little in it. */
    static Map<String, Object> payingAccount(User u, String number, BigDecimal amount) {
        Map<String, Object> a = account(u, number);
        if (a == null) throw new Refused("The account " + number + " is not yours.");
        if (new BigDecimal((String) a.get("balance")).compareTo(amount) < 0) {
            throw new Refused("Insufficient balance in account " + number + ".");
        }
        return a;
    }

    /**
     * Takes the amount from the user's account (refused where it is not theirs or does not hold enough) and
     * records a debit of {@code kind} and {@code service}; gives the reference.
     */
    String debit(User u, String fromAccount, BigDecimal amount, String kind, String service, String description) {
        Map<String, Object> from = payingAccount(u, fromAccount, amount);
        from.put("balance", new BigDecimal((String) from.get("balance")).subtract(amount).toPlainString());
        String ref = reference();
        record(u, "D", fromAccount, amount, (String) from.get("currency"), kind, service, description, ref);
        return ref;
    }

    /** Adds the amount to the account (of whichever customer holds it) and records a credit there. */
    void credit(String toAccount, BigDecimal amount, String kind, String service, String description, String ref) {
        Map.Entry<User, Map<String, Object>> to = findAccount(toAccount);
        if (to == null) throw new Refused("The account " + toAccount + " is not known.");
        Map<String, Object> a = to.getValue();
        a.put("balance", new BigDecimal((String) a.get("balance")).add(amount).toPlainString());
        record(to.getKey(), "C", toAccount, amount, (String) a.get("currency"), kind, service, description, ref);
    }

    /**
     * Moves the amount from the user's account to another account: the debit, then the credit of the amount converted
     * at the bank's rates where the two accounts' currencies differ ({@link Settings#convert}); gives the reference.
     */
    String transfer(User u, String fromAccount, String toAccount, BigDecimal amount, String kind, String service,
            String description, String creditDescription) {
        Map.Entry<User, Map<String, Object>> to = findAccount(toAccount);
        if (to == null) throw new Refused("The account " + toAccount + " is not known.");
        BigDecimal credited = Settings.convert(this, amount, (String) payingAccount(u, fromAccount, amount).get("currency"),
                (String) to.getValue().get("currency"));
        String ref = debit(u, fromAccount, amount, kind, service, description);
        credit(toAccount, credited, kind, service, creditDescription, ref);
        return ref;
    }

    static void record(User u, String type, String account, BigDecimal amount, String currency, String kind,
            String service, String description, String ref) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("kind", kind);
        t.put("date", java.time.LocalDate.now().toString());
        t.put("description", description);
        t.put("amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        t.put("currency", currency);
        t.put("type", type);
        t.put("account", account);
        t.put("service", service);
        t.put("reference", ref);
        u.transactions.add(0, t);
    }

    private int references = 100000;

    /** A new transaction reference. */
    String reference() {
        return "FIB" + (++references);
    }

    /** The state of the account with this number (for tests): its balance, or null. */
    public synchronized String balance(String accountNumber) {
        Map.Entry<User, Map<String, Object>> a = findAccount(accountNumber);
        return a == null ? null : (String) a.getValue().get("balance");
    }

    static Map<String, Object> expired() {
        return codes("98", "Your session has expired. Please log in again.", "status", "statusCode", "errorCode", "code", "resultCode");
    }

    /** An answer with {@code code} in each of {@code fields}, then {@code message}. */
    static Map<String, Object> codes(String code, String message, String... fields) {
        Map<String, Object> a = new LinkedHashMap<>();
        for (String f : fields) a.put(f, code);
        a.put("message", message);
        return a;
    }

    static String str(Map<String, Object> req, String key) {
        Object v = req.get(key);
        return v == null ? "" : v.toString();
    }

    String newId() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }
}
