/*
 * Display contract that an order-tracking presenter drives. It covers loading state, titles and
 * messages, order and store lists, order items, status timelines, driver and phone details, and
 * map markers and routes, on top of ScreenContract. Every method except clearRoute is abstract, so
 * implementers must supply all the others.
 */
package app.menu.data;

import com.google.android.gms.maps.model.LatLng;
import com.ixravel.solosdk.api.models.kotlin.DeliveryDriver;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderHistory;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.Store;

import app.ui.components.ScreenContract;

import java.util.ArrayList;
import java.util.List;

public interface OrderTrackingView extends ScreenContract {
    void cancel();

    /** Removes the drawn route from the map; screens without a map keep this. */
    default void clearRoute() {
    }

    String getLabel2(String text);

    void hideLoading();

    void refresh();

    void setProgress(int progress);

    void showDriver(DeliveryDriver deliveryDriver);

    void showLoading();

    void showMarker(LatLng poolingLatLng, String address);

    void showMessage(String message);

    void showOrderHistory(OrderHistory orderHistory);

    void showOrderItems(OrderDetails orderDetails, ArrayList itemsList);

    void showOrderRoute(OrderDetails orderDetails, Store store, Address address);

    void showOrders(ArrayList orders, boolean more);

    void showPhone(String phone);

    /**
     * routeType is a boxed Integer, so callers may pass null and implementations must handle that
     * case.
     */
    void showRouteBetween(LatLng origin, LatLng destination, Integer routeType);

    void showStatusTimeline(OrderStatus orderStatus, List list);

    void showStores(ArrayList stores, boolean more);

    void showSubtitle(String actionText);

    void showTitle(String actionText);

    void updateOrderStatus(OrderDetails orderDetails, OrderStatus orderStatus);
}
