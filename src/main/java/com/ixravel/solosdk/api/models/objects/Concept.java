/*
 * Holds a concept's settings: identity, phone and currency rules, delivery and pick-up amounts,
 * VAT data, ordering and cart limits, login options, service charges and languages. Each private
 * field is bound to a hyphenated JSON key by Gson's @SerializedName and has a getter and setter;
 * most strings start as "", lists as empty ArrayLists and primitives as 0 or false. Four getters
 * (currency format, languages, primary language, social login option) replace a null field with a
 * default; every other getter returns the field as stored, null included. parse returns
 * ModelParser.parseFlat's result and leaves the receiver unchanged.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ModelParser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The concept (brand) of the application: its settings, read flat from the resource's attributes.
 */
public class Concept implements Serializable {
    /**
     * As a Serializable class, every non-transient field value, including the AllowedCountries and
     * ServiceCharge elements, must itself be serializable or writing a Concept throws
     * NotSerializableException. No serialVersionUID is declared, so the JVM derives one from the
     * class's shape, and adding or removing a field makes Concepts serialized before the change
     * fail to read back.
     */
    @SerializedName("id")
    private String id = "";
    @SerializedName("name")
    private String name = "";
    @SerializedName("logo")
    private String logo = "";
    @SerializedName("dialing-code")
    private String dialingCode = "";
    @SerializedName("country")
    private String country = "";
    @SerializedName("currency-code")
    private String currencyCode = "";
    @SerializedName("currency-symbol")
    private String currencySymbol = "";
    @SerializedName("currency-format")
    private CurrencyFormat currencyFormat = CurrencyFormat.currencyCodeAmount;
    /**
     * decimalPlaces and otpLength are primitive ints, read as 0 when absent.
     */
    @SerializedName("decimal-places")
    private int decimalPlaces;
    @SerializedName("otp-length")
    private int otpLength;
    @SerializedName("mobile-format")
    private String mobileFormat = "";
    /**
     * Returned live by getAllowedCountries; setting null makes that getter return null, unlike
     * languages, whose getter substitutes an empty list.
     */
    @SerializedName("allowed-countries")
    private List<AllowedCountries> allowedCountries = new ArrayList<>();
    /**
     * This and the other double fields through maximumOrderAmountCash read 0.0 when their key is
     * missing, the same as an explicit zero, so an absent setting cannot be told from a zero one.
     */
    @SerializedName("delivery-charge")
    private double deliveryCharge;
    @SerializedName("minimum-order-amount-free-delivery")
    private double minimumOrderAmountFreeDelivery;
    @SerializedName("special-delivery-price")
    private double specialDeliveryPrice;
    @SerializedName("delivery-minimum")
    private double deliveryMinimum;
    @SerializedName("pick-up-minimum")
    private double pickUpMinimum;
    @SerializedName("vat-rate")
    private double vatRate;
    @SerializedName("vat-type")
    private String vatType = "";
    @SerializedName("vat-number")
    private String vatNumber = "";
    @SerializedName("vat-certificate-url")
    private String vatCertificateUrl = "";
    @SerializedName("maximum-order-amount-cash")
    private double maximumOrderAmountCash;
    /**
     * Stored independently of allowAdvanceOrder; nothing here forces it to 0 when that flag is
     * false.
     */
    @SerializedName("max-days-allowed-in-advance-order")
    private int maxDaysAllowedInAdvanceOrder;
    @SerializedName("allow-advance-order")
    private boolean allowAdvanceOrder;
    @SerializedName("default-schedule-delivery-time")
    private int defaultScheduleDeliveryTime;
    @SerializedName("login-option")
    private String loginOption = "";
    @SerializedName("default-menu-id")
    private String defaultMenuId = "";
    @SerializedName("feedback-redirect-url")
    private String feedbackRedirectUrl = "";
    /**
     * A boxed Long with no initializer: null when the key is absent or null, and unboxing it into
     * a long then throws NullPointerException, so test for null first.
     */
    @SerializedName("abandoned-cart-alert-value")
    private Long abandonedCartAlertValue;
    /**
     * cartExpiryMinutes and promptRatingSeconds are primitive ints, so each reads 0 when its key
     * is missing.
     */
    @SerializedName("cart-expiry-minutes")
    private int cartExpiryMinutes;
    @SerializedName("prompt-rating-seconds")
    private int promptRatingSeconds;
    /**
     * Returned live by getServiceCharges, so edits through the getter change this concept.
     */
    @SerializedName("service-charges")
    private List<ServiceCharge> serviceCharges = new ArrayList<>();
    @SerializedName("key")
    private String key = "";
    @SerializedName("languages")
    private List<String> languages = new ArrayList<>();
    @SerializedName("primary-language")
    private String primaryLanguage = "";
    /**
     * Unlike the other language fields, it has no initializer and its getter has no null guard.
     */
    @SerializedName("secondary-language")
    private String secondaryLanguage;
    @SerializedName("social-login-option")
    private String socialLoginOption = "";
    /**
     * Primitive, so a missing key reads false.
     */
    @SerializedName("is-cart-items-notes-enabled")
    private boolean cartItemsNotesEnabled;
    @SerializedName("order-cancellation-max-status")
    private int orderCancellationMaxStatus;

    /**
     * Gson calls a no-argument constructor when one exists, so the initializers above stay in
     * effect for keys the JSON omits.
     */
    public Concept() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getDialingCode() {
        return dialingCode;
    }

    public void setDialingCode(String dialingCode) {
        this.dialingCode = dialingCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    /** Where the currency goes beside an amount; never null (a concept without it puts the code first). */
    public CurrencyFormat getCurrencyFormat() {
        // Example: "currency-format": null in the JSON leaves the field null and this returns
        // currencyCodeAmount; a name such as "x" ends the same way, since Gson's enum adapter
        // yields null for a name matching none of the four constants.
        return currencyFormat == null ? CurrencyFormat.currencyCodeAmount : currencyFormat;
    }

    public void setCurrencyFormat(CurrencyFormat currencyFormat) {
        // Accepts null; the getter then falls back to currencyCodeAmount.
        this.currencyFormat = currencyFormat;
    }

    public int getDecimalPlaces() {
        return decimalPlaces;
    }

    public void setDecimalPlaces(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
    }

    public int getOtpLength() {
        return otpLength;
    }

    public void setOtpLength(int otpLength) {
        this.otpLength = otpLength;
    }

    public String getMobileFormat() {
        return mobileFormat;
    }

    public void setMobileFormat(String mobileFormat) {
        this.mobileFormat = mobileFormat;
    }

    public List<AllowedCountries> getAllowedCountries() {
        return allowedCountries;
    }

    public void setAllowedCountries(List<AllowedCountries> allowedCountries) {
        this.allowedCountries = allowedCountries;
    }

    public double getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(double deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public double getMinimumOrderAmountFreeDelivery() {
        return minimumOrderAmountFreeDelivery;
    }

    public void setMinimumOrderAmountFreeDelivery(double minimumOrderAmountFreeDelivery) {
        this.minimumOrderAmountFreeDelivery = minimumOrderAmountFreeDelivery;
    }

    public double getSpecialDeliveryPrice() {
        return specialDeliveryPrice;
    }

    public void setSpecialDeliveryPrice(double specialDeliveryPrice) {
        this.specialDeliveryPrice = specialDeliveryPrice;
    }

    public double getDeliveryMinimum() {
        return deliveryMinimum;
    }

    public void setDeliveryMinimum(double deliveryMinimum) {
        this.deliveryMinimum = deliveryMinimum;
    }

    public double getPickUpMinimum() {
        return pickUpMinimum;
    }

    public void setPickUpMinimum(double pickUpMinimum) {
        this.pickUpMinimum = pickUpMinimum;
    }

    public double getVatRate() {
        return vatRate;
    }

    public void setVatRate(double vatRate) {
        this.vatRate = vatRate;
    }

    public String getVatType() {
        return vatType;
    }

    public void setVatType(String vatType) {
        this.vatType = vatType;
    }

    public String getVatNumber() {
        return vatNumber;
    }

    public void setVatNumber(String vatNumber) {
        this.vatNumber = vatNumber;
    }

    public String getVatCertificateUrl() {
        return vatCertificateUrl;
    }

    public void setVatCertificateUrl(String vatCertificateUrl) {
        this.vatCertificateUrl = vatCertificateUrl;
    }

    public double getMaximumOrderAmountCash() {
        return maximumOrderAmountCash;
    }

    public void setMaximumOrderAmountCash(double maximumOrderAmountCash) {
        this.maximumOrderAmountCash = maximumOrderAmountCash;
    }

    public int getMaxDaysAllowedInAdvanceOrder() {
        return maxDaysAllowedInAdvanceOrder;
    }

    public void setMaxDaysAllowedInAdvanceOrder(int maxDaysAllowedInAdvanceOrder) {
        this.maxDaysAllowedInAdvanceOrder = maxDaysAllowedInAdvanceOrder;
    }

    public boolean isAllowAdvanceOrder() {
        // isAllowAdvanceOrder and getAllowAdvanceOrder read the same field, so changing either
        // body alone would make the two disagree.
        return allowAdvanceOrder;
    }

    /** The same flag for callers that read it as "allowAdvanceOrder". */
    public boolean getAllowAdvanceOrder() {
        return allowAdvanceOrder;
    }

    public void setAllowAdvanceOrder(boolean allowAdvanceOrder) {
        this.allowAdvanceOrder = allowAdvanceOrder;
    }

    public int getDefaultScheduleDeliveryTime() {
        return defaultScheduleDeliveryTime;
    }

    public void setDefaultScheduleDeliveryTime(int defaultScheduleDeliveryTime) {
        this.defaultScheduleDeliveryTime = defaultScheduleDeliveryTime;
    }

    public String getLoginOption() {
        // Unlike getSocialLoginOption, this returns the field unguarded, so an explicit JSON null
        // comes back as null.
        return loginOption;
    }

    public void setLoginOption(String loginOption) {
        this.loginOption = loginOption;
    }

    public String getDefaultMenuId() {
        return defaultMenuId;
    }

    public void setDefaultMenuId(String defaultMenuId) {
        this.defaultMenuId = defaultMenuId;
    }

    /** An e-mail address or a web page for feedback; empty when the app's own form is used. */
    public String getFeedbackRedirectUrl() {
        return feedbackRedirectUrl;
    }

    public void setFeedbackRedirectUrl(String feedbackRedirectUrl) {
        this.feedbackRedirectUrl = feedbackRedirectUrl;
    }

    /** Minutes after leaving the app with a filled cart before the reminder; null when none. */
    public Long getAbandonedCartAlertValue() {
        return abandonedCartAlertValue;
    }

    public void setAbandonedCartAlertValue(Long abandonedCartAlertValue) {
        this.abandonedCartAlertValue = abandonedCartAlertValue;
    }

    public int getCartExpiryMinutes() {
        return cartExpiryMinutes;
    }

    public void setCartExpiryMinutes(int cartExpiryMinutes) {
        this.cartExpiryMinutes = cartExpiryMinutes;
    }

    public int getPromptRatingSeconds() {
        return promptRatingSeconds;
    }

    public void setPromptRatingSeconds(int promptRatingSeconds) {
        this.promptRatingSeconds = promptRatingSeconds;
    }

    public List<ServiceCharge> getServiceCharges() {
        return serviceCharges;
    }

    public void setServiceCharges(List<ServiceCharge> serviceCharges) {
        this.serviceCharges = serviceCharges;
    }

    /** The concept's key, which the app keeps as "Concept_Key" for the chosen concept. */
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /** The language codes the concept offers ("en-us", "ar-sa", ...). */
    public List<String> getLanguages() {
        // When the field is null, a new empty list is returned on each call and never stored, so
        // additions to it are lost; otherwise the live list is returned and edits go straight into
        // the concept.
        return languages == null ? new ArrayList<>() : languages;
    }

    public void setLanguages(List<String> languages) {
        // Storing null is allowed; getLanguages then hands out fresh empty lists.
        this.languages = languages;
    }

    /** The concept's main language code ("ar-sa", "en-us"), applied when it offers no second one. */
    public String getPrimaryLanguage() {
        // Maps null to "" so callers can compare or call isEmpty() without a null check; the field
        // itself stays null.
        return primaryLanguage == null ? "" : primaryLanguage;
    }

    public void setPrimaryLanguage(String primaryLanguage) {
        this.primaryLanguage = primaryLanguage;
    }

    /** The concept's second language code; null or "" when the app offers only the primary one. */
    public String getSecondaryLanguage() {
        return secondaryLanguage;
    }

    public void setSecondaryLanguage(String secondaryLanguage) {
        this.secondaryLanguage = secondaryLanguage;
    }

    /** The social sign-in options as one comma-separated string ("google", "apple", "google,solo-guest"); "" for none. */
    public String getSocialLoginOption() {
        // Uses the same null-to-"" mapping. Splitting on "," separates the options, so
        // "google,solo-guest" gives "google" and "solo-guest", while "".split(",") gives one empty
        // element, not none.
        return socialLoginOption == null ? "" : socialLoginOption;
    }

    public void setSocialLoginOption(String socialLoginOption) {
        this.socialLoginOption = socialLoginOption;
    }

    public boolean isCartItemsNotesEnabled() {
        return cartItemsNotesEnabled;
    }

    public void setCartItemsNotesEnabled(boolean cartItemsNotesEnabled) {
        this.cartItemsNotesEnabled = cartItemsNotesEnabled;
    }

    /** The last order status sequence at which the customer may still cancel an order. */
    public int getOrderCancellationMaxStatus() {
        return orderCancellationMaxStatus;
    }

    public void setOrderCancellationMaxStatus(int orderCancellationMaxStatus) {
        this.orderCancellationMaxStatus = orderCancellationMaxStatus;
    }

    /** Reads a concept resource (flat: its attributes with its id); callers write new Concept().parse(json). */
    public Concept parse(JSONObject json) {
        // parseFlat receives only the JSON and the class, never this, so the receiver keeps its
        // values and only the returned object holds the parsed settings.
        return ModelParser.parseFlat(json, Concept.class);
    }

}
