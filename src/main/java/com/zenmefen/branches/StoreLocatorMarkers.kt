package com.zenmefen.branches

import android.view.LayoutInflater
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.ixravel.solosdk.api.models.objects.Store
import com.zenmefen.main.MainActivity
import com.zenmefen.ordertype.R
import com.zenmefen.utils.helper.AppHelper
import com.zenmefen.utils.helper.SessionStore
import app.util2.AppUtils
import views.ViewUtils
import java.util.Locale

/*
 * The store locator's two map steps that StoreLocatorFragment calls on AppHelper, written from the screen's twins:
 * the branches screen (BranchesActivity.showStores / selectBranch) and the checkout map (StoreMapReadyCallback's
 * marker_store_new marker with its "(x) away" text). Kept beside their only caller; AppHelper's owner may move them in.
 */

/**
 * The loaded stores on the locator map (StoreLocatorFragment.showStores): the list is redrawn; with a map, the old
 * store markers are removed and one marker per store is added, titled with its index in the list (the marker tap
 * and selectBranch read it back), with the non-selected circle, anchored at its bottom centre. [title] and
 * [presenter] are what the screen hands over; the markers need neither.
 */
fun AppHelper.showStoresOnMapForStores(
    fragment: StoreLocatorFragment,
    title: String,
    stores: ArrayList<Store>,
    activity: MainActivity,
    presenter: StoreListPresenter?
) {
    fragment.storesAdapter?.notifyDataSetChanged()
    val map = fragment.map ?: return
    for (old in fragment.markers) {
        (old as Marker).remove()
    }
    fragment.markers.clear()
    for (i in stores.indices) {
        val store = stores[i]
        val options = MarkerOptions()
            .title(i.toString())
            .position(LatLng(store.attributes.lat, store.attributes.lng))
            .anchor(0.5f, 1f)
        val marker = map.addMarker(options) ?: continue
        setUpMarker(marker, activity, R.drawable.store_non_selected_circle)
        fragment.markers.add(marker)
    }
}

/**
 * The selected store's marker (StoreLocatorFragment.selectBranch): drawn from marker_store_new, whose text shows how
 * far the store is ("km_away", "(x) away", lower case, as on the checkout map). [flag] is not read: the only call
 * passes false and nothing tells what true would change.
 */
fun AppHelper.setUpStoreMarkerInformation(marker: Marker, store: Store, activity: MainActivity, flag: Boolean) {
    val view = LayoutInflater.from(activity).inflate(R.layout.marker_store_new, null)
    val distance = store.attributes.distance
    if (distance != null) {
        val template = SessionStore.getInstance().getTranslations("km_away", "(x) away")
        view.findViewById<android.widget.TextView>(R.id.kmAway)?.text =
            template.replace("(x)", AppUtils.formatDistance(distance)).lowercase(Locale.getDefault())
    }
    marker.setIcon(BitmapDescriptorFactory.fromBitmap(ViewUtils.createBitmapFromView(activity, view)))
}
