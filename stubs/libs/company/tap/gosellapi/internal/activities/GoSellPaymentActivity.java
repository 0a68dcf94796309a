// Stand-in for Tap goSell's payment screen; the stand-in session shows no screen, so this is only the type.
package company.tap.gosellapi.internal.activities;

import android.app.Activity;

public class GoSellPaymentActivity extends Activity {
}
