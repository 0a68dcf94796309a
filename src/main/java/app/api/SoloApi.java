/*
 * Wraps Retrofit service interfaces and turns each request into an asynchronous call that reports
 * to a callback. Static factories either build an instance around one interface from
 * DynamicHolder.cachedInstance.createApi, or return the shared instance from getInstance, whose
 * proxy implements every interface in SHARED_SERVICES. Each request method casts the service field
 * to the interface it needs, builds headers from RequestHeaders.instance, and enqueues the call
 * through the inherited enqueue or an explicit callback adapter. The cast is a precondition: an
 * instance from createAccountService holds only an ApplicationService, so calling fetchAllergens
 * on it throws ClassCastException.
 */
package app.api;

import app.api2.ApplicationService;
import app.api2.ApiService;
import app.api2.CarService;
import app.api2.CmsService;
import app.api2.ContentService;
import app.api2.CouponService;
import app.api2.CurbsideService;
import app.api2.CustomerService;
import app.api2.LocationService;
import app.api2.LoyaltyIframeService;
import app.api2.MenuItemService;
import app.api2.NotificationsService;
import app.api2.NotificationService;
import app.api2.OrderService;
import app.api2.PaymentKeyService;
import app.api2.ProviderService;
import app.api2.PushDeviceService;
import app.api2.RecentOrderService;
import app.api2.SoloService;

import app.base.ObservableZipper;
import app.core3.CallbackDispatcher;
import app.solo.CrashReporter;
import app.solo.PairResultCallback;
import app.solo.RequestHeaders;
import app.solo.ResultCallback;
import app.solo.SoloSession;
import app.util.callbacks.ResponseHandler2;
import app.work.DispatchHandler;

import com.google.gson.JsonObject;
import com.zenmefen.utils.helper.DynamicHolder;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;

public final class SoloApi extends ObservableZipper {
    /**
     * Filled by createFavoritesService on its first call and returned by every later one.
     */
    public static SoloApi allergenInstance;
    public static SoloApi defaultInstance;
    /**
     * Filled by createOrderService on its first call and returned by every later one.
     */
    public static SoloApi cachedInstance;

    /**
     * Kept as Object so one class can serve any interface; each request method casts it, and a
     * wrong type fails only at that cast.
     */
    public Object service;

    /**
     * Each call returns a new SoloApi, as do the other factories that check no static field;
     * choose a factory by the interface in its body, since that is what the request methods cast
     * to.
     */
    public static SoloApi createAccountService() {
        SoloApi api = new SoloApi();
        api.service = DynamicHolder.cachedInstance.createApi(ApplicationService.class);
        return api;
    }

    public static SoloApi createAddressService() {
        SoloApi api = new SoloApi();
        api.service = DynamicHolder.cachedInstance.createApi(CustomerService.class);
        return api;
    }

    public static SoloApi createBasketService() {
        SoloApi api = new SoloApi();
        api.service = DynamicHolder.cachedInstance.createApi(CarService.class);
        return api;
    }

    public static SoloApi createCartService() {
        SoloApi api = new SoloApi();
        api.service = DynamicHolder.cachedInstance.createApi(CmsService.class);
        return api;
    }

    /**
     * Unlike the plain factories, this one builds once: the instance over MenuItemService is
     * stored in allergenInstance and returned from then on.
     */
    public static SoloApi createFavoritesService() {
        if (allergenInstance == null) {
            SoloApi api = new SoloApi();
            api.service = DynamicHolder.cachedInstance.createApi(MenuItemService.class);
            allergenInstance = api;
        }
        return allergenInstance;
    }

    /**
     * Builds once as well, storing the LoyaltyIframeService instance in cachedInstance.
     */
    public static SoloApi createOrderService() {
        if (cachedInstance == null) {
            SoloApi api = new SoloApi();
            api.service = DynamicHolder.cachedInstance.createApi(LoyaltyIframeService.class);
            cachedInstance = api;
        }
        return cachedInstance;
    }

    public static SoloApi createPaymentService() {
        SoloApi api = new SoloApi();
        api.service = DynamicHolder.cachedInstance.createApi(PushDeviceService.class);
        return api;
    }

    public static SoloApi createPromoService() {
        SoloApi api = new SoloApi();
        api.service = DynamicHolder.cachedInstance.createApi(LocationService.class);
        return api;
    }

    public static SoloApi createRatingService() {
        SoloApi api = new SoloApi();
        api.service = DynamicHolder.cachedInstance.createApi(OrderService.class);
        return api;
    }

    public static SoloApi createSearchService() {
        SoloApi api = new SoloApi();
        api.service = DynamicHolder.cachedInstance.createApi(PaymentKeyService.class);
        return api;
    }

    public static SoloApi createStoreService() {
        SoloApi api = new SoloApi();
        api.service = DynamicHolder.cachedInstance.createApi(NotificationService.class);
        return api;
    }

    public static SoloApi createUserService() {
        SoloApi api = new SoloApi();
        api.service = DynamicHolder.cachedInstance.createApi(CouponService.class);
        return api;
    }

    /** The service types an instance of getInstance answers for. */
    private static final Class<?>[] SHARED_SERVICES = {
        ApiService.class, ApplicationService.class, CarService.class, CmsService.class, ContentService.class,
        CouponService.class, CurbsideService.class, CustomerService.class, LocationService.class,
        LoyaltyIframeService.class, MenuItemService.class, NotificationService.class, NotificationsService.class,
        OrderService.class, PaymentKeyService.class, ProviderService.class, PushDeviceService.class,
        RecentOrderService.class, SoloService.class,
    };

    /**
     * Set once by getInstance and reused by every alias below it.
     */
    public static SoloApi sharedInstance;

    /**
     * The shared client: its service is every service type at once, so callers cast it to the one
     * they call. Each type's Retrofit service is built on its first call.
     */
    public static synchronized SoloApi getInstance() {
        // The method is synchronized, so concurrent first calls still produce a single shared
        // instance and a single proxy.
        if (sharedInstance == null) {
            // One built service per interface, shared by all calls through the proxy;
            // ConcurrentHashMap lets concurrent proxy calls use it without getInstance's lock.
            final Map<Class<?>, Object> built = new ConcurrentHashMap<>();
            SoloApi api = new SoloApi();
            api.service = Proxy.newProxyInstance(SoloApi.class.getClassLoader(), SHARED_SERVICES, (proxy, method, args) -> {
                // equals, hashCode and toString are answered by the map itself, so they build no
                // service.
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(built, args);
                }
                // The declaring interface is the key, so the first call to any CouponService
                // method builds that service and every later CouponService call reuses it. An
                // exception thrown by the target reaches the caller wrapped, not as thrown,
                // because Method.invoke wraps it.
                Object target = built.computeIfAbsent(method.getDeclaringClass(),
                        type -> DynamicHolder.cachedInstance.createApi(type));
                return method.invoke(target, args);
            });
            sharedInstance = api;
        }
        return sharedInstance;
    }

    /**
     * This and each accessor through createMenuService only delegate to getInstance, so all of
     * them return the same shared object; createMenuService builds nothing new.
     */
    public static SoloApi instance() {
        return getInstance();
    }

    public static SoloApi create() {
        return getInstance();
    }

    public static SoloApi orders() {
        return getInstance();
    }

    public static SoloApi orderApi() {
        return getInstance();
    }

    public static SoloApi locationApi() {
        return getInstance();
    }

    public static SoloApi customers() {
        return getInstance();
    }

    public static SoloApi content() {
        return getInstance();
    }

    public static SoloApi deviceService() {
        return getInstance();
    }

    public static SoloApi paymentInstance() {
        return getInstance();
    }

    public static SoloApi notificationInstance() {
        return getInstance();
    }

    public static SoloApi getSettingsClient() {
        return getInstance();
    }

    public static SoloApi getAuthenticatedInstance() {
        return getInstance();
    }

    public static SoloApi getElvetroInstance() {
        return getInstance();
    }

    public static SoloApi getApplicationApi() {
        return getInstance();
    }

    public static SoloApi getOrderInstance() {
        return getInstance();
    }

    public static SoloApi sliderClient() {
        return getInstance();
    }

    public static SoloApi couponClient() {
        return getInstance();
    }

    public static SoloApi addressClient() {
        return getInstance();
    }

    public static SoloApi createMenuService() {
        return getInstance();
    }

    /**
     * Calls CustomerService.getCustomer with JSON headers and str; the response goes to
     * resultCallback through the inherited enqueue.
     */
    public final void cancelOrder(String str, ResultCallback resultCallback) {
        enqueue(((CustomerService) this.service).getCustomer(RequestHeaders.instance.buildJsonHeaders(), str), resultCallback);
    }

    /**
     * Sends the address body for customer str, with a fixed "1" as the last argument.
     */
    public final void createAddress(CreateCustomerAddressBody createCustomerAddressBody, String str, ResultCallback resultCallback) {
        enqueue(((CustomerService) this.service).addCustomerAddress(RequestHeaders.instance.buildJsonHeaders(), str, createCustomerAddressBody, "1"), resultCallback);
    }

    /**
     * Calls refundLoyaltyTransaction with a fixed provider string before str.
     */
    public final void fetchAlrajhiPayment(String str, ResultCallback resultCallback) {
        enqueue(((CustomerService) this.service).refundLoyaltyTransaction(RequestHeaders.instance.buildJsonHeaders(), "alrajhi", str), resultCallback);
    }

    /**
     * Passes str with a fixed "allergen" argument to getItemsById.
     */
    public final void fetchAllergens(String str, ResultCallback resultCallback) {
        enqueue(((MenuItemService) this.service).getItemsById(RequestHeaders.instance.buildJsonHeaders(), str, "allergen"), resultCallback);
    }

    /**
     * Requests the URL in str with no headers and hands the response to a ResponseHandler2 that
     * reports to a PairResultCallback, instead of using the inherited enqueue.
     */
    public final void fetchCartItems(String str, PairResultCallback pairResultCallback) {
        ((PushDeviceService) this.service).fetchByUrl(str).enqueue((retrofit2.Callback) new ResponseHandler2(pairResultCallback, 9));
    }

    /**
     * Uses buildApiHeaders, not the JSON headers most requests here use.
     */
    public final void fetchCategories(String str, ResultCallback resultCallback) {
        enqueue(((CustomerService) this.service).getLoyaltyCustomer(RequestHeaders.instance.buildApiHeaders(), str), resultCallback);
    }

    /**
     * Builds its four headers by hand instead of through RequestHeaders' builders; the language is
     * read from the session at call time, so a later language change affects only later calls.
     */
    public final void fetchConfig(ResultCallback resultCallback) {
        CouponService couponService = (CouponService) this.service;
        RequestHeaders headers = RequestHeaders.instance;
        SoloSession session = SoloSession.getInstance();
        HashMap<String, String> map = new HashMap<>();
        map.put("Content-Type", "application/json");
        map.put("Solo-App", CrashReporter.instance.platformVersion);
        map.put("Accept-Language", session.getLanguage());
        map.put("User-Agent", headers.userAgent);
        enqueue(couponService.getGuestCoupons(map), resultCallback);
    }

    public final void fetchNearbyStores(String str, String str2, String str3, ResultCallback resultCallback) {
        Call<ResponseBody> coupons;
        // Either empty coordinate string selects the request without coordinates; both must be
        // non-empty to send them, e.g. str2="24.7" with str3="" still uses getLocationsPage. A
        // null string throws NullPointerException here. Both requests send "1000", with str last.
        if (str2.isEmpty() || str3.isEmpty()) {
            coupons = ((LocationService) this.service).getLocationsPage(RequestHeaders.instance.buildJsonHeaders(), "1000", str);
        } else {
            coupons = ((LocationService) this.service).getLocationsByCoordinates(RequestHeaders.instance.buildJsonHeaders(), str2, str3, "1000", str);
        }
        // Reports through a DispatchHandler rather than the inherited enqueue.
        coupons.enqueue((retrofit2.Callback) new DispatchHandler(resultCallback, 6));
    }

    /**
     * Calls getCustomerAddresses for customer str with a fixed "1".
     */
    public final void fetchOrder(String str, ResultCallback resultCallback) {
        enqueue(((CustomerService) this.service).getCustomerAddresses(RequestHeaders.instance.buildJsonHeaders(), str, "1"), resultCallback);
    }

    /**
     * Passes both strings to removeFavoriteItem in order.
     */
    public final void fetchOrderStatus(String str, String str2, ResultCallback resultCallback) {
        enqueue(((CustomerService) this.service).removeFavoriteItem(RequestHeaders.instance.buildJsonHeaders(), str, str2), resultCallback);
    }

    /**
     * This CmsService method takes str before the headers.
     */
    public final void fetchProductDetails(String str, ResultCallback resultCallback) {
        enqueue(((CmsService) this.service).getCmsPages(str, RequestHeaders.instance.buildJsonHeaders()), resultCallback);
    }

    /**
     * Same argument order as fetchProductDetails, for getSliderSlides.
     */
    public final void fetchProductInfo(String str, ResultCallback resultCallback) {
        enqueue(((CmsService) this.service).getSliderSlides(str, RequestHeaders.instance.buildJsonHeaders()), resultCallback);
    }

    /**
     * Uses API headers and puts str first, for getLoyaltyIframeToken.
     */
    public final void fetchProducts(String str, ResultCallback resultCallback) {
        enqueue(((LoyaltyIframeService) this.service).getLoyaltyIframeToken(str, RequestHeaders.instance.buildApiHeaders()), resultCallback);
    }

    /**
     * Adds a fixed "ratings" argument after str.
     */
    public final void fetchRatings(String str, ResultCallback resultCallback) {
        enqueue(((OrderService) this.service).getOrderFeedbacks(RequestHeaders.instance.buildJsonHeaders(), str, "ratings"), resultCallback);
    }

    public final void fetchRatingsSummary(String str, ResultCallback resultCallback) {
        enqueue(((OrderService) this.service).getOrderFeedbackTopics(RequestHeaders.instance.buildJsonHeaders(), str), resultCallback);
    }

    /**
     * Same choice as fetchNearbyStores, but with the paged requests and a fixed "20", with str
     * placed before it.
     */
    public final void fetchStoreList(String str, String str2, String str3, ResultCallback resultCallback) {
        Call<ResponseBody> payments;
        if (str2.isEmpty() || str3.isEmpty()) {
            payments = ((LocationService) this.service).getLocationsPaged(RequestHeaders.instance.buildJsonHeaders(), str, "20");
        } else {
            payments = ((LocationService) this.service).getLocationsByCoordinatesPaged(RequestHeaders.instance.buildJsonHeaders(), str2, str3, str, "20");
        }
        payments.enqueue((retrofit2.Callback) new DispatchHandler(resultCallback, 6));
    }

    /**
     * Sends the JSON object unchanged to validatePromotion.
     */
    public final void postEvent(JsonObject jsonObject, ResultCallback resultCallback) {
        enqueue(((CouponService) this.service).validatePromotion(RequestHeaders.instance.buildJsonHeaders(), jsonObject), resultCallback);
    }

    /**
     * Returns the enqueued Call so the caller can cancel it; the response goes to a
     * CallbackDispatcher.
     */
    public final Call<ResponseBody> postOrder(JsonObject jsonObject, ResultCallback resultCallback) {
        Call<ResponseBody> cancellableJob = ((CouponService) this.service).claimCyteRex(RequestHeaders.instance.buildJsonHeaders(), jsonObject);
        cancellableJob.enqueue((retrofit2.Callback) new CallbackDispatcher(resultCallback, 8));
        return cancellableJob;
    }

    public final void registerDevice(String str, String str2, String str3, String str4, ResultCallback resultCallback) {
        // Parameter order differs from key order: str3 becomes "mobile" and str4 "customer-id";
        // the language comes from the session.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", str);
        jsonObject.addProperty("device-id", str2);
        jsonObject.addProperty("customer-id", str4);
        jsonObject.addProperty("mobile", str3);
        jsonObject.addProperty("current-language", SoloSession.getInstance().getLanguage());

        enqueue(((PushDeviceService) this.service).registerPushDevice(RequestHeaders.instance.buildJsonHeaders(), jsonObject), resultCallback);
    }

    public final void searchItems(String str, ResultCallback resultCallback) {
        enqueue(((PaymentKeyService) this.service).getPaymentPublicKey(str, RequestHeaders.instance.buildJsonHeaders()), resultCallback);
    }

    /**
     * The body carries only the new language str2; str is passed before the headers.
     */
    public final void updateLanguage(String str, String str2, ResultCallback resultCallback) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("current-language", str2);

        enqueue(((PushDeviceService) this.service).updatePushDevice(str, RequestHeaders.instance.buildJsonHeaders(), jsonObject), resultCallback);
    }
}
