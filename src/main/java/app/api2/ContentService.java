package app.api2;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

/**
 * A JSON file the app reads from an absolute URL (the content CDN), unsigned.
 */
public interface ContentService {

    @GET
    @Headers("noHmac: true")
    Call<ResponseBody> fetchUrl(@Url String url);
}
