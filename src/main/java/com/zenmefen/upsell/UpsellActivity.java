/*
 * Screen that offers recommended items before checkout. onCreate binds the views and creates an
 * ActionDispatcher around this activity. Each onResume sets up the views and fetches upsell items,
 * and the fetch callback calls showUpsellItems and showTotal. The place order button, handled by
 * UpsellButtonListener, goes to checkout when skipMode is true and otherwise asks the presenter to
 * apply the upsell, so skipMode must hold the right value before any click.
 */
package com.zenmefen.upsell;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenmefen.R;
import com.zenmefen.base.BaseActivity;
import com.zenmefen.utils.helper.AppHelper;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import app.api.SoloApi;
import app.api2.MenuItemService;
import app.checkout.config.CheckoutConfig;
import app.client.plugin.ActionDispatcher;
import app.solo.RequestHeaders;
import app.ui.components.ScreenContract;
import app.util.GeneralUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class UpsellActivity extends BaseActivity implements UpsellView {
    @BindView(R.id.back)
    MaterialButton back;
    @BindView(R.id.cart)
    ConstraintLayout cart;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rvUpsell)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    AppCompatTextView upsellTitle;
    @BindView(R.id.tv_sub_title)
    AppCompatTextView upsellSubTitle;
    @BindView(R.id.place_order)
    MaterialButton placeOrder;
    @BindView(R.id.tv_total_label)
    TextView totalLabel;
    @BindView(R.id.tv_total)
    TextView total;
    @BindView(R.id.tv_vat)
    TextView vat;
    /**
     * Starts true, so a click on place order before the fetch finishes goes straight to checkout;
     * showUpsellItems and skipUpsell set it again.
     */
    public boolean skipMode = true;
    /**
     * Read from the launching intent; when true, the date and day below are forwarded to checkout.
     */
    public boolean isScheduled;
    public String scheduledDate, scheduledDay;
    public ActionDispatcher presenter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upsell);
        ButterKnife.bind(this);
        // Sets presenter through setPresenter, which must happen before onResume reads
        // presenter.first.
        setPresenter(new ActionDispatcher(this));
        isScheduled = getIntent().getBooleanExtra("isScheduled", false);
        if (isScheduled) {
            scheduledDate = getIntent().getStringExtra("goodSelectedDate");
            scheduledDay = getIntent().getStringExtra("goodDaySelected");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resets the Upsell2 flag in SessionStore every time this screen resumes.
        SessionStore.getInstance().setUpsell2(false);
        // Setup is called on the view the dispatcher holds as first, not on this directly, and it
        // repeats on every resume, which sets the button listeners again.
        Object view = presenter.first;
        ((ScreenContract) view).setupViews();
        ((ScreenContract) view).setupFonts();
        ((ScreenContract) view).setupTranslations();
        // The loading dialog stays up until showUpsellItems dismisses it, which
        // UpsellFetchCallback triggers on both success and error.
        showLoadingDialog();
        // Fetch the upsell items
        ActionDispatcher dispatcher = presenter;
        String storeId = SessionStore.getStoreId();
        SoloApi api = SoloApi.getInstance();
        UpsellFetchCallback callback = new UpsellFetchCallback(dispatcher);
        api.enqueue(((MenuItemService) api.service).getUpsellItems(RequestHeaders.instance.buildJsonHeaders(), storeId), callback);
    }

    @Override
    public final void setupViews() {
        cart.setVisibility(View.GONE);
        back.setVisibility(View.VISIBLE);
        // The VAT note is shown only when the concept's VAT type equals "inclusive" ignoring case,
        // e.g. "Inclusive"; any other value hides it.
        if (SessionStore.getInstance().getConcept().getVatType().equalsIgnoreCase("inclusive"))
            vat.setVisibility(View.VISIBLE);
        else vat.setVisibility(View.GONE);
        // Action 0 makes back finish the screen; action 1 makes place order go to checkout or
        // apply the upsell.
        back.setOnClickListener(new UpsellButtonListener(this, 0));
        placeOrder.setOnClickListener(new UpsellButtonListener(this, 1));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    @Override
    public final void setupFonts() {

    }

    @Override
    public final void setupTranslations() {
        GeneralUtils.setButtonText("back", "Back", back);
        GeneralUtils.setTextWithArgs("total_label", "Total:", totalLabel);
        GeneralUtils.setTextWithArgs("total_is_inclusive_vat", "Total is inclusive of VAT", vat);
        // Starts as "SKIP THIS"; showUpsellItems changes the label once the cart state is known.
        placeOrder.setText(SessionStore.getInstance().getTranslation("skip_this", "SKIP THIS").toUpperCase());
        title.setText(SessionStore.getInstance().getTranslation("recommended", "RECOMMENDED").toUpperCase());
        upsellTitle.setText(SessionStore.getInstance().getTranslation("would_you_like_to_add", "Would you like to add these?").toUpperCase());
        upsellSubTitle.setText(SessionStore.getInstance().getTranslation("tap_on_a_mennu_item_if_you_want_to_add_it_to_your_cart", "Tap on a menu item if you want to add it to your cart").toUpperCase());
    }

    @Override
    public final void setPresenter(Object presenter) {
        this.presenter = (ActionDispatcher) presenter;
    }

    @Override
    public final void showUpsellItems(ArrayList<MenuItem> items) {
        // skipMode takes whatever presenter.isCartEmpty() returns, and the label follows it: "SKIP
        // THIS" when true, "ADD AND CONTINUE" when false.
        skipMode = presenter.isCartEmpty();
        if (skipMode)
            placeOrder.setText(SessionStore.getInstance().getTranslation("skip_this", "SKIP THIS").toUpperCase());
        else
            placeOrder.setText(SessionStore.getInstance().getTranslation("add_and_continue", "ADD AND CONTINUE").toUpperCase());

        dismissDialogs();
        // A non-empty list leaves the user on this screen. An empty list clicks place order at
        // once, which goes to checkout when skipMode is true and applies the upsell when it is
        // false.
        if (items.size() > 0) {
            return;
        }
        placeOrder.performClick();

    }

    @Override
    public final void showTotal(double total) {
        this.total.setText(AppHelper.priceFormatter.formatPrice(total));
    }

    @Override
    public final void skipUpsell() {
        // Forcing skipMode to true makes the click below go to checkout.
        skipMode = true;
        placeOrder.performClick();

    }

    @Override
    public final void continueWithoutUpsell() {
        dismissDialogs();
        skipUpsell();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void logAddToCartEvent() {
        // Logs only when CheckoutConfig.extras is set, since it supplies the event parameters.
        if (CheckoutConfig.extras != null)
            FirebaseAnalytics.getInstance(this).logEvent("add_to_cart_event", CheckoutConfig.extras);
    }

    @Override
    public final void logEvent(String eventName, HashMap eventAttributes, String actionName, double price) {
        // eventName and actionName are ignored; this always logs under "Upsell" with the price
        // under "Price".
        logEventAttributesMetric("Upsell", eventAttributes, "Price", price);
    }
}
