package app.api2;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Path;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;

/**
 * Retrofit interface for application endpoints.
 */
public interface ApplicationService {

    /**
     * Sends the fixed header noHmac: true along with every header in the map.
     */
    @GET("applications?include=concept,popup")
    @Headers("noHmac: true")
    Call<ResponseBody> getApplications(
        @HeaderMap Map<String, String> headers
    );

    /**
     * One application by its id, with its concept and popup; the splash asks for it before any
     * header set exists.
     */
    @GET("applications/{application_id}?include=concept,popup")
    Call<ResponseBody> getApplication(
        @Path("application_id") String applicationId
    );
}
