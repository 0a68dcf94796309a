/*
 * Keeps the customer's session in SharedPreferences: customer, loyalty and loyalty tier are stored
 * as JSON strings, while device, token, firebase, unique id, password, provider and secret are
 * stored as plain values. Object getters parse the stored JSON with GsonProvider's Gson and the
 * matching type token and return null when the key is absent; string getters return an empty
 * string instead. Every instance method is synchronized on the store and needs prefs assigned
 * before it runs. Setting or clearing the customer also resets the loyalty iframe token held by
 * SessionStore.
 */
package com.zenmefen.utils.helper;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zenmefen.base.BaseApplication;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.LoyaltyTierV2;
import com.ixravel.solosdk.api.models.objects.LoyaltyV2;

import json.GsonProvider;

public final class SessionStore2 {
    /**
     * getInstance hands back this field as it is and creates nothing, so it yields null until
     * something assigns it.
     */
    public static SessionStore2 instance;
    public static BaseApplication application;
    /**
     * Every getter and setter reads or writes through this; a call made before it is assigned
     * throws NullPointerException.
     */
    public SharedPreferences prefs;

    public static synchronized SessionStore2 getInstance() {
        return instance;
    }

    public final synchronized Customer getCustomer() {
        // A missing key gives null with no parsing; a present value is parsed in full on every
        // call, with nothing cached.
        String string = this.prefs.getString("customer", null);
        return string != null ? GsonProvider.getGson().fromJson(string, new CustomerTypeToken().getType()) : null;
    }

    public final synchronized LoyaltyV2 getLoyalty() {
        LoyaltyV2 loyaltyV2 = null;
        String string = this.prefs.getString("customer_loyalty", null);
        if (string != null) {
            loyaltyV2 = GsonProvider.getGson().fromJson(string, new LoyaltyV2TypeToken().getType());
        }
        return loyaltyV2;
    }

    public final synchronized LoyaltyTierV2 getLoyaltyTier() {
        String string = this.prefs.getString("customer_loyalty_tier", null);
        return string != null ? GsonProvider.getGson().fromJson(string, new LoyaltyTierV2TypeToken().getType()) : null;
    }

    public final synchronized String getDeviceId() {
        // An absent key yields an empty string, not null, as in the token, firebase and unique id
        // getters.
        return this.prefs.getString("device_id", "");
    }

    public final synchronized String getFirebase() {
        return this.prefs.getString("firebase", "");
    }

    public final synchronized String getToken() {
        return this.prefs.getString("token", "");
    }

    public final synchronized String getUniqueId() {
        return this.prefs.getString("unique_id", "");
    }

    /** The signed-in customer's id, or an empty string when nobody is signed in. */
    public final synchronized String getUserId() {
        Customer customer = getCustomer();
        // A stored customer whose id is null also gives an empty string; an id of 42 gives "42".
        // The nested getCustomer call re-enters the same lock.
        return customer != null && customer.getId() != null ? String.valueOf(customer.getId()) : "";
    }

    public final synchronized boolean hasCustomer() {
        // Parses the whole stored customer only to test it for null.
        return getCustomer() != null;
    }

    public final synchronized void setCustomer(Customer value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        if (value != null) {
            // Serialises with a new default Gson, while getCustomer parses with GsonProvider's
            // instance.
            edit.putString("customer", new Gson().toJson(value));
        } else {
            edit.remove("customer");
            // Clearing the customer also drops the saved password, so it does not outlive the
            // session.
            edit.remove("password");
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following getCustomer already sees the change.
        edit.apply();
        // Runs on every call, both setting and clearing, so any change of customer resets the
        // loyalty iframe token.
        SessionStore.getInstance().setLoyaltyIframeToken(null);
    }

    public final synchronized void setLoyalty(LoyaltyV2 value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        if (value != null) {
            edit.putString("customer_loyalty", new Gson().toJson(value));
        } else {
            // A null value removes the key, so getLoyalty returns null afterwards.
            edit.remove("customer_loyalty");
        }
        edit.apply();
    }

    public final synchronized void setLoyaltyTier(LoyaltyTierV2 value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        if (value != null) {
            edit.putString("customer_loyalty_tier", new Gson().toJson(value));
        } else {
            // As with loyalty, null removes the key and the getter then returns null.
            edit.remove("customer_loyalty_tier");
        }
        edit.apply();
    }

    public final synchronized void setDevice(String value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        // Stored under "device", a different key from the "device_id" one that getDeviceId reads.
        edit.putString("device", value);
        edit.apply();
    }

    public final synchronized void setDeviceId(String value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString("device_id", value);
        edit.apply();
    }

    public final synchronized void setFirebase(String value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString("firebase", value);
        edit.apply();
    }

    public final synchronized void setPassword(String value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString("password", value);
        edit.apply();
    }

    public final synchronized void setProvider(int value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        // Stored as an int, so this key must be read back with getInt.
        edit.putInt("provider", value);
        edit.apply();
    }

    public final synchronized void clearSecret() {
        SharedPreferences.Editor edit = this.prefs.edit();
        // Writes an empty string instead of removing the key, so the key stays present with no
        // content.
        edit.putString("secret", "");
        edit.apply();
    }

    public final synchronized void setToken(String value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        // Read back by getToken, which also gives an empty string when this was never set.
        edit.putString("token", value);
        edit.apply();
    }

    public final synchronized void setUniqueId(String value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString("unique_id", value);
        edit.apply();
    }
}
