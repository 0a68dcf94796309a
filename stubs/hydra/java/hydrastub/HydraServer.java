/*
 * Stands in for the CRM server the Hydra analytics SDK (hydra/net/HydraApiClient.kt) talks to:
 * the client-credential request, the OAuth client-credentials token, the event upload and the
 * user profile (v1/users: POST updates, PUT replaces, keyed by account and cuid), on
 * 127.0.0.1. The app reaches it through the base URL it reads from SessionStore.capillaryBaseUrl.
 * Paths are those of hydra/net/EndPointType; bodies are plain JSON (no endpoint is encrypted).
 */
package hydrastub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Credentials are issued per account to a caller that sends HTTP Basic "accountId:packageName";
 * a token is issued for a known client id and secret; events are accepted only with a token it
 * issued, and each is answered by event_id. Events without an event_id or event_name fail one
 * by one; the others are kept and can be read back with {@link #receivedEvents()}.
 */
public final class HydraServer {
    private static final Gson GSON = new Gson();
    private static final int TOKEN_SECONDS = 3600;

    private final HttpServer http;
    private final String baseUrl;
    /** account id -> {client_id, client_secret} */
    private final Map<String, String[]> clients = new HashMap<>();
    /** access token -> account id */
    private final Map<String, String> tokens = new HashMap<>();
    private final List<JsonObject> events = Collections.synchronizedList(new ArrayList<>());
    private final List<JsonObject> logs = Collections.synchronizedList(new ArrayList<>());
    /** "accountId/cuid" -> the user's profile as last stored */
    private final Map<String, JsonObject> users = new HashMap<>();

    private HydraServer(HttpServer http) {
        this.http = http;
        this.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
    }

    /** Binds 127.0.0.1 on the given port (0 = a free one) and starts serving. */
    public static HydraServer start(int port) throws IOException {
        HydraServer server = new HydraServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
        server.http.start();
        return server;
    }

    /** Base URL ending in "/", to which the SDK appends the endpoint path. */
    public String baseUrl() {
        return baseUrl;
    }

    /** The events stored so far, in the order they arrived. */
    public List<JsonObject> receivedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    /** The SDK log entries stored so far, in the order they arrived. */
    public List<JsonObject> receivedLogs() {
        synchronized (logs) {
            return new ArrayList<>(logs);
        }
    }

    /** The profile stored for the cuid under the account, or null. */
    public JsonObject user(String accountId, String cuid) {
        synchronized (users) {
            JsonObject user = users.get(accountId + "/" + cuid);
            return user == null ? null : user.deepCopy();
        }
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            boolean put = "PUT".equals(exchange.getRequestMethod()) && path.equals("/v1/users");
            if (!put && !"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, error(405, "Method not allowed"));
                return;
            }
            JsonObject body = readBody(exchange);
            if (body == null) {
                send(exchange, 400, error(400, "Body is not a JSON object"));
            } else if (path.equals("/v1/sdk/credentials")) {
                credentials(exchange, body);
            } else if (path.equals("/v1/oauth/token")) {
                token(exchange, body);
            } else if (path.equals("/v1/events")) {
                upload(exchange, body);
            } else if (path.equals("/v1/users")) {
                user(exchange, body, put);
            } else if (path.equals("/v1/logs")) {
                logs(exchange, body);
            } else {
                send(exchange, 404, error(404, "Not found: " + path));
            }
        } finally {
            exchange.close();
        }
    }

    private void credentials(HttpExchange exchange, JsonObject body) throws IOException {
        String accountId = text(body, "account_id");
        String bundle = text(body, "bundle_identifier");
        if (accountId == null || bundle == null || text(body, "signature") == null) {
            send(exchange, 400, error(400, "account_id, bundle_identifier and signature are required"));
            return;
        }
        String expected = "Basic " + Base64.getEncoder()
                .encodeToString((accountId + ":" + bundle).getBytes(StandardCharsets.UTF_8));
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.trim().equals(expected)) {
            send(exchange, 401, error(401, "Basic credentials do not match account and bundle"));
            return;
        }
        String[] client;
        synchronized (clients) {
            client = clients.computeIfAbsent(accountId,
                    id -> new String[] {UUID.randomUUID().toString(), UUID.randomUUID().toString()});
        }
        JsonObject out = new JsonObject();
        out.addProperty("client_id", client[0]);
        out.addProperty("client_secret", client[1]);
        send(exchange, 200, out);
    }

    private void token(HttpExchange exchange, JsonObject body) throws IOException {
        if (!"client_credentials".equals(text(body, "grant_type"))) {
            send(exchange, 400, error(400, "Unsupported grant_type"));
            return;
        }
        String clientId = text(body, "client_id");
        String secret = text(body, "client_secret");
        String account = null;
        synchronized (clients) {
            for (Map.Entry<String, String[]> e : clients.entrySet()) {
                if (e.getValue()[0].equals(clientId) && e.getValue()[1].equals(secret)) {
                    account = e.getKey();
                }
            }
        }
        if (account == null) {
            send(exchange, 401, error(401, "Unknown client"));
            return;
        }
        String accessToken = UUID.randomUUID().toString().replace("-", "");
        synchronized (tokens) {
            tokens.put(accessToken, account);
        }
        JsonObject out = new JsonObject();
        out.addProperty("access_token", accessToken);
        out.addProperty("scope", "events");
        out.addProperty("token_type", "Bearer");
        out.addProperty("expires_in", TOKEN_SECONDS);
        send(exchange, 200, out);
    }

    /** The SDK's log upload: with a token, each entry of "mappsdk_logs" is kept; without one, 401. */
    private void logs(HttpExchange exchange, JsonObject body) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String account = null;
        if (auth != null && auth.startsWith("Bearer ")) {
            synchronized (tokens) {
                account = tokens.get(auth.substring("Bearer ".length()).trim());
            }
        }
        if (account == null) {
            send(exchange, 401, error(401, "Unauthorized"));
            return;
        }
        if (!body.has("mappsdk_logs") || !body.get("mappsdk_logs").isJsonArray()) {
            send(exchange, 400, error(400, "mappsdk_logs is required"));
            return;
        }
        for (JsonElement element : body.getAsJsonArray("mappsdk_logs")) {
            if (element.isJsonObject()) logs.add(element.getAsJsonObject().deepCopy());
        }
        JsonObject out = new JsonObject();
        out.add("status", status(true, 200, "Logs accepted"));
        send(exchange, 200, out);
    }

    /**
     * The user's profile, with a token: PUT stores the body as the whole profile, POST merges its
     * fields into the stored one (a POST for an unknown cuid creates it). A profile without cuid is 400.
     */
    private void user(HttpExchange exchange, JsonObject body, boolean replace) throws IOException {
        String account = account(exchange);
        if (account == null) {
            send(exchange, 401, error(401, "Unauthorized"));
            return;
        }
        String cuid = text(body, "cuid");
        if (cuid == null) {
            send(exchange, 400, error(400, "cuid is required"));
            return;
        }
        synchronized (users) {
            JsonObject stored = replace ? null : users.get(account + "/" + cuid);
            if (stored == null) {
                users.put(account + "/" + cuid, body.deepCopy());
            } else {
                for (Map.Entry<String, JsonElement> field : body.entrySet()) stored.add(field.getKey(), field.getValue().deepCopy());
            }
        }
        JsonObject out = new JsonObject();
        out.add("status", status(true, 200, "User stored"));
        send(exchange, 200, out);
    }

    /** The account of the request's bearer token, or null without a token this server issued. */
    private String account(HttpExchange exchange) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        synchronized (tokens) {
            return tokens.get(auth.substring("Bearer ".length()).trim());
        }
    }

    private void upload(HttpExchange exchange, JsonObject body) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String account = null;
        if (auth != null && auth.startsWith("Bearer ")) {
            synchronized (tokens) {
                account = tokens.get(auth.substring("Bearer ".length()).trim());
            }
        }
        if (account == null) {
            send(exchange, 401, error(401, "Unauthorized"));
            return;
        }
        if (text(body, "request_id") == null || !body.has("events") || !body.get("events").isJsonArray()) {
            send(exchange, 400, error(400, "request_id and events are required"));
            return;
        }
        JsonArray results = new JsonArray();
        for (JsonElement element : body.getAsJsonArray("events")) {
            JsonObject event = element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
            String eventId = text(event, "event_id");
            boolean valid = eventId != null && text(event, "event_name") != null;
            if (valid) {
                JsonObject stored = event.deepCopy();
                stored.addProperty("account_id", account);
                events.add(stored);
            }
            JsonObject result = new JsonObject();
            result.addProperty("event_id", eventId == null ? "" : eventId);
            result.add("status", status(valid, valid ? 200 : 400, valid ? "Event accepted" : "event_id and event_name are required"));
            results.add(result);
        }
        JsonObject out = new JsonObject();
        out.add("status", status(true, 200, "Request processed"));
        out.add("events", results);
        send(exchange, 200, out);
    }

    private static JsonObject status(boolean success, int code, String message) {
        JsonObject status = new JsonObject();
        status.addProperty("success", success);
        status.addProperty("code", code);
        status.addProperty("message", message);
        return status;
    }

    private static JsonObject error(int code, String message) {
        JsonObject out = new JsonObject();
        out.add("status", status(false, code, message));
        out.add("events", new JsonArray());
        return out;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return null;
        String s = e.getAsString();
        return s.isEmpty() ? null : s;
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            JsonElement parsed = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            return parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void send(HttpExchange exchange, int code, JsonObject body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
