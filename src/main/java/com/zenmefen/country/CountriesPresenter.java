/*
 * Drives the startup load after a country is chosen: the application record, sliders and menu are
 * each read from SharedPreferences text cached per application id while a five-minute window is
 * open, or else fetched from the network and cached. Control runs from getApplication through
 * applicationFetch, getSliders, slidersFetch, proceed and getMenuCdn to menuFetch. From there
 * parseMenu rebuilds the local menu database on a background thread and ends in the view's
 * proceedRestart. The two time fields set in getApplication are reused by the window checks in
 * getSliders, proceed and getMenuCdn, so getApplication must start the chain. Most network and
 * parse failures end in proceedRestart rather than halting.
 */
package com.zenmefen.country;

import app.api.SoloApi;

import app.api2.ApplicationService;
import app.api2.CmsService;
import app.api2.CustomerService;

import app.menu.helper.MenuHelper;

import app.solo.PairResultCallback;
import app.solo.RequestHeaders;
import app.solo.ResultCallback;

import app.util2.AppUtils;

import images.ImageLoadCallback;

import json.GsonProvider;

import android.content.SharedPreferences;
import android.text.TextUtils;


import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenmefen.database.AppDatabase;
import com.zenmefen.database.entities.AllergenDb;
import com.zenmefen.database.entities.IngredientDb;
import com.zenmefen.database.entities.MenuCategoryEntity;
import com.zenmefen.database.entities.MenuItemDb;
import com.zenmefen.database.entities.MenuItemEntity;
import com.zenmefen.database.entities.ModifierGroupDb;
import com.zenmefen.database.entities.ModifierItemDb;
import com.zenmefen.database.responses.MenuCategoryItemResponse;
import com.zenmefen.model.SupportedCountry;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.helper.DynamicHolder;
import com.zenmefen.utils.helper.SessionStore2;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Integration;
import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.ModifierGroupType;
import com.ixravel.solosdk.api.models.objects.Slider;

import logging.Logger2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Headers;

public class CountriesPresenter implements CountriesContract.Presenter {

    private CountriesContract.View countriesView;
    /**
     * Cache window in milliseconds: 5 × 60 × 1000 = 300,000. Each check compares now minus the
     * stored time against it, so an entry stored 200,000 ms ago is used and one stored 400,000 ms
     * ago is fetched again.
     */
    private int CACHED_MINUTES_FIVE = 5 * 60 * 1000; // 5 minutes;
    /**
     * Set only in getApplication. While this field and the stored time are both 0 the difference
     * is 0, so every window check that uses them sees an open window.
     */
    private long CURRENT_TIME_WHEN_FETCHED = 0;
    /**
     * Stored cache time for the chosen country's application id, read once in getApplication and
     * reused by later checks instead of being read again.
     */
    private long CURRENT_TIME_STORED = 0;
    private SupportedCountry oldCountry;

    public CountriesPresenter(CountriesContract.View countriesView) {
        this.countriesView = countriesView;
        // The view gets this presenter through setPresenter as soon as it is built.
        this.countriesView.setPresenter(this);

    }

    /**
     * Text that does not parse as a JSON object restarts the view and never reaches parseMenu;
     * errors inside parseMenu are handled on its own thread.
     */
    private void menuFetch(String res) {

        try {
            parseMenu(new JSONObject(res));

        } catch (JSONException e) {
            e.printStackTrace();
            countriesView.proceedRestart();

        }


    }

    /**
     * Scans the slider list and records two slider ids by label, compared case-insensitively: "Mid
     * Banner" goes to the mid slider id and the IFRame banner label goes to a raw preference keyed
     * by that label. Sliders with other labels are ignored.
     */
    private void slidersFetch(String res) {
        try {
            JSONObject obj = new JSONObject(res);
            // A missing or null data field leaves both stored ids as they were, and the chain
            // still continues.
            if (obj.has("data") && !obj.isNull("data")) {

                JSONArray jsonArray = obj.getJSONArray("data");

                for (int i = 0; i < jsonArray.length(); i++) {
                    Slider sliders = com.ixravel.solosdk.api.models.objects.Slider.parse(jsonArray.getJSONObject(i));
                    if (sliders.getLabel().equalsIgnoreCase("Mid Banner")) {
                        SessionStore.getInstance().setMidSliderId(sliders.getId());
                    }

                    if (sliders.getLabel().equalsIgnoreCase("Capillary IFRame Banner")) {
                        SessionStore.getInstance().setRawPreference("Capillary IFRame Banner", sliders.getId());
                    }
                }

            }

        } catch (JSONException e) {
            // On malformed text both ids are set to empty text. In both the success and failure
            // paths, proceed runs next.
            e.printStackTrace();
            SessionStore.getInstance().setMidSliderId("");
            SessionStore.getInstance().setRawPreference("Capillary IFRame Banner", "");

        }
        // Check if menuCache time and if menu data exists then restart else fetch menu from cdn
        proceed();
    }

    /**
     * Parses application text, whether cached or fetched, into an Application through Gson and
     * stores it as JSON under "Application". It then writes the theme color, slider id and default
     * menu id as strings under fixed keys. The included array supplies the concept and the popups,
     * and the chain continues with getSliders. A JSONException anywhere restarts the view and
     * skips getSliders.
     */
    public void applicationFetch(String res) {

        try {
            JSONObject response = new JSONObject(res);
            // getJSONObject throws when data is absent, which sends control to the catch and a
            // restart.
            JSONObject data = response.getJSONObject("data");

            Type type = new TypeToken<Application>() {
            }.getType();
            Application application = GsonProvider.getGson().fromJson(data.toString(), type);

            SessionStore applicationStore = SessionStore.getInstance();
            String applicationJson = new Gson().toJson(application);
            // The application is written before getIntegrations runs, since getIntegrations reads
            // it back through SessionStore.getApplication().
            SharedPreferences.Editor applicationEditor = applicationStore.preferences.edit();
            applicationEditor.putString("Application", applicationJson);
            applicationEditor.apply();

            /*Integration*/
            getIntegrations();

            /*Loyalty*/
            if (SessionStore2.getInstance().hasCustomer()) {
                // Loyalty is requested only when SessionStore2 reports a customer; its result is
                // used only to preload an image.
                getLoyalty();

            }

            SessionStore colorStore = SessionStore.getInstance();
            String primaryColor = application.getAttributes().getTheme().getPrimaryColor();
            SharedPreferences.Editor colorEditor = colorStore.preferences.edit();
            colorEditor.putString("ColorMain", primaryColor);
            colorEditor.apply();

            SessionStore sliderStore = SessionStore.getInstance();
            String sliderId = String.valueOf(application.getAttributes().getSliderId());
            SharedPreferences.Editor sliderEditor = sliderStore.preferences.edit();
            sliderEditor.putString("SliderId", sliderId);
            sliderEditor.apply();

            SessionStore menuStore = SessionStore.getInstance();
            String menuId = String.valueOf(application.getAttributes().getDefaultMenuId());
            SharedPreferences.Editor menuEditor = menuStore.preferences.edit();
            menuEditor.putString("MenuId", menuId);
            menuEditor.apply();
            if (response.has("included") && !response.isNull("included")) {
                JSONArray included = response.getJSONArray("included");

                if (included.length() > 0) {
                    // For each included entry, type "concept" becomes the stored concept and type
                    // "popup" is always passed to setPopup. A popup whose label passes the check
                    // below is also passed to setCapillaryPopup. Entries of any other type are
                    // ignored.
                    for (int i = 0; i < included.length(); i++) {
                        if (included.getJSONObject(i).optString("type").equalsIgnoreCase("concept")) {
                            Concept concept = new Concept().parse(included.getJSONObject(i));
                            SessionStore.getInstance().setConcept(concept);

                        } else if (included.getJSONObject(i).optString("type").equalsIgnoreCase("popup")) {

                            JSONObject popUpObject = included.getJSONObject(i);
                            // Without an attributes object the label stays empty, so the label
                            // check fails and the popup is stored only through setPopup.
                            String label = "";
                            if (popUpObject.optJSONObject("attributes") != null) {
                                label = popUpObject.getJSONObject("attributes").optString("label");
                            }
                            // Any label that passes the equality test also passes the lowercase
                            // contains test, so the contains test alone decides the result.
                            if (label.equalsIgnoreCase("Capillary") || label.toLowerCase().contains("capillary")) {
                                SessionStore.getInstance().setCapillaryPopup(popUpObject);
                            }

                            SessionStore.getInstance().setPopup(popUpObject);

                        }

                    }
                } else {
                    // An included array present but with no entries restarts the view, the same as
                    // when it is absent.
                    countriesView.proceedRestart();
                }
            } else {
                countriesView.proceedRestart();
            }

            getSliders();

        } catch (JSONException e) {
            e.printStackTrace();
            countriesView.proceedRestart();
        }
    }

    /**
     * The read default for a missing key is empty text, so an empty result means nothing is cached
     * and the application is fetched from the network.
     */
    public void cachedApplicationChecker(String res) {
        if (res.isEmpty()) {
            // call application and go to menu
            callApplication();
        } else {
            applicationFetch(res);

        }
    }

    /**
     * Empty cached menu text goes to the network; any other text is parsed as the menu.
     */
    public void cachedMenuChecker(String res) {
        if (res.isEmpty()) {
            callMenu();
        } else {
            menuFetch(res);

        }
    }

    /**
     * Empty cached slider text goes to the network; any other text is parsed as the slider list.
     */
    public void cachedSlidersChecker(String res) {
        if (res.isEmpty()) {
            // call sliders then proceed to menu
            callSliders();
        } else {
            slidersFetch(res);

        }
    }

    /**
     * Requests the application through the account service client with JSON headers. On success
     * the raw text is cached under the application id with dots replaced by underscores plus
     * "_application" (id "a.b" gives "a_b_application"), then parsed. An error is logged and
     * restarts the view.
     */
    public void callApplication() {

        SoloApi apiClient = SoloApi.createAccountService();
        ResultCallback resultCallback = new ResultCallback() {

            @Override
            public void onSuccess(Object json) {
                // cache application
                SupportedCountry country = SessionStore.getInstance().getCountry();
                SessionStore sessionStore = SessionStore.getInstance();
                String applicationId = country.applicationId;
                String applicationJson = json.toString();
                SharedPreferences.Editor editor = sessionStore.preferences.edit();
                // This is the same key getApplication reads back while the window is open.
                editor.putString(applicationId.replace(".", "_") + "_application", applicationJson);
                editor.apply();

                applicationFetch(json.toString());

            }

            @Override
            public void onError(Object json) {

                Logger2.logError(json.toString());
                countriesView.proceedRestart();

            }
        };
        apiClient.enqueue(((ApplicationService) apiClient.service).getApplications(RequestHeaders.instance.buildJsonHeaders()), resultCallback);

    }

    public void callMenu() {

        String menuRef = MenuHelper.getMenuRefWithTimestamp();

        SoloApi apiClient = SoloApi.createPaymentService();

        // The callback also receives the response headers, which are needed for the last-modified
        // value.
        PairResultCallback menuCallback = new PairResultCallback() {
            @Override
            public void onError(Object json) {
                Logger2.logError(json.toString());
                countriesView.proceedRestart();

            }

            @Override
            public void onSuccess(Headers headers, Object json) {
                // The last-modified value is saved only when the response carries that header;
                // otherwise the earlier value is kept.
                if (headers.names().contains("last-modified"))
                    SessionStore.getInstance().setMenuCdnLastModified(headers.get("last-modified"));
                // cache menu
                SupportedCountry country = SessionStore.getInstance().getCountry();
                SessionStore sessionStore = SessionStore.getInstance();
                String applicationId = country.applicationId;
                String menuJson = json.toString();
                SharedPreferences.Editor editor = sessionStore.preferences.edit();
                // Menu text is cached under the id plus "_menu", the key getMenuCdn reads.
                editor.putString(applicationId.replace(".", "_") + "_menu", menuJson);
                editor.apply();

                menuFetch(json.toString());


            }

        };
        // The menu is requested through fetchCartItems on the payment service client, using the
        // timestamped menu reference.
        apiClient.fetchCartItems(menuRef, menuCallback);

    }

    /**
     * Fetches the slider list. Unlike the application and menu requests, a failure here does not
     * restart the view: it clears the mid slider id and continues with proceed.
     */
    public void callSliders() {

        SoloApi apiClient = SoloApi.createCartService();

        ResultCallback slidersCallback = new ResultCallback() {

            @Override
            public void onError(Object json) {
                Logger2.logError(json.toString());
                SessionStore.getInstance().setMidSliderId("");
                proceed();

            }

            @Override
            public void onSuccess(Object json) {
                // cache sliders
                SupportedCountry country = SessionStore.getInstance().getCountry();
                SessionStore sessionStore = SessionStore.getInstance();
                String applicationId = country.applicationId;
                String slidersJson = json.toString();
                SharedPreferences.Editor editor = sessionStore.preferences.edit();
                // Slider text is cached under the id plus "_slider", the key getSliders reads.
                editor.putString(applicationId.replace(".", "_") + "_slider", slidersJson);
                editor.apply();

                slidersFetch(json.toString());


            }

        };

        apiClient.enqueue(((CmsService) apiClient.service).getSliders(RequestHeaders.instance.buildJsonHeaders()), slidersCallback);

    }


    /**
     * Starts the chain. It captures the current time and the stored cache time for the chosen
     * country once, and these two values decide cache or network here and in the later steps.
     * Example: a stored time of 1,000,000 and a current time of 1,250,000 give 250,000, which is
     * under 300,000, so the cached application text is used.
     */
    @Override
    public void getApplication() {
        SupportedCountry supportedCountry = SessionStore.getInstance().getCountry();
        CURRENT_TIME_WHEN_FETCHED = System.currentTimeMillis();

        CURRENT_TIME_STORED = SessionStore.getInstance().getCachedTime(supportedCountry.applicationId);

        // check application cache time with current time if less then get from cache
        if ((CURRENT_TIME_WHEN_FETCHED - CURRENT_TIME_STORED) < CACHED_MINUTES_FIVE) {
            // get app cache then call menu
            String app = SessionStore.getInstance().preferences.getString(supportedCountry.applicationId.replace(".", "_") + "_application", "");
            cachedApplicationChecker(app);
        } else {
            // call app service then call menu

            callApplication();

        }

    }

    /**
     * Runs only for a customer whose application payment gateway matches one of the two keys,
     * compared case-insensitively; the key itself is sent to searchItems. A success with non-null
     * data stores the Integration. Failures are only logged and do not affect the startup chain.
     */
    public void getIntegrations() {
        if (SessionStore2.getInstance().hasCustomer()) {
            String integrationKey = SessionStore.getInstance().getApplication().getAttributes().getPaymentGateway();
            if (integrationKey.equalsIgnoreCase("checkout") || integrationKey.equalsIgnoreCase("foodics-online")) {
                SoloApi.createSearchService().searchItems(integrationKey, new ResultCallback() {
                    @Override
                    public void onSuccess(Object json) {
                        try {
                            Integration integration;
                            JSONObject integrationJson = new JSONObject(json.toString());
                            if (integrationJson.has("data") && !integrationJson.isNull("data")) {
                                integration = GsonProvider.getGson().fromJson(integrationJson.getJSONObject("data").toString(), com.ixravel.solosdk.api.models.objects.Integration.class);
                                SessionStore.getInstance().setIntegration(integration);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Object json) {
                        Logger2.logError(json.toString());

                    }
                });

            }

        }
    }

    /**
     * Requests loyalty for the user id from SessionStore2. A tier image URL, when present, is only
     * preloaded; nothing is stored. Missing data or attributes throw a JSONException, which is
     * passed to onError and logged.
     */
    public void getLoyalty() {

        SoloApi apiClient = SoloApi.createAddressService();
        String deviceId = SessionStore2.getInstance().getUserId();
        ResultCallback resultCallback = new ResultCallback() {
            @Override
            public void onSuccess(Object json) {
                try {
                    JSONObject loyalty = new JSONObject(json.toString());
                    JSONObject jsonObject = loyalty.getJSONObject("data");

                    // Parse only when the tier is absent or a JSON object
                    if (jsonObject.getJSONObject("attributes").isNull("tier")
                            || jsonObject.getJSONObject("attributes").get("tier") instanceof JSONObject) {
                        Loyalty loyaltyObject = GsonProvider.getGson().fromJson(jsonObject.toString(), Loyalty.class);
                        // Preloading needs a non-null object, a tier and a non-empty image URL; if
                        // any is missing, the response is dropped without any effect.
                        if (loyaltyObject != null && loyaltyObject.getAttributes().getLoyaltyTier() != null && !TextUtils.isEmpty(loyaltyObject.getAttributes().getLoyaltyTier().getImageUrl())) {
                            countriesView.preloadImage(loyaltyObject.getAttributes().getLoyaltyTier().getImageUrl(), ImageLoadCallback.categoryOptions());
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    onError(e);
                }
            }

            @Override
            public void onError(Object json) {
                Logger2.logError(json);
            }
        };
        apiClient.enqueue(((CustomerService) apiClient.service).getCustomerLoyalty(RequestHeaders.instance.buildJsonHeaders(), deviceId), resultCallback);

    }

    /**
     * Cached menu text is parsed again only while the window is open; an expired window or an
     * empty cache reaches the network.
     */
    public void getMenuCdn() {
        SupportedCountry supportedCountry = SessionStore.getInstance().getCountry();

        // get the cached menu, or call the menu service when there is none
        String menu = SessionStore.getInstance().preferences.getString(supportedCountry.applicationId.replace(".", "_") + "_menu", "");

        // The window uses the times captured in getApplication, not a fresh read, so the time
        // spent earlier in the chain does not restart it.
        if ((CURRENT_TIME_WHEN_FETCHED - CURRENT_TIME_STORED) < CACHED_MINUTES_FIVE) {
            cachedMenuChecker(menu);
        } else {
            callMenu();
        }

    }

    /**
     * Uses the same captured times; cached text that is empty still falls back to callSliders
     * through cachedSlidersChecker.
     */
    public void getSliders() {
        SupportedCountry supportedCountry = SessionStore.getInstance().getCountry();

        // check app cache its stored within 5 minutes get sliders if cache is not expired
        if ((CURRENT_TIME_WHEN_FETCHED - CURRENT_TIME_STORED) < CACHED_MINUTES_FIVE) {
            // get app cache then call menu
            String sliders = SessionStore.getInstance().preferences.getString(supportedCountry.applicationId.replace(".", "_") + "_slider", "");

            cachedSlidersChecker(sliders);
        } else {
            // call sliders then proceed to menu
            callSliders();

        }


    }

    @Override
    public void setOldCountry(SupportedCountry country) {
        oldCountry = country;
    }

    @Override
    public void start() {
    }

    /**
     * Reads the stored time again instead of using the captured fields, and treats a null country
     * as expired.
     */
    @Override
    public boolean isCacheExpired(SupportedCountry supportedCountry) {
        if (supportedCountry != null) {
            long currentCacheTime = SessionStore.getInstance().getCachedTime(supportedCountry.applicationId);
            long currentTime = System.currentTimeMillis();
            // Uses >=, so an age of exactly 300,000 ms counts as expired, matching the < checks
            // elsewhere, which treat that age as outside the window.
            return (currentTime - currentCacheTime) >= CACHED_MINUTES_FIVE;
        }
        return true;
    }

    /**
     * Runs on a new single-thread executor for each call, so preloadImage and proceedRestart are
     * called from that background thread. Any exception is printed and proceedRestart still runs,
     * but the cache time is not renewed.
     */
    public void parseMenu(JSONObject data) {
        // A new executor is created for each call; calling shutdown right after execute lets the
        // queued task finish and then lets the thread end.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        final AppDatabase appDatabase = AppDatabase.getInstance();
        Runnable backgroundRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    /*Delete all previous data by application id*/
                    String applicationId = SessionStore.getInstance().getApplication().getId();
                    appDatabase.menuCategoryDao().deleteByApplication(applicationId);
                    appDatabase.menuItemDao().deleteByApplication(applicationId);
                    appDatabase.modifierGroupDao().deleteByApplication(applicationId);
                    appDatabase.modifierItemDao().deleteByApplication(applicationId);
                    appDatabase.ingredientDao().deleteByApplication(applicationId);
                    appDatabase.allergenDao().deleteByApplication(applicationId);
                    appDatabase.menuCategoryEntityDao().deleteByApplication(applicationId);
                    appDatabase.menuItemEntityDao().deleteByApplication(applicationId);
                    // The data array is read twice: once by Gson into version 2 category responses
                    // and once as raw JSON for the legacy MenuItemDb rows below.
                    JSONArray dataJsonArray = data.getJSONArray("data");
                    Type version2CategoryItemResponse = new TypeToken<ArrayList<MenuCategoryItemResponse>>() {
                    }.getType();
                    List<MenuCategoryItemResponse> version2Response = GsonProvider.getGson().fromJson(dataJsonArray.toString(), version2CategoryItemResponse);
                    // included is required; if it is absent, the JSONException reaches the outer
                    // catch, which restarts the view without stamping a new cache time.
                    JSONObject included = data.getJSONObject("included");
                    // insert allergens to db
                    JSONArray allergens = new JSONArray();
                    if (included.has("allergens") && !included.isNull("allergens")) {
                        allergens = included.getJSONArray("allergens");
                    }
                    for (int i = 0; i < allergens.length(); i++) {
                        JSONObject allergen = allergens.getJSONObject(i);
                        AllergenDb allergenDb = new AllergenDb();
                        allergenDb.applicationId = applicationId;
                        allergenDb.itemAllergenId = String.valueOf(allergen.getLong("id"));
                        allergenDb.id = String.valueOf(allergen.getLong("id"));
                        allergenDb.data = allergen.toString();
                        appDatabase.allergenDao().insertAll(allergenDb);
                    }
                    // insert ingredient to db
                    JSONArray ingredients = new JSONArray();
                    if (included.has("ingredients") && !included.isNull("ingredients")) {
                        ingredients = included.getJSONArray("ingredients");
                    }
                    for (int i = 0; i < ingredients.length(); i++) {
                        JSONObject ingredient = ingredients.getJSONObject(i);
                        IngredientDb ingredientDb = new IngredientDb();
                        ingredientDb.applicationId = applicationId;
                        ingredientDb.itemIngredientId = String.valueOf(ingredient.getLong("id"));
                        ingredientDb.id = String.valueOf(ingredient.getLong("id"));
                        ingredientDb.data = ingredient.toString();
                        appDatabase.ingredientDao().insertAll(ingredientDb);
                    }
                    // insert modifierGroups to db
                    JSONArray modifierGroups = new JSONArray();
                    if (included.has("modifierGroups") && !included.isNull("modifierGroups")) {
                        modifierGroups = included.getJSONArray("modifierGroups");
                    }
                    for (int i = 0; i < modifierGroups.length(); i++) {
                        JSONObject modifierGroup = modifierGroups.getJSONObject(i);
                        JSONObject attributes = modifierGroup.getJSONObject("attributes");

                        // get code and trim it
                        String code = attributes.optString("code", null);
                        if (code != null) {
                            code = code.trim();
                            code = code.toLowerCase();
                        } else {
                            code = "";
                        }
                        String type = attributes.optString("type", null);
                        if (type != null) {
                            type = type.trim();
                            type = type.toLowerCase();
                        } else {
                            type = "";
                        }

                        String label = attributes.optString("label", null);
                        if (label != null) {
                            label = label.trim();
                            label = label.toLowerCase();
                        } else {
                            label = "";
                        }

                        ModifierGroupType modifierGroupType = ModifierGroupType.OPTIONS;

                        if (code.equals("sizes") || type.equals("sizes") || label.equals("sizes")) {
                            modifierGroupType = ModifierGroupType.SIZES;
                        }

                        ModifierGroupDb modifierGroupDb = new ModifierGroupDb();
                        // The chained assignment gives id and itemGroupId the same text.
                        modifierGroupDb.id = modifierGroupDb.itemGroupId = String.valueOf(modifierGroup.getLong("id"));
                        modifierGroupDb.applicationId = applicationId;
                        modifierGroupDb.type = modifierGroupType.getValue();
                        modifierGroupDb.data = modifierGroup.toString();
                        appDatabase.modifierGroupDao().insertAll(modifierGroupDb);
                    }
                    // insert modifiers to db
                    JSONArray modifiers = new JSONArray();
                    if (included.has("modifiers") && !included.isNull("modifiers")) {
                        modifiers = included.getJSONArray("modifiers");
                    }
                    for (int i = 0; i < modifiers.length(); i++) {
                        JSONObject modifier = modifiers.getJSONObject(i);
                        ModifierItemDb modifierItemDb = new ModifierItemDb();
                        modifierItemDb.applicationId = applicationId;
                        modifierItemDb.itemGroupModifierId = String.valueOf(modifier.getLong("id"));
                        modifierItemDb.id = String.valueOf(modifier.getLong("id"));
                        modifierItemDb.data = modifier.toString();
                        appDatabase.modifierItemDao().insertAll(modifierItemDb);
                    }
                    // extract menu items and insert to db
                    ArrayList<MenuItemDb> items = new ArrayList<>();
                    // Legacy rows: every entry in each category's items array becomes a MenuItemDb
                    // tied to that category's id and named from the name object's entry for the
                    // current language code. If that language entry is missing, getString throws
                    // and the whole parse is abandoned.
                    for (int j = 0; j < dataJsonArray.length(); j++) {
                        JSONObject itemsJsonObject = dataJsonArray.getJSONObject(j);
                        JSONObject attributesJsonObject = itemsJsonObject.getJSONObject("attributes");
                        JSONObject categoryJsonObject = attributesJsonObject.getJSONObject("category");
                        JSONArray menuItems = attributesJsonObject.getJSONArray("items");
                        for (int i = 0; i < menuItems.length(); i++) {
                            JSONObject item = menuItems.getJSONObject(i);
                            MenuItemDb menuItemDb = new MenuItemDb();
                            menuItemDb.id = String.valueOf(item.getLong("id"));
                            menuItemDb.applicationId = applicationId;
                            menuItemDb.name = item.getJSONObject("name").getString(DynamicHolder.getInstance().getLanguageCode());
                            menuItemDb.menuCategoryId = String.valueOf(categoryJsonObject.getLong("id"));
                            menuItemDb.data = item.toString();
                            items.add(menuItemDb);
                        }
                    }
                    try {
                        // All legacy items are inserted in a single insertAll call, unlike the
                        // other lists, which insert one row at a time.
                        appDatabase.menuItemDao().insertAll(items.toArray(new MenuItemDb[items.size()]));
                    } catch (ArrayIndexOutOfBoundsException e) {
                        // the menu items are left out on this failure
                    }
                    // parse version 2 data
                    for (MenuCategoryItemResponse menuCategoryItemResponse : version2Response) {
                        MenuCategoryEntity menuCategory = menuCategoryItemResponse.getAttributes().getMenuCategory();
                        menuCategory.setApplicationId(applicationId);
                        // A category whose excluded apps contain the current store id is skipped
                        // together with all of its items, and none of their images are preloaded.
                        if (!MenuHelper.containsCurrentStoreId(menuCategory.getExcludedApps())) {
                            appDatabase.menuCategoryEntityDao().insertAll(menuCategory);
                            String categoryImageUrl = menuCategoryItemResponse.getAttributes().getMenuCategory().getImage();

                            // Worked case: an image path ending in "Default-Image.png" lowercases
                            // to match the last rule, so the fixed default URL is preloaded with
                            // category options instead of a thumbnail.
                            categoryImageUrl = (null == categoryImageUrl ||            // rule: If null
                                    categoryImageUrl.equalsIgnoreCase("null") ||       // rule: If string(null)
                                    categoryImageUrl.isEmpty() ||                      // rule: If empty
                                    categoryImageUrl.toLowerCase().contains("default-image.png"))            // rule: If it's default image
                                    ?                                                  // RESULT:
                                    "https://cdn.example/system/default-image.png"// TRUE: Use default image
                                    :
                                    AppUtils.cdnThumbnailUrl(categoryImageUrl);   // FALSE: Use the CDN URL

                            // preload image
                            countriesView.preloadImage(categoryImageUrl, ImageLoadCallback.categoryOptions());

                            // Insert menu items for this category
                            for (MenuItemEntity menuItem : menuCategoryItemResponse.getAttributes().getMenuItems()) {
                                menuItem.setApplicationId(applicationId);
                                // Items take the category id from the response's category, and
                                // each item is also filtered by its own excluded apps.
                                menuItem.setMenuCategoryId(menuCategoryItemResponse.getAttributes().getMenuCategory().getId());
                                // insert item to db
                                if (!MenuHelper.containsCurrentStoreId(menuItem.getExcludedApps())) {
                                    appDatabase.menuItemEntityDao().insertAll(menuItem);
                                    String menuItemImageUrl = menuItem.getImage();

                                    // Item images follow the same fallback rules but are preloaded
                                    // with item options.
                                    menuItemImageUrl = (null == menuItemImageUrl ||            // rule: If null
                                            menuItemImageUrl.equalsIgnoreCase("null") ||       // rule: If string(null)
                                            menuItemImageUrl.isEmpty() ||                      // rule: If empty
                                            menuItemImageUrl.toLowerCase().contains("default-image.png"))            // rule: If it's default image
                                            ?                                                  // RESULT:
                                            "https://cdn.example/system/default-image.png"// TRUE: Use default image
                                            :
                                            AppUtils.cdnThumbnailUrl(menuItemImageUrl);   // FALSE: Use the CDN URL
                                    // preload image
                                    countriesView.preloadImage(menuItemImageUrl, ImageLoadCallback.itemOptions());
                                }
                            }
                        }


                    }
                    // store menu update time

                    SessionStore.getInstance().setMenuCachedTime(new Date().getTime());

                    // The per-application cache time is stamped with the completion time under the
                    // id with dots replaced plus "_cached_time". This happens only after every row
                    // above is written.
                    SupportedCountry supportedCountry = SessionStore.getInstance().getCountry();


                    // store cache time
                    SessionStore sessionStore = SessionStore.getInstance();
                    String countryApplicationId = supportedCountry.applicationId;
                    long currentTimeMillis = System.currentTimeMillis();
                    SharedPreferences.Editor editor = sessionStore.preferences.edit();
                    editor.putLong(countryApplicationId.replace(".", "_") + "_cached_time", currentTimeMillis);
                    editor.apply();

                    // A restart is the end of the chain on the success path.
                    countriesView.proceedRestart();


                } catch (Exception e) {
                    e.printStackTrace();
                    countriesView.proceedRestart();
                }
            }
        };
        executor.execute(backgroundRunnable); // Start immediately, no delay
        executor.shutdown();
    }

    /**
     * Clears the cart and transaction state on every run. The view restarts directly only when a
     * menu for this application is stored and the window is still open. Otherwise getMenuCdn
     * reloads the menu, from cached text when present and the window is open.
     */
    public void proceed() {
        SessionStore.getInstance().clearCart();
        SessionStore.getInstance().resetMukafaaTransaction();
        final AppDatabase appDatabase = AppDatabase.getInstance();
        // Only the version 2 category table is checked to decide whether a menu is already stored
        // for the stored application's id.
        boolean hasMenu = appDatabase.menuCategoryEntityDao().hasByApplication(SessionStore.getInstance().getApplication().getId());
        if (hasMenu) {
            // Example: with a menu stored and the captured times 100,000 ms apart, the view
            // restarts without reloading; at 300,000 ms or more apart, the menu is loaded again.
            if ((CURRENT_TIME_WHEN_FETCHED - CURRENT_TIME_STORED) < CACHED_MINUTES_FIVE) {
                countriesView.proceedRestart();
            } else
                getMenuCdn();
        } else
            getMenuCdn();
    }


}
