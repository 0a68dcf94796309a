/*
 * Routes clicks on the OTP login screen by an action code set at construction. Code 0 verifies the
 * entered code and 1 navigates through NavigationHelper. Any other value launches a state machine
 * in the view model's scope on its IO dispatcher, with the phone number and customer id from the
 * nav args.
 */
package app.auth2;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.auth.binding.OtpBindingBase;
import app.coroutines.SuspendStateMachine;

import com.zenmefen.authentication.viewmodel.LoginOTPViewModel;
import com.zenmefen.authentication.views.LoginOTPFragment;
import com.zenmefen.utils.helper.AppHelper;

import navigation.NavigationHelper;

public final class LoginOtpClickListener implements View.OnClickListener {
    public final int action;
    public final LoginOTPFragment fragment;

    public LoginOtpClickListener(LoginOTPFragment loginOTPFragment, int i) {
        this.action = i;
        this.fragment = loginOTPFragment;
    }

    @Override
    public final void onClick(View view) {
        // Any value other than 0 or 1, including negatives, takes the default branch.
        switch (action) {
            case 0:
                LoginOTPFragment loginOTPFragment = this.fragment;
                String otp = ((OtpBindingBase) loginOTPFragment.getBinding()).otpView.getOtp();
                // verifyOtp always receives a non-null string; an empty view sends an empty code.
                if (otp == null) {
                    otp = "";
                }
                loginOTPFragment.verifyOtp(otp);
                return;
            case 1:
                NavigationHelper.navigate(this.fragment);
                return;
            default:
                LoginOTPFragment loginOTPFragment2 = this.fragment;
                LoginOTPViewModel loginOTPViewModel = loginOTPFragment2.getViewModel();
                // The phone number and customer id are read from the nav args at click time, not
                // when the listener was built.
                String str = loginOTPFragment2.getNavArgs().phoneNumber;
                String str2 = loginOTPFragment2.getNavArgs().customerId;
                // getClass serves as a null check, so a null view model fails here before the
                // coroutine is launched.
                loginOTPViewModel.getClass();
                AppHelper.launchCoroutine(ViewModelKt.getViewModelScope(loginOTPViewModel), loginOTPViewModel.getDispatchers().io, new SuspendStateMachine(loginOTPViewModel, str, str2, null, 18));
                return;
        }
    }
}
