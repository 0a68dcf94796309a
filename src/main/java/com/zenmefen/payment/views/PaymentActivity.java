/*
 * Runs the checkout screen: it shows the order summary and totals, lets the user pick a payment
 * method (cash, card, card on delivery or pickup, loyalty points, or the mukafaa card) and an
 * optional schedule, and takes card payments through a GoSellSDK session. The CheckoutPresenter
 * built in onCreate drives the screen through the PaymentView callbacks; for example, showItems
 * builds the payment cards and showOrderTotals fills the price rows and decides which cards are
 * visible. Much of the order state lives in the SessionStore and SessionStore2 singletons (order
 * type, payment type, store, address, customer, loyalty), which both sides read and write. Fields
 * such as paymentFailed, mukafaaRequested and asapOrder carry state from one callback to the next.
 * A card payment starts in showAmountMessage, and its result returns through the SessionDelegate
 * methods, which either hand the charge to presenter.confirmCharge or offer cash through
 * showNoLoyalty.
 */
package com.zenmefen.payment.views;

import com.google.firebase.messaging.AppFonts;

import com.zenmefen.R;

import payment.ui.ClickRouter;
import payment.ui.AuthCallback;
import payment.ui.ConfirmDialogClickListener;
import app.listeners.DialogDismissListener;
import payment.ui.MainTaskRunnable;
import payment.ui.MoyasarLaunchRunnable;
import payment.ui.PaymentButtonClickListener;
import payment.ui.PhoneTextWatcher;
import payment.ui.PointsLayoutClickListener;
import payment.ui.ShowOrderDialogRunnable;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannedString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentManager;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.zenmefen.account.ResultDispatcher;
import com.zenmefen.analytics.firebase.FirebaseService;
import com.zenmefen.base.BaseActivity;
import com.zenmefen.main.MainActivity;
import com.zenmefen.model.SupportedCountry;
import com.zenmefen.payment.CheckoutPresenter;
import com.zenmefen.payment.PaymentView;
import com.zenmefen.summary.OrderSummaryAdapter;
import com.zenmefen.utils.helper.AppHelper;
import com.zenmefen.utils.helper.DynamicHolder;
import com.zenmefen.utils.helper.MessageSeverity;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.helper.SessionStore2;
import com.zenmefen.utils.theme.DynamicTheme;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.LoyaltyV2;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.PrayerTime;
import com.ixravel.solosdk.api.models.objects.Store;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import company.tap.gosellapi.GoSellSDK;
import company.tap.gosellapi.internal.api.callbacks.GoSellError;
import company.tap.gosellapi.internal.api.models.Authorize;
import company.tap.gosellapi.internal.api.models.Charge;
import company.tap.gosellapi.internal.api.models.PhoneNumber;
import company.tap.gosellapi.internal.api.models.Token;
import company.tap.gosellapi.open.controllers.SDKSession;
import company.tap.gosellapi.open.controllers.ThemeObject;
import company.tap.gosellapi.open.delegate.SessionDelegate;
import company.tap.gosellapi.open.enums.AppearanceMode;
import company.tap.gosellapi.open.enums.TransactionMode;
import company.tap.gosellapi.open.models.CardsList;
import company.tap.gosellapi.open.models.Reference;
import company.tap.gosellapi.open.models.TapCurrency;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.api.SoloApi;
import app.auth.ui.GuestResultHandler;
import app.checkout.config.CheckoutConfig;
import app.core3.CallbackDispatcher;
import app.adapters2.ChargesRatingsAdapter;
import app.logout.ActionClickListener;
import app.maps.remote.CartHelper;
import app.media.MediaHandler;
import app.menu.util.OrderItemUtils;
import logging.Logger2;
import app.util.GeneralUtils;
import app.util3.AppUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.threeten.bp.LocalDate;

/**
 * Serves three roles: it is the presenter's view (PaymentView), it receives card SDK events
 * (SessionDelegate), and it receives calendar month changes. Presenter callbacks and SDK callbacks
 * both write to the same view fields and flags, so keep this in mind when changing either path.
 */
public class PaymentActivity extends BaseActivity implements PaymentView, SessionDelegate, OnMonthChangedListener {
    /**
     * The annotated view fields are filled by ButterKnife.bind in onCreate and are null before
     * that call. Any method that touches them must run after onCreate.
     */
    @BindView(R.id.title)
    TextView title, schedLabel, branchLabel, typeLabel, itemsLabel, priceLabel, subtotalText,
            deliveryText, total, discountText, itemsQuantityLabel, subtotalLabel, deliveryLabel, scheduleText, discountLabel, redeemedPoints, redeemedPointsLabel,
            redeemedPointsBold, branchvalue2, mukafaaSar, mukafaaRemove, mukafaaLabel, financialValue, loyaltyLabel, tableNumberLabel, branch, tableNumber, type,
            howMuchLabel, availableLabel, totalLabel, orderTypeLabel2, financialLabel;

    @BindView(R.id.phone_number)
    EditText loyaltyNumber, phoneNumber;
    @BindView(R.id.etPointsInput)
    TextInputEditText etPointsInput;

    @BindView(R.id.pointsLayout)
    ConstraintLayout cart, removeLayout, loyaltyPointsPayment, cardMukafaaContainer, financialContainer, mukafaaNumbers, pointsLayout;
    @BindView(R.id.loyaltyPointsPaymentContainer)
    MaterialCardView tableNumberLayout, orderTypeContainer, branchContainer, branchImageContainer, financialCard, mukafaaPayment, loyaltyPointsPaymentContainer;
    @BindView(R.id.vatLayout)
    LinearLayout discountLayout, deliveryLayout, noSchedLayout, redeemedPointsLayout, mukafaaLayout, vatLayout;
    @BindView(R.id.schedLayout)
    CardView withSchedLayout, schedLayout;

    @BindView(R.id.loyaltyImageSelected)
    ImageView stubImage, imgBranch, removeSched, loyaltyImageSelected;
    @BindView(R.id.confirmButton)
    MaterialButton btnUseAll, placeOrder, requestOTP, back, confirmButton;
    @BindView(R.id.spacingTop)
    View spacingTop;
    @BindView(R.id.widget)
    MaterialCalendarView widget;

    @BindView(R.id.rv_service_charge)
    RecyclerView menuItemsRecyclerView, rvServiceCharge;
    @BindView(R.id.datePicker)
    SingleDateAndTimePicker datePicker;
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout slidingPanel;

    @BindView(R.id.slidingTitle)
    AppCompatTextView slidingTitle, removeLabel, orderTypeLabel, schedOrderLabel, orderTypeLocation, cancelButton,
            phoneNumberLbl, loyaltyNumberLbl, or, pickADayLabel, pickATimeLabel, schedTime, useLoyaltyPointsLabel, loyaltyPointsAdditionalInfo, disclaimer,
            chooseMethodLabel;
    @BindView(R.id.cardTvMukafaaRewards)
    AppCompatTextView cardTvMukafaaBank, cardTvMukafaaRewards;

    /**
     * Holds the balanceFlowable subscription made in setupViews.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Each string emitted on this subject reaches balanceFlowable and, through it, the
     * AuthCallback subscribed in setupViews.
     */
    public final PublishSubject<String> pendingRequests = PublishSubject.create();
    public final Flowable<String> balanceFlowable;

    @BindView(R.id.paymentTypeContainer)
    LinearLayout paymentTypeContainer;

    /**
     * Created in showItems, only for the payment types the presenter offers. Until then they stay
     * null, and a card stays null for good if its type is missing. For this reason every use is
     * guarded by a null check or by the matching has*Option flag.
     */
    public MaterialCardView cardOptionCard, cashCard, cardOnDeliveryCard;
    public AppCompatTextView cashLabel, cardOptionLabel, cardOnDeliveryLabel;

    /**
     * Attached to etPointsInput in setupViews.
     */
    public final PhoneTextWatcher phoneTextWatcher;

    /**
     * Registered in onCreate with a GuestResultHandler, which sets paymentFailed when a card
     * screen comes back unpaid.
     */
    public ActivityResultLauncher activityResultLauncher;

    /**
     * Comes from the "totalPrice" intent extra, which defaults to 0. The loyalty points option is
     * shown only when this is above 0.
     */
    public double totalPrice;
    public CheckoutPresenter presenter;
    /**
     * showLoading formats scheduledDate for the schedule label. openSchedulePicker sets pickedDate
     * and gives scheduledDate its first value.
     */
    public Date scheduledDate, pickedDate;
    public OrderSummaryAdapter summaryAdapter;
    /**
     * Only hasStoreImage has an explicit initializer, but both start false because that is the
     * boolean default. setupViews sets hasStoreImage to true only for a store image string that is
     * not empty.
     */
    public boolean isScheduled, hasStoreImage = false;
    /**
     * showOrderType sets orderReference, and every card SDK failure log quotes it. It stays null
     * if a card callback arrives before showOrderType has run.
     */
    public String scheduledDateText, scheduledDayName, orderReference;

    /**
     * Lets showItems and setupViews apply the "loyalty transaction already present" highlight only
     * once. selectCashPayment clears it when the presenter has no loyalty transaction.
     */
    public boolean mukafaaRequested = false;
    /**
     * True until showLoading switches the screen to a scheduled order. openSchedulePicker
     * configures the picker only while this is true, so a chosen schedule is not reset.
     */
    public boolean asapOrder = true;

    public final FirebaseRemoteConfig firebaseTracker = FirebaseRemoteConfig.getInstance();

    /**
     * Created lazily by the first showAmountMessage and reused by later card attempts on this
     * screen.
     */
    public SDKSession sdkSession;
    /**
     * Passed to submitOrderAsync in onActivityResult. A value above 0 blocks the automatic cash
     * order there.
     */
    public int loyaltyPoints = 0;
    /**
     * The finalTotal from the most recent showOrderTotals call.
     */
    public double currentTotal = 0.0;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Builds balanceFlowable over a subject fed by pendingRequests, keeping only the latest value
     * under backpressure. phoneTextWatcher is final, so it must be assigned here.
     */
    public PaymentActivity() {
        this.balanceFlowable = pendingRequests.toFlowable(BackpressureStrategy.LATEST);
        this.phoneTextWatcher = new PhoneTextWatcher(this, 0);
    }

    /**
     * showItems builds the payment cards only on its first call and sets this flag to mark that.
     * The three has*Option flags record which card fields were assigned during that call.
     */
    public boolean paymentTypesLoaded = false;
    public boolean hasCashOption = false;
    public boolean hasCardOption = false;
    public boolean hasCardOnDeliveryOption = false;

    /**
     * Set when a card payment screen comes back unpaid (GuestResultHandler); read and cleared by
     * the next onResume, whose pricing then offers cash instead (showNoLoyalty).
     */
    public boolean paymentFailed = false;

    @Override
    public void setPresenter(Object presenter2) {
        // The cast throws ClassCastException if anything other than a CheckoutPresenter is passed
        // in.
        this.presenter = (CheckoutPresenter) presenter2;
    }

    /**
     * Opens the order dialog in scheduled mode and then switches the screen into its
     * scheduled-order state. It shows the "scheduled for" label, shows the remove-schedule
     * controls, relabels the place order button and clears asapOrder.
     */
    @Override
    public void showLoading() {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Showing a fragment after the state has been saved would throw IllegalStateException.
            // In that case the dialog is skipped, but the views below are still updated.
            if (!fragmentManager.isStateSaved()) {
                OrderDialogFragment fragment = new OrderDialogFragment();
                fragment.scheduled = true;
                fragment.show(fragmentManager, "OrderDialogFragment");
            }
            String color = DynamicTheme.getStringColor(this);
            String orderSchedule = SessionStore.getInstance().translateOrDefault("order_scheduled_for", "Order scheduled for:");
            String at = SessionStore.getInstance().translateOrDefault("at", "at");
            String date = null;
            try {
                // Formatting and parsing through "yyyy-MM-dd" removes the time of day. The date is
                // then formatted again as "MMM d" in the app language, so only the month and day
                // show. If scheduledDate is null, format throws NullPointerException rather than
                // ParseException, and the outer catch drops the rest of the update.
                SimpleDateFormat original = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                Date d = original.parse(original.format(scheduledDate));
                original = new SimpleDateFormat("MMM d", new Locale(DynamicHolder.getInstance().getLanguageTag()));
                date = original.format(d);
            } catch (ParseException ignored) {
            }
            // The time part comes from the full scheduledDate, not from the truncated copy above.
            String time = AppHelper.formatTime(scheduledDate);
            scheduledDayName = null;
            // Both parts are wrapped in font tags with the theme color, and Html.fromHtml renders
            // the tags as colored text in schedTime.
            date = "<font color=" + color + ">" + date + "</font>";
            time = "<font color=" + color + ">" + time + "</font>";
            schedTime.setText(Html.fromHtml(orderSchedule + " " + date + " " + at + " " + time));
            removeLayout.setVisibility(View.VISIBLE);
            removeLabel.setVisibility(View.VISIBLE);
            noSchedLayout.setVisibility(View.GONE);
            spacingTop.setVisibility(View.VISIBLE);
            withSchedLayout.setVisibility(View.VISIBLE);
            placeOrder.setText(SessionStore.getInstance().translateOrDefault("place_scheduled_order", "PLACE SCHEDULED ORDER"));
            // With asapOrder false, openSchedulePicker only opens the panel and leaves the chosen
            // time in the picker as it is.
            asapOrder = false;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showCartItems(double totalPrice, ArrayList items) {
        // Renders presenter.cartItems rather than the items argument, and logs the
        // initiated-checkout event with the same items and total.
        CartHelper.renderCartItems(this, this.presenter.cartItems, totalPrice);
        app.maps.remote.CheckoutAppEvents.logInitiatedCheckout(this, this.presenter.cartItems, totalPrice);
    }

    @Override
    public void showValidationErrors(String subtotal, String max, ArrayList cartItems) {
        // The dialog uses presenter.cartItems; the cartItems argument is not read.
        CartHelper.showValidationDialog(this, subtotal, max, presenter.cartItems);
    }

    @Override
    public void showInfoMessage(String points) {
    }

    @Override
    public void userEnabledSaveCardOption(boolean value) {
    }

    @Override
    public void showPaymentDetails(String tokenId, String merchantId, double price, String creditCardNumber) {
        // new Handler() binds to the looper of the calling thread, so this must run on a thread
        // that has one. The launch runs after the current callback returns.
        new Handler().post(new MoyasarLaunchRunnable(this, tokenId, price, merchantId, creditCardNumber, 0));
    }

    @Override
    public void showCardPayment(String first, String second, String third, String fourth) {
    }

    @Override
    public void googlePayFailed(String message) {
    }

    @Override
    public void showErrorMessage(String message) {
        // Closes any open dialogs before the alert, which has an empty title.
        dismissDialogs();
        showAlertDialog("", message);
    }

    @Override
    public void showWarning(String message) {
        dismissDialogs();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sets up the card SDK and starts a purchase session for the given amount. The API key comes
     * from the stored country's tapLive value. The customer, currency and reference come from the
     * session singletons, and the outcome comes back through the SessionDelegate callbacks below.
     */
    @Override
    public void showAmountMessage(double amount, String reference) {
        SupportedCountry country = SessionStore.getInstance().getCountry();
        String key = "";

        if (country != null) {
            key = country.tapLive;
        }
        GoSellSDK.init(this, key, getPackageName());
        GoSellSDK.setLocale(this, DynamicHolder.getInstance().getLanguageCode());
        // Sets the theme of the SDK's full-screen card form. Colors and drawables are app
        // resources, and fonts come from AppFonts.
        ThemeObject.getInstance()
                .setAppearanceMode(AppearanceMode.FULLSCREEN_MODE)
                .setSdkLanguage(DynamicHolder.getInstance().getLanguageCode())
                .setHeaderFont(AppFonts.instance.boldTypeface)
                .setHeaderTextColor(ContextCompat.getColor(this, 2131101050))
                .setHeaderTextSize(18)
                .setHeaderBackgroundColor(AppUtils.getThemeColorPrimary(this))
                .setCardInputTextColor(ContextCompat.getColor(this, 2131099693))
                .setCardInputInvalidTextColor(ContextCompat.getColor(this, 2131100961))
                .setCardInputPlaceholderTextColor(ContextCompat.getColor(this, 2131099859))
                .setSaveCardSwitchOffThumbTint(ContextCompat.getColor(this, 2131099857))
                .setSaveCardSwitchOnThumbTint(ContextCompat.getColor(this, 2131101035))
                .setSaveCardSwitchOffTrackTint(ContextCompat.getColor(this, 2131099856))
                .setSaveCardSwitchOnTrackTint(ContextCompat.getColor(this, 2131101036))
                .setScanIconDrawable(ContextCompat.getDrawable(this, 2131231113))
                .setPayButtonResourceId(2131231125)
                .setPayButtonFont(AppFonts.instance.regularTypeface)
                .setPayButtonDisabledTitleColor(ContextCompat.getColor(this, 2131101050))
                .setPayButtonEnabledTitleColor(ContextCompat.getColor(this, 2131101050))
                .setPayButtonTextSize(14)
                .setPayButtonLoaderVisible(true)
                .setPayButtonSecurityIconVisible(true)
                .setDialogTextColor(ContextCompat.getColor(this, 2131099694))
                .setDialogTextSize(14);

        // After the first call the same session is reused, and addSessionDelegate is called again
        // on each attempt.
        if (sdkSession == null) {
            sdkSession = new SDKSession();
        }

        // The concept's dialing code without its "+". The phone split below uses it, and it also
        // becomes the PhoneNumber country code.
        String code = SessionStore.getInstance().getConcept().getDialingCode().replace("+", "");

        sdkSession.addSessionDelegate(this);
        sdkSession.instantiatePaymentDataSource();
        sdkSession.setTransactionCurrency(new TapCurrency(SessionStore.getInstance().getConcept().getCurrencyCode()));

        // Needs a stored customer whose attributes include a mobile number; otherwise the calls
        // below throw.
        Customer user = SessionStore2.getInstance().getCustomer();

        // The leading "+" is removed, then the dialing code when the number starts with it. For
        // example, with code "12", a mobile of "+12555123" becomes "12555123" and then "555123".
        String phone = user.getAttributes().getMobile().replace("+", "");
        if (phone.startsWith(code)) {
            phone = phone.substring(code.length());
        }

        PhoneNumber tapPhone = new PhoneNumber(code, phone);
        // The SDK customer is built with a null id. It takes the stored email and names, the app
        // user id as metadata, and the split phone number.
        company.tap.gosellapi.open.models.Customer customer = new company.tap.gosellapi.open.models.Customer.CustomerBuilder(null).email(user.getAttributes().getEmail()).firstName(user.getAttributes().getFirstName()).lastName(user.getAttributes().getLastName()).metadata(user.getId()).phone(tapPhone).build();
        sdkSession.setCustomer(customer);

        // BigDecimal.valueOf uses the double's shortest decimal string. For example, 12.5 becomes
        // exactly 12.5 and 0.1 becomes 0.1, not the long binary expansion that new BigDecimal(0.1)
        // would give.
        BigDecimal calculatedPrice = BigDecimal.valueOf(amount);
        sdkSession.setAmount(calculatedPrice);

        // The millisecond timestamp makes each attempt's reference distinct. For example,
        // reference "R1" at time 1000 gives "1000 _ R1", while the plain reference is passed in
        // the final field.
        Reference transactionRef = new Reference(getPackageName(), "tap", "card", user.getId(), System.currentTimeMillis() + " _ " + reference, reference);
        sdkSession.setPaymentReference(transactionRef);

        // Card saving is turned off and 3-D Secure is required for every charge from this screen.
        sdkSession.isUserAllowedToSaveCard(false);
        sdkSession.isRequires3DSecure(true);

        // PURCHASE charges the card at once. The outcome arrives in paymentSucceed or
        // paymentFailed, not in the authorization callbacks.
        sdkSession.setTransactionMode(TransactionMode.PURCHASE);

        sdkSession.setPostURL("https://api.payments.example/webhook/tap/feedback");
        // Opens the SDK's card UI. Everything that follows arrives asynchronously through the
        // SessionDelegate methods of this activity.
        sdkSession.start(this);
    }

    /**
     * Joins the errors into one alert. Each error gets a "- " prefix, and a blank line goes
     * between entries but not after the last. For example, ["a", "b"] gives "- a\n\n- b", and an
     * empty list shows an empty message.
     */
    @Override
    public void showFieldErrors(ArrayList errors) {
        dismissDialogs();
        StringBuilder errorBuilder = new StringBuilder("");
        for (int index = 0; index < errors.size(); index++) {
            errorBuilder.append("- " + errors.get(index));
            if ((index + 1) != errors.size()) {
                errorBuilder.append("\n\n");
            }
        }
        showAlertDialog("", errorBuilder.toString());
    }

    @Override
    public void showPickupTime(PrayerTime prayerTime) {
        // Posts a notification only when the prayer flag is set; otherwise nothing happens.
        if (prayerTime.prayer) {
            FirebaseService.showNotification(this, SessionStore.getInstance().translateOrDefault("prayer_time_notification", "Prayer Time"));
        }
    }

    @Override
    public void showTermsText(boolean show, SpannedString spanFormattedTerms) {
    }

    /**
     * Shows no toast. It logs a "purchase_event" analytics event with the total under
     * "purchase_amount", writing into the shared CheckoutConfig.extras bundle. Nothing is logged
     * when that bundle is null.
     */
    @Override
    public void showToast(String total) {
        Bundle params = CheckoutConfig.extras;
        if (params != null) {
            params.putString("purchase_amount", total);
            FirebaseAnalytics.getInstance(this).logEvent("purchase_event", params);
        }
    }

    @Override
    public void onPaymentCancelled() {
        // Hides the scheduling panel.
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
    }

    @Override
    public void logEvent(String firebaseCheckoutStepOne, HashMap stringHashMap, String s, double price) {
        // Only the attribute map and the price are forwarded, under the fixed event name
        // "ItemPurchased"; the step name and the other string are ignored.
        logEventAttributesMetric("ItemPurchased", stringHashMap, "Price", price);
    }

    /**
     * Makes the brand icons visible for the supported card types. An empty set shows all three.
     * Otherwise only the listed types are shown, matched without regard to case; unknown types are
     * ignored and icons are never hidden here. singleCardType is true only when "mada" is the sole
     * entry, so {"mada"} picks the single-card label and {"mada","visa"} picks the combined one. A
     * null textView leaves every label unchanged.
     */
    public static void showCardBrandIcons(final ImageView imgMADA, final ImageView imgVisa, final ImageView imgMC, final TextView textView) {
        boolean singleCardType = false;
        if (SessionStore.getInstance().getSupportCardTypes().isEmpty()) {
            imgMADA.setVisibility(View.VISIBLE);
            imgVisa.setVisibility(View.VISIBLE);
            imgMC.setVisibility(View.VISIBLE);
        } else {
            Iterator<String> iterator = SessionStore.getInstance().getSupportCardTypes().iterator();
            while (iterator.hasNext()) {
                String cardType = iterator.next();
                if (cardType.equalsIgnoreCase("mada")) {
                    singleCardType = SessionStore.getInstance().getSupportCardTypes().size() == 1;
                    imgMADA.setVisibility(View.VISIBLE);
                } else if (cardType.equalsIgnoreCase("visa")) {
                    imgVisa.setVisibility(View.VISIBLE);
                } else if (cardType.equalsIgnoreCase("mastercard")) {
                    imgMC.setVisibility(View.VISIBLE);
                }
            }
        }

        if (textView != null) {
            if (singleCardType) {
                GeneralUtils.setTextWithArgs("mada_bank_card", "mada bank Card", textView);
            } else {
                GeneralUtils.setTextTranslated(textView, "credit_card_mada_bank_card");
            }
        }
    }

    /**
     * The mukafaa card's visibility follows the offered methods on every call. The payment cards
     * themselves are built only on the first call, in the order the methods are listed. After
     * that, the earlier selection is restored and the translations are applied.
     */
    @Override
    public void showItems(ArrayList methods) {
        chooseMethodLabel.setVisibility(View.VISIBLE);

        mukafaaPayment.setVisibility(methods.contains(PaymentType.ALRAJHI) ? View.VISIBLE : View.GONE);

        if (!paymentTypesLoaded) {
            paymentTypesLoaded = true;

            // The stored payment type is read before any card is built, so it can be re-selected
            // through a click once the cards exist.
            PaymentType selectedPaymentType = SessionStore.getInstance().getOrderPaymentType();

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Dynamically add payment types
            for (Object method : methods) {
                PaymentType pt = (PaymentType) method;
                if (pt == PaymentType.CASH) {
                    hasCashOption = true;
                    // The view is inflated with no parent and then added to the container. Its
                    // root layout params come from the container's addView defaults, not from the
                    // layout file.
                    View itemView = inflater.inflate(2131558842, null);
                    paymentTypeContainer.addView(itemView);
                    this.cashLabel = itemView.findViewById(2131362283);
                    this.cashCard = itemView.findViewById(2131362286);
                    cashCard.setOnClickListener(new PaymentButtonClickListener(this, 0));
                } else if (pt == PaymentType.CARD) {
                    hasCardOption = true;
                    View card2Item = inflater.inflate(2131558841, null);
                    this.cardOptionLabel = card2Item.findViewById(2131362244);
                    ImageView imgVisa = card2Item.findViewById(2131362267);
                    ImageView imgMC = card2Item.findViewById(2131362240);
                    ImageView imgMADA = card2Item.findViewById(2131362239);
                    // Card option: the brand icons are filtered and the card label is chosen by
                    // showCardBrandIcons.
                    showCardBrandIcons(imgMADA, imgVisa, imgMC, cardOptionLabel);

                    paymentTypeContainer.addView(card2Item);

                    cardOptionCard = card2Item.findViewById(2131362261);
                    cardOptionCard.setOnClickListener(new PaymentMethodClickListener(this, 1));
                } else if (pt == PaymentType.CARD_ON_DELIVERY || pt == PaymentType.CARD_ON_PICKUP) {
                    hasCardOnDeliveryOption = true;
                    View card2item = inflater.inflate(2131558843, null);
                    ImageView imgVisa = card2item.findViewById(2131362256);
                    ImageView imgMC = card2item.findViewById(2131362254);
                    ImageView imgMADA = card2item.findViewById(2131362253);
                    // Card on delivery or pickup: only the icons are filtered here. The label is
                    // set just below from the order type.
                    showCardBrandIcons(imgMADA, imgVisa, imgMC, null);

                    paymentTypeContainer.addView(card2item);
                    this.cardOnDeliveryLabel = card2item.findViewById(2131362255);
                    this.cardOnDeliveryCard = card2item.findViewById(2131362260);

                    // The label reads "card_on_delivery" for DELIVERY orders and "card_on_pickup"
                    // for every other order type.
                    cardOnDeliveryLabel.setText(SessionStore.getInstance().getOrderType() == OrderType.DELIVERY ?
                            SessionStore.getInstance().translate("card_on_delivery") :
                            SessionStore.getInstance().translate("card_on_pickup"));
                    cardOnDeliveryCard.setOnClickListener(new PaymentMethodClickListener(this, 2));
                }
            }

            Customer user = SessionStore2.getInstance().getCustomer();
            // Signed in means a customer is stored and its account type is not "guest" (any case).
            // The short circuit keeps user from being read when no customer is stored.
            boolean isUserSignedIn = SessionStore2.getInstance().hasCustomer() && !(user.getAttributes().getAccountType().equalsIgnoreCase("guest"));

            OrderType orderType = SessionStore.getInstance().getOrderType();
            // The loyalty points option appears only for a signed-in user, when the app's payment
            // types for this kind of order include LOYALTY and totalPrice is above 0. A missing
            // address, store or application record throws; the throw is printed and the branch
            // text stays unset.
            try {
                if (orderType == OrderType.DELIVERY) {
                    if (isUserSignedIn && SessionStore.getInstance().getApplication().getAttributes().getDeliverPaymentTypes().contains(PaymentType.LOYALTY) && this.totalPrice > 0) {
                        loyaltyPointsPaymentContainer.setVisibility(View.VISIBLE);
                        useLoyaltyPointsLabel.setVisibility(View.VISIBLE);
                        loyaltyPointsAdditionalInfo.setVisibility(View.VISIBLE);
                    }

                    branch.setText(SessionStore.getInstance().getOrderAddress().getAttributes().getLine1());
                } else {
                    if (isUserSignedIn && SessionStore.getInstance().getApplication().getAttributes().getPickupPaymentTypes().contains(PaymentType.LOYALTY) && this.totalPrice > 0) {
                        loyaltyPointsPaymentContainer.setVisibility(View.VISIBLE);
                        useLoyaltyPointsLabel.setVisibility(View.VISIBLE);
                        loyaltyPointsAdditionalInfo.setVisibility(View.VISIBLE);
                    }

                    branch.setText(SessionStore.getInstance().getOrderStore().getAttributes().getName());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The presenter already holds a loyalty transaction, so the mukafaa card is
            // highlighted. The number inputs and the OTP button are hidden, and ordering goes
            // straight through place order.
            if (presenter.hasLoyaltyTransaction() && !mukafaaRequested) {
                mukafaaRequested = true;
                mukafaaPayment.setStrokeColor(Color.parseColor(SessionStore.getInstance().getColorMain()));
                mukafaaNumbers.setVisibility(View.GONE);
                requestOTP.setVisibility(View.GONE);
                placeOrder.setVisibility(View.VISIBLE);
            }

            // Re-clicking the matching card runs its listener, so the earlier choice is
            // highlighted and applied again. Only the first matching branch fires, and nothing
            // happens if that type's card was not built.
            if (cashCard != null && selectedPaymentType == PaymentType.CASH) {
                cashCard.performClick();
            } else if (cardOptionCard != null && selectedPaymentType == PaymentType.CARD) {
                cardOptionCard.performClick();
            } else if (cardOnDeliveryCard != null && (selectedPaymentType == PaymentType.CARD_ON_DELIVERY || selectedPaymentType == PaymentType.CARD_ON_PICKUP)) {
                cardOnDeliveryCard.performClick();
            }

            // This runs after the cards exist, so cashLabel is no longer null and receives its
            // text.
            setupTranslations();
        }
    }

    /**
     * isMokafaa true highlights the mukafaa card, swaps place order for the OTP request and shows
     * the number inputs; false reverses all of this, and a stroke color of 0 removes the
     * highlight. The other cards are un-highlighted only when refresh is true and no loyalty
     * transaction exists. Their has*Option flags keep null cards from being touched.
     */
    public void updateMukafaaState(boolean isMokafaa, boolean refresh) {
        mukafaaPayment.setStrokeColor(isMokafaa ? Color.parseColor(SessionStore.getInstance().getColorMain()) : 0);
        placeOrder.setVisibility(isMokafaa ? View.GONE : View.VISIBLE);
        requestOTP.setVisibility(isMokafaa ? View.VISIBLE : View.GONE);
        mukafaaNumbers.setVisibility(isMokafaa ? View.VISIBLE : View.GONE);

        if (!presenter.hasLoyaltyTransaction()) {
            if (hasCashOption && refresh) {
                this.cashCard.setStrokeColor(0);
            }
            if (hasCardOnDeliveryOption && refresh) {
                this.cardOnDeliveryCard.setStrokeColor(0);
            }
            if (hasCardOption && refresh) {
                this.cardOptionCard.setStrokeColor(0);
            }
        }
    }

    /**
     * Stores CASH as the order payment type and highlights the cash card, so cashCard must already
     * have been built by showItems. For delivery orders with an amount still due, it also opens
     * PaymentDialogFragment, connected to the presenter and to a CallbackDispatcher.
     */
    public void selectCashPayment() {
        SessionStore.getInstance().setOrderPaymentType(PaymentType.CASH);

        this.cashCard.setStrokeColor(Color.parseColor(SessionStore.getInstance().getColorMain()));
        if (hasCardOnDeliveryOption) this.cardOnDeliveryCard.setStrokeColor(0);
        if (hasCardOption) this.cardOptionCard.setStrokeColor(0);

        // Mokafa'a
        if (presenter.hasLoyaltyTransaction()) {
            this.mukafaaPayment.setStrokeColor(Color.parseColor(SessionStore.getInstance().getColorMain()));
        } else {
            this.mukafaaPayment.setStrokeColor(0);
            mukafaaRequested = false;
            mukafaaNumbers.setVisibility(View.GONE);
            requestOTP.setVisibility(View.GONE);
            placeOrder.setVisibility(View.VISIBLE);
        }

        // Pickup, dine-in and other order types only get the highlight; no dialog is opened for
        // them.
        if (SessionStore.getInstance().getOrderType() == OrderType.DELIVERY) {
            // Only an exact zero due skips the dialog. For example, 0.01 still opens it.
            if (presenter.totalDue.doubleValue() == 0) return;
            final CheckoutPresenter presenter = this.presenter;
            CallbackDispatcher paymentHost = new CallbackDispatcher(this, 4);
            PaymentDialogFragment fragment = new PaymentDialogFragment();
            fragment.presenter = presenter;
            fragment.paymentHost = paymentHost;
            fragment.show(getSupportFragmentManager(), "PaymentDialogFragment");
        }
    }

    /**
     * Reached from the card SDK failure callbacks. When a visible cash card exists, the user is
     * asked whether to pay cash instead, and "yes" is handled by ConfirmDialogClickListener.
     * Otherwise the translated "card_failed" error is shown.
     */
    @Override
    public void showNoLoyalty() {
        if (cashCard != null && this.cashCard.getVisibility() == View.VISIBLE) {
            showAlertDialog(
                    "",
                    SessionStore.getInstance().translateOrDefault("card_payment_failed_pay_with_cash", "Card payment failed. Do you want to Pay with Cash instead?"),
                    SessionStore.getInstance().translate("yes_caps"), new ConfirmDialogClickListener(this, 0),
                    SessionStore.getInstance().translate("no_caps"), new DialogDismissListener(0)
            );
        } else {
            showErrorMessage(SessionStore.getInstance().translate("card_failed"));
        }
    }

    @OnClick
    public void panel() {
    }

    /**
     * The layout is set and the views are bound before the presenter is created. The presenter is
     * then initialized and asked for payment types, so any view callback made from those calls
     * finds the views bound.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131558469);
        ButterKnife.bind(this);

        // When the user arrives from the upsell page and MainActivity.instance exists,
        // MainTaskRunnable is posted on the main looper 300 ms later.
        if (getIntent().getBooleanExtra("fromUpsellPage", false)) {
            try {
                if (MainActivity.instance != null) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new MainTaskRunnable(0), 300L);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A missing extra gives 0, and the loyalty points option then stays hidden.
        this.totalPrice = getIntent().getDoubleExtra("totalPrice", 0);
        this.presenter = new CheckoutPresenter(this);

        // The schedule strings are read only when the order is scheduled; otherwise both stay
        // null.
        this.isScheduled = getIntent().getBooleanExtra("isScheduled", false);
        if (this.isScheduled) {
            this.scheduledDateText = getIntent().getStringExtra("goodSelectedDate");
            this.scheduledDayName = getIntent().getStringExtra("goodDaySelected");
        }

        final CheckoutPresenter checkoutPresenter = this.presenter;
        // cancelOrder is sent for the current user before the presenter initializes, and its
        // result goes to a ResultDispatcher that wraps the presenter.
        SoloApi.getInstance().cancelOrder(SessionStore2.getInstance().getUserId(), new ResultDispatcher(checkoutPresenter, 1));
        presenter.initialize();
        presenter.loadPaymentTypes();

        GuestResultHandler activityResultCallback = new GuestResultHandler(this, 2);
        // AndroidX requires registerForActivityResult to be called before the activity is started,
        // which is why it is done in onCreate and not later.
        this.activityResultLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), activityResultCallback);
    }

    /**
     * Every resume recalculates through submitOrderAsync. paymentFailed applies to that one call
     * only and is then cleared.
     */
    @Override
    public void onResume() {
        super.onResume();
        final CheckoutPresenter presenter = this.presenter;
        // The variable named user holds the order store. No points (0) and no extra argument
        // (null) are passed.
        boolean sort = false;
        Store user = SessionStore.getInstance().getOrderStore();
        presenter.submitOrderAsync(sort, user, null, 0, paymentFailed);
        paymentFailed = false;
    }

    /**
     * Sets up the order summary list, the order type and location labels, click listeners, the
     * loyalty balance label and subscription, branch and VAT cards, and the mukafaa controls. It
     * reads SessionStore and SessionStore2 throughout, and most steps depend on the order type.
     */
    @Override
    public void setupViews() {
        menuItemsRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The summary adapter reads from the presenter, and onCartUpdated later refreshes it
        // through this same field.
        summaryAdapter = new OrderSummaryAdapter(presenter);
        menuItemsRecyclerView.setAdapter(summaryAdapter);

        Store store = SessionStore.getInstance().getOrderStore();
        // hasStoreImage is settled here, before the branch image block below relies on it.
        if (store != null && store.getAttributes() != null) {
            String image = store.getAttributes().getImage();

            if (image != null) {
                this.hasStoreImage = !image.isEmpty();
            }
        }

        if (this.isScheduled) {
            this.schedLayout.setVisibility(View.VISIBLE);
            // The day name and date text from the intent are joined with a space and formatted by
            // AppHelper.formatOrderDate.
            this.scheduleText.setText(AppHelper.formatOrderDate(this.scheduledDayName + " " + this.scheduledDateText));
        } else {
            this.schedLayout.setVisibility(View.GONE);
        }

        String tableNum = SessionStore.getInstance().getDineInTableNumber();
        // The table row is shown only for a dine-in table number that is not empty. It is never
        // hidden here.
        if (tableNum != null && !tableNum.isEmpty()) {
            tableNumberLayout.setVisibility(View.VISIBLE);
            tableNumber.setText(tableNum);
        }

        back.setVisibility(View.VISIBLE);
        cart.setVisibility(View.GONE);
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);

        back.setOnClickListener(new ClickRouter(this, 0));

        // The totals are recalculated right away, but only when an order store is set.
        if (SessionStore.getInstance().getOrderStore() != null) {
            presenter.submitOrderAsync(false, SessionStore.getInstance().getOrderStore(), null, 0, false);
        }

        SessionStore.getInstance().getOrderType();
        // The location shows the address's first line for delivery and the store name otherwise.
        // Each case is skipped when its object is null.
        if (SessionStore.getInstance().getOrderType() == OrderType.DELIVERY) {
            if (SessionStore.getInstance().getOrderAddress() != null)
                orderTypeLocation.setText(SessionStore.getInstance().getOrderAddress().getAttributes().getLine1());
        } else if (SessionStore.getInstance().getOrderStore() != null)
            orderTypeLocation.setText(SessionStore.getInstance().getOrderStore().getAttributes().getName());
        // A switch on a null enum throws NullPointerException, so an order type must be set before
        // this runs.
        switch (SessionStore.getInstance().getOrderType()) {
            case DINE_IN:
                orderTypeLabel.setText(SessionStore.getInstance().translate("dine_in"));
                break;
            case PICKUP:
                orderTypeLabel.setText(SessionStore.getInstance().translateOrDefault("walk_in_pickup", "Walk In Pickup").toUpperCase());
                break;
            case DRIVE_THRU:
                orderTypeLabel.setText(SessionStore.getInstance().translateOrDefault("drive_thru_pickup", "Drive Thru Pickup").toUpperCase());
                break;
            case DELIVERY:
                orderTypeLabel.setText(SessionStore.getInstance().translate("delivery"));
                branchLabel.setText(SessionStore.getInstance().translateOrDefault("address", "ADDRESS").toUpperCase());
                break;
            case ELVETRO:
                GeneralUtils.setTextViewWithArgs("elvetro_pickup", "Elvetro", orderTypeLabel);
                break;
            default:
        }
        removeSched.setOnClickListener(new PlaceOrderClickListener(this, 0));
        cancelButton.setOnClickListener(new HideSlidingPanelClickListener(this));
        confirmButton.setOnClickListener(new ScheduleOrderClickListener(this));
        placeOrder.setOnClickListener(new PaymentButtonClickListener(this, 4));
        loyaltyPointsPayment.setOnClickListener(new PaymentMethodClickListener(this, 3));
        pointsLayout.setOnClickListener(new PointsLayoutClickListener(0));

        // getLoyalty must not return null. When its attributes are null, the remote config fetch
        // and the balance label are both skipped.
        LoyaltyV2 loyaltyObj = SessionStore2.getInstance().getLoyalty();
        if (loyaltyObj.getAttributes() != null) {
            this.firebaseTracker.fetchAndActivate().addOnCompleteListener(new LoyaltyStatusListener(this, loyaltyObj));

            // The test passes when the balance amount has no fractional part. For example, 25.0
            // uses String.valueOf for the points count, while 25.5 uses AppUtils.formatNumber. In
            // both cases "(x)" becomes the points and "(y)" the formatted amount, giving for
            // example "250 Points (…)".
            if ((int) loyaltyObj.getAttributes().getCurrentBalanceAmount() == loyaltyObj.getAttributes().getCurrentBalanceAmount()) {
                String value = SessionStore.getInstance().translateOrDefault("loyalty_points_payment_label", "(x) Points ((y))").replace("(x)", String.valueOf(SessionStore2.getInstance().getLoyalty().getAttributes().getCurrentBalance())).replace("(y)", AppHelper.lock.formatCurrencyDefault(loyaltyObj.getAttributes().getCurrentBalanceAmount()));
                loyaltyLabel.setText(value);
            } else {
                String value = SessionStore.getInstance().translateOrDefault("loyalty_points_payment_label", "(x) Points ((y))").replace("(x)", app.util2.AppUtils.formatNumber(SessionStore2.getInstance().getLoyalty().getAttributes().getCurrentBalance())).replace("(y)", AppHelper.lock.formatCurrencyDefault(loyaltyObj.getAttributes().getCurrentBalanceAmount()));
                loyaltyLabel.setText(value);
            }
        }

        // balanceFlowable is subscribed and observed off the main thread. Values go to AuthCallback
        // (which applies them on the UI thread) and errors to the app's log.
        AuthCallback authCallback = new AuthCallback(0, this, loyaltyObj);
        Disposable callbackSubscriber = this.balanceFlowable
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(authCallback, Logger2::log);
        this.disposables.add(callbackSubscriber);

        // Typing into the points field runs phoneTextWatcher.
        this.etPointsInput.addTextChangedListener(this.phoneTextWatcher);
        noSchedLayout.setOnClickListener(new PaymentButtonClickListener(this, 1));
        withSchedLayout.setOnClickListener(new PaymentButtonClickListener(this, 2));

        Customer user = SessionStore2.getInstance().getCustomer();
        // The same signed-in rule as in showItems.
        boolean isUserSignedIn = SessionStore2.getInstance().hasCustomer() && !(user.getAttributes().getAccountType().equalsIgnoreCase("guest"));

        // isDelivery is true only for DELIVERY. Every other type, including the last custom pickup
        // case, uses the pickup payment types below.
        boolean isDelivery = false;
        switch (SessionStore.getInstance().getOrderType()) {
            case PICKUP:
            case DRIVE_THRU:
                GeneralUtils.setTextTranslated(type, "pickup");
                GeneralUtils.setTextTranslated(orderTypeLabel2, "pickup_from_caps");
                break;
            case DINE_IN:
                GeneralUtils.setTextTranslated(type, "dine_in");
                GeneralUtils.setTextTranslated(orderTypeLabel2, "dine_in_at_caps");
                break;
            case DELIVERY:
                isDelivery = true;
                GeneralUtils.setTextTranslated(type, "delivery");
                GeneralUtils.setTextTranslated(orderTypeLabel2, "deliver_to");
                break;
            case ELVETRO:
                GeneralUtils.setTextWithArgs("elvetro_pickup", "Elvetro", type);
                orderTypeLabel2.setText(SessionStore.getInstance().translateOrDefault("elvetro_pickup_from_caps", "ELVETRO PICKUP FROM").toUpperCase());
                break;
            default:
        }

        try {
            Set<PaymentType> paymentTypes = isDelivery ?
                    SessionStore.getInstance().getApplication().getAttributes().getDeliverPaymentTypes() :
                    SessionStore.getInstance().getApplication().getAttributes().getPickupPaymentTypes();

            if (isDelivery) {
                branch.setText(SessionStore.getInstance().getOrderAddress().getAttributes().getLine1());
                branchvalue2.setText(SessionStore.getInstance().getOrderAddress().getAttributes().getLine1());
            } else {
                branch.setText(SessionStore.getInstance().getOrderStore().getAttributes().getName());
                branchvalue2.setText(SessionStore.getInstance().getOrderStore().getAttributes().getName());
            }

            // The same rule as in showItems: signed in, LOYALTY offered for this kind of order,
            // and totalPrice above 0.
            if (isUserSignedIn && paymentTypes.contains(PaymentType.LOYALTY) && this.totalPrice > 0) {
                loyaltyPointsPaymentContainer.setVisibility(View.VISIBLE);
                useLoyaltyPointsLabel.setVisibility(View.VISIBLE);
                loyaltyPointsAdditionalInfo.setVisibility(View.VISIBLE);
            }

            // These defaults are always overwritten by the if/else below. The result is that the
            // image card is visible exactly when hasStoreImage is true, and the branch and order
            // type cards are visible exactly when it is false.
            branchImageContainer.setVisibility(View.VISIBLE);
            branchContainer.setVisibility(View.GONE);
            orderTypeContainer.setVisibility(View.GONE);

            if (this.hasStoreImage) {
                branchImageContainer.setVisibility(View.VISIBLE);
                branchContainer.setVisibility(View.GONE);
                orderTypeContainer.setVisibility(View.GONE);

                // Glide loads the store image with memory caching on and full disk caching, and
                // cross-fades it into imgBranch.
                com.bumptech.glide.Glide.with(this)
                        .load(SessionStore.getInstance().getOrderStore().getAttributes().getImage()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).transition(DrawableTransitionOptions.withCrossFade()).into(imgBranch);
            } else {
                branchImageContainer.setVisibility(View.GONE);
                branchContainer.setVisibility(View.VISIBLE);
                orderTypeContainer.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // VAT
        Concept concept = SessionStore.getInstance().getConcept();
        if (concept != null) {
            String vatNumber = concept.getVatNumber();
            String vatCertificateUrl = concept.getVatCertificateUrl();

            // The VAT card shows only when both the VAT number and the certificate URL are
            // non-null and not empty. Tapping it hands the URL to ActionClickListener.
            if (vatNumber != null && !vatNumber.isEmpty() && vatCertificateUrl != null && !vatCertificateUrl.isEmpty()) {
                financialValue.setText(vatNumber);

                financialContainer.setOnClickListener(new ActionClickListener(this, vatCertificateUrl, 1));
                financialCard.setVisibility(View.VISIBLE);
            } else {
                financialCard.setVisibility(View.GONE);
            }
        } else {
            financialCard.setVisibility(View.GONE);
        }

        // Mokafa'a Card
        this.mukafaaRemove.setOnClickListener(new PaymentMethodClickListener(this, 0));
        this.cardMukafaaContainer.setOnClickListener(new PaymentButtonClickListener(this, 3));
        this.requestOTP.setOnClickListener(new PlaceOrderClickListener(this, 1));

        // Mokafa'a is requested
        if (presenter.hasLoyaltyTransaction() && !mukafaaRequested) {
            mukafaaRequested = true;
            mukafaaPayment.setStrokeColor(Color.parseColor(SessionStore.getInstance().getColorMain()));
            mukafaaNumbers.setVisibility(View.GONE);
            requestOTP.setVisibility(View.GONE);
            placeOrder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setupFonts() {
    }

    /**
     * Fills every label and button with translated text, using English fallbacks. showItems calls
     * it again after building the cards, because cashLabel exists only from that point.
     */
    @Override
    public void setupTranslations() {
        GeneralUtils.setButtonText("back", "Back", back);

        this.title.setText(SessionStore.getInstance().translateOrDefault("order_summary", "ORDER SUMMARY").toUpperCase());
        GeneralUtils.setTextViewWithArgs("choose_method", "CHOOSE METHOD", chooseMethodLabel);
        if (this.cashLabel != null) GeneralUtils.setTextViewWithArgs("cash_on_pickup", "Cash", cashLabel);

        this.pickADayLabel.setText(SessionStore.getInstance().translateOrDefault("pick_a_day", "PICK A DAY").toUpperCase());
        this.pickATimeLabel.setText(SessionStore.getInstance().translateOrDefault("pick_a_time", "PICK A TIME").toUpperCase());

        this.cancelButton.setText(SessionStore.getInstance().translateOrDefault("cancel", "CANCEL").toUpperCase());
        this.confirmButton.setText(SessionStore.getInstance().translateOrDefault("confirm_caps", "CONFIRM").toUpperCase());

        String translatedPlaceOrderNow = SessionStore.getInstance().translateOrDefault("place_order_now", "PLACE ORDER NOW");
        // If the "place_order_now" translation equals "CHOOSE METHOD" (any case), the fixed
        // English button text is used instead.
        if (translatedPlaceOrderNow.equalsIgnoreCase("CHOOSE METHOD")) {
            this.placeOrder.setText("PLACE ORDER NOW");
        } else {
            GeneralUtils.setButtonText("place_order_now", "PLACE ORDER NOW", placeOrder);
        }

        this.schedOrderLabel.setText(SessionStore.getInstance().translate("scheduler_order"));
        this.slidingTitle.setText(SessionStore.getInstance().translate("scheduler_order").toUpperCase());

        GeneralUtils.setTextViewWithArgs("you_can_remove_the_schedule", "You can remove the schedule by pressing on the “x” button here", removeLabel);
        GeneralUtils.setButtonText("back", "Back", back);

        GeneralUtils.setTextWithArgs("ordered_items_caps", "ORDERED ITEMS", itemsLabel);
        GeneralUtils.setTextWithArgs("items_quantity_caps", "ITEMS & QUANTITY", itemsQuantityLabel);
        GeneralUtils.setTextWithArgs("price_caps", "PRICE", priceLabel);
        GeneralUtils.setTextTranslated(subtotalLabel, "subtotal");
        GeneralUtils.setTextTranslated(discountLabel, "promo_discount");
        GeneralUtils.setTextTranslated(deliveryLabel, "delivery");
        GeneralUtils.setTextTranslated(totalLabel, "total_label");
        this.schedLabel.setText(SessionStore.getInstance().translateOrDefault("schedule", "SCHEDULE").toUpperCase());
        GeneralUtils.setTextWithArgs("branch_caps", "BRANCH", branchLabel);
        GeneralUtils.setTextWithArgs("order_type_caps", "ORDER TYPE", typeLabel);

        GeneralUtils.setTextWithArgs("vat_no_caps", "VAT NO.", financialLabel);

        GeneralUtils.setTextWithArgs("available_loyalty_points", "Available Loyalty Points", availableLabel);
        GeneralUtils.setButtonText("use_all_caps", "USE ALL", btnUseAll);
        // "(X)" is replaced with the translation of the concept's currency code, so a concept must
        // be set.
        this.howMuchLabel.setText(SessionStore.getInstance().translateOrDefault("redeem_amount_in", "REDEEM AMOUNT IN (X)").replace("(X)", SessionStore.getInstance().translate(SessionStore.getInstance().getConcept().getCurrencyCode())));
        this.etPointsInput.setHint(SessionStore.getInstance().translateOrDefault("loyalty_use_amount_input_hint", "Enter amount here"));
        GeneralUtils.setTextViewWithArgs("no_points_use", "Leave this blank if you don't wanna use your points", loyaltyPointsAdditionalInfo);
        GeneralUtils.setTextViewWithArgs("use_loyalty_points_caps", "USE LOYALTY POINTS", useLoyaltyPointsLabel);

        GeneralUtils.setTextWithArgs("table_number_caps", "TABLE NUMBER", tableNumberLabel);

        GeneralUtils.setButtonText("request_otp_label", "REQUEST OTP", requestOTP);

        GeneralUtils.setTextViewWithArgs("mukafaa_bank", "Al Rajhi Bank", cardTvMukafaaBank);
        GeneralUtils.setTextViewWithArgs("mukafaa_rewards", "(Mokafa’a Rewards)", cardTvMukafaaRewards);

        // The disclaimer translation may hold HTML, such as the bold tag in the fallback, and
        // Html.fromHtml renders it.
        this.disclaimer.setText(
                Html.fromHtml(SessionStore.getInstance().translateOrDefault("mukafaa_disclaimer", "<b>Disclaimer</b>: The user has to be a registered mobile number with Mokafa'a Al Rajhi Program, otherwise the redemption will not be successful."))
        );

        GeneralUtils.setTextViewWithArgs("mobile_number", "Mobile Number", phoneNumberLbl);
        GeneralUtils.setTextViewWithArgs("or_label", "OR", or);
        GeneralUtils.setTextViewWithArgs("loyalty_cic_number", "Loyalty CIC Number", loyaltyNumberLbl);

        GeneralUtils.setTextWithArgs("ordered_items_caps", "ORDERED ITEMS", itemsLabel);
        GeneralUtils.setTextWithArgs("items_quantity_caps", "ITEMS & QUANTITY", itemsQuantityLabel);
        GeneralUtils.setTextWithArgs("price_caps", "PRICE", priceLabel);
        GeneralUtils.setTextTranslated(subtotalLabel, "subtotal");
        GeneralUtils.setTextTranslated(discountLabel, "promo_discount");

        GeneralUtils.setTextWithArgs("mokafaa_points", "Mokafa’a Points", mukafaaLabel);
        GeneralUtils.setTextWithArgs("remove_caps", "Remove", mukafaaRemove);

        GeneralUtils.setTextTranslated(deliveryLabel, "delivery");
    }

    /**
     * Fills the price rows and decides which payment cards are visible. The amount covered by the
     * mukafaa transaction is taken out of the discount and of the points limit. Points that cover
     * the whole order leave only loyalty payment (and mukafaa when relevant) and select cash.
     * Every call rebuilds the "use all" listener with the latest numbers.
     */
    @Override
    public void showOrderTotals(double cartSubtotal, double promoTotal, double finalTotal, double deliveryFees, double totalPoints, int pointsCount, ArrayList otherCharges) {
        SessionStore.getInstance().hasCampaignOrCoupon();
        final MediaHandler mediaHandler = AppHelper.lock;

        subtotalText.setText(MediaHandler.formatCurrency(mediaHandler, cartSubtotal, false, 24));

        // This discount text is replaced a few lines below by the bank-adjusted value, which also
        // decides the row's final visibility.
        if (promoTotal != 0) {
            discountLayout.setVisibility(View.VISIBLE);
            discountText.setText(MediaHandler.formatCurrency(mediaHandler, promoTotal, promoTotal > 0, 16));
        } else {
            discountLayout.setVisibility(View.GONE);
        }

        // The charges list gets a new adapter only when charges exist. An empty list leaves
        // whatever adapter was set before.
        if (otherCharges.size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            rvServiceCharge.setLayoutManager(layoutManager);

            ChargesRatingsAdapter chargesAdapter = new ChargesRatingsAdapter(otherCharges);
            rvServiceCharge.setAdapter(chargesAdapter);
        }

        // amount already covered by the Mokafa'a transaction
        double bankVat = SessionStore.getInstance().preferences.getFloat("MukafaaTransactionAmount", 0.0F);

        // Negative stored amounts are treated as 0.
        bankVat = Math.max(bankVat, 0);

        // The shown discount is the promo minus the bank-covered amount. For example, a promo of
        // 10 with 4 covered shows 6; a promo of 0 with 4 covered shows -4 and keeps the row
        // visible. The positive flag passed to formatCurrency is true only for values above 0.
        double newPromoCodePromo = promoTotal - bankVat;
        discountText.setText(MediaHandler.formatCurrency(mediaHandler, newPromoCodePromo, newPromoCodePromo > 0, 16));
        discountLayout.setVisibility(newPromoCodePromo != 0 ? View.VISIBLE : View.GONE);
        if (bankVat > 0) {
            // The mukafaa row needs a bank-covered amount, a loyalty transaction on the presenter,
            // and isAlrajhiAllowed.
            if (presenter.hasLoyaltyTransaction() && presenter.isAlrajhiAllowed()) {
                String newBankVat = String.valueOf(mediaHandler.formatCurrencyDefault(bankVat));

                // "-" is prefixed unless the formatted text is "0" or already contains "-". For
                // example, "4.00" becomes "-4.00".
                newBankVat = "0".equals(newBankVat) || newBankVat.contains("-") ? newBankVat : "-" + newBankVat;
                mukafaaSar.setText(newBankVat);
                mukafaaLayout.setVisibility(View.VISIBLE);
            } else {
                mukafaaLayout.setVisibility(View.GONE);
            }
        } else {
            mukafaaLayout.setVisibility(View.GONE);
            // With no bank-covered amount, the mukafaa controls go back to their non-selected
            // state without clearing the other cards' highlights.
            updateMukafaaState(false, false);
        }

        // The points line shows "(x) pts" in the theme color with the count filled in. The amount
        // is the smaller of totalPoints and the presenter's subtotal, so 30 in points against a
        // subtotal of 20 shows 20.
        if (pointsCount != 0) {
            redeemedPointsLayout.setVisibility(View.VISIBLE);
            String redeemedString = SessionStore.getInstance().translateOrDefault("redeemed", "redeemed");
            String color = SessionStore.getInstance().getColorMain();
            String points = SessionStore.getInstance().translateOrDefault("pts_label", "(x) pts");
            points = points.replace("(x)", String.valueOf(pointsCount));
            redeemedPointsBold.setText(HtmlCompat.fromHtml(OrderItemUtils.concatFive("<font color=", color, ">", points, "</font> "), HtmlCompat.FROM_HTML_MODE_LEGACY));
            redeemedPointsLabel.setText(redeemedString);
            redeemedPoints.setText(MediaHandler.formatCurrency(mediaHandler, Math.min(totalPoints, presenter.calculateSubtotal()), true, 16));
        } else {
            redeemedPointsLayout.setVisibility(View.GONE);
        }

        // Points cover everything: finalTotal is exactly 0 and some points are used. With no
        // delivery fee, every method except loyalty is hidden, mukafaa returns if a bank amount
        // exists, and cash is selected as the order's payment type.
        if (finalTotal == 0 && pointsCount > 0) {
            if (deliveryFees <= 0) {
                chooseMethodLabel.setVisibility(View.GONE);
                if (cardOnDeliveryCard != null) {
                    this.cardOnDeliveryCard.setVisibility(View.GONE);
                }
                if (this.cardOptionCard != null) {
                    this.cardOptionCard.setVisibility(View.GONE);
                }
                mukafaaPayment.setVisibility(View.GONE);
                if (cashCard != null) {
                    this.cashCard.setVisibility(View.GONE);
                }
                loyaltyPointsPaymentContainer.setVisibility(View.VISIBLE);
                useLoyaltyPointsLabel.setVisibility(View.VISIBLE);
                loyaltyPointsAdditionalInfo.setVisibility(View.VISIBLE);

                if (bankVat > 0) {
                    mukafaaPayment.setVisibility(View.VISIBLE);
                }

                selectCashPayment();
            } else if (cartSubtotal == totalPoints) {
                if (deliveryFees > 0) {
                    if (cardOnDeliveryCard != null) {
                        this.cardOnDeliveryCard.setVisibility(View.VISIBLE);
                    }
                    if (this.cardOptionCard != null) {
                        this.cardOptionCard.setVisibility(View.VISIBLE);
                    }
                    mukafaaPayment.setVisibility(View.VISIBLE);
                    if (cashCard != null) {
                        this.cashCard.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            // A total is still due, so the payment types are requested again and every built card
            // is made visible.
            presenter.loadPaymentTypes();

            // The mukafaa card is hidden when only the delivery fee is left and no bank amount
            // exists. For example, a finalTotal of 10 with a fee of 10 and nothing bank-covered
            // hides it.
            if (finalTotal == deliveryFees && bankVat == 0) {
                mukafaaPayment.setVisibility(View.GONE);
            }
            if (cardOnDeliveryCard != null) {
                this.cardOnDeliveryCard.setVisibility(View.VISIBLE);
            }
            if (this.cardOptionCard != null) {
                this.cardOptionCard.setVisibility(View.VISIBLE);
            }
            if (cashCard != null) {
                this.cashCard.setVisibility(View.VISIBLE);
            }
        }

        SessionStore.getInstance().hasCampaignOrCoupon();
        total.setText(MediaHandler.formatCurrency(mediaHandler, finalTotal, false, 24));

        currentTotal = finalTotal;

        LoyaltyV2 loyaltyObj = SessionStore2.getInstance().getLoyalty();

        // The points limit is the cart subtotal minus any bank-covered amount. For example, 50
        // with 4 covered gives 46.
        double limit = cartSubtotal;

        if (bankVat > 0) {
            limit -= bankVat;
        }

        // A new listener replaces the old one on each call, so "use all" always works from the
        // latest limit, discount, fee and subtotal.
        btnUseAll.setOnClickListener(
                new UseAllPointsClickListener(
                        this,
                        loyaltyObj,
                        limit,
                        newPromoCodePromo,
                        deliveryFees,
                        cartSubtotal
                )
        );
    }

    @Override
    public void onCartUpdated() {
        // Redraws every row, since the adapter reads the presenter's data directly.
        summaryAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the order reference used by the card failure logs and shows the non-scheduled order
     * dialog. ShowOrderDialogRunnable then runs on the current thread's looper 2300 ms later, even
     * if the dialog was skipped.
     */
    @Override
    public void showOrderType(OrderType orderType, String reference) {
        dismissDialogs();
        this.orderReference = reference;
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // The dialog is shown only while the fragment manager's state is not saved.
            if (!fragmentManager.isStateSaved()) {
                OrderDialogFragment fragment = new OrderDialogFragment();
                fragment.scheduled = false;
                fragment.show(fragmentManager, "OrderDialogFragment");
            }
            new Handler().postDelayed(new ShowOrderDialogRunnable(this, 1), 2300L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void savedCardsList(CardsList cards) {

    }

    @Override
    public void sdkError(GoSellError sdkError) {
        // Every SDK error is logged with the presenter's order id, then recorded against the order
        // reference with the gateway name. The error is serialized with Gson when present. Each
        // case ends by offering cash.
        Logger2.logError("Acme - Order ID: " + presenter.orderId + " -> Tap Card Payment SDK Error");

        if (sdkError != null) {
            AppHelper.logOrderError(MessageSeverity.ERROR, orderReference, presenter.getPaymentGatewayName(), "Card Payment Failed (Reason: sdkError " + new Gson().toJson(sdkError) + ")");
        } else {
            AppHelper.logOrderError(MessageSeverity.ERROR, orderReference, presenter.getPaymentGatewayName(), "Card Payment Failed (Reason: sdkError)");
        }
        showNoLoyalty();
    }

    @Override
    public void sessionIsStarting() {

    }

    @Override
    public void sessionHasStarted() {

    }

    /**
     * The SDK callback named paymentFailed is a method and is separate from the boolean field of
     * the same name; it does not set that field. When a charge is present, presenter.confirmCharge
     * receives it marked as failed. Without a charge, cash is offered directly.
     */
    @Override
    public void paymentFailed(Charge charge) {
        Logger2.logError("Acme - Order ID: " + presenter.orderId + " -> Tap Card Payment Failed");

        if (charge != null) {
            AppHelper.logOrderError(MessageSeverity.ERROR, orderReference, presenter.getPaymentGatewayName(), "Card Payment Failed (Charge: " + new Gson().toJson(charge) + ")");
            presenter.confirmCharge(charge.getId(), false);
        } else {
            AppHelper.logOrderError(MessageSeverity.ERROR, orderReference, presenter.getPaymentGatewayName(), "Card Payment Failed");
            showNoLoyalty();
        }
    }

    @Override
    public void paymentSucceed(Charge charge) {
        Logger2.log("Acme - Order ID: " + presenter.orderId + " -> Tap Card Payment Success");
        // charge must not be null here. The presenter confirms the charge id as successful.
        presenter.confirmCharge(charge.getId(), true);
    }

    @Override
    public void asyncPaymentStarted(Charge charge) {

    }

    @Override
    public void authorizationSucceed(Authorize authorize) {

    }

    @Override
    public void authorizationFailed(Authorize authorize) {
        // Authorization callbacks are not expected in PURCHASE mode. A failure is still logged and
        // cash is offered.
        AppHelper.logOrderError(MessageSeverity.ERROR, orderReference, presenter.getPaymentGatewayName(), "Card Payment Failed (Reason: authorizationFailed)");
        showNoLoyalty();
    }

    @Override
    public void paymentInitiated(Charge charge) {

    }

    @Override
    public void cardSaved(Charge charge) {

    }

    @Override
    public void cardSavingFailed(Charge charge) {
        showNoLoyalty();
    }

    @Override
    public void cardTokenizedSuccessfully(Token token) {

    }

    @Override
    public void cardTokenizedSuccessfully(Token token, boolean newCard) {

    }

    /**
     * A cancelled session is only logged, once at INFO and once at WARNING. The screen is left as
     * it is, with no cash prompt.
     */
    @Override
    public void sessionCancelled() {
        AppHelper.logOrderError(MessageSeverity.INFO, orderReference, presenter.getPaymentGatewayName(), "Card Payment sessionCancelled");
        AppHelper.logOrderError(MessageSeverity.WARNING, orderReference, presenter.getPaymentGatewayName(), "Card Payment sessionCancelled");
    }

    @Override
    public void sessionFailedToStart() {
        AppHelper.logOrderError(MessageSeverity.ERROR, orderReference, presenter.getPaymentGatewayName(), "Card Payment Failed (Reason: sessionFailedToStart)");
        showNoLoyalty();
    }

    @Override
    public void backendUnknownError(String message) {
        AppHelper.logOrderError(MessageSeverity.ERROR, this.orderReference, presenter.getPaymentGatewayName(), "Card Payment Failed (Reason: backendUnknownError " + message + ")");
        showNoLoyalty();
    }

    @Override
    public void invalidTransactionMode() {
        AppHelper.logOrderError(MessageSeverity.ERROR, orderReference, presenter.getPaymentGatewayName(), "Card Payment Failed (Reason: invalidTransactionMode)");
        showNoLoyalty();
    }

    @Override
    public void invalidCardDetails() {
        AppHelper.logOrderError(MessageSeverity.ERROR, orderReference, presenter.getPaymentGatewayName(), "Card Payment Failed (Reason: invalidCardDetails)");
        showNoLoyalty();
    }

    @Override
    public void invalidCustomerID() {
        AppHelper.logOrderError(MessageSeverity.ERROR, orderReference, presenter.getPaymentGatewayName(), "Card Payment Failed (Reason: invalidCustomerID)");
        showNoLoyalty();
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, com.prolificinteractive.materialcalendarview.CalendarDay date) {
        LocalDate localDate = LocalDate.of(date.getYear(), date.getMonth() + 1, date.getDay());
        throw null;
    }

    /**
     * Opens the schedule panel, but only after a payment type has been chosen. While the order is
     * still ASAP, it first selects today in the calendar, sets pickedDate to the current moment,
     * and sets up the time picker. The picker shows only the time columns, in AM/PM style, in the
     * app language and theme color.
     */
    public void openSchedulePicker() {

        // NONE means no payment type is chosen yet, so a toast is shown and the panel stays
        // closed.
        if (SessionStore.getInstance().getOrderPaymentType() == PaymentType.NONE) {
            Toast.makeText(this, SessionStore.getInstance().translateOrDefault("please_select_payment_type", "Please select payment type"), Toast.LENGTH_SHORT).show();
            return;
        }

        if (asapOrder) {
            widget.setSelectedDate(com.prolificinteractive.materialcalendarview.CalendarDay.today());
            Calendar calendar = new GregorianCalendar();
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            pickedDate = calendar.getTime();
            pickedDate = Calendar.getInstance().getTime();

            // scheduledDate gets the current moment only the first time; a date that is already
            // set is kept.
            if (scheduledDate == null) {
                scheduledDate = pickedDate;
            }
            this.datePicker.addDateSelectListener(new DatePickerListener(this));
            this.datePicker.setCustomLocale(new Locale(DynamicHolder.getInstance().getLanguageTag()));
            this.datePicker.setIsAmPm(true);
            this.datePicker.setDisplayDays(false);
            this.datePicker.setSelectorColor(Color.WHITE);
            this.datePicker.setDisplayYears(false);
            this.datePicker.setDefaultDate(pickedDate);
            this.datePicker.setTextSize(getResources().getDimensionPixelSize(2131166190));
            this.datePicker.setDisplayMonths(false);
            this.datePicker.setTextColor(getResources().getColor(2131100978));
            this.datePicker.setSelectedTextColor(Color.parseColor(SessionStore.getInstance().getColorMain()));
            this.datePicker.setTypeface(AppFonts.instance.boldTypeface);
        }
        // The panel opens whether or not the picker was just configured.
        this.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    /**
     * Handles only request code 100 with RESULT_OK; other codes and cancelled results are ignored.
     * data must be non-null and carry "transaction_id" and "alrajhi_amount".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100 && resultCode == RESULT_OK) {
            String mokafaaTransactionId = data.getStringExtra("transaction_id");
            String mokAmount = data.getStringExtra("alrajhi_amount");

            // The transaction id is kept on the presenter and also passed to AppHelper.putPreference with the
            // preferences under "MukafaaTransactionId".
            presenter.loyaltyTransactionId = mokafaaTransactionId;
            AppHelper.putPreference(SessionStore.getInstance().preferences, "MukafaaTransactionId", mokafaaTransactionId);

            // The totals are recalculated with the new transaction and the current loyaltyPoints.
            // The mukafaa card is then highlighted, and the flow goes straight to place order.
            presenter.submitOrderAsync(false, SessionStore.getInstance().getOrderStore(), null, loyaltyPoints, false);
            mukafaaPayment.setStrokeColor(Color.parseColor(SessionStore.getInstance().getColorMain()));
            mukafaaNumbers.setVisibility(View.GONE);
            requestOTP.setVisibility(View.GONE);
            placeOrder.setVisibility(View.VISIBLE);

            // Cash is selected and the order placed automatically only when no payment type was
            // chosen, the returned amount equals totalDue exactly, no points are used, the
            // order is not for delivery, and a cash option exists.
            if (SessionStore.getInstance().getOrderPaymentType() == PaymentType.NONE) {
                // This is an exact double comparison. For example, totalDue 45.5 matches both
                // "45.5" and "45.50", while 45.49 does not. A missing amount extra throws
                // NullPointerException, and non-numeric text throws NumberFormatException.
                if (presenter.totalDue.doubleValue() == Double.parseDouble(mokAmount)) {
                    if (cashCard != null && loyaltyPoints <= 0 && SessionStore.getInstance().getOrderType() != OrderType.DELIVERY) {
                        // Clicking the cash card runs its listener to select cash. The place order
                        // click then submits the order at once.
                        cashCard.performClick();
                        placeOrder.performClick();
                    }
                }
            }
        }
    }
}
