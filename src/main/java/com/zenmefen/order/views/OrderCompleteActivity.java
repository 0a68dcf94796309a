/*
 * Shows an order-status screen with a title, a completion message and an order-again button.
 * onCreate sets the layout, binds the views with ButterKnife and builds a StoresPresenter with
 * this activity as its view; onResume then calls the presenter's setupView each time the activity
 * comes back to the foreground. setupFonts, setupViews and setupTranslations fill in typefaces,
 * the button's click handler and translated text. logEvent forwards to the base activity, and the
 * other OrderView callbacks are empty.
 */
package com.zenmefen.order.views;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.firebase.messaging.AppFonts;
import com.zenmefen.base.BaseActivity;
import com.zenmefen.order.OrderView;
import com.zenmefen.order.StoresPresenter;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import images.ImageLoadCallback;
import payment.ui.ClickRouter;
import app.util.GeneralUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class OrderCompleteActivity extends BaseActivity implements OrderView {

    /**
     * Built in onCreate and replaceable through setPresenter; onResume depends on it being set.
     */
    public StoresPresenter presenter;
    @BindView(2131363862)
    Button order;

    @BindView(2131364660)
    TextView title;

    @BindView(2131363603)
    TextView message;

    @Override
    public void logEvent(
            String event, HashMap attr, String valueToSum, double value) {
        // Passes all four values unchanged to logEventAttributesMetric, which this class inherits.
        logEventAttributesMetric(event, attr, valueToSum, value);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind(this), which looks the bound views up in
        // the activity's content.
        setContentView(2131558463);
        ButterKnife.bind(this);
        // Built after binding, so the views already exist when the presenter works with them in
        // onResume.
        this.presenter = new StoresPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the setup it triggers repeats each time the
        // screen comes back.
        presenter.setupView();
    }

    @Override
    public void setPresenter(Object object) {
        presenter = (StoresPresenter) object;
    }

    @Override
    public void setupFonts() {
        // Medium weight for the title and bold for the message, both taken from the shared
        // AppFonts instance.
        title.setTypeface(AppFonts.instance.mediumTypeface);
        message.setTypeface(AppFonts.instance.boldTypeface);
    }

    @Override
    public void setupViews() {
        // Clicks go to ClickRouter with this activity and the code 29, which selects the action
        // there.
        order.setOnClickListener(new ClickRouter(this, 29));
    }

    @Override
    public void setupTranslations() {
        // Only a key is passed here, with no fallback text, unlike the setTextWithArgs calls in
        // the dialogs.
        GeneralUtils.setTextTranslated(title, "order_status_caps");
        GeneralUtils.setTextTranslated(message, "order_complete");
        // translate is called without a default, unlike translateOrDefault in the dialogs.
        order.setText(SessionStore.getInstance().translate("order_again"));
    }

    /**
     * This and the remaining OrderView callbacks have empty bodies, so presenter calls to them
     * change nothing on this screen.
     */
    @Override
    public void showAddressPicker(Address address) {}

    @Override
    public void showSelectedItems(Set items) {}

    @Override
    public void showTitle(String title) {}

    @Override
    public void showStore(Store store, String identifier) {}

    @Override
    public void showErrorMessage(String message) {}

    @Override
    public void showSuccessMessage(String message) {}

    @Override
    public void preloadImage(String url, ImageLoadCallback load) {}

    @Override
    public void showStatus(OrderStatus status) {}

    @Override
    public void showDialog(String title, String message) {}

    @Override
    public void dismissDialog() {}

    @Override
    public void showMenuItem(MenuItem mi) {}

    @Override
    public void hideProgress() {}

    @Override
    public void onRetry() {}

    @Override
    public void showMessage(String message) {}

    @Override
    public void showCoupon(String coupon) {}

    @Override
    public void showStatusHistory(OrderStatus status, List orderStatusHistory) {}

    @Override
    public void showOrderStatuses(ArrayList statusList) {}

    @Override
    public void showOrderDetails(OrderDetails orderDetails) {}

    @Override
    public void showEmptyState() {}

    @Override
    public void showDeliveryInfo(Address address, boolean changed) {}

    @Override
    public void showEta(String eta) {}

    @Override
    public void showSavedAddress(Address address) {}

    @Override
    public void onAddressUpdated(Address address) {}

    @Override
    public void showLocation(LatLng currentLocation) {}

    @Override
    public void showAddress(Address address, boolean updateMap) {}

    @Override
    public void showFeedback(ArrayList dfs1, ArrayList dfs2) {}

    @Override
    public void showStoreName(String name) {}

    @Override
    public void showRouteMap(
            OrderType orderType, LatLng startLocation, LatLng endLocation, LatLngBounds bounds) {}

    @Override
    public void showCurrentAddress(Address removeAddress) {}

    @Override
    public void showDriverLocation(LatLng driverLocation, String angle) {}

    @Override
    public void showNotice(String detail) {}

    @Override
    public void showItemNote(String note, String itemUid) {}

    @Override
    public void showStoreDetails(Store store) {}

    @Override
    public void showStoreStatus(int status, Store store, boolean isUnavailable) {}

    @Override
    public void onItemsUpdated(ArrayList oliTo1, ArrayList oliTo2) {}
}
