/*
 * Gets recently ordered items with headers only; no customer id appears in the path or the query.
 */
package app.api2;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;

public interface RecentOrderService {

    @GET("orders/recent-ordered-items")
    Call<ResponseBody> getRecentOrderedItems(
        @HeaderMap Map<String, String> headers
    );

}
