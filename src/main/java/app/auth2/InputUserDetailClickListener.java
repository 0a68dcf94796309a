/*
 * Handles clicks on the user-detail screen according to an action code fixed at construction.
 * Action 0 takes the full name from the binding and the customer id from the nav args, then
 * launches a name-validation coroutine in the view model's scope on its IO dispatcher. Any other
 * action sends the register analytics event with the customer id, sets RESULT_OK and finishes the
 * host activity. Checked exceptions raised inside, such as from JSONObject.put, leave onClick
 * unchanged through a generic rethrow.
 */
package app.auth2;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.analytics.AnalyticsEvent;
import app.auth.binding.FullNameBindingBase;

import authentication.login.ValidateNameCoroutine;

import json.GsonProvider;

import com.zenmefen.authentication.viewmodel.LoginOTPViewModel;
import com.zenmefen.authentication.views.InputUserDetailFragment;
import com.zenmefen.utils.helper.AppHelper;

import org.json.JSONObject;

public final class InputUserDetailClickListener implements View.OnClickListener {
    public final int action;
    public final InputUserDetailFragment fragment;

    /**
     * i picks the branch in onClick: 0 validates the name, and any other value completes
     * registration.
     */
    public InputUserDetailClickListener(InputUserDetailFragment inputUserDetailFragment, int i) {
        this.action = i;
        this.fragment = inputUserDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (action) {
                case 0:
                    InputUserDetailFragment inputUserDetailFragment = this.fragment;
                    LoginOTPViewModel loginOTPViewModel = inputUserDetailFragment.getViewModel();
                    // String.valueOf turns a null text into the string "null" rather than
                    // throwing.
                    String valueOf = String.valueOf(((FullNameBindingBase) inputUserDetailFragment.getBinding()).fullName.getText());
                    String str = ((InputUserDetailFragmentArgs) inputUserDetailFragment.navArgs.getValue()).customerId;
                    // Calling getClass throws a NullPointerException early if the view model is
                    // null.
                    loginOTPViewModel.getClass();
                    AppHelper.launchCoroutine(ViewModelKt.getViewModelScope(loginOTPViewModel), loginOTPViewModel.getDispatchers().io, new ValidateNameCoroutine(valueOf, loginOTPViewModel, str, null));
                    return;
                default:
                    AnalyticsEvent analyticsEvent = AnalyticsEvent.REGISTER;
                    String eventName = analyticsEvent.getEventName();
                    InputUserDetailFragment inputUserDetailFragment2 = this.fragment;
                    String str2 = ((InputUserDetailFragmentArgs) inputUserDetailFragment2.navArgs.getValue()).customerId;
                    JSONObject jSONObject = new JSONObject();
                    // JSONObject.put can throw the checked JSONException, which is why the whole
                    // switch sits inside the try.
                    jSONObject.put("customer_id", str2);
                    GsonProvider.sendEvent(jSONObject, eventName);
                    // This tells the caller registration finished before
                    // the activity closes.
                    inputUserDetailFragment2.requireActivity().setResult(Activity.RESULT_OK);
                    inputUserDetailFragment2.requireActivity().finish();
                    return;
            }
        } catch (Throwable th) {
            // The same throwable is rethrown unwrapped, so callers see the original exception
            // type.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception pass without being declared; the
        // declared RuntimeException return value is never produced.
        throw (T) thrown;
    }
}
