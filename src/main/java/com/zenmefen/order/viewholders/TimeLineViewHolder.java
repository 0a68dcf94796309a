/*
 * Shows one order status as a row of a RecyclerView timeline. The constructor binds the row's
 * views, draws the timeline line for the row's view type and applies the regular font. bindStatus
 * then fills in the local time of the status and its description, and picks the marker and colours
 * from whether the status is done. The class also implements OrderView, but setupFonts is the only
 * one of those methods that does any work.
 */
package com.zenmefen.order.viewholders;

import images.ImageLoadCallback;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.vipulasri.timelineview.TimelineView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.firebase.messaging.AppFonts;
import com.zenmefen.order.OrderView;
import com.zenmefen.order.views.OrderTrackActivity;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

public class TimeLineViewHolder extends RecyclerView.ViewHolder implements OrderView {

    /**
     * These fields are assigned directly by the view-binding class in the same package, so they
     * must not be made private.
     */
    @BindView(2131364655)
    TimelineView timelineView;
    @BindView(2131362670)
    TextView time, description;
    /**
     * Used only to load the marker drawables in bindStatus.
     */
    public final Context context;

    /**
     * viewType is handed to initLine so the line is drawn to match this row's place in the list.
     */
    public TimeLineViewHolder(OrderTrackActivity context, View itemView, int viewType) {
        super(itemView);
        // Binding has to come first, because initLine and setupFonts below read the bound fields.
        ButterKnife.bind(this, itemView);
        this.context = context;
        timelineView.initLine(viewType);
        setupFonts();
    }

    /**
     * orderStatus must be non-null; a null time, or the text "null", leaves the time view empty.
     */
    public final void bindStatus(OrderStatus orderStatus) {
        if (orderStatus.getTime() != null && !orderStatus.getTime().equalsIgnoreCase("null")) {
            try {
                // Replacing "T" and appending " GMT" makes the text fit "yyyy-MM-dd HH:mm:ss z".
                // Because the zone is parsed from the text, the instant is read as GMT whatever
                // zone the formatter holds. For example, a time part of "T14:05:00" becomes
                // "14:05:00 GMT" and is shown as "4:05 PM" on a device two hours ahead of GMT.
                String timeFormat = orderStatus.getTime().replace("T", " ") + " GMT";
                DateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", Locale.getDefault());
                utcFormat.setTimeZone(TimeZone.getDefault());
                Date date = utcFormat.parse(timeFormat);
                DateFormat pstFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
                pstFormat.setTimeZone(TimeZone.getDefault());
                String parsedDate = pstFormat.format(date);
                time.setText(parsedDate);
            } catch (Exception e) {
                e.printStackTrace();
                time.setText("");
            }
        } else time.setText("");

        // The description is set whether or not the time could be shown.
        description.setText(orderStatus.getDescription());

        // Start and end line colours, each followed by re-initialising the line for this view type
        if (orderStatus.isDone()) {
            // Done statuses get the green line and description, but their time is shown in black.
            timelineView.setMarker(ContextCompat.getDrawable(context, 2131231967));
            timelineView.setStartLineColor(Color.parseColor("#12C735"), getItemViewType());
            timelineView.setEndLineColor(Color.parseColor("#12C735"), getItemViewType());

            time.setTextColor(Color.parseColor("#000000"));
            description.setTextColor(Color.parseColor("#12C735"));
        } else {
            // Pending statuses use the same grey for the line, the time and the description.
            timelineView.setMarker(ContextCompat.getDrawable(context, 2131231968));
            timelineView.setStartLineColor(Color.parseColor("#C6C6C6"), getItemViewType());
            timelineView.setEndLineColor(Color.parseColor("#C6C6C6"), getItemViewType());

            time.setTextColor(Color.parseColor("#C6C6C6"));
            description.setTextColor(Color.parseColor("#C6C6C6"));
        }
    }


    /**
     * The OrderView callbacks from here on are left empty, apart from setupFonts, so calling them
     * on a row has no effect.
     */
    @Override
    public void onRetry() {

    }

    @Override
    public void showNotice(String notice) {

    }

    @Override
    public void showOrderDetails(OrderDetails orderDetails) {

    }

    @Override
    public void showAddress(Address address, boolean isUpdated) {

    }

    @Override
    public void showTitle(String title) {

    }

    @Override
    public void showOrderStatuses(ArrayList statuses) {

    }

    @Override
    public void showStore(Store store, String banner) {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void onAddressUpdated(Address address) {

    }

    @Override
    public void showSavedAddress(Address address) {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showEta(String eta) {

    }

    @Override
    public void showCurrentAddress(Address address) {

    }

    @Override
    public void showLocation(LatLng deliveryLatitude) {

    }

    @Override
    public void showFeedback(ArrayList checks, ArrayList issues) {

    }

    @Override
    public void showDeliveryInfo(Address address, boolean isUpdated) {

    }

    @Override
    public void showStoreName(String storeName) {

    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void showRouteMap(OrderType orderType, LatLng deliveryLatLng, LatLng storeLatLng, LatLngBounds bounds) {

    }

    @Override
    public void showSuccessMessage(String message) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showDriverLocation(LatLng newCoordinates, String movedDate) {

    }

    public void showItemsUpdated(ArrayList invalidItems, ArrayList cartIds) {

    }

    @Override
    public void showItemNote(String itemID, String note) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showStoreStatus(int errorCode, Store store, boolean isFromUser) {

    }

    @Override
    public void showStoreDetails(Store store) {

    }

    @Override
    public void showDialog(String title, String message) {

    }

    @Override
    public void logEvent(String eventName, HashMap attributesMap, String metricName, double metricValue) {

    }

    @Override
    public void preloadImage(String url, ImageLoadCallback callBack) {

    }

    @Override
    public void showStatusHistory(OrderStatus newStatus, List orderStatuses) {

    }

    @Override
    public void showAddressPicker(Address address) {

    }

    @Override
    public void showStatus(OrderStatus lastStatus) {

    }

    @Override
    public void setCartExpiry() {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    /**
     * Called from the constructor, so AppFonts.instance must already be set when the first row is
     * created; otherwise a NullPointerException is thrown.
     */
    @Override
    public void setupFonts() {
        time.setTypeface(AppFonts.instance.regularTypeface);
        description.setTypeface(AppFonts.instance.regularTypeface);
    }

    @Override
    public void setupTranslations() {

    }

    @Override
    public void setupViews() {

    }

    @Override
    public void showSelectedItems(Set selectedItems) {

    }

    @Override
    public void showMenuItem(MenuItem menuItem) {

    }

    @Override
    public void showCoupon(String couponCode) {

    }

    /** A list row keeps no item lists; the host screen does. */
    @Override
    public final void onItemsUpdated(ArrayList items, ArrayList orderStatus) {
    }
}
