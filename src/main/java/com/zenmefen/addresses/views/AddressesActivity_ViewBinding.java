/*
 * Fills the address screen's 19 bound view fields from the activity's layout by id and clears them
 * all on unbind. Each lookup uses the same id as the matching @BindView in AddressesActivity, so
 * renaming an id means changing the layout, the annotation and this class together.
 */
package com.zenmefen.addresses.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import binding.ViewFinder;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;
import com.zenmefen.R;

public class AddressesActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null value afterwards marks the bindings as cleared.
     */
    private AddressesActivity target;

    /**
     * Annotated to run on the UI thread because it reads views; source is the view that holds the
     * layout.
     */
    @UiThread
    public AddressesActivity_ViewBinding(AddressesActivity target, View source) {
        this.target = target;
        // back alone uses the combined find-and-cast call; every other field is found with
        // findRequiredView and then cast with castView to the field's declared type.
        target.back = ViewFinder.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageButton.class);
        target.clear = ViewFinder.castView(ViewFinder.findRequiredView(R.id.clear, source, "field 'clear'"), R.id.clear, "field 'clear'", ImageButton.class);
        target.title = ViewFinder.castView(ViewFinder.findRequiredView(R.id.title, source, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        target.searchedPlacesLabel = ViewFinder.castView(ViewFinder.findRequiredView(R.id.searchedPlacesLabel, source, "field 'searchedPlacesLabel'"), R.id.searchedPlacesLabel, "field 'searchedPlacesLabel'", TextView.class);
        target.currentLocationLabel = ViewFinder.castView(ViewFinder.findRequiredView(R.id.currentLocationLabel, source, "field 'currentLocationLabel'"), R.id.currentLocationLabel, "field 'currentLocationLabel'", TextView.class);
        target.currentLocation = ViewFinder.castView(ViewFinder.findRequiredView(R.id.currentLocation, source, "field 'currentLocation'"), R.id.currentLocation, "field 'currentLocation'", TextView.class);
        target.addAddress = ViewFinder.castView(ViewFinder.findRequiredView(R.id.addAddress, source, "field 'addAddress'"), R.id.addAddress, "field 'addAddress'", TextView.class);
        target.homeAddressesLabel = ViewFinder.castView(ViewFinder.findRequiredView(R.id.homeAddressesLabel, source, "field 'homeAddressesLabel'"), R.id.homeAddressesLabel, "field 'homeAddressesLabel'", TextView.class);
        target.workAddressesLabel = ViewFinder.castView(ViewFinder.findRequiredView(R.id.workAddressesLabel, source, "field 'workAddressesLabel'"), R.id.workAddressesLabel, "field 'workAddressesLabel'", TextView.class);
        target.otherAddressesLabel = ViewFinder.castView(ViewFinder.findRequiredView(R.id.otherAddressesLabel, source, "field 'otherAddressesLabel'"), R.id.otherAddressesLabel, "field 'otherAddressesLabel'", TextView.class);
        target.addressesContinue = ViewFinder.castView(ViewFinder.findRequiredView(R.id.addressesContinue, source, "field 'addressesContinue'"), R.id.addressesContinue, "field 'addressesContinue'", TextView.class);
        // Field names and ids are not always in the same form: searchedPlaces comes from
        // searched_places, and the three recycler views come from their snake_case ids.
        target.search = ViewFinder.castView(ViewFinder.findRequiredView(R.id.search, source, "field 'search'"), R.id.search, "field 'search'", EditText.class);
        target.searchedPlaces = ViewFinder.castView(ViewFinder.findRequiredView(R.id.searched_places, source, "field 'searchedPlaces'"), R.id.searched_places, "field 'searchedPlaces'", RecyclerView.class);
        target.homeAddressesRecyclerView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.home_addresses_recycler_view, source, "field 'homeAddressesRecyclerView'"), R.id.home_addresses_recycler_view, "field 'homeAddressesRecyclerView'", RecyclerView.class);
        target.workAddressesRecyclerView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.work_addresses_recycler_view, source, "field 'workAddressesRecyclerView'"), R.id.work_addresses_recycler_view, "field 'workAddressesRecyclerView'", RecyclerView.class);
        target.otherAddressesRecyclerView = ViewFinder.castView(ViewFinder.findRequiredView(R.id.other_addresses_recycler_view, source, "field 'otherAddressesRecyclerView'"), R.id.other_addresses_recycler_view, "field 'otherAddressesRecyclerView'", RecyclerView.class);
        // The two cards are bound as MaterialCardView so that the activity can set the stroke
        // width and colour on the current-location card.
        target.currentLocationContainer = ViewFinder.castView(ViewFinder.findRequiredView(R.id.currentLocationContainer, source, "field 'currentLocationContainer'"), R.id.currentLocationContainer, "field 'currentLocationContainer'", MaterialCardView.class);
        target.addAddressContainer = ViewFinder.castView(ViewFinder.findRequiredView(R.id.addAddressContainer, source, "field 'addAddressContainer'"), R.id.addAddressContainer, "field 'addAddressContainer'", MaterialCardView.class);
        target.currentLocationIcon = ViewFinder.castView(ViewFinder.findRequiredView(R.id.currentLocationIcon, source, "field 'currentLocationIcon'"), R.id.currentLocationIcon, "field 'currentLocationIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds target null and throws IllegalStateException.
        AddressesActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields so that this check works; the resets that follow, in
        // the constructor's order, release the activity's references to all 19 views.
        this.target = null;
        target.back = null;
        target.clear = null;
        target.title = null;
        target.searchedPlacesLabel = null;
        target.currentLocationLabel = null;
        target.currentLocation = null;
        target.addAddress = null;
        target.homeAddressesLabel = null;
        target.workAddressesLabel = null;
        target.otherAddressesLabel = null;
        target.addressesContinue = null;
        target.search = null;
        target.searchedPlaces = null;
        target.homeAddressesRecyclerView = null;
        target.workAddressesRecyclerView = null;
        target.otherAddressesRecyclerView = null;
        target.currentLocationContainer = null;
        target.addAddressContainer = null;
        target.currentLocationIcon = null;
    }
}
