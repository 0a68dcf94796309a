/*
 * Finishes a social login from its reply, with type choosing only the analytics labels. Type 0
 * logs Login under key Guest, type 1 logs SignUp under Facebook, and any other value logs SignUp
 * under Twitter. Each success branch pulls the token from data.attributes, saves it to
 * SoloSession, logs the event with the method string and passes the Gson-parsed customer id to
 * presenter.onLoginComplete. Malformed or non-JSONObject replies show the translated
 * verifying_number_error text. Failures are logged before a message is shown, and JSON error
 * bodies go through ErrorHandler.
 */
package app.login;

import androidx.annotation.NonNull;

import json.GsonProvider;
import logging.Logger2;
import app.solo.ResultCallback;
import app.solo.SoloSession;
import presenters.VerifyPresenter;

import com.zenmefen.utils.handler.ErrorHandler;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.Customer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class SocialLoginCallback implements ResultCallback {
    public final String method;
    public final VerifyPresenter presenter;
    /**
     * Takes the values 0, 1 or any other number, and picks only the event name and parameter key
     * in onSuccess.
     */
    public final int type;

    public SocialLoginCallback(@NonNull VerifyPresenter host, @NonNull String method, int type){
        this.type = type;
        presenter = host;
        this.method = method;
    }

    @Override
    public void onSuccess(Object data) {
        switch (type) {
            case 0:
                VerifyPresenter verifyPresenter = presenter;
                LoginView view = verifyPresenter.view;
                if (data instanceof JSONObject) {
                    try {
                        // A missing data, attributes or token key throws JSONException, which
                        // skips saving the token and shows the error text.
                        JSONObject dataObject = ((JSONObject) data).getJSONObject("data");
                        JSONObject attributes = dataObject.getJSONObject("attributes");
                        // The Customer is parsed before the token lookup, but nothing is stored
                        // until that lookup succeeds.
                        Customer mCustomer = GsonProvider.getGson().fromJson(dataObject.toString(), Customer.class);
                        String token = attributes.getString("token");
                        // The token is saved before onLoginComplete, so the session already holds
                        // it when the presenter continues.
                        SoloSession.getInstance().setToken(token);
                        HashMap<String, String> map = new HashMap<>();
                        map.put("Guest", method);
                        // Only this branch logs Login; type 1 and the default branch log SignUp.
                        view.logEvent("Login", map, null, 0.0D);
                        verifyPresenter.onLoginComplete(mCustomer.getId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        view.showError(SessionStore.getInstance().translate("verifying_number_error"));

                    }
                } else {
                    view.showError(SessionStore.getInstance().translate("verifying_number_error"));
                }
                break;
            // Facebook-labelled reply, as requested by ProviderLoginCallback with type 1.
            case 1:
                VerifyPresenter verifyPresenter2 = presenter;
                LoginView view2 = verifyPresenter2.view;
                if (data instanceof JSONObject) {
                    try {
                        JSONObject dataObject2 = ((JSONObject) data).getJSONObject("data");
                        JSONObject attributes2 = dataObject2.getJSONObject("attributes");
                        String token = attributes2.getString("token");
                        SoloSession.getInstance().setToken(token);
                        HashMap<String, String> map = new HashMap<>();
                        map.put("Facebook", method);
                        view2.logEvent("SignUp", map, null, 0.0D);
                        verifyPresenter2.onLoginComplete(GsonProvider.getGson().fromJson(dataObject2.toString(), Customer.class).getId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        view2.showError(SessionStore.getInstance().translate("verifying_number_error"));

                    }
                } else {
                    view2.showError(SessionStore.getInstance().translate("verifying_number_error"));
                }

                break;
            // Any type other than 0 and 1 lands here, including the 2 that ProviderLoginCallback
            // passes for Twitter.
            default:
                VerifyPresenter verifyPresenter3 = presenter;
                LoginView view3 = verifyPresenter3.view;
                if (data instanceof JSONObject) {
                    try {
                        JSONObject dataObject3 = ((JSONObject) data).getJSONObject("data");
                        JSONObject attributes3 = dataObject3.getJSONObject("attributes");
                        String token = attributes3.getString("token");
                        SoloSession.getInstance().setToken(token);
                        HashMap<String, String> map = new HashMap<>();
                        map.put("Twitter", method);
                        view3.logEvent("SignUp", map, null, 0.0D);
                        verifyPresenter3.onLoginComplete(GsonProvider.getGson().fromJson(dataObject3.toString(), Customer.class).getId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        view3.showError(SessionStore.getInstance().translate("verifying_number_error"));

                    }
                } else {
                    view3.showError(SessionStore.getInstance().translate("verifying_number_error"));
                }
                break;
        }
    }

    @Override
    public void onError(Object error) {
        // All three branches do the same thing; type makes no difference to error handling.
        switch (type) {
            case 0:
                LoginView view = presenter.view;
                Logger2.log(error);
                if (error instanceof JSONObject) {
                    // JSON error bodies go through ErrorHandler with the translated text as
                    // fallback; any other error object gets that text directly.
                    view.showError(ErrorHandler.getErrorMessage(error, SessionStore.getInstance().translate("verifying_number_error"), null));
                } else {
                    view.showError(SessionStore.getInstance().translate("verifying_number_error"));
                }
                break;
            case 1:
                LoginView view2 = presenter.view;
                Logger2.log(error);
                if (error instanceof JSONObject) {
                    view2.showError(ErrorHandler.getErrorMessage(error, SessionStore.getInstance().translate("verifying_number_error"), null));
                } else {
                    view2.showError(SessionStore.getInstance().translate("verifying_number_error"));
                }

                break;
            default:
                LoginView view3 = presenter.view;
                Logger2.log(error);
                if (error instanceof JSONObject) {
                    view3.showError(ErrorHandler.getErrorMessage(error, SessionStore.getInstance().translate("verifying_number_error"), null));
                } else {
                    view3.showError(SessionStore.getInstance().translate("verifying_number_error"));
                }
                break;
        }
    }
}
