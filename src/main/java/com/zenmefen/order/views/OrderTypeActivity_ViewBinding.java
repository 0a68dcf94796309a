/*
 * Binds the order type screen's views, which include the address sections, the search box, the
 * stores list, the tab layout, the sliding panel and the map container. Each view is found by id
 * under the root view, cast to the target field's type, and assigned directly onto the activity.
 * Every assignment uses the same finder helper, with a label naming the field it fills. The
 * constructor does all the binding, and the empty unbind leaves every field set.
 */
package com.zenmefen.order.views;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.zenmefen.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import binding.ViewFinder;

/**
 * Adding, renaming or retyping a field on the activity needs a matching change here: the id, the
 * label text and the cast class.
 */
public class OrderTypeActivity_ViewBinding implements Unbinder {

  /**
   * Assigns each field in turn from the same root view, and the order of the assignments does not
   * matter because no line reads another's result.
   */
  public OrderTypeActivity_ViewBinding(OrderTypeActivity target, View source) {
    // Only this first field uses the combined find-and-cast helper, with the root view before the
    // id. Every later line calls findRequiredView with the id first and then castView.
    target.close = ((ImageButton) (ViewFinder.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageButton.class)));
    target.message = ((TextView) (ViewFinder.castView(ViewFinder.findRequiredView(R.id.message, source, "field 'message'"), R.id.message, "field 'message'", TextView.class)));
    target.currentLocationLabel = ((TextView) (ViewFinder.castView(ViewFinder.findRequiredView(R.id.current_location_label, source, "field 'currentLocationLabel'"), R.id.current_location_label, "field 'currentLocationLabel'", TextView.class)));
    target.currentLocation = ((TextView) (ViewFinder.castView(ViewFinder.findRequiredView(R.id.current_location, source, "field 'currentLocation'"), R.id.current_location, "field 'currentLocation'", TextView.class)));
    target.addAddress = ((TextView) (ViewFinder.castView(ViewFinder.findRequiredView(R.id.add_address, source, "field 'addAddress'"), R.id.add_address, "field 'addAddress'", TextView.class)));
    // The home, work and other sections each get their own label here and their own RecyclerView
    // further down, one label and list per section.
    target.homeAddressesLabel = ((TextView) (ViewFinder.castView(ViewFinder.findRequiredView(R.id.home_addresses_label, source, "field 'homeAddressesLabel'"), R.id.home_addresses_label, "field 'homeAddressesLabel'", TextView.class)));
    target.workAddressesLabel = ((TextView) (ViewFinder.castView(ViewFinder.findRequiredView(R.id.work_addresses_label, source, "field 'workAddressesLabel'"), R.id.work_addresses_label, "field 'workAddressesLabel'", TextView.class)));
    target.otherAddressesLabel = ((TextView) (ViewFinder.castView(ViewFinder.findRequiredView(R.id.other_addresses_label, source, "field 'otherAddressesLabel'"), R.id.other_addresses_label, "field 'otherAddressesLabel'", TextView.class)));
    // Both continue controls are bound as TextView, not as buttons, so the activity's fields must
    // be TextView or a supertype of it.
    target.addressesContinue = ((TextView) (ViewFinder.castView(ViewFinder.findRequiredView(R.id.addresses_continue, source, "field 'addressesContinue'"), R.id.addresses_continue, "field 'addressesContinue'", TextView.class)));
    target.storesContinue = ((TextView) (ViewFinder.castView(ViewFinder.findRequiredView(R.id.stores_continue, source, "field 'storesContinue'"), R.id.stores_continue, "field 'storesContinue'", TextView.class)));
    target.tabLayout = ((TabLayout) (ViewFinder.castView(ViewFinder.findRequiredView(R.id.tab_layout, source, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'", TabLayout.class)));
    target.addressesNestedScrollView = ((NestedScrollView) (ViewFinder.castView(ViewFinder.findRequiredView(R.id.addresses_nested_scroll_view, source, "field 'addressesNestedScrollView'"), R.id.addresses_nested_scroll_view, "field 'addressesNestedScrollView'", NestedScrollView.class)));
    // The sliding panel is cast to the third-party SlidingUpPanelLayout type, so the layout must
    // use that class at this id.
    target.slidingPanel = ((SlidingUpPanelLayout) (ViewFinder.castView(ViewFinder.findRequiredView(R.id.sliding_panel, source, "field 'slidingPanel'"), R.id.sliding_panel, "field 'slidingPanel'", SlidingUpPanelLayout.class)));
    target.confirmLocation = ((MaterialButton) (ViewFinder.castView(ViewFinder.findRequiredView(R.id.confirm_location, source, "field 'confirmLocation'"), R.id.confirm_location, "field 'confirmLocation'", MaterialButton.class)));
    // The map container is bound as a ConstraintLayout and the delivery location as a
    // RelativeLayout, so changing either layout type breaks these casts.
    target.mapContainer = ((ConstraintLayout) (ViewFinder.castView(ViewFinder.findRequiredView(R.id.map_container, source, "field 'mapContainer'"), R.id.map_container, "field 'mapContainer'", ConstraintLayout.class)));
    target.deliveryLocation = ((RelativeLayout) (ViewFinder.castView(ViewFinder.findRequiredView(R.id.delivery_location, source, "field 'deliveryLocation'"), R.id.delivery_location, "field 'deliveryLocation'", RelativeLayout.class)));
    // Here marker is an ImageView from the layout, not a map Marker as in the tracking activity.
    target.marker = ((ImageView) (ViewFinder.castView(ViewFinder.findRequiredView(R.id.marker, source, "field 'marker'"), R.id.marker, "field 'marker'", ImageView.class)));
    target.currentLocationIcon = ((ImageView) (ViewFinder.castView(ViewFinder.findRequiredView(R.id.current_location_icon, source, "field 'currentLocationIcon'"), R.id.current_location_icon, "field 'currentLocationIcon'", ImageView.class)));
    target.searchIcon = ((ImageView) (ViewFinder.castView(ViewFinder.findRequiredView(R.id.search_icon, source, "field 'searchIcon'"), R.id.search_icon, "field 'searchIcon'", ImageView.class)));
    target.clear = ((ImageView) (ViewFinder.castView(ViewFinder.findRequiredView(R.id.clear, source, "field 'clear'"), R.id.clear, "field 'clear'", ImageView.class)));
    // The four recycler views are bound without any setup, so layout managers and adapters have to
    // be attached by the activity.
    target.homeAddressesRecyclerView = ((RecyclerView) (ViewFinder.castView(ViewFinder.findRequiredView(R.id.home_addresses_recycler_view, source, "field 'homeAddressesRecyclerView'"), R.id.home_addresses_recycler_view, "field 'homeAddressesRecyclerView'", RecyclerView.class)));
    target.workAddressesRecyclerView = ((RecyclerView) (ViewFinder.castView(ViewFinder.findRequiredView(R.id.work_addresses_recycler_view, source, "field 'workAddressesRecyclerView'"), R.id.work_addresses_recycler_view, "field 'workAddressesRecyclerView'", RecyclerView.class)));
    target.otherAddressesRecyclerView = ((RecyclerView) (ViewFinder.castView(ViewFinder.findRequiredView(R.id.other_addresses_recycler_view, source, "field 'otherAddressesRecyclerView'"), R.id.other_addresses_recycler_view, "field 'otherAddressesRecyclerView'", RecyclerView.class)));
    target.storesRecyclerView = ((RecyclerView) (ViewFinder.castView(ViewFinder.findRequiredView(R.id.stores_recycler_view, source, "field 'storesRecyclerView'"), R.id.stores_recycler_view, "field 'storesRecyclerView'", RecyclerView.class)));
    // The two containers are MaterialCardView while the search container below is the plain
    // androidx CardView, so each cast has to keep its own class.
    target.currentLocationContainer = ((MaterialCardView) (ViewFinder.castView(ViewFinder.findRequiredView(R.id.current_location_container, source, "field 'currentLocationContainer'"), R.id.current_location_container, "field 'currentLocationContainer'", MaterialCardView.class)));
    target.addAddressContainer = ((MaterialCardView) (ViewFinder.castView(ViewFinder.findRequiredView(R.id.add_address_container, source, "field 'addAddressContainer'"), R.id.add_address_container, "field 'addAddressContainer'", MaterialCardView.class)));
    target.searchContainer = ((CardView) (ViewFinder.castView(ViewFinder.findRequiredView(R.id.search_container, source, "field 'searchContainer'"), R.id.search_container, "field 'searchContainer'", CardView.class)));
    // The search field is bound as an AutoCompleteTextView, so the activity field needs that type
    // or a supertype of it.
    target.search = ((AutoCompleteTextView) (ViewFinder.castView(ViewFinder.findRequiredView(R.id.search, source, "field 'search'"), R.id.search, "field 'search'", AutoCompleteTextView.class)));
  }

  /**
   * Releases nothing, so the activity still holds every view after unbinding.
   */
  @Override
  public void unbind() {
  }
}
