/*
 * The attributes of the application resource: its name, theme, menu references, order types,
 * payment options, HMAC endpoints, force-update data and free-form settings. Most keys map
 * straight to fields. A few are stored in the backend's raw form and converted when read: payment
 * type names become PaymentType sets, order type names become OrderType lists, the numeric
 * menu-only flag becomes a boolean, and a null home screen design falls back to default. Lists
 * start empty and objects start non-null when their keys are missing.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ModelParser;
import com.ixravel.solosdk.api.models.objects.OrderTypeMenus;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ApplicationAttributes implements Serializable {
    @SerializedName("name")
    private String name = "";
    @SerializedName("theme")
    private Theme theme = new Theme();
    @SerializedName("slider-id")
    private String sliderId = "";
    @SerializedName("default-menu-id")
    private String defaultMenuId = "";
    @SerializedName("menu-ref")
    private String menuRef = "";
    @SerializedName("default-content-uri")
    private String defaultContentUri = "";
    /**
     * One entry for each order type menu, in the backend's order.
     */
    @SerializedName("order-type-menus")
    private List<OrderTypeMenus> orderTypeMenus = new ArrayList<>();
    @SerializedName("force-location")
    private int forceLocation;
    @SerializedName("payment-gateway")
    private String paymentGateway = "";
    /**
     * All four payment lists keep the raw names. The deliver and pickup lists are converted by
     * paymentTypes when read; the allowed-payments lists are handed out as raw strings.
     */
    @SerializedName("deliver-payment-types")
    private List<String> deliverPaymentTypes = new ArrayList<>();
    @SerializedName("pickup-payment-types")
    private List<String> pickupPaymentTypes = new ArrayList<>();
    @SerializedName("allowed-payments-deliver")
    private List<String> allowedPaymentsDeliver = new ArrayList<>();
    @SerializedName("allowed-payments-pickup")
    private List<String> allowedPaymentsPickup = new ArrayList<>();
    @SerializedName("hmac-endpoints")
    private List<HmacEndpoint> hmacEndpoints = new ArrayList<>();
    @SerializedName("force-update")
    private ForceUpdate forceUpdate = new ForceUpdate();
    /**
     * Kept as a raw JsonObject, so callers look settings up by key rather than through model
     * fields.
     */
    @SerializedName("settings")
    private JsonObject settings = new JsonObject();

    public ApplicationAttributes() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Theme getTheme() {
        return theme;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    public String getSliderId() {
        return sliderId;
    }

    public void setSliderId(String sliderId) {
        this.sliderId = sliderId;
    }

    public String getDefaultMenuId() {
        return defaultMenuId;
    }

    /** Where the splash screen downloads the application's default content (its translations). */
    public String getDefaultContentUri() {
        return defaultContentUri;
    }

    public void setDefaultContentUri(String defaultContentUri) {
        this.defaultContentUri = defaultContentUri;
    }

    public void setDefaultMenuId(String defaultMenuId) {
        this.defaultMenuId = defaultMenuId;
    }

    public String getMenuRef() {
        return menuRef;
    }

    public void setMenuRef(String menuRef) {
        this.menuRef = menuRef;
    }

    public List<OrderTypeMenus> getOrderTypeMenus() {
        return orderTypeMenus;
    }

    public void setOrderTypeMenus(List<OrderTypeMenus> orderTypeMenus) {
        this.orderTypeMenus = orderTypeMenus;
    }

    public int getForceLocation() {
        return forceLocation;
    }

    public void setForceLocation(int forceLocation) {
        this.forceLocation = forceLocation;
    }

    public String getPaymentGateway() {
        return paymentGateway;
    }

    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    /** The payment types offered for delivery, in the backend's order (names it doesn't know are left out). */
    public Set<PaymentType> getDeliverPaymentTypes() {
        // A new set is built on each call, so editing it leaves the stored names unchanged.
        return paymentTypes(deliverPaymentTypes);
    }

    public void setDeliverPaymentTypes(List<String> deliverPaymentTypes) {
        this.deliverPaymentTypes = deliverPaymentTypes;
    }

    /** The payment types offered for pickup, dine-in and the other collected orders. */
    public Set<PaymentType> getPickupPaymentTypes() {
        return paymentTypes(pickupPaymentTypes);
    }

    private static Set<PaymentType> paymentTypes(List<String> names) {
        // A LinkedHashSet keeps each type at its first position and drops repeats. If a maps to
        // type A and x maps to NONE, the names [a, x, a] give the set {A}.
        Set<PaymentType> types = new LinkedHashSet<>();
        // A null list, which setDeliverPaymentTypes or setPickupPaymentTypes can store, gives an
        // empty set.
        if (names != null) for (String name : names) {
            PaymentType type = PaymentType.getValue(name);
            // Names that getValue turns into NONE are left out, so the set never contains NONE.
            if (type != PaymentType.NONE) types.add(type);
        }
        return types;
    }

    public void setPickupPaymentTypes(List<String> pickupPaymentTypes) {
        this.pickupPaymentTypes = pickupPaymentTypes;
    }

    /**
     * These list getters return the stored lists themselves, not copies, so editing a returned
     * list edits this object.
     */
    public List<String> getAllowedPaymentsDeliver() {
        return allowedPaymentsDeliver;
    }

    public void setAllowedPaymentsDeliver(List<String> allowedPaymentsDeliver) {
        this.allowedPaymentsDeliver = allowedPaymentsDeliver;
    }

    public List<String> getAllowedPaymentsPickup() {
        return allowedPaymentsPickup;
    }

    public void setAllowedPaymentsPickup(List<String> allowedPaymentsPickup) {
        this.allowedPaymentsPickup = allowedPaymentsPickup;
    }

    public List<HmacEndpoint> getHmacEndpoints() {
        return hmacEndpoints;
    }

    public void setHmacEndpoints(List<HmacEndpoint> hmacEndpoints) {
        this.hmacEndpoints = hmacEndpoints;
    }

    public ForceUpdate getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(ForceUpdate forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public JsonObject getSettings() {
        return settings;
    }

    public void setSettings(JsonObject settings) {
        this.settings = settings;
    }

    /** The order types the application offers, from its order-types attribute. */
    public List<OrderType> getOrderTypes() {
        // Builds a fresh list on each call, with one OrderType for each stored name in the same
        // order. Duplicates are kept, and OrderType's fromString maps each name.
        List<OrderType> types = new ArrayList<>();
        if (orderTypesRaw != null) for (String t : orderTypesRaw) types.add(OrderType.Companion.fromString(t));
        return types;
    }

    public List<OrderType> getAllowedOrderTypes() {
        // The same list as getOrderTypes, with no further filtering.
        return getOrderTypes();
    }

    /**
     * Declared below the methods, but Gson reads fields wherever they sit in the class.
     */
    @SerializedName("order-types")
    private List<String> orderTypesRaw = new ArrayList<>();

    /**
     * Stored as the backend's number and exposed as a boolean by the methods below.
     */
    @SerializedName("menu-only")
    private int menuOnly;

    @SerializedName("home-screen-design")
    private String homeScreenDesign = "default";

    /** A menu-only application shows the menu without ordering (the backend sends 0 or 1). */
    public boolean getMenuOnly() {
        // Any nonzero value counts as true: 1 and 2 both give true, and only 0 gives false.
        return menuOnly != 0;
    }

    public void setMenuOnly(boolean menuOnly) {
        // Writes back 1 or 0, so reading after a set returns the same boolean.
        this.menuOnly = menuOnly ? 1 : 0;
    }

    /** "default" or one of the alternative home screens ("option-1" ... "option-4"). */
    public String getHomeScreenDesign() {
        // A stored null reads as default, which matches the field's starting value when the key is
        // missing.
        return homeScreenDesign == null ? "default" : homeScreenDesign;
    }

    public void setHomeScreenDesign(String homeScreenDesign) {
        this.homeScreenDesign = homeScreenDesign;
    }

}
