/*
 * Registers and updates push-notification devices, reads a publishable key, and fetches arbitrary
 * URLs. The two URL fetches are identical: each resolves a full or relative URL against the base
 * URL and adds the fixed header noHmac: true.
 */
package app.api2;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface PushDeviceService {

    @GET
    @Headers("noHmac: true")
    Call<ResponseBody> fetchByUrl(
        @Url String url
    );

    /**
     * The device id comes first, then the headers and the JSON body. registerPushDevice posts to
     * the collection path without an id.
     */
    @PUT("push-notifications/devices/{device_id}")
    Call<ResponseBody> updatePushDevice(
        @Path("device_id") String deviceId,
        @HeaderMap Map<String, String> headers,
        @Body JsonObject body
    );

    @GET
    @Headers("noHmac: true")
    Call<ResponseBody> fetchByUrlUnsigned(
        @Url String url
    );

    @POST("push-notifications/devices")
    Call<ResponseBody> registerPushDevice(
        @HeaderMap Map<String, String> headers,
        @Body JsonObject body
    );

    @GET("integration-options/moyasar/publishable-key")
    Call<ResponseBody> getMoyasarPublishableKey(
        @HeaderMap Map<String, String> headers
    );

}
