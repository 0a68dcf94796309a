/*
 * Keeps an ordering session in one SharedPreferences object. It holds the order type, payment
 * type, chosen store, delivery coordinates, cart items, coupons, campaigns, popups, translations
 * and several configuration blobs. Most objects are written as Gson JSON under fixed keys and read
 * back through TypeToken subclasses, giving null or an empty collection when the key is absent.
 * Static helpers reach the data through the static instance field, so that field and its
 * preferences must be set before any of them run. Cart writes recompute the stored CartQuantity,
 * which also counts a coupon item and a campaign promotion item, and clearCart resets the order,
 * coupon, campaign and card keys in one pass.
 */
package com.zenmefen.utils.helper;

import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Pair;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.CustomerCard;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenmefen.model.CampaignToAdd;
import com.zenmefen.model.CouponToAdd;
import com.zenmefen.model.Popup;
import com.zenmefen.model.SupportedCountry;
import com.zenmefen.model.SupportedCountryResponse;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.Integration;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.elvetro.CarColor;
import com.ixravel.solosdk.api.models.objects.elvetro.CarMaker;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.Promotion;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;

import json.GsonProvider;
import app.menu.util.OrderItemUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SessionStore {

    /**
     * The shared object behind every static helper; getInstance only returns it, so it must be
     * assigned, with preferences set, before hasOrderType, getLocationId or similar calls, or they
     * throw NullPointerException.
     */
    public static SessionStore instance;
    public static synchronized SessionStore getInstance() {
        return instance;
    }


    /**
     * Checks for a stored order store by parsing the OrderStore JSON, then returns
     * OrderItemUtils.currentUserId(); the store itself only gates the result and its own fields
     * are not read.
     */
    public static String getOrderCustomerIdIfStore() {
        if (getInstance().getOrderStore() != null)
            return OrderItemUtils.currentUserId();
        else
            return null;
    }


    /** The chosen order store's id (the location items list as out of stock), or null without one. */
    public static String getLocationId() {
        // Same value as getOrderCustomerIdIfStore: OrderItemUtils.currentUserId() while an
        // OrderStore is stored, null when the key is missing or holds the text "null".
        return getOrderCustomerIdIfStore();
    }

    /** The chosen order store's id, or null without one. */
    public static String getStoreId() {
        return getOrderCustomerIdIfStore();
    }

    /** Whether the application offers delivery among its order types. */
    public final boolean isDeliveryEnabled() {
        // getApplication parses the Application JSON on each call, so this parses it twice;
        // without a stored application the result is false before any attribute is read.
        return getApplication() != null && getApplication().getAttributes().getOrderTypes().contains(OrderType.DELIVERY);
    }

    /**
     * Reads the package-specific asset first, turning "com.zenmefen.order" into
     * "com_zenmefen_order.json", then falls back to SupportedCountry.json. With neither readable the
     * list is empty.
     */
    public static List loadSupportedCountries(FragmentActivity fragmentActivity) {
        JSONObject jsonObject = AppHelper.readAssetJson(fragmentActivity, "com.zenmefen.order".replace(".", "_") + ".json");
        // A null result means the package-named asset could not be read as JSON, so the generic
        // file is tried next.
        if (jsonObject == null) {
            jsonObject = AppHelper.readAssetJson(fragmentActivity, "SupportedCountry.json");
        }
        if (jsonObject != null) {
            String jsonString = jsonObject.toString();
            // A plain Gson instance is used here rather than GsonProvider, so any adapters
            // registered in the provider do not apply to SupportedCountryResponse.
            Gson gson = new Gson();

            SupportedCountryResponse supportedCountryResponse = null;
            try {
                // The whole asset becomes one SupportedCountryResponse whose data field is the
                // list handed back to the caller.
                supportedCountryResponse = gson.fromJson(jsonString, SupportedCountryResponse.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return supportedCountryResponse.data;
        }

        // Reached only when neither asset could be read.
        return Collections.emptyList();
    }


    /**
     * The backing store for every accessor in the class; no method checks it for null, so it must
     * be assigned before the first read or write.
     */
    public SharedPreferences preferences;

    public final String getMukafaaTransactionId() {
        // Returns "" when no transaction id has been stored or after resetMukafaaTransaction.
        return preferences.getString("MukafaaTransactionId", "");
    }


    public final String getMenuId() {
        return preferences.getString("MenuId", "");
    }


    /**
     * Writes the amount 0 and the id "" through two separate editors, each applied asynchronously;
     * afterwards getMukafaaAmount returns 0 and getMukafaaTransactionId returns "".
     */
    public final void resetMukafaaTransaction() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat("MukafaaTransactionAmount", 0);
        editor.apply();
        SharedPreferences.Editor idEditor = preferences.edit();
        idEditor.putString("MukafaaTransactionId", "");
        idEditor.apply();
    }

    /**
     * Maps the stored int back to an OrderType: 1 pickup, 2 dine-in, 3 delivery, 4 elvetro, 5
     * drive-thru. Anything else, including a missing key, gives NONE. These numbers must agree
     * with OrderType.getValue(), which setOrderType stores.
     */
    public final OrderType getOrderType() {
        switch (preferences.getInt("OrderType", OrderType.NONE.getValue())) {
            case 1:
                return OrderType.PICKUP;
            case 2:
                return OrderType.DINE_IN;
            case 3:
                return OrderType.DELIVERY;
            case 4:
                return OrderType.ELVETRO;
            case 5:
                return OrderType.DRIVE_THRU;
            default:
                return OrderType.NONE;
        }
    }


    /**
     * True only for a stored type that maps to one of the five real cases; NONE, a missing key or
     * an unknown int all give false. Each getOrderType call reads the preference again.
     */
    public static boolean hasOrderType() {
        return getInstance().getOrderType() != null && getInstance().getOrderType() != OrderType.NONE;
    }

    /**
     * Stores value.getValue(), so a null value throws here; setInitialOrderType maps null to NONE
     * instead, and clearCart passes NONE explicitly.
     */
    public final void setOrderType(OrderType value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("OrderType", value.getValue());
        editor.apply();
    }

    /**
     * Null is turned into NONE so the int put below always has a value to store.
     */
    public final void setInitialOrderType(OrderType value) {
        if(value == null) {
            value = OrderType.NONE;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("InitialOrderType", value.getValue());
        editor.apply();
    }

    public final PaymentType getOrderPaymentType() {
        // A missing key falls back to NONE's own value, which none of the checks below match
        // unless it equals one of their values.
        String type = preferences.getString("OrderPayment", PaymentType.NONE.getValue());

        // Each comparison ignores case, so a value stored in any casing still maps to its
        // constant; a string that matches none of the four gives NONE.
        if(type.equalsIgnoreCase(PaymentType.CASH.getValue()))
            return PaymentType.CASH;

        if(type.equalsIgnoreCase(PaymentType.CARD.getValue()))
            return PaymentType.CARD;

        if(type.equalsIgnoreCase(PaymentType.CARD_ON_DELIVERY.getValue()))
            return PaymentType.CARD_ON_DELIVERY;

        if(type.equalsIgnoreCase(PaymentType.CARD_ON_PICKUP.getValue()))
            return PaymentType.CARD_ON_PICKUP;

        return PaymentType.NONE;
    }

    /**
     * Stores value.getValue(), so a null value throws; the string is compared back
     * case-insensitively in getOrderPaymentType.
     */
    public final void setOrderPaymentType(PaymentType value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("OrderPayment", value.getValue());
        editor.apply();
    }

    public final String getOrderDeliveryAddress() {
        // Null while no delivery address has been set; clearCart hands null to the setter.
        return preferences.getString("OrderDeliveryAddress", null);
    }

    /** The delivery address, by the name the order-type checks give it. */
    public final String getDeliveryLocation() {
        return getOrderDeliveryAddress();
    }

    public final void setOrderDeliveryAddress(String value) {
        // Written through AppHelper.putPreference, which clearCart also calls with null to clear
        // the key.
        AppHelper.putPreference(preferences, "OrderDeliveryAddress", value);
    }


    public final String getOrderLatitude() {
        // The coordinate is kept as text; "" is returned when none has been stored.
        return preferences.getString("OrderLatitude", "");
    }

    public final void setOrderLatitude(String value) {
        AppHelper.putPreference(preferences, "OrderLatitude", value);
    }

    public final String getOrderLongitude() {
        return preferences.getString("OrderLongitude", "");
    }

    public final void setOrderLongitude(String value) {
        AppHelper.putPreference(preferences, "OrderLongitude", value);
    }

    /**
     * The delivery coordinates have no getter in this class; clearCart writes null to both.
     */
    public final void setOrderDeliveryLatitude(String value) {
        AppHelper.putPreference(preferences, "OrderDeliveryLatitude", value);
    }

    public final void setOrderDeliveryLongitude(String value) {
        AppHelper.putPreference(preferences, "OrderDeliveryLongitude", value);
    }

    /**
     * Gson writes a null address as the text "null", so clearCart's setOrderAddress(null) hands
     * that text to putPreference rather than removing the key.
     */
    public final void setOrderAddress(Address value) {
        Gson gson = new Gson();
        String orderAdd = gson.toJson(value);
        AppHelper.putPreference(preferences, "OrderAddress", orderAdd);
    }

    public final Address getOrderAddress() {
        // The key may hold the text "null" after clearCart; Gson parses that text to null, so a
        // cleared address reads back as null just like a missing one.
        String orderAddress = preferences.getString("OrderAddress", null);

        if (orderAddress != null) {
            Gson gson = GsonProvider.getGson();
            return gson.fromJson(orderAddress, new AddressTypeToken().getType());
        } else {
            return null;
        }
    }

    /**
     * Like setOrderAddress: a null car is written as the text "null", which getElvetroCar parses
     * back to null.
     */
    public final void setElvetroCar(CustomerCar value) {
        Gson gson = new Gson();
        String orderAdd = gson.toJson(value);
        AppHelper.putPreference(preferences, "ElvetroCar", orderAdd);
    }

    public final CustomerCar getElvetroCar() {
        String car = preferences.getString("ElvetroCar", null);

        if (car != null) {
            Gson gson = GsonProvider.getGson();
            return gson.fromJson(car, new CustomerCarTypeToken().getType());
        } else {
            return null;
        }
    }


    /**
     * Writes the store JSON under OrderStore; a null store (clearCart, setSelectedBranch(null))
     * becomes the text "null", which getOrderStore reads back as null.
     */
    public final void setOrderStore(Store store) {

        if(getCampaignPromo() != null && store != null){
            JsonObject jsonObject = new JsonParser().parse(new Gson().toJson(getCampaignPromo())).getAsJsonObject();
            jsonObject.addProperty("location",store.getId());
        }

        // The write below uses commit(), which saves synchronously, where most setters here use
        // apply(); reads on the same preferences see the new value either way because both update
        // the in-memory map before returning.
        Gson gson = new Gson();

        String opeStr = gson.toJson(store);
        SharedPreferences.Editor editablePreferences = preferences.edit();
        editablePreferences.putString("OrderStore", opeStr);
        editablePreferences.commit();
    }

    public final Store getOrderStore() {
        // Parsed fresh on every call, so the returned Store is a new object and changing it does
        // not change the stored one.
        String orderStore = preferences.getString("OrderStore", null);

        if (orderStore != null) {
            Gson gson = GsonProvider.getGson();
            return gson.fromJson(orderStore, new StoreTypeToken2().getType());
        } else {
            return null;
        }
    }


    /** True while a customer is signed in. */
    public static boolean isLoggedIn() {
        return SessionStore2.getInstance().hasCustomer();
    }

    public static Boolean isPickupOrDineIn() {
        // Despite the name, DRIVE_THRU and ELVETRO also count; the result is false only for
        // DELIVERY, NONE, a missing key or an unknown stored int. Each comparison reads the
        // preference again.
        return getInstance().getOrderType() == OrderType.PICKUP || getInstance().getOrderType() == OrderType.DRIVE_THRU || getInstance().getOrderType() == OrderType.DINE_IN || getInstance().getOrderType() == OrderType.ELVETRO;
    }

    public final ArrayList getDeviceUsedPromotions() {
        // The key holds a JSON list of promotion ids; when it is absent a new empty list is
        // returned, so callers can iterate without a null check.
        String deviceUsedPromotionsString = preferences.getString("device_used_promotions", null);

        if (deviceUsedPromotionsString != null) {
            Gson gson = GsonProvider.getGson();
            return gson.fromJson(deviceUsedPromotionsString, new StringListTypeToken().getType());
        } else {
            return new ArrayList<>();
        }
    }

    public final boolean isPromotionRedeemed(Promotion promotion) {

        boolean isRedeemed = false;

        // Only promotions whose per-customer redemption limit is exactly 1 are checked; any other
        // limit, a null promotion or null attributes give false. Example: limit 1 and id "p1" with
        // "p1" in the device list returns true, while limit 2 returns false even if "p1" is
        // listed.
        if (promotion != null && promotion.getAttributes() != null && promotion.getAttributes().getRedemptionLimitCustomer() == 1) {
            ArrayList<String> deviceUsedPromotions = getDeviceUsedPromotions();

            for (int i = 0; i < deviceUsedPromotions.size(); i++) {
                if (deviceUsedPromotions.get(i).equals(promotion.getId())) {
                    isRedeemed = true;
                    break;
                }
            }
        }

        return isRedeemed;
    }

    public final void setCurrentOrderId(String value) {
        // Stored as text under CurrentOrderID; getOrderId and getCurrentOrder read it back.
        AppHelper.putPreference(preferences, "CurrentOrderID", value);
    }

    /** The id setCurrentOrderId stored, or null when none is set. */
    public final String getOrderId() {
        // Null while no order id is stored.
        return preferences.getString("CurrentOrderID", null);
    }

    /** The current order's id (getOrderId), by the name the order callbacks use. */
    public final String getCurrentOrder() {
        return getOrderId();
    }

    public final void setCartCleared(boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("CartCleared", value);
        editor.apply();
    }

    public final void setOrderCardJson(String value) {
        AppHelper.putPreference(preferences, "OrderCardJson", value);
    }

    /** The amount resetMukafaaTransaction sets back to 0. */
    public final float getMukafaaAmount() {
        // Returns 0 when nothing is stored, the same value resetMukafaaTransaction writes.
        return preferences.getFloat("MukafaaTransactionAmount", 0);
    }

    public final void setCartExpired(boolean b) {
        // Written by clearCart as false first, so shouldReset is false once a reset has run.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("CartExpired", b);
        editor.apply();
    }

    /** True when the cart expired while a checkout or payment screen was open (BaseActivity sets it). */
    public final boolean shouldReset() {
        return preferences.getBoolean("CartExpired", false);
    }

    /** Clears the expired cart; clearCart also drops the expired flag. */
    public final void reset() {
        clearCart();
    }

    /**
     * A screen the cart started has answered: a cart that expired while that screen was open (shouldReset) is
     * cleared now.
     */
    public final void handleRequestResult() {
        if (shouldReset())
            reset();
    }


    /** The notes sent with the order, read back by getCartNotes. */
    public final void setOrderNotes(String value) {
        AppHelper.putPreference(preferences, "CartNotes", value);
    }

    public final String getCartNotes() {
        return preferences.getString("CartNotes", "");
    }


    /**
     * Counts from the stored CartMenuItems instead of reading the CartQuantity key, then adds the
     * coupon item's quantity when a coupon code is set and the campaign promotion item's quantity
     * when the campaign, its promotion and its item are all stored. Example: items with quantities
     * 2 and 1 plus a coupon item of 1 give 4. The extra checks go through getInstance(), so they
     * read the singleton's preferences.
     */
    public final int getCartQuantity() {
        String cartStr = preferences.getString("CartMenuItems", null);
        try {
            int quantity = 0;

            if (cartStr != null) {
                Gson gson = GsonProvider.getGson();
                List<MenuItem> cartMenuItems = gson.fromJson(cartStr, new MenuItemListSecondTypeToken().getType());
                for (MenuItem mi : cartMenuItems) {
                    quantity += mi.getAttributes().getQuantity();
                }
            }

            if (getInstance().getCouponCode() != null && getInstance().getCouponMenuItem() != null) {
                quantity += getInstance().getCouponMenuItem().getAttributes().getQuantity();
            }

            if (getInstance().getCampaignPromo() != null
                    && getInstance().getCampaignPromotion() != null
                    && getInstance().getCampaignPromotionMenuItem() != null) {
                quantity += getInstance().getCampaignPromotionMenuItem().getAttributes().getQuantity();
            }

            return quantity;
        } catch (Exception e) {
            e.printStackTrace();
            setCartMenuItems(new ArrayList<>());
            return 0;
        }
    }

    /**
     * Uses the same sum as getCartQuantity but over the list passed in, and stores the result
     * under CartQuantity. setCartMenuItems and addCartItem call it before they save the items. The
     * list must be non-null and each item must have attributes.
     */
    public final void updateCartQuantity(ArrayList<MenuItem> cartMenuItems) {
        int quantity = 0;

        for (MenuItem mi : cartMenuItems) {
            quantity += mi.getAttributes().getQuantity();
        }

        MenuItem couponItem = getCouponMenuItem();
        Campaign promo = getCampaignPromo();
        Promotion campaignPromotion = getCampaignPromotion();
        MenuItem campaignPromotionMenuItem = getCampaignPromotionMenuItem();

        // The coupon item counts only while a coupon code is stored, matching getCartQuantity.
        if (getCouponCode() != null && couponItem != null) {
            quantity += couponItem.getAttributes().getQuantity();
        }

        // The campaign promotion item counts only when all three campaign keys parse to non-null
        // values.
        if (promo != null && campaignPromotion != null && campaignPromotionMenuItem != null) {
            quantity += campaignPromotionMenuItem.getAttributes().getQuantity();
        }

        SharedPreferences.Editor editablePreferences = preferences.edit();
        editablePreferences.putInt("CartQuantity", quantity);
        editablePreferences.apply();
    }

    /**
     * Resets the session after an order or an expiry. The expired flag is dropped first, so
     * handleRequestResult does not clear again, and upsell is set back on.
     */
    public final void clearCart() {
        setCartExpired(false);
        // An empty list here also rewrites CartQuantity; at this point the coupon and campaign
        // keys are still set, so their item quantities are still included in that sum.
        setCartMenuItems(new ArrayList<>());
        SharedPreferences.Editor notesEditor = preferences.edit();
        notesEditor.putString("CartNotes", "");
        notesEditor.apply();
        setUpsell2(true);
        setOrderType(OrderType.NONE);
        setInitialOrderType(OrderType.NONE);
        setOrderLatitude(null);
        setOrderLongitude(null);
        setOrderStore(null);
        setOrderAddress(null);
        setElvetroCar(null);
        setOrderDeliveryAddress(null);
        setOrderDeliveryLatitude(null);
        setOrderDeliveryLongitude(null);
        // Passing null to SharedPreferences.Editor.putString removes the key, so these three
        // delivery keys read back as missing afterwards.
        SharedPreferences.Editor telephoneEditor = preferences.edit();
        telephoneEditor.putString("OrderDeliveryTelephone", null);
        telephoneEditor.apply();
        SharedPreferences.Editor labelEditor = preferences.edit();
        labelEditor.putString("OrderDeliveryLabel", null);
        labelEditor.apply();
        SharedPreferences.Editor instructionsEditor = preferences.edit();
        instructionsEditor.putString("OrderDeliveryInstructions", null);
        instructionsEditor.apply();
        setCouponCode(null);
        setCouponName(null);
        setCouponMenuItem(null);
        // Stores the text "null" under CouponToAdd, which getCouponToAdd reads back as null.
        clearCouponToAdd();
        setCampaignPromo(null);
        setInitialCampaign(null);
        setDigitalCoupons("");
        setCampaignPromotion(null);
        setCampaignPromotionMenuItem(null);
        setCampaignToAdd(null);
        setCustomerCards(null);
        setCustomerCard(null);
        setConsumerData(null);
        // After this, getPendingOrderId returns null until a new order id is stored.
        setLastOrderId(null);
        setLoyaltyIframeToken(null);
    }

    public final void setConcept(Concept concept) {
        // Written with a plain Gson and read back in getConcept through GsonProvider as a plain
        // Concept.class.
        Gson gson = new Gson();
        String conceptString = gson.toJson(concept);
        AppHelper.putPreference(preferences, "Concept", conceptString);
    }

    public final void setConsumerData(String c) {
        AppHelper.putPreference(preferences, "consumer_data", c);
    }

    public final void setCustomerCards(String cards) {
        AppHelper.putPreference(preferences, "CustomerCards", cards);
    }

    /** The saved cards setCustomerCards kept; empty when none are kept. */
    public final ArrayList<CustomerCard> getCustomerCards() {
        // A missing key gives a null string; Gson's fromJson returns null for a null string, which
        // is turned into an empty list below.
        ArrayList<CustomerCard> cards = new Gson().fromJson(preferences.getString("CustomerCards", null), new TypeToken<ArrayList<CustomerCard>>() {}.getType());
        return cards != null ? cards : new ArrayList<>();
    }

    public final void setCustomerCard(String card) {
        AppHelper.putPreference(preferences, "CustomerCard", card);
    }

    /**
     * The capillary_url_ssl key holds a JSON object, not a bare URL; this pulls hydra_base_url out
     * of it. An empty or malformed value makes the JSONObject constructor throw, the exception is
     * printed, and "" is returned.
     */
    public final String getHydraBaseUrl() {
        try {
            String capillaryUrl = getCapillaryUrl();
            return new JSONObject(capillaryUrl).optString("hydra_base_url","");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public final String getPlayStoreSigningAccountId() {
        try {
            String capillaryUrl = getCapillaryUrl();
            // Same lookup as getHydraBaseUrl, using the account_id_play_store_app_signing field; a
            // missing field gives "" through optString.
            return new JSONObject(capillaryUrl).optString("account_id_play_store_app_signing","");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public final String getCapillaryUrl() {
        return preferences.getString("capillary_url_ssl", "");
    }

    /**
     * Looks for the first entry of the capillary_iframes array whose name matches iframe_name
     * ignoring case and returns its enabled flag, defaulting to false. A missing array, no
     * matching name, an empty setting or malformed JSON all give false. iframe_name must not be
     * null.
     */
    public final boolean isCapillaryIframeEnabled(String iframe_name) {
        try {
            String jsonData = getCapillaryUrl();
            if (jsonData != null && !jsonData.isEmpty()) {
                JSONObject jsonObj = new JSONObject(jsonData);
                JSONArray iframes = jsonObj.optJSONArray("capillary_iframes");

                if(iframes != null){
                    for (int i = 0; i < iframes.length(); i++) {
                        JSONObject iframe = iframes.getJSONObject(i);
                        if(iframe_name.equalsIgnoreCase(iframe.optString("name"))){
                            return iframe.optBoolean("enabled",false);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public final String getHydraPublicKey() {
        try {
            String result = "";

            // An empty setting makes the JSONObject constructor throw, which leads to the final
            // "".
            String pubKey = new JSONObject(getCapillaryUrl()).optString("hydra_ssl_public_key","");

            if(!pubKey.isEmpty()){
                // The field is Base64 text; the decoded bytes become a String in the platform's
                // default charset. An empty field skips the decode and leaves "".
                result = new String(Base64.decode(pubKey, Base64.DEFAULT));
            }

            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    public final Concept getConcept() {
        // Null until a concept has been stored with setConcept.
        String conceptString = preferences.getString("Concept", null);

        if (conceptString != null) {
            Gson gson = GsonProvider.getGson();
            return gson.fromJson(conceptString, Concept.class);
        } else {
            return null;
        }
    }


    public final String getConceptKey() {
        // Returns "" when no concept key is stored; getApiKey returns the same value.
        return preferences.getString("Concept_Key", "");
    }

    /**
     * The merchant of the realtime order channels ("solo:merchant-%s:order-%s:..."): the stored concept, the
     * tenant whose key every request carries; no other stored object names the seller. Null before the splash
     * stores a concept.
     */
    public final Concept getMerchant() {
        return getConcept();
    }

    /** {@link #getMerchant()} by the name the driver-assignment handler calls. */
    public final Concept merchant() {
        return getConcept();
    }

    /** The concept key, by the name callers give it as the API key the requests carry. */
    public final String getApiKey() {
        return getConceptKey();
    }


    /**
     * Returns the stored popup only when it differs, by Popup.equals, from the one kept under
     * LAST_POPUP. A missing LAST_POPUP defaults to "{}", which parses to an empty Popup. A popup
     * that setPopup(null) moved to LAST_POPUP is not shown again, even if the same content is
     * stored later.
     */
    public final Popup getPopup() {
        String jsonPopup = preferences.getString("POPUP", null);

        if (jsonPopup != null) {
            Popup tempPopup =  GsonProvider.getGson().fromJson(jsonPopup, Popup.class);

            Popup tempLastPopup = GsonProvider.getGson().fromJson(preferences.getString("LAST_POPUP", "{}"), Popup.class);

            if(tempPopup.equals(tempLastPopup)){
                return null;
            }

            return tempPopup;
        }

        return null;
    }

    /**
     * Reads the currently shown popup first; getPopup already gives null when that popup equals
     * LAST_POPUP. Both writes below share one editor, so saving LAST_POPUP and removing POPUP land
     * in a single apply.
     */
    public final void setPopup(JSONObject data) throws JSONException {

        Popup lastPopup = getPopup();

        SharedPreferences.Editor editablePreferences = preferences.edit();
        // Clearing while a popup is visible records it as LAST_POPUP, which then hides any later
        // popup equal to it.
        if(data == null && lastPopup != null){
            Gson gson = new Gson();
            String lastPopupStr = gson.toJson(lastPopup);

            editablePreferences.putString("LAST_POPUP",lastPopupStr);
        }

        if(data == null){
            editablePreferences.remove("POPUP");
            editablePreferences.apply();
        }else{
            // Only the attributes sub-object is stored; data without an "attributes" object throws
            // JSONException before anything is applied.
            editablePreferences.putString("POPUP", data.getJSONObject("attributes").toString());
            editablePreferences.apply();
        }

    }


    /**
     * The popup as the property pair of getPopup (Kotlin's `popup = null`): null clears it as
     * setPopup(JSONObject) does with null; a popup is stored as its attributes JSON.
     */
    public final void setPopup(Popup popup) throws JSONException {
        if (popup == null) {
            setPopup((JSONObject) null);
        } else {
            // Stores the whole Popup as Gson JSON under POPUP, which getPopup parses back with the
            // same GsonProvider.
            preferences.edit().putString("POPUP", GsonProvider.getGson().toJson(popup)).apply();
        }
    }

    public final Favorite getFavourite() {
        // No setter for FAVOURITE appears here; the value is read only when some other writer has
        // stored it.
        String conceptString = preferences.getString("FAVOURITE", null);

        if (conceptString != null) {
            Gson gson = GsonProvider.getGson();
            return gson.fromJson(conceptString, new FavoriteTypeToken().getType());
        } else {
            return null;
        }
    }

    public final Set getFavorites() {
        // The stored value is a JSON array of strings read into a Set; a missing key gives a new
        // empty HashSet.
        String favoritesString = preferences.getString("Favorites", null);

        if (favoritesString != null) {
            Gson gson = GsonProvider.getGson();
            return gson.fromJson(favoritesString, new StringSetTypeToken().getType());
        } else {
            return new HashSet<>();
        }
    }

    /**
     * Saved with commit(), synchronously; an empty set is stored as "[]".
     */
    public final void setFavorites(Set favorites) {
        Gson gson = new Gson();
        String favoritesString = gson.toJson(favorites);
        SharedPreferences.Editor editablePreferences = preferences.edit();
        editablePreferences.putString("Favorites", favoritesString);
        editablePreferences.commit();
    }

    public final void setMenuCachedTime(long value) {
        // The timestamp goes under the fixed key MenuCached.
        SharedPreferences.Editor editablePreferences = preferences.edit();
        editablePreferences.putLong("MenuCached", value);
        editablePreferences.apply();
    }

    public final long getCachedTime(String key) {
        // Builds the key from the argument: "menu.en" becomes "menu_en_cached_time". The result is
        // 0 when that key was never written, and a null key throws.
        return preferences.getLong(key.replace(".", "_") + "_cached_time", 0);
    }

    public final void setMenuCdnLastModified(String menuCdnLastModified) {
        AppHelper.putPreference(preferences, "MenuCdnLastModified", menuCdnLastModified);
    }

    public final void setMidSliderId(String midSliderId) {
        AppHelper.putPreference(preferences, "MidSliderId", midSliderId);
    }

    public final boolean isLanguageSet() {
        // False until the language flag has been stored.
        return preferences.getBoolean("Language", false);
    }

    public final void setSigninUsername(String value) {
        AppHelper.putPreference(preferences, "SigninUsername", value);
    }

    /** The cities (with their areas) of the restaurant city/area content, as a JSON list of City. */
    public final void setCitiesList(String citiesJson) {
        AppHelper.putPreference(preferences, "CitiesList", citiesJson);
    }

    public final List getCitiesList() {
        // A missing key gives a new empty list; the stored JSON is read as a list of City through
        // CityListTypeToken.
        String categoriesString = preferences.getString("CitiesList", null);

        if (categoriesString != null) {
            Gson gson = GsonProvider.getGson();
            return gson.fromJson(categoriesString, new CityListTypeToken().getType());
        } else {
            return new ArrayList<>();
        }
    }


    /**
     * A missing key defaults to "[]", which parses to an empty set; malformed JSON is caught and
     * also gives an empty set.
     */
    public final Set getSupportCardTypes() {
        try {
            Gson gson = new Gson();
            return gson.fromJson(preferences.getString("SupportCardTypes", "[]"), new StringSetAltTypeToken().getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new HashSet<>();
    }


    public final void setFavoriteMenuCategory(MenuCategory menuCategory) {
        Gson gson = new Gson();
        String tempMenuCategory = gson.toJson(menuCategory);
        // A null category is stored as the text "null", which getFavoriteMenuCategory parses back
        // to null.
        AppHelper.putPreference(preferences, "FavoriteMenuCategory", tempMenuCategory);
    }

    public final MenuCategory getFavoriteMenuCategory() {
        String tempMenuCategory = preferences.getString("FavoriteMenuCategory", null);

        if (tempMenuCategory != null) {
            Gson gson = GsonProvider.getGson();
            return gson.fromJson(tempMenuCategory, new MenuCategoryTypeToken().getType());
        } else {
            return null;
        }
    }

    /** The id of the menu category kept in the session (getFavoriteMenuCategory), or null without one. */
    public static String getCategoryId() {
        // Parses the stored category on each call; null when none is stored or it was cleared with
        // null.
        MenuCategory category = getInstance().getFavoriteMenuCategory();
        return category != null ? category.getId() : null;
    }

    public final void setFavoriteMenuItem(MenuItem menuItem) {
        Gson gson = new Gson();
        String tempMenuItem = gson.toJson(menuItem);
        // Like the category setter: a null item is stored as the text "null".
        AppHelper.putPreference(preferences, "FavoriteMenuItem", tempMenuItem);
    }

    public final MenuItem getFavoriteMenuItem() {
        String tempMenuItem = preferences.getString("FavoriteMenuItem", null);

        if (tempMenuItem != null) {
            Gson gson = GsonProvider.getGson();
            return gson.fromJson(tempMenuItem, new MenuItemTypeToken().getType());
        } else {
            return null;
        }
    }

    public final void setDineInTableNumber(String dineInTableNumber) {
        SharedPreferences.Editor editablePreferences = preferences.edit();
        editablePreferences.putString("dineInTableNumber", dineInTableNumber);
        // Saved with commit(), synchronously; getDineInTableNumber returns "" until a number is
        // stored.
        editablePreferences.commit();
    }

    public final String getDineInTableNumber() {
        return preferences.getString("dineInTableNumber", "");
    }

    public final void setUpsell2(boolean upsell) {
        // Stored under the key Upsell; clearCart sets it back to true.
        SharedPreferences.Editor editablePreferences = preferences.edit();
        editablePreferences.putBoolean("Upsell", upsell);
        editablePreferences.apply();
    }

    /**
     * True when a coupon code string is stored or the CampaignPromo JSON parses to a campaign; a
     * campaign cleared with null is stored as the text "null" and counts as absent.
     */
    public final boolean hasCampaignOrCoupon() {
        return getCouponCode() != null || getCampaignPromo() != null;
    }

    public final String getCouponCode() {
        // Null while no coupon is applied; getCartQuantity and updateCartQuantity count the coupon
        // item only while this is non-null.
        return preferences.getString("CouponCode", null);
    }

    /** The applied coupon (its code), or null when none is applied. */
    public final String getCoupon() {
        return getCouponCode();
    }

    public final void setCouponCode(String value) {
        AppHelper.putPreference(preferences, "CouponCode", value);
    }

    public final String getCouponName() {
        return preferences.getString("CouponName", null);
    }

    public final void setCouponName(String value) {
        AppHelper.putPreference(preferences, "CouponName", value);
    }

    public final MenuItem getCouponMenuItem() {
        // Parsed fresh on each call; the coupon item's quantity is what the cart totals add.
        String couponMenuItem = preferences.getString("CouponMenuItem", null);

        if (couponMenuItem != null) {
            Gson gson = GsonProvider.getGson();
            return gson.fromJson(couponMenuItem, new MenuItemOtherTypeToken().getType());
        } else {
            return null;
        }
    }

    public final void setCouponMenuItem(MenuItem value) {
        Gson gson = new Gson();
        // A null item becomes the text "null", read back as null by getCouponMenuItem.
        String couponMenuItemStr = gson.toJson(value);

        AppHelper.putPreference(preferences, "CouponMenuItem", couponMenuItemStr);
    }

    public final void setDigitalCoupons(String coupons) {
        // clearCart stores "" here instead of null.
        AppHelper.putPreference(preferences, "DigitalCoupons", coupons);
    }

    /** Clears the coupon waiting to be added; the code, name and item have their own setters. */
    public final void clearCoupon() {
        clearCouponToAdd();
    }

    public final void setPromotionId(String value) {
        AppHelper.putPreference(preferences, "PromotionId", value);
    }

    public final void setPromotionCode(String value) {
        AppHelper.putPreference(preferences, "PromotionCode", value);
    }

    public final void setPromotionDiscount(String value) {
        AppHelper.putPreference(preferences, "PromotionDiscount", value);
    }

    public final void setPromotionType(String value) {
        AppHelper.putPreference(preferences, "PromotionType", value);
    }

    /** Clears the four promotion fields. */
    public final void resetDiscounts() {
        // Each field goes through putPreference with null, in the same way clearCart clears its
        // text keys.
        setPromotionId(null);
        setPromotionCode(null);
        setPromotionDiscount(null);
        setPromotionType(null);
    }

    public final void setCampaignId(String value) {
        AppHelper.putPreference(preferences, "CampaignId", value);
    }

    public final void setCampaignCode(String value) {
        AppHelper.putPreference(preferences, "CampaignCode", value);
    }

    public final void setBranchId(String value) {
        // BranchId has no getter in this class.
        AppHelper.putPreference(preferences, "BranchId", value);
    }

    /** The branch chosen for the order is the order store, as getSelectedStore reads it. */
    public final void setSelectedBranch(Store store) {
        setOrderStore(store);
    }

    public final void setPromoItem(MenuItem value) {
        // A null item is stored as the text "null".
        Gson gson = new Gson();
        AppHelper.putPreference(preferences, "PromoItem", gson.toJson(value));
    }

    /** Drops the promotion items a campaign or coupon put in the cart and keeps the rest. */
    public final void clearCampaignItems() {
        // Rebuilds the cart without the items whose isPromo() is true; saving through
        // setCartMenuItems also recomputes CartQuantity, which still counts the coupon and
        // campaign items while their keys are set.
        ArrayList<MenuItem> kept = new ArrayList<>();
        for (MenuItem item : getCartMenuItems()) {
            if (!item.isPromo()) {
                kept.add(item);
            }
        }
        setCartMenuItems(kept);
    }

    /** Drops the stored campaigns that wait to be applied. */
    public final void clearCampaignCache() {
        // Both keys end up holding the text "null", which their getters read back as null.
        setInitialCampaign(null);
        setCampaignToAdd(null);
    }

    public final Campaign getCampaignPromo() {
        // The campaign whose promotion item getCartQuantity counts; null when absent or cleared.
        String campaignPromo = preferences.getString("CampaignPromo", null);

        if (campaignPromo != null) {
            Gson gson = GsonProvider.getGson();
            return gson.fromJson(campaignPromo, new CampaignTypeToken().getType());
        } else {
            return null;
        }
    }

    /**
     * Saved with commit(); a null campaign is stored as the text "null".
     */
    public final void setCampaignPromo(Campaign value) {
        Gson gson = new Gson();
        String campaignStr = gson.toJson(value);
        SharedPreferences.Editor editablePreferences = preferences.edit();
        editablePreferences.putString("CampaignPromo", campaignStr);
        editablePreferences.commit();
    }


    public final Campaign getInitialCampaign() {
        // Read by isCampaignApplicable; null when absent or stored as the text "null".
        String campaignPromo = preferences.getString("initial_campaign", null);

        if (campaignPromo != null) {
            Gson gson = GsonProvider.getGson();
            return gson.fromJson(campaignPromo, new CampaignAltTypeToken().getType());
        } else {
            return null;
        }
    }

    /**
     * Saved with commit(); clearCart and clearCampaignCache pass null.
     */
    public final void setInitialCampaign(Campaign value) {
        Gson gson = new Gson();
        String campaignStr = gson.toJson(value);
        SharedPreferences.Editor editablePreferences = preferences.edit();
        editablePreferences.putString("initial_campaign", campaignStr);
        editablePreferences.commit();
    }

    /**
     * Whether the campaign waiting in the session (getInitialCampaign) can still be applied: there is one and its
     * promotion is not already redeemed on this device (isPromotionRedeemed, the check the campaign lists make
     * before they select one).
     */
    public static boolean isCampaignApplicable() {
        Campaign campaign = getInstance().getInitialCampaign();
        return campaign != null && !getInstance().isPromotionRedeemed(campaign.getPromotion());
    }


    /**
     * Saved with commit(); a null value becomes the text "null".
     */
    public final void setCampaignToAdd(CampaignToAdd value) {
        Gson gson = new Gson();
        String campaignStr = gson.toJson(value);
        SharedPreferences.Editor editablePreferences = preferences.edit();
        editablePreferences.putString("CampaignToAdd", campaignStr);
        editablePreferences.commit();
    }

    public final CampaignToAdd getCampaignToAdd() {
        // Null when the key is missing or holds the text "null".
        String campaignPromo = preferences.getString("CampaignToAdd", null);

        if (campaignPromo != null) {
            Gson gson = GsonProvider.getGson();
            return gson.fromJson(campaignPromo, new CampaignToAddTypeToken().getType());
        } else {
            return null;
        }
    }

    /**
     * Gson writes the null as the text "null", so the key stays present but getCouponToAdd parses
     * it to null.
     */
    public final void clearCouponToAdd() {
        Gson gson = new Gson();
        String campaignStr = gson.toJson((Object) null);
        AppHelper.putPreference(preferences, "CouponToAdd", campaignStr);
    }

    public final CouponToAdd getCouponToAdd() {
        // Null both when the key is missing and after clearCouponToAdd.
        String couponPromo = preferences.getString("CouponToAdd", null);

        if (couponPromo != null) {
            Gson gson = GsonProvider.getGson();
            return gson.fromJson(couponPromo, new CouponToAddTypeToken().getType());
        } else {
            return null;
        }
    }

    public final Promotion getCampaignPromotion() {
        // One of the three campaign keys that must all be set before the promotion item counts
        // toward the cart quantity.
        String campaignPromotion = preferences.getString("CampaignPromotion", null);

        if (campaignPromotion != null) {
            Gson gson = GsonProvider.getGson();
            return gson.fromJson(campaignPromotion, new PromotionTypeToken().getType());
        } else {
            return null;
        }
    }

    /**
     * Saved with commit(); clearCart passes null, stored as the text "null".
     */
    public final void setCampaignPromotion(Promotion value) {
        Gson gson = new Gson();
        String campaignStr = gson.toJson(value);
        SharedPreferences.Editor editablePreferences = preferences.edit();
        editablePreferences.putString("CampaignPromotion", campaignStr);
        editablePreferences.commit();
    }

    public final MenuItem getCampaignPromotionMenuItem() {
        // Its quantity is added to the cart totals only while CampaignPromo and CampaignPromotion
        // also parse to non-null values.
        String campaignPromotionMenuItem = preferences.getString("CampaignPromotionMenuItem", null);

        if (campaignPromotionMenuItem != null) {
            Gson gson = GsonProvider.getGson();
            return gson.fromJson(campaignPromotionMenuItem, new MenuItemAltTypeToken().getType());
        } else {
            return null;
        }
    }

    /**
     * Saved with commit(); a null item becomes the text "null".
     */
    public final void setCampaignPromotionMenuItem(MenuItem value) {
        Gson gson = new Gson();
        String campaignStr = gson.toJson(value);
        SharedPreferences.Editor editablePreferences = preferences.edit();
        editablePreferences.putString("CampaignPromotionMenuItem", campaignStr);
        editablePreferences.commit();
    }

    /**
     * Each call parses a new list, so edits to the returned items are lost unless the list is
     * passed back to setCartMenuItems.
     */
    public final ArrayList<MenuItem> getCartMenuItems() {
        String cartStr = preferences.getString("CartMenuItems", null);

        ArrayList<MenuItem> cartMenuItems = null;

        if (cartStr != null) {
            Gson gson = GsonProvider.getGson();
            cartMenuItems = gson.fromJson(cartStr, new MenuItemListTypeToken2().getType());
        } else {
            cartMenuItems = new ArrayList<>();
        }

        return cartMenuItems;

    }

    /**
     * The quantity is computed and stored before the items themselves, through a separate write;
     * cartMenuItems must not be null, since updateCartQuantity iterates it.
     */
    public final void setCartMenuItems(ArrayList<MenuItem> cartMenuItems) {
        Gson gson = new Gson();
        String orderString = gson.toJson(cartMenuItems);
        // update quantity
        updateCartQuantity(cartMenuItems);
        // save state of object

        AppHelper.putPreference(preferences, "CartMenuItems", orderString);
    }


    public final boolean isOnboarded() {
        // False until the onboarding flag has been stored.
        return preferences.getBoolean("Onboarding", false);
    }

    public final String getColorMain() {
        // A fixed hex colour is the fallback when no main colour is stored.
        return preferences.getString("ColorMain", "#0064AC");
    }


    public final Application getApplication() {
        // Parsed on every call; isDeliveryEnabled and hasOrderTypeMenus call it again each time.
        String applicationStr = preferences.getString("Application", null);

        if (applicationStr != null) {
            Gson gson = GsonProvider.getGson();
            return gson.fromJson(applicationStr, new ApplicationTypeToken2().getType());
        } else {
            return null;
        }
    }

    public final boolean isPreselectedBranch() {
        // False until setPreselectedBranchEnabled stores true.
        return preferences.getBoolean("PreselectedBranch", false);
    }

    public final void setPreselectedBranchEnabled(boolean value) {
        SharedPreferences.Editor editablePreferences = preferences.edit();
        editablePreferences.putBoolean("PreselectedBranch", value);
        editablePreferences.apply();
    }

    public final void setIntegration(Integration value) {
        // A null integration is stored as the text "null".
        Gson gson = new Gson();
        String integrationStr = gson.toJson(value);
        AppHelper.putPreference(preferences, "Integration", integrationStr);
    }

    public final Integration getIntegration() {
        String integrationStr = preferences.getString("Integration", null);

        if (integrationStr != null) {
            Gson gson = GsonProvider.getGson();
            return gson.fromJson(integrationStr, new IntegrationTypeToken().getType());
        } else {
            return null;
        }
    }

    public final SupportedCountry getCountry() {
        // Null when no country is stored or it was stored as null.
        String countryStr = preferences.getString("Country", null);

        if (countryStr != null) {
            Gson gson = GsonProvider.getGson();
            return gson.fromJson(countryStr, new SupportedCountryTypeToken().getType());
        } else {
            return null;
        }
    }

    /**
     * Written with a plain Gson and read back through GsonProvider.
     */
    public final void setCountry(SupportedCountry country) {
        Gson gson = new Gson();
        String countryStr = gson.toJson(country);
        AppHelper.putPreference(preferences, "Country", countryStr);
    }

    /**
     * The Translations key holds a JSON object mapping each text key to an object of locale
     * strings. The locale is chosen from DynamicHolder: en_US for English, fr for French, ar_SA
     * otherwise. Example: {"Cart":{"fr":"Panier",...}} with French selected returns "Panier". A
     * missing key, a non-object entry or a missing locale field keeps defValue, the last two
     * through the caught JSONException.
     */
    public final String translateOrDefault(String key, String defValue) {

        JSONObject translationObject;
        String translatedText = defValue;
        String translationsString = preferences.getString("Translations", null);

        if (translationsString != null) {
            try {
                translationObject = new JSONObject(translationsString);
                if (translationObject.has(key)) {
                    translationObject = translationObject.getJSONObject(key);
                    if (translationObject != null) {
                        if (DynamicHolder.getInstance().isEnglish()) {
                            translatedText = translationObject.getString("en_US");
                        } else if (DynamicHolder.getInstance().isFrench()) {
                            translatedText = translationObject.getString("fr");
                        } else {
                            translatedText = translationObject.getString("ar_SA");
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return translatedText;
    }


    /**
     * Always takes en_US, whatever language is selected; a missing key or a missing en_US field
     * returns defValue.
     */
    public final String getEnglishTranslation(String key, String defValue) {

        JSONObject translationObject;
        String translatedText = defValue;
        String translationsString = preferences.getString("Translations", null);

        if (translationsString != null) {
            try {
                translationObject = new JSONObject(translationsString);
                if (translationObject.has(key)) {
                    translationObject = translationObject.getJSONObject(key);
                    if (translationObject != null) {
                        translatedText = translationObject.getString("en_US");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return translatedText;
    }

    /**
     * Always takes ar_SA, whatever language is selected; a missing key or a missing ar_SA field
     * returns defValue.
     */
    public final String getArabicTranslation(String key, String defValue) {

        JSONObject translationObject;
        String translatedText = defValue;
        String translationsString = preferences.getString("Translations", null);

        if (translationsString != null) {
            try {
                translationObject = new JSONObject(translationsString);
                if (translationObject.has(key)) {
                    translationObject = translationObject.getJSONObject(key);
                    if (translationObject != null) {
                        translatedText = translationObject.getString("ar_SA");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return translatedText;
    }

    /**
     * Same lookup as translateOrDefault, but the key itself is the fallback:
     * translate("checkout_title") with no entry, or without the needed locale, returns
     * "checkout_title".
     */
    public final String translate(String key) {

        JSONObject translationObject;
        String translatedText = key;
        String translationsString = preferences.getString("Translations", null);

        if (translationsString != null) {
            try {
                translationObject = new JSONObject(translationsString);
                if (translationObject.has(key)) {
                    translationObject = translationObject.getJSONObject(key);
                    if (translationObject != null) {
                        if (DynamicHolder.getInstance().isEnglish()) {
                            translatedText = translationObject.getString("en_US");
                        } else if (DynamicHolder.getInstance().isFrench()) {
                            translatedText = translationObject.getString("fr");
                        } else {
                            translatedText = translationObject.getString("ar_SA");
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return translatedText;
    }

    /** The name most callers use for translate. */
    public final String getTranslations(String key) {
        return translate(key);
    }

    /** The name most callers use for translateOrDefault. */
    public final String getTranslations(String key, String defValue) {
        return translateOrDefault(key, defValue);
    }

    /**
     * This pair and getTranslationOrDefault delegate in the same way as getTranslations, so every
     * name gives the same text for the same key and language.
     */
    public final String getTranslation(String key) {
        return translate(key);
    }

    public final String getTranslation(String key, String defValue) {
        return translateOrDefault(key, defValue);
    }

    public final String getTranslationOrDefault(String key, String defValue) {
        return translateOrDefault(key, defValue);
    }

    /** The analytics SDK's base URL, kept in the capillary settings as hydra_base_url. */
    public final String getCapillaryBaseUrl() {
        return getHydraBaseUrl();
    }

    /** The store chosen for the order. */
    public final Store getSelectedStore() {
        return getOrderStore();
    }

    public final ArrayList<CarColor> getVehicleColors() {
        // A missing key gives an empty list; VehicleColor has no setter in this class.
        ArrayList carColors = null;

        String categoriesString = preferences.getString("VehicleColor", null);

        if (categoriesString != null) {
            Gson gson = GsonProvider.getGson();
            carColors = gson.fromJson(categoriesString, new CarColorListTypeToken().getType());
        } else {
            carColors = new ArrayList<>();
        }

        return carColors;

    }

    public final ArrayList<CarMaker> getVehicleBrands() {
        // A missing key gives an empty list; VehicleBrands has no setter in this class.
        ArrayList vehicleBrands = null;

        String categoriesString = preferences.getString("VehicleBrands", null);

        if (categoriesString != null) {
            Gson gson = GsonProvider.getGson();
            vehicleBrands = gson.fromJson(categoriesString, new CarMakerListTypeToken().getType());
        } else {
            vehicleBrands = new ArrayList<>();
        }

        return vehicleBrands;

    }


    public final HashMap getMenuCategories() {
        // Parsed through MenuCategorySetMapTypeToken; a missing key or malformed JSON gives a new
        // empty map.
        String categoriesString = preferences.getString("MenuCategories", null);

        if (categoriesString != null) {
            try {
                Gson gson = GsonProvider.getGson();
                return gson.fromJson(categoriesString, new MenuCategorySetMapTypeToken().getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return new HashMap<>();
    }


    public final void setModeKey(int modeKey) {
        // Applied asynchronously; getModeKey returns 1 until a value is stored.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("MODE_KEY", modeKey);
        editor.apply();
    }

    /** The mode picked on the selection screen: 1 quick order, 2 subscriptions. */
    public final int getModeKey() {
        return preferences.getInt("MODE_KEY", 1);
    }

    public final void setLastOrderId(String lastOrderId) {
        // clearCart and clearPendingOrderId both pass null here.
        AppHelper.putPreference(preferences, "lastOrderId", lastOrderId);
    }

    /**
     * The order placed last (setLastOrderId: checkout's showOrderType, the newest order of the history) while the
     * cart it came from is kept; clearing the cart after an order drops it. Null when none is stored.
     */
    public final String getPendingOrderId() {
        return preferences.getString("lastOrderId", null);
    }

    /** Drops the stored order id, so the upsell cancels that order only once. */
    public final void clearPendingOrderId() {
        setLastOrderId(null);
    }

    public final String getLoyaltyIframeToken() {
        // Returns "" when no token is stored; clearCart writes null through setLoyaltyIframeToken.
        return preferences.getString("loyalty_iframe_token", "");
    }

    public final void setLoyaltyIframeToken(String token) {
        AppHelper.putPreference(preferences, "loyalty_iframe_token", token);
    }

    public final int getLoyaltyPointsEarnable(String restaurantId) {
        // Each restaurant has its own key: for id "r42" the key is "LoyaltyPointsEarnable_r42",
        // and an absent key gives 0.
        String key = "LoyaltyPointsEarnable_" + restaurantId;
        return preferences.getInt(key, 0);
    }

    public final List getLoyaltyTiers() {
        List tiers = new ArrayList<>();
        String serializedTiers = preferences.getString("loyalty_tiers", "");

        // An empty string, the default for a missing key, skips parsing and returns the empty list
        // created above.
        if (!serializedTiers.isEmpty()) {
            return GsonProvider.getGson().fromJson(serializedTiers, new LoyaltyTierListTypeToken());
        }

        return tiers;
    }


    /**
     * Writes any string under any key, sharing the same preferences as the typed accessors, so a
     * key used by them can be overwritten here.
     */
    public final void setRawPreference(String key, String value) {
        AppHelper.putPreference(preferences, key, value);
    }


    /**
     * Looks for a cart item configured the same way as menuItem and merges into it. An item
     * matches when it has the same id and equal sizes, drinks, fries, visible modifiers with
     * quantities, removed ingredients and, for combos, the combo entry at comboIndex. On the first
     * match, menuItem's quantity is added and the loop stops. The result is whether a match was
     * found together with the parsed, possibly changed, list; nothing is saved here, so the caller
     * must store the list.
     */
    public final Pair<Boolean, ArrayList<MenuItem>> findMatchingCartItem(int index, MenuItem menuItem) {
        boolean itemFound = false;

        ArrayList<MenuItem> tempCartMenuItems = new ArrayList<>();

        String cartStr = preferences.getString("CartMenuItems", null);
        // Parses the cart freshly, so changes made below affect only this copy until a caller
        // saves it.
        ArrayList<MenuItem> cartMenuItems = cartStr != null ? GsonProvider.getGson().fromJson(cartStr, new MenuItemListCopyTypeToken().getType()) : tempCartMenuItems;

        for (MenuItem cartItem : cartMenuItems) {

            // Skips the element whose position, as indexOf finds it, equals index; addCartItem
            // passes -1, so no element is skipped.
            if (index == cartMenuItems.indexOf(cartItem)) {
                continue;
            }

            // The favorite flag is copied onto every cart item with the same id that is reached,
            // even one whose configuration then fails to match.
            if (Objects.equals(cartItem.getId(), menuItem.getId()) && menuItem.isFavorite()) {
                cartItem.setFavorite(true);
            }

            // menuItem's id must be non-null, since equals is called on it directly.
            if (menuItem.getId().equals(cartItem.getId())) {

                // position of the last matching size, used to pick the combo entry below
                int comboIndex = 0;

                // Items without sizes on either side match on size. Otherwise one selected size
                // shared by both is enough, and once found, later sizes cannot undo it. Example:
                // cart sizes [S, M, L] with M selected in both: S moves sizePosition to 1, then M
                // matches, so comboIndex becomes 1.
                if (OrderItemUtils.sizeCount(menuItem) == 0 && OrderItemUtils.sizeCount(cartItem) == 0) {
                    itemFound = true;
                } else {
                    itemFound = false;
                    Iterator menuIterator = OrderItemUtils.sizesIterator(menuItem);
                    Iterator cartIterator;
                    int sizePosition = 0;

                    while (menuIterator.hasNext()) {
                        ModifierItem size = (ModifierItem) menuIterator.next();
                        if (size.getAttributes().isSelected()) {
                            cartIterator = OrderItemUtils.sizesIterator(cartItem);

                            while (cartIterator.hasNext()) {
                                ModifierItem cartSize = (ModifierItem) cartIterator.next();

                                if (cartSize.getAttributes().isSelected() && cartSize.getId().equals(size.getId())) {
                                    itemFound = true;
                                    comboIndex = sizePosition;
                                    break;
                                }
                                sizePosition += 1;
                            }
                        }
                    }
                }
                // When either side has drink options, a match needs at least one drink that is
                // selected in the new item and also selected, with the same id, in the cart item;
                // options with nothing selected fail.
                if (itemFound) {
                    if (menuItem.getDrinks().getModifierItems().size() == 0 && cartItem.getDrinks().getModifierItems().size() == 0) {
                        itemFound = true;
                    } else {
                        itemFound = false;
                        Iterator menuIterator = OrderItemUtils.drinksIterator(menuItem);
                        Iterator cartIterator;

                        while (menuIterator.hasNext()) {
                            ModifierItem drinkItem = (ModifierItem) menuIterator.next();
                            if (drinkItem.getAttributes().isSelected()) {

                                cartIterator = OrderItemUtils.drinksIterator(cartItem);

                                while (cartIterator.hasNext()) {
                                    ModifierItem cartDrinkItem = (ModifierItem) cartIterator.next();

                                    if (cartDrinkItem.getAttributes().isSelected() && cartDrinkItem.getId().equals(drinkItem.getId())) {
                                        itemFound = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                // Uses the same rule as drinks: with fries options on either side, at least one
                // selected fries id must be selected on both.
                if (itemFound) {
                    if (menuItem.getFries().getModifierItems().size() == 0 && cartItem.getFries().getModifierItems().size() == 0) {
                        itemFound = true;
                    } else {
                        itemFound = false;
                        Iterator menuIterator = OrderItemUtils.friesIterator(menuItem);
                        Iterator cartIterator;

                        while (menuIterator.hasNext()) {
                            ModifierItem friesItem = (ModifierItem) menuIterator.next();
                            if (friesItem.getAttributes().isSelected()) {
                                cartIterator = OrderItemUtils.friesIterator(cartItem);

                                while (cartIterator.hasNext()) {
                                    ModifierItem cartFriesItem = (ModifierItem) cartIterator.next();

                                    if (cartFriesItem.getAttributes().isSelected() && cartFriesItem.getId().equals(friesItem.getId())) {
                                        itemFound = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }


                if (itemFound) {

                    // Groups whose visibility initial value is "hidden", in any case, are skipped
                    // on both sides. The selected modifier ids must form the same set and each
                    // pair must have equal quantities. Example: new {cheese×2} against cart
                    // {cheese×1} fails. An id repeated across groups keeps only its last item in
                    // each map.
                    if (menuItem.getModifierGroups().size() == 0 && cartItem.getModifierGroups().size() == 0) {
                        itemFound = true;
                    } else {
                        HashMap<String, ModifierItem> modifierMap = new HashMap<>();
                        HashMap<String, ModifierItem> cartModifierMap = new HashMap<>();

                        for (ModifierGroup modifierGroup : menuItem.getModifierGroups()) {
                            VisibilityConfig hiddenConfig = modifierGroup.getAttributes().getVisibilityConfig();

                            if(hiddenConfig != null && hiddenConfig.getInitialValue() != null && hiddenConfig.getInitialValue().equalsIgnoreCase("hidden")){
                                continue;
                            }

                            for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                                if (modifierItem.getAttributes().isSelected()) {
                                    modifierMap.put(modifierItem.getId(), modifierItem);
                                }
                            }
                        }

                        for (ModifierGroup modifierGroup : cartItem.getModifierGroups()) {
                            VisibilityConfig hiddenConfig = modifierGroup.getAttributes().getVisibilityConfig();

                            if(hiddenConfig != null && hiddenConfig.getInitialValue() != null && hiddenConfig.getInitialValue().equalsIgnoreCase("hidden")){
                                continue;
                            }

                            for (ModifierItem modifierItem : modifierGroup.getModifierItems()) {
                                if (modifierItem.getAttributes().isSelected()) {
                                    cartModifierMap.put(modifierItem.getId(), modifierItem);
                                }
                            }
                        }

                        itemFound = modifierMap.size() == cartModifierMap.size() && modifierMap.keySet().containsAll(cartModifierMap.keySet()) && cartModifierMap.keySet().containsAll(modifierMap.keySet());
                        if (itemFound) {
                            for (String key : modifierMap.keySet()) {
                                ModifierItem item = modifierMap.get(key);
                                ModifierItem cartItemModifier = cartModifierMap.get(key);

                                itemFound = item.getAttributes().getQuantity() == cartItemModifier.getAttributes().getQuantity();
                                if (!itemFound) break;
                            }
                        }
                    }
                }

                if (itemFound) {
                    // Only deselected (removed) ingredients are compared, as id sets. Example:
                    // both removed onion, a match; one removed onion and the other pickles, no
                    // match.
                    if (menuItem.getIngredients().size() == 0 && cartItem.getIngredients().size() == 0) {
                        itemFound = true;
                    } else {
                        Set<String> removedIngredients = new HashSet<>();
                        Set<String> cartRemovedIngredients = new HashSet<>();

                        for (Ingredient ingredient : menuItem.getIngredients()) {
                            if (!ingredient.getAttributes().isSelected()) {
                                removedIngredients.add(ingredient.getId());
                            }
                        }

                        for (Ingredient ingredient : cartItem.getIngredients()) {
                            if (!ingredient.getAttributes().isSelected()) {
                                cartRemovedIngredients.add(ingredient.getId());
                            }
                        }

                        itemFound = removedIngredients.size() == cartRemovedIngredients.size() && removedIngredients.containsAll(cartRemovedIngredients) && cartRemovedIngredients.containsAll(removedIngredients);
                    }
                }

                // Runs only while both items are combos and everything above matched, and compares
                // only the combo entry at comboIndex. Components and their items are paired by
                // position; any exception in this block, such as an index beyond one side's list,
                // is printed and leaves itemFound as last set.
                try{
                    if(menuItem.isCombo && cartItem.isCombo && itemFound) {

                        if (menuItem.combo.size() == cartItem.combo.size()) {

                            if(!menuItem.combo.get(comboIndex).components.isEmpty() && !cartItem.combo.get(comboIndex).components.isEmpty()) {

                                if (menuItem.combo.get(comboIndex).components.size() == cartItem.combo.get(comboIndex).components.size()) {
                                    int menuSize = menuItem.combo.get(comboIndex).components.size();
                                    int componentIndex = 0;
                                    // only the first modifier group reached in the combo is compared
                                    boolean modifierGroupCompared = false;

                                    while(componentIndex < menuSize){
                                        if(!menuItem.combo.get(comboIndex).components.get(componentIndex).items.isEmpty() && !cartItem.combo.get(comboIndex).components.get(componentIndex).items.isEmpty() && menuItem.combo.get(comboIndex).components.get(componentIndex).items.size() == cartItem.combo.get(comboIndex).components.get(componentIndex).items.size()){

                                            int menuItemsSize = menuItem.combo.get(comboIndex).components.get(componentIndex).items.size();
                                            int menuItemsIndex = 0;

                                            while (menuItemsIndex < menuItemsSize) {
                                                // Both items selected at the same position must also
                                                // have the same id, ignoring case; a selection on
                                                // only one side fails the match.
                                                if(menuItem.combo.get(comboIndex).components.get(componentIndex).items.get(menuItemsIndex).selected && cartItem.combo.get(comboIndex).components.get(componentIndex).items.get(menuItemsIndex).selected){

                                                    if(menuItem.combo.get(comboIndex).components.get(componentIndex).items.get(menuItemsIndex).id.equalsIgnoreCase(cartItem.combo.get(comboIndex).components.get(componentIndex).items.get(menuItemsIndex).id)){

                                                        if(!menuItem.combo.get(comboIndex).components.get(componentIndex).items.get(menuItemsIndex).modifierGroups.isEmpty() && !cartItem.combo.get(comboIndex).components.get(componentIndex).items.get(menuItemsIndex).modifierGroups.isEmpty()){

                                                            if(menuItem.combo.get(comboIndex).components.get(componentIndex).items.get(menuItemsIndex).modifierGroups.size() == cartItem.combo.get(comboIndex).components.get(componentIndex).items.get(menuItemsIndex).modifierGroups.size()){

                                                                for (int menuModifiy = 0; menuModifiy < menuItem.combo.get(comboIndex).components.get(componentIndex).items.get(menuItemsIndex).modifierGroups.size(); menuModifiy++) {

                                                                    HashSet<String> hashSetModiy = new HashSet<>();
                                                                    HashSet<String> cartSetModiy = new HashSet<>();

                                                                    ArrayList<ModifierItem> modifierItems = new ArrayList<>();
                                                                    ArrayList<ModifierItem> cartModifierItems = new ArrayList<>();

                                                                    // Pairs modifier items by position, up to the cart
                                                                    // group's item count, and keeps only those selected
                                                                    // with a non-zero quantity.
                                                                    for (int itemsModifiy = 0; itemsModifiy < cartItem.combo.get(comboIndex).components.get(componentIndex).items.get(menuItemsIndex).modifierGroups.get(menuModifiy).getModifierItems().size(); itemsModifiy++) {
                                                                        ModifierItem modifierItem = menuItem.combo.get(comboIndex).components.get(componentIndex).items.get(menuItemsIndex).modifierGroups.get(menuModifiy).getModifierItems().get(itemsModifiy);
                                                                        ModifierItem cartModifierItem = cartItem.combo.get(comboIndex).components.get(componentIndex).items.get(menuItemsIndex).modifierGroups.get(menuModifiy).getModifierItems().get(itemsModifiy);

                                                                        if(modifierItem.getAttributes().isSelected() && modifierItem.getAttributes().getQuantity() != 0){
                                                                            hashSetModiy.add(modifierItem.getId());
                                                                            modifierItems.add(modifierItem);
                                                                        }

                                                                        if(cartModifierItem.getAttributes().isSelected() && cartModifierItem.getAttributes().getQuantity() != 0){
                                                                            cartSetModiy.add(cartModifierItem.getId());
                                                                            cartModifierItems.add(cartModifierItem);
                                                                        }

                                                                    }

                                                                    // Only the first modifier group reached anywhere in
                                                                    // the combo is compared; later groups are collected
                                                                    // but not checked.
                                                                    if(!modifierGroupCompared){

                                                                        // Equal sizes plus one containsAll make the two id
                                                                        // sets equal; the quantities are then compared id by
                                                                        // id.
                                                                        itemFound = hashSetModiy.size() == cartSetModiy.size() && hashSetModiy.containsAll(cartSetModiy) ;

                                                                        if (itemFound) {

                                                                            for (int itemsModifiy = 0; itemsModifiy < modifierItems.size(); itemsModifiy++) {
                                                                                ModifierItem item = modifierItems.get(itemsModifiy);

                                                                                for (int cartItemsModifiy = 0; cartItemsModifiy < cartModifierItems.size(); cartItemsModifiy++) {
                                                                                    ModifierItem cartItemModifier = cartModifierItems.get(cartItemsModifiy);
                                                                                    if (!Objects.equals(item.getId(), cartItemModifier.getId())) continue;

                                                                                    itemFound = item.getAttributes().getQuantity() == cartItemModifier.getAttributes().getQuantity();

                                                                                    if (!itemFound) break;
                                                                                }

                                                                                if (!itemFound) break;
                                                                            }
                                                                        }

                                                                        modifierGroupCompared = true;
                                                                    }

                                                                }

                                                            }else {
                                                                itemFound = false;
                                                                break;
                                                            }
                                                        }else {
                                                            // At least one side has no modifier groups; equal
                                                            // counts mean both are empty, and the comparison
                                                            // goes on, while any difference fails.
                                                            if(cartItem.combo.get(comboIndex).components.get(componentIndex).items.get(menuItemsIndex).modifierGroups.size() == menuItem.combo.get(comboIndex).components.get(componentIndex).items.get(menuItemsIndex).modifierGroups.size()){

                                                            }else{
                                                                itemFound = false;
                                                                break;
                                                            }
                                                        }

                                                    }else {
                                                        itemFound = false;
                                                        break;
                                                    }

                                                }else if(menuItem.combo.get(comboIndex).components.get(componentIndex).items.get(menuItemsIndex).selected && !cartItem.combo.get(comboIndex).components.get(componentIndex).items.get(menuItemsIndex).selected){

                                                    itemFound = false;
                                                    break;

                                                }else if(!menuItem.combo.get(comboIndex).components.get(componentIndex).items.get(menuItemsIndex).selected && cartItem.combo.get(comboIndex).components.get(componentIndex).items.get(menuItemsIndex).selected){

                                                    itemFound = false;
                                                    break;

                                                }
                                                menuItemsIndex++;
                                            }


                                        }else if (cartItem.combo.get(comboIndex).components.get(componentIndex).items.size() != menuItem.combo.get(comboIndex).components.get(componentIndex).items.size()) {
                                            itemFound = false;
                                            break;
                                        }

                                        componentIndex++;
                                    }

                                }else {
                                    itemFound = false;
                                }
                            }


                        }else {
                            itemFound = false;
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            // Merges into the matched item: a cart quantity of 2 plus a new quantity of 1 becomes
            // 3. For an upsell item, the upsell quantity starts at the new quantity when the cart
            // item was not an upsell, and otherwise grows by it (1 plus 2 gives 3).
            if (itemFound) {
                int quantity = cartItem.getAttributes().getQuantity();
                int newQuantity = menuItem.getAttributes().getQuantity() + quantity;

                cartMenuItems.get(cartMenuItems.indexOf(cartItem)).getAttributes().setQuantity(newQuantity);

                if (menuItem.getAttributes().isUpsell()) {
                    if (!cartItem.getAttributes().isUpsell()) {
                        cartItem.getAttributes().setUpsellQuantity(menuItem.getAttributes().getQuantity());
                    } else {
                        cartItem.getAttributes().setUpsellQuantity(cartItem.getAttributes().getUpsellQuantity() + menuItem.getAttributes().getQuantity());
                    }

                    cartItem.getAttributes().setUpsell(true);
                }
                // Stops at the first match, so at most one cart item is changed.
                break;
            }
        }

        // itemFound is false whenever the loop ends without a match, because every same-id
        // comparison that fails sets it false and items with other ids never change it.
        return new Pair<>(itemFound, cartMenuItems);
    }

    /**
     * Merges the item into a matching cart line or appends it, then saves the list and the
     * recomputed CartQuantity, the same two writes setCartMenuItems makes.
     */
    public final void addCartItem(MenuItem menuItem) {
        Pair<Boolean, ArrayList<MenuItem>> result = findMatchingCartItem(-1, menuItem);
        if (!result.first) { // Item not found in the cart
            result.second.add(menuItem);
        }

        // Copy the notes when the cart holds a single item
        if (!menuItem.getAttributes().getNotes().isEmpty() && result.second.size() == 1) {
            result.second.get(0).getAttributes().setNotes(menuItem.getAttributes().getNotes());
        }

        String orderString = new Gson().toJson(result.second);
        updateCartQuantity(result.second);

        AppHelper.putPreference(preferences, "CartMenuItems", orderString);
    }


    /**
     * Stores only the attributes sub-object under CAPILLARY_POPUP; data without it throws
     * JSONException before anything is applied.
     */
    public final void setCapillaryPopup(JSONObject data) throws JSONException {
        SharedPreferences.Editor editablePreferences = preferences.edit();
        editablePreferences.putString("CAPILLARY_POPUP", data.getJSONObject("attributes").toString());
        editablePreferences.apply();
    }

    /**
     * False without a stored application; otherwise true when the application's order-type menus
     * are not empty.
     */
    public final boolean hasOrderTypeMenus() {
        Application app = getApplication();
        if (app == null) return false;

        app.getAttributes();
        return !app.getAttributes().getOrderTypeMenus().isEmpty();
    }

}
