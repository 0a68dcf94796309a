/*
 * Checks that the backend model classes parse the JSON a backend server serves, fetched with a
 * plain HttpURLConnection, and that ApiConfig builds base and content URLs from system properties.
 * The class starts the server once and sets backend.url to its address, so ApiConfig.getBaseUrl
 * points every get call at it. Tests that change that property save it first and restore it in a
 * finally block, because later tests still need it. Parsing goes through each model's own entry
 * point: Store.parseStore, Slide.parse, Concept.parse, ModelParser.parse or the shared Gson.
 */
package com.ixravel.solosdk.api.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.CurrencyFormat;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Slide;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.Translated;
import com.ixravel.solosdk.api.models.objects.VisibilityConfigRule;
import com.ixravel.solosdk.api.models.objects.area.City;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import backendstub.BackendServer;
import network.ApiConfig;

/** The models read what the backend replacement serves, the way the app's callers parse it. */
@RunWith(RobolectricTestRunner.class)
public class BackendModelsTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start(0);
        // Every request in this class reaches the server through this property via ApiConfig, so
        // it must be set before the first test runs.
        System.setProperty("backend.url", server.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty("backend.url");
        server.stop();
    }

    /**
     * The path is relative: the base URL ends with a slash, as
     * baseUrlFollowsTheSettingAndEndsWithSlash checks, so no separator is added here.
     */
    private static JSONObject get(String path) throws Exception {
        return getUrl(ApiConfig.INSTANCE.getBaseUrl() + path);
    }

    private static JSONObject getUrl(String url) throws Exception {
        // getInputStream throws for an error status, which fails the test; the body is read whole
        // as UTF-8 and must be a JSON object at the top level.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void storesParseFromTheLocationsList() throws Exception {
        JSONArray data = get("locations").getJSONArray("data");
        Store store = Store.parseStore(data.getJSONObject(0));
        assertEquals("1", store.getId());
        assertEquals("Olaya", store.getAttributes().getName());
        assertEquals(24.6951, store.getAttributes().getLat(), 1e-9);
        assertEquals(1, store.getAttributes().getPickupEnabled());
        // 0/1 flags read as booleans where the app reads booleans, and stay ints where it compares ints.
        assertFalse(store.getAttributes().getIsDriveThruEnabled());
        assertEquals(1, store.getAttributes().hasPromptForTableNumber);
        assertEquals(Integer.valueOf(45), store.getAttributes().getPromisedTimeDelta().getDelivery());
        assertEquals(7, store.getAttributes().getOpeningHours().size());
        // A store lists the order types its flags enable: pickup yes, drive-thru no.
        assertTrue(store.getAttributes().getOrderTypes().contains(OrderType.PICKUP));
        assertFalse(store.getAttributes().getOrderTypes().contains(OrderType.DRIVE_THRU));
    }

    @Test
    public void slidesReadTheirAttributesFlat() throws Exception {
        Slide slide = Slide.parse(get("cms/sliders/1/slides").getJSONArray("data").getJSONObject(0));
        assertEquals("11", slide.getId());
        assertEquals("item", slide.getLinkType());
        assertEquals("100", slide.getLinkValue());
    }

    @Test
    public void booleansAcceptNumbersAndStrings() throws Exception {
        Store store = Store.parseStore(new JSONObject(
                "{\"id\":\"9\",\"attributes\":{\"is-drive-thru-enabled\":\"1\",\"open\":1,\"open-pickup\":\"false\",\"distance\":null}}"));
        // Each form of true and false is read: the string "1" and the number 1 give true, the
        // string "false" gives false, and a JSON null distance stays null instead of becoming 0.
        assertTrue(store.getAttributes().getIsDriveThruEnabled());
        assertTrue(store.getAttributes().getOpen());
        assertFalse(store.getAttributes().getOpenPickup());
        assertNull(store.getAttributes().getDistance());
    }

    @Test
    public void visibilityRuleTargetIsText() throws Exception {
        VisibilityConfigRule rule = ModelParser.parse(new JSONObject(
                "{\"target-type\":\"modifier-group\",\"target-id\":\"7\",\"target-is\":\"selected\"}"), VisibilityConfigRule.class);
        // Hyphenated keys reach camel-case getters, and target-id stays the text "7" rather than a
        // number.
        assertEquals("selected", rule.getTargetIs());
        assertEquals("7", rule.getTargetId());
    }

    @Test
    public void baseUrlFollowsTheSettingAndEndsWithSlash() {
        // Saves the value set in startBackend; the finally block restores it so later tests keep
        // reaching the server.
        String set = System.getProperty("backend.url");
        try {
            System.setProperty("backend.url", "http://127.0.0.1:1");
            // A setting without a trailing slash gets one appended.
            assertEquals("http://127.0.0.1:1/", ApiConfig.INSTANCE.getBaseUrl());
            System.clearProperty("backend.url");
            // With the property cleared, the built-in default base is used.
            assertEquals("https://api.backend.example/", ApiConfig.INSTANCE.getBaseUrl());
        } finally {
            System.setProperty("backend.url", set);
        }
    }

    @Test
    public void conceptAndThemeCarryTheSettingsTheScreensRead() throws Exception {
        JSONObject doc = get("applications?include=concept");
        Application app = Application.parse(doc.getJSONObject("data"));
        assertEquals("#C8102E", app.getAttributes().getTheme().getPrimaryColor());
        JSONArray included = doc.getJSONArray("included");
        Concept concept = null;
        for (int i = 0; i < included.length(); i++) {
            // The concept is looked up by its type in the included array; if none is there,
            // concept stays null and the next line throws.
            if (included.getJSONObject(i).getString("type").equals("concept")) concept = new Concept().parse(included.getJSONObject(i));
        }
        assertEquals(Long.valueOf(30), concept.getAbandonedCartAlertValue());
        assertEquals(120, concept.getCartExpiryMinutes());
        assertEquals(60, concept.getPromptRatingSeconds());
        assertEquals("", concept.getFeedbackRedirectUrl());
        assertEquals(CurrencyFormat.amountCurrencySymbol, concept.getCurrencyFormat());
        // mobileFormat is a regular expression, and String.matches requires the whole number to
        // fit the first allowed country's format, while the concept's own format rejects "123".
        assertTrue("966500000123".matches(concept.getAllowedCountries().get(0).getMobileFormat()));
        assertFalse("123".matches(concept.getMobileFormat()));
        // A concept that sends no format still formats amounts (code first), and no alert means no reminder.
        Concept bare = new Concept().parse(new JSONObject("{\"id\":\"2\",\"attributes\":{\"currency-format\":null}}"));
        assertEquals(CurrencyFormat.currencyCodeAmount, bare.getCurrencyFormat());
        assertNull(bare.getAbandonedCartAlertValue());
    }

    @Test
    public void itemFromTheApiTakesTheStorePrice() throws Exception {
        // As AddToCartCallback reads an item: the first of data, then toCdn for the order's store.
        JSONObject data = get("items?filter[id]=100").getJSONArray("data").getJSONObject(0);
        MenuItem atStore = ModelParser.GSON.fromJson(data.toString(), MenuItem.class);
        // toCdn changes the price for the given store id, giving 27 for store 2, so each case
        // parses a fresh item; with null the item keeps its base price of 25.
        atStore.toCdn("2");
        assertEquals(27.0, atStore.getPrice(), 1e-9);
        MenuItem noStore = ModelParser.GSON.fromJson(data.toString(), MenuItem.class);
        noStore.toCdn(null);
        assertEquals(25.0, noStore.getPrice(), 1e-9);
    }

    @Test
    public void menuFileCategoriesAndItemsKeepEveryLanguage() throws Exception {
        JSONObject entry = get("menus/1/cdn").getJSONArray("data").getJSONObject(0).getJSONObject("attributes");
        // The category's name keeps one value per language, reached through getEnglish and
        // getArabic.
        MenuCategory category = ModelParser.parse(entry.getJSONObject("category"), MenuCategory.class);
        assertEquals("Burgers", category.getName().getEnglish());
        assertEquals("برجر", category.getName().getArabic());

        // An item built from the menu database has no backend name: it reads its Translated name.
        MenuItem item = new MenuItem();
        Translated name = new Translated();
        name.setEnglish("Classic");
        name.setArabic("كلاسيك");
        item.name = name;
        // getName() with no argument gives the English name, and the ar-sa language code selects
        // the Arabic one.
        assertEquals("Classic", item.getName());
        assertEquals("كلاسيك", item.getName("ar-sa"));
        item.setCustomFieldsMap(Map.of("spicy", true));
        assertEquals(Boolean.TRUE, item.getCustomFieldsMap().get("spicy"));
        // The map set through setCustomFieldsMap can be read both as the map and in its JSON form.
        assertEquals("{\"spicy\":true}", item.getCustomField().toString());
    }

    @Test
    public void contentFileComesFromTheSettingNotTheNamedHost() throws Exception {
        String path = "content/restaurantcityandarea.json";
        // With only backend.url set, content URLs are built on the backend server's base.
        assertEquals(server.baseUrl() + path, ApiConfig.INSTANCE.getContentUrl(path));
        JSONObject doc = getUrl(ApiConfig.INSTANCE.getContentUrl(path));
        City riyadh = ModelParser.parse(doc.getJSONArray("cities").getJSONObject(0), City.class);
        assertEquals("Riyadh", riyadh.getName());
        assertEquals(2, riyadh.getAreas().size());

        String set = System.getProperty("backend.url");
        try {
            System.setProperty("content.url", "http://127.0.0.1:2");
            // content.url takes precedence over backend.url, and a path given with a leading slash
            // still yields a single slash after the host.
            assertEquals("http://127.0.0.1:2/" + path, ApiConfig.INSTANCE.getContentUrl("/" + path));
            System.clearProperty("content.url");
            System.clearProperty("backend.url");
            // With neither property set, the built-in content host is used.
            assertEquals("https://cdn.vendor.example/" + path, ApiConfig.INSTANCE.getContentUrl(path));
        } finally {
            // content.url is cleared again in case an assertion failed before the clear above.
            System.clearProperty("content.url");
            System.setProperty("backend.url", set);
        }
    }
}
