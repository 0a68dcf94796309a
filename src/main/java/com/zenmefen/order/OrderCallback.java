/*
 * Receives the results of the order screen's API requests, with kind choosing what each result
 * does and what target is. Kinds 0 to 9 work on a StoresPresenter, writing parsed data into its
 * fields and reporting through its view. The menu download started by MenuSyncTask uses kind 10
 * and the headers-taking onSuccess. Several kinds chain by sending new requests with a fresh
 * OrderCallback: order details (3) start the ratings summary (0), which starts the feedback fetch
 * (1) ending in showStatusHistory, and may start the driver lookup (5), which requests the
 * driver's bearings (6) for the map. Failures go to onError's branch for the same kind.
 */
package com.zenmefen.order;

import android.content.SharedPreferences;

import app.api.SoloApi;
import app.api2.OrderService;
import json.GsonProvider;
import logging.Logger2;
import realtime.AblyClientProvider;
import app.solo.PairResultCallback;
import app.solo.RequestHeaders;
import app.solo.ResultCallback;
import sorting.CategoryComparator;
import app.ui.actions2.SwitchedAction;

import com.google.android.gms.maps.model.LatLng;
import com.zenmefen.database.AppDatabase;
import com.zenmefen.utils.handler.ErrorHandler;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.Address;
import com.ixravel.solosdk.api.models.objects.Employee;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.objects.OrderFeedback;
import com.ixravel.solosdk.api.models.objects.OrderStatus;
import com.ixravel.solosdk.api.models.objects.OrderStatusType;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OrderCallback implements ResultCallback, PairResultCallback {
    /**
     * Selects the branch in both onError and onSuccess(Object). It also fixes what target must be,
     * since each branch casts it without checking.
     */
    public final int kind;
    /**
     * A StoresPresenter for kinds 0 to 9; for the menu download, the MenuSyncTask that started it.
     */
    public final Object target;

    public OrderCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // app.solo.ResultCallback
    public final void onError(Object obj) {
        switch (this.kind) {
            // The ratings summary failed, so the rating list is emptied and the status history
            // shows with no ratings.
            case 0:
                Logger2.log(obj);
                StoresPresenter storesPresenter = (StoresPresenter) this.target;
                ArrayList arrayList = storesPresenter.pendingAddresses;
                arrayList.clear();
                storesPresenter.view.showStatusHistory(storesPresenter.orderDetails.getOrderStatus(), arrayList);
                return;
            // The feedback fetch failed, so the history is shown with the ratings as the summary
            // left them, without the latest feedback's values.
            case 1:
                Logger2.log(obj);
                StoresPresenter storesPresenter2 = (StoresPresenter) this.target;
                storesPresenter2.view.showStatusHistory(storesPresenter2.orderDetails.getOrderStatus(), storesPresenter2.pendingAddresses);
                return;
            case 2:
                Logger2.log(obj);
                ((StoresPresenter) this.target).view.showErrorMessage(ErrorHandler.getErrorMessage(obj, SessionStore.getInstance().translate("unable_to_save_address"), null));
                return;
            case 3:
                Logger2.log(obj);
                ((StoresPresenter) this.target).view.showErrorMessage(ErrorHandler.getErrorMessage(obj, SessionStore.getInstance().translate("retrieving_order_details_error"), null));
                return;
            case 4:
                Logger2.log(obj);
                ((StoresPresenter) this.target).view.showErrorMessage(ErrorHandler.getErrorMessage(obj, "", SessionStore.getInstance().translate("retrieving_order_details_error")));
                return;
            case 5:
                Logger2.log(obj);
                return;
            case 6:
                Logger2.log(obj);
                return;
            case 7:
                Logger2.log(obj);
                ((StoresPresenter) this.target).view.showErrorMessage(ErrorHandler.getErrorMessage(obj, SessionStore.getInstance().translate("an_error_occurred"), null));
                return;
            case 8:
                Logger2.log(obj);
                ((StoresPresenter) this.target).view.showSuccessMessage(ErrorHandler.getErrorMessage(obj, SessionStore.getInstance().translate("cancel_order_not_allowed"), null));
                return;
            case 9:
                Logger2.log(obj);
                ((StoresPresenter) this.target).view.showErrorMessage(ErrorHandler.getErrorMessage(obj, "", SessionStore.getInstance().translate("we_do_not_deliver_to_your_area")));
                return;
            // Any kind above 9 reaches here, so target must be a MenuSyncTask, as for the kind 10
            // menu download. The headers-taking onSuccess also calls this, with an empty string,
            // when the body is not JSON.
            default:
                Logger2.log(obj.toString());
                MenuSyncTask menuSyncTask = (MenuSyncTask) this.target;
                menuSyncTask.presenter.view.showErrorMessage(SessionStore.getInstance().translate("an_error_occurred"));
                return;
        }
    }

    @Override // app.solo.PairResultCallback
    public void onSuccess(okhttp3.Headers headers, Object obj) {
        MenuSyncTask menuSyncTask = (MenuSyncTask) this.target;
        try {
            SharedPreferences.Editor edit = SessionStore.getInstance().preferences.edit();
            // The flag is written before the body is parsed, so it stays set even if parsing
            // fails.
            edit.putBoolean("reload_different_menu", true);
            edit.apply();
            // The last-modified value is stored only when the response has that header; otherwise
            // the stored value is left unchanged.
            if (headers.names().contains("last-modified")) {
                SessionStore.getInstance().setMenuCdnLastModified(headers.get("last-modified"));
            }
            StoresPresenter storesPresenter = menuSyncTask.presenter;
            JSONObject jSONObject = new JSONObject(obj.toString());
            Address address = menuSyncTask.address;
            // the downloaded menu is written to the database off the calling thread
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new MenuSyncTask(storesPresenter, jSONObject, AppDatabase.getInstance(), address));
            executor.shutdown();
        } catch (JSONException e) {
            e.printStackTrace();
            onError("");
        }
    }

    @Override // app.solo.ResultCallback
    public void onSuccess(Object obj) {
        // Only the default branch uses this: a store found for the address switches the session to
        // delivery.
        OrderType orderType = OrderType.DELIVERY;
        switch (this.kind) {
            // Ratings summary for the order: data becomes the presenter's pendingAddresses list of
            // Rating objects, then the order's feedback is requested with kind 1. The list is
            // cleared first, so a response without data leaves it empty.
            case 0:
                StoresPresenter storesPresenter = (StoresPresenter) this.target;
                ArrayList arrayList = storesPresenter.pendingAddresses;
                arrayList.clear();
                try {
                    JSONArray optJSONArray = new JSONObject(obj.toString()).optJSONArray("data");
                    if (optJSONArray != null) {
                        arrayList.addAll((Collection) GsonProvider.getGson().fromJson(optJSONArray.toString(), new RatingListToken().getType()));
                    }
                    SoloApi createRatingService = SoloApi.createRatingService();
                    String id2 = storesPresenter.orderDetails.getId();
                    OrderCallback orderCallback = new OrderCallback(storesPresenter, 1);
                    createRatingService.fetchRatings(id2, orderCallback);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed body goes to this object's own onError, which for kind 0 clears
                    // the list again and shows the history.
                    onError(e.getMessage());
                    return;
                }
            // Feedback for the order: data is a list of OrderFeedback, and included holds the
            // ratings they reference.
            case 1:
                StoresPresenter storesPresenter2 = (StoresPresenter) this.target;
                ArrayList arrayList2 = storesPresenter2.pendingAddresses;
                try {
                    JSONObject jSONObject = new JSONObject(obj.toString());
                    JSONArray optJSONArray2 = jSONObject.optJSONArray("data");
                    JSONArray optJSONArray3 = jSONObject.optJSONArray("included");
                    ArrayList arrayList3 = new ArrayList();
                    if (optJSONArray2 != null) {
                        arrayList3.addAll((Collection) GsonProvider.getGson().fromJson(optJSONArray2.toString(), new FeedbackListToken().getType()));
                    }
                    if (arrayList3.size() > 0) {
                        // the latest feedback's ratings are copied onto the matching rating topics
                        OrderFeedback orderFeedback = (OrderFeedback) arrayList3.get(arrayList3.size() - 1);
                        if (optJSONArray3 != null) {
                            for (int i = 0; i < optJSONArray3.length(); i++) {
                                Rating rating = GsonProvider.getGson().fromJson(optJSONArray3.getJSONObject(i).toString(), new RatingToken().getType());
                                // Only ratings listed by the latest feedback count. Each is
                                // matched to the first summary rating whose name equals its topic,
                                // ignoring case. Example: an included rating with topic "Food" and
                                // value 4 sets the summary entry named "food" to 4. Ratings with
                                // no matching name are dropped.
                                if (orderFeedback.getRatingIds().contains(rating.getId())) {
                                    Iterator it = arrayList2.iterator();
                                    while (it.hasNext()) {
                                        Rating rating2 = (Rating) it.next();
                                        if (rating.getAttributes().getTopic().equalsIgnoreCase(rating2.getAttributes().getName())) {
                                            rating2.getAttributes().setRating(rating.getAttributes().getRating());
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Shown even when there was no feedback or no included ratings, with the
                    // summary ratings unchanged.
                    storesPresenter2.view.showStatusHistory(storesPresenter2.orderDetails.getOrderStatus(), arrayList2);
                    return;
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    onError(e2.getMessage());
                    return;
                }
            case 2:
                ((StoresPresenter) this.target).loadSavedAddresses(true);
                return;
            // Order details: the body must already be a JSONObject, or the details error shows. On
            // success this branch starts several follow-up requests before the details are
            // displayed.
            case 3:
                StoresPresenter storesPresenter3 = (StoresPresenter) this.target;
                OrderView orderView = storesPresenter3.view;
                if (!(obj instanceof JSONObject)) {
                    orderView.showErrorMessage(SessionStore.getInstance().translate("retrieving_order_details_error"));
                    return;
                }
                try {
                    storesPresenter3.orderDetails = OrderDetails.parse(((JSONObject) obj).getJSONObject("data"));
                    // orderStatus is kept separately from orderDetails; the driver check below
                    // reads it.
                    storesPresenter3.orderStatus = storesPresenter3.orderDetails.getOrderStatus();
                    AblyClientProvider.AnalyticsManager.getInstance().trackOrder(storesPresenter3.orderDetails.getId(), new SwitchedAction(storesPresenter3, 26));
                    storesPresenter3.fetchOrderStatus();
                    // Starts the kind 0 then kind 1 chain that ends in showStatusHistory.
                    if (storesPresenter3.orderDetails != null) {
                        SoloApi createRatingService2 = SoloApi.createRatingService();
                        OrderCallback orderCallback2 = new OrderCallback(storesPresenter3, 0);
                        String id3 = storesPresenter3.orderDetails.getId();
                        createRatingService2.fetchRatingsSummary(id3, orderCallback2);
                    }
                    // A driver already held on the presenter is not looked up again. A status
                    // sequence from DELIVERY_IN_PROGRESS to ARRIVED_AT_CUSTOMER, inclusive at both
                    // ends, requests the order's employees with role driver using kind 5. A status
                    // outside that range, or no status, skips the request.
                    if (storesPresenter3.employee == null) {
                        OrderStatus orderStatus = storesPresenter3.orderStatus;
                        // the driver is only looked up while the order is on its way
                        if (orderStatus != null && orderStatus.getSequence() >= OrderStatusType.DELIVERY_IN_PROGRESS.getValue() && storesPresenter3.orderStatus.getSequence() <= OrderStatusType.ARRIVED_AT_CUSTOMER.getValue()) {
                            SoloApi createRatingService3 = SoloApi.createRatingService();
                            String id4 = storesPresenter3.orderDetails.getId();
                            OrderCallback orderCallback3 = new OrderCallback(storesPresenter3, 5);
                            createRatingService3.enqueue(((OrderService) createRatingService3.service).getOrderEmployees(RequestHeaders.instance.buildJsonHeaders(), id4, "driver"), orderCallback3);
                        }
                    }
                    // The details show at once, without waiting for the ratings or driver requests
                    // started above.
                    orderView.showOrderDetails(storesPresenter3.orderDetails);
                    return;
                } catch (JSONException e3) {
                    e3.printStackTrace();
                    orderView.showErrorMessage(SessionStore.getInstance().translate("retrieving_order_details_error"));
                    return;
                }
            // Store response: the store parsed from data goes to applyDeliveryOption. A
            // non-JSONObject body or a missing data key shows the details error.
            case 4:
                StoresPresenter storesPresenter4 = (StoresPresenter) this.target;
                if (!(obj instanceof JSONObject)) {
                    storesPresenter4.view.showErrorMessage(SessionStore.getInstance().translate("retrieving_order_details_error"));
                    return;
                }
                try {
                    storesPresenter4.applyDeliveryOption(Store.parseStore(((JSONObject) obj).getJSONObject("data")));
                    return;
                } catch (JSONException e4) {
                    e4.printStackTrace();
                    storesPresenter4.view.showErrorMessage(SessionStore.getInstance().translate("retrieving_order_details_error"));
                    return;
                }
            // Order employees: each employee whose roles contain driver becomes the presenter's
            // employee and triggers a kind 6 request for its bearings. With several drivers, each
            // overwrites the previous one and sends its own request. Non-JSONObject bodies and
            // parse errors are ignored.
            case 5:
                if (obj instanceof JSONObject) {
                    try {
                        JSONArray jSONArray = ((JSONObject) obj).getJSONArray("data");
                        for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                            Employee parse = Employee.parse(jSONArray.getJSONObject(i2));
                            if (parse.getRoles().contains("driver")) {
                                StoresPresenter storesPresenter5 = (StoresPresenter) this.target;
                                storesPresenter5.employee = parse;
                                SoloApi createRatingService4 = SoloApi.createRatingService();
                                String id5 = storesPresenter5.employee.getId();
                                OrderCallback orderCallback4 = new OrderCallback(storesPresenter5, 6);
                                createRatingService4.enqueue(((OrderService) createRatingService4.service).getEmployeeBearings(RequestHeaders.instance.buildJsonHeaders(), id5), orderCallback4);
                            }
                        }
                        return;
                    } catch (JSONException e5) {
                        e5.printStackTrace();
                        return;
                    }
                }
                return;
            // Driver bearings: data.attributes must hold lat and long, and the point is shown on
            // the map. Any failure, including a missing key, is only printed.
            case 6:
                try {
                    JSONObject jSONObject2 = new JSONObject(obj.toString());
                    JSONObject optJSONObject = jSONObject2.getJSONObject("data").getJSONObject("attributes");
                    LatLng latLng = new LatLng(optJSONObject.getDouble("lat"), optJSONObject.getDouble("long"));
                    ((StoresPresenter) this.target).view.showLocation(latLng);
                    return;
                } catch (Exception e6) {
                    e6.printStackTrace();
                    return;
                }
            // Order statuses: the presenter's items list is refilled from data, sorted with
            // CategoryComparator kind 29 and shown. The list is cleared only after data is found,
            // so a body without data leaves the old list in place.
            case 7:
                StoresPresenter storesPresenter6 = (StoresPresenter) this.target;
                ArrayList arrayList4 = storesPresenter6.items;
                if (obj instanceof JSONObject) {
                    try {
                        JSONArray jSONArray2 = ((JSONObject) obj).getJSONArray("data");
                        arrayList4.clear();
                        for (int i3 = 0; i3 < jSONArray2.length(); i3++) {
                            arrayList4.add(OrderStatus.parse(jSONArray2.getJSONObject(i3)));
                        }
                        Collections.sort(arrayList4, new CategoryComparator(29));
                        storesPresenter6.view.showOrderStatuses(arrayList4);
                        return;
                    } catch (JSONException e7) {
                        e7.printStackTrace();
                        return;
                    }
                }
                return;
            // The cancellation succeeded; only a translated confirmation is shown.
            case 8:
                StoresPresenter storesPresenter7 = (StoresPresenter) this.target;
                storesPresenter7.view.showSuccessMessage(SessionStore.getInstance().translate("order_cancelled"));
                return;
            // Store lookup for an address; kind 9's error branch shows the same no-delivery text.
            // data may be one store object, or an array whose first store is taken; an empty array
            // means no store delivers there. Any other data type returns silently.
            default:
                StoresPresenter storesPresenter8 = (StoresPresenter) this.target;
                OrderView orderView2 = storesPresenter8.view;
                try {
                    Object obj2 = new JSONObject(obj.toString()).get("data");
                    if (obj2 instanceof JSONObject) {
                        SessionStore.getInstance().setOrderType(orderType);
                        // Choosing a store sets the order type and the session store, clears
                        // selectedAddress and loads the store's menu. The array branch below
                        // repeats these steps in the same order.
                        storesPresenter8.selectedStore = Store.parseStore((JSONObject) obj2);
                        SessionStore.getInstance().setOrderStore(storesPresenter8.selectedStore);
                        storesPresenter8.selectedAddress = null;
                        storesPresenter8.loadMenuForStore();
                        return;
                    }
                    if (!(obj2 instanceof JSONArray)) {
                        return;
                    }
                    JSONArray jSONArray3 = (JSONArray) obj2;
                    if (jSONArray3.length() <= 0) {
                        orderView2.showErrorMessage(SessionStore.getInstance().translate("we_do_not_deliver_to_your_area"));
                        return;
                    }
                    SessionStore.getInstance().setOrderType(orderType);
                    storesPresenter8.selectedStore = Store.parseStore(jSONArray3.getJSONObject(0));
                    SessionStore.getInstance().setOrderStore(storesPresenter8.selectedStore);
                    storesPresenter8.selectedAddress = null;
                    storesPresenter8.loadMenuForStore();
                    return;
                } catch (JSONException e8) {
                    e8.printStackTrace();
                    orderView2.showErrorMessage(SessionStore.getInstance().translate("we_do_not_deliver_to_your_area"));
                    return;
                }
        }
    }
}
