/*
 * Handles the splash screen's startup responses. Each request gets its own instance, and its mode
 * picks the branch in onSuccess and onError. The mode-1 success path saves the application config
 * and starts follow-up requests that share the same OfflineQueue: mode 0 for loyalty tiers, mode 3
 * for the customer's loyalty profile and mode 2 for sliders, whose handlers end in resetSession.
 * As a Task listener, onComplete copies Firebase Remote Config values into SessionStore
 * preferences, while cancel and failure restart the splash flow.
 */
package com.zenmefen.splash;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenmefen.base.BaseApplication;
import com.zenmefen.utils.handler.ErrorHandler;
import com.zenmefen.utils.helper.AppHelper;
import com.zenmefen.utils.helper.DynamicHolder;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.helper.SessionStore2;
import com.zenmefen.utils.helper.LoyaltyTierListTypeToken;
import com.ixravel.solosdk.api.models.objects.AndroidForceUpdate;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.ForceUpdate;
import com.ixravel.solosdk.api.models.objects.LoyaltyTierV2;
import com.ixravel.solosdk.api.models.objects.LoyaltyV2;
import com.ixravel.solosdk.api.models.objects.Slider;

import app.api.SoloApi;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.runtime.dispatch.OfflineQueue;
import images.ImageLoadCallback;
import json.GsonProvider;
import logging.Logger2;
import app.api2.ApplicationService;
import app.api2.CmsService;
import app.api2.CustomerService;
import app.solo.RequestHeaders;
import app.solo.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SplashLoader implements ResultCallback, OnCanceledListener, OnCompleteListener, OnFailureListener, OnSuccessListener<Object> {

    // Selects which splash request this callback is answering.
    public final int mode;

    /**
     * Passed on to every loader spawned from this one; prefs is cast to SplashActivity, peer to
     * FirebaseRemoteConfig, and batchSize counts mode-1 failures.
     */
    public final OfflineQueue state;

    /**
     * No range check on i, so an unknown mode silently takes the default branches.
     */
    public SplashLoader(OfflineQueue state, int i) {
        this.mode = i;
        this.state = state;
    }

    private final void ignore(Object obj) {
    }

    /**
     * Ignores mode; a cancelled task restarts the splash flow exactly as onFailure does.
     */
    @Override
    public void onCanceled() {
        OfflineQueue offlineQueue = this.state;
        ((SplashActivity) offlineQueue.prefs).startSplashFlow();
    }

    @Override
    public void onComplete(Task task) {
        OfflineQueue offlineQueue = this.state;
        // Only a successful task is read; otherwise this callback writes nothing and leaves the
        // flow alone.
        if (task.isSuccessful()) {
            try {
                String str = ((FirebaseRemoteConfig) offlineQueue.peer).getString("capillary_hydra_sdk_config");
                SharedPreferences.Editor configEditor = SessionStore.getInstance().preferences.edit();
                // The raw string is stored before any parsing, so it is kept even when empty or
                // malformed.
                configEditor.putString("capillary_url_ssl", str);
                configEditor.apply();
                // An empty string skips parsing; a JSON error in this block is printed and the
                // remaining keys are still read.
                if (!str.isEmpty()) {
                    try {
                        JSONObject jSONObject = new JSONObject(str);
                        // capillary_iframes is optional; without it the previously stored value is
                        // not removed.
                        if (jSONObject.has("capillary_iframes")) {
                            JSONArray jSONArray = jSONObject.getJSONArray("capillary_iframes");
                            SharedPreferences.Editor iframesEditor = SessionStore.getInstance().preferences.edit();
                            iframesEditor.putString("capillary_iframes", jSONArray.toString());
                            iframesEditor.apply();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                SplashActivity splashActivity = (SplashActivity) offlineQueue.prefs;
                String capillaryUrl = SessionStore.getInstance().getCapillaryUrl();
                String capillaryKey = SessionStore.getInstance().getHydraPublicKey();
                // initCapillary runs only when the URL is non-null and non-empty and the key is
                // non-empty.
                if (capillaryUrl != null && !capillaryUrl.isEmpty() && !capillaryKey.isEmpty()) {
                    ((BaseApplication) splashActivity.getApplicationContext()).initCapillary(splashActivity.getApplicationContext());
                }
                // Stored under key names that differ from the remote-config ones:
                // enable_in_app_review and isContactUsEnabled.
                boolean z = ((FirebaseRemoteConfig) offlineQueue.peer).getBoolean("android_enable_in_app_review");
                SharedPreferences.Editor reviewEditor = SessionStore.getInstance().preferences.edit();
                reviewEditor.putBoolean("enable_in_app_review", z);
                reviewEditor.apply();
                boolean isContactUsEnabled = ((FirebaseRemoteConfig) offlineQueue.peer).getBoolean("is_contact_us_enabled");
                SharedPreferences.Editor contactEditor = SessionStore.getInstance().preferences.edit();
                contactEditor.putBoolean("isContactUsEnabled", isContactUsEnabled);
                contactEditor.apply();
                String language_video = ((FirebaseRemoteConfig) offlineQueue.peer).getString("language_video");
                try {
                    // If language_video is not a JSON object or lacks an android string, the
                    // exception is printed and languageStreamingId keeps its old value.
                    JSONObject jsonObject = new JSONObject(language_video);
                    String androidData = jsonObject.getString("android");
                    // An empty android value falls back to the fixed manifest URL, so an empty
                    // string is never stored here.
                    if (androidData.isEmpty()) {
                        androidData = "https://media.example/language-video/manifest/video.mpd";
                    }
                    SharedPreferences.Editor streamingEditor = SessionStore.getInstance().preferences.edit();
                    streamingEditor.putString("languageStreamingId", androidData);
                    streamingEditor.apply();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String supportCardType = ((FirebaseRemoteConfig) offlineQueue.peer).getString("support_card_types");
                // An empty value leaves SupportCardTypes untouched; an invalid array throws into
                // the outer catch, which only skips this write because it is the last step.
                if (!supportCardType.isEmpty()) {
                    // Validates the value as a JSON array before storing it
                    new JSONArray(supportCardType);
                    SharedPreferences.Editor cardEditor = SessionStore.getInstance().preferences.edit();
                    cardEditor.putString("SupportCardTypes", supportCardType);
                    cardEditor.apply();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(Object obj) {
        OfflineQueue st = this.state;
        switch (this.mode) {
            case 0:
                // Loyalty-tier errors are dropped without logging.
                return;
            case 1:
                Logger2.logMessage(obj.toString());
                // The shared counter decides between re-sending the application request with a
                // fresh mode-1 loader (while it stays below 1) and showing the exit dialog.
                st.batchSize++;
                if (st.batchSize < 1) {
                    SoloApi apiForSync = SoloApi.createAccountService();
                    SplashLoader callback = new SplashLoader(st, 1);
                    apiForSync.enqueue(((ApplicationService) apiForSync.service).getApplications(RequestHeaders.instance.buildJsonHeaders()), callback);
                    return;
                }
                SplashActivity activity = (SplashActivity) st.prefs;
                // The translated an_error_occurred text is the fallback ErrorHandler uses when it
                // finds no message in obj.
                String errorMessage = ErrorHandler.getErrorMessage(obj, SessionStore.getInstance().translate("an_error_occurred"), null);
                // The dialog has an empty title; its OK button gets an ExitDialogListener built
                // from the activity and 1.
                activity.showAlertDialog("", errorMessage, SessionStore.getInstance().translate("ok"), new ExitDialogListener(activity, 1));
                return;
            case 2:
                Logger2.logMessage(obj.toString());
                // A slider failure blanks the mid slider id and the iframe banner key, then
                // resetSession moves the flow on just as a successful slider response would.
                SessionStore.getInstance().setMidSliderId("");
                SessionStore.getInstance().setRawPreference("Capillary IFRame Banner", "");
                st.resetSession();
                return;
            case 3:
                // Customer loyalty-profile failures are only logged.
                Logger2.logError(obj);
                return;
            case 4:
                // Mode 4 navigates on failure the same way as on success, then logs; the second
                // flag is true when forceLocation is non-zero.
                SplashActivity splashActivity = (SplashActivity) st.prefs;
                boolean isLanguageSet = SessionStore.getInstance().isLanguageSet();
                SessionStore.getInstance().isOnboarded();
                splashActivity.navigateToNext(isLanguageSet, SessionStore.getInstance().getApplication().getAttributes().getForceLocation() != 0);
                Logger2.logError(obj);
                return;
            default:
                // Any unknown mode also navigates onward and logs, so the splash screen is not
                // left waiting.
                SplashActivity rnSplash = (SplashActivity) st.prefs;
                boolean langSet = SessionStore.getInstance().isLanguageSet();
                SessionStore.getInstance().isOnboarded();
                rnSplash.navigateToNext(langSet, SessionStore.getInstance().getApplication().getAttributes().getForceLocation() != 0);
                Logger2.logError(obj);
                return;
        }
    }

    @Override
    public void onFailure(Exception exc) {
        OfflineQueue offlineQueue = this.state;
        ((SplashActivity) offlineQueue.prefs).startSplashFlow();
    }

    @Override
    public void onSuccess(Object obj) {
        OfflineQueue offlineQueue = this.state;
        switch (this.mode) {
            case 0:
                try {
                    // Expects an object with a data array; a missing key throws, and nothing is
                    // stored or preloaded.
                    JSONArray jSONArray = new JSONObject(obj.toString()).getJSONArray("data");
                    List<LoyaltyTierV2> loyaltyTierV20 = GsonProvider.getGson().fromJson(jSONArray.toString(), new LoyaltyTierListTypeToken().getType());

                    // A null or empty list leaves loyalty_tiers as it was.
                    if (loyaltyTierV20 != null && !loyaltyTierV20.isEmpty()) {
                        SessionStore instance = SessionStore.getInstance();
                        ArrayList<LoyaltyTierV2> arrayList = new ArrayList<LoyaltyTierV2>(loyaltyTierV20);
                        String str = GsonProvider.getGson().toJson(arrayList);
                        SharedPreferences.Editor editor = instance.preferences.edit();
                        editor.putString("loyalty_tiers", str);
                        editor.apply();
                        // Each tier's image is preloaded by posting a MenuSyncTask to the UI
                        // thread, one post per tier, since this callback may arrive off that
                        // thread.
                        for (LoyaltyTierV2 loyaltyTierV2 : loyaltyTierV20) {
                            SplashActivity activity = (SplashActivity) offlineQueue.prefs;
                            String imageUrl = loyaltyTierV2.getImageUrl();
                            ImageLoadCallback callback = ImageLoadCallback.newInstance();
                            activity.runOnUiThread(new MenuSyncTask(activity, imageUrl, callback, 1));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            case 1: {
                // A good application response resets the failure count that onError's mode-1
                // branch reads.
                offlineQueue.batchSize = 0;
                // Declared outside the try so the force-update block can use it; the catch
                // returns, so it is definitely assigned below.
                Application application;
                SplashActivity activity = (SplashActivity) offlineQueue.prefs;
                try {
                    String response = obj.toString();
                    JSONObject jSONObject = new JSONObject(response);
                    JSONObject data = jSONObject.getJSONObject("data");
                    application = GsonProvider.getGson().fromJson(data.toString(), new ApplicationTypeToken().getType());
                    SessionStore instance = SessionStore.getInstance();
                    String applicationJson = new Gson().toJson(application);
                    SharedPreferences.Editor applicationEditor = instance.preferences.edit();
                    // The application JSON is saved before loadDefaultContent and before the reads
                    // of getApplication further down.
                    applicationEditor.putString("Application", applicationJson);
                    applicationEditor.apply();
                    offlineQueue.loadDefaultContent();
                    if (SessionStore2.getInstance().hasCustomer()) {
                        String pg = SessionStore.getInstance().getApplication().getAttributes().getPaymentGateway();
                        // Only these two gateway values, compared ignoring case, trigger the
                        // search request handled by ApiResponseHandler(2).
                        if (pg.equalsIgnoreCase("checkout") || pg.equalsIgnoreCase("foodics-online")) {
                            SoloApi apiForSync = SoloApi.createSearchService();
                            apiForSync.searchItems(pg, new ApiResponseHandler(2));
                        }
                    }

                    if (SessionStore2.getInstance().hasCustomer()) {

                        SoloApi apiForSync = SoloApi.createAddressService();
                        // Signed-in customers also get their loyalty profile, answered by mode 3
                        // of this class.
                        SplashLoader callback = new SplashLoader(offlineQueue, 3);
                        apiForSync.fetchCategories(SessionStore2.getInstance().getCustomer().getId(), callback);
                    }
                    SoloApi apiForSync = SoloApi.createAddressService();
                    // Loyalty tiers are requested for every user, signed in or not, and answered
                    // by mode 0.
                    SplashLoader callback = new SplashLoader(offlineQueue, 0);
                    apiForSync.enqueue(((CustomerService) apiForSync.service).getLoyaltyTiers(RequestHeaders.instance.buildHeaders()), callback);

                    SharedPreferences.Editor colorEditor = SessionStore.getInstance().preferences.edit();
                    colorEditor.putString("ColorMain", application.getAttributes().getTheme().getPrimaryColor());
                    colorEditor.apply();
                    SharedPreferences.Editor sliderEditor = SessionStore.getInstance().preferences.edit();
                    // Numeric ids are saved as strings, e.g. slider id 12 becomes "12".
                    sliderEditor.putString("SliderId", String.valueOf(application.getAttributes().getSliderId()));
                    sliderEditor.apply();

                    SharedPreferences.Editor menuEditor = SessionStore.getInstance().preferences.edit();
                    menuEditor.putString("MenuId", String.valueOf(application.getAttributes().getDefaultMenuId()));
                    menuEditor.apply();
                    // A missing, null or empty included array calls onError(""), which runs this
                    // loader's mode-1 error path; execution still goes on to the force-update
                    // check and the slider request below.
                    if (jSONObject.has("included") && !jSONObject.isNull("included")) {
                        JSONArray in = jSONObject.getJSONArray("included");
                        if (in.length() > 0) {
                            int i = 0;
                            while (i < in.length()) {
                                // Each concept entry calls setConcept, so with two concepts the
                                // second is set last and two consumer fetches are queued.
                                if (in.getJSONObject(i).optString("type").equalsIgnoreCase("concept")) {
                                    Concept concept = new Concept().parse(in.getJSONObject(i));
                                    SessionStore.getInstance().setConcept(concept);
                                    Customer customer = SessionStore2.getInstance().getCustomer();
                                    if (customer != null) {
                                        // Clears consumer data, then queues fetchForCustomer for
                                        // the customer's id with "desc" and 1, answered by
                                        // ApiResponseHandler(0).
                                        SessionStore.getInstance().setConsumerData(null);
                                        SoloApi apiForSync2 = SoloApi.createAddressService();
                                        String id = customer.getId();
                                        ApiResponseHandler callback2 = new ApiResponseHandler(0);
                                        apiForSync2.enqueue(((CustomerService) apiForSync2.service).fetchForCustomer(RequestHeaders.instance.buildJsonHeaders(), id, "desc", 1), callback2);
                                    }
                                    String logoPath = concept.getLogo();
                                    // The concept logo is preloaded only when its path is non-null
                                    // and non-empty.
                                    if (logoPath != null && !logoPath.isEmpty()) {
                                        ImageLoadCallback callback2 = ImageLoadCallback.getInstance();
                                        activity.runOnUiThread(new MenuSyncTask(activity, logoPath, callback2, 1));
                                    }
                                } else {
                                    if (in.getJSONObject(i).optString("type").equalsIgnoreCase("popup")) {
                                        JSONObject popupObj = in.getJSONObject(i);
                                        String popupLabel = "";
                                        // Without an attributes object the label stays empty, so
                                        // the popup is not treated as the capillary one.
                                        if (popupObj.optJSONObject("attributes") != null) {
                                            popupLabel = popupObj.getJSONObject("attributes").optString("label");
                                        }
                                        // A label containing "capillary" in any case also becomes
                                        // the capillary popup; every popup entry is still passed
                                        // to setPopup.
                                        if (popupLabel.equalsIgnoreCase("Capillary") || popupLabel.toLowerCase().contains("capillary")) {
                                            SessionStore.getInstance().setCapillaryPopup(popupObj);
                                        }
                                        SessionStore.getInstance().setPopup(popupObj);
                                    }
                                }
                                i++;
                            }
                        } else {
                            onError("");
                        }
                    } else {
                        onError("");
                    }
                } catch (JSONException e) {
                    // A JSON error runs the mode-1 error path and returns before the force-update
                    // check and the slider request.
                    e.printStackTrace();
                    onError(e);
                    return;
                }
                try {
                    ForceUpdate forceUpdate = application.getAttributes().getForceUpdate();
                    if (forceUpdate != null && forceUpdate.getAndroid() != null) {
                        AndroidForceUpdate android = forceUpdate.getAndroid();
                        String newVersion = android.getVersion();
                        boolean needsUpdate = android.getNeedUpdate();

                        // Checks only when an update is required and the version is neither empty
                        // nor the text "null".
                        if (needsUpdate && !newVersion.isEmpty() && !newVersion.equalsIgnoreCase("null")) {
                            boolean shouldUpdate = false;
                            // Versions are compared as digit strings with the dots removed:
                            // "3.3.0" gives 330, which beats 322 from "3.2.2", so the dialog
                            // shows; "3.2.2" gives 322, which is not greater.
                            int newCode = Integer.parseInt(newVersion.replace(".", ""));
                            int oldCode = Integer.parseInt("3.2.2".replace(".", ""));
                            if (newCode > oldCode) {
                                shouldUpdate = true;
                            }
                            if (shouldUpdate) {
                                // English and French users see the English message, all others the
                                // Arabic one; the URL is passed as the second argument either way.
                                if (DynamicHolder.getInstance().isEnglish() || DynamicHolder.getInstance().isFrench()) {
                                    String Title = android.getMessageEnglish();
                                    String Description = android.getUrl();
                                    activity.showUpdateDialog(Title, Description);
                                } else {
                                    String titleDD16 = android.getMessageArabic();
                                    String descriptionDD16 = android.getUrl();
                                    activity.showUpdateDialog(titleDD16, descriptionDD16);
                                }
                                // Returning here skips the slider request, so resetSession is
                                // never reached and the update dialog ends the flow.
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception, such as parseInt failing on a non-numeric version, is printed
                    // and the slider request still goes out.
                    e.printStackTrace();
                }
                SoloApi cmsService = SoloApi.createCartService();
                SplashLoader callback3 = new SplashLoader(offlineQueue, 2);
                // The slider response is handled by mode 2, which ends in resetSession.
                cmsService.enqueue(((CmsService) cmsService.service).getSliders(RequestHeaders.instance.buildJsonHeaders()), callback3);
                return;
            }
            case 2:
                try {
                    JSONObject slidersObject = new JSONObject(obj.toString());
                    // Without a data array nothing is stored, but resetSession still runs.
                    if (slidersObject.has("data") && !slidersObject.isNull("data")) {
                        JSONArray banners = slidersObject.getJSONArray("data");
                        // Labels are matched ignoring case: four map to preference keys of the
                        // same text, two more are stored directly, and any other label stores
                        // nothing.
                        for (int i = 0; i < banners.length(); i++) {
                            Slider mSlider = Slider.parse(banners.getJSONObject(i));
                            String bannerName = mSlider.getLabel();
                            if (bannerName != null) {
                                String prefKey = "";
                                if (bannerName.equalsIgnoreCase("Home Page Top Banner")) {
                                    prefKey = "Home Page Top Banner";
                                } else if (bannerName.equalsIgnoreCase("Home Page Bottom Banner")) {
                                    prefKey = "Home Page Bottom Banner";
                                    // The home's banner strip reads it as its mid slider (DynamicHolder.refreshMidSlider).
                                    SessionStore.getInstance().setMidSliderId(mSlider.getId());
                                } else if (bannerName.equalsIgnoreCase("Category Page Top Banner")) {
                                    prefKey = "Category Page Top Banner";
                                } else if (bannerName.equalsIgnoreCase("Capillary IFRame Banner")) {
                                    prefKey = "Capillary IFRame Banner";
                                }
                                if (bannerName.equalsIgnoreCase("Cater Zenmefen Banner"))
                                    SessionStore.getInstance().setRawPreference("Cater Zenmefen Banner", mSlider.getId());
                                if (bannerName.equalsIgnoreCase("Login Banner"))
                                    SessionStore.getInstance().setRawPreference("Login Banner", mSlider.getId());
                                // An empty prefKey means none of the four mapped labels matched.
                                if (!prefKey.isEmpty()) {
                                    SessionStore.getInstance().setRawPreference(prefKey, mSlider.getId());
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // On a parse error these five banner keys are blanked, including any value
                    // this loop set earlier in the same response.
                    SessionStore.getInstance().setRawPreference("Cater Zenmefen Banner", "");
                    SessionStore.getInstance().setRawPreference("Home Page Top Banner", "");
                    SessionStore.getInstance().setRawPreference("Home Page Bottom Banner", "");
                    SessionStore.getInstance().setRawPreference("Category Page Top Banner", "");
                    SessionStore.getInstance().setRawPreference("Capillary IFRame Banner", "");
                }
                // Runs after a good slider response and after a parse error alike, so this branch
                // always hands control back to the queue.
                offlineQueue.resetSession();
                return;
            case 3:
                try {
                    // A missing data or loyalty_profile object throws, the error is logged and no
                    // loyalty is stored.
                    JSONObject jSONObject2 = new JSONObject(obj.toString()).getJSONObject("data");
                    if (jSONObject2.getJSONObject("loyalty_profile").optJSONObject("current_tier") == null || jSONObject2.getJSONObject("loyalty_profile").get("current_tier") instanceof JSONObject) {
                        LoyaltyV2 loyaltyV2 = GsonProvider.getGson().fromJson(jSONObject2.toString(), LoyaltyV2.class);
                        // The tier image is preloaded only when the parsed profile has a tier with
                        // a non-empty image URL.
                        if (loyaltyV2 != null && loyaltyV2.getAttributes().getLoyaltyTier() != null && !TextUtils.isEmpty(loyaltyV2.getAttributes().getLoyaltyTier().getImageUrl())) {
                            SplashActivity activity = (SplashActivity) offlineQueue.prefs;
                            String imageUrl = loyaltyV2.getAttributes().getLoyaltyTier().getImageUrl();
                            ImageLoadCallback callback = ImageLoadCallback.getInstance();
                            activity.runOnUiThread(new MenuSyncTask(activity, imageUrl, callback, 1));
                        }
                    }
                    // Parsed again and stored whether or not an image was preloaded.
                    LoyaltyV2 loyaltyV2 = GsonProvider.getGson().fromJson(jSONObject2.toString(), LoyaltyV2.class);
                    SessionStore2.getInstance().setLoyalty(loyaltyV2);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger2.logError(e);
                }
                return;
            case 4: {
                SplashActivity rnSplash = (SplashActivity) offlineQueue.prefs;
                boolean langSet = SessionStore.getInstance().isLanguageSet();
                SessionStore.getInstance().isOnboarded();
                // Mode 4 just moves on, passing the language-set flag and whether forceLocation is
                // non-zero.
                rnSplash.navigateToNext(langSet, SessionStore.getInstance().getApplication().getAttributes().getForceLocation() != 0);
                return;
            }
            default:
                // The raw response is saved as device info first.
                AppHelper.saveDeviceInfo(obj.toString());
                // With a customer and a non-empty device id, the language update is sent and its
                // reply goes to a SplashResponseHandler wrapping this loader; otherwise the splash
                // navigates on directly.
                if (SessionStore2.getInstance().hasCustomer() && !SessionStore2.getInstance().getDeviceId().isEmpty()) {
                    String customerURN = SessionStore2.getInstance().getDeviceId();
                    String language = DynamicHolder.getInstance().getLanguageTag();
                    SoloApi apiForSync3 = SoloApi.createPaymentService();
                    SplashResponseHandler callback4 = new SplashResponseHandler(this, 1);
                    apiForSync3.updateLanguage(customerURN, language, callback4);
                } else {
                    SplashActivity rnSplash = (SplashActivity) offlineQueue.prefs;
                    boolean langSet = SessionStore.getInstance().isLanguageSet();
                    SessionStore.getInstance().isOnboarded();
                    rnSplash.navigateToNext(langSet, SessionStore.getInstance().getApplication().getAttributes().getForceLocation() != 0);
                }
                return;
        }
    }

}
