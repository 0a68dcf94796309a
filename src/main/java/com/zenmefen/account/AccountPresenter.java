/*
 * Presenter for the account screen: it reads the signed-in customer from the session stores,
 * formats the customer's fields and birth date for the view, and sends profile, password,
 * default-card and logout requests through the shared API client. Each request gets its own
 * callback object, and several of these are built with this presenter. The view is stored as a
 * plain Object and cast to LocationView or ScreenContract at each use, so the object given to the
 * constructor must implement both or populateView fails with a ClassCastException. populateView is
 * the entry step: it sets up the view, shows the customer and then starts a fetch.
 */
package com.zenmefen.account;

import android.view.View;
import app.api.SoloApi;
import banner.BannerLoadCallback;
import callbacks.SimpleCallback;
import app.solo.RequestHeaders;
import json.GsonProvider;
import app.logout.ActionClickListener;
import app.ui.components.ScreenContract;
import selection.AddressSelectionCallback;
import app.api2.CustomerService;
import app.core.HttpStackAdapter;
import app.util2.AppUtils;
import app.work.DispatchHandler;
import app.callback.MultiTaskDispatcher;


import com.zenmefen.utils.helper.AppHelper;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.helper.SessionStore2;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.requestbodies.DefaultCardBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerPasswordBody;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public final class AccountPresenter {
    /**
     * Kept untyped; each call site casts it to the interface it needs.
     */
    public final Object view;
    public ArrayList cards = new ArrayList();
    public ArrayList addresses = new ArrayList();
    public ArrayList countries = new ArrayList();
    /**
     * Filled by populateView as the first name, one space and the last name; a null part appears
     * as the text "null".
     */
    public String customerName = "";
    /**
     * Either the dd-MM-yyyy form of the stored birth date or an empty string, as set by
     * populateView.
     */
    public String birthDateText = "";
    public String gender = "";

    /**
     * Registers this presenter with the view during construction, so the view holds the reference
     * before any other method here runs.
     */
    public AccountPresenter(LocationView obj) {
        this.view = obj;
        obj.setPresenter(this);
    }

    /**
     * A null or empty string shows the delete confirmation instead of a list. Otherwise the string
     * is parsed with the shared Gson as the list type described by AddressListToken and handed to
     * showLocations; malformed JSON makes Gson throw, and nothing here catches it.
     */
    public final void onAddressesLoaded(String str) {
        if (str == null || str.isEmpty()) {
            ((LocationView) this.view).showDeleteConfirmation();
            return;
        }
        ((LocationView) this.view).showLocations((ArrayList) GsonProvider.getGson().fromJson(str, new AddressListToken().getType()));
    }

    /**
     * Reads the stored password while holding the store's monitor, using an empty string when the
     * key is absent, and shows the delete control only when a non-empty password is stored.
     */
    public final void checkHasPassword() {
        SessionStore2 sessionStore = SessionStore2.getInstance();
        String password;
        synchronized (sessionStore) {
            password = sessionStore.prefs.getString("password", "");
        }
        ((LocationView) this.view).setDeleteVisible(!password.isEmpty());
    }

    /**
     * Position i must be within addresses, or get throws. Both branches set visibility because
     * recycled holders keep the previous row's state.
     */
    public final void bindAddress(int i, LocationViewHolder locationViewHolder) {
        Address address = (Address) this.addresses.get(i);
        locationViewHolder.type.setText(address.getAttributes().getLabel());
        locationViewHolder.address.setText(address.getAttributes().getLine1());
        String instructions = address.getAttributes().getInstructions();
        if (instructions == null || instructions.isEmpty()) {
            locationViewHolder.zip.setVisibility(View.GONE);
        } else {
            locationViewHolder.zip.setText(instructions);
            locationViewHolder.zip.setVisibility(View.VISIBLE);
        }
        // A fresh listener on every bind ties the delete button to this row's address and replaces
        // any listener left from a recycled row.
        locationViewHolder.delete.setOnClickListener(new ActionClickListener(locationViewHolder, address, 5));
    }

    /**
     * Ends the customer's session on the server. The account screen clears the local session
     * itself right after, so the answer changes nothing on screen.
     */
    public final void onLogout() {
        SoloApi api = SoloApi.createAddressService();
        api.enqueue(((CustomerService) api.service).logout(RequestHeaders.instance.buildJsonHeaders()), new HttpStackAdapter(9));
    }

    /**
     * Does nothing when no transaction id is stored. The stored id is reset before the fetch is
     * queued; the request uses the copy already read into token.
     */
    public final void refreshSession() {
        String token = SessionStore.getInstance().getMukafaaTransactionId();
        if (token == null || token.isEmpty()) {
            return;
        }
        SessionStore.getInstance().resetMukafaaTransaction();
        SoloApi api = SoloApi.getInstance();
        SimpleCallback callback = new SimpleCallback(20);
        api.fetchAlrajhiPayment(token, callback);
    }

    /**
     * str is checked as the name: if it is empty or fails isValidName, a message goes to
     * showZipCode and nothing is sent. str3 is the entered dd-MM-yyyy date, and str7 chooses the
     * request: empty sends a profile update, anything else a password change.
     */
    public final void updateProfile(String str, String str2, String str3, String str4, String str5, String str6, String str7) {
        boolean z;
        if (str.isEmpty()) {
            ((LocationView) this.view).showZipCode(AppHelper.getInstance().translate("first_name_empty"));
            z = false;
        } else if (AppHelper.getInstance().isValidName(str)) {
            z = true;
        } else {
            ((LocationView) this.view).showZipCode(AppHelper.getInstance().translateOrDefault("name_validation", "Name fields should not accept numbers and special character."));
            z = false;
        }
        // The entered birth date is sent to the API as yyyy-MM-dd
        String birthDate = "";
        if (!str3.isEmpty()) {
            try {
                // The date is parsed in the device locale and written with English digits, e.g.
                // "05-03-1990" becomes "1990-03-05". Parsing is lenient, so "31-02-1990" rolls
                // over to "1990-03-03". An unparsable date is only logged and leaves birthDate
                // empty, and the update still goes out with that empty date.
                Date date = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).parse(str3);
                if (date != null) {
                    birthDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Only a failed name check blocks the request; a bad date never does.
        if (z) {
            Customer customer = SessionStore2.getInstance().getCustomer();
            if (str7.isEmpty()) {
                // Both bodies receive str6 before str5, which is the reverse of the parameter
                // order, so each value lands in the field that the body constructor assigns at
                // that position.
                UpdateCustomerBody updateCustomerBody = new UpdateCustomerBody(str, str2, birthDate, str4, str6, str5);
                SoloApi api = SoloApi.getInstance();
                String id = customer.getId();
                MultiTaskDispatcher dispatchHandler = new MultiTaskDispatcher(this, 29);
                api.enqueue(((CustomerService) api.service).updateCustomer(RequestHeaders.instance.buildJsonHeaders(), id, updateCustomerBody), dispatchHandler);
            } else {
                // The password body carries str, str2, str6, str5 and str7 but neither the birth
                // date nor str4, so those values are not sent on this path.
                UpdateCustomerPasswordBody updateCustomerPasswordBody = new UpdateCustomerPasswordBody(str, str2, str6, str5, str7);
                SoloApi api2 = SoloApi.getInstance();
                String id2 = customer.getId();
                BannerLoadCallback bannerLoadCallback = new BannerLoadCallback(this, 2);
                api2.enqueue(((CustomerService) api2.service).changeCustomerPassword(RequestHeaders.instance.buildJsonHeaders(), id2, updateCustomerPasswordBody), bannerLoadCallback);
            }
        }
    }

    /**
     * Sends the flag z for card str under the session user id; the response callback is given this
     * presenter and the same z.
     */
    public final void setDefaultCard(String str, boolean z) {
        SoloApi api = SoloApi.getInstance();
        DefaultCardBody defaultCardBody = new DefaultCardBody(z);
        String customerId = SessionStore2.getInstance().getUserId();
        CustomerCardResponseCallback customerCardResponseCallback = new CustomerCardResponseCallback(this, z);
        api.enqueue(((CustomerService) api.service).setDefaultCard(RequestHeaders.instance.buildJsonHeaders(), customerId, str, defaultCardBody), customerCardResponseCallback);
    }

    /**
     * The three setup calls run before any customer data reaches the view, and the screen event is
     * logged with the customer id.
     */
    public final void populateView() {
        ((ScreenContract) this.view).setupViews();
        ((ScreenContract) this.view).setupFonts();
        ((ScreenContract) this.view).setupTranslations();
        Customer customer = SessionStore2.getInstance().getCustomer();
        HashMap hashMap = new HashMap();
        hashMap.put("User ID", customer.getId());
        ((ScreenContract) this.view).logEvent("MyAccountView", hashMap, null, 0.0d);
        ((LocationView) this.view).setEditable(!customer.getAttributes().getAccountType().equalsIgnoreCase("guest"));
        String provider = customer.getAttributes().getProvider();
        if ("1".equals(provider)) {
            AppHelper.getInstance().translateOrDefault("sign_in_with_google", "Sign in with Google");
        } else if ("4".equals(provider)) {
            AppHelper.getInstance().translateOrDefault("sign_in_with_facebook", "Sign in with Facebook");
        }
        this.customerName = customer.getAttributes().getFirstName() + " " + customer.getAttributes().getLastName();
        this.gender = customer.getAttributes().getGender();
        ((LocationView) this.view).showAddress(customer.getAttributes().getFirstName(), customer.getAttributes().getLastName(), customer.getAttributes().getGender(), customer.getAttributes().getMobile(), customer.getAttributes().getEmail());
        String birthDate = customer.getAttributes().getBirthDate();
        // Falls back to an empty date when the birth date is missing or unparsable
        boolean shown = false;
        if (birthDate != null && !birthDate.isEmpty()) {
            try {
                // The stored date is read as yyyy-MM-dd in English and shown as dd-MM-yyyy in the
                // device locale, e.g. "1990-03-05" shows as "05-03-1990", the same form that
                // updateProfile parses back.
                Date parse = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(birthDate);
                if (parse != null) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                    this.birthDateText = simpleDateFormat.format(parse);
                    ((LocationView) this.view).showDate(parse, simpleDateFormat.format(parse));
                    shown = true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // shown stays false for a null, empty or unparsable date, so the view receives a showDate
        // call on every path, and this one clears any earlier date.
        if (!shown) {
            this.birthDateText = "";
            ((LocationView) this.view).showDate(null, "");
        }
        // The order fetch for the session user id ends in a callback built with this presenter.
        SoloApi api = SoloApi.getInstance();
        AddressSelectionCallback addressSelectionCallback = new AddressSelectionCallback(this, 22);
        api.fetchOrder(SessionStore2.getInstance().getUserId(), addressSelectionCallback);
    }
}
