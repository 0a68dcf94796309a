// Stand-in for Moyasar's payment sheet screen; the stand-in sheet shows no screen, so this is only the type.
package com.moyasar.android.sdk.ui;

import android.app.Activity;

public class PaymentSheetActivity extends Activity {
}
