/*
 * Exercises the app's Retrofit service interfaces end to end against a local backend replacement
 * that is started once for the class. The tests cover sign-in, menu search, stores, addresses,
 * coupons, orders, loyalty, favourites, notifications, CMS pages, curbside cars, push devices and
 * order feedback. Each test gets a fresh Retrofit from @Before. It sends each call through run,
 * which drives ObservableZipper.enqueue and waits for the callback, and reads the result as a
 * JSONObject. The token field is the state shared between steps: signIn stores it, and every
 * headers() call made afterwards carries it. Calls that need a customer must therefore build their
 * headers after signIn.
 */
package app.api2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import app.base.ObservableZipper;
import app.solo.ResultCallback;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.device.Device;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody;
import com.ixravel.solosdk.api.models.requestbodies.CustomerSMSVerificationBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginSimpleBody;
import com.ixravel.solosdk.util.BooleanTypeAdapter;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backendstub.BackendServer;
import network.ApiConfig;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's Retrofit services, built the way the app builds its client (base URL from ApiConfig,
 * Gson with the Boolean adapter), answered by the backend replacement through ObservableZipper.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendClientTest {
    private static BackendServer server;
    /**
     * The one number used for every sign-in in this class and in the address, car and device
     * bodies; lastOtp is looked up by it.
     */
    private static final String MOBILE = "966500000123";

    private Retrofit retrofit;
    /**
     * Empty means not signed in, and headers() then omits Authorization. JUnit makes a new
     * instance for each test method, so each test starts without a token until it calls signIn.
     */
    private String token = "";

    @BeforeClass
    public static void startBackend() {
        // Set here, before any @Before runs, so the property already exists when buildClient first
        // asks ApiConfig for the base URL.
        server = BackendServer.start(0);
        System.setProperty("backend.url", server.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        // Cleared before the server stops, so nothing run later in the same JVM sees the address
        // of a stopped server.
        System.clearProperty("backend.url");
        server.stop();
    }

    @Before
    public void buildClient() {
        // A new Gson, OkHttp client and Retrofit are built for every test, so no converter or
        // connection pool is shared between tests; only the server and the base-URL property are.
        Gson gson = new GsonBuilder().registerTypeAdapter(boolean.class, new BooleanTypeAdapter()).create();
        // The 30-second read timeout is longer than run's 20-second wait, so a response slower
        // than 20 seconds ends the test through run's deadline first.
        OkHttpClient http = new OkHttpClient.Builder().readTimeout(30, TimeUnit.SECONDS).build();
        retrofit = new Retrofit.Builder().baseUrl(ApiConfig.INSTANCE.getBaseUrl()).client(http)
                .addConverterFactory(GsonConverterFactory.create(gson)).build();
    }

    /** The JSON header set the app sends (RequestHeaders.buildJsonHeaders). */
    private Map<String, String> headers() {
        // A new map on each call, so the Authorization entry reflects the token at the moment the
        // request is built, not when the service was created.
        Map<String, String> h = new HashMap<>();
        h.put("Content-Type", "application/json");
        h.put("Solo-App", "YOUR_APPLICATION_KEY");
        h.put("Accept-Language", "en-us");
        h.put("User-Agent", "{\"OS\":\"35\"}");
        // Only added once signIn has stored a token. Before that, the request goes out with no
        // Authorization header at all, which the notifications test relies on to get its
        // unauthenticated error.
        if (!token.isEmpty()) h.put("Authorization", "Bearer " + token);
        return h;
    }

    /** Runs the call through ObservableZipper.enqueue and returns what reached the callback. */
    private static Object run(Call<ResponseBody> call, boolean expectSuccess) throws Exception {
        // Slot 0 receives the success value and slot 1 the error. A local array is used because
        // the anonymous callback may only capture effectively final locals, but it can still write
        // their elements.
        Object[] out = new Object[2];
        new ObservableZipper() { }.enqueue(call, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                out[0] = response;
            }

            @Override
            public void onError(Object error) {
                out[1] = error;
            }
        });
        // Waits at most 20 seconds. Each pass idles the Robolectric main looper, so any callback
        // posted there runs, then sleeps 10 ms. The loop ends as soon as either slot is filled.
        long end = System.currentTimeMillis() + 20000;
        while (out[0] == null && out[1] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The outcome that was not expected fails the test. A missing success reports the error in
        // its message, for example "call failed: null" when the deadline passed with neither
        // callback fired.
        if (expectSuccess) {
            assertTrue("call failed: " + out[1], out[0] != null);
            return out[0];
        }
        assertTrue("call should fail", out[1] != null);
        return out[1];
    }

    private static JSONObject ok(Call<ResponseBody> call) throws Exception {
        // The cast assumes the success value is an org.json JSONObject; any other type ends the
        // test with a ClassCastException.
        return (JSONObject) run(call, true);
    }

    private <T> T service(Class<T> cls) {
        // Each service interface gets a proxy from the current test's Retrofit, so it uses that
        // test's Gson and client.
        return retrofit.create(cls);
    }

    /** Signs in by phone and one-time code; returns the customer id and keeps the token. */
    private String signIn() throws Exception {
        // Two steps. login answers with the customer id; the code the backend recorded for this
        // number is then read back from the server and verified. The token comes from the verify
        // response's data.attributes, and headers() calls made after this carry it.
        CustomerService customers = service(CustomerService.class);
        String id = ok(customers.login(headers(), new LoginSimpleBody(MOBILE, "full"))).getJSONObject("data").getString("id");
        JSONObject verified = ok(customers.verifyCustomerSms(headers(), id, new CustomerSMSVerificationBody(server.lastOtp(MOBILE))));
        token = verified.getJSONObject("data").getJSONObject("attributes").getString("token");
        return id;
    }

    @Test
    public void applicationConfigComesWithItsConcept() throws Exception {
        // Checks that the configuration's included array contains the quoted word concept anywhere
        // in its JSON, key or value. The second call fetches one application by its key and sends
        // no headers.
        JSONObject doc = ok(service(ApplicationService.class).getApplications(headers()));
        assertEquals("1", doc.getJSONObject("data").getString("id"));
        JSONArray included = doc.getJSONArray("included");
        assertTrue(included.toString().contains("\"concept\""));
        assertEquals("Burger House", ok(service(ApplicationService.class).getApplication("YOUR_APPLICATION_KEY"))
                .getJSONObject("data").getJSONObject("attributes").getString("name"));
    }

    @Test
    public void signInByPhoneNeedsTheRightCode() throws Exception {
        CustomerService customers = service(CustomerService.class);
        String id = ok(customers.login(headers(), new LoginSimpleBody(MOBILE, "full"))).getJSONObject("data").getString("id");
        String code = server.lastOtp(MOBILE);
        // Picks a code that surely differs from the real one: if the real code is 0000 the wrong
        // one is 1111, otherwise it is 0000. The test then shows that the right code is still
        // accepted after one wrong try.
        String wrong = code.equals("0000") ? "1111" : "0000";
        JSONObject error = (JSONObject) run(customers.verifyCustomerSms(headers(), id, new CustomerSMSVerificationBody(wrong)), false);
        assertEquals("invalid_otp", error.getJSONObject("error").getString("code"));
        JSONObject verified = ok(customers.verifyCustomerSms(headers(), id, new CustomerSMSVerificationBody(code)));
        assertFalse(verified.getJSONObject("data").getJSONObject("attributes").getString("token").isEmpty());
    }

    @Test
    public void menuSearchFindsItemsByName() throws Exception {
        JSONArray items = ok(service(MenuItemService.class).searchMenuItems(headers(), "1", "Classic")).getJSONArray("data");
        // Guards against an empty result, which would let the loop below pass without checking
        // anything.
        assertTrue(items.length() > 0);
        for (int i = 0; i < items.length(); i++) {
            assertTrue(items.getJSONObject(i).getJSONObject("attributes").getString("name").contains("Classic"));
        }
    }

    @Test
    public void storesListParsesIntoStores() throws Exception {
        JSONObject page = ok(service(LocationService.class).getLocationsPaged(headers(), "1", "20"));
        // Store.parseStore is given the first raw element of data and must yield id 1. The store
        // status call takes the store id, a time string and the headers, in that order.
        Store store = Store.parseStore(page.getJSONArray("data").getJSONObject(0));
        assertEquals("1", store.getId());
        JSONObject one = ok(service(LocationService.class).getStoreStatus("1", "2030-01-01 12:00", headers()));
        assertEquals("1", one.getJSONObject("data").getString("id"));
    }

    @Test
    public void addressesAreAddedListedAndDeleted() throws Exception {
        String id = signIn();
        CustomerService customers = service(CustomerService.class);
        CreateCustomerAddressBody body = new CreateCustomerAddressBody("Home", "home", "Riyadh", "Olaya", "Olaya St",
                "12", "", "Olaya St 12", 24.6951, 46.6853, MOBILE, "Ring twice", "12211");
        String addressId = ok(customers.addCustomerAddress(headers(), id, body, "1")).getJSONObject("data").getString("id");
        assertTrue(ok(customers.getCustomerAddresses(headers(), id, "1")).getJSONArray("data").toString().contains(addressId));
        ok(customers.deleteAddress(headers(), id, addressId));
        // The id is searched with quotes around it, so an id that merely appears inside another
        // value does not count. An id of 1 would match inside the postal code 12211 without the
        // quotes, but "1" with quotes does not.
        assertFalse(ok(customers.getCustomerAddresses(headers(), id, "1")).getJSONArray("data").toString().contains("\"" + addressId + "\""));
    }

    /**
     * Three of item 100 for pickup at location 1. With a null coupon, the coupon-code key is left
     * out entirely rather than sent as JSON null.
     */
    private static JsonObject cart(String coupon) {
        JsonObject cart = new JsonObject();
        cart.addProperty("type", "pickup");
        cart.addProperty("location", "1");
        JsonArray items = new JsonArray();
        JsonObject line = new JsonObject();
        line.addProperty("id", "100");
        line.addProperty("quantity", 3);
        items.add(line);
        cart.add("items", items);
        if (coupon != null) cart.addProperty("coupon-code", coupon);
        return cart;
    }

    @Test
    public void cartIsPricedFromTheMenuAndCouponsChecked() throws Exception {
        signIn();
        CouponService coupons = service(CouponService.class);
        JSONObject plain = ok(coupons.validatePromotion(headers(), cart(null)));
        JSONObject discounted = ok(coupons.validatePromotion(headers(), cart("WELCOME10")));
        // Both totals are for the same cart, so only the coupon can make the second one lower.
        assertTrue(discounted.getDouble("total") < plain.getDouble("total"));
        // An unknown coupon still reaches onSuccess: the rejection is carried in the body's
        // top-level error-code, not as a failed call, which is why ok is used here.
        JSONObject bad = ok(coupons.validatePromotion(headers(), cart("NOPE")));
        assertEquals("invalid_coupon", bad.getString("error-code"));
    }

    @Test
    public void ordersArePlacedReadAndCancelled() throws Exception {
        String customerId = signIn();
        JsonObject order = cart(null);
        order.addProperty("customer", customerId);
        JsonObject payment = new JsonObject();
        payment.addProperty("method", "cash");
        order.add("payment", payment);
        OrderService orders = service(OrderService.class);
        JSONObject placed = (JSONObject) run(orders.createOrder(headers(), order), true);
        String orderId = placed.getJSONObject("data").getString("id");
        // The order is read back with its items included and then parsed by OrderDetails, whose
        // payment attributes must show cash with a description beginning "Pay on".
        JSONObject read = ok(orders.getOrder(headers(), orderId, "items")).getJSONObject("data");
        assertEquals(orderId, read.getString("id"));
        // The order screens read the payment as a resource; a cash order is paid on handover.
        OrderDetails details = OrderDetails.parse(read);
        assertEquals("cash", details.getPayment().getAttributes().getMethod());
        assertTrue(details.getPayment().getAttributes().getStatusDescription().startsWith("Pay on"));
        // The customer's order list, fetched with "desc" and page argument 1, must contain the new
        // id. The cancel that follows is checked only by reaching onSuccess.
        assertTrue(ok(service(CustomerService.class).fetchForCustomer(headers(), customerId, "desc", 1))
                .getJSONArray("data").toString().contains(orderId));
        ok(orders.cancelOrder(headers(), orderId));
    }

    @Test
    public void loyaltyTiersAndAccount() throws Exception {
        String id = signIn();
        CustomerService customers = service(CustomerService.class);
        // The backend must define exactly three loyalty tiers. opt returns null only when data is
        // missing, so even a JSON null for the loyalty account passes the check below.
        assertEquals(3, ok(customers.getLoyaltyTiers(headers())).getJSONArray("data").length());
        assertNotNull(ok(customers.getLoyaltyCustomer(headers(), id)).opt("data"));
        // A new customer has no saved card yet.
        assertEquals(0, ok(customers.getCustomerPaymentMethods(headers(), id, "1", "1")).getJSONArray("data").length());
    }

    @Test
    public void favouritesAreAddedAndRemoved() throws Exception {
        String id = signIn();
        CustomerService customers = service(CustomerService.class);
        JsonObject body = new JsonObject();
        body.addProperty("item-id", "100");
        // The favourite is added through ApiService but read and removed through CustomerService.
        // The final read uses getFavoriteItems, a different call from the getFavorites read above.
        ok(service(ApiService.class).addFavorite(headers(), id, body));
        assertTrue(ok(customers.getFavorites(headers(), id, "1")).getJSONArray("data").toString().contains("100"));
        ok(customers.removeFavoriteItem(headers(), id, "100"));
        assertEquals(0, ok(customers.getFavoriteItems(headers(), id, "1")).getJSONArray("data").length());
    }

    @Test
    public void notificationsNeedASignedInCustomer() throws Exception {
        // Called before signIn, so headers() has no Authorization entry and the call must fail
        // with code unauthenticated. After signIn, the same call with newly built headers
        // succeeds.
        JSONObject error = (JSONObject) run(service(NotificationService.class).getNotifications("1", headers()), false);
        assertEquals("unauthenticated", error.getJSONObject("error").getString("code"));
        signIn();
        assertNotNull(ok(service(NotificationService.class).getNotifications("1", headers())).getJSONArray("data"));
    }

    @Test
    public void cmsPagesAreFoundByLabelAndSlidersListTheirSlides() throws Exception {
        CmsService cms = service(CmsService.class);
        // Pages are filtered by label, and exactly one must match; the slides check uses the id of
        // the first slider returned.
        JSONArray pages = ok(cms.getCmsPages("terms-and-conditions", headers())).getJSONArray("data");
        assertEquals(1, pages.length());
        assertEquals("terms-and-conditions", pages.getJSONObject(0).getJSONObject("attributes").getString("label"));
        JSONObject slider = ok(cms.getSliders(headers())).getJSONArray("data").getJSONObject(0);
        assertTrue(ok(cms.getSliderSlides(slider.getString("id"), headers())).getJSONArray("data").length() > 0);
    }

    @Test
    public void curbsideCarsNeedAPlateAndAreRemoved() throws Exception {
        String id = signIn();
        CurbsideService cars = service(CurbsideService.class);
        String maker = ok(cars.getVehicleMakers(headers())).getJSONArray("data").getJSONObject(0).getString("id");
        String color = ok(cars.getVehicleColors(headers())).getJSONArray("data").getJSONObject(0).getJSONObject("attributes").getString("color");
        JsonObject car = new JsonObject();
        car.addProperty("color", color);
        car.addProperty("car-maker-id", maker);
        // The first attempt has a color and a maker but no plate-number, and it must fail with an
        // error that mentions that field. The plate is then sent in lower case and expected back
        // in upper case. Deleting the car must leave the list empty.
        JSONObject error = (JSONObject) run(cars.addCustomerCar(headers(), id, car), false);
        assertTrue(error.toString().contains("plate-number"));
        car.addProperty("plate-number", "abc 123");
        String carId = ok(cars.addCustomerCar(headers(), id, car)).getJSONObject("data").getString("id");
        assertTrue(ok(cars.getCustomerCars(headers(), id)).toString().contains("ABC 123"));
        ok(cars.deleteCustomerCar(headers(), id, carId));
        assertEquals(0, ok(cars.getCustomerCars(headers(), id)).getJSONArray("data").length());
    }

    @Test
    public void pushDeviceIsRegisteredThenItsLanguageUpdated() throws Exception {
        String customerId = signIn();
        PushDeviceService devices = service(PushDeviceService.class);
        JsonObject body = new JsonObject();
        body.addProperty("token", "push-token-1");
        body.addProperty("device-id", "device-1");
        body.addProperty("customer-id", customerId);
        body.addProperty("mobile", MOBILE);
        body.addProperty("current-language", "ar-sa");
        // The device is registered with ar-sa, then switched to en-us through the id parsed from
        // the registration, and the update's answer must show the new language.
        JSONObject registered = ok(devices.registerPushDevice(headers(), body));
        // AppHelper.saveDeviceInfo reads the device this way.
        Device device = new Gson().fromJson(registered.getJSONObject("data").toString(), Device.class);
        assertEquals("device-1", device.getAttributes().getDeviceId());
        String deviceId = device.getId();
        JsonObject language = new JsonObject();
        language.addProperty("current-language", "en-us");
        JSONObject updated = ok(devices.updatePushDevice(deviceId, headers(), language));
        assertEquals("en-us", updated.getJSONObject("data").getJSONObject("attributes").getString("current-language"));
    }

    @Test
    public void anOrderIsRatedOnlyOnceFinished() throws Exception {
        String customerId = signIn();
        JsonObject order = cart(null);
        order.addProperty("customer", customerId);
        JsonObject payment = new JsonObject();
        payment.addProperty("method", "cash");
        order.add("payment", payment);
        OrderService orders = service(OrderService.class);
        String orderId = ok(orders.createOrder(headers(), order)).getJSONObject("data").getString("id");
        // Takes the first feedback topic offered for this order; the single five-point rating
        // refers to it by id.
        String topic = ok(orders.getOrderFeedbackTopics(headers(), orderId)).getJSONArray("data").getJSONObject(0).getString("id");
        JsonObject feedback = new JsonObject();
        feedback.addProperty("name", "Sara");
        feedback.addProperty("subject", "Order Feedback");
        feedback.addProperty("body", "Order Feedback");
        JsonArray ratings = new JsonArray();
        JsonObject rating = new JsonObject();
        rating.addProperty("topic-id", topic);
        rating.addProperty("rating", 5);
        ratings.add(rating);
        feedback.add("ratings", ratings);
        // Feedback on a new order is refused with order_not_finished. The test then moves the
        // order to finished directly on the server, after which the same body is accepted and its
        // topic appears in the included ratings.
        JSONObject early = (JSONObject) run(orders.postOrderFeedback(headers(), orderId, feedback), false);
        assertEquals("order_not_finished", early.getJSONObject("error").getString("code"));
        server.setOrderStatus(orderId, "finished");
        ok(orders.postOrderFeedback(headers(), orderId, feedback));
        assertTrue(ok(orders.getOrderFeedbacks(headers(), orderId, "ratings")).getJSONArray("included").toString().contains(topic));
    }
}
