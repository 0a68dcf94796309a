/*
 * Part of the stand-in for the app's REST backend (see BackendServer): carts priced from the menu
 * (store prices, modifiers with free counts, delivery charge, promotions, loyalty points, service
 * charges and VAT), digital coupons and their eligibility, orders stored in memory and moving
 * through their states, cancellation, card payment verification, ratings and the driver.
 */
package backendstub;

import backendstub.Accounts.Customer;
import backendstub.Accounts.Entity;
import backendstub.BackendServer.ApiError;
import backendstub.BackendServer.Node;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Orders {
    static final class Order {
        String id;
        String code;
        String customerId;
        JsonObject body;
        JsonObject quote;
        String type;
        String locationId;
        String addressId;
        String carId;
        String status;
        long lastChange;
        final Map<String, String> reached = new LinkedHashMap<>();
        String paymentMethod;
        String paymentStatus;
        String chargeId;
        int pointsRedeemed;
        int pointsEarned;
        final List<Entity> loyalty = new ArrayList<>();
        String promotionId;
        String campaignId;
        final List<Entity> feedbacks = new ArrayList<>();
        String driverId;
        long dispatchedAt;
        String createdAt;
    }

    private final Catalog catalog;
    private final Accounts accounts;
    private final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, String> charges = new HashMap<>();
    int stepSeconds;
    /** Ids of one width (10001 on): the history matches an order's lines by its id as a substring of their links. */
    private int nextOrder = 10001;

    Orders(Catalog catalog, Accounts accounts) {
        this.catalog = catalog;
        this.accounts = accounts;
        this.stepSeconds = Json.i(catalog.settings(), "order-step-seconds", 60);
    }

    // ---------------------------------------------------------------- order types

    /** The app's order type names to one canonical name per flow. */
    static String orderType(String t) {
        if (t == null) return null;
        return switch (t.toLowerCase(Locale.ROOT)) {
            case "deliver", "delivery" -> "deliver";
            case "pickup", "to-go", "walk-in" -> "pickup";
            case "eat-in", "dine-in", "dinein" -> "eat-in";
            case "drive-thru" -> "drive-thru";
            case "elvetro", "curbside" -> "elvetro";
            default -> throw new ApiError(422, "invalid_order_type", "Unknown order type " + t);
        };
    }

    private static String hoursKind(String type) {
        return type.equals("deliver") ? "deliver" : "pickup";
    }

    private void checkTypeAt(JsonObject loc, String type) {
        String flag = switch (type) {
            case "deliver" -> "delivery-enabled";
            case "drive-thru" -> "is-drive-thru-enabled";
            case "elvetro" -> "elvetro-enabled";
            case "eat-in" -> "dine-in-enabled";
            default -> "pickup-enabled";
        };
        if (Json.i(loc, flag, type.equals("eat-in") ? Json.i(loc, "pickup-enabled", 0) : 0) != 1) {
            throw new ApiError(422, "order_type_not_available", "This branch does not take " + type + " orders");
        }
    }

    // ---------------------------------------------------------------- pricing

    private JsonObject promotionByCode(String code) {
        for (JsonObject p : catalog.all("promotions")) if (code.equalsIgnoreCase(Json.s(p, "code"))) return p;
        return null;
    }

    private int usesOf(Customer c, String promotionId) {
        int n = 0;
        if (c == null) return 0;
        for (Order o : orders.values()) {
            if (c.id.equals(o.customerId) && promotionId.equals(o.promotionId) && !o.status.startsWith("cancelled")) n++;
        }
        return n;
    }

    /** Why a promotion does not apply to this order, or null when it does. */
    private String[] ineligible(JsonObject p, Customer c, String type, String locationId, double subtotal) {
        Instant now = Instant.now();
        if (Json.i(p, "enabled", 1) != 1) return new String[]{"promotion_disabled", "This promotion is no longer available"};
        Instant starts = Catalog.parseTime(Json.s(p, "starts-at")), ends = Catalog.parseTime(Json.s(p, "ends-at"));
        if (starts != null && now.isBefore(starts)) return new String[]{"promotion_not_started", "This promotion has not started yet"};
        if (ends != null && now.isAfter(ends)) return new String[]{"promotion_expired", "This promotion has expired"};
        List<String> types = Json.strings(Json.arr(p, "order-types"));
        if (type != null && !types.isEmpty() && !types.contains(type)) return new String[]{"promotion_order_type", "This promotion is not valid for this order type"};
        List<String> locations = Json.strings(Json.arr(p, "locations"));
        if (locationId != null && !locations.isEmpty() && !locations.contains(locationId)) return new String[]{"promotion_location", "This promotion is not valid at this branch"};
        double min = Json.d(p, "minimum-subtotal");
        if (subtotal < min) return new String[]{"promotion_minimum_subtotal", "The order must be at least " + min + " for this promotion"};
        if (Json.b(p, "customers-only") && (c == null || c.guest())) return new String[]{"promotion_customers_only", "Sign in to use this promotion"};
        int limit = Json.i(p, "redemption-limit-customer", 0);
        if (limit > 0 && usesOf(c, Json.s(p, "id")) >= limit) return new String[]{"promotion_limit_reached", "You have already used this promotion"};
        return null;
    }

    /**
     * Prices a cart or order body from the menu. Promotion problems go into promoError (and the
     * promotion is dropped) when it is given, else they are thrown like every other problem.
     */
    JsonObject price(Customer c, JsonObject body, String lang, String[][] promoError) {
        String type = orderType(Json.s(body, "type"));
        if (type == null) throw new ApiError(422, "order_type_required", "Choose how you want your order");
        JsonObject concept = catalog.concept();
        String locationId = Json.s(body, "location", "location-id");
        if (type.equals("deliver")) {
            String addressId = Json.s(body, "address", "address-id");
            if (addressId == null) throw new ApiError(422, "address_required", "Choose a delivery address");
            if (c == null) throw new ApiError(401, "unauthenticated", "Authentication required");
            JsonObject address = accounts.address(c, addressId).attrs;
            List<JsonObject> stores = catalog.deliveringTo(Json.d(address, "lat"), Json.d(address, "long"));
            if (stores.isEmpty()) throw new ApiError(422, "out_of_delivery_area", "We do not deliver to your area yet");
            JsonObject chosen = stores.get(0);
            for (JsonObject s : stores) if (Json.s(s, "id").equals(locationId)) chosen = s;
            locationId = Json.s(chosen, "id");
        }
        if (locationId == null) throw new ApiError(422, "location_required", "Choose a branch");
        JsonObject loc = catalog.find("locations", locationId);
        if (loc == null) throw new ApiError(422, "location_not_found", "The branch " + locationId + " does not exist");
        checkTypeAt(loc, type);

        JsonArray items = new JsonArray();
        double subtotal = 0;
        for (JsonElement e : Json.arr(body, "items")) {
            JsonObject line = flat(e.getAsJsonObject());
            if (Json.b(line, "is-promotion")) continue;
            JsonObject priced = priceLine(line, type, locationId, lang);
            subtotal += Json.d(priced, "total");
            items.add(priced);
        }
        if (items.isEmpty()) throw new ApiError(422, "cart_empty", "Your cart is empty");

        double delivery = 0;
        if (type.equals("deliver")) {
            JsonObject area = Json.obj(loc, "delivery-area");
            double minimum = Json.d(area, "minimum-order-amount");
            if (subtotal < minimum) throw new ApiError(422, "minimum_order_amount", "The minimum order for delivery is " + minimum);
            delivery = area != null && area.has("delivery-charge") ? Json.d(area, "delivery-charge") : Json.d(concept, "delivery-charge");
            double freeFrom = Json.d(concept, "minimum-order-amount-free-delivery");
            if (freeFrom != 0 && subtotal >= freeFrom) delivery = Json.d(concept, "special-delivery-price");
        }

        JsonObject promo = null;
        String coupon = Json.s(body, "coupon-code");
        if (coupon == null && !Json.arr(body, "coupons").isEmpty()) coupon = Json.strings(Json.arr(body, "coupons")).get(0);
        String campaignId = Json.s(body, "campaign-id");
        String[] problem = null;
        if (coupon != null && !coupon.isBlank()) {
            promo = promotionByCode(coupon.trim());
            if (promo == null) problem = new String[]{"invalid_coupon", "The coupon code " + coupon + " is not valid"};
        } else if (campaignId != null) {
            JsonObject campaign = catalog.find("campaigns", campaignId);
            promo = campaign == null ? null : catalog.find("promotions", Json.s(campaign, "promotion-id"));
            if (promo == null) problem = new String[]{"invalid_campaign", "The offer is no longer available"};
        }
        if (promo != null) problem = ineligible(promo, c, type, locationId, subtotal);
        if (problem != null) {
            if (promoError == null) throw new ApiError(422, problem[0], problem[1]);
            promoError[0] = problem;
            promo = null;
        }
        double discount = 0, discountDisplay = 0;
        if (promo != null) {
            String kind = Json.s(promo, "type");
            double value = Json.d(promo, "discount-value");
            if ("item".equals(kind)) {
                JsonObject free = catalog.get("items", Json.s(promo, "item-id"), "Promotion item");
                double normal = Catalog.price(free, locationId);
                double promoPrice = Math.min(normal, Json.d(promo, "item-price"));
                JsonObject line = new JsonObject();
                line.addProperty("id", Json.s(free, "id"));
                line.addProperty("name", Catalog.tr(free.get("name"), lang));
                line.addProperty("price", promoPrice);
                line.addProperty("quantity", 1);
                line.addProperty("is-promotion", true);
                line.add("modifiers", new JsonArray());
                line.add("ingredients", new JsonArray());
                line.addProperty("total", promoPrice);
                items.add(line);
                subtotal += promoPrice;
                discountDisplay = normal - promoPrice;
            } else if ("delivery".equals(kind)) {
                discountDisplay = delivery;
                delivery = 0;
            } else if ("percentage".equals(Json.s(promo, "discount-type"))) {
                discount = subtotal * value / 100.0;
                double max = Json.d(promo, "discount-max");
                if (max > 0) discount = Math.min(discount, max);
            } else {
                discount = Math.min(value, subtotal);
            }
        }
        discount = Json.money(Math.min(discount, subtotal));
        if (discountDisplay == 0) discountDisplay = discount;

        int points = Math.max(0, Json.i(body, "points", 0));
        double loyaltyAmount = 0;
        if (points > 0) {
            if (c == null) throw new ApiError(401, "unauthenticated", "Sign in to redeem points");
            JsonObject tier = accounts.tier(c);
            if (c.guest() || tier == null) throw new ApiError(422, "loyalty_not_available", "Loyalty points are for registered customers");
            if (points > c.points) throw new ApiError(422, "insufficient_points", "You do not have enough points");
            if (points < Json.i(tier, "min-redemption-points", 0)) {
                throw new ApiError(422, "below_minimum_redemption", "At least " + Json.i(tier, "min-redemption-points", 0) + " points must be redeemed");
            }
            loyaltyAmount = Json.money(Math.min(points * accounts.pointValue(c), subtotal - discount));
        }
        JsonObject partner = Json.obj(body, "loyalty");
        double partnerAmount = 0;
        if (partner != null && Json.s(partner, "transaction-id") != null) {
            if (c == null) throw new ApiError(401, "unauthenticated", "Authentication required");
            Entity tx = accounts.providerTransaction(c, Json.s(partner, "provider"), Json.s(partner, "transaction-id"));
            partnerAmount = Json.money(Math.min(Json.d(tx.attrs, "amount"), subtotal - discount - loyaltyAmount));
        }

        JsonArray chargeList = new JsonArray();
        double chargesTotal = 0;
        for (JsonElement e : Json.arr(concept, "service-charges")) {
            JsonObject sc = e.getAsJsonObject();
            List<String> types = Json.strings(Json.arr(sc, "order-types"));
            if (!types.isEmpty() && !types.contains(type)) continue;
            double amount = "percentage".equals(Json.s(sc, "type")) ? subtotal * Json.d(sc, "value") / 100.0 : Json.d(sc, "value");
            JsonObject ch = new JsonObject();
            ch.addProperty("name", Catalog.tr(sc.get("name"), lang));
            ch.addProperty("amount", Json.money(amount));
            chargeList.add(ch);
            chargesTotal += Json.money(amount);
        }

        double rate = Json.d(concept, "vat-rate");
        boolean inclusive = !"exclusive".equalsIgnoreCase(Json.s(concept, "vat-type"));
        double taxable = Math.max(0, subtotal - discount - loyaltyAmount - partnerAmount + delivery + chargesTotal);
        double vat = inclusive ? taxable - taxable / (1 + rate / 100.0) : taxable * rate / 100.0;
        double rawTotal = inclusive ? taxable : taxable + vat;
        double total = Json.money(rawTotal);

        JsonObject out = body.deepCopy();
        out.add("items", items);
        out.addProperty("type", Json.s(body, "type"));
        out.addProperty("location", locationId);
        out.addProperty("subtotal", Json.money(subtotal));
        out.addProperty("discount", discount);
        out.addProperty("discount-display", Json.money(discountDisplay));
        out.addProperty("delivery-charge", Json.money(delivery));
        out.add("charges", chargeList);
        JsonArray taxes = new JsonArray();
        JsonObject tax = new JsonObject();
        tax.addProperty("name", "VAT");
        tax.addProperty("rate", rate);
        tax.addProperty("inclusive", inclusive);
        tax.addProperty("amount", Json.money(vat));
        taxes.add(tax);
        out.add("taxes", taxes);
        out.addProperty("vat-amount", Json.money(vat));
        out.addProperty("round", Json.money(total - rawTotal));
        out.addProperty("total", total);
        out.addProperty("points", points);
        out.addProperty("loyalty-amount", loyaltyAmount);
        out.addProperty("loyalty-points-earnable", c == null ? 0 : accounts.pointsFor(c, total));
        if (partner != null && partnerAmount > 0) {
            JsonObject l = partner.deepCopy();
            l.addProperty("amount", partnerAmount);
            out.add("loyalty", l);
        }
        out.addProperty("promotion-id", promo == null ? null : Json.s(promo, "id"));
        out.addProperty("promotion-name", promo == null ? null : Catalog.tr(promo.get("name"), lang));
        return out;
    }

    /**
     * One cart line priced at a store; modifiers past a group's free count are charged. A chosen size is the item's
     * price in that size, so it stands for the item's own price (as the app prices a sized item).
     */
    private JsonObject priceLine(JsonObject line, String type, String locationId, String lang) {
        String itemId = Json.s(line, "id", "item-id");
        JsonObject item = catalog.find("items", itemId);
        if (item == null) throw new ApiError(422, "item_not_found", "An item in your cart is no longer on the menu");
        String name = Catalog.tr(item.get("name"), lang);
        if (Json.i(item, "enabled", 1) != 1 || Json.strings(Json.arr(item, "excluded-locations")).contains(locationId)
                || Json.strings(Json.arr(item, "out-of-stock-locations")).contains(locationId)) {
            throw new ApiError(422, "item_not_available", name + " is not available at this branch");
        }
        if (type.equals("deliver") && Json.i(item, "disable-for-delivery", 0) == 1) {
            throw new ApiError(422, "item_not_available_for_delivery", name + " is not available for delivery");
        }
        if (!type.equals("deliver") && Json.i(item, "disable-for-pickup", 0) == 1) {
            throw new ApiError(422, "item_not_available_for_pickup", name + " is not available for pickup");
        }
        int qty = Math.max(1, Json.i(line, "quantity", 1));
        double unit = Catalog.price(item, locationId);

        Map<String, Integer> units = new LinkedHashMap<>();
        for (JsonElement m : Json.arr(line, "modifiers")) {
            JsonObject mo = flat(m.getAsJsonObject());
            units.merge(Json.s(mo, "id", "modifier-id"), Math.max(1, Json.i(mo, "quantity", 1)), Integer::sum);
        }
        Map<String, Integer> perGroup = new HashMap<>();
        JsonArray mods = new JsonArray();
        double modTotal = 0;
        boolean sized = false;
        for (Map.Entry<String, Integer> u : units.entrySet()) {
            JsonObject ref = catalog.groupOf(item, u.getKey());
            if (ref == null) throw new ApiError(422, "invalid_modifier", "A choice for " + name + " is not offered with it");
            JsonObject mod = catalog.get("modifiers", u.getKey(), "Modifier");
            if (Json.i(mod, "enabled", 1) != 1 || Json.strings(Json.arr(mod, "excluded-locations")).contains(locationId)) {
                throw new ApiError(422, "modifier_not_available", Catalog.tr(mod.get("name"), lang) + " is not available at this branch");
            }
            String gid = Json.s(ref, "id");
            sized |= catalog.isSizes(ref);
            int before = perGroup.getOrDefault(gid, 0);
            int after = before + u.getValue();
            perGroup.put(gid, after);
            int max = Json.i(ref, "max", 0);
            if (max > 0 && after > max) throw new ApiError(422, "too_many_modifiers", "Too many choices for " + name);
            int free = Json.i(ref, "free-modifiers-count", 0);
            int freeUnits = Math.max(0, Math.min(u.getValue(), free - before));
            double mprice = Catalog.price(mod, locationId);
            modTotal += (u.getValue() - freeUnits) * mprice;
            JsonObject mo = new JsonObject();
            mo.addProperty("id", u.getKey());
            mo.addProperty("name", Catalog.tr(mod.get("name"), lang));
            mo.addProperty("price", mprice);
            mo.addProperty("quantity", u.getValue());
            mo.addProperty("free-quantity", freeUnits);
            mods.add(mo);
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", itemId);
        out.addProperty("name", name);
        out.addProperty("price", unit);
        out.addProperty("quantity", qty);
        out.addProperty("is-promotion", false);
        out.addProperty("is-reorder", Json.b(line, "is-reorder"));
        out.addProperty("notes", Json.s(line, "notes"));
        out.add("modifiers", mods);
        out.add("ingredients", Json.arr(line, "ingredients").deepCopy());
        if (line.has("combo-items")) out.add("combo-items", line.get("combo-items").deepCopy());
        out.addProperty("total", Json.money(((sized ? 0 : unit) + modTotal) * qty));
        return out;
    }

    /** POST promotions/validation: the priced cart, its items as menu resources; a refused coupon comes back as "error". */
    JsonObject validate(Customer c, JsonObject body, String lang) {
        String[][] problem = new String[1][];
        JsonObject out = price(c, body, lang, problem);
        if (problem[0] != null) {
            out.addProperty("error", problem[0][1]);
            out.addProperty("error-code", problem[0][0]);
        } else {
            out.add("error", null);
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : Json.arr(out, "items")) {
            JsonObject line = resource("items", e.getAsJsonObject());
            JsonArray mods = new JsonArray();
            for (JsonElement m : Json.arr(line.getAsJsonObject("attributes"), "modifiers")) mods.add(resource("modifiers", m.getAsJsonObject()));
            line.getAsJsonObject("attributes").add("modifiers", mods);
            items.add(line);
        }
        out.add("items", items);
        return out;
    }

    /** A cart line or choice as posted: flat, or in the resource shape of the validation reply the app posts back as the order (its values under "attributes"). */
    private static JsonObject flat(JsonObject line) {
        JsonObject attributes = Json.obj(line, "attributes");
        if (attributes == null) return line;
        JsonObject out = attributes.deepCopy();
        out.addProperty("id", Json.s(line, "id"));
        return out;
    }

    /** A priced line as the app reads the reply's items (MenuItem, ModifierItem): id, type, and its values under "attributes". */
    private static JsonObject resource(String type, JsonObject line) {
        JsonObject attributes = line.deepCopy();
        attributes.remove("id");
        JsonObject r = new JsonObject();
        r.addProperty("id", Json.s(line, "id"));
        r.addProperty("type", type);
        r.add("attributes", attributes);
        return r;
    }

    // ---------------------------------------------------------------- digital coupons

    /** rules: the promotion's rules as a posted cart meets them (the coupon rows and the sheet read them), empty when no cart was evaluated or the cart can't use it. */
    private Node promotionNode(JsonObject p, String lang, JsonArray rules) {
        JsonObject a = Catalog.attributes(p, lang);
        a.add("rules", rules);
        JsonObject requirements = new JsonObject();
        requirements.addProperty("minimum-order-amount", Json.d(p, "minimum-subtotal"));
        requirements.add("order-types", Json.arr(p, "order-types").deepCopy());
        requirements.addProperty("is-registered", Json.b(p, "customers-only"));
        requirements.addProperty("is-repeating", Json.i(p, "redemption-limit-customer", 0) != 1);
        a.add("requirements", requirements);
        return new Node("promotion", Json.s(p, "id"), a);
    }

    private Node campaignNode(JsonObject camp, String lang, Customer c, String type, String locationId, Double subtotal) {
        JsonObject promo = catalog.find("promotions", Json.s(camp, "promotion-id"));
        JsonObject a = Catalog.attributes(camp, lang);
        JsonArray rules = new JsonArray();
        boolean eligible = promo != null;
        String[] problem = null;
        if (promo != null) {
            double min = Json.d(promo, "minimum-subtotal");
            if (min > 0) rules.add(rule("minimum-subtotal", String.valueOf(min), "Order at least " + min, subtotal == null || subtotal >= min));
            List<String> types = Json.strings(Json.arr(promo, "order-types"));
            if (!types.isEmpty()) rules.add(rule("order-type", String.join(",", types), "Valid for " + String.join(", ", types), type == null || types.contains(type)));
            problem = ineligible(promo, c, type, locationId, subtotal == null ? Double.MAX_VALUE : subtotal);
            eligible = problem == null;
        }
        a.addProperty("is-eligible", eligible);
        a.add("rules", rules);
        if (problem != null) a.addProperty("error", problem[1]);
        Node n = new Node("digital-coupon", Json.s(camp, "id"), a);
        JsonArray promoRules = subtotal != null && eligible ? rules : new JsonArray();
        n.relOne("promotion", () -> promo == null ? null : promotionNode(promo, lang, promoRules));
        return n;
    }

    private static JsonObject rule(String key, String value, String text, boolean met) {
        JsonObject r = new JsonObject();
        r.addProperty("rule-key", key);
        r.addProperty("rule-value", value);
        r.addProperty("text", text);
        r.addProperty("is-met", met);
        return r;
    }

    /** Guest coupons (no cart), or the customer's coupons with eligibility against the cart. */
    JsonObject campaignsDocument(Customer c, JsonObject cart, String lang, Set<String> includes) {
        String type = null, locationId = null;
        Double subtotal = null;
        if (cart != null && Json.s(cart, "type") != null) {
            type = orderType(Json.s(cart, "type"));
            locationId = Json.s(cart, "location");
            try {
                JsonObject q = price(c, cart, lang, new String[1][]);
                subtotal = Json.d(q, "subtotal");
                locationId = Json.s(q, "location");
            } catch (ApiError e) {
                subtotal = 0.0;
            }
        }
        List<Node> nodes = new ArrayList<>();
        for (JsonObject camp : catalog.all("campaigns")) {
            if ((cart == null || c == null || c.guest()) && !Json.b(camp, "guest")) continue;
            nodes.add(campaignNode(camp, lang, c, type, locationId, subtotal));
        }
        Set<String> inc = new LinkedHashSet<>(includes);
        inc.add("promotion");
        return BackendServer.list(nodes, inc);
    }

    // ---------------------------------------------------------------- orders

    Order order(String id) {
        Order o = orders.get(id);
        if (o == null) throw BackendServer.notFound("Order " + id);
        tick(o);
        return o;
    }

    /** The caller's order; another customer's order is reported as not found. */
    Order mine(Customer c, String id) {
        Order o = orders.get(id);
        if (o == null || !o.customerId.equals(c.id)) throw BackendServer.notFound("Order " + id);
        tick(o);
        return o;
    }

    Node create(Customer c, JsonObject body, String lang, String signature) {
        String owner = Json.s(body, "customer");
        if (owner != null && !owner.equals(c.id)) throw new ApiError(403, "forbidden", "The order is for another customer");
        JsonObject quote = price(c, body, lang, null);
        String type = orderType(Json.s(body, "type"));
        JsonObject loc = catalog.location(Json.s(quote, "location"));
        String scheduled = Json.s(body, "scheduled-time");
        Instant when = scheduled == null ? Instant.now() : Catalog.parseTime(scheduled);
        if (when.isBefore(Instant.now().minusSeconds(120))) throw new ApiError(422, "scheduled_time_past", "The scheduled time has passed");
        if (!catalog.isOpen(loc, hoursKind(type), when)) throw new ApiError(422, "store_closed", "The branch is closed at this time");

        JsonObject app = Json.obj(catalog.application(null), "attributes");
        JsonObject pay = Json.obj(body, "payment");
        String method = pay == null ? "card" : Json.s(pay, "method");
        double total = Json.d(quote, "total");
        if (pay != null) {
            List<String> allowed = Json.strings(Json.arr(app, type.equals("deliver") ? "deliver-payment-types" : "pickup-payment-types"));
            if (!allowed.isEmpty() && !allowed.contains(method)) throw new ApiError(422, "payment_method_not_allowed", "This payment method is not available for this order");
            if ("cash".equals(method)) {
                double max = Json.d(catalog.concept(), "maximum-order-amount-cash");
                if (max > 0 && total > max) throw new ApiError(422, "cash_limit_exceeded", "Cash is accepted for orders up to " + max);
                Double presented = Json.toDouble(Json.s(pay, "cash-presented"));
                if (presented != null && presented > 0 && presented < total) throw new ApiError(422, "insufficient_cash", "The cash presented is less than the total");
            }
        }
        String carId = Json.s(body, "car-id");
        if (type.equals("elvetro")) accounts.car(c, carId);
        if (type.equals("eat-in") && Json.b(loc, "prompt-for-table-number") && (Json.s(body, "table-label") == null || Json.s(body, "table-label").isBlank())) {
            throw new ApiError(422, "table_required", "Enter your table number");
        }

        Order o = new Order();
        o.id = String.valueOf(nextOrder++);
        o.code = String.format("%s-%05d", Json.s(loc, "code") == null ? "ORD" : Json.s(loc, "code"), Integer.parseInt(o.id));
        o.customerId = c.id;
        o.body = body.deepCopy();
        o.quote = quote;
        o.type = type;
        o.locationId = Json.s(quote, "location");
        o.addressId = type.equals("deliver") ? Json.s(body, "address", "address-id") : null;
        o.carId = carId;
        o.createdAt = Accounts.now();
        o.promotionId = Json.s(quote, "promotion-id");
        o.campaignId = Json.s(body, "campaign-id");
        o.paymentMethod = method;
        int points = Json.i(quote, "points", 0);
        if (points > 0) {
            o.loyalty.add(accounts.redeem(c, points, o.id));
            o.pointsRedeemed = points;
        }
        boolean online = "card".equals(method) && total > 0;
        o.paymentStatus = total <= 0 ? "paid" : online ? "pending" : "unpaid";
        orders.put(o.id, o);
        setStatus(o, online ? "initiated" : "posted", System.currentTimeMillis());
        return orderNode(o, lang);
    }

    // ---------------------------------------------------------------- states

    private JsonObject statusDef(String code) {
        for (JsonObject s : catalog.all("order-statuses")) if (code.equals(Json.s(s, "code"))) return s;
        throw new ApiError(422, "unknown_status", "Unknown order status " + code);
    }

    private int sequence(String code) {
        return Json.i(statusDef(code), "sequence", 0);
    }

    private List<String> flow(Order o) {
        JsonObject flows = Json.obj(catalog.data, "order-flows");
        return Json.strings(Json.arr(flows, o.type));
    }

    private boolean closed(Order o) {
        return o.status.equals("finished") || o.status.startsWith("cancelled");
    }

    /** Moves live orders on by the clock: one flow step per stepSeconds after payment. */
    void tick(Order o) {
        if (stepSeconds <= 0 || closed(o) || o.status.equals("initiated")) return;
        long step = stepSeconds * 1000L;
        while (!closed(o) && System.currentTimeMillis() - o.lastChange >= step) {
            List<String> flow = flow(o);
            int at = flow.indexOf(o.status);
            if (at < 0 || at + 1 >= flow.size()) return;
            setStatus(o, flow.get(at + 1), o.lastChange + step);
        }
    }

    /** One step along the order's flow (test hook). */
    void step(Order o) {
        List<String> flow = flow(o);
        int at = flow.indexOf(o.status);
        if (closed(o) || at + 1 >= flow.size()) throw new ApiError(422, "order_closed", "The order has no further status");
        setStatus(o, flow.get(at + 1), System.currentTimeMillis());
    }

    /** Jumps to a status; the flow's steps in between are marked reached at the same time. */
    void moveTo(Order o, String code) {
        statusDef(code);
        if (closed(o)) throw new ApiError(422, "order_closed", "The order is already " + o.status);
        long now = System.currentTimeMillis();
        List<String> flow = flow(o);
        int from = flow.indexOf(o.status), to = flow.indexOf(code);
        if (to >= 0 && from >= 0 && to <= from) throw new ApiError(422, "status_backwards", "The order is already past " + code);
        for (int i = from + 1; to >= 0 && i < to; i++) setStatus(o, flow.get(i), now);
        setStatus(o, code, now);
    }

    private void setStatus(Order o, String code, long at) {
        o.status = code;
        o.lastChange = at;
        o.reached.put(code, Instant.ofEpochMilli(at).toString());
        Customer c = accounts.customer(o.customerId);
        switch (code) {
            case "dispatched" -> {
                o.dispatchedAt = at;
                for (JsonObject e : catalog.all("employees")) {
                    if ("driver".equals(Json.s(e, "function")) && (o.driverId == null || o.locationId.equals(Json.s(e, "location")))) o.driverId = Json.s(e, "id");
                }
            }
            case "finished" -> {
                if (!"paid".equals(o.paymentStatus)) o.paymentStatus = "paid";
                int earned = accounts.pointsFor(c, Json.d(o.quote, "total"));
                if (earned > 0) {
                    o.loyalty.add(accounts.earn(c, earned, o.id, Json.d(o.quote, "total")));
                    o.pointsEarned = earned;
                }
            }
            default -> {
                if (code.startsWith("cancelled")) {
                    if (o.pointsRedeemed > 0) o.loyalty.add(accounts.refund(c, o.pointsRedeemed, o.id));
                    o.paymentStatus = "paid".equals(o.paymentStatus) ? "refunded" : "voided";
                }
            }
        }
        JsonObject def = statusDef(code);
        if (Json.b(def, "visible")) {
            JsonObject title = new JsonObject(), message = new JsonObject();
            JsonObject desc = Json.obj(def, "description");
            for (String l : new String[]{"en-us", "ar-sa", "fr"}) {
                title.addProperty(l, (l.equals("ar-sa") ? "طلب " : l.equals("fr") ? "Commande " : "Order ") + o.code);
                message.addProperty(l, Catalog.tr(desc, l));
            }
            accounts.notify(c, title, message, o.id);
        }
    }

    Node cancel(Order o, String lang) {
        int max = Json.i(catalog.concept(), "order-cancellation-max-status", sequence("posted"));
        if (closed(o) || sequence(o.status) > max) {
            throw new ApiError(422, "cancel_order_not_allowed", "The order can no longer be cancelled");
        }
        setStatus(o, "cancelled-by-customer", System.currentTimeMillis());
        return orderNode(o, lang);
    }

    /** POST orders/{id}/statuses: the customer may only say they have arrived. */
    Node customerStatus(Order o, JsonObject body, String lang) {
        String code = Json.s(body, "order-status", "status", "code");
        if (!"customer-arrived".equals(code)) throw new ApiError(403, "status_not_allowed", "Customers may only report their arrival");
        if (o.type.equals("deliver") || closed(o) || o.status.equals("initiated")) {
            throw new ApiError(422, "arrival_not_expected", "This order does not wait for your arrival");
        }
        o.reached.put(code, Accounts.now());
        for (Node n : statusNodes(o, null, lang)) if (code.equals(Json.s(n.attributes, "code"))) return n;
        throw new IllegalStateException();
    }

    List<Node> statusNodes(Order o, String visible, String lang) {
        List<String> codes = new ArrayList<>(flow(o));
        if (o.reached.containsKey("customer-arrived")) codes.add(codes.size() - 1, "customer-arrived");
        if (o.status.startsWith("cancelled")) codes.add(o.status);
        boolean onlyVisible = "true".equalsIgnoreCase(visible) || "1".equals(visible);
        List<Node> out = new ArrayList<>();
        int position = 0;
        boolean started = false;
        for (String code : codes) {
            JsonObject def = statusDef(code);
            position++;
            started |= o.reached.containsKey(code);
            if (!started) continue;
            if (onlyVisible && !Json.b(def, "visible")) continue;
            JsonObject a = new JsonObject();
            a.addProperty("code", code);
            a.addProperty("sequence", Json.i(def, "sequence", 0));
            a.addProperty("position", position);
            a.addProperty("description", Catalog.tr(def.get("description"), lang));
            a.addProperty("created-at", o.reached.get(code));
            a.addProperty("is-done", o.reached.containsKey(code));
            a.addProperty("visible", Json.b(def, "visible"));
            out.add(new Node("order-status", o.id + "-" + code, a));
        }
        return out;
    }

    private JsonObject currentStatus(Order o, String lang) {
        JsonObject def = statusDef(o.status);
        JsonObject s = new JsonObject();
        s.addProperty("code", o.status);
        s.addProperty("sequence", Json.i(def, "sequence", 0));
        s.addProperty("description", Catalog.tr(def.get("description"), lang));
        s.addProperty("created-at", o.reached.get(o.status));
        return s;
    }

    Node orderNode(Order o, String lang) {
        Customer c = accounts.customer(o.customerId);
        JsonObject q = o.quote;
        JsonObject a = new JsonObject();
        a.addProperty("code", o.code);
        a.addProperty("display-id", o.code);
        a.addProperty("type", Json.s(q, "type"));
        a.addProperty("delivery-option", Json.s(q, "type"));
        a.addProperty("order-type", Json.s(q, "type"));
        a.addProperty("location-name", Catalog.tr(catalog.location(o.locationId).get("name"), lang));
        a.addProperty("status", o.status);
        a.add("current-status", currentStatus(o, lang));
        a.addProperty("sequence", Json.i(statusDef(o.status), "sequence", 0)); // the status's step, as the order lists read it
        int max = Json.i(catalog.concept(), "order-cancellation-max-status", sequence("posted"));
        a.addProperty("can-cancel", !closed(o) && sequence(o.status) <= max);
        for (String k : new String[]{"subtotal", "discount", "discount-display", "delivery-charge", "vat-amount", "round", "total",
                "charges", "taxes", "notes", "source", "scheduled-time", "table-label", "promotion-name", "coupons", "loyalty-points-earnable"}) {
            a.add(k, q.has(k) ? q.get(k).deepCopy() : null);
        }
        a.add("items", q.get("items").deepCopy());
        a.addProperty("location-id", o.locationId);
        a.addProperty("customer-id", o.customerId);
        a.addProperty("loyalty-points-redeemed", o.pointsRedeemed);
        a.addProperty("loyalty-actual-points-redeemed", o.pointsRedeemed);
        a.addProperty("loyalty-points-earned", o.pointsEarned);
        if (o.addressId != null && c.addresses.containsKey(o.addressId)) {
            JsonObject addr = c.addresses.get(o.addressId).attrs;
            a.addProperty("customer-lat", Json.d(addr, "lat"));
            a.addProperty("customer-lng", Json.d(addr, "long"));
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("method", o.paymentMethod);
        payment.addProperty("amount", Json.d(q, "total"));
        payment.addProperty("status", o.paymentStatus);
        payment.addProperty("status-description", switch (o.paymentStatus) {
            case "paid" -> "Paid";
            case "pending" -> "Waiting for payment";
            case "failed" -> "Payment failed";
            case "refunded" -> "Refunded";
            case "voided" -> "Cancelled";
            default -> "Pay on " + (o.type.equals("deliver") ? "delivery" : "pickup");
        });
        JsonObject paymentResource = new JsonObject();
        paymentResource.addProperty("id", o.id);
        paymentResource.addProperty("type", "payments");
        paymentResource.add("attributes", payment);
        a.add("payment", paymentResource);
        double avg = 0;
        int n = 0;
        for (Entity f : o.feedbacks) for (JsonElement r : Json.arr(f.attrs, "ratings")) {
            avg += Json.d(r.getAsJsonObject(), "rating");
            n++;
        }
        a.addProperty("average-rating", n == 0 ? 0 : Json.money(avg / n));
        a.addProperty("is-reorderable", o.status.equals("finished"));
        a.addProperty("created-at", o.createdAt);
        a.addProperty("updated-at", Instant.ofEpochMilli(o.lastChange).toString());

        Node node = new Node("order", o.id, a);
        node.rel("items", () -> {
            List<Node> out = new ArrayList<>();
            int i = 0;
            for (JsonElement e : Json.arr(q, "items")) {
                JsonObject line = e.getAsJsonObject().deepCopy();
                line.add("item-id", line.remove("id"));
                // Lettered lines (1-a, 1-b): the history matches items to orders by the order id in the item's link.
                Node item = new Node("order-item", o.id + "-" + (char) ('a' + i++), line);
                JsonObject order = new JsonObject(), links = new JsonObject(), rels = new JsonObject();
                links.addProperty("self", "order-items/" + item.id + "/relationships/order");
                order.add("links", links);
                rels.add("order", order);
                item.extra = new JsonObject();
                item.extra.add("relationships", rels);
                out.add(item);
            }
            return out;
        });
        node.relOne("location", () -> catalog.locationNode(catalog.location(o.locationId), lang, null, null, null));
        node.relOne("customerAddress", () -> o.addressId == null || !c.addresses.containsKey(o.addressId) ? null
                : accounts.addressNode(c.addresses.get(o.addressId)));
        node.relOne("car", () -> o.carId == null || !c.cars.containsKey(o.carId) ? null : new Node("customer-car", o.carId, c.cars.get(o.carId).attrs));
        node.rel("payments", () -> {
            JsonObject p = payment.deepCopy();
            p.addProperty("charge-id", o.chargeId);
            return List.of(new Node("payments", o.id, p));
        });
        node.rel("loyalty-points-transactions", () -> {
            List<Node> out = new ArrayList<>();
            for (Entity e : o.loyalty) out.add(new Node("loyalty-points-transaction", e.id, e.attrs));
            return out;
        });
        node.rel("feedbacks", () -> feedbackNodes(o, lang));
        node.relOne("campaign", () -> {
            JsonObject camp = catalog.find("campaigns", o.campaignId);
            return camp == null ? null : campaignNode(camp, lang, c, null, null, null);
        });
        node.rel("combos", List::of);
        return node;
    }

    List<Node> ordersOf(Customer c, boolean ascending, String lang) {
        List<Node> out = new ArrayList<>();
        for (Order o : orders.values()) {
            if (!o.customerId.equals(c.id)) continue;
            tick(o);
            out.add(orderNode(o, lang));
        }
        if (!ascending) Collections.reverse(out);
        return out;
    }

    /** Items the customer ordered, most recent first, each once. */
    List<Node> recentItems(Customer c, String lang) {
        List<String> ids = new ArrayList<>();
        List<Order> mine = new ArrayList<>();
        for (Order o : orders.values()) if (o.customerId.equals(c.id) && !o.status.startsWith("cancelled")) mine.add(0, o);
        for (Order o : mine) for (JsonElement e : Json.arr(o.quote, "items")) {
            String id = Json.s(e.getAsJsonObject(), "id");
            if (!ids.contains(id)) ids.add(id);
        }
        List<Node> out = new ArrayList<>();
        for (String id : ids) {
            JsonObject item = catalog.find("items", id);
            if (item != null) out.add(catalog.itemNode(item, lang));
        }
        return out;
    }

    /** Quantity ordered per item over all orders that were not cancelled. */
    Map<String, Integer> popularity() {
        Map<String, Integer> p = new HashMap<>();
        for (Order o : orders.values()) {
            if (o.status.startsWith("cancelled")) continue;
            for (JsonElement e : Json.arr(o.quote, "items")) {
                p.merge(Json.s(e.getAsJsonObject(), "id"), Json.i(e.getAsJsonObject(), "quantity", 1), Integer::sum);
            }
        }
        return p;
    }

    /** Keeps the upsell report of an order not yet in the kitchen: its lines are already in the order and priced. */
    Node addUpsells(Order o, JsonObject body, String lang) {
        if (sequence(o.status) > sequence("posted") || closed(o)) {
            throw new ApiError(422, "order_in_progress", "Items can no longer be added to this order");
        }
        JsonArray added = Json.arr(body, "items");
        if (added.isEmpty() && Json.s(body, "id") != null) added.add(body);
        if (added.isEmpty()) throw new ApiError(422, "cart_empty", "No items to add");
        o.body.add("upsells", body.deepCopy());
        return orderNode(o, lang);
    }

    /** POST payments/providers/tap/verify: pays the order only when its charge was captured. */
    Node verifyCharge(Customer c, JsonObject body, String lang) {
        Order o = mine(c, Json.s(body, "order-id", "order_id"));
        String chargeId = Json.s(body, "charge-id", "charge_id");
        if (!"card".equals(o.paymentMethod)) throw new ApiError(422, "not_card_order", "This order is not paid by card");
        if (!o.status.equals("initiated")) throw new ApiError(422, "payment_done", "The payment of this order is already settled");
        o.chargeId = chargeId;
        String status = chargeId == null ? null : charges.get(chargeId);
        if (!"CAPTURED".equalsIgnoreCase(status)) {
            o.paymentStatus = "failed";
            throw new ApiError(402, "payment_failed", "The payment was not completed");
        }
        o.paymentStatus = "paid";
        setStatus(o, "posted", System.currentTimeMillis());
        return orderNode(o, lang);
    }

    Node logisticPoll(Customer c, JsonObject body) {
        Order o = mine(c, Json.s(body, "order-id", "order_id"));
        JsonObject a = new JsonObject();
        a.addProperty("order-id", o.id);
        a.addProperty("status", o.status);
        a.addProperty("sequence", sequence(o.status));
        a.addProperty("driver-id", o.driverId);
        return new Node("logistic-poll", o.id + "-" + System.currentTimeMillis(), a);
    }

    // ---------------------------------------------------------------- ratings

    List<Node> feedbackTopics(Order o, String lang) {
        List<Node> out = new ArrayList<>();
        for (JsonObject t : catalog.all("feedback-topics")) {
            JsonObject a = Catalog.attributes(t, lang);
            a.addProperty("topic", Catalog.tr(t.get("name"), lang));
            a.addProperty("rating", 0);
            out.add(new Node("feedback-topic", Json.s(t, "id"), a));
        }
        return out;
    }

    List<Node> feedbackNodes(Order o, String lang) {
        List<Node> out = new ArrayList<>();
        for (Entity f : o.feedbacks) {
            JsonObject a = f.attrs.deepCopy();
            JsonArray ids = new JsonArray();
            List<Node> ratings = new ArrayList<>();
            for (JsonElement r : Json.arr(f.attrs, "ratings")) {
                JsonObject ro = r.getAsJsonObject();
                JsonObject topic = catalog.find("feedback-topics", Json.s(ro, "topic-id"));
                JsonObject ra = new JsonObject();
                ra.addProperty("topic-id", Json.s(ro, "topic-id"));
                ra.addProperty("topic", topic == null ? "" : Catalog.tr(topic.get("name"), lang));
                ra.addProperty("name", topic == null ? "" : Catalog.tr(topic.get("name"), lang));
                ra.addProperty("rating", Json.i(ro, "rating", 0));
                ratings.add(new Node("rating", Json.s(ro, "id"), ra));
                ids.add(Json.s(ro, "id"));
            }
            a.remove("ratings");
            a.add("rating-ids", ids);
            out.add(new Node("feedback", f.id, a).rel("ratings", () -> ratings));
        }
        return out;
    }

    /** Rates a finished order: each topic from 1 to 5, with an optional comment. */
    Node addFeedback(Order o, JsonObject body, String lang) {
        if (!o.status.equals("finished")) throw new ApiError(422, "order_not_finished", "You can rate the order once it is completed");
        JsonArray ratings = new JsonArray();
        for (JsonElement e : Json.arr(body, "ratings")) {
            JsonObject r = e.getAsJsonObject();
            String topic = Json.s(r, "topic-id", "topic");
            if (catalog.find("feedback-topics", topic) == null) throw new ApiError("ratings", "Unknown rating topic " + topic);
            int value = Json.i(r, "rating", 0);
            if (value == 0) continue; // a topic left without stars is not rated
            if (value < 1 || value > 5) throw new ApiError("ratings", "Ratings go from 1 to 5");
            JsonObject stored = new JsonObject();
            stored.addProperty("id", accounts.newId());
            stored.addProperty("topic-id", topic);
            stored.addProperty("rating", value);
            ratings.add(stored);
        }
        if (ratings.isEmpty()) throw new ApiError("ratings", "Rate at least one topic");
        JsonObject a = new JsonObject();
        for (String k : new String[]{"name", "email", "telephone", "subject", "body"}) a.addProperty(k, Json.s(body, k));
        a.add("ratings", ratings);
        a.addProperty("created-at", Accounts.now());
        o.feedbacks.add(new Entity(accounts.newId(), a));
        List<Node> nodes = feedbackNodes(o, lang);
        return nodes.get(nodes.size() - 1);
    }

    // ---------------------------------------------------------------- driver

    List<Node> employees(Order o, String function, String lang) {
        List<Node> out = new ArrayList<>();
        if (o.driverId == null) return out;
        JsonObject e = catalog.get("employees", o.driverId, "Employee");
        if (function != null && !function.equalsIgnoreCase(Json.s(e, "function"))) return out;
        JsonObject a = Catalog.attributes(e, lang);
        JsonArray roles = new JsonArray();
        roles.add(Json.s(e, "function"));
        a.add("roles", roles);
        // The driver as the tracker reads it (OrderResponseCallback): id, name, mobile and where they are.
        JsonObject driver = new JsonObject();
        driver.addProperty("id", o.driverId);
        driver.addProperty("name", Json.s(e, "first-name") + " " + Json.s(e, "last-name"));
        driver.addProperty("mobile", Json.s(e, "mobile"));
        if (o.addressId != null && accounts.customer(o.customerId).addresses.containsKey(o.addressId)) driver.add("bearing", position(o));
        a.add("lyve-driver", driver);
        out.add(new Node("employee", o.driverId, a));
        return out;
    }

    /** Where the driver of one of the caller's orders is: along the way from branch to address. */
    JsonObject bearings(Customer c, String employeeId) {
        Order trip = null;
        for (Order o : orders.values()) {
            if (o.customerId.equals(c.id) && employeeId.equals(o.driverId)) {
                tick(o);
                trip = o;
            }
        }
        if (trip == null || trip.addressId == null) throw BackendServer.notFound("Driver " + employeeId);
        JsonObject a = position(trip);
        a.addProperty("order-id", trip.id);
        a.addProperty("recorded-at", Accounts.now());
        return BackendServer.list(List.of(new Node("bearing", employeeId, a)), Set.of());
    }

    /** The driver of a delivery order along the way from branch to address: lat, lng, bearing and minutes left (eta). */
    private JsonObject position(Order trip) {
        JsonObject from = catalog.location(trip.locationId);
        JsonObject to = accounts.address(accounts.customer(trip.customerId), trip.addressId).attrs;
        double minutes = Json.d(catalog.settings(), "delivery-minutes", 20);
        double f = trip.reached.containsKey("arrived-at-customer") ? 1
                : Math.min(1, Math.max(0, (System.currentTimeMillis() - trip.dispatchedAt) / (minutes * 60000)));
        double lat1 = Json.d(from, "lat"), lng1 = Json.d(from, "lng"), lat2 = Json.d(to, "lat"), lng2 = Json.d(to, "long");
        JsonObject a = new JsonObject();
        a.addProperty("lat", String.valueOf(lat1 + (lat2 - lat1) * f));
        a.addProperty("lng", String.valueOf(lng1 + (lng2 - lng1) * f));
        a.addProperty("bearing", Json.money((Math.toDegrees(Math.atan2(lng2 - lng1, lat2 - lat1)) + 360) % 360));
        a.addProperty("eta", (int) Math.round(minutes * (1 - f)));
        return a;
    }
}
