/*
 * Stands in for the ordering platform's REST backend that the app's Retrofit services
 * (app/api2/*Service, app/api/SoloApi) call: a small HTTP server on 127.0.0.1 that serves the
 * JSON:API-style documents the app's parsers read, from the data file backend-data.json and
 * in-memory state (customers, one-time codes, tokens, addresses, orders, loyalty, ...).
 */
package backendstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The server: binds 127.0.0.1, routes each request to a handler and writes its JSON answer.
 * Errors go out as {"error": {"status", "code", "title", "detail"}} (ErrorHandler reads code and
 * detail); field validation as {"messages": {"field": ["..."]}}.
 */
public final class BackendServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final String baseUrl;
    final Catalog catalog;
    final Accounts accounts;
    final Orders orders;
    private final List<Route> routes = new ArrayList<>();

    private BackendServer(HttpServer http) {
        this.http = http;
        this.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        this.catalog = new Catalog(baseUrl);
        this.accounts = new Accounts(catalog);
        this.orders = new Orders(catalog, accounts);
        registerRoutes();
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    /** Starts the server on 127.0.0.1; port 0 picks any free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
        } catch (IOException e) {
            throw new IllegalStateException("backend stub could not bind port " + port, e);
        }
    }

    /** Base URL the app's Retrofit client is pointed at, e.g. "http://127.0.0.1:43210/". */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** The last one-time code sent to a mobile number (digits only or with +), or null. */
    public String lastOtp(String mobile) {
        synchronized (this) {
            return accounts.lastOtp(mobile);
        }
    }

    /** Moves an order to the status with this code (e.g. "ready", "finished"). */
    public void setOrderStatus(String orderId, String statusCode) {
        synchronized (this) {
            orders.moveTo(orders.order(orderId), statusCode);
        }
    }

    /** Seconds between automatic status steps of live orders; 0 stops the clock. */
    public void setOrderStepSeconds(int seconds) {
        synchronized (this) {
            orders.stepSeconds = seconds;
        }
    }

    /** Marks a card charge as captured (or any other gateway status) for payment verification. */
    public void setChargeStatus(String chargeId, String status) {
        synchronized (this) {
            orders.charges.put(chargeId, status);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer server = start(port);
        System.out.println(server.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- requests and errors

    /** One parsed request. */
    static final class Req {
        String method;
        String path;
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, String> query = new LinkedHashMap<>();
        Map<String, String> headers = new LinkedHashMap<>();
        byte[] raw = new byte[0];
        JsonObject body = new JsonObject();
        String lang = "en-us";
        Accounts.Customer caller;

        String p(String name) {
            return params.get(name);
        }

        String q(String name) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        Set<String> includes() {
            String inc = q("include");
            Set<String> out = new LinkedHashSet<>();
            if (inc != null) for (String s : inc.split(",")) if (!s.isBlank()) out.add(s.trim());
            return out;
        }

        int page() {
            return Json.toInt(q("page"), 1);
        }
    }

    static final class Res {
        final int status;
        final JsonElement body;
        final Map<String, String> headers = new LinkedHashMap<>();
        byte[] bytes;
        String contentType = "application/vnd.api+json";

        Res(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    /** Thrown by handlers; becomes the error document the app's ErrorHandler reads. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String code;
        final JsonObject messages;

        ApiError(int status, String code, String detail) {
            super(detail);
            this.status = status;
            this.code = code;
            this.messages = null;
        }

        ApiError(String field, String detail) {
            super(detail);
            this.status = 422;
            this.code = "validation_failed";
            this.messages = new JsonObject();
            JsonArray list = new JsonArray();
            list.add(detail);
            messages.add(field, list);
        }

        JsonObject toJson() {
            JsonObject doc = new JsonObject();
            if (messages != null) {
                doc.add("messages", messages);
                return doc;
            }
            JsonObject err = new JsonObject();
            err.addProperty("status", String.valueOf(status));
            err.addProperty("code", code);
            err.addProperty("title", code.replace('_', ' '));
            err.addProperty("detail", getMessage());
            doc.add("error", err);
            return doc;
        }
    }

    /** The answer to a delete or logout: 200 with a meta document, so every caller can parse it. */
    static Res done(Req req) {
        JsonObject meta = new JsonObject();
        meta.addProperty("message", req.method.equals("DELETE") ? "Deleted" : "Done");
        JsonObject d = new JsonObject();
        d.add("meta", meta);
        return new Res(200, d);
    }

    static ApiError notFound(String what) {
        return new ApiError(404, "not_found", what + " not found");
    }

    // ---------------------------------------------------------------- JSON:API documents

    /**
     * A resource of a document: type, id, attributes and named relations, built lazily so that
     * only requested includes are walked.
     */
    static final class Node {
        final String type;
        final String id;
        final JsonObject attributes;
        final Map<String, Supplier<List<Node>>> many = new LinkedHashMap<>();
        final Map<String, Supplier<Node>> one = new LinkedHashMap<>();
        JsonObject extra;

        Node(String type, String id, JsonObject attributes) {
            this.type = type;
            this.id = id;
            this.attributes = attributes;
        }

        Node rel(String name, Supplier<List<Node>> nodes) {
            many.put(name, nodes);
            return this;
        }

        Node relOne(String name, Supplier<Node> node) {
            one.put(name, node);
            return this;
        }

        List<Node> related(String name) {
            if (many.containsKey(name)) return many.get(name).get();
            if (one.containsKey(name)) {
                Node n = one.get(name).get();
                return n == null ? List.of() : List.of(n);
            }
            return List.of();
        }

        JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("type", type);
            o.add("attributes", attributes);
            if (!many.isEmpty() || !one.isEmpty()) {
                JsonObject rels = new JsonObject();
                many.forEach((name, s) -> {
                    JsonArray data = new JsonArray();
                    for (Node n : s.get()) data.add(n.identifier());
                    JsonObject r = new JsonObject();
                    r.add("data", data);
                    rels.add(name, r);
                });
                one.forEach((name, s) -> {
                    Node n = s.get();
                    JsonObject r = new JsonObject();
                    r.add("data", n == null ? null : n.identifier());
                    rels.add(name, r);
                });
                o.add("relationships", rels);
            }
            if (extra != null) extra.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
            return o;
        }

        JsonObject identifier() {
            JsonObject o = new JsonObject();
            o.addProperty("type", type);
            o.addProperty("id", id);
            return o;
        }
    }

    /** {"data": node, "included": [...]} for the include paths asked for. */
    static JsonObject doc(Node node, Set<String> includes) {
        JsonObject d = new JsonObject();
        d.add("data", node.toJson());
        addIncluded(d, List.of(node), includes);
        return d;
    }

    /** {"data": [...], "included": [...], "meta": {"pagination": ...}} for one page of nodes. */
    static JsonObject page(List<Node> all, int page, int size, Set<String> includes) {
        int total = all.size();
        int perPage = Math.max(1, size);
        int totalPages = Math.max(1, (total + perPage - 1) / perPage);
        int from = Math.min(total, (Math.max(1, page) - 1) * perPage);
        List<Node> slice = all.subList(from, Math.min(total, from + perPage));
        JsonObject d = list(slice, includes);
        JsonObject p = new JsonObject();
        p.addProperty("total", total);
        p.addProperty("count", slice.size());
        p.addProperty("per-page", perPage);
        p.addProperty("current-page", Math.max(1, page));
        p.addProperty("total-pages", totalPages);
        JsonObject meta = new JsonObject();
        meta.add("pagination", p);
        d.add("meta", meta);
        return d;
    }

    static JsonObject list(List<Node> nodes, Set<String> includes) {
        JsonObject d = new JsonObject();
        JsonArray data = new JsonArray();
        for (Node n : nodes) data.add(n.toJson());
        d.add("data", data);
        addIncluded(d, nodes, includes);
        return d;
    }

    private static void addIncluded(JsonObject d, List<Node> roots, Set<String> includes) {
        if (includes.isEmpty()) return;
        Map<String, Node> seen = new LinkedHashMap<>();
        for (Node r : roots) seen.put(r.type + "/" + r.id, null);
        for (String path : includes) walk(roots, Arrays.asList(path.split("\\.")), seen);
        JsonArray inc = new JsonArray();
        for (Node n : seen.values()) if (n != null) inc.add(n.toJson());
        d.add("included", inc);
    }

    private static void walk(List<Node> level, List<String> path, Map<String, Node> seen) {
        if (path.isEmpty()) return;
        List<Node> next = new ArrayList<>();
        for (Node n : level) {
            for (Node r : n.related(path.get(0))) {
                String key = r.type + "/" + r.id;
                if (!seen.containsKey(key)) seen.put(key, r);
                next.add(r);
            }
        }
        walk(next, path.subList(1, path.size()), seen);
    }

    // ---------------------------------------------------------------- routing

    interface Handler {
        Object handle(Req req);
    }

    private record Route(String method, Pattern pattern, List<String> names, Handler handler) {
    }

    private void on(String method, String template, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(template.substring(last)));
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, handler));
    }

    private void handle(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req req = parse(ex);
            synchronized (this) {
                req.caller = accounts.byToken(bearer(req));
                res = dispatch(req);
            }
        } catch (ApiError e) {
            res = new Res(e.status, e.toJson());
        } catch (RuntimeException e) {
            e.printStackTrace();
            res = new Res(500, new ApiError(500, "server_error", String.valueOf(e)).toJson());
        }
        byte[] out = res.bytes != null ? res.bytes
                : res.body == null ? new byte[0] : GSON.toJson(res.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", res.contentType);
        res.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.sendResponseHeaders(res.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Res dispatch(Req req) {
        boolean pathFound = false;
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(req.path);
            if (!m.matches()) continue;
            pathFound = true;
            if (!r.method.equals(req.method)) continue;
            for (int i = 0; i < r.names.size(); i++) req.params.put(r.names.get(i), decode(m.group(i + 1)));
            Object out = r.handler.handle(req);
            if (out instanceof Res res) return res;
            return new Res(req.method.equals("POST") ? 201 : 200, (JsonElement) out);
        }
        if (pathFound) throw new ApiError(405, "method_not_allowed", req.method + " not allowed on /" + req.path);
        throw new ApiError(404, "not_found", "No route for /" + req.path);
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = ex.getRequestURI().getRawPath();
        while (path.startsWith("/")) path = path.substring(1);
        while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
        req.path = path;
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
                req.query.put(k, v);
            }
        }
        ex.getRequestHeaders().forEach((k, v) -> req.headers.put(k.toLowerCase(Locale.ROOT), v.isEmpty() ? "" : v.get(0)));
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            req.raw = buf.toByteArray();
        }
        String ctype = req.header("content-type");
        if (req.raw.length > 0 && (ctype == null || !ctype.startsWith("multipart/"))) {
            try {
                JsonElement e = JsonParser.parseString(new String(req.raw, StandardCharsets.UTF_8));
                if (e.isJsonObject()) req.body = e.getAsJsonObject();
            } catch (RuntimeException e) {
                throw new ApiError(400, "invalid_json", "The request body is not valid JSON");
            }
        }
        req.lang = Catalog.language(req.header("accept-language"));
        return req;
    }

    private static String bearer(Req req) {
        String auth = req.header("authorization");
        if (auth == null || !auth.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        String token = auth.substring(7).trim();
        return token.isEmpty() ? null : token;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** The caller's customer; 401 without a valid bearer token. */
    Accounts.Customer me(Req req) {
        if (req.caller == null) {
            String detail = bearer(req) == null ? "Authentication required" : "The session token is invalid or expired";
            throw new ApiError(401, "unauthenticated", detail);
        }
        return req.caller;
    }

    /** The caller, who must be the customer named in the path. */
    Accounts.Customer owner(Req req, String customerId) {
        Accounts.Customer me = me(req);
        if (!me.id.equals(customerId)) throw new ApiError(403, "forbidden", "This resource belongs to another customer");
        return me;
    }

    private void registerRoutes() {
        // application, content, catalogue
        on("GET", "applications", r -> doc(catalog.applicationNode(catalog.application(r.header("solo-app")), r.lang), r.includes()));
        on("GET", "applications/{id}", r -> doc(catalog.applicationNode(catalog.applicationById(r.p("id")), r.lang), r.includes()));
        on("GET", "cms/pages", r -> list(catalog.cmsPages(r.q("filter[label]"), r.lang), r.includes()));
        on("GET", "cms/sliders", r -> list(catalog.sliders(r.lang), r.includes()));
        on("GET", "cms/sliders/{id}/slides", r -> list(catalog.slides(r.p("id"), r.lang), r.includes()));
        on("GET", "content/restaurantcityandarea.json", r -> {
            Res res = new Res(200, catalog.citiesDocument(r.lang));
            res.contentType = "application/json";
            return res;
        });
        on("GET", "content/translations.json", r -> {
            Res res = new Res(200, null);
            res.bytes = catalog.translations;
            res.contentType = "application/json; charset=utf-8";
            return res;
        });
        on("GET", "menus/{id}/cdn", r -> {
            Res res = new Res(200, catalog.menuDocument(r.p("id")));
            res.contentType = "application/json";
            res.headers.put("Last-Modified", catalog.lastModified);
            return res;
        });
        on("GET", "menus/{id}/items", r -> list(catalog.menuItems(r.p("id"), r, orders.popularity()), r.includes()));
        on("GET", "items", r -> list(catalog.itemsById(r.q("filter[id]"), r.lang), r.includes()));
        on("GET", "locations", this::locations);
        on("GET", "locations/{id}", r -> doc(catalog.locationNode(catalog.location(r.p("id")), r.lang,
                Catalog.parseTime(r.q("_time-utc")), null, null), r.includes()));
        on("GET", "car-colors", r -> list(catalog.carColors(r.lang), r.includes()));
        on("GET", "cars/makers", r -> list(catalog.carMakers(r.lang), r.includes()));
        on("GET", "pages/{label}", r -> {
            Res res = new Res(200, null);
            res.bytes = catalog.pageHtml(r.p("label"), r.lang).getBytes(StandardCharsets.UTF_8);
            res.contentType = "text/html; charset=utf-8";
            return res;
        });
        on("GET", "images/{name}", r -> {
            Res res = new Res(200, null);
            res.bytes = Catalog.PIXEL_PNG;
            res.contentType = "image/png";
            return res;
        });

        // customers, sign-in and one-time codes
        on("POST", "login", r -> doc(accounts.login(r.body), Set.of()));
        on("POST", "login/guest", r -> doc(accounts.guest(r.body), Set.of()));
        on("POST", "customers", r -> doc(accounts.createCustomer(r.body), Set.of()));
        on("POST", "resendsms", r -> doc(accounts.resendSms(r.body), Set.of()));
        on("POST", "customers/{id}/verify", r -> doc(accounts.verify(r.p("id"), r.body), Set.of()));
        on("POST", "forgotPassword", r -> accounts.forgotPassword(r.body));
        on("POST", "logout", r -> {
            accounts.logout(me(r));
            return done(r);
        });
        on("DELETE", "customer", r -> {
            accounts.delete(me(r));
            return done(r);
        });
        on("GET", "customers/{id}", r -> doc(accounts.customerNode(owner(r, r.p("id")), false), r.includes()));
        on("PUT", "customers/{id}", r -> doc(accounts.update(owner(r, r.p("id")), r.body), Set.of()));
        on("DELETE", "customers/{id}/cards/{card}", r -> {
            accounts.deleteCard(owner(r, r.p("id")), r.p("card"));
            return done(r);
        });
        on("GET", "customers/{id}/cards", r -> page(accounts.cards(owner(r, r.p("id"))), r.page(),
                Json.toInt(r.q("size"), 20), r.includes()));
        on("PUT", "customers/{id}/cards/{card}", r -> doc(accounts.defaultCard(owner(r, r.p("id")), r.p("card"), r.body), Set.of()));

        // addresses and cars
        on("GET", "customers/{id}/addresses", r -> page(accounts.addresses(owner(r, r.p("id"))), r.page(), 20, r.includes()));
        on("POST", "customers/{id}/addresses", r -> doc(accounts.addAddress(owner(r, r.p("id")), r.body), Set.of()));
        on("GET", "customers/{id}/addresses/{a}", r -> doc(accounts.addressNode(accounts.address(owner(r, r.p("id")), r.p("a"))), Set.of()));
        on("PUT", "customers/{id}/addresses/{a}", r -> doc(accounts.updateAddress(owner(r, r.p("id")), r.p("a"), r.body), Set.of()));
        on("DELETE", "customers/{id}/addresses/{a}", r -> {
            accounts.deleteAddress(owner(r, r.p("id")), r.p("a"));
            return done(r);
        });
        on("GET", "customers/{id}/addresses/{a}/locations", r -> {
            JsonObject a = accounts.address(owner(r, r.p("id")), r.p("a")).attrs;
            double lat = Json.d(a, "lat"), lng = Json.d(a, "long");
            List<Node> nodes = new ArrayList<>();
            for (JsonObject l : catalog.deliveringTo(lat, lng)) nodes.add(catalog.locationNode(l, r.lang, null, lat, lng));
            return list(nodes, r.includes());
        });
        on("GET", "customers/{id}/cars", r -> list(accounts.cars(owner(r, r.p("id"))), r.includes()));
        on("POST", "customers/{id}/cars", r -> doc(accounts.addCar(owner(r, r.p("id")), r.body, r.lang), Set.of()));
        on("PUT", "customers/{id}/cars/{car}", r -> doc(accounts.updateCar(owner(r, r.p("id")), r.p("car"), r.body, r.lang), Set.of()));
        on("DELETE", "customers/{id}/cars/{car}", r -> {
            accounts.deleteCar(owner(r, r.p("id")), r.p("car"));
            return done(r);
        });

        // favourites
        on("GET", "customers/{id}/favorites/items", r -> page(accounts.favorites(owner(r, r.p("id")), r.q("filter[menu-id]"), r.lang),
                r.page(), 20, r.includes()));
        on("POST", "customers/{id}/favorites/items", r -> doc(accounts.addFavorite(owner(r, r.p("id")), r.body, r.lang), Set.of()));
        on("DELETE", "customers/{id}/favorites/items", r -> {
            accounts.removeFavorites(owner(r, r.p("id")), r.q("filter[item]"));
            return done(r);
        });

        // loyalty
        on("GET", "api/loyalty/tiers", r -> accounts.tiersDocument());
        on("GET", "api/loyalty/customers/{id}", r -> accounts.loyaltyDocument(owner(r, r.p("id"))));
        on("GET", "loyalty/customers/{id}", r -> accounts.loyaltyDocument(owner(r, r.p("id"))));
        on("GET", "customers/{id}/loyalty", r -> accounts.loyaltyDocument(owner(r, r.p("id"))));
        on("GET", "api/loyalty/customers/{id}/transactions", r -> accounts.transactions(owner(r, r.p("id"))));
        on("GET", "api/loyalty/customers/{id}/iframe-token", r -> accounts.iframeToken(owner(r, r.p("id"))));
        on("GET", "customers/{id}/pos/loyalty", r -> accounts.posRedemption(owner(r, r.p("id"))));
        on("POST", "loyalties/providers/{provider}/authorize", r -> accounts.providerAuthorize(me(r), r.p("provider"), r.body));
        on("POST", "loyalties/providers/{provider}/redeem", r -> accounts.providerRedeem(me(r), r.p("provider"), r.body));
        on("DELETE", "loyalties/providers/{provider}/refunds/{tx}", r -> accounts.providerRefund(me(r), r.p("provider"), r.p("tx")));

        // notifications and push devices
        on("GET", "notifications", r -> page(accounts.notifications(me(r), r.lang), r.page(), 20, Set.of()));
        on("PUT", "notifications", r -> list(accounts.markRead(me(r), r.q("filter[id]"), r.lang), Set.of()));
        on("GET", "notifications/{id}", r -> doc(accounts.readNotification(me(r), r.p("id"), r.lang), Set.of()));
        on("DELETE", "notifications/{id}", r -> {
            accounts.deleteNotification(me(r), r.p("id"));
            return done(r);
        });
        on("POST", "push-notifications/devices", r -> doc(accounts.registerDevice(r.body, r.caller), Set.of()));
        on("PUT", "push-notifications/devices/{id}", r -> doc(accounts.updateDevice(r.p("id"), r.body), Set.of()));

        // coupons, promotions, pricing
        on("GET", "guest-digital-coupons", r -> orders.campaignsDocument(null, null, r.lang, r.includes()));
        on("POST", "digital-coupons", r -> orders.campaignsDocument(r.caller, r.body, r.lang, r.includes()));
        on("POST", "promotions/validation", r -> new Res(200, orders.validate(r.caller, r.body, r.lang)));

        // orders
        on("POST", "orders", r -> doc(orders.create(me(r), r.body, r.lang, r.header("x-fo-signature")), r.includes()));
        on("GET", "orders", r -> {
            Accounts.Customer me = me(r);
            String filter = r.q("filter[customer]");
            if (filter != null && !filter.equals(me.id)) throw new ApiError(403, "forbidden", "Orders of another customer");
            return page(orders.ordersOf(me, false, r.lang), r.page(), Json.toInt(r.q("size"), 10), r.includes());
        });
        on("GET", "customers/{id}/orders", r -> page(orders.ordersOf(owner(r, r.p("id")), "asc".equalsIgnoreCase(r.q("sort")), r.lang),
                1, Json.toInt(r.q("size"), 10), r.includes()));
        on("GET", "orders/recent-ordered-items", r -> list(orders.recentItems(me(r), r.lang), r.includes()));
        on("GET", "orders/{id}", r -> doc(orders.orderNode(orders.mine(me(r), r.p("id")), r.lang), r.includes()));
        on("GET", "orders/{id}/statuses", r -> list(orders.statusNodes(orders.mine(me(r), r.p("id")), r.q("filter[visible]"), r.lang), Set.of()));
        on("POST", "orders/{id}/statuses", r -> doc(orders.customerStatus(orders.mine(me(r), r.p("id")), r.body, r.lang), Set.of()));
        on("PUT", "orders/{id}/cancellation", r -> doc(orders.cancel(orders.mine(me(r), r.p("id")), r.lang), Set.of()));
        on("POST", "orders/{id}/upsells", r -> doc(orders.addUpsells(orders.mine(me(r), r.p("id")), r.body, r.lang), Set.of()));
        on("GET", "orders/{id}/feedback-topics", r -> list(orders.feedbackTopics(orders.mine(me(r), r.p("id")), r.lang), Set.of()));
        on("GET", "orders/{id}/feedbacks", r -> list(orders.feedbackNodes(orders.mine(me(r), r.p("id")), r.lang), r.includes()));
        on("POST", "orders/{id}/feedbacks", r -> doc(orders.addFeedback(orders.mine(me(r), r.p("id")), r.body, r.lang), Set.of("ratings")));
        on("GET", "orders/{id}/employees", r -> list(orders.employees(orders.mine(me(r), r.p("id")), r.q("filter[function]"), r.lang), Set.of()));
        on("GET", "employees/{id}/bearings", r -> orders.bearings(me(r), r.p("id")));
        on("POST", "logistic-polls", r -> doc(orders.logisticPoll(me(r), r.body), Set.of()));
        on("POST", "payments/providers/tap/verify", r -> doc(orders.verifyCharge(me(r), r.body, r.lang), Set.of()));

        // payment gateways: their keys (the data file's settings "integration-options") and the card payment
        // session of an order paid through the "checkout" gateway
        on("GET", "integration-options/moyasar/publishable-key", r -> {
            JsonObject a = new JsonObject();
            a.addProperty("publishable_key", integrationKey("moyasar", "publishable-key"));
            return doc(new Node("integration-options", "moyasar", a), Set.of());
        });
        on("GET", "integration-options/{gateway}/public_key", r -> {
            Node n = new Node("integration-options", r.p("gateway"), new JsonObject());
            n.extra = new JsonObject();
            n.extra.addProperty("name", "public_key");
            n.extra.addProperty("value", integrationKey(r.p("gateway"), "public-key"));
            return doc(n, Set.of());
        });
        on("POST", "payments/providers/checkout/payment-sessions", r -> paymentSession(me(r), r.body));

        // contact form and logs
        on("POST", "feedback", r -> doc(accounts.contactFeedback(r.caller, Json.multipart(r.header("content-type"), r.raw)), Set.of()));
        on("POST", "logs", r -> doc(accounts.log(r.caller, r.body), Set.of()));

        // test hooks
        on("GET", "_test/otp", r -> {
            String code = accounts.lastOtp(r.q("mobile"));
            if (code == null) throw notFound("Code for " + r.q("mobile"));
            JsonObject o = new JsonObject();
            o.addProperty("mobile", Accounts.digits(r.q("mobile")));
            o.addProperty("code", code);
            return new Res(200, o);
        });
        on("POST", "_test/orders/{id}/status", r -> {
            Orders.Order o = orders.order(r.p("id"));
            String code = Json.s(r.body, "status");
            if (code == null) orders.step(o);
            else orders.moveTo(o, code);
            return new Res(200, doc(orders.orderNode(o, r.lang), Set.of()));
        });
        on("POST", "_test/order-clock", r -> {
            orders.stepSeconds = Json.i(r.body, "step-seconds", orders.stepSeconds);
            JsonObject o = new JsonObject();
            o.addProperty("step-seconds", orders.stepSeconds);
            return new Res(200, o);
        });
        on("POST", "_test/charges/{id}", r -> {
            orders.charges.put(r.p("id"), Json.s(r.body, "status") == null ? "CAPTURED" : Json.s(r.body, "status"));
            JsonObject o = new JsonObject();
            o.addProperty("charge-id", r.p("id"));
            o.addProperty("status", orders.charges.get(r.p("id")));
            return new Res(200, o);
        });
        on("POST", "_test/customers/{id}/cards", r -> doc(accounts.addCard(accounts.customer(r.p("id")), r.body), Set.of()));
    }

    /** A gateway's key from the data file's settings "integration-options"; 404 where it names none. */
    private String integrationKey(String gateway, String name) {
        String key = Json.s(Json.obj(Json.obj(catalog.settings(), "integration-options"), gateway), name);
        if (key == null) throw notFound("The " + name + " of " + gateway);
        return key;
    }

    /**
     * The payment session of the caller's unpaid card order (body "order_id"): its id, token and secret, with
     * which the app's card screen pays at the payment service; the order keeps the session id as its charge.
     */
    private Res paymentSession(Accounts.Customer me, JsonObject body) {
        Orders.Order o = orders.mine(me, Json.s(body, "order_id", "order-id"));
        if (!"card".equals(o.paymentMethod)) throw new ApiError(422, "not_card_order", "This order is not paid by card");
        if (!o.status.equals("initiated")) throw new ApiError(422, "payment_done", "The payment of this order is already settled");
        o.chargeId = "ps_" + UUID.randomUUID().toString().replace("-", "");
        JsonObject s = new JsonObject();
        s.addProperty("id", o.chargeId);
        s.addProperty("token", "pst_" + UUID.randomUUID().toString().replace("-", ""));
        s.addProperty("secret", "pss_" + UUID.randomUUID().toString().replace("-", ""));
        return new Res(201, s);
    }

    private Object locations(Req r) {
        String areaLat = r.q("filter[delivery-area.lat]");
        String areaLng = r.q("filter[delivery-area.long]");
        Double lat = areaLat != null ? Json.toDouble(areaLat) : Json.toDouble(r.q("_lat"));
        Double lng = areaLng != null ? Json.toDouble(areaLng) : Json.toDouble(r.q("_long"));
        List<JsonObject> found = areaLat != null && lat != null && lng != null ? catalog.deliveringTo(lat, lng) : catalog.locations(lat, lng);
        if (areaLat != null && found.isEmpty()) {
            throw new ApiError(422, "out_of_delivery_area", "We do not deliver to this area yet");
        }
        List<Node> nodes = new ArrayList<>();
        for (JsonObject l : found) nodes.add(catalog.locationNode(l, r.lang, null, lat, lng));
        Set<String> inc = new LinkedHashSet<>(r.includes());
        inc.add("facilities");
        if (r.q("limit") != null) {
            int limit = Math.max(1, Json.toInt(r.q("limit"), 20));
            int offset = Math.max(0, Json.toInt(r.q("offset"), 0));
            JsonObject d = page(nodes.subList(Math.min(offset, nodes.size()), Math.min(nodes.size(), offset + limit)), 1, limit, inc);
            JsonObject p = d.getAsJsonObject("meta").getAsJsonObject("pagination");
            p.addProperty("total", nodes.size());
            p.addProperty("offset", offset);
            p.addProperty("total-pages", Math.max(1, (nodes.size() + limit - 1) / limit));
            return d;
        }
        return page(nodes, r.page(), Json.toInt(r.q("size"), 20), inc);
    }
}
