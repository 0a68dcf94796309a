/*
 * Declares coupon calls: guest coupons listed with their promotion, a claim posted as a
 * JsonObject, and promotion validation. Each takes a header map built by the caller.
 */
package app.api2;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Retrofit interface for coupon/promotion endpoints.
 */
public interface CouponService {

    @GET("guest-digital-coupons?include=promotion")
    Call<ResponseBody> getGuestCoupons(
        @HeaderMap Map<String, String> headers
    );

    /**
     * The fixed query string already carries include and is-eligible, so the request needs only
     * the headers and the body.
     */
    @POST("digital-coupons?include=promotion&is-eligible=false")
    Call<ResponseBody> claimCyteRex(
        @HeaderMap Map<String, String> headers,
        @Body JsonObject body
    );

    @POST("promotions/validation")
    Call<ResponseBody> validatePromotion(
        @HeaderMap Map<String, String> headers,
        @Body JsonObject promotion
    );

}
