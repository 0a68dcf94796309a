/*
 * Covers an order after checkout: creating it; reading it, its statuses, its employees and its
 * feedback; cancelling it; posting status changes, upsells and feedback; and payment steps through
 * the tap verify and checkout session endpoints. Request bodies are JsonObjects built by the
 * caller. Each call returns the raw response body, which the caller parses and closes.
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
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface OrderService {

    /**
     * A null include is dropped from the query.
     */
    @GET("orders/{order_id}/feedbacks")
    Call<ResponseBody> getOrderFeedbacks(
            @HeaderMap Map<String, String> headers,
            @Path("order_id") String orderID,
            @Query("include") String include
    );

    /**
     * Cancellation is a PUT to a cancellation sub-path with no body, so Retrofit sends an empty
     * one.
     */
    @PUT("orders/{order_id}/cancellation")
    Call<ResponseBody> cancelOrder(
            @HeaderMap Map<String, String> headers,
            @Path("order_id") String orderID
    );

    @GET("orders/{order_id}")
    Call<ResponseBody> getOrder(
            @HeaderMap Map<String, String> headers,
            @Path("order_id") String orderID,
            @Query("include") String include
    );

    @POST("orders/{order_id}/feedbacks")
    Call<ResponseBody> postOrderFeedback(
            @HeaderMap Map<String, String> headers,
            @Path("order_id") String orderID,
        @Body JsonObject jsonBody
    );

    /**
     * The only call here keyed by an employee id instead of an order id.
     */
    @GET("employees/{employee_id}/bearings")
    Call<ResponseBody> getEmployeeBearings(
        @HeaderMap Map<String, String> headers,
        @Path("employee_id") String employeeID
    );

    @POST("payments/providers/tap/verify")
    Call<ResponseBody> verifyTapPayment(
        @HeaderMap Map<String, String> headers,
        @Body JsonObject jsonBody
    );

    /**
     * Uses the same path as getOrderStatuses, but with POST and a JsonObject body.
     */
    @POST("orders/{order_id}/statuses")
    Call<ResponseBody> updateOrderStatus(
        @HeaderMap Map<String, String> headers,
        @Path("order_id") String orderId,
        @Body JsonObject jsonBody
    );

    @GET("orders/{order_id}/feedback-topics")
    Call<ResponseBody> getOrderFeedbackTopics(
        @HeaderMap Map<String, String> headers,
        @Path("order_id") String orderId
    );

    @POST("payments/providers/checkout/payment-sessions")
    Call<ResponseBody> createCheckoutPaymentSession(
        @HeaderMap Map<String, String> headers,
        @Body JsonObject jsonBody
    );

    @POST("orders")
    Call<ResponseBody> createOrder(
        @HeaderMap Map<String, String> headers,
        @Body JsonObject body
    );

    /**
     * function is sent as filter[function], and null leaves the filter off.
     */
    @GET("orders/{order_id}/employees")
    Call<ResponseBody> getOrderEmployees(
        @HeaderMap Map<String, String> headers,
        @Path("order_id") String orderID,
        @Query("filter[function]") String function
    );

    /**
     * isVisibleText is a string, not a boolean, and is left out when null.
     */
    @GET("orders/{order_id}/statuses")
    Call<ResponseBody> getOrderStatuses(
        @HeaderMap Map<String, String> headers,
        @Path("order_id") String orderId,
        @Query("filter[visible]") String isVisibleText
    );

    @POST("orders/{order_id}/upsells")
    Call<ResponseBody> addOrderUpsells(
        @HeaderMap Map<String, String> headers,
        @Path("order_id") String orderId,
        @Body JsonObject body
    );

    /**
     * Posts to logistic-polls, outside the orders path, with a JsonObject body.
     */
    @POST("logistic-polls")
    Call<ResponseBody> createLogisticPoll(
        @HeaderMap Map<String, String> headers,
        @Body JsonObject body
    );

}
