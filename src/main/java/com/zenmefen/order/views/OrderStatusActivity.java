/*
 * Shows one order's progress as a checklist of stages (confirmed, preparing, on the way,
 * delivered, rating) and keeps it current while the order is under way. Each onResume reads the
 * "order_id" extra and requests the order through SoloApi, with an OrderCallback built on the
 * StoresPresenter. showOrderDetails shows the order code and asks the presenter for statuses.
 * showOrderStatuses passes each status to showStatus and, while the first one is before
 * ARRIVED_AT_CUSTOMER, posts a delayed runnable on the shared handler. onPause, onBackPressed and
 * each new post first clear that handler.
 */
package com.zenmefen.order.views;

import android.view.View;
import app.api.SoloApi;
import app.api2.OrderService;
import clicklisteners.ActionClickListener;
import app.solo.RequestHeaders;
import app.util.GeneralUtils;
import app.util3.AppUtils;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.TargetActionRunnable;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.firebase.messaging.AppFonts;
import com.zenmefen.base.BaseActivity;
import com.zenmefen.order.OrderCallback;
import com.zenmefen.order.OrderMarker;
import com.zenmefen.order.OrderView;
import com.zenmefen.order.StoresPresenter;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderStatusType;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;


import images.ImageLoadCallback;

public class OrderStatusActivity extends BaseActivity implements OrderView {
    @BindView(2131362042)
    ImageButton back;

    @BindView(2131362192)
    MaterialButton cancel;

    @BindView(2131362399)
    TextView code;

    @BindView(2131362448)
    MaterialCheckBox confirmed;

    @BindView(2131362450)
    TextView confirmedTime;

    @BindView(2131362459)
    ConstraintLayout container;

    @BindView(2131362636)
    MaterialCheckBox delivered;

    @BindView(2131362638)
    TextView deliveredTime;
    /**
     * Holds the runnable posted by showOrderStatuses. It is null until the first post, and every
     * later post replaces it with a new Handler.
     */
    public Handler handler;

    @BindView(2131363170)
    TextView idLabel;
    /**
     * Starts empty and is overwritten on each onResume that finds the "order_id" extra.
     */
    public String orderId = "";

    @BindView(2131363829)
    MaterialCheckBox onTheWay;

    @BindView(2131363831)
    TextView onTheWayTime;
    /**
     * Built in onCreate with this view and replaceable through setPresenter. onResume calls its
     * setupView and hands it to the OrderCallback, and showOrderDetails asks it for the status
     * list.
     */
    public StoresPresenter presenter;

    @BindView(2131364096)
    MaterialCheckBox preparing;

    @BindView(2131364101)
    TextView preparingTime;

    @BindView(2131364116)
    ProgressBar progress;

    @BindView(2131364176)
    MaterialButton rate;

    @BindView(2131364180)
    MaterialCheckBox rating;

    @BindView(2131363603)
    TextView message;

    @BindView(2131364716)
    MaterialButton track;

    /**
     * Empty; this screen closes dialogs through the base class's dismissDialogs(), which
     * showErrorMessage and showOrderDetails call.
     */
    @Override
    public void dismissDialog() {
    }

    /**
     * Empty; the progress bar is hidden only when showOrderStatuses runs.
     */
    @Override
    public void hideProgress() {
    }

    @Override
    public void logEvent(String eventName, HashMap attributes, String metricName, double metricValue) {
        logEventAttributesMetric(eventName, attributes, metricName, metricValue);
    }

    @Override
    public void onAddressUpdated(Address address) {
    }

    @Override
    public void onItemsUpdated(ArrayList items, ArrayList otherItems) {
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void preloadImage(String str, ImageLoadCallback imageLoadCallback) {
    }

    @Override
    public void showAddress(Address address, boolean flag) {
    }

    @Override
    public void showAddressPicker(Address address) {
    }

    @Override
    public void showCoupon(String str) {
    }

    /**
     * Empty, so plain messages from the presenter are not shown; only showErrorMessage displays
     * text, as a toast.
     */
    @Override
    public void showMessage(String str) {
    }

    @Override
    public void showCurrentAddress(Address address) {
    }

    @Override
    public void showDeliveryInfo(Address address, boolean flag) {
    }

    @Override
    public void showDriverLocation(LatLng latLng, String str) {
    }

    @Override
    public void showEmptyState() {
    }

    @Override
    public void showEta(String str) {
    }

    @Override
    public void showFeedback(ArrayList items, ArrayList otherItems) {
    }

    @Override
    public void showItemNote(String str, String other) {
    }

    @Override
    public void showDialog(String str, String other) {
    }

    @Override
    public void showLocation(LatLng latLng) {
    }

    @Override
    public void showMenuItem(MenuItem menuItem) {
    }

    @Override
    public void showNotice(String str) {
    }

    @Override
    public void showRouteMap(OrderType orderType, LatLng origin, LatLng destination, LatLngBounds latLngBounds) {
    }

    @Override
    public void showSavedAddress(Address address) {
    }

    @Override
    public void showSelectedItems(Set set) {
    }

    @Override
    public void showStatusHistory(OrderStatus orderStatus, List list) {
    }

    @Override
    public void showStore(Store store, String str) {
    }

    @Override
    public void showStoreDetails(Store store) {
    }

    @Override
    public void showStoreName(String str) {
    }

    @Override
    public void showStoreStatus(int position, Store store, boolean flag) {
    }

    @Override
    public void showSuccessMessage(String str) {
    }

    @Override
    public void showTitle(String str) {
    }

    /**
     * Shows the text as a short toast and leaves the screen. Going through onBackPressed also
     * clears any pending poll. onResume calls this with a translated message when the intent
     * carries no order id.
     */
    @Override
    public void showErrorMessage(final String str) {
        dismissDialogs();
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
        onBackPressed();
        finish();
    }

    /**
     * Removes the pending poll before the activity goes away, so the delayed runnable does not run
     * against a finished screen.
     */
    @Override
    public void onBackPressed() {
        Handler currentHandler = this.handler;
        if (currentHandler != null) {
            // A null token removes every callback and message queued on this handler.
            currentHandler.removeCallbacksAndMessages(null);
        }
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558464);
        ButterKnife.bind(this);
        this.presenter = new StoresPresenter(this);
    }

    /**
     * Storing the new intent matters because onResume reads getIntent(). Android calls onResume
     * after onNewIntent when the activity returns to the front, so a second order id gets loaded.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Runs on every return to the foreground, so the order is fetched again each time. The request
     * asks for items, location, customerAddress, payments and loyalty-points-transactions along
     * with the order. With no extras or no "order_id" key, the translated
     * retrieving_order_details_error text is shown and the screen closes.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.presenter.setupView();
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("order_id")) {
            String id = extras.getString("order_id");
            this.orderId = id;
            SoloApi soloApi = SoloApi.getInstance();
            OrderCallback callback = new OrderCallback(this.presenter, 3);
            soloApi.enqueue(((OrderService) soloApi.service).getOrder(RequestHeaders.instance.buildJsonHeaders(), id, "items,location,customerAddress,payments,loyalty-points-transactions"), callback);
            // Returns so the error path below is reached only when the id is missing.
            return;
        }
        showErrorMessage(SessionStore.getInstance().translate("retrieving_order_details_error"));
    }

    @Override
    public void onPause() {
        // onResume refetches the order and schedules polling again.
        Handler currentHandler = this.handler;
        // Stops the poll while paused, so no delayed runnable fires while the screen is in the
        // background.
        if (currentHandler != null) {
            currentHandler.removeCallbacksAndMessages(null);
        }
        super.onPause();
    }

    /**
     * The argument is cast to StoresPresenter; any other type throws ClassCastException.
     */
    @Override
    public void setPresenter(Object orderMarker) {
        this.presenter = (StoresPresenter) orderMarker;
    }

    /**
     * The heading gets the bold face, and the order code and the five stage labels get the medium
     * face. idLabel and the time texts keep whatever font the layout sets.
     */
    @Override
    public void setupFonts() {
        this.message.setTypeface(AppFonts.instance.boldTypeface);
        this.code.setTypeface(AppFonts.instance.mediumTypeface);
        this.confirmed.setTypeface(AppFonts.instance.mediumTypeface);
        this.preparing.setTypeface(AppFonts.instance.mediumTypeface);
        this.onTheWay.setTypeface(AppFonts.instance.mediumTypeface);
        this.delivered.setTypeface(AppFonts.instance.mediumTypeface);
        this.rating.setTypeface(AppFonts.instance.mediumTypeface);
    }

    /**
     * Each stage's time text starts as the on_progress translation. showStatus later overwrites it
     * with a formatted time, or with an empty string when a stage is only implied by a later one.
     */
    @Override
    public void setupTranslations() {
        GeneralUtils.setTextTranslated(this.message, "order_status_caps");
        GeneralUtils.setTextTranslated(this.idLabel, "your_order_id");
        GeneralUtils.setButtonTextKey("live_tracking", this.track);
        this.confirmed.setText(SessionStore.getInstance().translate("order_confirmed"));
        GeneralUtils.setTextTranslated(this.confirmedTime, "on_progress");
        this.preparing.setText(SessionStore.getInstance().translate("preparing_food"));
        GeneralUtils.setTextTranslated(this.preparingTime, "on_progress");
        this.onTheWay.setText(SessionStore.getInstance().translate("food_on_the_way"));
        GeneralUtils.setTextTranslated(this.onTheWayTime, "on_progress");
        this.delivered.setText(SessionStore.getInstance().translate("delivered_to_you"));
        GeneralUtils.setTextTranslated(this.deliveredTime, "on_progress");
        this.rating.setText(SessionStore.getInstance().translate("rating"));
        GeneralUtils.setButtonTextKey("rate_now", this.rate);
        GeneralUtils.setButtonTextKey("cancel_order", this.cancel);
    }

    /**
     * Back and live tracking share OrderStatusClickListener, built with this activity and
     * different int arguments. Rate and cancel use ActionClickListener, which is not given the
     * activity.
     */
    @Override
    public void setupViews() {
        this.back.setOnClickListener(new OrderStatusClickListener(this, 0));
        this.track.setOnClickListener(new OrderStatusClickListener(this, 1));
        this.rate.setOnClickListener(new ActionClickListener(1));
        this.cancel.setOnClickListener(new ActionClickListener(2));
    }

    /**
     * Shows the order code, or the order id when the code is empty; for example, an empty code
     * with id "A1" shows "A1". getCode() must not be null, since isEmpty is called on it. The
     * status list is requested only after the details have arrived.
     */
    @Override
    public void showOrderDetails(OrderDetails orderDetails) {
        dismissDialogs();
        if (!orderDetails.getCode().isEmpty()) {
            this.code.setText(orderDetails.getCode());
        } else {
            this.code.setText(orderDetails.getId());
        }
        this.presenter.fetchOrderStatus();
    }

    /**
     * Marks the stage for one status and any earlier stages it implies. For example, a
     * DELIVERY_IN_PROGRESS status at 14:05:00 checks onTheWay and shows 2:05 PM. It also checks
     * confirmed and preparing with empty times if they are not yet checked. A status at or after
     * ARRIVED_AT_CUSTOMER also checks rating, makes rate a filled, theme-coloured, clickable
     * button and makes cancel unclickable.
     */
    @Override
    public void showStatus(OrderStatus orderStatus) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        // Both formats use the device's default zone, so parsing and then formatting keeps the
        // clock digits as received, with no zone shift.
        dateFormat.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
        timeFormat.setTimeZone(TimeZone.getDefault());
        if (orderStatus.getSequence() == OrderStatusType.POSTED.getValue()) {
            try {
                // parse(String) reads from the start of the text and ignores anything after the
                // seconds, such as a fraction or a zone suffix.
                Date date = dateFormat.parse(orderStatus.getTime());
                this.confirmed.setChecked(true);
                this.confirmed.setTextColor(AppUtils.getThemeColor(this));
                this.confirmedTime.setText(timeFormat.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (orderStatus.getSequence() == OrderStatusType.IN_KITCHEN.getValue()) {
            // Statuses are applied in list order. If POSTED was applied first, its time stays,
            // because this guard skips a stage that is already checked; otherwise the stage is
            // checked with an empty time.
            if (!this.confirmed.isChecked()) {
                this.confirmed.setChecked(true);
                this.confirmed.setTextColor(AppUtils.getThemeColor(this));
                this.confirmedTime.setText("");
            }
            try {
                Date date = dateFormat.parse(orderStatus.getTime());
                this.preparing.setChecked(true);
                this.preparing.setTextColor(AppUtils.getThemeColor(this));
                this.preparingTime.setText(timeFormat.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (orderStatus.getSequence() == OrderStatusType.DELIVERY_IN_PROGRESS.getValue()) {
            if (!this.confirmed.isChecked()) {
                this.confirmed.setChecked(true);
                this.confirmed.setTextColor(AppUtils.getThemeColor(this));
                this.confirmedTime.setText("");
            }
            if (!this.preparing.isChecked()) {
                this.preparing.setChecked(true);
                this.preparing.setTextColor(AppUtils.getThemeColor(this));
                this.preparingTime.setText("");
            }
            try {
                Date date = dateFormat.parse(orderStatus.getTime());
                this.onTheWay.setChecked(true);
                this.onTheWay.setTextColor(AppUtils.getThemeColor(this));
                this.onTheWayTime.setText(timeFormat.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Using >= lets any sequence value above ARRIVED_AT_CUSTOMER take this branch too, so such
        // a status still completes all stages.
        if (orderStatus.getSequence() >= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue()) {
            if (!this.confirmed.isChecked()) {
                this.confirmed.setChecked(true);
                this.confirmed.setTextColor(AppUtils.getThemeColor(this));
                this.confirmedTime.setText("");
            }
            if (!this.preparing.isChecked()) {
                this.preparing.setChecked(true);
                this.preparing.setTextColor(AppUtils.getThemeColor(this));
                this.preparingTime.setText("");
            }
            if (!this.onTheWay.isChecked()) {
                this.onTheWay.setChecked(true);
                this.onTheWay.setTextColor(AppUtils.getThemeColor(this));
                this.onTheWayTime.setText("");
            }
            try {
                Date date = dateFormat.parse(orderStatus.getTime());
                this.delivered.setChecked(true);
                this.delivered.setTextColor(AppUtils.getThemeColor(this));
                this.deliveredTime.setText(timeFormat.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            this.rating.setChecked(true);
            this.rating.setTextColor(AppUtils.getThemeColor(this));
            this.rate.setTextColor(ContextCompat.getColor(this, 2131101050));
            this.rate.setBackgroundColor(AppUtils.getThemeColor(this));
            // Both state sets map to the theme colour, so the outline looks the same in either
            // state.
            this.rate.setStrokeColor(new ColorStateList(new int[][]{new int[]{-16842919}, new int[]{16842919}}, new int[]{AppUtils.getThemeColor(this), AppUtils.getThemeColor(this)}));
            this.rate.setClickable(true);
            // Once the order has arrived, cancel gets a fixed colour and stops taking clicks.
            this.cancel.setBackgroundColor(ContextCompat.getColor(this, 2131100968));
            this.cancel.setClickable(false);
        }
    }

    /**
     * Applies every status in list order, then decides on polling from the first entry only. For
     * example, a first entry of DELIVERY_IN_PROGRESS leads to a new post one minute later. A first
     * entry of ARRIVED_AT_CUSTOMER leaves the handler as it is. An empty list skips both steps.
     */
    @Override
    public void showOrderStatuses(ArrayList statuses) {
        // Raw list cast: each element must be an OrderStatus, or the assignment from it.next()
        // throws ClassCastException.
        ArrayList<OrderStatus> arrayList = statuses;
        if (arrayList.size() > 0) {
            Iterator<OrderStatus> it = arrayList.iterator();
            while (it.hasNext()) {
                showStatus(it.next());
            }
            // Poll again every minute until the order has arrived
            if (arrayList.get(0).getSequence() < OrderStatusType.ARRIVED_AT_CUSTOMER.getValue()) {
                Handler currentHandler = this.handler;
                if (currentHandler != null) {
                    // Clearing before replacing keeps a single pending runnable even if statuses
                    // arrive twice.
                    currentHandler.removeCallbacksAndMessages(null);
                }
                // A Handler made without a Looper argument posts to the calling thread's looper,
                // so this must run on a thread that has one.
                Handler newHandler = new Handler();
                this.handler = newHandler;
                newHandler.postDelayed(new TargetActionRunnable(this, 24), 60000);
            }
        }
        // The spinner is swapped for content even
        // when no statuses came back.
        this.progress.setVisibility(View.GONE);
        // cancel becomes visible here, although after an arrived status showStatus has already
        // made it unclickable.
        this.container.setVisibility(View.VISIBLE);
        this.cancel.setVisibility(View.VISIBLE);
    }
}
