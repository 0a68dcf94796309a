/*
 * Declares three customer endpoints on the shared Retrofit client, each taking the caller's
 * headers as a map and returning the raw response body for the caller to parse.
 */
package app.api2;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.requestbodies.AuthorizeProviderBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerAddressBody;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * The customer calls the favourites toggle, the address editor and the loyalty provider's sign-in
 * make through the shared client.
 */
public interface ApiService {

    /**
     * The item to add travels in the JSON body, and customer_id fills the path segment.
     */
    @POST("customers/{customer_id}/favorites/items")
    Call<ResponseBody> addFavorite(
        @HeaderMap Map<String, String> headers,
        @Path("customer_id") String customerId,
        @Body JsonObject body
    );

    /**
     * Both ids go into the path, and Retrofit URL-encodes each one, so a slash inside an id cannot
     * add a segment.
     */
    @PUT("customers/{customerId}/addresses/{addressId}")
    Call<ResponseBody> updateCustomerAddress(
        @HeaderMap Map<String, String> headers,
        @Path("customerId") String customerId,
        @Path("addressId") String addressId,
        @Body UpdateCustomerAddressBody body
    );

    /**
     * Same path and body type as ProviderService.authorizeProvider, so both interfaces reach one
     * endpoint.
     */
    @POST("loyalties/providers/{provider_name}/authorize")
    Call<ResponseBody> authorizeProvider(
        @HeaderMap Map<String, String> headers,
        @Path("provider_name") String providerName,
        @Body AuthorizeProviderBody body
    );
}
