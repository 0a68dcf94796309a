// Stand-in for the completion listener of android-otpview-pinview (com.mukeshsolanki, not served by the registry):
// told the code once every digit box of an OtpView is filled.
package com.mukeshsolanki;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
