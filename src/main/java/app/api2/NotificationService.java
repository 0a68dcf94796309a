/*
 * Lists notifications by page and reads or deletes one by id. It also updates a set of
 * notifications chosen through filter[id], using a PUT with no body.
 */
package app.api2;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NotificationService {

    @GET("notifications")
    Call<ResponseBody> getNotifications(
        @Query("page") String pageNo,
        @HeaderMap Map<String, String> headers
    );

    @PUT("notifications")
    Call<ResponseBody> updateNotifications(
        @HeaderMap Map<String, String> headers,
        @Query("filter[id]") String notificationIds
    );

    @GET("notifications/{notification}")
    Call<ResponseBody> getNotification(
        @HeaderMap Map<String, String> headers,
        @Path("notification") String notificationId
    );

    @DELETE("notifications/{notification}")
    Call<ResponseBody> deleteNotification(
        @HeaderMap Map<String, String> headers,
        @Path("notification") String notificationId
    );

}
