/*
 * Fills a recycled list row with one saved address and wires its two click targets. bindAddress is
 * the only method that changes the row: from the address label it decides whether the bookmark
 * looks filled or outlined, which icon sits beside the label, and whether the selection tick
 * shows. Taps go to AddressClickListener objects that carry the holder, the label and the address,
 * told apart by an action code. AddressViewHolder_ViewBinding fills the view fields before
 * binding, and every OrderView method here has an empty body.
 */
package com.zenmefen.order.viewholders;

import images.ImageLoadCallback;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenmefen.R;
import com.zenmefen.order.OrderMarker;
import com.zenmefen.order.OrderView;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class AddressViewHolder extends RecyclerView.ViewHolder implements OrderView {

    /**
     * Public and never assigned in this class, because setPresenter below ignores its argument; it
     * holds only what outside code writes into it.
     */
    public OrderMarker presenter;

    /**
     * The view fields are package-private so AddressViewHolder_ViewBinding, in the same package,
     * can assign them; each must be set before bindAddress runs, or its first use throws a
     * NullPointerException.
     */
    @BindView(R.id.card)
    MaterialCardView card;

    @BindView(R.id.container)
    ConstraintLayout container;

    @BindView(R.id.label)
    TextView label;

    @BindView(R.id.iconLabel)
    ImageView iconLabel;

    @BindView(R.id.icon_selected)
    ImageView iconSelected;

    @BindView(R.id.line)
    TextView line;


    @BindView(R.id.bookmark)
    FloatingActionButton bookmark;

    /**
     * Both branches set the bookmark image and color and the visibility of the label and its icon,
     * so a recycled row never keeps the look of the address it showed before. The label is read
     * once into addressLabel and reused for the icon choice and both listeners.
     */
    public final void bindAddress(Address address, boolean selected) {
        String addressLabel = address.getAttributes().getLabel();
        // A label counts as present only if it is non-null, non-empty and not the text "null" in
        // any case; for example "NULL" or "" take the outlined-bookmark branch.
        if ((addressLabel != null) && (!addressLabel.isEmpty()) && (!addressLabel.equalsIgnoreCase("null"))) {
            bookmark.setImageResource(R.drawable.ic_bookmark);
            bookmark.setColorFilter(Color.parseColor("#F22424"));
            label.setText(address.getAttributes().getLabel());
            label.setVisibility(View.VISIBLE);
            iconLabel.setVisibility(View.VISIBLE);

            // Each English label is matched together with one Arabic label, ignoring case; any
            // other present label, such as "Gym", falls through to the shop icon.
            if (addressLabel.equalsIgnoreCase("Home") || addressLabel.equalsIgnoreCase("البيت")) {
                iconLabel.setImageResource(R.drawable.ic_home);
            } else if (addressLabel.equalsIgnoreCase("Work") || addressLabel.equalsIgnoreCase("عمل")) {
                iconLabel.setImageResource(R.drawable.ic_work);
            } else if (addressLabel.equalsIgnoreCase("Friends House") || addressLabel.equalsIgnoreCase("منزل صديقي")) {
                iconLabel.setImageResource(R.drawable.ic_loc_friend);
            } else {
                iconLabel.setImageResource(R.drawable.ic_shop);
            }

        } else {
            // label keeps its old text here and only its visibility changes, so a hidden label may
            // still hold a previous address's text.
            bookmark.setImageResource(R.drawable.ic_bookmark_border);
            bookmark.setColorFilter(Color.parseColor("#BABABA"));
            label.setVisibility(View.GONE);
            iconLabel.setVisibility(View.GONE);
        }

        line.setText(address.getAttributes().getLine1());
        // INVISIBLE rather than GONE keeps the tick's space in the layout, so the row lays out the
        // same whether selected or not.
        iconSelected.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        // Action code 0 marks a tap on the row and 1 a tap on the bookmark; addressLabel may be
        // null here when the address has no label.
        container.setOnClickListener(new AddressClickListener(this, addressLabel, address, 0));
        bookmark.setOnClickListener(new AddressClickListener(this, addressLabel, address, 1));
    }

    public AddressViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * This and each OrderView callback below do nothing; the holder is drawn only through
     * bindAddress.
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

    @Override
    public final void setPresenter(Object presenter) {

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
