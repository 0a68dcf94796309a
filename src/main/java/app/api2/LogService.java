/*
 * Posts a JsonObject built by the caller to logs, with the caller's headers, and returns the raw
 * response body.
 */
package app.api2;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface LogService {

    @POST("logs")
    Call<ResponseBody> postLogs(
        @HeaderMap Map<String, String> headers,
        @Body JsonObject body
    );

}
