/*
 * Declares Retrofit calls for car colours, car makers and a customer's saved cars, which can be
 * listed, added, updated and deleted under customers/{customerId}/cars. Each call takes a header
 * map built by the caller and returns the raw response body, which the caller parses and must
 * close. The add and update calls send a JsonObject body that the caller builds.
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

public interface CarService {

    @GET("car-colors")
    Call<ResponseBody> getCarColors(
            @HeaderMap Map<String, String> headers
    );

    /**
     * customerCarId selects one saved car. Both ids are URL-encoded into the path, and Retrofit
     * throws when it builds the request if either id is null.
     */
    @PUT("customers/{customerId}/cars/{customerCarId}")
    Call<ResponseBody> updateCustomerCar(
            @HeaderMap Map<String, String> headers,
            @Path("customerId") String customerId,
            @Path("customerCarId") String customerCarId,
            @Body JsonObject car
    );

    @DELETE("customers/{customerId}/cars/{customerCarId}")
    Call<ResponseBody> deleteCustomerCar(
            @HeaderMap Map<String, String> headers,
            @Path("customerId") String customerId,
            @Path("customerCarId") String customerCarId
    );

    @POST("customers/{customerId}/cars")
    Call<ResponseBody> addCustomerCar(
            @HeaderMap Map<String, String> headers,
            @Path("customerId") String customerId,
            @Body JsonObject car
    );

    @GET("customers/{customerId}/cars")
    Call<ResponseBody> getCustomerCars(
            @HeaderMap Map<String, String> headers,
            @Path("customerId") String customerId
    );

    @GET("cars/makers")
    Call<ResponseBody> getCarMakers(
            @HeaderMap Map<String, String> headers);
}
