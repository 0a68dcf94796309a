/*
 * Finds stores by delivery area, near coordinates, in pages, or for a saved customer address, and
 * reads one store by id with or without a time. The same locations path is paged in two styles:
 * limit and offset, or page and size. Every value is a string placed straight into the query, and
 * a null one is left out of the URL.
 */
package app.api2;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit interface for location/store endpoints.
 */
public interface LocationService {

    /**
     * Uses the filter[delivery-area.lat] and filter[delivery-area.long] keys, not the _lat and
     * _long pair used by the coordinate searches.
     */
    @GET("locations")
    Call<ResponseBody> getLocationsNearArea(
        @HeaderMap Map<String, String> headers,
        @Query("filter[delivery-area.lat]") String lat,
        @Query("filter[delivery-area.long]") String longitude
    );

    /**
     * utcTime is sent as _time-utc. getStoreStatus sends the same request, and getLocationById
     * uses the same path without the time.
     */
    @GET("locations/{store_id}")
    Call<ResponseBody> getLocation(
        @Path("store_id") String storeId,
        @Query("_time-utc") String utcTime,
        @HeaderMap Map<String, String> headers
    );

    /**
     * pageNo is sent as offset, next to limit. getLocationsPaged uses page and size instead.
     */
    @GET("locations")
    Call<ResponseBody> getLocationsPage(
        @HeaderMap Map<String, String> headers,
        @Query("limit") String pageSize,
        @Query("offset") String pageNo
    );

    /**
     * Coordinate search paged with limit and offset. getLocationsByCoordinatesPaged is the variant
     * that uses page and size.
     */
    @GET("locations")
    Call<ResponseBody> getLocationsByCoordinates(
        @HeaderMap Map<String, String> headers,
        @Query("_lat") String lat,
        @Query("_long") String longitude,
        @Query("limit") String limit,
        @Query("offset") String currentPage
    );

    @GET("locations")
    Call<ResponseBody> getLocationsPaged(
        @HeaderMap Map<String, String> headers,
        @Query("page") String pageNo,
        @Query("size") String pageSize
    );

    /**
     * Here the path ids come before the header map, unlike most calls in this file, and arguments
     * must follow the declared order.
     */
    @GET("customers/{customer_id}/addresses/{address_id}/locations")
    Call<ResponseBody> getCustomerAddressLocations(
        @Path("customer_id") String customerId,
        @Path("address_id") String addressId,
        @HeaderMap Map<String, String> headers
    );

    @GET("locations")
    Call<ResponseBody> getLocationsByCoordinatesPaged(
        @HeaderMap Map<String, String> headers,
        @Query("_lat") String lat,
        @Query("_long") String longitude,
        @Query("page") String pageNo,
        @Query("size") String pageSize
    );

    @GET("locations/{store_id}")
    Call<ResponseBody> getLocationById(
        @Path("store_id") String storeId,
        @HeaderMap Map<String, String> headers
    );

    /**
     * The store with its opening state at utcTime (same endpoint as getLocation).
     */
    @GET("locations/{store_id}")
    Call<ResponseBody> getStoreStatus(
        @Path("store_id") String storeId,
        @Query("_time-utc") String utcTime,
        @HeaderMap Map<String, String> headers
    );

    /**
     * The stores that deliver to a saved address (same endpoint as getCustomerAddressLocations).
     */
    @GET("customers/{customer_id}/addresses/{address_id}/locations")
    Call<ResponseBody> saveAddress(
        @Path("customer_id") String customerId,
        @Path("address_id") String addressId,
        @HeaderMap Map<String, String> headers
    );
}
