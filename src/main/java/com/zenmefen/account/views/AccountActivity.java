/*
 * Runs the account screen, which shows the user's details, a list of bookmarked addresses, a list
 * of saved cards, a rewards points figure, and buttons for edit, log out, change password and add
 * address. onCreate inflates the layout, binds the views with ButterKnife and builds an
 * AccountPresenter on this activity. Each onResume opens a loading dialog, then asks the presenter
 * to populate the view and check for a password. The overridden view callbacks carry results to
 * the screen by filling text, switching visibility and closing dialogs. Back navigation starts
 * MainActivity and finishes this activity instead of the default back handling.
 */
package com.zenmefen.account.views;

import app.dispatch3.RefreshListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.zenmefen.R;
import com.zenmefen.account.AccountPresenter;
import com.zenmefen.account.LocationView;
import com.zenmefen.account.adapters.AccountSavedCardsAdapter;
import com.zenmefen.base.BaseActivity;
import com.zenmefen.main.MainActivity;
import com.zenmefen.utils.helper.AppHelper;
import com.zenmefen.utils.helper.SessionStore;

import app.util.GeneralUtils;
import app.util2.AppUtils;
import app.listeners.AccountClickListener;
import app.listeners.AccountMenuClickListener;
import app.location.ui.LocationAdapter;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class AccountActivity extends BaseActivity implements LocationView {
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    MaterialButton back;
    @BindView(R.id.action)
    MaterialButton action;
    @BindView(R.id.cart)
    ConstraintLayout cart;
    @BindView(R.id.details)
    TextView details;
    @BindView(R.id.bookmarked_addresses_label)
    TextView bookmarkedAddressesLabel;
    @BindView(R.id.full_name)
    TextView fullName;
    @BindView(R.id.phone_number)
    TextView phoneNumber;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.log_out)
    MaterialButton logOut;
    @BindView(R.id.add_address)
    MaterialButton addAddress;
    @BindView(R.id.saved_cards_label)
    TextView savedCardsLabel;
    @BindView(R.id.rv_addresses)
    RecyclerView rvAddresses;
    @BindView(R.id.rv_saved_cards)
    RecyclerView rvSavedCards;
    @BindView(R.id.change_password)
    MaterialButton changePassword;
    @BindView(R.id.revel_rewards_points)
    TextView revelRewardsPoint;
    @BindView(R.id.points_label)
    TextView pointsLabel;
    /**
     * Starts false; when true, onBackPressed also passes "isFromLogOut" set to true to
     * MainActivity.
     */
    public boolean fromLogOut = false;

    public AccountPresenter presenter;
    /**
     * setupViews hands this list to the saved-cards adapter as its cards, so the adapter holds
     * this same list object; being final keeps that shared reference for the activity's life.
     */
    public final ArrayList addresses = new ArrayList<>();
    /**
     * Created once in setupViews and reused when setupViews runs again, so it keeps its link to
     * addresses.
     */
    public AccountSavedCardsAdapter savedCardsAdapter;
    /**
     * This is resolved when the activity is constructed; FirebaseApp must already be initialized.
     */
    public final FirebaseRemoteConfig firebaseLogger = FirebaseRemoteConfig.getInstance();

    @Override
    public void setDefault(boolean isDefault) {
    }

    @Override
    public void showAddress(String region, String city, String neighborhood, String type, String street) {
        // The name view shows region and city joined by one space, e.g. "North" and "Bay" give
        // "North Bay"; the phone and email views take type and street.
        fullName.setText(region + " " + city);
        // For this application key the phone number gets the dialing code and the email is hidden
        if (AppHelper.getApplicationKey().equalsIgnoreCase("SeBwUS2G9SEnkwty")) {
            // For this key the first character of the number is dropped and the dialing code takes
            // its place. For example, "0555" with code "+1" becomes "+1555". An empty type gives the
            // dialing code alone.
            type = SessionStore.getInstance().getConcept().getDialingCode() + (type.isEmpty() ? "" : type.substring(1));
            email.setVisibility(View.GONE);
        }
        // Both branches pass the number through AppUtils.localizeDigits; for any other key, type
        // is used as received, e.g. "0555" stays "0555" before localizing.
        phoneNumber.setText(AppUtils.localizeDigits(type));
        // The text is set even when the view was hidden above, so it is already in place if its
        // visibility changes later.
        email.setText(street);
    }

    @Override
    public void showStreet(String street) {}

    @Override
    public void showType(String type) {}

    @Override
    public void showDate(Date date, String dateString) {}

    @Override
    public void onBackPressed() {
        // MainActivity is started with "menu" true and "home", "cart" and "settings" false, then
        // this activity finishes.
        Intent main = new Intent(this, MainActivity.class);
        main.putExtra("home", false);
        main.putExtra("menu", true);
        main.putExtra("cart", false);
        main.putExtra("settings", false);
        if (fromLogOut) {
            main.putExtra("isFromLogOut", true);
        }
        // REORDER_TO_FRONT brings a MainActivity already in the task to the front instead of
        // stacking a new instance.
        main.setFlags((Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));

        startActivity(main);
        // This must follow startActivity so the slide animations apply to this transition.
        overridePendingTransition(AppHelper.getSlideOutAnimation(), AppHelper.getSlideInAnimation());

        finish();
    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void dismiss() {}

    /** The request finished: the loading dialog closes. */
    @Override
    public void hideProgress() {
        dismissDialogs();
    }

    @Override
    public void showDeleteConfirmation() {
    }

    @Override
    public void setDeleteVisible(boolean isVisible) {
        // The delete-visibility flag drives the change-password button here: true shows it, false
        // removes it from the layout.
        changePassword.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh() {}

    @Override
    public void showTitle(String title) {
        // The text arrives as the alert's message, with an empty alert title.
        showAlertDialog("", title);
    }

    @Override
    public void showSubtitle(String subtitle) {
        // Dialogs close first, so the loading dialog opened in onResume does not stay over the
        // toast.
        dismissDialogs();
        Toast.makeText(this, subtitle, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setEditable(boolean isEditable) {
        // The email view is visible only when editable and the application key differs from the
        // fixed one: false gives GONE, true with that key gives GONE, and true with another key
        // gives VISIBLE.
        email.setVisibility(isEditable
                ? AppHelper.getApplicationKey().equalsIgnoreCase("SeBwUS2G9SEnkwty")
                        ? View.GONE
                        : View.VISIBLE
                : View.GONE);
    }

    @Override
    public void showZipCode(String zipCode) {}


    @Override
    public void showMessage(String text) {}

    @Override
    public void showDistance(Double distance) {
        revelRewardsPoint.setVisibility(View.VISIBLE);
        pointsLabel.setVisibility(View.VISIBLE);
        // String.valueOf turns the number into text, e.g. 12.5 shows "12.5" and 40.0 shows "40.0";
        // a null Double shows "null".
        revelRewardsPoint.setText(String.valueOf(distance));
        GeneralUtils.setTextWithArgs("points", "points", pointsLabel);

    }

    @Override
    public void logEvent(String eventPath, HashMap params, String key, double value) {
        // Whatever eventPath, key and value arrive, the event is logged under "MyAccountView" and
        // only params is passed on.
        logEventAttributesMetric("MyAccountView", params, null, 0);
    }

    @Override
    public void showLocations(ArrayList locations) {
        // The list only decides visibility. A non-empty list gets a fresh LocationAdapter built
        // from the presenter on each call, and an empty one hides the address list. In both cases
        // the loading dialog closes.
        if (locations.size() > 0) {
            LocationAdapter adapter = new LocationAdapter(presenter, false);
            rvAddresses.setAdapter(adapter);
            rvAddresses.setVisibility(View.VISIBLE);
        } else {
            rvAddresses.setVisibility(View.GONE);
        }
        dismissDialogs();
    }

    @Override
    public void setPresenter(Object presenter) {
        // Any object other than an AccountPresenter throws ClassCastException here.
        this.presenter = (AccountPresenter) presenter;
    }

    @Override
    public void showProgress() {

    }


    @Override
    public void setupFonts() {
    }

    @Override
    public void setupTranslations() {
        GeneralUtils.setButtonTextKey("back", back);
        GeneralUtils.setTextTranslated(title, "account");

        GeneralUtils.setButtonTextKey("edit_caps", action);

        // Falls back to the English default when no translation exists, and the result is
        // uppercased so any translation also shows in capitals.
        String changePasswordText = SessionStore.getInstance().translateOrDefault("change_password_caps", "CHANGE PASSWORD");
        changePassword.setText(changePasswordText.toUpperCase());

        GeneralUtils.setTextWithArgs("your_details_caps", "YOUR DETAILS", details);

        GeneralUtils.setButtonTextKey("logout_caps", logOut);

        GeneralUtils.setTextWithArgs("bookmarked_addresses_caps", "BOOKMARKED ADDRESSES", bookmarkedAddressesLabel);

        GeneralUtils.setButtonText("add_an_address_caps", "ADD AN ADDRESS", addAddress);

        // Uses the same default-then-uppercase rule as the change-password button.
        savedCardsLabel.setText(SessionStore.getInstance().translateOrDefault("saved_cards", "SAVED CARDS").toUpperCase());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_zenmefen);
        // Binding must come before the presenter is built, so the view fields are set before
        // anything created here can reach them.
        ButterKnife.bind(this);
        presenter = new AccountPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loading dialog opens before the presenter calls; hideProgress, showLocations and
        // showSubtitle are the callbacks in this class that close it.
        showLoadingDialog();
        presenter.populateView();
        presenter.checkHasPassword();
    }

    @Override
    public void setupViews() {
        back.setVisibility(View.VISIBLE);
        cart.setVisibility(View.GONE);
        action.setVisibility(View.VISIBLE);

        // The remote config fetch runs asynchronously, and its completion goes to a
        // RefreshListener built with this activity.
        firebaseLogger.fetchAndActivate().addOnCompleteListener(new RefreshListener(this, 5));

        // The header buttons use AccountClickListener and the three menu buttons use
        // AccountMenuClickListener, each built with this activity and its own integer.
        back.setOnClickListener(new AccountClickListener(this, 0));
        action.setOnClickListener(new AccountClickListener(this, 1));
        logOut.setOnClickListener(new AccountMenuClickListener(this, 0));
        changePassword.setOnClickListener(new AccountMenuClickListener(this, 1));
        addAddress.setOnClickListener(new AccountMenuClickListener(this, 2));

        // The null check keeps one adapter across repeated setupViews calls, while setAdapter
        // below still runs each time.
        if (savedCardsAdapter == null) {
            savedCardsAdapter = new AccountSavedCardsAdapter();
            savedCardsAdapter.cards = addresses;
        }
        rvSavedCards.setAdapter(savedCardsAdapter);
    }
}
