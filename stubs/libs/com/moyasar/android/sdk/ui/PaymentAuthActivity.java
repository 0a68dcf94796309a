// Stand-in for Moyasar's 3-D Secure screen; the stand-in asks for no authentication, so these are only types.
package com.moyasar.android.sdk.ui;

import android.app.Activity;

public class PaymentAuthActivity extends Activity {
    public static final class AuthResult {
    }
}
