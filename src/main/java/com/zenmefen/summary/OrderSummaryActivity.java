/*
 * Shows the order summary screen just before an order is placed and hands the order and its card
 * payment to a CheckoutPresenter. Screen data comes from intent extras and the SessionStore and
 * SessionStore2 singletons. The presenter, created in onCreate, calls back through the PaymentView
 * methods here to fill the totals, VAT, loyalty text and error dialogs. When the presenter calls
 * showAmountMessage, the activity sets up the goSell theme and an SDKSession for the customer and
 * amount, then starts it. The session answers through the SessionDelegate methods, and
 * paymentSucceed or paymentFailed pass the charge id back to presenter.confirmCharge.
 */
package com.zenmefen.summary;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannedString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.messaging.AppFonts;
import com.zenmefen.R;
import com.zenmefen.base.BaseActivity;
import com.zenmefen.model.SupportedCountry;
import com.zenmefen.payment.CheckoutPresenter;
import com.zenmefen.payment.PaymentView;
import com.zenmefen.payment.views.OrderDialogFragment;
import com.zenmefen.utils.helper.AppHelper;
import com.zenmefen.utils.helper.LanguageManager;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.helper.SessionStore2;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.api.models.objects.PrayerTime;

import app.media.MediaHandler;
import app.util3.AppUtils;
import app.util.GeneralUtils;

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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Serves two roles: it is the presenter's view (PaymentView) and the goSell session's listener
 * (SessionDelegate), so calls from both arrive on this one object.
 */
public class OrderSummaryActivity extends BaseActivity implements PaymentView, SessionDelegate {

    @BindView(R.id.back)
    MaterialButton back;

    @BindView(R.id.cart)
    ConstraintLayout cart;

    @BindView(R.id.confirm)
    MaterialButton confirm;

    @BindView(R.id.menuItemsRecyclerView)
    RecyclerView menuItemsRecyclerView;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.detailsLabel)
    TextView detailsLabel;

    @BindView(R.id.itemsLabel)
    TextView itemsLabel;

    @BindView(R.id.itemsQuantityLabel)
    TextView itemsQuantityLabel;

    @BindView(R.id.priceLabel)
    TextView priceLabel;

    @BindView(R.id.subtotalLabel)
    TextView subtotalLabel;

    @BindView(R.id.subtotalText)
    TextView subtotalText;

    @BindView(R.id.discountLabel)
    TextView discountLabel;

    @BindView(R.id.discountText)
    TextView discountText;

    @BindView(R.id.deliveryLabel)
    TextView deliveryLabel;

    @BindView(R.id.deliveryText)
    TextView deliveryText;

    @BindView(R.id.taxLabel)
    TextView taxLabel;

    @BindView(R.id.tax)
    TextView tax;

    @BindView(R.id.totalLabel)
    TextView totalLabel;

    @BindView(R.id.total)
    TextView total;

    @BindView(R.id.paymentLabel)
    TextView paymentLabel;

    @BindView(R.id.paymentMethodLabel)
    TextView paymentMethodLabel;

    @BindView(R.id.paymentMethodText)
    TextView paymentMethodText;

    @BindView(R.id.branchLabel)
    TextView branchLabel;

    @BindView(R.id.branch)
    TextView branch;

    @BindView(R.id.typeLabel)
    TextView typeLabel;

    @BindView(R.id.type)
    TextView type;

    @BindView(R.id.schedLayout)
    CardView schedLayout;

    @BindView(R.id.schedLabel)
    TextView schedLabel;

    @BindView(R.id.scheduleText)
    TextView scheduleText;

    @BindView(R.id.vatLayout)
    LinearLayout vatLayout;

    @BindView(R.id.deliveryLayout)
    LinearLayout deliveryLayout;

    @BindView(R.id.discountLayout)
    LinearLayout discountLayout;

    @BindView(R.id.redeemedPointsLayout)
    LinearLayout redeemedPointsLayout;

    @BindView(R.id.redeemedPointsLabel)
    TextView redeemedPointsLabel;

    @BindView(R.id.redeemedPoints)
    TextView redeemedPoints;

    @BindView(R.id.v_earn_points_card)
    MaterialCardView vEarnPointsCard;

    @BindView(R.id.tvPoints)
    TextView tvPoints;

    @BindView(R.id.table_number_layout)
    MaterialCardView tableNumberLayout;

    @BindView(R.id.table_number_label)
    TextView tableNumberLabel;

    @BindView(R.id.table_number)
    TextView tableNumber;

    /**
     * Built in onCreate with this activity as its view, and replaced by setPresenter. setupViews
     * dereferences it, so it must be set before setupViews runs.
     */
    public CheckoutPresenter presenter;

    /**
     * Raw list filled in setupViews by appending the session's cart items. The list adapter is
     * given the presenter, not this list.
     */
    public final ArrayList menuItems = new ArrayList<>();

    /**
     * Read from the intent in setupViews. scheduledDate is read only when isScheduled is true, so
     * it stays null on a fresh activity otherwise.
     */
    public boolean isScheduled = false;
    public double cashPresented = 0;
    public String scheduledDate;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come after setContentView, because the views it assigns exist only
        // once the layout is inflated. The presenter is built with this activity as its view
        // before initialize and loadPaymentTypes, so any view call these make lands on a fully
        // bound screen.
        super.onCreate(savedInstanceState);
        setContentView(2131558465);
        ButterKnife.bind(this);
        this.presenter = new CheckoutPresenter(this);
        presenter.initialize();
        presenter.loadPaymentTypes();
    }

    @Override
    public void setupFonts() {
    }

    @Override
    public void setupTranslations() {
        GeneralUtils.setTextWithArgs("order_summary","ORDER SUMMARY",title);
        GeneralUtils.setButtonText("back","Back",back);
        GeneralUtils.setTextTranslated(detailsLabel,"order_details_caps");
        GeneralUtils.setTextWithArgs("ordered_items_caps","ORDERED ITEMS",itemsLabel);
        GeneralUtils.setTextWithArgs("items_quantity_caps","ITEMS & QUANTITY",itemsQuantityLabel);
        GeneralUtils.setTextWithArgs("price_caps","PRICE",priceLabel);
        GeneralUtils.setTextTranslated(subtotalLabel,"subtotal");
        GeneralUtils.setTextTranslated(subtotalLabel,"subtotal");
        GeneralUtils.setTextTranslated(discountLabel,"promo_discount");
        GeneralUtils.setTextTranslated(deliveryLabel,"delivery");
        GeneralUtils.setTextTranslated(taxLabel,"tax");
        GeneralUtils.setButtonText("confirm_caps","CONFIRM",confirm);
        GeneralUtils.setTextTranslated(totalLabel,"total_label");
        // Unlike the other labels, this one goes through translateOrDefault and is then uppercased
        // here, so a lowercase translation still shows in capitals. "SCHEDULE" is the fallback.
        schedLabel.setText(SessionStore.getInstance().translateOrDefault("schedule","SCHEDULE").toUpperCase());
        GeneralUtils.setTextWithArgs("payment_details_caps","PAYMENT DETAILS",paymentLabel);
        GeneralUtils.setTextTranslated(paymentMethodLabel,"payment_method_caps");
        GeneralUtils.setTextWithArgs("branch_caps","BRANCH",branchLabel);
        GeneralUtils.setTextWithArgs("order_type_caps","ORDER TYPE",typeLabel);
        GeneralUtils.setTextWithArgs("table_number_caps","TABLE NUMBER",tableNumberLabel);
    }

    @Override
    public void setupViews() {
        // Missing extras fall back to the defaults given here: false for isScheduled and 0 for
        // cashPresented.
        this.isScheduled = getIntent().getBooleanExtra("isScheduled", false);
        this.cashPresented = getIntent().getDoubleExtra("cashPresented", 0);

        if (isScheduled) {
            // The date card is shown only for scheduled orders, and the raw extra goes through
            // AppHelper.formatOrderDate for display.
            this.scheduledDate = getIntent().getStringExtra("scheduledDate");
            schedLayout.setVisibility(View.VISIBLE);
            scheduleText.setText(AppHelper.formatOrderDate(scheduledDate));
        } else {
            schedLayout.setVisibility(View.GONE);
        }

        // Copies the cash amount into the presenter. It throws NullPointerException if the
        // presenter has not been created yet.
        presenter.cashPresented = cashPresented;

        back.setVisibility(View.VISIBLE);
        // Back only finishes this activity. Nothing is placed or saved.
        back.setOnClickListener(view -> {
            finish();
        });

        cart.setVisibility(View.GONE);

        // A vertical, non-reversed list. The adapter gets the presenter as its data source.
        menuItemsRecyclerView.setLayoutManager(new LinearLayoutManager(OrderSummaryActivity.this, RecyclerView.VERTICAL, false));
        OrderSummaryAdapter adapter = new OrderSummaryAdapter(presenter);
        menuItemsRecyclerView.setAdapter(adapter);

        // addAll appends without clearing first, so each call adds the session cart again.
        ArrayList cartItems = SessionStore.getInstance().getCartMenuItems();
        menuItems.addAll(cartItems);

        confirm.setOnClickListener(view -> {
            // Confirm only delegates to the presenter. Any outcome reaches the screen through the
            // presenter's calls into the view methods below.
            presenter.placeOrder();
        });

        // The stored payment type's value is compared case-insensitively with each PaymentType
        // value, so "cash" matches a value of "CASH". If no branch matches, paymentMethodText
        // keeps its layout text.
        String paymentType = SessionStore.getInstance().getOrderPaymentType().getValue();
        if(paymentType.equalsIgnoreCase(PaymentType.CASH.getValue()))
            GeneralUtils.setTextWithArgs("cash_on_pickup","Cash",paymentMethodText);
        else if(paymentType.equalsIgnoreCase(PaymentType.CARD.getValue())){
            GeneralUtils.setTextWithArgs("online_card_payment","Online Card Payment",paymentMethodText);
        }
        else if(paymentType.equalsIgnoreCase(PaymentType.CARD_ON_DELIVERY.getValue())){
            GeneralUtils.setTextTranslated(paymentMethodText,"card_on_delivery");
        }
        else if(paymentType.equalsIgnoreCase(PaymentType.APPLE_PAY.getValue())){
            GeneralUtils.setTextTranslated(paymentMethodText,"apple_pay");
        }

        // PICKUP and DRIVE_THRU share the "pickup" label. Any other order type leaves the type
        // text unchanged.
        switch (SessionStore.getInstance().getOrderType()){
            case DELIVERY:
                GeneralUtils.setTextTranslated(type,"delivery");
                break;
            case DINE_IN:
                GeneralUtils.setTextTranslated(type,"dine_in");
                break;
            case PICKUP:
            case DRIVE_THRU:
                GeneralUtils.setTextTranslated(type,"pickup");
                break;
            default:
                break;
        }

        // Any exception along the store/attributes/name chain is printed and swallowed, leaving
        // the branch text as it was.
        try {
            branch.setText(SessionStore.getInstance().getOrderStore().getAttributes().getName());
        } catch (Exception e){
            e.printStackTrace();
        }

        // The table card is only ever made visible here, never hidden. With an empty table number
        // it keeps its layout visibility.
        if(!SessionStore.getInstance().getDineInTableNumber().isEmpty()){
            tableNumberLayout.setVisibility(View.VISIBLE);
            tableNumber.setText(SessionStore.getInstance().getDineInTableNumber());
        }
    }

    @Override
    public void onCartUpdated() {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String message) {
    }

    /**
     * Starts a goSell card checkout for the given amount and order id. Steps: initialise the SDK
     * with the stored country's tapLive value and the app's package, set its locale, style it,
     * then build and start the session. start must stay last, after every setter.
     */
    @Override
    public void showAmountMessage(double amount, String orderId) {

        SupportedCountry country = SessionStore.getInstance().getCountry();
        // With no stored country, an empty value is passed in place of tapLive.
        GoSellSDK.init(this, country != null ? country.tapLive : "", getPackageName());
        GoSellSDK.setLocale(this, LanguageManager.getInstance().getLanguageCode());

        // ThemeObject is a shared instance. These settings are reapplied on every call and take
        // effect for the session started below.
        ThemeObject.getInstance()
                .setAppearanceMode(AppearanceMode.FULLSCREEN_MODE)
                .setSdkLanguage(LanguageManager.getInstance().getLanguageCode())

                .setHeaderFont(AppFonts.instance.boldTypeface)
                .setHeaderTextColor(ContextCompat.getColor(this, 2131101050))
                .setHeaderTextSize(18)

                .setHeaderBackgroundColor(AppUtils.getThemeColor(this))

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

        // Created lazily and then reused, so a later call overwrites the customer, amount and
        // reference on the same session object.
        if (sdkSession == null) {
            sdkSession = new SDKSession();
        }

        // The concept's dialing code with "+" removed, for example "+966" becomes "966". It serves
        // both as the PhoneNumber country code and as the prefix stripped from the mobile number
        // below.
        String countryCode = SessionStore.getInstance().getConcept().getDialingCode();
        countryCode = countryCode.replace("+", "");

        sdkSession.addSessionDelegate(this);
        sdkSession.instantiatePaymentDataSource();
        // The currency is built from the concept's currency symbol string.
        sdkSession.setTransactionCurrency(new TapCurrency(SessionStore.getInstance().getConcept().getCurrencySymbol()));

        Customer customer = SessionStore2.getInstance().getCustomer();

        // With mobile "+447700900123" and code "44", this gives "7700900123". The code is removed
        // only when the number starts with it.
        String phone = customer.getAttributes().getMobile().replace("+", "");
        if (phone.startsWith(countryCode)) {
            phone = phone.substring(countryCode.length());
        }

        PhoneNumber phoneNumber = new PhoneNumber(countryCode, phone);

        // No gateway customer id is passed to the builder. The app's own customer id goes into
        // metadata instead.
        company.tap.gosellapi.open.models.Customer tapCustomer =
                new company.tap.gosellapi.open.models.Customer.CustomerBuilder(null)
                        .email(customer.getAttributes().getEmail())
                        .firstName(customer.getAttributes().getFirstName())
                        .lastName(customer.getAttributes().getLastName())
                        .metadata(customer.getId())
                        .phone(phoneNumber)
                        .build();

        sdkSession.setCustomer(tapCustomer);
        // BigDecimal.valueOf goes through Double.toString, so an amount of 0.1 becomes exactly 0.1
        // and not the long binary expansion that new BigDecimal(0.1) would give.
        sdkSession.setAmount(BigDecimal.valueOf(amount));

        // The order id fills several reference slots. One slot gets the current milliseconds
        // prefixed to it, for order 42 a string of the form "<millis> _ 42", so each attempt for
        // the same order gets a distinct value.
        Reference reference = new Reference(
                this.getPackageName(),
                "tap",
                "card",
                orderId,
                System.currentTimeMillis() + " _ " + orderId,
                orderId);

        sdkSession.setPaymentReference(reference);
        // Card saving is turned off, 3-D Secure is required and the mode is a direct purchase.
        // Results are sent to the backend endpoint set next.
        sdkSession.isUserAllowedToSaveCard(false);
        sdkSession.isRequires3DSecure(true);
        sdkSession.setTransactionMode(TransactionMode.PURCHASE);
        sdkSession.setPostURL("https://api.ordering.example/webhook/tap/feedback");

        sdkSession.start(this);
    }

    @Override
    public void onPaymentCancelled() {

    }

    @Override
    public void showPickupTime(PrayerTime pickup) {
    }
    /**
     * Both arguments are ignored. Open dialogs are dismissed and an unscheduled
     * OrderDialogFragment is shown. The isDestroyed check avoids showing on a destroyed
     * FragmentManager. Any other exception is printed and swallowed.
     */
    @Override
    public void showOrderType(OrderType orderType, String scheduledDate) {
        try {
            dismissDialogs();
            FragmentManager fm = getSupportFragmentManager();
            if(!fm.isDestroyed()){
                OrderDialogFragment fragment = new OrderDialogFragment();
                fragment.scheduled = false;
                fragment.show(fm, "OrderDialogFragment");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showCartItems(double totalPrice, ArrayList menuItems) {
    }

    @Override
    public void userEnabledSaveCardOption(boolean enabled) {

    }

    @Override
    public void showTermsText(boolean dontShowVatIndicator, SpannedString priceVatText) {
        // The VAT row is hidden when the flag is true. The label is built from the concept's rate,
        // so a rate of 15 gives "15% VAT" when no "vat" translation exists.
        vatLayout.setVisibility(dontShowVatIndicator ? View.GONE : View.VISIBLE);
        tax.setText(priceVatText);
        taxLabel.setText(SessionStore.getInstance().getConcept().getVatRate() + "% "
                + SessionStore.getInstance().translateOrDefault("vat","VAT"));
    }
    @Override
    public void showOrderTotals(double subTotal, double discount, double total,
                                double deliveryCharge, double pointsValue,
                                int points, ArrayList rewards) {

        // Each optional row is shown only when its amount is non-zero and hidden otherwise.
        // Discount and redeemed points are shown with a leading minus, for example points 120
        // worth 3.0 gives "120 pts redeemed" and "-" plus the formatted 3.0.
        MediaHandler formatter = AppHelper.currencyFormatter;
        this.subtotalText.setText(formatter.formatCurrencyDefault(subTotal));

            if (deliveryCharge != 0) {
                deliveryLayout.setVisibility(View.VISIBLE);
                deliveryText.setText(formatter.formatCurrencyDefault(deliveryCharge));
            } else {
                deliveryLayout.setVisibility(View.GONE);
            }
            if (discount != 0) {
                discountLayout.setVisibility(View.VISIBLE);
                discountText.setText("-" + formatter.formatCurrencyDefault(discount));
            } else {
                discountLayout.setVisibility(View.GONE);
            }
            if (pointsValue != 0) {
                redeemedPointsLayout.setVisibility(View.VISIBLE);
                redeemedPointsLabel.setText(points + " pts redeemed");
                redeemedPoints.setText("-" + formatter.formatCurrencyDefault(pointsValue));
            } else {
                redeemedPointsLayout.setVisibility(View.GONE);
            }

            // A zero total hides the earn-points card. This method never makes the card visible
            // again.
            if(total==0) {
                vEarnPointsCard.setVisibility(View.GONE);
            }

            this.total.setText(formatter.formatCurrencyDefault(total));
    }
    @Override
    public void showItems(ArrayList products) {
    }

    @Override
    public void showFieldErrors(ArrayList<String> fields) {
        dismissDialogs();
        // Joins the fields as "- " items separated by a blank line, with no trailing separator.
        // ["Name", "Email"] gives "- Name\n\n- Email". An empty list gives an alert with an empty
        // message.
        StringBuilder message = new StringBuilder("");
        for (int i = 0; i < fields.size(); i++) {
            message.append("- ").append(fields.get(i));
            if ((i + 1) != fields.size())
                message.append("\n\n");
        }
        showAlertDialog("", message.toString());
    }

    @Override
    public void showErrorMessage(String message) {
        // Dismisses open dialogs before showing an alert with an empty title and the given
        // message.
        dismissDialogs();
        showAlertDialog("", message);
    }

    @Override
    public void showWarning(String message) {
        // Warnings are shown as a short toast, not a dialog.
        dismissDialogs();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPaymentDetails(String cardName, String number, double amount, String last4Digits) {
    }

    @Override
    public void showInfoMessage(String message) {
        // The message is passed to getLoyaltyPointsEarnable. Every "(x)" in the translated text is
        // replaced with the result, so 50 points gives "You will earn 50 once your order is
        // completed." with the default text.
        int points = SessionStore.getInstance().getLoyaltyPointsEarnable(message);
        String translationPoints = SessionStore.getInstance()
                .translateOrDefault("earn_points_for_complete_order",
                        "You will earn (x) once your order is completed.");
        String finalTranslationPoints = translationPoints.replace("(x)", String.valueOf(points));
        tvPoints.setText(finalTranslationPoints);
    }

    @Override
    public void showCardPayment(String publishableKey, String amount, String chargeOrAuthorize, String returnURL) {

    }

    @Override
    public void authorizationSucceed(Authorize authorize) {
    }

    @Override
    public void authorizationFailed(Authorize authorize) {
    }

    @Override
    public void showNoLoyalty() {
        // Shows the translated "card_failed" text through showErrorMessage. paymentFailed calls it
        // when no charge is given.
        showErrorMessage(SessionStore.getInstance().translate("card_failed"));
    }

    @Override
    public void backendUnknownError(String s) {

    }

    @Override
    public void invalidCardDetails() {

    }

    @Override
    public void invalidTransactionMode() {

    }

    @Override
    public void invalidCustomerID() {

    }

    @Override
    public void googlePayFailed(String message) {

    }

    @Override
    public void paymentSucceed(Charge charge) {
        // Reports the charge id to the presenter as successful. Unlike paymentFailed, there is no
        // null check on charge here.
        presenter.confirmCharge(charge.getId(), true);
    }

    @Override
    public void paymentFailed(Charge charge) {
        // With a charge, the failure goes to the presenter with its id. Without one, only the
        // error dialog appears and the presenter is not told.
        if (charge != null)
            presenter.confirmCharge(charge.getId(), false);
        else
            showNoLoyalty();
    }

    @Override
    public void paymentInitiated(Charge charge) {

    }

    @Override
    public void asyncPaymentStarted(Charge charge) {

    }

    @Override
    public void showValidationErrors(String promoCode, String deliveryAddress, ArrayList errors) {

    }

    @Override
    public void logEvent(String event, HashMap attributes,String priceKey, double price) {
        // Always logs under the fixed name "ItemPurchased" and key "Price", whatever event and
        // priceKey are passed.
        logEventAttributesMetric("ItemPurchased",attributes,"Price",price);
    }

    @Override
    public void cardSaved(Charge charge) {
    }

    @Override
    public void cardSavingFailed(Charge charge) {
    }

    @Override
    public void setPresenter(Object presenter) {
        // Throws ClassCastException unless the argument is a CheckoutPresenter.
        this.presenter = (CheckoutPresenter) presenter;
    }

    /**
     * Null until the first showAmountMessage, which creates it and reuses it afterwards.
     */
    public SDKSession sdkSession;

    @Override
    public void cardTokenizedSuccessfully(Token token) {

    }

    @Override
    public void cardTokenizedSuccessfully(Token token, boolean saveCard) {


    }

    @Override
    public void savedCardsList(CardsList savedCards) {

    }

    @Override
    public void sdkError(GoSellError goSellError) {

    }

    @Override
    public void sessionCancelled() {

    }

    @Override
    public void sessionFailedToStart() {

    }

    @Override
    public void sessionHasStarted() {

    }

    @Override
    public void sessionIsStarting() {

    }
}
