/*
 * Fills one order-history list row from an OrderHistory: a status icon and colour chosen by
 * sequence range, an order id with fallbacks, the creation time split into date and time, the
 * total on a tinted card, the reorder and table views, and the click listeners.
 * OrderViewHolder_ViewBinding fills the view fields. The constructor leaves the public context and
 * presenter fields unset, so the owner assigns them: bind reads context, and the reorder listener
 * reads presenter. Of the OrderTrackingView methods, only setupTranslations and getLabel2 have
 * bodies; the rest do nothing in a row.
 */
package com.zenmefen.history.viewholders;

import app.menu.data.OrderTrackingPresenter;
import app.menu.data.OrderTrackingView;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zenmefen.R;
import com.zenmefen.utils.helper.AppHelper;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.kotlin.DeliveryDriver;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderStatusType;
import com.ixravel.solosdk.api.models.objects.Store;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.HashMap;

import listeners.ItemClickListener;

import app.media.MediaHandler;

import app.util.GeneralUtils;

import app.util2.AppUtils;


public class OrderViewHolder extends RecyclerView.ViewHolder implements OrderTrackingView {
    /**
     * The constructor does not set this. bind passes it to ContextCompat for every icon and tint,
     * so it must be assigned before the first bind.
     */
    public Context context;
    @BindView(2131363160)
    ImageView icon;
    @BindView(2131364520)
    TextView status;
    @BindView(2131363168)
    TextView id;
    @BindView(2131362598)
    TextView date;
    @BindView(2131364647)
    TextView time;
    @BindView(2131364104)
    TextView price;
    @BindView(2131364106)
    MaterialCardView priceContainer;
    @BindView(2131364219)
    MaterialButton reorder;
    @BindView(2131362682)
    MaterialButton details;
    @BindView(2131362459)
    ConstraintLayout container;
    @BindView(2131363299)
    ImageView ivTable;
    @BindView(2131364580)
    TextView tableNumber;
    @BindView(2131364486)
    View spacer;
    /**
     * ViewHolderClickListener reads this when reorder is tapped. setPresenter below ignores its
     * argument, so this field has to be assigned directly.
     */
    public OrderTrackingPresenter presenter;
    /**
     * Empty, like every other tracking callback here without a body: the row only reacts to bind,
     * setupTranslations and getLabel2.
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

    /**
     * Leaves the presenter field untouched; see that field.
     */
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

    @Override
    public final void setupFonts() {

    }

    @Override
    public final void setupTranslations() {
        // Each call gives a translation key and the caption used when no translation is found.
        GeneralUtils.setButtonText("reorder_this_caps", "REORDER THIS", reorder);
        GeneralUtils.setButtonText("more_details_caps", "MORE DETAILS", details);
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

    /**
     * Each call reassigns every view it touches, apart from date and time on a parse failure. A
     * recycled row therefore carries nothing else over from its previous order.
     */
    public final void bind(final OrderHistory orderHistory) {

        container.setOnClickListener(new ItemClickListener(this, orderHistory, 0));
        int orderSequenceId = orderHistory.getSequence();

        // Both ranges are inclusive. INITIATED through DELIVERY_IN_PROGRESS counts as under way
        // and uses the session's main colour, and ARRIVED_AT_CUSTOMER through FINISHED counts as
        // success. Any sequence outside both ranges gets the red failure icon.
        if (orderSequenceId >= OrderStatusType.INITIATED.getValue() && orderSequenceId <= OrderStatusType.DELIVERY_IN_PROGRESS.getValue()) {
            icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_history_orange));
            status.setTextColor(Color.parseColor(SessionStore.getInstance().getColorMain()));
        } else if (orderSequenceId >= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue() && orderSequenceId <= OrderStatusType.FINISHED.getValue()) {
            icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_history_success_green));
            status.setTextColor(Color.parseColor("#10C735"));
        } else {
            icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_history_failed_red));
            status.setTextColor(Color.parseColor("#F22424"));
        }
        status.setText(orderHistory.getDescription());
        // The fallback chain is displayId, then code, then id, where null, empty and the literal
        // text "null" all count as missing. For example, displayId "null" with an empty code shows
        // getId().
        String orderId = (orderHistory.getDisplayId() == null || orderHistory.getDisplayId().isEmpty() || orderHistory.getDisplayId().equalsIgnoreCase("null")) ? orderHistory.getCode() : orderHistory.getDisplayId();
        orderId = (orderId == null || orderId.isEmpty() || orderId.equalsIgnoreCase("null")) ? orderHistory.getId() : orderId;
        // The translated template keeps the "(x)" marker, which is swapped for the id after its
        // digits are localized.
        String idTxt = SessionStore.getInstance().translateOrDefault("order_id_label", "Order ID (x)").replace("(x)", AppUtils.localizeDigits(orderId));
        id.setText(idTxt);
        try {
            // createdAt carries no zone in its text, so it is read as UTC and then reformatted in
            // the device zone.
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            formatter.setTimeZone(TimeZone.getTimeZone("GMT+0"));
            Date date = formatter.parse(orderHistory.getCreatedAt());
            formatter = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault());

            formatter.setTimeZone(TimeZone.getDefault());
            // The output pattern yields three space-separated tokens: date, clock and AM/PM
            // marker. In an English locale, 14:05:00 UTC on a device at UTC+2 puts "04:05 PM" in
            // the time view.
            String[] dateText = formatter.format(date).split(" ");
            this.date.setText(dateText[0]);
            time.setText(dateText[1] + " " + dateText[2]);
        } catch (ParseException e) {
            // On a parse failure the date and time views keep whatever text they held before.
            e.printStackTrace();
        }
        // Primary colour at 0x0D alpha as the price background
        priceContainer.setCardBackgroundColor(Color.parseColor(String.format("#0D%06X", (0xFFFFFF & app.util3.AppUtils.getThemeColorPrimary(itemView.getContext())))));

        orderHistory.getDiscountDisplay();
        price.setText(MediaHandler.formatCurrency(AppHelper.lock, orderHistory.getTotal(), false, 24));

        boolean isVisible = orderHistory.isReorderable();
        // Reorder shows only for reorderable orders at FINISHED or later.
        isVisible = isVisible && orderHistory.getSequence() >= OrderStatusType.FINISHED.getValue();
        reorder.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        // In menu-only mode the button stays visible and clickable with a disabled-looking tint,
        // and ViewHolderClickListener then shows a notice instead of reordering.
        if (SessionStore.getInstance().getApplication().getAttributes().getMenuOnly()) {
            reorder.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.order_now_disabled_bg_color)));
        } else {
            reorder.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)));
        }


        // getTableLabel() must not be null here. An empty label hides both the table icon and its
        // text.
        if (!orderHistory.getTableLabel().isEmpty()) {
            ivTable.setVisibility(View.VISIBLE);
            tableNumber.setVisibility(View.VISIBLE);
            tableNumber.setText(SessionStore.getInstance().translateOrDefault("table", "Table (x)")
                    .replace("(x)", orderHistory.getTableLabel()));
        } else {
            ivTable.setVisibility(View.GONE);
            tableNumber.setVisibility(View.GONE);
        }
        // Reorder goes through ViewHolderClickListener's non-zero branch, which needs this
        // holder's presenter. Details and the whole row go through ItemClickListener with modes 1
        // and 0.
        reorder.setOnClickListener(new ViewHolderClickListener(this, orderHistory, 1));
        details.setOnClickListener(new ItemClickListener(this, orderHistory, 1));
        // The spacer follows isReorderable alone, without the sequence test used for the reorder
        // button.
        spacer.setVisibility(orderHistory.isReorderable() ? View.VISIBLE : View.GONE);
    }

    /**
     * Binds no views and sets no context; both are supplied from outside.
     */
    public OrderViewHolder(View itemView) {
        super(itemView);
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
