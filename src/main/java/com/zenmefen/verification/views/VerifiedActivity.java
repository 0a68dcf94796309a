/*
 * Screen shown once verification is done. onCreate reads four navigation flags from the intent
 * extras, and onResume redoes view, font and text setup through the presenter's view field,
 * including the explore button's listener. Going back chooses the next activity from those flags,
 * adds a sign_in extra set to true, starts it and finishes this screen.
 */
package com.zenmefen.verification.views;

import payment.ui.ClickRouter;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.messaging.AppFonts;
import com.zenmefen.base.BaseActivity;
import com.zenmefen.main.MainActivity;
import com.zenmefen.menu.views.MenuItemActivity;
import com.zenmefen.order.views.OrderTypeActivity;
import com.zenmefen.utils.helper.SessionStore;

import java.util.HashMap;

import app.login.LoginView;
import app.ui.components.ScreenContract;
import app.util.GeneralUtils;
import presenters.VerifyPresenter;

public class VerifiedActivity extends BaseActivity implements LoginView {
    /**
     * Each flag stays false unless onCreate finds its key in the extras; onBackPressed reads all
     * four.
     */
    public boolean cart = false;
    public boolean orderType = false;
    public boolean favoriteHome = false;
    public boolean favoriteMenuItem = false;
    public VerifyPresenter presenter;
    @BindView(2131362918)
    Button explore;
    @BindView(2131363603)
    TextView message;

    @Override
    public final void setupFonts() {
        message.setTypeface(AppFonts.instance.boldTypeface);
    }

    @Override
    public final void setupViews() {
        explore.setOnClickListener(new ClickRouter(this, 26));
    }

    @Override
    public final void setupTranslations() {
        GeneralUtils.setTextTranslated(message, "verified");
        explore.setText(SessionStore.getInstance().translate("explore_menu"));
    }

    @Override
    public final void hideLoading() {
    }

    @Override
    public final void logEvent(String event, HashMap params, String PaymentMethod, double TotalPrice) {
        // Payment method and total price are dropped; null and 0.0 are passed in their place.
        logEventAttributesMetric(event, params, null, 0.0);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Starts as the home intent. The branches below may replace it with a new Intent, which
        // discards any cart extra already put on it.
        Intent intent = new Intent(this, MainActivity.class);
        // orderType is checked first, so it wins over both favorite flags: with orderType and
        // favoriteHome both true, OrderTypeActivity is opened.
        if (!orderType) {
            intent.putExtra("cart", cart);
            // Example: with orderType false, favoriteHome false and favoriteMenuItem true,
            // MenuItemActivity is brought to the front with only sign_in set, because the intent
            // holding cart was replaced.
            if (favoriteHome) {
                intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            }
            else if (favoriteMenuItem) {
                intent = new Intent(this, MenuItemActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            }
            else {
                // Only this fallback keeps the cart extra. It also adds home set to true and
                // clears the activities above MainActivity.
                intent.putExtra("home", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
        }
        else {
            intent = new Intent(this, OrderTypeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        // Added after the branch, so whichever target is chosen receives sign_in set to true.
        intent.putExtra("sign_in", true);
        startActivity(intent);
        // Finishing removes this screen from the stack once the next activity has been started.
        finish();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public final void onLoginSuccess(String message) {
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Setup runs through the presenter's view field on every resume, so the explore listener
        // is set again each time.
        Object view = presenter.view;
        ((ScreenContract) view).setupViews();
        ((ScreenContract) view).setupFonts();
        ((ScreenContract) view).setupTranslations();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558491);
        ButterKnife.bind(this);
        presenter = new VerifyPresenter(this);
        Bundle bundle = getIntent().getExtras();
        // Missing keys leave the flags false.
        if (bundle != null) {
            if (bundle.containsKey("order_history")) {
                // read but not used on this screen
                bundle.getBoolean("order_history");
            }
            if (bundle.containsKey("cart")) {
                cart = bundle.getBoolean("cart");
            }
            if (bundle.containsKey("order_type")) {
                orderType = bundle.getBoolean("order_type");
            }
            if (bundle.containsKey("favorite_home")) {
                favoriteHome = bundle.getBoolean("favorite_home");
            }
            if (bundle.containsKey("favorite_menu_item")) {
                favoriteMenuItem = bundle.getBoolean("favorite_menu_item");
            }
        }
    }

    @Override
    public final void showError(String error) {
    }

    @Override
    public final void showLoading() {
    }

    @Override
    public final void showMessage(String message) {
    }

    @Override
    public final void showSnackbar(String message) {
    }

    @Override
    public final void setPresenter(Object presenter) {
        // A presenter of any other class throws ClassCastException.
        this.presenter = (VerifyPresenter) presenter;
    }
}
