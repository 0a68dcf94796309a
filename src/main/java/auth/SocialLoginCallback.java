/*
 * Handles the answers to two login requests, chosen by kind. The presenter's primary object is
 * cast to LoginView in every path. Kind 0 reads data.id, marks the presenter's secondary as
 * "guest" and reports a new social login. Any other kind parses a customer, accepts only a status
 * of verified or unverified, and stores the token. It then either authenticates and sends a
 * cancelOrder request with PresenterCallback 16, or marks the secondary as "google" and moves on
 * to phone verification. Errors use the "an_error_occurred" text for kind 0 and the "google_error"
 * text otherwise.
 */
package auth;

import app.api.SoloApi;
import app.network.DispatchingCallback;
import app.solo.ResultCallback;
import app.solo.SoloSession;
import app.util2.AppUtils;

import callbacks.PresenterCallback;

import json.GsonProvider;

import com.zenmefen.utils.handler.ErrorHandler;
import com.zenmefen.utils.helper.SessionStore;
import com.ixravel.solosdk.api.models.objects.Customer;

import logging.Logger2;

import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class SocialLoginCallback implements ResultCallback {
    public final int kind;

    public final String provider;
    public final DispatchingCallback presenter;

    public SocialLoginCallback(DispatchingCallback loginPresenter, String provider, int kind) {
        this.kind = kind;
        this.presenter=loginPresenter;
        this.provider=provider;

    }

    @Override
    public void onSuccess(Object result) {

        switch (kind) {
            case 0:
                DispatchingCallback loginPresenter = presenter;
                LoginView view = (LoginView)loginPresenter.primary;
                // Any result that is not a JSONObject, including null, shows the generic error and
                // reports nothing else.
                if (!(result instanceof JSONObject)) {
                    view.showError(SessionStore.getInstance().translate("an_error_occurred"));
                } else {
                    try {
                        // A missing "data" object or "id" string throws JSONException, which is
                        // caught below and shown as the generic error.
                        JSONObject response = ((JSONObject) result).getJSONObject("data");
                        String customerId = response.getString("id");
                        // secondary is set before the view is told, so it is already "guest" when
                        // onSocialLoginSuccess runs.
                        loginPresenter.secondary="guest";
                        view.onSocialLoginSuccess(customerId, "", "",this.provider,true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        view.showError(SessionStore.getInstance().translate("an_error_occurred"));
                    }
                }

                return;
            default:
                loginPresenter = presenter;
                view = (LoginView)loginPresenter.primary;
                if (!(result instanceof JSONObject)) {
                    view.showError(SessionStore.getInstance().translate("google_error"));
                } else {
                    Customer customer;
                    boolean isVerified;
                    try {
                        JSONObject data = ((JSONObject) result).getJSONObject("data");
                        JSONObject attribs = data.getJSONObject("attributes");
                        String status = attribs.getString("status");
                        // Locale.ROOT keeps lower-casing independent of the device language. For
                        // example, " Verified " becomes "verified".
                        status = status.toLowerCase(Locale.ROOT).trim();
                        // Any other status, for example "blocked", shows the error and returns
                        // before a token is stored.
                        if (!status.equals("verified") && !status.equals("unverified")) {
                            view.showError(SessionStore.getInstance().translate("google_error"));
                            return;
                        }

                        String prettyPrintedObject = data.toString();
                        // The whole data object, not just attributes, is parsed into the Customer.
                        customer = GsonProvider.gson()
                                .fromJson(prettyPrintedObject, Customer.class);
                        String token = attribs.getString("token");
                        // Stored before the verified check, so both branches have the token. If
                        // "token" is missing, the JSONException skips this and nothing is stored.
                        SoloSession.getInstance().setToken(token);
                        isVerified = status.equals("verified");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        view.showError(SessionStore.getInstance().translate("google_error"));
                        return;
                    }

                    // Only a status of exactly "verified" after trimming takes this path;
                    // "unverified" takes the else branch.
                    if (isVerified) {
                        HashMap params = new HashMap();
                        // The event parameter is keyed "Google" with the provider as its value,
                        // and the event is logged with value 0.0.
                        params.put("Google", provider);
                        view.logEvent("Login", params, "", 0.0D);
                        view.onAuthenticated(customer.getId());
                        // Runs after onAuthenticated, and its answer goes to PresenterCallback
                        // case 16.
                        SoloApi.getInstance().cancelOrder(customer.getId(), new PresenterCallback(loginPresenter, 16));
                    } else {
                        loginPresenter.secondary="google";
                        // Getting the mobile number twice returns null-safe only because of the
                        // first check. A missing or invalid number goes to onNewSocialCustomer
                        // with the customer id and provider instead of an SMS.
                        if (customer.getAttributes().getMobile() != null && AppUtils.isValidPhone(customer.getAttributes().getMobile())) {
                            loginPresenter.resendSms(customer.getId(), provider, "", customer.getAttributes().getMobile());
                        } else {
                            view.onNewSocialCustomer(customer.getId(),provider, "");
                        }
                    }
                }
                return;
        }
    }

    @Override
    public void onError(Object error) {
        // Both kinds log the error first. A JSONObject error is turned into a message by
        // ErrorHandler with the translated text as fallback; anything else shows the translated
        // text directly.
        DispatchingCallback loginPresenter;
        Object view;
        String string;

        switch (kind) {
            case 0:
                loginPresenter = presenter;
                LoginView loginView = (LoginView)loginPresenter.primary;
                Logger2.log(error);
                if (error instanceof JSONObject) {
                    // The fallback is the generic error text, used when ErrorHandler finds no
                    // message in the JSON.
                    string = ErrorHandler.getErrorMessage(error, SessionStore.getInstance().translate("an_error_occurred"), null);
                    loginView.showError(string);
                } else {
                    loginView.showError(SessionStore.getInstance().translate("an_error_occurred"));
                }
                return;
            default:
                loginPresenter = this.presenter;
                view = loginPresenter.primary;
                Logger2.log(error);
                if (error instanceof JSONObject) {
                    // Same handling as kind 0, but the fallback is the "google_error" text.
                    string = ErrorHandler.getErrorMessage(error, SessionStore.getInstance().translate("google_error"), null);

                    ((LoginView)view).showError(string);
                } else {
                    ((LoginView)view).showError(SessionStore.getInstance().translate("google_error"));
                }
        }


    }

}
