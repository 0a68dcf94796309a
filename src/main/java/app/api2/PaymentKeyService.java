/*
 * Reads the public key of the payment gateway named in the path. The gateway name is URL-encoded
 * into integration-options/{payment_gateway}/public_key.
 */
package app.api2;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;

public interface PaymentKeyService {

    @GET("integration-options/{payment_gateway}/public_key")
    Call<ResponseBody> getPaymentPublicKey(
            @Path("payment_gateway") String paymentGateway,
            @HeaderMap Map<String, String> headers
    );

}
