/*
 * Part of the stand-in for the app's REST backend (see BackendServer): the read-only catalogue
 * loaded from backend-data.json (applications and concept, CMS pages and sliders, stores with
 * their hours and delivery areas, menus, items, modifier groups, modifiers) and the resources
 * and menu document built from it.
 */
package backendstub;

import backendstub.BackendServer.ApiError;
import backendstub.BackendServer.Node;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Catalog {
    static final byte[] PIXEL_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    final JsonObject data;
    /** The app's translations (key -> {en_US, ar_SA}) from translations.json: the document default-content-uri names. */
    final byte[] translations;
    final String lastModified = DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC));
    private final Map<String, List<JsonObject>> lists = new HashMap<>();
    private final Map<String, Map<String, JsonObject>> index = new HashMap<>();
    private final Map<String, String> categoryOfItem = new HashMap<>();

    Catalog(String baseUrl) {
        try (InputStream in = Catalog.class.getResourceAsStream("/backendstub/backend-data.json")) {
            if (in == null) throw new IllegalStateException("backendstub/backend-data.json is not on the class path");
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", baseUrl);
            data = JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        try (InputStream in = Catalog.class.getResourceAsStream("/backendstub/translations.json")) {
            if (in == null) throw new IllegalStateException("backendstub/translations.json is not on the class path");
            translations = in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            Map<String, JsonObject> byId = new LinkedHashMap<>();
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement el : e.getValue().getAsJsonArray()) {
                JsonObject o = el.getAsJsonObject();
                list.add(o);
                String id = Json.s(o, "id");
                if (id != null) byId.put(id, o);
            }
            lists.put(e.getKey(), list);
            index.put(e.getKey(), byId);
        }
        for (JsonObject c : all("categories")) for (String item : Json.strings(Json.arr(c, "items"))) categoryOfItem.putIfAbsent(item, Json.s(c, "id"));
    }

    List<JsonObject> all(String collection) {
        return new ArrayList<>(lists.getOrDefault(collection, List.of()));
    }

    JsonObject find(String collection, String id) {
        return id == null ? null : index.getOrDefault(collection, Map.of()).get(id);
    }

    JsonObject get(String collection, String id, String what) {
        JsonObject o = find(collection, id);
        if (o == null) throw BackendServer.notFound(what + " " + id);
        return o;
    }

    JsonObject settings() {
        JsonObject s = Json.obj(data, "settings");
        return s == null ? new JsonObject() : s;
    }

    // ---------------------------------------------------------------- languages

    /** Accept-Language to one of the data file's translation keys. */
    static String language(String header) {
        String h = header == null ? "" : header.toLowerCase(Locale.ROOT).trim();
        if (h.startsWith("ar")) return "ar-sa";
        if (h.startsWith("fr")) return "fr";
        return "en-us";
    }

    /** A translated value ({"en-us", "ar-sa", "fr"}) in one language; plain values pass through. */
    static String tr(JsonElement e, String lang) {
        if (e == null || e.isJsonNull()) return "";
        if (!e.isJsonObject()) return e.getAsString();
        JsonObject o = e.getAsJsonObject();
        for (String k : new String[]{lang, "en-us"}) if (o.has(k) && !o.get(k).isJsonNull()) return o.get(k).getAsString();
        return o.entrySet().isEmpty() ? "" : o.entrySet().iterator().next().getValue().getAsString();
    }

    private static boolean translated(JsonElement e) {
        return e != null && e.isJsonObject() && (e.getAsJsonObject().has("en-us") || e.getAsJsonObject().has("ar-sa"));
    }

    /** Copies a data object as attributes: translations become one language, "name" also keeps them. */
    static JsonObject attributes(JsonObject src, String lang, String... skip) {
        JsonObject out = new JsonObject();
        List<String> skipped = List.of(skip);
        for (Map.Entry<String, JsonElement> e : src.entrySet()) {
            if (e.getKey().equals("id") || skipped.contains(e.getKey())) continue;
            if (translated(e.getValue())) {
                out.addProperty(e.getKey(), tr(e.getValue(), lang));
                out.add("translated-" + e.getKey(), e.getValue().deepCopy());
            } else {
                out.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- application and content

    /** The application whose keys hold the Solo-App header; the first one when none matches. */
    JsonObject application(String appKey) {
        List<JsonObject> apps = all("applications");
        if (apps.isEmpty()) throw BackendServer.notFound("Application");
        for (JsonObject a : apps) if (appKey != null && Json.strings(Json.arr(a, "keys")).contains(appKey)) return a;
        return apps.get(0);
    }

    /** An application by its id or by one of its keys (the Solo-App value the app holds). */
    JsonObject applicationById(String id) {
        JsonObject app = find("applications", id);
        if (app != null) return app;
        for (JsonObject a : all("applications")) if (Json.strings(Json.arr(a, "keys")).contains(id)) return a;
        throw BackendServer.notFound("Application " + id);
    }

    JsonObject concept(JsonObject app) {
        return get("concepts", Json.s(app, "concept"), "Concept");
    }

    /** The concept of the first application: the rules for prices, VAT and delivery. */
    JsonObject concept() {
        return Json.obj(concept(all("applications").get(0)), "attributes");
    }

    Node applicationNode(JsonObject app, String lang) {
        Node n = new Node("application", Json.s(app, "id"), attributes(Json.obj(app, "attributes"), lang));
        JsonObject concept = concept(app);
        n.relOne("concept", () -> new Node("concept", Json.s(concept, "id"), attributes(Json.obj(concept, "attributes"), lang)));
        n.rel("popup", () -> {
            List<Node> out = new ArrayList<>();
            for (String id : Json.strings(Json.arr(app, "popups"))) {
                JsonObject p = get("popups", id, "Popup");
                out.add(new Node("popup", id, attributes(Json.obj(p, "attributes"), lang)));
            }
            return out;
        });
        return n;
    }

    List<Node> cmsPages(String label, String lang) {
        List<Node> out = new ArrayList<>();
        for (JsonObject p : all("cms-pages")) {
            if (label != null && !label.equalsIgnoreCase(Json.s(p, "label"))) continue;
            out.add(new Node("cms-page", Json.s(p, "id"), attributes(p, lang)));
        }
        return out;
    }

    /** The web page a CMS page's url points at. */
    String pageHtml(String label, String lang) {
        for (JsonObject p : all("cms-pages")) {
            if (!label.equalsIgnoreCase(Json.s(p, "label"))) continue;
            String title = escape(tr(p.get("title"), lang)), content = escape(tr(p.get("content"), lang));
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                    + "</h1><p>" + content + "</p></body></html>";
        }
        throw BackendServer.notFound("Page " + label);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    List<Node> sliders(String lang) {
        List<Node> out = new ArrayList<>();
        for (JsonObject s : all("sliders")) {
            Node n = new Node("slider", Json.s(s, "id"), attributes(s, lang, "slides"));
            n.rel("slides", () -> slides(Json.s(s, "id"), lang));
            out.add(n);
        }
        return out;
    }

    List<Node> slides(String sliderId, String lang) {
        JsonObject slider = get("sliders", sliderId, "Slider");
        List<JsonObject> slides = new ArrayList<>();
        for (JsonElement e : Json.arr(slider, "slides")) slides.add(e.getAsJsonObject());
        slides.sort(Comparator.comparingInt(o -> Json.i(o, "display-order", 0)));
        List<Node> out = new ArrayList<>();
        for (JsonObject s : slides) out.add(new Node("slide", Json.s(s, "id"), attributes(s, lang)));
        return out;
    }

    List<Node> carMakers(String lang) {
        List<Node> out = new ArrayList<>();
        for (JsonObject m : all("car-makers")) out.add(new Node("car-maker", Json.s(m, "id"), attributes(m, lang)));
        return out;
    }

    List<Node> carColors(String lang) {
        List<Node> out = new ArrayList<>();
        for (JsonObject c : all("car-colors")) out.add(new Node("car-color", Json.s(c, "id"), attributes(c, lang)));
        return out;
    }

    // ---------------------------------------------------------------- stores

    JsonObject location(String id) {
        return get("locations", id, "Location");
    }

    /** Enabled stores, nearest first when a point is given. */
    List<JsonObject> locations(Double lat, Double lng) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : all("locations")) if (Json.i(l, "enabled", 1) == 1) out.add(l);
        if (lat != null && lng != null) out.sort(Comparator.comparingDouble(l -> distanceKm(lat, lng, Json.d(l, "lat"), Json.d(l, "lng"))));
        return out;
    }

    /** Delivering stores whose delivery area holds the point, nearest first. */
    List<JsonObject> deliveringTo(double lat, double lng) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : locations(lat, lng)) {
            JsonObject area = Json.obj(l, "delivery-area");
            if (Json.i(l, "delivery-enabled", 0) == 1 && area != null && inPolygon(lat, lng, Json.arr(area, "coordinates"))) out.add(l);
        }
        return out;
    }

    static boolean inPolygon(double lat, double lng, JsonArray polygon) {
        boolean inside = false;
        for (int i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
            JsonArray a = polygon.get(i).getAsJsonArray(), b = polygon.get(j).getAsJsonArray();
            double ay = a.get(0).getAsDouble(), ax = a.get(1).getAsDouble(), by = b.get(0).getAsDouble(), bx = b.get(1).getAsDouble();
            if ((ay > lat) != (by > lat) && lng < (bx - ax) * (lat - ay) / (by - ay) + ax) inside = !inside;
        }
        return inside;
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    /** ISO date-time or "yyyy-MM-dd HH:mm:ss" (UTC); null when absent or unreadable. */
    static Instant parseTime(String s) {
        if (s == null || s.isBlank()) return null;
        try {
            return OffsetDateTime.parse(s).toInstant();
        } catch (DateTimeParseException e) {
            try {
                return LocalDateTime.parse(s.trim().replace(' ', 'T')).toInstant(ZoneOffset.UTC);
            } catch (DateTimeParseException e2) {
                throw new ApiError(422, "invalid_time", "Unreadable time " + s);
            }
        }
    }

    /** Whether the store's hours for an order type ("pickup", "deliver" or general) hold the instant. */
    boolean isOpen(JsonObject l, String kind, Instant at) {
        JsonArray hours = Json.arr(l, "opening-hours-" + kind);
        if (hours.isEmpty()) hours = Json.arr(l, "opening-hours");
        LocalDateTime local = LocalDateTime.ofInstant(at, ZoneOffset.ofTotalSeconds(Json.i(l, "utc-offset-minutes", 0) * 60));
        LocalTime t = local.toLocalTime();
        int today = local.getDayOfWeek().getValue() % 7, yesterday = (today + 6) % 7;
        for (JsonElement e : hours) {
            JsonObject h = e.getAsJsonObject();
            int day = Json.i(h, "day", -1);
            LocalTime open = LocalTime.parse(Json.s(h, "open")), close = LocalTime.parse(Json.s(h, "close"));
            boolean overnight = !close.isAfter(open);
            if (day == today && !t.isBefore(open) && (overnight || t.isBefore(close))) return true;
            if (day == yesterday && overnight && t.isBefore(close)) return true;
        }
        return false;
    }

    private JsonArray hoursUtc(JsonObject l) {
        int offset = Json.i(l, "utc-offset-minutes", 0);
        JsonArray out = new JsonArray();
        for (JsonElement e : Json.arr(l, "opening-hours")) {
            JsonObject h = e.getAsJsonObject(), u = new JsonObject();
            int day = Json.i(h, "day", 0);
            LocalTime open = LocalTime.parse(Json.s(h, "open")), close = LocalTime.parse(Json.s(h, "close"));
            int openMinutes = open.getHour() * 60 + open.getMinute() - offset;
            int dayShift = Math.floorDiv(openMinutes, 24 * 60);
            u.addProperty("day", Math.floorMod(day + dayShift, 7));
            u.addProperty("day-name", DayOfWeek.of(Math.floorMod(day + dayShift + 6, 7) + 1).name().toLowerCase(Locale.ROOT));
            u.addProperty("open", open.minusMinutes(offset).toString());
            u.addProperty("close", close.minusMinutes(offset).toString());
            out.add(u);
        }
        return out;
    }

    Node locationNode(JsonObject l, String lang, Instant at, Double lat, Double lng) {
        Instant when = at == null ? Instant.now() : at;
        JsonObject a = attributes(l, lang, "facilities");
        a.addProperty("open", isOpen(l, "", when));
        a.addProperty("open-pickup", Json.i(l, "pickup-enabled", 0) == 1 && isOpen(l, "pickup", when));
        a.addProperty("open-deliver", Json.i(l, "delivery-enabled", 0) == 1 && isOpen(l, "deliver", when));
        a.add("opening-hours-utc", hoursUtc(l));
        if (!a.has("opening-hours-pickup")) a.add("opening-hours-pickup", Json.arr(l, "opening-hours").deepCopy());
        if (!a.has("opening-hours-deliver")) a.add("opening-hours-deliver", Json.arr(l, "opening-hours").deepCopy());
        // In metres, as the app formats a store's distance (AppUtils.formatDistance) and measures it (Location.distanceTo).
        if (lat != null && lng != null) a.addProperty("distance", Json.money(distanceKm(lat, lng, Json.d(l, "lat"), Json.d(l, "lng")) * 1000));
        Node n = new Node("location", Json.s(l, "id"), a);
        n.rel("facilities", () -> {
            List<Node> out = new ArrayList<>();
            for (String id : Json.strings(Json.arr(l, "facilities"))) {
                JsonObject f = find("facilities", id);
                if (f != null) out.add(new Node("facility", id, attributes(f, lang)));
            }
            return out;
        });
        return n;
    }

    // ---------------------------------------------------------------- menus

    JsonObject menu(String id) {
        return get("menus", id, "Menu");
    }

    JsonObject item(String id) {
        return get("items", id, "Item");
    }

    String categoryOf(String itemId) {
        return categoryOfItem.get(itemId);
    }

    /** Item ids of a menu in category and display order. */
    List<String> menuItemIds(String menuId) {
        List<String> out = new ArrayList<>();
        for (String cat : Json.strings(Json.arr(menu(menuId), "categories"))) {
            JsonObject c = find("categories", cat);
            if (c != null) for (String item : Json.strings(Json.arr(c, "items"))) if (!out.contains(item)) out.add(item);
        }
        return out;
    }

    /** Unit price of an item or modifier at a store: the store's own price, else the base price. */
    static double price(JsonObject itemOrModifier, String locationId) {
        for (JsonElement e : Json.arr(itemOrModifier, "prices")) {
            JsonObject p = e.getAsJsonObject();
            if (locationId != null && locationId.equals(Json.s(p, "location", "location_id"))) return Json.d(p, "price");
        }
        return Json.d(itemOrModifier, "price");
    }

    /** The item's reference to one of its modifier groups (limits and free count), or null. */
    JsonObject groupRef(JsonObject item, String groupId) {
        for (JsonElement e : Json.arr(item, "modifier-groups")) if (groupId.equals(Json.s(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        return null;
    }

    /** Modifier ids an item offers in one group, with the item's exclusions applied. */
    List<String> groupModifiers(JsonObject ref) {
        JsonObject group = get("modifier-groups", Json.s(ref, "id"), "Modifier group");
        List<String> excluded = Json.strings(Json.arr(ref, "exclude-modifiers"));
        List<String> out = new ArrayList<>();
        for (String m : Json.strings(Json.arr(group, "modifiers"))) if (!excluded.contains(m)) out.add(m);
        return out;
    }

    /** The item's group (its modifier-groups entry) that offers the modifier, null when none does. */
    JsonObject groupOf(JsonObject item, String modifierId) {
        for (JsonElement g : Json.arr(item, "modifier-groups")) {
            if (groupModifiers(g.getAsJsonObject()).contains(modifierId)) return g.getAsJsonObject();
        }
        return null;
    }

    /** Whether an item's group is its sizes: a chosen size carries the item's full price. */
    boolean isSizes(JsonObject ref) {
        return "sizes".equals(Json.s(find("modifier-groups", Json.s(ref, "id")), "type"));
    }

    /** The content CDN's restaurant city/area file: {"cities": [{id, name, areas: [{id, name, lat, long}]}]}. */
    JsonObject citiesDocument(String lang) {
        JsonArray cities = new JsonArray();
        for (JsonObject c : all("cities")) {
            JsonObject city = new JsonObject();
            city.addProperty("id", Json.s(c, "id"));
            city.addProperty("name", tr(c.get("name"), lang));
            JsonArray areas = new JsonArray();
            for (JsonElement e : Json.arr(c, "areas")) {
                JsonObject a = e.getAsJsonObject();
                JsonObject area = new JsonObject();
                area.addProperty("id", Json.s(a, "id"));
                area.addProperty("name", tr(a.get("name"), lang));
                area.add("lat", a.get("lat").deepCopy());
                area.add("long", a.get("long").deepCopy());
                areas.add(area);
            }
            city.add("areas", areas);
            cities.add(city);
        }
        JsonObject d = new JsonObject();
        d.add("cities", cities);
        return d;
    }

    /** The menu file the app downloads from the application's menu-ref (MenuSyncTask reads it). */
    JsonObject menuDocument(String menuId) {
        JsonObject menu = menu(menuId);
        JsonArray data = new JsonArray();
        Map<String, JsonObject> groups = new LinkedHashMap<>(), modifiers = new LinkedHashMap<>(),
                ingredients = new LinkedHashMap<>(), allergens = new LinkedHashMap<>();
        for (String catId : Json.strings(Json.arr(menu, "categories"))) {
            JsonObject cat = get("categories", catId, "Category");
            JsonObject category = new JsonObject();
            category.addProperty("id", catId);
            for (String k : new String[]{"name", "image-uri", "display-order", "enabled", "excluded-locations", "excluded-apps", "custom-fields"}) {
                if (cat.has(k)) category.add(k, cat.get(k).deepCopy());
            }
            JsonArray items = new JsonArray();
            for (String itemId : Json.strings(Json.arr(cat, "items"))) {
                JsonObject item = item(itemId).deepCopy();
                JsonArray ingredientRefs = new JsonArray();
                for (String ing : Json.strings(Json.arr(item, "ingredients"))) {
                    JsonObject ref = new JsonObject();
                    ref.addProperty("id", ing);
                    ref.addProperty("ingredient-id", ing);
                    ingredientRefs.add(ref);
                    ingredients.putIfAbsent(ing, cdnEntry("ingredient", get("ingredients", ing, "Ingredient")));
                }
                item.add("ingredients", ingredientRefs);
                // The item names its allergens by reference, as it does its ingredients (the app reads both as objects).
                JsonArray allergenRefs = new JsonArray();
                for (String al : Json.strings(Json.arr(item, "allergens"))) {
                    JsonObject ref = new JsonObject();
                    ref.addProperty("id", al);
                    allergenRefs.add(ref);
                    allergens.putIfAbsent(al, cdnEntry("allergen", get("allergens", al, "Allergen")));
                }
                item.add("allergens", allergenRefs);
                JsonArray groupRefs = new JsonArray();
                for (JsonElement e : Json.arr(item, "modifier-groups")) {
                    JsonObject ref = e.getAsJsonObject().deepCopy();
                    JsonArray mods = new JsonArray();
                    for (String m : groupModifiers(ref)) {
                        JsonObject mref = new JsonObject();
                        mref.addProperty("id", m);
                        mods.add(mref);
                        modifiers.putIfAbsent(m, cdnEntry("modifier", get("modifiers", m, "Modifier")));
                    }
                    ref.add("modifiers", mods);
                    groupRefs.add(ref);
                    String gid = Json.s(ref, "id");
                    groups.putIfAbsent(gid, cdnEntry("modifier-group", get("modifier-groups", gid, "Modifier group")));
                }
                item.add("modifier-groups", groupRefs);
                item.addProperty("category-id", catId);
                item.addProperty("is-customizable", !groupRefs.isEmpty());
                items.add(item);
            }
            JsonObject attrs = new JsonObject();
            attrs.add("category", category);
            attrs.add("items", items);
            JsonObject entry = new JsonObject();
            entry.addProperty("id", catId);
            entry.addProperty("type", "menu-category");
            entry.add("attributes", attrs);
            data.add(entry);
        }
        JsonObject included = new JsonObject();
        included.add("allergens", toArray(allergens));
        included.add("ingredients", toArray(ingredients));
        included.add("modifierGroups", toArray(groups));
        included.add("modifiers", toArray(modifiers));
        JsonObject doc = new JsonObject();
        doc.add("data", data);
        doc.add("included", included);
        return doc;
    }

    private static JsonArray toArray(Map<String, JsonObject> m) {
        JsonArray a = new JsonArray();
        m.values().forEach(a::add);
        return a;
    }

    private static JsonObject cdnEntry(String type, JsonObject src) {
        JsonObject attrs = src.deepCopy();
        attrs.remove("id");
        attrs.remove("modifiers");
        if (type.equals("modifier")) {
            attrs.addProperty("modifier-id", Json.s(src, "id"));
            attrs.add("prices", modifierPrices(src));
        }
        if (type.equals("ingredient")) { // the app reads an ingredient's fields flat (IngredientCdn)
            attrs.addProperty("id", Json.s(src, "id"));
            attrs.addProperty("ingredient-id", Json.s(src, "id"));
            return attrs;
        }
        if (type.equals("modifier-group")) {
            for (String k : new String[]{"code", "type", "label"}) if (!attrs.has(k)) attrs.addProperty(k, "");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", Json.s(src, "id"));
        o.addProperty("type", type);
        o.add("attributes", attrs);
        return o;
    }

    /** Items of a menu under the filters the app sends (top, enabled, name, id, upsell). */
    List<Node> menuItems(String menuId, BackendServer.Req r, Map<String, Integer> popularity) {
        List<String> ids = menuItemIds(menuId);
        String filterIds = r.q("filter[id]");
        if (filterIds != null) ids.retainAll(List.of(filterIds.split(",")));
        List<JsonObject> items = new ArrayList<>();
        for (String id : ids) items.add(item(id));
        if ("true".equalsIgnoreCase(r.q("filter[enabled]"))) items.removeIf(i -> Json.i(i, "enabled", 1) != 1);
        if ("1".equals(r.q("filter[upsell]")) || "true".equalsIgnoreCase(r.q("filter[upsell]"))) items.removeIf(i -> !Json.b(i, "is-upsell"));
        String name = r.q("filter[name]");
        if (name != null) {
            String needle = name.toLowerCase(Locale.ROOT);
            items.removeIf(i -> {
                JsonElement n = i.get("name");
                if (n != null && n.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : n.getAsJsonObject().entrySet()) {
                        if (e.getValue().getAsString().toLowerCase(Locale.ROOT).contains(needle)) return false;
                    }
                    return true;
                }
                return !tr(n, r.lang).toLowerCase(Locale.ROOT).contains(needle);
            });
        }
        String top = r.q("filter[top]");
        if (top != null) {
            items.removeIf(i -> Json.i(i, "enabled", 1) != 1);
            items.sort(Comparator.comparingInt((JsonObject i) -> -popularity.getOrDefault(Json.s(i, "id"), 0))
                    .thenComparingInt(i -> Json.i(i, "display-order", 0)));
            items = new ArrayList<>(items.subList(0, Math.min(items.size(), Json.toInt(top, 10))));
        }
        List<Node> out = new ArrayList<>();
        for (JsonObject i : items) out.add(itemNode(i, r.lang));
        return out;
    }

    List<Node> itemsById(String ids, String lang) {
        List<Node> out = new ArrayList<>();
        if (ids == null) return out;
        for (String id : ids.split(",")) {
            JsonObject i = find("items", id.trim());
            if (i != null) out.add(itemNode(i, lang));
        }
        return out;
    }

    Node itemNode(JsonObject item, String lang) {
        String id = Json.s(item, "id");
        JsonObject a = attributes(item, lang, "modifier-groups", "ingredients", "allergens", "top");
        a.addProperty("item-id", Json.toInt(id, 0));
        a.addProperty("category-id", Json.toInt(categoryOf(id), 0));
        a.addProperty("is-customizable", !Json.arr(item, "modifier-groups").isEmpty());
        Node n = new Node("item", id, a);
        n.rel("modifierGroups", () -> {
            List<Node> out = new ArrayList<>();
            for (JsonElement e : Json.arr(item, "modifier-groups")) out.add(groupNode(e.getAsJsonObject(), lang));
            return out;
        });
        n.rel("ingredients", () -> nodes("ingredients", "ingredient", Json.arr(item, "ingredients"), lang));
        n.rel("allergen", () -> nodes("allergens", "allergen", Json.arr(item, "allergens"), lang));
        n.rel("locations", () -> unavailableAt(item, lang));
        return n;
    }

    private List<Node> nodes(String collection, String type, JsonArray ids, String lang) {
        List<Node> out = new ArrayList<>();
        for (String id : Json.strings(ids)) out.add(new Node(type, id, attributes(get(collection, id, type), lang)));
        return out;
    }

    /** Stores where an item or modifier is excluded or out of stock. */
    private List<Node> unavailableAt(JsonObject o, String lang) {
        List<String> ids = new ArrayList<>(Json.strings(Json.arr(o, "excluded-locations")));
        for (String s : Json.strings(Json.arr(o, "out-of-stock-locations"))) if (!ids.contains(s)) ids.add(s);
        List<Node> out = new ArrayList<>();
        for (String id : ids) {
            JsonObject l = find("locations", id);
            if (l != null) out.add(locationNode(l, lang, null, null, null));
        }
        return out;
    }

    /** A modifier group as one item offers it: the item's limits, free count and defaults. */
    Node groupNode(JsonObject ref, String lang) {
        String gid = Json.s(ref, "id");
        JsonObject group = get("modifier-groups", gid, "Modifier group");
        JsonObject a = attributes(group, lang, "modifiers");
        a.addProperty("minimum", Json.i(ref, "min", Json.i(group, "minimum", 0)));
        a.addProperty("maximum", Json.i(ref, "max", Json.i(group, "maximum", 0)));
        a.addProperty("display-order", Json.i(ref, "display-order", Json.i(group, "display-order", 0)));
        a.addProperty("free-modifiers-count", Json.i(ref, "free-modifiers-count", 0));
        a.add("default-modifiers", Json.arr(ref, "default-modifiers").deepCopy());
        Node n = new Node("modifier-group", gid, a);
        n.rel("modifiers", () -> {
            List<Node> out = new ArrayList<>();
            for (String m : groupModifiers(ref)) out.add(modifierNode(get("modifiers", m, "Modifier"), gid, lang));
            return out;
        });
        n.rel("locations", () -> unavailableAt(group, lang));
        return n;
    }

    Node modifierNode(JsonObject m, String groupId, String lang) {
        String id = Json.s(m, "id");
        JsonObject a = attributes(m, lang, "prices");
        a.addProperty("modifier-id", id);
        a.add("prices", modifierPrices(m));
        if (groupId != null) a.addProperty("modifier-group-id", groupId);
        Node n = new Node("modifier", id, a);
        n.rel("locations", () -> unavailableAt(m, lang));
        return n;
    }

    /** A modifier's prices at its stores as the app reads them (location_id, price, item_id: ModifierLocationPrice). */
    private static JsonArray modifierPrices(JsonObject m) {
        JsonArray prices = new JsonArray();
        for (JsonElement e : Json.arr(m, "prices")) {
            JsonObject p = new JsonObject();
            p.addProperty("location_id", Json.toInt(Json.s(e.getAsJsonObject(), "location"), 0));
            p.addProperty("price", Json.d(e.getAsJsonObject(), "price"));
            p.addProperty("item_id", Json.s(m, "id"));
            prices.add(p);
        }
        return prices;
    }
}
