/*
 * Turns the result of a customer verification request into a CustomerResponse passed to the
 * supplied callback. On success it parses the "data" object into a Customer and stores it in
 * SessionStore2. It may then request creation of a delivery address built from saved preferences,
 * and registers the device for push before reporting success. On error it takes a "detail" message
 * from the error payload when one is present, otherwise a translated fallback. A JSONException or
 * a payload that is not a JSONObject, on either path, yields the translated
 * "verifying_number_error" failure.
 */
package app.auth

import app.api.SoloApi
import app.hydra.PushStub
import app.core.HttpStackAdapter
import app.solo.ResultCallback
import com.google.gson.Gson
import com.zenmefen.model.auth.CustomerResponse
import com.zenmefen.utils.helper.SessionStore
import com.zenmefen.utils.helper.SessionStore2
import logging.Logger2
import com.ixravel.solosdk.api.models.objects.Customer
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody
import java.util.UUID
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CustomerVerifyHandler(private val resultCallback: (CustomerResponse) -> Unit) : ResultCallback {

    override fun onError(o: Any) {
        Logger2.log(o)

        if (o is JSONObject) {
            try {
                // get throws JSONException when "error" is absent, which routes to the catch block
                // and its "verifying_number_error" message.
                val errorDetails = o.get("error")
                // This default survives when "error" is neither an object nor an array, for
                // example a plain string.
                var msg = SessionStore.getInstance().getTranslations("an_error_occurred")
                if (errorDetails is JSONObject){
                    msg = errorDetails.getString("detail")
                }else if (errorDetails is JSONArray){
                    // Only the first array element's detail is used; an empty array throws
                    // JSONException and lands in the catch block.
                    msg = errorDetails.getJSONObject(0).getString("detail")
                }
                resultCallback(CustomerResponse(false, null, msg))

            } catch (e1: JSONException) {
                e1.printStackTrace()
                resultCallback(
                    CustomerResponse(
                        false,
                        null,
                        SessionStore.getInstance().getTranslations("verifying_number_error")
                    )
                )
            }

        } else {
            resultCallback(
                CustomerResponse(
                    false,
                    null,
                    SessionStore.getInstance().getTranslations("verifying_number_error")
                )
            )
        }

    }

    override fun onSuccess(o: Any) {
        if (o is JSONObject) {
            try {
                // A missing "data" key throws JSONException, caught below as a verification
                // failure.
                val customerObject = o.getJSONObject("data")
                val gson = Gson()
                val customer = gson.fromJson(customerObject.toString(), Customer::class.java)
                // The customer is stored in the session before the address and device calls that
                // use its id.
                SessionStore2.getInstance().setCustomer(customer)

                // Runs only for delivery orders that already have a saved delivery address; the
                // other fields come from "OrderDelivery*" preference keys.
                if (SessionStore.getInstance().orderType == OrderType.DELIVERY && SessionStore.getInstance().getOrderDeliveryAddress()!=null){

                    val address = CreateCustomerAddressBody(
                        "",SessionStore.getInstance().preferences.getString("OrderDeliveryLabel", null),
                        "","","","","",SessionStore.getInstance().getOrderDeliveryAddress(),
                        java.lang.Double.valueOf(SessionStore.getInstance().preferences.getString("OrderDeliveryLatitude", null)),
                        java.lang.Double.valueOf(SessionStore.getInstance().preferences.getString("OrderDeliveryLongitude", null)),
                        SessionStore.getInstance().preferences.getString("OrderDeliveryTelephone", null),
                        SessionStore.getInstance().preferences.getString("OrderDeliveryInstructions", null),
                        "")

                    // The address request is only issued here; success is reported at the end
                    // without waiting on its outcome.
                    SoloApi.createAddressService().createAddress(address, customer.id , HttpStackAdapter(10));
                }

                var appId = SessionStore2.getInstance().getUniqueId()
                // The id is generated once and persisted, so later registrations reuse the same
                // value.
                if (appId.isEmpty()){
                    appId = UUID.randomUUID().toString()
                    SessionStore2.getInstance().setUniqueId(appId)
                }
                SoloApi.deviceService().registerDevice(SessionStore2.getInstance().firebase, appId, customer.attributes.mobile, customer.id ,
                    PushStub(12)
                )

                // Success carries the parsed customer and an empty message.
                resultCallback(CustomerResponse(true, customer, ""))

            } catch (e1: JSONException) {
                e1.printStackTrace()
                resultCallback(
                    CustomerResponse(
                        false,
                        null,
                        SessionStore.getInstance().getTranslations("verifying_number_error")
                    )
                )
            }
        } else {
            // Any payload other than a JSONObject is treated as a verification failure.
            resultCallback(
                CustomerResponse(
                    false,
                    null,
                    SessionStore.getInstance().getTranslations("verifying_number_error")
                )
            )
        }
    }
}
