/*
 * Fetches an iframe token for one customer. Unlike most services here, the customer id comes
 * before the header map.
 */
package app.api2;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;

public interface LoyaltyIframeService {

    @GET("api/loyalty/customers/{customer_id}/iframe-token")
    Call<ResponseBody> getLoyaltyIframeToken(
            @Path("customer_id") String customerID,
            @HeaderMap Map<String, String> headers
    );

}
