/*
 * Declares the post-sign-in reads: orders, favourites and one notification, each returning the raw
 * body.
 */
package app.api2;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * What the app loads for a customer right after sign-in, and one notification.
 */
public interface SoloService {

    /**
     * Retrofit leaves out the sort parameter when it is null, but the int size is always sent.
     */
    @GET("customers/{customer_id}/orders")
    Call<ResponseBody> getCustomerOrders(
        @HeaderMap Map<String, String> headers,
        @Path("customer_id") String customerId,
        @Query("sort") String sort,
        @Query("size") int size
    );

    /**
     * The customer's favourite items, one page.
     */
    @GET("customers/{customer_id}/favorites/items")
    Call<ResponseBody> getCustomerDetails(
        @HeaderMap Map<String, String> headers,
        @Path("customer_id") String customerId,
        @Query("page") String page
    );

    /**
     * Reads the notification with GET at the same path NotificationsService deletes with DELETE.
     */
    @GET("notifications/{notification}")
    Call<ResponseBody> getNotification(
        @HeaderMap Map<String, String> headers,
        @Path("notification") String notificationId
    );
}
