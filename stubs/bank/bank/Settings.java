// Part of the bank stand-in, a working replacement for FIB's server (see stubs/bank/README.md).
package bank;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/** The bank's services for settings (MPIN, fingerprint, account opening) and the pre-login services. */
public final class Settings {
    /** The area's state of each running bank. */
    private static final Map<BankServer, Settings> AREAS = Collections.synchronizedMap(new WeakHashMap<>());

    /** The users who turned the fingerprint login on. */
    private final Set<String> fingerprintUsers = new HashSet<>();
    /** Exchange rates: currency, buy, sell. */
    private final List<String[]> rates = new ArrayList<>();
    /** Products: name, description. */
    private final List<String[]> products = new ArrayList<>();
    /** What can be rated: "code~name". */
    private final List<String> ratedServices = new ArrayList<>();
    private final List<String> emails = new ArrayList<>();
    private final List<String> numbers = new ArrayList<>();
    /** Branches, ATMs and agents: type, name, address, latitude, longitude. */
    private final List<Map<String, Object>> locations = new ArrayList<>();
    /** What the bank received: ratings, self registrations, account opening applications (by reference). */
    private final List<Map<String, Object>> ratings = new ArrayList<>();
    private final List<Map<String, Object>> registrations = new ArrayList<>();
    private final Map<String, Map<String, Object>> applications = new LinkedHashMap<>();

    private Settings() {
    }

    static void install(BankServer b) {
        Settings s = new Settings();
        AREAS.put(b, s);
        b.seedLines.put("rate", f -> s.rates.add(new String[]{f[1], f[2], f[3]}));
        b.seedLines.put("product", f -> s.products.add(new String[]{f[1], f[2]}));
        b.seedLines.put("ratedService", f -> s.ratedServices.add(f[1] + "~" + f[2]));
        b.seedLines.put("contact", f -> (f[1].equals("email") ? s.emails : s.numbers).add(f[2]));
        b.seedLines.put("location", f -> {
            Map<String, Object> l = new LinkedHashMap<>();
            l.put("type", f[1]);
            l.put("name", f[2]);
            l.put("address", f[3]);
            l.put("latitude", f[4]);
            l.put("longitude", f[5]);
            s.locations.add(l);
        });

        b.services.put("fingerprintLogin", (u, req) -> {
            boolean on = BankServer.str(req, "fingerprintStatus").equals("Y");
            if (on) s.fingerprintUsers.add(u.id); else s.fingerprintUsers.remove(u.id);
            return answer("status", "00", "data", status("00", null), "message",
                    on ? "Fingerprint login is on." : "Fingerprint login is off.");
        });
        b.services.put("openAccount", (u, req) -> s.openAccount(b, u, req));
        b.services.put("openAccountPhotos", (u, req) -> s.accountPhotos(u, req));
        b.services.put("cancelOpenAccount", (u, req) -> {
            Map<String, Object> application = s.application(u, req);
            if (application != null) s.applications.remove(application.get("reference"));
            return answer("status", "00", "message", status("00", "Your application has been cancelled."));
        });

        b.publicServices.put("EXCHANGE_RATE", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] r : s.rates) {
                BigDecimal mid = new BigDecimal(r[1]).add(new BigDecimal(r[2])).divide(BigDecimal.valueOf(2), 2, RoundingMode.HALF_UP);
                list.add(answer("CurrencyName", r[0], "BuyRate", r[1], "SaleRate", r[2], "MidRate", mid.toPlainString()));
            }
            return answer("code", "00", "message", Json.write(answer("Message", list)));
        });
        b.publicServices.put("FIB_SERVICE_LIST", req -> answer("status", "00",
                "data", status("00", Json.write(answer("services", Json.write(s.ratedServices))))));
        b.publicServices.put("FIB_APP_RATING_AND_FEEDBACK", req -> s.rate(req, "APP", "Thank you for rating the app."));
        b.publicServices.put("FIB_SERVICE_RATING_AND_FEEDBACK", req -> {
            String code = BankServer.str(req, "serviceCode");
            if (s.ratedServices.stream().noneMatch(x -> x.startsWith(code + "~"))) {
                return answer("status", "00", "data", status("01", "The service " + code + " is not known."));
            }
            return s.rate(req, code, "Thank you for rating our service.");
        });
        b.publicServices.put("FIB_SELF_REGISTRATION", req -> s.register(b, req));
        b.publicServices.put("contactUs", req -> answer("status", "00", "body", Json.write(
                answer("Status", "00", "mobile", Json.write(answer("Email", Json.write(s.emails), "Contacts", Json.write(s.numbers))))),
                "message", "Contact us."));
        b.publicServices.put("locations", req -> answer("status", "00", "data", Json.write(s.locations),
                "message", "Our branches, ATMs and agents."));
    }

    /** An answer of these fields and values, in turn. */
    static Map<String, Object> answer(Object... fieldsAndValues) {
        Map<String, Object> a = new LinkedHashMap<>();
        for (int i = 0; i < fieldsAndValues.length; i += 2) a.put((String) fieldsAndValues[i], fieldsAndValues[i + 1]);
        return a;
    }

    /** The text of {"Status": code, "Message": message} (no Message where null), as the pre-login screens read it. */
    private static String status(String code, String message) {
        return Json.write(message == null ? answer("Status", code) : answer("Status", code, "Message", message));
    }

    private Map<String, Object> rate(Map<String, Object> req, String what, String thanks) {
        ratings.add(answer("rated", what, "rating", BankServer.str(req, "rating"), "comment", BankServer.str(req, "comment"),
                "cif", BankServer.str(req, "cif")));
        return answer("status", "00", "data", status("00", thanks));
    }

    private Map<String, Object> register(BankServer b, Map<String, Object> req) {
        String account = BankServer.str(req, "accountNumber");
        if (b.findAccount(account) == null) {
            return answer("status", "00", "data", status("01", "The account " + account + " is not known to the bank."));
        }
        String ref = "REG" + (100001 + registrations.size());
        registrations.add(answer("reference", ref, "accountNumber", account, "nationalId", BankServer.str(req, "nationalId"),
                "mobile", BankServer.str(req, "mobile"), "email", BankServer.str(req, "email")));
        return answer("status", "00", "data", status("00", "Your registration request " + ref
                + " has been received. The bank will send your user ID by SMS."));
    }

    private static final String[] APPLICATION_FIELDS = {"firstName", "secondName", "thirdName", "lastName", "email",
            "placeOfBirth", "idType", "mobile", "idNumber", "nationalNumber", "idIssuePlace", "address", "dateOfBirth",
            "idIssueDate"};

    /** The form of an account opening: kept as an application whose reference the photos then go with. */
    private Map<String, Object> openAccount(BankServer b, BankServer.User u, Map<String, Object> req) {
        Map<String, Object> application = answer("reference", b.reference(), "userId", u.id,
                "photos", 0, "state", "WAITING_FOR_PHOTOS");
        for (String field : APPLICATION_FIELDS) {
            if (BankServer.str(req, field).isBlank()) {
                return answer("status", "00", "payload", "Y", "body", status("01", null),
                        "message", "The application has no " + field + ".");
            }
            application.put(field, BankServer.str(req, field));
        }
        applications.put((String) application.get("reference"), application);
        return answer("status", "00", "payload", "Y", "message", "Please add the photos of your application.",
                "body", Json.write(answer("Status", "00", "mobile", application.get("reference"))));
    }

    private Map<String, Object> application(BankServer.User u, Map<String, Object> req) {
        Map<String, Object> application = applications.get(BankServer.str(req, "applicationId"));
        return application != null && application.get("userId").equals(u.id) ? application : null;
    }

    private Map<String, Object> accountPhotos(BankServer.User u, Map<String, Object> req) {
        Map<String, Object> application = application(u, req);
        if (application == null) {
            return answer("status", "00", "message", status("02", "The application is not known to the bank."));
        }
        int photos = 0;
        for (String photo : new String[]{"photo1", "photo2", "photo3"}) {
            if (!BankServer.str(req, photo).isBlank()) photos++;
        }
        if (photos < 3) {
            return answer("status", "00", "message", status("02", "Please add all three photos."));
        }
        application.put("photos", photos);
        application.put("state", "SUBMITTED");
        return answer("status", "00", "message", status("00", "Your account opening application "
                + application.get("reference") + " has been submitted. The bank will contact you."));
    }

    /** The products page of the app's Products screen (GET /products?lang=en). */
    static void productsPage(BankServer b, HttpExchange ex) throws IOException {
        try (ex) {
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>FIB products"
                    + "</title></head><body><h1>FIB products</h1>");
            for (String[] p : AREAS.get(b).products) {
                html.append("<h2>").append(p[0]).append("</h2><p>").append(p[1]).append("</p>");
            }
            byte[] out = html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
    }

    /** The amount in another currency at the bank's rates (IQD for one unit): the bank buys the currency paid at its
     *  buy rate and sells the currency credited at its sell rate; rounded to two decimals. The same currency: the amount. */
    static BigDecimal convert(BankServer b, BigDecimal amount, String from, String to) {
        if (from.equals(to)) return amount;
        synchronized (b) {
            Settings s = AREAS.get(b);
            return amount.multiply(s.rate(from, 1)).divide(s.rate(to, 2), 2, RoundingMode.HALF_UP);
        }
    }

    /** IQD for one unit of the currency, at the rate of the column (1 buy, 2 sell); IQD itself is 1. */
    private BigDecimal rate(String currency, int column) {
        for (String[] r : rates) if (r[0].equals(currency)) return new BigDecimal(r[column]);
        if (currency.equals("IQD")) return BigDecimal.ONE;
        throw new BankServer.Refused("The bank has no rate for " + currency + ".");
    }

    /** Whether the user turned the fingerprint login on (the login answer's fingerprintEnabled). */
    public static boolean fingerprintEnabled(BankServer b, String userId) {
        synchronized (b) {
            return AREAS.get(b).fingerprintUsers.contains(userId);
        }
    }

    /** What the bank received (for tests): the ratings, the self registrations, the account opening applications. */
    public static List<Map<String, Object>> ratings(BankServer b) {
        synchronized (b) {
            return new ArrayList<>(AREAS.get(b).ratings);
        }
    }

    public static List<Map<String, Object>> registrations(BankServer b) {
        synchronized (b) {
            return new ArrayList<>(AREAS.get(b).registrations);
        }
    }

    public static List<Map<String, Object>> applications(BankServer b) {
        synchronized (b) {
            return new ArrayList<>(AREAS.get(b).applications.values());
        }
    }
}
