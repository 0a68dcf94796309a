/*
 * Binds one store row in the branches list. It fills in the name, address, distance, today's
 * opening hours and a closed banner from a Store, and switches the pickup-option badges and the
 * selected styling on or off. The view fields are assigned by BranchViewHolder_ViewBinding's
 * constructor, so that must run before bindStore. The row implements BranchesView only to meet the
 * contract: every view callback except setPresenter is empty, and setPresenter keeps the
 * StoreListPresenter in a public field.
 */
package com.zenmefen.branches;

import com.zenmefen.R;

import payment.ui.ClickRouter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.card.MaterialCardView;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import app.util.GeneralUtils;
import app.util2.AppUtils;

public class BranchViewHolder extends RecyclerView.ViewHolder implements BranchesView {

    @BindView(R.id.branch_address)
    AppCompatTextView branchAddress;
    @BindView(R.id.branch_name)
    AppCompatTextView branchName;

    @BindView(R.id.branch_time)
    AppCompatTextView branchTime;

    @BindView(R.id.card)
    MaterialCardView card;

    @BindView(R.id.close_container)
    MaterialCardView closeContainer;

    @BindView(R.id.closed_label)
    AppCompatTextView closedLabel;

    @BindView(R.id.container)
    ConstraintLayout container;

    @BindView(R.id.elvetro_container)
    LinearLayout elvetroContainer;

    @BindView(R.id.elvetro_label)
    AppCompatTextView elvetroLabel;

    @BindView(R.id.directions_image)
    ImageView directionsImage;

    @BindView(R.id.drive_thru_container)
    LinearLayout driveThruContainer;

    @BindView(R.id.drive_thru_label)
    AppCompatTextView driveThruLabel;

    @BindView(R.id.indicator)
    ImageView indicator;

    @BindView(R.id.km_count)
    AppCompatTextView kmCount;

    @BindView(R.id.nearest_container)
    MaterialCardView nearestContainer;

    @BindView(R.id.nearest_label)
    AppCompatTextView nearestLabel;

    @BindView(R.id.pickup_methods_container)
    ConstraintLayout pickupMethodsContainer;

    @BindView(R.id.pickup_methods_label)
    AppCompatTextView pickupMethodsLabel;
    /**
     * Set only by setPresenter; bindStore does not read it.
     */
    public StoreListPresenter presenter;

    @BindView(R.id.space_nearest)
    View spaceNearest;

    @BindView(R.id.walk_in_container)
    LinearLayout walkInContainer;

    @BindView(R.id.walk_in_label)
    AppCompatTextView walkInLabel;

    public BranchViewHolder(View view) {
        super(view);
    }

    /**
     * Every toggled view is set on each call, because a recycled holder keeps the visibility and
     * text of the store it showed before. isSelected picks the highlight colours and icons. A null
     * store hides the whole card and leaves the other views as they were.
     */
    public void bindStore(final Store store, boolean isSelected) {
        if (store == null) {
            this.card.setVisibility(View.GONE);
            return;
        }
        // Labels are refreshed from translations on each bind, each with an English fallback.
        GeneralUtils.setTextViewWithArgs("nearest_label", "NEAREST", this.nearestLabel);
        GeneralUtils.setTextViewWithArgs("pickup_methods", "Pickup Methods", this.pickupMethodsLabel);
        GeneralUtils.setTextViewWithArgs("walk_in", "Walk In", this.walkInLabel);
        GeneralUtils.setTextViewWithArgs("elvetro", "Elvetro", this.elvetroLabel);
        this.driveThruLabel.setText(SessionStore.getInstance().translateOrDefault("drive_thru", "Drive Thru"));
        // Only the row at adapter position 0 shows the nearest badge and the space above it.
        // getAdapterPosition returns NO_POSITION (-1) while the holder is not attached, and that
        // also takes the hidden branch.
        if (getAdapterPosition() == 0) {
            this.spaceNearest.setVisibility(View.VISIBLE);
            this.nearestContainer.setVisibility(View.VISIBLE);
        } else {
            this.spaceNearest.setVisibility(View.GONE);
            this.nearestContainer.setVisibility(View.GONE);
        }
        if (store.getAttributes().getIsDriveThruEnabled()) {
            this.driveThruContainer.setVisibility(View.VISIBLE);
        } else {
            this.driveThruContainer.setVisibility(View.GONE);
        }
        // The pickup and elvetro flags are ints compared with 1, so any other value hides that
        // option.
        if (store.getAttributes().getPickupEnabled() == 1) {
            this.walkInContainer.setVisibility(View.VISIBLE);
        } else {
            this.walkInContainer.setVisibility(View.GONE);
        }
        if (store.getAttributes().getElvetroEnabled() == 1) {
            this.elvetroContainer.setVisibility(View.VISIBLE);
        } else {
            this.elvetroContainer.setVisibility(View.GONE);
        }
        if (isSelected) {
            this.card.setCardBackgroundColor(ContextCompat.getColor(this.itemView.getContext(), 2131099727));
            this.indicator.setImageResource(2131231840);
            this.directionsImage.setImageResource(2131231584);
            this.pickupMethodsContainer.setVisibility(View.VISIBLE);
        } else {
            this.card.setCardBackgroundColor(ContextCompat.getColor(this.itemView.getContext(), 2131099729));
            this.indicator.setImageResource(2131231841);
            this.pickupMethodsContainer.setVisibility(View.GONE);
            this.directionsImage.setImageResource(2131231585);
        }
        this.pickupMethodsContainer.setVisibility(View.GONE);
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so day is a 0-based index
        // with Sunday at 0: Wednesday (4) gives 3. The clamp keeps the index from going negative.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        if (day < 0) {
            day = 0;
        }
        // Each flag is 1 only when that schedule exists and has an entry at today's index, so the
        // get(day) calls below stay in range. A schedule of 3 entries on a Wednesday (day 3) gives
        // 0.
        int hasPickup = store.getAttributes().openingHoursPickup != null && day < store.getAttributes().openingHoursPickup.size() ? 1 : 0;
        int hasDelivery = store.getAttributes().openingHoursDeliver != null && day < store.getAttributes().openingHoursDeliver.size() ? 1 : 0;
        int hasUtc = store.getAttributes().openingHoursUtc != null && day < store.getAttributes().openingHoursUtc.size() ? 1 : 0;
        this.branchTime.setVisibility(View.VISIBLE);
        this.closeContainer.setVisibility(View.GONE);
        // The generic schedule is used only when neither pickup nor delivery hours cover today.
        // Otherwise pickup hours win. When only delivery covers today, or no schedule does, the
        // time text is hidden.
        if (hasPickup == 0 && hasDelivery == 0 && hasUtc != 0) {
            String formattedOpeningRange = AppUtils.formatOpeningRange(store);
            // An empty range is shown as a dash, so the row still shows a time.
            if (formattedOpeningRange.isEmpty()) {
                formattedOpeningRange = "-";
            }
            this.branchTime.setText(formattedOpeningRange);
            if (!store.getAttributes().getOpen()) {
                // The (x) token in the translated text is replaced with the next opening time. Any
                // exception while formatting is only printed, and the banner stays hidden because
                // the container is made visible only after the text is set.
                try {
                    this.closedLabel.setText(SessionStore.getInstance().translateOrDefault("closed_open_store", "CLOSED - Opens (x)").replace("(x)", AppUtils.formatOpenTime(store)));
                    this.closeContainer.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (hasPickup != 0) {
            this.branchTime.setText(AppUtils.formatTimeRange(store.getAttributes().openingHoursPickup.get(day).getOpen(), store.getAttributes().openingHoursPickup.get(day).getClosed()));
            // The pickup-specific open flag is checked here, not the general one, because this
            // branch shows pickup hours.
            if (!store.getAttributes().getOpenPickup()) {
                try {
                    this.closedLabel.setText(SessionStore.getInstance().translateOrDefault("closed_open_store", "CLOSED - Opens (x)").replace("(x)", AppUtils.formatTimeRangeStart(store.getAttributes().openingHoursPickup.get(day).getOpen(), store.getAttributes().openingHoursPickup.get(day).getClosed())));
                    this.closeContainer.setVisibility(View.VISIBLE);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } else {
            this.branchTime.setVisibility(View.GONE);
        }
        // Selected rows get a coloured outline and others a transparent one, so a stroke from an
        // earlier bind does not stay on a recycled card.
        if (isSelected) {
            this.card.setStrokeColor(ContextCompat.getColor(this.itemView.getContext(), 2131099731));
        } else {
            this.card.setStrokeColor(ContextCompat.getColor(this.itemView.getContext(), android.R.color.transparent));
        }
        // A new listener is set on every bind, replacing the one from the previous store.
        this.container.setOnClickListener(new ClickRouter(this, 9));
        this.branchName.setText(store.getAttributes().getName());
        String address = store.getAttributes().getLine1();
        TextView textView = this.branchAddress;
        if (address.isEmpty()) {
            address = "";
        }
        textView.setText(address);
        // A distance of exactly -1.0 is treated as no distance and hides the km text; an empty
        // formatted string hides it too.
        if (store.getAttributes().getDistance().doubleValue() != -1.0d) {
            String distance = AppUtils.formatDistance(store.getAttributes().getDistance());
            if (!distance.isEmpty()) {
                this.kmCount.setText(distance.toLowerCase());
                this.kmCount.setVisibility(View.VISIBLE);
            } else {
                this.kmCount.setVisibility(View.GONE);
            }
        } else {
            this.kmCount.setVisibility(View.GONE);
        }
        // The card is shown last, which undoes a GONE left by an earlier bind with a null store.
        this.card.setVisibility(View.VISIBLE);
    }

    @Override // com.zenmefen.branches.BranchesView
    public void showStores(ArrayList<Store> stores) {
    }

    @Override // com.zenmefen.branches.BranchesView
    public void showError(String error) {
    }

    @Override // com.zenmefen.branches.BranchesView
    public void showUserLocation(LatLng latLng) {
    }

    @Override // com.zenmefen.branches.BranchesView
    public void selectBranch(int position, boolean animate) {
    }

    @Override // com.zenmefen.branches.BranchesView
    public void callStore(Store store) {
    }

    @Override // app.ui.components.ScreenContract
    public void setupViews() {
    }

    @Override // app.ui.components.ScreenContract
    public void setupFonts() {
    }

    @Override // app.ui.components.ScreenContract
    public void setupTranslations() {
    }

    @Override // app.ui.components.ScreenContract
    public void setPresenter(Object presenter) {
        this.presenter = (StoreListPresenter) presenter;
    }

    /** A list row: the cart expiry belongs to the host screen. */
    @Override
    public final void setCartExpiry() {
    }

    /** A list row: events are logged by the host screen. */
    @Override
    public final void logEvent(String name, HashMap attributes, String metricName, double metricValue) {
    }
}
