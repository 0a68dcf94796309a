/*
 * Holds a store's attributes as Gson reads them from hyphenated JSON keys: identity and contact
 * text, coordinates, service flags, open states, opening-hours lists, a promised-time block and a
 * delivery area. The fields are public and the accessors add nothing, so reads and writes may go
 * either way. getOrderTypes is the one method with logic: it turns the service flags into a list
 * of OrderType values. Strings, lists and nested objects start non-null, so an absent key leaves
 * an empty value.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ModelParser;
import com.ixravel.solosdk.api.models.objects.store.DeliveryArea;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreAttributes implements Serializable {
    /**
     * code and name default to empty; name is what Store.toString shows.
     */
    @SerializedName("code")
    public String code = "";
    @SerializedName("name")
    public String name = "";
    @SerializedName("line1")
    public String line1 = "";
    /**
     * Latitude and longitude are held as a double each. Both read 0.0 when the JSON lacks them,
     * which cannot be told apart from a real position at 0,0.
     */
    @SerializedName("lat")
    public double lat;
    @SerializedName("lng")
    public double lng;
    /** -1 until the backend or the app measures it (BranchViewHolder shows no distance then). */
    @SerializedName("distance")
    public Double distance = -1.0;
    @SerializedName("telephone")
    public String telephone = "";
    @SerializedName("mobile")
    public String mobile = "";
    @SerializedName("email")
    public String email = "";
    /**
     * The first-name, last-name and account-type strings sit with the contact fields; no method
     * here reads them.
     */
    @SerializedName("first-name")
    public String firstName = "";
    @SerializedName("last-name")
    public String lastName = "";
    @SerializedName("account-type")
    public String accountType = "";
    /**
     * The field is named image but reads the "image-uri" key, so the Java name and the JSON key
     * differ.
     */
    @SerializedName("image-uri")
    public String image = "";
    /**
     * An integer flag that this class never reads; getOrderTypes does not consult it.
     */
    @SerializedName("enabled")
    public int enabled;
    /**
     * The next four service flags are integers, and getOrderTypes treats any non-zero value, not
     * just 1, as enabled.
     */
    @SerializedName("pickup-enabled")
    public int pickupEnabled;
    @SerializedName("delivery-enabled")
    public int deliveryEnabled;
    @SerializedName("dine-in-enabled")
    public int dineInEnabled;
    @SerializedName("elvetro-enabled")
    public int elvetroEnabled;
    /**
     * Unlike the integer flags above, this one is a boolean, and its accessors are named
     * getIsDriveThruEnabled and setDriveThruEnabled.
     */
    @SerializedName("is-drive-thru-enabled")
    public boolean isDriveThruEnabled;
    /**
     * An integer like the service flags; no method here reads it.
     */
    @SerializedName("prompt-for-table-number")
    public int hasPromptForTableNumber;
    /**
     * The three open states are booleans that default to false when absent; this class does not
     * derive them from the opening hours.
     */
    @SerializedName("open")
    public boolean open;
    @SerializedName("open-pickup")
    public boolean openPickup;
    @SerializedName("open-deliver")
    public boolean openDeliver;
    /**
     * The offset from UTC in minutes as the backend sends it, 0 when absent; nothing here applies
     * it to times.
     */
    @SerializedName("utc-offset-minutes")
    public int utcOffsetMinutes;
    /**
     * 0 when absent; Store.getMaxDaysAllowedInAdvanceOrder returns this value.
     */
    @SerializedName("max-days-allowed-in-advance-order")
    public int maxDaysAllowedInAdvanceOrder;
    /**
     * The four opening-hours lists start empty and are each filled from their own key. One may
     * have entries while another is empty.
     */
    @SerializedName("opening-hours")
    public List<OpeningHours> openingHours = new ArrayList<>();
    @SerializedName("opening-hours-pickup")
    public List<OpeningHours> openingHoursPickup = new ArrayList<>();
    @SerializedName("opening-hours-deliver")
    public List<OpeningHours> openingHoursDeliver = new ArrayList<>();
    @SerializedName("opening-hours-utc")
    public List<OpeningHours> openingHoursUtc = new ArrayList<>();
    /**
     * Created up front, so getPromisedTimeDelta is non-null when the key is absent; a JSON null
     * still replaces it with null.
     */
    @SerializedName("promised-time-delta")
    public StorePromisedTime promisedTimeDelta = new StorePromisedTime();
    /**
     * Follows the same default rule as promisedTimeDelta: an empty DeliveryArea unless the JSON
     * sets it or sets it to null.
     */
    @SerializedName("delivery-area")
    public DeliveryArea deliveryArea = new DeliveryArea();

    public StoreAttributes() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLine1() {
        return line1;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    /**
     * The value is boxed, so besides the -1.0 default it can return null if the JSON or a caller
     * sets null.
     */
    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public int getPickupEnabled() {
        return pickupEnabled;
    }

    public void setPickupEnabled(int pickupEnabled) {
        this.pickupEnabled = pickupEnabled;
    }

    public int getDeliveryEnabled() {
        return deliveryEnabled;
    }

    public void setDeliveryEnabled(int deliveryEnabled) {
        this.deliveryEnabled = deliveryEnabled;
    }

    public int getDineInEnabled() {
        return dineInEnabled;
    }

    public void setDineInEnabled(int dineInEnabled) {
        this.dineInEnabled = dineInEnabled;
    }

    public int getElvetroEnabled() {
        return elvetroEnabled;
    }

    public void setElvetroEnabled(int elvetroEnabled) {
        this.elvetroEnabled = elvetroEnabled;
    }

    public boolean getIsDriveThruEnabled() {
        return isDriveThruEnabled;
    }

    public void setDriveThruEnabled(boolean isDriveThruEnabled) {
        this.isDriveThruEnabled = isDriveThruEnabled;
    }

    public int getHasPromptForTableNumber() {
        return hasPromptForTableNumber;
    }

    public void setHasPromptForTableNumber(int hasPromptForTableNumber) {
        this.hasPromptForTableNumber = hasPromptForTableNumber;
    }

    public boolean getOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public boolean getOpenPickup() {
        return openPickup;
    }

    public void setOpenPickup(boolean openPickup) {
        this.openPickup = openPickup;
    }

    public boolean getOpenDeliver() {
        return openDeliver;
    }

    public void setOpenDeliver(boolean openDeliver) {
        this.openDeliver = openDeliver;
    }

    public int getUtcOffsetMinutes() {
        return utcOffsetMinutes;
    }

    public void setUtcOffsetMinutes(int utcOffsetMinutes) {
        this.utcOffsetMinutes = utcOffsetMinutes;
    }

    public int getMaxDaysAllowedInAdvanceOrder() {
        return maxDaysAllowedInAdvanceOrder;
    }

    public void setMaxDaysAllowedInAdvanceOrder(int maxDaysAllowedInAdvanceOrder) {
        this.maxDaysAllowedInAdvanceOrder = maxDaysAllowedInAdvanceOrder;
    }

    public List<OpeningHours> getOpeningHours() {
        return openingHours;
    }

    public void setOpeningHours(List<OpeningHours> openingHours) {
        this.openingHours = openingHours;
    }

    public List<OpeningHours> getOpeningHoursPickup() {
        return openingHoursPickup;
    }

    public void setOpeningHoursPickup(List<OpeningHours> openingHoursPickup) {
        this.openingHoursPickup = openingHoursPickup;
    }

    public List<OpeningHours> getOpeningHoursDeliver() {
        return openingHoursDeliver;
    }

    public void setOpeningHoursDeliver(List<OpeningHours> openingHoursDeliver) {
        this.openingHoursDeliver = openingHoursDeliver;
    }

    public List<OpeningHours> getOpeningHoursUtc() {
        return openingHoursUtc;
    }

    public void setOpeningHoursUtc(List<OpeningHours> openingHoursUtc) {
        this.openingHoursUtc = openingHoursUtc;
    }

    public StorePromisedTime getPromisedTimeDelta() {
        return promisedTimeDelta;
    }

    public void setPromisedTimeDelta(StorePromisedTime promisedTimeDelta) {
        this.promisedTimeDelta = promisedTimeDelta;
    }

    public DeliveryArea getDeliveryArea() {
        return deliveryArea;
    }

    public void setDeliveryArea(DeliveryArea deliveryArea) {
        this.deliveryArea = deliveryArea;
    }

    /** The order types the store takes, from its enabled flags (the backend sends no list for a store). */
    public List<OrderType> getOrderTypes() {
        // Builds a fresh list on each call in a fixed order: pickup, delivery, dine-in, elvetro,
        // drive-thru. Each flag that is set adds its type. For example, pickupEnabled 1,
        // deliveryEnabled 0, dineInEnabled 2, elvetroEnabled 0 and isDriveThruEnabled true give
        // [PICKUP, DINE_IN, DRIVE_THRU]. With every flag off, the list is empty.
        List<OrderType> types = new ArrayList<>();
        // This is a test against zero, so a negative flag value such as -1 also counts as enabled.
        if (pickupEnabled != 0) types.add(OrderType.PICKUP);
        if (deliveryEnabled != 0) types.add(OrderType.DELIVERY);
        if (dineInEnabled != 0) types.add(OrderType.DINE_IN);
        if (elvetroEnabled != 0) types.add(OrderType.ELVETRO);
        if (isDriveThruEnabled) types.add(OrderType.DRIVE_THRU);
        return types;
    }
}
