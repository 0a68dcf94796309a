/*
 * Base class for the app's screens. It fixes the font scale, turns off night mode and applies the
 * stored theme colour and locale when onCreate runs. It also gives every screen shared helpers for
 * dialogs, animations, hiding the keyboard, phone calls and performance traces. The lifecycle
 * hooks keep the static currentActivity on the resumed screen (null while paused) and keep the
 * instance registered with EventBus only between onStart and onStop. They also drive AlarmManager
 * timers: onPause schedules the abandoned-cart reminder, onResume cancels it, and each
 * AddToCartEvent restarts the cart-expiry alarm. Each kind of dialog lives in its own field, and
 * every show method first closes the earlier dialog through a dismiss helper gated by
 * canShowDialogs.
 */
package com.zenmefen.base;

import android.content.pm.PackageManager;
import payment.ui.ConfirmDialogClickListener;
import app.listeners.DialogDismissListener;

import anim.ViewFadeListener;

import app.ui.components.ButtonStyleListener;
import app.ui.components.DialogButtonStyler;
import app.ui.components.DialogCapsStyler;
import app.ui.components.NetworkStatusObserver;
import app.ui.components.ViewAnimatorListener;
import app.ui.components.WindowInsetsPaddingListener;
import app.ui.components.YoyoLayoutListener;


import app.menu.adapters.SwitchingCallback;

import app.api.SoloApi;
import app.util3.AppUtils;
import network.NetworkLiveData;


import app.network.NetworkStatusDialog;

import android.animation.Animator;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.firebase.perf.metrics.Trace;
import com.zenmefen.account.InAppReviewPrompt;
import com.zenmefen.cart.receivers.CartExpiryBroadcastReceiver;
import com.zenmefen.cart.receivers.CartNotificationBroadcastReceiver;
import com.zenmefen.checkout.CheckoutActivity;
import com.zenmefen.checkout.ChoosePaymentActivity;
import com.zenmefen.main.MainActivity;
import com.zenmefen.mukafaa_otp.MukafaaOTPActivity;
import com.zenmefen.payment.views.CheckoutFlowActivity;
import com.zenmefen.payment.views.MoyasarActivity;
import com.zenmefen.payment.views.PaymentActivity;
import com.zenmefen.summary.OrderSummaryActivity;
import com.zenmefen.upsell.UpsellActivity;
import com.zenmefen.util.receivers.InAppRatingBroadcastReceivers;
import com.zenmefen.utils.event.AddToCartEvent;
import com.zenmefen.utils.helper.AppHelper;
import com.zenmefen.utils.helper.DynamicHolder;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.theme.DynamicTheme;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Campaign;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends AppCompatActivity {
    public static AlertDialog cartAlertDialog;
    private AlertDialog forceUpdateDialog;
    private AlertDialog promoDialog;
    private AlertDialog alertDialog;
    private AlertDialog deleteCartDialog;
    /**
     * Set in onResume but not reset in onPause, so it keeps pointing at the most recently resumed
     * instance even while that screen is paused.
     */
    public static BaseActivity currentBaseMainActivity;
    /**
     * Holds the resumed instance: onResume sets it and onPause sets it back to null. clearCart and
     * showAppReview read it to decide which screen is in front, or whether any is.
     */
    public static BaseActivity currentActivity;
    /**
     * Read by proceedToCallUser before it falls back to the stored "LatestDriverNumber"
     * preference.
     */
    private String driverNumber;
    private String chatMessage = "";

    /**
     * Starts false and changes only through setNetworkAvailable, which the network observer path
     * is expected to call.
     */
    private boolean isNetworkAvailable;
    private android.app.AlertDialog progressDialog;
    private AlertDialog loadingDialog;
    /**
     * Starts true. initBase clears it for every class except MainActivity, so only a MainActivity
     * instance keeps it true until clearInitialLoad runs.
     */
    private boolean initialLoad = true;
    private NetworkStatusDialog networkConnectivityDialog;
    /**
     * Only ever set to true here; nothing in this class sets it back to false.
     */
    private boolean isDisconnected = false;

    /**
     * These static accessors take the instance as an argument so that other classes, such as
     * listeners, can read and change this instance's private state.
     */
    public static void clearInitialLoad(BaseActivity baseActivity) {
        baseActivity.initialLoad = false;
    }

    public static boolean isInitialLoad(BaseActivity baseActivity) {
        return baseActivity.initialLoad;
    }

    public static void setDisconnected(BaseActivity baseActivity) {
        baseActivity.isDisconnected = true;
    }

    public static AlertDialog getDeleteCartDialog(BaseActivity baseActivity) {
        return baseActivity.deleteCartDialog;
    }

    public static AlertDialog getAlertDialog(BaseActivity baseActivity) {
        return baseActivity.alertDialog;
    }

    public static NetworkStatusDialog getNetworkConnectivityDialog(BaseActivity baseActivity) {
        return baseActivity.networkConnectivityDialog;
    }

    public static AlertDialog getForceUpdateDialog(BaseActivity baseActivity) {
        return baseActivity.forceUpdateDialog;
    }

    public static AlertDialog getPromoDialog(BaseActivity baseActivity) {
        return baseActivity.promoDialog;
    }

    public static boolean isDisconnected(BaseActivity baseActivity) {
        return baseActivity.isDisconnected;
    }

    public static void setNetworkAvailable(BaseActivity baseActivity, boolean isAvailable) {
        baseActivity.isNetworkAvailable = isAvailable;
    }

    public static void setNetworkConnectivityDialog(BaseActivity baseActivity, NetworkStatusDialog networkConnectivityDialog) {
        baseActivity.networkConnectivityDialog = networkConnectivityDialog;
    }


    /**
     * The three update callbacks ignore their arguments and only close the shared dialogs, so any
     * pending alert or loading dialog goes away when fresh data arrives.
     */
    public void onCampaignUpdated(Campaign campaign) {
        this.dismissDialogs();
    }

    public void onAddressUpdated(Address address) {
        this.dismissDialogs();
    }

    public void onItemsUpdated(ArrayList menuItems, ArrayList menuCategories) {
        this.dismissDialogs();
    }

    /**
     * Pins fontScale to 1.0 on a copy of the incoming configuration, so the system font-size
     * setting does not resize the text. The override has to be applied before the resources are
     * first used, which is why it runs before super.attachBaseContext.
     */
    @Override
    public void attachBaseContext(Context context) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.fontScale = 1.0f;
        applyOverrideConfiguration(configuration);
        super.attachBaseContext(context);
    }

    /**
     * Handles an expired cart. It does nothing if no screen is resumed or the cart is empty. On
     * one of the eight checkout or payment screens listed below, it only sets the cart-expired
     * flag and leaves the order flow alone. On any other screen, it clears the cart and coupon
     * state, then shows a non-cancelable expiry dialog built on this instance and returns.
     */
    public void clearCart() {
        if (BaseActivity.currentActivity == null) return;
        if (SessionStore.getInstance().getCartQuantity() != 0) {
            if (!(BaseActivity.currentActivity instanceof UpsellActivity)) {
                if (!(BaseActivity.currentActivity instanceof CheckoutFlowActivity)) {
                    if (!(BaseActivity.currentActivity instanceof CheckoutActivity)) {
                        if (!(BaseActivity.currentActivity instanceof ChoosePaymentActivity)) {
                            if (!(BaseActivity.currentActivity instanceof PaymentActivity)) {
                                if (!(BaseActivity.currentActivity instanceof OrderSummaryActivity)) {
                                    if (!(BaseActivity.currentActivity instanceof MukafaaOTPActivity) && !(BaseActivity.currentActivity instanceof MoyasarActivity)) {
                                        // The id is copied into a local first because
                                        // resetMukafaaTransaction runs before the fetch, and the
                                        // fetch still needs the old value.
                                        String mukafaaTransactionId = SessionStore.getInstance().getMukafaaTransactionId();
                                        if (mukafaaTransactionId != null && !mukafaaTransactionId.isEmpty()) {

                                            SessionStore.getInstance().resetMukafaaTransaction();
                                            SoloApi.createAddressService().fetchAlrajhiPayment(mukafaaTransactionId, new SwitchingCallback(16));
                                        }
                                        // Resets the cart items, the upsell flag, every coupon
                                        // field and every campaign field together, so no promotion
                                        // outlives the expired cart.
                                        SessionStore.getInstance().setCartMenuItems(new ArrayList<>());
                                        SessionStore.getInstance().setUpsell2(true);
                                        SessionStore.getInstance().setCouponCode(null);
                                        SessionStore.getInstance().setCouponName(null);
                                        SessionStore.getInstance().setCouponMenuItem(null);
                                        SessionStore.getInstance().clearCouponToAdd();
                                        SessionStore.getInstance().setCampaignPromo(null);
                                        SessionStore.getInstance().setCampaignPromotion(null);
                                        SessionStore.getInstance().setCampaignPromotionMenuItem(null);
                                        SessionStore.getInstance().setCampaignToAdd(null);
                                        // Closes any open dialog first, so the expiry message is
                                        // the only dialog left on screen.
                                        this.dismissDialogs();
                                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                        builder.setCancelable(false);
                                        builder.setTitle("");
                                        builder.setMessage(SessionStore.getInstance().translateOrDefault("order_session_expired", "Order session has expired"));
                                        AlertDialog expiredDialog = builder.create();
                                        expiredDialog.setButton(DialogInterface.BUTTON_POSITIVE, SessionStore.getInstance().translateOrDefault("continue_label", "Continue"), new ConfirmDialogClickListener(this, 2));
                                        expiredDialog.setOnShowListener(new ButtonStyleListener(this, expiredDialog));
                                        expiredDialog.show();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a checkout or payment screen is in front. The flag defers the
            // expiry, so that screen can act on it later.
            SessionStore.getInstance().setCartExpired(true);
        }
    }

    /**
     * Closes only the delete-cart dialog. dismissDialogs does not touch this dialog or the promo
     * dialog, so each of those has its own helper.
     */
    public void dismissDeleteCartDialog() {
        try {
            if (canShowDialogs(getSupportFragmentManager())) {
                AlertDialog buttonDialog = this.deleteCartDialog;
                if (buttonDialog != null && buttonDialog.isShowing()) {
                    this.deleteCartDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the alert, force-update, loading and progress dialogs. It leaves the delete-cart and
     * promo dialogs open. Exceptions from dismissing are printed, not thrown, so callers can call
     * this at any time.
     */
    public void dismissDialogs() {
        try {
            // canShowDialogs already returns false while finishing, so this check proceeds when
            // the activity is finishing or when its state is not saved. It skips closing only for
            // a running activity whose state has been saved.
            if (this.isFinishing() || canShowDialogs(getSupportFragmentManager())) {
                if (this.alertDialog != null && this.alertDialog.isShowing()) {
                    this.alertDialog.dismiss();
                }
                if (this.forceUpdateDialog != null && this.forceUpdateDialog.isShowing()) {
                    this.forceUpdateDialog.dismiss();
                }
                if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
                    this.loadingDialog.dismiss();
                }
                if (this.progressDialog != null && this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes only the promo dialog and uses the same guard as dismissDeleteCartDialog.
     */
    public void dismissPromptDialog() {
        try {
            if (canShowDialogs(getSupportFragmentManager())) {
                AlertDialog buttonDialog = this.promoDialog;
                if (buttonDialog != null && buttonDialog.isShowing()) {
                    this.promoDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false once the activity is finishing or when the fragment manager's state is saved. Every
     * dismiss helper checks this first, so an open dialog stays open in those states, except that
     * dismissDialogs still closes its dialogs once the activity is finishing.
     */
    public final boolean canShowDialogs(FragmentManager fragmentManager) {
        if (this.isFinishing()) {
            return false;
        }
        if (fragmentManager.isStateSaved()) return false;
        return true;
    }

    /**
     * Expects "#RRGGBB". For example, "#0064AC" gives substrings "00", "64" and "AC", which parse
     * to red 0, green 100 and blue 172. A shorter string throws StringIndexOutOfBoundsException,
     * and non-hex digits throw NumberFormatException; initBase catches both.
     */
    public final void applyThemeColor(String color) {
        DynamicTheme.setNewThemeColor(this, Integer.valueOf(color.substring(1, 3), 16), Integer.valueOf(color.substring(3, 5), 16), Integer.parseInt(color.substring(5, 7), 16));
        // After the theme, the stored locale becomes the JVM default and the only locale in a
        // fresh configuration pushed to the resources. The custom typeface is then applied to the
        // content root, so text uses the new locale and font.
        DynamicHolder.getInstance().applyLocale(this);
        Locale locale = DynamicHolder.getInstance().getLocale();
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getResources().updateConfiguration(configuration, null);
        AppUtils.applyCustomTypeface(findViewById(android.R.id.content));
    }

    /**
     * Runs from onCreate. It picks the stored main colour or the fallback, sets the status bar
     * from the default primary colour, applies the theme, then applies the locale and typeface
     * again.
     */
    public void initBase() {
        // Only MainActivity keeps initialLoad true here. Every other screen starts with it
        // cleared.
        if (!(this instanceof MainActivity)) {
            initialLoad = false;
        }
        // Subscribes to connectivity changes scoped to this activity's lifecycle before any
        // theming happens.
        observeNetworkConnection();
        DynamicTheme dynamicTheme = new DynamicTheme(this);
        String colorMain = SessionStore.getInstance().getColorMain();
        // Falls back to the default colour for null, the literal text "null", empty text, or any
        // length other than 7, which is the length of "#RRGGBB".
        if (colorMain == null || colorMain.equalsIgnoreCase("null") || colorMain.isEmpty() || colorMain.length() != 7) {
            colorMain = "#0064AC";
        }
        // The status bar takes the theme's default primary colour, not colorMain.
        setStatusBarColor(DynamicTheme.getDefaultPrimaryColor());
        // If colorMain has length 7 but is malformed, for example "#00ZZAC", parsing throws and
        // the hard-coded default colour is applied instead.
        try {
            applyThemeColor(colorMain);
        } catch (Exception e) {
            e.printStackTrace();
            applyThemeColor("#0064AC");
        }
        DynamicHolder.getInstance().applyLocale(this);
        Locale locale = DynamicHolder.getInstance().getLocale();
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getResources().updateConfiguration(configuration, null);
        AppUtils.applyCustomTypeface(findViewById(android.R.id.content));
    }

    public boolean isNetworkAvailable() {
        return this.isNetworkAvailable;
    }

    /**
     * Takes a raw HashMap and passes it on as HashMap<String, String>. Every value must really be
     * a String, because the loop in logEventAttributesMetric casts each one when reading it.
     */
    public void logEvent(String name, HashMap attributes, String metricName, double metricValue) {
        logEventAttributesMetric(name, attributes, metricName, metricValue);
    }

    /**
     * Creates a Firebase Performance trace named name, adds attributes, and stops it in the same
     * call. The metric is stored as a string attribute, not as a trace metric. The session's
     * concept must be set, because getConcept().getId() is read without a null check.
     */
    public void logEventAttributesMetric(String name, HashMap<String, String> attributes, String metricName, double metricValue) {
        Trace trace = com.google.firebase.perf.FirebasePerformance.getInstance().newTrace(name);
        trace.start();
        if (attributes == null) {
            attributes = new HashMap<>();
        }
        // Every trace carries the concept id, added before the caller's attributes.
        trace.putAttribute("ConceptID", SessionStore.getInstance().getConcept().getId());

        for (String key : attributes.keySet()) {
            String value = attributes.get(key);
            if (value != null) {
                // Spaces are stripped from keys, so "Order Type" becomes "OrderType". Entries with
                // null values are skipped.
                trace.putAttribute(key.replace(" ", ""), value);
            }
        }

        // A null or empty metricName adds nothing. Otherwise the value is stored as text; for
        // example, 2.5 becomes "2.5".
        if (metricName != null && !metricName.isEmpty()) {
            trace.putAttribute(metricName, String.valueOf(metricValue));
        }
        trace.stop();
    }

    /**
     * The observer is bound to this activity as lifecycle owner, so updates arrive only while the
     * activity is active.
     */
    public void observeNetworkConnection() {
        new NetworkLiveData(getApplicationContext()).observe(this, new NetworkStatusObserver(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set the shared night mode to never night; a change re-applies it to every open
        // activity
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // Runs after super.onCreate and the night-mode setting, so theming and locale are applied
        // on every screen creation.
        initBase();
    }

    /**
     * Delivered on the main thread, and only while registered between onStart and onStop. Each
     * add-to-cart event cancels and restarts the cart-expiry countdown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddToCartEvent event) {
        setCartExpiry();
    }

    /**
     * Clears currentActivity first, then closes the shared dialogs. It then arms the
     * abandoned-cart reminder for when the user leaves the screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        currentActivity = null;
        dismissDialogs();

        // The reminder is armed only when a concept is loaded, its delay is positive and the cart
        // is not empty. In every other case, no alarm is set here.
        if(SessionStore.getInstance().getConcept() != null) {
            Long cartNotificationDelay = SessionStore.getInstance().getConcept().getAbandonedCartAlertValue();
            // The delay is in minutes and is computed in long arithmetic. For example, 30 gives 30
            // * 60 * 1000 = 1,800,000 ms from now.
            if (cartNotificationDelay != null && cartNotificationDelay > 0 && SessionStore.getInstance().getCartQuantity()!=0) {
                Intent intent = new Intent(this, CartNotificationBroadcastReceiver.class);
                // Request code 0 with CartNotificationBroadcastReceiver matches the PendingIntent
                // onResume cancels, so resuming any screen cancels this reminder.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                if (alarmManager != null) {
                    alarmManager.cancel(pendingIntent);
                    // From Android 13 (TIRAMISU) on, the exact alarm is set only when exact alarms
                    // are allowed. Otherwise the earlier alarm is still cancelled and none
                    // replaces it.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || alarmManager.canScheduleExactAlarms()) {
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                                System.currentTimeMillis() + (cartNotificationDelay * 60 * 1000), pendingIntent);
                    }
                }
            }
        }
    }

    /**
     * Makes this the current activity for both statics, then cancels any pending cart reminder.
     */
    @Override
    public void onResume() {
        super.onResume();
        currentActivity = this;
        currentBaseMainActivity = this;

        //Cancel cart reminder notification.
        Intent intent = new Intent(this, CartNotificationBroadcastReceiver.class);
        // Built the same way as in onPause (same receiver, request code 0), so cancel matches that
        // pending reminder.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.cancel(pendingIntent);
        }

        ImageView logoImage = findViewById(2131362433);
        if (logoImage != null) {
            logoImage.setImageResource(2131231405);
            logoImage.setImageResource(2131232137);
        }
        // The comparison ignores case. Only when it matches are the subtitle and name hidden and
        // the alternate logo shown; otherwise these views are left as they are.
        if (AppHelper.getApplicationKey().equalsIgnoreCase("YOUR_APP_KEY")) {
            TextView txtSubtitle = findViewById(2131364660);

            if (txtSubtitle != null) {
                txtSubtitle.setVisibility(View.GONE);
            }
            TextView txtName = findViewById(2131363526);
            if (txtName != null) {
                txtName.setVisibility(View.GONE);
            }
            ImageView logo = findViewById(2131364681);
            if (logo != null) {
                logo.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Registration here pairs with the unregister in onStop, so onMessageEvent fires only while
     * the activity is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Places a call straight away with ACTION_CALL. It uses driverNumber, or falls back to the
     * stored "LatestDriverNumber" preference when that is null or empty.
     */
    public void proceedToCallUser() {
        try {
            String number = this.driverNumber;
            if (number == null || number.isEmpty()) {
                number = SessionStore.getInstance().preferences.getString("LatestDriverNumber", "");
            }
            if (number != null && !number.isEmpty()) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("tel:" + number));
                // Without the CALL_PHONE permission it returns silently, with no call and no
                // toast. The toast below covers only a missing number.
                if (ContextCompat.checkSelfPermission(this, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(intent);
            } else {
                Toast.makeText(this, SessionStore.getInstance().translateOrDefault("invalid_driver_number", "Sorry, the mobile number of the driver is not valid."), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restarts the cart-expiry alarm for CartExpiryBroadcastReceiver. A zero or negative expiry
     * setting leaves any existing alarm in place, and a missing concept throws inside the try and
     * is only printed.
     */
    public void setCartExpiry() {
        try {
            int duration = SessionStore.getInstance().getConcept().getCartExpiryMinutes();
            if (duration > 0) {
                Intent intent = new Intent(this, CartExpiryBroadcastReceiver.class);
                // Request code 1. Because the receiver class differs from the one in
                // startInAppRatingCountdown, the two PendingIntents stay separate.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                if (alarmManager != null) {
                    alarmManager.cancel(pendingIntent);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || alarmManager.canScheduleExactAlarms()) {
                        // Minutes are turned into milliseconds; for example, 15 minutes gives
                        // 900,000 ms after now.
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                                System.currentTimeMillis() + (duration * 60 * 1000), pendingIntent);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Paints the status bar and picks dark status-bar icons for light colours. Exceptions are
     * printed, so theming never stops the screen.
     */
    public void setStatusBarColor(int color) {
        try {
            Window window = getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                // On Android 15 and later, the colour goes through an insets listener instead,
                // because windows there are drawn edge to edge and setStatusBarColor has no
                // effect.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    window.getDecorView().setOnApplyWindowInsetsListener(new WindowInsetsPaddingListener(color));
                } else {
                    window.setStatusBarColor(color);
                }

                // Weighted brightness from 0 to 1. For example, white gives (0.299 + 0.587 +
                // 0.114) * 255 / 255 = 1.0, so 1 - 1.0 < 0.5 and dark icons are requested. For
                // #0064AC it gives 78.3 / 255 ≈ 0.31, and 0.69 is not below 0.5, so the flag is
                // left alone.
                double brightness =
                        ((0.299 * Color.red(color)) + (0.587 * Color.green(color)) + (0.114 * Color.blue(color))) / 255;
                // setSystemUiVisibility replaces every flag with just this one, and nothing here
                // ever clears it for dark colours.
                if (1 - brightness < 0.5) { // bright colors - black font
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single-button alert, cancelable by back or outside touch, with the translated "ok" label. It
     * replaces the alertDialog field after closing the shared dialogs, and is shown only while the
     * activity is neither finishing nor destroyed.
     */
    public void showAlertDialog(String title, String message) {
        try {
            dismissDialogs();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setTitle(title);
            builder.setMessage(message);
            this.alertDialog = builder.create();
            this.alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, SessionStore.getInstance().translate("ok"), new DialogDismissListener(2));
            this.alertDialog.setOnShowListener(new DialogCapsStyler(this, 0));
            if (!this.isFinishing() && !this.isDestroyed()) {
                this.alertDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the statically tracked current activity, not this one. It starts the review prompt
     * only when that activity is alive, the "enable_in_app_review" preference is true and
     * "AppReview" is still false.
     */
    public void showAppReview() {
        try {
            Activity activity = currentActivity;
            if (activity != null && !activity.isDestroyed() && !currentActivity.isFinishing()) {
                if (SessionStore.getInstance().preferences.getBoolean("enable_in_app_review", false)) {
                    if (!SessionStore.getInstance().preferences.getBoolean("AppReview", false)) {
                        new InAppReviewPrompt(currentActivity).start();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Labels must be non-null; equals on null throws. An empty label leaves that button out, and
     * each label goes on its own button. Unlike showAlertDialog, this
     * does not check whether the activity is finishing before showing.
     */
    public void showDeleteAlertDialog(String title, String message, String positiveLabel, DialogInterface.OnClickListener positiveListener, String negativeLabel, DialogInterface.OnClickListener negativeListener) {
        dismissDeleteCartDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(message);
        this.deleteCartDialog = builder.create();
        if (!positiveLabel.equals("")) {
            this.deleteCartDialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveLabel, positiveListener);
        }
        if (!negativeLabel.equals("")) {
            this.deleteCartDialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeLabel, negativeListener);
        }
        this.deleteCartDialog.setOnShowListener(new DialogButtonStyler(1, this, positiveLabel, negativeLabel));
        this.deleteCartDialog.show();
    }

    /**
     * Closes the shared dialogs, then builds a non-cancelable dialog with up to two buttons.
     * Labels must be non-null and an empty label leaves its button out. There is no finishing
     * check before show.
     */
    public void showForceUpdateDialog(String title, String message, String positiveLabel, DialogInterface.OnClickListener positiveListener, String negativeLabel, DialogInterface.OnClickListener negativeListener) {
        dismissDialogs();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(message);
        this.forceUpdateDialog = builder.create();
        if (!positiveLabel.equals("")) {
            this.forceUpdateDialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveLabel, positiveListener);
        }
        if (!negativeLabel.equals("")) {
            this.forceUpdateDialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeLabel, negativeListener);
        }
        this.forceUpdateDialog.setOnShowListener(new DialogButtonStyler(2, this, positiveLabel, negativeLabel));
        this.forceUpdateDialog.show();
    }

    /**
     * Starts the review prompt on this activity without any of the preference or lifecycle checks
     * made in showAppReview.
     */
    public void showInAppRating() {
        new InAppReviewPrompt(this).start();
    }


    /**
     * The activity must not be null. If nothing has focus, a new unattached View stands in, so
     * getWindowToken is not called on null.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        View focusedView = activity.getCurrentFocus();
        if (focusedView == null) {
            focusedView = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
    }

    /**
     * Uses the token of the given view's window, so the view must be attached for the hide request
     * to apply to it.
     */
    public static void hideKeyboardFrom(Context context, View view) {
        ((InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Closes the shared dialogs, then shows a non-cancelable dialog with a GIF loaded through
     * Glide. It stays up until dismissDialogs closes it.
     */
    public void showLoadingDialog() {
        try {
            dismissDialogs();
            View loadingView = getLayoutInflater().inflate(2131558889, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setView(loadingView);
            ImageView imageView = loadingView.findViewById(2131363295);
            com.bumptech.glide.Glide.with(this).asGif().load(2131231925).apply(com.bumptech.glide.request.RequestOptions.centerCropTransform()).into(imageView);
            this.loadingDialog = builder.create();
            // The title feature is removed and the window background made transparent before show,
            // so only the inflated view is visible.
            this.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            this.loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes only the previous promo dialog, so an alert or loading dialog that is already open
     * stays on screen. Labels must be non-null, and an empty label omits its button.
     */
    public void showPromptAlertDialog(String title, String message, String positiveLabel, DialogInterface.OnClickListener positiveListener, String negativeLabel, DialogInterface.OnClickListener negativeListener) {
        dismissPromptDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(message);
        this.promoDialog = builder.create();
        if (!positiveLabel.equals("")) {
            this.promoDialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveLabel, positiveListener);
        }
        if (!negativeLabel.equals("")) {
            this.promoDialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeLabel, negativeListener);
        }
        this.promoDialog.setOnShowListener(new DialogButtonStyler(0, this, positiveLabel, negativeLabel));
        this.promoDialog.show();
    }

    /**
     * The countdown is in seconds, unlike the minute-based cart alarms; for example, 45 gives 45 *
     * 1000 = 45,000 ms. A zero or negative value schedules nothing.
     */
    public void startInAppRatingCountdown() {
        try {
            int durationX = SessionStore.getInstance().getConcept().getPromptRatingSeconds();
            if (durationX > 0) {
                Intent intent = new Intent(this, InAppRatingBroadcastReceivers.class);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                if (alarmManager != null) {
                    alarmManager.cancel(pendingIntent);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || alarmManager.canScheduleExactAlarms()) {
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                                System.currentTimeMillis() + (durationX * 1000), pendingIntent);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does not animate now: it registers a layout listener on the view's tree observer, so the
     * work runs on a later global layout pass, once the view has been measured.
     */
    public void animateSpringView(Techniques type, long duration, View view, int finalY) {

        ViewTreeObserver observer = view.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new YoyoLayoutListener( this, view, type, duration, finalY));
    }

    /**
     * Plays the YoYo technique once (repeat 0) with an accelerate-decelerate curve. The offset is
     * handed to the listener, which is called at the animation's lifecycle points.
     */
    public void animateSpringView(Techniques type, long duration, View view, float setOffsetY) {
        YoYo.with(type)
                .duration(duration)
                .repeat(0)
                .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .interpolate(new AccelerateDecelerateInterpolator())
                .withListener(new ViewAnimatorListener( setOffsetY, 1, view))
                .playOn(view);
    }

    /**
     * Same single-play setup as the other helpers, but the caller supplies the animator listener.
     */
    public void animateView(Techniques type, long duration, View view, Animator.AnimatorListener listener) {
        YoYo.with(type)
                .duration(duration)
                .repeat(0)
                .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .interpolate(new AccelerateDecelerateInterpolator())
                .withListener(listener)
                .playOn(view);
    }

    /**
     * Same single-play setup, with a ViewFadeListener attached to the animated view.
     */
    public void animateView(Techniques type, long duration, View view) {

        YoYo.with(type)
                .duration(duration)
                .repeat(0)
                .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .interpolate(new AccelerateDecelerateInterpolator())
                .withListener(new ViewFadeListener(view, 1))
                .playOn(view);
    }

    /**
     * Single-button alert with a caller-supplied label and listener. It goes through the same
     * close, replace and finishing checks as the two-argument version, and exceptions are printed,
     * not thrown.
     */
    public void showAlertDialog(String title, String message, String positiveLabel, DialogInterface.OnClickListener positiveListener) {
        try {
            dismissDialogs();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setTitle(title);
            builder.setMessage(message);
            this.alertDialog = builder.create();
            this.alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveLabel, positiveListener);
            this.alertDialog.setOnShowListener(new DialogCapsStyler(this, 1));
            if (!this.isFinishing() && !this.isDestroyed()) {
                this.alertDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two-button cancelable alert. It has no try/catch, so a null label throws
     * NullPointerException to the caller, and an empty label leaves its button out.
     */
    public void showAlertDialog(String title, String message, String positiveLabel, DialogInterface.OnClickListener positiveListener, String negativeLabel, DialogInterface.OnClickListener negativeListener) {
        dismissDialogs();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(message);
        this.alertDialog = builder.create();
        if (!positiveLabel.equals("")) {
            this.alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveLabel, positiveListener);
        }
        if (!negativeLabel.equals("")) {
            this.alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeLabel, negativeListener);
        }
        this.alertDialog.setOnShowListener(new DialogButtonStyler(3, this, positiveLabel, negativeLabel));
        // Show is skipped once the activity is finishing or destroyed. The built dialog is still
        // stored in alertDialog either way.
        if (!this.isFinishing() && !this.isDestroyed()) {
            this.alertDialog.show();
        }
    }
}
