/*
 * Requests prayer times for a point. Longitude is declared before latitude, so the arguments must
 * be passed in that order.
 */
package app.api2;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Query;

public interface PrayerTimesService {

    @GET("prayer-times")
    Call<ResponseBody> getPrayerTimes(
        @HeaderMap Map<String, String> headers,
        @Query("longitude") String longitude,
        @Query("latitude") String latitude
    );
}
