/*
 * Reads CMS content: pages filtered by label, the list of sliders, and the slides of one slider.
 * Each call returns the raw body for the caller to parse.
 */
package app.api2;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CmsService {

    /**
     * When query is null, Retrofit leaves filter[label] out of the URL.
     */
    @GET("cms/pages")
    Call<ResponseBody> getCmsPages(
        @Query("filter[label]") String query,
        @HeaderMap Map<String, String> headers
    );

    @GET("cms/sliders")
    Call<ResponseBody> getSliders(
        @HeaderMap Map<String, String> headers
    );

    @GET("cms/sliders/{sliderId}/slides")
    Call<ResponseBody> getSliderSlides(
        @Path("sliderId") String sliderId,
        @HeaderMap Map<String, String> headers
    );

}
