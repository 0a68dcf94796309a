/*
 * Splash screen that prepares session state and then hands off to the next screen. onCreate binds
 * views, requests the restaurant city/area content, routes a deep-link extra and, one time only,
 * moves legacy credentials into SessionStore2 and SoloSession. onResume, guarded by
 * startupRequested, sets up or reuses a named FirebaseApp built from keychain values and posts a
 * remote config step. continueStartup then runs startSplashFlow, which reads launch extras, shows
 * the logo or video, checks the device and requests the application data. navigateToNext, the logo
 * animation listener and DelayedStartRunnable complete the hand-off with a fade.
 */
package com.zenmefen.splash;

import android.content.Context;
import app.logout.SplashResultCallback;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.zenmefen.R;
import com.zenmefen.util.obfuscator.Keychain;
import com.zenmefen.util.obfuscator.ObfuscatorKt;
import com.zenmefen.utils.helper.AppHelper;
import com.zenmefen.utils.helper.DynamicHolder;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.helper.SessionStore2;
import com.zenmefen.utils.theme.DynamicTheme;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.LoyaltyV2;

import json.GsonProvider;
import device.ResourceUtils;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.api.SoloApi;
import app.solo.SoloSession;
import app.api2.ApplicationService;
import app.api2.ContentService;
import app.solo.CrashReporter;
import network.ApiConfig;
import app.checkout.config.CheckoutConfig;
import app.menu.callbacks.DispatchRunnable;
import app.ui.components.ScreenContract;
import app.util2.AppUtils;
import app.runtime.dispatch.OfflineQueue;
import dialogs.ActivityDialogListener;

import java.util.ArrayList;
import java.util.UUID;

public class SplashActivity extends HiltBaseActivity implements ScreenContract {

    @BindView(R.id.container)
    ConstraintLayout container;
    @BindView(R.id.imgLogo)
    ImageView image;
    @BindView(R.id.vvSplash)
    VideoView vvSplash;
    @BindView(R.id.ivbackground)
    ImageView background;
    @BindView(R.id.lvSplash)
    LottieAnimationView lvSplash;
    /**
     * Launch flags read from extras in startSplashFlow; NavigationRunnable reads fromRouter and
     * clears CheckoutConfig.extras when it is false.
     */
    public boolean fromChangeLanguage = false, showConcepts = false, isRecreated = false, fromRouter = false;
    /**
     * Assigned only through setPresenter; onResume, startSplashFlow and checkDeviceAndProceed all
     * read it, so it has to be set before they run.
     */
    public OfflineQueue presenter;
    public MediaController mediaController;
    public static final int INITIAL_STATE = 0;
    /**
     * Set by VideoCompletionListener; once it is true, NavigationRunnable skips the closing logo
     * animation.
     */
    public boolean videoCompleted = false;
    /**
     * Gate for onResume so startup runs once per launch; onNewIntent and showUpdateDialog clear it
     * to allow another run.
     */
    private boolean startupRequested = false;

    /**
     * Registered in the constructor because an activity result launcher must be registered before
     * the activity is started; results go to SplashResultCallback.
     */
    public SplashActivity() {
        registerForActivityResult(new ActivityResultContracts.RequestPermission(), new SplashResultCallback(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        new OfflineQueue(this);
        SoloApi contentApi = SoloApi.getInstance();
        RequestCallback contentCallback = new RequestCallback(1);
        contentApi.enqueue(((ContentService) contentApi.service).fetchUrl(ApiConfig.INSTANCE.getContentUrl("content/restaurantcityandarea.json")), contentCallback);

        Bundle extra = getIntent().getExtras();
        // A deep link is routed only while no card number is pending; in every other case both
        // last card fields are reset to empty strings.
        if (CheckoutConfig.lastCardNumber.isEmpty() && extra != null && extra.containsKey("deep-link")) { // deeplink
            String url = extra.getString("deep-link");
            if (url != null && !url.isEmpty()) {
                // Example: "/item-42" splits into ["", "item-42"], so path[1] becomes "item/42"
                // and is appended to the link host URL. Segments after the second are dropped, and
                // a URL without any slash gives one element and is passed on unchanged.
                String[] path = url.split("/");
                if (path.length >= 2) {
                    String host = "gSG2h3Zn9BDutS4B".toLowerCase();
                    String link = "https://" + host + ".page.link/" + path[1].replace("-", "/");
                    AppHelper.handleDeepLink(link);
                } else {
                    AppHelper.handleDeepLink(url);
                }
            }
        } else {
            CheckoutConfig.lastCardType = CheckoutConfig.lastCardNumber = "";
        }

        // One-time move of stored credentials from the legacy preference files into the session stores
        if (!SessionStore.getInstance().preferences.getBoolean("isAuthCredentialMigrated", false)) {
            // Held while reading, removing and re-storing, so code synchronized on the same
            // instance waits until the move is complete.
            synchronized (SessionStore2.getInstance()) {
                // A missing key reads as "" (provider as 0), so absent
                // legacy values are stored as empty strings.
                SharedPreferences sharedPreferences = SessionStore2.application.getSharedPreferences("Generic_SharedPreferences", Context.MODE_PRIVATE);
                String password = sharedPreferences.getString("password", "");
                String uniqueId = sharedPreferences.getString("unique_id", "");
                String deviceId = sharedPreferences.getString("device_id", "");
                String firebase = sharedPreferences.getString("firebase", "");
                String device = sharedPreferences.getString("device", "");
                int provider = sharedPreferences.getInt("provider", 0);
                String token = sharedPreferences.getString("token", "");
                // Null default here, so JSON is parsed only when the key exists; a malformed value
                // makes Gson throw, which aborts the migration.
                String loyaltyJson = sharedPreferences.getString("customer_loyalty", null);
                if (loyaltyJson != null) {
                    LoyaltyV2 loyalty = GsonProvider.getGson().fromJson(loyaltyJson, LoyaltyV2.class);
                    SessionStore2.getInstance().setLoyalty(loyalty);
                }
                String customerJson = sharedPreferences.getString("customer", null);
                if (customerJson != null) {
                    Customer customer = GsonProvider.getGson().fromJson(customerJson, Customer.class);
                    SessionStore2.getInstance().setCustomer(customer);
                }
                // Each removal is committed synchronously, and all legacy keys are gone before the
                // values are written into SessionStore2.
                sharedPreferences.edit().remove("password").commit();
                sharedPreferences.edit().remove("unique_id").commit();
                sharedPreferences.edit().remove("device_id").commit();
                sharedPreferences.edit().remove("customer_loyalty").commit();
                sharedPreferences.edit().remove("customer").commit();
                sharedPreferences.edit().remove("firebase").commit();
                sharedPreferences.edit().remove("device").commit();
                sharedPreferences.edit().remove("provider").commit();
                sharedPreferences.edit().remove("token").commit();
                SessionStore2.getInstance().setUniqueId(uniqueId);
                SessionStore2.getInstance().setDeviceId(deviceId);
                SessionStore2.getInstance().setFirebase(firebase);
                SessionStore2.getInstance().setDevice(device);
                SessionStore2.getInstance().setProvider(provider);
                SessionStore2.getInstance().setPassword(password);
                SessionStore2.getInstance().setToken(token);
            }
            synchronized (SoloSession.getInstance()) {
                SharedPreferences sharedPreferences = SoloSession.appContext.getSharedPreferences("Solo.Preferences", Context.MODE_PRIVATE);
                String token = sharedPreferences.getString("Solo.Token", "");
                // Language falls back to ar-sa when none was stored.
                String language = sharedPreferences.getString("Solo.Language", "ar-sa");
                sharedPreferences.edit().remove("Solo.Token").commit();
                sharedPreferences.edit().remove("Solo.Language").commit();
                SoloSession.getInstance().setToken(token);
                SoloSession.getInstance().setLanguage(language);
            }
            // The flag is written only after both stores are migrated; launches that see it set to
            // true skip the whole block.
            SharedPreferences.Editor editor = SessionStore.getInstance().preferences.edit();
            editor.putBoolean("isAuthCredentialMigrated", true);
            editor.apply();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes startSplashFlow read the new extras, and clearing the gate lets the next
        // onResume run startup again.
        setIntent(intent);
        startupRequested = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resumes after the first, such as returning from another app, stop here until the gate is
        // cleared.
        if (startupRequested)
            return;
        startupRequested = true;
        // Options of the shared project are kept obfuscated in the keychain
        Keychain keychain = Keychain.INSTANCE;
        String projectId = ObfuscatorKt.reveal(keychain.getSHARED_PROJECT_ID());
        String applicationId = ObfuscatorKt.reveal(keychain.getSHARED_PROJECT_APPLICATION_ID());
        // checkNotEmpty throws IllegalArgumentException on a null or empty value; the project id
        // is not checked.
        Preconditions.checkNotEmpty(applicationId, "ApplicationId must be set.");
        String apiKey = ObfuscatorKt.reveal(keychain.getSHARED_PROJECT_API_KEY());
        Preconditions.checkNotEmpty(apiKey, "ApiKey must be set.");
        FirebaseOptions options = new FirebaseOptions.Builder().setApplicationId(applicationId).setApiKey(apiKey).setProjectId(projectId).build();
        String appName = ObfuscatorKt.reveal(keychain.getSHARED_PROJECT_PACKAGE_NAME());

        // Reuse the shared app instance if it was already initialized
        // The registry is copied, so the loop below iterates without holding its lock.
        ArrayList<FirebaseApp> apps = new ArrayList<>(FirebaseApp.getApps(this));
        FirebaseApp sharedApp = null;
        // Apps are matched by name only; a found app's options are not compared with the ones just
        // built.
        for (FirebaseApp app : apps) {
            if (app.getName().equals(appName)) {
                sharedApp = app;
                break;
            }
        }
        // Initializing a second app under a name already in use throws IllegalStateException,
        // which is why the lookup comes first.
        if (sharedApp == null)
            sharedApp = FirebaseApp.initializeApp(this, options, appName);

        OfflineQueue splashPresenter = presenter;
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance(sharedApp);
        // A zero minimum interval makes each fetch go to the backend instead of reusing recently
        // fetched values.
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0L).build();
        remoteConfig.setConfigSettingsAsync(settings);
        // Posted to the main thread's queue, so the dispatch runs after onResume returns.
        new Handler().post(new DispatchRunnable(5, splashPresenter, remoteConfig));
    }

    @Override
    public final void recreate() {
        // Instead of recreating in place, a new splash is started with concepts and recreate=true,
        // and this instance finishes; startSplashFlow reads those extras back into showConcepts
        // and isRecreated.
        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtra("concepts", showConcepts);
        intent.putExtra("recreate", true);
        startActivity(intent);
        finish();
    }

    @Override
    public final void setupViews() {
        // Without a country the background is #FAFBFC; a malformed splashColor makes
        // Color.parseColor throw IllegalArgumentException.
        container.setBackgroundColor(Color.parseColor((SessionStore.getInstance().getCountry() != null) ? SessionStore.getInstance().getCountry().splashColor : "#FAFBFC"));

        // With no country there is no logo and no background image, and the video branch below is
        // taken.
        if (SessionStore.getInstance().getCountry() != null ? SessionStore.getInstance().getCountry().splashLogo : false) {
            if(fromChangeLanguage) {
                // A logo coming from a language change starts at four times its size.
                image.setScaleX(4f);
                image.setScaleY(4f);
            }
            image.setVisibility(View.VISIBLE);
        }
        else
            image.setVisibility(View.GONE);

        if (SessionStore.getInstance().getCountry() != null ? SessionStore.getInstance().getCountry().splashBackground : false) {
            // The logo drawable is cleared so only the background image shows; the visibility set
            // above stays as it was.
            image.setImageResource(android.R.color.transparent);
            background.setVisibility(View.VISIBLE);
        } else {
            // Video is on by default when there is no country; this branch then hides the logo,
            // background and animation views, overriding the visibility set above.
            if (SessionStore.getInstance().getCountry() != null ? SessionStore.getInstance().getCountry().splashVideo : true) {
                vvSplash.setVisibility(View.VISIBLE);
                lvSplash.setVisibility(View.GONE);
                image.setVisibility(View.INVISIBLE);
                background.setVisibility(View.INVISIBLE);
                // The controller is created once and reused when setupViews runs again.
                if (null == mediaController) {
                    mediaController = new MediaController(this);
                    mediaController.setAnchorView(vvSplash);
                }
                String videoPath = "android.resource://" + getPackageName() + "/" + R.raw.splash;
                vvSplash.setVideoURI(Uri.parse(videoPath));
                vvSplash.requestFocus();
                vvSplash.start();
                vvSplash.setOnCompletionListener(new VideoCompletionListener(this));
            }
            else
                image.setImageResource(com.zenmefen.utils.R.drawable.splash);
        }
    }

    @Override
    public final void setupTranslations() {
        // Throws NullPointerException on every call.
        throw null;
    }

    @Override
    public final void setupFonts() {
        // Like setupTranslations, this throws NullPointerException on every call.
        throw null;
    }

    @Override
    public final void setPresenter(Object presenter) {
        // Anything other than an OfflineQueue fails with ClassCastException.
        this.presenter = (OfflineQueue) presenter;
    }

    /**
     * Called once the shared project's remote config fetch (started in onResume) completed, whether or not it
     * succeeded: the splash goes on with its own flow.
     */
    public final void continueStartup() {
        startSplashFlow();
    }

    public final void navigateToNext(boolean isHomePage, boolean forceLocation) {
        // Posting to the main looper lets callers on any thread use this method. For example,
        // (true, false) opens MainActivity with home=true and forceLocation=false, while
        // isHomePage false opens LanguageNewActivity instead.
        new Handler(getMainLooper()).post(new NavigationRunnable(this, isHomePage, forceLocation));
    }

    public final void checkDeviceAndProceed() {
        // A rooted device gets only the alert: no device update, no registration and no
        // application request follow.
        if (ResourceUtils.isDeviceRooted()) {
            showAlertDialog("", SessionStore.getInstance().translateOrDefault("rooted_device_message", "This device appears to be rooted. This application is not supported on rooted devices."),
                    SessionStore.getInstance().translate("ok"), new ActivityDialogListener(this, 4));
            return;
        }

        // Update the known device, or register a new one for push messages
        if (SessionStore2.getInstance().hasCustomer() && !SessionStore2.getInstance().getDeviceId().isEmpty()) {
            SoloApi.getInstance().updateLanguage(SessionStore2.getInstance().getDeviceId(), DynamicHolder.getInstance().getLanguageTag(), new RequestCallback(3));
        } else if (!SessionStore2.getInstance().getFirebase().isEmpty()) {
            String uniqueId = SessionStore2.getInstance().getUniqueId();
            // A unique id is created once and stored, so later registrations reuse it.
            if (uniqueId.isEmpty()) {
                uniqueId = UUID.randomUUID().toString();
                SessionStore2.getInstance().setUniqueId(uniqueId);
            }
            String deviceInfo;
            String mobile;
            // Guests register with a null mobile number and user id.
            if (SessionStore2.getInstance().hasCustomer()) {
                deviceInfo = SessionStore2.getInstance().getUserId();
                mobile = SessionStore2.getInstance().getCustomer().getAttributes().getMobile();
            } else {
                mobile = null;
                deviceInfo = null;
            }
            SoloApi.getInstance().registerDevice(SessionStore2.getInstance().getFirebase(), uniqueId, mobile, deviceInfo, new RequestCallback(5));
        }

        // The application request is sent whichever device branch ran, and SplashLoader(presenter,
        // 1) handles the result.
        OfflineQueue splashPresenter = presenter;
        SoloApi applicationApi = SoloApi.getApplicationApi();
        SplashLoader applicationCallback = new SplashLoader(splashPresenter, 1);
        applicationApi.enqueue(((ApplicationService) applicationApi.service).getApplication(CrashReporter.instance.platformVersion), applicationCallback);
    }

    public final void startSplashFlow() {
        setStatusBarColor(DynamicTheme.getDefaultPrimaryColor());

        Bundle extra = getIntent().getExtras();
        // An absent key leaves its flag at the earlier value, except fromRouter, which resets to
        // false on every call.
        if (extra != null) {

            if (extra.containsKey("fromChangeLanguage")) {
                fromChangeLanguage = extra.getBoolean("fromChangeLanguage");

                // The rotation runs only with a known country whose splash is not a video.
                if (fromChangeLanguage && ( SessionStore.getInstance().getCountry() != null ? !SessionStore.getInstance().getCountry().splashVideo : false))
                    AppUtils.startCenterRotation(findViewById(R.id.container), getWindowManager());
            }

            if (extra.containsKey("concepts"))
                showConcepts = extra.getBoolean("concepts");

            if (extra.containsKey("recreate"))
                isRecreated = extra.getBoolean("recreate");

            fromRouter = extra.getBoolean("router", false);
        }

        // Language-change path: views are set up and the flag is cleared so a later run takes the
        // normal path. After 500 ms navigation starts, with home set when the cart has items and
        // forceLocation set when the application attribute is non-zero; for example, quantity 2
        // and attribute 0 give (true, false). The logo animation, device check and application
        // request are skipped.
        if(fromChangeLanguage) {
            setupViews();
            fromChangeLanguage = false;
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                navigateToNext(SessionStore.getInstance().getCartQuantity() > 0, SessionStore.getInstance().getApplication() != null ? SessionStore.getInstance().getApplication().getAttributes().getForceLocation() != 0 : false);
            }, 500);
        } else {
            if (isRecreated) {
                // A recreated splash shows the logo at four times its size, and runLogoAnimation
                // skips its appearing animation.
                image.setScaleX(4f);
                image.setScaleY(4f);
                image.setVisibility(View.VISIBLE);
            }

            OfflineQueue splashPresenter = presenter;
            // The view is read back from the presenter's prefs field, so that field has to hold a
            // SplashActivity.
            SplashActivity view = (SplashActivity) splashPresenter.prefs;
            view.setupViews();
            view.runLogoAnimation(true, null);

            // Remote config without a minimum fetch interval
            splashPresenter.peer = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0L).build();
            FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) splashPresenter.peer;
            remoteConfig.setConfigSettingsAsync(settings);
            // SplashTask runs only after this method returns, while checkDeviceAndProceed below
            // runs immediately.
            new Handler().post(new SplashTask(splashPresenter, 1));
            view.checkDeviceAndProceed();
        }
    }

    public final void runLogoAnimation(final boolean appearing, Intent intent) {
        // Reads as (appearing && isRecreated) || concept match. For that concept key,
        // NavigationRunnable starts the next screen itself without calling this method.
        if (appearing && isRecreated || SessionStore.getInstance().getConceptKey().equalsIgnoreCase("CGqbTzpyKa9"))
            return;

        Animation animation = null;
        AnimationSet animationSet = null;

        if (appearing) {
            animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.show_logo);
        } else {
            animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.hide_logo);

            // A recreated splash hides by shrinking to 40% around its centre while fading out,
            // both over 1000 ms, instead of using the hide_logo resource.
            if (isRecreated) {
                animationSet = new AnimationSet(true);

                Animation scaleAnimation = new ScaleAnimation(1.0f, 0.4f, 1.0f, 0.4f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setDuration(1000);
                scaleAnimation.setFillAfter(true);
                animationSet.addAnimation(scaleAnimation);

                animation = new AlphaAnimation(1, 0);
                animation.setDuration(1000);
                animation.setFillAfter(true);
                animationSet.addAnimation(animation);
            }
        }

        // In the recreated case, animation is the alpha part of the set, so the fill setting and
        // the listener apply to it rather than to the set.
        animation.setFillAfter(true);
        // The listener's start callback schedules DelayedStartRunnable, so a disappearing run
        // opens the intent 500 ms after the animation starts, not when it ends.
        animation.setAnimationListener(new SplashAnimationListener(this, appearing, intent));

        if (null == animationSet)
            image.startAnimation(animation);
        else
            image.startAnimation(animationSet);
    }

    public final void showUpdateDialog(String message, String redirect) {
        // Clearing the gate lets startup run again on the next resume, for example after the user
        // returns from the store.
        startupRequested = false;
        // Update opens the redirect or the store page through DialogClickListener mode 0; cancel
        // goes to ExitDialogListener.
        showForceUpdateDialog("", message, SessionStore.getInstance().translate("update_label"), new DialogClickListener(this, redirect), SessionStore.getInstance().translate("cancel"), new ExitDialogListener(this, 0));
    }

    @Override
    public final void onBackPressed() {
        // After the default back handling, the home screen is opened in a new task.
        super.onBackPressed();
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
    }
}
