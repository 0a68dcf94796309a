// Stand-in for Tap goSell's asynchronous-payment screen: its one button closes it.
package company.tap.gosellapi.internal.activities;

import android.app.Activity;
import android.view.View;

public class AsynchronousPaymentActivity extends Activity {
    public static void handleClick(AsynchronousPaymentActivity activity, View view) {
        activity.finish();
    }
}
