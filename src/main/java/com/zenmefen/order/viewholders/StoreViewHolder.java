/*
 * Fills a recycled list row with one store branch: a badge on the first row, the pickup methods
 * offered, selection styling, today's opening hours, a closed banner and the distance. bindStore
 * sets several views to a default first and lets later checks override them, so the order of its
 * steps decides what shows. Row taps go to a ClickRouter unless the store is closed, when a
 * StoreClickListener with code 1 or 2 replaces it; the directions icon always gets code 0.
 * setPresenter and the public pickupHidden flag supply state that getListener and getInFirstList
 * hand back.
 */
package com.zenmefen.order.viewholders;

import payment.ui.ClickRouter;

import images.ImageLoadCallback;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util.GeneralUtils;
import app.util2.AppUtils;

import butterknife.BindView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.card.MaterialCardView;
import com.zenmefen.R;
import com.zenmefen.order.OrderMarker;
import com.zenmefen.order.OrderView;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import listeners.StoreClickListener;

public class StoreViewHolder extends RecyclerView.ViewHolder implements OrderView {


    /**
     * Assigned by setPresenter, which casts its Object argument; a presenter that is not an
     * OrderMarker fails there with a ClassCastException.
     */
    public OrderMarker presenter;

    @BindView(R.id.card)
    MaterialCardView card;

    @BindView(R.id.container)
    ConstraintLayout container;

    @BindView(R.id.indicator)
    ImageView indicator;

    @BindView(R.id.nearest_label)
    AppCompatTextView nearestLabel;

    @BindView(R.id.nearest_container)
    MaterialCardView nearestContainer;

    @BindView(R.id.close_container)
    MaterialCardView closeContainer;

    @BindView(R.id.closed_label)
    AppCompatTextView closedLabel;


    @BindView(R.id.space_nearest)
    View spaceNearest;

    @BindView(R.id.directions_image)
    ImageView directionsImage;

    @BindView(R.id.km_count)
    AppCompatTextView kmCount;

    @BindView(R.id.branch_name)
    AppCompatTextView branchName;

    @BindView(R.id.branch_address)
    AppCompatTextView branchAddress;

    @BindView(R.id.branch_time)
    AppCompatTextView branchTime;

    @BindView(R.id.pickup_methods_label)
    AppCompatTextView pickupMethodsLabel;

    @BindView(R.id.pickup_methods_container)
    ConstraintLayout pickupMethodsContainer;

    @BindView(R.id.drive_thru_container)
    LinearLayout driveThruContainer;

    @BindView(R.id.walk_in_container)
    LinearLayout walkInContainer;

    @BindView(R.id.elvetro_container)
    LinearLayout elvetroContainer;

    @BindView(R.id.walk_in_label)
    AppCompatTextView walkInLabel;

    @BindView(R.id.elvetro_label)
    AppCompatTextView elvetroLabel;

    @BindView(R.id.drive_thru_label)
    AppCompatTextView driveThruLabel;

    /**
     * Public and written only from outside this class; when true it keeps the pickup methods panel
     * hidden even on the selected row, and getInFirstList returns it.
     */
    public boolean pickupHidden = false;

    /** The presenter the row reports to, as the row click (ClickRouter 28) reads it. */
    public final OrderMarker getListener() {
        return presenter;
    }

    /** Whether the row lists a pickup store, the presenter's first list (pickupHidden). */
    public final boolean getInFirstList() {
        return pickupHidden;
    }

    /**
     * On a null store only the card is hidden; the other views keep what a previous bind put in
     * them, out of sight because the card itself is GONE.
     */
    public final void bindStore(Store store, boolean isSelected) {
        if (store != null) {

            nearestLabel.setText(SessionStore.getInstance().translateOrDefault("nearest_label", "NEAREST"));

            // getAdapterPosition returns 0 only for the first row, so only that row shows the
            // nearest badge; a holder with no position gets -1 and hides it.
            if (getAdapterPosition() == 0) {
                spaceNearest.setVisibility(View.VISIBLE);
                nearestContainer.setVisibility(View.VISIBLE);
            } else {
                spaceNearest.setVisibility(View.GONE);
                nearestContainer.setVisibility(View.GONE);
            }

            // Each label gets a translation key and an English default; the drive-thru label, like
            // nearestLabel, goes through SessionStore directly.
            GeneralUtils.setTextViewWithArgs("pickup_methods", "Pickup Methods",pickupMethodsLabel);
            GeneralUtils.setTextViewWithArgs("walk_in", "Walk In",walkInLabel);
            GeneralUtils.setTextViewWithArgs("elvetro", "Elvetro",elvetroLabel);

            driveThruLabel.setText(SessionStore.getInstance().translateOrDefault("drive_thru", "Drive Thru"));

            // Drive-thru uses a boolean flag, while walk-in and elvetro use int flags where only
            // 1 means enabled.
            if (store.getAttributes().getIsDriveThruEnabled()) {
                driveThruContainer.setVisibility(View.VISIBLE);
            } else {
                driveThruContainer.setVisibility(View.GONE);
            }

            if (store.getAttributes().getPickupEnabled() == 1) {
                walkInContainer.setVisibility(View.VISIBLE);
            } else {
                walkInContainer.setVisibility(View.GONE);
            }

            if (store.getAttributes().getElvetroEnabled() == 1) {
                elvetroContainer.setVisibility(View.VISIBLE);
            } else {
                elvetroContainer.setVisibility(View.GONE);
            }

            // Selection decides the card background, the location indicator and the directions
            // icon.
            if (isSelected) {
                card.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
                indicator.setImageResource(R.drawable.ic_location_active);
                directionsImage.setImageResource(R.drawable.directions_branch);
                pickupMethodsContainer.setVisibility(View.VISIBLE);
            } else {
                card.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.white_two));
                indicator.setImageResource(R.drawable.ic_location_inactive);
                pickupMethodsContainer.setVisibility(View.GONE);
                directionsImage.setImageResource(R.drawable.directions_branch_inactive);
            }

            // A new listener is set on every bind, so the directions icon always reports the store
            // this row currently shows, with code 0.
            directionsImage.setOnClickListener(new StoreClickListener(this, store, 0));

            // This runs after the selection branch; pickupHidden can only hide the
            // pickupMethodsContainer that the selection showed.
            if (!pickupHidden && isSelected) {
                pickupMethodsContainer.setVisibility(View.VISIBLE);
            } else {
                pickupMethodsContainer.setVisibility(View.GONE);
            }

            // Each flag becomes true only when its list exists and has an entry at today's index,
            // which keeps the get(day) calls below in range.
            boolean hasPickupHours = false;
            boolean hasDeliveryHours = false;
            boolean hasUTCHours = false;

            // Zero-based index of today into the weekly opening-hours lists
            int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so day spans 0 to 6; a
            // Tuesday, value 3, reads index 2 of each list.
            if (day < 0) day = 0;

            if (store.getAttributes().openingHoursPickup != null) {
                // A list with fewer entries than the index counts as no hours for today: five
                // entries on a Saturday (index 6) leave hasPickupHours false.
                if (day < store.getAttributes().openingHoursPickup.size()) {
                    hasPickupHours = true;
                }
            }

            if (store.getAttributes().openingHoursDeliver != null) {
                if (day < store.getAttributes().openingHoursDeliver.size()) {
                    hasDeliveryHours = true;
                }
            }

            if (store.getAttributes().openingHoursUtc != null) {
                if (day < store.getAttributes().openingHoursUtc.size()) {
                    hasUTCHours = true;
                }
            }

            // Shown by default and hidden in the last branch. The UTC range is used only when
            // neither the pickup nor the delivery list covers today; otherwise pickup hours win,
            // and delivery hours alone hide the time. For example, a store with delivery and UTC
            // lists but no pickup list shows no time.
            branchTime.setVisibility(View.VISIBLE);
            if (!hasPickupHours && !hasDeliveryHours && hasUTCHours) {
                String formattedRange = AppUtils.formatOpeningRange(store);
                // An empty formatted range is shown as "-", so the line is never blank.
                if (formattedRange.isEmpty())
                    formattedRange = "-";
                branchTime.setText(formattedRange);
            } else if (hasPickupHours) {
                String timeRange = AppUtils.formatTimeRange(
                        store.getAttributes().openingHoursPickup.get(day).getOpen(),
                        store.getAttributes().openingHoursPickup.get(day).getClosed()
                );
                branchTime.setText(timeRange);
            } else {
                branchTime.setVisibility(View.GONE);
            }

            // Reset on every bind: the banner starts hidden and the row tap starts at the
            // ClickRouter, and the branches below change both only for a closed store.
            closeContainer.setVisibility(View.GONE);
            container.setOnClickListener(new ClickRouter(this, 28));

            // Uses the same test as the hours display, so the banner's source matches the time
            // shown: getOpen in the UTC case, getOpenPickup when pickup hours exist. A store with
            // only delivery hours never gets a banner.
            if (!hasPickupHours && !hasDeliveryHours && hasUTCHours) {
                if (!store.getAttributes().getOpen()) {
                    try {
                        // The "(x)" placeholder in the translated text is replaced by the next
                        // opening time; a translation without "(x)" is shown unchanged. If any
                        // call here throws, the later lines are skipped, so the banner stays
                        // hidden and the row keeps its ClickRouter.
                        String closeOpenLabel = SessionStore.getInstance().translateOrDefault("closed_open_store", "CLOSED - Opens (x)").replace("(x)", AppUtils.formatOpenTime(store));
                        closedLabel.setText(closeOpenLabel);
                        closeContainer.setVisibility(View.VISIBLE);

                        // Code 1 marks a closed store in the UTC-hours case; the pickup case below
                        // uses 2.
                        container.setOnClickListener(new StoreClickListener(this, store, 1));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (hasPickupHours) {
                if (!store.getAttributes().getOpenPickup()) {
                    try {
                        // The opening time comes from today's pickup entry, which is in range
                        // because hasPickupHours proved index day exists.
                        String closeOpenLabel = SessionStore.getInstance().translateOrDefault("closed_open_store", "CLOSED - Opens (x)").replace("(x)", AppUtils.formatTimeRangeStart(
                                store.getAttributes().openingHoursPickup.get(day).getOpen(),
                                store.getAttributes().openingHoursPickup.get(day).getClosed()
                        ));

                        closedLabel.setText(closeOpenLabel);

                        closeContainer.setVisibility(View.VISIBLE);
                        container.setOnClickListener(new StoreClickListener(this, store, 2));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Only the stroke color changes with selection; the stroke width is left to the
            // layout.
            if (isSelected) {
                card.setStrokeColor(ContextCompat.getColor(itemView.getContext(), R.color.goldenrod));
            } else {
                card.setStrokeColor(ContextCompat.getColor(itemView.getContext(), android.R.color.transparent));
            }

            branchName.setText(store.getAttributes().getName());

            String addressLine2 = store.getAttributes().getLine1();
            if (addressLine2.isEmpty()) addressLine2 = "";
            branchAddress.setText(addressLine2);

            // A distance of -1 hides the count; any other value is formatted and lowercased, and
            // an empty formatted string hides it as well.
            if (store.getAttributes().getDistance() != -1) {
                String distance = AppUtils.formatDistance(store.getAttributes().getDistance());
                if (!distance.isEmpty()) {
                    kmCount.setText(distance.toLowerCase());
                    kmCount.setVisibility(View.VISIBLE);
                } else {
                    kmCount.setVisibility(View.GONE);
                }
            } else {
                kmCount.setVisibility(View.GONE);
            }
            // Made visible explicitly because a previous bind with a null store may have hidden
            // this recycled card.
            card.setVisibility(View.VISIBLE);
        } else {
            card.setVisibility(View.GONE);
        }
    }


    public StoreViewHolder(View view) {
        super(view);
    }

    /**
     * This and the other OrderView callbacks below are empty, except setPresenter.
     */
    @Override
    public final void setupViews() {

    }

    @Override
    public final void setupTranslations() {

    }

    @Override
    public final void setupFonts() {

    }

    @Override
    public final void showMessage(String message) {

    }

    @Override
    public final void showOrderDetails(OrderDetails order) {

    }

    @Override
    public final void showAddress(Address address, boolean isCurrent) {

    }

    @Override
    public final void showMenuItem(MenuItem item) {

    }

    @Override
    public final void showCoupon(String couponCode) {

    }

    @Override
    public final void showTitle(String orderId) {

    }

    @Override
    public final void showRouteMap(OrderType orderType, LatLng latLng, LatLng destinationLatLng, LatLngBounds bounds) {

    }

    @Override
    public final void showOrderStatuses(ArrayList statuses) {

    }

    @Override
    public final void showStoreStatus(int totalOrderStatuses, Store store, boolean driverExists) {

    }

    @Override
    public final void showStore(Store store, String orderId) {

    }

    @Override
    public final void preloadImage(String url, ImageLoadCallback cb) {

    }

    @Override
    public final void showSelectedItems(Set items) {

    }

    @Override
    public final void showDriverLocation(LatLng driverLatLng, String driverImage) {

    }

    @Override
    public final void showLocation(LatLng latLng) {

    }

    @Override
    public final void showCurrentAddress(Address address) {

    }

    @Override
    public final void showEmptyState() {

    }

    @Override
    public final void showSavedAddress(Address savedAddress) {

    }

    @Override
    public final void onAddressUpdated(Address address) {

    }

    @Override
    public final void showAddressPicker(Address address) {

    }

    @Override
    public final void showDeliveryInfo(Address address, boolean myAddress) {

    }

    @Override
    public final void showFeedback(ArrayList statusList, ArrayList colorList) {

    }

    @Override
    public final void showStoreName(String storeName) {

    }

    @Override
    public final void showStoreDetails(Store store) {

    }

    @Override
    public final void showSuccessMessage(String message) {

    }

    @Override
    public final void showErrorMessage(String message) {

    }

    @Override
    public final void showNotice(String message) {

    }

    @Override
    public final void showDialog(String message, String type) {

    }

    @Override
    public final void dismissDialog() {

    }

    @Override
    public final void showStatus(OrderStatus orderStatus) {

    }

    @Override
    public final void showStatusHistory(OrderStatus order, List ordersStatusesList) {

    }

    @Override
    public final void showItemNote(String message, String translationKey) {

    }

    @Override
    public final void setCartExpiry() {

    }

    @Override
    public final void showEta(String message) {

    }

    /**
     * The cast accepts null and leaves presenter null, and getListener then returns null.
     */
    @Override
    public final void setPresenter(Object presenter) {
        this.presenter = (OrderMarker) presenter;
    }

    @Override
    public final void hideProgress() {

    }

    @Override
    public final void onRetry() {

    }

    @Override
    public final void onItemsUpdated(ArrayList itemsAddressNumber, ArrayList storeNumbers) {

    }

    @Override
    public final void logEvent(String name, HashMap params, String tag, double duration) {

    }


}
