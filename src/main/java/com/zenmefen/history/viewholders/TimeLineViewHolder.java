/*
 * Draws one step of an order's status timeline: the step's time in the device zone, its
 * description, and a marker and line colours that depend on whether the step is done and whether
 * it is the current one. The constructor binds the views, records the context, sets up the line
 * for the view type and applies fonts; bindStatus is then called with each step. Apart from
 * setupFonts and getLabel2, the OrderTrackingView methods do nothing here.
 */
package com.zenmefen.history.viewholders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.vipulasri.timelineview.TimelineView;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.messaging.AppFonts;
import com.zenmefen.R;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.kotlin.DeliveryDriver;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.Store;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.HashMap;

import app.menu.data.OrderTrackingView;

public class TimeLineViewHolder extends RecyclerView.ViewHolder implements OrderTrackingView {

    /**
     * Used to load the marker drawables in bindStatus.
     */
    public final Context context;
    @BindView(R.id.timelineView)
    TimelineView timelineView;
    @BindView(R.id.dummyTimeline)
    TimelineView dummyTimeline;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.chat_driver_label)
    TextView chatDriverLabel;
    @BindView(R.id.driverChatButton)
    ConstraintLayout driverChatButton;
    @BindView(R.id.driverChat)
    ConstraintLayout driverChat;

    /**
     * ButterKnife.bind has to come first, because initLine and setupFonts both use bound fields.
     */
    public TimeLineViewHolder(Context context, View itemView, int viewType) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        // viewType goes to initLine here, while bindStatus later passes getItemViewType() to the
        // line colour setters.
        timelineView.initLine(viewType);
        setupFonts();
    }

    /**
     * isCurrent only matters for done steps; a pending step looks the same whether current or not.
     */
    public final void bindStatus(boolean isCurrent, OrderStatus data) {
        // A null, empty or literal "null" time leaves the time text blank.
        if (data.getTime() != null && !data.getTime().equalsIgnoreCase("null") && !data.getTime().isEmpty()) {
            try {
                // The "T" becomes a space and " GMT" is appended, so the z pattern reads the zone
                // from the text and the value is taken as UTC. "T09:30:00" ends as "09:30:00 GMT"
                // and, in an English locale on a device at UTC+3, shows "12:30 PM".
                String rawTime = data.getTime().replace("T", " ") + " GMT";
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", Locale.getDefault());
                format.setTimeZone(TimeZone.getDefault());
                Date relDate = format.parse(rawTime);
                SimpleDateFormat fomratOut = new SimpleDateFormat("h:mm a", Locale.getDefault());
                fomratOut.setTimeZone(TimeZone.getDefault());
                String out = fomratOut.format(relDate);
                time.setText(out);
            } catch (Exception ex) {
                ex.printStackTrace();
                time.setText("");
            }
        } else {
            time.setText("");
        }
        description.setText(data.getDescription());
        // Both chat views are hidden for every step, and nothing in this class shows them again.
        driverChat.setVisibility(View.GONE);
        driverChatButton.setVisibility(View.GONE);
        // A done, current step gets a half marker with red lines and description. A done, earlier
        // step gets a full marker in the session's main colour, which must be a string
        // Color.parseColor accepts or it throws. A pending step gets an empty marker with
        // everything grey.
        if (data.isDone()) {
            timelineView.setMarker(ContextCompat.getDrawable(context, isCurrent ? R.drawable.ic_status_marker_half : R.drawable.ic_status_marker_full));
            timelineView.setStartLineColor(Color.parseColor(isCurrent ? "#F22424" : SessionStore.getInstance().getColorMain()), getItemViewType());
            timelineView.setEndLineColor(Color.parseColor(isCurrent ? "#F22424" : SessionStore.getInstance().getColorMain()), getItemViewType());
            // The time text of a done step is dark whether or not the step is current.
            time.setTextColor(Color.parseColor("#141414"));
            description.setTextColor(Color.parseColor(isCurrent ? "#F22424" : SessionStore.getInstance().getColorMain()));
        } else {
            timelineView.setMarker(ContextCompat.getDrawable(context, R.drawable.ic_status_marker_none));
            timelineView.setStartLineColor(Color.parseColor("#B5B5B5"), getItemViewType());
            timelineView.setEndLineColor(Color.parseColor("#B5B5B5"), getItemViewType());
            time.setTextColor(Color.parseColor("#B5B5B5"));
            description.setTextColor(Color.parseColor("#B5B5B5"));
        }
    }

    /**
     * Empty, as is every tracking callback here without a body.
     */
    @Override
    public final void showOrderItems(OrderDetails orderDetails, ArrayList splitItems) {

    }

    @Override
    public final void showOrderRoute(OrderDetails orderDetails, Store store, Address address) {

    }

    @Override
    public final void showStatusTimeline(OrderStatus orderStatus, List a) {

    }

    @Override
    public final void showTitle(String title) {

    }

    @Override
    public final void setCartExpiry() {

    }

    @Override
    public final void showSubtitle(String title) {

    }

    @Override
    public final void clearRoute() {

    }

    @Override
    public final void updateOrderStatus(OrderDetails orderDetails, OrderStatus orderStatus) {

    }

    @Override
    public final void showMarker(LatLng latLng, String title) {

    }

    @Override
    public final void showDriver(DeliveryDriver driver) {

    }

    @Override
    public final void showPhone(String phone) {

    }

    @Override
    public final void showRouteBetween(LatLng markerA, LatLng markerB, Integer animationDuration) {

    }

    @Override
    public final void setPresenter(Object presenter) {

    }

    @Override
    public final void cancel() {

    }

    @Override
    public final void setProgress(int orderProgress) {

    }

    @Override
    public final void setupViews() {

    }

    /**
     * Runs from the constructor, so AppFonts.instance must be set before any row is created.
     */
    @Override
    public final void setupFonts() {
        time.setTypeface(AppFonts.instance.regularTypeface);
        description.setTypeface(AppFonts.instance.regularTypeface);
    }

    @Override
    public final void setupTranslations() {

    }

    @Override
    public final void refresh() {

    }

    @Override
    public final void showStores(ArrayList Stores, boolean focus) {

    }

    @Override
    public final void showOrders(ArrayList orders, boolean isLive) {

    }

    @Override
    public final void showOrderHistory(OrderHistory order) {

    }

    @Override
    public final void hideLoading() {

    }

    /**
     * Every key yields the empty string.
     */
    @Override
    public final String getLabel2(String key) {
        return "";
    }

    /** A list row shows no messages of its own; the host screen does. */
    @Override
    public final void showMessage(String message) {
    }

    /** A list row: the loading indicator belongs to the host screen. */
    @Override
    public final void showLoading() {
    }

    @Override
    public final void logEvent(String eventName, HashMap attributes, String metricName, double metricValue) {
    }
}
