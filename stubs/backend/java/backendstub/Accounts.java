/*
 * Part of the stand-in for the app's REST backend (see BackendServer): customers and their
 * sign-in (one-time codes sent per request and checked on verify, bearer tokens), addresses,
 * cars, cards, favourites, loyalty points and tiers, notifications, push devices, the contact
 * form and client logs, all held in memory.
 */
package backendstub;

import backendstub.BackendServer.ApiError;
import backendstub.BackendServer.Node;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Accounts {
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A stored thing of a customer (address, car, card, favourite, notification, transaction). */
    static final class Entity {
        final String id;
        final JsonObject attrs;

        Entity(String id, JsonObject attrs) {
            this.id = id;
            this.attrs = attrs;
        }
    }

    static final class Customer {
        final String id;
        final JsonObject attrs = new JsonObject();
        String password;
        String socialKey;
        int points;
        int accumulated;
        final Map<String, Entity> addresses = new LinkedHashMap<>();
        final Map<String, Entity> cars = new LinkedHashMap<>();
        final Map<String, Entity> cards = new LinkedHashMap<>();
        final Map<String, Entity> favorites = new LinkedHashMap<>();
        final Map<String, Entity> notifications = new LinkedHashMap<>();
        final List<Entity> transactions = new ArrayList<>();

        Customer(String id) {
            this.id = id;
        }

        String mobile() {
            return Json.s(attrs, "mobile");
        }

        boolean guest() {
            return "guest".equals(Json.s(attrs, "account-type"));
        }
    }

    private record Otp(String code, long expires, int[] attempts) {
    }

    private final Catalog catalog;
    private final Map<String, Customer> customers = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Otp> otps = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, Entity> devices = new LinkedHashMap<>();
    private final Map<String, Entity> providerSessions = new HashMap<>();
    private final Map<String, Entity> providerTransactions = new HashMap<>();
    private final Map<String, Double> providerBalances = new HashMap<>();
    private final Map<String, String> resetCodes = new HashMap<>();
    final List<JsonObject> contactMessages = new ArrayList<>();
    final List<JsonObject> logs = new ArrayList<>();
    private int nextId = 1;

    Accounts(Catalog catalog) {
        this.catalog = catalog;
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    static String now() {
        return Instant.now().toString();
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String digits(String s) {
        return s == null ? null : s.replaceAll("[^0-9]", "");
    }

    // ---------------------------------------------------------------- customers and sign-in

    Customer byToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : customers.get(id);
    }

    Customer customer(String id) {
        Customer c = customers.get(id);
        if (c == null) throw BackendServer.notFound("Customer " + id);
        return c;
    }

    private Customer byMobile(String mobile) {
        for (Customer c : customers.values()) if (mobile.equals(c.mobile())) return c;
        return null;
    }

    private Customer byEmail(String email) {
        for (Customer c : customers.values()) if (email.equalsIgnoreCase(Json.s(c.attrs, "email"))) return c;
        return null;
    }

    /** The mobile number of a sign-in body, digits only; 422 when it is not a phone number. */
    private static String mobileOf(JsonObject body) {
        String raw = Json.s(body, "mobile", "telephone", "phone", "phone-number", "mobile-number", "username", "login");
        if (raw == null || raw.contains("@")) return null;
        String d = digits(raw);
        if (d.length() < 8 || d.length() > 15) throw new ApiError(422, "phone_number_invalid", "The phone number is not valid");
        return d;
    }

    /** The e-mail of a sign-in body; the app's LoginBody sends the user name, an e-mail or a number, as "mobile". */
    private static String emailOf(JsonObject body) {
        String e = Json.s(body, "email", "email-address", "username", "login", "mobile");
        return e != null && e.contains("@") ? e.trim() : null;
    }

    private Customer newCustomer(String accountType) {
        Customer c = new Customer(newId());
        c.attrs.addProperty("first-name", "");
        c.attrs.addProperty("last-name", "");
        c.attrs.add("email", null);
        c.attrs.add("mobile", null);
        c.attrs.add("birth-date", null);
        c.attrs.add("gender", null);
        c.attrs.addProperty("account-type", accountType);
        c.attrs.addProperty("provider", "phone");
        c.attrs.addProperty("status", "unverified");
        c.attrs.addProperty("created-at", now());
        customers.put(c.id, c);
        return c;
    }

    private String issueToken(Customer c) {
        String token = randomHex(24);
        tokens.put(token, c.id);
        return token;
    }

    /** Sends a new one-time code to the number (kept in memory; tests read it with lastOtp). */
    private void sendCode(String mobile) {
        int length = Math.max(4, Json.i(catalog.concept(), "otp-length", 4));
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) code.append(RANDOM.nextInt(10));
        long ttl = Json.i(catalog.settings(), "otp-seconds", 300) * 1000L;
        otps.put(mobile, new Otp(code.toString(), System.currentTimeMillis() + ttl, new int[1]));
        lastCodes.put(mobile, code.toString());
    }

    String lastOtp(String mobile) {
        return mobile == null ? null : lastCodes.get(digits(mobile));
    }

    private static void applyNames(Customer c, JsonObject body) {
        for (String k : new String[]{"first-name", "last-name", "birth-date", "gender", "nationality", "country-code", "favorite-meal"}) {
            String v = Json.s(body, k, k.replace("-", "_"));
            if (v != null) c.attrs.addProperty(k, v);
        }
    }

    /** POST login: phone (code sent), e-mail and password, or a social provider's token. */
    Node login(JsonObject body) {
        String password = Json.s(body, "password");
        String email = emailOf(body);
        String providerToken = Json.s(body, "access-token", "access_token", "id-token", "provider-token", "token");
        String provider = Json.s(body, "provider");
        if (password != null && (email != null || Json.s(body, "mobile", "telephone") != null)) {
            Customer c = email != null ? byEmail(email) : byMobile(mobileOf(body));
            if (c == null || c.password == null || !c.password.equals(password)) {
                throw new ApiError(401, "invalid_credentials", "The e-mail or password is incorrect");
            }
            boolean verified = "verified".equals(Json.s(c.attrs, "status"));
            if (!verified && c.mobile() != null) sendCode(c.mobile());
            return customerNode(c, verified);
        }
        if (provider != null && providerToken != null && mobileOf(body) == null) {
            String key = provider + ":" + providerToken;
            Customer c = null;
            for (Customer x : customers.values()) if (key.equals(x.socialKey)) c = x;
            if (c == null) {
                c = newCustomer("registered");
                c.socialKey = key;
                c.attrs.addProperty("provider", provider);
                applyNames(c, body);
                if (email != null) c.attrs.addProperty("email", email);
            }
            // A social login answers with a session token whether or not the account is verified yet: the app
            // stores it before its status check (DispatchHandler 12) and adds a missing number with it.
            return customerNode(c, true);
        }
        String mobile = mobileOf(body);
        if (mobile == null) throw new ApiError(422, "phone_number_required", "A phone number is required");
        Customer c = byMobile(mobile);
        if (c == null) {
            c = newCustomer("registered");
            c.attrs.addProperty("mobile", mobile);
        }
        sendCode(mobile);
        return customerNode(c, false);
    }

    Node guest(JsonObject body) {
        Customer c = newCustomer("guest");
        applyNames(c, body);
        c.attrs.addProperty("status", "verified");
        c.attrs.addProperty("provider", "guest");
        return customerNode(c, true);
    }

    /** POST customers: a guest, or a new customer by phone (code sent) with optional details. */
    Node createCustomer(JsonObject body) {
        String mobile = mobileOf(body);
        String email = emailOf(body);
        boolean guest = "guest".equalsIgnoreCase(Json.s(body, "account-type", "type")) || Json.b(body, "guest")
                || (mobile == null && email == null);
        if (guest) return guest(body);
        if (mobile == null) throw new ApiError(422, "phone_number_required", "A phone number is required");
        Customer c = byMobile(mobile);
        if (email != null) {
            Customer other = byEmail(email);
            if (other != null && other != c) throw new ApiError(409, "email_taken", "This e-mail address is already registered");
        }
        if (c == null) {
            c = newCustomer("registered");
            c.attrs.addProperty("mobile", mobile);
        }
        applyNames(c, body);
        if (email != null) c.attrs.addProperty("email", email);
        String password = Json.s(body, "password");
        if (password != null) c.password = password;
        sendCode(mobile);
        return customerNode(c, false);
    }

    Node resendSms(JsonObject body) {
        String id = Json.s(body, "customer-id", "customer_id", "customer", "id");
        Customer c = id != null ? customers.get(id) : null;
        String mobile = mobileOf(body);
        if (c == null && mobile != null) c = byMobile(mobile);
        if (c == null) throw BackendServer.notFound("Customer");
        if (mobile != null && !mobile.equals(c.mobile())) {
            Customer owner = byMobile(mobile);
            if (owner != null && owner != c) throw new ApiError(409, "mobile_taken", "This phone number belongs to another account");
            c.attrs.addProperty("mobile", mobile);
        }
        if (c.mobile() == null) throw new ApiError(422, "phone_number_required", "The customer has no phone number");
        sendCode(c.mobile());
        return customerNode(c, false);
    }

    /** POST customers/{id or mobile}/verify: checks the code sent last; success gives a token. */
    Node verify(String idOrMobile, JsonObject body) {
        Customer c = customers.get(idOrMobile);
        if (c == null) {
            String d = digits(idOrMobile);
            c = d == null || d.isEmpty() ? null : byMobile(d);
        }
        if (c == null || c.mobile() == null) throw BackendServer.notFound("Customer " + idOrMobile);
        String code = Json.s(body, "code", "otp", "verification-code", "sms-code");
        Otp otp = otps.get(c.mobile());
        if (otp == null) throw new ApiError(422, "invalid_otp", "No verification code was sent to this number");
        if (System.currentTimeMillis() > otp.expires) {
            otps.remove(c.mobile());
            throw new ApiError(422, "otp_expired", "The verification code has expired");
        }
        if (code == null || !code.trim().equals(otp.code)) {
            if (++otp.attempts[0] >= 5) otps.remove(c.mobile());
            throw new ApiError(422, "invalid_otp", "The verification code is incorrect");
        }
        otps.remove(c.mobile());
        c.attrs.addProperty("status", "verified");
        if (c.guest()) c.attrs.addProperty("account-type", "registered");
        return customerNode(c, true);
    }

    JsonObject forgotPassword(JsonObject body) {
        String email = emailOf(body);
        Customer c = email == null ? null : byEmail(email);
        if (c == null) throw BackendServer.notFound("Customer with this e-mail");
        resetCodes.put(c.id, randomHex(8));
        JsonObject meta = new JsonObject();
        meta.addProperty("message", "Password reset instructions were sent to " + email);
        JsonObject out = new JsonObject();
        out.add("meta", meta);
        return out;
    }

    void logout(Customer c) {
        tokens.values().removeIf(c.id::equals);
    }

    void delete(Customer c) {
        logout(c);
        customers.remove(c.id);
        devices.values().removeIf(d -> c.id.equals(Json.s(d.attrs, "customer-id")));
    }

    Node customerNode(Customer c, boolean withToken) {
        JsonObject a = c.attrs.deepCopy();
        a.addProperty("token", withToken ? issueToken(c) : "");
        a.addProperty("points", c.points);
        a.add("loyalty-tier", tierJson(tier(c)));
        Node n = new Node("customer", c.id, a);
        n.rel("addresses", () -> addresses(c));
        n.rel("cards", () -> entityNodes("customer-card", c.cards));
        return n;
    }

    /**
     * PUT customers/{id}: names, e-mail, mobile (a new code is sent) and password. Everything is checked
     * before anything changes; an empty e-mail (a customer signed in by phone has none) means no e-mail.
     */
    Node update(Customer c, JsonObject body) {
        JsonObject b = body;
        JsonObject data = Json.obj(body, "data");
        if (data != null && Json.obj(data, "attributes") != null) b = Json.obj(data, "attributes");
        String email = Json.s(b, "email");
        if (email != null && email.isEmpty()) email = null;
        if (email != null) {
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError("email", "The e-mail address is not valid");
            Customer other = byEmail(email);
            if (other != null && other != c) throw new ApiError(409, "email_taken", "This e-mail address is already registered");
        }
        String mobile = mobileOf(b);
        if (mobile != null && !mobile.equals(c.mobile())) {
            Customer other = byMobile(mobile);
            if (other != null && other != c) throw new ApiError(409, "mobile_taken", "This phone number belongs to another account");
        }
        String newPassword = Json.s(b, "new-password", "new_password", "password");
        if (newPassword != null) {
            String current = Json.s(b, "current-password", "old-password", "current_password", "old_password");
            if (c.password != null && (current != null || Json.s(b, "new-password", "new_password") != null) && !c.password.equals(current)) {
                throw new ApiError(422, "invalid_password", "The current password is incorrect");
            }
            if (newPassword.length() < 6) throw new ApiError("password", "The password must have at least 6 characters");
        }
        applyNames(c, b);
        if (email != null) c.attrs.addProperty("email", email);
        if (mobile != null && !mobile.equals(c.mobile())) {
            c.attrs.addProperty("mobile", mobile);
            c.attrs.addProperty("status", "unverified");
            sendCode(mobile);
        }
        if (newPassword != null) c.password = newPassword;
        return customerNode(c, false);
    }

    // ---------------------------------------------------------------- cards

    Node addCard(Customer c, JsonObject body) {
        Entity card = new Entity(newId(), new JsonObject());
        card.attrs.addProperty("brand", Json.s(body, "brand") == null ? "VISA" : Json.s(body, "brand"));
        card.attrs.addProperty("last4-digits", Json.s(body, "last4-digits") == null ? "4242" : Json.s(body, "last4-digits"));
        card.attrs.addProperty("is-default", c.cards.isEmpty());
        c.cards.put(card.id, card);
        return new Node("customer-card", card.id, card.attrs);
    }

    void deleteCard(Customer c, String cardId) {
        if (c.cards.remove(cardId) == null) throw BackendServer.notFound("Card " + cardId);
    }

    /** PUT customers/{id}/cards/{card}: "is-default" true makes it the only default card, false unsets it. */
    Node defaultCard(Customer c, String cardId, JsonObject body) {
        Entity card = c.cards.get(cardId);
        if (card == null) throw BackendServer.notFound("Card " + cardId);
        boolean on = body == null || Json.s(body, "is-default") == null || Json.b(body, "is-default");
        for (Entity e : c.cards.values()) if (on || e == card) e.attrs.addProperty("is-default", on && e == card);
        return new Node("customer-card", card.id, card.attrs);
    }

    /** The customer's saved cards (CustomerService.getCustomerPaymentMethods). */
    List<Node> cards(Customer c) {
        return entityNodes("customer-card", c.cards);
    }

    private static List<Node> entityNodes(String type, Map<String, Entity> m) {
        List<Node> out = new ArrayList<>();
        for (Entity e : m.values()) out.add(new Node(type, e.id, e.attrs));
        return out;
    }

    // ---------------------------------------------------------------- addresses

    List<Node> addresses(Customer c) {
        List<Node> out = new ArrayList<>();
        for (Entity e : c.addresses.values()) out.add(addressNode(e));
        Collections.reverse(out);
        return out;
    }

    Entity address(Customer c, String id) {
        Entity e = c.addresses.get(id);
        if (e == null) throw BackendServer.notFound("Address " + id);
        return e;
    }

    Node addressNode(Entity e) {
        JsonObject a = e.attrs.deepCopy();
        List<JsonObject> stores = catalog.deliveringTo(Json.d(e.attrs, "lat"), Json.d(e.attrs, "long"));
        a.addProperty("deliverable", !stores.isEmpty());
        a.addProperty("location-id", stores.isEmpty() ? null : Json.s(stores.get(0), "id"));
        return new Node("customer-address", e.id, a);
    }

    private void fillAddress(JsonObject a, JsonObject body, boolean partial) {
        String[][] fields = {
                {"label", "label", "name", "title"},
                {"line1", "line1", "line-1", "address-line-1", "address-line", "address", "line_1"},
                {"line2", "line2", "line-2", "address-line-2", "line_2"},
                {"telephone", "telephone", "phone", "mobile"},
                {"instructions", "instructions", "delivery-instructions", "notes"},
                {"city", "city"}, {"area", "area", "district"}, {"street", "street"},
                {"building", "building"}, {"floor", "floor"}, {"apartment", "apartment", "flat"}};
        for (String[] f : fields) {
            String v = Json.s(body, Arrays.copyOfRange(f, 1, f.length));
            if (v != null) a.addProperty(f[0], v);
        }
        String lat = Json.s(body, "lat", "latitude"), lng = Json.s(body, "long", "longt", "lng", "longitude");
        if (lat != null || !partial) {
            Double v = Json.toDouble(lat);
            if (v == null || v < -90 || v > 90) throw new ApiError("lat", "Choose the address location on the map");
            a.addProperty("lat", v);
        }
        if (lng != null || !partial) {
            Double v = Json.toDouble(lng);
            if (v == null || v < -180 || v > 180) throw new ApiError("long", "Choose the address location on the map");
            a.addProperty("long", v);
        }
        String line1 = Json.s(a, "line1");
        if (line1 == null || line1.isBlank()) throw new ApiError("line1", "The address is required");
    }

    Node addAddress(Customer c, JsonObject body) {
        JsonObject a = new JsonObject();
        a.addProperty("label", "");
        fillAddress(a, body, false);
        a.addProperty("created-at", now());
        Entity e = new Entity(newId(), a);
        c.addresses.put(e.id, e);
        return addressNode(e);
    }

    Node updateAddress(Customer c, String id, JsonObject body) {
        Entity e = address(c, id);
        JsonObject copy = e.attrs.deepCopy();
        fillAddress(copy, body, true);
        copy.entrySet().forEach(x -> e.attrs.add(x.getKey(), x.getValue()));
        return addressNode(e);
    }

    void deleteAddress(Customer c, String id) {
        address(c, id);
        c.addresses.remove(id);
    }

    // ---------------------------------------------------------------- cars (curbside)

    List<Node> cars(Customer c) {
        return entityNodes("customer-car", c.cars);
    }

    private void fillCar(JsonObject a, JsonObject body, String lang, boolean partial) {
        String makerId = Json.s(body, "car-maker-id", "maker-id", "car-maker", "vehicle-maker-id", "maker");
        if (makerId != null || !partial) {
            JsonObject maker = catalog.find("car-makers", makerId);
            if (maker == null) throw new ApiError("car-maker-id", "Choose the car maker");
            a.addProperty("car-maker-id", Json.toInt(makerId, 0));
            a.addProperty("car-maker-name", Catalog.tr(maker.get("name"), lang));
            a.addProperty("car-maker-image-uri", Json.s(maker, "image-uri"));
        }
        String colorKey = Json.s(body, "color-id", "car-color-id", "color", "vehicle-color");
        if (colorKey != null || !partial) {
            JsonObject color = catalog.find("car-colors", colorKey);
            if (color == null) for (JsonObject x : catalog.all("car-colors")) if (x.get("color").getAsString().equalsIgnoreCase(String.valueOf(colorKey))) color = x;
            if (color == null) throw new ApiError("color", "Choose the car colour");
            a.addProperty("color-id", Json.s(color, "id"));
            a.addProperty("color", Json.s(color, "color"));
            a.addProperty("color-name", Catalog.tr(color.get("name"), lang));
        }
        String plate = Json.s(body, "plate-number", "plate", "plate_number");
        if (plate != null || !partial) {
            if (plate == null || plate.isBlank()) throw new ApiError("plate-number", "The plate number is required");
            a.addProperty("plate-number", plate.trim().toUpperCase(Locale.ROOT));
        }
    }

    Node addCar(Customer c, JsonObject body, String lang) {
        JsonObject a = new JsonObject();
        fillCar(a, body, lang, false);
        Entity e = new Entity(newId(), a);
        c.cars.put(e.id, e);
        return new Node("customer-car", e.id, a);
    }

    Node updateCar(Customer c, String id, JsonObject body, String lang) {
        Entity e = c.cars.get(id);
        if (e == null) throw BackendServer.notFound("Car " + id);
        fillCar(e.attrs, body, lang, true);
        return new Node("customer-car", e.id, e.attrs);
    }

    void deleteCar(Customer c, String id) {
        if (c.cars.remove(id) == null) throw BackendServer.notFound("Car " + id);
    }

    Entity car(Customer c, String id) {
        Entity e = id == null ? null : c.cars.get(id);
        if (e == null) throw new ApiError(422, "car_required", "Choose the car you are coming with");
        return e;
    }

    // ---------------------------------------------------------------- favourites

    List<Node> favorites(Customer c, String menuId, String lang) {
        List<String> inMenu = menuId == null ? null : catalog.menuItemIds(menuId);
        List<Node> out = new ArrayList<>();
        for (Entity f : c.favorites.values()) {
            String itemId = Json.s(f.attrs, "item-id");
            if (inMenu != null && !inMenu.contains(itemId)) continue;
            JsonObject item = catalog.find("items", itemId);
            JsonObject a = f.attrs.deepCopy();
            if (item != null) {
                a.addProperty("name", Catalog.tr(item.get("name"), lang));
                a.addProperty("description", Catalog.tr(item.get("description"), lang));
            }
            // A favourite goes by its item's id, as the app keeps it (the favourites id set, a row's remove by filter[item]).
            Node n = new Node("favorite", itemId, a);
            n.relOne("item", () -> item == null ? null : catalog.itemNode(item, lang));
            out.add(n);
        }
        Collections.reverse(out);
        return out;
    }

    /** POST favourites: an item with its chosen modifiers, priced from the menu. */
    Node addFavorite(Customer c, JsonObject body, String lang) {
        String itemId = Json.s(body, "item-id", "item", "menu-item-id", "id");
        JsonObject item = catalog.find("items", itemId);
        if (item == null) throw new ApiError(422, "item_not_found", "The item is no longer on the menu");
        List<String> allowed = new ArrayList<>();
        for (JsonElement g : Json.arr(item, "modifier-groups")) allowed.addAll(catalog.groupModifiers(g.getAsJsonObject()));
        double price = Catalog.price(item, null);
        boolean sized = false; // a chosen size carries the item's full price, as Orders.priceLine charges it
        JsonArray modifiers = new JsonArray();
        for (JsonElement e : Json.arr(body, "modifiers")) {
            JsonObject m = e.getAsJsonObject();
            String mid = Json.s(m, "id", "modifier-id");
            if (!allowed.contains(mid)) throw new ApiError(422, "invalid_modifier", "Modifier " + mid + " is not offered with this item");
            JsonObject mod = catalog.get("modifiers", mid, "Modifier");
            int qty = Math.max(1, Json.i(m, "quantity", 1));
            JsonObject out = new JsonObject();
            out.addProperty("id", mid);
            out.addProperty("name", Catalog.tr(mod.get("name"), lang));
            out.addProperty("price", Catalog.price(mod, null));
            out.addProperty("quantity", qty);
            modifiers.add(out);
            price += Catalog.price(mod, null) * qty;
            sized |= catalog.isSizes(catalog.groupOf(item, mid));
        }
        if (sized) price -= Catalog.price(item, null);
        for (Entity f : c.favorites.values()) {
            if (itemId.equals(Json.s(f.attrs, "item-id")) && modifiers.equals(f.attrs.get("modifiers"))) {
                throw new ApiError(422, "already_favorite", "This item is already in your favourites");
            }
        }
        JsonObject a = new JsonObject();
        a.addProperty("item-id", itemId);
        a.addProperty("name", Catalog.tr(item.get("name"), lang));
        a.addProperty("description", Catalog.tr(item.get("description"), lang));
        a.addProperty("image-uri", Json.s(item, "image-uri"));
        a.addProperty("price", Json.money(price));
        a.addProperty("calories", Json.s(item, "calories"));
        a.addProperty("calorie-count", Json.i(item, "calorie-count", 0));
        a.add("modifiers", modifiers);
        a.add("ingredients", Json.arr(body, "ingredients").deepCopy());
        a.addProperty("created-at", now());
        Entity f = new Entity(newId(), a);
        c.favorites.put(f.id, f);
        return new Node("favorite", itemId, a).relOne("item", () -> catalog.itemNode(item, lang));
    }

    void removeFavorites(Customer c, String itemId) {
        if (itemId == null) throw new ApiError(422, "item_required", "Say which item to remove");
        if (!c.favorites.values().removeIf(f -> itemId.equals(Json.s(f.attrs, "item-id")))) {
            throw BackendServer.notFound("Favourite item " + itemId);
        }
    }

    // ---------------------------------------------------------------- loyalty

    private List<JsonObject> tiers() {
        List<JsonObject> t = catalog.all("loyalty-tiers");
        t.sort((a, b) -> Integer.compare(Json.i(a, "starting-points", 0), Json.i(b, "starting-points", 0)));
        return t;
    }

    JsonObject tier(Customer c) {
        JsonObject current = null;
        for (JsonObject t : tiers()) if (c.accumulated >= Json.i(t, "starting-points", 0)) current = t;
        return current;
    }

    private JsonObject nextTier(Customer c) {
        for (JsonObject t : tiers()) if (Json.i(t, "starting-points", 0) > c.accumulated) return t;
        return null;
    }

    private static JsonElement tierJson(JsonObject t) {
        return t == null ? null : t.deepCopy();
    }

    JsonObject tiersDocument() {
        JsonArray data = new JsonArray();
        for (JsonObject t : tiers()) data.add(t.deepCopy());
        JsonObject d = new JsonObject();
        d.add("data", data);
        return d;
    }

    /** Money one point is worth at the customer's tier. */
    double pointValue(Customer c) {
        JsonObject t = tier(c);
        return t == null ? 0 : Json.d(t, "redemption-ratio");
    }

    /** Points an amount earns at the customer's tier (guests earn none). */
    int pointsFor(Customer c, double amount) {
        JsonObject t = tier(c);
        return c == null || c.guest() || t == null ? 0 : (int) Math.floor(amount * Json.d(t, "collection-ratio"));
    }

    JsonObject loyaltyDocument(Customer c) {
        JsonObject tier = tier(c), next = nextTier(c);
        JsonObject a = new JsonObject();
        a.addProperty("current-balance", c.points);
        a.addProperty("current-balance-amount", Json.money(c.points * pointValue(c)));
        a.addProperty("total-accumulated-points", c.accumulated);
        a.addProperty("points-required-for-next-tier", next == null ? 0 : Json.i(next, "starting-points", 0) - c.accumulated);
        a.addProperty("starting-points-of-next-tier", next == null ? 0 : Json.i(next, "starting-points", 0));
        a.addProperty("is-top-tier", next == null);
        a.add("loyalty-tier", tierJson(tier));
        a.add("next-tier", tierJson(next));
        JsonObject profile = new JsonObject();
        profile.add("current_tier", tierJson(tier));
        profile.add("next_tier", tierJson(next));
        profile.addProperty("points", c.points);
        profile.addProperty("total_accumulated_points", c.accumulated);
        JsonObject data = new JsonObject();
        data.addProperty("id", c.id);
        data.addProperty("type", "loyalty");
        data.add("attributes", a);
        data.add("loyalty_profile", profile);
        JsonObject d = new JsonObject();
        d.add("data", data);
        return d;
    }

    private Entity transaction(Customer c, String type, int points, String orderId, String description) {
        JsonObject a = new JsonObject();
        a.addProperty("type", type);
        a.addProperty("provider", "solo");
        a.addProperty("points", points);
        a.addProperty("amount", Json.money(Math.abs(points) * pointValue(c)));
        a.addProperty("order-id", orderId);
        a.addProperty("balance-after", c.points);
        a.addProperty("description", description);
        a.addProperty("created-at", now());
        Entity e = new Entity(newId(), a);
        c.transactions.add(e);
        return e;
    }

    /** Points earned on an order: the row's amount is what the order cost. */
    Entity earn(Customer c, int points, String orderId, double total) {
        c.points += points;
        c.accumulated += points;
        Entity e = transaction(c, "collect", points, orderId, "Points earned on order " + orderId);
        e.attrs.addProperty("amount", Json.money(total));
        return e;
    }

    /** Takes points off the balance for an order; refused below the tier's minimum or the balance. */
    Entity redeem(Customer c, int points, String orderId) {
        JsonObject t = tier(c);
        if (c.guest() || t == null) throw new ApiError(422, "loyalty_not_available", "Loyalty points are for registered customers");
        if (points > c.points) throw new ApiError(422, "insufficient_points", "You do not have enough points");
        if (points < Json.i(t, "min-redemption-points", 0)) {
            throw new ApiError(422, "below_minimum_redemption", "At least " + Json.i(t, "min-redemption-points", 0) + " points must be redeemed");
        }
        c.points -= points;
        return transaction(c, "redeem", -points, orderId, "Points redeemed on order " + orderId);
    }

    Entity refund(Customer c, int points, String orderId) {
        c.points += points;
        return transaction(c, "refund", points, orderId, "Points returned for cancelled order " + orderId);
    }

    /** The points history as the app reads it (LoyaltyTransactionV2): flat entries, newest first, points unsigned. */
    JsonObject transactions(Customer c) {
        JsonArray data = new JsonArray();
        for (int i = c.transactions.size() - 1; i >= 0; i--) {
            Entity e = c.transactions.get(i);
            JsonObject t = e.attrs.deepCopy();
            t.addProperty("id", e.id);
            t.addProperty("points", Math.abs(Json.i(e.attrs, "points", 0)));
            t.addProperty("processed-at", Instant.parse(Json.s(e.attrs, "created-at")).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString());
            data.add(t);
        }
        JsonObject d = new JsonObject();
        d.add("data", data);
        return d;
    }

    JsonObject iframeToken(Customer c) {
        JsonObject data = new JsonObject();
        data.addProperty("token", randomHex(16));
        data.addProperty("customer-id", c.id);
        data.addProperty("expires-at", Instant.now().plusSeconds(3600).toString());
        JsonObject d = new JsonObject();
        d.add("data", data);
        return d;
    }

    /** A short-lived code a cashier scans to redeem the customer's points at the till. */
    JsonObject posRedemption(Customer c) {
        String code = String.format(Locale.ROOT, "%08d", RANDOM.nextInt(100_000_000));
        String expires = Instant.now().plusSeconds(300).toString();
        JsonObject qr = new JsonObject();
        qr.addProperty("data", "loyalty:" + c.id + ":" + code);
        qr.addProperty("format", "QR_CODE");
        JsonObject data = new JsonObject();
        data.addProperty("points", c.points);
        data.addProperty("value", Json.money(c.points * pointValue(c)));
        data.addProperty("code", code);
        data.addProperty("expires-at", expires);
        data.add("qr-data", qr);
        JsonObject d = new JsonObject();
        d.add("data", data);
        return d;
    }

    // ---------------------------------------------------------------- partner loyalty providers

    private JsonObject providerConfig(String provider) {
        JsonObject all = Json.obj(catalog.settings(), "loyalty-providers");
        JsonObject p = Json.obj(all, provider);
        if (p == null) throw BackendServer.notFound("Loyalty provider " + provider);
        return p;
    }

    private static JsonObject single(String type, String id, JsonObject attrs) {
        JsonObject d = new JsonObject();
        d.add("data", new Node(type, id, attrs).toJson());
        return d;
    }

    /** Starts a partner redemption: a code goes to the customer's number. */
    JsonObject providerAuthorize(Customer c, String provider, JsonObject body) {
        JsonObject cfg = providerConfig(provider);
        String mobile = mobileOf(body);
        if (mobile == null) mobile = c.mobile();
        if (mobile == null) throw new ApiError(422, "phone_number_required", "A phone number is required");
        String key = provider + ":" + mobile;
        providerBalances.putIfAbsent(key, Json.d(cfg, "balance-amount"));
        sendCode(mobile);
        JsonObject a = new JsonObject();
        a.addProperty("provider", provider);
        a.addProperty("mobile", mobile);
        a.addProperty("status", "otp-sent");
        a.addProperty("balance-amount", providerBalances.get(key));
        a.addProperty("customer-id", c.id);
        Entity s = new Entity(randomHex(8), a);
        providerSessions.put(s.id, s);
        return single("loyalty-provider-authorization", s.id, a);
    }

    JsonObject providerRedeem(Customer c, String provider, JsonObject body) {
        providerConfig(provider);
        Entity s = providerSessions.get(Json.s(body, "id", "authorization-id", "session-id", "reference"));
        // The app's redeem bodies (RedeemProviderBody) name no authorization: the customer's own one for the provider is taken.
        if (s == null) for (Entity e : providerSessions.values()) if (c.id.equals(Json.s(e.attrs, "customer-id")) && provider.equals(Json.s(e.attrs, "provider"))) s = e;
        if (s == null || !provider.equals(Json.s(s.attrs, "provider"))) throw BackendServer.notFound("Authorization");
        String mobile = Json.s(s.attrs, "mobile");
        Otp otp = otps.get(mobile);
        String code = Json.s(body, "code", "otp");
        if (otp == null || code == null || !otp.code.equals(code.trim()) || System.currentTimeMillis() > otp.expires) {
            throw new ApiError(422, "invalid_otp", "The verification code is incorrect");
        }
        double amount = Json.d(body, "amount");
        String key = provider + ":" + mobile;
        if (amount <= 0) throw new ApiError(422, "invalid_amount", "Enter the amount to redeem");
        if (amount > providerBalances.get(key)) throw new ApiError(422, "insufficient_balance", "The amount is above your balance");
        otps.remove(mobile);
        providerBalances.put(key, providerBalances.get(key) - amount);
        providerSessions.remove(s.id);
        JsonObject a = new JsonObject();
        String tx = randomHex(8);
        a.addProperty("transaction-id", tx);
        a.addProperty("provider", provider);
        a.addProperty("amount", Json.money(amount));
        a.addProperty("status", "redeemed");
        a.addProperty("customer-id", c.id);
        a.addProperty("mobile", mobile);
        providerTransactions.put(tx, new Entity(tx, a));
        JsonObject d = single("loyalty-provider-transaction", tx, a);
        // The app's Al Rajhi redeem reader (ResponseDispatcher kind 4) takes the id from the top of the answer.
        d.addProperty("transaction-id", tx);
        return d;
    }

    JsonObject providerRefund(Customer c, String provider, String txId) {
        Entity tx = providerTransactions.get(txId);
        if (tx == null || !provider.equals(Json.s(tx.attrs, "provider")) || !c.id.equals(Json.s(tx.attrs, "customer-id"))) {
            throw BackendServer.notFound("Transaction " + txId);
        }
        if (!"redeemed".equals(Json.s(tx.attrs, "status"))) throw new ApiError(422, "already_refunded", "This transaction was already refunded");
        String key = provider + ":" + Json.s(tx.attrs, "mobile");
        providerBalances.put(key, providerBalances.get(key) + Json.d(tx.attrs, "amount"));
        tx.attrs.addProperty("status", "refunded");
        return single("loyalty-provider-transaction", tx.id, tx.attrs);
    }

    /** A redeemed partner transaction of this customer for an order, or an error. */
    Entity providerTransaction(Customer c, String provider, String txId) {
        Entity tx = txId == null ? null : providerTransactions.get(txId);
        if (tx == null || !c.id.equals(Json.s(tx.attrs, "customer-id")) || !"redeemed".equals(Json.s(tx.attrs, "status"))
                || (provider != null && !provider.equals(Json.s(tx.attrs, "provider")))) {
            throw new ApiError(422, "invalid_loyalty_transaction", "The loyalty redemption is not valid");
        }
        return tx;
    }

    // ---------------------------------------------------------------- notifications and devices

    /** Adds a notification for the customer; title and message hold translations. */
    void notify(Customer c, JsonElement title, JsonElement message, String orderId) {
        JsonObject a = new JsonObject();
        a.add("title", title);
        a.add("message", message);
        a.addProperty("image-uri", "");
        a.addProperty("order-id", orderId);
        a.addProperty("action-type", orderId == null ? "none" : "order");
        a.addProperty("action-value", orderId);
        a.addProperty("created-at", now());
        a.add("read-at", null);
        Entity e = new Entity(newId(), a);
        c.notifications.put(e.id, e);
    }

    private Node notificationNode(Entity e, String lang) {
        JsonObject a = Catalog.attributes(e.attrs, lang);
        a.addProperty("is-read", !e.attrs.get("read-at").isJsonNull());
        JsonObject data = new JsonObject();
        for (String k : new String[]{"title", "message", "image-uri", "created-at", "read-at"}) data.add(k, a.get(k));
        a.add("data", data);
        // The app reads a notification's title and message as translations (NotifData's Translated, by language tag).
        a.add("title", e.attrs.get("title"));
        a.add("message", e.attrs.get("message"));
        return new Node("notification", e.id, a);
    }

    List<Node> notifications(Customer c, String lang) {
        List<Node> out = new ArrayList<>();
        for (Entity e : c.notifications.values()) out.add(notificationNode(e, lang));
        Collections.reverse(out);
        return out;
    }

    private Entity notification(Customer c, String id) {
        Entity e = c.notifications.get(id);
        if (e == null) throw BackendServer.notFound("Notification " + id);
        return e;
    }

    Node readNotification(Customer c, String id, String lang) {
        Entity e = notification(c, id);
        if (e.attrs.get("read-at").isJsonNull()) e.attrs.addProperty("read-at", now());
        return notificationNode(e, lang);
    }

    List<Node> markRead(Customer c, String ids, String lang) {
        List<Node> out = new ArrayList<>();
        List<String> wanted = ids == null ? new ArrayList<>(c.notifications.keySet()) : List.of(ids.split(","));
        for (String id : wanted) out.add(readNotification(c, id.trim(), lang));
        return out;
    }

    void deleteNotification(Customer c, String id) {
        notification(c, id);
        c.notifications.remove(id);
    }

    Node registerDevice(JsonObject body, Customer caller) {
        String deviceId = Json.s(body, "device-id", "device_id");
        String token = Json.s(body, "token");
        if (deviceId == null || deviceId.isBlank()) throw new ApiError("device-id", "The device id is required");
        Entity d = null;
        for (Entity e : devices.values()) if (deviceId.equals(Json.s(e.attrs, "device-id"))) d = e;
        if (d == null) {
            d = new Entity("urn:device:" + newId(), new JsonObject());
            devices.put(d.id, d);
            d.attrs.addProperty("created-at", now());
        }
        d.attrs.addProperty("device-id", deviceId);
        d.attrs.addProperty("token", token);
        String customerId = Json.s(body, "customer-id");
        if (customerId == null && caller != null) customerId = caller.id;
        if (customerId != null && !customers.containsKey(customerId)) throw BackendServer.notFound("Customer " + customerId);
        d.attrs.addProperty("customer-id", customerId);
        d.attrs.addProperty("mobile", Json.s(body, "mobile"));
        d.attrs.addProperty("current-language", Catalog.language(Json.s(body, "current-language")));
        d.attrs.addProperty("updated-at", now());
        return new Node("device", d.id, d.attrs);
    }

    Node updateDevice(String id, JsonObject body) {
        Entity d = devices.get(id);
        if (d == null) for (Entity e : devices.values()) if (id.equals(Json.s(e.attrs, "device-id"))) d = e;
        if (d == null) throw BackendServer.notFound("Device " + id);
        if (Json.s(body, "current-language") != null) d.attrs.addProperty("current-language", Catalog.language(Json.s(body, "current-language")));
        if (Json.s(body, "token") != null) d.attrs.addProperty("token", Json.s(body, "token"));
        d.attrs.addProperty("updated-at", now());
        return new Node("device", d.id, d.attrs);
    }

    // ---------------------------------------------------------------- contact form and logs

    Node contactFeedback(Customer caller, Map<String, String> form) {
        for (String f : new String[]{"name", "subject", "body"}) {
            if (form.get(f) == null || form.get(f).isBlank()) throw new ApiError(f, "The " + f + " is required");
        }
        String email = form.get("email"), phone = form.get("telephone");
        if ((email == null || email.isBlank()) && (phone == null || phone.isBlank())) throw new ApiError("email", "An e-mail or phone number is required");
        if (email != null && !email.isBlank() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError("email", "The e-mail address is not valid");
        JsonObject a = new JsonObject();
        form.forEach(a::addProperty);
        a.addProperty("customer-id", caller == null ? null : caller.id);
        a.addProperty("created-at", now());
        contactMessages.add(a);
        return new Node("feedback", String.valueOf(contactMessages.size()), a);
    }

    Node log(Customer caller, JsonObject body) {
        JsonObject a = body.deepCopy();
        a.addProperty("customer-id", caller == null ? null : caller.id);
        a.addProperty("received-at", now());
        logs.add(a);
        return new Node("log", String.valueOf(logs.size()), a);
    }
}
