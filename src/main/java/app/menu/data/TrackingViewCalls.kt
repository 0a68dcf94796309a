package app.menu.data

import app.ui.components.BaseHostFragment
import com.ixravel.solosdk.api.models.kotlin.DeliveryDriver
import com.ixravel.solosdk.api.models.objects.Address
import com.ixravel.solosdk.api.models.objects.OrderDetails
import com.ixravel.solosdk.api.models.objects.OrderStatus
import com.ixravel.solosdk.api.models.objects.Store
import com.google.android.gms.maps.model.LatLng

// OrderTrackingPresenter.view is the tracking screen held as its fragment (it must be an OrderTrackingView
// too, the presenter's constructor casts it); the presenter's callbacks call the screen's OrderTrackingView
// members on it. An error reaches the screen as its message.

private val BaseHostFragment.trackingView: OrderTrackingView get() = this as OrderTrackingView

fun BaseHostFragment.showDriver(driver: DeliveryDriver) = trackingView.showDriver(driver)
fun BaseHostFragment.showPhone(phone: String) = trackingView.showPhone(phone)
fun BaseHostFragment.setProgress(progress: Int) = trackingView.setProgress(progress)
fun BaseHostFragment.showError(message: String) = trackingView.showMessage(message)
fun BaseHostFragment.showOrderItems(order: OrderDetails, items: ArrayList<*>) = trackingView.showOrderItems(order, items)
fun BaseHostFragment.showOrderRoute(order: OrderDetails, store: Store?, address: Address?) =
    trackingView.showOrderRoute(order, store, address)
fun BaseHostFragment.updateOrderStatus(order: OrderDetails, status: OrderStatus?) = trackingView.updateOrderStatus(order, status)
fun BaseHostFragment.showStores(statuses: ArrayList<*>, more: Boolean) = trackingView.showStores(statuses, more)
// The driver's position on the map: the route from the order's address to the driver, with the eta.
fun BaseHostFragment.showDriverLocation(origin: LatLng, driver: LatLng, eta: Int?) = trackingView.showRouteBetween(origin, driver, eta)
fun BaseHostFragment.showStatusTimeline(status: OrderStatus?, list: List<*>) = trackingView.showStatusTimeline(status, list)

/** The order tracking presenter, under the name its response callbacks give it. */
typealias OrderDetailsController = OrderTrackingPresenter
