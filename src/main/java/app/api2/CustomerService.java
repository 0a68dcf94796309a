/*
 * Declares the Retrofit calls behind the customer account: sign-in in several forms, profile and
 * password updates, addresses, saved cards, favourites, orders and loyalty. Every method takes the
 * caller's header map first and returns Call<ResponseBody>, so the caller executes or enqueues the
 * call, parses the raw body and closes it. Several methods share one endpoint and differ only in
 * the request-body class: six PUT customers/{customer_id}, five POST login and three POST
 * customers. Path ids are URL-encoded into the path. A null path id or body makes Retrofit throw
 * while it builds the request, but a null query value is simply left out of the URL.
 */
package app.api2;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.requestbodies.AuthorizeProviderBody;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody;
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerBody;
import com.ixravel.solosdk.api.models.requestbodies.CustomerSMSVerificationBody;
import com.ixravel.solosdk.api.models.requestbodies.DefaultCardBody;
import com.ixravel.solosdk.api.models.requestbodies.ForgotPasswordBody;
import com.ixravel.solosdk.api.models.requestbodies.GuestBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginFacebookBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginGoogleBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginSimpleBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginTwitterBody;
import com.ixravel.solosdk.api.models.requestbodies.RedeemProviderBody;
import com.ixravel.solosdk.api.models.requestbodies.ResendSMSBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerAddressBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerEmailMobileBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerNameBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdateCustomerPasswordBody;
import com.ixravel.solosdk.api.models.requestbodies.UpdatePasswordCustomerBody;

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
import retrofit2.http.Query;

public interface CustomerService {

    /**
     * Lists orders filtered to one customer. Page and size are passed as strings, and Retrofit
     * leaves out any of them that is null.
     */
    @GET("orders")
    Call<ResponseBody> getOrders(
            @HeaderMap Map<String, String> headers,
            @Query("filter[customer]") String customerID,
            @Query("page") String currPage,
            @Query("size") String numDisplayingItems
    );

    /**
     * provider_name picks the loyalty provider whose authorize endpoint receives the body.
     * redeemLoyaltyProvider posts to the sibling redeem path of the same provider.
     */
    @POST("loyalties/providers/{provider_name}/authorize")
    Call<ResponseBody> authorizeLoyaltyProvider(
            @HeaderMap Map<String, String> headers,
            @Path("provider_name") String provider_name,
            @Body AuthorizeProviderBody body
    );

    /**
     * Sets a saved card as the default by sending a PUT with a DefaultCardBody to that card's own
     * path. deleteCustomerCard sends a DELETE to the same path.
     */
    @PUT("customers/{customer_id}/cards/{card_id}")
    Call<ResponseBody> setDefaultCard(
            @HeaderMap Map<String, String> headers,
            @Path("customer_id") String customerID,
            @Path("card_id") String cardID,
            @Body DefaultCardBody body
    );

    /**
     * This is one of six methods that PUT the whole-customer path. They differ only in the body
     * class, which decides which fields are serialized.
     */
    @PUT("customers/{customer_id}")
    Call<ResponseBody> updateCustomerName(
            @HeaderMap Map<String, String> headers,
            @Path("customer_id") String customerID,
            @Body UpdateCustomerNameBody body
    );

    /**
     * Unlike getCustomerLoyalty and getLoyaltyAccount, this path starts with api/loyalty, so it
     * resolves to a different route under the same base URL.
     */
    @GET("api/loyalty/customers/{customer_id}/transactions")
    Call<ResponseBody> getLoyaltyTransactions(
            @HeaderMap Map<String, String> headers,
            @Path("customer_id") String customerID
    );

    @PUT("customers/{customer_id}")
    Call<ResponseBody> updateCustomer(
            @HeaderMap Map<String, String> headers,
            @Path("customer_id") String customerID,
            @Body UpdateCustomerBody body
    );

    /**
     * Posts the SMS code for one customer. resendSms asks for a new code and names no customer in
     * its path.
     */
    @POST("customers/{customer_id}/verify")
    Call<ResponseBody> verifyCustomerSms(
            @HeaderMap Map<String, String> headers,
            @Path("customer_id") String customerID,
            @Body CustomerSMSVerificationBody body
    );

    /**
     * The item to remove goes in filter[item], not in the path. If menuItemId is null, that filter
     * is dropped from the DELETE.
     */
    @DELETE("customers/{customer_id}/favorites/items")
    Call<ResponseBody> removeFavoriteItem(
            @HeaderMap Map<String, String> headers,
            @Path("customer_id") String customerID,
            @Query("filter[item]") String menuItemId
    );

    @GET("customers/{customer_id}")
    Call<ResponseBody> getCustomer(
            @HeaderMap Map<String, String> headers,
            @Path("customer_id") String customerID
    );

    /**
     * pageNo is a page number given as a string. When it is null, Retrofit sends no page
     * parameter.
     */
    @GET("customers/{customer_id}/addresses")
    Call<ResponseBody> getCustomerAddresses(
            @HeaderMap Map<String, String> headers,
            @Path("customer_id") String customerID,
            @Query("page") String pageNo
    );

    /**
     * Takes only headers, so whatever they carry is the only thing that tells the server which
     * session to end.
     */
    @POST("logout")
    Call<ResponseBody> logout(
            @HeaderMap Map<String, String> headers
    );

    @PUT("customers/{customer_id}")
    Call<ResponseBody> updateCustomerEmailMobile(
            @HeaderMap Map<String, String> headers,
            @Path("customer_id") String customerID,
            @Body UpdateCustomerEmailMobileBody body
    );

    @GET("customers/{customer_id}/favorites/items")
    Call<ResponseBody> getFavoriteItems(
            @HeaderMap Map<String, String> headers,
            @Path("customer_id") String customerID,
            @Query("page") String pageText
    );

    @DELETE("customers/{customer_id}/cards/{card_id}")
    Call<ResponseBody> deleteCustomerCard(
            @HeaderMap Map<String, String> headers,
            @Path("customer_id") String customerID,
            @Path("card_id") String cardID
    );

    @PUT("customers/{customerId}/addresses/{addressId}")
    Call<ResponseBody> updateCustomerAddress(
            @HeaderMap Map<String, String> headers,
            @Path("customerId") String customerID,
            @Path("addressId") String addressId,
            @Body UpdateCustomerAddressBody body
    );

    @DELETE("loyalties/providers/{provider_name}/refunds/{transcation_id}")
    Call<ResponseBody> refundLoyaltyTransaction(
            @HeaderMap Map<String, String> headers,
            @Path("provider_name") String providerName,
            @Path("transcation_id") String transactionID
    );

    @GET("customers/{customer_id}/addresses/{address_id}")
    Call<ResponseBody> getCustomerAddress(
            @HeaderMap Map<String, String> headers,
            @Path("customer_id") String customerID,
            @Path("address_id") String addressId
    );

    @POST("resendsms")
    Call<ResponseBody> resendSms(
            @HeaderMap Map<String, String> headers,
            @Body ResendSMSBody body
    );

    /**
     * Registration. createGuestCustomer and loginSimple post to the same customers path with a
     * GuestBody and a LoginSimpleBody.
     */
    @POST("customers")
    Call<ResponseBody> createCustomer(
            @HeaderMap Map<String, String> headers,
            @Body CreateCustomerBody body);


    /**
     * size is an int, so it is always sent. sort is a string and is left out when null.
     */
    @GET("customers/{customer_id}/orders")
    Call<ResponseBody> getCustomerOrders(
            @HeaderMap Map<String, String> headers,
            @Path("customer_id") String customerID,
            @Query("sort") String sort,
            @Query("size") int size
    );

    @POST("customers")
    Call<ResponseBody> createGuestCustomer(
            @HeaderMap Map<String, String> headers,
            @Body GuestBody body
    );

    @GET("customers/{customer_id}/loyalty")
    Call<ResponseBody> getCustomerLoyalty(
            @HeaderMap Map<String, String> headers,
            @Path("customer_id") String customerID
    );

    /**
     * Besides the address body, a page query is appended to the POST URL. It is left out when
     * pageNo is null.
     */
    @POST("customers/{customer_id}/addresses")
    Call<ResponseBody> addCustomerAddress(
            @HeaderMap Map<String, String> headers,
            @Path("customer_id") String customerID,
            @Body CreateCustomerAddressBody body,
            @Query("page") String pageNo
    );

    /**
     * The body is a JsonObject built by the caller, whereas removeFavoriteItem names the item in a
     * query filter.
     */
    @POST("customers/{customer_id}/favorites/items")
    Call<ResponseBody> addFavoriteItem(
            @HeaderMap Map<String, String> headers,
            @Path("customer_id") String customerID,
            @Body JsonObject body
    );

    @PUT("customers/{customer_id}")
    Call<ResponseBody> updateCustomerPassword(
            @HeaderMap Map<String, String> headers,
            @Path("customer_id") String customerID,
            @Body UpdatePasswordCustomerBody body
    );

    @GET("api/loyalty/customers/{customer_id}")
    Call<ResponseBody> getLoyaltyCustomer(
            @HeaderMap Map<String, String> headers,
            @Path("customer_id") String customerID
    );

    @PUT("customers/{customer_id}")
    Call<ResponseBody> changeCustomerPassword(
            @HeaderMap Map<String, String> headers,
            @Path("customer_id") String customerID,
            @Body UpdateCustomerPasswordBody body
    );

    /**
     * This posts to customers, the same endpoint as createCustomer, and not to login. The overload
     * login(headers, LoginSimpleBody) is the one that posts to login.
     */
    @POST("customers")
    Call<ResponseBody> loginSimple(
            @HeaderMap Map<String, String> headers,
            @Body LoginSimpleBody body
    );

    /**
     * Uses the same favourites path as getFavoriteItems and getFavorites, and adds filter[menu-id]
     * and include. Each of these strings is dropped from the query when null.
     */
    @GET("customers/{customer}/favorites/items")
    Call<ResponseBody> getCustomerFavorites(
            @HeaderMap Map<String, String> headers,
            @Path("customer") String customer,
            @Query("filter[menu-id]") String menuID,
            @Query("page") String page,
            @Query("include") String include

    );

    /**
     * Sends the same request as deleteAccount. The path carries no customer id, so only the
     * headers identify the customer.
     */
    @DELETE("customer")
    Call<ResponseBody> deleteCustomer(
            @HeaderMap Map<String, String> headers
    );

    /**
     * getOrders with one extra include query value, which is left out when null.
     */
    @GET("orders")
    Call<ResponseBody> getOrdersWithInclude(
        @HeaderMap Map<String, String> headers,
        @Query("filter[customer]") String customerID,
        @Query("page") String currPage,
        @Query("size") String numDisplayingItems,
        @Query("include") String includeString
    );

    @POST("login")
    Call<ResponseBody> loginGoogle(
            @HeaderMap Map<String, String> headers,
            @Body LoginGoogleBody body);

    /**
     * Two overloads share this name. Java picks one by the static type of the body, LoginBody here
     * and LoginSimpleBody further down, and both post to login.
     */
    @POST("login")
    Call<ResponseBody> login(
            @HeaderMap Map<String, String> headers,
            @Body LoginBody body);

    @POST("loyalties/providers/{provider_name}/redeem")
    Call<ResponseBody> redeemLoyaltyProvider(
            @HeaderMap Map<String, String> headers,
            @Path("provider_name") String provider_name,
            @Body RedeemProviderBody body
    );

    @DELETE("customers/{customer_id}/addresses/{addressId}")
    Call<ResponseBody> deleteCustomerAddress(
            @HeaderMap Map<String, String> headers,
            @Path("customer_id") String customerID,
            @Path("addressId") String addressId
    );

    @POST("login")
    Call<ResponseBody> loginTwitter(@HeaderMap Map<String, String> headers,
            @Body LoginTwitterBody body);

    /**
     * Three loyalty reads use different paths for one customer: loyalty/customers/{id} here,
     * customers/{id}/loyalty in getCustomerLoyalty, and api/loyalty/customers/{id} in
     * getLoyaltyCustomer.
     */
    @GET("loyalty/customers/{customer_id}")
    Call<ResponseBody> getLoyaltyAccount(@HeaderMap Map<String, String> headers,
            @Path("customer_id") String customerID);

    @GET("customers/{customer_id}/pos/loyalty")
    Call<ResponseBody> getPosLoyalty(@HeaderMap Map<String, String> headers,
            @Path("customer_id") String customerID);

    @POST("forgotPassword")
    Call<ResponseBody> forgotPassword(@HeaderMap Map<String, String> headers,
            @Body ForgotPasswordBody body);

    @GET("api/loyalty/tiers")
    Call<ResponseBody> getLoyaltyTiers(
            @HeaderMap Map<String, String> headers
    );

    @POST("login")
    Call<ResponseBody> loginFacebook(
            @HeaderMap Map<String, String> headers,
            @Body LoginFacebookBody body
    );

    /**
     * Guest sign-in reuses LoginBody but posts to login/guest instead of login.
     */
    @POST("login/guest")
    Call<ResponseBody> loginAsGuest(
            @HeaderMap Map<String, String> headers,
            @Body LoginBody body
    );

    /**
     * Same endpoint as getCustomerOrders; the splash's order sync asks for the newest order.
     */
    @GET("customers/{customer_id}/orders")
    Call<ResponseBody> fetchForCustomer(
            @HeaderMap Map<String, String> headers,
            @Path("customer_id") String customerID,
            @Query("sort") String sort,
            @Query("size") int size
    );

    /**
     * Phone sign-in: posts the number to login, and the backend sends a one-time code.
     */
    @POST("login")
    Call<ResponseBody> login(
            @HeaderMap Map<String, String> headers,
            @Body LoginSimpleBody body
    );

    /**
     * Sends the same request as updateCustomerPassword, with the same path, method and body class.
     */
    @PUT("customers/{customer_id}")
    Call<ResponseBody> updatePassword(
            @HeaderMap Map<String, String> headers,
            @Path("customer_id") String customerID,
            @Body UpdatePasswordCustomerBody body
    );

    /**
     * Deletes the signed-in customer, the one the Authorization token names.
     */
    @DELETE("customer")
    Call<ResponseBody> deleteAccount(
            @HeaderMap Map<String, String> headers
    );

    /**
     * Sends the same DELETE as deleteCustomerAddress. Only the name of the path placeholder
     * differs, and that does not change the URL.
     */
    @DELETE("customers/{customer_id}/addresses/{address_id}")
    Call<ResponseBody> deleteAddress(
            @HeaderMap Map<String, String> headers,
            @Path("customer_id") String customerID,
            @Path("address_id") String addressId
    );

    /**
     * The customer's saved cards, one page.
     */
    @GET("customers/{customer_id}/cards")
    Call<ResponseBody> getCustomerPaymentMethods(
            @HeaderMap Map<String, String> headers,
            @Path("customer_id") String customerID,
            @Query("page") String page,
            @Query("size") String size
    );

    /**
     * Sends the same request as getFavoriteItems.
     */
    @GET("customers/{customer_id}/favorites/items")
    Call<ResponseBody> getFavorites(
            @HeaderMap Map<String, String> headers,
            @Path("customer_id") String customerID,
            @Query("page") String pageText
    );

    /**
     * Sends the same request as redeemLoyaltyProvider.
     */
    @POST("loyalties/providers/{provider_name}/redeem")
    Call<ResponseBody> redeemProvider(
            @HeaderMap Map<String, String> headers,
            @Path("provider_name") String providerName,
            @Body RedeemProviderBody body
    );
}
