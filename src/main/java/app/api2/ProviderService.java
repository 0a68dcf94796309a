package app.api2;

import com.ixravel.solosdk.api.models.requestbodies.AuthorizeProviderBody;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * A loyalty provider's sign-in step (the provider sends the customer a one-time code).
 */
public interface ProviderService {

    @POST("loyalties/providers/{provider_name}/authorize")
    Call<ResponseBody> authorizeProvider(
        @HeaderMap Map<String, String> headers,
        @Path("provider_name") String providerName,
        @Body AuthorizeProviderBody body
    );
}
