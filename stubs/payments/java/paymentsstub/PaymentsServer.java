/*
 * Stands in for the card-payment service that the components under com/garvatro call (card and CVV
 * tokens, payment sessions and their submission, product-event insights): a small HTTP server on
 * 127.0.0.1. Tokens are issued only for card data that passes the checks below; a submitted
 * payment is declined unless the test itself called approveNextPayment(). A payment with the card
 * number a run names in requireRedirectFor() asks for a 3-D Secure redirect first: its page
 * (/3ds/{payment id}) sends the browser back to the app's redirect context with the outcome. An
 * approved card payment that asked to store the card keeps it; every session lists the cards kept.
 */
package paymentsstub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PaymentsServer {
    private static final Gson GSON = new Gson();
    private static final Pattern SESSION = Pattern.compile("^/payment-sessions/([^/]+)(/submit)?$");
    private static final Pattern THREE_DS = Pattern.compile("^/3ds/([^/]+)$");

    private final HttpServer http;
    private final String baseUrl;
    private final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    private final List<JsonObject> insightEvents = new CopyOnWriteArrayList<>();
    /** The card number of each token issued (never sent back). */
    private final Map<String, String> tokenNumbers = new ConcurrentHashMap<>();
    /** The payments waiting for their 3-D Secure page, by payment id: the answer it redirects with. */
    private final Map<String, JsonObject> pendingRedirects = new ConcurrentHashMap<>();
    private final List<JsonObject> storedCards = new CopyOnWriteArrayList<>();
    private volatile boolean approveNext;
    private volatile String redirectCardNumber;

    private PaymentsServer(HttpServer http) {
        this.http = http;
        this.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        http.createContext("/", this::handle);
    }

    /** Binds 127.0.0.1 on the port (0: any free one) and starts serving. */
    public static PaymentsServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            PaymentsServer server = new PaymentsServer(http);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
    }

    /** The next submitted payment is approved; every other one is declined. */
    public void approveNextPayment() {
        approveNext = true;
    }

    /** Payments with a token of this card number ask for a 3-D Secure redirect before their outcome. */
    public void requireRedirectFor(String cardNumber) {
        redirectCardNumber = cardNumber;
    }

    /** The product events received so far, in order. */
    public List<JsonObject> insightEvents() {
        return new ArrayList<>(insightEvents);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        try {
            Matcher threeDs = THREE_DS.matcher(path);
            if ("GET".equals(method) && threeDs.matches()) {
                completeRedirect(ex, threeDs.group(1));
                return;
            }
            // Any Authorization header that is not blank is accepted, because the key itself is
            // never compared with anything; a real payments service turns away an unknown key with
            // 401.
            if (auth == null || auth.isBlank()) {
                send(ex, 401, error("authentication_failed", "missing_key"));
                return;
            }
            JsonObject body = "GET".equals(method) ? new JsonObject() : readBody(ex);
            Matcher session = SESSION.matcher(path);
            if ("POST".equals(method) && path.equals("/tokens")) {
                createToken(ex, body);
            } else if ("POST".equals(method) && path.equals("/v1/insights")) {
                if (body.has("events") && body.get("events").isJsonArray()) {
                    body.getAsJsonArray("events").forEach(e -> insightEvents.add(e.getAsJsonObject()));
                }
                send(ex, 202, new JsonObject());
            } else if ("GET".equals(method) && session.matches() && session.group(2) == null) {
                // An id that was never seen before is created here as a Pending session instead of
                // being answered with 404, so a GET with any session id succeeds.
                JsonObject s = sessions.computeIfAbsent(session.group(1), this::newSession);
                s.add("stored_cards", GSON.toJsonTree(storedCards));
                send(ex, 200, s);
            } else if ("POST".equals(method) && session.matches() && session.group(2) != null) {
                submit(ex, session.group(1), body);
            } else {
                send(ex, 404, error("not_found", path));
            }
        } catch (RuntimeException e) {
            // Every runtime failure while handling a request answers 422 with body_invalid,
            // whatever the real cause is. One example is a body that is not a JSON object; another
            // is a card token request with a non-numeric expiry.
            send(ex, 422, error("request_invalid", "body_invalid"));
        }
    }

    private JsonObject newSession(String id) {
        JsonObject s = new JsonObject();
        s.addProperty("id", id);
        s.addProperty("status", "Pending");
        s.add("stored_cards", GSON.toJsonTree(storedCards));
        return s;
    }

    /** Card tokens check the number (Luhn, 12-19 digits), expiry (a month not yet past) and CVV. */
    private void createToken(HttpExchange ex, JsonObject body) throws IOException {
        String type = str(body, "type");
        List<String> codes = new ArrayList<>();
        String cvv = "cvv".equals(type) && body.has("token_data")
                ? str(body.getAsJsonObject("token_data"), "cvv") : str(body, "cvv");
        if (cvv != null && !cvv.matches("\\d{3,4}")) codes.add("cvv_invalid");
        if ("cvv".equals(type)) {
            if (cvv == null) codes.add("cvv_required");
        } else if ("card".equals(type)) {
            String number = str(body, "number");
            if (number == null || !number.matches("\\d{12,19}") || !luhn(number)) codes.add("card_number_invalid");
            if (!expiryValid(body)) codes.add("card_expiry_invalid");
        } else {
            codes.add("token_type_invalid");
        }
        if (!codes.isEmpty()) {
            JsonObject err = error("request_invalid", null);
            err.add("error_codes", GSON.toJsonTree(codes));
            send(ex, 422, err);
            return;
        }
        String token = "tok_" + UUID.randomUUID().toString().replace("-", "");
        JsonObject out = new JsonObject();
        out.addProperty("type", type);
        out.addProperty("token", token);
        // The expiry time is only reported. submit accepts an issued token however old it is,
        // while a real service refuses an expired token.
        out.addProperty("expires_on", java.time.Instant.now().plusSeconds(900).toString());
        if ("card".equals(type)) {
            String number = str(body, "number");
            out.addProperty("expiry_month", body.get("expiry_month").getAsInt());
            out.addProperty("expiry_year", body.get("expiry_year").getAsInt());
            out.addProperty("bin", number.substring(0, 6));
            out.addProperty("last4", number.substring(number.length() - 4));
        }
        tokens.put(token, out);
        if ("card".equals(type)) tokenNumbers.put(token, str(body, "number"));
        send(ex, 201, out);
    }

    /**
     * Declined unless approveNextPayment() was called; an unknown token or stored card is declined
     * too. A card named by requireRedirectFor() gets its outcome on its 3-D Secure page instead.
     */
    private void submit(HttpExchange ex, String sessionId, JsonObject body) throws IOException {
        // A submit for an unknown session id also creates that session instead of being rejected.
        JsonObject session = sessions.computeIfAbsent(sessionId, this::newSession);
        JsonObject source = body.has("source") && body.get("source").isJsonObject() ? body.getAsJsonObject("source") : body;
        String type = body.has("type") ? str(body, "type") : "card";
        String token = str(source, "token");
        String reference = str(source, "instrument_reference");
        boolean known = "stored_card".equals(type)
                ? storedCards.stream().anyMatch(c -> c.get("instrument_reference").getAsString().equals(reference))
                : token != null && tokens.containsKey(token);
        boolean approved = approveNext && known;
        approveNext = false;
        String id = "pay_" + UUID.randomUUID().toString().replace("-", "");
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.addProperty("type", type);
        if (known && token != null && redirectCardNumber != null && redirectCardNumber.equals(tokenNumbers.get(token))) {
            JsonObject pending = new JsonObject();
            pending.addProperty("session", sessionId);
            pending.addProperty("approved", approved);
            pending.addProperty("return_to", returnTo(body));
            pendingRedirects.put(id, pending);
            JsonObject action = new JsonObject();
            action.addProperty("type", "3ds");
            action.addProperty("url", baseUrl + "3ds/" + id);
            out.addProperty("status", "Action Required");
            out.add("action", action);
            send(ex, 202, out);
            return;
        }
        if (approved && token != null && Boolean.TRUE.equals(bool(source, "store_for_future_use"))) storeCard(tokens.get(token));
        out.addProperty("status", approved ? "Approved" : "Declined");
        if (!approved) out.addProperty("decline_reason", "try_again");
        session.addProperty("status", approved ? "Approved" : "Declined");
        send(ex, 201, out);
    }

    /** The 3-D Secure page: the browser is sent back to the app's redirect context with the payment's outcome. */
    private void completeRedirect(HttpExchange ex, String paymentId) throws IOException {
        JsonObject pending = pendingRedirects.remove(paymentId);
        if (pending == null) {
            send(ex, 404, error("not_found", paymentId));
            return;
        }
        boolean approved = pending.get("approved").getAsBoolean();
        sessions.computeIfAbsent(pending.get("session").getAsString(), this::newSession)
                .addProperty("status", approved ? "Approved" : "Declined");
        String location = pending.get("return_to").getAsString() + "?cko-payment-id=" + paymentId
                + "&status=" + (approved ? "Approved" : "Declined") + (approved ? "" : "&decline_reason=try_again");
        ex.getResponseHeaders().set("Location", location);
        ex.sendResponseHeaders(302, -1);
        ex.close();
    }

    /** Where a redirect comes back to: the request's redirect context (scheme and host). */
    private static String returnTo(JsonObject body) {
        JsonObject meta = body.has("session_metadata") ? body.getAsJsonObject("session_metadata") : null;
        JsonObject context = meta != null && meta.has("redirect_context") ? meta.getAsJsonObject("redirect_context") : null;
        return context == null ? "" : str(context, "scheme") + "://" + str(context, "host");
    }

    /** Keeps the tokenized card as a stored card (once per card). */
    private void storeCard(JsonObject token) {
        // A card counts as already kept when its bin, last4 and expiry month and year all match.
        // So a second approved payment with the same card adds no second entry and leaves
        // is_default unchanged.
        boolean kept = storedCards.stream().anyMatch(c -> c.get("bin").equals(token.get("bin")) && c.get("last4").equals(token.get("last4"))
                && c.get("expiry_month").equals(token.get("expiry_month")) && c.get("expiry_year").equals(token.get("expiry_year")));
        if (kept) return;
        JsonObject card = new JsonObject();
        card.addProperty("instrument_reference", "src_" + UUID.randomUUID().toString().replace("-", ""));
        for (String key : new String[] {"bin", "last4", "expiry_month", "expiry_year"}) card.add(key, token.get(key));
        card.addProperty("is_default", storedCards.isEmpty());
        storedCards.add(card);
    }

    private static Boolean bool(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsBoolean() : null;
    }

    private static boolean expiryValid(JsonObject body) {
        try {
            int month = body.get("expiry_month").getAsInt();
            int year = body.get("expiry_year").getAsInt();
            if (year < 100) year += 2000;
            return month >= 1 && month <= 12 && !YearMonth.of(year, month).isBefore(YearMonth.now());
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static boolean luhn(String number) {
        int sum = 0;
        boolean twice = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int d = number.charAt(i) - '0';
            if (twice) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
            twice = !twice;
        }
        return sum % 10 == 0;
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static JsonObject error(String type, String code) {
        JsonObject o = new JsonObject();
        o.addProperty("request_id", UUID.randomUUID().toString());
        o.addProperty("error_type", type);
        if (code != null) o.add("error_codes", GSON.toJsonTree(List.of(code)));
        return o;
    }

    private static JsonObject readBody(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        return text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    private static void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
