/*
 * Deletes one notification, picked by the id in the path, and returns the raw reply.
 */
package app.api2;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;

/**
 * Removes one of the customer's notifications.
 */
public interface NotificationsService {

    /**
     * Uses the same notifications path that SoloService.getNotification reads.
     */
    @DELETE("notifications/{notification}")
    Call<ResponseBody> deleteNotification(
        @HeaderMap Map<String, String> headers,
        @Path("notification") String notificationId
    );
}
