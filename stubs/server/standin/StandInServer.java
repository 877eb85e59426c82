/*
 * Stand-in for the app's servers, which can't be had here: the vendor directory (vendors.example and
 * service.example, port 7005), the central config (config.example and central-prod.example, port
 * 21000) and the laundry portal whose address the directory hands out (portal.example, port 7005);
 * and the app store's page for the app (play.google.com, port 443), whose version the data file gives.
 * stubs/hosts points those names at this machine; the certificate is made by the build.
 *
 * Its starting data (locations, their rooms and machines, accounts) comes from one JSON file, stubs/server-data.json or the
 * file that -Dserver.data names, and its state (sessions, accounts, SMS codes, running cycles, service requests) lives in memory: every
 * answer is computed from what the app sent. It is the SMS gateway too, and prints the codes it sends. The balance travels in the app's own payload encoding (utils.Encrypt), sealed with
 * the key that the app sends under the server's RSA public key. Behind the portal's payment page it
 * stands in for the card payment processor too (PaymentGateway), a billing stand-in that answers
 * unpaid; only a test plugs in one that pays.
 */
package standin;

import com.evvolin.torvitro.utils.AESUtils;
import com.evvolin.torvitro.utils.ByteUtils;
import com.evvolin.torvitro.utils.Encrypt;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {
    public static final String PORTAL_URL = "https://portal.example";
    public static final int PORTAL_PORT = 7005;
    public static final int CENTRAL_PORT = 21000;
    public static final int APP_STORE_PORT = 443;

    private static final java.util.Set<String> SIGNED_IN = java.util.Set.of(
            "/api/keys/client_public_key", "/api/keys/certificate_public_key", "/api/balance", "/api/account/info", "/api/messages/new", "/api/sign_out", "/api/feedback",
            "/api/location/user_rooms", "/api/service_requests", "/api/service_requests/by_label");

    private static StandInServer instance;

    private final Gson gson = new Gson();
    private final AtomicInteger inFlight = new AtomicInteger();
    private volatile long lastActivity = System.currentTimeMillis();
    private final KeyPair rsa;
    private JsonObject data;
    /** The portal's web sessions (refund page): cookie → account. */
    private final Map<String, JsonObject> webSessions = new HashMap<>();
    /** Open sessions: token → account. */
    private final Map<String, JsonObject> sessions = new HashMap<>();
    /** SMS codes sent: phone → code; and the tickets that a confirmed code gives: ticket → phone. */
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> resetTickets = new HashMap<>();
    /** The service requests that the app sent, in order. */
    private final java.util.List<JsonObject> serviceRequests = new java.util.ArrayList<>();
    /** E-mails sent: address → the last one's text; campus sign-in tickets: ticket → account e-mail. */
    private final Map<String, String> mails = new HashMap<>();
    private final Map<String, String> campusTickets = new HashMap<>();
    /** How far the test host moved the device's clock on since the data was loaded. */
    private long timePassed;
    /** Refills waiting on their payment page: id → refill (account e-mail, amount, bonus, paid). */
    private final Map<String, JsonObject> refills = new HashMap<>();
    /** The card payment processor behind the payment page: it answers unpaid; a test may plug in another. */
    public PaymentGateway gateway = PaymentGateway.UNPAID;
    /** Codes come from a seeded sequence, so that a run's steps can be written ahead. */
    private java.util.Random random;

    /** The running server, started on first use, with its data loaded afresh. */
    public static synchronized StandInServer start() throws Exception {
        if (instance == null) {
            instance = new StandInServer();
        }
        instance.reset();
        return instance;
    }

    private StandInServer() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        rsa = generator.generateKeyPair();
        SSLContext ssl = SSLContext.getInstance("TLS");
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        char[] password = "stand-in".toCharArray();
        try (InputStream in = new FileInputStream(System.getProperty("stand-in.keystore", "target/stand-in.p12"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        ssl.init(keys.getKeyManagers(), null, null);
        for (int port : new int[]{PORTAL_PORT, CENTRAL_PORT, APP_STORE_PORT}) {
            HttpsServer server = HttpsServer.create(new InetSocketAddress(java.net.InetAddress.getByName("portal.example"), port), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server.createContext("/", this::handle);
            server.start();
        }
    }

    public synchronized void reset() throws IOException {
        try (Reader in = new FileReader(System.getProperty("server.data", "stubs/server-data.json"), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(in).getAsJsonObject();
        }
        timePassed = 0;
        for (JsonElement l : data.getAsJsonArray("locations")) {
            for (JsonElement room : rooms(l.getAsJsonObject())) {
                for (JsonElement m : machines(room.getAsJsonObject())) {
                    if ("in_use".equals(str(m.getAsJsonObject(), "state"))) {
                        runCycle(m.getAsJsonObject(), m.getAsJsonObject().get("minutes_left").getAsLong());
                    }
                }
            }
        }
        sessions.clear();
        webSessions.clear();
        codes.clear();
        resetTickets.clear();
        serviceRequests.clear();
        mails.clear();
        campusTickets.clear();
        refills.clear();
        readerReports.clear();
        gateway = PaymentGateway.UNPAID;
        random = new java.util.Random(1);
    }

    /** True when no request is open and none came for the given time. */
    public boolean quietFor(long millis) {
        return inFlight.get() == 0 && System.currentTimeMillis() - lastActivity >= millis;
    }

    public synchronized JsonObject account(String email) {
        for (JsonElement account : data.getAsJsonArray("accounts")) {
            if (email.equalsIgnoreCase(str(account.getAsJsonObject(), "email"))) {
                return account.getAsJsonObject();
            }
        }
        return null;
    }

    public synchronized boolean hasSession(String email) {
        for (JsonObject account : sessions.values()) {
            if (email.equalsIgnoreCase(str(account, "email"))) {
                return true;
            }
        }
        return false;
    }

    // ---- HTTP ----

    private static final class Answer {
        final int code;
        final String body;
        /** Where a redirect sends the browser. */
        String location;
        /** Extra headers: a web page's type, its cookie, where it redirects. */
        final Map<String, String> headers = new HashMap<>();

        Answer(int code, Object body) {
            this.code = code;
            this.body = body instanceof String ? (String) body : new Gson().toJson(body);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        try {
            Map<String, String> params = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/json") && !body.isEmpty()) {
                for (Map.Entry<String, JsonElement> e : new JsonParser().parse(body).getAsJsonObject().entrySet()) {
                    params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            } else {
                parseForm(body, params);
            }
            String path = exchange.getRequestURI().getPath();
            Answer answer;
            try {
                synchronized (this) {
                    answer = path.startsWith("/auth/mobile_") || path.startsWith("/tenant/") || path.equals("/home")
                            || path.startsWith("/payments/") || path.equals("/usbind")
                            ? webPortal(exchange.getRequestMethod(), path, params, exchange.getRequestHeaders().getFirst("Cookie"))
                            : route(exchange.getRequestMethod(), path, params,
                            exchange.getRequestHeaders().getFirst("X-Api-Key"), exchange.getLocalAddress().getPort());
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer = new Answer(500, message("Server error"));
            }
            System.out.println("[server] " + exchange.getRequestMethod() + " " + path + " " + params.keySet() + " -> " + answer.code);
            byte[] bytes = answer.body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", (answer.body.startsWith("<") ? "text/html" : "application/json") + "; charset=utf-8");
            if (answer.location != null) {
                exchange.getResponseHeaders().set("Location", answer.location);
            }
            answer.headers.forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
            exchange.sendResponseHeaders(answer.code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            lastActivity = System.currentTimeMillis();
            inFlight.decrementAndGet();
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private Answer route(String method, String path, Map<String, String> p, String apiKey, int port) {
        if (port == APP_STORE_PORT) {
            return appStorePage(path);
        }
        if (port == CENTRAL_PORT) {
            if (path.equals("/api/app/new_bt_name")) {
                JsonObject answer = new JsonObject();
                answer.addProperty("status_code", 200);
                answer.addProperty("data", str(data, "new_bt_name"));
                return new Answer(200, answer);
            }
            return notFound(path);
        }
        if (!path.startsWith("/api/")) {
            return webPage(method, path, p);
        }
        if (path.startsWith("/api/vendors/")) {
            return vendorDirectory(path.substring("/api/vendors/".length()));
        }
        JsonObject location = null;
        for (JsonElement l : data.getAsJsonArray("locations")) {
            if (str(l.getAsJsonObject(), "api_key").equals(apiKey)) {
                location = l.getAsJsonObject();
            }
        }
        if (location == null) {
            return new Answer(403, message("Invalid API key"));
        }
        return portal(path, p, location);
    }

    // ---- vendor directory ----

    private Answer vendorDirectory(String path) {
        String[] parts = path.split("/");
        if (parts.length == 2 && parts[0].equals("src")) {
            JsonObject location = find("locations", "code", parts[1]);
            if (location == null) {
                return new Answer(404, message("Location not found"));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("vendor_id", str(location, "vendor_id"));
            answer.addProperty("status", "success");
            return new Answer(200, answer);
        }
        JsonObject location = parts.length == 2 ? find("locations", "vendor_id", parts[0]) : null;
        if (location == null) {
            return new Answer(404, message("Vendor not found"));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        if (parts[1].equals("api_key")) {
            answer.addProperty("washboard_api_key", str(location, "api_key"));
        } else if (parts[1].equals("washboard_url")) {
            answer.addProperty("washboard_url", PORTAL_URL);
            answer.addProperty("washboard_port", String.valueOf(PORTAL_PORT));
            answer.addProperty("value_code_url", PORTAL_URL);
            answer.addProperty("value_code_port", String.valueOf(PORTAL_PORT));
        } else {
            return notFound(path);
        }
        return new Answer(200, answer);
    }

    // ---- portal ----

    private Answer portal(String path, Map<String, String> p, JsonObject location) {
        switch (path) {
            case "/api/location": {
                // The location of a reader's code (src), else the one whose API key was sent
                JsonObject bySrc = find("locations", "code", p.getOrDefault("src", ""));
                return new Answer(200, locationAnswer(bySrc != null ? bySrc : location));
            }
            case "/api/languages": {
                // The portal's names of the location's languages, else of the data file's
                JsonObject answer = new JsonObject();
                answer.add("data", location.has("languages") ? location.get("languages") : data.get("languages"));
                answer.addProperty("status", 200);
                return new Answer(200, answer);
            }
            case "/api/ads/level":
                return adLevel(p);
            case "/api/language/select":
                return selectLanguage(p);
            case "/api/sign_in":
                return signIn(p, location);
            case "/api/sign_in_student": {
                JsonObject student = find("accounts", "student_id", p.getOrDefault("username", ""));
                p.put("login", student == null ? "" : str(student, "email"));
                return signIn(p, location);
            }
            case "/api/policy_version": {
                JsonObject answer = new JsonObject();
                answer.addProperty("status", "200");
                answer.addProperty("privacy_policy_version", str(data, "policy_version"));
                answer.addProperty("terms_and_conditions_version", str(data, "policy_version"));
                return new Answer(200, answer);
            }
            case "/api/sms/verify":
                return sendCode(p.getOrDefault("phone", ""));
            case "/api/sms/verify_code":
                return smsStatus(location);
            case "/api/help_link":
                return helpLink(p, location);
            case "/api/accounts/validate":
                return account(p.getOrDefault("email", "")) != null
                        ? new Answer(409, message("This e-mail is already registered"))
                        : new Answer(200, message("OK"));
            case "/api/accounts/register_phone":
                return register(p, location);
            case "/api/password/send_code":
                return sendResetCode(p, location);
            case "/api/password/confirm_code":
                return confirmResetCode(p);
            case "/api/password/update":
                return resetPassword(p);
            case "/api/register/register":
            case "/api/register/register_verficasion":
                return registerByEmail(p, location);
            case "/api/sign_in_third_party":
                return thirdLogin(p, location);
            case "/api/phone/validate":
                return find("accounts", "phone", p.getOrDefault("phone", "")) != null
                        ? new Answer(409, message("This phone number is already in use"))
                        : new Answer(200, message("OK"));
            case "/api/accounts/bind_phone":
                return bindPhone(p);
            case "/api/accounts/register_third_party":
                return registerThirdParty(p, location);
            default:
                break;
        }
        if (MONEY.contains(path)) {
            return money(path, p, location);
        }
        if (OTHER_SCREENS.contains(path)) {
            return otherScreens(path, p, location);
        }
        if (READER.contains(path)) {
            return readerCall(path, p, location);
        }
        if (path.startsWith("/api/refund/")) {
            return refund(path, p, location);
        }
        // The calls below are made signed in: the session's token says who
        JsonObject account = sessions.get(p.getOrDefault("token", ""));
        if (!SIGNED_IN.contains(path) && !ROOMS.contains(path) && !HISTORIES.contains(path) && !QR_VEND.contains(path)) {
            return notFound(path);
        }
        if (account == null) {
            return new Answer(401, message("Your session has expired. Please sign in again."));
        }
        switch (path) {
            case "/api/keys/client_public_key": {
                JsonObject answer = new JsonObject();
                answer.addProperty("status", 200);
                String pem = "-----BEGIN PUBLIC KEY-----\n" + publicKey() + "\n-----END PUBLIC KEY-----";
                answer.addProperty("message", Base64.getEncoder().encodeToString(pem.getBytes(StandardCharsets.UTF_8)));
                return new Answer(200, answer);
            }
            case "/api/keys/certificate_public_key": {
                // A newer portal's (2.22.3.0 or later): the same key's text, sealed with the app's key (aes_key)
                JsonObject answer = new JsonObject();
                answer.addProperty("status", 200);
                String pem = "-----BEGIN PUBLIC KEY-----\n" + publicKey() + "\n-----END PUBLIC KEY-----\n";
                answer.addProperty("message", AESUtils.encrypt(str(data, "aes_key"), pem));
                return new Answer(200, answer);
            }
            case "/api/balance":
                return balance(p, account, location);
            case "/api/account/info": {
                JsonObject answer = new JsonObject();
                answer.addProperty("status", "200");
                answer.addProperty("first_name", str(account, "first_name"));
                answer.addProperty("last_name", str(account, "last_name"));
                answer.addProperty("account_balance", cents(str(account, "balance")));
                // The laundry account's balance and bonus, which a QR payment is checked against
                answer.addProperty("credit_balance", cents(str(account, "balance")));
                answer.addProperty("bonus_balance", cents(str(account, "bonus")));
                answer.addProperty("hide_refund", str(location.getAsJsonObject("location"), "hide_refund"));
                answer.addProperty("auto_refill", autoRefill(account));
                answer.addProperty("referral_ability", str(location.getAsJsonObject("location"), "referal_ability"));
                answer.addProperty("user_location_name", str(location.getAsJsonObject("location"), "location_name"));
                answer.addProperty("user_location_uln", str(location, "code"));
                // The location's points settings and the account's points
                JsonObject userLocation = new JsonObject();
                userLocation.add("points", location.getAsJsonObject("location").get("points"));
                answer.add("user_location", userLocation);
                answer.addProperty("points", str(account, "points"));
                return new Answer(200, answer);
            }
            case "/api/messages/new": {
                // The location's messages newer than the app's mark (the newest one it showed; its first mark, 1, comes before all), newest first
                java.util.List<JsonObject> news = new java.util.ArrayList<>();
                for (JsonElement e : list(location, "messages")) {
                    if (str(e.getAsJsonObject(), "updated_time").compareTo(p.getOrDefault("last_time", "")) > 0) {
                        news.add(e.getAsJsonObject());
                    }
                }
                news.sort(java.util.Comparator.comparing((JsonObject m) -> str(m, "updated_time")).reversed());
                JsonArray msgs = new JsonArray();
                for (JsonObject m : news) {
                    JsonObject row = new JsonObject();
                    row.addProperty("title", str(m, "title"));
                    row.addProperty("body", str(m, "body"));
                    row.addProperty("datetime", str(m, "updated_time"));
                    msgs.add(row);
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("status", 200);
                answer.add("msgs", msgs);
                return new Answer(200, answer);
            }
            case "/api/feedback": {
                // Kept with the account that sent it
                if (!account.has("feedback")) {
                    account.add("feedback", new JsonArray());
                }
                account.getAsJsonArray("feedback").add(p.getOrDefault("content", ""));
                return new Answer(200, message("Thank you for your feedback"));
            }
            case "/api/location/user_rooms":
                return new Answer(200, locationAnswer(location));
            case "/api/service_requests":
            case "/api/service_requests/by_label":
                return serviceRequest(path, p, account, location);
            case "/api/history/points":
                return pointsHistory(p, account);
            case "/api/sign_out": {
                sessions.remove(p.get("token"));
                JsonObject answer = message("Signed out");
                answer.addProperty("status", 200);
                return new Answer(200, answer);
            }
            default:
                return ROOMS.contains(path) ? rooms(path, p, location) : histories(path, p, account, location);
        }
    }

    // ---- rooms and machines ----

    private static final java.util.Set<String> ROOMS = java.util.Set.of(
            "/api/location/user", "/api/rooms/machines", "/api/rooms/status");

    /** The server's clock: the machine's, moved on as far as the test host lets time pass on the device. */
    long now() {
        return System.currentTimeMillis() + timePassed;
    }

    public synchronized void passTime(long millis) {
        timePassed += millis;
    }

    /** Starts a cycle on a machine: it is in use for that many minutes from now. */
    public void runCycle(JsonObject machine, long minutes) {
        machine.addProperty("ends_at", now() + minutes * 60_000);
    }

    /** Seconds left of the machine's running cycle, 0 when none runs. */
    long secondsLeft(JsonObject machine) {
        long endsAt = machine.has("ends_at") ? machine.get("ends_at").getAsLong() : 0;
        return Math.max(0, (endsAt - now() + 999) / 1000);
    }

    /** What the portal says of a machine now: out of order as the data file says, in use while its cycle runs, else available. */
    String stateText(JsonObject machine) {
        return "out_of_order".equals(str(machine, "state")) ? "Out of Order" : secondsLeft(machine) > 0 ? "In Use" : "Available";
    }

    static JsonArray rooms(JsonObject location) {
        return location.has("rooms") ? location.getAsJsonArray("rooms") : new JsonArray();
    }

    static JsonArray machines(JsonObject room) {
        return room.has("machines") ? room.getAsJsonArray("machines") : new JsonArray();
    }

    /** The location's rooms (signed in), and a room's washers and dryers: new form (api/rooms/machines) and old (api/rooms/status). */
    private Answer rooms(String path, Map<String, String> p, JsonObject location) {
        if (path.equals("/api/location/user")) {
            return new Answer(200, locationAnswer(location));
        }
        JsonObject room = null;
        for (JsonElement r : rooms(location)) {
            if (str(r.getAsJsonObject(), "room_id").equals(p.get("room_id"))) {
                room = r.getAsJsonObject();
            }
        }
        if (room == null) {
            return new Answer(404, message("Room not found"));
        }
        JsonObject answer = new JsonObject();
        JsonObject machines = new JsonObject();
        machines.addProperty("data_status", "1");
        for (String type : new String[]{"washer", "dryer"}) {
            JsonArray list = new JsonArray();
            JsonArray old = new JsonArray();
            int available = 0;
            for (JsonElement e : machines(room)) {
                JsonObject m = e.getAsJsonObject();
                if (!type.equals(str(m, "type"))) {
                    continue;
                }
                String text = stateText(m);
                long left = secondsLeft(m);
                available += text.equals("Available") ? 1 : 0;
                JsonObject item = new JsonObject();
                item.addProperty("label_id", str(m, "number"));
                // The machine's status code as both forms carry it: 1 in use, 7 available, 9 out of order
                String code = text.equals("In Use") ? "1" : text.equals("Available") ? "7" : "9";
                item.addProperty("satus", code);
                item.addProperty("left_time", left > 0 ? String.valueOf(left) : "");
                item.addProperty("status_text", text);
                list.add(item);
                JsonObject oldItem = new JsonObject();
                oldItem.addProperty("LabelID", str(m, "number"));
                oldItem.addProperty("LMCStatus", code);
                old.add(oldItem);
            }
            String name = type.equals("washer") ? "wash" : "dryer";
            machines.addProperty(name + "_total", list.size());
            machines.addProperty(name + "_available", available);
            machines.add(type + "s", list);
            answer.add(type + "s", old);
        }
        if (path.equals("/api/rooms/status")) {
            answer.addProperty("status", "200");
            return new Answer(200, answer);
        }
        JsonObject status = new JsonObject();
        status.addProperty("status", 200);
        status.add("data", machines);
        return new Answer(200, status);
    }

    private JsonObject locationAnswer(JsonObject location) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "200");
        answer.addProperty("laundry_portal_version", str(location, "portal_version"));
        answer.add("location", location.get("location"));
        JsonArray rooms = new JsonArray();
        for (JsonElement room : rooms(location)) {
            JsonObject r = room.getAsJsonObject().deepCopy();
            r.remove("machines");
            rooms.add(r);
        }
        answer.add("rooms", rooms);
        answer.add("payment_method", location.get("payment_method"));
        answer.addProperty("src", str(location, "code"));
        return answer;
    }

    private Answer signIn(Map<String, String> p, JsonObject location) {
        // The login is the account's e-mail or its phone number
        String login = p.getOrDefault("login", "");
        JsonObject account = account(login);
        if (account == null && !login.replaceAll("\\D", "").isEmpty()) {
            account = find("accounts", "phone", login.replaceAll("\\D", ""));
        }
        if (account == null || !str(account, "location").equals(str(location, "code"))) {
            return new Answer(401, message("No account with this e-mail at this location"));
        }
        if (!str(account, "password").equals(p.get("password"))) {
            return new Answer(401, message("Incorrect password"));
        }
        JsonObject answer = openSession(account);
        answer.addProperty("status", "success");
        return new Answer(200, answer);
    }

    /** Sends a reset code by SMS (printed: this server is the gateway) or a reset link by e-mail. */
    private Answer sendResetCode(Map<String, String> p, JsonObject location) {
        boolean byPhone = "phone".equals(p.get("send_type"));
        JsonObject account = byPhone ? find("accounts", "phone", p.getOrDefault("phone", "")) : account(p.getOrDefault("email", ""));
        if (account == null || !str(account, "location").equals(str(location, "code"))) {
            return new Answer(404, message(byPhone ? "No account with this phone number" : "No account with this e-mail"));
        }
        if (byPhone) {
            return sendCode(str(account, "phone"));
        } else {
            // The reset link goes only to standard output. Unlike a real mail server it reaches no
            // inbox, and unlike mail() it is not kept in mails, so lastMail gives nothing for it.
            System.out.println("[server] e-mail to " + str(account, "email") + ": a link to reset the password");
        }
        JsonObject answer = message("Sent");
        answer.addProperty("status", "200");
        return new Answer(200, answer);
    }

    /** True when this code is the one last sent to this phone. */
    private boolean codeSent(String phone, String code) {
        return codes.containsKey(phone) && codes.get(phone).equals(code);
    }

    /** A new session for the account: its info, with the session's token. */
    private JsonObject openSession(JsonObject account) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, account);
        JsonObject answer = accountInfo(account);
        answer.addProperty("token", token);
        return answer;
    }

    /** This server is the SMS gateway too: it prints the code that it sends. */
    private Answer sendCode(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        // No text message leaves this machine, unlike a real SMS gateway, which would deliver the
        // code to the phone. The code is only printed, and a test reads it back through lastCode.
        System.out.println("[server] SMS to " + phone + ": your code is " + code);
        JsonObject answer = message("Sent");
        answer.addProperty("status", "200");
        return new Answer(200, answer);
    }

    private Answer register(Map<String, String> p, JsonObject location) {
        String phone = p.getOrDefault("phone", "");
        if (!codeSent(phone, p.get("ver_code"))) {
            return new Answer(400, message("Incorrect verification code"));
        }
        if (account(p.getOrDefault("email", "")) != null) {
            return new Answer(409, message("This e-mail is already registered"));
        }
        codes.remove(phone);
        addAccount(p, location, phone);
        return new Answer(200, message("Registered"));
    }

    private JsonObject addAccount(Map<String, String> p, JsonObject location, String phone) {
        JsonArray accounts = data.getAsJsonArray("accounts");
        String id = String.valueOf(600 + accounts.size());
        JsonObject account = new JsonObject();
        account.addProperty("email", p.get("email"));
        account.addProperty("password", p.get("password"));
        account.addProperty("location", str(location, "code"));
        account.addProperty("user_id", id);
        account.addProperty("account_number", id);
        account.addProperty("balance", "0.00");
        account.addProperty("phone", phone);
        account.addProperty("first_name", p.get("first_name"));
        account.addProperty("last_name", p.get("last_name"));
        accounts.add(account);
        return account;
    }

    private Answer confirmResetCode(Map<String, String> p) {
        String phone = p.getOrDefault("mobile", "");
        if (!codeSent(phone, p.get("verify_code"))) {
            return new Answer(400, message("Incorrect verification code"));
        }
        codes.remove(phone);
        String ticket = UUID.randomUUID().toString();
        resetTickets.put(ticket, phone);
        JsonObject answer = new JsonObject();
        answer.addProperty("data", ticket);
        return new Answer(200, answer);
    }

    private Answer resetPassword(Map<String, String> p) {
        String phone = resetTickets.remove(p.getOrDefault("encrypted_data", ""));
        if (phone == null || !phone.equals(p.get("mobile"))) {
            return new Answer(403, message("The verification has expired"));
        }
        find("accounts", "phone", phone).addProperty("password", p.get("new_password"));
        JsonObject answer = message("Password changed");
        answer.addProperty("status", "200");
        return new Answer(200, answer);
    }

    /** The last code sent by SMS to a phone number. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** The account's wallets, sealed with the key that the app sent under the server's public key. */
    private Answer balance(Map<String, String> p, JsonObject account, JsonObject location) {
        JsonObject answer = new JsonObject();
        try {
            String key = openConditions(p.get("trans_conditions"));
            JsonObject request = new JsonParser().parse(Encrypt.decodeString(p.get("encryption_data"), key)).getAsJsonObject();
            if (Long.parseLong(str(request, "account_number")) != Long.parseLong(str(account, "account_number"))) {
                return new Answer(403, message("This account is not yours"));
            }
            // One wallet for each of the location's payment methods: the laundry account, or a card
            JsonArray wallets = new JsonArray();
            for (JsonElement method : location.getAsJsonArray("payment_method").get(0).getAsJsonArray()) {
                JsonObject wallet = method.getAsJsonObject().deepCopy();
                boolean laundryAccount = "1".equals(str(wallet, "trans_type"));
                String amount = str(account, laundryAccount ? "balance" : "card_balance");
                wallet.addProperty("card_number", laundryAccount ? "" : str(account, "card_number"));
                wallet.addProperty("balance", cents(amount));
                wallet.addProperty("bonus", laundryAccount ? cents(str(account, "bonus")) : "0");
                // A card wallet waiting on a card is ready once the card pages keep one
                if ("unbound".equals(str(wallet, "status")) && !str(account, "credit_card").isEmpty()) {
                    wallet.addProperty("status", "success");
                }
                wallets.add(wallet);
            }
            JsonObject balances = new JsonObject();
            balances.add("account_balance", wallets);
            answer.addProperty("message", seal(balances.toString(), key));
            answer.addProperty("error_type", "0");
        } catch (Exception e) {
            // A key that the server can't open: the app is told to fetch the public key again
            answer.addProperty("message", "");
            answer.addProperty("error_type", "2");
        }
        return new Answer(200, answer);
    }

    // ---- service requests ----

    /**
     * Stores a problem report. A machine named by its label number must be one of the location's
     * machines, in the room sent if one was (by_label always names one); the report then carries
     * that machine's room, type and serial number.
     */
    private Answer serviceRequest(String path, Map<String, String> p, JsonObject account, JsonObject location) {
        if (p.getOrDefault("description", "").trim().isEmpty() && "none".equals(p.get("issue_type"))) {
            return new Answer(422, message("Please describe the problem"));
        }
        String label = p.getOrDefault("label_id", "").replaceFirst("^0+(?=.)", "");
        String room = p.getOrDefault("room_id", "");
        JsonObject request = new JsonObject();
        if (!label.isEmpty() || path.endsWith("/by_label")) {
            JsonObject machine = null;
            for (JsonElement r : rooms(location)) {
                for (JsonElement m : machines(r.getAsJsonObject())) {
                    if (str(m.getAsJsonObject(), "number").replaceFirst("^0+(?=.)", "").equals(label)
                            && (room.isEmpty() || room.equals("0") || room.equals(str(r.getAsJsonObject(), "room_id")))) {
                        machine = m.getAsJsonObject();
                        request.addProperty("room_id", str(r.getAsJsonObject(), "room_id"));
                    }
                }
            }
            if (machine == null) {
                return new Answer(404, message("There is no machine " + p.getOrDefault("label_id", "") + " at this location"));
            }
            request.addProperty("label_id", str(machine, "number"));
            request.addProperty("machine_type", str(machine, "type"));
            request.addProperty("serial_number", str(machine, "serial"));
        }
        for (String field : new String[]{"issue_type", "description", "serial_number", "machine_type", "room_id"}) {
            if (!p.getOrDefault(field, "").isEmpty() && !request.has(field)) {
                request.addProperty(field, p.get(field));
            }
        }
        request.addProperty("location", str(location, "code"));
        request.addProperty("email", str(account, "email"));
        request.addProperty("id", String.valueOf(serviceRequests.size() + 1));
        serviceRequests.add(request);
        System.out.println("[server] service request " + request);
        JsonObject answer = message("Your service request has been submitted");
        answer.addProperty("status", 200);
        answer.addProperty("request_id", str(request, "id"));
        return new Answer(200, answer);
    }

    /** The service requests stored so far, in order. */
    public synchronized java.util.List<JsonObject> serviceRequests() {
        return new java.util.ArrayList<>(serviceRequests);
    }

    private JsonObject accountInfo(JsonObject account) {
        JsonObject info = new JsonObject();
        info.addProperty("user_id", str(account, "user_id"));
        info.addProperty("user_level", account.has("user_level") ? str(account, "user_level") : "1");
        info.addProperty("account_number", str(account, "account_number"));
        info.addProperty("account_balance", cents(str(account, "balance")));
        info.addProperty("email", str(account, "email"));
        info.addProperty("phone", str(account, "phone"));
        info.addProperty("autorefill", autoRefill(account));
        // 1 once the account got the portal's bonus; its referral code, as the referral page shows it
        info.addProperty("bonus", account.has("bonus") ? "1" : "0");
        info.addProperty("referring", str(account, "account_number"));
        info.addProperty("referred", "");
        info.addProperty("account_referred", "");
        info.addProperty("card_number", str(account, "card_number"));
        info.addProperty("card_balance", account.has("card_balance") ? str(account, "card_balance") : "0");
        return info;
    }

    /** The account's auto-refill status as the app set it: 1 on, else 0. */
    private static String autoRefill(JsonObject account) {
        return account.has("auto_refill") ? str(account.getAsJsonObject("auto_refill"), "status") : "0";
    }

    // ---- histories, refunds and announcements ----
    // Each account keeps its records in the data file's lists, oldest first: "transactions" (type
    // "refill" or "usage", amount in dollars, datetime, card_type for refills, user_id of the
    // sub-account that used a machine), "refunds" (amount in dollars, created_time, status 0
    // submitted, 1 processed, 2/3 declined, bank_card) and "sub_accounts"; each location keeps its
    // "messages" (id, title, updated_time, body). The
    // server's own starts and refills append to them through addTransaction.

    private static final java.util.Set<String> HISTORIES = java.util.Set.of(
            "/api/history/transaction", "/api/history/usage", "/api/history/record", "/api/sub_accounts/history",
            "/api/history/refund", "/api/messages", "/api/messages/detail");

    private static final java.time.format.DateTimeFormatter DATETIME =
            java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Appends a record (now) to the account's transactions: a "refill" or a "usage" of the amount in dollars. */
    public synchronized JsonObject addTransaction(JsonObject account, String type, String amount) {
        JsonObject record = new JsonObject();
        record.addProperty("type", type);
        record.addProperty("amount", amount);
        record.addProperty("datetime", java.time.LocalDateTime.now().format(DATETIME));
        list(account, "transactions").add(record);
        return record;
    }

    private Answer histories(String path, Map<String, String> p, JsonObject account, JsonObject location) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 200);
        switch (path) {
            case "/api/history/transaction": {
                JsonArray rows = new JsonArray();
                for (JsonObject t : records(account, "refill", "")) {
                    JsonObject row = new JsonObject();
                    row.addProperty("amount", cents(str(t, "amount")));
                    row.addProperty("card_type", str(t, "card_type"));
                    row.addProperty("datetime", str(t, "datetime"));
                    rows.add(row);
                }
                answer.add("transactions", rows);
                return new Answer(200, answer);
            }
            case "/api/history/usage": {
                JsonArray rows = new JsonArray();
                for (JsonObject t : records(account, "usage", "")) {
                    JsonObject row = new JsonObject();
                    row.addProperty("vend_price", cents(str(t, "amount")));
                    row.addProperty("app_trans_datetime", str(t, "datetime"));
                    rows.add(row);
                }
                answer.add("usages", rows);
                return new Answer(200, answer);
            }
            case "/api/history/record": {
                // Machine use by the account and its sub-accounts (or one of them), newest first, a page at a time
                java.util.List<JsonObject> used = records(account, "usage", p.getOrDefault("sub_id", ""));
                java.util.Collections.reverse(used);
                int page = Integer.parseInt(p.getOrDefault("page", "1"));
                int limit = Integer.parseInt(p.getOrDefault("limit", "10"));
                JsonArray rows = new JsonArray();
                for (JsonObject t : used.subList(Math.min(used.size(), (page - 1) * limit), Math.min(used.size(), page * limit))) {
                    JsonObject row = new JsonObject();
                    JsonObject sub = findIn(list(account, "sub_accounts"), "user_id", str(t, "user_id"));
                    row.addProperty("sub_user", sub == null ? str(account, "first_name") : str(sub, "nickname"));
                    row.addProperty("transaction_amount", cents(str(t, "amount")));
                    row.addProperty("transaction_time", str(t, "datetime"));
                    rows.add(row);
                }
                JsonObject paging = new JsonObject();
                paging.addProperty("current_page", page);
                paging.addProperty("total_page", (used.size() + limit - 1) / limit);
                answer.add("data", rows);
                answer.add("paging", paging);
                answer.addProperty("message", "OK");
                return new Answer(200, answer);
            }
            case "/api/sub_accounts/history":
                answer.add("data", list(account, "sub_accounts"));
                return new Answer(200, answer);
            case "/api/history/refund": {
                JsonArray rows = new JsonArray();
                for (JsonElement e : list(account, "refunds")) {
                    JsonObject row = e.getAsJsonObject().deepCopy();
                    row.addProperty("amount", cents(str(row, "amount")));
                    rows.add(row);
                }
                answer.add("transactions", rows);
                return new Answer(200, answer);
            }
            case "/api/messages": {
                JsonArray messages = list(location, "messages");
                int offset = Integer.parseInt(p.getOrDefault("offset", "0"));
                int limit = Integer.parseInt(p.getOrDefault("limit", "20"));
                JsonArray page = new JsonArray();
                for (int i = offset; i < Math.min(messages.size(), offset + limit); i++) {
                    JsonObject m = messages.get(i).getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.addProperty("id", str(m, "id"));
                    row.addProperty("title", str(m, "title"));
                    row.addProperty("updated_time", str(m, "updated_time"));
                    page.add(row);
                }
                answer.add("msgs", page);
                return new Answer(200, answer);
            }
            case "/api/messages/detail": {
                JsonObject m = findIn(list(location, "messages"), "id", p.getOrDefault("message_id", ""));
                return m == null ? new Answer(404, message("No such message")) : new Answer(200, m);
            }
            default:
                return notFound(path);
        }
    }

    /** The account's transactions of a type, oldest first; with a sub-account's user id, only that one's. */
    private java.util.List<JsonObject> records(JsonObject account, String type, String userId) {
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement e : list(account, "transactions")) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "type").equals(type) && (userId.isEmpty() || str(t, "user_id").equals(userId))) {
                found.add(t);
            }
        }
        return found;
    }

    /** Opens a web session for the account (its cookie) and sends the browser on to the page. */
    private Answer webSession(JsonObject account, String location) {
        String id = UUID.randomUUID().toString();
        webSessions.put(id, account);
        Answer answer = page(302, "");
        answer.headers.put("Set-Cookie", "portal_session=" + id + "; Path=/");
        answer.headers.put("Location", location);
        return answer;
    }

    /** The portal's web pages that the app opens in a WebView: a signed-in user is let in by mobile_access. */
    private Answer webPortal(String method, String path, Map<String, String> p, String cookie) {
        if (path.equals("/auth/mobile_login")) {
            // The older portals let a user in by e-mail and password, on to the refill page
            JsonObject account = account(p.getOrDefault("login", ""));
            if (account == null || !str(account, "password").equals(p.get("password"))) {
                return page(401, "<p>Incorrect e-mail or password.</p>");
            }
            return webSession(account, "/tenant/refill_account");
        }
        if (path.equals("/auth/mobile_access")) {
            JsonObject account = sessions.get(p.getOrDefault("token", ""));
            if (account == null || !str(account, "user_id").equals(p.get("user_id"))) {
                return page(401, "<p>Your session has expired. Please sign in again.</p>");
            }
            return webSession(account, p.getOrDefault("url", "/home"));
        }
        JsonObject account = cookie == null ? null : webSessions.get(cookie.replaceAll(".*portal_session=([^;]*).*", "$1"));
        if (MONEY_PAGES.contains(path) || path.startsWith("/payments/")) {
            return moneyPage(method, path, p, account);
        }
        if (account == null) {
            return page(401, "<p>Please sign in.</p>");
        }
        if (path.equals("/tenant/request_refund")) {
            if (!method.equals("POST")) {
                return refundForm(account, "");
            }
            BigDecimal amount;
            try {
                amount = new BigDecimal(p.getOrDefault("amount", "")).setScale(2);
            } catch (RuntimeException e) {
                return refundForm(account, "Enter the amount to refund.");
            }
            if (amount.signum() <= 0 || amount.compareTo(new BigDecimal(str(account, "balance"))) > 0) {
                return refundForm(account, "The amount must be more than $0.00 and at most your balance.");
            }
            JsonObject refund = new JsonObject();
            refund.addProperty("amount", amount.toPlainString());
            refund.addProperty("created_time", java.time.LocalDateTime.now().format(DATETIME));
            refund.addProperty("status", "0");
            refund.addProperty("bank_card", p.getOrDefault("bank_card", ""));
            refund.addProperty("reason", p.getOrDefault("reason", ""));
            list(account, "refunds").add(refund);
            return page(200, "<p>Your refund request of $" + amount + " was submitted.</p>"
                    + "<a href=\"/home#back_to_Prirozo\">Back to the app</a>");
        }
        if (path.equals("/tenant/referral")) {
            return referralPage(method, p, account);
        }
        if (path.equals("/tenant/redemption_webview")) {
            return page(200, "<h1>Redeem</h1><p>Your redemption code: " + str(account, "redemption_code") + "</p>");
        }
        if (path.equals("/tenant/room_status")) {
            return roomStatusPage(account);
        }
        return page(200, "<p>" + str(account, "first_name") + "'s laundry account</p>");
    }

    private Answer refundForm(JsonObject account, String error) {
        return page(200, "<h1>Request a refund</h1><p>Balance: $" + str(account, "balance") + "</p><p>" + error + "</p>"
                + "<form method=\"post\" action=\"/tenant/request_refund\"><input name=\"amount\"><input name=\"bank_card\">"
                + "<input name=\"reason\"><button type=\"submit\">Submit</button></form>");
    }

    private static Answer page(int code, String body) {
        Answer answer = new Answer(code, "<html><body>" + body + "</body></html>");
        answer.headers.put("Content-Type", "text/html; charset=utf-8");
        return answer;
    }

    /** A list of the data file's object, made empty when it has none yet. */
    private static JsonArray list(JsonObject owner, String name) {
        if (!owner.has(name)) {
            owner.add(name, new JsonArray());
        }
        return owner.getAsJsonArray(name);
    }

    private static JsonObject findIn(JsonArray list, String field, String value) {
        for (JsonElement e : list) {
            if (str(e.getAsJsonObject(), field).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- language and ads ----

    /** The language that the user chose, kept on the account under the portal's number for it (1 en, 2 fr, 4 in, 5 es). */
    private Answer selectLanguage(Map<String, String> p) {
        JsonObject account = find("accounts", "user_id", p.getOrDefault("user_id", ""));
        if (account == null) {
            return new Answer(404, message("No such user"));
        }
        if (!p.containsKey("language")) {
            return new Answer(400, message("No language given"));
        }
        account.addProperty("language", p.get("language"));
        JsonObject answer = message("Language saved");
        answer.addProperty("status", "200");
        return new Answer(200, answer);
    }

    /** The ad level of the location that the app names by its code: its "ads" entry, or no ads. */
    private Answer adLevel(Map<String, String> p) {
        JsonObject location = find("locations", "code", p.getOrDefault("uln", ""));
        JsonObject ads = location != null && location.has("ads") ? location.getAsJsonObject("ads") : new JsonObject();
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 200);
        answer.addProperty("start_app_level", ads.has("level") ? str(ads, "level") : "0");
        answer.addProperty("start_app_ad", ads.has("level") ? "1" : "0");
        return new Answer(200, answer);
    }

    // ---- money: add funds and its payment page, sub accounts, the card and profile pages ----

    /** The card payment processor that the portal's payment page charges. */
    public interface PaymentGateway {
        /** The stand-in for card payments: nothing is ever paid. */
        PaymentGateway UNPAID = (email, amount) -> false;

        boolean charge(String email, BigDecimal amount);
    }

    /** Where the portal's pages are, as the browser reaches them. */
    private static final String PAGES = PORTAL_URL + ":" + PORTAL_PORT;

    private static final java.util.Set<String> MONEY = java.util.Set.of(
            "/api/add_funds/options", "/api/add_funds/auto_refill/set", "/api/add_funds/confirm", "/api/account/main",
            "/api/sub_accounts", "/api/sub_accounts/add", "/api/sub_accounts/modify", "/api/sub_accounts/delete",
            "/api/sub_accounts/invites", "/api/sub_accounts/invite_reply", "/api/balance/credit", "/api/balance/bonus");
    private static final java.util.Set<String> MONEY_PAGES = java.util.Set.of(
            "/usbind", "/tenant/profile", "/tenant/refill_account", "/tenant/home");

    private Answer money(String path, Map<String, String> p, JsonObject location) {
        JsonObject account = sessions.get(p.getOrDefault("token", ""));
        if (account == null) {
            return new Answer(401, message("Your session has expired. Please sign in again."));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 200);
        JsonObject settings = addFunds(location);
        switch (path) {
            case "/api/add_funds/options": {
                JsonObject auto = account.has("auto_refill") ? account.getAsJsonObject("auto_refill") : new JsonObject();
                JsonObject refill = new JsonObject();
                refill.addProperty("auto_status", auto.has("status") ? str(auto, "status") : "0");
                refill.addProperty("auto_amount", cents(str(auto, "amount")));
                refill.addProperty("auto_threshold", cents(str(auto, "threshold")));
                JsonObject autoRefill = new JsonObject();
                autoRefill.add("auto_refill", refill);
                autoRefill.addProperty("show_auto_refill", "1");
                answer.add("add_funds_list", settings.get("amounts"));
                answer.add("auto_refill", autoRefill);
                answer.addProperty("hide_input_amount", "0");
                answer.addProperty("refill_account_minumum", cents(str(settings, "minimum")));
                answer.addProperty("refill_account_maxumum", cents(str(settings, "maximum")));
                answer.addProperty("currency_symbol", str(settings, "currency_symbol"));
                answer.addProperty("business_type", str(settings, "business_type"));
                answer.addProperty("target_country", str(settings, "target_country"));
                return new Answer(200, answer);
            }
            case "/api/add_funds/auto_refill/set": {
                // Amounts come in dollars as typed
                JsonObject auto = new JsonObject();
                auto.addProperty("status", p.getOrDefault("auto_status", "0"));
                auto.addProperty("amount", p.getOrDefault("auto_amount", "0"));
                auto.addProperty("threshold", p.getOrDefault("auto_threshold", "0"));
                account.add("auto_refill", auto);
                answer.addProperty("message", "Saved");
                return new Answer(200, answer);
            }
            case "/api/add_funds/confirm":
                return confirmRefill(p, account, settings);
            case "/api/balance/credit":
            case "/api/balance/bonus":
                // The older portals' balances, in cents
                answer.addProperty("status", "200");
                answer.addProperty("account_number", str(account, "account_number"));
                answer.addProperty("credit_balance", cents(str(account, "balance")));
                answer.addProperty("bonus_balance", cents(str(account, "bonus")));
                return new Answer(200, answer);
            case "/api/account/main": {
                // The accounts that made this one their sub account and whose invitation it took
                JsonArray mains = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("accounts")) {
                    JsonObject sub = subAccount(e.getAsJsonObject(), str(account, "email"));
                    if (sub != null && "1".equals(str(sub, "status"))) {
                        JsonObject main = new JsonObject();
                        main.addProperty("user_id", str(e.getAsJsonObject(), "user_id"));
                        main.addProperty("email", str(e.getAsJsonObject(), "email"));
                        main.addProperty("account_number", str(e.getAsJsonObject(), "account_number"));
                        main.addProperty("balance", cents(str(e.getAsJsonObject(), "balance")));
                        mains.add(main);
                    }
                }
                answer.add("data", mains);
                return new Answer(200, answer);
            }
            case "/api/sub_accounts":
                answer.add("data", subAccounts(account));
                return new Answer(200, answer);
            case "/api/sub_accounts/invites": {
                // The invitations that this account has not answered: one for each main account
                JsonArray invites = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("accounts")) {
                    JsonObject sub = subAccount(e.getAsJsonObject(), str(account, "email"));
                    if (sub != null && "0".equals(str(sub, "status"))) {
                        JsonObject invite = new JsonObject();
                        invite.addProperty("apply_id", str(e.getAsJsonObject(), "user_id"));
                        invite.addProperty("main_email", str(e.getAsJsonObject(), "email"));
                        invites.add(invite);
                    }
                }
                answer.addProperty("staus", 200);
                answer.add("data", invites);
                return new Answer(200, answer);
            }
            case "/api/sub_accounts/invite_reply": {
                JsonObject main = find("accounts", "user_id", p.getOrDefault("apply_id", ""));
                JsonObject sub = main == null ? null : subAccount(main, str(account, "email"));
                if (sub == null || !"0".equals(str(sub, "status"))) {
                    return new Answer(404, message("No such invitation"));
                }
                // Taken (1) or declined (2)
                sub.addProperty("status", "1".equals(p.get("status")) ? "1" : "2");
                answer.addProperty("message", "Saved");
                return new Answer(200, answer);
            }
            case "/api/sub_accounts/add": {
                String email = p.getOrDefault("email", "");
                String phone = p.getOrDefault("phone", "");
                JsonObject invitee = email.isEmpty() ? find("accounts", "phone", phone) : account(email);
                if (invitee == null || invitee == account) {
                    // Refused as the app shows a refusal (400)
                    return new Answer(400, message("No account with this " + (email.isEmpty() ? "phone number" : "e-mail")));
                }
                if (subAccount(account, str(invitee, "email")) != null) {
                    return new Answer(400, message("This account has been invited already"));
                }
                JsonObject sub = new JsonObject();
                sub.addProperty("email", str(invitee, "email"));
                sub.addProperty("nickname", p.getOrDefault("nickname", ""));
                sub.addProperty("status", "0");
                subAccounts(account).add(sub);
                answer.addProperty("message", "Invitation sent");
                return new Answer(200, answer);
            }
            case "/api/sub_accounts/modify":
            case "/api/sub_accounts/delete": {
                JsonObject sub = null;
                for (JsonElement e : subAccounts(account)) {
                    JsonObject invitee = account(str(e.getAsJsonObject(), "email"));
                    if (invitee != null && str(invitee, "user_id").equals(p.get("sub_id"))) {
                        sub = e.getAsJsonObject();
                    }
                }
                if (sub == null) {
                    return new Answer(404, message("No such sub account"));
                }
                if (path.endsWith("/delete")) {
                    subAccounts(account).remove(sub);
                } else {
                    for (JsonElement e : subAccounts(account)) {
                        if (e != sub && str(e.getAsJsonObject(), "nickname").equals(p.get("sub_nickname"))) {
                            return new Answer(409, message("This nickname is taken"));
                        }
                    }
                    sub.addProperty("nickname", p.getOrDefault("sub_nickname", ""));
                }
                answer.addProperty("message", "Saved");
                return new Answer(200, answer);
            }
            default:
                return notFound(path);
        }
    }

    /** The location's add-funds amounts, minimum and maximum; a location without them takes no refills. */
    private static JsonObject addFunds(JsonObject location) {
        return location.has("add_funds") ? location.getAsJsonObject("add_funds")
                : new JsonParser().parse("{\"minimum\": \"0\", \"maximum\": \"0\", \"amounts\": []}").getAsJsonObject();
    }

    /** The account's sub accounts as the data file keeps them (e-mail, nickname, status 0 invited, 1 taken). */
    private JsonArray subAccounts(JsonObject account) {
        if (!account.has("sub_accounts")) {
            account.add("sub_accounts", new JsonArray());
        }
        JsonArray list = account.getAsJsonArray("sub_accounts");
        // As the app reads them: with each one's id and phone
        for (JsonElement e : list) {
            JsonObject invitee = account(str(e.getAsJsonObject(), "email"));
            e.getAsJsonObject().addProperty("user_id", invitee == null ? "" : str(invitee, "user_id"));
            e.getAsJsonObject().addProperty("phone", invitee == null ? "" : str(invitee, "phone"));
        }
        return list;
    }

    private JsonObject subAccount(JsonObject main, String email) {
        if (!main.has("sub_accounts")) {
            return null;
        }
        for (JsonElement e : main.getAsJsonArray("sub_accounts")) {
            if (str(e.getAsJsonObject(), "email").equalsIgnoreCase(email)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * A refill of the amount that the app sealed (in dollars): within the location's minimum and maximum
     * it waits on the payment page (303), with the bonus of the listed amount it matches.
     */
    private Answer confirmRefill(Map<String, String> p, JsonObject account, JsonObject settings) {
        JsonObject request;
        try {
            String key = openConditions(p.get("trans_conditions"));
            request = new JsonParser().parse(Encrypt.decodeString(p.get("encryption_data"), key)).getAsJsonObject();
        } catch (Exception e) {
            return new Answer(200, status("400", "The request could not be read"));
        }
        if (Long.parseLong(str(request, "account_number")) != Long.parseLong(str(account, "account_number"))) {
            return new Answer(200, status("403", "This account is not yours"));
        }
        BigDecimal amount = new BigDecimal(str(request, "amount"));
        BigDecimal minimum = new BigDecimal(str(settings, "minimum"));
        BigDecimal maximum = new BigDecimal(str(settings, "maximum"));
        if (amount.compareTo(minimum) < 0 || amount.compareTo(maximum) > 0) {
            return new Answer(200, status("400", "The amount must be from $" + minimum + " to $" + maximum));
        }
        String bonus = "0";
        for (JsonElement e : settings.getAsJsonArray("amounts")) {
            if (new BigDecimal(str(e.getAsJsonObject(), "Amount")).compareTo(amount.movePointRight(2)) == 0) {
                bonus = str(e.getAsJsonObject(), "Bonus");
            }
        }
        String id = UUID.randomUUID().toString();
        JsonObject refill = new JsonObject();
        refill.addProperty("email", str(account, "email"));
        refill.addProperty("amount", amount.toPlainString());
        refill.addProperty("bonus", bonus);
        refills.put(id, refill);
        JsonObject answer = status("303", "");
        JsonObject target = new JsonObject();
        target.addProperty("url", PAGES + "/payments/" + id);
        answer.add("data", target);
        return new Answer(200, answer);
    }

    /**
     * The portal's money pages that the app's WebViews open (webPortal lets the signed-in page in): the payment page charges the card through the gateway; the card page
     * (/usbind) and the profile (/tenant/profile) keep the card that their form sends.
     */
    private Answer moneyPage(String method, String path, Map<String, String> p, JsonObject account) {
        if (path.startsWith("/payments/")) {
            JsonObject refill = refills.get(path.substring("/payments/".length()));
            if (refill == null) {
                return new Answer(404, html("No such payment."));
            }
            BigDecimal amount = new BigDecimal(str(refill, "amount"));
            // Google Pay where the location's data allows it: the page hands the payment to the app's bridge
            JsonObject googlePay = find("locations", "code", str(account(str(refill, "email")), "location")).getAsJsonObject("google_pay");
            if (googlePay != null && !refill.has("paid") && "google".equals(p.get("pay"))) {
                return new Answer(200, html("Google Pay: $" + amount.setScale(2) + ". <script>cardSuccessful_JS.heartlandGPay('"
                        + googlePayRequest(googlePay, amount.setScale(2), path) + "')</script>"));
            }
            // A real card processor charges the card. The default gateway set by reset,
            // PaymentGateway.UNPAID, charges nothing and answers false. So every refill ends on
            // this "not completed" page, with the balance unchanged, until a test plugs in a
            // gateway that pays.
            if (!refill.has("paid") && !gateway.charge(str(refill, "email"), amount)) {
                return new Answer(200, html("Payment not completed. Your card was not charged and your balance is unchanged."
                        + (googlePay == null ? "" : "<form method=\"post\" action=\"" + path + "\"><input name=\"pay\" value=\"google\"><button type=\"submit\">Pay with Google Pay</button></form>")));
            }
            if (!refill.has("paid")) {
                refill.addProperty("paid", true);
                JsonObject payer = account(str(refill, "email"));
                payer.addProperty("balance", new BigDecimal(str(payer, "balance")).add(amount).add(new BigDecimal(str(refill, "bonus"))).toPlainString());
            }
            return redirect(PAGES + "/tenant/home#back_to_Prirozo");
        }
        if (account == null) {
            return new Answer(401, html("Please sign in again."));
        }
        String card = str(account, "credit_card").isEmpty() ? "No card on file." : "Card on file ending " + str(account, "credit_card") + ".";
        String form = "<form method=\"post\" action=\"" + path + "\"><input name=\"card_number\"></form>";
        if (path.equals("/tenant/home")) {
            return new Answer(200, html("Welcome, " + str(account, "first_name") + "."));
        }
        if (path.equals("/tenant/refill_account")) {
            // The portal's own add-funds form: the amount goes on to the payment page
            JsonObject settings = addFunds(find("locations", "code", str(account, "location")));
            if (method.equals("POST")) {
                BigDecimal amount = new BigDecimal(p.getOrDefault("amount", "0").isEmpty() ? "0" : p.get("amount"));
                if (amount.compareTo(new BigDecimal(str(settings, "minimum"))) < 0 || amount.compareTo(new BigDecimal(str(settings, "maximum"))) > 0) {
                    return new Answer(200, html("The amount must be from $" + str(settings, "minimum") + " to $" + str(settings, "maximum") + "."));
                }
                String id = UUID.randomUUID().toString();
                JsonObject refill = new JsonObject();
                refill.addProperty("email", str(account, "email"));
                refill.addProperty("amount", amount.toPlainString());
                refill.addProperty("bonus", "0");
                refills.put(id, refill);
                return redirect(PAGES + "/payments/" + id);
            }
            return new Answer(200, html("Add funds. Balance $" + str(account, "balance") + ". " + form.replace("card_number", "amount")));
        }
        if (!path.equals("/usbind") && !path.equals("/tenant/profile")) {
            return new Answer(404, html("Not found."));
        }
        if (method.equals("POST")) {
            String number = p.getOrDefault("card_number", "").replaceAll("\\D", "");
            if (number.length() < 12) {
                return new Answer(200, html("This card number is not valid. " + form));
            }
            account.addProperty("credit_card", number.substring(number.length() - 4));
            // The card page goes back home; the profile tells the app through its JavaScript bridge
            return path.equals("/usbind") ? redirect(PAGES + "/tenant/home#back_to_Prirozo")
                    : new Answer(200, html("Card saved. <script>cardSuccessful_JS.cardSuccessful()</script>"));
        }
        if (path.equals("/usbind")) {
            return new Answer(200, html("Credit card. " + card + " " + form));
        }
        return new Answer(200, html(str(account, "first_name") + " " + str(account, "last_name") + " " + str(account, "email")
                + " " + str(account, "phone") + ". " + card + " " + form));
    }

    private static Answer redirect(String url) {
        Answer answer = new Answer(302, html(""));
        answer.location = url;
        return answer;
    }

    private static String html(String body) {
        return "<html><body>" + body + "</body></html>";
    }

    private static JsonObject status(String status, String text) {
        JsonObject answer = message(text);
        answer.addProperty("status", status);
        return answer;
    }

    // ---- the points-open history ----

    private static final java.util.Set<String> QR_VEND = java.util.Set.of("/api/history/points");

    /**
     * The points-open history: the account's refills and machine use, newest first, as Refill or Cost
     * with the balance and points before each (worked back from the balance and points now; a use
     * earns the record's "points", and one paid with points, its "use_points", leaves the balance),
     * a page ("offset", from 1) at a time; filter_type 1 refills only, 2 use only; a sub account's
     * number (one of sub_list, the taken sub accounts), that one's use only. A record that says
     * exist_balance 0 is an older one without its balances.
     */
    private Answer pointsHistory(Map<String, String> p, JsonObject account) {
        String filter = p.getOrDefault("filter_type", "0");
        JsonArray subs = new JsonArray();
        String subUser = null;
        for (JsonElement e : subAccounts(account)) {
            if ("1".equals(str(e.getAsJsonObject(), "status"))) {
                JsonObject invitee = account(str(e.getAsJsonObject(), "email"));
                JsonObject sub = new JsonObject();
                sub.addProperty("sub_account_number", invitee == null ? str(e.getAsJsonObject(), "user_id") : str(invitee, "account_number"));
                sub.addProperty("sub_email", str(e.getAsJsonObject(), "email"));
                subs.add(sub);
                subUser = str(sub, "sub_account_number").equals(p.get("sub_account_number")) ? str(e.getAsJsonObject(), "user_id") : subUser;
            }
        }
        java.util.List<JsonObject> all = records(account, "refill", "");
        all.addAll(records(account, "usage", ""));
        all.sort(java.util.Comparator.comparing((JsonObject t) -> str(t, "datetime")).reversed());
        JsonArray rows = new JsonArray();
        BigDecimal after = new BigDecimal(str(account, "balance"));
        int pointsAfter = Integer.parseInt(str(account, "points").isEmpty() ? "0" : str(account, "points"));
        for (JsonObject t : all) {
            boolean refill = str(t, "type").equals("refill");
            int earned = Integer.parseInt(str(t, "points").isEmpty() ? "0" : str(t, "points"));
            int used = Integer.parseInt(str(t, "use_points").isEmpty() ? "0" : str(t, "use_points"));
            BigDecimal amount = new BigDecimal(used > 0 ? "0" : str(t, "amount"));
            BigDecimal before = refill ? after.subtract(amount) : after.add(amount);
            int pointsBefore = pointsAfter - earned + used;
            if ((filter.equals("0") || filter.equals(refill ? "1" : "2"))
                    && (subUser == null || (!refill && str(t, "user_id").equals(subUser)))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", String.valueOf(rows.size() + 1));
                row.addProperty("trans_type", refill ? "Refill" : "Cost");
                row.addProperty("amount", cents(str(t, "amount")));
                row.addProperty("use_balance", refill ? "0" : cents(amount.toPlainString()));
                row.addProperty("before_balance", cents(before.setScale(2).toPlainString()));
                row.addProperty("exist_balance", t.has("exist_balance") ? str(t, "exist_balance") : "1");
                row.addProperty("before_points", String.valueOf(pointsBefore));
                row.addProperty("points", String.valueOf(earned));
                row.addProperty("use_points", String.valueOf(used));
                row.addProperty("datetime", str(t, "datetime"));
                rows.add(row);
            }
            after = before;
            pointsAfter = pointsBefore;
        }
        int page = Math.max(1, Integer.parseInt(p.getOrDefault("offset", "1")));
        int limit = Integer.parseInt(p.getOrDefault("limit", "20"));
        JsonArray shown = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(rows.size(), page * limit); i++) {
            shown.add(rows.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 200);
        answer.addProperty("total", String.valueOf(rows.size()));
        answer.addProperty("filter_type", filter);
        answer.add("transactions", shown);
        answer.add("sub_list", subs);
        return new Answer(200, answer);
    }

    // ---- the app's payload encoding ----

    /** The key that the app sealed under the server's public key: the last 24 characters of "FF" + time + key. */
    String openConditions(String transConditions) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, rsa.getPrivate());
        String plain = new String(cipher.doFinal(ByteUtils.hexStringToByteArray(transConditions)), StandardCharsets.UTF_8);
        return plain.substring(plain.length() - 24);
    }

    /** What Encrypt.decodeString opens with the same key: DES-EDE with the key's two halves, padded to 8 bytes. */
    static String seal(String text, String key) throws Exception {
        byte[] raw = text.getBytes(StandardCharsets.UTF_8);
        int pad = 8 - raw.length % 8;
        byte[] padded = java.util.Arrays.copyOf(raw, raw.length + pad);
        java.util.Arrays.fill(padded, raw.length, padded.length, (byte) pad);
        String key1 = key.substring(0, 8);
        String key2 = key.substring(8, 16);
        return ByteUtils.byteArrayToHexString(
                Encrypt.desEncrypt(Encrypt.desDecrypt(Encrypt.desEncrypt(padded, key1), key2), key1));
    }

    String publicKey() {
        return Base64.getEncoder().encodeToString(rsa.getPublic().getEncoded());
    }

    // ---- older portal, third-party and campus sign-in, and the portal's web pages ----

    /** The older portal's registration: e-mail and password (and a phone, with the code sent to it if one was typed). */
    private Answer registerByEmail(Map<String, String> p, JsonObject location) {
        String phone = p.getOrDefault("phone", "");
        String code = p.getOrDefault("ver_code", "");
        if (!code.isEmpty() && !code.equals(codes.remove(phone))) {
            return new Answer(400, message("Incorrect verification code"));
        }
        if (account(p.getOrDefault("email", "")) != null) {
            return new Answer(409, message("This e-mail is already registered"));
        }
        if (!p.getOrDefault("password", "").equals(p.get("confirm_password"))) {
            return new Answer(400, message("The passwords do not match"));
        }
        addAccount(p, location, phone);
        return new Answer(200, message("Registered"));
    }

    /**
     * Sign-in through another service: source 4 is the Atrium id, 8 a campus card ticket, 1 and 2 a
     * Facebook or Google account (matched by its id, else by its e-mail, then remembered by id). An
     * account found answers status 200 with a session; a new Facebook or Google user 206, who then
     * registers with a phone number and the code sent to it.
     */
    private Answer thirdLogin(Map<String, String> p, JsonObject location) {
        String source = p.getOrDefault("source", "");
        String id = p.getOrDefault("userid", "");
        JsonObject account;
        if (source.equals("4")) {
            account = find("accounts", "atrium_id", id);
        } else if (source.equals("8")) {
            String email = campusTickets.remove(id);
            account = email == null ? null : account(email);
        } else {
            account = find("accounts", "third_party_id", id);
            if (account == null && !p.getOrDefault("name", "").isEmpty()) {
                account = account(p.get("name"));
            }
            if (account == null) {
                JsonObject answer = message("Please finish creating your account");
                answer.addProperty("status", "206");
                answer.addProperty("user_id", id);
                return new Answer(200, answer);
            }
            account.addProperty("third_party_id", id);
        }
        if (account == null || !str(account, "location").equals(str(location, "code"))) {
            return new Answer(401, message("No account for this sign-in at this location"));
        }
        JsonObject answer = openSession(account);
        answer.addProperty("status", "200");
        return new Answer(200, answer);
    }

    private Answer registerThirdParty(Map<String, String> p, JsonObject location) {
        String phone = p.getOrDefault("phone", "");
        if (!codeSent(phone, p.get("ver_code"))) {
            return new Answer(400, message("Incorrect verification code"));
        }
        if (account(p.getOrDefault("email", "")) != null) {
            return new Answer(409, message("This e-mail is already registered"));
        }
        codes.remove(phone);
        JsonObject account = addAccount(p, location, phone);
        account.addProperty("third_party_id", p.get("user_id"));
        JsonObject answer = openSession(account);
        answer.addProperty("message", "Registered");
        return new Answer(200, answer);
    }

    /** An account without a phone number gets one, with the code sent to it. */
    private Answer bindPhone(Map<String, String> p) {
        String phone = p.getOrDefault("phone", "");
        if (!codeSent(phone, p.get("ver_code"))) {
            return new Answer(400, message("Incorrect verification code"));
        }
        JsonObject account = find("accounts", "user_id", p.getOrDefault("user_id", ""));
        if (account == null) {
            return new Answer(404, message("No such account"));
        }
        codes.remove(phone);
        account.addProperty("phone", phone);
        return new Answer(200, message("Phone number saved"));
    }

    /** The pages that the app shows in a WebView: a form, and what its submission answers. */
    private Answer webPage(String method, String path, Map<String, String> p) {
        boolean post = method.equals("POST");
        switch (path) {
            case "/auth/forgot_password": {
                String form = form(path, "email");
                if (!post) {
                    return page("Forgot password", "Enter your e-mail to get a link to reset your password." + form);
                }
                JsonObject account = account(p.getOrDefault("email", ""));
                if (account == null) {
                    return page("Forgot password", "No account with this e-mail." + form);
                }
                mail(str(account, "email"), "a link to reset the password");
                return page("Forgot password", "We sent a link to reset your password to " + str(account, "email") + ".");
            }
            case "/start/":
            case "/cbord/login": {
                boolean atrium = path.equals("/start/");
                String form = form(path, "username", "password");
                if (!post) {
                    return page("Student sign in", form);
                }
                JsonObject account = find("accounts", atrium ? "atrium_id" : "student_id", p.getOrDefault("username", ""));
                if (account == null || !str(account, "password").equals(p.get("password"))) {
                    return page("Student sign in", "Incorrect student id or password." + form);
                }
                if (atrium) {
                    // The page tells the app through the JavaScript interface that it installs
                    JsonObject user = new JsonObject();
                    user.addProperty("userid", str(account, "atrium_id"));
                    user.addProperty("email", str(account, "email"));
                    return page("Signed in", "Signed in.<script>cardSuccessful_JS.ssoSignIn('" + user + "')</script>");
                }
                String ticket = UUID.randomUUID().toString();
                campusTickets.put(ticket, str(account, "email"));
                Answer answer = new Answer(303, "");
                answer.location = "/cbord/mobileapp_login_validator?token=" + ticket;
                return answer;
            }
            case "/cbord/mobileapp_login_validator":
                return page("Signed in", "Signed in.");
            case "/help": {
                JsonObject location = find("locations", "vendor_id", p.getOrDefault("vendor_id", ""));
                return location == null ? notFound(path) : page("Help", "<p>" + str(location, "help") + "</p>");
            }
            case "/privacy_terms_web/privacy_policy":
                return page("Privacy policy", "<p>" + str(data, "privacy_policy") + "</p>");
            case "/privacy_terms_web/terms_and_conditions":
                return page("Terms and conditions", "<p>" + str(data, "terms_and_conditions") + "</p>");
            default:
                return notFound(path);
        }
    }

    private void mail(String to, String text) {
        mails.put(to.toLowerCase(), text);
        // As with the SMS codes, nothing is delivered the way a mail server would deliver it. The
        // text is printed, and only the last one per lower-cased address is kept for lastMail.
        System.out.println("[server] e-mail to " + to + ": " + text);
    }

    /** The last e-mail sent to an address. */
    public synchronized String lastMail(String email) {
        return mails.get(email.toLowerCase());
    }

    private static String form(String action, String... fields) {
        StringBuilder form = new StringBuilder("<form method=\"post\" action=\"" + action + "\">");
        for (String field : fields) {
            form.append("<input name=\"").append(field).append("\">");
        }
        return form.append("<input type=\"submit\"></form>").toString();
    }

    private static Answer page(String title, String body) {
        return new Answer(200, "<html><head><title>" + title + "</title></head><body>" + body + "</body></html>");
    }

    // ---- other screens: the location search of the map, the phone bonus, the referral page ----

    private static final java.util.Set<String> OTHER_SCREENS = java.util.Set.of("/api/locations/search", "/api/bonus");

    private Answer otherScreens(String path, Map<String, String> p, JsonObject location) {
        if (path.equals("/api/locations/search")) {
            return searchLocations(p);
        }
        JsonObject account = sessions.get(p.getOrDefault("token", ""));
        if (account == null) {
            return new Answer(401, message("Your session has expired. Please sign in again."));
        }
        // The portal's bonus, once per account, for a phone number that the SMS code confirms
        JsonObject bonus = data.getAsJsonObject("phone_bonus");
        if (!codeSent(p.getOrDefault("phone", ""), p.get("ver_code"))) {
            return new Answer(400, message("Incorrect verification code"));
        }
        if (account.has("bonus")) {
            return new Answer(409, message("You already got your bonus"));
        }
        account.addProperty("bonus", str(bonus, "amount"));
        return new Answer(200, message("You got a bonus of $" + str(bonus, "amount")));
    }

    /** The locations with a place on the map whose name, address or city holds the keyword, nearest first. */
    private Answer searchLocations(Map<String, String> p) {
        String keyword = p.getOrDefault("keyword", "").trim().toLowerCase();
        double lat = Double.parseDouble(p.getOrDefault("current_lat", "0").isEmpty() ? "0" : p.get("current_lat"));
        double lon = Double.parseDouble(p.getOrDefault("current_lon", "0").isEmpty() ? "0" : p.get("current_lon"));
        boolean here = lat != 0 || lon != 0;
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("locations")) {
            JsonObject map = e.getAsJsonObject().getAsJsonObject("map");
            String name = str(e.getAsJsonObject().getAsJsonObject("location"), "location_name");
            if (map == null || !(name + " " + str(map, "address_1") + " " + str(map, "city")).toLowerCase().contains(keyword)) {
                continue;
            }
            JsonObject item = map.deepCopy();
            item.addProperty("location_name", name);
            item.addProperty("src_codes", str(e.getAsJsonObject(), "code"));
            if (here) {
                // Kilometres along the earth's surface
                double la = Math.toRadians(Double.parseDouble(str(map, "latitude"))), lo = Math.toRadians(Double.parseDouble(str(map, "longitude")));
                double h = Math.pow(Math.sin((la - Math.toRadians(lat)) / 2), 2)
                        + Math.cos(la) * Math.cos(Math.toRadians(lat)) * Math.pow(Math.sin((lo - Math.toRadians(lon)) / 2), 2);
                item.addProperty("distance", String.format(java.util.Locale.ROOT, "%.1f", 12742 * Math.asin(Math.sqrt(h))));
            }
            found.add(item);
        }
        if (here) {
            found.sort(java.util.Comparator.comparingDouble(i -> Double.parseDouble(str(i, "distance"))));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "200");
        answer.add("data", gson.toJsonTree(found));
        return new Answer(200, answer);
    }

    /** The portal's referral page: the account's code, and a form that mails a friend an invitation with it. */
    private Answer referralPage(String method, Map<String, String> p, JsonObject account) {
        String form = "<form method=\"post\" action=\"/tenant/referral\"><input name=\"email\">"
                + "<button type=\"submit\">Invite</button></form>";
        String code = "<h1>Refer a friend</h1><p>Your referral code: " + str(account, "account_number") + "</p>";
        if (!method.equals("POST")) {
            return page(200, code + form);
        }
        String friend = p.getOrDefault("email", "").trim();
        if (!friend.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return page(200, code + "<p>Enter your friend's e-mail.</p>" + form);
        }
        mail(friend, str(account, "first_name") + " invites you, with the referral code " + str(account, "account_number"));
        list(account, "referrals").add(friend);
        return page(200, code + "<p>We sent your invitation to " + friend + ".</p>" + form);
    }

    // ---- the SMS status, refunds, the help and room status pages, the app store ----

    /** Whether the location sends SMS codes (its sms_ability): the older portals' registration and refill page follow it. */
    private Answer smsStatus(JsonObject location) {
        boolean on = "1".equals(str(location.getAsJsonObject("location"), "sms_ability"));
        JsonObject answer = message(on ? "SMS verification is on" : "SMS verification is off");
        answer.addProperty("status", "200");
        answer.addProperty("sms_status", on ? "open" : "close");
        return new Answer(200, answer);
    }

    /** The address of the location's help page (its "help" text), if it has one. */
    private Answer helpLink(Map<String, String> p, JsonObject location) {
        if (!location.has("help")) {
            return new Answer(404, message("No help page for this location"));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 200);
        answer.addProperty("link_url", PAGES + "/help?vendor_id=" + str(location, "vendor_id") + "&language=" + p.getOrDefault("language", ""));
        return new Answer(200, answer);
    }

    /** The location's refund reasons ("refund_reasons": account and card), and a refund request up to the balance, kept with the account's refunds. */
    private Answer refund(String path, Map<String, String> p, JsonObject location) {
        JsonObject account = sessions.get(p.getOrDefault("token", ""));
        if (account == null) {
            return new Answer(401, message("Your session has expired. Please sign in again."));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 200);
        if (path.equals("/api/refund/reasons")) {
            JsonObject reasons = location.has("refund_reasons") ? location.getAsJsonObject("refund_reasons") : new JsonObject();
            answer.add("refund_reason_account", reasons.get("account"));
            answer.add("refund_reason_card", reasons.get("card"));
            return new Answer(200, answer);
        }
        if (!path.equals("/api/refund/confirm")) {
            return notFound(path);
        }
        BigDecimal amount = new BigDecimal(p.getOrDefault("amount", "0")).setScale(2, java.math.RoundingMode.HALF_UP);
        if (amount.signum() <= 0 || amount.compareTo(new BigDecimal(str(account, "balance"))) > 0) {
            return new Answer(400, message("The amount must be more than $0.00 and at most your balance."));
        }
        JsonObject request = new JsonObject();
        request.addProperty("amount", amount.toPlainString());
        request.addProperty("created_time", java.time.LocalDateTime.now().format(DATETIME));
        request.addProperty("status", "0");
        for (String field : new String[]{"payment_method", "machine_number", "reason", "description"}) {
            request.addProperty(field, p.getOrDefault(field, ""));
        }
        list(account, "refunds").add(request);
        answer.addProperty("message", "Your refund request of $" + amount + " was submitted.");
        return new Answer(200, answer);
    }

    /** The portal's room status page: each room of the account's location with its machines and their states. */
    private Answer roomStatusPage(JsonObject account) {
        StringBuilder body = new StringBuilder("<h1>Room status</h1>");
        for (JsonElement r : rooms(find("locations", "code", str(account, "location")))) {
            body.append("<h2>").append(str(r.getAsJsonObject(), "room_name")).append("</h2><ul>");
            for (JsonElement e : machines(r.getAsJsonObject())) {
                JsonObject m = e.getAsJsonObject();
                String type = str(m, "type");
                long left = secondsLeft(m);
                body.append("<li>").append(Character.toUpperCase(type.charAt(0))).append(type.substring(1)).append(" #").append(str(m, "number"))
                        .append(": ").append(stateText(m)).append(left > 0 ? ", " + (left + 59) / 60 + " min left" : "").append("</li>");
            }
            body.append("</ul>");
        }
        return page(200, body.toString());
    }

    /** What the payment page hands to the app's Google Pay bridge: the amount, the location's gateway and merchant, the payment's mark. */
    private static String googlePayRequest(JsonObject googlePay, BigDecimal amount, String path) {
        JsonObject request = new JsonObject();
        request.addProperty("amount", amount.toPlainString());
        request.addProperty("countryCode", str(googlePay, "country_code"));
        request.addProperty("currencyCode", str(googlePay, "currency_code"));
        request.addProperty("gateway", str(googlePay, "gateway"));
        request.addProperty("gatewayMerchantId", str(googlePay, "merchant_id"));
        request.addProperty("unique_mark", path.substring("/payments/".length()));
        request.addProperty("googleMerchantName", str(googlePay, "merchant_name"));
        return request.toString();
    }

    /** The app store's page for the app: the newest version, as the data file's "app_store" gives it. */
    private Answer appStorePage(String path) {
        if (!path.equals("/store/apps/details")) {
            return notFound(path);
        }
        return page("Torvitro", "<div itemprop=\"softwareVersion\">" + str(data.getAsJsonObject("app_store"), "version") + "</div>");
    }

    /** The data that the server answers from; a test may change it before the app asks. */
    public synchronized JsonObject data() {
        return data;
    }

    // ---- helpers ----

    private JsonObject find(String list, String field, String value) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (str(e.getAsJsonObject(), field).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The portal counts money in cents: "12.50" → "1250". */
    static String cents(String amount) {
        return String.valueOf(new BigDecimal(amount.isEmpty() ? "0" : amount).movePointRight(2).intValueExact());
    }

    private static JsonObject message(String text) {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", text);
        return answer;
    }

    // ---- machine starts through the room's Bluetooth reader (ReaderStandIn) ----

    /** The location of the code, for its readers. */
    public synchronized JsonObject location(String code) {
        return find("locations", "code", code);
    }

    private static final java.util.Set<String> READER = java.util.Set.of("/api/machines/offline_deduct",
            "/api/machines/coin_collection", "/api/readers/machine_type", "/api/readers/token", "/api/readers/data",
            "/api/readers/transaction");

    /** What the app's reader starts ask of the portal: the charge, and the reader's reports. */
    private Answer readerCall(String path, Map<String, String> p, JsonObject location) {
        JsonObject account = sessions.get(p.getOrDefault("token", ""));
        JsonObject answer = new JsonObject();
        switch (path) {
            case "/api/machines/offline_deduct":
                return offlineDeduct(p, account);
            case "/api/readers/token":
                if (account == null) {
                    return new Answer(401, message("Your session has expired. Please sign in again."));
                }
                answer.addProperty("status_code", 200);
                answer.addProperty("token", UUID.randomUUID().toString());
                return new Answer(200, answer);
            case "/api/readers/machine_type": {
                // The machine of that label in that room of the reader's location (uln): its machine_type in the
                // data, 1 (a machine whose reader reports its data) unless it says 2 (one that reports nothing)
                JsonObject machine = null;
                JsonObject at = find("locations", "code", p.getOrDefault("uln", ""));
                String label = p.getOrDefault("label_id", "").replaceFirst("^0+(?=.)", "");
                for (JsonElement r : rooms(at != null ? at : location)) {
                    for (JsonElement m : machines(r.getAsJsonObject())) {
                        if (str(r.getAsJsonObject(), "room_id").equals(p.get("room_id"))
                                && str(m.getAsJsonObject(), "number").replaceFirst("^0+(?=.)", "").equals(label)) {
                            machine = m.getAsJsonObject();
                        }
                    }
                }
                if (machine == null) {
                    answer.addProperty("status", 404);
                    answer.addProperty("message", "No such machine");
                    return new Answer(404, answer);
                }
                answer.addProperty("status", 200);
                answer.addProperty("machine_type", machine.has("machine_type") ? machine.get("machine_type").getAsInt() : 1);
                return new Answer(200, answer);
            }
            default:
                // The reader's data, transactions and coin counts are kept as sent
                readerReports.add(new Gson().toJsonTree(new java.util.TreeMap<>(p)).getAsJsonObject());
                answer.addProperty("status", 200);
                answer.addProperty("status_code", 200);
                answer.addProperty("message", "Received");
                return new Answer(200, answer);
        }
    }

    /** What the readers reported through the app, in order. */
    public final java.util.List<JsonObject> readerReports = new java.util.ArrayList<>();

    /**
     * A machine start paid from the account's balance (amount in cents, sealed as the balance is): too
     * little balance is refused (error_type 2), else the balance drops and the start is recorded.
     */
    private Answer offlineDeduct(Map<String, String> p, JsonObject account) {
        if (account == null) {
            return new Answer(401, message("Your session has expired. Please sign in again."));
        }
        JsonObject request;
        String key;
        try {
            key = openConditions(p.get("trans_conditions"));
            // A QR code's payment comes sealed with its key after it
            String sealed = p.getOrDefault("encryption_data", "");
            sealed = sealed.endsWith(key) ? sealed.substring(0, sealed.length() - key.length()) : sealed;
            request = new JsonParser().parse(Encrypt.decodeString(sealed, key)).getAsJsonObject();
        } catch (Exception e) {
            return new Answer(200, errorType("1", "The request could not be read"));
        }
        if (Long.parseLong(str(request, "account_number")) != Long.parseLong(str(account, "account_number"))) {
            return new Answer(200, errorType("1", "This account is not yours"));
        }
        BigDecimal amount = new BigDecimal(str(request, "amount")).movePointLeft(2);
        BigDecimal balance = new BigDecimal(str(account, "balance"));
        if (amount.signum() <= 0 || amount.compareTo(balance) > 0) {
            return new Answer(200, errorType("2", "Insufficient balance"));
        }
        account.addProperty("balance", balance.subtract(amount).toPlainString());
        JsonObject record = addTransaction(account, "usage", amount.toPlainString());
        record.addProperty("bluetooth", str(request, "bluetooth"));
        try {
            return new Answer(200, errorType("0", seal(record.toString(), key)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject errorType(String type, String text) {
        JsonObject answer = message(text);
        answer.addProperty("error_type", type);
        return answer;
    }

    private static Answer notFound(String path) {
        System.out.println("[server] no such endpoint: " + path);
        return new Answer(404, message("Not found"));
    }
}
