/*
 * Declares the curbside endpoints. Four of them read and change one customer's cars by id, and two
 * return the maker and colour lists. Every method takes the caller's headers and returns the raw
 * body.
 */
package app.api2;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * The curbside (car pick-up) calls: the customer's cars and the makers and colours to pick from.
 */
public interface CurbsideService {

    /**
     * Lists every car saved for the customer, unfiltered by any query.
     */
    @GET("customers/{customerId}/cars")
    Call<ResponseBody> getCustomerCars(
        @HeaderMap Map<String, String> headers,
        @Path("customerId") String customerId
    );

    /**
     * The new car's fields are sent as a free-form JsonObject, so its keys are set by the caller.
     */
    @POST("customers/{customerId}/cars")
    Call<ResponseBody> addCustomerCar(
        @HeaderMap Map<String, String> headers,
        @Path("customerId") String customerId,
        @Body JsonObject body
    );

    /**
     * Names one car by both ids and sends its new fields as JSON.
     */
    @PUT("customers/{customerId}/cars/{customerCarId}")
    Call<ResponseBody> updateCustomerCar(
        @HeaderMap Map<String, String> headers,
        @Path("customerId") String customerId,
        @Path("customerCarId") String customerCarId,
        @Body JsonObject body
    );

    /**
     * Sends no body; the two path ids alone pick the car.
     */
    @DELETE("customers/{customerId}/cars/{customerCarId}")
    Call<ResponseBody> deleteCustomerCar(
        @HeaderMap Map<String, String> headers,
        @Path("customerId") String customerId,
        @Path("customerCarId") String customerCarId
    );

    /**
     * Neither lookup list takes a customer id, so they are the same for every user.
     */
    @GET("cars/makers")
    Call<ResponseBody> getVehicleMakers(
        @HeaderMap Map<String, String> headers
    );

    @GET("car-colors")
    Call<ResponseBody> getVehicleColors(
        @HeaderMap Map<String, String> headers
    );
}
