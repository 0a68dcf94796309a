/*
 * Handles replies to provider logins in two stages chosen by type. With type 0, a success reads
 * the stored provider number and sends a second request. Provider 1 goes to Google with a new
 * ProviderLoginCallback of type 1. Providers 4 and 2 go to Facebook and Twitter with a
 * SocialLoginCallback of type 1 or 2, and any other value shows an error. With any other type, a
 * success is the login reply itself: its token is saved to SoloSession, a SignUp event is logged
 * and the customer id goes to presenter.onLoginComplete. Errors are handled the same way for every
 * type.
 */
package app.login;

import androidx.annotation.NonNull;

import app.api.SoloApi;
import app.api2.CustomerService;
import json.GsonProvider;
import logging.Logger2;
import app.solo.RequestHeaders;
import app.solo.ResultCallback;
import app.solo.SoloSession;
import presenters.VerifyPresenter;

import com.zenmefen.utils.handler.ErrorHandler;
import com.zenmefen.utils.helper.SessionStore;
import com.zenmefen.utils.helper.SessionStore2;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.requestbodies.LoginFacebookBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginGoogleBody;
import com.ixravel.solosdk.api.models.requestbodies.LoginTwitterBody;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProviderLoginCallback implements ResultCallback {
    public final VerifyPresenter presenter;
    public final String method;
    /**
     * 0 makes onSuccess start the provider login; any other value makes it read the login reply.
     */
    public final int type;

    public ProviderLoginCallback(@NonNull VerifyPresenter host, @NonNull String method, int type){
        this.type = type;
        presenter = host;
        this.method = method;
    }

    @Override
    public void onSuccess(Object data) {
        switch (type) {
            case 0:
                SessionStore2 store = SessionStore2.getInstance();
                int provider;
                // Prefs are read while holding the store's lock; a missing provider key reads as
                // 0, which reaches the error branch.
                synchronized (store) {
                    provider = store.prefs.getInt("provider", 0);
                }
                if (provider == 1) {
                    VerifyPresenter verifyPresenter = ProviderLoginCallback.this.presenter;
                    String method = ProviderLoginCallback.this.method;
                    String idToken = SessionStore2.getInstance().getToken();
                    // The token kept in SessionStore2 is sent as the Google token, with provider
                    // number 1 in the body.
                    LoginGoogleBody loginGoogleBody = new LoginGoogleBody(1, idToken);
                    SoloApi api = SoloApi.create();
                    // Type 1 routes the Google reply to this class's default branch, which
                    // finishes the login.
                    ProviderLoginCallback callback = new ProviderLoginCallback(verifyPresenter, method, 1);
                    api.enqueue(((CustomerService) api.service).loginGoogle(RequestHeaders.instance.buildJsonHeaders(), loginGoogleBody), callback);
                } else if (provider == 4) {
                    VerifyPresenter verifyPresenter = ProviderLoginCallback.this.presenter;
                    String method = ProviderLoginCallback.this.method;
                    String idToken = SessionStore2.getInstance().getToken();
                    LoginFacebookBody loginFacebookBody = new LoginFacebookBody(4, idToken);
                    SoloApi api = SoloApi.create();
                    // SocialLoginCallback with type 1 takes its Facebook branch.
                    SocialLoginCallback callback = new SocialLoginCallback(verifyPresenter, method, 1);
                    api.enqueue(((CustomerService) api.service).loginFacebook(RequestHeaders.instance.buildJsonHeaders(), loginFacebookBody), callback);
                } else if (provider == 2) {
                    VerifyPresenter verifyPresenter = ProviderLoginCallback.this.presenter;
                    String method = ProviderLoginCallback.this.method;
                    String tokens = SessionStore2.getInstance().getToken();
                    SessionStore2 secretStore = SessionStore2.getInstance();
                    String secrets;
                    synchronized (secretStore) {
                        // A missing secret key gives the empty string; the Twitter body carries
                        // both the stored token and this secret.
                        secrets = secretStore.prefs.getString("secret", "");
                    }
                    LoginTwitterBody loginTwitterBody = new LoginTwitterBody(2, tokens, secrets);
                    SoloApi api = SoloApi.create();
                    // Type 2 falls to SocialLoginCallback's default branch, which is labelled
                    // Twitter.
                    SocialLoginCallback callback = new SocialLoginCallback(verifyPresenter, method, 2);
                    api.enqueue(((CustomerService) api.service).loginTwitter(RequestHeaders.instance.buildJsonHeaders(), loginTwitterBody), callback);

                } else {
                    LoginView view = ProviderLoginCallback.this.presenter.view;
                    // Reached for provider 0 or any number other than 1, 2 and 4; no second
                    // request is sent.
                    view.showError(SessionStore.getInstance().translate("verifying_number_error"));
                }
                break;
            default:
                VerifyPresenter verifyPresenter2 = presenter;
                LoginView view2 = verifyPresenter2.view;
                if (data instanceof JSONObject) {
                    try {
                        // Expects a reply shaped like {"data": {"attributes": {"token": ...}}}. A
                        // missing data, attributes or token key throws JSONException, and the
                        // catch shows the error text instead.
                        JSONObject dataObject = ((JSONObject) data).getJSONObject("data");
                        JSONObject attributes = dataObject.getJSONObject("attributes");
                        String token = attributes.getString("token");
                        // Runs only after all three lookups succeed, and before the presenter is
                        // told that login is complete.
                        SoloSession.getInstance().setToken(token);
                        HashMap<String, String> map = new HashMap<>();
                        // The event parameter has key Google and the method string as its value,
                        // and is logged under SignUp with a null extra and an amount of 0.0.
                        map.put("Google", method);
                        view2.logEvent("SignUp", map, null, 0.0D);
                        // Gson parses the same data object into a Customer, and its id is handed
                        // to the presenter.
                        verifyPresenter2.onLoginComplete(GsonProvider.getGson().fromJson(dataObject.toString(), Customer.class).getId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        view2.showError(SessionStore.getInstance().translate("verifying_number_error"));

                    }
                } else {
                    // A success payload that is not a JSONObject is treated as a failed login.
                    view2.showError(SessionStore.getInstance().translate("verifying_number_error"));
                }
                break;
        }
    }

    @Override
    public void onError(Object error) {
        // Both branches do the same thing: log the error, then show a message.
        switch (type) {
            case 0:
                LoginView view = presenter.view;
                Logger2.log(error);
                if (error instanceof JSONObject) {
                    // ErrorHandler gets the translated text as its fallback for a JSON error body;
                    // any other error object gets that text directly.
                    view.showError(ErrorHandler.getErrorMessage(error, SessionStore.getInstance().translate("verifying_number_error"), null));
                } else {
                    view.showError(SessionStore.getInstance().translate("verifying_number_error"));
                }
                break;
            default:
                LoginView view2 = presenter.view;
                Logger2.log(error);
                if (error instanceof JSONObject) {
                    view2.showError(ErrorHandler.getErrorMessage(error, SessionStore.getInstance().translate("verifying_number_error"), null));
                } else {
                    view2.showError(SessionStore.getInstance().translate("verifying_number_error"));
                }

                break;
        }
    }
}
