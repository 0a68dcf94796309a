package presenters;

import app.api.SoloApi;
import app.api2.CustomerService;
import app.login.LoginView;
import app.solo.RequestHeaders;
import app.solo.ResultCallback;
import app.solo.SoloSession;

import com.google.gson.Gson;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.requestbodies.CustomerSMSVerificationBody;
import com.ixravel.solosdk.api.models.requestbodies.ResendSMSBody;
import com.zenmefen.utils.handler.ErrorHandler;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.helper.SessionStore2;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Phone verification for the code screens: sends the one-time code, checks it, then loads the
 * signed-in customer. The view shows "code sent" in showLoading and moves on in hideLoading.
 */
public final class VerifyPresenter {

    public final LoginView view;

    public VerifyPresenter(LoginView view) {
        this.view = view;
    }

    /** Sends a new code to phone; customerId names the customer, who may have no number yet. */
    public void sendCode(String customerId, String phone) {
        SoloApi api = SoloApi.getInstance();
        api.enqueue(((CustomerService) api.service).resendSms(RequestHeaders.instance.buildJsonHeaders(), new ResendSMSBody(customerId, phone)), new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                view.showLoading();
            }

            @Override
            public void onError(Object error) {
                showError(error, "an_error_occurred");
            }
        });
    }

    /** Checks the code of a registered customer; email and password are not sent again. */
    public void verifyCode(String customerId, String email, String password, String phone, String code) {
        verify(customerId, code, "Phone");
    }

    /** A guest has no customer id on the screen: the code is checked against the phone number. */
    public void verifyGuestCode(String phone, String code) {
        verify(phone, code, "Guest");
    }

    private void verify(String customer, String code, final String method) {
        SoloApi api = SoloApi.getInstance();
        api.enqueue(((CustomerService) api.service).verifyCustomerSms(RequestHeaders.instance.buildJsonHeaders(), customer, new CustomerSMSVerificationBody(code)), new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                if (!(data instanceof JSONObject)) {
                    view.showError(SessionStore.getInstance().translate("verifying_number_error"));
                    return;
                }
                try {
                    JSONObject dataObject = ((JSONObject) data).getJSONObject("data");
                    String token = dataObject.getJSONObject("attributes").getString("token");
                    SoloSession.getInstance().setToken(token);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("Method", method);
                    view.logEvent("Login", map, null, 0.0D);
                    onLoginComplete(dataObject.getString("id"));
                } catch (JSONException e) {
                    view.showError(SessionStore.getInstance().translate("verifying_number_error"));
                }
            }

            @Override
            public void onError(Object error) {
                showError(error, "verifying_number_error");
            }
        });
    }

    /** Loads the signed-in customer into the session, then lets the view finish. */
    public void onLoginComplete(String customerId) {
        SoloApi.getInstance().cancelOrder(customerId, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                try {
                    JSONObject dataObject = ((JSONObject) data).getJSONObject("data");
                    SessionStore2.getInstance().setCustomer(new Gson().fromJson(dataObject.toString(), Customer.class));
                    view.hideLoading();
                } catch (JSONException | ClassCastException e) {
                    view.showError(SessionStore.getInstance().translate("verifying_number_error"));
                }
            }

            @Override
            public void onError(Object error) {
                showError(error, "verifying_number_error");
            }
        });
    }

    private void showError(Object error, String key) {
        String fallback = SessionStore.getInstance().translate(key);
        view.showError(error instanceof JSONObject ? ErrorHandler.getErrorMessage(error, fallback, null) : fallback);
    }
}
