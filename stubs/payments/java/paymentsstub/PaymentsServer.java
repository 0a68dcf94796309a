/*
 * Stands in for the card-payment service that the components under com/garvatro call (card and CVV
 * tokens, payment sessions and their submission, product-event insights): a small HTTP server on
 * 127.0.0.1. Tokens are issued only for card data that passes the checks below; a submitted
 * payment is declined unless the test itself called approveNextPayment().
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

    private final HttpServer http;
    private final String baseUrl;
    private final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    private final List<JsonObject> insightEvents = new CopyOnWriteArrayList<>();
    private volatile boolean approveNext;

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

    /** The product events received so far, in order. */
    public List<JsonObject> insightEvents() {
        return new ArrayList<>(insightEvents);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        try {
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
                JsonObject s = sessions.computeIfAbsent(session.group(1), this::newSession);
                send(ex, 200, s);
            } else if ("POST".equals(method) && session.matches() && session.group(2) != null) {
                submit(ex, session.group(1), body);
            } else {
                send(ex, 404, error("not_found", path));
            }
        } catch (RuntimeException e) {
            send(ex, 422, error("request_invalid", "body_invalid"));
        }
    }

    private JsonObject newSession(String id) {
        JsonObject s = new JsonObject();
        s.addProperty("id", id);
        s.addProperty("status", "Pending");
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
        out.addProperty("expires_on", java.time.Instant.now().plusSeconds(900).toString());
        if ("card".equals(type)) {
            String number = str(body, "number");
            out.addProperty("expiry_month", body.get("expiry_month").getAsInt());
            out.addProperty("expiry_year", body.get("expiry_year").getAsInt());
            out.addProperty("bin", number.substring(0, 6));
            out.addProperty("last4", number.substring(number.length() - 4));
        }
        tokens.put(token, out);
        send(ex, 201, out);
    }

    /** Declined unless approveNextPayment() was called; an unknown token is declined too. */
    private void submit(HttpExchange ex, String sessionId, JsonObject body) throws IOException {
        JsonObject session = sessions.computeIfAbsent(sessionId, this::newSession);
        String token = body.has("source") && body.get("source").isJsonObject()
                ? str(body.getAsJsonObject("source"), "token") : str(body, "token");
        boolean approved = approveNext && token != null && tokens.containsKey(token);
        approveNext = false;
        JsonObject out = new JsonObject();
        out.addProperty("id", "pay_" + UUID.randomUUID().toString().replace("-", ""));
        out.addProperty("type", body.has("type") ? str(body, "type") : "card");
        out.addProperty("status", approved ? "Approved" : "Declined");
        if (!approved) out.addProperty("decline_reason", "try_again");
        session.addProperty("status", approved ? "Approved" : "Declined");
        send(ex, 201, out);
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
